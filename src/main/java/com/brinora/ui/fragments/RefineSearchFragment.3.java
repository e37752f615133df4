package com.brinora.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import app.network.ResponseListener;

public final class RefineSearchFragment extends Fragment implements View.OnClickListener ,ResponseListener  {

    public RelativeLayout containerLayout2;
    public int minAge;
    public String currentValue,selectedValue;
    public Spinner fromSpinner, toSpinner;
    public boolean ageFilterApplied = false;
    public boolean engineeringBachelorsChecked = false;
    public boolean artsBachelorsChecked = false;
    public Context context;
    public OptionSpinnerAdapter optionAdapter;
    public String fromSource="";
    public boolean incomeFilterApplied=false;
    public ArrayList<String> ageOptions, ageList;
    public HeightSpinnerAdapter heightAdapter;
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems, checkBoxItems,checkBoxItems2 ;
    public RefineSearchCheckBox_ModelClass anyOptionModel;
    public int heightMode;
    public boolean isFilterSevenSet=false;
    public int filterType;

    public final class HeightSpinnerAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public HeightSpinnerAdapter(FragmentActivity activity, ArrayList<RefineSearchCheckBox_ModelClass> items) {
            super(activity, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        /**
         * Inflates a new row each time and ignores convertView. Returns null when the fragment is
         * detached from its activity.
         */
        public final View buildRowView(final int position, final ViewGroup parent) {
            View view = null;
            if (getActivity() != null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);

                TextView tv = view.findViewById(R.id.spinner_text);

                tv.setText(items.get(position).getValue());
            }
            return view;
        }

        @Override
        public final View getDropDownView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            return buildRowView(position, parent);
        }


        @NonNull
        @Override
        public final View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            return buildRowView(position, parent);
        }
    }

    public final class OptionSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public OptionSpinnerAdapter(FragmentActivity activity, ArrayList<String> items ) {
            super(activity, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        /**
         * Same rule as the height adapter: a new row each time, and null when there is no
         * activity.
         */
        public final View createRowView(final int position, final ViewGroup parent) {
            View view = null;
            if ( getActivity() != null) {
                view = getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView name = view.findViewById(R.id.spinner_text);
                name.setText(items.get(position));
            }
            return view;
        }

        @Override
        public final View getDropDownView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            return createRowView(position, parent);
        }


        @NonNull
        @Override
        public final View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
            return createRowView(position, parent);
        }
    }


    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getView();
        // Only hides the keyboard while the view is attached to a window; hideKeyboard needs
        // onAttach to have set context first.
        if (inputManager != null && v != null && v.getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    public RefineSearchListener listener;

    public interface RefineSearchListener {
        void onFilterChanged(int flag);
        void onValuePicked(int flag, String id, String name);
    }

    /**
     * Both branches reset the shared anyOptionModel to position "0" and "Any" and then append it,
     * so each call adds another "Any" entry to casteItems; only the selected flag differs.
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
     * Writes each key and value back unchanged; it is a pass-through kept as the place for
     * per-item conversion.
     */
    public final void normalizeItem(List_Items item) {
        String translatedKey = item.getKey();
        item.setKey(translatedKey);

        String translatedValue = item.getValue();
        item.setValue(translatedValue);
    }



    public final void buildAgeList() {
        ageList = new ArrayList<>();
        int forRangeNum;
        forRangeNum = minAge;
        int i;
        // Inclusive range from minAge up to 70; for example minAge 21 gives 50 entries, "21" to
        // "70". If minAge is above 70 the list is empty.
        for ( i = forRangeNum; i <= 70; i++) {
            ageList.add(i + "");
        }
    }

    // ---------- UI ----------

    @Override
    public final void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        Bundle args = getArguments();
        if (args != null) {
            // The filter type is read under the key held in the R.string.flag resource; 1 means
            // age and 2 means height in the listeners below.
            filterType = args.getInt(getString(R.string.flag));
            // A missing "from" argument becomes an empty string, so later comparisons need no null
            // check.
            fromSource = args.getString("from") != null ? args.getString("from") : "";
        }

        // determine minAge based on community & user gender
        final String communityId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Community_Id");
        // Community "2000" raises the lower age bound: 35 for gender "1", 40 for gender "2". Other
        // communities use 18 and 21. Any other gender leaves minAge at 0, so the list would start
        // at 0.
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

        currentValue = Constants.fromAge;

        selectedValue = Constants.toAge;

        final String protocol = Constants.PROTOCOL;

        // The spinners and their lists must be set up before the listeners below use fromSpinner,
        // toSpinner, ageList and the checkbox lists.
        loadOptions();


        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Counter shared by both filter modes; it is never reset in this class, so the
                // skip applies once per instance.
                heightMode = heightMode+ 1;
                int flag = filterType;

                // Age mode: heightMode counts selection callbacks, so the first call (the one the
                // spinner fires when it is first laid out) is skipped and the stored to-age is
                // kept; only later picks rebuild the to-list.
                if (flag == 1) {
                    if (heightMode != 1) {
                        currentValue = String.valueOf(fromSpinner.getSelectedItem());
                        populateAgeOptions();
                        optionAdapter = new OptionSpinnerAdapter(getActivity(), ageOptions);
                        toSpinner.setAdapter(optionAdapter);

                        int spinnnerSelectedItemPosition = position;

                        // Preselects the to-age three entries past the chosen from-age; the bound
                        // keeps position + 3 inside ageList, and near the end of the list the
                        // to-spinner keeps its default selection.
                        if (spinnnerSelectedItemPosition < (ageList.size() - 3)) {
                            int setPosition = CommonUtilities.getInstance().getSeletctedValues(toSpinner, (String) fromSpinner.getItemAtPosition(spinnnerSelectedItemPosition + 3));
                            toSpinner.setSelection(setPosition);
                        }
                    }
                } else if (flag == 2) {

                    // Height mode uses the same first-callback skip as the age branch, so the
                    // initial layout does not reset the to-list.
                    if (heightMode != 1) {

                        int spinnnerSelectedItemPosition = position;
                        // The from and to positions are stored in shared Constants so they outlive
                        // this fragment.
                        Constants.fromHeightSpinnerPos = spinnnerSelectedItemPosition;
                        String fromSelectedText = String.valueOf(fromSpinner.getSelectedItem());
                        refillFilteredItems(spinnnerSelectedItemPosition);
                        heightAdapter = new HeightSpinnerAdapter(getActivity(), checkBoxItems);
                        toSpinner.setAdapter(heightAdapter);
                        // checkBoxItems2 is indexed at position + 3, so that index must stay below
                        // its size; the matching row is then looked up by value in the rebuilt
                        // checkBoxItems, whose positions differ.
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
                    // With nothing selected in age mode, the from-value falls back to the string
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

                    selectedValue = String.valueOf(toSpinner.getSelectedItem());

                } else if(flag==2) {
                   // Both branches store the same position, so an empty checkBoxItems list changes
                   // nothing here.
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
        // The listener is set only when the host activity implements RefineSearchListener;
        // otherwise it stays null.
        if (context instanceof RefineSearchListener) {
            listener = (RefineSearchListener) context;
        }
    }

}
