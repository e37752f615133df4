/*
 * Prepares a chat session on a background thread in three stages, each of which catches its own
 * failures. The stages settle the visitor id, report a started session, then load the widget
 * configuration into the service. Results go straight into the service's fields. The session id
 * joins the visitor id with a per-run token, so the visitor stage must come first. The last stage
 * calls c on the service only when the configuration fetch and every settings read succeed.
 */
package app.livechat.tasks;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.gamooga.livechat.client.LiveChatService;

import java.io.IOException;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionSetupThread extends Thread {
    public final LiveChatService service;

    public SessionSetupThread(LiveChatService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        LiveChatService service = this.service;
        // Visitor id: reuse the stored one or request a new one
        try {
            // The per-run token is the current time in milliseconds followed by a random number
            // from 0 to 9999, with no padding. For example, time 123456 and random 42 give
            // "12345642".
            service.H = String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(10000));
            String storedVisitorId = service.z.getString("vid", null);
            // With no stored vid this counts as a first visit: e0 is set, and a new id is fetched
            // from the /nv/ path and stored under vid. If that fetch throws IOException, G is left
            // as it was.
            if (storedVisitorId == null) {
                service.e0 = true;
                try {
                    String visitorId = LiveChatService.a("https://" + service.C + "/nv/" + service.A + "/");
                    service.z.edit().putString("vid", visitorId).commit();
                    service.G = visitorId;
                } catch (IOException e) {
                }
            } else {
                // A stored vid marks a repeat visit and is reused as G.
                service.e0 = false;
                service.G = storedVisitorId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if the visitor stage failed, joining whatever G holds to H with a hyphen.
        this.service.I = this.service.G + "-" + this.service.H;
        // Report the session start
        try {
            String visitorInfo = LiveChatService.a("https://" + service.D + "/vi/");
            JSONObject sessionData = new JSONObject(visitorInfo);
            sessionData.put("referrer", "(none)");
            // repeat is the inverse of the first-visit flag set in the visitor stage.
            sessionData.put("repeat", !service.e0);
            String browser = "Android App";
            // The browser value stays "Android App" when the package lookup fails; otherwise it is
            // the app label, a space and the versionName.
            try {
                String packageName = service.y.getPackageName();
                PackageInfo packageInfo = service.y.getPackageManager().getPackageInfo(packageName, 0);
                ApplicationInfo applicationInfo = service.y.getPackageManager().getApplicationInfo(packageName, 0);
                browser = service.y.getPackageManager().getApplicationLabel(applicationInfo).toString() + " "
                        + packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            sessionData.put("browser", browser);
            sessionData.put("OS", "Android " + Build.VERSION.RELEASE);
            // The location value is split on ", " and its second part becomes the country, so "a,
            // b, c" gives "b". A missing location throws JSONException, and a value without the
            // separator throws ArrayIndexOutOfBoundsException; either one skips reporting the
            // session.
            sessionData.put("country", sessionData.getString("location").split(", ")[1]);
            service.f("started session", sessionData);
        } catch (IOException | JSONException | ArrayIndexOutOfBoundsException e) {
        }
        // Load the chat widget configuration
        try {
            String configText = LiveChatService.a("https://" + service.B + "/naconf/" + service.A + "/");
            // F keeps the whole parsed configuration, while E is rebuilt from a new object, so
            // earlier E contents are replaced.
            JSONObject config = service.F = new JSONObject(configText);
            service.E = new JSONObject();
            JSONObject settings = config.getJSONObject("settings");
            // disable_chat is only ever written as true, and enable_chat_by_agent is added only
            // when both dcw and eca are true; false flags leave these keys absent.
            if (settings.getBoolean("dcw")) {
                service.E.put("disable_chat", settings.getBoolean("dcw"));
                if (settings.getBoolean("eca")) {
                    service.E.put("enable_chat_by_agent", settings.getBoolean("eca"));
                }
            }
            if (settings.getBoolean("ep")) {
                service.E.put("enable_prechat", true);
            }
            // enable_unavail_greet likewise needs both dom and enoffun to be true.
            if (settings.getBoolean("dom")) {
                service.E.put("disable_offline_message", true);
                if (settings.getBoolean("enoffun")) {
                    service.E.put("enable_unavail_greet", true);
                }
            }
            // Each settings key read below is required: the getters throw when a key is missing or
            // cannot be converted. That abandons the rest of this stage, including the call to c.
            service.E.put("pre_greet", settings.getString("prgrt"));
            service.E.put("online_title", settings.getString("ontit"));
            service.E.put("online_greet", settings.getString("ongrt"));
            service.E.put("offline_title", settings.getString("offtit"));
            service.E.put("offline_greet", settings.getString("offgrt"));
            service.E.put("msg_hint", settings.getString("msghint"));
            service.E.put("unavail_title", settings.getString("offuntitle"));
            service.E.put("unavail_greet", settings.getString("offungreet"));
            service.E.put("chat_pos", settings.getInt("chps"));
            service.E.put("chat_pos_off", settings.getInt("chpsoff"));
            service.E.put("chat_close", settings.getBoolean("cc"));
            service.E.put("mask_fields", settings.getString("mskfl"));
            service.E.put("vdataprops", settings.getJSONArray("vdp"));
            service.E.put("vis_dflt_show", settings.getBoolean("vds"));
            service.E.put("chat_css", settings.getString("chcss"));
            service.E.put("chat_size", settings.getInt("chsize"));
            service.E.put("img_enable", settings.getBoolean("imen"));
            service.E.put("title_color", settings.getString("titcl"));
            // Empty defaults are set first so both keys exist even when no saved visitor is found
            // or it cannot be parsed.
            service.E.put("visitor_name", "");
            service.E.put("visitor_email", "");
            try {
                // A saved vne entry must hold a JSON object with name and email. A parse failure
                // or a missing field keeps the empty values, though a name already put before a
                // missing email stays.
                String savedVisitor = service.z.getString("vne", null);
                if (savedVisitor != null) {
                    JSONObject visitor = new JSONObject(savedVisitor);
                    service.E.put("visitor_name", visitor.getString("name"));
                    service.E.put("visitor_email", visitor.getString("email"));
                }
            } catch (JSONException e) {
            }
            service.c();
        } catch (Exception e) {
        }
    }
}
