/*
 * Builds one refine-search panel for the filter chosen by the integer `filterType` argument. Age
 * types fill two spinners locally, and type 150 shows three fixed options. Every other type
 * requests an option list from the server and shows it as a from/to spinner pair, a grouped
 * checkable list or a flat checkable list. `loadFilterOptions` queues the request with this
 * fragment as callback. `onReceiveResult` parses the reply by `filterType`, preselects rows from
 * saved preferences, the `selectedKey` argument or parsed server objects, and binds an adapter. On
 * apply, `onClick` joins the checked rows into a display string and a tilde-separated key, writes
 * them to static `Constants` fields, sometimes saves them, and reports them through
 * `FilterListener`. Selection state is shared through static fields of `Constants` and
 * `RefineSearchAdapter2`, and `anyItem` is a scratch model reused while lists are filled.
 */
package app.viewprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;

import app.listener.RefineItem;
import app.network.ResponseListener;
import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;

import java.util.ArrayList;
import java.util.HashMap;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import app.core.ListItemHelper;
import app.listener.ResponseParser;
import app.network.CallFactory;
import app.network.ErrorReporter;
import app.quanolia.adapter.FilterConstants;
import app.util.ParameterMap;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.WebServiceUrlParameters;
import textutils.TextFormatter;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import common.Utilities;
import helpers.RefineSelectionHelper;

