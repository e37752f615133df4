/*
 * Shows a searchable single-choice list for one profile or partner-preference field, chosen by the
 * integer flag passed in the fragment arguments. Once onCreateView has bound the views and read
 * flag, onActivityCreated calls loadOptions, which sets the hint, attaches a search watcher and
 * enqueues a Retrofit request with this fragment as its ResponseListener. onReceiveResult parses
 * the reply by flag, either into the flat items list or, for flags 7, 14, 29 and 38, into the
 * grouped sectionItems list, and installs an adapter. A tap stores the chosen key and value in
 * static Constants fields and reports them to the host through FilterSelectionListener, except
 * where a religion-related tap changes flag and reloads instead.
 */
package com.brinora.ui.fragments;

import app.payment.OptionFilterAdapter;
import app.payment.RefineSearchAdapter;

import app.listener.RefineItem;
import app.network.ResponseListener;

import app.core.ListItemHelper;
import app.core.SearchPreferenceHelper;

import textutils.TextFormatter;

import app.network.CallFactory;

import app.listener.ResponseParser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ListView_Header_Adapter;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every reply enqueued by loadOptions comes back through the ResponseListener methods. The
 * serviceCode travels with the reply, but handling is routed by the flag field as it stands when
 * the reply arrives. A reply that lands after the click handler has moved flag to 70, 71 or 72 is
 * therefore parsed as the new list.
 */
public final class SearchFilterFragment extends Fragment implements ResponseListener {

    /**
     * Bound in onCreateView and used by loadOptions for the hint, the text watcher and focus, so
     * nothing may touch it before the view exists. Case 65 disables it, and no shown code enables
     * it again on the same instance.
     */
    public EditText searchEditText;
    /**
     * Holds the adapter installed most recently: RefineSearchAdapter for flat lists,
     * ListView_Header_Adapter for grouped ones, or OptionFilterAdapter for flag 35. The click
     * handler uses the tapped position to index items, filteredItems or sectionItems, so the list
     * chosen there must match the one behind the adapter.
     */
    public ListView listView;
    /**
     * Set in onAttach and used as the Context for dialogs, toasts, adapters, resources, vernacular
     * labels and hideKeyboard. It is null until the fragment is attached.
     */
    public Activity activity;
    /**
     * The host activity, cast in onAttach. Selections, the close button and the error paths all
     * report through it, using the filterId conventions described on FilterSelectionListener.
     */
    public SearchFilterFragment.FilterSelectionListener listener;
    /**
     * Selects the list to load and decides how a tap and a reply are handled. onCreateView reads
     * it from the arguments and Bundle.getInt returns 0 when the key is missing; 0 matches no case
     * in loadOptions, so only the search box is focused. The click handler reassigns it to 70, 71
     * or 72 to chain into a follow-up list, and retries and replies read whatever value it holds
     * at that moment.
     */
    public int flag = 0;
    /**
     * Caller tag taken from the "from" argument, and never null once onCreateView has run. When it
     * equals "wcsm", it changes the request, the parse code or the reported filterId for flags 49
     * to 52, 55 and 56.
     */
    public String from ="";

    /**
     * Flat option list used by every flag outside the grouped set. onReceiveResult replaces it;
     * cases 12 and 13 can take it instead from SharedPreferenceData. On a tap, getValue() of row i
     * becomes the stored label and getPosition() becomes the stored key.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> items;
    /**
     * Search matches for the grouped flags, rebuilt from ResponseParser.cachedItems on every text
     * change. The click handler reads it only while sectionMode is 1.
     */
    public ArrayList<RefineItem> filteredItems;
    /**
     * Full grouped list of header rows and entries for flags 7, 14, 29 and 38. onReceiveResult
     * fills it, and afterTextChanged puts it back on screen when the search text is emptied.
     */
    public ArrayList<RefineItem> sectionItems;
    /**
     * Flat-list adapter, rebuilt by onReceiveResult and by the cached branches of cases 12 and 13.
     * It stays null until a flat list has been shown, and afterTextChanged checks for that before
     * filtering.
     */
    public RefineSearchAdapter adapter;
    /**
     * The most recent request from the cases that assign this field. Other cases keep their call
     * in a local variable. Both kinds are also appended to calls.
     */
    public Call<String> commonCall = null;
    /**
     * Retrofit service created once per fragment instance at field initialisation with base-URL
     * index 0. Every request built in loadOptions, including those built through CallFactory, uses
     * this instance.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * 1 while a grouped flag is showing search matches from filteredItems, 0 while it is showing
     * the full sectionItems or a flat list. The click handler picks its source list from this
     * value, so afterTextChanged sets it in the same step that swaps the adapter.
     */
    public int sectionMode = 0;
    /**
     * Sectioned adapter. It is replaced with a new instance whenever the grouped list or its
     * matches change, not updated in place.
     */
    public ListView_Header_Adapter headerAdapter;
    /**
     * Retry panel. onReceiveError, invalid replies, empty bodies and ExceptionBlock replies make
     * it visible, and tapping it calls loadOptions again for the current flag.
     */
    public RelativeLayout timeoutLayout;
    /**
     * Close control. Its handler resets the edit-profile change markers and reports a "close"
     * selection.
     */
    public ImageView closeButton;
    /**
     * Argument list for the request being built. Several cases (for example 8 and 19 in edit mode,
     * and 17 and 29 to 62 for partner fields) pass it without assigning a new list, so they send
     * whatever the previous loadOptions call left here, or null if no earlier call assigned it.
     */
    public ArrayList<String> requestParams;
    /**
     * Refers to this fragment. loadOptions passes it to AddToEnqueue as the listener for every
     * request.
     */
    public SearchFilterFragment self = this;
    /**
     * Untyped list that collects every Call this fragment enqueues. The shown code only appends to
     * it, so it grows by one per request, including chained reloads and retries.
     */
    public ArrayList calls = new ArrayList();
    /**
     * Labels returned by getVernacularValue in cases 24 and 41 to 45. When the array is non-empty,
     * element 0 becomes the hint; otherwise the hint falls back to an entry of the
     * South_Vernacular_value resource array.
     */
    public String[] VernacularArray = null;

