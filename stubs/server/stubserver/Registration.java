package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Registration services beside the account itself (517 is in Accounts): the field set of the
 * registration pages (endpoint 500, layouts 514 community fields, 529 caste of a religion, 533
 * sub-caste of a caste, 535 division of a denomination, 20041 page two fields), each field as
 * {FEATURE, MANDATORY, DISPLAYTYPE, LABEL, DBFIELD, VALUES}; the horoscope page (endpoint 2068,
 * layout 20053: UPDATEHORODETAILS); the mobile verification code (20121 sends it to the member's
 * mobile, 20122 checks it and marks the number verified); and the member's photo (20123, the image
 * in PHOTO as base64).
 */
final class Registration {

    private static final Map<Store, Registration> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final Random random = new Random();
    /** Verification codes waiting, by member id. */
    private final Map<String, String> codes = new LinkedHashMap<>();

    private Registration(Store store) {
        this.store = store;
    }

    static synchronized Registration of(Store store) {
        return BY_STORE.computeIfAbsent(store, Registration::new);
    }

    static boolean handles(int id, Map<String, String> p) {
        String layout = p.getOrDefault("SERVICEID", "");
        switch (id) {
            case 500:
                return "514".equals(layout) || "529".equals(layout) || "533".equals(layout) || "535".equals(layout) || "20041".equals(layout);
            case 2068:
                return "20053".equals(layout);
            case 20121:
            case 20122:
            case 20123:
                return true;
            default:
                return false;
        }
    }

    JsonObject answer(int id, Map<String, String> p) {
        switch (id) {
            case 500:
                return fields(p.getOrDefault("SERVICEID", ""));
            case 2068:
                return horoscope(p);
            case 20121:
                return sendCode(p);
            case 20122:
                return checkCode(p);
            default:
                return addPhoto(p);
        }
    }

    /** The fields a registration page shows for the choices made so far. */
    private JsonObject fields(String layout) {
        JsonObject o = reply("200", "");
        switch (layout) {
            case "514":
                o.add("RELIGION", field("1", "1", "1", "Religion", "Religion", null));
                o.add("MOTHERTONGUE", field("1", "1", "1", "Mother tongue", "Mother_TongueId", null));
                o.add("CASTE", field("0", "0", "0", "Caste", "CasteId", null));
                o.add("SUBCASTE", field("0", "0", "0", "Sub caste", "SubcasteId", null));
                o.add("DENOMINATION", field("0", "0", "0", "Denomination", "Denomination", null));
                o.add("APPEARANCE", field("0", "0", "0", "Appearance", "Appearance", null));
                o.add("GOTHRAM", field("0", "0", "0", "Gothram", "GothramId", null));
                o.add("RELIGIOUS", field("0", "0", "0", "Religious values", "Religious_Values", null));
                o.add("ETHINICITY", field("0", "0", "0", "Ethnicity", "Ethnicity", null));
                break;
            case "529":
                o.add("CASTEMAPPING", field("1", "1", "1", "Caste", "CasteId", "19"));
                break;
            case "533":
                o.add("SUBCASTEMAPPING", field("0", "0", "0", "Sub caste", "SubcasteId", null));
                break;
            case "535":
                o.add("DIVISIONMAPPING", field("0", "0", "0", "Division", "CasteId", null));
                break;
            default:
                o.add("WILLINGTOMARRY", field("1", "1", "1", "Willing to marry from other communities", "Willing_To_Marry", null));
                break;
        }
        return o;
    }

    private JsonObject field(String feature, String mandatory, String displayType, String label, String dbField, String list) {
        JsonObject f = new JsonObject();
        f.addProperty("FEATURE", feature);
        f.addProperty("MANDATORY", mandatory);
        f.addProperty("DISPLAYTYPE", displayType);
        f.addProperty("LABEL", label);
        f.addProperty("DBFIELD", dbField);
        JsonObject values = new JsonObject();
        JsonArray options = list == null ? null : store.options.getAsJsonObject("lists").getAsJsonArray(list);
        if (options != null) {
            for (JsonElement e : options) {
                values.addProperty(str(e.getAsJsonObject(), "KEY"), str(e.getAsJsonObject(), "VALUE"));
            }
        }
        f.add("VALUES", values);
        return f;
    }

