/*
 * Holds the state request handlers read and change, built by load from a JSON seed whose path a
 * system property may override. The constructor indexes members by MATRIID, turns each seeded
 * DAYSAGO into an absolute millisecond time, and numbers communications from 1 through
 * nextMessageId, which addCommunication continues. Member lookups trim and upper-case ids, and the
 * option helpers map keys to texts through the options "lists" object. matches keeps those
 * candidates (active, other gender, not ignored or blocked) that meet all five preference items,
 * where an empty preference list accepts anyone. Shortlists, hidden sets, views and token maps are
 * plain collections keyed by member id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: the in-memory state it answers from. Members (with their profile,
 * partner preferences, photos and settings), interests and messages, shortlists, profile views and
 * the like, seeded from a JSON data file (stubs/server/seed.json, or the file named by the system
 * property stubserver.seed). All access goes through the server's one request thread.
 */
final class Store {

    static final long DAY = 24L * 60 * 60 * 1000;

    /** Members by member id, in seed order. Each is the seed's JSON object, changed in place. */
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Interests (MSG_TYPE "2"), messages ("1") and requests ("R"), in sending order. */
    final List<JsonObject> communications = new ArrayList<>();
    /** Member id → the member ids that member shortlisted. */
    final Map<String, Set<String>> shortlists = new LinkedHashMap<>();
    /** Profile views: {VIEWER, VIEWED, DATE}, oldest first. */
    final List<JsonObject> views = new ArrayList<>();
    /** Contact (phone number) views, the same way. */
    final List<JsonObject> contactViews = new ArrayList<>();
    /** One-time salts handed out with a multi-profile login, salt → member id. */
    final Map<String, String> salts = new LinkedHashMap<>();
    /** Login OTPs waiting to be checked, by the id they were asked for (lower case): {OTP, MATRIIDS}. */
    final Map<String, JsonObject> loginOtps = new LinkedHashMap<>();
    /** Keys handed out with a checked login OTP, key → the member ids (comma-separated) it may set a password for. */
    final Map<String, String> mobileKeys = new LinkedHashMap<>();
    /** Texts sent to members' phones (the OTPs), oldest first: {PHONE, TEXT}. */
    final List<JsonObject> textsSent = new ArrayList<>();
    /** Feedback, abuse reports and text messages received, kept as sent. */
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> abuseReports = new ArrayList<>();
    final List<JsonObject> smsMessages = new ArrayList<>();
    /** The image files of the photos members added, by photo name (the seed's photos have none). */
    final Map<String, byte[]> photoFiles = new LinkedHashMap<>();
    /** Option lists for the pick-lists of search, registration and edit profile, by list name. */
    JsonObject options = new JsonObject();
    /** Success stories shown on the dashboard. */
    JsonArray successStories = new JsonArray();

    private int nextMessageId = 1;

    static Store load() throws IOException {
        String path = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    private Store(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject member = e.getAsJsonObject();
            members.put(str(member, "MATRIID"), member);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("communications")) {
            JsonObject c = e.getAsJsonObject();
            // Seeded times are given as days before now.
            c.addProperty("DATESENT", now - (long) (c.get("DAYSAGO").getAsDouble() * DAY));
            c.remove("DAYSAGO");
            c.addProperty("MSGID", String.valueOf(nextMessageId++));
            communications.add(c);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("shortlists").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                shortlist(e.getKey()).add(id.getAsString());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("views")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("DATE", now - (long) (v.get("DAYSAGO").getAsDouble() * DAY));
            v.remove("DAYSAGO");
            views.add(v);
        }
        options = seed.getAsJsonObject("options");
        successStories = seed.getAsJsonArray("successStories");
    }

    // ---- members ----

    JsonObject member(String matriId) {
        return matriId == null ? null : members.get(matriId.trim().toUpperCase(Locale.ROOT));
    }

