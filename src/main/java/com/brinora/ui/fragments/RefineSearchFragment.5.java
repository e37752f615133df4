package com.brinora.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.CallFactory;
import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;
import app.network.ResponseListener;
import app.listener.RefineItem;

public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {
    public int filterType;

    public ArrayList<RefineItem> displayItems;

    public ProgressBar progressBar;

    public interface RefineSearchListener {
        void onFilterChanged(int filterType);

        void onValuePicked(int filterType, String key, String value);
    }

    public RefineSearchListener listener;
    public HashMap<String, Integer> headerPositions;
    /**
     * This field is static, so one fragment instance changing it changes the value seen by every
     * other instance. It chooses which list the click positions refer to.
     */
    public static int lastSelectedIndex;
    public Button applyButton;
    public RefineSearchAdapter2 adapter;
    public RelativeLayout containerLayout2;

    public EditText searchEditText;
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public OptionFilterAdapter adapter2;
    public int currentPosition;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems, casteItems;
    public ListView listView;
    public RefineSearchCheckBox_ModelClass anyOptionModel;
    // Toggle state of each education section header
    public boolean ageFilterApplied = false, isFilterTwoSet = false, isFilterThreeSet = false, engineeringBachelorsChecked = false, artsBachelorsChecked = false, incomeFilterApplied = false, isFilterSevenSet = false, isDataLoaded = false, diplomaChecked = false, financialQualificationChecked = false, higherSecondaryChecked = false, artsMastersChecked = false, engineeringMastersChecked = false, isFilterFourteenSet = false, isFilterFifteenSet = false, isFilterSixteenSet = false, isFilterSeventeenSet = false, isFilterEighteenSet = false;
    public OptionSpinnerAdapter optionAdapter;
    public LinearLayout containerLayout;

    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created empty here, so later code can add to them before any data arrives.
        casteItems = new ArrayList<>();
        anyOptionModel = new RefineSearchCheckBox_ModelClass();
        checkBoxItems = new ArrayList<>();
        // The keyboard is hidden on creation because the screen opens with the search box hidden.
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything except the buttons starts hidden, so only the spinner appears until options
        // have loaded.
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
        // The spinner is brought to the front so the list and spinners cannot cover it.
        progressBar.bringToFront();
        titleView.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);
        cancel.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        // Rows can take focus so that the checkbox inside each row can still receive events while
        // the row click is handled here.
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each filterType takes its own click path: 5 is a single pick that is reported at
                // once, while 13, 118 and 119 are multi-select lists with section headers.
                if (filterType == 5) {
                    hideKeyboard();
                    // The adapter options and casteItems are read at the same position, so both
                    // lists must stay the same length and order as the rows shown.
                    Constants.religion = adapter2.options.get(position).getValue();
                    Constants.serverReligion = adapter2.options.get(position).getPosition();
                    Constants.castID = casteItems.get(position).getPosition();
                    // The listener is optional. With none attached, the picked values are still
                    // stored in Constants, but no one is told.
                    if (listener != null) {
                        listener.onFilterChanged(5);
                    }
                } else if (filterType == 13 || filterType == 118) {
                    CheckBox cb = view.findViewById(R.id.refine_adapter_checkBox);
                    List_Items listItems = new List_Items();
                    // Rows tagged "header" are section headers, and every other row is a
                    // List_Items entry. The casts below rely on that tag being set on every row.
                    if (view.getTag().equals("header")) {
                        List_Header_Class list_header_class = (List_Header_Class) displayItems.get(position);
                        // Index 0 is taken to be a List_Items row, never a header. Choosing any
                        // section first clears an "Any" entry held there, so "Any" and a specific
                        // section are never both checked.
                        List_Items listItemForFirstValue = (List_Items) displayItems.get(0);
                        if (listItemForFirstValue.getValue().equalsIgnoreCase("Any")) {
                            handleItemToggle(RefineSearchFragment.this, listItemForFirstValue, 1);
                        }
                        // Each header name has its own boolean. Each click flips it, so a second
                        // click on the same header unchecks its section again. The name must match
                        // the header text, ignoring case, or the click does nothing.
                        if (list_header_class.getHeader_name().equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
                            // currentPosition is assigned before setSectionChecked runs, so the
                            // value for this header has to be set first. The children of a header
                            // start at position + 1, the row right below it.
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
                        // These three checks stand apart from the else-if chain above. A header
                        // name is still expected to match at most one branch in total.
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
                        // When lastSelectedIndex is 0, positions are read from displayItems.
                        // Otherwise they are read from the adapter's static displayedItems list,
                        // which is the list shown after a search.
                        if (lastSelectedIndex == 0) {
                            itemToCheck = (List_Items) displayItems.get(position);
                            // "Any" and "Doesn/'t matter" are compared as written, ignoring case.
                            // Selecting either one clears every other choice.
                            if (itemToCheck.getValue().equalsIgnoreCase("Any") || itemToCheck.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                // cb.isChecked() gives the state before this click. A checked box
                                // means this tap unchecks the item.
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    displayItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // Choosing "Any" first clears every header flag, so the next
                                    // header click starts again from unchecked.
                                    resetFilterFlags(RefineSearchFragment.this);
                                    // Every non-section row is rewritten. Row 0 is left checked
                                    // and all other rows unchecked, and header rows are skipped.
                                    for (int i = 0, displayItemsSize = displayItems.size(); i < displayItemsSize; i++) {
                                        RefineItem refineItem = displayItems.get(i);
                                        if (!refineItem.isSection()) {
                                            if (i == 0) {
                                                itemToCheck.setChecked(true);
                                                // The fields of the stored row are copied into the
                                                // same itemToCheck object on every pass. Each slot
                                                // then receives whatever addAllItemsForEducation
                                                // returns for it.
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
                                    // Before a specific item is checked, an "Any" at index 0 is
                                    // cleared, which keeps "Any" and specific values from both
                                    // being selected.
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
                            // In this branch the position refers to the adapter's displayedItems.
                            // displayItems may hold rows in a different order, so the two lists
                            // are never mixed by index.
                            itemToCheck = (List_Items) RefineSearchAdapter2.displayedItems.get(position);
                            if (itemToCheck.getValue().equalsIgnoreCase("Any") || itemToCheck.getValue().equalsIgnoreCase("Doesn/'t matter")) {
                                if (cb.isChecked()) {
                                    normalizeItem(itemToCheck);
                                    itemToCheck.setChecked(false);
                                    RefineSearchAdapter2.displayedItems.set(position, itemToCheck);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // In search mode, choosing "Any" resets both lists. The shown
                                    // list is rewritten first, and then the full list, so the two
                                    // agree once filtering is removed.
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
                                                // Row 0 of the full list is forced to key "0" and
                                                // value "Any". Its old contents are not copied,
                                                // because the row the user picked came from the
                                                // shown list.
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
                                    // An "Any" first row is looked up in the shown list first,
                                    // with argument 0, and then in the full list, with argument 1.
                                    // Only one of the two is cleared on each click.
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
                    if (view.getTag().equals("header")) {

                        List_Header_Class list_header_class = (List_Header_Class) displayItems.get(position);
                        List_Items listItemForFirstValue = (List_Items) displayItems.get(0);
                        if (listItemForFirstValue.getValue().equalsIgnoreCase("Any")) {
                            handleItemToggle(RefineSearchFragment.this, listItemForFirstValue, 1);
                        }
                        // A header name missing from headerPositions is ignored, and unboxing
                        // get() is safe only because the key was checked first.
                        if (headerPositions.containsKey(list_header_class.getHeader_name())) {
                            ((List_Header_Class) displayItems.get(position)).setChecked(!((List_Header_Class) displayItems.get(position)).isChecked());
                            // currentPosition is assigned before setSectionChecked runs, so the
                            // value for this header has to be set first.
                            currentPosition = headerPositions.get(list_header_class.getHeader_name());
                            setSectionChecked(RefineSearchFragment.this, position + 1, ((List_Header_Class) displayItems.get(position)).isChecked());
                        }

                    } else {
                        List_Items itemToCheck;
                        if (lastSelectedIndex == 0) {
                            itemToCheck = (List_Items) displayItems.get(position);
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
        // The timeout layout acts as a retry button. A tap shows the spinner and requests the
        // options again.
        containerLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                progressBar.setVisibility(View.VISIBLE);
                loadOptions();
            }
        });
        return rootView;
    }

    /**
     * On any request error, both the dialog and the inline spinner are hidden and the retry layout
     * is shown. requestType and message are not used.
     */
    @Override
    public void onReceiveError(int requestType, String message) {
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        containerLayout2.setVisibility(View.VISIBLE);
    }

}
