package app.viewprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;

import app.payment.OptionFilterAdapter;
import app.quanolia.adapter.FilterConstants;
import app.network.ResponseListener;

import java.util.ArrayList;

/**
 * Fragment for refining search filters: age, height and income ranges are picked with
 * two spinners, the other filters from an option list.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public ListView optionsList;
    public Context context;
    public FilterListener listener;
    public int filterType;
    public OptionFilterAdapter modelState;
    public CheckBoxAdapter incomeAdapter;
    public CheckBoxItemAdapter heightAdapter;
    public StringSpinnerAdapter stringAdapter;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public String selectedFromValue;
    public String selectedToValue;

    public ProgressBar progressBar;
    public LinearLayout labelLayout;

    public ArrayList<RefineSearchCheckBox_ModelClass> allItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    public ArrayList<String> ageList;
    public ArrayList<String> ageOptions;
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    // Counts selections on the "from" spinner; the first one comes from the initial layout
    public int incomeSelectionIndex;
    public RelativeLayout contentLayout;
    public int minAge;
    public String currentLabel;
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> baseOptions;
    public RefineSearchCheckBox_ModelClass anyItem;
    public String emptyKey = "";

    public boolean bachelorsEngineeringChecked = false;
    public boolean bachelorsLegalChecked = false;
    public boolean bachelorsMedicineChecked = false;
    public boolean bachelorsManagementChecked = false;

    public boolean financialChecked = false;

    public boolean optionChecked = false;

    // True until the income range spinners have been set up once
    public boolean enabledFlag = true;

    /**
     * Hides the soft keyboard only when the fragment has a view attached to a window; otherwise
     * nothing happens.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getView();

        if (inputManager != null && view != null) {
            if (view.getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Both branches reuse the single anyItem instance, so every call changes that shared object;
     * only the selected flag differs.
     */
    public final void addAnyItem(boolean selected) {
        if (selected) {
            RefineSearchCheckBox_ModelClass item = this.anyItem;
            item.position = "0";
            item.value = "Any";
            item.selected = true;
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

    // For Income Selection
    public final class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(FragmentActivity context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        /**
         * Returns null when the fragment is detached from its activity; a new row is inflated on
         * every call since convertView is not reused.
         */
        public final View buildView(int position, ViewGroup parent) {
            if(getActivity() != null) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView mainTextView = view.findViewById(R.id.spinner_text);
                mainTextView.setText(items.get(position).getValue());
                return view;
            }
            return null;
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, parent);
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, parent);
        }
    }

    // For Height Selection
    public final class CheckBoxItemAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxItemAdapter(FragmentActivity context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        public final View buildView(int position, ViewGroup parent) {
            if(getActivity() != null) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView mainTextView = view.findViewById(R.id.spinner_text);
                mainTextView.setText(items.get(position).getValue());
                return view;
            }
            return null;
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, parent);
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, parent);
        }
    }

    // For Age Selection
    public final class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public StringSpinnerAdapter(FragmentActivity context, ArrayList<String> items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        public final View buildView(int position, ViewGroup parent) {
            if(getActivity() != null) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView mainTextView = view.findViewById(R.id.spinner_text);
                mainTextView.setText(items.get(position));
                return view;
            }
            return null;
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, parent);
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildView(position, parent);
        }
    }

    public interface FilterListener {
        void onValuePicked(int filterType, String selectedFromValue, String selectedToValue);

        void onFilterChanged(int i);
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The listener is set only when the host activity implements FilterListener; otherwise it
        // stays null.
        if (context instanceof FilterListener) {
            this.listener = (FilterListener) context;
        }
    }

    public final void populateAges() {
        ageOptions = new ArrayList<>();
        // Upper bound is inclusive: minAge 18 yields 53 entries, "18" through "70".
        for(int a = minAge; a <= 70; a++){
            ageOptions.add(a+"");
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extras = getArguments();

        if (extras != null) {
            filterType = extras.getInt(getString(R.string.flag));
            currentLabel = extras.getString("selectedKey");
            // A missing "from" argument is stored as an empty string so emptyKey is never null.
            emptyKey = (getArguments().getString("from") != null)?getArguments().getString("from"):"";
        }

        // The lower age bound depends on community and gender; for example community "2000" with
        // gender "1" gives 36 - 1 = 35, so populateAges lists 35 to 70. Any other gender value
        // leaves minAge at its previous value, 0 by default.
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

        // Filter type 1 reads the age range from Constants.fromAge/toAge, every other type from
        // the keySearch values; both are trimmed, so they must not be null.
        selectedFromValue = (filterType == 1) ? Constants.fromAge : Constants.keySearchFromAge;
        selectedFromValue = selectedFromValue.trim();
        selectedToValue = (filterType == 1) ? Constants.toAge : Constants.keySearchToAge;
        selectedToValue = selectedToValue.trim();

        // Filter type 150 is a three-way option (doesn't matter, yes, no) shown as a list; each
        // option starts selected when currentLabel contains its key, so currentLabel must be set
        // by the arguments for this type.
        if (filterType == 150) {
            progressBar.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            optionsList.setVisibility(View.VISIBLE);

            baseOptions = new ArrayList<>();
            baseOptions.add(new RefineSearchCheckBox_ModelClass("0", getString(R.string.doesnt_matter), this.currentLabel.contains("0")));
            baseOptions.add(new RefineSearchCheckBox_ModelClass("1", getString(R.string.yes), this.currentLabel.contains("1")));
            baseOptions.add(new RefineSearchCheckBox_ModelClass("2", getString(R.string.no), this.currentLabel.contains("2")));

            // casteItems and baseOptions are the same list here, so changes through the adapter
            // are seen through both names.
            casteItems = baseOptions;
            this.modelState = new OptionFilterAdapter(filterType, getActivity(), casteItems);
            optionsList.setAdapter(this.modelState);
            loadSavedSelection(FilterConstants.DEFAULT_VALUE, false);
        } else {
            loadFilterOptions();
        }

        this.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int fromSpinnerPos, long id) {
                // The first selection event comes from the spinner being laid out with its initial
                // adapter, so only later events rebuild the "to" list; removing the count check
                // would reset the saved range on open.
                ++incomeSelectionIndex;
                if (filterType == 1||filterType == 1001) {
                    if (incomeSelectionIndex != 1) {
                        selectedFromValue = String.valueOf(fromSpinner.getSelectedItem());
                        buildAgeList();
                        stringAdapter = new StringSpinnerAdapter(getActivity(), ageList);
                        toSpinner.setAdapter(stringAdapter);
                        // The default "to" choice is three steps after the chosen "from" age; near
                        // the end of the list there are fewer than three options left, so the
                        // current "to" selection is kept instead of indexing past the end.
                        if (fromSpinnerPos < ageOptions.size() - 3) {
                            toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(toSpinner, (String) fromSpinner.getItemAtPosition(fromSpinnerPos + 3)));
                        }
                    }
                } else if (filterType == 2||filterType == 1002) {
                    if (incomeSelectionIndex != 1) {
                        Constants.fromHeightSpinnerPos = fromSpinnerPos;
                        fillPrimaryList(fromSpinnerPos);
                        heightAdapter = new CheckBoxItemAdapter(getActivity(), allItems);
                        toSpinner.setAdapter(heightAdapter);
                        // Same three-step default as for age, measured against baseOptions; when
                        // fewer than three options remain after the "from" position, no default is
                        // applied.
                        if (fromSpinnerPos < baseOptions.size() - 3) {
                            toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allItems, baseOptions.get(fromSpinnerPos + 3).getValue()));
                        }
                    }
                } else if (filterType == 131) {
                    if (incomeSelectionIndex != 1) {
                        try {
                            Constants.fromIncomeSpinnerPos = fromSpinnerPos;
                            fillSecondaryList(fromSpinnerPos);
                            incomeAdapter = new CheckBoxAdapter(getActivity(), filteredItems);
                            toSpinner.setAdapter(incomeAdapter);

                            // On the first income rebuild the stored Constants.toIncomeSpinnerPos
                            // is restored, so a previously saved range survives; after that the
                            // flag stays false and the three-step default applies.
                            if (enabledFlag) {
                                enabledFlag = false;
                                // Constants.toIncomeSpinnerPos must be a valid index into
                                // filteredItems here; an out-of-range index throws and is caught
                                // below, leaving the "to" selection unchanged.
                                toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, filteredItems.get(Constants.toIncomeSpinnerPos).getValue()));
                            } else {
                                if (fromSpinnerPos < baseOptions.size() - 3) {
                                    toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(filteredItems, baseOptions.get(fromSpinnerPos + 3).getValue()));
                                } else {
                                    // When fewer than three options follow the "from" position,
                                    // the "to" choice falls back to the last entry of baseOptions
                                    // and that position is stored for later restores.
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
                if (filterType == 1) {
                    // With nothing selected on the age filter, the "from" value falls back to the
                    // string "4".
                    selectedFromValue = String.valueOf(4);
                }
            }
        });

        this.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int toSpinnerPos, long id) {
                if (filterType == 1||filterType == 1001) {
                    selectedToValue = String.valueOf(toSpinner.getSelectedItem());
                } else if (filterType == 2 ||filterType == 1002) {
                    // Both branches store the same position, so the size check has no effect on
                    // the result.
                    if (allItems.size() > 0) {
                        Constants.toHeightSpinnerPos = toSpinnerPos;
                    } else {
                        Constants.toHeightSpinnerPos = toSpinnerPos;
                    }
                } else if (filterType == 131) {
                    // A user pick on the "to" spinner also ends the one-time restore, so a later
                    // "from" change uses the three-step default instead of the stored position.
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

}
