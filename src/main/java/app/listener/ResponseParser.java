/*
 * parse is the entry point: it hands the code and data to read, which picks a reader by code. Any
 * JSONException becomes an empty result whose type depends on the code. A grouped list takes two
 * passes: code 20045 yields an EducationGrouping, and passing that grouping back through parse or
 * parseGrouping gives the flat header and option rows. Search form fields go into the static
 * mainObjects list, which every instance shares together with its three aliases. Registration
 * fields are both returned and saved through SharedPreferenceData, and the static cachedItems is
 * replaced each time rows are built.
 */
package app.listener;

import android.content.Context;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.FeatureTypes_ModelClass;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.MainObject_FeatureTypes_ModelClass;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.model.RefineSearch_StateClass;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.ExceptionTrack;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Turns the replies of the list services into the screens' lists, by the code of the list asked
 * for. Reply shapes (besides RESPONSECODE / ERRORDESC):
 * <ul>
 * <li>option lists (most codes): "VALUES": {key: label, …} → RefineSearchCheckBox_ModelClass list;
 * 2095, the raasis, from "RAASI" of the star list's reply (2094 asks for both);</li>
 * <li>8, profile lists: "PROFILES": [profile, …] → SearchResultsModel.PROFILE list;</li>
 * <li>15 / 513, the search form: every other object member is a field {"LABEL", "AVAILABILITY",
 * "MODEL", "MAINKEY", "VALUES" (the chosen values), promo texts} → mainObjects;</li>
 * <li>526 / 529 / 533 / 534 / 535, registration fields: every other object member is a field
 * {"FEATURE", "MANDATORY", "DISPLAYTYPE", "LABEL", "DBFIELD", "VALUES"}, kept in SharedPreferenceData;</li>
 * <li>20045, grouped lists: "VALUES": {group: {key: label, …}, …} → EducationGrouping, which
 * parse(541 / 542 / 2070 / 2089) and parseGrouping turn into header and option rows.</li>
 * </ul>
 */
public class ResponseParser {
    /** The fields of the last search form read (15 / 513) with their current values. */
    public static final ArrayList<MainObjects> mainObjects = new ArrayList<>();
    /** The same fields, as the refine pickers read them. */
    public static final ArrayList<MainObjects> refineObjects = mainObjects;
    /**
     * This is the same list object, not a copy, so clearing or filling one of the four names shows
     * in all of them.
     */
    public static final ArrayList<MainObjects> refineSearchObjects = mainObjects;
    public static final ArrayList<MainObjects> mainObjectsList = mainObjects;
    /** The options of the last grouped list, without headers (for typed searches). */
    public static ArrayList<List_Items> cachedItems;

    /** Set by parseGrouping: group name → number of options in it. */
    public HashMap<String, Integer> headerPositions = new HashMap<>();
    /** Where the picker was opened from (also set as from); from "wcsm" nothing is preselected. */
    public String searchKey = "";
    public String from = "";

    /**
     * Used only to save the registration lists through SharedPreferenceData.
     */
    private final Context context;

    public ResponseParser(Context context) {
        this.context = context;
    }

    /** A search form field (mainObjectsLabel is its key in the reply, e.g. "CASTE"). */
    public static class MainObjects {
        public String mainObjectsLabel;
        public RefineSearch_ModelClass mainObjects_ModelClass;

        public MainObjects(String mainObjectsLabel, RefineSearch_ModelClass mainObjects_ModelClass) {
            this.mainObjectsLabel = mainObjectsLabel;
            this.mainObjects_ModelClass = mainObjects_ModelClass;
        }

        public String getMainObjectsLabel() {
            return mainObjectsLabel;
        }

        public RefineSearch_ModelClass getMainObjects_ModelClass() {
            return mainObjects_ModelClass;
        }
    }

    /**
     * The list of code read from data (a reply JSONObject, or an EducationGrouping). A reply
     * without the expected members gives an empty result (and is logged).
     */
    public Object parse(int code, Object data) {
        try {
            return read(code, data);
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
            // The fallback matches each code's normal result type: FALSE for the search form, an
            // empty grouping for 20045 and an empty list otherwise. Callers can therefore cast by
            // code without a null check.
            switch (code) {
                case 15:
                case 513:
                    return Boolean.FALSE;
                case 20045:
                    return new EducationGrouping();
                default:
                    return new ArrayList<>();
            }
        }
    }

    /**
     * Another name for parse, with identical behaviour.
     */
    public Object dispatch(int code, Object data) {
        return parse(code, data);
    }

