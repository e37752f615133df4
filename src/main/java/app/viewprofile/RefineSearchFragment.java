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

public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {
    public Context context;
    public EditText searchEditText;
    public ListView optionsList;
    public FilterListener listener;
    public int filterType;
    public TextView titleText;
    public Button applyButton;
    public String currentLabel;
    public LinearLayout labelLayout;
    public ArrayList<RefineSearchCheckBox_ModelClass> baseOptions;
    public ArrayList<RefineSearchCheckBox_ModelClass> allItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    public RefineSearchAdapter2 groupedAdapter;
    public ArrayList<String> requestParams;
    public ArrayList<RefineItem> checkableItems;
    public HashMap<String, Integer> headerPositions;
    /**
     * Static, so the count is shared by every instance of this fragment for the life of the
     * process.
     */
    public static int loadCount = 0;
    public ArrayList<String> ageOptions;
    public OptionFilterAdapter modelState;
    public int minAge;
    public int degreeCode;
    public ArrayList<String> ageList;
    public RelativeLayout contentLayout;
    public ProgressBar progressBar;
    public TextView emptyText;
    public Spinner fromSpinner;
    public boolean enabledFlag = true;
    public Spinner toSpinner;
    public String selectedFromValue;
    public String selectedToValue;
    public boolean anyDegreeChecked = false;
    public String emptyKey = "";
    public boolean selectAllChecked = false;
    public boolean listUpdated = false;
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
    public int incomeSelectionIndex;
    public boolean isAnySelected = false;
    public RefineSearchCheckBox_ModelClass anyItem;
    public StringSpinnerAdapter stringAdapter;
    /**
     * The service is built when the fragment object is constructed, before any view exists.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public RefineSearchFragment responseCallback = this;
    public ArrayList pendingCalls = new ArrayList<>();

    /**
     * Receives the outcome of applyRefineFilter. For the photo filter (148), onFilterChanged
     * always comes before onValuePicked.
     */
    public interface FilterListener {
        void onFilterChanged(int filterType);

        void onValuePicked(int filterType, String value, String displayValue);
    }

    public final class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(FragmentActivity activity, ArrayList incomeList) {
            super(activity, R.layout.spinner_dropdown_row, incomeList);
            this.items = incomeList;
        }

        /**
         * Inflates a new row on every call without reusing a recycled view. Returns null when the
         * fragment has no activity.
         */
        public final View createRow(int position, ViewGroup viewGroup) {
            if (getActivity() != null) {
                View textView = (View) getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, viewGroup, false);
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

    public final class CheckBoxItemAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxItemAdapter(FragmentActivity activity, ArrayList heightList) {
            super(activity, R.layout.spinner_dropdown_row, heightList);
            this.items = heightList;
        }

        /**
         * Same row building as CheckBoxAdapter: a new inflation on every call, and null when the
         * fragment is detached.
         */
        public final View createRow(int position, ViewGroup viewGroup) {
            if (getActivity() != null) {
                View textView = (View) getActivity().getLayoutInflater().inflate(R.layout.spinner_dropdown_row, viewGroup, false);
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

    public final class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        public StringSpinnerAdapter(FragmentActivity activity, ArrayList heightList) {
            super(activity, R.layout.spinner_dropdown_row, heightList);
            this.items = heightList;
        }

        /**
         * The label is the raw string at the position; otherwise this matches the other spinner
         * adapters.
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
     * Sets every non-section row in the range [startPos, startPos + totalItems) to the given
     * checked state. Section headers are skipped, so a range may begin on or cross a header. The
     * range must lie inside checkableItems, or get() throws. The adapter is notified once, after
     * the whole range is written.
     */
    public static void setRangeChecked(RefineSearchFragment refineSearchFragment, int startPos, int totalItems, boolean isChecked) {
        if (isChecked) {
            for (int i = startPos; i < startPos + totalItems; i++) {
                RefineItem item = refineSearchFragment.checkableItems.get(i);
                if (!item.isSection()) {
                    List_Items chooseOpt = (List_Items) item;
                    chooseOpt.setChecked(true);
                    chooseOpt.setKey(chooseOpt.getKey());
                    chooseOpt.setValue(chooseOpt.getValue());
                    // The list slot is replaced with whatever addAllItemsForEducation returns, so
                    // the row object may change identity.
                    refineSearchFragment.checkableItems.set(i, chooseOpt.addAllItemsForEducation(chooseOpt));
                }
            }
        } else {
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
        refineSearchFragment.groupedAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks a checked option and writes it back to index 0 of one of two lists. When
     * firstSelPos is 0 the target is the adapter's static displayedItems; otherwise it is this
     * fragment's checkableItems. An option that is already unchecked is left alone.
     */
    public static void onItemChecked(RefineSearchFragment refineSearchFragment, List_Items chooseOpt, int firstSelPos) {
        if (firstSelPos == 0) {
            if (chooseOpt.isChecked()) {
                // normalizeItem runs while the option is still checked, before the flag is
                // cleared.
                refineSearchFragment.normalizeItem(chooseOpt);
                chooseOpt.setChecked(false);
                chooseOpt.addAllItemsForEducation(chooseOpt);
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
     * Clears every education group flag, except when filterType is 146, which keeps its flags.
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
     * Builds the combined selection from modelState.options, saves it, publishes it through
     * Constants, and reports it to the listener. Nothing happens at all when baseOptions is null
     * or empty.
     */
    public final void applyRefineFilter(String from_fragment) {
        // The saved preference is cleared before the new selection is stored, so a call with no
        // selection leaves nothing saved.
        clearSavedPreference();
        HashMap newSelection = new HashMap();
        StringBuffer value_sb = new StringBuffer();
        StringBuffer key_sb = new StringBuffer();
        if (this.baseOptions != null && baseOptions.size() > 0) {
            ArrayList<RefineSearchCheckBox_ModelClass> optionsArray = modelState.options;
            // Collect the selected options once each: values joined with commas for display, keys joined with tildes
            for (int i = 0; i < optionsArray.size(); i++) {
                RefineSearchCheckBox_ModelClass data = optionsArray.get(i);
                // Options are de-duplicated by position. A second selected option with the same
                // position is neither stored nor appended to the value or key strings.
                if (optionsArray.get(i).isSelected() && !newSelection.keySet().contains(optionsArray.get(i).getPosition())) {
                    newSelection.put(optionsArray.get(i).position, optionsArray.get(i));
                    value_sb.append(", ");
                    value_sb.append(optionsArray.get(i).getValue());
                    key_sb.append("~");
                    android.support.v4.media.a_2.j(optionsArray.get(i), key_sb, this, data);
                }
            }
            // The list comes from HashMap.values(), so its order need not match the option order
            // in modelState.
            ArrayList selected_items = new ArrayList<>(newSelection.values());
            SharedPreferenceData.getInstance().filterRefineSaveItems(getActivity(), selected_items, from_fragment);
            // Each selection appends ", " plus its value, so a length above 1 means at least one
            // option was chosen. For example, picking "A" and "B" gives ", A, B".
            if (value_sb.toString().length() > 1) {
                Constants.commonRefineValue =value_sb.toString();
                // The key string starts with a tilde for each selection, and the leading one is
                // dropped here. If it does not start with a tilde, the previous commonRefineKey is
                // kept.
                if (key_sb.toString().startsWith("~")) {
                    Constants.commonRefineKey = key_sb.toString().substring(1);
                }
            } else {
                // With nothing selected, the stored value becomes ",Any" and the key becomes "0".
                Constants.commonRefineValue = ",Any";
                Constants.commonRefineKey = "0";
            }
            // Photo filter: pass on the first selected option only
            if (filterType == 148) {
                // onFilterChanged fires before any value is reported, and it fires even when no
                // option is selected.
                listener.onFilterChanged(filterType);
                // Removes every ", " separator. For example, ", Yes" becomes "Yes". With several
                // selections the values run together, which is one reason only the first selected
                // option is passed on below.
                Constants.commonRefineValue = Constants.commonRefineValue.replace(", ", "");
                if (modelState != null) {
                    for (int i = 0; i < optionsArray.size(); i++) {
                        if (optionsArray.get(i).selected) {
                            String optionKey =optionsArray.get(i).getPosition();
                            String optionValue = optionsArray.get(i).getValue();
                            // withPhotoCheckBox mirrors modelState.checkBoxState: "1" only when
                            // that state is 1, "0" otherwise.
                            if (this.modelState.checkBoxState == 1) {
                                Constants.withPhotoCheckBox = "1";
                            } else {
                                Constants.withPhotoCheckBox = "0";
                            }
                            if (this.listener != null)
                                this.listener.onValuePicked(this.filterType, optionKey, optionValue);
                            // Returning here skips the combined onValuePicked call below, so the
                            // listener gets exactly one value callback for this filter.
                            return;
                        }
                    }
                }
            }
            // Reached for every filter type except 148, and also for 148 when no option is
            // selected. In that case the listener receives the combined key and value, or "0" and
            // ",Any".
            if (this.listener != null)
                this.listener.onValuePicked(this.filterType, Constants.commonRefineKey, Constants.commonRefineValue);
        }
    }

}
