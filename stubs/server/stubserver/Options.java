package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: pick-lists and profile edits — option lists (endpoints 500,
 * 2028 and 2076), the dashboard's profile-completion text updates (200-203), reading a profile
 * section for editing (2052) and saving one (2068).
 */
final class Options {

    private final Store store;
    private final Accounts accounts;

    Options(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /**
     * Services 200-203: the dashboard's profile-completion questions — occupation in detail (200),
     * education in detail (201), father's (202) and mother's (203) occupation — set to VALUE.
     */
    JsonObject updateDetail(int id, Map<String, String> p) {
        JsonObject m = accounts.signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        String value = p.getOrDefault("VALUE", "").trim();
        if (value.length() < 5) {
            return reply("600", "Enter at least 5 characters.");
        }
        String[] fields = {"OCCUPATIONDETAIL", "EDUCATIONDETAIL", "FATHEROCCUPATION", "MOTHEROCCUPATION"};
        m.addProperty(fields[id - 200], value);
        JsonObject o = reply("200", "");
        o.addProperty("SUCCESSMSG", "Your profile has been updated.");
        return o;
    }

    /**
     * Endpoints 500, 2028, 2076: the option list named by TYPE (the list number the callers send
     * first, e.g. "2" countries, "16" states of COUNTRYID, "13" mother tongues, "14" religions)
     * or, for the edit-profile lists sent without a TYPE, by the request's SERVICEID. Answers
     * OPTIONS [{KEY, VALUE}], VALUES {key: label} ({group: {key: label}} for a list whose options
     * are grouped, as education and occupation are) and DOMAINVARS (labels and rules of the caste,
     * division and subcaste fields); the star list also carries the raasis (RAASI {key: label}),
     * which the app reads from the same answer. 600 for a list this server does not hold.
     */
    JsonObject list(Map<String, String> p) {
        JsonObject lists = store.options.getAsJsonObject("lists");
        String type = p.getOrDefault("TYPE", "");
        if (type.isEmpty()) {
            type = str(store.options.getAsJsonObject("serviceLists"), p.getOrDefault("SERVICEID", ""));
        }
        JsonArray all = lists.getAsJsonArray(type);
        if (all == null) {
            return reply("600", "This list is not available.");
        }
        // States are kept per country (PARENT = country key), cities per state.
        String parent = "16".equals(type) || "36".equals(type) ? p.get("COUNTRYID") : "27".equals(type) || "42".equals(type) ? p.get("STATEID") : null;
        JsonArray options = new JsonArray();
        for (JsonElement e : all) {
            JsonObject option = e.getAsJsonObject();
            if (parent == null || parent.equals(str(option, "PARENT"))) {
                JsonObject o = new JsonObject();
                o.addProperty("KEY", str(option, "KEY"));
                o.addProperty("VALUE", str(option, "VALUE"));
                options.add(o);
            }
        }
        JsonObject o = reply("200", "");
        o.addProperty("TYPE", type);
        o.add("OPTIONS", options);
        // The same options as {key: label}, or {group: {key: label}}: the form the app's list parser reads.
        JsonObject values = new JsonObject();
        for (JsonElement e : all) {
            JsonObject option = e.getAsJsonObject();
            if (parent == null || parent.equals(str(option, "PARENT"))) {
                String group = str(option, "GROUP");
                if (!group.isEmpty() && !values.has(group)) {
                    values.add(group, new JsonObject());
                }
                (group.isEmpty() ? values : values.getAsJsonObject(group)).addProperty(str(option, "KEY"), str(option, "VALUE"));
            }
        }
        o.add("VALUES", values);
        if ("STAR".equals(type)) {
            JsonObject raasis = new JsonObject();
            for (JsonElement e : lists.getAsJsonArray("RAASI")) {
                raasis.addProperty(str(e.getAsJsonObject(), "KEY"), str(e.getAsJsonObject(), "VALUE"));
            }
            o.add("RAASI", raasis);
        }
        o.add("DOMAINVARS", store.options.getAsJsonObject("DOMAINVARS"));
        return o;
    }

    /**
     * The profile fields the edit forms save, by the app's field name: the member key the profile
     * shows, the option list whose keys the app sends (null for typed text; several keys are
     * "~"-separated; a value the list lacks, as a typed income, is kept as sent) and, where the
     * member keeps it, the member key of the chosen option's key.
     * HEIGHT is kept in centimetres, the height list's keys. Where two names fill one member key
     * (a picked state or a typed one), the first is the one read back.
     */
    static final String[][] FIELDS = {
            {"ABOUTME", "ABOUTME", null}, {"ABOUTFAMILY", "ABOUTFAMILY", null}, {"ABOUTPARTNER", "ABOUTPARTNER", null},
            {"Name", "NAME", null}, {"Profile_Created_By", "CREATEDBY", "1"}, {"Height", "HEIGHT", "9"},
            {"Weight", "WEIGHT", "WEIGHT"}, {"Body_Type", "BODYTYPE", "BODYTYPE"}, {"Complexion", "COMPLEXION", "COMPLEXION"},
            {"Physical_Status", "PHYSICALSTATUS", "28"}, {"Marital_Status", "MARITALSTATUS", "12"},
            {"Mother_TongueId", "MOTHERTONGUE", "13", "MOTHERTONGUEID"}, {"Languages_Selected", "LANGUAGES", "LANGUAGES"},
            {"Religion", "RELIGION", "14", "RELIGIONID"}, {"CasteId", "CASTE", "19", "CASTEID"}, {"SubcasteId", "SUBCASTE", "32"},
            {"Star", "STAR", "STAR", "STARID"}, {"Raasi", "RAASI", "RAASI"}, {"GothramId", "GOTHRA", "GOTHRAM"}, {"GothramText", "GOTHRA", null},
            {"Education_Subcategory", "EDUCATION", "40"}, {"Education_Detail", "EDUCATIONDETAIL", null}, {"InstitutionName", "COLLEGE", null},
            {"Employed_In", "EMPLOYEDIN", "5"}, {"Occupation", "OCCUPATION", "41"}, {"Occupation_Detail", "OCCUPATIONDETAIL", null},
            {"Income_Currency", "CURRENCY", "CURRENCYTYPE"}, {"Annual_Income", "INCOME", "303"},
            {"Country", "COUNTRY", "2"}, {"Residing_State", "STATE", "16", "STATEID"}, {"Residing_Area", "STATE", null},
            {"ResidingCityId", "CITY", "27"}, {"Residing_City", "CITY", null}, {"Citizenship", "CITIZENSHIP", "2"},
            {"Resident_Status", "RESIDENTSTATUS", "10"}, {"Family_Value", "FAMILYVALUE", "7"}, {"Family_Type", "FAMILYTYPE", "25"},
            {"Family_Status", "FAMILYSTATUS", "8"}, {"Father_Occupation", "FATHEROCCUPATION", null},
            {"Mother_Occupation", "MOTHEROCCUPATION", null}, {"Family_Origin", "FAMILYORIGIN", null},
            {"Brothers", "BROTHERS", "SIBLINGS"}, {"Brothers_Married", "BROTHERSMARRIED", "SIBLINGS"}, {"Sisters", "SISTERS", "SIBLINGS"},
            {"Sisters_Married", "SISTERSMARRIED", "SIBLINGS"}, {"Net_Worth", "NETWORTH", null},
            {"Eating_Habits", "EATING", "EATING"}, {"Drink", "DRINKING", "DRINKING"}, {"Smoke", "SMOKING", "SMOKING"},
            {"Hobbies_Selected", "HOBBIES", "HOBBIES"}, {"Music_Selected", "MUSIC", "MUSIC"}, {"Sports_Selected", "SPORTS", "SPORTS"},
            {"Food_Selected", "FOOD", "FOOD"}, {"Hobbies_Others", "OTHERHOBBIES", null}, {"Music_Others", "OTHERMUSIC", null},
            {"Sports_Others", "OTHERSPORTS", null}, {"Food_Others", "OTHERFOOD", null}};

    /**
     * The partner preference fields, saved with the layouts in PARTNER_LAYOUTS: the key under the
     * member's PARTNER and the option list. Each keeps the chosen options' texts (key "0" or none:
     * anyone); ages and heights (the height list's keys, centimetres) are numbers.
     */
    static final String[][] PARTNER_FIELDS = {
            {"Age_From", "AGEFROM", null}, {"Age_To", "AGETO", null}, {"Height_From", "HEIGHTFROM", null}, {"Height_To", "HEIGHTTO", null},
            {"Looking_Status", "MARITALSTATUS", "12"}, {"Mother_Tongue", "MOTHERTONGUE", "13"}, {"Physical_Status", "PHYSICALSTATUS", "28"},
            {"Have_Children", "HAVECHILDREN", "HAVECHILDREN"}, {"Religion", "RELIGION", "14"}, {"CasteId", "CASTE", "19"},
            {"SubcasteId", "SUBCASTE", "32"}, {"Denomination", "DENOMINATION", "18"}, {"Star", "STAR", "STAR"},
            {"GothramId", "GOTHRAM", "GOTHRAM"}, {"Education", "EDUCATION", "40"}, {"Occupation", "OCCUPATION", "41"},
            {"StIncome", "INCOMEFROM", "303"}, {"EndIncome", "INCOMETO", "303"}, {"Country", "COUNTRY", "2"},
            {"Resident_India_State", "STATE", "16"}, {"Resident_District", "CITY", "27"}, {"Citizenship", "CITIZENSHIP", "2"},
            {"Eating_Habits", "EATING", "EATING"}, {"Drinking_Habits", "DRINKING", "DRINKING"}, {"Smoking_Habits", "SMOKING", "SMOKING"}};

    /** The save layouts of the partner preference sections (basic, location, habits, professional, religious). */
    static final List<String> PARTNER_LAYOUTS = Arrays.asList("20011", "20012", "20013", "20014", "20016");

    /**
     * Endpoint 2052 (layouts 2053-2067, one per profile section): the signed-in member's religious
     * values as EditprofileModel fields {KEY, VALUE, DISPTYPE, MANDATORY}, NET_WORTH (for the
     * communities whose profiles show it, 74 and 76), under ADDITIONALINFO.CRITICAL_PI which basic
     * values the member may still change ("1"), and the member's current values of every field
     * the forms edit, by the app's field name: PROFILEVALUES and PARTNERVALUES {KEY, VALUE}
     * (several keys "~"-joined, their texts ", "-joined; a partner preference left open is key
     * "0", "Any").
     */
    JsonObject editProfile(Map<String, String> p) {
        JsonObject m = accounts.signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject o = reply("200", "");
        o.addProperty("PAID_STATUS", str(m, "PAIDSTATUS"));
        JsonObject info = new JsonObject();
        info.add("RELIGION", editField(str(m, "RELIGIONID"), str(m, "RELIGION"), "1"));
        info.add("CASTE", editField(str(m, "CASTEID"), str(m, "CASTE"), "1"));
        info.add("SUBCASTE", editField("", str(m, "SUBCASTE"), "0"));
        info.add("DIVISION", editField("", "", "0"));
        info.add("DENOMINATION", editField("", "", "0"));
        info.add("SECT", editField("", "", "0"));
        info.add("GOTHRA", editField("", str(m, "GOTHRA"), "0"));
        info.add("GOTHRAM", editField("", str(m, "GOTHRA"), "0"));
        o.add("MEMBERINFO", info);
        JsonObject family = new JsonObject();
        if ("74".equals(str(m, "COMMUNITYID")) || "76".equals(str(m, "COMMUNITYID"))) {
            family.add("NET_WORTH", editField("", str(m, "NETWORTH"), "0"));
        }
        o.add("MEMBERFAMILYINFO", family);
        JsonObject critical = new JsonObject();
        for (String key : new String[]{"AGE", "MARITALSTATUS", "MOTHERTONGUE", "RELIGION", "CASTE", "SUBCASTE", "DENOMINATION"}) {
            critical.addProperty(key, "1");
        }
        JsonObject additional = new JsonObject();
        additional.add("CRITICAL_PI", critical);
        o.add("ADDITIONALINFO", additional);
        JsonObject values = new JsonObject();
        for (String[] f : FIELDS) {
            if (isReadBackElsewhere(f)) {
                continue;
            }
            String text = str(m, f[1]);
            String key = f[2] == null || text.isEmpty() ? "" : keysOf(f[2], text.split(", "));
            if (f[1].equals("HEIGHT")) {
                key = text;
                text = store.optionText("9", key, text);
            }
            values.add(f[0], editField(key, text, "0"));
        }
        o.add("PROFILEVALUES", values);
        JsonObject pp = m.getAsJsonObject("PARTNER");
        JsonObject partner = new JsonObject();
        for (String[] f : PARTNER_FIELDS) {
            JsonElement v = pp.get(f[1]);
            if (f[2] == null) {
                String n = v == null ? "" : v.getAsString();
                partner.add(f[0], editField(n, f[0].startsWith("Height") ? store.optionText("9", n, n) : n, "0"));
            } else {
                List<String> texts = new ArrayList<>();
                if (v != null && v.isJsonArray()) {
                    for (JsonElement t : v.getAsJsonArray()) {
                        texts.add(t.getAsString());
                    }
                }
                partner.add(f[0], texts.isEmpty() ? editField("0", "Any", "0") : editField(keysOf(f[2], texts.toArray(new String[0])), String.join(", ", texts), "0"));
            }
        }
        o.add("PARTNERVALUES", partner);
        return o;
    }

    /** A field whose member key an earlier field of FIELDS reads back (a typed state after a picked one). */
    private static boolean isReadBackElsewhere(String[] field) {
        for (String[] f : FIELDS) {
            if (f == field) {
                return false;
            }
            if (f[1].equals(field[1])) {
                return true;
            }
        }
        return false;
    }

    /** The "~"-joined keys of the texts in option list type (a text the list lacks is left out). */
    private String keysOf(String type, String[] texts) {
        List<String> keys = new ArrayList<>();
        for (String text : texts) {
            String key = store.optionKey(type, text);
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return String.join("~", keys);
    }

    /** The texts of the "~"- or ","-separated keys in option list type ("0" and unknown keys left out). */
    private List<String> textsOf(String type, String keys) {
        List<String> texts = new ArrayList<>();
        for (String key : keys.split("[~,]")) {
            String text = store.optionText(type, key.trim(), "");
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }

    private static JsonObject editField(String key, String value, String mandatory) {
        JsonObject f = new JsonObject();
        f.addProperty("KEY", key);
        f.addProperty("VALUE", value);
        f.addProperty("DISPTYPE", key.isEmpty() ? "1" : "2");
        f.addProperty("MANDATORY", mandatory);
        return f;
    }

    /**
     * Endpoint 2068: save one edit-profile section. KEY/VALUE sets one text field (About me,
     * About family, ...); NEWVALUES and EXTRAVALUES are JSON objects of the app's field names and
     * new values, kept under the member keys of FIELDS, or of PARTNER_FIELDS under PARTNER for the
     * partner preference layouts; names of neither (old values, edit states) are not kept.
     * Answers EditprofileSaveModel: the outcome under MEMBERINFO and MEMBERPARTNERINFO.
     */
    JsonObject saveProfile(Map<String, String> p) {
        JsonObject m = accounts.signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        if (p.containsKey("KEY")) {
            m.addProperty(p.get("KEY"), p.getOrDefault("VALUE", ""));
        }
        for (String name : new String[]{"NEWVALUES", "EXTRAVALUES"}) {
            String json = p.getOrDefault(name, "").trim();
            if (json.startsWith("{")) {
                boolean partner = PARTNER_LAYOUTS.contains(p.getOrDefault("SERVICEID", ""));
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                    String value = e.getValue().getAsString().trim();
                    for (String[] f : partner ? PARTNER_FIELDS : FIELDS) {
                        if (!f[0].equals(e.getKey())) {
                            continue;
                        }
                        if (partner && f[2] == null) {
                            if (value.matches("\\d+")) {
                                m.getAsJsonObject("PARTNER").addProperty(f[1], Integer.parseInt(value));
                            }
                        } else if (partner) {
                            JsonArray texts = new JsonArray();
                            textsOf(f[2], value).forEach(texts::add);
                            m.getAsJsonObject("PARTNER").add(f[1], texts);
                        } else if (f[1].equals("HEIGHT")) {
                            if (value.matches("\\d+")) {
                                m.addProperty("HEIGHT", Integer.parseInt(value));
                            }
                        } else {
                            String text = f[2] == null ? "" : String.join(", ", textsOf(f[2], value));
                            m.addProperty(f[1], text.isEmpty() ? value : text);
                            if (f.length > 3) {
                                m.addProperty(f[3], value);
                            }
                        }
                    }
                }
            }
        }
        JsonObject result = reply("200", "");
        result.addProperty("TRUSTBADGES", "0");
        result.addProperty("MESSAGE_CONTENT", "Your profile has been updated.");
        result.addProperty("MESSAGE_BUTTON_CONTENT", "OK");
        JsonObject o = reply("200", "");
        o.add("MEMBERINFO", result);
        o.add("MEMBERPARTNERINFO", reply("200", ""));
        return o;
    }
}
