package app.viewprofile;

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
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;

import app.listener.RefineItem;
import app.network.ResponseListener;
import app.network.CallFactory;
import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Filter screen for refine search. A row tap is handled by filterType: 5 picks a single religion,
 * while 13, 118 and 146 are grouped checkbox lists where header rows select the rows beneath them.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Static, so the value is shared by every instance. Zero means taps index into checkableItems,
     * and any other value means they index into RefineSearchAdapter2.displayedItems.
     */
    public static int loadCount;
    public ProgressBar progressBar;
    public TextView spinnerLabel, titleText, emptyText;
    public RelativeLayout contentLayout;
    public Button applyButton;
    public ListView optionsList;
    public OptionFilterAdapter modelState;
    public EditText searchEditText;
    public int filterType;
    public Spinner fromSpinner, toSpinner;
    public LinearLayout labelLayout;
    public StringSpinnerAdapter stringAdapter;
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public CheckBoxAdapter incomeAdapter;
    public ArrayList<RefineSearchCheckBox_ModelClass> allItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;
    public RefineSearchCheckBox_ModelClass anyItem;
    public FilterListener listener;
    /**
     * One toggle per known education header for filterType 13/118. Each tap on a header flips its
     * flag, and that flag decides whether its rows are checked or cleared. These flags persist
     * across taps on this fragment.
     */
    public boolean anyDegreeChecked=false,professionalDegreeChecked= false,specificDegreeChecked = false,bachelorsEngineeringChecked=false,
            bachelorsArtsChecked=false,bachelorsLegalChecked=false,bachelorsManagementChecked=false,bachelorsMedicineChecked=false,
    diplomaChecked=false,financialChecked=false,higherSecondaryChecked=false, mastersArtsChecked = false, mastersEngineeringChecked = false, mastersLegalChecked = false, mastersManagementChecked = false,
            mastersMedicineChecked = false,phdChecked = false,serviceChecked=false;
    /**
     * Last range argument handed to setRangeChecked. It is overwritten on every header tap.
     */
    public int degreeCode;
    public ArrayList<RefineItem> checkableItems;
    public RefineSearchAdapter2 groupedAdapter;
    /**
     * Maps a header name to the range argument used for filterType 146. A header whose name is not
     * a key is ignored on tap.
     */
    public HashMap<String, Integer> headerPositions;

    public interface FilterListener {
        void onFilterChanged(int filterType);

        void onValuePicked(int filterType, String serverValue, String displayValue);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        casteItems = new ArrayList<>();
        anyItem = new RefineSearchCheckBox_ModelClass();
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.common_refinesearch_fragment, viewGroup, false);
        ImageView cancel = (ImageView) inflate.findViewById(R.id.search_cancel_imageView);
        applyButton = (Button) inflate.findViewById(R.id.search_ok_imageView);
        contentLayout = (RelativeLayout) inflate.findViewById(R.id.timeout_layout);
        titleText = (TextView) inflate.findViewById(R.id.title_textView);
        spinnerLabel = (TextView) inflate.findViewById(R.id.to_textView);
        emptyText = (TextView) inflate.findViewById(R.id.from_textView);
        TextView noResult = (TextView) inflate.findViewById(R.id.no_result_found_textView);
        noResult.setVisibility(View.GONE);
        searchEditText = (EditText) inflate.findViewById(R.id.search_editText);
        optionsList = (ListView) inflate.findViewById(R.id.refine_listView);
        fromSpinner = (Spinner) inflate.findViewById(R.id.from_spinner);
        toSpinner = (Spinner) inflate.findViewById(R.id.to_spinner);
        labelLayout = (LinearLayout) inflate.findViewById(R.id.spinners_linearLayout);
        progressBar = inflate.findViewById(R.id.progressRefineSearch);
        // Keeps the spinner drawn above the list and the retry layout that share its parent.
        progressBar.bringToFront();
        titleText.setVisibility(View.GONE);
        searchEditText.setVisibility(View.GONE);
        optionsList.setVisibility(View.GONE);
        labelLayout.setVisibility(View.GONE);
        cancel.setOnClickListener(RefineSearchFragment.this);
        applyButton.setOnClickListener(RefineSearchFragment.this);
        optionsList.setItemsCanFocus(true);
        // For 13/118/146, checkbox.isChecked() is read before the tap is applied. A checked box
        // therefore means "uncheck this row".
        optionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
                if (RefineSearchFragment.this.filterType == 5) {
                    RefineSearchFragment.this.hideKeyboard();
                    // optionItems and casteItems are read at the same position, so both lists must
                    // stay index-aligned. Otherwise castID belongs to another row.
                    Constants.religion = RefineSearchFragment.this.modelState.optionItems.get(position).getValue();
                    Constants.serverReligion = RefineSearchFragment.this.modelState.optionItems.get(position).getPosition();
                    Constants.castID = RefineSearchFragment.this.casteItems.get(position).getPosition();
                    if (RefineSearchFragment.this.listener != null) {
                        listener.onValuePicked(RefineSearchFragment.this.filterType, Constants.serverReligion, Constants.religion);
                    }
                } else if (RefineSearchFragment.this.filterType == 13 || RefineSearchFragment.this.filterType == 118) {
                    CheckBox checkbox = (CheckBox) view.findViewById(R.id.refine_adapter_checkBox);
                    new List_Items();
                    // Header rows must carry the tag "header". Every row in these list types needs
                    // a non-null tag, or equals throws.
                    if (view.getTag().equals("header")) {
                        List_Header_Class header_modelClass = (List_Header_Class) checkableItems.get(position);
                        // Index 0 is expected to be the "Any" row. Selecting a header first clears
                        // "Any" so a group and "Any" are never checked together.
                        List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                        if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                            onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                        }
                        // Header names are matched ignoring case. A name with no branch changes
                        // neither a flag nor any rows.
                        if (header_modelClass.getHeader_name().equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
                            degreeCode = 12;
                            // The flag is flipped inside the call, so the new state is what gets
                            // applied to the rows from position + 1 onward.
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
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, phdChecked = !phdChecked);
                        } else if (header_modelClass.getHeader_name().equalsIgnoreCase("Service - IAS / IPS / IRS / IES / IFS")) {
                            degreeCode = 6;
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode, serviceChecked = !serviceChecked);
                        }

                        // These three are separate ifs, not part of the chain above. They are also
                        // tested after a chain branch has already run.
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
                        List_Items selected_CHeckbox_ModelClass1 = (List_Items) checkableItems.get(position);
                        // "Any" is compared after trim and ignoring case. The second text must
                        // match exactly as written.
                        if (selected_CHeckbox_ModelClass1.getValue().trim().equalsIgnoreCase("Any") || selected_CHeckbox_ModelClass1
                                .getValue().equalsIgnoreCase("Doesn/'t matter")) {
                            if (checkbox.isChecked()) {
                                normalizeItem(selected_CHeckbox_ModelClass1);
                                selected_CHeckbox_ModelClass1.setChecked(false);
                                checkableItems.set(position, selected_CHeckbox_ModelClass1);
                                groupedAdapter.notifyDataSetChanged();
                            } else {
                                // Choosing "Any" resets every header flag, so the next header tap
                                // starts from checked again.
                                resetSelectionFlags(RefineSearchFragment.this);

                                int len = checkableItems.size();
                                // Rebuilds every non-section row with only index 0 checked.
                                // Selecting "Any" clears all other choices.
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
                                // Checking a specific row clears "Any" at index 0 first, so the
                                // two never stay checked together.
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
                                // The filtered rows are rewritten first, with only index 0
                                // checked.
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
                                // The full list is then rewritten too, so clearing the search does
                                // not bring back old choices. Index 0 of the full list is forced
                                // to key "0" and value "Any" rather than copied.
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
                                // If the filtered view starts with "Any", that row is cleared with
                                // argument 0. Otherwise "Any" at the head of the full list is
                                // cleared with argument 1.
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
                    CheckBox checkbox = (CheckBox) view.findViewById(R.id.refine_adapter_checkBox);
                    new List_Items();
                    if (view.getTag().equals("header")) {
                        List_Header_Class header_modelClass = (List_Header_Class) checkableItems.get(position);
                        List_Items selected_CHeckbox_ModelClass = (List_Items) checkableItems.get(0);
                        if (selected_CHeckbox_ModelClass.getValue().trim().equalsIgnoreCase("Any")) {
                            onItemChecked(RefineSearchFragment.this, selected_CHeckbox_ModelClass, 1);
                        }
                        // Unlike 13/118, the header's checked state lives on the header item
                        // itself. It is toggled and then passed on, and the range comes from
                        // headerPositions.
                        if (headerPositions.containsKey(header_modelClass.getHeader_name())) //get header range
                        {
                            ((List_Header_Class) checkableItems.get(position))
                                    .setChecked(!((List_Header_Class) checkableItems.get(position)).isChecked());
                            degreeCode = headerPositions.get(header_modelClass.getHeader_name());
                            setRangeChecked(RefineSearchFragment.this, position + 1, degreeCode,
                                    ((List_Header_Class) checkableItems.get(position)).isChecked());
                        }
                    } else if (loadCount == 0) {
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
                                // Keeps the full list in step with the filtered one after "Any" is
                                // chosen. Index 0 is forced to key "0" and value "Any".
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
                                // Clears "Any" in whichever list shows it at index 0 before this
                                // row is checked.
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



        // contentLayout acts as the retry surface. A tap shows the spinner and reloads the
        // options.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                loadFilterOptions();
            }
        });
        return inflate;
    }

    @Override
    public final void onReceiveError(int i, String data) {
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        progressBar.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

}
