package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
     * Endpoint 2052 (layouts 2053-2067, one per profile section): the signed-in member's religious
     * values as EditprofileModel fields {KEY, VALUE, DISPTYPE, MANDATORY}, NET_WORTH, and under
     * ADDITIONALINFO.CRITICAL_PI which basic values the member may still change ("1").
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
        family.add("NET_WORTH", editField("", str(m, "NETWORTH"), "0"));
        o.add("MEMBERFAMILYINFO", family);
        JsonObject critical = new JsonObject();
        for (String key : new String[]{"AGE", "MARITALSTATUS", "MOTHERTONGUE", "RELIGION", "CASTE", "SUBCASTE", "DENOMINATION"}) {
            critical.addProperty(key, "1");
        }
        JsonObject additional = new JsonObject();
        additional.add("CRITICAL_PI", critical);
        o.add("ADDITIONALINFO", additional);
        return o;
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
     * About family, ...); NEWVALUES is a JSON object of field keys and new values (partner
     * preference keys go to the partner preferences). Answers EditprofileSaveModel: the outcome
     * under MEMBERINFO and MEMBERPARTNERINFO.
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
                JsonObject partner = m.getAsJsonObject("PARTNER");
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                    (partner.has(e.getKey()) ? partner : m).add(e.getKey(), e.getValue());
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
