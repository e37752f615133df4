package app.viewprofile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import format.TextFormatter;
import app.payment.OptionFilterAdapter;
import app.quanolia.adapter.FilterConstants;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import app.listener.RefineItem;
import app.network.ResponseListener;
import util.SelectionBuffers;

import java.util.ArrayList;

/**
 * Bottom-sheet style refine panel for one search filter at a time. The active filter is chosen by
 * filterType. On confirm, the selection is written into static fields of Constants, sometimes
 * saved to SharedPreferenceData, and reported through FilterListener.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {


    /**
     * Static, so the count is shared by every instance. The education (13), occupation (146) and
     * 118 confirm paths reset it to 0.
     */
    public static int loadCount = 0;

    /**
     * allItems holds the "to" rows for the height range. When it is empty, the "to" value is read
     * from baseOptions instead. Both lists are dereferenced without a null check on confirm, so
     * they must be set before a height confirm.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> allItems,
            filteredItems;

    public FilterListener listener;

    /**
     * Non-empty baseOptions is the gate for every list-based confirm path. The selected rows
     * themselves are read from modelState.items, not from this list.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> baseOptions;
    /**
     * Shared model instance. Every selected row in the caste, religion, denomination and star
     * paths adds the result of calling addAllValues on this one object.
     */
    public RefineSearchCheckBox_ModelClass anyItem;
    public int filterType;

    public ArrayList<RefineItem> checkableItems;
    public OptionFilterAdapter modelState;
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));

    public CheckBoxAdapter incomeAdapter;
    /**
     * Reset to 0 on every confirm of a range filter and on cancel.
     */
    public int incomeSelectionIndex;
    public boolean isInitialized = false, isRefreshed = false;

    /**
     * Age bounds as numeric strings. They are parsed with Integer.parseInt on an age confirm, so
     * they must be non-null and hold integers once trimmed.
     */
    public String selectedFromValue, selectedToValue;
    public StringSpinnerAdapter stringAdapter;

    /**
     * serverVal is the key string sent to the server, with several keys joined by "~". display is
     * the text shown to the user. onFilterChanged(0) is used on cancel and before saving a
     * male-side age range.
     */
    public interface FilterListener {
        void onValuePicked(int filterType, String serverVal, String display);

        void onFilterChanged(int filterType);
    }

    // Gathers the selected options of the current refine filter, stores them and reports them to the listener.
    @Override
    public void onClick(View view) {
        // Only the confirm and cancel views are handled; clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.search_ok_imageView:
                hideKeyboard();
                if (filterType == 2 || filterType == 1002) {
                    // populate keys/values from selected from..to spinner rows
                    if (baseOptions != null && baseOptions.size() > 0) {
                        if (filterType == 2) {
                            Constants.fromHeight = baseOptions.get(Constants.fromHeightSpinnerPos).getValue();
                            Constants.serverFromHeight = baseOptions.get(Constants.fromHeightSpinnerPos).getPosition();
                        } else if (filterType == 1002) {
                            Constants.keySearchFromHeight = baseOptions.get(Constants.fromHeightSpinnerPos).getValue();
                            Constants.serverFromHeightKeyword = baseOptions.get(Constants.fromHeightSpinnerPos).getPosition();
                        }
                    }

                    // The "to" list is preferred when it has rows; otherwise baseOptions is used
                    // with the same "to" index.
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

                    incomeSelectionIndex = 0;

                    if (filterType == 2) {
                        // The server key joins the two positions with "to" and no spaces, e.g.
                        // positions "5" and "9" give "5to9". The display uses " to ".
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
                    // Saved preferences are cleared before the new caste list is built and saved.
                    // A confirm with nothing selected therefore leaves an empty saved list.
                    clearSavedPreference();

                    ArrayList<RefineSearchCheckBox_ModelClass> casteSelectedArrayList;

                    casteSelectedArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();

                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    if (baseOptions != null && baseOptions.size() > 0) {

                        // The rows are taken from the adapter state, so checkbox changes made in
                        // the UI are what get read. baseOptions only guards entry.
                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {

                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);

                            if (optionsList.get(i).isSelected()) {
                                valueBuffer.append(", ").append(optionsList.get(i).getValue());
                                keyBuffer.append("~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);

                                // One entry is added per selected row. The list is then handed to
                                // saveRCaste, which replaces what clearSavedPreference removed.
                                casteSelectedArrayList.add(anyItem.addAllValues(anyItem));
                            }
                        }

                        SharedPreferenceData.getInstance().saveRCaste(getActivity(), casteSelectedArrayList);

                        // valueBuffer starts with ", " for every selected row. So any selection
                        // makes the length at least 2, and this test just means "at least one row
                        // selected". With no selection, the display becomes ",Any" and the key
                        // "0".
                        if (valueBuffer.toString().length() > 1) {
                            // The display keeps the leading separator, e.g. ", A, B". The ",Any"
                            // fallback keeps the same leading-comma shape.
                            Constants.cast = valueBuffer.toString();
                            if (keyBuffer.toString().startsWith("~")) {
                                // Drops the leading "~", so "~3~7" becomes "3~7". The key is
                                // assigned only when the buffer starts with "~", which any
                                // selection guarantees here.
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
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);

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
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);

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
                    // Gothram neither clears nor saves preferences, and it builds the key straight
                    // from each row's position, e.g. "~4~9" becoming "4~9".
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
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    loadCount = 0;
                    clearSavedPreference();
                    ArrayList<List_Items> eduSelectedArrayList;
                    eduSelectedArrayList = new ArrayList<List_Items>();
                    StringBuffer valueBuffer = new StringBuffer();
                    StringBuffer keyBuffer = new StringBuffer();
                    // A single List_Items instance is refilled with key, value and the checked
                    // flag on each selected row. It is then passed to addAllItemsForEducation.
                    List_Items item = new List_Items();
                    if (checkableItems != null && checkableItems.size() > 0) {
                        for (int i = 0; i < checkableItems.size(); i++) {
                            // Section headers are skipped. Only non-section entries are cast to
                            // List_Items, so any non-section RefineItem must be a List_Items.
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

                        // Saved even when nothing is checked, in which case an empty list is
                        // stored after the clear.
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
                            // The occupation result goes into the shared
                            // commonRefineKey/commonRefineValue, not into a dedicated field. Any
                            // later range or list confirm using those fields overwrites it.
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
                                    // Unlike the other paths, the separator follows each value,
                                    // e.g. "A, B, ". The result is then passed through
                                    // trimTrailingComma.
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
                            Constants.education = trimTrailingComma(Constants.education);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.serverEducation = keyBuffer.toString().substring(1);
                            }
                        } else {

                            Constants.education = ",Any";
                            Constants.serverEducation = "0";
                        }

                        if (listener != null) {
                            // Reported with filter type 0 rather than 118, so the listener cannot
                            // tell this path apart by type.
                            listener.onValuePicked(0, Constants.serverEducation, Constants.education);
                        }
                    }
                } else if (filterType == 102 || filterType == 132) {
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.commonRefineValue = valueBuffer.toString();
                            Constants.commonRefineValue = trimTrailingComma(Constants.commonRefineValue);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.commonRefineKey = TextFormatter.substring(keyBuffer, 1);
                            }
                        } else {

                            // These types fall back to ",Doesn't matter" where most others use
                            // ",Any"; the key is "0" in both cases.
                            Constants.commonRefineValue = ",Doesn't matter";
                            Constants.commonRefineKey = "0";
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.commonRefineValue);
                        }
                    }
                } else if (filterType == 103) {
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.selectedLanguages = valueBuffer.toString();
                            Constants.selectedLanguages = trimTrailingComma(Constants.selectedLanguages);
                            if (keyBuffer.toString().startsWith("~")) {
                                // When nothing is selected, the languages path has no fallback.
                                // The previous static values stay and are reported again. The same
                                // holds for hobbies, interests, music, sports, food, dosham and
                                // branch.
                                Constants.serverselectedLanguages = TextFormatter.substring(keyBuffer, 1);
                            }
                        }
                        if (listener != null) {
                            listener.onValuePicked(filterType, Constants.serverselectedLanguages, Constants.selectedLanguages);
                        }
                    }
                } else if (filterType == 105) {
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                            listener.onValuePicked(filterType, Constants.partnerLookingStatus, Constants.partnerLookingStatus);
                        }
                    }
                } else if (filterType == 111) {
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    // The flag is set as soon as confirm is pressed for this type, even if no
                    // options are loaded or nothing is selected. The same applies to the
                    // Indian-state and state flags.
                    Constants.isClickedOnCountry = true;
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    Constants.isClickedOnIndianState = true;
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    Constants.isClickedOnState = true;
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();
                        int doshamKeyVal = 0;

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                // Dosham keys are also summed as integers, in addition to being
                                // joined by "~". For example, selected positions "1", "2" and "4"
                                // give 7. A position that is not an integer after trim throws
                                // NumberFormatException, which aborts the confirm.
                                doshamKeyVal = doshamKeyVal + Integer.parseInt(optionsList.get(i).getPosition().trim());
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
                            }
                        }
                        if (valueBuffer.toString().length() > 1) {
                            Constants.specifiedDoshamVal = valueBuffer.toString();
                            Constants.specifiedDoshamVal = trimTrailingComma(Constants.specifiedDoshamVal);
                            if (keyBuffer.toString().startsWith("~")) {
                                Constants.specifiedDoshamKeyVal = TextFormatter.substring(keyBuffer, 1);
                                Constants.specifiedDoshamServerKeyVal = android.support.v4.media.a_2.e("", doshamKeyVal);
                            }
                        }
                        if (listener != null) {
                            // Reports the "~"-joined key. The summed form is kept separately in
                            // specifiedDoshamServerKeyVal.
                            listener.onValuePicked(filterType, Constants.specifiedDoshamKeyVal, Constants.specifiedDoshamVal);
                        }
                    }
                } else if (filterType == 129) {
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        StringBuffer valueBuffer = new StringBuffer();
                        StringBuffer keyBuffer = new StringBuffer();

                        ArrayList<RefineSearchCheckBox_ModelClass> optionsList = modelState.items;
                        for (int i = 0; i < optionsList.size(); i++) {
                            RefineSearchCheckBox_ModelClass model = optionsList.get(i);
                            if (optionsList.get(i).isSelected()) {
                                SelectionBuffers.appendSelection(optionsList.get(i), valueBuffer, ", ", keyBuffer, "~");
                                android.support.v4.media.a_2.j(optionsList.get(i), keyBuffer, this, model);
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
                    if (baseOptions != null && baseOptions.size() > 0) {
                        // The "from" income value and its key come from baseOptions at the static
                        // "from" index.
                        Constants.fromIncome = baseOptions.get(Constants.fromIncomeSpinnerPos).getValue();
                        Constants.incomeTypeKey = baseOptions.get(Constants.fromIncomeSpinnerPos).getPosition();
                    }
                    // filteredItems must be non-null here. When it is empty, the "to" income falls
                    // back to baseOptions only if the "from" index is above 1; otherwise the
                    // previous toIncome stays.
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
                    incomeSelectionIndex = 0;
                    if (listener != null) {
                        // "Any" as the from-income reports key "0" and forces toIncome to "0".
                        // Index 1 is a single-value choice reported with key "1", and toIncome is
                        // set equal to fromIncome. Any other index reports "fromKey~toKey", e.g.
                        // "3~6".
                        if (Constants.fromIncome.trim().equalsIgnoreCase("Any")) {
                            Constants.toIncome = "0";
                            listener.onValuePicked(filterType, "0", "Any");
                        } else {
                            if (Constants.fromIncomeSpinnerPos == 1) {
                                Constants.toIncome = Constants.fromIncome;
                                listener.onValuePicked(filterType, "1", Constants.fromIncome);
                            } else {
                                listener.onValuePicked(filterType, Constants.incomeTypeKey + "~" + Constants.incomeTypeKeyOld, Constants.fromIncome + " to " + Constants.toIncome);
                            }
                        }
                    }
                } else if (filterType == 140 || filterType == 139 || filterType == 149 || filterType == 141 || filterType == 142 || filterType == 148 || filterType == 150 || filterType == 147 || filterType == 9 || filterType == 11 || filterType == 135 || filterType == 145 || filterType == 137 || filterType == 136 || filterType == 10 || filterType == 6 || filterType == 101 || filterType == 143 || filterType == 144 || filterType == 1003 || filterType == 12 || filterType == 3 || filterType == 122) {

                    // The label passed to applyRefineFilter is chosen by filterType. Types 3 and
                    // 1003 share the marital-status label. Type 150 uses
                    // FilterConstants.REFINE_TITLE instead of a string resource.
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
                        applyRefineFilter(FilterConstants.REFINE_TITLE);
                    }
                }

                // This check runs after the filterType if-chain and does not depend on it. Types 1
                // and 1001 match none of the branches above, so this is their only handling.
                if (this.filterType == 1 || this.filterType == 1001) {
                    // Width of the age span. For example, 25 to 45 gives 20, which is accepted
                    // under both limits. 25 to 47 gives 22, which is accepted only when
                    // USER_GENDER is not "1". A "to" below the "from" gives a negative span, and
                    // that always passes.
                    int pos = Integer.parseInt(selectedToValue.trim()) - Integer.parseInt(selectedFromValue.trim());
                    // When USER_GENDER is "1" the span limit is 20; otherwise it is 22. Exceeding
                    // the limit shows a toast and leaves the stored ages untouched.
                    if (Constants.USER_GENDER.equals("1")) {
                        if (pos <= 20) {
                            if (listener != null) {
                                // Only this gender branch signals onFilterChanged(0), and it does
                                // so before the ages are stored and reported.
                                listener.onFilterChanged(0);
                            }

                            if (this.filterType == 1) {
                                Constants.fromAge = selectedFromValue;
                                Constants.toAge = selectedToValue;
                            } else if (this.filterType == 1001) {
                                Constants.keySearchFromAge = selectedFromValue;
                                Constants.keySearchToAge = selectedToValue;
                            }

                            Constants.commonRefineKey = selectedFromValue + "~" + selectedToValue;


                            if (listener != null && filterType == 1) {
                                // The display argument is only the upper age, not the whole range;
                                // the key carries both bounds, e.g. "25~45".
                                listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.toAge);
                            }
                            if (listener != null && filterType == 1001) {
                                listener.onValuePicked(filterType, Constants.commonRefineKey, Constants.keySearchToAge);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getString(R.string.age_should_not_20), getActivity());
                        }
                    } else {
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

            // Cancel discards nothing that was already stored. It only resets the income index and
            // signals onFilterChanged(0).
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
     * Adapter for the income "from/to" spinners. Each closed row and drop-down row is inflated
     * fresh from spinner_dropdown_row, and the value text of the matching item is shown.
     */
    public final class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {

        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public CheckBoxAdapter(FragmentActivity context, ArrayList<RefineSearchCheckBox_ModelClass> incomeList) {
            super(context, R.layout.spinner_dropdown_row, incomeList);
            // The adapter keeps the same list it passes to ArrayAdapter, so rows are read by the
            // same positions the spinner reports.
            items = incomeList;
        }

        /**
         * Returns null when the fragment is not attached to an activity. convertView is never
         * reused, so every call inflates a new row.
         */
        public final View buildRow(int position, ViewGroup parent) {
            View row = null;
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView textview = (TextView) row.findViewById(R.id.spinner_text);
                textview.setText(items.get(position).getValue());
            }
            return row;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return buildRow(position, parent);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return buildRow(position, parent);
        }
    }
}
