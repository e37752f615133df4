/*
 * Keeps the app's settings in one private preferences file: plain texts, an int and a boolean flag
 * under keys the caller gives, and lists stored as JSON text under fixed keys. All list writes go
 * through saveList and all list reads go through readList, which turns a missing entry into an
 * empty list. The list readers take no context and open the file through the application context.
 * They still see what any save wrote, because every path opens the same file name. A list must be
 * saved before a screen reads it, or that screen gets an empty list.
 */
package com.brinora.data.database;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brinora.CommunityApplication;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.MainObject_FeatureTypes_ModelClass;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.listener.SearchItem;

/**
 * The app's stored settings: plain key/value texts (session, flags) and, saved as JSON, the lists
 * the search, refine and registration screens keep between visits.
 */
public class SharedPreferenceData {
    /**
     * Created once when the class loads and shared by all callers. It holds only the Gson object
     * below, so sharing it carries no state from one screen to another.
     */
    private static final SharedPreferenceData instance = new SharedPreferenceData();

    /**
     * Each constant names one entry of the preferences file. Changing a constant's text leaves the
     * old entry behind, and readers then get an empty list until a new save.
     */
    private static final String REFINE_CASTE = "refineCaste";
    private static final String REFINE_SUBCASTE = "refineSubCaste";
    private static final String REFINE_RELIGION = "refineReligion";
    private static final String REFINE_DENOMINATION = "refineDenomination";
    private static final String REFINE_STAR = "refineStar";
    private static final String REFINE_COUNTRY = "refineCountry";
    private static final String REFINE_STATE = "refineState";
    private static final String REFINE_CITY = "refineCity";
    private static final String REFINE_MARITAL_STATUS = "refineMaritalStatus";
    private static final String REFINE_MOTHER_TONGUE = "refineMotherTongue";
    private static final String REFINE_EDUCATION = "refineEducation";
    private static final String REFINE_OCCUPATION = "refineOccupation";
    private static final String FILTER_ARRAY = "filterArray";
    private static final String REFINE_ARRAY = "refineArray";
    private static final String KEYWORD_ARRAY = "keywordArray";
    private static final String SORT_ARRAY = "sortArray";
    private static final String APPLY_FILTER_STATUS = "applyFilterStatus";
    private static final String CASTE_LIST = "casteList";
    private static final String SUBCASTE_LIST = "subCasteList";
    private static final String COMMUNITY_LIST = "communityList";
    private static final String FEATURE_TYPE_VALUES = "featureTypeValues";
    private static final String CAST_VALUES = "castValues";
    private static final String SUBCAST_VALUES = "subCastValues";
    private static final String CALTURAL_BGS = "calturalBgs";
    private static final String WILLING_TO_MARRY_VALUES = "willingToMarryValues";

    /**
     * The type tokens are anonymous subclasses so that the element type survives erasure. Without
     * them Gson would rebuild each element as a generic map, and a cast to the model class would
     * fail where the element is used.
     */
    private static final Type CHECKBOX_LIST = new TypeToken<ArrayList<RefineSearchCheckBox_ModelClass>>() {
    }.getType();
    private static final Type SEARCH_ITEM_LIST = new TypeToken<ArrayList<SearchItem>>() {
    }.getType();
    private static final Type LIST_ITEMS = new TypeToken<ArrayList<List_Items>>() {
    }.getType();
    private static final Type FEATURE_LIST = new TypeToken<ArrayList<MainObject_FeatureTypes_ModelClass>>() {
    }.getType();

    /**
     * A Gson instance is thread-safe, so one shared instance serves every save and read.
     */
    private final Gson gson = new Gson();

    /**
     * Private, so getInstance is the only way to get the object.
     */
    private SharedPreferenceData() {
    }

    public static SharedPreferenceData getInstance() {
        return instance;
    }

