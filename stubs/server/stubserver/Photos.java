package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: the member's own photos and trust badges. Photos: the list (25),
 * adding one (27, the photo as Base64 in PHOTO), a new order (24, PHOTOS: the names in their new
 * order, the first being the profile photo); deleting one (26) is Accounts'. Trust badges: the
 * badges (20140) and adding the photo of a proof of identity (20141). With no one here to check
 * a proof, a proof that arrives counts as verified: its kind (TYPE) becomes the identity badge's
 * category.
 */
final class Photos {

    /** A member has at most this many photos. */
    static final int MAX_PHOTOS = 10;

    /** The largest photo the app is to send, in bytes (told as PROFILE_PHOTO_MAX with service 5). */
    static final int MAX_PHOTO_BYTES = 5 * 1024 * 1024;

    private final Store store;

    Photos(Store store) {
        this.store = store;
    }

    static Photos of(Store store) {
        return new Photos(store);
    }

    static boolean handles(int id) {
        return id == 24 || id == 25 || id == 27 || id == 20140 || id == 20141;
    }

    JsonObject answer(int id, Map<String, String> p) {
        JsonObject m = store.member(p.containsKey("LOGINMATRIID") && !p.get("LOGINMATRIID").isEmpty() ? p.get("LOGINMATRIID") : p.get("MATRIID"));
        if (m == null || !"Active".equals(str(m, "STATUS"))) {
            return reply("626", "Please sign in again.");
        }
        switch (id) {
            case 25:
                return list(m);
            case 27:
                return add(m, p);
            case 24:
                return reorder(m, p);
            case 20140:
                return badges(m);
            default:
                return addProof(m, p);
        }
    }

    /** Service 25: each photo's name and address; all are validated here. */
    private JsonObject list(JsonObject m) {
        JsonObject o = reply("200", "");
        JsonArray photos = new JsonArray();
        for (JsonElement name : m.getAsJsonArray("PHOTOS")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("NAME", name.getAsString());
            photo.addProperty("URL", StandInServer.photoUrl(name.getAsString()));
            photo.addProperty("VALIDATED", "1");
            photos.add(photo);
        }
        o.add("PHOTOS", photos);
        return o;
    }

    /** Service 27: a new photo, last in the list; 618 when the member has the most photos allowed. */
    private JsonObject add(JsonObject m, Map<String, String> p) {
        JsonArray photos = m.getAsJsonArray("PHOTOS");
        if (photos.size() >= MAX_PHOTOS) {
            return reply("618", "You can add at most " + MAX_PHOTOS + " photos.");
        }
        if (!isImage(p.get("PHOTO"))) {
            return reply("619", "The photo could not be read.");
        }
        String base = str(m, "MATRIID").toLowerCase() + "_";
        int n = photos.size() + 1;
        while (contains(photos, base + n + ".png")) {
            n++;
        }
        photos.add(base + n + ".png");
        store.photoFiles.put(base + n + ".png", Base64.getDecoder().decode(p.get("PHOTO")));
        JsonObject o = reply("200", "");
        o.addProperty("PHOTOCOUNT", String.valueOf(photos.size()));
        return o;
    }

    /** Service 24: the photos in a new order; 617 unless PHOTOS names each photo once. */
    private JsonObject reorder(JsonObject m, Map<String, String> p) {
        JsonArray photos = m.getAsJsonArray("PHOTOS");
        List<String> order = new ArrayList<>();
        for (String name : p.getOrDefault("PHOTOS", "").split(",")) {
            if (!name.trim().isEmpty()) {
                order.add(name.trim());
            }
        }
        if (order.size() != photos.size() || order.stream().distinct().count() != order.size()) {
            return reply("617", "There is no such photo.");
        }
        for (String name : order) {
            if (!contains(photos, name)) {
                return reply("617", "There is no such photo.");
            }
        }
        JsonArray reordered = new JsonArray();
        order.forEach(reordered::add);
        m.add("PHOTOS", reordered);
        return reply("200", "");
    }

    /** Service 20140: the badges; the identity badge names the kind of proof verified ("" for none). */
    private JsonObject badges(JsonObject m) {
        JsonObject identity = new JsonObject();
        identity.addProperty("IDENTITYCATEGORY", str(m, "IDENTITYPROOF"));
        JsonObject badges = new JsonObject();
        badges.add("IDENTITY", identity);
        JsonObject o = reply("200", "");
        o.add("BADGES", badges);
        return o;
    }

    /** Service 20141: the photo of a proof of identity (TYPE: its kind), with where it was taken. */
    private JsonObject addProof(JsonObject m, Map<String, String> p) {
        if (trimmed(p.get("TYPE")).isEmpty() || !isImage(p.get("PHOTO"))) {
            return reply("619", "The photo could not be read.");
        }
        m.addProperty("IDENTITYPROOF", p.get("TYPE").trim());
        return reply("200", "Your proof has been received.");
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    private static boolean isImage(String base64) {
        try {
            return base64 != null && Base64.getDecoder().decode(base64).length > 0;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
