/*
 * Runs one refine-search filter screen at a time, picked by the integer filterType from the
 * fragment arguments. onActivityCreated reads the arguments, sets the age floor and calls
 * loadOptions. For age, loadOptions fills the two spinners locally; for every other type it
 * enqueues a Retrofit call with this fragment as the ResponseListener. onReceiveResult parses the
 * reply according to filterType and attaches height spinners, the grouped RefineSearchAdapter2 or
 * the flat OptionFilterAdapter. The apply button reads the selections back, writes display text
 * and tilde-joined server keys into static Constants fields (and for some types into
 * SharedPreferenceData), then reports to the host through RefineSearchListener. Calls still in
 * flight are held in pendingItems and cancelled in onDestroyView.
 */
package com.brinora.ui.fragments;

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
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;
import java.util.HashMap;

import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;
import app.listener.RefineItem;
import app.network.ResponseListener;
import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import app.core.ListItemHelper;
import app.listener.ResponseParser;
import app.network.CallFactory;
import app.network.ErrorReporter;
import app.util.ParameterMap;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.WebServiceUrlParameters;
import common.Utilities;
import helpers.RefineSelectionHelper;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Response;
import textutils.TextFormatter;

/**
 * Acts as its own click handler for the apply and cancel views and as its own network callback, so
 * results arrive in onReceiveResult and onReceiveError on this same instance. Much of its state
 * lives in public fields and static fields of other classes, so other code can change values this
 * class reads. Anything that edits filter results must go through Constants, which the host reads
 * after a listener callback.
 */