    private Object read(int code, Object data) throws JSONException {
        // A grouping becomes rows whatever the code, with nothing ticked because the chosen set is
        // empty. Only parseGrouping ticks saved choices and adds the Any row.
        if (data instanceof EducationGrouping) {
            return sectionRows((EducationGrouping) data, new HashSet<String>());
        }
        // Any other data must be a JSONObject. Data of another type throws ClassCastException,
        // which parse does not catch.
        JSONObject json = (JSONObject) data;
        switch (code) {
            case 8:
                return parseProfiles(code, json);
            case 15:
            case 513:
                readSearchForm(json);
                // The fields end up in mainObjects, so the caller gets only TRUE, the counterpart
                // of the FALSE that parse returns on error.
                return Boolean.TRUE;
            case 20045:
                return readGrouping(json);
            case 526:
                ArrayList<MainObject_FeatureTypes_ModelClass> featureTypes = readFeatureTypes(json);
                // Each registration code reads the same shape of reply. The five codes differ only
                // in which SharedPreferenceData method stores the list before it is returned.
                SharedPreferenceData.getInstance().saveFeatureTypeValues(context, featureTypes);
                return featureTypes;
            case 529:
                ArrayList<MainObject_FeatureTypes_ModelClass> culturalBgs = readFeatureTypes(json);
                SharedPreferenceData.getInstance().saveCalturalBgs(context, culturalBgs);
                return culturalBgs;
            case 533:
                ArrayList<MainObject_FeatureTypes_ModelClass> subCastes = readFeatureTypes(json);
                SharedPreferenceData.getInstance().saveSubCastValues(context, subCastes);
                return subCastes;
            case 534:
                ArrayList<MainObject_FeatureTypes_ModelClass> willingToMarry = readFeatureTypes(json);
                SharedPreferenceData.getInstance().saveWillingToMarryValues(context, willingToMarry);
                return willingToMarry;
            case 535:
                ArrayList<MainObject_FeatureTypes_ModelClass> castes = readFeatureTypes(json);
                SharedPreferenceData.getInstance().saveCastValues(context, castes);
                return castes;
            case 2095:
                // Same shape as an option list, but the options are read from RAASI instead of
                // VALUES.
                return readOptions(json, "RAASI");
            default:
                // Every code not listed above, unknown codes included, is read as a VALUES option
                // list.
                return readOptions(json, "VALUES");
        }
    }

    /** The profiles of a profile-list reply ("PROFILES"). */
    public ArrayList<SearchResultsModel.PROFILE> parseProfiles(int code, JSONObject json) {
        // Gson maps the whole reply onto SearchResultsModel through its string form. A reply
        // without PROFILES leaves that field null, and an empty list is returned in its place.
        SearchResultsModel model = new Gson().fromJson(json.toString(), SearchResultsModel.class);
        return model.PROFILES != null ? model.PROFILES : new ArrayList<SearchResultsModel.PROFILE>();
    }

    /**
     * The "Any" row (key "0") and then the header and option rows of a grouped list, options
     * ticked when they are among the member's saved choices for that list (education 550 / 2117,
     * occupation 20085 / 20109). The pickers read "Any" at row 0.
     */
    public ArrayList<RefineItem> parseGrouping(int code, EducationGrouping grouping) {
        // Stays empty when the picker was opened from wcsm, so every row, Any included, starts
        // unticked.
        Set<String> chosen = new HashSet<>();
        if (!"wcsm".equals(searchKey) && !"wcsm".equals(from)) {
            // Codes 20085 and 20109 read the saved occupation list. Every other code, not only 550
            // and 2117, reads the saved education list.
            ArrayList<List_Items> saved = (code == 20085 || code == 20109)
                    ? SharedPreferenceData.getInstance().getROccupation()
                    : SharedPreferenceData.getInstance().getREducation();
            for (List_Items item : saved) {
                chosen.add(item.getKey());
            }
        }
        // A new map replaces the old one instead of clearing it, so a map handed out earlier keeps
        // its old counts. Example: groups A with 3 options and B with 2 give {A=3, B=2}, which are
        // counts and not row indexes.
        headerPositions = new HashMap<>();
        for (Map.Entry<String, LinkedHashMap<String, String>> group : grouping.groups.entrySet()) {
            headerPositions.put(group.getKey(), group.getValue().size());
        }
        ArrayList<RefineItem> rows = sectionRows(grouping, chosen);
        // Any is inserted at index 0 after the rows are built, which moves every header and option
        // down one place. With groups A (3 options) and B (2 options), the rows are Any, A, three
        // options, B, two options: 8 rows, with header B at index 5. Any is not added to
        // cachedItems.
        List_Items any = new List_Items();
        any.setKey("0");
        any.setValue("Any");
        // Any is ticked only if key "0" is among the saved choices.
        any.setChecked(chosen.contains("0"));
        rows.add(0, any);
        return rows;
    }

    private ArrayList<RefineItem> sectionRows(EducationGrouping grouping, Set<String> chosen) {
        ArrayList<RefineItem> rows = new ArrayList<>();
        // Static and replaced on every call, so it holds the options of the latest build from
        // either path. It shares its List_Items objects with the returned rows, so ticking an
        // option in one shows in the other.
        cachedItems = new ArrayList<>();
        for (Map.Entry<String, LinkedHashMap<String, String>> group : grouping.groups.entrySet()) {
            // Each group adds its header row first, then its options in the order the grouping's
            // map gives them.
            rows.add(new List_Header_Class(group.getKey()));
            for (Map.Entry<String, String> option : group.getValue().entrySet()) {
                List_Items item = new List_Items();
                item.setKey(option.getKey());
                item.setValue(option.getValue());
                // With the empty set that read passes in, no option is ticked here.
                item.setChecked(chosen.contains(option.getKey()));
                rows.add(item);
                cachedItems.add(item);
            }
        }
        return rows;
    }

