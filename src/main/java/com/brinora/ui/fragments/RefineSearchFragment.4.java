package com.brinora.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import app.payment.OptionFilterAdapter;
import common.Utilities;
import helpers.RefineSelectionHelper;
import app.listener.RefineItem;
import app.network.ResponseListener;
import strings.TextFormatter;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;

import java.util.ArrayList;

/**
 * Fragment that confirms or cancels a refine-search picker. On OK, filterType chooses which
 * Constants fields receive the chosen labels and keys, which saved preference is rewritten and how
 * the listener is told. The choices are kept in static Constants fields rather than in this
 * fragment, so every screen that reads Constants sees them as soon as onClick returns.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {

    /**
     * Built while the field is initialised, so the Retrofit service exists before onCreate runs.
     * It uses the base URL that UrlGenerator returns for index 0.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));

    /**
     * Rows for the sectioned lists (filter types 13, 118 and 119). Only the entries that are not
     * sections are cast to List_Items and read.
     */
    public ArrayList<RefineItem> displayItems;
    /**
     * To-height options for filter type 2. When this list is empty, the to-height value is read
     * from checkBoxItems2 instead.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    /**
     * Options for the check-box filters and the from-height list. Every multi-select branch does
     * nothing unless this list is non-null and non-empty. Even so, the selection flags are read
     * from adapter2.items, not from this list.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2;
    public OptionFilterAdapter adapter2;
    public RelativeLayout containerLayout2;

    /**
     * Selects the branch that onClick runs. Values 1 to 14 feed the refine-search Constants, and
     * values 101 to 130 feed the partner-preference Constants through onValuePicked.
     */
    public int filterType;
    public RefineSearchListener listener;

    public String currentValue, selectedValue;
    /**
     * A value of 1 stops the from-height from being written on OK. Both OK for height and Cancel
     * set it back to 0.
     */
    public int heightMode;
    public boolean diplomaChecked = false;
    public boolean financialQualificationChecked = false;
    public boolean engineeringMastersChecked = false;
    /**
     * Static, so it is shared by every instance of this fragment. Confirming the education and
     * occupation lists (13, 118, 119) sets it back to 0.
     */
    public static int lastSelectedIndex;
    /**
     * Compared with "wcsm" in the education branches. The empty default makes those checks false
     * without a null check.
     */
    public String fromSource = "";

    /**
     * Filled for each selected row, by prepareSelectedItem or by RefineSelectionHelper, before its
     * addAllValues result is added to the list that gets saved. Those steps must run in that order
     * for each row, or the saved entry belongs to the previous selection.
     */
    public RefineSearchCheckBox_ModelClass anyOptionModel;

    /**
     * Callback to the host. onFilterChanged carries a filter type, 0 in most branches.
     * onValuePicked carries a type plus the server key string and the display string just stored.
     */
    public interface RefineSearchListener {
        void onFilterChanged(int filterType);

        void onValuePicked(int filterType, String key, String value);
    }

    @Override
    public void onClick(View v) {
          // Only the OK and Cancel image views are handled. Any other view id falls through and
          // does nothing.
          switch (v.getId()) {

            case R.id.search_ok_imageView:
                hideKeyboard();
                // The picked range is stored without a check. The span limit is checked further
                // down, after the if-else chain, and that check alone decides whether the listener
                // hears about an age change.
                if(filterType == 1){
                    Constants.fromAge = currentValue;
                    Constants.toAge = selectedValue;
                }else if (filterType == 2) {
                    // When heightMode is 1, the earlier from-height is kept and only the to-height
                    // is updated below.
                    if(heightMode != 1 && checkBoxItems2 != null && checkBoxItems2.size()>0) {
                        // Constants.fromHeightSpinnerPos must be a valid index into
                        // checkBoxItems2, or get() throws. The display value and the server
                        // position are taken from the same row.
                        Constants.fromHeight = checkBoxItems2.get(Constants.fromHeightSpinnerPos).getValue();
                        Constants.serverFromHeight = checkBoxItems2.get(Constants.fromHeightSpinnerPos).getPosition();
                    }
                    // The to-height list has priority. checkBoxItems2 is used only when this list
                    // is empty, and in both cases Constants.toHeightSpinnerPos must be in range
                    // for whichever list is used.
                    if (checkBoxItems.size() > 0) {
                        Constants.toHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = checkBoxItems.get(Constants.toHeightSpinnerPos).getPosition();
                    } else if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        Constants.toHeight = checkBoxItems2.get(Constants.toHeightSpinnerPos).getValue();
                        Constants.serverToHeight = checkBoxItems2.get(Constants.toHeightSpinnerPos).getPosition();

                    }
                    // Set back here so the next height picker opens with the from-height editable
                    // again.
                    heightMode = 0;
                    if (listener != null) listener.onFilterChanged(0);

                }else if (filterType == 3) {
                    // Runs before the new selection is built and saved, so the stored list
                    // reflects only what is checked now.
                    clearSavedPreference();
                    ArrayList<RefineSearchCheckBox_ModelClass> checkedItems = new ArrayList<>();
                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        StringBuffer maritalStatus = new StringBuffer();
                        StringBuffer serverMaritalStatus = new StringBuffer();
                        // Selection flags are read from the adapter's own list, because the
                        // adapter holds the check state of each row.
                        ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                        for (int i = 0; i < checkBoxitems.size(); i++) {
                            RefineSearchCheckBox_ModelClass refineSearchCheckBox_modelObj = checkBoxitems.get(i);
                            if (refineSearchCheckBox_modelObj.isSelected()) {
                                // Each label is added after a leading ", ", so picking "A" then
                                // "B" gives ", A, B". The display string keeps that leading
                                // separator.
                                maritalStatus.append(", ").append(refineSearchCheckBox_modelObj.getValue());
                                // Positions are joined with a leading "~". For example, 2 and 5
                                // give "~2~5", which the substring(1) below turns into "2~5".
                                serverMaritalStatus.append("~").append(refineSearchCheckBox_modelObj.getPosition());
                                // Must run before addAllValues on the next line, because
                                // anyOptionModel is filled from this row.
                                prepareSelectedItem(refineSearchCheckBox_modelObj);
                                // One entry is added per selected row. All of them come from the
                                // one shared anyOptionModel passed through addAllValues.
                                checkedItems.add(anyOptionModel.addAllValues(anyOptionModel));
                            }
                        }
                        // Saved even when nothing is selected, in which case an empty list is
                        // written.
                        SharedPreferenceData.getInstance().saveRMaritalStatus(getActivity(), checkedItems);
                        // An empty buffer means nothing was selected. Any selection makes the
                        // length at least 3, because ", " comes before the first label.
                        if (maritalStatus.toString().length() > 1) {
                            Constants.maritalStatus = maritalStatus.toString();
                            if (serverMaritalStatus.toString().startsWith("~")) {
                                Constants.serverMaritalStatus = serverMaritalStatus.toString().substring(1);
                            }
                        } else {
                            // When nothing is selected, the filter is "Any". The display string
                            // has a leading comma like the built strings, and the server key is
                            // "0".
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
                                // Caste labels are joined with "," and no space, unlike the ", "
                                // used by the other lists.
                                cast.append(",").append(checkBoxitems.get(i).getValue());
                                // Only the "~" is added here. RefineSelectionHelper appends the
                                // row's key and fills anyOptionModel, so the helper must run
                                // before the addAllValues below.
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
                        // The caste branch reports its own type, 4, where most sibling branches
                        // report 0.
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
                        // The religion branch reports 5, not 0.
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
                    // Gothram neither clears nor saves any preference. Only the Constants strings
                    // change here.
                    StringBuffer gothram = new StringBuffer();
                    StringBuffer serverGothram = new StringBuffer();

                    if (checkBoxItems2 != null && checkBoxItems2.size() > 0) {
                        ArrayList<RefineSearchCheckBox_ModelClass> items = adapter2.items;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).isSelected()) {
                                gothram.append(", ").append(items.get(i).getValue());
                                // The position is appended here directly, not through
                                // RefineSelectionHelper, and anyOptionModel is not touched.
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
                                // Overwritten for each selected row, so after the loop it holds
                                // the position of the last selected country.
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
                                // Holds the last selected state. It is set to "0" only when
                                // nothing is selected.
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
                            Constants.state = ",Any";
                            Constants.serverState = "0";
                            Constants.statePosition = "0";
                        }
                        // Reports 11, the state filter's own type, unlike the other location
                        // branches.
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
                            // Holds the last selected city. It is set to "0" below when nothing is
                            // selected.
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
                        Constants.city = ",Any";
                        Constants.serverCity = "0";
                        Constants.cityPosition = "0";
                    }
                    if (listener != null) listener.onFilterChanged(0);
                }
            } else if (filterType == 13) {
                // Set back to 0 before the list is read, so the next opening of a sectioned list
                // starts from its first item.
                lastSelectedIndex = 0;
                clearSavedPreference();
                ArrayList<List_Items> allItemsArray = new ArrayList<>();
                StringBuffer education = new StringBuffer();
                StringBuffer serverEducation = new StringBuffer();
                // One List_Items is reused for every checked row. Its key, value and checked flag
                // are set again before each addAllItemsForEducation call, so those three setters
                // must stay ahead of that call.
                List_Items itemsObj = new List_Items();
                if (displayItems != null && displayItems.size() > 0) {
                    for (int i = 0; i < displayItems.size(); i++) {
                        RefineItem refineItem = displayItems.get(i);
                        // Section headers are skipped. Only entries that are not sections are cast
                        // to List_Items, so a header is never cast.
                        if (!refineItem.isSection()) {
                            List_Items listItem = (List_Items) refineItem;
                            if (listItem.isChecked()) {
                                education.append(", ").append(listItem.getValue());
                                // The education key comes from getKey(), not from a position,
                                // because these rows are List_Items.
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
                    // From the "wcsm" source, the education type 13 is reported. From anywhere
                    // else, 0 is reported.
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
                                // The value comes first and ", " follows it, so two picks give "A,
                                // B, ". That trailing separator is passed to trimTrailingComma
                                // before storing.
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
                        // The empty default here has no leading comma, unlike the ",Any" used by
                        // the other branches.
                        Constants.education = "Any";
                        Constants.serverEducation = "0";
                    }
                    if (listener != null)
                        listener.onValuePicked(fromSource.equals("wcsm")?filterType:0,Constants.serverEducation, Constants.education);
                    // From the "wcsm" source, the education Constants are cleared after the
                    // callback, so the host must copy them during onValuePicked.
                    if (fromSource.equals("wcsm")) {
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
                                // Same value-first pattern as education, with the trailing
                                // separator trimmed before storing.
                                occupation.append(listItem.getValue()).append(", ");

                                serverOccupation.append("~").append(listItem.getKey());
                                itemsObj.setKey(listItem.getKey());
                                itemsObj.setValue(listItem.getValue());
                                itemsObj.setChecked(true);
                                // Occupation rows are stored through the education helper on
                                // List_Items and saved with saveROccupation.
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
                        // When nothing is picked, the occupation value is ",Any" and the key is
                        // "0". The listener is then told with type 0, whatever fromSource is.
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
                      int totalDoshaValues = 0;
                      ArrayList<RefineSearchCheckBox_ModelClass> checkBoxitems = adapter2.items;
                      for (int i = 0; i < checkBoxitems.size(); i++) {
                          RefineSearchCheckBox_ModelClass temp = checkBoxitems.get(i);
                          if (checkBoxitems.get(i).isSelected()) {
                              // getPosition() must hold a whole number here, or Integer.parseInt
                              // throws a NumberFormatException and the OK click stops.
                              int position = Integer.parseInt(checkBoxitems.get(i).getPosition());
                              // The positions of the checked doshas are added up. For example,
                              // rows at positions 1, 2 and 4 give 7, which goes to
                              // specifiedDoshamServerKeyVal as a string.
                              totalDoshaValues = totalDoshaValues + position;
                              // Display text and keys are collected in one call, with ", " and "~"
                              // as separators. The helper call after it also writes into the key
                              // buffer.
                              Utilities.appendSelection(checkBoxitems.get(i), dosha, ", ", serverDoshaKey, "~");
                              RefineSelectionHelper.appendPositionAndPrepare(checkBoxitems.get(i), serverDoshaKey, this, temp);
                          }
                      }
                      if (dosha.toString().length() > 1) {
                          Constants.specifiedDoshamVal = trimTrailingComma(dosha.toString());
                          if (serverDoshaKey.toString().startsWith("~")) {
                              // The leading "~" is dropped from the key list. For example, "~1~2"
                              // becomes "1~2".
                              Constants.specifiedDoshamKeyVal = TextFormatter.substringFrom(serverDoshaKey, 1);
                              Constants.specifiedDoshamServerKeyVal = android.support.v4.media.a_2.e("", totalDoshaValues);
                          }
                      }
                      // When nothing is selected, the dosha Constants keep their earlier values,
                      // because this branch has no "Any" default. The listener still receives
                      // them.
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
                      // The hobbies branch has no empty default, so the earlier hobby values stay
                      // when nothing is checked.
                      if (hobbies.toString().length() > 1) {
                          Constants.selectedHobbies = trimTrailingComma(hobbies.toString());
                          if (Keys.toString().startsWith("~")) {
                              Constants.serverselectedHobbies = TextFormatter.substringFrom(Keys, 1);
                          }
                      }
                      // Called even when no hobby is selected, with whatever the hobby Constants
                      // already held.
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
                          // Habit filters fall back to ",Doesn't matter" with key "0" rather than
                          // ",Any".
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
                      // The languages branch has no empty default, so earlier values stay when
                      // nothing is selected.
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
                      // The interests branch has no empty default. The same holds for music,
                      // sports and food below.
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
                          // Looking status falls back to ",Doesn't matter" with server key "0".
                          Constants.partnerLookingStatus = ",Doesn't matter";
                          Constants.partnerServerLookingStatus = "0";
                      }
                      if (listener != null)
                          listener.onValuePicked(0, Constants.partnerLookingStatus, Constants.partnerLookingStatus);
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
                  // Set before the list check, so it becomes true even when the country list is
                  // empty and nothing is stored.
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
                          // Partner country falls back to ",Doesn't matter" rather than ",Any".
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
                  // Like the country flag, this is set even when the state list is empty.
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
                  // Also set before the empty-list check.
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
                          // Display text goes into partnerReligionVal, and the joined keys go into
                          // partnerServerReligionVal.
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
                          // This branch writes the denomination Constants. The buffers keep
                          // state-style names.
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
                      // The branch has no empty default, so the branch Constants keep their
                      // earlier values when nothing is checked.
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

              // Runs after the chain, using the ages stored for type 1. Both ages must parse as
              // integers, or Integer.parseInt throws.
              if (filterType == 1) {
                // The span is to minus from. For example, 25 to 48 gives 23, which is over both
                // limits.
                int diff = Integer.parseInt(Constants.toAge) - Integer.parseInt(Constants.fromAge);
                // When USER_GENDER is "1", the span may be at most 20 years. For any other value,
                // the limit is 22.
                if (Constants.USER_GENDER.equals("1")) {

                    // A span over the limit shows a toast, and the listener is not told, so the
                    // picker stays open while the new ages are already in Constants.
                    if (diff > 20) {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.age_should_not_20), getActivity());
                    } else {
                        // The listener is told of an age change only from here, once the span is
                        // within the limit.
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

            // Cancel leaves every Constants value as it was. It only hides the keyboard, sets
            // heightMode back to 0 and tells the listener with type 0.
            case R.id.search_cancel_imageView:
                hideKeyboard();
                // Set back so that a later height picker opens with the from-height editable.
                heightMode = 0;
                if (listener != null) listener.onFilterChanged(0);
                break;
        }
    }


}
