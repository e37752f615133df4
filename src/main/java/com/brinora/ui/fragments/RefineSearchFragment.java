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

public final class RefineSearchFragment extends Fragment implements
        View.OnClickListener, ResponseListener {

    /**
     * Holds the "any" option for the current filter; it is reassigned per filter, so it is not the
     * same instance across filters.
     */
    public RefineSearchCheckBox_ModelClass anyOptionModel;
    public Context context;
    public int filterType, minAge, currentPosition, heightMode;
    public boolean ageFilterApplied = false;
    public boolean isFilterTwoSet = false;
    public boolean isFilterThreeSet = false, engineeringBachelorsChecked = false,
            artsBachelorsChecked = false, incomeFilterApplied = false, isFilterSevenSet = false, isDataLoaded = false,
            diplomaChecked = false, financialQualificationChecked = false, higherSecondaryChecked = false,
            artsMastersChecked = false, engineeringMastersChecked = false, isFilterFourteenSet = false,
            isFilterFifteenSet = false, isFilterSixteenSet = false, isFilterSeventeenSet = false,
            isFilterEighteenSet = false;
    public String selectedValue, currentValue;

    public ArrayList<String> ageOptions, ageList;
    public LinearLayout containerLayout;
    public Spinner fromSpinner, toSpinner;

    public ListView listView;
    public EditText searchEditText;
    public RefineSearchAdapter2 adapter;
    public OptionFilterAdapter adapter2;

    public static int lastSelectedIndex;

    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    public ArrayList<RefineItem> displayItems;

    public RelativeLayout containerLayout2;
    public TextView titleView;

    public RefineSearchListener listener;
    public String fromSource = "";
    public ArrayList<String> requestParams;
    public ProgressBar progressBar;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public boolean hasAnySelection = false;
    public ArrayList pendingItems = new ArrayList<>();
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public RefineSearchFragment callbackHandler = this;
    public Button button;
    public HeightSpinnerAdapter heightAdapter;
    public OptionSpinnerAdapter optionAdapter;

    /**
     * Clears only the per-category checkbox and loaded flags. The age, isFilterTwoSet and
     * isFilterThreeSet flags and hasAnySelection are left untouched, so a caller that needs a full
     * reset must clear those separately.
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
     * Position 0 writes back into the adapter's static displayedItems list, while other positions
     * overwrite index 0 of this fragment's displayItems, not the toggled position. Callers should
     * expect only slot 0 to be replaced in either case.
     */
    public static void handleItemToggle(RefineSearchFragment fragment, List_Items items, int position) {
        // Only a checked item is changed; an unchecked item at any position is left as it is.
        if (position == 0) {
            if (items.isChecked()) {
                // normalizeItem runs before the item is unchecked, so it sees the item still in
                // its checked state.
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
        if (shouldCheck) {
            int index = startIndex;
            while (index < fragment.displayItems.size()) {
                RefineItem refineItem = fragment.displayItems.get(index);
                if (refineItem.isSection()) {
                    break;
                }
                // Every non-section row is cast to List_Items, so displayItems must hold only
                // sections and List_Items; any other RefineItem type throws ClassCastException
                // here.
                List_Items itemToUpd = (List_Items) refineItem;
                itemToUpd.setChecked(true);
                itemToUpd.setKey(itemToUpd.getKey());
                itemToUpd.setValue(itemToUpd.getValue());
                // The slot is replaced with whatever addAllItemsForEducation returns, so that
                // result must not be null or the next get would fail on isSection.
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
        // A single refresh after the whole range is updated, so the list redraws once rather than
        // once per row.
        fragment.adapter.notifyDataSetChanged();
    }

    public HashMap<String, Integer> headerPositions;

    /**
     * Implemented by the host so the fragment can report a filter switch and a picked value back
     * up.
     */
    public interface RefineSearchListener {
        void onFilterChanged(int i);

        void onValuePicked(int i, String str, String str2);
    }

    /**
     * Spinner adapter showing plain string options.
     */
    public final class OptionSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        /**
         * The adapter and this class share the same list instance, so later changes to opts show
         * up in both.
         */
        public OptionSpinnerAdapter(FragmentActivity activity, ArrayList<String> opts) {
            super(activity, R.layout.spinner_dropdown_row, opts);
            this.items = opts;
        }

        /**
         * The row is inflated fresh on every call, so convertView is never reused.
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

        public final View createRowView(int position, ViewGroup parent) {
            // While the fragment is detached, getActivity() is null and null is returned.
            // ArrayAdapter callers expect a view, so this path must only be reached while
            // attached.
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
     * Does the same as OptionSpinnerAdapter, but each row shows the getValue() of a model item
     * rather than a plain string.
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
         * Inflates without reusing convertView and returns null when detached, just as
         * OptionSpinnerAdapter.createRowView does.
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

}
