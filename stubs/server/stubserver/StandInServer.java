package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server, which cannot be had: an HTTP server on this machine that keeps
 * its state in memory (Store, seeded from a JSON file) and answers each service the way the app
 * reads it. The app form-POSTs the parameters of service N to "service/N" (see the app's
 * UrlGenerator and WebServiceUrlParameters); one handler here dispatches on N. A member's photo is
 * served from "photos/NAME": the image the member added, or for a seed photo (which has no image
 * file) a plain placeholder image; "chat" goes to the chat socket (Chat).
 *
 * Start it in-process with start(port) (0 picks a free port) and point the app at url() through
 * the system property server.url, or run main([port]) for the start runner.
 */
public final class StandInServer {

    private static int currentPort;

    private final HttpServer http;
    private final Chat chat;
    private Store store;
    private Accounts accounts;
    private Contacts contacts;
    private Matches matches;
    private Options options;

    private StandInServer(HttpServer http, Chat chat, Store store) {
        this.http = http;
        this.chat = chat;
        use(store);
    }

    private void use(Store store) {
        this.store = store;
        this.accounts = new Accounts(store);
        this.contacts = new Contacts(store, accounts);
        this.matches = new Matches(store, accounts, contacts);
        this.options = new Options(store, accounts);
    }

    /** Drops every change made since the start: the state is the seed's again. */
    public synchronized void reset() throws IOException {
        use(Store.load());
        chat.closeAll();
    }

    /** The last text the server sent to phone (e.g. a login OTP), or null when none was sent. */
    public synchronized String lastTextTo(String phone) {
        String text = null;
        for (JsonObject t : store.textsSent) {
            if (phone.equals(str(t, "PHONE"))) {
                text = str(t, "TEXT");
            }
        }
        return text;
    }

    /** A copy of what the server holds for a member under key (e.g. "PARTNER"), null for nothing. */
    public synchronized JsonElement memberValue(String matriId, String key) {
        JsonElement value = store.member(matriId).get(key);
        return value == null ? null : value.deepCopy();
    }

    /**
     * The value of key in what the server was last sent as feedback, a rating or interest in a
     * partner service (services 9, 2017, 20106), or null when none was sent.
     */
    public synchronized String lastFeedback(String key) {
        return store.feedback.isEmpty() ? null : str(store.feedback.get(store.feedback.size() - 1), key);
    }

    /** Whether matriId has other on their blocked (blocked true) or ignored list. */
    public synchronized boolean listed(String matriId, boolean blocked, String other) {
        return (blocked ? store.blocked : store.ignored).getOrDefault(matriId, java.util.Set.of()).contains(other);
    }

    /** A privacy value the server keeps for the member (PHOTOPRIVACY, PROFILESHORTLISTED, ...), or "". */
    public synchronized String privacy(String matriId, String key) {
        JsonObject settings = store.member(matriId).getAsJsonObject("SETTINGS");
        JsonObject privacy = settings == null ? null : settings.getAsJsonObject("PRIVACY");
        return privacy == null ? "" : str(privacy, key);
    }

    /**
     * A copy of the last communication (interest, message or request) sender sent receiver, as
     * the server holds it (MSG_TYPE, STATUS, REPLY, ...), or null when there is none.
     */
    public synchronized JsonObject lastCommunication(String sender, String receiver) {
        JsonObject last = null;
        for (JsonObject c : store.communications) {
            if (sender.equals(str(c, "SENDER")) && receiver.equals(str(c, "RECEIVER"))) {
                last = c;
            }
        }
        return last == null ? null : last.deepCopy();
    }

    /**
     * Marks a member paid on a plan of the given name for validDays more days. Only a test's own
     * call does this: the stand-in takes no payment and never marks anyone paid by itself.
     */
    public synchronized void markPaid(String matriId, String membershipName, int validDays) {
        LocalDate today = LocalDate.now();
        markPaid(matriId, membershipName, today, today.plusDays(validDays));
    }

