package app.viewprofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import app.listener.ResponseParser;
import app.network.ResponseListener;
import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;
import java.util.Arrays;

public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public TextView titleText, spinnerLabel;
    public Context context;
    public ArrayList<RefineSearchCheckBox_ModelClass> baseOptions, allItems, filteredItems, casteItems;
    public RefineSearchCheckBox_ModelClass anyItem;
    public boolean fromSelected = false, toSelected = false, listLoaded = false, searchShown = false,
            rangeChanged = false;
    public boolean isAnySelected = false;
    public Spinner toSpinner;
    public OptionFilterAdapter modelState;
    public RefineSearchAdapter2 groupedAdapter;
    public CheckBoxItemAdapter heightAdapter;
    public ArrayList<String> ageList;
    public int filterType;
    public EditText searchEditText;
    public ListView optionsList;
    public RelativeLayout contentLayout;
    public String selectedFromValue, currentLabel;
    public boolean bachelorsArtsChecked = false, bachelorsLegalChecked = false,
            bachelorsManagementChecked = false, bachelorsMedicineChecked = false,
            diplomaChecked = false, financialChecked = false;
    /**
     * onFilterChanged reports a position, and onValuePicked reports a position together with its
     * chosen key and value.
     */
    public interface FilterListener {
        void onFilterChanged(int position);
        void onValuePicked(int position, String key, String value);
    }

    public final class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(@NonNull final FragmentActivity context,
                               ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        @Override
        public final View getDropDownView(int position, final View convertView, @NonNull final ViewGroup parent) {
            return propertyRowView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
           return propertyRowView(position, parent);
        }

        public final View propertyRowView(int position, @Nullable ViewGroup parent) {
            // Rows are inflated fresh on each call, without reusing convertView. The result is
            // null while the fragment is detached from its activity.
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                @SuppressLint({"ViewHolder", "InflateParams"})
                final View rowView = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                final TextView tv = rowView.findViewById(R.id.spinner_text);
                tv.setText(items.get(position).getValue());
                return rowView;
            } else {
                return null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Focus is requested on the root view so it can receive key events once the fragment
        // resumes.
        final View view = getView();
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }


    
    public final void loadRefineOptions(String preference, String label, String hint, boolean showAnyOption) {
        try {
            ArrayList<String> selectedValues = new ArrayList<>();
            SharedPreferenceData sharedPreferenceData = SharedPreferenceData.getInstance();
            ArrayList<RefineSearchCheckBox_ModelClass> savedValues = sharedPreferenceData.filterRefineGetItems(label);

            if (savedValues.size() > 0) {
                for (int i = 0; i < savedValues.size(); i++) {
                    // Saved positions are skipped when currentLabel is "0", which stands for no
                    // explicit choice, except for filter types 145, 136, 135 and 101, which keep
                    // their saved positions either way.
                    if (!currentLabel.equalsIgnoreCase("0") || filterType == 145 || filterType == 136 || filterType == 135 || filterType == 101) {
                        selectedValues.add(savedValues.get(i).getPosition());
                    }
                    // Any is marked as selected when a saved entry reads "Any" in any letter case,
                    // or when the label is "0", even if other entries were saved.
                    if (savedValues.get(i).getValue().trim().equalsIgnoreCase("Any") || currentLabel.equalsIgnoreCase("0")) {
                        isAnySelected = true;
                    }
                }
            } else {
                // With nothing saved under this label, the defaults come from the parsed response
                // entry whose label matches preference, ignoring case; if no entry matches, the
                // selection stays empty.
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
            // An empty selectedValues list means every option is shown as checked.
            fillSelectionList(baseOptions, selectedValues);
            showSelectionHint(casteItems, hint);
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }



    //add every age from the selected start value up to seventy to the age list
    public final void buildAgeList() {
        ageList = new ArrayList<>();
        // An empty start value is read as "0". For example, "25" gives the values 25 through 70. A
        // start above 70 gives an empty list, and text that is not a number throws
        // NumberFormatException.
        if (selectedFromValue.length() == 0) {
            selectedFromValue = "0";
        }
        final int startAge = Integer.parseInt(selectedFromValue.trim());
        for (int k = startAge; k <= 70; k++) {
            ageList.add("" + k);
        }
    }
 public final void fillPrimaryList( int fillstartpoint) {
        // copy base options from the start index into the primary list
        allItems.clear();
        // Items before fillstartpoint are left out; an index at or past the end of baseOptions
        // leaves the list empty.
        for (int i = fillstartpoint; i < baseOptions.size(); i++) {
            anyItem.position = baseOptions.get(i).getPosition();
            anyItem.value = baseOptions.get(i).getValue();
            // anyItem is one shared scratch object that is overwritten on every pass, so the list
            // relies on addValues to hand back an item that holds its own copy of position and
            // value.
            allItems.add(anyItem.addValues(anyItem));
        }
    }

    public final void fillSecondaryList(int fillstartpoint) {
        //fill secondary list and show its spinner only when the start index is above one
        filteredItems.clear();
        // A start index of 0 or 1 hides the second spinner and leaves its list empty; only higher
        // indexes fill it from baseOptions.
        if (fillstartpoint <= 1) {
            spinnerLabel.setVisibility(View.GONE);
            toSpinner.setVisibility(View.GONE);
        } else {
            spinnerLabel.setVisibility(View.VISIBLE);
            toSpinner.setVisibility(View.VISIBLE);
            for (int i = fillstartpoint; i < baseOptions.size(); i++) {
                anyItem.position = baseOptions.get(i).getPosition();
                anyItem.value = baseOptions.get(i).getValue();
                filteredItems.add(anyItem.addValues(anyItem));
            }
        }
    }

    
 public final void fillSelectionList(ArrayList<RefineSearchCheckBox_ModelClass> primaryItems, ArrayList<String> selectedPositions) {

        for (int i = 0; i < primaryItems.size(); i++) {
            anyItem.position = primaryItems.get(i).getPosition();
            anyItem.value = primaryItems.get(i).getValue();
            anyItem.selected = true;
            // An option is checked if the selection list is empty or contains its position;
            // otherwise it is added unchecked. Items are appended to casteItems, so a repeated
            // call adds duplicate rows.
            if (selectedPositions.size() != 0 && !selectedPositions.contains(primaryItems.get(i).getPosition())) {
                anyItem.selected = false;
                casteItems.add(anyItem.addAllValues(anyItem));
            } else {
                casteItems.add(anyItem.addAllValues(anyItem));
            }
        }
    }

    
 public final void loadSavedSelection(String defaultSelectionText, boolean applyAnySelection) {
        ArrayList<String> savedValues = new ArrayList<>();
        // currentLabel holds positions joined by "~"; for example "3~7~12" gives the list ["3",
        // "7", "12"].
        if (!currentLabel.equalsIgnoreCase("0") || filterType == 145 || filterType == 136 || filterType == 135 || filterType == 101 || filterType == 149 || filterType == 150) {
            savedValues = new ArrayList<>(Arrays.asList(currentLabel.split("~")));
        }

        // For ordinary filter types, a "0" entry or an empty selection turns into "Any" with
        // nothing checked. The listed special types keep their values as they are.
        if (savedValues.contains("0") || savedValues.size() == 0) {
            if (filterType != 145 && filterType != 136 && filterType != 135 && filterType != 101 && filterType != 149 && filterType != 150) {
                savedValues.clear();
                isAnySelected = true;
            }
        }

        if (applyAnySelection) {
            addAnyOption(isAnySelected);
        }
        // Filter type 150 never builds the checkbox rows here, so casteItems keeps whatever it
        // already held.
        if(filterType!=150)
        fillSelectionList(baseOptions, savedValues);
        // An empty hint skips the title and search setup completely.
        if (!defaultSelectionText.equals("")) {
            showSelectionHint(casteItems, defaultSelectionText);
        }
    }

    
   public final void clearSavedPreference() {
        SharedPreferences preferences = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // Only the "preferenceKey" entry is removed from the shared preferences file; other stored
        // filters stay.
        editor.remove("preferenceKey").apply();
    }

    
   // drops a trailing ", " separator
   public final String trimTrailingComma(String value) {
        // Only a comma in the second-to-last position is removed, so "a, b, " becomes "a, b"; a
        // value ending in a bare "," or with no trailing separator is returned unchanged.
        if (value.length() > 1 && value.charAt(value.length() - 2) == ',') {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

   public final class CheckBoxItemAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> arrayList;

        public CheckBoxItemAdapter(@NonNull FragmentActivity context,
                                   ArrayList<RefineSearchCheckBox_ModelClass> resource) {
            super(context, R.layout.spinner_dropdown_row, resource);
            this.arrayList = resource;
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return getAnyView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return getAnyView(position, parent);
        }

        public final View getAnyView(int position, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();

                @SuppressLint({"ViewHolder", "InflateParams"})
                final View rowView = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                final TextView tv = rowView.findViewById(R.id.spinner_text);
                tv.setText(arrayList.get(position).getValue());

                return rowView;
            } else {
                return null;
            }
        }
    }

    public final class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public StringSpinnerAdapter(@NonNull final FragmentActivity context,
                                    ArrayList<String> items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        @Override
        public final View getDropDownView(int position, final View convertView, @NonNull final ViewGroup parent) {
            return propertyRowView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
           return propertyRowView(position, parent);
        }

        public final View propertyRowView(int position, @Nullable ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                @SuppressLint({"ViewHolder", "InflateParams"})
                final View rowView = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                final TextView tv = rowView.findViewById(R.id.spinner_text);
                tv.setText(items.get(position));
                return rowView;
            } else {
                return null;
            }
        }
    }



 public final void addSearchWatcher(EditText searchField) {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Pre-change hook; no action required for search filtering
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                if (filterType == 13 || filterType == 118 || filterType == 146) {
                    // For filter types 13, 118 and 146, all whitespace is removed from the query
                    // before it is passed to the grouped adapter. Other types pass the raw text,
                    // and only when modelState is set.
                    String query = searchField.getText().toString().trim().replaceAll("\\s", "");
                    groupedAdapter.getFilter().filter(query);
                } else {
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

 public final void showSelectionHint(ArrayList<RefineSearchCheckBox_ModelClass> option, String fieldName) {
        // Lists with fewer than 10 options show a plain title instead of a search box; longer
        // lists use the prompt as the search hint.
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

    
 public final void setTempItem(final RefineSearchCheckBox_ModelClass item) {
        // This fills the shared scratch item with the given item's position and value and always
        // marks it selected; it does not copy the item.
        anyItem.position = item.getPosition();
        anyItem.value = item.getValue();
        anyItem.selected = true;
    }

}