    private EducationGrouping readGrouping(JSONObject json) throws JSONException {
        EducationGrouping grouping = new EducationGrouping();
        // getJSONObject throws if VALUES, or a group inside it, is missing or is not an object.
        // parse turns that into an empty EducationGrouping.
        JSONObject groups = json.getJSONObject("VALUES");
        for (Iterator<String> names = groups.keys(); names.hasNext(); ) {
            String name = names.next();
            LinkedHashMap<String, String> options = new LinkedHashMap<>();
            JSONObject values = groups.getJSONObject(name);
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // getString turns a number or boolean label into text instead of throwing.
                options.put(key, values.getString(key));
            }
            grouping.groups.put(name, options);
        }
        return grouping;
    }

    private ArrayList<RefineSearchCheckBox_ModelClass> readOptions(JSONObject json, String member) throws JSONException {
        ArrayList<RefineSearchCheckBox_ModelClass> options = new ArrayList<>();
        // A reply without this member throws here, and parse turns it into an empty list.
        JSONObject values = json.getJSONObject(member);
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every option starts unchecked; its key and label come straight from the JSON member.
            options.add(new RefineSearchCheckBox_ModelClass(key, values.getString(key), false));
        }
        return options;
    }

    private static ArrayList<RefineSearch_StateClass> readValues(JSONObject field) throws JSONException {
        ArrayList<RefineSearch_StateClass> values = new ArrayList<>();
        // optJSONObject is used so that a field with no VALUES, or with a non-object VALUES,
        // simply has no chosen values instead of failing the whole reply.
        JSONObject json = field.optJSONObject("VALUES");
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.add(new RefineSearch_StateClass(key, json.getString(key)));
            }
        }
        return values;
    }

    /** Fills mainObjects (one list, read under four names) with the fields of the reply. */
    private void readSearchForm(JSONObject json) throws JSONException {
        // Cleared first, so the list holds only this reply's fields; a reply with no object
        // members leaves it empty.
        mainObjects.clear();
        for (Iterator<String> names = json.keys(); names.hasNext(); ) {
            String name = names.next();
            // Members that are not objects, such as RESPONSECODE and ERRORDESC, are skipped, so
            // only field objects become entries.
            JSONObject field = json.optJSONObject(name);
            if (field == null) {
                continue;
            }
            RefineSearch_ModelClass model = new RefineSearch_ModelClass();
            // optString gives an empty string for a missing member, so every model field ends up
            // holding text, never null.
            model.lable = field.optString("LABEL");
            model.availability = field.optString("AVAILABILITY");
            model.model = field.optString("MODEL");
            // MAINKEY falls back to the member's own name. Example: a CASTE field with no MAINKEY
            // gets mainKey "CASTE".
            model.mainKey = field.optString("MAINKEY", name);
            model.refineSearch_StateClasses = readValues(field);
            // A promo object is built for every field, even when none of the promo members are
            // present; all its texts are then empty strings.
            RefineSearch_ModelClass.PaymentSearchPromo promo = new RefineSearch_ModelClass.PaymentSearchPromo();
            promo.SHOWPROMO = field.optString("SHOWPROMO");
            promo.TITLE = field.optString("TITLE");
            promo.IMAGEURL = field.optString("IMAGEURL");
            promo.BUTTONNAME = field.optString("BUTTONNAME");
            promo.PAYMENTREDIRECTION = field.optString("PAYMENTREDIRECTION");
            model.paymentSearchPromo = promo;
            // The member name becomes mainObjectsLabel, and the list follows the order in which
            // json.keys() yields the members.
            mainObjects.add(new MainObjects(name, model));
        }
    }

    /**
     * Unlike readSearchForm, this keeps nothing in a static; read decides where each list is
     * saved.
     */
    private static ArrayList<MainObject_FeatureTypes_ModelClass> readFeatureTypes(JSONObject json) throws JSONException {
        ArrayList<MainObject_FeatureTypes_ModelClass> fields = new ArrayList<>();
        for (Iterator<String> names = json.keys(); names.hasNext(); ) {
            String name = names.next();
            // Same filter as the search form: only object members become fields, so the status
            // members are left out.
            JSONObject field = json.optJSONObject(name);
            if (field == null) {
                continue;
            }
            FeatureTypes_ModelClass featureType = new FeatureTypes_ModelClass();
            featureType.feature = field.optString("FEATURE");
            featureType.mandatory = field.optString("MANDATORY");
            featureType.displayType = field.optString("DISPLAYTYPE");
            featureType.label = field.optString("LABEL");
            featureType.dbField = field.optString("DBFIELD");
            featureType.refineSearchStateClasses = readValues(field);
            fields.add(new MainObject_FeatureTypes_ModelClass(name, featureType));
        }
        return fields;
    }
}