    /**
     * Marks a member paid on a plan of the given name from one date until another (the dates the
     * membership screen shows), with the phone numbers of that plan. Only a test's own call does
     * this.
     */
    public synchronized void markPaid(String matriId, String membershipName, LocalDate from, LocalDate until) {
        JsonObject m = store.member(matriId);
        m.addProperty("PAIDSTATUS", "1");
        m.addProperty("MEMBERSHIPNAME", membershipName);
        m.addProperty("PAIDFROM", from.toString());
        m.addProperty("PAIDUNTIL", until.toString());
        m.addProperty("VALIDDAYSLEFT", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), until)));
        String numbers = Payments.phoneNumbers(membershipName, ChronoUnit.DAYS.between(from, until));
        m.addProperty("TOTALPHONENOS", numbers);
        m.addProperty("PHONENUMBERSLEFT", numbers);
    }

    /**
     * Marks the member's latest order (the one the payment page has just placed) paid, and the
     * member paid on its plan; answers the order id. Only a test's own call does this: the
     * stand-in's gateways take no payment.
     */
    public synchronized String markOrderPaid(String matriId) {
        JsonObject order = Payments.of(store).markLatestOrderPaid(matriId);
        if (order == null) {
            throw new IllegalStateException("no pending order of " + matriId);
        }
        String[] plan = Payments.planNameAndDays(str(order, "PRODUCTID"));
        if (plan != null) {
            markPaid(matriId, plan[0], Integer.parseInt(plan[1]));
        }
        return str(order, "ORDERID");
    }

    /** A copy of the member's latest order ({ORDERID, PRODUCTID, PAYOPTION, STATUS, ...}), null for none. */
    public synchronized JsonObject latestOrder(String matriId) {
        JsonObject order = Payments.of(store).latestOrder(matriId);
        return order == null ? null : order.deepCopy();
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, Chat.listen(), Store.load());
        http.createContext("/", server::handle);
        // No executor: requests are answered one at a time on the server's thread, so the store
        // needs no locking.
        http.start();
        currentPort = http.getAddress().getPort();
        return server;
    }

    /** Base URL for the app, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        try {
            chat.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    static String photoUrl(String name) {
        return "http://127.0.0.1:" + currentPort + "/photos/" + name;
    }

    /** Address of a web payment page of this server (Payments.page). */
    static String pageUrl(String name) {
        return "http://127.0.0.1:" + currentPort + "/pay/" + name;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/photos/")) {
                byte[] photo = photo(path.substring("/photos/".length()));
                if (photo == null) {
                    send(exchange, 404, "text/plain", "No such photo.".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/" + (photo[0] == (byte) 0xFF ? "jpeg" : "png"), photo);
                }
                return;
            }
            if (path.startsWith("/pay/")) {
                send(exchange, 200, "text/html; charset=utf-8", Payments.page().getBytes(StandardCharsets.UTF_8));
                return;
            }
            int id;
            try {
                id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            } catch (NumberFormatException e) {
                id = -1;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream in = exchange.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            if (path.equals("/chat")) {
                synchronized (this) {
                    chat.admit(exchange, store, params);
                }
                return;
            }
            JsonObject answer = path.startsWith("/service/") ? answer(id, params) : null;
            if (answer == null) {
                send(exchange, 404, "application/json", reply("404", "No such service.").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", reply("500", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer of service id to the given parameters, or null for a service this server lacks. */
    synchronized JsonObject answer(int id, Map<String, String> p) {
        String layout = p.getOrDefault("SERVICEID", "");
        if (Payments.handles(id)) return Payments.of(store).answer(id, p);
        if (Privacy.handles(id)) return Privacy.of(store).answer(id, p);
        if (Photos.handles(id)) return Photos.of(store).answer(id, p);
        if (Registration.handles(id, p)) return Registration.of(store).answer(id, p);
        if (Profiles.handles(id)) return Profiles.of(store).answer(id, p);
        if (Searches.handles(id, p)) return Searches.of(store).answer(id, p);
        switch (id) {
            case 1:
                return "2".equals(layout) ? accounts.loginWithSalt(p) : accounts.login(p);
            case 20107:
                return accounts.sendLoginOtp(p);
            case 20108:
                return accounts.verifyLoginOtp(p);
            case 517:
                return accounts.register(p);
            case 7:
                return accounts.forgotPassword(p);
            case 20110:
                return accounts.setPassword(p);
            case 2049:
                return accounts.changePassword(p);
            case 5:
                return accounts.profileInfo(p);
            case 9:
                if ("20030".equals(layout) || "20031".equals(layout)) {
                    return contacts.reportAbuse(p, "20031".equals(layout));
                }
                return accounts.feedback(p);
            case 2017:
                return accounts.feedback(p);
            case 28:
                return accounts.logout(p);
            case 38:
            case 39:
                return accounts.notifications(p);
            case 20091:
                return accounts.publishStatus(p);
            case 552:
                return accounts.deleteAccount(p);
            case 20111:
                return accounts.callPreference(p);
            case 20113:
                return accounts.communicationSettings(p, "20114".equals(layout));
            case 20116:
                return accounts.contactFilter(p);
            case 20118:
                return accounts.saveContactFilter(p);
            case 300:
                return accounts.phone(p);
            case 2047:
                return accounts.savePhone(p);
            case 301:
                return accounts.horoscope(p);
            case 26:
                return accounts.deletePhoto(p);
            case 20022:
                return accounts.membership(p);
            case 200:
            case 201:
            case 202:
            case 203:
                return options.updateDetail(id, p);

            case 204:
                return matches.dashboard(p);
            case 205:
                return matches.section(p);
            case 6:
                return matches.viewProfile(p);
            case 16:
                return matches.dailyMatches(p);
            case 2034:
                return matches.onlineMembers(p);
            case 20023:
                return matches.phoneViews(p);

            case 13:
            case 302:
                return contacts.sendInterest(p);
            case 11:
            case 303:
                return contacts.shortlist(p);
            case 2025:
                return contacts.request(p);
            case 305:
                return contacts.remind(p);
            case 306:
                return contacts.respond(p, true);
            case 307:
                return contacts.respond(p, false);
            case 308:
                return contacts.markRead(p);
            case 20:
                return contacts.delete(p);
            case 17:
            case 18:
                return contacts.mailbox(p, id == 17);
            case 20025:
                return contacts.quickResponses(p);
            case 20105:
                return contacts.sendMessage(p);
            case 34:
            case 35:
            case 36:
                return contacts.ignoreBlockView(id, p);
            case 20071:
                return contacts.receivedRequests(p);
            case 20072:
                return contacts.answerRequest(p);
            case 20104:
                // Notifications live on the phone (pushed, kept in its database); marking one read
                // or deleted needs nothing here.
                return reply("200", "");
            case 20106:
                return accounts.feedback(p);
            case 20088:
                return contacts.history(p);
            case 2035:
                return contacts.chats(p);
            case 20096:
                return contacts.sendSms(p);
            case 20098:
                return contacts.smsHistory(p);

            case 500:
            case 2028:
            case 2076:
                return options.list(p);
            case 2052:
                return options.editProfile(p);
            case 2068:
                return options.saveProfile(p);

            case 2015:
            case 2016:
            case 2018:
            case 2021:
            case 20087:
                return unpaid(p);
            default:
                return null;
        }
    }

    /**
     * Payment services: no payment can be made here, so every payment request answers that it was
     * not completed and the membership stays unpaid.
     */
    private JsonObject unpaid(Map<String, String> p) {
        JsonObject o = reply("650", "Payment is not available; your membership is unchanged.");
        o.addProperty("DISPLAYEPRMESSAGE", str(o, "ERRORDESC"));
        o.addProperty("PAIDSTATUS", "0");
        return o;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The photo of that name that a member has (see the class comment), or null when none has it. */
    private synchronized byte[] photo(String name) throws IOException {
        for (JsonObject m : store.members.values()) {
            for (JsonElement e : m.getAsJsonArray("PHOTOS")) {
                if (name.equals(e.getAsString())) {
                    byte[] added = store.photoFiles.get(name);
                    return added != null ? added : placeholderImage();
                }
            }
        }
        return null;
    }

    private static byte[] placeholderImage() throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x8D6E63));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
