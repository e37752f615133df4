package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: searching for members — the search form (15: the search fields
 * with the values chosen for them, from one's partner preferences) and its grouped education
 * picker (500 with layout 549 and no list number), saving and deleting a search
 * (endpoint 513: 2032 save, 551 delete; the saved searches are listed in the profile info's
 * SAVEDSEARCHINFO as "id|date|name" joined by "~"), a page of search results (2031), of the members
 * one blocked or ignored or who viewed or shortlisted one (2033) and of one's matches (20075 all,
 * 20082 latest first, 20083 those living in one's city), each narrowed by its FILTERS.
 *
 * The search fields use the keys of the option lists (12 marital status, 13 mother tongue, 14
 * religion, 19 caste, 2 country, 16 states, 27 cities, 40 education, 41 occupation); ages are
 * years and heights centimetres; "0" is any.
 */
final class Searches {

    private static final Map<Store, Searches> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final Matches matches;

    private Searches(Store store) {
        this.store = store;
        this.matches = new Matches(store, null, null);
    }

    static Searches of(Store store) {
        return BY_STORE.computeIfAbsent(store, Searches::new);
    }

    static boolean handles(int id, Map<String, String> p) {
        return id == 15 || id == 513 || id == 2031 || id == 2033 || id == 20075 || id == 20082 || id == 20083
                || id == 500 && "549".equals(p.get("SERVICEID")) && p.getOrDefault("TYPE", "").isEmpty();
    }

    JsonObject answer(int id, Map<String, String> p) {
        JsonObject me = signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        switch (id) {
            case 500:
                return educationGroups();
            case 15:
                return searchForm(me, partnerFilters(me));
            case 513:
                return "551".equals(p.get("SERVICEID")) ? deleteSearch(me, p) : saveSearch(me, p);
            case 2031:
                return search(me, p);
            case 2033:
                return listing(me, p);
            default:
                return matchesPage(me, id, p);
        }
    }

    private JsonObject signedIn(Map<String, String> p) {
        JsonObject m = store.member(p.get("LOGINMATRIID"));
        if (m == null) {
            m = store.member(p.get("MATRIID"));
        }
        return m != null && "Active".equals(str(m, "STATUS")) ? m : null;
    }

    // ---- the search form ----

    /** One's partner preferences as search filters (field → "~"-joined keys, "0" any). */
    private JsonObject partnerFilters(JsonObject me) {
        JsonObject pp = me.getAsJsonObject("PARTNER");
        JsonObject f = new JsonObject();
        f.addProperty("AGEFROM", pp.get("AGEFROM").getAsString());
        f.addProperty("AGETO", pp.get("AGETO").getAsString());
        f.addProperty("HEIGHTFROM", pp.get("HEIGHTFROM").getAsString());
        f.addProperty("HEIGHTTO", pp.get("HEIGHTTO").getAsString());
        f.addProperty("MARITALSTATUS", keysOf("12", pp.getAsJsonArray("MARITALSTATUS")));
        f.addProperty("RELIGION", keysOf("14", pp.getAsJsonArray("RELIGION")));
        f.addProperty("MOTHERTONGUE", keysOf("13", pp.getAsJsonArray("MOTHERTONGUE")));
        return f;
    }

    private String keysOf(String list, JsonArray texts) {
        List<String> keys = new ArrayList<>();
        if (texts != null) {
            for (JsonElement e : texts) {
                String key = optionKey(list, e.getAsString());
                if (!key.isEmpty()) {
                    keys.add(key);
                }
            }
        }
        return keys.isEmpty() ? "0" : String.join("~", keys);
    }

    /**
     * The search form: one member per field {LABEL, AVAILABILITY, MODEL ("Filter" the main
     * fields, "Refine" the others), MAINKEY, VALUES (the chosen keys with their labels)}, and the
     * sort order (SORTBY).
     */
    private JsonObject searchForm(JsonObject me, JsonObject filters) {
        JsonObject o = reply("200", "");
        Object[][] fields = {
                {"AGEFROM", "Age From", "Filter", null}, {"AGETO", "Age To", "Filter", null},
                {"HEIGHTFROM", "Height From", "Filter", "9"}, {"HEIGHTTO", "Height To", "Filter", "9"},
                {"MARITALSTATUS", "Marital Status", "Filter", "12"}, {"RELIGION", "Religion", "Filter", "14"},
                {"CASTE", "Caste", "Filter", "19"}, {"MOTHERTONGUE", "Mother Tongue", "Filter", "13"},
                {"COUNTRY", "Country", "Filter", "2"}, {"RESIDINGSTATE", "State", "Filter", "16"},
                {"RESIDINGCITY", "City", "Filter", "27"}, {"EDUCATIONCATEGORY", "Education", "Refine", "40"},
                {"OCCUPATION", "Occupation", "Refine", "41"},
                {"PROFILECREATEDBY", "Profile Created By", "Refine", null}, {"EMPLOYEDIN", "Employed In", "Refine", null},
                {"CITIZENSHIP", "Citizenship", "Refine", null}, {"EATING", "Eating Habits", "Refine", null},
                {"DRINKINGHABITS", "Drinking Habits", "Refine", null}, {"SMOKINGHABITS", "Smoking Habits", "Refine", null},
                {"PHYSICALSTATUS", "Physical Status", "Refine", null}, {"COMPLEXION", "Complexion", "Refine", null},
                {"BODYTYPE", "Body Type", "Refine", null}, {"FAMILYVALUE", "Family Values", "Refine", null},
                {"FAMILYTYPE", "Family Type", "Refine", null}, {"FAMILYSTATUS", "Family Status", "Refine", null}};
        for (Object[] field : fields) {
            String key = (String) field[0];
            JsonObject f = new JsonObject();
            f.addProperty("LABEL", (String) field[1]);
            f.addProperty("AVAILABILITY", "1");
            f.addProperty("MODEL", (String) field[2]);
            f.addProperty("MAINKEY", key);
            JsonObject values = new JsonObject();
            String chosen = str(filters, key);
            if (chosen.isEmpty() || "0".equals(chosen)) {
                values.addProperty("0", "Any");
            } else {
                for (String k : chosen.split("~")) {
                    values.addProperty(k, field[3] == null ? k : store.optionText((String) field[3], k, k));
                }
            }
            f.add("VALUES", values);
            o.add(key, f);
        }
        JsonObject sort = new JsonObject();
        sort.addProperty("LABEL", "Sort By");
        sort.addProperty("AVAILABILITY", "1");
        sort.addProperty("MODEL", "Filter");
        sort.addProperty("MAINKEY", "SORTBY");
        JsonObject sortValues = new JsonObject();
        sortValues.addProperty("0", "Relevance");
        sort.add("VALUES", sortValues);
        o.add("SORTBY", sort);
        return o;
    }

    // ---- saved searches ----

    /** 2032: keeps the search (SEARCH, the filters as encoded JSON) under SEARCHNAME. */
    private JsonObject saveSearch(JsonObject me, Map<String, String> p) {
        String name = p.getOrDefault("SEARCHNAME", "").trim();
        if (name.isEmpty()) {
            return reply("600", "Please enter a name for the search.");
        }
        JsonObject filters = decodeFilters(p.getOrDefault("SEARCH", ""));
        JsonObject saved = me.has("SAVEDSEARCHFILTERS") ? me.getAsJsonObject("SAVEDSEARCHFILTERS") : new JsonObject();
        int next = 1;
        for (String id : saved.keySet()) {
            next = Math.max(next, Integer.parseInt(id) + 1);
        }
        String id = String.valueOf(next);
        saved.add(id, filters);
        me.add("SAVEDSEARCHFILTERS", saved);
        String entry = id + "|" + Store.date(System.currentTimeMillis()) + "|" + name.replace("|", " ").replace("~", " ");
        String list = str(me, "SAVEDSEARCHES");
        me.addProperty("SAVEDSEARCHES", list.isEmpty() ? entry : list + "~" + entry);
        return searchForm(me, filters);
    }

    /** 551: removes the saved search SEARCHID. */
    private JsonObject deleteSearch(JsonObject me, Map<String, String> p) {
        String id = p.getOrDefault("SEARCHID", "");
        List<String> kept = new ArrayList<>();
        boolean found = false;
        for (String entry : str(me, "SAVEDSEARCHES").split("~")) {
            if (entry.isEmpty()) {
                continue;
            }
            if (entry.split("\\|")[0].equals(id)) {
                found = true;
            } else {
                kept.add(entry);
            }
        }
        if (!found) {
            return reply("600", "There is no such saved search.");
        }
        me.addProperty("SAVEDSEARCHES", String.join("~", kept));
        if (me.has("SAVEDSEARCHFILTERS")) {
            me.getAsJsonObject("SAVEDSEARCHFILTERS").remove(id);
        }
        return reply("200", "");
    }

    private static JsonObject decodeFilters(String encoded) {
        String text = URLDecoder.decode(encoded, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
    }

    // ---- search results ----

    /**
     * 2031: the members meeting the search (the saved search SEARCHID, or FILTERS and KEYWORD),
     * narrowed to those meeting one of one's partner preferences when PREFERENCE names it.
     * PREFEREDCOUNT counts the results per preference (the first entry, value "", all of them).
     */
    private JsonObject search(JsonObject me, Map<String, String> p) {
        JsonObject filters = decodeFilters(p.getOrDefault("FILTERS", ""));
        String searchId = p.getOrDefault("SEARCHID", "");
        if (!searchId.isEmpty() && me.has("SAVEDSEARCHFILTERS") && me.getAsJsonObject("SAVEDSEARCHFILTERS").has(searchId)) {
            filters = me.getAsJsonObject("SAVEDSEARCHFILTERS").getAsJsonObject(searchId);
        }
        String keyword = p.getOrDefault("KEYWORD", "").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.candidates(me)) {
            if (meets(m, filters) && (keyword.isEmpty() || mentions(m, keyword))) {
                found.add(m);
            }
        }
        String[] preferences = {"age", "height", "religion", "mother tongue", "marital status"};
        JsonArray counts = new JsonArray();
        counts.add(chip("All (" + found.size() + ")", ""));
        for (String preference : preferences) {
            int n = 0;
            for (JsonObject m : found) {
                if (Store.matchedPreferences(me, m).contains(preference)) {
                    n++;
                }
            }
            counts.add(chip(preference.substring(0, 1).toUpperCase(Locale.ROOT) + preference.substring(1) + " (" + n + ")", preference));
        }
        String preference = p.getOrDefault("PREFERENCE", "");
        if (!preference.isEmpty()) {
            found.removeIf(m -> !Store.matchedPreferences(me, m).contains(preference));
        }
        JsonObject o = page(me, found, p);
        o.add("PREFEREDCOUNT", counts);
        return o;
    }

    private static JsonObject chip(String label, String value) {
        JsonObject c = new JsonObject();
        c.addProperty("LABEL", label);
        c.addProperty("VALUE", value);
        return c;
    }

    /** Whether member m meets every filter (a filter "0" or empty is any). */
    private boolean meets(JsonObject m, JsonObject filters) {
        int age = Store.age(m);
        int height = m.get("HEIGHT").getAsInt();
        return inRange(age, range(filters, "AGEFROM", "AGETO", "~"))
                && inRange(height, range(filters, "HEIGHTFROM", "HEIGHTTO", "to"))
                && allows(filters, "MARITALSTATUS", "12", str(m, "MARITALSTATUS"))
                && allows(filters, "RELIGION", "14", str(m, "RELIGION"))
                && allows(filters, "CASTE", "19", str(m, "CASTE"))
                && allows(filters, "MOTHERTONGUE", "13", str(m, "MOTHERTONGUE"))
                && allows(filters, "COUNTRY", "2", str(m, "COUNTRY"))
                && allows(filters, "RESIDINGSTATE", "16", str(m, "STATE"))
                && allows(filters, "RESIDINGCITY", "27", str(m, "CITY"))
                && allows(filters, "EDUCATIONCATEGORY", "40", str(m, "EDUCATION"))
                && allows(filters, "OCCUPATION", "41", str(m, "OCCUPATION"))
                && (!str(filters, "SHOWPROFILES").contains("1") || m.getAsJsonArray("PHOTOS").size() > 0);
    }

    private static boolean inRange(int value, String[] range) {
        return (isAny(range[0]) || value >= number(range[0])) && (isAny(range[1]) || value <= number(range[1]));
    }

    /**
     * The bounds of a range filter. The app's pickers write both bounds into the "to" field,
     * joined by separator (ages "36~40", heights "150to165"), and leave the "from" field as it was.
     */
    private static String[] range(JsonObject filters, String fromKey, String toKey, String separator) {
        String to = str(filters, toKey);
        int at = to.indexOf(separator);
        return at < 0 ? new String[]{str(filters, fromKey), to} : new String[]{to.substring(0, at), to.substring(at + separator.length())};
    }

    private static boolean isAny(String key) {
        return key.trim().isEmpty() || "0".equals(key.trim()) || number(key) < 0;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Whether the text value is among the chosen keys of the filter (option list list). */
    private boolean allows(JsonObject filters, String field, String list, String value) {
        String chosen = str(filters, field).trim();
        if (chosen.isEmpty() || Arrays.asList(chosen.split("~")).contains("0")) {
            return true;
        }
        for (String key : chosen.split("~")) {
            if (store.optionText(list, key, "").equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentions(JsonObject m, String keyword) {
        String text = String.join(" ", str(m, "NAME"), str(m, "MATRIID"), str(m, "CITY"), str(m, "STATE"), str(m, "COUNTRY"),
                str(m, "EDUCATION"), str(m, "OCCUPATION"), str(m, "MOTHERTONGUE"), str(m, "RELIGION"), str(m, "CASTE"))
                .toLowerCase(Locale.ROOT);
        for (String word : keyword.split("[,\\s]+")) {
            if (!word.isEmpty() && !text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** The key of the option with label text in option list list, "" when there is none. */
    private String optionKey(String list, String text) {
        JsonArray options = store.options.getAsJsonObject("lists").getAsJsonArray(list);
        if (options != null) {
            for (JsonElement e : options) {
                if (str(e.getAsJsonObject(), "VALUE").equalsIgnoreCase(text)) {
                    return str(e.getAsJsonObject(), "KEY");
                }
            }
        }
        return "";
    }

    /**
     * The education picker of the search (endpoint 500, layout 549 without a list number): the
     * education options (list 40) in groups, VALUES {group: {key: label}}.
     */
    private JsonObject educationGroups() {
        JsonObject groups = new JsonObject();
        for (JsonElement e : store.options.getAsJsonObject("lists").getAsJsonArray("40")) {
            String label = str(e.getAsJsonObject(), "VALUE");
            String group = str(e.getAsJsonObject(), "GROUP");
            if (!groups.has(group)) {
                groups.add(group, new JsonObject());
            }
            groups.getAsJsonObject(group).addProperty(str(e.getAsJsonObject(), "KEY"), label);
        }
        JsonObject o = reply("200", "");
        o.add("VALUES", groups);
        return o;
    }

    // ---- other lists ----

    /**
     * 2033: the members one blocked (LISTTYPE "blocked") or ignored, or those who viewed one's
     * profile ("viewed") or shortlisted one ("shortlisted"), as the dashboard counts them.
     */
    private JsonObject listing(JsonObject me, Map<String, String> p) {
        if ("viewed".equals(p.get("LISTTYPE")) || "shortlisted".equals(p.get("LISTTYPE"))) {
            return page(me, matches.sectionMembers(me, "viewed".equals(p.get("LISTTYPE")) ? "VIEWED_PROFILES" : "SHORTLISTED_PROFILES"), p);
        }
        Map<String, Set<String>> lists = "blocked".equals(p.get("LISTTYPE")) ? store.blocked : store.ignored;
        List<JsonObject> members = new ArrayList<>();
        for (String id : lists.getOrDefault(str(me, "MATRIID"), new LinkedHashSet<>())) {
            JsonObject m = store.member(id);
            if (m != null && Store.isActive(m)) {
                members.add(m);
            }
        }
        Collections.reverse(members);
        return page(me, members, p);
    }

    /**
     * 20075: one's matches meeting the FILTERS (the matches' Filter and Refine); 20082: the same,
     * newest members first; 20083: those of them living in one's city (nearby).
     */
    private JsonObject matchesPage(JsonObject me, int id, Map<String, String> p) {
        JsonObject filters = decodeFilters(p.getOrDefault("FILTERS", ""));
        List<JsonObject> list = new ArrayList<>(store.matches(me));
        list.removeIf(m -> !meets(m, filters) || id == 20083 && !str(m, "CITY").equals(str(me, "CITY")));
        if (id == 20082) {
            list.sort((a, b) -> str(b, "MEMBERSINCE").compareTo(str(a, "MEMBERSINCE")));
        }
        return page(me, list, p);
    }

    /** Page PAGENO (from 1) of LIMIT profiles of the list, with TOTALRESULTS the whole list's size. */
    private JsonObject page(JsonObject me, List<JsonObject> list, Map<String, String> p) {
        int size = Math.max(1, number(p.getOrDefault("LIMIT", "20")));
        int pageNo = Math.max(1, number(p.getOrDefault("PAGENO", "1")));
        int from = Math.min(list.size(), (pageNo - 1) * size);
        JsonObject o = matches.profiles(me, list.subList(from, Math.min(list.size(), from + size)));
        o.addProperty("TOTALRESULTS", String.valueOf(list.size()));
        return o;
    }
}