    List<JsonObject> membersByEmail(String email) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : members.values()) {
            if (str(m, "EMAIL").equalsIgnoreCase(email.trim())) {
                found.add(m);
            }
        }
        return found;
    }

    /**
     * A member made from page one of the registration (the app's field names), with empty partner
     * preferences (anyone of the other gender within five years either side).
     */
    JsonObject newMember(JsonObject in) {
        String id = String.format("BRN%06d", 100000 + members.size() + 1);
        while (members.containsKey(id)) {
            id = String.format("BRN%06d", Integer.parseInt(id.substring(3)) + 1);
        }
        String dob = str(in, "DOBYear") + "-" + str(in, "DOBMonth") + "-" + str(in, "DOBDay");
        JsonObject m = new JsonObject();
        m.addProperty("MATRIID", id);
        m.addProperty("EMAIL", str(in, "Email"));
        m.addProperty("PASSWORD", str(in, "Password"));
        m.addProperty("NAME", str(in, "Name"));
        m.addProperty("GENDER", str(in, "Gender"));
        m.addProperty("GENDERTEXT", "1".equals(str(in, "Gender")) ? "Male" : "Female");
        m.addProperty("DOB", dob);
        m.addProperty("HEIGHT", 165);
        m.addProperty("RELIGIONID", str(in, "Religion"));
        m.addProperty("RELIGION", optionText("14", str(in, "Religion"), str(in, "ReligionText")));
        m.addProperty("CASTEID", str(in, "CasteId"));
        m.addProperty("CASTE", optionText("19", str(in, "CasteId"), str(in, "CasteText")));
        m.addProperty("MOTHERTONGUEID", str(in, "Mother_TongueId"));
        m.addProperty("MOTHERTONGUE", optionText("13", str(in, "Mother_TongueId"), str(in, "Mother_TongueText")));
        for (String key : new String[]{"STAR", "STARID", "EDUCATION", "EDUCATIONDETAIL", "OCCUPATION", "OCCUPATIONDETAIL", "CITY", "STATE",
                "STATEID", "COUNTRY", "ABOUTME", "ABOUTFAMILY", "ABOUTPARTNER", "FATHEROCCUPATION", "MOTHEROCCUPATION", "EATING",
                "SAVEDSEARCHES", "MEMBERSHIPNAME", "VALIDDAYSLEFT"}) {
            m.addProperty(key, "");
        }
        m.addProperty("COUNTRYCODE", str(in, "Country_Code"));
        m.addProperty("PHONE", str(in, "Contact_Mobile"));
        m.addProperty("PHONEVERIFIED", "0");
        m.addProperty("MARITALSTATUS", "Never Married");
        m.addProperty("COMMUNITYID", str(in, "CommunityId"));
        m.addProperty("DOMAINNAME", "Brinora");
        m.addProperty("STATUS", "Active");
        m.addProperty("PUBLISH", "1");
        m.addProperty("PAIDSTATUS", "0");
        m.addProperty("PHONENUMBERSLEFT", "0");
        m.addProperty("CREATEDBY", optionText("1", str(in, "Profile_Created_By"), "Self"));
        m.addProperty("HOROSCOPE", "0");
        m.addProperty("ONLINE", "1");
        m.addProperty("MEMBERSINCE", LocalDate.now().toString());
        m.add("PHOTOS", new JsonArray());
        JsonObject pp = new JsonObject();
        int age = age(m);
        pp.addProperty("AGEFROM", Math.max(18, age - 5));
        pp.addProperty("AGETO", age + 5);
        pp.addProperty("HEIGHTFROM", 140);
        pp.addProperty("HEIGHTTO", 200);
        pp.add("RELIGION", new JsonArray());
        pp.add("MOTHERTONGUE", new JsonArray());
        pp.add("MARITALSTATUS", new JsonArray());
        m.add("PARTNER", pp);
        JsonObject settings = new JsonParser().parse("{\"NOTIFICATIONALL\":\"1\",\"Daily_Recommendation\":\"1\",\"New_Matches\":\"1\","
                + "\"Shortlisted_Me\":\"1\",\"Viewed_My_Profile\":\"1\",\"CALLPREFERENCE\":\"1\",\"WCSM\":\"\",\"DAILYANSWERED\":\"\",\"ALERTS\":{}}").getAsJsonObject();
        m.add("SETTINGS", settings);
        members.put(id, m);
        return m;
    }

    /** Page two of the registration: residence and marital details, by the app's field names. */
    void updateMember(JsonObject m, JsonObject in) {
        if (!str(in, "Country").isEmpty()) {
            m.addProperty("COUNTRY", optionText("2", str(in, "Country"), ""));
        }
        if (!str(in, "Residing_State").isEmpty()) {
            m.addProperty("STATEID", str(in, "Residing_State"));
            m.addProperty("STATE", optionText("16", str(in, "Residing_State"), ""));
        } else if (!str(in, "Residing_Area").isEmpty()) {
            m.addProperty("STATE", str(in, "Residing_Area"));
        }
        if (!str(in, "ResidingCityId").isEmpty()) {
            m.addProperty("CITY", optionText("27", str(in, "ResidingCityId"), ""));
        } else if (!str(in, "Residing_City").isEmpty()) {
            m.addProperty("CITY", str(in, "Residing_City"));
        }
        if (!str(in, "Marital_Status").isEmpty()) {
            m.addProperty("MARITALSTATUS", optionText("12", str(in, "Marital_Status"), ""));
        }
    }

    /** The text of option key in option list type, or otherwise when the list lacks it. */
    String optionText(String type, String key, String otherwise) {
        JsonArray list = options.getAsJsonObject("lists").getAsJsonArray(type);
        if (list != null) {
            for (JsonElement e : list) {
                if (str(e.getAsJsonObject(), "KEY").equals(key)) {
                    return str(e.getAsJsonObject(), "VALUE");
                }
            }
        }
        return otherwise;
    }

    /** Whether the member's community (list 11) asks its new members for an identity proof (PROOF "1"). */
    boolean asksForProof(JsonObject m) {
        for (JsonElement e : options.getAsJsonObject("lists").getAsJsonArray("11")) {
            if (str(e.getAsJsonObject(), "KEY").equals(str(m, "COMMUNITYID"))) {
                return "1".equals(str(e.getAsJsonObject(), "PROOF"));
            }
        }
        return false;
    }

    /** The key of the option of list type whose text is text, or "" when the list lacks it. */
    String optionKey(String type, String text) {
        JsonArray list = options.getAsJsonObject("lists").getAsJsonArray(type);
        if (list != null) {
            for (JsonElement e : list) {
                if (str(e.getAsJsonObject(), "VALUE").equalsIgnoreCase(text)) {
                    return str(e.getAsJsonObject(), "KEY");
                }
            }
        }
        return "";
    }

    static boolean isActive(JsonObject m) {
        return "Active".equals(str(m, "STATUS")) && "1".equals(str(m, "PUBLISH"));
    }

    static int age(JsonObject m) {
        return Period.between(LocalDate.parse(str(m, "DOB")), LocalDate.now()).getYears();
    }

    /** Height in centimetres as the app shows it, e.g. 170 → "5 Ft 7 In". */
    static String heightText(JsonObject m) {
        int inches = (int) Math.round(m.get("HEIGHT").getAsInt() / 2.54);
        return (inches / 12) + " Ft " + (inches % 12) + " In";
    }

    /**
     * The partner-preference items of seeker that candidate meets, by name ("age", "height",
     * "religion", "mother tongue", "marital status"); a preference left empty is met by anyone.
     */
    static List<String> matchedPreferences(JsonObject seeker, JsonObject candidate) {
        JsonObject pp = seeker.getAsJsonObject("PARTNER");
        List<String> met = new ArrayList<>();
        int age = age(candidate);
        if (age >= pp.get("AGEFROM").getAsInt() && age <= pp.get("AGETO").getAsInt()) {
            met.add("age");
        }
        int height = candidate.get("HEIGHT").getAsInt();
        if (height >= pp.get("HEIGHTFROM").getAsInt() && height <= pp.get("HEIGHTTO").getAsInt()) {
            met.add("height");
        }
        if (listAllows(pp.getAsJsonArray("RELIGION"), str(candidate, "RELIGION"))) {
            met.add("religion");
        }
        if (listAllows(pp.getAsJsonArray("MOTHERTONGUE"), str(candidate, "MOTHERTONGUE"))) {
            met.add("mother tongue");
        }
        if (listAllows(pp.getAsJsonArray("MARITALSTATUS"), str(candidate, "MARITALSTATUS"))) {
            met.add("marital status");
        }
        return met;
    }

    private static boolean listAllows(JsonArray allowed, String value) {
        if (allowed == null || allowed.size() == 0) {
            return true;
        }
        for (JsonElement e : allowed) {
            if (e.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** Active members of the other gender, other than the seeker and those the seeker ignored or blocked. */
    List<JsonObject> candidates(JsonObject seeker) {
        List<JsonObject> list = new ArrayList<>();
        Set<String> hidden = hidden(str(seeker, "MATRIID"));
        for (JsonObject m : members.values()) {
            if (m != seeker && isActive(m) && !str(m, "GENDER").equals(str(seeker, "GENDER")) && !hidden.contains(str(m, "MATRIID"))) {
                list.add(m);
            }
        }
        return list;
    }

    /** Candidates meeting every partner preference of the seeker. */
    List<JsonObject> matches(JsonObject seeker) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : candidates(seeker)) {
            if (matchedPreferences(seeker, m).size() == 5) {
                list.add(m);
            }
        }
        return list;
    }

    // ---- shortlists, ignored and blocked members, views, communications ----

    /** Member id → the member ids that member ignored or blocked. */
    final Map<String, Set<String>> ignored = new LinkedHashMap<>();
    final Map<String, Set<String>> blocked = new LinkedHashMap<>();

    Set<String> hidden(String matriId) {
        Set<String> all = new LinkedHashSet<>(ignored.getOrDefault(matriId, new LinkedHashSet<>()));
        all.addAll(blocked.getOrDefault(matriId, new LinkedHashSet<>()));
        return all;
    }

    Set<String> shortlist(String matriId) {
        return shortlists.computeIfAbsent(matriId, k -> new LinkedHashSet<>());
    }

    void recordView(String viewer, String viewed) {
        views.add(view(viewer, viewed));
    }

    /** Records that viewer viewed the number of viewed; true when viewer had not viewed it before. */
    boolean recordContactView(String viewer, String viewed) {
        boolean first = true;
        for (JsonObject v : contactViews) {
            if (str(v, "VIEWER").equals(viewer) && str(v, "VIEWED").equals(viewed)) {
                first = false;
            }
        }
        contactViews.add(view(viewer, viewed));
        return first;
    }

    /** How many members' numbers viewer has viewed. */
    long contactsViewedBy(String viewer) {
        return contactViews.stream().filter(v -> str(v, "VIEWER").equals(viewer)).map(v -> str(v, "VIEWED")).distinct().count();
    }

    private static JsonObject view(String viewer, String viewed) {
        JsonObject v = new JsonObject();
        v.addProperty("VIEWER", viewer);
        v.addProperty("VIEWED", viewed);
        v.addProperty("DATE", System.currentTimeMillis());
        return v;
    }

    JsonObject addCommunication(String sender, String receiver, String type, String message) {
        JsonObject c = new JsonObject();
        c.addProperty("MSGID", String.valueOf(nextMessageId++));
        c.addProperty("SENDER", sender);
        c.addProperty("RECEIVER", receiver);
        c.addProperty("MSG_TYPE", type);
        c.addProperty("STATUS", "0");
        c.addProperty("MESSAGE", message);
        c.addProperty("READ", "0");
        c.addProperty("DATESENT", System.currentTimeMillis());
        communications.add(c);
        return c;
    }

    JsonObject communication(String msgId) {
        for (JsonObject c : communications) {
            if (str(c, "MSGID").equals(msgId)) {
                return c;
            }
        }
        return null;
    }

    /** The latest communication between the two members, either way, or null. */
    JsonObject lastCommunication(String a, String b) {
        JsonObject last = null;
        for (JsonObject c : communications) {
            if (str(c, "SENDER").equals(a) && str(c, "RECEIVER").equals(b)
                    || str(c, "SENDER").equals(b) && str(c, "RECEIVER").equals(a)) {
                last = c;
            }
        }
        return last;
    }

    /** Stand-in for the SMS gateway: keeps the text and shows it on the server's console. */
    void sendText(String phone, String text) {
        JsonObject t = new JsonObject();
        t.addProperty("PHONE", phone);
        t.addProperty("TEXT", text);
        textsSent.add(t);
        System.out.println("Text to " + phone + ": " + text);
    }

    String newToken(Map<String, String> into, String matriId) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + Integer.toHexString(into.size());
        into.put(token, matriId);
        return token;
    }

    // ---- helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String date(long millis) {
        return millis == 0 ? "" : new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(new Date(millis));
    }
}