    /**
     * Layout 20053: star, raasi and gothram (HOROSCOPEINFO) and the place and time of birth
     * (BIRTHINFO); MEMBERINFO.PROOFLIST names the identity proofs the member's community accepts
     * when it asks for one (empty otherwise).
     */
    private JsonObject horoscope(Map<String, String> p) {
        JsonObject m = store.member(p.get("MATRIID"));
        JsonObject o = reply("200", "");
        JsonObject update = new JsonObject();
        if (m == null) {
            update.addProperty("RESPONSECODE", "601");
            update.addProperty("ERRORDESC", "There is no profile with this member id.");
        } else {
            JsonObject horoscope = json(p.get("HOROSCOPEINFO"));
            if (!str(horoscope, "Star").isEmpty()) {
                m.addProperty("STARID", str(horoscope, "Star"));
                m.addProperty("STAR", store.optionText("STAR", str(horoscope, "Star"), ""));
            }
            if (!str(horoscope, "Raasi").isEmpty()) {
                m.addProperty("RAASI", store.optionText("RAASI", str(horoscope, "Raasi"), ""));
            }
            if (!str(horoscope, "GothramText").isEmpty()) {
                m.addProperty("GOTHRA", str(horoscope, "GothramText"));
            }
            m.add("BIRTHDETAILS", json(p.get("BIRTHINFO")));
            update.addProperty("RESPONSECODE", "200");
            update.addProperty("ERRORDESC", "");
        }
        o.add("UPDATEHORODETAILS", update);
        JsonObject info = new JsonObject();
        info.add("PROOFLIST", m != null && store.asksForProof(m) ? store.options.getAsJsonObject("PROOFLIST") : new JsonObject());
        o.add("MEMBERINFO", info);
        return o;
    }

    private JsonObject sendCode(Map<String, String> p) {
        JsonObject m = store.member(p.get("MATRIID"));
        if (m == null || str(m, "PHONE").isEmpty()) {
            return reply("601", "There is no profile with this member id.");
        }
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        codes.put(str(m, "MATRIID"), code);
        String phone = str(m, "PHONE");
        store.sendText(phone, "Your verification code is " + code + ".");
        JsonObject o = reply("200", "");
        o.addProperty("MESSAGE", "A verification code has been sent to your mobile number ending in " + phone.substring(Math.max(0, phone.length() - 4)) + ".");
        return o;
    }

    private JsonObject checkCode(Map<String, String> p) {
        JsonObject m = store.member(p.get("MATRIID"));
        String code = m == null ? null : codes.get(str(m, "MATRIID"));
        if (code == null) {
            return reply("745", "The verification code has expired. Please ask for a new one.");
        }
        if (!code.equals(p.getOrDefault("CODE", "").trim())) {
            return reply("744", "The verification code is not correct.");
        }
        codes.remove(str(m, "MATRIID"));
        m.addProperty("PHONEVERIFIED", "1");
        JsonObject o = reply("200", "");
        o.addProperty("MESSAGE", "Your mobile number is verified.");
        return o;
    }

    private JsonObject addPhoto(Map<String, String> p) {
        JsonObject m = store.member(p.get("LOGINMATRIID"));
        if (m == null) {
            m = store.member(p.get("MATRIID"));
        }
        if (m == null || !"Active".equals(str(m, "STATUS"))) {
            return reply("626", "Please sign in again.");
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(p.getOrDefault("PHOTO", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return reply("600", "The photo could not be read.");
        }
        JsonArray photos = m.getAsJsonArray("PHOTOS");
        String name = str(m, "MATRIID").toLowerCase(Locale.ROOT) + "_" + (photos.size() + 1) + ".png";
        photos.add(name);
        store.photoFiles.put(name, image);
        JsonObject o = reply("200", "");
        o.addProperty("MESSAGE", "Your photo has been added.");
        return o;
    }

    private static JsonObject json(String text) {
        String t = text == null ? "" : text.trim();
        return t.startsWith("{") ? new JsonParser().parse(t).getAsJsonObject() : new JsonObject();
    }
}