/**
 * Keeps all panel state in public fields, and passes this fragment by reference to
 * `RefineSelectionHelper` and the static helpers below. As a `View.OnClickListener` it handles the
 * apply and cancel buttons registered in `onCreateView`. As a `ResponseListener` it receives the
 * replies of requests queued with `responseCallback`. Results reach the host only when the
 * attached context implements `FilterListener`, because `onAttach` is the only place `listener` is
 * assigned.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {
    /**
     * Set in `onAttach`. SharedPreferences access, the input method lookup and one parser read it,
     * so those paths need the fragment attached.
     */
    public Context context;
    public EditText searchEditText;
    public ListView optionsList;
    /**
     * Stays null when the host context does not implement `FilterListener`. Most result paths
     * check it before calling.
     */
    public FilterListener listener;
    /**
     * Chooses every branch in the fragment: which request is sent, which parser reads the reply,
     * which adapter is bound and which apply logic runs. It is read in `onActivityCreated` from
     * the argument keyed by the `R.string.flag` text. Until then it is 0, which matches none of
     * the branches.
     */
    public int filterType;
    public TextView titleText;
    public Button applyButton;
    /**
     * The `selectedKey` argument: a tilde-separated list of option keys such as "3~5", where "0"
     * stands for Any. `loadSavedSelection`, `loadRefineOptions` and the type 148 and 150 setup
     * read it, and they call methods on it, so it must not be null for those types.
     */
    public String currentLabel;
    public LinearLayout labelLayout;
    /**
     * Options parsed from the latest server reply, or the three fixed options of type 150. Apply
     * paths, spinner listeners and `fillPrimaryList`/`fillSecondaryList` index into it, so stored
     * from-spinner positions are positions in this list.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> baseOptions;
    /**
     * Tail of `baseOptions` shown by the height to-spinner. `fillPrimaryList` rebuilds it starting
     * at the chosen from-position, so no to-height earlier in the list than the from-height is
     * offered.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allItems;
    /**
     * Tail of `baseOptions` shown by the income to-spinner, rebuilt by `fillSecondaryList`. It is
     * left empty when the from-position is 0 or 1, and the income apply path checks its size
     * before indexing it.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    /**
     * Adapter for the grouped lists of types 13, 118 and 146. It is bound in `onReceiveResult` and
     * filtered by the search watcher. Every row-toggle path calls `notifyDataSetChanged` on it
     * after changing `checkableItems` or `RefineSearchAdapter2.displayedItems`.
     */
    public RefineSearchAdapter2 groupedAdapter;
    /**
     * Rebuilt for each request. The first value is added, the list goes through
     * `ListItemHelper.populateList`, and some branches append extra values after that call. Moving
     * those lines changes the order of the parameters that are sent.
     */
    public ArrayList<String> requestParams;
    /**
     * Flat grouped list for types 13, 118 and 146. It mixes header rows (`isSection` true, cast to
     * `List_Header_Class`) with checkable `List_Items` rows. While `loadCount` is 0, list-view
     * positions index straight into it. A header tap toggles a run of rows directly after the
     * header, so group members must follow their header without gaps.
     */
    public ArrayList<RefineItem> checkableItems;
    /**
     * Type 146 only. Maps each header name to the number of rows after that header that a header
     * tap toggles. It is copied from the parser in `onReceiveResult`, so it is null before the
     * first type 146 reply.
     */
    public HashMap<String, Integer> headerPositions;
    /**
     * Static, so every instance of the fragment shares it. When it is 0, row taps in the grouped
     * lists read and write `checkableItems`; otherwise they work on
     * `RefineSearchAdapter2.displayedItems`. This class only ever writes 0 to it, in the apply
     * paths of types 13, 118 and 146.
     */
    public static int loadCount = 0;
    /**
     * Items of the from-age spinner, filled by `populateAges` from `minAge` up to 70.
     */
    public ArrayList<String> ageOptions;
    /**
     * Adapter of the flat checkable list. Apply paths read checked state from its `items`, and the
     * type 5 tap handler reads `shownItems`. The search watcher filters it, and checks for null
     * first, because it stays null until a reply has been bound.
     */
    public OptionFilterAdapter modelState;
    /**
     * Lowest age offered in the from-age spinner. It is set in `onActivityCreated` from the
     * community id and `Constants.USER_GENDER`, and stays 0 when the gender is neither "1" nor
     * "2".
     */
    public int minAge;
    /**
     * Row count handed to `setRangeChecked` for the last header tap. Each header tap overwrites
     * it.
     */
    public int degreeCode;
    /**
     * Items of the to-age spinner, rebuilt by `buildAgeList` so they start at the chosen from-age.
     */
    public ArrayList<String> ageList;
    /**
     * Retry layout. It is hidden while a request is in flight and shown again by the error paths.
     * Tapping it reruns `loadFilterOptions` (see `onCreateView`).
     */
    public RelativeLayout contentLayout;
    public ProgressBar progressBar;
    public TextView emptyText;
    public Spinner fromSpinner;
    /**
     * Income only. It stays true until the first processed from-spinner callback, which uses it to
     * restore the saved to-position. Later callbacks preselect from+3 instead. It is also cleared
     * when the to-spinner reports a selection, and when the loaded from-position is 0 or 1.
     */
    public boolean enabledFlag = true;
    public Spinner toSpinner;
    /**
     * From- and to-ages as strings. They are seeded from `Constants` in `onActivityCreated` and
     * updated by the spinner listeners. The apply path reads them with `Integer.parseInt`, so they
     * must hold digits by then.
     */
    public String selectedFromValue;
    public String selectedToValue;
    /**
     * Flipped by taps on the "ANY DEGREE" header. `resetSelectionFlags` leaves this flag alone, as
     * it does the professional and specific degree flags.
     */
    public boolean anyDegreeChecked = false;
    /**
     * Value of the "from" argument, or "" when it is absent. The value "wcsm" makes several types
     * preselect from `currentLabel`. For types 13 and 146 the value is also set as the parser's
     * `searchKey`.
     */
    public String emptyKey = "";
    public boolean selectAllChecked = false;
    public boolean listUpdated = false;
    /**
     * One toggle per named education header in types 13 and 118. Each header tap flips its flag
     * and passes the new value to `setRangeChecked`, so a second tap on the same header unchecks
     * its rows. Choosing Any clears these fifteen flags through `resetSelectionFlags`.
     */
    public boolean bachelorsEngineeringChecked = false;
    public boolean bachelorsArtsChecked = false;
    public boolean bachelorsLegalChecked = false;
    public boolean bachelorsManagementChecked = false;
    public boolean bachelorsMedicineChecked = false;
    public boolean diplomaChecked = false;
    public boolean financialChecked = false;
    public boolean mastersEngineeringChecked = false;
    public boolean mastersArtsChecked = false;
    public boolean mastersLegalChecked = false;
    public boolean mastersManagementChecked = false;
    public boolean mastersMedicineChecked = false;
    public boolean doctorateChecked = false;
    public boolean higherSecondaryChecked = false;
    public boolean otherEducationChecked = false;
    public TextView spinnerLabel;
    public ArrayList<RefineSearchCheckBox_ModelClass> heightList;
    public CheckBoxItemAdapter heightAdapter;
    public CheckBoxAdapter incomeAdapter;
    /**
     * Counts from-spinner callbacks for age, height and income. The first callback after a reset
     * brings it to 1 and is ignored, so a selection set in code does not rebuild the to-spinner.
     * Apply and cancel reset it to 0. The income binding presets it to 2 so that the first
     * callback is processed.
     */
    public int incomeSelectionIndex;
    /**
     * Whether the Any row should start checked. The preselection code sets it before
     * `addAnyOption` runs. This class only ever assigns true to it.
     */
    public boolean isAnySelected = false;
    /**
     * Scratch model reused while lists are filled. Its fields are overwritten for each row, and
     * the list receives whatever `addAllValues` or `addValues` returns for it. Code reading
     * `anyItem` directly sees the values left by the last fill.
     */
    public RefineSearchCheckBox_ModelClass anyItem;
    public StringSpinnerAdapter stringAdapter;
    /**
     * Created once, when the fragment object is constructed, from `RetrofitConnect` with the base
     * URL from `UrlGenerator.getRetrofitBaseUrl(0)`. Each request's path comes from
     * `UrlGenerator.getRetrofitRequestUrlForPost` with 500 or 2076.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * This fragment. It is handed to `AddToEnqueue` so that replies arrive at `onReceiveResult`
     * and `onReceiveError`.
     */
    public RefineSearchFragment responseCallback = this;
    /**
     * Every call queued by `loadFilterOptions` is added here before it is enqueued.
     */
    public ArrayList pendingCalls = new ArrayList<>();
    public StringSpinnerAdapter spinnerAdapter;
    public TextView fromSpinnerLabel;

    public boolean isLoaded = false;
    public boolean isUpdated = false;
    public boolean isSearching = false;
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;

    public boolean optionChecked = false;
    public boolean isInitialized = false, isRefreshed = false;
    public boolean professionalDegreeChecked= false,specificDegreeChecked = false;
    public boolean optionChanged = false;
    public boolean listLoaded = false;
    public boolean fromSpinnerTouched = false;
    public boolean toSpinnerTouched = false;
    public boolean searchStarted = false;
    public boolean selectionSaved = false;
    public boolean fromSelected = false, toSelected = false, searchShown = false,
            rangeChanged = false;

    /**
     * Interface the host activity implements to receive the panel's results; the fragment only
     * calls it.
     */
    public interface FilterListener {
        /**
         * Called with 0 on cancel, on failed or invalid replies, and before the age result when
         * the gender is "1". The type 148 apply path passes `filterType` instead.
         */
        void onFilterChanged(int filterType);

        /**
         * Delivers one result. `value` is the key string: tilde-joined keys for lists, "from~to"
         * for age, "fromKeytoToKey" for height. `displayValue` is the text to show.
         */
        void onValuePicked(int filterType, String value, String displayValue);
    }

    /**
     * Spinner adapter for the income lists. Each row shows `getValue()` of one option.
     */
    public final class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        /**
         * Keeps its own reference to the list given to `super`. `createRow` reads that same list,
         * so a list changed in place, such as `filteredItems`, shows its new rows the next time
         * `getView` is called for them.
         */
        public CheckBoxAdapter(FragmentActivity activity, ArrayList incomeList) {
            super(activity, R.layout.spinner_dropdown_row, incomeList);
            this.items = incomeList;
        }

        /**
         * Inflates a fresh `spinner_dropdown_row` for each call and sets its text from `items`. It
         * returns null when the fragment has no activity, for example after it is detached.
         */
        public final View createRow(int position, ViewGroup viewGroup) {
            if (getActivity() != null) {
                View textView = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, viewGroup, false);
                TextView tv_spinner_text = textView.findViewById(R.id.spinner_text);
                tv_spinner_text.setText(items.get(position).getValue());
                return textView;
            }
            return null;
        }

        /**
         * The closed spinner and its drop-down both use `createRow`, so both show the same
         * single-text row.
         */
        @NonNull
        @Override
        public final View getView(int position, View recycledView, @NonNull ViewGroup viewGroup) {
            return createRow(position, viewGroup);
        }

        @Override
        public final View getDropDownView(int position, View view, @NonNull ViewGroup viewGroup) {
            return createRow(position, viewGroup);
        }
    }

    /**
     * Same row building as `CheckBoxAdapter`, used for the height lists `baseOptions` and
     * `allItems`.
     */
    public final class CheckBoxItemAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        /**
         * Stores the list passed in. That list is `baseOptions` or `allItems`, depending on the
         * from-position.
         */
        public CheckBoxItemAdapter(FragmentActivity activity, ArrayList heightList) {
            super(activity, R.layout.spinner_dropdown_row, heightList);
            this.items = heightList;
        }

        public final View createRow(int position, ViewGroup viewGroup) {
            if (getActivity() != null) {
                View textView = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, viewGroup, false);
                TextView tv_spinner_text = textView.findViewById(R.id.spinner_text);
                tv_spinner_text.setText(items.get(position).getValue());
                return textView;
            }
            return null;
        }

        @NonNull
        @Override
        public final View getView(int position, View recycledView, @NonNull ViewGroup viewGroup) {
            return createRow(position, viewGroup);
        }

        @Override
        public final View getDropDownView(int position, View view, @NonNull ViewGroup viewGroup) {
            return createRow(position, viewGroup);
        }
    }

    /**
     * String version of the row adapters, used for the age lists `ageOptions` and `ageList`.
     */
    public final class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        /**
         * The list holds age strings such as "18", built by `populateAges` or `buildAgeList`.
         */
        public StringSpinnerAdapter(FragmentActivity activity, ArrayList heightList) {
            super(activity, R.layout.spinner_dropdown_row, heightList);
            this.items = heightList;
        }

        /**
         * Sets the row text straight from the string at `position`.
         */
        public final View createRow(int position, ViewGroup viewGroup) {
            if (getActivity() != null) {
                View textView = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, viewGroup, false);

                TextView tv_spinner_text = textView.findViewById(R.id.spinner_text);
                tv_spinner_text.setText(items.get(position));
                return textView;
            }
            return null;
        }

        @NonNull
        @Override
        public final View getView(int position, View recycledView, @NonNull ViewGroup viewGroup) {
            return createRow(position, viewGroup);
        }

        @Override
        public final View getDropDownView(int position, View view, @NonNull ViewGroup viewGroup) {
            return createRow(position, viewGroup);
        }
    }

    /**
     * Sets the checked state of the `totalItems` rows that start at `startPos`, then refreshes the
     * grouped adapter once. Section rows inside the range are skipped but still count toward
     * `totalItems`. Example: a header at position 10 with `totalItems` 4 changes positions 11 to
     * 14. The range must end inside `checkableItems`, or `get` throws `IndexOutOfBoundsException`.
     */
    public static void setRangeChecked(RefineSearchFragment refineSearchFragment, int startPos, int totalItems, boolean isChecked) {
        if (isChecked) {
            for (int i = startPos; i < startPos + totalItems; i++) {
                RefineItem item = refineSearchFragment.checkableItems.get(i);
                if (!item.isSection()) {
                    List_Items chooseOpt = (List_Items) item;
                    chooseOpt.setChecked(true);
                    // Key and value are written back through their setters, as `normalizeItem`
                    // does, before the row is stored again.
                    chooseOpt.setKey(chooseOpt.getKey());
                    chooseOpt.setValue(chooseOpt.getValue());
                    // The position is replaced with what `addAllItemsForEducation` returns for the
                    // row, so the list holds that result after the loop.
                    refineSearchFragment.checkableItems.set(i, chooseOpt.addAllItemsForEducation(chooseOpt));
                }
            }
        } else {
            // Unchecking follows the same steps with `false`, so a second tap on a header reverses
            // the first.
            for (int i = startPos; i < startPos + totalItems; i++) {
                RefineItem item = refineSearchFragment.checkableItems.get(i);
                if (!item.isSection()) {
                    List_Items chooseOpt = (List_Items) item;
                    chooseOpt.setChecked(false);
                    chooseOpt.setKey(chooseOpt.getKey());
                    chooseOpt.setValue(chooseOpt.getValue());
                    refineSearchFragment.checkableItems.set(i, chooseOpt.addAllItemsForEducation(chooseOpt));
                }
            }
        }
        // Runs after the loop, so the list redraws once for the whole range.
        refineSearchFragment.groupedAdapter.notifyDataSetChanged();
    }

    /**
     * Clears a checked row and stores it at position 0; callers pass the row whose value is "Any".
     * When `firstSelPos` is 0, the row goes to `RefineSearchAdapter2.displayedItems` (the filtered
     * view). Any other value sends it to `checkableItems`. An unchecked row is left untouched.
     */
    public static void onItemChecked(RefineSearchFragment refineSearchFragment, List_Items chooseOpt, int firstSelPos) {
        if (firstSelPos == 0) {
            if (chooseOpt.isChecked()) {
                refineSearchFragment.normalizeItem(chooseOpt);
                chooseOpt.setChecked(false);
                chooseOpt.addAllItemsForEducation(chooseOpt);
                // `displayedItems` is a static list inside `RefineSearchAdapter2`, so this write
                // is seen by every holder of that adapter class.
                RefineSearchAdapter2.displayedItems.set(0, chooseOpt);
            }
        } else {
            if (chooseOpt.isChecked()) {
                refineSearchFragment.normalizeItem(chooseOpt);
                chooseOpt.setChecked(false);
                chooseOpt.addAllItemsForEducation(chooseOpt);
                refineSearchFragment.checkableItems.set(0, chooseOpt);
            }
        }
    }

    /**
     * Clears the fifteen named-degree header toggles, so header taps made after Any is chosen
     * start from unchecked. Type 146 is skipped because its header state is stored on
     * `List_Header_Class.isChecked`, not in these fields.
     */
    public static void resetSelectionFlags(RefineSearchFragment refineSearchFragment) {
        if (refineSearchFragment.filterType != 146) {
            refineSearchFragment.bachelorsEngineeringChecked = false;
            refineSearchFragment.bachelorsArtsChecked = false;
            refineSearchFragment.bachelorsLegalChecked = false;
            refineSearchFragment.bachelorsManagementChecked = false;
            refineSearchFragment.bachelorsMedicineChecked = false;
            refineSearchFragment.diplomaChecked = false;
            refineSearchFragment.financialChecked = false;
            refineSearchFragment.mastersEngineeringChecked = false;
            refineSearchFragment.mastersArtsChecked = false;
            refineSearchFragment.mastersLegalChecked = false;
            refineSearchFragment.mastersManagementChecked = false;
            refineSearchFragment.mastersMedicineChecked = false;
            refineSearchFragment.doctorateChecked = false;
            refineSearchFragment.higherSecondaryChecked = false;
            refineSearchFragment.otherEducationChecked = false;
        }
    }



    /**
     * Builds the combined selection from modelState.items, saves it, publishes it through
     * Constants, and reports it to the listener. Nothing happens at all when baseOptions is null
     * or empty.
     */
    public final void applyRefineFilter(String from_fragment) {
        // Runs before the emptiness check below, so the "preferenceKey" entry is removed even when
        // nothing gets reported.
        clearSavedPreference();
        // Keyed by option position; the check below skips any later selected option whose position
        // is already a key.
        HashMap newSelection = new HashMap();
        StringBuffer value_sb = new StringBuffer();
        StringBuffer key_sb = new StringBuffer();
        // When this fails, the method ends without calling the listener, leaving the previous
        // `Constants` values in place.
        if (this.baseOptions != null && baseOptions.size() > 0) {
            ArrayList<RefineSearchCheckBox_ModelClass> optionsArray = modelState.items;
            // Collect the selected options once each: values joined with commas for display, keys joined with tildes
            for (int i = 0; i < optionsArray.size(); i++) {
                // Example: selected rows with positions "4", "9" and "4" and values A, B, C give
                // the value ", A, B". The third row is skipped as a duplicate.
                RefineSearchCheckBox_ModelClass data = optionsArray.get(i);
                if (optionsArray.get(i).isSelected() && !newSelection.keySet().contains(optionsArray.get(i).getPosition())) {
                    newSelection.put(optionsArray.get(i).position, optionsArray.get(i));
                    value_sb.append(", ");
                    value_sb.append(optionsArray.get(i).getValue());
                    key_sb.append("~");
                    // The tilde is appended here, then `RefineSelectionHelper` receives `key_sb`,
                    // this fragment and the option to add the option's part.
                    RefineSelectionHelper.appendPositionAndPrepare(optionsArray.get(i), key_sb, this, data);
                }
            }
            // Built from the map's values, so the saved order follows `HashMap` iteration order,
            // not list order.
            ArrayList selected_items = new ArrayList<>(newSelection.values());
            // Saved under `from_fragment`, the label `onClick` passes for each type.
            // `loadRefineOptions` reads saved items back with `filterRefineGetItems(label)`, so
            // both sides must use the same string for a choice to be restored.
            SharedPreferenceData.getInstance().filterRefineSaveItems(getActivity(), selected_items, from_fragment);
            // The display string keeps its leading ", ". One option A gives ", A" and two give ",
            // A, B". A length of 1 or less means nothing was selected.
            if (value_sb.toString().length() > 1) {
                Constants.commonRefineValue =value_sb.toString();
                // Drops the leading tilde, so "~4~9" becomes "4~9". A key without a leading tilde
                // leaves `commonRefineKey` at its previous value.
                if (key_sb.toString().startsWith("~")) {
                    Constants.commonRefineKey = key_sb.toString().substring(1);
                }
            } else {
                // With no selection the result is ",Any" with key "0".
                Constants.commonRefineValue = ",Any";
                Constants.commonRefineKey = "0";
            }
            // Photo filter: pass on the first selected option only
            if (filterType == 148) {
                // Type 148 is notified before anything is reported. `replace` then removes every
                // ", ", so ", A" becomes "A" and ", A, B" becomes "AB".
                listener.onFilterChanged(filterType);
                Constants.commonRefineValue = Constants.commonRefineValue.replace(", ", "");
                if (modelState != null) {
                    // Reports only the first selected option, with its own key and value instead
                    // of the joined strings, and then returns. If no row is selected the loop ends
                    // and the general report below runs.
                    for (int i = 0; i < optionsArray.size(); i++) {
                        if (optionsArray.get(i).selected) {
                            String optionKey =optionsArray.get(i).getPosition();
                            String optionValue = optionsArray.get(i).getValue();
                            // `withPhotoCheckBox` follows `modelState.checkBoxState`: "1" when it
                            // is 1, "0" for any other value.
                            if (this.modelState.checkBoxState == 1) {
                                Constants.withPhotoCheckBox = "1";
                            } else {
                                Constants.withPhotoCheckBox = "0";
                            }
                            if (this.listener != null)
                                this.listener.onValuePicked(this.filterType, optionKey, optionValue);
                            return;
                        }
                    }
                }
            }
            // General report, using the joined key and display strings built above.
            if (this.listener != null)
                this.listener.onValuePicked(this.filterType, Constants.commonRefineKey, Constants.commonRefineValue);
        }
    }

    /**
     * Starts loading the options for `filterType`. Age types fill the spinners locally. Every
     * other listed type checks connectivity, hides the retry layout (except 148), queues one
     * request with this fragment as callback, and records the call in `pendingCalls`. Most of them
     * also attach the search watcher. Offline, only a toast is shown. `onReceiveResult` picks its
     * parser by `filterType`, not by the id used here. Types without a branch, such as 150 or 0,
     * do nothing.
     */
    public final void loadFilterOptions() {
        // Age types (1 and 1001): no request is made; the list and search box are hidden and the
        // spinner row is shown.
        if (filterType == 1 || filterType == 1001) {
            searchEditText.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.AGE));
            // Must run before the from-adapter is built, because it creates `ageOptions` from
            // `minAge`, which `onActivityCreated` sets before calling this method.
            populateAges();

            // `spinnerAdapter` is assigned here and again for the to-spinner, so it ends up
            // holding the to-adapter.
            StringSpinnerAdapter fromAdapter = spinnerAdapter = new StringSpinnerAdapter(getActivity(), ageOptions);
            fromSpinner.setAdapter(fromAdapter);
            // `getSeletctedValues` returns the index of `selectedFromValue` among the spinner's
            // items. That index becomes the initial from-selection.
            int fromIndex = CommonUtilities.getInstance().getSeletctedValues(fromSpinner, selectedFromValue);
            fromSpinner.setSelection(fromIndex);
            // The to-list starts at the chosen from-age. Example: from "25" gives "25" to "70", so
            // younger ages are not offered.
            buildAgeList();
            StringSpinnerAdapter toAdapter = spinnerAdapter = new StringSpinnerAdapter(getActivity(), ageList);
            toSpinner.setAdapter(toAdapter);
            int toIndex = CommonUtilities.getInstance().getSeletctedValues(toSpinner, selectedToValue);
            toSpinner.setSelection(toIndex);
        } else if (filterType == 2 || filterType == 1002) {
            // Height types (2 and 1002): the spinner row is shown without a search box. The reply
            // fills `baseOptions`, and `onReceiveResult` binds both spinners.
            searchEditText.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.HEIGHT));
            // Offline branch below: only a toast; the retry layout keeps its current visibility.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                // Hidden while the request is in flight. `onReceiveError` and the failure paths of
                // `onReceiveResult` show it again so that a tap can retry.
                contentLayout.setVisibility(View.GONE);
                // Parameters start with 9, go through `populateList`, and are built with id 546.
                // The same id is given to `AddToEnqueue`.
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(9));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 546));
                // Added before the call is enqueued, so `pendingCalls` holds every queued call,
                // including one whose reply arrives at once.
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 546);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 3 || filterType == 1003) {
            // Marital status (3 and 1003): title and list are shown and the spinner row is hidden.
            // This branch attaches no search watcher.
            labelLayout.setVisibility(View.GONE);
            searchEditText.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.MARITAL_STATUS));
            optionsList.setVisibility(View.VISIBLE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(12));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 4) {
            // Caste (type 4). Apply reads checked rows from `modelState.items` and saves them with
            // `saveRCaste`.
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(19));
                ListItemHelper.populateList(requestParams);
                // `Constants.serverReligion` is set by the type 5 tap and apply paths. When it has
                // a value, it goes after the populated parameters.
                if (Constants.serverReligion != null && !Constants.serverReligion.isEmpty())
                    requestParams.add(Constants.serverReligion);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 5) {
            // Religion (type 5). When `Constants.religionLabel` equals "Religion:", ignoring case,
            // the apply button is hidden. Choosing then relies on the row tap in `onCreateView`,
            // which reports the tapped religion at once.
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (Constants.religionLabel.equalsIgnoreCase("Religion:")) {
                applyButton.setVisibility(View.GONE);
            } else {
                applyButton.setVisibility(View.VISIBLE);
            }
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(14));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 6) {
            // Type 6 (sub caste): parameter 20, id 501. The reply is parsed with 506, and apply
            // goes through `applyRefineFilter` under the `regsubcaste` label.
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(20));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 7) {
            // Type 7 (denomination): parameter 18, id 501. Apply saves the checked rows with
            // `saveRDenomination`.
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEditText);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(18));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 8) {
            // Type 8 (gothram). `Constants.castID` follows the populated parameters. The type 5
            // tap sets it to the picked religion's key.
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEditText);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(15));
                ListItemHelper.populateList(requestParams);
                requestParams.add(Constants.castID);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 510));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 510);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 9) {
            // Type 9 (mother tongue): parameter 13, id 549. The reply is parsed with 503.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(13));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 10) {
            // Type 10 (country): parameter 2, id 549. The "refineState" preference entry is
            // removed before the request goes out.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // `apply()` writes the removal asynchronously; the in-memory preferences reflect it at
            // once.
            context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME,
                    Context.MODE_PRIVATE).edit().remove("refineState").apply();

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(2));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 11) {
            // Type 11 (residing state). It removes the "refineCity" entry, then sends parameter 36
            // followed by `Constants.serverCountryLiving`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME,
                    Context.MODE_PRIVATE).edit().remove("refineCity").apply();
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(36));
                ListItemHelper.populateList(requestParams);
                requestParams.add(String.valueOf(Constants.serverCountryLiving));
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 511));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 511);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 118) {
            // Type 118 (education): `CallFactory.create` builds the call from id 549 with no
            // parameter list. No progress dialog is opened here, though `onReceiveResult` cancels
            // one for every type from 101 up.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                Call call = CallFactory.create(
                        null,
                        549,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 12) {
            // Type 12 (residing city): parameter 42, then the country value and the state value.
            // Parameters are built with 512, and the call is enqueued with 2079.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(42));
                ListItemHelper.populateList(requestParams);
                requestParams.add(String.valueOf(Constants.serverCountryLiving));
                requestParams.add(String.valueOf(Constants.serverState));
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 512));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2079);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 13) {
            // Type 13 (grouped education list): parameter 40, id 549. The reply is turned into
            // header and item rows for `groupedAdapter`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(40));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 14) {
            // Type 14 (star): parameter 66, id 549. Apply saves the checked rows with `saveStar`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(66));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 101) {
            // From type 101 on, most branches open a blocking progress dialog. `onReceiveResult`
            // (for `filterType` 101 and above) and `onReceiveError` cancel it.
            // `CallFactory.create` builds each call from an id and the 2076 URL without a
            // parameter list. Type 101 sends 2105 and the reply is parsed with 2105.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2105,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2105);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 102) {
            // Type 102: request 2106, the same id type 136 sends to the 500 URL. The reply is
            // parsed with 2106, and apply writes `commonRefineKey` and `commonRefineValue`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2106,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2106);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 103) {
            // Type 103: request 2107, shared with type 135. The reply is parsed with 2107, and
            // apply writes the common refine key and value.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2107,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2107);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 104) {
            // Type 104: request 2108. Apply writes `selectedLanguages` and
            // `serverselectedLanguages`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2108,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2108);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 105 || filterType == 106) {
            // Types 105 and 106 share request 2109. `onReceiveResult` then parses 105 with 2109
            // and 106 with 2110, and apply writes hobbies or interests respectively.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2109,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2109);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 107) {
            // Type 107: request 2111. Apply writes `selectedMusic` and `serverselectedMusic`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2111,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2111);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 108) {
            // Type 108: request 2112. Apply writes `selectedSports` and `serverselectedSports`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2112,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2112);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 109) {
            // Type 109: request 2113. Apply writes `selectedFood` and `serverselectedFood`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2113,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2113);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 110) {
            // Type 110: request 2114. Apply writes `partnerLookingStatus`, with ",Doesn't matter"
            // when nothing is checked.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2114,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2114);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 111) {
            // Type 111: request 2115, the same id types 132 and 145 send to the 500 URL. Apply
            // writes `partnerPhysicalStatus`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2115,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 112) {
            // Type 112: request 2116. Apply sets `Constants.isClickedOnCountry` and writes
            // `partnerCountryVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2116,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2116);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 113) {
            // Type 113: request 2122. Apply writes `partnerMotherTongueVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2122,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2122);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 114 || filterType == 115) {
            // Types 114 and 115 build different parameter sets, 2118 and 2120, but are enqueued
            // under the same id, 2118. `onReceiveResult` parses them with 2118 and 2120.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));
                ParameterMap<String, String> parameters = new ParameterMap<>();
                Call<String> call;
                // `parameters` starts as an empty `ParameterMap` and is replaced in one of the two
                // branches; both always match here because the outer test allows only 114 or 115.
                if (filterType == 114) {
                    parameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
                } else if (filterType == 115) {
                    parameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
                }
                call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        parameters);
                this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2118);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 116) {
            // Type 116: request 2119. Apply writes `partnerIndianCityVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2119,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2119);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 117) {
            // Type 117: request 2121, shared with types 134 and 147, which use the 500 URL. Apply
            // writes the citizenship fields.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2121,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2121);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 119 || filterType == 146) {
            // Types 119 and 146 share request 2123. Type 119 becomes a flat list, while 146 is
            // parsed into grouped headers and items.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2123,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2123);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 120) {
            // Type 120: request 2126. Apply writes `partnerReligionVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2126,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2126);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 121) {
            // Type 121: request 2127. Apply writes `partnerSubcasteVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2127,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2127);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 122) {
            // Type 122: the only parameter is the mother tongue from
            // `HomeScreenActivity.profileInfo`. It is built and enqueued with 2128, while the
            // reply is parsed with 20086.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));
                requestParams = new ArrayList<String>();
                // Each link of the chain is checked for null. When one is missing, "" is sent, so
                // the list still has exactly one entry.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null
                        && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null)
                    requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
                else
                    requestParams.add("");
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2128));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2128);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 149) {
            // Type 149: an empty parameter list is sent to the 500 URL with id 20117, and the
            // reply is parsed with the same id.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));
                requestParams = new ArrayList<String>();
                // An empty `requestParams` still goes through `getRetroFitParameters`; only the id
                // 20117 differs from other requests.
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20117));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 20117);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 123) {
            // Type 123: request 2131. Apply writes `partnerSectVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2131,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2131);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 124) {
            // Type 124: request 2133. Apply writes `partnerDivisionVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2133,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2133);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 125) {
            // Type 125: request 2130. Apply writes `partnerDenominationVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2130,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2130);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 126) {
            // Type 126: request 2135. Apply writes `partnerGothramVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2135,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2135);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 127) {
            // Type 127: request 2134. Apply writes `partnerCasteVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2134,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2134);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 128) {
            // Type 128: request 2098. Apply also sums the selected numeric keys into
            // `specifiedDoshamServerKeyVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2098,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2098);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 129) {
            // Type 129: request 2132. Apply writes `partnerSubSectVal`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2132,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2132);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 130) {
            // Type 130: request 2138. Apply writes `partnerBranchVal`, and keeps the old value
            // when nothing is checked.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2138,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2138);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 131) {
            // Type 131 (income) uses the spinner row. The to-label is hidden until a from-income
            // at position 2 or later makes `fillSecondaryList` show it.
            searchEditText.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            fromSpinnerLabel.setText(getString(R.string.from_income));
            spinnerLabel.setText(getString(R.string.to_income));
            titleText.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);
            spinnerLabel.setVisibility(View.GONE);
            titleText.setText(getString(R.string.ANNUAL_INCOME));
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                // Built with 2103 against the 500 URL. `onReceiveResult` parses the reply with
                // 2103 into `baseOptions` for both spinners.
                Call call = CallFactory.create(
                        null,
                        2103,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2103);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 132) {
            // Type 132: the 2115 request against the 500 URL. Its apply path is shared with type
            // 102.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2115,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 145) {
            // Type 145: the 2115 request against the 500 URL. Apply goes through
            // `applyRefineFilter` under the `physicalstatus` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2115,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 134 || filterType == 147) {
            // Types 134 and 147 share the 2121 request against the 500 URL. Type 134 applies into
            // the citizenship fields, while 147 goes through `applyRefineFilter`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2121,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2121);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 135) {
            // Type 135: request 2107, the same as type 103. The reply is parsed with 2107, and
            // apply uses the `smokinghabits` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2107,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2107);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 136) {
            // Type 136: request 2106 against the 500 URL. Apply uses the `drinkinghabits` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2106,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2106);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 137) {
            // Type 137: request 2092. The reply is parsed with 520, and apply uses the
            // `employedin` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2092,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2092);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 139) {
            // Type 139: request 2072, parsed with 20076. Apply uses the `COMPLEXION` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2072,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2072);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 140) {
            // Type 140: request 2071, parsed with 20077. Apply uses the `BODY_TYPE` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2071,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2071);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 141) {
            // Type 141: request 2083, parsed with 20078. Apply uses the `FAMILY_TYPE` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2083,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2083);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 142) {
            // Type 142: request 2082, parsed with 20079. Apply uses the `FAMILY_VALUE` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2082,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2082);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 143) {
            // Type 143: request 2084, parsed with 20080. Apply uses the `FAMILY_STATUS` label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2084,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2084);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 144) {
            // Type 144: request 2087, parsed with 20081. Apply uses the `PROFILE_CREATED_BY`
            // label.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2087,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2087);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 148) {
            // Type 148: request 20104. It is the one list branch that leaves the retry layout as
            // it is before sending. The reply marks the option whose position equals
            // `currentLabel`.
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        20104,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 20104);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }

    }

    /**
     * Hides the soft keyboard using this fragment's root view. It does nothing when the input
     * manager or the view is missing.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getView();

        if (inputManager != null && view != null) {
            // A detached view has no window token, so the call is skipped rather than given null.
            if (view.getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Appends an "Any" row with key "0" to `casteItems`, checked or not as asked. It is called
     * before `fillSelectionList`, which puts the Any row first in the list.
     */
    public final void addAnyOption(boolean selected) {
        if (selected) {
            RefineSearchCheckBox_ModelClass item = this.anyItem;
            item.position = "0";
            item.value = "Any";
            item.selected = true;
            // `anyItem` is shared scratch state, so the row holds whatever `addAllValues` returns
            // for it at this moment.
            casteItems.add(item.addAllValues(item));
        } else {
            RefineSearchCheckBox_ModelClass item = this.anyItem;
            item.position = "0";
            item.value = "Any";
            item.selected = false;
            casteItems.add(item.addAllValues(item));
        }
    }

    // Re-applies the key and value through the item's setters
    public final void normalizeItem(List_Items items) {
        items.setKey(items.getKey());
        items.setValue(items.getValue());
    }

    /**
     * Stores the context and picks up the host as `FilterListener` when it implements that
     * interface. Otherwise `listener` stays null and results are not delivered.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof FilterListener) {
            this.listener = (FilterListener) context;
        }
    }

    /**
     * Fills `ageOptions` with every age from `minAge` to 70 as strings. Example: `minAge` 18 gives
     * 53 entries, "18" to "70". A `minAge` above 70 gives an empty list.
     */
    public final void populateAges() {
        ageOptions = new ArrayList<>();
        for(int a = minAge; a <= 70; a++){
            ageOptions.add(a+"");
        }
    }

    /**
     * Reads the arguments, sets `minAge` and the saved age range, then either builds the fixed
     * type 150 list or calls `loadFilterOptions`, and finally attaches the spinner listeners. The
     * age branch of `loadFilterOptions` reads `minAge` and `selectedFromValue`, which is why both
     * are set first.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extras = getArguments();

        // Without arguments, `filterType` stays 0, `currentLabel` null and `emptyKey` "".
        if (extras != null) {
            filterType = extras.getInt(getString(R.string.flag));
            currentLabel = extras.getString("selectedKey");
            // A missing "from" argument becomes "", so the later `equals("wcsm")` checks never see
            // null.
            emptyKey = (getArguments().getString("from") != null)?getArguments().getString("from"):"";
        }

        // `getDataInSharedPreferences` must not return null here. With community "2000", gender
        // "1" gives 35 and gender "2" gives 40. Otherwise gender "1" gives 18 and gender "2" gives
        // 21.
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Community_Id").equalsIgnoreCase("2000")) {
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                minAge = 36 - 1;
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                minAge = 41 - 1;
            }
        }  else {
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                minAge = 18;
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                minAge = 22 - 1;
            }
        }

        // Type 1 uses `Constants.fromAge`/`toAge`, and every other type, including 1001, the
        // keySearch pair. The `trim()` calls need both pairs non-null even for non-age types.
        selectedFromValue = (filterType == 1) ? Constants.fromAge : Constants.keySearchFromAge;
        selectedFromValue = selectedFromValue.trim();
        selectedToValue = (filterType == 1) ? Constants.toAge : Constants.keySearchToAge;
        selectedToValue = selectedToValue.trim();

        // Type 150: three fixed options, no request. The list is shown at once and the progress
        // bar hidden.
        if (filterType == 150) {
            progressBar.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            optionsList.setVisibility(View.VISIBLE);

            baseOptions = new ArrayList<>();
            // `contains` is a substring test: `currentLabel` "1~2" checks Yes and No, while "0"
            // checks only the first option.
            baseOptions.add(new RefineSearchCheckBox_ModelClass("0", getString(R.string.doesnt_matter), this.currentLabel.contains("0")));
            baseOptions.add(new RefineSearchCheckBox_ModelClass("1", getString(R.string.yes), this.currentLabel.contains("1")));
            baseOptions.add(new RefineSearchCheckBox_ModelClass("2", getString(R.string.no), this.currentLabel.contains("2")));

            // `casteItems` becomes the same list object as `baseOptions`. That is why
            // `loadSavedSelection` skips `fillSelectionList` for this type: it would append to the
            // list it is reading, and the loop would never end.
            casteItems = baseOptions;
            this.modelState = new OptionFilterAdapter(filterType, getActivity(), casteItems);
            optionsList.setAdapter(this.modelState);
            // Passing false means no Any row is added. The title text comes from
            // `FilterConstants.REFINE_TITLE`.
            loadSavedSelection(FilterConstants.REFINE_TITLE, false);
        } else {
            loadFilterOptions();
        }

        // Attached after `loadFilterOptions`, so selections made while the spinners were first set
        // up reach this listener later, through the normal callback.
        this.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int fromSpinnerPos, long id) {
                // Counted for every type; see `incomeSelectionIndex` for why the first callback is
                // skipped.
                ++incomeSelectionIndex;
                // Age: rebuilds the to-list from the new from-age. When at least three later ages
                // exist, the age three steps on is preselected.
                if (filterType == 1||filterType == 1001) {
                    if (incomeSelectionIndex != 1) {
                        selectedFromValue = String.valueOf(fromSpinner.getSelectedItem());
                        buildAgeList();
                        stringAdapter = new StringSpinnerAdapter(getActivity(), ageList);
                        toSpinner.setAdapter(stringAdapter);
                        // Example: `minAge` 18 and from-position 7 ("25") with 53 options; since 7
                        // < 50, the to-spinner selects "28", which is at index 3 of the rebuilt
                        // `ageList`.
                        if (fromSpinnerPos < ageOptions.size() - 3) {
                            toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(toSpinner, (String) fromSpinner.getItemAtPosition(fromSpinnerPos + 3)));
                        }
                    }
                } else if (filterType == 2||filterType == 1002) {
                    // Height: stores the from-position and rebuilds `allItems` from it. When
                    // possible, the option three positions later is preselected in the to-spinner.
                    if (incomeSelectionIndex != 1) {
                        Constants.fromHeightSpinnerPos = fromSpinnerPos;
                        fillPrimaryList(fromSpinnerPos);
                        heightAdapter = new CheckBoxItemAdapter(getActivity(), allItems);
                        toSpinner.setAdapter(heightAdapter);
                        // Example: 20 height options and from-position 5. The to-spinner selects
                        // the value of `baseOptions[8]`, found at index 3 of `allItems`, which
                        // starts at option 5.
                        if (fromSpinnerPos < baseOptions.size() - 3) {
                            toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allItems, baseOptions.get(fromSpinnerPos + 3).getValue()));
                        }
                    }
                } else if (filterType == 131) {
                    // Income: the whole block is in a try, because a stored `toIncomeSpinnerPos`
                    // can be out of range for the new `filteredItems`. The exception is logged and
                    // the to-spinner keeps its state.
                    if (incomeSelectionIndex != 1) {
                        try {
                            Constants.fromIncomeSpinnerPos = fromSpinnerPos;
                            fillSecondaryList(fromSpinnerPos);
                            incomeAdapter = new CheckBoxAdapter(getActivity(), filteredItems);
                            toSpinner.setAdapter(incomeAdapter);

                            // The first processed callback restores the to-income remembered in
                            // `Constants.toIncomeSpinnerPos`. After that, from-changes move the
                            // to-selection themselves.
                            if (enabledFlag) {
                                enabledFlag = false;
                                toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, filteredItems.get(Constants.toIncomeSpinnerPos).getValue()));
                            } else {
                                // Example: 12 income options and from-position 4 select option 7
                                // in `filteredItems`. From-position 10 fails the `size - 3` test
                                // and selects the last option, position 11.
                                if (fromSpinnerPos < baseOptions.size() - 3) {
                                    toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, baseOptions.get(fromSpinnerPos + 3).getValue()));
                                } else {
                                    Constants.toIncomeSpinnerPos = baseOptions.size() - 1;
                                    toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, baseOptions.get(Constants.toIncomeSpinnerPos).getValue()));
                                }
                            }

                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Type 1 only: when nothing is selected, the from-value becomes "4".
                if (filterType == 1) {
                    selectedFromValue = String.valueOf(4);
                }
            }
        });

        // Records the to-selection. Age keeps the string. Height and income keep the position
        // within whichever list the to-spinner currently shows.
        this.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int toSpinnerPos, long id) {
                // This string is later read by `Integer.parseInt` in the age check of `onClick`.
                if (filterType == 1||filterType == 1001) {
                    selectedToValue = String.valueOf(toSpinner.getSelectedItem());
                } else if (filterType == 2 ||filterType == 1002) {
                    // Both branches store the same value. The index refers to `allItems` when it
                    // has rows, or to `baseOptions` when the from-position was 0 on load.
                    if (allItems.size() > 0) {
                        Constants.toHeightSpinnerPos = toSpinnerPos;
                    } else {
                        Constants.toHeightSpinnerPos = toSpinnerPos;
                    }
                } else if (filterType == 131) {
                    // Any to-selection ends the restore pass, so later from-changes use the from+3
                    // rule.
                    enabledFlag = false;
                    if (filteredItems.size() > 0) {
                        Constants.toIncomeSpinnerPos = toSpinnerPos;
                    } else {
                        Constants.toIncomeSpinnerPos = toSpinnerPos;
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Gathers the selected options of the current refine filter, stores them and reports them to the listener.
    @Override
    public void onClick(View view) {
        // Apply and cancel are the two views registered with this listener in `onCreateView`.
        switch (view.getId()) {
            // Apply hides the keyboard, then exactly one type branch reads the selection. The age
            // check after the chain runs on its own for types 1 and 1001.
            case R.id.search_ok_imageView:
                hideKeyboard();
                // Height keys come from the spinner positions stored by the listeners. The
                // from-value is read from `baseOptions`, and the to-value from `allItems` when it
                // has rows, otherwise from `baseOptions`.
                if (filterType == 2 || filterType == 1002) {
                    // populate keys/values from selected from..to spinner rows
                    if (baseOptions != null && baseOptions.size() > 0) {
                        // Type 2 writes the refine height fields and 1002 the keyword-search
                        // height fields, so the two searches keep separate ranges.
                        if (filterType == 2) {
                            Constants.fromHeight = baseOptions.get(Constants.fromHeightSpinnerPos).getValue();
                            Constants.serverFromHeight = baseOptions.get(Constants.fromHeightSpinnerPos).getPosition();
                        } else if (filterType == 1002) {
                            Constants.keySearchFromHeight = baseOptions.get(Constants.fromHeightSpinnerPos).getValue();
                            Constants.serverFromHeightKeyword = baseOptions.get(Constants.fromHeightSpinnerPos).getPosition();
                        }
                    }

                    // `allItems` has rows once a from-height has been processed, or when
                    // `onReceiveResult` loaded a from-position other than 0. In both cases the
                    // to-position indexes `allItems`.
                    if (allItems.size() > 0) {
                        if (filterType == 2) {
                            Constants.toHeight = allItems.get(Constants.toHeightSpinnerPos).getValue();
                            Constants.serverToHeight = allItems.get(Constants.toHeightSpinnerPos).getPosition();
                        } else if (filterType == 1002) {
                            Constants.keySearchToHeight = allItems.get(Constants.toHeightSpinnerPos).getValue();
                            Constants.serverToHeightKeyword = allItems.get(Constants.toHeightSpinnerPos).getPosition();
                        }
                    } else {
                        if (baseOptions != null && baseOptions.size() > 0) {
                            if (filterType == 2) {
                                Constants.toHeight = baseOptions.get(Constants.toHeightSpinnerPos).getValue();
                                Constants.serverToHeight = baseOptions.get(Constants.toHeightSpinnerPos).getPosition();
                            } else if (filterType == 1002) {
                                Constants.keySearchToHeight = baseOptions.get(Constants.toHeightSpinnerPos).getValue();
                                Constants.serverToHeightKeyword = baseOptions.get(Constants.toHeightSpinnerPos).getPosition();
                            }
                        }
                    }

                    // Reset so that the next adapter binding again skips its first callback.
                    incomeSelectionIndex = 0;

                    if (filterType == 2) {
                        // Example: from-key "12" and to-key "18" give the key "12to18". The
                        // display value joins the two values with " to ".
                        Constants.commonRefineKey = Constants.serverFromHeight + "to" + Constants.serverToHeight;
                        Constants.commonRefineValue = Constants.fromHeight + " to " + Constants.toHeight;
                    } else if (filterType == 1002) {
                        Constants.commonRefineKey = Constants.serverFromHeightKeyword + "to" + Constants.serverToHeightKeyword;
                        Constants.commonRefineValue = Constants.keySearchFromHeight + " to " + Constants.keySearchToHeight;
                    }

                    if (listener != null) {
                        listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.commonRefineValue);
                    }
                } else if (filterType == 4) {
                    // Caste: clears "preferenceKey", joins the checked rows, saves them for the
                    // next opening and reports the result.
                    clearSavedPreference();

                    ArrayList<RefineSearchCheckBox_ModelClass> casteSelectedArrayList;

                    casteSelectedArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();

                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    if (baseOptions != null && baseOptions.size() > 0) {

                        // `modelState.items` holds every row with its checked state, whatever the
                        // search box currently filters.
                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {

                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);

                            if (optionsList.get(i).isSelected()) {
                                valueBuffer.append(", ").append(optionsList.get(i).getValue());
                                keyBuffer.append("~");
                                // The tilde is added here, and the helper receives the row, the
                                // key buffer and this fragment.
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);

                                // The saved entry is built from `anyItem` just after the helper
                                // ran. `onReceiveResult` reads the saved positions and values back
                                // through `getRCaste()` to preselect rows.
                                casteSelectedArrayList.add(anyItem.addAllValues(anyItem));
                            }
                        }

                        SharedPreferenceData.getInstance().saveRCaste(getActivity(), casteSelectedArrayList);

                        // With no checked rows, `cast` becomes ",Any" and `serverCast` "0".
                        // `serverCast` is only replaced when the key starts with a tilde.
                        if (valueBuffer.toString().length() > 1) {
                            Constants.cast = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverCast = keyBuffer.toString().substring(1);
                            }
                        } else {
                            Constants.cast = ",Any";
                            Constants.serverCast = "0";
                        }
                        if (listener != null)
                            listener.onValuePicked(filterType, Constants.serverCast, Constants.cast);
                    }
                } else if (filterType == 5) {
                    // Religion: same join-save-report pattern, using `saveRReligion`.
                    // `serverReligion` is then sent with the next caste request.
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> religionSelectedArrayList;

                    religionSelectedArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();

                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    if (baseOptions != null && baseOptions.size() > 0) {

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {

                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);

                            if (optionsList.get(i).isSelected()) {
                                valueBuffer.append(", ").append(optionsList.get(i).getValue());
                                keyBuffer.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);

                                religionSelectedArrayList.add(anyItem.addAllValues(anyItem));
                            }
                        }

                        SharedPreferenceData.getInstance().saveRReligion(getActivity(), religionSelectedArrayList);

                        if (valueBuffer.toString().length() > 1) {
                            Constants.religion = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverReligion = keyBuffer.toString().substring(1);
                            }
                        } else {

                            Constants.religion = ",Any";
                            Constants.serverReligion = "0";

                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverReligion, Constants.religion);
                        }
                    }
                } else if (filterType == 7) {
                    // Denomination: same pattern, saved with `saveRDenomination`.
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> denominationSelectedArrayList;

                    denominationSelectedArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();

                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    if (baseOptions != null && baseOptions.size() > 0) {

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {

                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);

                            if (optionsList.get(i).isSelected()) {
                                valueBuffer.append(", ").append(optionsList.get(i).getValue());
                                keyBuffer.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);

                                denominationSelectedArrayList.add(anyItem.addAllValues(anyItem));
                            }
                        }

                        SharedPreferenceData.getInstance().saveRDenomination(getActivity(), denominationSelectedArrayList);

                        if (valueBuffer.toString().length() > 1) {
                            Constants.denomination = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverDenomination = keyBuffer.toString().substring(1);
                            }
                        } else {
                            Constants.denomination = ",Any";
                            Constants.serverDenomination = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverDenomination, Constants.denomination);
                        }
                    } else {
                        Constants.denomination = ",Any";
                        Constants.serverDenomination = "0";
                        if (listener != null) {
                            listener.onValuePicked(filterType, "0", Constants.denomination);
                        }
                    }
                } else if (filterType == 8) {
                    // Gothram: no preference clearing and no saving. Each checked row adds "~"
                    // plus its position to the key here, with no helper involved.
                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    if (baseOptions != null && baseOptions.size() > 0) {

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {

                            if (optionsList.get(i).isSelected()) {
                                valueBuffer.append(", ").append(optionsList.get(i).getValue());
                                keyBuffer.append("~").append(optionsList.get(i).getPosition());
                            }

                        }
                        // Example: positions 3 and 8 give `serverGothram` "3~8" and a display
                        // value such as ", A, B".
                        if (valueBuffer.toString().length() > 1) {
                            Constants.gothram = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverGothram = keyBuffer.toString().substring(1);
                            }
                        } else {

                            Constants.gothram = ",Any";
                            Constants.serverGothram = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverGothram, Constants.gothram);
                        }
                    }
                } else if (filterType == 14) {
                    // Star: same join-save-report pattern, saved with `saveStar`.
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> starSelectedArrayList;
                    starSelectedArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    if (baseOptions != null && baseOptions.size() > 0) {
                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                valueBuffer.append(", ").append(optionsList.get(i).getValue());
                                keyBuffer.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                                starSelectedArrayList.add(anyItem.addAllValues(anyItem));
                            }
                        }
                        SharedPreferenceData.getInstance().saveStar(getActivity(), starSelectedArrayList);
                        if (valueBuffer.toString().length() > 1) {
                            Constants.star = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverStar = keyBuffer.toString().substring(1);
                            }
                        } else {
                            Constants.star = ",Any";
                            Constants.serverStar = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverStar, Constants.star);
                        }
                    }
                } else if (filterType == 13) {
                    // Grouped education (type 13): `loadCount` is reset so the next list starts on
                    // `checkableItems`. Only non-header rows that are checked are collected.
                    loadCount = 0;
                    clearSavedPreference();
                    ArrayList<List_Items> eduSelectedArrayList;
                    eduSelectedArrayList = new ArrayList<List_Items>();
                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    // One scratch item is filled for each checked row, and the saved list receives
                    // what `addAllItemsForEducation` returns for it.
                    List_Items item = new List_Items();
                    if (checkableItems != null && checkableItems.size() > 0) {
                        for (int i = 0; i < checkableItems.size(); i++) {
                            if (!checkableItems.get(i).isSection()) {
                                List_Items mItem = (List_Items) checkableItems.get(i);
                                if (mItem.isChecked()) {
                                    valueBuffer.append(", ").append(mItem.getValue());
                                    keyBuffer.append("~").append(mItem.getKey());
                                    item.setKey(mItem.getKey());
                                    item.setValue(mItem.getValue());
                                    item.setChecked(true);
                                    eduSelectedArrayList.add(item.addAllItemsForEducation(item));
                                }
                            }
                        }

                        // `onReceiveResult` does not read this saved list back for type 13.
                        SharedPreferenceData.getInstance().saveREducation(getActivity(), eduSelectedArrayList);

                        if (valueBuffer.toString().length() > 1) {
                            Constants.educationRefineSrch = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverEducationRefineSrch = keyBuffer.toString().substring(1);
                            }
                        } else {

                            Constants.educationRefineSrch = ",Any";
                            Constants.serverEducationRefineSrch = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverEducationRefineSrch, Constants.educationRefineSrch);
                        }
                    }
                } else if (filterType == 146) {
                    // Occupation (type 146): same walk over `checkableItems` as type 13. It saves
                    // with `saveROccupation` and reports through the common refine fields.
                    loadCount = 0;
                    clearSavedPreference();
                    ArrayList<List_Items> occupationSelectedArrayList;
                    occupationSelectedArrayList = new ArrayList<List_Items>();
                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    List_Items item = new List_Items();
                    if (checkableItems != null && checkableItems.size() > 0) {
                        for (int i = 0; i < checkableItems.size(); i++) {
                            if (!checkableItems.get(i).isSection()) {
                                List_Items mItem = (List_Items) checkableItems.get(i);
                                if (mItem.isChecked()) {
                                    valueBuffer.append(", ").append(mItem.getValue());
                                    keyBuffer.append("~").append(mItem.getKey());
                                    item.setKey(mItem.getKey());
                                    item.setValue(mItem.getValue());
                                    item.setChecked(true);
                                    occupationSelectedArrayList.add(item.addAllItemsForEducation(item));
                                }
                            }
                        }
                        SharedPreferenceData.getInstance().saveROccupation(getActivity(), occupationSelectedArrayList);
                        if (valueBuffer.toString().length() > 1) {
                            Constants.commonRefineValue = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.commonRefineKey = keyBuffer.toString().substring(1);
                            }
                        } else {
                            Constants.commonRefineValue = ",Any";
                            Constants.commonRefineKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.commonRefineValue);
                        }
                    }
                } else if (filterType == 118) {
                    // Type 118: nothing is saved. Each value is followed by ", " and the trailing
                    // separator is trimmed, so A and B give "A, B" without a leading comma.
                    loadCount = 0;
                    clearSavedPreference();
                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    List_Items item = new List_Items();
                    if (checkableItems != null && checkableItems.size() > 0) {
                        for (int i = 0; i < checkableItems.size(); i++) {
                            if (!checkableItems.get(i).isSection()) {
                                List_Items mItem = (List_Items) checkableItems.get(i);
                                if (mItem.isChecked()) {
                                    valueBuffer.append(mItem.getValue()).append(", ");
                                    keyBuffer.append("~").append(mItem.getKey());
                                    item.setKey(mItem.getKey());
                                    item.setValue(mItem.getValue());
                                    item.setChecked(true);
                                }
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.education = valueBuffer.toString();
                            // Example: "A, B, " becomes "A, B".
                            Constants.education = trimTrailingComma(Constants.education);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverEducation = keyBuffer.toString().substring(1);
                            }
                        } else {

                            Constants.education = ",Any";
                            Constants.serverEducation = "0";
                        }

                        if (listener != null) {
                            // Reported with type 0 instead of `filterType`, so the host receives
                            // this result under 0.
                            listener.onValuePicked(0, Constants.serverEducation, Constants.education);
                        }
                    }
                } else if (filterType == 102 || filterType == 132) {
                    // Types 102 and 132 share this branch and the common refine fields. With
                    // nothing checked, they report ",Doesn't matter" with key "0".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                // `Utilities.appendSelection` receives both buffers and both
                                // separators, then `RefineSelectionHelper` writes to the key
                                // buffer again. The value is trimmed of a trailing ", "
                                // afterwards.
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.commonRefineValue = valueBuffer.toString();
                            Constants.commonRefineValue = trimTrailingComma(Constants.commonRefineValue);
                            if (keyBuffer.toString().startsWith("~")) {
                                // `TextFormatter.substring(keyBuffer, 1)` drops the leading tilde,
                                // just as `substring(1)` does in the earlier branches.
                                Constants.commonRefineKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.commonRefineValue = ",Doesn't matter";
                            Constants.commonRefineKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.commonRefineValue);
                        }
                    }
                } else if (filterType == 103) {
                    // Type 103: same steps as 102, including the ",Doesn't matter" fallback.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.commonRefineValue = valueBuffer.toString();
                            Constants.commonRefineValue = trimTrailingComma(Constants.commonRefineValue);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.commonRefineKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.commonRefineValue = ",Doesn't matter";
                            Constants.commonRefineKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.commonRefineValue);
                        }
                    }
                } else if (filterType == 104) {
                    // Languages: there is no fallback when nothing is checked, so the listener
                    // gets the previous `selectedLanguages` values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedLanguages = valueBuffer.toString();
                            Constants.selectedLanguages = trimTrailingComma(Constants.selectedLanguages);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverselectedLanguages = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedLanguages, Constants.selectedLanguages);
                        }
                    }
                } else if (filterType == 105) {
                    // Hobbies: no fallback; an empty selection reports the previous hobby values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedHobbies = valueBuffer.toString();
                            Constants.selectedHobbies = trimTrailingComma(Constants.selectedHobbies);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverselectedHobbies = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedHobbies, Constants.selectedHobbies);
                        }
                    }
                } else if (filterType == 106) {
                    // Interests: no fallback; an empty selection reports the previous interest
                    // values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedInterests = valueBuffer.toString();
                            Constants.selectedInterests = trimTrailingComma(Constants.selectedInterests);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverselectedInterests = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedInterests, Constants.selectedInterests);
                        }
                    }
                } else if (filterType == 107) {
                    // Music: no fallback; an empty selection reports the previous music values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedMusic = valueBuffer.toString();
                            Constants.selectedMusic = trimTrailingComma(Constants.selectedMusic);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverselectedMusic = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedMusic, Constants.selectedMusic);
                        }
                    }
                } else if (filterType == 108) {
                    // Sports: no fallback; an empty selection reports the previous sports values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedSports = valueBuffer.toString();
                            Constants.selectedSports = trimTrailingComma(Constants.selectedSports);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverselectedSports = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedSports, Constants.selectedSports);
                        }
                    }
                } else if (filterType == 109) {
                    // Food: no fallback; an empty selection reports the previous food values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedFood = valueBuffer.toString();
                            Constants.selectedFood = trimTrailingComma(Constants.selectedFood);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverselectedFood = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedFood, Constants.selectedFood);
                        }
                    }
                } else if (filterType == 110) {
                    // Looking status: falls back to ",Doesn't matter" with key "0".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerLookingStatus = valueBuffer.toString();
                            Constants.partnerLookingStatus = trimTrailingComma(Constants.partnerLookingStatus);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerLookingStatus = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerLookingStatus = ",Doesn't matter";
                            Constants.partnerServerLookingStatus = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerLookingStatus, Constants.partnerLookingStatus);
                        }
                    }
                } else if (filterType == 111) {
                    // Physical status (111): falls back to ",Doesn't matter" with key "0".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerPhysicalStatus = valueBuffer.toString();
                            Constants.partnerPhysicalStatus = trimTrailingComma(Constants.partnerPhysicalStatus);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerPhysicalStatus = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerPhysicalStatus = ",Doesn't matter";
                            Constants.partnerServerPhysicalStatus = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerPhysicalStatus, Constants.partnerPhysicalStatus);
                        }
                    }
                } else if (filterType == 112) {
                    // `isClickedOnCountry` is set before the options check, so it becomes true
                    // even when no options were loaded.
                    Constants.isClickedOnCountry = true;
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerCountryVal = valueBuffer.toString();
                            Constants.partnerCountryVal = trimTrailingComma(Constants.partnerCountryVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerCountryKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerCountryVal = ",Doesn't matter";
                            Constants.partnerCountryKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerCountryKey, Constants.partnerCountryVal);
                        }
                    }
                } else if (filterType == 113) {
                    // Mother tongue (113): falls back to ",Any" with key "0".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerMotherTongueVal = valueBuffer.toString();
                            Constants.partnerMotherTongueVal = trimTrailingComma(Constants.partnerMotherTongueVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerMotherTongueKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerMotherTongueVal = ",Any";
                            Constants.partnerMotherTongueKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerMotherTongueKey, Constants.partnerMotherTongueVal);
                        }
                    }
                } else if (filterType == 114) {
                    // `isClickedOnIndianState` is set before the options check, the same way type
                    // 112 sets its flag.
                    Constants.isClickedOnIndianState = true;
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerIndianStateVal = valueBuffer.toString();
                            Constants.partnerIndianStateVal = trimTrailingComma(Constants.partnerIndianStateVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerIndianStateKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerIndianStateVal = ",Any";
                            Constants.partnerIndianStateKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerIndianStateKey, Constants.partnerIndianStateVal);
                        }
                    }
                } else if (filterType == 115) {
                    // `isClickedOnState` is set before the options check; the fallback is ",Any".
                    Constants.isClickedOnState = true;
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerUsaStateVal = valueBuffer.toString();
                            Constants.partnerUsaStateVal = trimTrailingComma(Constants.partnerUsaStateVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerUsaStateKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerUsaStateVal = ",Any";
                            Constants.partnerUsaStateKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerUsaStateKey, Constants.partnerUsaStateVal);
                        }
                    }
                } else if (filterType == 116) {
                    // Indian city: falls back to ",Any" with key "0".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerIndianCityVal = valueBuffer.toString();
                            Constants.partnerIndianCityVal = trimTrailingComma(Constants.partnerIndianCityVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerIndianCityKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerIndianCityVal = ",Any";
                            Constants.partnerIndianCityKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerIndianCityKey, Constants.partnerIndianCityVal);
                        }
                    }
                } else if (filterType == 117 || filterType == 134) {
                    // Types 117 and 134 both write the citizenship fields; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerCitizenshipVal = valueBuffer.toString();
                            Constants.partnerCitizenshipVal = trimTrailingComma(Constants.partnerCitizenshipVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerCitizenshipKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerCitizenshipVal = ",Any";
                            Constants.partnerCitizenshipKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerCitizenshipKey, Constants.partnerCitizenshipVal);
                        }
                    }
                } else if (filterType == 119) {
                    // Occupation (119): writes `regOccupation` and `regOccupationKey`; the
                    // fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.regOccupation = valueBuffer.toString();
                            Constants.regOccupation = trimTrailingComma(Constants.regOccupation);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.regOccupationKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.regOccupation = ",Any";
                            Constants.regOccupationKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.regOccupationKey, Constants.regOccupation);
                        }
                    }
                } else if (filterType == 120) {
                    // Religion (120): writes `partnerReligionVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerReligionVal = valueBuffer.toString();
                            Constants.partnerReligionVal = trimTrailingComma(Constants.partnerReligionVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerReligionVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerReligionVal = ",Any";
                            Constants.partnerServerReligionVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerReligionVal, Constants.partnerReligionVal);
                        }
                    }
                } else if (filterType == 121) {
                    // Sub caste (121): writes `partnerSubcasteVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerSubcasteVal = valueBuffer.toString();
                            Constants.partnerSubcasteVal = trimTrailingComma(Constants.partnerSubcasteVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerSubcasteVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerSubcasteVal = ",Any";
                            Constants.partnerServerSubcasteVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerSubcasteVal, Constants.partnerSubcasteVal);
                        }
                    }
                } else if (filterType == 123) {
                    // Sect (123): writes `partnerSectVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerSectVal = valueBuffer.toString();
                            Constants.partnerSectVal = trimTrailingComma(Constants.partnerSectVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerSectVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerSectVal = ",Any";
                            Constants.partnerServerSectVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerSectVal, Constants.partnerSectVal);
                        }
                    }
                } else if (filterType == 124) {
                    // Division (124): writes `partnerDivisionVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerDivisionVal = valueBuffer.toString();
                            Constants.partnerDivisionVal = trimTrailingComma(Constants.partnerDivisionVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerDivisionVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerDivisionVal = ",Any";
                            Constants.partnerServerDivisionVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerDivisionVal, Constants.partnerDivisionVal);
                        }
                    }
                } else if (filterType == 125) {
                    // Denomination (125): writes `partnerDenominationVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerDenominationVal = valueBuffer.toString();
                            Constants.partnerDenominationVal = trimTrailingComma(Constants.partnerDenominationVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerDenominationVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerDenominationVal = ",Any";
                            Constants.partnerServerDenominationVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerDenominationVal, Constants.partnerDenominationVal);
                        }
                    }
                } else if (filterType == 126) {
                    // Gothram (126): writes `partnerGothramVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerGothramVal = valueBuffer.toString();
                            Constants.partnerGothramVal = trimTrailingComma(Constants.partnerGothramVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerGothramVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerGothramVal = ",Any";
                            Constants.partnerServerGothramVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerGothramVal, Constants.partnerGothramVal);
                        }
                    }
                } else if (filterType == 127) {
                    // Caste (127): writes `partnerCasteVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerCasteVal = valueBuffer.toString();
                            Constants.partnerCasteVal = trimTrailingComma(Constants.partnerCasteVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerCasteVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerCasteVal = ",Any";
                            Constants.partnerServerCasteVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerCasteVal, Constants.partnerCasteVal);
                        }
                    }
                } else if (filterType == 128) {
                    // Type 128 reports the tilde key, and also stores the numeric sum of the
                    // selected keys in `specifiedDoshamServerKeyVal`. There is no fallback for an
                    // empty selection.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();
                        int doshamKeyVal = 0;

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                // Example: selected keys "1", "2" and "4" sum to 7. A key that is
                                // not an integer makes `parseInt` throw.
                                doshamKeyVal = doshamKeyVal + Integer.parseInt(optionsList.get(i).getPosition().trim());
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.specifiedDoshamVal = valueBuffer.toString();
                            Constants.specifiedDoshamVal = trimTrailingComma(Constants.specifiedDoshamVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.specifiedDoshamKeyVal = TextFormatter.substring(keyBuffer, 1);
                                // The sum is stored only when the key starts with a tilde, which
                                // means at least one row was checked.
                                Constants.specifiedDoshamServerKeyVal = "" + doshamKeyVal;
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.specifiedDoshamKeyVal, Constants.specifiedDoshamVal);
                        }
                    }
                } else if (filterType == 129) {
                    // Sub sect (129): writes `partnerSubSectVal`; the fallback is ",Any".
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerSubSectVal = valueBuffer.toString();
                            Constants.partnerSubSectVal = trimTrailingComma(Constants.partnerSubSectVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerSubSectVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            Constants.partnerSubSectVal = ",Any";
                            Constants.partnerServerSubSectVal = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerSubSectVal, Constants.partnerSubSectVal);
                        }
                    }
                } else if (filterType == 130) {
                    // Branch (130): there is no fallback, so an empty selection reports the
                    // previous branch values.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                Utilities.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                RefineSelectionHelper.appendPositionAndPrepare(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.partnerBranchVal = valueBuffer.toString();
                            Constants.partnerBranchVal = trimTrailingComma(Constants.partnerBranchVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.partnerServerBranchVal = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.partnerServerBranchVal, Constants.partnerBranchVal);
                        }
                    }
                } else if (filterType == 131) {
                    // Income: the from-value comes from `baseOptions` at the stored from-position.
                    // The to-value comes from `filteredItems`, or from `baseOptions` when that
                    // list is empty and the from-position is above 1.
                    if (baseOptions != null && baseOptions.size() > 0) {
                        Constants.fromIncome = baseOptions.get(Constants.fromIncomeSpinnerPos).getValue();
                        Constants.incomeTypeKey = baseOptions.get(Constants.fromIncomeSpinnerPos).getPosition();
                    }
                    if (filteredItems.size() > 0) {
                        Constants.toIncome = filteredItems.get(Constants.toIncomeSpinnerPos).getValue();
                        Constants.incomeTypeKeyOld = filteredItems.get(Constants.toIncomeSpinnerPos).getPosition();
                    } else {
                        if (baseOptions != null && baseOptions.size() > 0) {
                            if (Constants.fromIncomeSpinnerPos > 1) {
                                Constants.toIncome = baseOptions.get(Constants.toIncomeSpinnerPos).getValue();
                                Constants.incomeTypeKeyOld = baseOptions.get(Constants.toIncomeSpinnerPos).getPosition();
                            }
                        }
                    }
                    // Reset so the next spinner binding again skips its first callback.
                    incomeSelectionIndex = 0;
                    if (listener != null) {
                        // A from-value of "Any" reports key "0" and "Any", and sets `toIncome` to
                        // "0".
                        if (Constants.fromIncome.trim().equalsIgnoreCase("Any")) {
                            Constants.toIncome = "0";
                            listener.onValuePicked(filterType, "0", "Any");
                        } else {
                            // From-position 1 has no to-spinner: to equals from, and the key is
                            // "1".
                            if (Constants.fromIncomeSpinnerPos == 1) {
                                Constants.toIncome = Constants.fromIncome;
                                listener.onValuePicked(filterType, "1", Constants.fromIncome);
                            } else {
                                // Otherwise the key is "fromKey~toKey" and the display value "from
                                // to to".
                                listener.onValuePicked(filterType, Constants.incomeTypeKey + "~" + Constants.incomeTypeKeyOld, Constants.fromIncome + " to " + Constants.toIncome);
                            }
                        }
                    }
                } else if (filterType == 140 || filterType == 139 || filterType == 149 || filterType == 141 || filterType == 142 || filterType == 148 || filterType == 150 || filterType == 147 || filterType == 9 || filterType == 11 || filterType == 135 || filterType == 145 || filterType == 137 || filterType == 136 || filterType == 10 || filterType == 6 || filterType == 101 || filterType == 143 || filterType == 144 || filterType == 1003 || filterType == 12 || filterType == 3 || filterType == 122) {

                    // Each type is applied with a label string. `applyRefineFilter` saves under
                    // that label, and `loadRefineOptions` reads the saved items back under the
                    // label passed to it in `onReceiveResult`, so the two must stay equal for each
                    // type.
                    if (filterType == 3 || filterType == 1003) {
                        applyRefineFilter(getString(R.string.marital_status));
                    } else if (filterType == 6) {
                        applyRefineFilter(getString(R.string.regsubcaste));
                    } else if (filterType == 9) {
                        applyRefineFilter(getString(R.string.mother_tongue));
                    } else if (filterType == 10) {
                        applyRefineFilter(getString(R.string.country));
                    } else if (filterType == 11) {
                        applyRefineFilter(getString(R.string.state));
                    } else if (filterType == 12) {
                        applyRefineFilter(getString(R.string.residing_city));
                    } else if (filterType == 101) {
                        applyRefineFilter(getString(R.string.eatinghabits));
                    } else if (filterType == 122) {
                        applyRefineFilter(getString(R.string.star));
                    } else if (filterType == 135) {
                        applyRefineFilter(getString(R.string.smokinghabits));
                    } else if (filterType == 136) {
                        applyRefineFilter(getString(R.string.drinkinghabits));
                    } else if (filterType == 137) {
                        applyRefineFilter(getString(R.string.employedin));
                    } else if (filterType == 145) {
                        applyRefineFilter(getString(R.string.physicalstatus));
                    } else if (filterType == 139) {
                        applyRefineFilter(getString(R.string.COMPLEXION));
                    } else if (filterType == 140) {
                        applyRefineFilter(getString(R.string.BODY_TYPE));
                    } else if (filterType == 141) {
                        applyRefineFilter(getString(R.string.FAMILY_TYPE));
                    } else if (filterType == 142) {
                        applyRefineFilter(getString(R.string.FAMILY_VALUE));
                    } else if (filterType == 143) {
                        applyRefineFilter(getString(R.string.FAMILY_STATUS));
                    } else if (filterType == 144) {
                        applyRefineFilter(getString(R.string.PROFILE_CREATED_BY));
                    } else if (filterType == 146) {
                        applyRefineFilter(getString(R.string.OCCUPATION));
                    } else if (filterType == 147) {
                        applyRefineFilter(getString(R.string.CITIZENSHIP));
                    } else if (filterType == 148) {
                        applyRefineFilter(getString(R.string.ORDERBY));
                    } else if (filterType == 149) {
                        applyRefineFilter(getString(R.string.PARTNER_HAVE_CHILDREN));
                    } else if (filterType == 150) {
                        // Type 150 saves under `FilterConstants.REFINE_TITLE`, the same text
                        // passed to `loadSavedSelection` when its list was built.
                        applyRefineFilter(FilterConstants.REFINE_TITLE);
                    }
                }

                // Age check, run after the chain for types 1 and 1001. It accepts the range only
                // when to minus from is within the gender limit, and otherwise shows a toast and
                // reports nothing.
                if (this.filterType == 1 || this.filterType == 1001) {
                    // Example: from "25" and to "40" give 15. Both strings must parse as integers,
                    // or `parseInt` throws.
                    int pos = Integer.parseInt(selectedToValue.trim()) - Integer.parseInt(selectedFromValue.trim());
                    if (Constants.USER_GENDER.equals("1")) {
                        // Gender "1" allows a span of up to 20 years and notifies
                        // `onFilterChanged(0)` before reporting. Other genders allow 22.
                        if (pos <= 20) {
                            if (listener != null) {
                                listener.onFilterChanged(0);
                            }

                            if (this.filterType == 1) {
                                Constants.fromAge = selectedFromValue;
                                Constants.toAge = selectedToValue;
                            } else if (this.filterType == 1001) {
                                Constants.keySearchFromAge = selectedFromValue;
                                Constants.keySearchToAge = selectedToValue;
                            }

                            // The key is "from~to", for example "25~40". The display value passed
                            // is only the to-age.
                            Constants.commonRefineKey = selectedFromValue + "~" + selectedToValue;


                            if (listener != null && filterType == 1) {
                                listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.toAge);
                            }
                            if (listener != null && filterType == 1001) {
                                listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.keySearchToAge);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getString(R.string.age_should_not_20), getActivity());
                        }
                    } else {
                        // Here the key is set inside the type checks, so for other types
                        // `commonRefineKey` keeps its old value, though no report is sent either.
                        if (pos <= 22) {
                            if (this.filterType == 1) {
                                Constants.fromAge = selectedFromValue;
                                Constants.toAge = selectedToValue;
                                Constants.commonRefineKey = selectedFromValue + "~" + selectedToValue;
                            } else if (this.filterType == 1001) {
                                Constants.keySearchFromAge = selectedFromValue;
                                Constants.keySearchToAge = selectedToValue;
                                Constants.commonRefineKey = selectedFromValue + "~" + selectedToValue;
                            }


                            if (listener != null && filterType == 1) {
                                listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.toAge);
                            }
                            if (listener != null && filterType == 1001) {
                                listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.keySearchToAge);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getString(R.string.age_should_not_22), getActivity());
                        }
                    }


                }
                break;

            // Cancel hides the keyboard, resets the callback counter and reports
            // `onFilterChanged(0)` without changing any saved value.
            case R.id.search_cancel_imageView:
                hideKeyboard();
                incomeSelectionIndex = 0;
                if (listener != null) {
                    listener.onFilterChanged(0);
                }
                break;


        }
    }

    /**
     * Creates the lists before any view exists, so the reply and listener code can add to them
     * without null checks.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `casteItems` is appended to by `addAnyOption` and `fillSelectionList`. For types 102 to
        // 132 it is replaced by `baseOptions`, and for type 150 as well.
        casteItems = new ArrayList<>();
        anyItem = new RefineSearchCheckBox_ModelClass();
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    /**
     * Inflates the layout, binds the views, hides everything except the buttons until options
     * arrive, and attaches the click, row-tap and retry listeners.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.common_refinesearch_fragment, viewGroup, false);
        ImageView cancel = (ImageView) inflate.findViewById(R.id.search_cancel_imageView);
        applyButton = (Button) inflate.findViewById(R.id.search_ok_imageView);
        contentLayout = (RelativeLayout) inflate.findViewById(R.id.timeout_layout);
        titleText = (TextView) inflate.findViewById(R.id.title_textView);
        spinnerLabel = (TextView) inflate.findViewById(R.id.to_textView);
        // `emptyText` is bound to the from-label view of the spinner row.
        emptyText = (TextView) inflate.findViewById(R.id.from_textView);
        TextView noResult = (TextView) inflate.findViewById(R.id.no_result_found_textView);
        noResult.setVisibility(View.GONE);
        searchEditText = (EditText) inflate.findViewById(R.id.search_editText);
        optionsList = (ListView) inflate.findViewById(R.id.refine_listView);
        fromSpinner = (Spinner) inflate.findViewById(R.id.from_spinner);
        toSpinner = (Spinner) inflate.findViewById(R.id.to_spinner);
        labelLayout = (LinearLayout) inflate.findViewById(R.id.spinners_linearLayout);
        progressBar = inflate.findViewById(R.id.progressRefineSearch);
        // Keeps the progress bar drawn above its siblings while lists and spinners are swapped in.
        progressBar.bringToFront();
        // All content starts hidden. `loadFilterOptions`, `showSelectionHint` and
        // `onReceiveResult` show the parts that the type uses.
        titleText.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        optionsList.setVisibility(View.GONE);
        labelLayout.setVisibility(View.GONE);
        // Both buttons share this fragment as listener; `onClick` tells them apart by view id.
        cancel.setOnClickListener(RefineSearchFragment.this);
        applyButton.setOnClickListener(RefineSearchFragment.this);
        // Lets focusable children inside a row, such as the checkbox, receive focus.
        optionsList.setItemsCanFocus(true);
        // Row taps: type 5 selects a single religion at once; types 13, 118 and 146 toggle rows or
        // whole header groups in the grouped list. Other types do nothing here, and their checking
        // is left to `OptionFilterAdapter`.
        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                // Type 5 reports the tapped row right away and sets `castID`, which the next caste
                // and gothram requests send.
                if (RefineSearchFragment.this.filterType == 5) {
                    RefineSearchFragment.this.hideKeyboard();
                    // All three values are read from the same shownItems row, so castID matches
                    // the tapped row even while the list is filtered.
                    Constants.religion = RefineSearchFragment.this.modelState.shownItems.get(position).getValue();
                    Constants.serverReligion = RefineSearchFragment.this.modelState.shownItems.get(position).getPosition();
                    Constants.castID = RefineSearchFragment.this.modelState.shownItems.get(position).getPosition();
                    if (RefineSearchFragment.this.listener != null) {
                        listener.onValuePicked(RefineSearchFragment.this.filterType, Constants.serverReligion, Constants.religion);
                    }
                } else if (RefineSearchFragment.this.filterType == 13 || RefineSearchFragment.this.filterType == 118) {
                    // The row's checkbox is read as the state before this tap: a checked box is
                    // cleared, and an unchecked one is checked.
                    CheckBox checkbox = (CheckBox) view.findViewById(R.id.refine_adapter_checkBox);
                    new List_Items();
                    // Header rows carry the tag "header". Every row needs a non-null tag here, or
                    // `equals` is called on null.
                    if (view.getTag().equals("header")) {
                        List_Header_Class header_modelClass = (List_Header_Class) checkableItems.get(position);
                        // Position 0 is cast to `List_Items`, so the first row of the grouped list
                        // must be an item, the Any row, not a header.
                        List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                        if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                            onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                        }
                        // Named headers map to fixed row counts. The flag is flipped in the
                        // argument itself, so the new value is what `setRangeChecked` applies.
                        // Example: an unchecked "DIPLOMA" header at position 40 checks rows 41 to
                        // 44.
                        if (header_modelClass.getHeader_name().equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
                            degreeCode = 12;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, bachelorsArtsChecked = !bachelorsArtsChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Bachelors In Engineering / Computers")) {
                            degreeCode = 8;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, bachelorsEngineeringChecked = !bachelorsEngineeringChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Bachelors In Legal")) {
                            degreeCode = 4;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode,bachelorsLegalChecked = !bachelorsLegalChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Bachelors In Management")) {
                            degreeCode = 4;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, bachelorsManagementChecked = !bachelorsManagementChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Bachelors In Medicine In General / Dental / Surgeon")) {
                            degreeCode = 11;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, bachelorsMedicineChecked = !bachelorsMedicineChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("DIPLOMA")) {
                            degreeCode = 4;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, diplomaChecked = !diplomaChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Financial Qualification - Icwai / CA / CS/ CFA")) {
                            degreeCode = 5;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, financialChecked = !financialChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Higher Secondary / Secondary")) {
                            degreeCode = 1;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, higherSecondaryChecked = !higherSecondaryChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Masters In Arts / Science / Commerce")) {
                            degreeCode = 9;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, mastersArtsChecked = !mastersArtsChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Masters In Engineering / Computers")) {
                            degreeCode = 8;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, mastersEngineeringChecked = !mastersEngineeringChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Masters In Legal")) {
                            degreeCode = 3;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, mastersLegalChecked = !mastersLegalChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Masters In Management")) {
                            degreeCode = 6;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, mastersManagementChecked = !mastersManagementChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Masters In Medicine - General / Dental / Surgeon")) {
                            degreeCode = 6;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, mastersMedicineChecked = !mastersMedicineChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("PH.D.")) {
                            degreeCode = 1;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, doctorateChecked = !doctorateChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Service - IAS / IPS / IRS / IES / IFS")) {
                            degreeCode = 6;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, otherEducationChecked = !otherEducationChecked);
                        }

                        // These three headers are tested in separate ifs, not as part of the chain
                        // above.
                        if (header_modelClass.getHeader_name().equalsIgnoreCase("ANY DEGREE")) {
                            degreeCode = 13;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, anyDegreeChecked = !anyDegreeChecked);
                        }
                        if (header_modelClass.getHeader_name().equalsIgnoreCase("PROFESSIONAL DEGREE")) {
                            degreeCode = 7;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, professionalDegreeChecked = !professionalDegreeChecked);
                        }
                        if (header_modelClass.getHeader_name().equalsIgnoreCase("SPECIFIC DEGREE")) {
                            degreeCode = 15;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, specificDegreeChecked = !specificDegreeChecked);
                        }
                    } else if (loadCount == 0) {
                        // Unfiltered list: positions index `checkableItems` directly.
                        List_Items selected_CHeckbox_ModelClass1 = (List_Items) checkableItems.get(position);
                        // The Any row (value "Any", or the other string tested) behaves like a
                        // reset. Checking it unchecks every other row and clears the header flags.
                        if (selected_CHeckbox_ModelClass1.getValue().trim().equalsIgnoreCase("Any") || selected_CHeckbox_ModelClass1
                                .getValue().equalsIgnoreCase("Doesn/'t matter")) {
                            // A checked Any row is simply unchecked; the other rows keep their
                            // state.
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                // Header flags are reset first, so the next header tap starts from
                                // unchecked.
                                resetSelectionFlags(RefineSearchFragment.this);

                                // Each non-header row is rewritten from the tapped row's object
                                // after `CallFactory.copyItem`. Position 0 becomes checked and
                                // every other row unchecked.
                                int len = checkableItems.size();
                                for (int i = 0; i < len; i++) {
                                    RefineItem item = checkableItems.get(i);
                                    if (!item.isSection()) {
                                        if (i == 0) {
                                            selected_CHeckbox_ModelClass1.setChecked(true);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));

                                        } else {
                                            selected_CHeckbox_ModelClass1.setChecked(false);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        }
                                    }
                                }

                                groupedAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A normal row toggles on its own. Checking it first clears a checked
                            // Any row at position 0 through `onItemChecked`.
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                                if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                                    onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                                }
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(true);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Filtered list (`loadCount` not 0): positions index
                        // `RefineSearchAdapter2.displayedItems`, which is why reads and writes go
                        // there instead of `checkableItems`.
                        List_Items selected_CHeckbox_ModelClass1 = (List_Items) RefineSearchAdapter2.displayedItems.get(position);
                        if (selected_CHeckbox_ModelClass1.getValue().trim().equalsIgnoreCase("Any") || selected_CHeckbox_ModelClass1
                                .getValue().equalsIgnoreCase("Doesn/'t matter")) {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                RefineSearchAdapter2.displayedItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                resetSelectionFlags(RefineSearchFragment.this);
                                int displayedLen = RefineSearchAdapter2.displayedItems.size();
                                for (int i = 0; i < displayedLen; i++) {
                                    RefineItem item = RefineSearchAdapter2.displayedItems.get(i);
                                    if (!item.isSection()) {
                                        if (i == 0) {
                                            selected_CHeckbox_ModelClass1.setChecked(true);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            RefineSearchAdapter2.displayedItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        } else {
                                            selected_CHeckbox_ModelClass1.setChecked(false);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            RefineSearchAdapter2.displayedItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        }
                                    }
                                }
                                // After the filtered rows, the full `checkableItems` is also
                                // reset, so clearing through the filtered view still clears rows
                                // hidden by the search.
                                int len = checkableItems.size();
                                for (int i = 0; i < len; i++) {
                                    RefineItem item = checkableItems.get(i);
                                    if (!item.isSection()) {
                                        if (i == 0) {
                                            selected_CHeckbox_ModelClass1.setChecked(true);
                                            // Position 0 of the full list is set to key "0" and
                                            // value "Any" explicitly, because the tapped row came
                                            // from the filtered list.
                                            selected_CHeckbox_ModelClass1.setKey("0");
                                            selected_CHeckbox_ModelClass1.setValue("Any");
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));

                                        } else {
                                            selected_CHeckbox_ModelClass1.setChecked(false);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        }
                                    }
                                }
                                groupedAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                RefineSearchAdapter2.displayedItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                // If the first filtered row is Any it is cleared there; otherwise
                                // a checked Any at position 0 of the full list is cleared.
                                List_Items firstDisplayedItem = (List_Items) RefineSearchAdapter2.displayedItems.get(0);
                                if (firstDisplayedItem.getValue().trim().equalsIgnoreCase("Any")) {
                                    onItemChecked(RefineSearchFragment.this, firstDisplayedItem, 0);
                                } else {
                                    List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                                    if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                                        onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                                    }
                                }
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(true);
                                RefineSearchAdapter2.displayedItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (RefineSearchFragment.this.filterType == 146) {
                    // Type 146 follows the same row rules as 13 and 118. Its header counts come
                    // from `headerPositions`, and each header's toggle is stored on the header row
                    // itself.
                    CheckBox checkbox = (CheckBox) view.findViewById(R.id.refine_adapter_checkBox);
                    new List_Items();
                    if (view.getTag().equals("header")) {
                        List_Header_Class header_modelClass = (List_Header_Class) checkableItems.get(position);
                        List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                        if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                            onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                        }
                        // Only headers present in `headerPositions` respond. The header's checked
                        // flag is flipped, and its new value is applied to the mapped number of
                        // following rows.
                        if (headerPositions.containsKey(header_modelClass.getHeader_name())) //get header range
                        {
                            ((List_Header_Class) checkableItems.get(position))
                                    .setChecked(!((List_Header_Class) checkableItems.get(position)).isChecked());
                            degreeCode = headerPositions.get(header_modelClass.getHeader_name());
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode,
                                    ((List_Header_Class) checkableItems.get(position)).isChecked());
                        }
                    } else if (loadCount == 0) {
                        // Unfiltered occupation list: same Any and normal-row handling as in the
                        // education branch.
                        List_Items selected_CHeckbox_ModelClass1 = (List_Items) checkableItems.get(position);
                        if (selected_CHeckbox_ModelClass1.getValue().trim().equalsIgnoreCase("Any") || selected_CHeckbox_ModelClass1
                                .getValue().equalsIgnoreCase("Doesn/'t matter")) {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                resetSelectionFlags(RefineSearchFragment.this);

                                int len = checkableItems.size();
                                for (int i = 0; i < len; i++) {
                                    RefineItem item = checkableItems.get(i);
                                    if (!item.isSection()) {
                                        if (i == 0) {
                                            selected_CHeckbox_ModelClass1.setChecked(true);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));

                                        } else {
                                            selected_CHeckbox_ModelClass1.setChecked(false);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        }
                                    }
                                }

                                groupedAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                                if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                                    onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                                }
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(true);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Filtered occupation list: same handling as the filtered education
                        // branch, including the reset of the full list.
                        List_Items selected_CHeckbox_ModelClass1 = (List_Items) RefineSearchAdapter2.displayedItems.get(position);
                        if (selected_CHeckbox_ModelClass1.getValue().trim().equalsIgnoreCase("Any") || selected_CHeckbox_ModelClass1
                                .getValue().equalsIgnoreCase("Doesn/'t matter")) {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                RefineSearchAdapter2.displayedItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                resetSelectionFlags(RefineSearchFragment.this);
                                int displayedLen = RefineSearchAdapter2.displayedItems.size();
                                for (int i = 0; i < displayedLen; i++) {
                                    RefineItem item = RefineSearchAdapter2.displayedItems.get(i);
                                    if (!item.isSection()) {
                                        if (i == 0) {
                                            selected_CHeckbox_ModelClass1.setChecked(true);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            RefineSearchAdapter2.displayedItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        } else {
                                            selected_CHeckbox_ModelClass1.setChecked(false);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            RefineSearchAdapter2.displayedItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        }
                                    }
                                }
                                int len = checkableItems.size();
                                for (int i = 0; i < len; i++) {
                                    RefineItem item = checkableItems.get(i);
                                    if (!item.isSection()) {
                                        if (i == 0) {
                                            selected_CHeckbox_ModelClass1.setChecked(true);
                                            selected_CHeckbox_ModelClass1.setKey("0");
                                            selected_CHeckbox_ModelClass1.setValue("Any");
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));

                                        } else {
                                            selected_CHeckbox_ModelClass1.setChecked(false);
                                            CallFactory.copyItem((List_Items) item, selected_CHeckbox_ModelClass1);
                                            checkableItems.set(i, selected_CHeckbox_ModelClass1.addAllItemsForEducation
                                                    (selected_CHeckbox_ModelClass1));
                                        }
                                    }
                                }
                                groupedAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                RefineSearchAdapter2.displayedItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                List_Items firstDisplayedItem = (List_Items) RefineSearchAdapter2.displayedItems.get(0);
                                if (firstDisplayedItem.getValue().trim().equalsIgnoreCase("Any")) {
                                    onItemChecked(RefineSearchFragment.this, firstDisplayedItem, 0);
                                } else {
                                    List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                                    if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                                        onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                                    }
                                }
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(true);
                                RefineSearchAdapter2.displayedItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });



        // Retry: shows the progress bar and repeats the request for the current type.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                loadFilterOptions();
            }
        });
        return inflate;
    }

    /**
     * Network failure: closes the dialog, hides the spinner and shows the retry layout. `listener`
     * is not notified.
     */
    @Override
    public final void onReceiveError(int i, String data) {
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    // Parses the option list for the current filter type and binds it to the matching spinner or list adapter.
    @Override
    public final void onReceiveResult(int requestId, Response response) {
        // The response body is expected to be a `String`; the cast fails for any other body type.
        String responseBody = (String) response.body();
        // Progress dialogs are opened only for types 101 and above, so only those cancel one here.
        if (filterType >= 101) {
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
        progressBar.setVisibility(View.GONE);
        // An empty reply closes the panel through `onFilterChanged(0)`, and the retry layout is
        // shown.
        if (responseBody == null || responseBody.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), getActivity());
            if (listener != null) {
                listener.onFilterChanged(0);
            }
            contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Replies marked "ExceptionBlock" carry the message after the first tilde. Example:
        // "ExceptionBlock~Text" yields "Text".
        if (responseBody.contains("ExceptionBlock")) {
            try {
                String[] split = responseBody.split("~");
                // A reply with no tilde makes `split[1]` throw. The catch below logs it and the
                // method returns without notifying the listener.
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
            return;
        }
        // The body is parsed once here; the grouped types parse it again into a new `JSONObject`
        // for their second parser.
        JSONObject jsonObject = CommonUtilities.getInstance().convertToJsonObject(responseBody);
        ResponseParser rl = new ResponseParser(getActivity());
        try {
            // Options are read only when `isServiceResponseValidOrNot` accepts RESPONSECODE and
            // ERRORDESC. Otherwise the else branch at the end shows the error, closes the panel
            // and shows the retry layout.
            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonObject.getString("RESPONSECODE"), jsonObject.getString("ERRORDESC"))) {
                contentLayout.setVisibility(View.GONE);
                // Height types match nothing in the chain below, so the `baseOptions` parsed here
                // is kept for the spinner binding at the end.
                if (filterType == 2 || filterType == 1002) {
                    baseOptions = (ArrayList) rl.parse(546, jsonObject);
                }
                // Income parses into `baseOptions`; the spinners are bound further down.
                if (filterType == 131) {
                    baseOptions = (ArrayList) rl.parse(2103, jsonObject);
                } else if (filterType == 13) {
                    try {
                        ResponseParser groupingParser = new ResponseParser(context);
                        // `emptyKey` is set as the parser's `searchKey` before `parseGrouping`
                        // runs.
                        rl.searchKey = emptyKey;
                        // A second parser turns the JSON into an `EducationGrouping` (id 20045).
                        // `parseGrouping` then flattens it into header and item rows. Failures are
                        // logged and leave `checkableItems` unchanged.
                        checkableItems = (ArrayList) rl.parseGrouping(550, (EducationGrouping) groupingParser.parse(20045, new JSONObject(responseBody)));
                        searchEditText.setVisibility(View.VISIBLE);
                        optionsList.setVisibility(View.VISIBLE);
                        searchEditText.setHint(getString(R.string.education).substring(0, getString(R.string.education).length() - 1));
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                } else if (filterType == 118) {
                    try {
                        // Type 118 parses the same way but does not set `searchKey`.
                        checkableItems = (ArrayList) rl.parseGrouping(550, (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(responseBody)));
                        searchEditText.setVisibility(View.VISIBLE);
                        optionsList.setVisibility(View.VISIBLE);
                        searchEditText.setHint(getString(R.string.education).substring(0, getString(R.string.education).length() - 1));
                        addAnyOption(false);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
                    }
                } else if (filterType == 146) {
                    try {
                        ResponseParser groupingParser = new ResponseParser(context);
                        rl.searchKey = emptyKey;
                        // Occupation is grouped with 20085. `headerPositions` is taken from the
                        // parser right after, since the header taps rely on it.
                        checkableItems = (ArrayList) rl.parseGrouping(20085, (EducationGrouping) groupingParser.parse(20045, new JSONObject(responseBody)));
                        headerPositions = rl.headerPositions;
                        searchEditText.setVisibility(View.VISIBLE);
                        optionsList.setVisibility(View.VISIBLE);
                        searchEditText.setHint(getString(R.string.occupation).substring(0, getString(R.string.occupation).length() - 1));
                        addAnyOption(false);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
                    }
                } else {
                    // Types with saved-selection support. When `emptyKey` is "wcsm`, rows are
                    // preselected from `currentLabel`. Otherwise they come from the saved
                    // preference list and, when that is empty, from the parsed server refine
                    // objects.
                    if (filterType == 4) {
                        baseOptions = (ArrayList) rl.parse(507, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(Constants.castLabel, true);
                        } else {
                            ArrayList<String> selectedIds = new ArrayList<>();
                            // Positions of the saved caste rows become `selectedIds`. A saved
                            // "Any" row marks Any as selected.
                            if (SharedPreferenceData.getInstance().getRCaste().size() > 0) {
                                for (int j = 0; j < SharedPreferenceData.getInstance().getRCaste().size(); j++) {
                                    selectedIds.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(j)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(j)).getValue().trim().equalsIgnoreCase("Any")) {
                                        isAnySelected = true;
                                    }
                                }
                            } else if (Constants.cast.trim().equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001")
                                    || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                // With no saved rows, `cast` still ",Any" and a community id in
                                // the listed set, Any starts selected.
                                isAnySelected = true;
                            } else {
                                // Fallback: the keys of every `ResponseParser.refineObjects` entry
                                // labelled "CASTE" are collected, and any entry valued "Any" marks
                                // Any.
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
                            // Order matters: the Any row goes in first, then every option with its
                            // selection, then the search box or title is chosen by row count.
                            addAnyOption(isAnySelected);
                            fillSelectionList(baseOptions, selectedIds);
                            showSelectionHint(casteItems, Constants.castLabel);
                        }
                    } else if (filterType == 7) {
                        // Denomination: the same preselection order as caste, without the
                        // community-id rule.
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
                        // Gothram: no "wcsm" handling and no saved list; only the server refine
                        // objects labelled "GOTHRAM" preselect rows.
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
                        // Star: the saved star list first, then the refine objects labelled
                        // "STAR".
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
                        // Religion collects keys the same way, but the Any row is always added
                        // unchecked, whatever `isAnySelected` is.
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
                        // Marital status: `loadRefineOptions` looks up "MARITALSTATUS" in the
                        // server objects and reads saved rows under the same label that the apply
                        // path saves with.
                        baseOptions = (ArrayList) rl.parse(502, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.marital_status), true);
                        } else {
                            // The fourth argument, `true`, adds an Any row. The lifestyle types
                            // 101, 135, 136, 145 and 149 pass false and get no Any row.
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
                            // `showSelectionHint` also runs inside `loadRefineOptions`; this
                            // second call gives the same result.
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
                        // Eating habits: "EATING" server objects; no Any row.
                        baseOptions = (ArrayList) rl.parse(2105, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.EATING_HABITS), false);
                        } else {
                            loadRefineOptions("EATING", getString(R.string.eatinghabits), getString(R.string.EATING_HABITS), false);
                        }
                    } else if (filterType == 122) {
                        // Star (122): parsed with 20086, while the request was sent as 2128. The
                        // hint is set after either branch.
                        baseOptions = (ArrayList) rl.parse(20086, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.STAR), false);
                        } else {
                            loadRefineOptions("STAR", getString(R.string.star), getString(R.string.STAR), false);
                        }
                        showSelectionHint(casteItems, getString(R.string.STAR));
                    } else if (filterType == 149) {
                        baseOptions = (ArrayList) rl.parse(20117, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.PARTNER_HAVE_CHILDREN), false);
                        } else {
                            loadRefineOptions("HAVECHILDREN", getString(R.string.PARTNER_HAVE_CHILDREN), getString(R.string.PARTNER_HAVE_CHILDREN), false);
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
                        // Types 137 and 139 to 144 have no "wcsm" handling; preselection always
                        // goes through `loadRefineOptions` with an Any row.
                        baseOptions = (ArrayList) rl.parse(520, jsonObject);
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
                        // Order-by (148): no Any row. The option whose position equals
                        // `currentLabel`, ignoring case, is marked selected, and every option is
                        // appended to `casteItems`.
                        baseOptions = (ArrayList) rl.parse(20104, jsonObject);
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
                        // Citizenship (147): the Any row is added only in the "wcsm" path;
                        // `loadRefineOptions` is called with false.
                        baseOptions = (ArrayList) rl.parse(2121, jsonObject);
                        if (emptyKey.equals("wcsm")) {
                            loadSavedSelection(getString(R.string.CITIZENSHIP), true);
                        } else {
                            loadRefineOptions("CITIZENSHIP", getString(R.string.CITIZENSHIP), getString(R.string.CITIZENSHIP), false);
                            showSelectionHint(casteItems, getString(R.string.CITIZENSHIP));
                        }
                    }

                    // This second chain handles 102-130 and 132. These types have no
                    // saved-selection logic, and the list is shown with the same object used for
                    // options and rows. It runs after the first chain, whose branches match none
                    // of these values.
                    if (filterType == 102) {
                        // Here `casteItems` becomes the parsed list itself, so the list shows the
                        // server's own selected flags unchanged.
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
                    } else if (filterType == 129) {
                        baseOptions = (ArrayList) rl.parse(2132, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.subsect));
                    } else if (filterType == 130) {
                        baseOptions = (ArrayList) rl.parse(2138, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.branch));
                    } else if (filterType == 132) {
                        baseOptions = (ArrayList) rl.parse(2115, jsonObject);
                        casteItems = baseOptions;
                        showSelectionHint(baseOptions, getString(R.string.physicalstatus));
                    }
                }

                // Height binding: from-spinner with every option, set to the saved from-height.
                // When the saved from-position is 0 the to-spinner also shows every option;
                // otherwise it shows the tail from that position.
                if (filterType == 1002 || filterType == 2) {
                    heightAdapter = new CheckBoxItemAdapter(getActivity(), baseOptions);
                    fromSpinner.setAdapter(heightAdapter);
                    fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, filterType == 2 ? Constants.fromHeight : Constants.keySearchFromHeight));
                    if (Constants.fromHeightSpinnerPos == 0) {
                        heightAdapter = new CheckBoxItemAdapter(getActivity(), baseOptions);
                        toSpinner.setAdapter(heightAdapter);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, filterType == 2 ? Constants.toHeight : Constants.keySearchToHeight));
                    } else {
                        // `Constants.fromHeightSpinnerPos` is the position last stored by the
                        // from-listener, so the to-list matches the range chosen earlier.
                        fillPrimaryList(Constants.fromHeightSpinnerPos);
                        heightAdapter = new CheckBoxItemAdapter(getActivity(), allItems);
                        toSpinner.setAdapter(heightAdapter);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allItems, filterType == 2 ? Constants.toHeight : Constants.keySearchToHeight));
                    }
                } else if (filterType == 13 || filterType == 118 || filterType == 146) {
                    // Grouped types show `checkableItems`; row taps and apply read that same list
                    // while `loadCount` is 0.
                    groupedAdapter = new RefineSearchAdapter2(filterType, getActivity(), checkableItems);
                    optionsList.setAdapter(groupedAdapter);
                } else if (filterType == 131) {
                    // The test uses the from-position from the previous opening. Presetting the
                    // counter to 2 makes the first callback count as 3, so that callback is
                    // processed and restores the to-income.
                    if (Constants.fromIncomeSpinnerPos > 2) {
                        incomeSelectionIndex = 2;
                    }
                    incomeAdapter = new CheckBoxAdapter(getActivity(), baseOptions);
                    fromSpinner.setAdapter(incomeAdapter);
                    // Position of the saved from-income in `baseOptions`, stored so apply and the
                    // listener index the same list.
                    Constants.fromIncomeSpinnerPos = CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, Constants.fromIncome);
                    fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, Constants.fromIncome));
                    // From-positions 0 and 1 have no to-range. The to-spinner is hidden and
                    // `enabledFlag` cleared, so no restore pass runs.
                    if (Constants.fromIncomeSpinnerPos == 0 || Constants.fromIncomeSpinnerPos == 1) {
                        incomeAdapter = new CheckBoxAdapter(getActivity(), baseOptions);
                        toSpinner.setAdapter(incomeAdapter);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(baseOptions, Constants.toIncome));
                        toSpinner.setVisibility(View.GONE);
                        enabledFlag = false;
                    } else {
                        // Both branches call `fillSecondaryList` with the same position; positions
                        // 0 and 1 were already handled above.
                        if (Constants.fromIncomeSpinnerPos > 1) {
                            fillSecondaryList(Constants.fromIncomeSpinnerPos);
                        } else {
                            fillSecondaryList(Constants.fromIncomeSpinnerPos);
                        }
                        incomeAdapter = new CheckBoxAdapter(getActivity(), filteredItems);
                        toSpinner.setAdapter(incomeAdapter);
                        // The saved to-income is located in `filteredItems`, because that is the
                        // list the apply path indexes.
                        Constants.toIncomeSpinnerPos = CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, Constants.toIncome);
                        toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, Constants.toIncome));
                    }
                } else {
                    // Every other type shows casteItems in a checkable list. casteItems must
                    // therefore not be null by this point.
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
            // Only `JSONException` is caught here; it is logged and the panel is left as it was.
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
        }
    }

    /**
     * Gives the root view focus each time the fragment resumes, so it receives key events such as
     * Back.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }


    
    /**
     * Preselects rows for the simple list types. Keys come from the items saved under `label`, or
     * failing that from `ResponseParser.mainObjectsList` entries named `preference`. An Any row is
     * added when `showAnyOption` is true, then every option is filled into `casteItems` and the
     * hint is set.
     */
    public final void loadRefineOptions(String preference, String label, String hint, boolean showAnyOption) {
        try {
            ArrayList<String> selectedValues = new ArrayList<>();
            SharedPreferenceData sharedPreferenceData = SharedPreferenceData.getInstance();
            // `label` must be the same string `applyRefineFilter` received for this type, or no
            // saved items are found.
            ArrayList<RefineSearchCheckBox_ModelClass> savedValues = sharedPreferenceData.filterRefineGetItems(label);

            if (savedValues.size() > 0) {
                for (int i = 0; i < savedValues.size(); i++) {
                    // When `currentLabel` is "0", meaning Any was passed in, no keys are
                    // collected, except for types 145, 136, 135 and 101, which still restore their
                    // saved keys.
                    if (!currentLabel.equalsIgnoreCase("0") || filterType == 145 || filterType == 136 || filterType == 135 || filterType == 101) {
                        selectedValues.add(savedValues.get(i).getPosition());
                    }
                    // A saved "Any" row, or `currentLabel` "0", marks the Any row as checked.
                    if (savedValues.get(i).getValue().trim().equalsIgnoreCase("Any") || currentLabel.equalsIgnoreCase("0")) {
                        isAnySelected = true;
                    }
                }
            } else {
                // Fallback to the server's parsed objects, matching the label case-insensitively,
                // for example "MARITALSTATUS".
                for (int i = 0; i < ResponseParser.mainObjectsList.size(); i++) {
                    if (ResponseParser.mainObjectsList.get(i).mainObjectsLabel.equalsIgnoreCase(preference)) {
                        RefineSearch_ModelClass refineSearchData = ResponseParser.mainObjectsList.get(i).getMainObjects_ModelClass();
                        for (int j = 0; j < refineSearchData.refineSearch_StateClasses.size(); j++) {
                            if (!currentLabel.equalsIgnoreCase("0") || filterType == 145 || filterType == 136 || filterType == 135 || filterType == 101) {
                                selectedValues.add(refineSearchData.refineSearch_StateClasses.get(j).getKey());
                            }
                            if (refineSearchData.refineSearch_StateClasses.get(j).getValue().trim().equalsIgnoreCase("Any") || currentLabel.equalsIgnoreCase("0")) {
                                isAnySelected = true;
                            }
                        }
                    }
                }
            }

            if (showAnyOption) {
                addAnyOption(isAnySelected);
            }
            // An empty `selectedValues` makes `fillSelectionList` check every option.
            fillSelectionList(baseOptions, selectedValues);
            showSelectionHint(casteItems, hint);
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught; other exceptions pass to the caller.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }



    //add every age from the selected start value up to seventy to the age list
    public final void buildAgeList() {
        // Rebuilds the to-age list from `selectedFromValue` up to 70. Example: "30" gives "30" to
        // "70", 41 entries.
        ageList = new ArrayList<>();
        // An empty from-value is treated as "0", giving "0" to "70". Text that is not a number
        // makes `parseInt` throw.
        if (selectedFromValue.length() == 0) {
            selectedFromValue = "0";
        }
        final int startAge = Integer.parseInt(selectedFromValue.trim());
        for (int k = startAge; k <= 70; k++) {
            ageList.add("" + k);
        }
    }
 /**
  * Rebuilds `allItems` in place as the options of `baseOptions` from `fillstartpoint` onward.
  * Example: start 3 of 10 options gives 7 rows. A start at or past the end leaves the list empty.
  */
 public final void fillPrimaryList( int fillstartpoint) {
        // copy base options from the start index into the primary list
        allItems.clear();
        // Positions and values are copied through `anyItem`; the list receives what `addValues`
        // returns for it.
        for (int i = fillstartpoint; i < baseOptions.size(); i++) {
            anyItem.position = baseOptions.get(i).getPosition();
            anyItem.value = baseOptions.get(i).getValue();
            allItems.add(anyItem.addValues(anyItem));
        }
    }

    /**
     * Rebuilds `filteredItems` in place from the income options starting at `fillstartpoint`.
     * Positions 0 and 1 hide the to-label and to-spinner and leave the list empty, which the apply
     * path treats as "no to-income".
     */
    public final void fillSecondaryList(int fillstartpoint) {
        //fill secondary list and show its spinner only when the start index is above one
        filteredItems.clear();
        if (fillstartpoint <= 1) {
            spinnerLabel.setVisibility(View.GONE);
            toSpinner.setVisibility(View.GONE);
        } else {
            spinnerLabel.setVisibility(View.VISIBLE);
            toSpinner.setVisibility(View.VISIBLE);
            // Example: start 4 of 12 options gives 8 rows, beginning with option 4.
            for (int i = fillstartpoint; i < baseOptions.size(); i++) {
                anyItem.position = baseOptions.get(i).getPosition();
                anyItem.value = baseOptions.get(i).getValue();
                filteredItems.add(anyItem.addValues(anyItem));
            }
        }
    }

    
 /**
  * Appends every option in `primaryItems` to `casteItems` with its checked state. A row is checked
  * when `selectedPositions` is empty or contains its position. Example: positions 1, 2 and 3 with
  * ["2"] check only 2; with [] all three are checked.
  */
 public final void fillSelectionList(ArrayList<RefineSearchCheckBox_ModelClass> primaryItems, ArrayList<String> selectedPositions) {

        for (int i = 0; i < primaryItems.size(); i++) {
            anyItem.position = primaryItems.get(i).getPosition();
            anyItem.value = primaryItems.get(i).getValue();
            anyItem.selected = true;
            // Both branches append the row; they differ only in the `selected` flag set just
            // before.
            if (selectedPositions.size() != 0 && !selectedPositions.contains(primaryItems.get(i).getPosition())) {
                anyItem.selected = false;
                casteItems.add(anyItem.addAllValues(anyItem));
            } else {
                casteItems.add(anyItem.addAllValues(anyItem));
            }
        }
    }

    
 /**
  * Preselects rows from `currentLabel`, used for the "wcsm" path and type 150. The label is split
  * on "~", so "3~5" checks options 3 and 5. "0" or an empty result means Any for most types.
  */
 public final void loadSavedSelection(String defaultSelectionText, boolean applyAnySelection) {
        ArrayList<String> savedValues = new ArrayList<>();
        // A `currentLabel` of "0" is not split, except for types 145, 136, 135, 101, 149 and 150.
        // For those, "0" is a real option key.
        if (!currentLabel.equalsIgnoreCase("0") || filterType == 145 || filterType == 136 || filterType == 135 || filterType == 101 || filterType == 149 || filterType == 150) {
            savedValues = new ArrayList<>(Arrays.asList(currentLabel.split("~")));
        }

        // For the other types, a "0" in the list or an empty list clears it and marks Any, so
        // `fillSelectionList` then checks every option.
        if (savedValues.contains("0") || savedValues.size() == 0) {
            if (filterType != 145 && filterType != 136 && filterType != 135 && filterType != 101 && filterType != 149 && filterType != 150) {
                savedValues.clear();
                isAnySelected = true;
            }
        }

        if (applyAnySelection) {
            addAnyOption(isAnySelected);
        }
        // Type 150 is skipped because its `casteItems` is `baseOptions` itself; appending to the
        // list while reading it would not end.
        if(filterType!=150)
        fillSelectionList(baseOptions, savedValues);
        // An empty label skips the hint, leaving the search box and title as they are.
        if (!defaultSelectionText.equals("")) {
            showSelectionHint(casteItems, defaultSelectionText);
        }
    }

    
   /**
    * Removes the "preferenceKey" entry. Several apply paths call this before building their
    * result.
    */
   public final void clearSavedPreference() {
        SharedPreferences preferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("preferenceKey").apply();
    }

    
   // drops a trailing ", " separator
   public final String trimTrailingComma(String value) {
        // Drops the last two characters whenever the second-to-last one is a comma. "A, B, "
        // becomes "A, B", and "A,B" becomes "A". A string shorter than two characters is returned
        // unchanged.
        if (value.length() > 1 && value.charAt(value.length() - 2) == ',') {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }



 /**
  * Adds a watcher that filters the current list as the user types. Each call adds another watcher
  * to the same field.
  */
 public final void addSearchWatcher(EditText searchField) {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Pre-change hook; no action required for search filtering
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Grouped lists filter on the text with all whitespace removed, so "B Sc" and
                // "BSc" give the same query.
                if (filterType == 13 || filterType == 118 || filterType == 146) {
                    String query = searchField.getText().toString().trim().replaceAll("\\s", "");
                    groupedAdapter.getFilter().filter(query);
                } else {
                    // Flat lists filter on the raw text. The null check covers typing before a
                    // reply has bound `modelState`.
                    if (modelState != null) {
                        modelState.getFilter().filter(s.toString());
                    }
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Post-change hook; no action required for search filtering
            }
        });
    }

 /**
  * Lists with fewer than 10 rows hide the search box and show "select …" as a title. Longer lists
  * show the search box with that text as its hint. Example: 8 options give the title, 12 give the
  * search box.
  */
 public final void showSelectionHint(ArrayList<RefineSearchCheckBox_ModelClass> option, String fieldName) {
        // `option` must be non-null; the types that set `casteItems` to `baseOptions` pass the
        // parsed list here.
        if (option.size() < 10) {
            searchEditText.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(String.format(getString(R.string.select), fieldName));
            optionsList.setVisibility(View.VISIBLE);
        } else {
            searchEditText.setVisibility(View.VISIBLE);
            optionsList.setVisibility(View.VISIBLE);
            searchEditText.setHint(String.format(getString(R.string.select), fieldName));
        }
    }

    
 /**
  * Loads `anyItem` with the given item's position and value and marks it selected, so the next
  * `addAllValues` or `addValues` call on it produces a checked row for that item.
  */
 public final void setTempItem(final RefineSearchCheckBox_ModelClass item) {
        anyItem.position = item.getPosition();
        anyItem.value = item.getValue();
        anyItem.selected = true;
    }

}
