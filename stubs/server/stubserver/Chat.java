package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static stubserver.Store.str;

/**
 * The chat socket: one-to-one chat between two members, relayed as the app's ChatViewModel writes
 * it. The app opens "chat?id=ME&rid=OTHER" beside the services; the HTTP server cannot turn a
 * connection into a WebSocket, so it sends the app on (307) to this socket server on a port of its
 * own when both are active members and one of them is paid (as the chat screen lets them write),
 * and refuses (403) otherwise. Each frame is a JSON object: "header", "id" (sender), "rid"
 * (receiver) and, for a message, "MESSAGE" and "DATE"; a frame without MESSAGE is the member's chat
 * status and goes nowhere. A message from ME goes to every socket OTHER has open.
 */
final class Chat extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);

    private Chat() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setDaemon(true);
    }

    static Chat listen() throws IOException {
        Chat chat = new Chat();
        chat.start();
        try {
            if (!chat.started.await(10, TimeUnit.SECONDS)) {
                throw new IOException("the chat socket did not start");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return chat;
    }

    /** Answers the app's "chat" request from the store: on to this socket, or refused. */
    void admit(HttpExchange exchange, Store store, Map<String, String> p) throws IOException {
        JsonObject me = store.member(p.get("id"));
        JsonObject other = store.member(p.get("rid"));
        boolean active = me != null && other != null && "Active".equals(str(me, "STATUS")) && "Active".equals(str(other, "STATUS"));
        if (active && ("1".equals(str(me, "PAIDSTATUS")) || "1".equals(str(other, "PAIDSTATUS")))) {
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + getPort() + exchange.getRequestURI());
            exchange.sendResponseHeaders(307, -1);
        } else {
            exchange.sendResponseHeaders(403, -1);
        }
        exchange.close();
    }

    /** Closes every open chat (the store went back to its seed). */
    void closeAll() {
        for (WebSocket socket : getConnections()) {
            socket.close();
        }
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        Map<String, String> p = new LinkedHashMap<>();
        StandInServer.parseForm(URI.create(handshake.getResourceDescriptor()).getRawQuery(), p);
        socket.setAttachment(p.getOrDefault("id", "").toUpperCase());
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        JsonObject frame = new JsonParser().parse(text).getAsJsonObject();
        if (!frame.has("MESSAGE") || !str(frame, "id").equalsIgnoreCase(socket.getAttachment())) {
            return;
        }
        for (WebSocket to : getConnections()) {
            if (str(frame, "rid").equalsIgnoreCase(to.getAttachment())) {
                to.send(text);
            }
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