    /**
     * Hides the soft keyboard for the fragment's window. It reads the activity field, so onAttach
     * must have run first. It does nothing when the input-method service or the fragment's view is
     * null.
     */
    public static void hideKeyboard(SearchFilterFragment searchFilterFragment) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                searchFilterFragment.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            if (searchFilterFragment.getView() != null) {
                inputMethodManager.hideSoftInputFromWindow(searchFilterFragment.getView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Callback the host activity must implement. filterId is not uniform: most taps send 0, some
     * send a field number (1, 2, 3, 4, 6, 16) or the current flag, the close button sends 0 or 68
     * with key "close", and error paths send 0 with key "0" and an empty value.
     */
    public interface FilterSelectionListener {
        void onFilterSelected(int filterId, String key, String value);
    }

    /**
     * Keeps the activity and casts it to the listener interface. If the host does not implement
     * FilterSelectionListener, attaching throws ClassCastException and the fragment cannot be
     * shown in that activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;

        if (activity instanceof SearchFilterFragment.FilterSelectionListener) {
            listener = (SearchFilterFragment.FilterSelectionListener) activity;
        } else {
            throw new ClassCastException(activity.toString() + " must implemenet CommonRightMenuFragmentListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes any keyboard left open by the previous screen. loadOptions opens it again on the
        // search box once the list request has started.
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_common_rightmenu, container, false);

        searchEditText = view.findViewById(R.id.reg_search_editText);
        listView = view.findViewById(R.id.reg_listView);
        timeoutLayout = view.findViewById(R.id.timeout_layout);
        closeButton = view.findViewById(R.id.drawer_close);

        // Arguments are optional. Without them flag stays 0 and from stays "", so loadOptions
        // matches no case.
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getInt(getString(R.string.flag));
            // A missing "from" becomes "", so the later equals and equalsIgnoreCase checks on from
            // cannot throw.
            from = bundle.getString("from")!= null ? bundle.getString("from") : "";
        }

        // Handles a tap on row i. Grouped flags read a List_Items from filteredItems or
        // sectionItems and return early; every other flag reads items. The chosen key and value
        // are written to Constants before the listener runs, so the host can read either the
        // callback arguments or the static fields.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The keyboard is closed first, so it is already gone when the host closes the
                // panel from inside onFilterSelected.
                hideKeyboard(SearchFilterFragment.this);
                // Never reassigned, so it is 0 wherever it is passed. Most fields report filterId
                // 0 through it, and the religion branch reports index + 2, which is 2.
                int index = 0;

                // Education, weight and additional degree use the sectioned list
                if (flag == 7 || flag == 29 || flag == 38) {

                    // sectionMode tells which list is behind the adapter right now: filteredItems
                    // after a non-empty search, sectionItems when the full grouped list is
                    // showing.
                    if(sectionMode == 1) {
                        List_Items selectedItem = (List_Items) filteredItems.get(i);

                        // Header rows and the no-result placeholder are ignored, so tapping them
                        // neither stores nor reports anything and the panel stays open.
                        if (!selectedItem.value.equalsIgnoreCase("No result found") && !filteredItems.get(i).isSection()) {
                            if (flag == 7) {
                                // Flag 7 stores education, flag 29 stores weight and flag 38
                                // stores the additional degree, each as a value and key pair,
                                // before one common report.
                                Constants.regEducation = selectedItem.value;
                                Constants.regEducationKey = selectedItem.key;
                            } else if (flag == 29) {
                                Constants.weightVal = selectedItem.value;
                                Constants.weightKey = selectedItem.key;
                            }

                            if (flag == 38) {
                                Constants.editProfileAdditionalDegreeVal = selectedItem.value;
                                Constants.editProfileAdditionalDegreeKey = selectedItem.key;
                            }

                            listener.onFilterSelected(index, selectedItem.key, selectedItem.value);
                        }
                    }else {
                        // With no active search the tapped position indexes the full grouped list,
                        // header rows included. The isSection check below is what keeps headers
                        // from being chosen.
                        List_Items selectedItem = (List_Items) sectionItems.get(i);

                        if (!selectedItem.value.equalsIgnoreCase("No result found") && !sectionItems.get(i).isSection()) {
                            if (flag == 7) {
                                Constants.regEducation = selectedItem.value;
                                Constants.regEducationKey = selectedItem.key;
                            } else if (flag == 29) {
                                Constants.weightVal = selectedItem.value;
                                Constants.weightKey = selectedItem.key;
                            } else if (flag == 38)
                            {
                                Constants.editProfileAdditionalDegreeVal = selectedItem.value;
                                Constants.editProfileAdditionalDegreeKey = selectedItem.key;
                            }

                            listener.onFilterSelected(index, selectedItem.key, selectedItem.value);
                        }
                    }

                    // Returning here keeps grouped flags out of the flat-list code below, which
                    // would index items by the same position.
                    return;

                }
                // Occupation uses the same grouped layout as education. Only the full-list branch
                // is wrapped in a try, and any exception there is logged and the tap ignored.
                if (flag == 14) {

                    if(sectionMode == 1) {
                        List_Items selectedItem = (List_Items) filteredItems.get(i);

                        if (!selectedItem.value.equalsIgnoreCase("No result found") &&  !filteredItems.get(i).isSection()) {
                            Constants.regOccupation = selectedItem.value;
                            Constants.regOccupationKey = selectedItem.key;
                            listener.onFilterSelected(index, Constants.regOccupationKey, Constants.regOccupation);
                        }
                    }else
                    {
                        try {
                            List_Items selectedItem = (List_Items) sectionItems.get(i);

                            if (!selectedItem.value.equalsIgnoreCase("No result found") &&  !sectionItems.get(i).isSection()) {
                                Constants.regOccupation = selectedItem.value;
                                Constants.regOccupationKey = selectedItem.key;
                                listener.onFilterSelected(index, Constants.regOccupationKey, Constants.regOccupation);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                    return;

                }

                // Flat lists: a row whose value equals "No result found" in any letter case is
                // never stored or reported. The fields below are chosen one branch per flag.
                if (!items.get(i).getValue().equalsIgnoreCase("No result found")) {

                    if (flag == 1) {
                        Constants.regCommunity = items.get(i).getValue();
                        Constants.regCommunityKey = items.get(i).getPosition();
                        // In the community package the chosen community also becomes COMMUNITYID.
                        // Cases 5, 18 and 65 send COMMUNITYID instead of regCommunityKey, or as
                        // its fallback.
                        if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                            Constants.COMMUNITYID = Constants.regCommunityKey;
                        }
                        listener.onFilterSelected(1, Constants.regCommunityKey, Constants.regCommunity);
                    }
                    else if (flag == 2) {
                        // Marks that the country was picked by hand, and saves the previous
                        // country name in location_country_temp before regCountry is overwritten.
                        Constants.isClickedOnCountry = true;
                        Constants.location_country_temp = Constants.regCountry;

                        Constants.regCountry = items.get(i).getValue();
                        Constants.regCountryKey = items.get(i).getPosition();
                        listener.onFilterSelected(2, Constants.regCountryKey, Constants.regCountry);

                    } else if (flag == 3) {
                        Constants.isClickedOnState = true;

                        Constants.regState = items.get(i).getValue();
                        Constants.regStateKey = items.get(i).getPosition();
                        // A new state makes the stored city stale, so the city value and key are
                        // emptied. The next city list (case 4) is then requested with the new
                        // state key.
                        Constants.regCity = "";
                        Constants.regCityKey = "";
                        listener.onFilterSelected(index, Constants.regStateKey, Constants.regState);
                    } else if (flag == 4) {
                        // Each branch stores the chosen value and its key in Constants and reports
                        // them. Some branches also set a clicked marker or clear dependent fields
                        // first.
                        Constants.isClickedOnCity = true;

                        Constants.regCity = items.get(i).getValue();
                        Constants.regCityKey = items.get(i).getPosition();
                        listener.onFilterSelected(4, Constants.regCityKey, Constants.regCity);
                    } else if (flag == 5) {
                        // The row label carries the dialling code in parentheses and the row key
                        // is stored separately as phoneValidationCountryKey.
                        String code = items.get(i).getValue();

                        Constants.phoneValidationCountryKey = items.get(i).getPosition();
                        // Worked example: "Name (+12)" splits on "(" into "Name " and "+12)", and
                        // dropping the last character gives "+12". A label with no "(" leaves one
                        // element, so splitText[1] throws. The full label is still reported as the
                        // value.
                        String[] splitText = code.split("\\(");
                        String finalText = splitText[1];
                        finalText = finalText.substring(0, finalText.length() - 1);
                        Constants.regCountryCode = finalText;
                        listener.onFilterSelected(index, Constants.regCountryCode, code);
                    } else if (flag == 6) {

                        Constants.regCitizenship = items.get(i).getValue();
                        Constants.regCitizenshipKey = items.get(i).getPosition();
                        listener.onFilterSelected(6, Constants.regCitizenshipKey, Constants.regCitizenship);
                    } else if (flag == 8) {

                        Constants.regEmployed = items.get(i).getValue();
                        Constants.regEmployedKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regEmployedKey, Constants.regEmployed);
                    }
                    else if (flag == 9 || flag == 67) {
                        // Flags 9 and 67 both fill the mother-tongue fields. Cases 41 and 42 later
                        // send regMotherTongueKey in their requests.
                        Constants.regMotherTongue = items.get(i).getValue();

                        Constants.regMotherTongueKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regMotherTongueKey, Constants.regMotherTongue);
                    }
                    else if (flag == 10 || flag == 68) {
                        Constants.regReligion = items.get(i).getValue();
                        Constants.regReligionKey = items.get(i).getPosition();

                        // The cached profile's religion key is overwritten only when profileInfo,
                        // its COOKIEINFO and an existing RELIGION value are all non-null.
                        if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null && HomeScreenActivity.profileInfo.COOKIEINFO.RELIGION != null) {
                            HomeScreenActivity.profileInfo.COOKIEINFO.RELIGION = Constants.regReligionKey;
                        }

                        // While the religion is being changed in edit profile, this tap does not
                        // report yet. flag becomes 70 and loadOptions requests the next list keyed
                        // on the new religion; the flag-70 reply decides whether to report (see
                        // onReceiveResult).
                        if(EditProfileActivity.isReligionChange) {
                            flag = 70;
                            loadOptions();
                        }else {
                            // index is 0, so religion is reported with filterId 2, along with the
                            // stored key and label.
                            listener.onFilterSelected(index + 2, Constants.regReligionKey, Constants.regReligion);
                        }
                    } else if (flag == 11 || flag == 69)
                    {

                        Constants.regDenomination = items.get(i).getValue();
                        Constants.regDenominationKey = items.get(i).getPosition();

                        // During a denomination change without a division change the chain moves
                        // to flag 71 to load the list that follows the denomination. Otherwise the
                        // denomination is reported with the current flag, 11 or 69.
                        if(EditProfileActivity.isDenominationChange && !EditProfileActivity.isDivisionChange)
                        {
                            flag = 71;
                            loadOptions();
                        }else {
                            listener.onFilterSelected(flag, Constants.regDenominationKey, Constants.regDenomination);
                        }

                    }
                    else if (flag == 12 || flag == 70 || flag == 71)
                    {

                        // Three outcomes. Under religion and denomination change without a
                        // division change, the row is a denomination and the chain moves to 71. If
                        // neither religion nor caste is changing, or a subcaste or division change
                        // is under way, the row is a caste and is reported with filterId 3.
                        // Otherwise the caste is stored and the chain moves to 72 for subcastes.
                        if(EditProfileActivity.isReligionChange && EditProfileActivity.isDenominationChange && !EditProfileActivity.isDivisionChange)
                        {
                            Constants.regDenomination = items.get(i).getValue();
                            Constants.regDenominationKey = items.get(i).getPosition();
                            flag = 71;
                            loadOptions();
                        }
                        else if((!EditProfileActivity.isReligionChange && !EditProfileActivity.isCasteChange) || EditProfileActivity.isSubCasteChange || EditProfileActivity.isDivisionChange)
                        {
                            Constants.regCaste = items.get(i).getValue();
                            Constants.regCasteKey = items.get(i).getPosition();
                            listener.onFilterSelected(3, Constants.regCasteKey, Constants.regCaste);
                        }
                        else
                        {
                            Constants.regCaste = items.get(i).getValue();
                            Constants.regCasteKey = items.get(i).getPosition();
                            flag = 72;
                            loadOptions();
                        }
                    }
                    else if (flag == 13 || flag == 72)
                    {
                        // Flags 13 and 72 both end the caste chain here. The subcaste is reported
                        // with filterId 0.
                        Constants.regSubCaste = items.get(i).getValue();
                        Constants.regSubCasteKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regSubCasteKey, Constants.regSubCaste);
                    }
                    else if (flag == 14) {
                        Constants.regOccupation = items.get(i).getValue();
                        Constants.regOccupationKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regOccupationKey, Constants.regOccupation);
                    } else if (flag == 15) {
                        // Any income chosen for the old currency is cleared first. The part after
                        // the first "-" becomes regCurrency: "AB-CD" gives "CD" and "A-B-C" gives
                        // "B". A label without "-" throws at words[1].
                        Constants.regAnnualIncome = "";
                        Constants.regAnnualIncomeKey = "";
                        String value = items.get(i).getValue();
                        String[] words = value.split("-");
                        String valueSecondpart = words[1];
                        Constants.regCurrency = valueSecondpart;
                        Constants.regCurrencyKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regCurrencyKey, Constants.regCurrency);
                    } else if (flag == 65) {
                        // Annual income keeps the full label and key. Flags 15 and 40 clear these
                        // same income fields when the currency changes.
                        Constants.regAnnualIncome = items.get(i).getValue();
                        Constants.regAnnualIncomeKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regAnnualIncomeKey, Constants.regAnnualIncome);
                    } else if (flag == 16) {

                        Constants.regResidentStatus = items.get(i).getValue();
                        Constants.regResidentStatusKey = items.get(i).getPosition();
                        // Resident status reports filterId 16 rather than index, so the host
                        // receives the field number.
                        listener.onFilterSelected(16, Constants.regResidentStatusKey, Constants.regResidentStatus);
                    } else if (flag == 17) {
                        Constants.regNoofChildrens = items.get(i).getValue();
                        Constants.regNoofChildrensKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regNoofChildrensKey, Constants.regNoofChildrens);
                    } else if (flag == 18) {

                        Constants.regChildrenLivingStatus = items.get(i).getValue();
                        Constants.regChildrenLivingStatusKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regChildrenLivingStatusKey, Constants.regChildrenLivingStatus);
                    } else if (flag == 19) {

                        Constants.regProfileCreatedBy = items.get(i).getValue();
                        Constants.regProfileCreatedByKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regProfileCreatedByKey, Constants.regProfileCreatedBy);
                    } else if (flag == 20 || flag == 66) {

                        Constants.regMaritalStatus = items.get(i).getValue();
                        Constants.regMaritalStatusKey = items.get(i).getPosition();
                        // Marital status reports the current flag, 20 or 66, so the host can tell
                        // the registration list from the partner-preference list.
                        listener.onFilterSelected(flag, Constants.regMaritalStatusKey, Constants.regMaritalStatus);
                    } else if (flag == 21) {

                        Constants.regHeight = items.get(i).getValue();
                        Constants.regHeightKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regHeightKey, Constants.regHeight);
                    } else if (flag == 22) {

                        Constants.regPhysicalStatus = items.get(i).getValue();
                        Constants.regPhysicalStatusKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regPhysicalStatusKey, Constants.regPhysicalStatus);
                    } else if (flag == 23) {

                        Constants.regFamilyType = items.get(i).getValue();
                        Constants.regFamilyTypeKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regFamilyTypeKey, Constants.regFamilyType);
                    } else if (flag == 24) {

                        Constants.regGothram = items.get(i).getValue();
                        Constants.regGothramKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regGothramKey, Constants.regGothram);
                    }
                    else if (flag == 25) {

                        Constants.regFamilyStatus = items.get(i).getValue();
                        Constants.regFamilyStatusKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regFamilyStatusKey, Constants.regFamilyStatus);
                    } else if (flag == 26) {

                        Constants.regFamilyValues = items.get(i).getValue();
                        Constants.regFamilyValuesKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regFamilyValuesKey, Constants.regFamilyValues);
                    } else if (flag == 27) {

                        Constants.regReligious = items.get(i).getValue();
                        Constants.regReligiousKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regReligiousKey, Constants.regReligious);
                    } else if (flag == 28) {

                        Constants.regEthinicity = items.get(i).getValue();
                        Constants.regEthinicityKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regEthinicityKey, Constants.regEthinicity);
                    }
                    else if (flag == 30) {
                        Constants.bodyTypeVal = items.get(i).getValue();
                        Constants.bodyTypeKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.bodyTypeKey, Constants.bodyTypeVal);
                    } else if (flag == 31) {
                        Constants.complexionVal = items.get(i).getValue();
                        Constants.complexionKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.complexionKey, Constants.complexionVal);
                    } else if (flag == 32) {
                        Constants.eatingHabitsVal = items.get(i).getValue();
                        Constants.eatingHabitsKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.eatingHabitsKey, Constants.eatingHabitsVal);
                    } else if (flag == 33) {
                        Constants.drinkingHabitsVal = items.get(i).getValue();
                        Constants.drinkingHabitsKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.drinkingHabitsKey, Constants.drinkingHabitsVal);
                    } else if (flag == 34) {
                        Constants.smokingHabitsVal = items.get(i).getValue();
                        Constants.smokingHabitsKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.smokingHabitsKey, Constants.smokingHabitsVal);
                    }
                    else if (flag == 36) {

                        Constants.noOfBrothersVal = items.get(i).getValue();
                        Constants.noOfBrothersKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.noOfBrothersKey, Constants.noOfBrothersVal);
                    } else if (flag == 37) {
                        Constants.brothersMarriedVal = items.get(i).getValue();
                        Constants.brothersMarriedKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.brothersMarriedKey, Constants.brothersMarriedVal);
                    } else if (flag == 41) {
                        Constants.starVal = items.get(i).getValue();
                        Constants.starKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.starKey, Constants.starVal);
                    } else if (flag == 42) {
                        Constants.raasiVal = items.get(i).getValue();
                        Constants.raasiKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.raasiKey, Constants.raasiVal);
                    } else if (flag == 43) {
                        Constants.gothramVal = items.get(i).getValue();
                        Constants.gothramKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.gothramKey, Constants.gothramVal);
                    } else if (flag == 44 || flag == 46) {
                        Constants.doshamSuthajatakamVal = items.get(i).getValue();
                        Constants.doshamSuthajatakamKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.doshamSuthajatakamKey, Constants.doshamSuthajatakamVal);
                    } else if (flag == 47) {
                        Constants.religiousValuesVal = items.get(i).getValue();
                        Constants.religiousValuesKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.religiousValuesKey, Constants.religiousValuesVal);
                    } else if (flag == 53) {
                        Constants.noOfSistersVal = items.get(i).getValue();
                        Constants.noOfSistersKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.noOfSistersKey, Constants.noOfSistersVal);
                    } else if (flag == 54) {

                        Constants.sistersMarriedVal = items.get(i).getValue();
                        Constants.sistersMarriedKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.sistersMarriedKey, Constants.sistersMarriedVal);
                    }
                    else if (flag == 39)
                    {
                        Constants.incomeTypeVal = items.get(i).getValue();
                        Constants.incomeTypeKey = items.get(i).getPosition();
                        listener.onFilterSelected(index,Constants.incomeTypeKey,Constants.incomeTypeVal);
                    }
                    else if (flag == 40)
                    {
                        // The edit-profile currency type clears the registration income fields and
                        // editAnnualincomedetail before storing the new currency, so no income
                        // stays paired with a different currency.
                        Constants.regAnnualIncome = "";
                        Constants.regAnnualIncomeKey = "";
                        Constants.editAnnualincomedetail = "";

                        Constants.currencyTypeVal = items.get(i).getValue();
                        Constants.currencyTypeKey = items.get(i).getPosition();
                        listener.onFilterSelected(index,Constants.currencyTypeKey,Constants.currencyTypeVal);
                    }
                    else if (flag == 48) {

                        Constants.partnerHavingChildrenVal = items.get(i).getValue();
                        Constants.partnerHavingChildrenKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.partnerHavingChildrenKey, Constants.partnerHavingChildrenVal);
                    } else if (flag == 49) {

                        // For "wcsm" the filterId is the flag itself (49), and the key and value
                        // are emptied again right after the callback, so the Constants fields hold
                        // the choice only while onFilterSelected runs. For other callers the
                        // filterId is 0 and the values remain.
                        Constants.partnerAgeFromVal = items.get(i).getValue();
                        Constants.partnerAgeFromKey = items.get(i).getPosition();

                        listener.onFilterSelected(((from.equals("wcsm"))?flag:index), Constants.partnerAgeFromKey, Constants.partnerAgeFromVal);

                        if (from.equalsIgnoreCase("wcsm")){
                            Constants.partnerAgeFromKey = "";
                            Constants.partnerAgeFromVal = "";
                        }
                    } else if (flag == 50) {

                        // Same "wcsm" pattern as flag 49, applied to the upper age bound (filterId
                        // 50).
                        Constants.partnerAgeToVal = items.get(i).getValue();
                        Constants.partnerAgeToKey = items.get(i).getPosition();

                        listener.onFilterSelected(((from.equals("wcsm"))?flag:index), Constants.partnerAgeToKey, Constants.partnerAgeToVal);

                        if (from.equalsIgnoreCase("wcsm")){
                            Constants.partnerAgeToKey = "";
                            Constants.partnerAgeToVal = "";
                        }
                    } else if (flag == 51) {

                        // Same "wcsm" pattern applied to the lower height bound. For this caller
                        // loadOptions also takes the list from a different request and parse code.
                        Constants.partnerHeightFromVal = items.get(i).getValue();
                        Constants.partnerHeightFromKey = items.get(i).getPosition();
                        listener.onFilterSelected(((from.equals("wcsm"))?flag:index), Constants.partnerHeightFromKey, Constants.partnerHeightFromVal);

                        if (from.equalsIgnoreCase("wcsm")){
                            Constants.partnerHeightFromKey = "";
                            Constants.partnerHeightFromVal = "";
                        }
                    } else if (flag == 52) {

                        // Same "wcsm" pattern applied to the upper height bound (filterId 52).
                        Constants.partnerHeightToVal = items.get(i).getValue();
                        Constants.partnerHeightToKey = items.get(i).getPosition();

                        listener.onFilterSelected(((from.equals("wcsm"))?flag:index), Constants.partnerHeightToKey, Constants.partnerHeightToVal);

                        if (from.equalsIgnoreCase("wcsm")){
                            Constants.partnerHeightToKey = "";
                            Constants.partnerHeightToVal = "";
                        }
                    } else if (flag == 55) {

                        // Same "wcsm" pattern applied to the lower partner-income bound. The list
                        // itself came from the 2103 parse, which receives parser.from.
                        Constants.partnerAnnualIncomeFromVal = items.get(i).getValue();
                        Constants.partnerAnnualIncomeFromKey = items.get(i).getPosition();

                        listener.onFilterSelected(((from.equals("wcsm"))?flag:index), Constants.partnerAnnualIncomeFromKey, Constants.partnerAnnualIncomeFromVal);
                        if (from.equalsIgnoreCase("wcsm")){
                            Constants.partnerAnnualIncomeFromKey = "";
                            Constants.partnerAnnualIncomeFromVal = "";
                        }
                    } else if (flag == 56) {

                        // Same "wcsm" pattern applied to the upper partner-income bound (filterId
                        // 56).
                        Constants.partnerAnnualIncomeToVal = items.get(i).getValue();
                        Constants.partnerAnnualIncomeToKey = items.get(i).getPosition();

                        listener.onFilterSelected(((from.equals("wcsm"))?flag:index), Constants.partnerAnnualIncomeToKey, Constants.partnerAnnualIncomeToVal);

                        if (from.equalsIgnoreCase("wcsm")){
                            Constants.partnerAnnualIncomeToKey = "";
                            Constants.partnerAnnualIncomeToVal = "";
                        }
                    } else if (flag == 57) {

                        // The remaining flags store a label and key and report filterId 0, with no
                        // chaining and no clearing.
                        Constants.partnerDoshamVal = items.get(i).getValue();
                        Constants.partnerDoshamKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.partnerDoshamKey, Constants.partnerDoshamVal);
                    } else if (flag == 58) {

                        Constants.ethinicityVal = items.get(i).getValue();
                        Constants.ethinicityKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.ethinicityKey, Constants.ethinicityVal);
                    } else if (flag == 59) {

                        Constants.regDressCode = items.get(i).getValue();
                        Constants.regDressCodekey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regDressCodekey, Constants.regDressCode);
                    } else if (flag == 60) {

                        Constants.regReadQuran = items.get(i).getValue();
                        Constants.regReadQurankey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.regReadQurankey, Constants.regReadQuran);
                    } else if (flag == 61) {

                        Constants.dresscodeVal = items.get(i).getValue();
                        Constants.dresscodeyKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.dresscodeyKey, Constants.dresscodeVal);
                    } else if (flag == 62) {

                        Constants.readquranVal = items.get(i).getValue();
                        Constants.readquranKey = items.get(i).getPosition();
                        listener.onFilterSelected(index, Constants.readquranKey, Constants.readquranVal);
                    }

                }
                }

            });
            // Retries the current flag only when the network is available, then hides the panel.
            // Otherwise it shows a network toast and the panel stays visible for another try.
            timeoutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        loadOptions();
                        timeoutLayout.setVisibility(View.GONE);
                    }
                    else CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, activity);
                }
            });
            // Closing abandons an edit-profile chain. It clears isReligionChange when no
            // denomination change is pending, or else clears isDenominationChange; only one marker
            // is reset per tap.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(EditProfileActivity.isReligionChange && !EditProfileActivity.isDenominationChange)
                    {
                        EditProfileActivity.isReligionChange = false;
                    }else if(EditProfileActivity.isDenominationChange)
                    {
                        EditProfileActivity.isDenominationChange = false;
                    }
                    // The partner-religion list (68) closes with filterId 68 so the host can tell
                    // it apart; every other list closes with 0. In both cases the key is "close"
                    // and the value is empty.
                    if (flag == 68)
                    {
                        listener.onFilterSelected(68, "close", "");

                    }else {
                        listener.onFilterSelected(0, "close", "");
                    }
                }
            });

            return view;
        }

        @Override
        public final void onActivityCreated (Bundle savedInstanceState){
        // Runs after onCreateView, so loadOptions can safely use searchEditText and listView,
        // which it writes to straight away.
        super.onActivityCreated(savedInstanceState);

        loadOptions();
    }

        /**
         * Starts loading the list for the current flag. Registration requests (isEditProfile
         * false) post to URL code 500 with a leading numeric selector and usually regCommunityKey
         * and memberID; edit-profile and partner lists post to URL code 2076. Each call is
         * appended to calls and enqueued, and the reply reaches onReceiveResult. A flag with no
         * case, including 0, only focuses the search box.
         */
        public final void loadOptions () {
        switch (flag) {
            case 1: {
                // Each case first sets the hint and attaches the search watcher, then shows a
                // progress dialog that onReceiveResult or onReceiveError closes.
                searchEditText.setHint("Select Community");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(11));
                requestParams.add(String.valueOf(1));
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 2: {
                searchEditText.setHint("Select Country");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                // In edit profile the request is built by CallFactory with its own code against
                // URL code 2076. The enqueued service code differs between the two branches, but
                // both replies are parsed by the flag-2 branch of onReceiveResult.
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(2));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2077, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2077);
                }
                break;
            }
            case 3: {
                searchEditText.setHint("Select State");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(16));
                    requestParams.add(Constants.regCommunityKey);
                    // The state list depends on the country chosen under flag 2, so regCountryKey
                    // is sent with the community key.
                    requestParams.add(String.valueOf(Constants.regCountryKey));
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 511));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 511);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2078, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2078);
                }
                break;
            }
            case 4: {
                searchEditText.setHint("Select City");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(27));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(String.valueOf(Constants.regCountryKey));
                    // The city list sends both the country key and the state key; flag 3 clears
                    // the stored city whenever the state changes.
                    requestParams.add(String.valueOf(Constants.regStateKey));
                    requestParams.add(String.valueOf(0));
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 521));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 521);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2079, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2079);
                }
                break;
            }
            case 5: {
                searchEditText.setHint("Select Country Code");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));

                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(3));
                // The community package always sends COMMUNITYID. Other builds send
                // regCommunityKey, or COMMUNITYID when regCommunityKey is empty.
                if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                    requestParams.add(Constants.COMMUNITYID);
                } else
                    requestParams.add(Constants.regCommunityKey.isEmpty() ? Constants.COMMUNITYID : Constants.regCommunityKey);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 6: {
                searchEditText.setHint("Select Citizenship");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(2));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2104, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2104);
                }
                break;
            }
            case 7: {
                searchEditText.setHint("Select Education");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(40));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                    // Leaving the case here skips the edit-profile request below, so exactly one
                    // request is made for each branch.
                    break;
                }
                Call<String> stringData = CallFactory.getCallObject(null, 2088, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2088);
                break;
            }
            case 8: {
                searchEditText.setHint("Select Employed In");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(5));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                }
                else
                {
                    // In edit mode requestParams is not rebuilt, so the arguments from the
                    // previous request are sent with code 2092.
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2092));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2092);
                }
                break;
            }
            case 9: {
                searchEditText.setHint("Select Mother Tongue");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(13));
                requestParams.add(Constants.regCommunityKey);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 10: {
                SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regReligionLabel, searchEditText);
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(14));
                requestParams.add(Constants.regCommunityKey);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 11: {
                SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regDenominationLabel, searchEditText);
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(18));
                requestParams.add(Constants.regCommunityKey);
                // When isMatrimonialApp returns 2 an extra "1" is appended to the arguments. Case
                // 12 does the same and also sends the denomination key.
                if(CommonUtilities.getInstance().isMatrimonialApp() == 2)
                {
                    requestParams.add("1");
                }
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 12: {
                SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regCasteLabel, searchEditText);
                addSearchWatcher(searchEditText);

                // Once a religion has been chosen (religionLayoutClick 1) and a cached caste list
                // exists, that list is shown directly. No request, progress dialog or reply is
                // involved, and onReceiveResult does not run.
                if (Constants.religionLayoutClick == 1 && SharedPreferenceData.getInstance().getCasteArrayList().size() > 0  ) {
                    items = SharedPreferenceData.getInstance().getCasteArrayList();
                    adapter = new RefineSearchAdapter(activity, items);
                    listView.setAdapter(adapter);
                    break;
                }
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(19));
                requestParams.add(Constants.regCommunityKey);
                if(CommonUtilities.getInstance().isMatrimonialApp() == 2)
                {
                    requestParams.add("1");
                    requestParams.add(Constants.regDenominationKey);
                }
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 13: {
                SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regSubCasteLabel, searchEditText);
                addSearchWatcher(searchEditText);

                // The subcaste list is taken from the cache in the same way when casteLayoutClick
                // is 1 and the cached list is non-empty.
                if (Constants.casteLayoutClick == 1 && SharedPreferenceData.getInstance().getSubCasteArrayList().size() > 0 ) {

                    items = SharedPreferenceData.getInstance().getSubCasteArrayList();
                    adapter = new RefineSearchAdapter(activity, items);
                    listView.setAdapter(adapter);
                    break;
                }
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(20));
                requestParams.add(Constants.regCommunityKey);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 14: {
                searchEditText.setHint("Select Occupation");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(41));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    // Occupation options depend on the Employed In choice (flag 8), so
                    // regEmployedKey is sent. In edit mode it is the only argument.
                    requestParams.add(Constants.regEmployedKey);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 542));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 542);
                }
                else
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(Constants.regEmployedKey);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2093));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2093);
                }
                break;
            }
            case 15: {
                searchEditText.setHint("Select Currency");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(33));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                break;
            }
            case 16: {
                searchEditText.setHint("Select Resident Status");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(10));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                break;
            }
            case 17: {
                searchEditText.setHint("Select Number Of Children");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                // The children-count request reuses the current requestParams and is enqueued with
                // code 2139. Its reply is parsed by the flag-17 branch.
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2139));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2139);
                break;
            }
            case 18: {
                searchEditText.setHint("Select Children Living Status");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));

                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(38));
                if (Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                    requestParams.add(Constants.COMMUNITYID);
                } else {
                    requestParams.add(Constants.regCommunityKey);
                }
                requestParams.add(Constants.memberID);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                break;
            }
            case 19: {
                searchEditText.setHint("Select Profile Created by");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(1));
                    requestParams.add(Constants.regCommunityKey);
                    commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                    calls.add(commonCall);
                    RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                }
                else
                {
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2087));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2087);
                }
                break;
            }
            case 20: {
                searchEditText.setHint("Select Marital Status");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(12));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                break;
            }
            case 21: {
                searchEditText.setHint("Select Height");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(9));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(commonCall);
                    RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                }
                else
                {
                    // The edit-profile height list uses code 20001. onReceiveResult parses it with
                    // code 522, the same as registration.
                    commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20001));
                    calls.add(commonCall);
                    RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 20001);
                }
                break;
            }
            case 22: {
                searchEditText.setHint("Select Physical Status");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(28));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                }
                else
                {
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20002));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 20002);
                }
                break;
            }
            case 23: {
                searchEditText.setHint("Select Family Type");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(25));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2083, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2083);
                }
                break;
            }
            case 24:
            {
                // The hint comes from vernacular label index 2 when that lookup returns a
                // non-empty array. Otherwise the third entry of the South_Vernacular_value array
                // is used.
                String[] value = CommonServiceCodes.getInstance().getVernacularValue(activity, 1, 2);
                VernacularArray = value;
                if (value != null && value.length > 0) {
                    SearchPreferenceHelper.setHint(new StringBuilder("Select "), VernacularArray[0], searchEditText);
                } else {
                    SearchPreferenceHelper.setHint(new StringBuilder("Select "), activity.getResources().getStringArray(R.array.South_Vernacular_value)[2], searchEditText);
                }
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity,getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(15));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                // This list is requested per caste, so regCasteKey from flag 12 or 72 is sent as
                // the last argument.
                requestParams.add(Constants.regCasteKey);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 536));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 536);
                break;
            }
            case 25: {
                searchEditText.setHint("Select Family Status");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(8));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(commonCall);
                    RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2084, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2084);
                }
                break;
            }
            case 26: {
                searchEditText.setHint("Select Family Value");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if (!Constants.isEditProfile)
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(7));
                    requestParams.add(Constants.regCommunityKey);
                    requestParams.add(Constants.memberID);
                    commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                    calls.add(commonCall);
                    RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                }
                else
                {
                    Call<String> stringData = CallFactory.getCallObject(null, 2082, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2076));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2082);
                }
                break;
            }
            case 27: {
                searchEditText.setHint("Select Religious");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));

                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(29));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 28: {
                searchEditText.setHint("Select Ethinicity");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(17));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                break;
            }
            case 29:
            {
                searchEditText.setHint("Select Weight");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                // Weight is a grouped flag: its reply goes through the two-step grouping parse and
                // is shown with ListView_Header_Adapter.
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2070));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2070);
                break;
            }
            case 30:
            {
                searchEditText.setHint("Select Body Type");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2071));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2071);
                break;
            }
            case 31:
            {
                searchEditText.setHint("Select Complexion");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.progressmsg));
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2072));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2072);
                break;
            }
            case 32:
            {
                // The habit hints are built from string resources through activity, so this case
                // needs the fragment to be attached.
                searchEditText.setHint("Select "+activity.getResources().getString(R.string.eatinghabits));
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2073));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 2073);
                break;
            }
            case 33:
            {
                searchEditText.setHint("Select "+activity.getResources().getString(R.string.drinkinghabits));
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2074));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2074);
                break;
            }
            case 34: {
                searchEditText.setHint("Select " + activity.getResources().getString(R.string.smokinghabits));
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2075));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2075);
                break;
            }
            case 36:
            case 53:
            {
                // Sisters and brothers share the same request and parse code; only the hint
                // differs between 53 and 36. Cases 37 and 54 below follow the same pattern.
                if (flag == 53) {
                    searchEditText.setHint("Select " + activity.getResources().getString(R.string.noofsisters));
                } else if (flag == 36) {
                    searchEditText.setHint("Select " + activity.getResources().getString(R.string.noofbrothers));
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2085));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2085);
                break;
            }
            case 37:
            case 54:
            {
                if (flag == 54) {
                    searchEditText.setHint("Select " + activity.getResources().getString(R.string.sistersmarried));
                } else if (flag == 37) {
                    searchEditText.setHint("Select " + activity.getResources().getString(R.string.brothersmarried));
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2086));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2086);
                break;
            }
            case 38:
            {
                searchEditText.setHint("Select Additional Degree");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2089));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2089);
                break;
            }
            case 39:
            {
                searchEditText.setHint("Select Income Type");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2090));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2090);
                break;
            }
            case 40:
            {
                searchEditText.setHint("Select Currency Type");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2091));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2091);
                break;
            }
            case 41:
            case 42:
            {
                // Flag 41 takes its hint from vernacular index 0 and flag 42 from index 1, each
                // falling back to the resource array.
                if (flag == 41) {
                    String[] value = CommonServiceCodes.getInstance().getVernacularValue(activity, 1, 0);
                    VernacularArray = value;
                    if (value != null && value.length > 0) {
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), VernacularArray[0], searchEditText);
                    } else {
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), activity.getResources().getStringArray(R.array.South_Vernacular_value)[0], searchEditText);
                    }
                    requestParams = new ArrayList<>();
                    requestParams.add(Constants.regMotherTongueKey);
                }
                if (flag == 42) {
                    String[] value = CommonServiceCodes.getInstance().getVernacularValue(activity, 1, 1);
                    VernacularArray = value;
                    if (value != null && value.length > 0) {
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), VernacularArray[0], searchEditText);
                    } else {
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), activity.getResources().getStringArray(R.array.South_Vernacular_value)[1], searchEditText);
                    }
                }
                // Rebuilt for both flags, so each sends only regMotherTongueKey with code 2094.
                // Flag 42's reply is still parsed with 2095, because parsing follows flag and not
                // the enqueued code.
                requestParams = new ArrayList<>();
                requestParams.add(Constants.regMotherTongueKey);
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2094));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2094);
                break;
            }
            case 43:
            {
                String[] value = CommonServiceCodes.getInstance().getVernacularValue(activity, 1, 2);
                VernacularArray = value;
                if (value != null && value.length > 0) {
                    SearchPreferenceHelper.setHint(new StringBuilder("Select "), VernacularArray[0], searchEditText);
                } else {
                    SearchPreferenceHelper.setHint(new StringBuilder("Select "), activity.getResources().getStringArray(R.array.South_Vernacular_value)[2], searchEditText);
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2096));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2096);
                break;
            }
            case 44:
            case 46:
            {
                // Flag 44 takes a vernacular hint from index 3, and flag 46 uses the fixed "Select
                // Suthajatakam" hint. Both share code 2097.
                if (flag == 44) {
                    String[] value = CommonServiceCodes.getInstance().getVernacularValue(activity, 1, 3);
                    VernacularArray = value;
                    if (value != null && value.length > 0) {
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), VernacularArray[0], searchEditText);
                    } else {
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), activity.getResources().getStringArray(R.array.South_Vernacular_value)[3], searchEditText);
                    }
                }
                if (flag == 46) {
                    searchEditText.setHint("Select Suthajatakam");
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2097));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2097);
                break;
            }
            case 45:
            {
                // Same label lookup as flag 44, with a "Select Specified " prefix and code 2098.
                String[] value = CommonServiceCodes.getInstance().getVernacularValue(activity, 1, 3);
                VernacularArray = value;
                if (value != null && value.length > 0) {
                    SearchPreferenceHelper.setHint(new StringBuilder("Select Specified "), VernacularArray[0], searchEditText);
                } else {
                    SearchPreferenceHelper.setHint(new StringBuilder("Select Specified "), activity.getResources().getStringArray(R.array.South_Vernacular_value)[3], searchEditText);
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2098));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2098);
                break;
            }
            case 47:
            {
                searchEditText.setHint("Select Religious Value");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2099));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2099);
                break;
            }
            case 48:
            {
                searchEditText.setHint("Select Having children");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2100));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2100);
                break;
            }
            case 49:
            case 50:
            {
                if (flag == 49) {
                    searchEditText.setHint("Select Age From");
                }
                if (flag == 50) {
                    searchEditText.setHint("Select Age To");
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2101));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2101);
                break;
            }
            case 51:
            case 52:
            {
                if (flag == 51) {
                    searchEditText.setHint("Select Height From");
                }
                if (flag == 52) {
                    searchEditText.setHint("Select Height To");
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                // For "wcsm" the height range comes from a registration request with selector 9,
                // extra arguments added by ListItemHelper.addParam and code 546. onReceiveResult
                // matches this with parse code 546.
                if(from.equalsIgnoreCase("wcsm"))
                {
                    requestParams = new ArrayList<>();
                    requestParams.add(String.valueOf(9));
                    ListItemHelper.addParam(requestParams);
                    Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 546));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 546);
                    break;
                }
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2102));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2102);
                break;
            }
            case 55:
            {
                searchEditText.setHint("Select " + activity.getResources().getString(R.string.incomefrom));
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if(from.equalsIgnoreCase("wcsm"))
                {
                    // For "wcsm" the call is built with code 2103 against URL code 500 but
                    // enqueued as 2124. onReceiveResult checks from and parses with 2103, not
                    // 2124.
                    Call<String> stringData = CallFactory.getCallObject(null, 2103, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2124);
                    break;
                }
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2124));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2124);
                break;
            }
            case 56:
            {
                searchEditText.setHint("Select Income To");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                if(from.equalsIgnoreCase("wcsm"))
                {
                    // Same as flag 55 for the upper income bound, enqueued as 2125 and parsed with
                    // 2103 for "wcsm".
                    Call<String> stringData = CallFactory.getCallObject(null, 2103, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(500));
                    calls.add(stringData);
                    RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2125);
                    break;
                }
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2125));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2125);
                break;
            }
            case 57:
            {
                searchEditText.setHint("Select Dosham");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2129));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2129);
                break;
            }
            case 58:
            {
                searchEditText.setHint("Select Ethinicity");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2137));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2137);
                break;
            }
            case 59:
            {
                searchEditText.setHint("Select Dress of modesty");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(301));
                requestParams.add(Constants.regCommunityKey);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 60:
            {
                searchEditText.setHint("Select Read The Quran");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(302));
                requestParams.add(Constants.regCommunityKey);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 549);
                break;
            }
            case 61:
            {
                searchEditText.setHint("Select Dress of modesty");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20059));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 20059);
                break;
            }
            case 62:
            {
                searchEditText.setHint("Select Read The Quran");
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20060));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 20060);
                break;
            }
            case 65:
            {
                searchEditText.setHint("Select Annual Income");
                // The search box is disabled and no watcher is attached, so the income list cannot
                // be filtered by typing.
                searchEditText.setEnabled(false);
                CommonUtilities.getInstance().showProgressDialog(activity,getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add("303");
                // An empty regCommunityKey falls back to COMMUNITYID, so the second argument is
                // never the empty key.
                if(Constants.regCommunityKey.length() != 0)
                    requestParams.add(Constants.regCommunityKey);
                else
                    requestParams.add(Constants.COMMUNITYID);
                requestParams.add(Constants.memberID);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 518);
                break;
            }
            // Partner preference lists loaded from the edit profile service
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            {
                // list and requestParams point to the same object, so an add through either lands
                // in one list. Flag 70, for example, sends ["30", regReligionKey]. Flag 73 falls
                // to the inner default and sends an empty list without changing the hint.
                ArrayList<String> list = new ArrayList<>();
                requestParams = list;
                switch (flag) {
                    case 66:
                        list.add("12");
                        searchEditText.setHint("Select Marital Status");
                        break;
                    case 67:
                        list.add("13");
                        searchEditText.setHint("Select Mother Tongue");
                        break;
                    case 68:
                        list.add("14");
                        searchEditText.setHint("Select " + activity.getResources().getString(R.string.regreligion));
                        break;
                    case 69:
                        list.add("18");
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regDenominationLabel, searchEditText);
                        break;
                    case 70:
                        list.add("30");
                        requestParams.add(Constants.regReligionKey);
                        // The caste hint is set only during a caste or denomination change;
                        // otherwise the previous hint stays.
                        if (EditProfileActivity.isCasteChange || EditProfileActivity.isDenominationChange) {
                            SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regCasteLabel, searchEditText);
                        }
                        break;
                    case 71:
                        list.add("31");
                        requestParams.add(Constants.regDenominationKey);
                        SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regCasteLabel, searchEditText);
                        break;
                    case 72:
                        list.add("32");
                        requestParams.add(Constants.regCasteKey);
                        // The subcaste hint is set only during a subcaste change; otherwise the
                        // hint from the previous step stays.
                        if (EditProfileActivity.isSubCasteChange) {
                            SearchPreferenceHelper.setHint(new StringBuilder("Select "), Constants.regSubCasteLabel, searchEditText);
                        }
                        break;
                    default:
                        break;
                }
                addSearchWatcher(searchEditText);
                TextFormatter.showProgress(this, R.string.progressmsg, CommonUtilities.getInstance(), activity);
                Call<String> stringData = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2140));
                calls.add(stringData);
                RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 2140);
                break;
            }
            case 2014: {

                // The bank list sends the same selector, community key and member ID as case 28,
                // with code 518, and its reply is parsed with code 2019.
                searchEditText.setHint("Select Bank");
                addSearchWatcher(searchEditText);
                CommonUtilities.getInstance().showProgressDialog(activity, getResources().getString(R.string.progressmsg));
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(17));
                requestParams.add(Constants.regCommunityKey);
                requestParams.add(Constants.memberID);
                commonCall = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 518));
                calls.add(commonCall);
                RetrofitConnect.getInstance().AddToEnqueue(commonCall, self, 518);
                break;
            }
            default:
                break;
        }

        // Runs for every flag, including the disabled income box and unmatched flags, so the
        // keyboard opens as soon as loading starts.
        searchEditText.requestFocus();
        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), searchEditText);
    }

    /**
     * Attaches a new TextWatcher on every call. Watchers accumulate on the same EditText across
     * chained reloads (10 then 70 adds a second one), and each of them runs the filter logic on
     * every edit.
     */
    public final void addSearchWatcher(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the default locale for the flat-list filter. The grouped branch
                // builds its own input instead.
                String text = editText.getText().toString().toLowerCase(Locale.getDefault());

                // The grouped flags filter the static ResponseParser.cachedItems list rather than
                // the adapter.
                if (flag == 7 || flag == 14 || flag == 38 || flag == 29) {
                    sectionMode = 1;
                    filteredItems = new ArrayList<>();
                    filteredItems.clear();
                // All whitespace is removed, so typing "b sc" searches for "bsc".
                String input = editText.getText().toString().trim().replaceAll("\\s", "");
                // Matching runs only when the cache has items and the input is non-empty.
                // Otherwise the full grouped list is restored in the else branch.
                if (ResponseParser.cachedItems != null && ResponseParser.cachedItems.size() > 0 && !(input.length() <= 0)) {

                for (List_Items item : (ArrayList<List_Items>) ResponseParser.cachedItems) {
                    // Case-insensitive prefix match on the whole item value. With input "bsc",
                    // "BSc Nursing" matches, while "B.Sc" and "Nursing BSc" do not, because item
                    // values keep their spaces and punctuation.
                    if (item.getValue().toLowerCase(Locale.getDefault()).startsWith(input.toLowerCase())) {
                    filteredItems.add(item.addAllItems(item));
                        }
                    }

                    // With no matches a placeholder row with no key is put at index 0. Its text
                    // comes from R.string.noresultfound.
                    if (filteredItems.size() == 0) {
                    List_Items noResultItem = new List_Items();
                    noResultItem.value = getResources().getString(R.string.noresultfound);

                    filteredItems.add(0, noResultItem);
                    }
                    // A new adapter is set on every keystroke, so the list redraws from the top
                    // with the current matches.
                    headerAdapter = new ListView_Header_Adapter(activity, filteredItems,flag);
                    listView.setAdapter(headerAdapter);
                    headerAdapter.notifyDataSetChanged();

                } else {
                    // For an empty search or an empty cache, sectionMode returns to 0 so taps
                    // index sectionItems. If sectionItems is still null, the adapter already on
                    // screen stays.
                    sectionMode = 0;
                 if(sectionItems !=null) {
                     headerAdapter = new ListView_Header_Adapter(activity, sectionItems, flag);
                     listView.setAdapter(headerAdapter);
                     }
                } }else{
                    // Flat lists delegate filtering to the adapter with the lowercased text, then
                    // scroll back to the first row.
                    sectionMode = 0;
                    if (adapter != null) {
                        adapter.filter(text);
                        listView.setSelection(0);
                    }
                }
            }
        });
    }

    @Override
    public final void onReceiveError(int flag, String VolleyError) {

        // The parameter named flag hides the field and is not used. Every request failure closes
        // the dialog and shows the retry panel without calling the listener, so the panel stays
        // open and lists shown earlier are kept.
        CommonUtilities.getInstance().cancelProgressDialog(activity);
        timeoutLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Turns a reply into the on-screen list for the current flag, or reports and stops a religion
     * chain step. Empty and invalid replies report filterId 0 and show the retry panel. Exceptions
     * are logged, and the load-time trace is stopped in finally while the fragment is still added.
     */
    @Override
    public final void onReceiveResult(int serviceCode, Response response) {
        try
        {
            // The body is treated as the raw response string, matching the Call<String> requests
            // built in loadOptions.
            String responce = (String) response.body();
            // The dialog is closed before any checks, so success, an invalid reply and an
            // ExceptionBlock reply all end with it dismissed.
            CommonUtilities.getInstance().cancelProgressDialog(activity);
            if (responce != null && !responce.isEmpty()) {
                // A body containing "ExceptionBlock" is not JSON. It is parsed as text, and the
                // part after the first "~" is the description to show.
                if(responce.contains("ExceptionBlock"))
                {
                    try {
                        // "ExceptionBlock~Some text" gives desc "Some text". With no "~", index 1
                        // throws before the listener or the panel are reached, and the inner catch
                        // only logs it.
                        String[] exceptionDescription = responce.split("~");
                        String desc = exceptionDescription[1];

                        listener.onFilterSelected(0,"0","");
                        if (!desc.isEmpty())
                        {
                            CommonUtilities.getInstance().serviceException(activity,desc);
                        }
                        timeoutLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                }
                else {
                    // A fresh ResponseParser is created for each reply, so setting parser.from for
                    // flags 50, 55 and 56 affects only this parse.
                    JSONObject object = CommonUtilities.getInstance().convertToJsonObject(responce);

                    ResponseParser parser = new ResponseParser(activity);

                    // RESPONSECODE and ERRORDESC must be present. If either key is missing,
                    // getString throws and the outer catch logs it without showing the retry
                    // panel.
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(object.getString("RESPONSECODE"), object.getString("ERRORDESC"))) {

                        // The branch is chosen by the flag field, not by serviceCode. Each branch
                        // passes its own parse code to ResponseParser and casts the result to the
                        // list type that flag uses.
                        if (flag == 1) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(514, object);
                        } else if (flag == 2) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(505, object);
                        } else if (flag == 3) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(511, object);
                        } else if (flag == 4) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(512, object);
                        } else if (flag == 5) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(516, object);
                        } else if (flag == 6) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(505, object);
                        } else if (flag == 7 || flag == 38 || flag == 29) {
                            // Grouped flags parse twice: first into an EducationGrouping from a
                            // fresh JSONObject, then into sectionItems with the flag's own code
                            // (541, 2089 or 2070).
                            EducationGrouping source = (EducationGrouping) new ResponseParser(activity).parse(20045, new JSONObject(responce));

                            if (flag == 7){
                                sectionItems = (ArrayList<RefineItem>) parser.parse(541, source);
                            }else if (flag == 38){
                                sectionItems = (ArrayList<RefineItem>) parser.parse(2089, source);
                            }else if (flag == 29){
                                sectionItems = (ArrayList<RefineItem>) parser.parse(2070, source);
                            }
                        } else if (flag == 8) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(520, object);
                        } else if (flag == 9 || flag == 67) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(503, object);
                        } else if (flag == 10 || flag == 68) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(509, object);
                        } else if (flag == 11 || flag == 69) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(508, object);
                        } else if (flag == 12) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(507, object);
                        } else if (flag == 70) {

                                // A religion-only change leaves the list as it is. It copies the
                                // CASTEMAPPING label, mandatory, feature and display type into
                                // EditProfileActivity and reports the religion with filterId 2.
                                // Otherwise the reply is parsed as a caste list with code 2141.
                                if (EditProfileActivity.isReligionChange && !EditProfileActivity.isCasteChange && !EditProfileActivity.isDenominationChange) {
                                    EditProfileActivity.casteMappingLabel = object.getJSONObject("DOMAINVARS").getJSONObject("CASTEMAPPING").getString("LABEL");
                                    EditProfileActivity.casteMappingMandatory = object.getJSONObject("DOMAINVARS").getJSONObject("CASTEMAPPING").getString("MANDATORY");
                                    EditProfileActivity.casteMappingFeature = object.getJSONObject("DOMAINVARS").getJSONObject("CASTEMAPPING").getString("FEATURE");
                                    EditProfileActivity.casteMappingDisplayType = object.getJSONObject("DOMAINVARS").getJSONObject("CASTEMAPPING").getString("DISPLAYTYPE");

                                    listener.onFilterSelected(2, Constants.regReligionKey, Constants.regReligion);
                                } else {
                                    items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2141, object);
                                }
                        } else if (flag == 71) {

                            // Flag 71 shows a list (code 2132) when no religion or denomination
                            // change is pending, or during a division change. It reports the
                            // denomination under both changes, and otherwise first copies the
                            // DIVISIONMAPPING settings into EditProfileActivity and then reports.
                            if ((!EditProfileActivity.isReligionChange && !EditProfileActivity.isDenominationChange) || EditProfileActivity.isDivisionChange) {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2132, object);
                            }
                            else if (EditProfileActivity.isReligionChange && EditProfileActivity.isDenominationChange)
                            {
                                listener.onFilterSelected(flag, Constants.regDenominationKey, Constants.regDenomination);
                            }
                            else
                            {
                                EditProfileActivity.divisionMappingLabel = object.getJSONObject("DOMAINVARS").getJSONObject("DIVISIONMAPPING").getString("LABEL");
                                EditProfileActivity.divisionMappingMandatory = object.getJSONObject("DOMAINVARS").getJSONObject("DIVISIONMAPPING").getString("MANDATORY");
                                EditProfileActivity.divisionMappingFeature = object.getJSONObject("DOMAINVARS").getJSONObject("DIVISIONMAPPING").getString("FEATURE");
                                EditProfileActivity.divisionMappingDisplayType = object.getJSONObject("DOMAINVARS").getJSONObject("DIVISIONMAPPING").getString("DISPLAYTYPE");

                                listener.onFilterSelected(flag, Constants.regDenominationKey, Constants.regDenomination);
                            }
                        } else if (flag == 13 || flag == 72) {

                            // The subcaste list is shown (code 2140 for 72, 506 for 13) unless a
                            // religion or caste change is pending without a subcaste change. In
                            // that case the SUBCASTEMAPPING settings are stored and the caste is
                            // reported with filterId 3.
                            if ((!EditProfileActivity.isReligionChange && !EditProfileActivity.isCasteChange) || EditProfileActivity.isSubCasteChange) {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(flag == 72 ? 2140 : 506, object);
                            } else {
                                EditProfileActivity.subCasteMappingMandatory = object.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getString("MANDATORY");
                                EditProfileActivity.subCasteMappingDisplayType = object.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getString("DISPLAYTYPE");
                                EditProfileActivity.subCasteMappingLabel = object.getJSONObject("DOMAINVARS").getJSONObject("SUBCASTEMAPPING").getString("LABEL");

                                listener.onFilterSelected(3, Constants.regCasteKey, Constants.regCaste);
                            }
                        } else if (flag == 14) {
                            // Occupation uses the same two-step grouping parse as education, with
                            // code 542.
                            sectionItems = (ArrayList<RefineItem>) parser.parse(542, (EducationGrouping) new ResponseParser(activity).parse(20045, new JSONObject(responce)));
                        } else if (flag == 15) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(528, object);
                        } else if (flag == 16) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(530, object);
                        } else if (flag == 17) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(531, object);
                        } else if (flag == 18) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(532, object);
                        } else if (flag == 19) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(519, object);
                        } else if (flag == 20) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(502, object);
                        } else if (flag == 21) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(522, object);
                        } else if (flag == 22) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(523, object);
                        } else if (flag == 23) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(524, object);
                        } else if (flag == 24) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(536, object);
                        } else if (flag == 25) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(537, object);
                        } else if (flag == 26) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(538, object);
                        } else if (flag == 27) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(539, object);
                        } else if (flag == 28) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(540, object);
                        } else if (flag == 30) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2071, object);
                        } else if (flag == 31) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2072, object);
                        } else if (flag == 32) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2073, object);
                        } else if (flag == 33) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2074, object);
                        } else if (flag == 34) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2075, object);
                        } else if (flag == 35) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2080, object);
                        } else if (flag == 36 || flag == 53) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2085, object);
                        } else if (flag == 37 || flag == 54) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2086, object);
                        } else if (flag == 39) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2090, object);
                        } else if (flag == 40) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2091, object);
                        } else if (flag == 41) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2094, object);
                        } else if (flag == 42) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2095, object);
                        } else if (flag == 43) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2096, object);
                        } else if (flag == 44 || flag == 46) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2097, object);
                        } else if (flag == 45) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2098, object);
                        } else if (flag == 47) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2099, object);
                        } else if (flag == 48) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2100, object);
                        } else if (flag == 49) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2101, object);
                        } else if (flag == 50) {
                            // Flag 50 passes from to the parser and flag 49 does not, although
                            // both parse with code 2101.
                            parser.from = from;
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2101, object);
                        } else if (flag == 51 || flag == 52) {
                            if (from.equalsIgnoreCase("wcsm")) {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(546, object);
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2102, object);
                            }
                        } else if (flag == 55) {
                            if (from.equalsIgnoreCase("wcsm")) {
                                parser.from = from;
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2103, object);
                                // After a "wcsm" income parse, serverCountryLiving is emptied.
                                // Flag 56 does the same below.
                                Constants.serverCountryLiving = "";
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2124, object);
                            }
                        } else if (flag == 56) {
                            if (from.equalsIgnoreCase("wcsm")) {
                                parser.from = from;
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2103, object);
                                Constants.serverCountryLiving = "";
                            } else {
                                items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2125, object);
                            }
                        } else if (flag == 57) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2129, object);
                        } else if (flag == 58) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2137, object);
                        } else if (flag == 59) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(20057, object);
                        } else if (flag == 60) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(20058, object);
                        } else if (flag == 61) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(20059, object);
                        } else if (flag == 62) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(20060, object);
                        } else if (flag == 2014) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(2019, object);
                        } else if (flag == 65) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(553, object);
                        } else if (flag == 66) {
                            items = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parse(502, object);
                        }

                        // Flat flags get a new adapter from items. Grouped flags get the full
                        // sectionItems list, with no search applied.
                        if (flag != 7 && flag != 14 && flag != 38 && flag != 29) {
                            // A flag with no parse branch leaves items unchanged, so whatever
                            // list was loaded before is shown again.
                            if (items != null) {
                                // Flag 35 uses OptionFilterAdapter with getActivity(). That
                                // adapter is not stored in adapter, so typing does not filter it.
                                if(flag == 35)
                                {
                                    FragmentActivity fragmentActivity = getActivity();
                                    OptionFilterAdapter OptionFilterAdapter = new OptionFilterAdapter(flag, fragmentActivity, items);
                                    listView.setAdapter(OptionFilterAdapter);

                                }else {
                                    adapter = new RefineSearchAdapter(activity, items);
                                    listView.setAdapter(adapter);
                                    if(flag == 21)
                                    {
                                        // The height list opens scrolled to row 12 when it has
                                        // more than 12 rows; shorter lists stay at the top.
                                        if (items.size() > 12)
                                        {
                                        listView.setSelection(12);
                                        }
                                    }

                                }}
                        } else {
                            // A null sectionItems, for example from a parse that produced nothing,
                            // leaves the previous adapter on screen.
                            if (sectionItems != null) {
                                headerAdapter = new ListView_Header_Adapter(activity, sectionItems,flag);
                                listView.setAdapter(headerAdapter);
                            }
                        }
                    } else {
                        // An invalid response code shows a generic toast, reports filterId 0 with
                        // key "0" and shows the retry panel.
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), activity);
                        listener.onFilterSelected(0,"0","");
                        timeoutLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A null or empty body is handled like an invalid response code.
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), activity);
                listener.onFilterSelected(0,"0","");
                timeoutLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e) {
            // Any exception from parsing, casting or the listener is logged with the service code
            // and the raw response. No adapter change, panel or callback follows, and finally
            // still runs despite the return.
            ExceptionTrack.getInstance().TrackResponseCatch(e, String.valueOf(serviceCode), response);
            return;
        }
        finally {
            // getString needs the fragment to be attached, so the load timer for the
            // name_event_load event is stopped only while isAdded() is true.
            if (isAdded())
            {
                TimeElapseUtils.getInstance(activity).trackStop(getString(R.string.name_event_load));
            }
        }

    }
}