public final class RefineSearchFragment extends Fragment implements
        View.OnClickListener, ResponseListener {

    /**
     * Reusable scratch model. List entries are made by writing position, value and selected into
     * this one object and passing it to addAllValues or addValues. The returned object is what
     * gets stored. onCreate creates it, so every list builder below depends on onCreate having run
     * first.
     */
    public RefineSearchCheckBox_ModelClass anyOptionModel;
    /**
     * Set in onAttach and used for resources, SharedPreferences and the input-method service. Code
     * that runs before onAttach or after detach sees either null or a stale host here.
     */
    public Context context;
    /**
     * filterType picks both the request in loadOptions and the parse and apply branches. Handled
     * values are 1 to 14 and 101 to 130. minAge is the first entry of the age list; it stays 0
     * when the user gender is neither "1" nor "2". heightMode counts selection events on the from
     * spinner. A count of 1 marks the first event after opening, which the listeners skip, and
     * apply and cancel reset it to 0.
     */
    public int filterType, minAge, currentPosition, heightMode;
    /**
     * Toggle state for the "ANY DEGREE" header on the education list. It is flipped on each header
     * tap and passed to setSectionChecked. resetFilterFlags does not clear this flag.
     */
    public boolean ageFilterApplied = false;
    /**
     * Toggle state for the "PROFESSIONAL DEGREE" header. Like ageFilterApplied, resetFilterFlags
     * leaves it untouched, so it keeps its value when "Any" is checked.
     */
    public boolean isFilterTwoSet = false;
    /**
     * One toggle per named education section header, plus the one for "SPECIFIC DEGREE" on this
     * line. Each header tap stores the negated value and passes it to setSectionChecked, so a
     * second tap unchecks what the first one checked. All flags from this declaration onward are
     * cleared together by resetFilterFlags.
     */
    public boolean isFilterThreeSet = false, engineeringBachelorsChecked = false,
            artsBachelorsChecked = false, incomeFilterApplied = false, isFilterSevenSet = false, isDataLoaded = false,
            diplomaChecked = false, financialQualificationChecked = false, higherSecondaryChecked = false,
            artsMastersChecked = false, engineeringMastersChecked = false, isFilterFourteenSet = false,
            isFilterFifteenSet = false, isFilterSixteenSet = false, isFilterSeventeenSet = false,
            isFilterEighteenSet = false;
    /**
     * Age range as strings: currentValue is the from age and selectedValue is the to age.
     * onActivityCreated seeds them from Constants.fromAge and Constants.toAge before loadOptions
     * runs, because populateAgeOptions parses currentValue. Apply copies both back into Constants.
     */
    public String selectedValue, currentValue;

    /**
     * ageList backs the from spinner and runs from minAge to 70. ageOptions backs the to spinner
     * and runs from the current from age to 70, so the to spinner can never offer an age below the
     * chosen from age.
     */
    public ArrayList<String> ageOptions, ageList;
    /**
     * Row that holds the from and to spinners. It is visible only for age and height.
     */
    public LinearLayout containerLayout;
    /**
     * Spinners that carry either OptionSpinnerAdapter (age strings) or HeightSpinnerAdapter
     * (height models), depending on filterType.
     */
    public Spinner fromSpinner, toSpinner;

    /**
     * One list view shared by every list type. The adapter set in onReceiveResult decides what it
     * shows: adapter for grouped education and occupation, adapter2 for flat option lists.
     */
    public ListView listView;
    public EditText searchEditText;
    /**
     * Grouped adapter used only for filterType 13, 118 and 119. Its static displayedItems list
     * holds the rows currently shown when a search text is active.
     */
    public RefineSearchAdapter2 adapter;
    public OptionFilterAdapter adapter2;

    /**
     * Static, so the value outlives this fragment instance. When it is 0, row taps edit
     * displayItems directly; otherwise they edit RefineSearchAdapter2.displayedItems, the filtered
     * copy. Apply for 13, 118 and 119 resets it to 0.
     */
    public static int lastSelectedIndex;

    /**
     * Flat option list handed to OptionFilterAdapter. For types 3 to 12 and 14, addAnyOption and
     * buildDisplayItems append to it. For 101 and up, the parsed list replaces it outright. It is
     * created empty in onCreate.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;
    /**
     * Full parsed option list from the last response. For height it backs the from spinner. Apply
     * branches check that it is non-empty before reading selections from adapter2.items.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    /**
     * Grouped rows for education and occupation. It mixes section headers (isSection true) with
     * List_Items entries, and item code casts every non-section row to List_Items.
     */
    public ArrayList<RefineItem> displayItems;

    /**
     * Retry layout (timeout_layout). It is shown after an error or a bad response and hidden when
     * a request starts or a valid reply arrives. Tapping it reruns loadOptions.
     */
    public RelativeLayout containerLayout2;
    public TextView titleView;

    /**
     * Host callback, assigned in onAttach only when the host implements RefineSearchListener.
     * Every call site checks it for null.
     */
    public RefineSearchListener listener;
    /**
     * Value of the "from" argument, or "" when absent. Only the value "wcsm" changes behaviour: it
     * alters the result code for education and clears the education Constants after reporting.
     */
    public String fromSource = "";
    /**
     * Rebuilt from scratch for each request in loadOptions. The first element is a
     * request-specific number; ListItemHelper.appendCommonParams adds the shared values after it.
     */
    public ArrayList<String> requestParams;
    public ProgressBar progressBar;
    /**
     * Height options for the to spinner. refillFilteredItems rebuilds it as the tail of
     * checkBoxItems2 that starts at the chosen from index, so index j here matches index j plus
     * the from index in checkBoxItems2.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    /**
     * Set to true while restoring stored selections whenever one of them has the value "Any". It
     * is then passed to addAnyOption to decide whether the Any row starts checked. Nothing in this
     * class sets it back to false.
     */
    public boolean hasAnySelection = false;
    /**
     * Raw list of Retrofit Call objects added just before each enqueue. onDestroyView cancels and
     * clears them so a reply does not arrive for a view that is gone.
     */
    public ArrayList pendingItems = new ArrayList<>();
    /**
     * Built once at field initialisation from base URL index 0. Every request in loadOptions goes
     * through it, so all filter types share one service instance.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Alias of this fragment, passed to RetrofitConnect.AddToEnqueue so replies come back to
     * onReceiveResult or onReceiveError here.
     */
    public RefineSearchFragment callbackHandler = this;
    public Button button;
    public HeightSpinnerAdapter heightAdapter;
    public OptionSpinnerAdapter optionAdapter;

    /**
     * Clears the toggle flags from engineeringBachelorsChecked to isFilterEighteenSet. Checking an
     * "Any" row calls it so that the next tap on any of those section headers checks the section
     * again instead of unchecking it. ageFilterApplied, isFilterTwoSet and isFilterThreeSet are
     * not part of the reset.
     */
    public static void resetFilterFlags(RefineSearchFragment fragment) {
        fragment.engineeringBachelorsChecked = false;
        fragment.artsBachelorsChecked = false;
        fragment.incomeFilterApplied = false;
        fragment.isFilterSevenSet = false;
        fragment.isDataLoaded = false;
        fragment.diplomaChecked = false;
        fragment.financialQualificationChecked = false;
        fragment.higherSecondaryChecked = false;
        fragment.artsMastersChecked = false;
        fragment.engineeringMastersChecked = false;
        fragment.isFilterFourteenSet = false;
        fragment.isFilterFifteenSet = false;
        fragment.isFilterSixteenSet = false;
        fragment.isFilterSeventeenSet = false;
        fragment.isFilterEighteenSet = false;
    }

    /**
     * Unchecks an "Any" item that sits at index 0. The position argument works as a selector, not
     * an index: 0 writes the item into RefineSearchAdapter2.displayedItems at 0, and any other
     * value writes it into displayItems at 0. Nothing happens when the item is already unchecked.
     * Callers pass 1 for the full list and 0 for the filtered one.
     */
    public static void handleItemToggle(RefineSearchFragment fragment, List_Items items, int position) {
        if (position == 0) {
            if (items.isChecked()) {
                fragment.normalizeItem(items);
                items.setChecked(false);
                items.addAllItemsForEducation(items);
                RefineSearchAdapter2.displayedItems.set(0, items);
            }
        } else if (items.isChecked()) {
            fragment.normalizeItem(items);
            items.setChecked(false);
            items.addAllItemsForEducation(items);
            fragment.displayItems.set(0, items);
        }
    }

    // Checks or unchecks the items from startIndex up to the next section header.
    public static void setSectionChecked(RefineSearchFragment fragment, int startIndex, boolean shouldCheck) {
        // The two loops differ only in the checked value written. Callers pass the toggled header
        // flag here, so one header tap flips a whole section.
        if (shouldCheck) {
            int index = startIndex;
            while (index < fragment.displayItems.size()) {
                RefineItem refineItem = fragment.displayItems.get(index);
                if (refineItem.isSection()) {
                    break;
                }
                List_Items itemToUpd = (List_Items) refineItem;
                itemToUpd.setChecked(true);
                // Key and value are written back through their setters before the row is stored,
                // the same round trip normalizeItem does. The stored object is whatever
                // addAllItemsForEducation returns.
                itemToUpd.setKey(itemToUpd.getKey());
                itemToUpd.setValue(itemToUpd.getValue());
                fragment.displayItems.set(index, itemToUpd.addAllItemsForEducation(itemToUpd));
                index++;
            }
        } else {
            int index = startIndex;
            while (index < fragment.displayItems.size()) {
                RefineItem refineItem = fragment.displayItems.get(index);
                if (refineItem.isSection()) {
                    break;
                }
                List_Items itemToUpd = (List_Items) refineItem;
                itemToUpd.setChecked(false);
                itemToUpd.setKey(itemToUpd.getKey());
                itemToUpd.setValue(itemToUpd.getValue());
                fragment.displayItems.set(index, itemToUpd.addAllItemsForEducation(itemToUpd));
                index++;
            }
        }
        // The adapter is built in onReceiveResult for types 13, 118 and 119, which are the only
        // callers' types, so this runs after a successful load.
        fragment.adapter.notifyDataSetChanged();
    }

    /**
     * Filled only for occupation (119) from parser.headerPositions. It maps a header name to the
     * number stored in currentPosition. Header taps whose name is not a key are ignored.
     */
    public HashMap<String, Integer> headerPositions;
   /**
    * View with id search_ok_imageView. Its clicks go to onClick as the apply action. It is hidden
    * for religion when Constants.religionLabel is "Religion:", in which case a row tap applies at
    * once.
    */
   public Button applyButton;
    public boolean isSelectionChanged = false;

    public boolean isInitialized = false;
    public boolean isLoaded = false;
    public boolean isChanged = false;
    public boolean isApplied = false;
    public boolean isRestored = false;
    public boolean isExpanded = false;
    public boolean isPending = false;
    public boolean isUpdated = false;

    /**
     * Host contract. onFilterChanged receives a result code: 0 in most paths, filterType for state
     * and wcsm education, 4 for caste, 5 for religion. onValuePicked receives the code, the
     * tilde-joined server keys and the display text for types 118, 119 and 101 upward.
     */
    public interface RefineSearchListener {
        void onFilterChanged(int i);

        void onValuePicked(int i, String str, String str2);
    }

    /**
     * Spinner adapter showing plain string options.
     */
    public final class OptionSpinnerAdapter extends ArrayAdapter<String> {
        /**
         * Keeps the same list given to super, so rows read their text from it by position.
         * Replacing the list means building a new adapter, as the spinner listeners do.
         */
        public ArrayList<String> items;

        public OptionSpinnerAdapter(FragmentActivity activity, ArrayList<String> opts) {
            super(activity, R.layout.spinner_dropdown_row, opts);
            this.items = opts;
        }

        /**
         * The closed spinner and its drop-down share one builder. A new row is inflated on every
         * call and convertView is never reused.
         */
        @Override
        @NonNull
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return createRowView(position, parent);
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return createRowView(position, parent);
        }

        /**
         * Inflates spinner_dropdown_row with the fragment's activity and returns null when the
         * fragment has no activity. The activity's inflater is used, not the adapter's context.
         */
        public final View createRowView(int position, ViewGroup parent) {
            if (getActivity() != null) {
                View v = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView itemValue = v.findViewById(R.id.spinner_text);
                itemValue.setText(items.get(position));
                return v;
            }
            return null;
        }
    }

    /**
     * Shows the getValue text of each height model. Spinner positions are indices into the list it
     * was built with, which apply uses with Constants.fromHeightSpinnerPos and toHeightSpinnerPos.
     */
    public final class HeightSpinnerAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public HeightSpinnerAdapter(FragmentActivity activity, ArrayList<RefineSearchCheckBox_ModelClass> opts) {
            super(activity, R.layout.spinner_dropdown_row, opts);
            this.items = opts;
        }

        @Override
        @NonNull
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRowView(position, parent);
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRowView(position, parent);
        }

        /**
         * Same row layout and activity check as the string adapter. It returns null when the
         * fragment has no activity.
         */
        public final View buildRowView(int position, ViewGroup parent) {
            if (getActivity() != null) {
                View v = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView label = v.findViewById(R.id.spinner_text);
                label.setText(items.get(position).getValue());
                return v;
            }
            return null;
        }
    }

   /** <p>Shows the controls for the current filter type and requests its options.</p> */
   public final void loadOptions() {
      // AGE filter
      if(filterType == 1){
         // Age needs no request. Both spinners are filled here from local lists and preselected
         // through getSeletctedValues, which matches the saved Constants.fromAge and
         // Constants.toAge. The list, progress bar and retry layout are hidden because nothing
         // loads.
         containerLayout2.setVisibility(View.GONE);
         searchEditText.setVisibility(View.GONE);
         listView.setVisibility(View.GONE);
         progressBar.setVisibility(View.GONE);
         titleView.setVisibility(View.VISIBLE);
         containerLayout.setVisibility(View.VISIBLE);
         titleView.setText(getResources().getString(R.string.AGE));
         // Rebuilds ageList from minAge before the adapter takes it. minAge must already be set,
         // which onActivityCreated does before calling here.
         buildAgeList();
         optionAdapter = new OptionSpinnerAdapter(getActivity(), ageList);
         fromSpinner.setAdapter(optionAdapter);
         fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(fromSpinner, Constants.fromAge));
         // Builds the to list from currentValue. Example: currentValue "25" gives "25" to "70", 46
         // entries, so the to selection can never be below the from age.
         populateAgeOptions();
         optionAdapter = new OptionSpinnerAdapter(getActivity(), ageOptions);
         toSpinner.setAdapter(optionAdapter);
         toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(toSpinner, Constants.toAge));

      }
      // HEIGHT filter
      else if(filterType == 2){
         // Height uses the spinners, but their entries come from the server. The spinner adapters
         // are attached in onReceiveResult once the reply is parsed.
         searchEditText.setVisibility(View.GONE);
         listView.setVisibility(View.GONE);
         titleView.setVisibility(View.VISIBLE);
         containerLayout.setVisibility(View.VISIBLE);
         titleView.setText(getResources().getString(R.string.HEIGHT));
         // When offline, only a toast is shown. The retry layout keeps its current visibility and
         // no call is queued.
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(9));
            ListItemHelper.appendCommonParams(requestParams);
            // The same number goes to the parameter builder and to AddToEnqueue. onReceiveResult
            // picks its parse branch by filterType, not by this number, so two types may share a
            // number here (several use 549).
            Call<String> _callHE=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,546));
            // The call is recorded before enqueue so onDestroyView can cancel it even if the view
            // goes before the reply.
            pendingItems.add(_callHE);
            RetrofitConnect.getInstance().AddToEnqueue(_callHE,callbackHandler, 546);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }

      }
      // MARITAL_STATUS filter
      else if(filterType == 3){
         // Marital status shows the list without a search field. updateHeader is not called for
         // this type in onReceiveResult, so the visibility set here stays.
         containerLayout.setVisibility(View.GONE);
         searchEditText.setVisibility(View.GONE);
         titleView.setVisibility(View.VISIBLE);
         titleView.setText(getResources().getString(R.string.MARITAL_STATUS));
         listView.setVisibility(View.VISIBLE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(12));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callMS=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callMS);
            RetrofitConnect.getInstance().AddToEnqueue(_callMS,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }
      else if(filterType == 4){
         // Caste. The title and spinners are hidden; the search field and title are shown later by
         // updateHeader, based on list size.
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            // These communities load their options from the community request
            if(Constants.COMMUNITYID.equals("2000")
                    ||Constants.COMMUNITYID.equals("2001")
                    ||Constants.COMMUNITYID.equals("2003")
                    ||Constants.COMMUNITYID.equals("2004")
                    ||Constants.COMMUNITYID.equals("2006")){
               // Used for the community ids listed above. The request carries the community id, a
               // 2 and Constants.serverReligion, so the caste list follows the religion applied
               // earlier. onReceiveResult repeats the same id list to pick parse code 2028; the
               // two lists must change together.
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(30));
               requestParams.add(Constants.COMMUNITYID);
               requestParams.add(String.valueOf(2));
               requestParams.add(String.valueOf(Constants.serverReligion));
               Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2028), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2028));
               pendingItems.add(call);
               RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2028);
            }else {
               // Every other community uses the common request, parsed with code 507 in
               // onReceiveResult.
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(19));
               ListItemHelper.appendCommonParams(requestParams);
               Call<String> _callRE = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
               pendingItems.add(_callRE);
               RetrofitConnect.getInstance().AddToEnqueue(_callRE, callbackHandler, 501);
            }
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 5){

         // Religion. Whether the apply button shows depends on the configured religion label. When
         // it is hidden, onItemClick applies the tapped row immediately.
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if(Constants.religionLabel.equalsIgnoreCase("Religion:")){
            applyButton.setVisibility(View.GONE);
         }else {
            applyButton.setVisibility(View.VISIBLE);
         }
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(14));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callCA=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callCA);
            RetrofitConnect.getInstance().AddToEnqueue(_callCA,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 6){
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            // These communities load their options from the community request
            if(Constants.COMMUNITYID.equals("2000")
                    ||Constants.COMMUNITYID.equals("2001")
                    ||Constants.COMMUNITYID.equals("2003")
                    ||Constants.COMMUNITYID.equals("2004")
                    ||Constants.COMMUNITYID.equals("2006")){
               // Sub-caste for the same community ids. It adds Constants.serverCast to the
               // religion and community values, so it depends on the caste applied before.
               // onReceiveResult parses it with 2029 using an identical id list.
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(96));
               requestParams.add(Constants.COMMUNITYID);
               requestParams.add(String.valueOf(2));
               requestParams.add(String.valueOf(Constants.serverReligion));
               requestParams.add(String.valueOf(Constants.serverCast));
               Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2029));
               pendingItems.add(call);
               RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2029);
            }else {
               // Sub-caste for the other communities, parsed with code 506.
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(20));
               ListItemHelper.appendCommonParams(requestParams);
               Call<String> _callSC = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
               pendingItems.add(_callSC);
               RetrofitConnect.getInstance().AddToEnqueue(_callSC, callbackHandler, 501);
            }
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 7){
         // Denomination list, parsed with code 508. Saved selections come from getRDenomination.
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(18));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callMT=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,501));
            pendingItems.add(_callMT);
            RetrofitConnect.getInstance().AddToEnqueue(_callMT,callbackHandler, 501);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 8){
         // Gothram list. It appends Constants.castID after the common params. A religion row tap
         // sets castID, so this list follows that choice.
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(15));
            ListItemHelper.appendCommonParams(requestParams);
            requestParams.add(Constants.castID);
            Call<String> _callSMT=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,510));
            pendingItems.add(_callSMT);
            RetrofitConnect.getInstance().AddToEnqueue(_callSMT,callbackHandler, 510);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 9){
         // Mother-tongue list, parsed with code 503.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(13));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callCL=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callCL);
            RetrofitConnect.getInstance().AddToEnqueue(_callCL,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 10){
         // Country. The stored "refineState" preference entry is removed before loading, so a
         // state choice tied to an older country is dropped. That removal is skipped when the
         // fragment has no activity.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (getActivity() != null) {
            context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().remove("refineState").apply();
         }
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(2));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callSL=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callSL);
            RetrofitConnect.getInstance().AddToEnqueue(_callSL,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 11){
         // State. The "refineCity" preference entry is removed here. The request adds
         // Constants.serverCountryLiving, so the states offered follow the country applied through
         // filterType 10.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().remove("refineCity").apply();
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(36));
            ListItemHelper.appendCommonParams(requestParams);
            requestParams.add(String.valueOf(Constants.serverCountryLiving));
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,511));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 511);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 12){
         // City. The request carries both the applied country and state server values after the
         // common params.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(42));
            ListItemHelper.appendCommonParams(requestParams);
            requestParams.add(String.valueOf(Constants.serverCountryLiving));
            requestParams.add(String.valueOf(Constants.serverState));
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,512));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 512);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 13){
         // Education with grouped sections. The reply is turned into displayItems and shown
         // through RefineSearchAdapter2, not adapter2.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(40));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 14){
         // Star list, parsed with code 2046.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(66));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 118){
         // Partner education, sent with no parameter list. Its parsing mirrors type 13 but uses
         // grouping code 2117.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 549));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 101){
         // Types 101 upward show a blocking progress dialog while loading. onReceiveResult closes
         // it only when filterType is 101 or more; onReceiveError always closes it.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2105));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2105);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 102){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2106));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2106);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 103){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2107));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2107);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 104){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2108));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2108);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 107){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2111));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2111);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 108){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2112));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2112);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 109){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2113));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2113);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 110){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2114));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2114);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 111){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2115));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2115);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 112){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2116));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2116);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 113){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2122));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2122);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 116){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2119));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2119);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 117){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2121));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2121);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 119){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2123));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2123);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 120){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2126));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2126);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 121){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2127));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2127);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 122){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            requestParams = new ArrayList<>();
            // The only 101-plus request with a parameter. It holds the user's mother tongue from
            // the static profile, or "" when any link of that chain is null.
            Call<String> call = null;
            if(HomeScreenActivity.profileInfo!=null && HomeScreenActivity.profileInfo.COOKIEINFO!=null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE!=null )
               requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
            else
               requestParams.add("");
            call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2128));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2128);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 123){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2131));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2131);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 124){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2133));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2133);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 125){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2130));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2130);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 126){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2135));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2135);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 127){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2134));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2134);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 128){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2098));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2098);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 129){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2132));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2132);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 130){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2138));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2138);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 114 || filterType == 115){
         // State lists for two countries share one branch. The parameter set is picked by
         // filterType, and onReceiveResult parses 114 with 2118 and 115 with 2120, again keyed on
         // filterType.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));

            Call<String> call;
            // Starts as an empty map, but the outer condition limits filterType to 114 or 115, so
            // one of the two assignments below always replaces it.
            ParameterMap<String, String> retroparams = new ParameterMap<String, String>();
            if (filterType == 114) {
               retroparams = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
            } else if (filterType == 115) {
               retroparams = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
            }

            call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), retroparams);
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2118);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 105 || filterType == 106){
         // Hobbies (105) and interests (106) send the same parameters. onReceiveResult parses 105
         // with 2109 and 106 with 2110. This branch checks the network with context and leaves the
         // retry layout's visibility as it is.
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(context)) {
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2109));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2109);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }
   }


    /**
     * Needs a live root view that is attached to a window. Without a window token the call does
     * nothing.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getView();
        if (inputManager != null && v != null && v.getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Appends a model with position "0" and value "Any" to casteItems, checked or not as asked.
     * Callers run it before buildDisplayItems so Any is the first row of the flat list.
     */
    public final void addAnyOption(boolean isChecked) {

        if (isChecked) {
            anyOptionModel.position = "0";
            anyOptionModel.value = "Any";
            anyOptionModel.selected = true;

            casteItems.add(anyOptionModel.addAllValues(anyOptionModel));
        } else {
            anyOptionModel.position = "0";
            anyOptionModel.value = "Any";
            anyOptionModel.selected = false;
            RefineSearchCheckBox_ModelClass anyOptionModel = this.anyOptionModel;
            casteItems.add(anyOptionModel.addAllValues(anyOptionModel));
        }

    }

    /**
     * Reads the item's key and value and writes each back through its own setter. The item is
     * edited in place before its checked state changes.
     */
    public final void normalizeItem(List_Items item) {
        String translatedKey = item.getKey();
        item.setKey(translatedKey);

        String translatedValue = item.getValue();
        item.setValue(translatedValue);
    }



    /**
     * Lists ages from minAge to 70 inclusive as strings. Example: minAge 21 gives "21" to "70", 50
     * entries; minAge 0 gives 71 entries; a minAge above 70 leaves the list empty.
     */
    public final void buildAgeList() {
        ageList = new ArrayList<>();
        int forRangeNum;
        forRangeNum = minAge;
        int i;
        for ( i = forRangeNum; i <= 70; i++) {
            ageList.add(i + "");
        }
    }

    // ---------- UI ----------

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        // filterType is read with a key taken from a string resource, so the caller must use the
        // same resource key. Without arguments filterType stays 0, which matches no branch in
        // loadOptions.
        Bundle args = getArguments();
        if (args != null) {
            filterType = args.getInt(getString(R.string.flag));
            fromSource = args.getString("from") != null ? args.getString("from") : "";
        }

        // determine minAge based on community & user gender
        final String communityId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Community_Id");
        // Example: community "2000" with gender "2" gives minAge 40, so the from spinner offers 40
        // to 70. Any other community with gender "1" gives 18.
        if (communityId.equalsIgnoreCase("2000")) {
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                minAge = 35;
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                minAge = 40;
            }
        } else {
            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                minAge = 18;
            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                minAge = 21;
            }
        }

        // Seeds the working range before loadOptions, because the age branch parses currentValue
        // to build the to list.
        currentValue = Constants.fromAge;

        selectedValue = Constants.toAge;

        final String protocol = Constants.PROTOCOL;

        // Listeners are attached only after the adapters exist. The spinner still reports its
        // initial selection afterwards, which the heightMode count below skips.
        loadOptions();


        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Counts every from-spinner event. The first one after opening (count 1) is the
                // spinner reporting its initial selection, so the branches below act only from the
                // second event.
                heightMode = heightMode+ 1;
                int flag = filterType;

                if (flag == 1) {
                    if (heightMode != 1) {
                        // A new from age rebuilds the to list so it starts at the chosen age.
                        currentValue = String.valueOf(fromSpinner.getSelectedItem());
                        populateAgeOptions();
                        optionAdapter = new OptionSpinnerAdapter(getActivity(), ageOptions);
                        toSpinner.setAdapter(optionAdapter);

                        int spinnnerSelectedItemPosition = position;

                        // Preselects a to age three steps above the from age when one exists.
                        // Example: ageList "21" to "70" (50 entries), position 4 is "25"; 4 is
                        // below 47, the from item at 7 is "28", and its index in the new to list
                        // ("25" onward) is 3. The last three from ages keep the new adapter's
                        // default selection.
                        if (spinnnerSelectedItemPosition < (ageList.size() - 3)) {
                            int setPosition = CommonUtilities.getInstance().getSeletctedValues(toSpinner, (String) fromSpinner.getItemAtPosition(spinnnerSelectedItemPosition + 3));
                            toSpinner.setSelection(setPosition);
                        }
                    }
                } else if (flag == 2) {

                    if (heightMode != 1) {

                        int spinnnerSelectedItemPosition = position;
                        // The from position is stored statically so apply and a later reload can
                        // rebuild the same to list.
                        Constants.fromHeightSpinnerPos = spinnnerSelectedItemPosition;
                        String fromSelectedText = String.valueOf(fromSpinner.getSelectedItem());
                        // Rebuilds checkBoxItems as the tail of checkBoxItems2 starting here, then
                        // gives it a new to-spinner adapter.
                        refillFilteredItems(spinnnerSelectedItemPosition);
                        heightAdapter = new HeightSpinnerAdapter(getActivity(), checkBoxItems);
                        toSpinner.setAdapter(heightAdapter);
                        // Like the age rule, the to height defaults to three entries above the
                        // from height. It is found by value in the shortened list; near the end of
                        // the list no default is set.
                        if (spinnnerSelectedItemPosition < (checkBoxItems2.size() - 3)) {
                            int setPosition = CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems, checkBoxItems2.get(spinnnerSelectedItemPosition + 3).getValue());
                            toSpinner.setSelection(setPosition);
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                final int flag = filterType;
                if (flag == 1) {
                    // With nothing selected on the age spinner, the from age becomes the string
                    // "4".
                    currentValue = String.valueOf(4);
                }
            }
        });

        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

                int flag = filterType;

                if (flag == 1) {

                    // Age keeps the to value as a string for apply.
                    selectedValue = String.valueOf(toSpinner.getSelectedItem());

                } else if(flag==2) {
                   // Both branches store the raw spinner position. Apply decides which list that
                   // position indexes, checkBoxItems when it is non-empty.
                   if(checkBoxItems.size()>0){
                       int spinnnerSelectedItemPosition = position;
                       Constants.toHeightSpinnerPos =spinnnerSelectedItemPosition;

                   }else{
                       int spinnnerSelectedItemPosition = position;
                       Constants.toHeightSpinnerPos =spinnnerSelectedItemPosition;
                   }
                }

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
            }
        });
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof RefineSearchListener) {
            listener = (RefineSearchListener) context;
        }
    }

    @Override
    public void onClick(View v) {
          // Only two views route here: the apply view and the cancel view. The apply case runs the
          // one branch for filterType, then the shared age range check at its end.
          switch (v.getId()) {

            case R.id.search_ok_imageView:
                hideKeyboard();
                // Age only copies the working range into Constants here. The listener is called
                // after the range check at the end of this case.
                if(filterType == 1){
                    Constants.fromAge = currentValue;
                    Constants.toAge = selectedValue;
                }else if (filterType == 2) {
                    // The from values are written only after a real user change (heightMode not
                    // 1). The to values come from the shortened list when it exists, otherwise
                    // from the full list. Example: from index 10, to index 3 gives
                    // checkBoxItems[3], the same entry as checkBoxItems2[13].
                    if(heightMode != 1 && checkBoxItems2 != null && checkBoxItems2.size()>0) {
                        Constants.fromHeight = checkBoxItems2.get(Constants.fromHeightSpinnerPos).getValue();
                        Constants.serverFromHeight = checkBoxItems2.get(Constants.fromHeightSpinnerPos).getPosition();
                    }
                    if (checkBoxItems.size() > 0) {
                        Constants.toHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getPosition();
                    } else if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        Constants.toHeight = checkBoxItems2.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = checkBoxItems2.get(Constants.toHeightSpinnerPos).getPosition();

                    }
                    // Resetting the count makes the next opening skip its initial spinner event
                    // again.
                    heightMode = 0;
                    if (listener != null) listener.onFilterChanged(0);

                }else if (filterType == 3) {
                    // Removes the "preferenceKey" entry before new selections are saved.
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer maritalStatus = new StringBuffer();
                        StringBuffer serverMaritalStatus = new StringBuffer();
                        // Selection is read from adapter2.items, the adapter's own list, not from
                        // checkBoxItems2. adapter2 is set in onReceiveResult, so this relies on a
                        // successful load.
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (refineSearchCheckBox_modelObj.isSelected()) {
                                // The display text gets ", " before every value and the server
                                // text gets "~" before every key. Only the leading "~" is cut off.
                                // Example: values A (key 1) and B (key 3) give ", A, B" and "1~3".
                                maritalStatus.append(", ").append(refineSearchCheckBox_modelObj.getValue());
                                serverMaritalStatus.append("~").append(refineSearchCheckBox_modelObj.getPosition());
                                // prepareSelectedItem loads the item into anyOptionModel, and the
                                // object returned by addAllValues is what is saved to preferences.
                                // Reload matches saved positions against it.
                                prepareSelectedItem(refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRMaritalStatus(getActivity(), checkedItems);
                        // An empty buffer means nothing was selected, so the stored text falls
                        // back to ",Any" and the key to "0".
                        if (maritalStatus.toString().length() > 1) {
                            Constants.maritalStatus = maritalStatus.toString();
                            if (serverMaritalStatus.toString().startsWith("~")) {
                                Constants.serverMaritalStatus = serverMaritalStatus.toString().substring(1);
                            }
                        } else {
                            Constants.maritalStatus = ",Any";
                            Constants.serverMaritalStatus = "0";
                        }
                        if (listener != null) listener.onFilterChanged(0);

                    }
                } else if (filterType == 4) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer cast = new StringBuffer();
                        StringBuffer serverCast = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass temp = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                // The "~" separator is added here; the key text after it comes
                                // from the RefineSelectionHelper call, which also gets this
                                // fragment.
                                cast.append(",").append(checkBoxitems.get(i).getValue());
                                serverCast.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverCast, this, temp);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRCaste(getActivity(), checkedItems);
                        if (cast.toString().length() > 1) {
                            Constants.cast = cast.toString();
                            if (serverCast.toString().startsWith("~")) {
                                Constants.serverCast = serverCast.toString().substring(1);
                            }
                        } else {
                            Constants.cast = ",Any";
                            Constants.serverCast = "0";
                        }
                        // Caste reports code 4 instead of 0, so the host can tell a caste change
                        // apart.
                        if (listener != null) listener.onFilterChanged(4);

                    }
                } else if (filterType == 5) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer religion = new StringBuffer();
                        StringBuffer serverReligion = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass temp = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                religion.append(", ").append(checkBoxitems.get(i).getValue());
                                serverReligion.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverReligion, this, temp);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRReligion(getActivity(), checkedItems);
                        if (religion.toString().length() > 1) {
                            Constants.religion = religion.toString();
                            if (serverReligion.toString().startsWith("~")) {
                                Constants.serverReligion = serverReligion.toString().substring(1);
                            }
                        } else {
                            Constants.religion = ",Any";
                            Constants.serverReligion = "0";
                        }
                        if (listener != null) listener.onFilterChanged(5);

                    }
                } else if (filterType == 6) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer subCast = new StringBuffer();
                        StringBuffer serverSubCast = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                subCast.append(", ").append(checkBoxitems.get(i).getValue());
                                serverSubCast.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverSubCast, this, refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRSubCaste(getActivity(), checkedItems);
                        if (subCast.toString().length() > 1) {
                            Constants.subCast = subCast.toString();
                            if (serverSubCast.toString().startsWith("~")) {
                                Constants.serverSubCast = serverSubCast.toString().substring(1);
                            }
                        } else {
                            Constants.subCast = ",Any";
                            Constants.serverSubCast = "0";
                        }
                         if (listener != null) listener.onFilterChanged(0);

                    }
                } else if (filterType == 7) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer denomination = new StringBuffer();
                        StringBuffer serverDenomination = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                denomination.append(", ").append(checkBoxitems.get(i).getValue());
                                serverDenomination.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverDenomination, this, refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRDenomination(getActivity(), checkedItems);
                        if (denomination.toString().length() > 1) {
                            Constants.denomination = denomination.toString();
                            if (serverDenomination.toString().startsWith("~")) {
                                Constants.serverDenomination = serverDenomination.toString().substring(1);
                            }
                        } else {
                            Constants.denomination = ",Any";
                            Constants.serverDenomination = "0";
                        }
                        if (listener != null) listener.onFilterChanged(0);

                    }
                } else if (filterType == 8) {
                    // Gothram skips both the preference clear and the save. Its keys are appended
                    // inline and its selection is not restored from preferences on reload.
                    StringBuffer gothram = new StringBuffer();
                    StringBuffer serverGothram = new StringBuffer();

                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                gothram.append(", ").append(items.get(i).getValue());
                                serverGothram.append("~").append(items.get(i).getPosition());
                            }
                        }
                        if (gothram.toString().length() > 1) {
                            Constants.gothram = gothram.toString();
                            if (serverGothram.toString().startsWith("~")) {
                                Constants.serverGothram = serverGothram.toString().substring(1);
                            }
                        } else {
                            Constants.gothram = ",Any";
                            Constants.serverGothram = "0";
                        }
                        if (listener != null) listener.onFilterChanged(0);
                    }

                }
                else if (filterType == 9) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer motherTongue = new StringBuffer();
                        StringBuffer serverMotherTongue = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                motherTongue.append(", ").append(checkBoxitems.get(i).getValue());
                                serverMotherTongue.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverMotherTongue, this, refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRMotherTongue(getActivity(), checkedItems);
                        if (motherTongue.toString().length() > 1) {
                            Constants.motherTongue = motherTongue.toString();
                            if (serverMotherTongue.toString().startsWith("~")) {
                                Constants.serverMotherTongue = serverMotherTongue.toString().substring(1);
                            }
                        } else {
                            Constants.motherTongue = ",Any";
                            Constants.serverMotherTongue = "0";
                        }
                        if (listener != null) listener.onFilterChanged(0);
                    }
                }  else if (filterType == 14) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer star = new StringBuffer();
                        StringBuffer serverStar = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                star.append(", ").append(checkBoxitems.get(i).getValue());
                                serverStar.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverStar, this, refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveStar(getActivity(), checkedItems);
                        if (star.toString().length() > 1) {
                            Constants.star = star.toString();
                            if (serverStar.toString().startsWith("~")) {
                                Constants.serverStar = serverStar.toString().substring(1);
                            }
                        } else {
                            Constants.star = ",Any";
                            Constants.serverStar = "0";
                        }
                        if (listener != null) listener.onFilterChanged(0);
                    }
                }  else if (filterType == 10) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer country = new StringBuffer();
                        StringBuffer serverCountry = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                country.append(", ").append(checkBoxitems.get(i).getValue());
                                // Holds the position of the last selected country in list order;
                                // the keys of earlier ones only go into the tilde string.
                                Constants.countryPosition =  checkBoxitems.get(i).getPosition();
                                serverCountry.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverCountry, this, refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRCountry(getActivity(), checkedItems);
                        if (country.toString().length() > 1) {
                            Constants.countryLiving = country.toString();
                            if (serverCountry.toString().startsWith("~")) {
                                Constants.serverCountryLiving = serverCountry.toString().substring(1);
                            }
                        } else {
                            Constants.countryLiving = ",Any";
                            Constants.serverCountryLiving = "0";
                        }
                        if (listener != null) listener.onFilterChanged(0);
                    }
                }  else if (filterType == 11) {
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer state = new StringBuffer();
                        StringBuffer serverState = new StringBuffer();
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (checkBoxitems.get(i).isSelected()) {
                                state.append(", ").append(checkBoxitems.get(i).getValue());
                                Constants.statePosition =  checkBoxitems.get(i).getPosition();
                                serverState.append("~");
                                RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverState, this, refineSearchCheckBox_modelObj);
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        SharedPreferenceData.getInstance().saveRState(getActivity(), checkedItems);
                        if (state.toString().length() > 1) {
                            Constants.state = state.toString();
                            if (serverState.toString().startsWith("~")) {
                                Constants.serverState = serverState.toString().substring(1);
                            }
                        } else {
                            // The Any fallback also resets statePosition, so no single state is
                            // left recorded.
                            Constants.state = ",Any";
                            Constants.serverState = "0";
                            Constants.statePosition = "0";
                        }
                        // State reports its own filterType (11) rather than 0.
                        if (listener != null) listener.onFilterChanged(filterType);
                    }
                } else if (filterType == 12) {
                clearSavedPreference();
                ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                    StringBuffer city = new StringBuffer();
                    StringBuffer serverCity = new StringBuffer();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                    for (int i = 0; i < checkBoxitems.size(); i++) {
                        RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                        if (checkBoxitems.get(i).isSelected()) {
                            city.append(", ").append(checkBoxitems.get(i).getValue());
                            Constants.cityPosition =  checkBoxitems.get(i).getPosition();
                            serverCity.append("~");
                            RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverCity, this, refineSearchCheckBox_modelObj);
                            checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                        }
                    }
                    SharedPreferenceData.getInstance().saveRCity(getActivity(), checkedItems);
                    if (city.toString().length() > 1) {
                        Constants.city = city.toString();
                        if (serverCity.toString().startsWith("~")) {
                            Constants.serverCity = serverCity.toString().substring(1);
                        }
                    } else {
                        // Like state, city's Any fallback also resets cityPosition to "0".
                        Constants.city = ",Any";
                        Constants.serverCity = "0";
                        Constants.cityPosition = "0";
                    }
                    if (listener != null) listener.onFilterChanged(0);
                }
            } else if (filterType == 13) {
                // Education reads displayItems, the full list, whatever the search text. Resetting
                // lastSelectedIndex sends the next open's taps to the full list.
                lastSelectedIndex = 0;
                clearSavedPreference();
                ArrayList<List_Items> allItemsArray = new ArrayList<>();
                StringBuffer education = new StringBuffer();
                StringBuffer serverEducation = new StringBuffer();
                // One List_Items object is filled for each checked row, and what
                // addAllItemsForEducation returns is added to the saved list.
                List_Items itemsObj = new List_Items();
                if (displayItems != null && displayItems.size() > 0) {
                    for (int i = 0; i < displayItems.size(); i++) {
                        RefineItem refineItem = displayItems.get(i);
                        if (!refineItem.isSection()) {
                            List_Items listItem = (List_Items) refineItem;
                            if (listItem.isChecked()) {
                                education.append(", ").append(listItem.getValue());
                                serverEducation.append("~").append(listItem.getKey());
                                itemsObj.setKey(listItem.getKey());
                                itemsObj.setValue(listItem.getValue());
                                itemsObj.setChecked(true);
                                allItemsArray.add(itemsObj.addAllItemsForEducation(itemsObj));
                            }
                        }
                    }
                    SharedPreferenceData.getInstance().saveREducation(getActivity(), allItemsArray);
                    if (education.toString().length() > 1) {
                        Constants.educationRefineSrch = education.toString();
                        if (serverEducation.toString().startsWith("~")) {
                            Constants.serverEducationRefineSrch = serverEducation.toString().substring(1);
                        }
                    } else {
                        Constants.educationRefineSrch = ",Any";
                        Constants.serverEducationRefineSrch = "0";
                    }
                    // Reports filterType to a "wcsm" caller and 0 to every other caller.
                    if (listener != null) listener.onFilterChanged(fromSource.equals("wcsm")?filterType:0);
                }
            } else if (filterType == 118) {
                lastSelectedIndex = 0;
                clearSavedPreference();
                ArrayList<List_Items> allItemsArray = new ArrayList<>();
                StringBuffer education = new StringBuffer();
                StringBuffer serverEducation = new StringBuffer();
                List_Items itemsObj = new List_Items();
                if (displayItems != null && displayItems.size() > 0) {
                    for (int i = 0; i < displayItems.size(); i++) {
                        RefineItem refineItem = displayItems.get(i);
                        if (!refineItem.isSection()) {
                            List_Items listItem = (List_Items) refineItem;
                            if (listItem.isChecked()) {
                                // Partner education puts ", " after each value, so
                                // trimTrailingComma removes the last one. Example: "A, B, "
                                // becomes "A, B". With nothing checked the text is "Any" with no
                                // leading comma.
                                education.append(listItem.getValue()).append(", ");

                                serverEducation.append("~").append(listItem.getKey());
                                itemsObj.setKey(listItem.getKey());
                                itemsObj.setValue(listItem.getValue());
                                itemsObj.setChecked(true);
                                allItemsArray.add(itemsObj.addAllItemsForEducation(itemsObj));
                            }
                        }
                    }
                    SharedPreferenceData.getInstance().saveREducation(getActivity(), allItemsArray);
                    if (education.toString().length() > 1) {
                        Constants.education = trimTrailingComma(education.toString());
                        if (serverEducation.toString().startsWith("~")) {
                            Constants.serverEducation = serverEducation.toString().substring(1);
                        }
                    } else {
                        Constants.education = "Any";
                        Constants.serverEducation = "0";
                    }
                    // The host receives the keys and text before the Constants fields are cleared
                    // below for a "wcsm" caller.
                    if (listener != null)
                        listener.onValuePicked(fromSource.equals("wcsm")?filterType:0,Constants.serverEducation, Constants.education);
                    if (fromSource.equals("wcsm")) {
                        // For "wcsm" the values are handed to the host only and are not kept in
                        // Constants.
                        Constants.serverEducation = "";
                        Constants.education = "";
                    }

                }
            } else if (filterType == 119) {
                lastSelectedIndex = 0;
                clearSavedPreference();
                ArrayList<List_Items> allItemsArray = new ArrayList<>();
                StringBuffer occupation = new StringBuffer();
                StringBuffer serverOccupation = new StringBuffer();
                List_Items itemsObj = new List_Items();
                if (displayItems != null && displayItems.size() > 0) {
                    for (int i = 0; i < displayItems.size(); i++) {
                        RefineItem refineItem = displayItems.get(i);
                        if (!refineItem.isSection()) {
                            List_Items listItem = (List_Items) refineItem;
                            if (listItem.isChecked()) {
                                // Same suffix scheme as partner education. The empty fallback here
                                // is ",Any", not "Any".
                                occupation.append(listItem.getValue()).append(", ");

                                serverOccupation.append("~").append(listItem.getKey());
                                itemsObj.setKey(listItem.getKey());
                                itemsObj.setValue(listItem.getValue());
                                itemsObj.setChecked(true);
                                allItemsArray.add(itemsObj.addAllItemsForEducation(itemsObj));
                            }
                        }
                    }
                    SharedPreferenceData.getInstance().saveROccupation(getActivity(), allItemsArray);
                    if (occupation.toString().length() > 1) {
                        Constants.partnerOccupationVal = trimTrailingComma(occupation.toString());
                        if (serverOccupation.toString().startsWith("~")) {
                            Constants.partnerOccupationKey = serverOccupation.toString().substring(1);
                        }
                    } else {
                        Constants.partnerOccupationVal = ",Any";
                        Constants.partnerOccupationKey = "0";
                    }
                    if (listener != null)
                        listener.onValuePicked(0,Constants.partnerOccupationKey, Constants.partnerOccupationVal);
                }
            }
              /*Doshas In*/
              else if (filterType == 128) {
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer dosha = new StringBuffer();
                      StringBuffer serverDoshaKey = new StringBuffer();
                      // Besides the key list, the selected positions are added up as integers.
                      // Example: positions "1" and "4" give the server value "5". A position that
                      // is not an integer makes parseInt throw.
                      int totalDoshaValues = 0;
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass temp = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              int position = Integer.parseInt(checkBoxitems.get(i).getPosition());
                              totalDoshaValues = totalDoshaValues + position;
                              // Appends the value to the display buffer with ", " and hands the
                              // key buffer with "~" to the helper. The next call,
                              // RefineSelectionHelper, then writes into the same key buffer.
                              Utilities.appendSelection(checkBoxitems.get(i), dosha, ", ", serverDoshaKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverDoshaKey, this, temp);
                          }
                      }
                      // This branch has no else: with nothing selected, the specifiedDosham fields
                      // keep their earlier values, and those are what the listener receives.
                      if (dosha.toString().length() > 1) {
                          Constants.specifiedDoshamVal = trimTrailingComma(dosha.toString());
                          if (serverDoshaKey.toString().startsWith("~")) {
                              // Drops the leading "~" of the key buffer, like substring(1) in the
                              // older branches.
                              Constants.specifiedDoshamKeyVal = TextFormatter.substringFrom(serverDoshaKey, 1);
                              Constants.specifiedDoshamServerKeyVal = "" + totalDoshaValues;
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.specifiedDoshamKeyVal, Constants.specifiedDoshamVal);


                  }
              }   else if(filterType == 105){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer hobbies = new StringBuffer();
                      StringBuffer Keys = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), hobbies, ", ", Keys, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), Keys, this, model);
                          }
                      }
                      // Hobbies also has no empty fallback, so an empty selection passes on the
                      // previous hobby values.
                      if (hobbies.toString().length() > 1) {
                          Constants.selectedHobbies = trimTrailingComma(hobbies.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedHobbies = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedHobbies, Constants.selectedHobbies);

                  }
              }
              else if(filterType == 102){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer habitListTemp = new StringBuffer();
                      StringBuffer habitTypeListTemp = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), habitListTemp, ", ", habitTypeListTemp, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), habitTypeListTemp, this, model);
                          }
                      }

                      if (habitListTemp.toString().length() > 1) {
                          Constants.selectedDrinkingHabits = trimTrailingComma(habitListTemp.toString());
                          if (habitTypeListTemp.toString().startsWith("~")) {
                              Constants.serverselectedDrinkingHabits = TextFormatter.substringFrom(habitTypeListTemp, 1);
                          }
                      } else {
                          // Drinking habits fall back to ",Doesn't matter" with key "0" when
                          // nothing is selected.
                          Constants.selectedDrinkingHabits = ",Doesn't matter";
                          Constants.serverselectedDrinkingHabits = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedDrinkingHabits, Constants.selectedDrinkingHabits);
                  }
              }
              else if(filterType == 103){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer habitListTemp = new StringBuffer();
                      StringBuffer habitTypeListTemp = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), habitListTemp, ", ", habitTypeListTemp, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), habitTypeListTemp, this, model);
                          }
                      }

                      if (habitListTemp.toString().length() > 1) {
                          Constants.selectedSmokingHabits = trimTrailingComma(habitListTemp.toString());
                          if (habitTypeListTemp.toString().startsWith("~")) {
                              Constants.serverselectedSmokingHabits = TextFormatter.substringFrom(habitTypeListTemp, 1);
                          }
                      } else {
                          // Smoking habits use the same ",Doesn't matter" fallback.
                          Constants.selectedSmokingHabits = ",Doesn't matter";
                          Constants.serverselectedSmokingHabits = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedSmokingHabits, Constants.selectedSmokingHabits);
                  }
              }
              else if (filterType == 101) {
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer foodTemp = new StringBuffer();
                      StringBuffer foodTypeTemp = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), foodTemp, ", ", foodTypeTemp, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), foodTypeTemp, this, model);
                          }
                      }
                      if (foodTemp.toString().length() > 1) {
                          Constants.selectedEatingHabits = trimTrailingComma(foodTemp.toString());
                          if (foodTypeTemp.toString().startsWith("~")) {
                              Constants.serverselectedEatingHabits = TextFormatter.substringFrom(foodTypeTemp, 1);
                          }
                      } else {
                          // Eating habits use the same ",Doesn't matter" fallback.
                          Constants.selectedEatingHabits = ",Doesn't matter";
                          Constants.serverselectedEatingHabits = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedEatingHabits, Constants.selectedEatingHabits);
                  }
              }
               else if(filterType == 104){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer languages = new StringBuffer();
                      StringBuffer Keys = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), languages, ", ", Keys, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), Keys, this, model);

                          }
                      }
                      // Languages keep their earlier values when nothing is selected, like
                      // hobbies.
                      if (languages.toString().length() > 1) {
                          Constants.selectedLanguages = trimTrailingComma(languages.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedLanguages = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedLanguages, Constants.selectedLanguages);
                  }
              }

              else if(filterType == 106){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer interests = new StringBuffer();
                      StringBuffer Keys = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), interests, ", ", Keys, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), Keys, this, model);
                          }
                      }
                      if (interests.toString().length() > 1) {
                          Constants.selectedInterests = trimTrailingComma(interests.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedInterests = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedInterests, Constants.selectedInterests);
                  }
              }
               else if(filterType == 107){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer music = new StringBuffer();
                      StringBuffer Keys = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), music, ", ", Keys, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), Keys, this, model);
                          }
                      }
                      // Music, sports and food also have no empty fallback, so an empty selection
                      // keeps the earlier Constants values.
                      if (music.toString().length() > 1) {
                          Constants.selectedMusic  = trimTrailingComma(music.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedMusic = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedMusic, Constants.selectedMusic);
                  }
              }
             else if(filterType == 108){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer sports = new StringBuffer();
                      StringBuffer Keys = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), sports, ", ", Keys, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), Keys, this, model);
                          }
                      }
                      if (sports.toString().length() > 1) {
                          Constants.selectedSports  = trimTrailingComma(sports.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedSports = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedSports, Constants.selectedSports);
                  }
              }
             else if(filterType == 109){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer food = new StringBuffer();
                      StringBuffer Keys = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), food, ", ", Keys, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), Keys, this, model);
                          }
                      }
                      if (food.toString().length() > 1) {
                          Constants.selectedFood  = trimTrailingComma(food.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedFood = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.serverselectedFood, Constants.selectedFood);
                  }
              }
             else if(filterType == 110){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer lookingStatus = new StringBuffer();
                      StringBuffer partnerLookingStatus = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), lookingStatus, ", ", partnerLookingStatus, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), partnerLookingStatus, this, model);

                          }
                      }
                      if (lookingStatus.toString().length() > 1) {
                          Constants.partnerLookingStatus = trimTrailingComma(lookingStatus.toString());
                          if (partnerLookingStatus.toString().startsWith("~")) {
                              Constants.partnerServerLookingStatus = TextFormatter.substringFrom(partnerLookingStatus, 1);
                          }
                      }
                      else {
                          // Looking status falls back to ",Doesn't matter" with key "0".
                          Constants.partnerLookingStatus = ",Doesn't matter";
                          Constants.partnerServerLookingStatus = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerLookingStatus, Constants.partnerLookingStatus);
                  }
              }
             else if(filterType == 111){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer physicalStatus = new StringBuffer();
                      StringBuffer partnerPhysicalServerStatus = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), physicalStatus, ", ", partnerPhysicalServerStatus, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), partnerPhysicalServerStatus, this, model);

                          }
                      }
                      if (physicalStatus.toString().length() > 1) {
                          Constants.partnerPhysicalStatus = trimTrailingComma(physicalStatus.toString());
                          if (partnerPhysicalServerStatus.toString().startsWith("~")) {
                              Constants.partnerServerPhysicalStatus = TextFormatter.substringFrom(partnerPhysicalServerStatus, 1);
                          }
                      }
                      else {
                          Constants.partnerPhysicalStatus = ",Doesn't matter";
                          Constants.partnerServerPhysicalStatus = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerPhysicalStatus, Constants.partnerPhysicalStatus);
                  }
              }
             else if(filterType == 112){
                  // The flag is set before the list check, so it becomes true even when no options
                  // were loaded.
                  Constants.isClickedOnCountry = true;
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer countryVal = new StringBuffer();
                      StringBuffer countryKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), countryVal, ", ", countryKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), countryKey, this, model);

                          }
                      }
                      if (countryVal.toString().length() > 1) {
                          Constants.partnerCountryVal = trimTrailingComma(countryVal.toString());
                          if (countryKey.toString().startsWith("~")) {
                              Constants.partnerCountryKey = TextFormatter.substringFrom(countryKey, 1);
                          }
                      }
                      else {
                          Constants.partnerCountryVal = ",Doesn't matter";
                          Constants.partnerCountryKey = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerCountryKey, Constants.partnerCountryVal);
                  }
              }
               else if(filterType == 113){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer motherTonuge = new StringBuffer();
                      StringBuffer motherTongueKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), motherTonuge, ", ", motherTongueKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), motherTongueKey, this, model);

                          }
                      }
                      if (motherTonuge.toString().length() > 1) {
                          Constants.partnerMotherTongueVal = trimTrailingComma(motherTonuge.toString());
                          if (motherTongueKey.toString().startsWith("~")) {
                              Constants.partnerMotherTongueKey = TextFormatter.substringFrom(motherTongueKey, 1);
                          }
                      }

                      else {
                          // Partner mother tongue falls back to ",Any" with key "0".
                          Constants.partnerMotherTongueVal = ",Any";
                          Constants.partnerMotherTongueKey = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerMotherTongueKey, Constants.partnerMotherTongueVal);
                  }
              }

             else if(filterType == 114){
                  // Like the country flag, this is set before the list check.
                  Constants.isClickedOnIndianState = true;
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer indianStateVal = new StringBuffer();
                      StringBuffer indianStateKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), indianStateVal, ", ", indianStateKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), indianStateKey, this, model);

                          }
                      }
                      if (indianStateVal.toString().length() > 1) {
                          Constants.partnerIndianStateVal  = trimTrailingComma(indianStateVal.toString());
                          if (indianStateKey.toString().startsWith("~")) {
                              Constants.partnerIndianStateKey = TextFormatter.substringFrom(indianStateKey, 1);
                          }
                      }
                      else {
                          Constants.partnerIndianStateVal = ",Any";
                          Constants.partnerIndianStateKey = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerIndianStateKey, Constants.partnerIndianStateVal);
                  }
              }
              else if(filterType == 115){
                  // Set before the list check for both state variants handled by the 115 reply.
                  Constants.isClickedOnState = true;
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer usaState = new StringBuffer();
                      StringBuffer usaStateKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), usaState, ", ", usaStateKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), usaStateKey, this, model);

                          }
                      }
                      if (usaState.toString().length() > 1) {
                          Constants.partnerUsaStateVal = trimTrailingComma(usaState.toString());
                          if (usaStateKey.toString().startsWith("~")) {
                              Constants.partnerUsaStateKey = TextFormatter.substringFrom(usaStateKey, 1);
                          }
                      }
                      else {
                          Constants.partnerUsaStateVal = ",Any";
                          Constants.partnerUsaStateKey = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerUsaStateKey, Constants.partnerUsaStateVal);
                  }
              }
               else if(filterType == 116){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer indianCity = new StringBuffer();
                      StringBuffer indianCityKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), indianCity, ", ", indianCityKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), indianCityKey, this, model);

                          }
                      }
                      if (indianCity.toString().length() > 1) {
                          Constants.partnerIndianCityVal = trimTrailingComma(indianCity.toString());
                          if (indianCityKey.toString().startsWith("~")) {
                              Constants.partnerIndianCityKey = TextFormatter.substringFrom(indianCityKey, 1);
                          }
                      }
                      else {
                          // Partner city, citizenship, religion, sub-caste, star, sect, division,
                          // denomination, gothram, caste and sub-sect all use the ",Any" and "0"
                          // fallback.
                          Constants.partnerIndianCityVal = ",Any";
                          Constants.partnerIndianCityKey = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerIndianCityKey, Constants.partnerIndianCityVal);
                  }
              }
               else if(filterType == 117){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer partnerCitizenshipVal = new StringBuffer();
                      StringBuffer partnerCitizenshipKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), partnerCitizenshipVal, ", ", partnerCitizenshipKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), partnerCitizenshipKey, this, model);

                          }
                      }
                      if (partnerCitizenshipVal.toString().length() > 1) {
                          Constants.partnerCitizenshipVal = trimTrailingComma(partnerCitizenshipVal.toString());
                          if (partnerCitizenshipKey.toString().startsWith("~")) {
                              Constants.partnerCitizenshipKey = TextFormatter.substringFrom(partnerCitizenshipKey, 1);
                          }
                      }
                      else {
                          Constants.partnerCitizenshipVal = ",Any";
                          Constants.partnerCitizenshipKey = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerCitizenshipKey, Constants.partnerCitizenshipVal);
                  }
              }
               else if(filterType == 120){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer partnerReligion = new StringBuffer();
                      StringBuffer partnerReligionKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), partnerReligion, ", ", partnerReligionKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), partnerReligionKey, this, model);

                          }
                      }
                      if (partnerReligion.toString().length() > 1) {
                          Constants.partnerReligionVal = trimTrailingComma(partnerReligion.toString());
                          if (partnerReligionKey.toString().startsWith("~")) {
                              Constants.partnerServerReligionVal = TextFormatter.substringFrom(partnerReligionKey, 1);
                          }
                      }
                      else {
                          Constants.partnerReligionVal = ",Any";
                          Constants.partnerServerReligionVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerReligionVal, Constants.partnerReligionVal);

                  }
              }
              else if(filterType == 121){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer subCastVal = new StringBuffer();
                      StringBuffer serverSubCastKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), subCastVal, ", ", serverSubCastKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverSubCastKey, this, model);

                          }
                      }
                      if (subCastVal.toString().length() > 1) {
                          Constants.partnerSubcasteVal = trimTrailingComma(subCastVal.toString());
                          if (serverSubCastKey.toString().startsWith("~")) {
                              Constants.partnerServerSubcasteVal = TextFormatter.substringFrom(serverSubCastKey, 1);
                          }
                      }
                      else {
                          Constants.partnerSubcasteVal = ",Any";
                          Constants.partnerServerSubcasteVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerSubcasteVal, Constants.partnerSubcasteVal);
                  }
              }
               else if(filterType == 122){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer starVal = new StringBuffer();
                      StringBuffer serverStarKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);

                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), starVal, ", ", serverStarKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverStarKey, this, model);

                          }
                      }
                      if (starVal.toString().length() > 1) {
                          Constants.partnerStarVal = trimTrailingComma(starVal.toString());
                          if (serverStarKey.toString().startsWith("~")) {
                              Constants.partnerServerStarVal = TextFormatter.substringFrom(serverStarKey, 1);
                          }
                      }
                      else {
                          Constants.partnerStarVal = ",Any";
                          Constants.partnerServerStarVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerStarVal, Constants.partnerStarVal);
                  }
              }
             else if(filterType == 123){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {

                      StringBuffer sectVal = new StringBuffer();
                      StringBuffer sectKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), sectVal, ", ", sectKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), sectKey, this, model);
                          }
                      }
                      if (sectVal.toString().length() > 1) {
                          Constants.partnerSectVal = trimTrailingComma(sectVal.toString());
                          if (sectKey.toString().startsWith("~")) {
                              Constants.partnerServerSectVal = TextFormatter.substringFrom(sectKey, 1);
                          }
                      }
                      else {
                          Constants.partnerSectVal = ",Any";
                          Constants.partnerServerSectVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerSectVal, Constants.partnerSectVal);
                  }
              }
               else if(filterType == 124){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer seviedikaVal = new StringBuffer();
                      StringBuffer seviedikaKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), seviedikaVal, ", ", seviedikaKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), seviedikaKey, this, model);
                          }
                      }
                      if (seviedikaVal.toString().length() > 1) {
                          Constants.partnerDivisionVal = trimTrailingComma(seviedikaVal.toString());
                          if (seviedikaKey.toString().startsWith("~")) {
                              Constants.partnerServerDivisionVal = TextFormatter.substringFrom(seviedikaKey, 1);
                          }
                      }
                      else {
                          Constants.partnerDivisionVal = ",Any";
                          Constants.partnerServerDivisionVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerDivisionVal, Constants.partnerDivisionVal);
                  }
              }
              else if(filterType == 125){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer indianStateVal = new StringBuffer();
                      StringBuffer indianStateKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), indianStateVal, ", ", indianStateKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), indianStateKey, this, model);

                          }
                      }
                      if (indianStateVal.toString().length() > 1) {
                          Constants.partnerDenominationVal = trimTrailingComma(indianStateVal.toString());
                          if (indianStateKey.toString().startsWith("~")) {
                              Constants.partnerServerDenominationVal = TextFormatter.substringFrom(indianStateKey, 1);
                          }
                      }
                      else {
                          Constants.partnerDenominationVal = ",Any";
                          Constants.partnerServerDenominationVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerDenominationVal, Constants.partnerDenominationVal);
                  }
              }  else if(filterType == 126){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer gothramVal = new StringBuffer();
                      StringBuffer gothramKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                      for (int i = 0; i < items.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = items.get(i);
                          if (items.get(i).isSelected()) {
                              Utilities.appendSelection(items.get(i), gothramVal, ", ", gothramKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(items.get(i), gothramKey, this, model);

                          }
                      }
                      if (gothramVal.toString().length() > 1) {
                          Constants.partnerGothramVal = trimTrailingComma(gothramVal.toString());
                          if (gothramKey.toString().startsWith("~")) {
                              Constants.partnerServerGothramVal = TextFormatter.substringFrom(gothramKey, 1);
                          }
                      }
                      else {
                          Constants.partnerGothramVal = ",Any";
                          Constants.partnerServerGothramVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerGothramVal, Constants.partnerGothramVal);
                  }
              }
              else if(filterType == 127){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer cleCasteVal = new StringBuffer();
                      StringBuffer cleCasteKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), cleCasteVal, ", ", cleCasteKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), cleCasteKey, this, model);

                          }
                      }
                      if (cleCasteVal.toString().length() > 1) {
                          Constants.partnerCasteVal = trimTrailingComma(cleCasteVal.toString());
                          if (cleCasteKey.toString().startsWith("~")) {
                              Constants.partnerServerCasteVal = TextFormatter.substringFrom(cleCasteKey, 1);
                          }
                      }
                      else {
                          Constants.partnerCasteVal = ",Any";
                          Constants.partnerServerCasteVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerCasteVal, Constants.partnerCasteVal);
                  }
              }
              else if(filterType == 129){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer subSectVal = new StringBuffer();
                      StringBuffer subSectKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), subSectVal, ", ", subSectKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), subSectKey, this, model);

                          }
                      }
                      if (subSectVal.toString().length() > 1) {
                          Constants.partnerSubSectVal = trimTrailingComma(subSectVal.toString());
                          if (subSectKey.toString().startsWith("~")) {
                              Constants.partnerServerSubSectVal = TextFormatter.substringFrom(subSectKey, 1);
                          }
                      }
                      else {
                          Constants.partnerSubSectVal = ",Any";
                          Constants.partnerServerSubSectVal = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerSubSectVal, Constants.partnerSubSectVal);
                  }
              }
              else if(filterType == 130){
                  if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                      StringBuffer branchVal = new StringBuffer();
                      StringBuffer branchKey = new StringBuffer();
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass model = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              Utilities.appendSelection(checkBoxitems.get(i), branchVal, ", ", branchKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), branchKey, this, model);

                          }
                      }
                      // Branch has no empty fallback, so the earlier branch values are passed on
                      // when nothing is selected.
                      if (branchVal.toString().length() > 1) {
                          Constants.partnerBranchVal = trimTrailingComma(branchVal.toString());
                          if (branchKey.toString().startsWith("~")) {
                              Constants.partnerServerBranchVal = TextFormatter.substringFrom(branchKey, 1);
                          }
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerServerBranchVal, Constants.partnerBranchVal);
                  }
              }

              if (filterType == 1) {
                // Checks the span after any branch has run, but only for age. Example: gender "1",
                // from "25", to "50" gives 25, above 20, so a toast shows and the host is not
                // told. Any other gender allows up to 22. Both values must parse as integers.
                int diff = Integer.parseInt(Constants.toAge) - Integer.parseInt(Constants.fromAge);
                if (Constants.USER_GENDER.equals("1")) {

                    if (diff > 20) {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.age_should_not_20), getActivity());
                    } else {
                        if (listener != null) listener.onFilterChanged(0);
                    }
                } else {

                    if (diff > 22) {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.age_should_not_22), getActivity());
                    } else {
                        if (listener != null) listener.onFilterChanged(0);
                    }
                }
            }
            break;

            case R.id.search_cancel_imageView:
                // Cancel leaves every Constants value as it was; it only hides the keyboard,
                // resets the spinner count and tells the host with 0.
                hideKeyboard();
                heightMode = 0;
                if (listener != null) listener.onFilterChanged(0);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lists and the scratch model are created here, before onCreateView and
        // onActivityCreated, so the list builders and refillFilteredItems have objects to fill.
        super.onCreate(savedInstanceState);
        casteItems = new ArrayList<>();
        anyOptionModel = new RefineSearchCheckBox_ModelClass();
        checkBoxItems = new ArrayList<>();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything except the action views starts hidden. loadOptions and onReceiveResult decide
        // what becomes visible for the current filterType.
        View rootView = inflater.inflate(R.layout.common_refinesearch_fragment, container, false);
        ImageView cancel = rootView.findViewById(R.id.search_cancel_imageView);
        applyButton = rootView.findViewById(R.id.search_ok_imageView);
        titleView = rootView.findViewById(R.id.title_textView);
        containerLayout2=rootView.findViewById(R.id.timeout_layout);
        TextView falseTextView = rootView.findViewById(R.id.no_result_found_textView);
        falseTextView.setVisibility(View.GONE);
        searchEditText = rootView.findViewById(R.id.search_editText);
        listView = rootView.findViewById(R.id.refine_listView);
        fromSpinner = rootView.findViewById(R.id.from_spinner);
        toSpinner = rootView.findViewById(R.id.to_spinner);
        containerLayout = rootView.findViewById(R.id.spinners_linearLayout);


        progressBar=rootView.findViewById(R.id.progressRefineSearch);
        // Keeps the progress bar drawn above the list and spinners that share its parent.
        progressBar.bringToFront();
        titleView.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        cancel.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Lets the row's own child views (such as the checkbox) take focus while the list still
        // delivers row clicks.
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For religion a tap applies at once: it stores value, key and castID and reports
                // 5. The positions come from the filtered rows the adapter shows.
                if (filterType == 5) {
                    hideKeyboard();
                    // All three values are read from the row shown at the position, so castID
                    // matches the tapped row even while the list is filtered.
                    Constants.religion = adapter2.shownItems.get(position).getValue();
                    Constants.serverReligion = adapter2.shownItems.get(position).getPosition();
                    Constants.castID = adapter2.shownItems.get(position).getPosition();
                    if (listener != null) {
                        listener.onFilterChanged(5);
                    }
                } else if (filterType == 13 || filterType == 118) {
                    // The checkbox state is read from the tapped row before any change; a tap sets
                    // the opposite of what it shows. Rows tagged "header" are section titles.
                    CheckBox cb = view.findViewById(R.id.refine_adapter_checkBox);
                    List_Items listItems = new List_Items();
                    if (view.getTag().equals("header")) {
                        List_Header_Class list_header_class = (List_Header_Class) displayItems.get(position);
                        // Row 0 is taken to be a List_Items. If it is "Any", tapping any header
                        // unchecks it first, so Any and a section are never both chosen.
                        List_Items listItemForFirstValue = (List_Items) displayItems.get(0);
                        if (listItemForFirstValue.getValue().equalsIgnoreCase("Any")) {
                            handleItemToggle(RefineSearchFragment.this, listItemForFirstValue, 1);
                        }
                        // Each known header name has its own flag. The assignment inside the
                        // argument flips the flag and passes the new value. Example: first tap on
                        // "DIPLOMA" at index 30 sets diplomaChecked to true and checks rows from
                        // 31 to the next header; a second tap unchecks them.
                        if (list_header_class.getHeader_name().equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
                            currentPosition = 12;
                            setSectionChecked(RefineSearchFragment.this, position + 1, artsBachelorsChecked = !artsBachelorsChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Bachelors In Engineering / Computers")) {
                            currentPosition = 8;
                            setSectionChecked(RefineSearchFragment.this, position + 1, engineeringBachelorsChecked = !engineeringBachelorsChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Bachelors In Legal")) {
                            currentPosition = 4;
                            setSectionChecked(RefineSearchFragment.this, position + 1, incomeFilterApplied = !incomeFilterApplied);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Bachelors In Management")) {
                            currentPosition = 4;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterSevenSet = !isFilterSevenSet);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Bachelors In Medicine In General / Dental / Surgeon")) {
                            currentPosition = 11;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isDataLoaded = !isDataLoaded);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("DIPLOMA")) {
                            currentPosition = 4;
                            setSectionChecked(RefineSearchFragment.this, position + 1, diplomaChecked = !diplomaChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Financial Qualification - Icwai / CA / CS/ CFA")) {
                            currentPosition = 5;
                            setSectionChecked(RefineSearchFragment.this, position + 1, financialQualificationChecked = !financialQualificationChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Higher Secondary / Secondary")) {
                            currentPosition = 1;
                            setSectionChecked(RefineSearchFragment.this, position + 1, higherSecondaryChecked = !higherSecondaryChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Masters In Arts / Science / Commerce")) {
                            currentPosition = 9;
                            setSectionChecked(RefineSearchFragment.this, position + 1, artsMastersChecked = !artsMastersChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Masters In Engineering / Computers")) {
                            currentPosition = 8;
                            setSectionChecked(RefineSearchFragment.this, position + 1, engineeringMastersChecked = !engineeringMastersChecked);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Masters In Legal")) {
                            currentPosition = 3;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterFourteenSet = !isFilterFourteenSet);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Masters In Management")) {
                            currentPosition = 6;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterFifteenSet = !isFilterFifteenSet);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Masters In Medicine - General / Dental / Surgeon")) {
                            currentPosition = 6;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterSixteenSet = !isFilterSixteenSet);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("PH.D.")) {
                            currentPosition = 1;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterSeventeenSet = !isFilterSeventeenSet);
                        } else if (list_header_class.getHeader_name().equalsIgnoreCase("Service - IAS / IPS / IRS / IES / IFS")) {
                            currentPosition = 6;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterEighteenSet = !isFilterEighteenSet);
                        }
                        // These three are separate ifs rather than else-ifs, but the header names
                        // differ, so a single tap matches at most one block.
                        if (list_header_class.getHeader_name().equalsIgnoreCase("ANY DEGREE")) {
                            currentPosition = 13;
                            setSectionChecked(RefineSearchFragment.this, position + 1, ageFilterApplied = !ageFilterApplied);
                        }
                        if (list_header_class.getHeader_name().equalsIgnoreCase("PROFESSIONAL DEGREE")) {
                            currentPosition = 7;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterTwoSet = !isFilterTwoSet);
                        }
                        if (list_header_class.getHeader_name().equalsIgnoreCase("SPECIFIC DEGREE")) {
                            currentPosition = 15;
                            setSectionChecked(RefineSearchFragment.this, position + 1, isFilterThreeSet = !isFilterThreeSet);

                        }
                    } else {
                        List_Items itemToCheck;
                        // With no search active (0), the full list is edited; otherwise the
                        // adapter's filtered list is edited.
                        if (lastSelectedIndex == 0) {
                            itemToCheck = (List_Items) displayItems.get(position);
                            // "Any" and the not-minding entry form a group. Checking one clears
                            // every section flag and rewrites every item row: index 0 checked, all
                            // others unchecked. One object is reused for each row, filled by
                            // CallFactory.copyItem.
                            if (itemToCheck.getValue().equalsIgnoreCase("Any") || itemToCheck.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    resetFilterFlags(RefineSearchFragment.this);
                                    for (int i = 0, displayItemsSize = displayItems.size(); i < displayItemsSize; i++) {
                                        RefineItem refineItem = displayItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            } else {
                                                itemToCheck.setChecked(false);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Checking an ordinary row first unchecks "Any" at index 0, so
                                    // the two never stay checked together.
                                    List_Items checkFirstValue = (List_Items) displayItems.get(0);
                                    if (checkFirstValue.getValue().equalsIgnoreCase("Any")) {
                                        handleItemToggle(RefineSearchFragment.this, checkFirstValue, 1);
                                    }
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(true);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Same rules as above, applied to the filtered list
                            // RefineSearchAdapter2.displayedItems.
                            itemToCheck = (List_Items) RefineSearchAdapter2.displayedItems.get(position);
                            if (itemToCheck.getValue().equalsIgnoreCase("Any") || itemToCheck.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    resetFilterFlags(RefineSearchFragment.this);
                                    for (int i = 0, displayedItemsSize = RefineSearchAdapter2.displayedItems.size(); i < displayedItemsSize; i++) {
                                        RefineItem refineItem = RefineSearchAdapter2.displayedItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                RefineSearchAdapter2.displayedItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            } else {
                                                itemToCheck.setChecked(false);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                RefineSearchAdapter2.displayedItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            }
                                        }
                                    }
                                    // Checking Any in the filtered view also rewrites the full
                                    // list. Index 0 is forced to key "0" and value "Any", checked,
                                    // and every other item is unchecked, so both lists agree.
                                    for (int i = 0, displayItemsSize = displayItems.size(); i < displayItemsSize; i++) {
                                        RefineItem refineItem = displayItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                itemToCheck.setKey("0");
                                                itemToCheck.setValue("Any");
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));
                                            } else {
                                                itemToCheck.setChecked(false);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Unchecks Any in the filtered list when it is first there
                                    // (selector 0). Otherwise it falls back to the full list's
                                    // first row (selector 1).
                                    List_Items checkFirstValue = (List_Items) RefineSearchAdapter2.displayedItems.get(0);
                                    if (checkFirstValue.getValue().equalsIgnoreCase("Any")) {
                                        handleItemToggle(RefineSearchFragment.this, checkFirstValue, 0);
                                    } else {
                                        checkFirstValue = (List_Items) displayItems.get(0);
                                        if (checkFirstValue.getValue().equalsIgnoreCase("Any")) {
                                            handleItemToggle(RefineSearchFragment.this, checkFirstValue, 1);
                                        }
                                    }

                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(true);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                } else if (filterType == 119) {
                    CheckBox cb = view.findViewById(R.id.refine_adapter_checkBox);
                    List_Items listItems = new List_Items();
                    // Occupation headers keep their toggle on the header object itself, not in the
                    // fragment's flag fields. Only names present in headerPositions react to a
                    // tap.
                    if (view.getTag().equals("header")) {

                        List_Header_Class list_header_class = (List_Header_Class) displayItems.get(position);
                        List_Items listItemForFirstValue = (List_Items) displayItems.get(0);
                        if (listItemForFirstValue.getValue().equalsIgnoreCase("Any")) {
                            handleItemToggle(RefineSearchFragment.this, listItemForFirstValue, 1);
                        }
                        if (headerPositions.containsKey(list_header_class.getHeader_name())) {
                            ((List_Header_Class) displayItems.get(position)).setChecked(!((List_Header_Class) displayItems.get(position)).isChecked());
                            // Unboxes the mapped number; the containsKey check above ensures there
                            // is one.
                            currentPosition = headerPositions.get(list_header_class.getHeader_name());
                            setSectionChecked(RefineSearchFragment.this, position + 1, ((List_Header_Class) displayItems.get(position)).isChecked());
                        }

                    } else {
                        List_Items itemToCheck;
                        if (lastSelectedIndex == 0) {
                            itemToCheck = (List_Items) displayItems.get(position);
                            if (itemToCheck.getValue().equalsIgnoreCase("Any") || itemToCheck.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                // Item taps for occupation follow the same Any and section rules
                                // as education, on the same two lists.
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    resetFilterFlags(RefineSearchFragment.this);
                                    for (int i = 0, displayItemsSize = displayItems.size(); i < displayItemsSize; i++) {
                                        RefineItem refineItem = displayItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            } else {
                                                itemToCheck.setChecked(false);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            }
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    List_Items checkFirstValue = (List_Items) displayItems.get(0);
                                    if (checkFirstValue.getValue().equalsIgnoreCase("Any")) {
                                        handleItemToggle(RefineSearchFragment.this, checkFirstValue, 1);
                                    }
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(true);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            itemToCheck = (List_Items) RefineSearchAdapter2.displayedItems.get(position);
                            if (itemToCheck.getValue().equalsIgnoreCase("Any") || itemToCheck.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    resetFilterFlags(RefineSearchFragment.this);
                                    for (int i = 0, displayedItemsSize = RefineSearchAdapter2.displayedItems.size(); i < displayedItemsSize; i++) {
                                        RefineItem refineItem = RefineSearchAdapter2.displayedItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                RefineSearchAdapter2.displayedItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));
                                            } else {
                                                itemToCheck.setChecked(false);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                RefineSearchAdapter2.displayedItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            }
                                        }
                                    }

                                    for (int i = 0, displayItemsSize = displayItems.size(); i < displayItemsSize; i++) {
                                        RefineItem refineItem = displayItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                itemToCheck.setKey("0");
                                                itemToCheck.setValue("Any");
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));
                                            } else {
                                                itemToCheck.setChecked(false);
                                                CallFactory.copyItem((List_Items) refineItem, itemToCheck);
                                                displayItems.set(i, itemToCheck.addAllItemsForEducation(itemToCheck));

                                            }
                                        }
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    List_Items checkFirstValue = (List_Items) RefineSearchAdapter2.displayedItems.get(0);
                                    if (checkFirstValue.getValue().equalsIgnoreCase("Any")) {
                                        handleItemToggle(RefineSearchFragment.this, checkFirstValue, 0);
                                    } else {
                                        checkFirstValue = (List_Items) displayItems.get(0);
                                        if (checkFirstValue.getValue().equalsIgnoreCase("Any")) {
                                            handleItemToggle(RefineSearchFragment.this, checkFirstValue, 1);
                                        }
                                    }

                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(true);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
            }

        });
        containerLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Retry shows the bar and runs the whole load again for the current filterType.
                progressBar.setVisibility(View.VISIBLE);
                loadOptions();
            }
        });
        return rootView;
    }

    /** Requests still on their way are cancelled with the view they fill; a new view asks again. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each entry is cast to Call and cancelled, then the list is emptied so a new view starts
        // with none.
        for (Object call : pendingItems) {
            ((Call) call).cancel();
        }
        pendingItems.clear();
    }

    @Override
    public void onReceiveError(int requestType, String message) {
        // The message is not shown. Closing the dialog, hiding the bar and showing the retry
        // layout lets the user start the load again.
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        containerLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onReceiveResult(int requestType, Response responseObject) {
        // The body is expected to be a String, since every request uses getStringData.
        String resultJSONString = (String) responseObject.body();
        // Only the 101-plus requests opened a progress dialog, so only they close one here.
        if (filterType >= 101) {
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
        progressBar.setVisibility(View.GONE);
        if (resultJSONString != null && !resultJSONString.isEmpty()) {
            // An "ExceptionBlock" reply carries its message after the first "~". Without a "~",
            // index 1 is out of range; the catch below reports that case and the retry layout is
            // not shown.
            if (resultJSONString.contains("ExceptionBlock")) {
                try {
                    String[] exceptionArray = resultJSONString.split("~");
                    final String failureMessage = exceptionArray[1];
                    if (listener != null) {
                        listener.onFilterChanged(0);
                    }
                    if (!failureMessage.isEmpty()) {
                        CommonUtilities.getInstance().serviceException(getActivity(), failureMessage);
                    }
                    containerLayout2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ErrorReporter.report("", requestType, ExceptionTrack.getInstance(), e, responseObject);
                }
            } else {
                // A missing RESPONSECODE or ERRORDESC makes getString throw JSONException, which
                // is tracked at the end, with no retry layout shown.
                JSONObject responseObj = CommonUtilities.getInstance().convertToJsonObject(resultJSONString);
                ResponseParser parser = new ResponseParser(getActivity());
                try {
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObj.getString("RESPONSECODE"), responseObj.getString("ERRORDESC"))) {
                        containerLayout2.setVisibility(View.GONE);
                        if (filterType == 2) {
                            // Height stores the parsed list only; the spinner adapters are
                            // attached after the branches, which also use checkBoxItems2.
                            checkBoxItems2 = (ArrayList) parser.parse(546, responseObj);
                        } else if (filterType == 3) {
                            checkBoxItems2 = (ArrayList) parser.parse(502, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            // Restores selections from the saved preference list when there is
                            // one. Otherwise it uses the keys listed under "MARITALSTATUS" in
                            // ResponseParser.refineSearchObjects, which parsing fills.
                            if (SharedPreferenceData.getInstance().getRMaritalStatus().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRMaritalStatus().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMaritalStatus().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMaritalStatus().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {

                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("MARITALSTATUS")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }

                            }
                            // The Any row goes in first, then the options, so Any is row 0 of the
                            // flat list.
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                        } else if (filterType == 4) {
                            // Must use the same community list as loadOptions, which sent the
                            // community-specific request for these ids.
                            if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))
                                checkBoxItems2 = (ArrayList) parser.parse(2028, responseObj);
                            else
                                checkBoxItems2 = (ArrayList) parser.parse(507, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRCaste().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCaste().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                // For those communities with ",Any" applied and nothing saved,
                                // selectedValues stays empty. buildDisplayItems then marks every
                                // option as selected.
                                if (Constants.cast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                    hasAnySelection = true;
                                } else {
                                    for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                        if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("CASTE")) {
                                            RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                            for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                                selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                                if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                    hasAnySelection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.castLabel);
                        } else if (filterType == 5) {
                            checkBoxItems2 = (ArrayList) parser.parse(509, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRReligion().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRReligion().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("RELIGION")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                        }
                                    }
                                }
                            }
                            // Religion always starts with Any unchecked. buildDisplayItems also
                            // marks every religion unchecked, so selectedValues has no effect for
                            // this type.
                            addAnyOption(false);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.religionLabel);
                        } else if (filterType == 6) {
                            if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))
                                checkBoxItems2 = (ArrayList) parser.parse(2029, responseObj);
                            else
                                checkBoxItems2 = (ArrayList) parser.parse(506, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRSubCaste().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRSubCaste().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRSubCaste().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRSubCaste().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                if (Constants.subCast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                    hasAnySelection = true;
                                } else {
                                    for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                        if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("SUBCASTE")) {
                                            RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                            for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                                selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                                if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                    hasAnySelection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.subCastLabel);
                        } else if (filterType == 7) {
                            checkBoxItems2 = (ArrayList) parser.parse(508, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRDenomination().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRDenomination().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("DENOMINATION")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.denominationLabel);
                        } else if (filterType == 8) {
                            checkBoxItems2 = (ArrayList) parser.parse(510, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            // Gothram never reads preferences. Its initial checks come only from
                            // the "GOTHRAM" entry of the parsed objects.
                            for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("GOTHRAM")) {
                                    RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                    for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                        selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                        if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                            hasAnySelection = true;
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.gothram));
                        } else if (filterType == 9) {
                            checkBoxItems2 = (ArrayList) parser.parse(503, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getRMotherTongue().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRMotherTongue().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMotherTongue().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMotherTongue().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("MOTHERTONGUE")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.mother_tongue));
                        } else if (filterType == 10) {
                            checkBoxItems2 = (ArrayList) parser.parse(505, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRCountry().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCountry().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCountry().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCountry().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("COUNTRY")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.country_living));
                        } else if (filterType == 11) {
                            checkBoxItems2 = (ArrayList) parser.parse(547, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getRState().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRState().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRState().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRState().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                // With state at ",Any" and nothing saved, only the Any row is
                                // flagged. selectedValues stays empty, so every state is marked
                                // selected too.
                                if (Constants.state.equals(",Any")) {
                                    if (Constants.state.contains("Any")) {
                                        hasAnySelection = true;
                                    }
                                } else {
                                    for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                        if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("RESIDINGSTATE")) {
                                            RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                            for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                                selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                                if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                    hasAnySelection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.state));
                        } else if (filterType == 12) {
                            checkBoxItems2 = (ArrayList) parser.parse(548, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getRCity().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCity().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCity().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCity().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("RESIDINGCITY")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.residing_city));
                        } else if (filterType == 13) {
                            try {
                                // Education is parsed twice: first into an EducationGrouping from
                                // a fresh JSONObject, then into the grouped rows. Any failure is
                                // tracked and the list stays as it was.
                                EducationGrouping educationGrouping = (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(resultJSONString));
                                ArrayList eduList = (ArrayList) parser.parseGrouping(550, educationGrouping);

                                displayItems = eduList;
                                searchEditText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                // The hint is the education label with its last character removed.
                                searchEditText.setHint(getResources().getString(R.string.education).substring(0, getResources().getString(R.string.education).length() - 1));
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                            }
                        } else if (filterType == 14) {
                            checkBoxItems2 = (ArrayList) parser.parse(2046, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getStar().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getStar().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("STAR")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.star));
                        } else if (filterType == 118) {
                            try {
                                EducationGrouping educationGrouping = (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(resultJSONString));
                                // Partner education uses grouping code 2117. It also adds an
                                // unchecked Any model to casteItems, which the grouped adapter
                                // does not show.
                                ArrayList educationList = (ArrayList) parser.parseGrouping(2117, educationGrouping);

                                displayItems = educationList;
                                searchEditText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                searchEditText.setHint(context.getResources().getString(R.string.education).substring(0, getResources().getString(R.string.education).length() - 1));
                                addAnyOption(false);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                            }
                        } else if (filterType == 119) {
                            try {
                                EducationGrouping educationGrouping = (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(resultJSONString));
                                // Occupation also takes headerPositions from the parser; header
                                // taps need that map.
                                ArrayList occupationList = (ArrayList) parser.parseGrouping(20109, educationGrouping);

                                displayItems = occupationList;
                                headerPositions = parser.headerPositions;
                                searchEditText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                searchEditText.setHint(context.getResources().getString(R.string.occupationhint));
                                addAnyOption(false);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                            }
                        } else if (filterType == 101) {
                            // For 101 upward, the parsed list replaces casteItems and
                            // checkBoxItems2 points to the same list. Without Any rows or restored
                            // selections, the adapter shows the parsed flags as they are.
                            casteItems = (ArrayList) parser.parse(2105, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.eatinghabits));
                        } else if (filterType == 102) {
                            casteItems = (ArrayList) parser.parse(2106, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.drinkinghabits));
                        } else if (filterType == 103) {
                            casteItems = (ArrayList) parser.parse(2107, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.smokinghabits));
                        } else if (filterType == 104) {
                            casteItems = (ArrayList) parser.parse(2108, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.languagesknown));
                        } else if (filterType == 105) {
                            casteItems = (ArrayList) parser.parse(2109, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.hobbiesandinterests));
                        } else if (filterType == 106) {
                            casteItems = (ArrayList) parser.parse(2110, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.interests));
                        } else if (filterType == 107) {
                            casteItems = (ArrayList) parser.parse(2111, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.music));
                        } else if (filterType == 108) {
                            casteItems = (ArrayList) parser.parse(2112, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.sports));
                        } else if (filterType == 109) {
                            casteItems = (ArrayList) parser.parse(2113, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.food));
                        } else if (filterType == 110) {
                            casteItems = (ArrayList) parser.parse(2114, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.MARITAL_STATUS));
                        } else if (filterType == 111) {
                            casteItems = (ArrayList) parser.parse(2115, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.physicalstatus));
                        } else if (filterType == 112) {
                            casteItems = (ArrayList) parser.parse(2116, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.country));
                        } else if (filterType == 113) {
                            casteItems = (ArrayList) parser.parse(2122, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.mothertoungue));
                        } else if (filterType == 114) {
                            casteItems = (ArrayList) parser.parse(2118, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.indianstate));
                        } else if (filterType == 115) {
                            casteItems = (ArrayList) parser.parse(2120, responseObj);
                            checkBoxItems2 = casteItems;
                            // For 115 the header depends on the partner country key applied
                            // before. Keys outside the three checked fall back to the usastate
                            // label, as does the second branch below.
                            if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                                if (Constants.partnerCountryKey.equalsIgnoreCase("162")) { // Pakistan
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.pakstate));
                                } else if (Constants.partnerCountryKey.equalsIgnoreCase("195")) { // Sri lanka
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.Sristate));
                                } else if (Constants.partnerCountryKey.equalsIgnoreCase("18")) { // Bangladesh
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.banstate));
                                } else {
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.usastate));
                                }
                            } else {
                                updateHeader(casteItems, this.context.getResources().getString(R.string.usastate));
                            }

                        } else if (filterType == 116) {
                            casteItems = (ArrayList) parser.parse(2119, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.indiancity));
                        } else if (filterType == 117) {
                            casteItems = (ArrayList) parser.parse(2121, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.citizenshiphint));
                        } else if (filterType == 119) {
                            casteItems = (ArrayList) parser.parse(2123, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.occupationhint));
                        } else if (filterType == 120) {
                            casteItems = (ArrayList) parser.parse(2126, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.religionhint));
                        } else if (filterType == 121) {
                            casteItems = (ArrayList) parser.parse(2127, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.subcastehint));
                        } else if (filterType == 122) {
                            casteItems = (ArrayList) parser.parse(2128, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.STAR));
                        } else if (filterType == 123) {
                            casteItems = (ArrayList) parser.parse(2131, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.sect));
                        } else if (filterType == 124) {
                            casteItems = (ArrayList) parser.parse(2133, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.division));
                        } else if (filterType == 125) {
                            casteItems = (ArrayList) parser.parse(2130, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.denominationhint));
                        } else if (filterType == 126) {
                            casteItems = (ArrayList) parser.parse(2135, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.gothramhint));
                        } else if (filterType == 127) {
                            casteItems = (ArrayList) parser.parse(2134, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.castehint));
                        } else if (filterType == 128) {
                            casteItems = (ArrayList) parser.parse(2098, responseObj);
                            checkBoxItems2 = casteItems;
                            // The dosha header is "Specified " plus a vernacular value. When the
                            // lookup returns nothing, entry 3 of the South_Vernacular_value array
                            // is used.
                            String[] vernValues = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 3);
                            if (vernValues != null && vernValues.length > 0) {
                                updateHeader(casteItems, "Specified " + vernValues[0]);
                            } else {
                                updateHeader(casteItems, "Specified " + context.getResources().getStringArray(R.array.South_Vernacular_value)[3]);
                            }
                        } else if (filterType == 129) {
                            casteItems = (ArrayList) parser.parse(2132, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.subsect));
                        } else if (filterType == 130) {
                            casteItems = (ArrayList) parser.parse(2138, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.branch));
                        }

                        // Height uses the two spinners, grouped lists use the grouped adapter, the rest the option list
                        ArrayList<RefineSearchCheckBox_ModelClass> _checkBoxItems;
                        if (filterType == 2) {
                            heightAdapter = new HeightSpinnerAdapter(getActivity(), checkBoxItems2);
                            fromSpinner.setAdapter(heightAdapter);
                            // The from selection is found by the saved height value, not by the
                            // saved position.
                            fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems2, Constants.fromHeight));

                            // With no saved from position, the to spinner gets the full list.
                            // Otherwise it gets the tail from the saved position, the same list
                            // apply indexes with toHeightSpinnerPos.
                            if (Constants.fromHeightSpinnerPos == 0) {
                                _checkBoxItems = checkBoxItems2;
                                heightAdapter = new HeightSpinnerAdapter(getActivity(), _checkBoxItems);
                                toSpinner.setAdapter(heightAdapter);
                                toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(_checkBoxItems, Constants.toHeight));
                            } else {
                                refillFilteredItems(Constants.fromHeightSpinnerPos);
                                _checkBoxItems = checkBoxItems;
                                heightAdapter = new HeightSpinnerAdapter(getActivity(), _checkBoxItems);
                                toSpinner.setAdapter(heightAdapter);
                                toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(_checkBoxItems, Constants.toHeight));
                            }

                        } else if (filterType == 13 || filterType == 118 || filterType == 119) {
                            // The grouped adapter takes displayItems as it stands, so the list
                            // object changed by row taps is the one shown.
                            adapter = new RefineSearchAdapter2(filterType, getActivity(), displayItems);
                            listView.setAdapter(adapter);
                        } else {
                            // The flat adapter takes casteItems. apply then reads adapter2.items
                            // for the selection, not casteItems.
                            adapter2 = new OptionFilterAdapter(filterType, getActivity(), casteItems);
                            listView.setAdapter(adapter2);
                        }

                    } else {
                        // A reply with a failing response code is treated like an empty one:
                        // toast, host told with 0, retry layout shown.
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());
                        if (listener != null) {
                            listener.onFilterChanged(0);
                        }
                        containerLayout2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                }
            }
        } else {
            // Null or empty bodies end the same way as an invalid response code.
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());
            if (listener != null) {
                listener.onFilterChanged(0);
            }
            containerLayout2.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public final void onResume() {
        super.onResume();

        // Each resume gives the root view focus in touch mode, once the view exists.
        View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }



    /**
     * Populates age options from current selection to 70
     */
    public final void populateAgeOptions() {
        // Example: currentValue "30" gives "30" to "70", 41 entries. An empty value is first
        // turned into "0", giving 71 entries. A value above 70 leaves the list empty, and a
        // non-numeric one makes parseInt throw.
        ageOptions = new ArrayList<>();

        // Parse current selected age, default to 0 if empty
        if (currentValue.length() == 0) {
            currentValue = "0";
        }
        int defaultAge = Integer.parseInt(currentValue);

        // Add ages from current to 70
        for (int i = defaultAge; i <= 70; i++) {
            ageOptions.add(i + "");
        }
    }

    /**
     * Clears checkBoxItems and refills it with the items of checkBoxItems2 from startIndex on
     * @param startIndex Index to start selecting from checkBoxItems2
     */
    public final void refillFilteredItems(int startIndex) {
        // The list is cleared and refilled in place, so adapters built on it see the new entries.
        // Example: 40 heights and startIndex 10 give 30 entries. Entries go through addValues and
        // the selected field is not set here.
        checkBoxItems.clear();
        for (int i = startIndex; i < checkBoxItems2.size(); i++) {
            anyOptionModel.position = checkBoxItems2.get(i).getPosition();
            anyOptionModel.value = checkBoxItems2.get(i).getValue();
            checkBoxItems.add(anyOptionModel.addValues(anyOptionModel));
        }
    }

    /**
     * Builds display items list with selected states
     * @param items Items to add
     * @param selectedPositions Positions that are currently selected
     */
    public final void buildDisplayItems(ArrayList<RefineSearchCheckBox_ModelClass> items,
                                   ArrayList<String> selectedPositions) {

        // Filter type 5: include all options, all marked as unselected
        if (filterType == 5) {
            for (int i = 0; i < items.size(); i++) {
                anyOptionModel.position = items.get(i).getPosition();
                anyOptionModel.value = items.get(i).getValue();
                anyOptionModel.selected = false;
                casteItems.add(anyOptionModel.addAllValues(anyOptionModel));
            }
        } else {
            // Include all options; selected unless positions are given and this one is not among them
            for (int i = 0; i < items.size(); i++) {
                anyOptionModel.position = items.get(i).getPosition();
                anyOptionModel.value = items.get(i).getValue();
                anyOptionModel.selected = true;

                if (selectedPositions.size() != 0 && !selectedPositions.contains(items.get(i).getPosition())) {
                    anyOptionModel.selected = false;
                    casteItems.add(anyOptionModel.addAllValues(anyOptionModel));
                } else {
                    casteItems.add(anyOptionModel.addAllValues(anyOptionModel));
                }
            }
        }
    }

    /**
     * Updates SharedPreferences to clear stored preferences
     */
    public final void clearSavedPreference() {
        // Removes one fixed key from the app's preference file. apply() writes the change in the
        // background.
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.SHARED_PREFE_FILE_NAME,
                Context.MODE_PRIVATE
        );
        prefs.edit().remove("preferenceKey").apply();
    }

    /**
     * Removes trailing comma and space if present
     * @param text Input string
     * @return String without trailing comma and space
     */
    public final String trimTrailingComma(String text) {
        // Cuts two characters only when the second-to-last one is a comma. Example: "A, B, "
        // becomes "A, B"; "A,B," stays as it is because 'B' is second-to-last; ",Any" stays as it
        // is.
        if (text.length() > 1 && text.charAt(text.length() - 2) == ',') {
            return text.substring(0, text.length() - 2);
        }
        return text;
    }

    /**
     * Sets up TextWatcher for search EditText to filter list items
     * @param searchField EditText containing search query
     */
    public final void attachSearchWatcher(final EditText searchField) {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filterType is read when the text changes, not when the watcher is added, so
                // the current type always decides.
                switch (filterType) {
                    // These filter types search with all whitespace removed from the query
                    case 13:
                    case 118:
                    case 119:
                        // Remove whitespace from search query
                        String searchQuery = searchField.getText()
                                .toString().trim()
                                .replaceAll("\\s", "");
                        adapter.getFilter().filter(searchQuery);
                        break;

                    default:
                        // Filter adapter if available
                        if (adapter2 != null && adapter2.getFilter() != null) {
                            // Flat lists get the raw text, spaces included, and are filtered only
                            // once adapter2 exists.
                            adapter2.getFilter().filter(s.toString());
                        }
                        break;
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Updates UI header text and search hint based on list size
     * @param items Filtered list items
     * @param filterName Filter name
     */
    public final void updateHeader(ArrayList<RefineSearchCheckBox_ModelClass> items, String filterName) {
        // Fewer than 10 options gives a formatted "select" title and no search field; 10 or more
        // gives a search field with the name as hint. Example: 9 items show the title, 10 show the
        // search box. The title's visibility is left alone in the second case.
        if (items.size() < 10) {
            // Show simple title for small lists
            searchEditText.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(String.format(getString(R.string.select), filterName));
            listView.setVisibility(View.VISIBLE);
        } else {
            // Show search field for longer lists
            searchEditText.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            searchEditText.setHint(filterName);
        }
    }

    /**
     * Marks item as selected and sets anyOptionModel values
     * @param item Item to select
     */
    public final void prepareSelectedItem(RefineSearchCheckBox_ModelClass item) {
        // Loads the item's position and value into the scratch model and marks it selected. The
        // marital-status apply stores what addAllValues returns for it.
        anyOptionModel.position = item.getPosition();
        anyOptionModel.value = item.getValue();
        anyOptionModel.selected = true;
    }

    /**
     * Callback for selection changes
     */
    public interface SelectionListener {
        void onCleared(int type);

        void onSelected(int type, String key, String value);
    }

}
