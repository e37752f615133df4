package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: what the profile page's own screens ask beyond service 6 — the
 * strict partner-preference filters of one's own profile (20142 save; read as STRICTFLAG of one's
 * own profile), the horoscope form (20144 the stored birth details, 20143 generate), a new e-mail
 * address (20145), a report on a member's phone number (20146) and a member's photos for the
 * gallery (20147).
 */
final class Profiles {

    private static final Map<Store, Profiles> BY_STORE = new WeakHashMap<>();

    /** Strict-filter sections: section key, then per preference its key, label and partner field. */
    private static final String[][][] STRICT = {
            {{"BASICDETAILS"}, {"AGE", "Age", "AGEFROM"}, {"HEIGHT", "Height", "HEIGHTFROM"}, {"MARITALSTATUS", "Marital Status", "MARITALSTATUS"},
                    {"MOTHERTONGUE", "Mother Tongue", "MOTHERTONGUE"}},
            {{"RELIGIOUSINFO"}, {"RELIGION", "Religion", "RELIGION"}}};

    private final Store store;

    private Profiles(Store store) {
        this.store = store;
    }

    static Profiles of(Store store) {
        return BY_STORE.computeIfAbsent(store, Profiles::new);
    }

    static boolean handles(int id) {
        return id == 20142 || id == 20143 || id == 20144 || id == 20145 || id == 20146 || id == 20147;
    }

    JsonObject answer(int id, Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        switch (id) {
            case 20142:
                return saveStrict(m, p);
            case 20143:
                return generateHoroscope(m, p);
            case 20144:
                return horoscopeForm(m);
            case 20145:
                return changeEmail(m, p);
            case 20146:
                return reportPhone(m, p);
            default:
                return photos(p);
        }
    }

    private JsonObject signedIn(Map<String, String> p) {
        JsonObject m = store.member(p.get("LOGINMATRIID"));
        if (m == null) {
            m = store.member(p.get("MATRIID"));
        }
        return m != null && "Active".equals(str(m, "STATUS")) ? m : null;
    }

    /**
     * STRICTFLAG of one's own profile: per section, per preference {"1" label, "2" preferred
     * value, "3" "1" (can be made strict), "4" "1" when strict now, "5" key}.
     */
    static JsonObject strictFlags(JsonObject m) {
        JsonObject pp = m.getAsJsonObject("PARTNER");
        JsonObject settings = m.getAsJsonObject("SETTINGS");
        JsonObject strict = settings.has("STRICT") ? settings.getAsJsonObject("STRICT") : new JsonObject();
        JsonObject flags = new JsonObject();
        for (String[][] section : STRICT) {
            JsonObject s = new JsonObject();
            for (int i = 1; i < section.length; i++) {
                String key = section[i][0];
                JsonObject entry = new JsonObject();
                entry.addProperty("1", section[i][1]);
                entry.addProperty("2", value(pp, section[i][2]));
                entry.addProperty("3", "1");
                entry.addProperty("4", "1".equals(str(strict, key)) ? "1" : "0");
                entry.addProperty("5", key);
                s.add(key, entry);
            }
            flags.add(section[0][0], s);
        }
        return flags;
    }