    /**
     * MODE_PRIVATE keeps the file to this app. Android returns the same cached preferences object
     * for the same file name whatever context is passed, so saves and reads made through different
     * contexts share their data.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
    }

    /** For the readers that get no context: the application's preferences. */
    private static SharedPreferences preferences() {
        // Every list reader uses this, so none of them needs a context from its caller.
        return preferences(CommunityApplication.getAppContext());
    }

    private void saveList(Context context, String key, List<?> list) {
        // Every save replaces the whole entry; no item is ever merged with what was stored before.
        // apply() updates the in-memory copy at once and writes the file in the background, so a
        // read made right afterwards already sees the list. A null list is written as the JSON
        // text null.
        preferences(context).edit().putString(key, gson.toJson(list)).apply();
    }

    /** The list saved under key, or an empty list. */
    private <T> ArrayList<T> readList(SharedPreferences preferences, String key, Type type) {
        String json = preferences.getString(key, "");
        // Gson returns null for the JSON text null, so that case and a missing key both end as a
        // new empty list. Text that is not valid JSON for the type throws Gson's
        // JsonSyntaxException to the caller. Example: a stored "[]" parses to an empty list, and a
        // stored "null" gives a fresh empty one.
        ArrayList<T> list = json.isEmpty() ? null : gson.<ArrayList<T>>fromJson(json, type);
        return list != null ? list : new ArrayList<T>();
    }

    // ---------------------------------------------------------------- key / value

    /** The text saved under key, or "" when there is none. */
    public String getDataInSharedPreferences(Context context, String key) {
        // Calls getString, so a key saved with putInt or a boolean makes this throw
        // ClassCastException.
        return preferences(context).getString(key, "");
    }

    public void updateDataInSharedPreferences(Context context, String key, String value) {
        // apply() makes the value visible at once and writes it to disk later. A null value
        // removes the key, as SharedPreferences.Editor does.
        preferences(context).edit().putString(key, value).apply();
    }

    public void updateDataInSharedPreferencesForQuickTour(Context context, String key, String value) {
        // Writes exactly as updateDataInSharedPreferences does; only the key and value passed
        // decide what is stored.
        updateDataInSharedPreferences(context, key, value);
    }

    /** Saves values[i] under keys[i]. */
    public void SaveDataInSharedPreferences(Activity activity, String[] keys, String[] values) {
        // One editor collects every pair, so all of them land in a single apply.
        SharedPreferences.Editor editor = preferences(activity).edit();
        // values needs at least keys.length entries. A shorter array throws
        // ArrayIndexOutOfBoundsException before apply runs, so none of the pairs is saved. Extra
        // values are ignored. When a key repeats, the value at the higher index wins.
        for (int i = 0; i < keys.length; i++) {
            editor.putString(keys[i], values[i]);
        }
        editor.apply();
    }

    public void removeSharedPref(Context context, String key) {
        // Removing a key that is not there changes nothing.
        preferences(context).edit().remove(key).apply();
    }

    public void putInt(Context context, int value, String key) {
        // The value comes before the key in this method's arguments. The entry is stored as an
        // int, so reading it through getDataInSharedPreferences throws ClassCastException.
        preferences(context).edit().putInt(key, value).apply();
    }

    /** A list of numbers saved as JSON under key (empty when none). */
    public List<Integer> getIntListSharedPref(Context context, String key) {
        // The Integer token makes Gson build Integer elements rather than doubles. Example: a
        // stored "[3,7]" gives [3, 7]. An entry that is not a JSON array, such as plain text saved
        // by updateDataInSharedPreferences, throws JsonSyntaxException.
        return readList(preferences(context), key, new TypeToken<ArrayList<Integer>>() {
        }.getType());
    }

