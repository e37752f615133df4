package app.viewprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import app.listener.RefineItem;
import app.network.ResponseListener;
import app.network.ErrorReporter;
import app.listener.ResponseParser;
import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;

/**
 * Fragment that loads the option list for one refine-search filter, chosen by filterType, and
 * binds it either to the from/to spinner pair or to a checkable list. onReceiveResult is the
 * single entry point for network results, and filterType decides both which parser id is used and
 * which widgets are filled.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {
    /**
     * Static, so the value is shared by every instance of this fragment rather than held per
     * screen.
     */
    public static int loadCount;
    /**
     * Filled from the parser only for filterType 146, where it receives rl.headerPositions after
     * grouped parsing.
     */
    public HashMap<String, Integer> headerPositions;
    /**
     * Selects the branch in onReceiveResult. Values of 101 and above also dismiss the progress
     * dialog when a result arrives, so a new type must pick its number with that threshold in
     * mind.
     */
    public int filterType;
    /**
     * Set to 2 for income (131) when the stored from-position is above 2.
     */
    public int incomeSelectionIndex;
    public ListView optionsList;
    public EditText searchEditText;
    /**
     * Backing list for the "to" height spinner, filled by fillPrimaryList when a from-height is
     * already chosen.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allItems;
    /**
     * Backing list for the "to" income spinner, filled by fillSecondaryList from the chosen
     * from-income position.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    /**
     * Rows shown in the checkable options list. For the 102-130 and 305 types it is the same list
     * object as baseOptions, not a copy.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;
    /**
     * Raw parsed options for the current filterType. Each result replaces it before any adapter is
     * built from it.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> baseOptions;
    /**
     * Grouped rows for education and occupation (13, 118, 146), fed to RefineSearchAdapter2.
     */
    public ArrayList<RefineItem> checkableItems;
    public RefineSearchAdapter2 groupedAdapter;
    public FilterListener listener;
    public String currentLabel;
    /**
     * Used as a factory in the 148 branch: addAllValues is called on it for every parsed option,
     * and the returned object is what gets added to casteItems.
     */
    public RefineSearchCheckBox_ModelClass anyItem;
    public OptionFilterAdapter modelState;
    public CheckBoxItemAdapter heightAdapter;
    public Context context;
    public CheckBoxAdapter incomeAdapter;
    public Spinner fromSpinner;
    public ProgressBar progressBar;
    public Spinner toSpinner;
    public RelativeLayout contentLayout;
    /**
     * Compared against "wcsm" in most branches. That value routes to loadSavedSelection instead of
     * rebuilding the selection from stored preferences or refine objects. It is also handed to the
     * parser as searchKey for types 13 and 146.
     */
    public String emptyKey = "";
    public boolean optionChanged = false;
    public boolean listLoaded = false;
    /**
     * fromSpinnerTouched and toSpinnerTouched start false, so the first selection event that
     * setSelection fires can be told apart from a real user pick.
     */
    public boolean fromSpinnerTouched = false;
    public boolean toSpinnerTouched = false;
    public boolean searchStarted = false;
    public boolean selectionSaved = false;
    /**
     * Only ever set to true inside the shown code and never reset here, so an "Any" match left
     * over from an earlier result carries into the next addAnyOption call.
     */
    public boolean isAnySelected = false;
    /**
     * Cleared when income starts at position 0 or 1. In that case the "to" spinner is hidden and
     * the range has no upper bound to edit.
     */
    public boolean enabledFlag = true;

    /**
     * Spinner adapter for income. Each row inflates spinner_dropdown_row and shows the item value.
     */
    public final class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> arrayList1;

        /**
         * The list is kept by reference, so changes made to it by the caller show up on the next
         * row build.
         */
        public CheckBoxAdapter(FragmentActivity activity, ArrayList<RefineSearchCheckBox_ModelClass> arrayList) {
            super(activity, R.layout.spinner_dropdown_row, arrayList);
            this.arrayList1 = arrayList;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRow(position, parent);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRow(position, parent);
        }

        /**
         * A new row is inflated on every call and convertView is ignored. This stays correct after
         * the backing list changes, at the cost of extra inflation per row.
         */
        public final View buildRow(int position, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View rowView = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView label = rowView.findViewById(R.id.spinner_text);
                label.setText(this.arrayList1.get(position).getValue());
                return rowView;
            } else {
                return null;
            }
        }
    }

    /**
     * Spinner adapter for height. It has the same row layout and binding as CheckBoxAdapter but is
     * a separate type.
     */
    public final class CheckBoxItemAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> arrayList1;

        public CheckBoxItemAdapter(FragmentActivity activity, ArrayList<RefineSearchCheckBox_ModelClass> arrayList) {
            super(activity, R.layout.spinner_dropdown_row, arrayList);
            this.arrayList1 = arrayList;
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildItemView(position, parent);
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildItemView(position, parent);
        }

        public final View buildItemView(int position, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View rowView = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView label = rowView.findViewById(R.id.spinner_text);
                label.setText(this.arrayList1.get(position).getValue());
                return rowView;
            } else {
                return null;
            }
        }
    }

    /**
     * Callback to the host screen. onFilterChanged(0) is sent on every failure path, so the host
     * can reset to its first state.
     */
    public interface FilterListener {
        void onFilterChanged(int position);

        void onFilterSelected(int position, String key, String label);
    }

    // Parses the option list for the current filter type and binds it to the matching spinner or list adapter.
    @Override
    public final void onReceiveResult(int requestId, Response response) {
        String responseBody = (String) response.body();
        // Filter types 101 and above were started behind a blocking progress dialog, so it is
        // dismissed here. The inline progressBar is hidden for all types.
        if (filterType >= 101) {
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
        progressBar.setVisibility(View.GONE);
        // A null or empty body counts as a generic failure. The listener is reset and the content
        // stays visible.
        if (responseBody == null || responseBody.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), getActivity());
            if (listener != null) {
                listener.onFilterChanged(0);
            }
            contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Service errors arrive as plain text containing "ExceptionBlock", with the message after
        // the first "~". For example, "ExceptionBlock~Session expired" shows "Session expired".
        if (responseBody.contains("ExceptionBlock")) {
            try {
                // If there is no "~", split[1] throws ArrayIndexOutOfBounds. That exception is
                // logged, and the method then returns without the listener reset or the content
                // being made visible.
                String[] split = responseBody.split("~");
                String errorMessage = split[1];
                if (listener != null) {
                    listener.onFilterChanged(0);
                }
                if (!errorMessage.isEmpty()) {
                    CommonUtilities.getInstance().serviceException(getActivity(), errorMessage);
                }
                contentLayout.setVisibility(View.VISIBLE);
                return;
            } catch (Exception e) {
                ErrorReporter.trackException("", requestId, ExceptionTrack.getInstance(), e, response);
            }
            // Bodies with "ExceptionBlock" never reach JSON parsing, whatever happens inside the
            // try.
            return;
        }
        // From here on, convertToJsonObject is relied on to return a usable object. A missing
        // RESPONSECODE or ERRORDESC key throws JSONException, which is logged with no user-facing
        // message.
        JSONObject jsonObject = CommonUtilities.getInstance().convertToJsonObject(responseBody);
        ResponseParser rl = new ResponseParser(getActivity());
        try {
            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonObject.getString("RESPONSECODE"), jsonObject.getString("ERRORDESC"))) {
                contentLayout.setVisibility(View.GONE);
                // Height (2 and 1002) only sets baseOptions at this point. The spinners are bound
                // further down, after the type-specific parsing.
                if (filterType == 2 || filterType == 1002) {
                    baseOptions = (ArrayList) rl.parse(546, jsonObject);
                }
                // This if starts a second chain, separate from the height check above. Because of
                // that, types 2 and 1002 fall into the final else and then match no inner branch.
                if (filterType == 131) {
                    baseOptions = (ArrayList) rl.parse(2103, jsonObject);
                } else if (filterType == 13) {
                    try {
                        ResponseParser groupingParser = new ResponseParser(context);
                        rl.searchKey = emptyKey;
                        // The education grouping is parsed from a fresh JSONObject of the raw
                        // body, not from jsonObject. It is then flattened by rl, which first
                        // receives emptyKey as its search key.
                        checkableItems = (ArrayList) rl.parseGrouping(550, (EducationGrouping) groupingParser.parse(20045, new JSONObject(responseBody)));
                        searchEditText.setVisibility(View.VISIBLE);
                        optionsList.setVisibility(View.VISIBLE);
                        // Uses the education label without its last character as the search hint.
                        // For example, "Education:" becomes "Education". This throws if the string
                        // is empty.
                        searchEditText.setHint(getString(R.string.education).substring(0, getString(R.string.education).length() - 1));
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                } else if (filterType == 118) {
                    try {
                        checkableItems = (ArrayList) rl.parseGrouping(550, (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(responseBody)));
                        searchEditText.setVisibility(View.VISIBLE);
                        optionsList.setVisibility(View.VISIBLE);
                        searchEditText.setHint(getString(R.string.education).substring(0, getString(R.string.education).length() - 1));
                        // Education here (118) gets an "Any" row that is never preselected. Type
                        // 13 adds none.
                        addAnyOption(false);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
                    }
                } else if (filterType == 146) {
                    try {
                        ResponseParser groupingParser = new ResponseParser(context);
                        rl.searchKey = emptyKey;
                        checkableItems = (ArrayList) rl.parseGrouping(20085, (EducationGrouping) groupingParser.parse(20045, new JSONObject(responseBody)));
                        // Header positions are copied out only after parseGrouping has filled them
                        // on rl.
                        headerPositions = rl.headerPositions;
                        searchEditText.setVisibility(View.VISIBLE);
                        optionsList.setVisibility(View.VISIBLE);
                        searchEditText.setHint(getString(R.string.occupation).substring(0, getString(R.string.occupation).length() - 1));
                        addAnyOption(false);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
                    }
                } else {
                    // The caste, denomination, star, religion and gothram branches build
                    // selectedIds in the same way. Saved preferences take priority. Otherwise the
                    // ids come from the matching entry in ResponseParser.refineObjects. Any entry
                    // whose value is "Any" (ignoring case and surrounding spaces) preselects the
                    // Any row.
                    if (filterType == 4) {
                        baseOptions = (ArrayList) rl.parse(507, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            // Under "wcsm", the saved selection path replaces all of the
                            // preference and refine-object lookup below.
                            loadSavedSelection(Constants.castLabel, true);
                        } else {
                            ArrayList<String> selectedIds = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRCaste().size() > 0) {
                                for (int j = 0; j < SharedPreferenceData.getInstance().getRCaste().size(); j++) {
                                    // Stored preference items hold their id in getPosition().
                                    // Refine-object entries hold it in getKey().
                                    selectedIds.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(j)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(j)).getValue().trim().equalsIgnoreCase("Any")) {
                                        isAnySelected = true;
                                    }
                                }
                            } else if (Constants.cast.trim().equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001")
                                    || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                isAnySelected = true;
                            } else {
                                for (int k = 0; k < ResponseParser.refineObjects.size(); k++) {
                                    if (ResponseParser.refineObjects.get(k).mainObjectsLabel.equalsIgnoreCase("CASTE")) {
                                        RefineSearch_ModelClass refinedParameter_ModelClass = ResponseParser.refineObjects.get(k).getMainObjects_ModelClass();
                                        for (int l1 = 0; l1 < refinedParameter_ModelClass.refineSearch_StateClasses.size(); l1++) {
                                            selectedIds.add(refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getKey());
                                            if (refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getValue().trim().equalsIgnoreCase("Any")) {
                                                isAnySelected = true;
                                            }
                                        }
                                    }
                                }
                            }
                            // Order matters. The Any row is added before fillSelectionList, and
                            // the hint is computed afterwards from the finished casteItems.
                            addAnyOption(isAnySelected);
                            fillSelectionList(baseOptions, selectedIds);
                            showSelectionHint(casteItems, Constants.castLabel);
                        }
                    } else if (filterType == 7) {
                        baseOptions = (ArrayList) rl.parse(508, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(Constants.denominationLabel, true);
                        } else {
                            ArrayList<String> selectedIds = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRDenomination().size() > 0) {
                                for (int j = 0; j < SharedPreferenceData.getInstance().getRDenomination().size(); j++) {
                                    selectedIds.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(j)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(j)).getValue().trim().equalsIgnoreCase("Any")) {
                                        isAnySelected = true;
                                    }
                                }
                            } else {
                                for (int k = 0; k < ResponseParser.refineObjects.size(); k++) {
                                    if (ResponseParser.refineObjects.get(k).mainObjectsLabel.equalsIgnoreCase("DENOMINATION")) {
                                        RefineSearch_ModelClass refinedParameter_ModelClass = ResponseParser.refineObjects.get(k).getMainObjects_ModelClass();
                                        for (int l1 = 0; l1 < refinedParameter_ModelClass.refineSearch_StateClasses.size(); l1++) {
                                            selectedIds.add(refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getKey());
                                            if (refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getValue().trim().equalsIgnoreCase("Any")) {
                                                isAnySelected = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(isAnySelected);
                            fillSelectionList(baseOptions, selectedIds);
                            showSelectionHint(casteItems, Constants.denominationLabel);
                        }
                    } else if (filterType == 8) {
                        // Gothram (8) has no preference or "wcsm" path. Its selection comes only
                        // from refine objects.
                        baseOptions = (ArrayList) rl.parse(510, jsonObject);
                        ArrayList<String> selectedIds = new ArrayList<>();
                        for (int k = 0; k < ResponseParser.refineObjects.size(); k++) {
                            if (ResponseParser.refineObjects.get(k).mainObjectsLabel.equalsIgnoreCase("GOTHRAM")) {
                                RefineSearch_ModelClass refinedParameter_ModelClass = ResponseParser.refineObjects.get(k).getMainObjects_ModelClass();
                                for (int l1 = 0; l1 < refinedParameter_ModelClass.refineSearch_StateClasses.size(); l1++) {
                                    selectedIds.add(refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getKey());
                                    if (refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getValue().trim().equalsIgnoreCase("Any")) {
                                        isAnySelected = true;
                                    }
                                }
                            }
                        }
                        addAnyOption(isAnySelected);
                        fillSelectionList(baseOptions, selectedIds);
                        showSelectionHint(casteItems, getString(R.string.gothram));
                    } else if (filterType == 14) {
                        baseOptions = (ArrayList) rl.parse(2046, jsonObject);
                        ArrayList<String> selectedIds = new ArrayList<>();
                        if (SharedPreferenceData.getInstance().getStar().size() > 0) {
                            for (int j = 0; j < SharedPreferenceData.getInstance().getStar().size(); j++) {
                                selectedIds.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(j)).getPosition());
                                if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(j)).getValue().trim().equalsIgnoreCase("Any")) {
                                    isAnySelected = true;
                                }
                            }
                        } else {
                            for (int k = 0; k < ResponseParser.refineObjects.size(); k++) {
                                if (ResponseParser.refineObjects.get(k).mainObjectsLabel.equalsIgnoreCase("STAR")) {
                                    RefineSearch_ModelClass refinedParameter_ModelClass = ResponseParser.refineObjects.get(k).getMainObjects_ModelClass();
                                    for (int l1 = 0; l1 < refinedParameter_ModelClass.refineSearch_StateClasses.size(); l1++) {
                                        selectedIds.add(refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getKey());
                                        if (refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getValue().trim().equalsIgnoreCase("Any")) {
                                            isAnySelected = true;
                                        }
                                    }
                                }
                            }
                        }
                        addAnyOption(isAnySelected);
                        fillSelectionList(baseOptions, selectedIds);
                        showSelectionHint(casteItems, getString(R.string.star));
                    } else if (filterType == 5) {
                        baseOptions = (ArrayList) rl.parse(509, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.label_Religion), true);
                        } else {
                            ArrayList<String> selectedIds = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRReligion().size() > 0) {
                                for (int j = 0; j < SharedPreferenceData.getInstance().getRReligion().size(); j++) {
                                    selectedIds.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(j)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(j)).getValue().trim().equalsIgnoreCase("Any")) {
                                        isAnySelected = true;
                                    }
                                }
                            } else {
                                for (int k = 0; k < ResponseParser.refineObjects.size(); k++) {
                                    if (ResponseParser.refineObjects.get(k).mainObjectsLabel.equalsIgnoreCase("RELIGION")) {
                                        RefineSearch_ModelClass refinedParameter_ModelClass = ResponseParser.refineObjects.get(k).getMainObjects_ModelClass();
                                        for (int l1 = 0; l1 < refinedParameter_ModelClass.refineSearch_StateClasses.size(); l1++) {
                                            // Religion collects ids but never checks for "Any",
                                            // and it always adds an unselected Any row.
                                            selectedIds.add(refinedParameter_ModelClass.refineSearch_StateClasses.get(l1).getKey());
                                        }
                                    }
                                }
                            }
                            addAnyOption(false);
                            fillSelectionList(baseOptions, selectedIds);
                            showSelectionHint(casteItems, getString(R.string.label_Religion));
                        }
                    } else if (filterType == 3 || filterType == 1003) {
                        baseOptions = (ArrayList) rl.parse(502, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.marital_status), true);
                        } else {
                            // Through loadRefineOptions, the refine key picks the matching
                            // server-side entry. The two labels serve display and hint use. The
                            // boolean is passed as given, and its meaning is not visible in this
                            // file.
                            loadRefineOptions("MARITALSTATUS", getString(R.string.marital_status), getString(R.string.marital_status), true);
                        }
                    } else if (filterType == 6) {
                        baseOptions = (ArrayList) rl.parse(506, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.PARTNER_SUBCASTE), true);
                        } else {
                            loadRefineOptions("SUBCASTE", getString(R.string.regsubcaste), getString(R.string.PARTNER_SUBCASTE), true);
                        }
                    } else if (filterType == 9) {
                        baseOptions = (ArrayList) rl.parse(503, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.mother_tongue), true);
                        } else {
                            loadRefineOptions("MOTHERTONGUE", getString(R.string.mother_tongue), getString(R.string.mother_tongue), true);
                            showSelectionHint(casteItems, getString(R.string.mother_tongue));
                        }
                    } else if (filterType == 10) {
                        baseOptions = (ArrayList) rl.parse(505, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.country_living), true);
                        } else {
                            loadRefineOptions("COUNTRY", getString(R.string.country), getString(R.string.country_living), true);
                            showSelectionHint(casteItems, getString(R.string.country_living));
                        }
                    } else if (filterType == 11) {
                        baseOptions = (ArrayList) rl.parse(547, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.state), true);
                        } else {
                            loadRefineOptions("RESIDINGSTATE", getString(R.string.state), getString(R.string.state), true);
                            showSelectionHint(casteItems, getString(R.string.state));
                        }
                    } else if (filterType == 12) {
                        baseOptions = (ArrayList) rl.parse(548, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.residing_city), true);
                        } else {
                            loadRefineOptions("RESIDINGCITY", getString(R.string.residing_city), getString(R.string.residing_city), true);
                            showSelectionHint(casteItems, getString(R.string.residing_city));
                        }
                    } else if (filterType == 101) {
                        baseOptions = (ArrayList) rl.parse(2105, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.EATING_HABITS), false);
                        } else {
                            loadRefineOptions("EATING", getString(R.string.eatinghabits), getString(R.string.EATING_HABITS), false);
                        }
                    } else if (filterType == 122) {
                        baseOptions = (ArrayList) rl.parse(20086, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.STAR), false);
                        } else {
                            loadRefineOptions("STAR", getString(R.string.star), getString(R.string.STAR), false);
                        }
                        // For star (122) the hint is refreshed after both paths, including the
                        // "wcsm" one.
                        showSelectionHint(casteItems, getString(R.string.STAR));
                    } else if (filterType == 149) {
                        // Have-children (149) only binds options under "wcsm". Otherwise
                        // baseOptions is parsed but casteItems is not filled here.
                        baseOptions = (ArrayList) rl.parse(20117, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.PARTNER_HAVE_CHILDREN), false);
                        }
                    } else if (filterType == 135) {
                        baseOptions = (ArrayList) rl.parse(2107, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.SMOKING_HABITS), false);
                        } else {
                            loadRefineOptions("SMOKINGHABITS", getString(R.string.smokinghabits), getString(R.string.SMOKING_HABITS), false);
                        }
                    } else if (filterType == 136) {
                        baseOptions = (ArrayList) rl.parse(2106, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.drinkinghabits), false);
                        } else {
                            loadRefineOptions("DRINKINGHABITS", getString(R.string.drinkinghabits), getString(R.string.drinkinghabits), false);
                        }
                    } else if (filterType == 137) {
                        baseOptions = (ArrayList) rl.parse(520, jsonObject);
                        // These profile-attribute types (137, 139-144) have no "wcsm" path and
                        // always take their selection from refine objects.
                        loadRefineOptions("EMPLOYEDIN", getString(R.string.employedin), getString(R.string.EMPLOYED_IN), true);
                    } else if (filterType == 145) {
                        baseOptions = (ArrayList) rl.parse(2115, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.physicalstatus), false);
                        } else {
                            loadRefineOptions("PHYSICALSTATUS", getString(R.string.physicalstatus), getString(R.string.physicalstatus), false);
                        }
                    } else if (filterType == 139) {
                        baseOptions = (ArrayList) rl.parse(20076, jsonObject);
                        loadRefineOptions("COMPLEXION", getString(R.string.COMPLEXION), getString(R.string.COMPLEXION), true);
                    } else if (filterType == 140) {
                        baseOptions = (ArrayList) rl.parse(20077, jsonObject);
                        loadRefineOptions("BODYTYPE", getString(R.string.BODY_TYPE), getString(R.string.BODY_TYPE), true);
                    } else if (filterType == 141) {
                        baseOptions = (ArrayList) rl.parse(20078, jsonObject);
                        loadRefineOptions("FAMILYTYPE", getString(R.string.FAMILY_TYPE), getString(R.string.FAMILY_TYPE), true);
                    } else if (filterType == 142) {
                        baseOptions = (ArrayList) rl.parse(20079, jsonObject);
                        loadRefineOptions("FAMILYVALUE", getString(R.string.FAMILY_VALUE), getString(R.string.FAMILY_VALUE), true);
                    } else if (filterType == 143) {
                        baseOptions = (ArrayList) rl.parse(20080, jsonObject);
                        loadRefineOptions("FAMILYSTATUS", getString(R.string.FAMILY_STATUS), getString(R.string.FAMILY_STATUS), true);
                    } else if (filterType == 144) {
                        baseOptions = (ArrayList) rl.parse(20081, jsonObject);
                        loadRefineOptions("PROFILECREATEDBY", getString(R.string.PROFILE_CREATED_BY), getString(R.string.PROFILE_CREATED_BY), true);
                    } else if (filterType == 148) {
                        baseOptions = (ArrayList) rl.parse(20104, jsonObject);
                        // Order-by (148) is single choice: only the option whose position matches
                        // currentLabel is marked. With a null currentLabel, nothing matches and
                        // every option stays unselected.
                        for (int index = 0; index < baseOptions.size(); index++) {
                            RefineSearchCheckBox_ModelClass anyModelClass = baseOptions.get(index);
                            if (baseOptions.get(index).position.equalsIgnoreCase(currentLabel)) {
                                anyModelClass.selected = true;
                            } else {
                                anyModelClass.selected = false;
                            }
                            baseOptions.set(index, anyModelClass);
                            casteItems.add(anyItem.addAllValues(anyModelClass));
                        }
                        showSelectionHint(casteItems, getString(R.string.ORDERBY));
                    } else if (filterType == 147) {
                        baseOptions = (ArrayList) rl.parse(2121, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.CITIZENSHIP), true);
                        } else {
                            // Citizenship passes false to loadRefineOptions but true to
                            // loadSavedSelection.
                            loadRefineOptions("CITIZENSHIP", getString(R.string.CITIZENSHIP), getString(R.string.CITIZENSHIP), false);
                            showSelectionHint(casteItems, getString(R.string.CITIZENSHIP));
                        }
                    }

                    // This second chain handles 102-130 and 305. These types have no
                    // saved-selection logic, and the list is shown with the same object used for
                    // options and rows. It runs after the first chain, whose branches match none
                    // of these values.
                    if (filterType == 102) {
                        baseOptions = (ArrayList) rl.parse(2106, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.drinkinghabits));
                    } else if (filterType == 103) {
                        baseOptions = (ArrayList) rl.parse(2107, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.smokinghabits));
                    } else if (filterType == 104) {
                        baseOptions = (ArrayList) rl.parse(2108, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.languagesknown));
                    } else if (filterType == 105) {
                        baseOptions = (ArrayList) rl.parse(2109, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.hobbiesandinterests));
                    } else if (filterType == 106) {
                        baseOptions = (ArrayList) rl.parse(2110, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.interests));
                    } else if (filterType == 107) {
                        baseOptions = (ArrayList) rl.parse(2111, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.music));
                    } else if (filterType == 108) {
                        baseOptions = (ArrayList) rl.parse(2112, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.sports));
                    } else if (filterType == 109) {
                        baseOptions = (ArrayList) rl.parse(2113, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.food));
                    } else if (filterType == 110) {
                        baseOptions = (ArrayList) rl.parse(2114, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.lookingstatus));
                    } else if (filterType == 111) {
                        baseOptions = (ArrayList) rl.parse(2115, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.physicalstatus));
                    } else if (filterType == 112) {
                        baseOptions = (ArrayList) rl.parse(2116, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.country));
                    } else if (filterType == 113) {
                        baseOptions = (ArrayList) rl.parse(2122, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.mothertoungue));
                    } else if (filterType == 114) {
                        baseOptions = (ArrayList) rl.parse(2118, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.indianstate));
                    } else if (filterType == 115) {
                        baseOptions = (ArrayList) rl.parse(2120, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.usastate));
                    } else if (filterType == 116) {
                        baseOptions = (ArrayList) rl.parse(2119, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.indiancity));
                    } else if (filterType == 117 || filterType == 134) {
                        baseOptions = (ArrayList) rl.parse(2121, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.citizenshiphint));
                    } else if (filterType == 119) {
                        baseOptions = (ArrayList) rl.parse(2123, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.occupationhint));
                    } else if (filterType == 120) {
                        baseOptions = (ArrayList) rl.parse(2126, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.religionhint));
                    } else if (filterType == 121) {
                        baseOptions = (ArrayList) rl.parse(2127, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.subcastehint));
                    } else if (filterType == 123) {
                        baseOptions = (ArrayList) rl.parse(2131, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.sect));
                    } else if (filterType == 124) {
                        baseOptions = (ArrayList) rl.parse(2133, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.division));
                    } else if (filterType == 125) {
                        baseOptions = (ArrayList) rl.parse(2130, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.denominationhint));
                    } else if (filterType == 126) {
                        baseOptions = (ArrayList) rl.parse(2135, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.gothramhint));
                    } else if (filterType == 127) {
                        baseOptions = (ArrayList) rl.parse(2134, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.castehint));
                    } else if (filterType == 128) {
                        baseOptions = (ArrayList) rl.parse(2098, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.specifieddosham));
                    } else if (filterType == 130) {
                        baseOptions = (ArrayList) rl.parse(2138, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.branch));
                    } else if (filterType == 305) {
                        baseOptions = (ArrayList) rl.parse(2115, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.physicalstatus));
                    }
                }

                // Binding stage. Height uses two spinners. When a from-height is stored, the "to"
                // list is narrowed to allItems so the upper bound cannot fall below the lower one.
                if (filterType == 1002 || filterType == 2) {
                    heightAdapter = new CheckBoxItemAdapter(getActivity(), baseOptions);
                    fromSpinner.setAdapter(heightAdapter);
                    // Height from-spinner. Type 2 reads the refine-search height values and 1002
                    // reads the keyword-search ones. The helper returns the index of the stored
                    // value in the given list.
                    fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, filterType == 2 ? Constants.fromHeight : Constants.keySearchFromHeight));
                    if (Constants.fromHeightSpinnerPos == 0) {
                        heightAdapter = new CheckBoxItemAdapter(getActivity(), baseOptions);
                        toSpinner.setAdapter(heightAdapter);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, filterType == 2 ? Constants.toHeight : Constants.keySearchToHeight));
                    } else {
                        fillPrimaryList(Constants.fromHeightSpinnerPos);
                        heightAdapter = new CheckBoxItemAdapter(getActivity(), allItems);
                        toSpinner.setAdapter(heightAdapter);
                        // The index is looked up in allItems, not baseOptions, because the
                        // to-spinner is bound to the narrowed list.
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allItems, filterType == 2 ? Constants.toHeight : Constants.keySearchToHeight));
                    }
                } else if (filterType == 13 || filterType == 118 || filterType == 146) {
                    groupedAdapter = new RefineSearchAdapter2(filterType, getActivity(), checkableItems);
                    optionsList.setAdapter(groupedAdapter);
                } else if (filterType == 131) {
                    // Runs before fromIncomeSpinnerPos is recomputed below, so this test uses the
                    // position stored from the previous load.
                    if (Constants.fromIncomeSpinnerPos > 2) {
                        incomeSelectionIndex = 2;
                    }
                    incomeAdapter = new CheckBoxAdapter(getActivity(), baseOptions);
                    fromSpinner.setAdapter(incomeAdapter);
                    // The stored from-position is updated first, because the branch just below
                    // depends on it.
                    Constants.fromIncomeSpinnerPos = CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, Constants.fromIncome);
                    fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, Constants.fromIncome));
                    // Positions 0 and 1 leave the upper income bound open. The to-spinner still
                    // receives the full list and a selection, but it is hidden.
                    if (Constants.fromIncomeSpinnerPos == 0 || Constants.fromIncomeSpinnerPos == 1) {
                        incomeAdapter = new CheckBoxAdapter(getActivity(), baseOptions);
                        toSpinner.setAdapter(incomeAdapter);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, Constants.toIncome));
                        toSpinner.setVisibility(View.GONE);
                        enabledFlag = false;
                    } else {
                        // Both arms make the same call. fillSecondaryList gets the from-position,
                        // and from it filteredItems is built, so the "to" choices start at the
                        // from-income.
                        if (Constants.fromIncomeSpinnerPos > 1) {
                            fillSecondaryList(Constants.fromIncomeSpinnerPos);
                        } else {
                            fillSecondaryList(Constants.fromIncomeSpinnerPos);
                        }
                        incomeAdapter = new CheckBoxAdapter(getActivity(), filteredItems);
                        toSpinner.setAdapter(incomeAdapter);
                        // Both the stored position and the visible selection refer to
                        // filteredItems. If baseOptions were used instead, the saved index would
                        // be offset.
                        Constants.toIncomeSpinnerPos = CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, Constants.toIncome);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, Constants.toIncome));
                    }
                } else {
                    // Every other type, including 149 outside "wcsm", shows casteItems in a
                    // checkable list. casteItems must therefore not be null by this point.
                    modelState = new OptionFilterAdapter(filterType, getActivity(), casteItems);
                    optionsList.setAdapter(modelState);
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), getActivity());
                if (listener != null) {
                    listener.onFilterChanged(0);
                }
                contentLayout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
        }
    }

}