    private static String value(JsonObject pp, String field) {
        JsonElement e = pp.get(field);
        if (e == null || e.isJsonNull()) {
            return "Any";
        }
        if (e.isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement v : e.getAsJsonArray()) {
                sb.append(sb.length() == 0 ? "" : ", ").append(v.getAsString());
            }
            return sb.length() == 0 ? "Any" : sb.toString();
        }
        if (field.equals("AGEFROM")) {
            return e.getAsString() + " - " + pp.get("AGETO").getAsString() + " Yrs";
        }
        if (field.equals("HEIGHTFROM")) {
            return e.getAsString() + " - " + pp.get("HEIGHTTO").getAsString() + " Cms";
        }
        return e.getAsString();
    }

    /** 20142: STRICTFLAGS is {"KEY": "1" or "0", ...}; only preferences that can be strict are kept. */
    private JsonObject saveStrict(JsonObject m, Map<String, String> p) {
        String json = p.getOrDefault("STRICTFLAGS", "").trim();
        if (!json.startsWith("{")) {
            return reply("600", "The filters could not be read.");
        }
        JsonObject in = new JsonParser().parse(json).getAsJsonObject();
        JsonObject strict = new JsonObject();
        for (String[][] section : STRICT) {
            for (int i = 1; i < section.length; i++) {
                strict.addProperty(section[i][0], "1".equals(str(in, section[i][0])) ? "1" : "0");
            }
        }
        m.getAsJsonObject("SETTINGS").add("STRICT", strict);
        return reply("200", "Your strict filters have been saved.");
    }

    /** 20144: the birth details the horoscope form starts from (HoroscopeGenerationModel). */
    private JsonObject horoscopeForm(JsonObject m) {
        JsonObject o = reply("200", "");
        JsonObject selected = new JsonObject();
        String[] dob = str(m, "DOB").split("-");
        if (dob.length == 3) {
            selected.addProperty("YEARS", dob[0]);
            selected.addProperty("MONTHS", dob[1]);
            selected.addProperty("DAYS", dob[2]);
        }
        JsonObject dobField = new JsonObject();
        if (dob.length == 3) {
            dobField.add("USER_SELECTED", selected);
        }
        JsonObject value = new JsonObject();
        value.add("DOB", dobField);
        o.add("VALUE", value);
        return o;
    }

    /** 20143: a horoscope from the time and place of birth; afterwards service 301 shows it. */
    private JsonObject generateHoroscope(JsonObject m, Map<String, String> p) {
        String time = p.getOrDefault("TIME", "").trim();
        String city = p.getOrDefault("CITY", "").trim();
        String country = p.getOrDefault("COUNTRY", "").trim();
        if (time.isEmpty() || city.isEmpty() || country.isEmpty()) {
            return reply("600", "Please give the time and place of birth.");
        }
        if (!knownCountry(country)) {
            // The chart needs the place of birth located; this server knows the countries of its lists.
            return reply("601", "The place of birth " + country + " could not be found. Please check it or contact us.");
        }
        JsonObject birth = new JsonObject();
        for (String key : new String[]{"DOB", "TIME", "COUNTRY", "STATE", "CITY", "CHART"}) {
            birth.addProperty(key, p.getOrDefault(key, ""));
        }
        m.add("BIRTHDETAILS", birth);
        m.addProperty("HOROSCOPE", "1");
        return reply("200", "Your horoscope has been generated.");
    }

    /** Whether the country is one of the country list's (list "2"). */
    private boolean knownCountry(String country) {
        for (JsonElement e : store.options.getAsJsonObject("lists").getAsJsonArray("2")) {
            if (country.equalsIgnoreCase(str(e.getAsJsonObject(), "VALUE"))) {
                return true;
            }
        }
        return false;
    }

    /** 20145: a new e-mail address, confirmed with the password. */
    private JsonObject changeEmail(JsonObject m, Map<String, String> p) {
        String email = p.getOrDefault("EMAIL", "").trim();
        if (!str(m, "PASSWORD").equals(p.getOrDefault("PASSWORD", ""))) {
            return reply("640", "The password is not correct.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return reply("641", "Please enter a valid e-mail address.");
        }
        for (JsonObject other : store.membersByEmail(email)) {
            if (other != m) {
                return reply("642", "This e-mail address is already registered.");
            }
        }
        m.addProperty("EMAIL", email);
        return reply("200", "Your e-mail address has been changed.");
    }

    /** 20146: a report that a member's phone number is wrong or misused. */
    private JsonObject reportPhone(JsonObject m, Map<String, String> p) {
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (other == null) {
            return reply("616", "This member cannot be reported.");
        }
        JsonObject report = new JsonObject();
        report.addProperty("REPORTER", str(m, "MATRIID"));
        report.addProperty("REPORTED", str(other, "MATRIID"));
        report.addProperty("ABUSETYPE", "Phone number");
        report.addProperty("PHONE", p.getOrDefault("PHONE", ""));
        report.addProperty("COMMENT", p.getOrDefault("COMMENT", ""));
        store.abuseReports.add(report);
        return reply("200", "Thank you. We will look into it.");
    }

    /** 20147: a member's photos: PHOTOPATH (folder) and PHOTONAMES (comma-separated files). */
    private JsonObject photos(Map<String, String> p) {
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (other == null) {
            return reply("616", "This profile is not available.");
        }
        JsonArray list = other.getAsJsonArray("PHOTOS");
        StringBuilder names = new StringBuilder();
        for (JsonElement e : list) {
            names.append(names.length() == 0 ? "" : ",").append(e.getAsString());
        }
        JsonObject o = reply("200", "");
        o.addProperty("PHOTOPATH", StandInServer.photoUrl("").replaceAll("/$", ""));
        o.addProperty("PHOTONAMES", names.toString());
        o.addProperty("TOTALCOUNT", String.valueOf(list.size()));
        return o;
    }
}
