/*
 * Keeps one chat over an OkHttp WebSocket. connect must run first: it fixes receiverId and
 * sessionName and opens the socket, whose listener callbacks run on OkHttp's thread. sendMessage
 * uses those fields and the socket, and close ends the socket. Every event reaches observers
 * through post, which switches to the main thread and appends chat lines to messages there, so
 * messages only changes on the main thread.
 */
package com.brinora.viewmodel.chat

import android.os.Handler
import android.os.Looper
import app.sms.ActionRunnable
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.util.Observable

/**
 * One-to-one chat with a member over the chat socket of the server ("chat" beside the services).
 * Each frame is a JSON object: "header" (the event), "id" (sender), "rid" (receiver), "MESSAGE"
 * and "DATE"; once the socket opens, the member's chat status goes out the same way (ActionRunnable).
 * Observers get a [ChatMessage] for each message sent or received, "connected" once the socket is
 * open, and "error" when it fails or a message cannot go out.
 */
class ChatViewModel : Observable() {

    /** One line of the conversation; mine is true for the member's own messages. */
    class ChatMessage(val text: String, val date: String, val mine: Boolean)

    val messages = ArrayList<ChatMessage>()
    var sendStatusPending = true
    var socketHeader = "chatmessage"
    var userId: String = Constants.MATRIID
    var sessionName = ""
    var receiverId = ""
    /**
     * Volatile because the socket thread writes it while sendMessage reads it on the caller's
     * thread.
     */
    @Volatile private var connected = false
    lateinit var mSocket: WebSocket
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Opens the socket for a chat with [receiver]. */
    fun connect(receiver: String) {
        receiverId = receiver
        // Example: userId A1 and receiver B2 give the session A1_B2.
        sessionName = userId + "_" + receiver
        // Only the first http is replaced, so http becomes ws and https becomes wss.
        val base = UrlGenerator.getRetrofitBaseUrl(0).replaceFirst("http", "ws")
        val request = Request.Builder().url(base + "chat?id=" + userId + "&rid=" + receiver).build()
        mSocket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                connected = true
                // Runs synchronously on the socket thread, before observers hear connected.
                ActionRunnable(2, this@ChatViewModel).run()
                post("connected")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                try {
                    val json = JSONObject(text)
                    // Only frames with this header, a MESSAGE and the chat partner as sender are
                    // shown. Anything else, including text that is not JSON, is dropped.
                    if (json.optString("header") == socketHeader && json.has("MESSAGE") && json.optString("id") == receiverId) {
                        post(ChatMessage(json.optString("MESSAGE"), json.optString("DATE"), false))
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                connected = false
                post("error")
            }
        })
    }

    /** Sends [text] to the other member; it joins the conversation once it is on its way. */
    fun sendMessage(text: String, date: String) {
        val request = JSONObject()
        request.put("header", socketHeader)
        request.put("id", userId)
        request.put("sessionname", sessionName)
        request.put("rid", receiverId)
        request.put("MESSAGE", text)
        request.put("DATE", date)
        // connected stays false until the socket opens, so the short-circuit keeps mSocket from
        // being read before connect has run. send returns false when the socket cannot take the
        // frame.
        if (connected && mSocket.send(request.toString())) {
            post(ChatMessage(text, date, true))
        } else {
            post("error")
        }
    }

    fun close() {
        if (::mSocket.isInitialized) {
            // 1000 is the normal-closure code; before connect there is nothing to close.
            mSocket.close(1000, null)
        }
    }

    private fun post(value: Any) {
        mainHandler.post {
            if (value is ChatMessage) {
                messages.add(value)
            }
            setChanged()
            notifyObservers(value)
        }
    }
}
