package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: the member's privacy settings — who sees the photo, horoscope
 * and phone number ("1" everyone, "2" only members given access) and the two profile checkboxes.
 * 20069 reads them (PrivacySettingsPreModel), 20070 stores one choice: SETTINGID "1" photo, "2"
 * phone, "3" horoscope, "4" a profile checkbox named by FROMCHECKBOX: "all" is the app's "Members I
 * have shortlisted" box (PROFILESHORTLISTED), "shortlist" its "Members I have viewed" box
 * (PROFILEVIEWED), as the app fills and sends them.
 * The values are kept in the member's SETTINGS.PRIVACY.
 */
final class Privacy {

    private static final Map<Store, Privacy> BY_STORE = new WeakHashMap<>();

    private final Store store;

    private Privacy(Store store) {
        this.store = store;
    }

    static Privacy of(Store store) {
        return BY_STORE.computeIfAbsent(store, Privacy::new);
    }

    static boolean handles(int id) {
        return id == 20069 || id == 20070;
    }

    JsonObject answer(int id, Map<String, String> p) {
        JsonObject me = store.member(p.get("LOGINMATRIID"));
        if (me == null) {
            me = store.member(p.get("MATRIID"));
        }
        if (me == null || !"Active".equals(str(me, "STATUS"))) {
            return reply("626", "Please sign in again.");
        }
        JsonObject privacy = privacy(me);
        if (id == 20070) {
            String option = p.getOrDefault("PRIVACYOPTION", "");
            switch (p.getOrDefault("SETTINGID", "")) {
                case "1":
                    privacy.addProperty("PHOTOPRIVACY", option);
                    break;
                case "2":
                    privacy.addProperty("PHONEPRIVACY", option);
                    break;
                case "3":
                    privacy.addProperty("HOROPRIVACY", option);
                    break;
                case "4":
                    String box = p.getOrDefault("FROMCHECKBOX", "");
                    if (box.equals("all")) {
                        privacy.addProperty("PROFILESHORTLISTED", option);
                    } else if (box.equals("shortlist")) {
                        privacy.addProperty("PROFILEVIEWED", option);
                    } else {
                        return reply("604", "Unknown privacy setting.");
                    }
                    break;
                default:
                    return reply("604", "Unknown privacy setting.");
            }
            return reply("200", "Privacy setting saved.");
        }
        JsonObject o = reply("200", "");
        boolean hasPhoto = me.has("PHOTOS") && me.getAsJsonArray("PHOTOS").size() > 0;
        o.addProperty("PHOTOSTATUS", hasPhoto ? "1" : "0");
        o.addProperty("PHOTOPRIVACY", str(privacy, "PHOTOPRIVACY"));
        o.addProperty("HOROSCOPESTATUS", str(me, "HOROSCOPE"));
        o.addProperty("HOROSCOPE_AVAILABILITY", "1".equals(str(me, "HOROSCOPE")) ? "1" : "0");
        o.addProperty("HOROPRIVACY", str(privacy, "HOROPRIVACY"));
        o.addProperty("PHONEVERIFIED", str(me, "PHONEVERIFIED"));
        o.addProperty("PHONEPRIVACY", str(privacy, "PHONEPRIVACY"));
        o.addProperty("PUBLISH", str(me, "PUBLISH"));
        o.addProperty("PROFILEVIEWED", str(privacy, "PROFILEVIEWED"));
        o.addProperty("PROFILESHORTLISTED", str(privacy, "PROFILESHORTLISTED"));
        return o;
    }

    /** The member's privacy values; unset ones start as "1" (everyone) and "0" (checkbox off). */
    private static JsonObject privacy(JsonObject member) {
        JsonObject settings = member.getAsJsonObject("SETTINGS");
        if (settings == null) {
            settings = new JsonObject();
            member.add("SETTINGS", settings);
        }
        JsonObject privacy = settings.getAsJsonObject("PRIVACY");
        if (privacy == null) {
            privacy = new JsonObject();
            privacy.addProperty("PHOTOPRIVACY", "1");
            privacy.addProperty("HOROPRIVACY", "1");
            privacy.addProperty("PHONEPRIVACY", "1");
            privacy.addProperty("PROFILEVIEWED", "0");
            privacy.addProperty("PROFILESHORTLISTED", "0");
            settings.add("PRIVACY", privacy);
        }
        return privacy;
    }
}
