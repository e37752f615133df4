/*
 * Stand-in for the live-chat SDK's chat service. The SDK is not served by a public registry;
 * this declares only the members the app calls.
 */
package com.gamooga.livechat.client;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LiveChatService {
    /** Company id. */
    public String A;
    /** Host serving the widget configuration. */
    public String B;
    /** Host issuing visitor ids. */
    public String C;
    /** Host reporting visitor information. */
    public String D;
    /** Chat settings built from the widget configuration. */
    public JSONObject E;
    /** The widget configuration as received. */
    public JSONObject F;
    /** Visitor id. */
    public String G;
    /** Session id. */
    public String H;
    /** Visitor id and session id joined. */
    public String I;
    /** Whether this is the visitor's first visit. */
    public boolean e0;
    public Context y;
    /** The SDK's stored preferences. */
    public SharedPreferences z;

    /** Fetches the URL and returns the response body as text. */
    public static String a(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Reports a session event. The stand-in has no chat connection to report it on. */
    public void f(String event, JSONObject data) {
    }

    /** Opens the chat connection once the configuration is loaded. The stand-in has none to open. */
    public void c() {
    }
}
