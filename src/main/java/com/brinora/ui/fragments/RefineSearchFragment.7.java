package com.brinora.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.Constants;

import java.util.ArrayList;

import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;
import app.network.ResponseListener;

public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {


    public EditText        searchEditText;
    public TextView        titleView;
    public ListView        listView;

    public ArrayList<RefineSearchCheckBox_ModelClass>  checkBoxItems;
    public ArrayList<RefineSearchCheckBox_ModelClass>  checkBoxItems2;
    public ArrayList<RefineSearchCheckBox_ModelClass>  casteItems;
    public ArrayList<String>                            ageOptions;

    public RefineSearchCheckBox_ModelClass anyOptionModel;

    public int     filterType;
    public RefineSearchAdapter2   adapter;
    public OptionFilterAdapter    adapter2;
    public Context context;

    public boolean isInitialized = false;
    public boolean isLoaded = false;
    public boolean isChanged = false;
    public boolean isApplied = false;
    public boolean isRestored = false;
    public boolean isExpanded = false;
    public boolean isPending = false;
    public boolean isUpdated = false;



    @Override
    public final void onResume() {
        super.onResume();

        View view = getView();
        if (view != null) {
            // Takes focus back on each resume so the view can receive key events such as Back
            // again.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }



    /**
     * Populates age options from current selection to 70
     */
    public final void populateAgeOptions() {
        // Replaced on every call, so repeated calls never add to an older list.
        ageOptions = new ArrayList<>();

        // Parse current selected age, default to 0 if empty
        if (currentValue.length() == 0) {
            // Writes back to the field, so an empty selection stays "0" after this call.
            currentValue = "0";
        }
        // Throws NumberFormatException if currentValue is not a whole number, and a null
        // currentValue fails on the length check above. A value above 70 gives an empty list; "25"
        // gives the 46 entries "25" to "70".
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
        // Clears first, so after a call checkBoxItems holds only items from checkBoxItems2 at
        // startIndex and beyond; a startIndex at or past the size leaves it empty.
        checkBoxItems.clear();
        for (int i = startIndex; i < checkBoxItems2.size(); i++) {
            // anyOptionModel is a single shared instance whose fields are overwritten on every
            // pass, so each entry added must come from addValues rather than from anyOptionModel
            // itself; otherwise every slot would hold the last item's values.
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
            // Entries are appended to casteItems without clearing it, so callers must reset it
            // before a rebuild or the options appear twice.
            for (int i = 0; i < items.size(); i++) {
                anyOptionModel.position = items.get(i).getPosition();
                anyOptionModel.value = items.get(i).getValue();
                anyOptionModel.selected = false;
                // addAllValues is used here, not addValues, so the selected flag goes into the
                // stored copy as well.
                casteItems.add(anyOptionModel.addAllValues(anyOptionModel));
            }
        } else {
            // Include all options; selected unless positions are given and this one is not among them
            for (int i = 0; i < items.size(); i++) {
                anyOptionModel.position = items.get(i).getPosition();
                anyOptionModel.value = items.get(i).getValue();
                anyOptionModel.selected = true;

                // An empty selectedPositions means nothing was narrowed down, so every option
                // stays selected; otherwise only the listed positions remain selected. The
                // comparison goes through contains, so it relies on the position values' equals.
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
        SharedPreferences prefs = context.getSharedPreferences(
                Constants.SHARED_PREFE_FILE_NAME,
                Context.MODE_PRIVATE
        );
        // Removes only this one key and keeps the rest of the file. apply() writes in the
        // background, so an immediate read in this process already sees the removal while the disk
        // write may still be pending.
        prefs.edit().remove("preferenceKey").apply();
    }

    /**
     * Removes trailing comma and space if present
     * @param text Input string
     * @return String without trailing comma and space
     */
    public final String trimTrailingComma(String text) {
        // Expects a ", " separator at the end: for "A, B, " the character two from the end is ',',
        // giving "A, B". A lone trailing "," with no space is kept unchanged.
        if (text.length() > 1 && text.charAt(text.length() - 2) == ',') {
            return text.substring(0, text.length() - 2);
        }
        return text;
    }

    /**
     * Sets up TextWatcher for search EditText to filter list items
     * @param searchField EditText containing search query
     */
    public final void setupSearchWatcher(final EditText searchField) {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // For these types the query is taken from the field, not from s, and all
                // whitespace is removed so that spacing differences in typed text do not stop a
                // match. Here adapter is used without a null check, so it must be set before text
                // can change.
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
                            // Other types filter on the raw text through adapter2, and skip
                            // filtering when it is missing.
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
    public final void updateHeaderText(ArrayList<RefineSearchCheckBox_ModelClass> items, String filterName) {
        // The cut-off is 10 items. Below it a title replaces the search field; the title is never
        // hidden again in the other branch, so it stays as last set.
        if (items.size() < 10) {
            // Show simple title for small lists
            searchEditText.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            // R.string.select must hold a format placeholder to take filterName.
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
        // Only fills the shared model; the caller has to copy it before storing it, because the
        // next fill overwrites these fields.
        anyOptionModel.position = item.getPosition();
        anyOptionModel.value = item.getValue();
        anyOptionModel.selected = true;
    }

    /**
     * Custom ArrayAdapter for Spinner displaying RefineSearchCheckBox_ModelClass items
     */
    public final class HeightSpinnerAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {

        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public HeightSpinnerAdapter(FragmentActivity context, ArrayList items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRowView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRowView(position, parent);
        }

        /**
         * Creates a view for a row in the spinner dropdown
         * @param position Item position in the list
         * @param parent ViewGroup parent of the view
         * @return Inflated view for the row or null if activity is null
         */
        public final View buildRowView(int position, ViewGroup parent) {
            View row = null;
            // Returns null while the fragment is detached, even though getView is marked @NonNull.
            // convertView is ignored, so a new row is inflated for every call.
            if (getActivity() != null) {
                row = getActivity().getLayoutInflater().inflate(
                        R.layout.spinner_dropdown_row,
                        parent,
                        false
                );
                TextView textView = row.findViewById(R.id.spinner_text);
                textView.setText(items.get(position).getValue());
            }
            return row;
        }
    }

    /**
     * Custom ArrayAdapter for Spinner displaying String items
     */
    public final class OptionSpinnerAdapter extends ArrayAdapter<String> {

        public ArrayList<String> items;

        public OptionSpinnerAdapter(FragmentActivity context, ArrayList items) {
            super(context, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return createRowView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return createRowView(position, parent);
        }

        /**
         * Creates a view for a row in the spinner dropdown
         * @param position Item position in the list
         * @param parent ViewGroup parent of the view
         * @return Inflated view for the row or null if activity is null
         */
        public final View createRowView(int position, ViewGroup parent) {
            View rowView = null;
            // Same rule as above: null when detached, and convertView is never reused.
            if (getActivity() != null) {
                rowView = getActivity().getLayoutInflater().inflate(
                        R.layout.spinner_dropdown_row,
                        parent,
                        false
                );
                TextView textView = rowView.findViewById(R.id.spinner_text);
                textView.setText(items.get(position));
            }
            return rowView;
        }
    }

    /**
     * Callback for selection changes
     */
    public interface SelectionListener {
        /**
         * type carries the same filter-type codes used by filterType.
         */
        void onCleared(int type);

        void onSelected(int type, String key, String value);
    }


    public String currentValue;
}