    /** A list of texts saved as JSON under key (empty when none). */
    public List<String> getStrListSharedPref(Context context, String key) {
        // Example: a stored ["a","b"] gives two texts. A key holding a non-string value makes
        // getString throw ClassCastException.
        return readList(preferences(context), key, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public boolean getApplyFilterStatus(Context context) {
        // Reads false until saveApplyFilterStatus stores true.
        return preferences(context).getBoolean(APPLY_FILTER_STATUS, false);
    }

    public void saveApplyFilterStatus(Context context, boolean applied) {
        preferences(context).edit().putBoolean(APPLY_FILTER_STATUS, applied).apply();
    }

    // ---------------------------------------------------------------- search panels

    public void saveFilterArray(Context context, ArrayList<SearchItem> items) {
        // Saving an empty list reads back the same as never saving it: getFilterData returns an
        // empty list in both cases.
        saveList(context, FILTER_ARRAY, items);
    }

    public ArrayList<SearchItem> getFilterData() {
        // Reads through the application context and still sees what saveFilterArray wrote with any
        // other context, since both reach the same file.
        return readList(preferences(), FILTER_ARRAY, SEARCH_ITEM_LIST);
    }

    public void saveRefineArray(Context context, ArrayList<SearchItem> items) {
        saveList(context, REFINE_ARRAY, items);
    }

    public ArrayList<SearchItem> getRefineData() {
        return readList(preferences(), REFINE_ARRAY, SEARCH_ITEM_LIST);
    }

    public void saveKeywordArray(Context context, ArrayList<SearchItem> items) {
        saveList(context, KEYWORD_ARRAY, items);
    }

    public ArrayList<SearchItem> getKeyWordData() {
        return readList(preferences(), KEYWORD_ARRAY, SEARCH_ITEM_LIST);
    }

    public void saveSortArray(Context context, ArrayList<SearchItem> items) {
        saveList(context, SORT_ARRAY, items);
    }

    public ArrayList<SearchItem> getSortData() {
        return readList(preferences(), SORT_ARRAY, SEARCH_ITEM_LIST);
    }

    /** The choices of one filter / refine picker, saved under its key. */
    public void filterRefineSaveItems(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items, String key) {
        // The caller chooses the key, and it shares the file with every fixed key here. Passing
        // the same text as one of the constants, such as "refineCaste", overwrites that list.
        saveList(context, key, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> filterRefineGetItems(String key) {
        // A key that was never saved gives an empty list.
        return readList(preferences(), key, CHECKBOX_LIST);
    }

    // ---------------------------------------------------------------- refine choices

    public void saveRCaste(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        // Each save/get pair below uses one fixed key and one element type. A list saved here
        // comes back with the same entries in the same order, holding whatever fields Gson wrote.
        saveList(context, REFINE_CASTE, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRCaste() {
        return readList(preferences(), REFINE_CASTE, CHECKBOX_LIST);
    }

    public void saveRSubCaste(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_SUBCASTE, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRSubCaste() {
        return readList(preferences(), REFINE_SUBCASTE, CHECKBOX_LIST);
    }

    public void saveRReligion(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_RELIGION, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRReligion() {
        return readList(preferences(), REFINE_RELIGION, CHECKBOX_LIST);
    }

    public void saveRDenomination(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_DENOMINATION, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRDenomination() {
        return readList(preferences(), REFINE_DENOMINATION, CHECKBOX_LIST);
    }

    public void saveStar(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_STAR, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getStar() {
        return readList(preferences(), REFINE_STAR, CHECKBOX_LIST);
    }

    public void saveRCountry(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_COUNTRY, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRCountry() {
        return readList(preferences(), REFINE_COUNTRY, CHECKBOX_LIST);
    }

    public void saveRState(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_STATE, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRState() {
        return readList(preferences(), REFINE_STATE, CHECKBOX_LIST);
    }

    public void saveRCity(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_CITY, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRCity() {
        return readList(preferences(), REFINE_CITY, CHECKBOX_LIST);
    }

    public void saveRMaritalStatus(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_MARITAL_STATUS, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRMaritalStatus() {
        return readList(preferences(), REFINE_MARITAL_STATUS, CHECKBOX_LIST);
    }

    public void saveRMotherTongue(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, REFINE_MOTHER_TONGUE, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getRMotherTongue() {
        return readList(preferences(), REFINE_MOTHER_TONGUE, CHECKBOX_LIST);
    }

    /**
     * Education and occupation store List_Items rather than the checkbox model. They must be read
     * with getREducation and getROccupation; reading them with the checkbox token gives the wrong
     * element type.
     */
    public void saveREducation(Context context, ArrayList<List_Items> items) {
        saveList(context, REFINE_EDUCATION, items);
    }

    public ArrayList<List_Items> getREducation() {
        return readList(preferences(), REFINE_EDUCATION, LIST_ITEMS);
    }

    public void saveROccupation(Context context, ArrayList<List_Items> items) {
        saveList(context, REFINE_OCCUPATION, items);
    }

    public ArrayList<List_Items> getROccupation() {
        return readList(preferences(), REFINE_OCCUPATION, LIST_ITEMS);
    }

    // ---------------------------------------------------------------- registration lists

    public void saveCommunitiesArrayList(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        // Replaces the whole saved community list with the one given.
        saveList(context, COMMUNITY_LIST, items);
    }

    public void saveCasteArrayList(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, CASTE_LIST, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getCasteArrayList() {
        return readList(preferences(), CASTE_LIST, CHECKBOX_LIST);
    }

    public void saveSubCasteArrayList(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        saveList(context, SUBCASTE_LIST, items);
    }

    public ArrayList<RefineSearchCheckBox_ModelClass> getSubCasteArrayList() {
        return readList(preferences(), SUBCASTE_LIST, CHECKBOX_LIST);
    }

    /** The registration form's fields for the chosen community (service 514). */
    public void saveFeatureTypeValues(Context context, ArrayList<MainObject_FeatureTypes_ModelClass> items) {
        // The five feature-type lists below are all read back with FEATURE_LIST. Each save
        // replaces the earlier list under its key, so only the most recent list saved is kept.
        saveList(context, FEATURE_TYPE_VALUES, items);
    }

    public ArrayList<MainObject_FeatureTypes_ModelClass> getFeatureTypeValues() {
        return readList(preferences(), FEATURE_TYPE_VALUES, FEATURE_LIST);
    }

    /** The caste field and its options for the chosen religion (service 533). */
    public void saveCastValues(Context context, ArrayList<MainObject_FeatureTypes_ModelClass> items) {
        saveList(context, CAST_VALUES, items);
    }

    public ArrayList<MainObject_FeatureTypes_ModelClass> getCastValues() {
        return readList(preferences(), CAST_VALUES, FEATURE_LIST);
    }

    /** The sub-caste field and its options for the chosen caste (service 535). */
    public void saveSubCastValues(Context context, ArrayList<MainObject_FeatureTypes_ModelClass> items) {
        saveList(context, SUBCAST_VALUES, items);
    }

    public ArrayList<MainObject_FeatureTypes_ModelClass> getSubCastValues() {
        return readList(preferences(), SUBCAST_VALUES, FEATURE_LIST);
    }

    /** The cultural background fields for the chosen community (service 529). */
    public void saveCalturalBgs(Context context, ArrayList<MainObject_FeatureTypes_ModelClass> items) {
        saveList(context, CALTURAL_BGS, items);
    }

    public ArrayList<MainObject_FeatureTypes_ModelClass> getCalturalBgs() {
        return readList(preferences(), CALTURAL_BGS, FEATURE_LIST);
    }

    /** The "willing to marry from other communities" field and options (service 526). */
    public void saveWillingToMarryValues(Context context, ArrayList<MainObject_FeatureTypes_ModelClass> items) {
        saveList(context, WILLING_TO_MARRY_VALUES, items);
    }

    public ArrayList<MainObject_FeatureTypes_ModelClass> getWillingToMarryValues() {
        return readList(preferences(), WILLING_TO_MARRY_VALUES, FEATURE_LIST);
    }
}
