package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter2;

import app.listener.RefineItem;
import app.network.ResponseListener;

import app.network.ErrorReporter;

import app.listener.ResponseParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;

public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public Context context;
    public static int lastSelectedIndex;
    public int filterType;
    public boolean isDataLoaded = false;
    public RefineSearchListener listener;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems2, casteItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> checkBoxItems;
    public ArrayList<RefineItem> displayItems;
    public boolean hasAnySelection = false;
    public Spinner fromSpinner, toSpinner;
    public HeightSpinnerAdapter heightAdapter;
    public EditText searchEditText;
    public ListView listView;
    public ProgressBar progressBar;
    public boolean artsMastersChecked = false;
    public boolean isFilterSevenSet = false;
    public boolean isSelectionChanged = false;
    public ArrayList pendingItems = new ArrayList<>();
    public HashMap<String, Integer> headerPositions;
    public RefineSearchAdapter2 adapter;
    public OptionFilterAdapter adapter2;
    public RelativeLayout containerLayout2;

    @Override
    public final void onReceiveResult(int requestType, Response responseObject) {
        String resultJSONString = (String) responseObject.body();
        // Codes of 101 and above are the ones opened behind a blocking progress dialog, so only
        // they dismiss it here; the inline progress bar below is hidden for every code.
        if (filterType >= 101) {
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
        progressBar.setVisibility(View.GONE);
        if (resultJSONString != null && !resultJSONString.isEmpty()) {
            // A reply containing the ExceptionBlock marker is not JSON: it is a "~"-separated
            // string whose second field is the message to show. With no "~" the split yields one
            // element, index 1 throws, and the catch reports the whole response instead of showing
            // a message.
            if (resultJSONString.contains("ExceptionBlock")) {
                try {
                    String[] exceptionArray = resultJSONString.split("~");
                    final String failureMessage = exceptionArray[1];
                    if (listener != null) {
                        // Passing 0 tells the host that no usable filter data arrived, so it can
                        // fall back; the same call is made on every failure path in this method.
                        listener.onFilterChanged(0);
                    }
                    if (!failureMessage.isEmpty()) {
                        CommonUtilities.getInstance().serviceException(getActivity(), failureMessage);
                    }
                    // The container is shown whenever loading fails and hidden only after a valid
                    // response, so the failure view never sits over a filled list.
                    containerLayout2.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ErrorReporter.report("", requestType, ExceptionTrack.getInstance(), e, responseObject);
                }
            } else {
                JSONObject responseObj = CommonUtilities.getInstance().convertToJsonObject(resultJSONString);
                ResponseParser parser = new ResponseParser(getActivity());
                try {
                    // Only a response whose RESPONSECODE and ERRORDESC pass the shared validity
                    // check fills a list; any other reply shows the common error toast instead.
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObj.getString("RESPONSECODE"), responseObj.getString("ERRORDESC"))) {
                        containerLayout2.setVisibility(View.GONE);
                        if (filterType == 2) {
                            // Height entries are only parsed here; they are bound to the two
                            // spinners after this chain, not to the option list.
                            checkBoxItems2 = (ArrayList) parser.parse(546, responseObj);
                        } else if (filterType == 3) {
                            checkBoxItems2 = (ArrayList) parser.parse(502, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            // Values the user saved earlier take priority. Only when nothing is
                            // saved are the preselected keys read from the last parsed refine
                            // search, matched by the MARITALSTATUS label. Saved entries contribute
                            // getPosition(), response entries getKey(); buildDisplayItems receives
                            // both the same way.
                            if (SharedPreferenceData.getInstance().getRMaritalStatus().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRMaritalStatus().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMaritalStatus().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMaritalStatus().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        // hasAnySelection is only ever set to true in this method,
                                        // so once one load sees "Any" the flag stays true for
                                        // later loads in this fragment.
                                        hasAnySelection = true;
                                    }
                                }
                            } else {

                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("MARITALSTATUS")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }

                            }
                            // addAnyOption runs before buildDisplayItems so the list is built with
                            // the Any entry already decided.
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                        } else if (filterType == 4) {
                            // These five community IDs take a different parser code for caste, and
                            // the same set is checked again for subcaste below; keep the lists in
                            // step when adding a community.
                            if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))
                                checkBoxItems2 = (ArrayList) parser.parse(2028, responseObj);
                            else
                                checkBoxItems2 = (ArrayList) parser.parse(507, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRCaste().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCaste().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCaste().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                // For these communities a stored caste value of exactly ",Any"
                                // counts as an Any selection without reading the refine search
                                // objects, so selectedValues stays empty and only Any ends up
                                // chosen.
                                if (Constants.cast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                    hasAnySelection = true;
                                } else {
                                    for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                        if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("CASTE")) {
                                            RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                            for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                                selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                                if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                    hasAnySelection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            // casteItems is passed here but is assigned only by the 101 to 130
                            // branches, so for codes 3 to 14 it holds whatever an earlier load of
                            // those codes left, or null if none ran.
                            updateHeader(casteItems, Constants.castLabel);
                        } else if (filterType == 5) {
                            checkBoxItems2 = (ArrayList) parser.parse(509, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRReligion().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRReligion().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRReligion().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    // Unlike the other lists, religion never sets hasAnySelection
                                    // from the response keys, and Any is always added as
                                    // unselected.
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("RELIGION")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                        }
                                    }
                                }
                            }
                            // false is passed regardless of hasAnySelection, so a saved or
                            // preselected Any religion is not shown as ticked.
                            addAnyOption(false);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.religionLabel);
                        } else if (filterType == 6) {
                            if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))
                                checkBoxItems2 = (ArrayList) parser.parse(2029, responseObj);
                            else
                                checkBoxItems2 = (ArrayList) parser.parse(506, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRSubCaste().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRSubCaste().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRSubCaste().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRSubCaste().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                // Same ",Any" shortcut as caste, applied to the stored subcaste
                                // string and the same five community IDs.
                                if (Constants.subCast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))) {
                                    hasAnySelection = true;
                                } else {
                                    for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                        if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("SUBCASTE")) {
                                            RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                            for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                                selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                                if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                    hasAnySelection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.subCastLabel);
                        } else if (filterType == 7) {
                            checkBoxItems2 = (ArrayList) parser.parse(508, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRDenomination().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRDenomination().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRDenomination().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("DENOMINATION")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, Constants.denominationLabel);
                        } else if (filterType == 8) {
                            checkBoxItems2 = (ArrayList) parser.parse(510, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            // Gothram has no saved preference list, so preselection always comes
                            // from the refine search objects.
                            for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("GOTHRAM")) {
                                    RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                    for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                        selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                        if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                            hasAnySelection = true;
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.gothram));
                        } else if (filterType == 9) {
                            checkBoxItems2 = (ArrayList) parser.parse(503, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getRMotherTongue().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRMotherTongue().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMotherTongue().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRMotherTongue().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("MOTHERTONGUE")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.mother_tongue));
                        } else if (filterType == 10) {
                            checkBoxItems2 = (ArrayList) parser.parse(505, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<>();
                            if (SharedPreferenceData.getInstance().getRCountry().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCountry().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCountry().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCountry().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("COUNTRY")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.country_living));
                        } else if (filterType == 11) {
                            checkBoxItems2 = (ArrayList) parser.parse(547, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getRState().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRState().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRState().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRState().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                // Only an exact ",Any" state string takes this path; its inner
                                // contains check then always holds. Any other value, including one
                                // that merely contains Any, falls through to the RESIDINGSTATE
                                // lookup.
                                if (Constants.state.equals(",Any")) {
                                    if (Constants.state.contains("Any")) {
                                        hasAnySelection = true;
                                    }
                                } else {
                                    for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                        if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("RESIDINGSTATE")) {
                                            RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                            for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                                selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                                if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                    hasAnySelection = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.state));
                        } else if (filterType == 12) {
                            checkBoxItems2 = (ArrayList) parser.parse(548, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getRCity().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getRCity().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCity().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getRCity().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("RESIDINGCITY")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.residing_city));
                        } else if (filterType == 13) {
                            try {
                                // Grouped lists are parsed twice: first into an EducationGrouping
                                // from a fresh JSONObject of the raw string, then flattened by
                                // parseGrouping into the rows shown with headers. The fresh parse
                                // means a malformed body fails inside this try and is tracked
                                // without leaving the outer handler.
                                EducationGrouping educationGrouping = (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(resultJSONString));
                                ArrayList eduList = (ArrayList) parser.parseGrouping(550, educationGrouping);

                                // Grouped codes fill displayItems instead of checkBoxItems2, and
                                // the RefineSearchAdapter2 below reads only displayItems.
                                displayItems = eduList;
                                searchEditText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                // The education string minus its last character is used as the
                                // hint; with an empty resource string substring(0, -1) throws and
                                // the catch reports it.
                                searchEditText.setHint(getResources().getString(R.string.education).substring(0, getResources().getString(R.string.education).length() - 1));
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                            }
                        } else if (filterType == 14) {
                            checkBoxItems2 = (ArrayList) parser.parse(2046, responseObj);
                            ArrayList<String> selectedValues = new ArrayList<String>();
                            if (SharedPreferenceData.getInstance().getStar().size() > 0) {
                                for (int i = 0; i < SharedPreferenceData.getInstance().getStar().size(); i++) {
                                    selectedValues.add(((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(i)).getPosition());
                                    if (((RefineSearchCheckBox_ModelClass) SharedPreferenceData.getInstance().getStar().get(i)).getValue().equalsIgnoreCase("Any")) {
                                        hasAnySelection = true;
                                    }
                                }
                            } else {
                                for (int j = 0; j < ResponseParser.refineSearchObjects.size(); j++) {
                                    if (ResponseParser.refineSearchObjects.get(j).mainObjectsLabel.equalsIgnoreCase("STAR")) {
                                        RefineSearch_ModelClass objRS = ResponseParser.refineSearchObjects.get(j).getMainObjects_ModelClass();
                                        for (int k = 0; k < objRS.refineSearch_StateClasses.size(); k++) {
                                            selectedValues.add(objRS.refineSearch_StateClasses.get(k).getKey());
                                            if (objRS.refineSearch_StateClasses.get(k).getValue().equalsIgnoreCase("Any")) {
                                                hasAnySelection = true;
                                            }
                                        }
                                    }
                                }
                            }
                            addAnyOption(hasAnySelection);
                            buildDisplayItems(checkBoxItems2, selectedValues);
                            updateHeader(casteItems, getResources().getString(R.string.star));
                        } else if (filterType == 118) {
                            try {
                                EducationGrouping educationGrouping = (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(resultJSONString));
                                ArrayList educationList = (ArrayList) parser.parseGrouping(2117, educationGrouping);

                                displayItems = educationList;
                                searchEditText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                searchEditText.setHint(context.getResources().getString(R.string.education).substring(0, getResources().getString(R.string.education).length() - 1));
                                addAnyOption(false);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                            }
                        } else if (filterType == 119) {
                            try {
                                EducationGrouping educationGrouping = (EducationGrouping) new ResponseParser(context).parse(20045, new JSONObject(resultJSONString));
                                ArrayList occupationList = (ArrayList) parser.parseGrouping(20109, educationGrouping);

                                displayItems = occupationList;
                                // Only the occupation grouping copies the parser's header
                                // positions; the education groupings leave headerPositions as it
                                // was.
                                headerPositions = parser.headerPositions;
                                searchEditText.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.VISIBLE);
                                searchEditText.setHint(context.getResources().getString(R.string.occupationhint));
                                addAnyOption(false);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                            }
                        } else if (filterType == 101) {
                            casteItems = (ArrayList) parser.parse(2105, responseObj);
                            // For codes 101 to 130 the same list is stored in both fields, so
                            // OptionFilterAdapter and any reader of checkBoxItems2 see the same
                            // objects.
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.eatinghabits));
                        } else if (filterType == 102) {
                            casteItems = (ArrayList) parser.parse(2106, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.drinkinghabits));
                        } else if (filterType == 103) {
                            casteItems = (ArrayList) parser.parse(2107, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.smokinghabits));
                        } else if (filterType == 104) {
                            casteItems = (ArrayList) parser.parse(2108, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.languagesknown));
                        } else if (filterType == 105) {
                            casteItems = (ArrayList) parser.parse(2109, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.hobbiesandinterests));
                        } else if (filterType == 106) {
                            casteItems = (ArrayList) parser.parse(2110, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.interests));
                        } else if (filterType == 107) {
                            casteItems = (ArrayList) parser.parse(2111, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.music));
                        } else if (filterType == 108) {
                            casteItems = (ArrayList) parser.parse(2112, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.sports));
                        } else if (filterType == 109) {
                            casteItems = (ArrayList) parser.parse(2113, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.food));
                        } else if (filterType == 110) {
                            casteItems = (ArrayList) parser.parse(2114, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.MARITAL_STATUS));
                        } else if (filterType == 111) {
                            casteItems = (ArrayList) parser.parse(2115, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.physicalstatus));
                        } else if (filterType == 112) {
                            casteItems = (ArrayList) parser.parse(2116, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.country));
                        } else if (filterType == 113) {
                            casteItems = (ArrayList) parser.parse(2122, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.mothertoungue));
                        } else if (filterType == 114) {
                            casteItems = (ArrayList) parser.parse(2118, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.indianstate));
                        } else if (filterType == 115) {
                            casteItems = (ArrayList) parser.parse(2120, responseObj);
                            checkBoxItems2 = casteItems;
                            // The heading for partner states depends on the partner country key
                            // only on this build flavour; everywhere else, and for unmatched keys,
                            // the US state label is used.
                            if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                                if (Constants.partnerCountryKey.equalsIgnoreCase("162")) { // Pakistan
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.pakstate));
                                } else if (Constants.partnerCountryKey.equalsIgnoreCase("195")) { // Sri lanka
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.Sristate));
                                } else if (Constants.partnerCountryKey.equalsIgnoreCase("18")) { // Bangladesh
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.banstate));
                                } else {
                                    updateHeader(casteItems, this.context.getResources().getString(R.string.usastate));
                                }
                            } else {
                                updateHeader(casteItems, this.context.getResources().getString(R.string.usastate));
                            }

                        } else if (filterType == 116) {
                            casteItems = (ArrayList) parser.parse(2119, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.indiancity));
                        } else if (filterType == 117) {
                            casteItems = (ArrayList) parser.parse(2121, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.citizenshiphint));
                        } else if (filterType == 119) {
                            casteItems = (ArrayList) parser.parse(2123, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.occupationhint));
                        } else if (filterType == 120) {
                            casteItems = (ArrayList) parser.parse(2126, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.religionhint));
                        } else if (filterType == 121) {
                            casteItems = (ArrayList) parser.parse(2127, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.subcastehint));
                        } else if (filterType == 122) {
                            casteItems = (ArrayList) parser.parse(2128, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.STAR));
                        } else if (filterType == 123) {
                            casteItems = (ArrayList) parser.parse(2131, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.sect));
                        } else if (filterType == 124) {
                            casteItems = (ArrayList) parser.parse(2133, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.division));
                        } else if (filterType == 125) {
                            casteItems = (ArrayList) parser.parse(2130, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.denominationhint));
                        } else if (filterType == 126) {
                            casteItems = (ArrayList) parser.parse(2135, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.gothramhint));
                        } else if (filterType == 127) {
                            casteItems = (ArrayList) parser.parse(2134, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.castehint));
                        } else if (filterType == 128) {
                            casteItems = (ArrayList) parser.parse(2098, responseObj);
                            checkBoxItems2 = casteItems;
                            // The vernacular label comes from the service codes when available;
                            // with a null or empty result the fourth entry of the South vernacular
                            // array is used instead, so that array needs at least four items.
                            String[] vernValues = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 3);
                            if (vernValues != null && vernValues.length > 0) {
                                updateHeader(casteItems, "Specified " + vernValues[0]);
                            } else {
                                updateHeader(casteItems, "Specified " + context.getResources().getStringArray(R.array.South_Vernacular_value)[3]);
                            }
                        } else if (filterType == 129) {
                            casteItems = (ArrayList) parser.parse(2132, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.subsect));
                        } else if (filterType == 130) {
                            casteItems = (ArrayList) parser.parse(2138, responseObj);
                            checkBoxItems2 = casteItems;
                            updateHeader(casteItems, this.context.getResources().getString(R.string.branch));
                        }

                        // Height uses the two spinners, grouped lists use the grouped adapter, the rest the option list
                        ArrayList<RefineSearchCheckBox_ModelClass> _checkBoxItems;
                        if (filterType == 2) {
                            // The from spinner always shows the full height list, with the saved
                            // from height selected.
                            heightAdapter = new HeightSpinnerAdapter(getActivity(), checkBoxItems2);
                            fromSpinner.setAdapter(heightAdapter);
                            fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems2, Constants.fromHeight));

                            // Position 0 means no from height was chosen yet, so the to spinner
                            // gets the full list. Otherwise refillFilteredItems rebuilds
                            // checkBoxItems for that position and the to spinner is bound to it,
                            // so the saved to height is looked up in the narrowed list.
                            if (Constants.fromHeightSpinnerPos == 0) {
                                _checkBoxItems = checkBoxItems2;
                                heightAdapter = new HeightSpinnerAdapter(getActivity(), _checkBoxItems);
                                toSpinner.setAdapter(heightAdapter);
                                toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(_checkBoxItems, Constants.toHeight));
                            } else {
                                refillFilteredItems(Constants.fromHeightSpinnerPos);
                                _checkBoxItems = checkBoxItems;
                                heightAdapter = new HeightSpinnerAdapter(getActivity(), _checkBoxItems);
                                toSpinner.setAdapter(heightAdapter);
                                toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(_checkBoxItems, Constants.toHeight));
                            }

                        } else if (filterType == 13 || filterType == 118 || filterType == 119) {
                            adapter = new RefineSearchAdapter2(filterType, getActivity(), displayItems);
                            listView.setAdapter(adapter);
                        } else {
                            // This branch also runs for codes 3 to 12 and 14, whose fresh data
                            // went to checkBoxItems2, so the adapter shows casteItems from the
                            // last 101 to 130 load, or null.
                            adapter2 = new OptionFilterAdapter(filterType, getActivity(), casteItems);
                            listView.setAdapter(adapter2);
                        }

                    } else {
                        // A response that parsed but failed validation is treated the same as an
                        // empty body: toast, notify the host with 0, show the container.
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());
                        if (listener != null) {
                            listener.onFilterChanged(0);
                        }
                        containerLayout2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here; a missing RESPONSECODE or ERRORDESC key
                    // lands here and leaves the views unchanged except the hidden progress bar.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, responseObject);
                }
            }
        } else {
            // Null or empty bodies end up here.
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());
            if (listener != null) {
                listener.onFilterChanged(0);
            }
            containerLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks from this fragment to its host; onFilterChanged(0) is sent on every failed load.
     */
    public interface RefineSearchListener {
        void onFilterChanged(int values);

        void onValuePicked(int filter_index, String houseObj, String pos);
    }

    /**
     * Adapter for height Spinners.
     */
    public final class HeightSpinnerAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
        public ArrayList<RefineSearchCheckBox_ModelClass> items;

        public HeightSpinnerAdapter(FragmentActivity context, ArrayList<RefineSearchCheckBox_ModelClass> values) {
            super(context, R.layout.spinner_dropdown_row, values);
            // Keeps its own reference to the list it was given, so getCustomView indexes the same
            // list the ArrayAdapter holds.
            this.items = values;
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, parent);
        }

        /**
         * A new row is inflated on every call and convertView is not reused. When the fragment is
         * detached getActivity() is null and null is returned.
         */
        public final View getCustomView(int position, ViewGroup parent) {
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                @SuppressLint({"ViewHolder", "InflateParams"}) View row = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView label = (TextView) row.findViewById(R.id.spinner_text);
                // The row shows getValue() of the entry; the selection helpers above match saved
                // heights against this same list.
                label.setText(items.get(position).getValue());
                return row;
            }
            return null;
        }
    }
}
