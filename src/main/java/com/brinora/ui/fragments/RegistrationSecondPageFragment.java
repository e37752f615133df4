/*
 * Drives the second registration page: marital status, children, country, state, city, citizenship
 * and resident status, all kept in the static fields of Constants. Each picker field copies the
 * typed text into Constants, clears the value being chosen again and asks the host StepListener to
 * show a numbered step. When the host comes back it calls applyStep, which hides the optional
 * rows, handles that step, recomputes visibility, refills the boxes and may route on to the next
 * missing step or submit. Network work goes through sendRequest, and replies reach onReceiveResult
 * keyed by service code. Code 20041 loads feature settings and then starts a background
 * willing-to-marry scan, while code 517 submits the page and opens the third page.
 */
package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.FeatureTypes_ModelClass;
import com.brinora.data.model.MainObject_FeatureTypes_ModelClass;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ResponseListener;
import app.listener.ResponseParser;
import app.network.ErrorReporter;
import app.payment.RegistrationOptionAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements three callbacks: taps on picker fields and the continue button, network replies
 * through ResponseListener, and marital status picks from RegistrationOptionAdapter through
 * OptionSelectionListener.
 */
@SuppressLint("NewApi")
public final class RegistrationSecondPageFragment extends Fragment implements View.OnClickListener, ResponseListener, RegistrationOptionAdapter.OptionSelectionListener {
    /**
     * Positional parameter list for the step-1 feature lookup (service code 20041). It is static,
     * so every instance shares it, and each step-1 call replaces it.
     */
    public static ArrayList<String> requestParams;
    /**
     * Handed to RetrofitConnect in sendRequest as the reply target, so replies land in
     * onReceiveResult and onReceiveError of this same instance.
     */
    public RegistrationSecondPageFragment responseListener = this;
    public ScrollView scrollView;
    /**
     * Set by WillingToMarryTask on a background thread to the feature data of each WILLINGTOMARRY
     * entry it finds, so it ends up holding the last match.
     */
    public FeatureTypes_ModelClass willingToMarryFeature;
    /**
     * Host callback set in onAttach only when the context implements StepListener; every goToStep
     * call in this class dereferences it without a null check.
     */
    public StepListener stepListener;
    /**
     * Step number last given to applyStep. The first value comes from the firstPage argument; on a
     * fresh instance with no arguments it stays 0.
     */
    public int currentPage;
    /**
     * Ten positional parameters for the 517 submit call, rebuilt on each submitRegistration.
     */
    public ArrayList<String> registrationParams;
    public EditText countryInput;
    public EditText citizenshipInput;
    public TextInputLayout citizenshipLayout;
    public EditText residentStatusInput;
    public TextInputLayout residentStatusLayout;
    public EditText noOfChildrenInput;
    public TextInputLayout countryLayout;
    public EditText childLivingInput;
    public TextInputLayout noOfChildrenLayout;
    public EditText stateInput;
    public EditText cityInput;
    public TextInputLayout stateLayout;
    public TextInputLayout childLivingLayout;
    public TextInputLayout cityLayout;
    public Button continueButton;
    public RecyclerView listMartial;
    public SwitchCompat tbWillingMarry;
    /**
     * Static guard read by applyStep before an automatic submit. It is set to true when a step
     * arrives with data still missing and reset to false after a successful 517 reply, and being
     * static it carries over to new fragment instances.
     */
    public static boolean submitBlocked;
    /**
     * Static one-shot flag, 1 or 0, that lets routeToMissingStep open the number-of-children step
     * (17) or the children-living step (18); routeToMissingStep sets it back to 0 right after
     * routing there.
     */
    public static int childCountPending;
    public TextView tvMartialHelp;
    public ApiServices apiService;
    public Context context;
    /**
     * sendRequest appends every enqueued Retrofit call here.
     */
    public ArrayList pendingCalls = new ArrayList();
    /**
     * Second '~'-separated part of a reply that contains ExceptionBlock.
     */
    public String serviceError;
    public TextView pageCountView;
    public TextView titleView;

    /**
     * Implemented by the host. This class sends 2 for country, 3 for state, 4 for city, 6 for
     * citizenship, 16 for resident status, 17 for number of children and 18 for children living
     * status.
     */
    public interface StepListener {
        void goToStep(int page);
    }

    /**
     * Keeps the context for resource and system service lookups. A host that does not implement
     * StepListener leaves stepListener null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof StepListener) {
            stepListener = (StepListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views and sets labels that depend on the community and gender keys. It then wires
     * the listeners, runs applyStep for the incoming step and builds the marital status list.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_registration_secondpage, container, false);
        CommonUtilities.getInstance().overrideFonts(getContext(), fragmentView);
        scrollView = (ScrollView) fragmentView.findViewById(R.id.reg_second_scrollView);
        countryInput = (EditText) fragmentView.findViewById(R.id.reg_country_textView);
        citizenshipInput = (EditText) fragmentView.findViewById(R.id.reg_citizenship_textView);
        citizenshipLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_citizenship_Layout);
        residentStatusInput = (EditText) fragmentView.findViewById(R.id.reg_residentstatus_textView);
        residentStatusLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_residentstatus_Layout);
        countryLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_country_textView_layout);
        noOfChildrenInput = (EditText) fragmentView.findViewById(R.id.reg_noofchilds_textView);
        noOfChildrenLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_noofchilds_textView_layout);
        childLivingInput = (EditText) fragmentView.findViewById(R.id.reg_chlivingstatus_textView);
        childLivingLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_chlivingstatus_textView_layout);
        stateInput = (EditText) fragmentView.findViewById(R.id.reg_state_editText);
        cityInput = (EditText) fragmentView.findViewById(R.id.reg_city_editText);
        continueButton = (Button) fragmentView.findViewById(R.id.reg_pagetwocontinue_button);
        listMartial = (RecyclerView) fragmentView.findViewById(R.id.glMaritalStatus);
        tbWillingMarry = (SwitchCompat) fragmentView.findViewById(R.id.tbWillingMarry);
        pageCountView = (TextView) fragmentView.findViewById(R.id.pagecount);
        stateLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_state_editText_layout);
        cityLayout = (TextInputLayout) fragmentView.findViewById(R.id.reg_city_editText_layout);
        tvMartialHelp = (TextView) fragmentView.findViewById(R.id.martial_help);
        titleView = (TextView) fragmentView.findViewById(R.id.textView);
        pageCountView.setVisibility(View.VISIBLE);
        // The step label's format placeholder is filled with 2.
        pageCountView.setText(String.format(getString(R.string.step), "2"));
        // The regular font is applied on top of the whole-view font override only for the title,
        // the step label and the continue button.
        CommonUtilities.getInstance().overrideFonts(context, titleView, context.getString(R.string.font_regular));
        CommonUtilities.getInstance().overrideFonts(context, pageCountView, context.getString(R.string.font_regular));
        CommonUtilities.getInstance().overrideFonts(context, continueButton, context.getString(R.string.font_regular));
        // The label wording follows the community key: 2503 gets sects, 2500 and 74 get
        // denominations, and every other key gets castes.
        if (Constants.regCommunityKey.equalsIgnoreCase("2503")) {
            tbWillingMarry.setText(String.format(getString(R.string.regwillingtomarry), "sects"));
        } else if (!Constants.regCommunityKey.equalsIgnoreCase("2500") && !Constants.regCommunityKey.equalsIgnoreCase("74")) {
            tbWillingMarry.setText(String.format(getString(R.string.regwillingtomarry), "castes"));
        } else {
            tbWillingMarry.setText(String.format(getString(R.string.regwillingtomarry), "denominations"));
        }
        // Gender key 1 yields groom and any other value yields bride, here and in every hint
        // below. Constants.regGender is dereferenced without a null check, so it must be set
        // before this view is created.
        tvMartialHelp.setText(String.format(getString(R.string.Marital_Status), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"));
        CommonUtilities.getInstance().clearValidation(countryLayout, countryInput, String.format(getString(R.string.Country), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463), true);
        CommonUtilities.getInstance().clearValidation(stateLayout, stateInput, String.format(getString(R.string.State), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463), true);
        CommonUtilities.getInstance().clearValidation(cityLayout, cityInput, String.format(getString(R.string.City), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463), true);
        CommonUtilities.getInstance().clearValidation(citizenshipLayout, citizenshipInput, String.format(getString(R.string.Citizenship), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463), true);
        CommonUtilities.getInstance().clearValidation(residentStatusLayout, residentStatusInput, String.format(getString(R.string.Resident_Status), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463), true);
        // The two children fields get a single-space hint instead of a formatted label, since
        // marital status decides whether they show at all.
        CommonUtilities.getInstance().clearValidation(noOfChildrenLayout, noOfChildrenInput, " ", getResources().getDrawable(2131231463), true);
        CommonUtilities.getInstance().clearValidation(childLivingLayout, childLivingInput, " ", getResources().getDrawable(2131231463), true);
        // The listener is attached before setChecked(true), so if the switch starts unchecked the
        // call fires it and stores key 2.
        tbWillingMarry.setOnCheckedChangeListener(new WillingToMarryCheckListener());
        tbWillingMarry.setChecked(true);
        citizenshipInput.setOnClickListener(this);
        residentStatusInput.setOnClickListener(this);
        noOfChildrenInput.setOnClickListener(this);
        childLivingInput.setOnClickListener(this);
        countryInput.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        // Without arguments currentPage keeps its current value, 0 on a new instance, so applyStep
        // takes its step-0 path and only restores the city text.
        if (getArguments() != null) {
            this.currentPage = getArguments().getInt("firstPage");
        }
        // This must run after every view is bound, because applyStep changes their visibility,
        // text and focus and may call goToStep.
        applyStep(currentPage);
        // Picks the option array from the community key and gender key 2. Keys 2006 and 2001 each
        // have their own arrays, and 2503, 2008 and 2009 share one. Every other key uses the
        // default arrays, and each case has a separate list when the gender key is 2.
        if (Constants.regCommunityKey.equals("2006") && Constants.regGender != null && Constants.regGender.equals("2")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Defence_Array_female));
        } else if (Constants.regCommunityKey.equals("2006")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Defence_Array));
        } else if (Constants.regCommunityKey.equals("2001") && Constants.regGender != null && Constants.regGender.equals("2")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Divorcee_Array_female));
        } else if (Constants.regCommunityKey.equals("2001")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Divorcee_Array));
        } else if ((Constants.regCommunityKey.equals("2503") || Constants.regCommunityKey.equals("2008") || Constants.regCommunityKey.equals("2009")) && Constants.regGender != null && Constants.regGender.equals("2")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Muslim_female_Array));
        } else if (Constants.regCommunityKey.equals("2503") || Constants.regCommunityKey.equals("2008") || Constants.regCommunityKey.equals("2009")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Muslim_Array));
        } else if (Constants.regGender != null && Constants.regGender.equals("2")) {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Array_female));
        } else {
            this.setupMaritalStatusList(this.context.getResources().getStringArray(R.array.Married_Status_Array));
        }
        // Lets the keyboard action in the typed city box move on to the next missing picker
        // without another tap.
        cityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // When citizenship is still needed, pressing done in the city box jumps straight
                // to the citizenship picker (step 6) and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_DONE && Constants.regCitizenship.isEmpty() && citizenshipLayout.getVisibility() == View.VISIBLE) {
                    // Both layout-click flags are reset to 0 before opening citizenship, the same
                    // as every citizenship route in this class.
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    Constants.regCitizenship = "";
                    Constants.regCitizenshipKey = "";
                    // Text is copied to Constants before switching steps because populateFields
                    // later refills the boxes from those values.
                    saveFieldsToConstants();
                    stepListener.goToStep(6);
                    return true;
                }
                // This check runs for any action id, not only done. It saves the text and opens
                // resident status (16), but the event is still reported as not consumed.
                if (Constants.regResidentStatus.isEmpty() && residentStatusLayout.getVisibility() == View.VISIBLE) {
                    saveFieldsToConstants();
                    stepListener.goToStep(16);
                }
                return false;
            }
        });
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists so getView() can supply a window token.
        hideKeyboard();
    }

    /**
     * Returns without doing anything until the view is attached, has a window token and the input
     * service is available.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getView() == null || getView().getWindowToken() == null || imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    // Called when a marital status option is picked.
    @Override
    public void onSelectionChanged() {
        // Any chosen status key other than 1 sets childCountPending to 1, so routeToMissingStep
        // will open the number-of-children step. For key 1, or no key, the flag keeps its value.
        if (!Constants.regMaritalStatusKey.equals("1") && !Constants.regMaritalStatusKey.isEmpty()) {
            childCountPending = 1;
        }
        // Children answers from an earlier status are cleared on screen and as keys, so a status
        // change always asks for them again.
        noOfChildrenInput.setText("");
        childLivingInput.setText("");
        Constants.regNoofChildrensKey = "";
        Constants.regChildrenLivingStatusKey = "";
        // The order matters. Visibility is first decided from the new status, then the box text is
        // copied to Constants and the hints are reset, and only then does routing read the updated
        // Constants.
        updateFieldVisibility();
        saveFieldsToConstants();
        refreshValidationHints();
        routeToMissingStep();
    }

    /**
     * Called with the step just shown or finished. It always writes key 2 for willing-to-marry and
     * hides the optional rows, then handles the step. Step 1 loads features, step 20 clears the
     * children answers, and most other steps only clear or restore text. The remaining cases
     * either submit the page or set submitBlocked. Visibility and field contents are rebuilt at
     * the end in every case.
     */
    public void applyStep(int step) {
        currentPage = step;
        Constants.regWillingToMarriKey = "2";
        citizenshipLayout.setVisibility(View.GONE);
        residentStatusLayout.setVisibility(View.GONE);
        noOfChildrenLayout.setVisibility(View.GONE);
        childLivingLayout.setVisibility(View.GONE);
        tbWillingMarry.setVisibility(View.GONE);
        // Step 1 loads the feature data for the chosen community. The response is handled in
        // onReceiveResult under the service code 20041 branch.
        if (currentPage == 1) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                // This progress dialog is closed in onReceiveResult, or in onReceiveError only
                // when the error text is 1.
                CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(R.string.progressmsg));
                // Always six entries in a fixed order: 39, the community key, then the religion,
                // caste, sub-caste and denomination keys. A slot is filled even when its key is
                // unset, so positions never shift. Each key must be non-null, since isEmpty is
                // called on it.
                requestParams = new ArrayList<>();
                requestParams.add(String.valueOf(39));
                requestParams.add(Constants.regCommunityKey);
                if (!Constants.regReligionKey.isEmpty()) {
                    requestParams.add(Constants.regReligionKey);
                } else {
                    requestParams.add("");
                }
                if (!Constants.regCasteKey.isEmpty()) {
                    requestParams.add(Constants.regCasteKey);
                } else {
                    requestParams.add("");
                }
                if (!Constants.regSubCasteKey.isEmpty()) {
                    requestParams.add(Constants.regSubCasteKey);
                } else {
                    requestParams.add("");
                }
                if (!Constants.regDenominationKey.isEmpty()) {
                    requestParams.add(Constants.regDenominationKey);
                } else {
                    requestParams.add("");
                }
                // URL code 500 makes sendRequest use base URL index 0, and the reply comes back
                // tagged 20041.
                sendRequest(requestParams, 500, 20041);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else if (currentPage == 20) {
            Constants.regNoofChildrens = "";
            Constants.regNoofChildrensKey = "";
            Constants.regChildrenLivingStatus = "";
            Constants.regChildrenLivingStatusKey = "";
        } else if (currentPage != 16 && (currentPage != 6 || !Constants.regCitizenshipKey.equalsIgnoreCase(Constants.regCountryKey))
                && (!Constants.regCountryIPLocation.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18")
                || !Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18")
                || currentPage != 4)) {
            // Step 2 means a country was just picked, so the old state and city are dropped and
            // the state box is focused for typing. populateFields runs afterwards and turns the
            // state box back into a tap target for the picker country keys.
            if (currentPage == 2) {
                Constants.regState = "";
                Constants.regStateKey = "";
                Constants.regCity = "";
                Constants.regCityKey = "";
                stateInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                stateInput.getText().clear();
                cityInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                cityInput.getText().clear();
                stateInput.setFocusable(true);
                stateInput.setFocusableInTouchMode(true);
                stateInput.requestFocus();
                stateInput.findFocus();
                stateInput.invalidate();
            } else if (currentPage == 0) {
                cityInput.setText(Constants.regCity);
            }
        } else if ((!Constants.regMaritalStatusKey.isEmpty() && (!Constants.regMaritalStatusKey.equalsIgnoreCase("1") && !Constants.regNoofChildrensKey.isEmpty() && (Constants.regNoofChildrensKey.equalsIgnoreCase("0") || !Constants.regChildrenLivingStatusKey.isEmpty()) || Constants.regMaritalStatusKey.equalsIgnoreCase("1")) && !Constants.regCountryKey.isEmpty() && !Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && !Constants.regCitizenship.isEmpty() && (!Constants.regCitizenshipKey.equalsIgnoreCase(Constants.regCountryKey) && !Constants.regResidentStatus.isEmpty() || Constants.regCitizenshipKey.equalsIgnoreCase(Constants.regCountryKey))) & !submitBlocked) {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                // Analytics go out first. submitRegistration then shows its own progress dialog
                // and sends the 517 request.
                sendRegistrationAnalytics();
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Register), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Register_page_2_Continue), 1L);
                submitRegistration();
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(context);
            }
        } else {
            // A step that reaches here with data missing blocks later automatic submits from
            // applyStep until a 517 reply succeeds.
            submitBlocked = true;
        }
        // Runs after whichever branch ran, so row visibility always reflects the Constants as just
        // changed.
        updateFieldVisibility();
        populateFields();
    }

    /**
     * Each picker case copies the typed text to Constants, clears the value being chosen and calls
     * goToStep. The continue case validates and submits. Every case needs a network connection
     * except the typing fallbacks for state and city.
     */
    @Override
    public void onClick(View v) {
        hideKeyboard();
        switch (v.getId()) {
            // cityInput and stateInput get this click listener only in populateFields. The city is
            // a picker only when a state key exists and the country key is 98, 162, 149, 195 or
            // 18; otherwise the box is focused and the keyboard opens for free text.
            case R.id.reg_city_editText:
                if (!Constants.regStateKey.isEmpty() && (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("149") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("18"))) {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        // Starts a load timer under the city label; each picker case below starts
                        // one the same way with its own label.
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_City)));
                        saveFieldsToConstants();
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        // The stored city is cleared before leaving so the picked value replaces
                        // it, and routeToMissingStep treats the city as missing until then.
                        Constants.regCity = "";
                        Constants.regCityKey = "";
                        stepListener.goToStep(4);
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    }
                } else {
                    cityInput.setFocusableInTouchMode(true);
                    cityInput.requestFocus();
                    cityInput.findFocus();
                    cityInput.invalidate();
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), cityInput);
                }
                break;
            case R.id.reg_country_textView:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // Community key 2006 makes a country tap do nothing. For other keys a
                    // community must already be set, or a toast asks for one.
                    if (!Constants.regCommunityKey.equals("2006")) {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Country)));
                        saveFieldsToConstants();
                        // A country pick sets countryLayoutClick to 1 and clears state and city,
                        // which belong to the previous country.
                        Constants.countryLayoutClick = 1;
                        Constants.regState = "";
                        Constants.regStateKey = "";
                        Constants.regCity = "";
                        Constants.regCityKey = "";
                        if (!Constants.regCommunityKey.isEmpty()) {
                            stepListener.goToStep(2);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage("Please choose community",context);
                        }
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                break;
            case R.id.reg_state_editText:
                // State is a picker for country keys 222, 98, 162, 18, 149 and 195. Any other
                // country only opens the keyboard on the state box.
                if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("149") || Constants.regCountryKey.equalsIgnoreCase("195")) {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_State)));
                        saveFieldsToConstants();
                        Constants.countryLayoutClick = 0;
                        // Only the state route sets stateLayoutClick to 1; every other picker
                        // route sets it to 0.
                        Constants.stateLayoutClick = 1;
                        Constants.regState = "";
                        Constants.regStateKey = "";
                        Constants.regCity = "";
                        Constants.regCityKey = "";
                        stepListener.goToStep(3);
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    }
                } else {
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), stateInput);
                }
                break;
            case R.id.reg_citizenship_textView:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    // As with country, community key 2006 makes a citizenship tap do nothing.
                    if (!Constants.regCommunityKey.equals("2006")) {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Citizenship)));
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        saveFieldsToConstants();
                        Constants.regCitizenship = "";
                        Constants.regCitizenshipKey = "";
                        stepListener.goToStep(6);
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                break;
            case R.id.reg_residentstatus_textView:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_resident_status)));
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    saveFieldsToConstants();
                    // Resident status is cleared before step 16 so the returning value replaces it
                    // rather than the old text.
                    Constants.regResidentStatus = "";
                    Constants.regResidentStatusKey = "";
                    stepListener.goToStep(16);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                break;
            case R.id.reg_noofchilds_textView:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_no_of_childs)));
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    // Setting the flag before opening step 17 lets routeToMissingStep go straight
                    // on to step 18 once a nonzero count comes back.
                    childCountPending = 1;
                    saveFieldsToConstants();
                    Constants.regNoofChildrens = "";
                    Constants.regNoofChildrensKey = "";
                    stepListener.goToStep(17);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                break;
            case R.id.reg_chlivingstatus_textView:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_ChildLiving_Status)));
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    saveFieldsToConstants();
                    // The living status is cleared so routeToMissingStep sees it as missing until
                    // step 18 returns a value.
                    Constants.regChildrenLivingStatus = "";
                    Constants.regChildrenLivingStatusKey = "";
                    stepListener.goToStep(18);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                break;
            case R.id.reg_pagetwocontinue_button:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    sendRegistrationAnalytics();
                    // Hints are reset first, so only the first failing check below shows an error.
                    // Checks run in screen order and stop at the first miss.
                    refreshValidationHints();
                    // Marital status has no input layout, so its error is shown by recolouring the
                    // help text, adding a drawable and scrolling to it. The scroll position is
                    // saved so onResume restores the same spot.
                    if (Constants.regMaritalStatus.isEmpty()) {
                        tvMartialHelp.setText(getString(R.string.marital_status_value));
                        tvMartialHelp.setTextColor(Color.RED);
                        tvMartialHelp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131231468), null);
                        if (scrollView != null) {
                            scrollView.scrollTo(0, tvMartialHelp.getTop());
                            Constants.scrollPosition = scrollView.getScrollY();
                        }
                    } else if (Constants.regNoofChildrens.isEmpty() && noOfChildrenLayout.getVisibility() == View.VISIBLE) {
                        CommonUtilities.getInstance().setError(noOfChildrenLayout, noOfChildrenInput, getString(R.string.no_of_children), context);
                    } else if (Constants.regChildrenLivingStatus.isEmpty() && childLivingLayout.getVisibility() == View.VISIBLE) {
                        CommonUtilities.getInstance().setError(childLivingLayout, childLivingInput, getString(R.string.children_living_status), context);
                    } else if (Constants.regCountry.isEmpty()) {
                        CommonUtilities.getInstance().setError(countryLayout, countryInput, getString(R.string.country_select), context);
                    } else if (stateInput.getText().toString().trim().isEmpty()) {
                        // Picker countries get a select-style message and other countries an
                        // enter-style one. Key 222 is in this list but not in the city list below,
                        // because its city is typed.
                        if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                            CommonUtilities.getInstance().setError(stateLayout, stateInput, getString(R.string.residing_state), context);
                        } else {
                            CommonUtilities.getInstance().setError(stateLayout, stateInput, getString(R.string.state_enter), context);
                        }
                    } else if (stateInput.getText().toString().trim().startsWith(".")) {
                        CommonUtilities.getInstance().setError(stateLayout, stateInput, getString(R.string.avoid_dot) + " " + getString(R.string.regstate) + " " + getString(R.string.avoid_dot_one), context);
                    } else if (stateInput.getText().toString().trim().length() < 3) {
                        CommonUtilities.getInstance().setError(stateLayout, stateInput, getString(R.string.regstate) + " " + getString(R.string.max_characters), context);
                    } else if (cityInput.getText().toString().trim().isEmpty()) {
                        if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                            CommonUtilities.getInstance().setError(cityLayout, cityInput, getString(R.string.residing_city_value), context);
                        } else {
                            CommonUtilities.getInstance().setError(cityLayout, cityInput, getString(R.string.city_enter), context);
                        }
                    } else if (cityInput.getText().toString().trim().startsWith(".")) {
                        CommonUtilities.getInstance().setError(cityLayout, cityInput, getString(R.string.avoid_dot) + " " + getString(R.string.regcity) + " " + getString(R.string.avoid_dot_one), context);
                    } else if (cityInput.getText().toString().trim().length() < 3) {
                        CommonUtilities.getInstance().setError(cityLayout, cityInput, getString(R.string.regcity) + " " + getString(R.string.max_characters), context);
                    } else if (Constants.regCitizenship.isEmpty() && citizenshipLayout.getVisibility() == View.VISIBLE) {
                        CommonUtilities.getInstance().setError(citizenshipLayout, citizenshipInput, getString(R.string.citizenship_select), context);
                    } else if (Constants.regResidentStatus.isEmpty() && residentStatusLayout.getVisibility() == View.VISIBLE) {
                        CommonUtilities.getInstance().setError(residentStatusLayout, residentStatusInput, getString(R.string.resident_status), context);
                    } else if (Constants.regWillingToMarriKey.isEmpty() && tbWillingMarry.getVisibility() == View.VISIBLE) {
                        CommonUtilities.getInstance().setError(citizenshipLayout, citizenshipInput, getString(R.string.citizenship_select), context);
                    } else {
                        // All checks passed, so the continue event is logged and the page
                        // submitted.
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Register), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Register_page_2_Continue), 1L);
                        submitRegistration();
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                // This tracking call runs after every continue press, whether validation passed or
                // failed and even without a network connection.
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_reg2, R.string.action_regcontinue, R.string.screen_reg2);
                break;
        }
        // Continue already reset the hints before validating, so resetting again would wipe the
        // error just shown. Other taps reset the hints after acting.
        if (v.getId() != R.id.reg_pagetwocontinue_button) {
            refreshValidationHints();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the scroll until the scroll view has been laid out, so the position
        // restored from Constants takes effect.
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, Constants.scrollPosition);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored in a static field so a new fragment instance can restore it in onResume; a
        // successful submit resets it to 0.
        Constants.scrollPosition = scrollView.getScrollY();
    }

    /**
     * Uses a flex layout in row direction with wrapping, so options fill each row and continue on
     * the next. Selections come back through onSelectionChanged on this fragment.
     */
    public void setupMaritalStatusList(String[] maritalStates) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        listMartial.setLayoutManager(layoutManager);
        RegistrationOptionAdapter adapter = new RegistrationOptionAdapter(maritalStates, context, this);
        listMartial.setAdapter(adapter);
    }

    /**
     * A serviceUrl of 500 uses base URL index 0, and every other value uses 20050. service_code is
     * passed back in the callback and decides how the reply is read.
     */
    public void sendRequest(ArrayList<String> requestParams, int serviceUrl, int service_code) {
        try {
            if (serviceUrl == 500)
                apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            else
                apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20050));
            // The request path comes from serviceUrl, and the form body is built from the
            // positional list together with service_code.
            Call<String> responseCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(serviceUrl), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, service_code));
            pendingCalls.add(responseCall);
            // The reply is delivered to responseListener tagged with service_code and lands in
            // onReceiveResult or onReceiveError.
            RetrofitConnect.getInstance().AddToEnqueue(responseCall, responseListener, service_code);
        } catch (Exception e) {
            // The catch only logs; it does not close a progress dialog the caller already opened.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Builds the page-two JSON from Constants and sends it as service 517 in a ten-entry
     * positional list whose first entry is that JSON.
     */
    public void submitRegistration() {
        try {
            TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_page_load),
                    new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register),
                            getString(R.string.name_page_load), getString(R.string.label_Register_page_3)));

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("CommunityId", Constants.regCommunityKey);
            jsonObject.put("MemberId", Constants.memberID);
            jsonObject.put("Country", Constants.regCountryKey);
            // For the six listed country keys, the state is sent as a key and the city as
            // ResidingCityId when a city key exists, otherwise as Residing_City text. Other
            // countries send the state text as Residing_Area along with the city text.
            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                jsonObject.put("Residing_State", Constants.regStateKey);
                if (!Constants.regCityKey.isEmpty())
                    jsonObject.put("ResidingCityId", Constants.regCityKey);
                else jsonObject.put("Residing_City", Constants.regCity);
            } else {
                jsonObject.put("Residing_Area", Constants.regState);
                jsonObject.put("Residing_City", Constants.regCity);
            }
            jsonObject.put("Citizenship", Constants.regCitizenshipKey);
            // Resident_Status is sent only when citizenship differs from the country, the same
            // rule that shows its row.
            if (!Constants.regCountryKey.equals(Constants.regCitizenshipKey))
                jsonObject.put("Resident_Status", Constants.regResidentStatusKey);
            jsonObject.put("Marital_Status", Constants.regMaritalStatusKey);
            // Children keys are left out when empty, as happens for status key 1 or for a count
            // with no living status.
            if (!Constants.regNoofChildrensKey.isEmpty())
                jsonObject.put("No_Of_Children", Constants.regNoofChildrensKey);
            if (!Constants.regChildrenLivingStatusKey.isEmpty())
                jsonObject.put("Children_Living_Status", Constants.regChildrenLivingStatusKey);
            CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(R.string.progressmsg));
            // The list is rebuilt on each call, so entry positions stay fixed: JSON, community
            // key, 2, two empty slots, install source, the two page-name strings, then two empty
            // slots.
            registrationParams = new ArrayList<>();
            registrationParams.add(jsonObject.toString());
            registrationParams.add(Constants.regCommunityKey);
            registrationParams.add(String.valueOf(2));
            registrationParams.add("");
            registrationParams.add("");
            // Install source is read from shared preferences under the key InstallSrcTrack.
            registrationParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "InstallSrcTrack"));
            registrationParams.add(context.getResources().getString(R.string.APPRegistrationPage2));
            registrationParams.add(context.getResources().getString(R.string.APPRegistrationPage3));
            registrationParams.add("");
            registrationParams.add("");
            sendRequest(registrationParams, 517, 517);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Sets how the state and city boxes behave for the current country key and copies every
     * non-empty stored value into its box. It sets childCountPending for a nonzero count, may call
     * routeToMissingStep, and finally resets the hints.
     */
    public void populateFields() {
        if (Constants.regCountryKey.equalsIgnoreCase("98")
                || Constants.regCountryKey.equalsIgnoreCase("222")
                || Constants.regCountryKey.equalsIgnoreCase("162")
                || Constants.regCountryKey.equalsIgnoreCase("18")
                || Constants.regCountryKey.equalsIgnoreCase("195")
                || Constants.regCountryKey.equalsIgnoreCase("149")) {
            // For these six keys the state box becomes a non-focusable tap target with the picker
            // drawable, handled in onClick.
            stateInput.setLongClickable(false);
            stateInput.setFocusable(false);
            stateInput.setClickable(true);
            stateInput.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    context.getResources().getDrawable(2131231463), null);
            stateInput.setOnClickListener(this);
            if (Constants.regCountryKey.equalsIgnoreCase("98")
                    || Constants.regCountryKey.equalsIgnoreCase("162")
                    || Constants.regCountryKey.equalsIgnoreCase("18")
                    || Constants.regCountryKey.equalsIgnoreCase("149")
                    || Constants.regCountryKey.equalsIgnoreCase("195")) {
                // The city becomes a picker only after a state key is stored; until then its
                // behaviour is left unchanged.
                if (!Constants.regStateKey.isEmpty()) {
                    cityInput.setLongClickable(false);
                    cityInput.setFocusable(false);
                    cityInput.setClickable(true);
                    cityInput.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(2131231463), null);
                    cityInput.setOnClickListener(this);
                }
            } else if (Constants.regCountryKey.equalsIgnoreCase("222")) {
                // For 222 the city stays typed. The keyboard opens on it only when a state is
                // stored without a city and the children rows are either hidden or already
                // answered.
                cityInput.setEnabled(true);
                cityInput.setFocusable(true);
                if ((noOfChildrenLayout.getVisibility() == View.GONE)
                        || ((noOfChildrenLayout.getVisibility() == View.VISIBLE) && !Constants.regChildrenLivingStatus
                        .isEmpty())) {
                    if (!Constants.regState.isEmpty() && Constants.regCity.isEmpty()) {
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), cityInput);
                    }
                }
            }
        } else if (!Constants.regCountryKey.isEmpty() && Constants.regState.isEmpty()) {
            stateInput.setFocusable(true);
            if (noOfChildrenLayout.getVisibility() == View.GONE) {
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), stateInput);
            } else if ((noOfChildrenLayout.getVisibility() == View.VISIBLE) && !Constants.regChildrenLivingStatus.isEmpty()) {
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), stateInput);
            }
        }
        // Text is copied only when non-empty, so an empty stored value leaves whatever the box
        // already shows.
        if (!Constants.regCountry.isEmpty()) {
            countryInput.setText(Constants.regCountry);
        }
        if (!Constants.regState.isEmpty()) {
            stateInput.setText(Constants.regState);
        }
        if (!Constants.regCity.isEmpty()) {
            cityInput.setText(Constants.regCity);
        }
        if (!Constants.regCitizenship.isEmpty()) {
            citizenshipInput.setText(Constants.regCitizenship);
        }
        if (!Constants.regResidentStatus.isEmpty()) {
            residentStatusInput.setText(Constants.regResidentStatus);
        }
        if (!Constants.regNoofChildrens.isEmpty()) {
            noOfChildrenInput.setText(Constants.regNoofChildrens);
        }
        if (!Constants.regChildrenLivingStatus.isEmpty()) {
            childLivingInput.setText(Constants.regChildrenLivingStatus);
        }
        // A stored nonzero count sets childCountPending to 1, so routeToMissingStep can still open
        // the living-status step.
        if (!Constants.regNoofChildrensKey.equals("0") && !Constants.regNoofChildrensKey.isEmpty()) {
            childCountPending = 1;
        }
        // Routing runs for the picker country keys and for an empty country key. For other
        // countries it runs only once both state and city are filled, or when the children-living
        // row is visible and unanswered.
        if (Constants.regCountryKey.equalsIgnoreCase("98")
                || Constants.regCountryKey.equalsIgnoreCase("222")
                || Constants.regCountryKey.equalsIgnoreCase("")
                || Constants.regCountryKey.equalsIgnoreCase("162")
                || Constants.regCountryKey.equalsIgnoreCase("18")
                || Constants.regCountryKey.equalsIgnoreCase("195")
                || Constants.regCountryKey.equalsIgnoreCase("149")) {
            routeToMissingStep();
        } else if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty()) {
            routeToMissingStep();
        } else if (Constants.regChildrenLivingStatus.isEmpty() && childLivingLayout.getVisibility() == View.VISIBLE) {
            routeToMissingStep();
        }
        // Resetting the hints last also copies the box text back into Constants.
        refreshValidationHints();
    }

    /**
     * Citizenship and resident rows are only ever shown here, never hidden; applyStep hides every
     * optional row just before calling this.
     */
    public void updateFieldVisibility() {
        // When the country equals the IP-location country, citizenship is set to that country and
        // its row keeps its current visibility. The keys then match, so the resident row is not
        // shown either.
        if (!Constants.regCountryIPLocation.equals(Constants.regCountryKey)) {
            citizenshipLayout.setVisibility(View.VISIBLE);
        } else {
            Constants.regCitizenship = Constants.regCountry;
            Constants.regCitizenshipKey = Constants.regCountryKey;
        }
        if (!Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
            residentStatusLayout.setVisibility(View.VISIBLE);
        }
        // The count row shows for any chosen status other than key 1, and the living row for any
        // count key other than 0. Example: status key 2 with count key 0 shows the count row but
        // hides the living row.
        if (Constants.regMaritalStatusKey.equals("1") || Constants.regMaritalStatus.isEmpty()) {
            noOfChildrenLayout.setVisibility(View.GONE);
        } else {
            noOfChildrenLayout.setVisibility(View.VISIBLE);
        }
        if (Constants.regNoofChildrensKey.equals("0") || Constants.regNoofChildrensKey.isEmpty()) {
            childLivingLayout.setVisibility(View.GONE);
        } else {
            childLivingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void saveFieldsToConstants() {
        // Store current field values to shared constants
        Constants.regCountry = countryInput.getText().toString();
        // Only display text is copied; keys are written by the pickers, while state and city text
        // may also be typed directly.
        Constants.regState = stateInput.getText().toString();
        Constants.regCity = cityInput.getText().toString();
        Constants.regCitizenship = citizenshipInput.getText().toString();
        Constants.regResidentStatus = residentStatusInput.getText().toString();
        Constants.regNoofChildrens = noOfChildrenInput.getText().toString();
        Constants.regChildrenLivingStatus = childLivingInput.getText().toString();
    }

    /**
     * Decides the next step for a missing value based on the current Constants.
     */
    public void routeToMissingStep() {
        // This half handles status key 1, which has no children questions. It walks country,
        // state, city, citizenship and resident status, opening a step only when the ones before
        // it are filled.
        if (!Constants.regMaritalStatus.isEmpty() && Constants.regMaritalStatusKey.equals("1")) {
            // With no country yet, state and city are dropped and the country picker (step 2)
            // opens.
            if (Constants.regCountryKey.isEmpty()) {
                Constants.regState = "";
                Constants.regStateKey = "";
                Constants.regCity = "";
                Constants.regCityKey = "";
                stepListener.goToStep(2);
            } else if (!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("222") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18") && !Constants.regCountryKey.equalsIgnoreCase("195") && !Constants.regCountryKey.equalsIgnoreCase("149") && Constants.regCountryKey.isEmpty() || !Constants.regState.isEmpty()) {
                // Passes for countries outside 98, 162, 195, 149 and 18, whose city is typed, or
                // when a city is stored. A picker country without a city opens step 4.
                if (!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("195") && !Constants.regCountryKey.equalsIgnoreCase("149") && !Constants.regCountryKey.equalsIgnoreCase("18") || !Constants.regCity.isEmpty()) {
                    // Citizenship opens when state and city are filled, citizenship is empty and
                    // the country differs from the IP-location country. Otherwise resident status
                    // opens if it is empty and citizenship differs from the country, and if
                    // neither holds nothing opens. Example: country 98 with IP location 98 already
                    // has citizenship copied by updateFieldVisibility, so no step opens.
                    if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regCitizenship.isEmpty() && !Constants.regCountryIPLocation.equals(Constants.regCountryKey)) {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regCitizenship = "";
                        Constants.regCitizenshipKey = "";
                        stepListener.goToStep(6);
                    } else if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regResidentStatus.isEmpty() && !Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regResidentStatus = "";
                        Constants.regResidentStatusKey = "";
                        stepListener.goToStep(16);
                    }
                } else {
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    stepListener.goToStep(4);
                }
            } else {
                Constants.countryLayoutClick = 0;
                Constants.stateLayoutClick = 0;
                Constants.regCity = "";
                Constants.regCityKey = "";
                stepListener.goToStep(3);
            }
        } else if (!Constants.regMaritalStatus.isEmpty() && !Constants.regMaritalStatusKey.equals("1")) {
            // If the count is missing and the flag is set, step 17 opens and the flag is cleared,
            // so coming back without a count does not reopen it.
            if (!Constants.regMaritalStatusKey.equals("1") && !Constants.regMaritalStatus.isEmpty() && Constants.regNoofChildrensKey.isEmpty() && childCountPending == 1) {
                stepListener.goToStep(17);
                childCountPending = 0;
            } else if (!Constants.regNoofChildrensKey.equals("0") && !Constants.regNoofChildrensKey.isEmpty() && Constants.regChildrenLivingStatus.isEmpty() && childCountPending == 1) {
                stepListener.goToStep(18);
                childCountPending = 0;
            } else if (Constants.regCountryKey.isEmpty()) {
                Constants.regState = "";
                Constants.regStateKey = "";
                Constants.regCity = "";
                Constants.regCityKey = "";
                stepListener.goToStep(2);
            } else if (!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("222") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("18") && !Constants.regCountryKey.equalsIgnoreCase("195") && !Constants.regCountryKey.equalsIgnoreCase("149") && Constants.regCountryKey.isEmpty() || !Constants.regState.isEmpty()) {
                if (!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("162") && !Constants.regCountryKey.equalsIgnoreCase("195") && !Constants.regCountryKey.equalsIgnoreCase("149") && !Constants.regCountryKey.equalsIgnoreCase("18") || !Constants.regCity.isEmpty()) {
                    // Unlike the first half, this citizenship route also clears resident status,
                    // so it is asked again after the new citizenship.
                    if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regCitizenship.isEmpty() && !Constants.regCountryIPLocation.equals(Constants.regCountryKey)) {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regCitizenship = "";
                        Constants.regCitizenshipKey = "";
                        Constants.regResidentStatus = "";
                        Constants.regResidentStatusKey = "";
                        stepListener.goToStep(6);
                    } else if (!Constants.regState.isEmpty() && !Constants.regCity.isEmpty() && Constants.regResidentStatus.isEmpty() && !Constants.regCountryKey.equals(Constants.regCitizenshipKey)) {
                        Constants.countryLayoutClick = 0;
                        Constants.stateLayoutClick = 0;
                        Constants.regResidentStatus = "";
                        Constants.regResidentStatusKey = "";
                        stepListener.goToStep(16);
                    }
                } else {
                    Constants.countryLayoutClick = 0;
                    Constants.stateLayoutClick = 0;
                    Constants.regCity = "";
                    Constants.regCityKey = "";
                    stepListener.goToStep(4);
                }
            } else {
                // With no state stored, the city is dropped and the state picker opens. This half
                // sets countryLayoutClick to 1, where the first half sets it to 0.
                Constants.regCity = "";
                Constants.regCityKey = "";
                Constants.countryLayoutClick = 1;
                Constants.stateLayoutClick = 0;
                stepListener.goToStep(3);
            }
        }
    }

    /**
     * Clears the validation state of all fields so the user sees the normal hints.
     */
    public void refreshValidationHints() {
        // Starts by copying the box text into Constants, so every caller also saves the form.
        saveFieldsToConstants();
        CommonUtilities.getInstance().clearValidation(noOfChildrenLayout, noOfChildrenInput, " ", getResources().getDrawable(2131231463));
        CommonUtilities.getInstance().clearValidation(childLivingLayout, childLivingInput, " ", getResources().getDrawable(2131231463));
        CommonUtilities.getInstance().clearValidation(countryLayout, countryInput, String.format(getString(R.string.Country), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463));
        // The state hint keeps the picker drawable for picker countries including 222. The city
        // hint keeps it only for 98, 162, 195, 149 and 18, where the city is a picker.
        if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("149") || Constants.regCountryKey.equalsIgnoreCase("195")) {
            CommonUtilities.getInstance().clearValidation(stateLayout, stateInput, String.format(getString(R.string.State), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463));
        } else {
            CommonUtilities.getInstance().clearValidation(stateLayout, stateInput, String.format(getString(R.string.State), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), null);
        }
        CommonUtilities.getInstance().clearValidation(cityLayout, cityInput, String.format(getString(R.string.City), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149") || Constants.regCountryKey.equalsIgnoreCase("18") ? getResources().getDrawable(2131231463) : null);
        CommonUtilities.getInstance().clearValidation(citizenshipLayout, citizenshipInput, String.format(getString(R.string.Citizenship), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463));
        // Undoes the error look set on continue: default label, the reg_txt_color colour and no
        // drawable.
        tvMartialHelp.setText(String.format(getString(R.string.Marital_Status), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"));
        tvMartialHelp.setTextColor(context.getColor(R.color.reg_txt_color));
        tvMartialHelp.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        CommonUtilities.getInstance().clearValidation(residentStatusLayout, residentStatusInput, String.format(getString(R.string.Resident_Status), Constants.regGender.equalsIgnoreCase("1") ? "groom" : "bride"), getResources().getDrawable(2131231463));
    }

    /**
     * Sends one event per filled field. It is called on continue and before an automatic submit,
     * so the same events may be sent again on repeated presses.
     */
    public void sendRegistrationAnalytics() {
        if (!Constants.regCountry.isEmpty()) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.Country_Filled), 1L);
        }
        if (!Constants.regMaritalStatus.isEmpty()) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.Marital_Text_Filled), 1L);
        }
        if (!Constants.regChildrenLivingStatus.isEmpty()) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.Childrenliving_Filled), 1L);
        }
        if (!Constants.regNoofChildrens.isEmpty()) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.children_No_Of_Filled), 1L);
        }
        // The state event covers 222, 98, 162, 18 and 195, but not 149. Within those, 98, 162 and
        // 18 log the city only when it is filled, while 222 and 195 always log the city-text
        // event.
        if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195")) {
            if (!Constants.regState.isEmpty()) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.State_Filled), 1L);
            }
            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18")) {
                if (!Constants.regCity.isEmpty()) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.City_Filled), 1L);
                }
            } else {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.City_Text_Filled), 1L);
            }
        }
        if (!Constants.regCountryKey.equalsIgnoreCase("98") || !Constants.regCountryKey.equalsIgnoreCase("162") || !Constants.regCountryKey.equalsIgnoreCase("18")) {
            if (!Constants.regResidentStatus.isEmpty()) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.Resident_Text_Filled), 1L);
            }
            if (!Constants.regCitizenship.isEmpty()) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.Citizenship_Text_Filled), 1L);
            }
        }
        // This event needs mandatory flag 1 from WillingToMarryTask together with key 2, which the
        // switch stores while checked.
        if (!Constants.regWillingToMarriKey.isEmpty() && Constants.regWillingToMarriMandotary != null && Constants.regWillingToMarriMandotary.equals("1") && Constants.regWillingToMarriKey.equalsIgnoreCase("2")) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_screen_Two), context.getResources().getString(R.string.Willingtomarry), 1L);
        }
    }

    @Override
    public void onReceiveResult(int serviceCode, Response response) {
        // The body is read as a String, matching the String call built in sendRequest. The
        // progress dialog is closed before any check, whatever the reply.
        String jsonResponse = (String) response.body();
        CommonUtilities.getInstance().cancelProgressDialog(context);
        if (null == jsonResponse || jsonResponse.isEmpty()) {
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.common_error_msg));
            return;
        }
        // Replies containing ExceptionBlock carry their message as the second '~'-separated part.
        // An empty part shows nothing, and a reply with no '~' throws on the index and is
        // reported.
        if (jsonResponse.contains("ExceptionBlock")) {
            try {
                String[] responseArray = jsonResponse.split("~");
                serviceError = responseArray[1];
                if (!serviceError.isEmpty()) {
                    CommonUtilities.getInstance().serviceException(context, serviceError);
                }
            } catch (Exception exception) {
                ErrorReporter.report("", serviceCode, ExceptionTrack.getInstance(), exception, response);
            }
        } else {
            // serviceCode tells the two replies apart. Code 20041 means the feature lookup sent
            // from applyStep, and anything else is the code 517 registration reply.
            if (serviceCode == 20041) {
                JSONObject jsonObjectFromString = CommonUtilities.getInstance().convertToJsonObject(jsonResponse);
                ResponseParser handler = new ResponseParser(context);
                try {
                    // RESPONSECODE and ERRORDESC must both be present, or getString throws and the
                    // JSONException is tracked without starting the task.
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonObjectFromString.getString("RESPONSECODE"), jsonObjectFromString.getString("ERRORDESC"))) {
                        // After parsing under code 534, WillingToMarryTask scans the
                        // willing-to-marry list in SharedPreferenceData on a background thread.
                        handler.parse(534, jsonObjectFromString);
                        WillingToMarryTask willingToMarryTask = new WillingToMarryTask();
                        willingToMarryTask.execute();
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage,context);
                    }
                } catch (JSONException jsonException) {
                    ExceptionTrack.getInstance().TrackResponseCatch(jsonException, "" + serviceCode, response);
                }
            } else {
                JSONObject jsonObjectFromString = CommonUtilities.getInstance().convertToJsonObject(jsonResponse);
                // On success the scroll position is reset, the referrer is set to page two, an
                // AppsFlyer event is logged and the third page opens, finishing the host activity.
                if (CommonUtilities.getInstance().isRegistrationServiceResponseValidOrNot(jsonObjectFromString)) {
                    Constants.scrollPosition = 0;
                    Constants.trkReferrer = getString(R.string.APPRegistrationPage2);
                    AppsFlyerLib.getInstance().logEvent(context, "Registration Second Screen", null);
                    try {
                        // PREFILLCURRENCY is optional. Each key under VALUE is stored as
                        // regCurrencyKey with the second '-'-separated part of its value, so with
                        // several keys the last one read wins; for example, value 'A-B' gives 'B'.
                        // Any failure is printed and navigation still goes ahead.
                        if (jsonObjectFromString.getJSONObject("MEMBERPARTLYCASEONEINFO").has("PREFILLCURRENCY")) {
                            JSONObject jsonObjectPrefillCurrency = jsonObjectFromString.getJSONObject("MEMBERPARTLYCASEONEINFO").getJSONObject("PREFILLCURRENCY").getJSONObject("VALUE");
                            Iterator<String> currencyIterator = jsonObjectPrefillCurrency.keys();
                            while (currencyIterator.hasNext()) {
                                Constants.regCurrencyKey = currencyIterator.next();
                                Constants.regCurrency = jsonObjectPrefillCurrency.getString(Constants.regCurrencyKey).split("-")[1];
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // The third page receives 2 under the extra name secondPage.
                    Intent thirdPage = new Intent(context, Registration_ThirdPage_Home_FragmentActivity.class);
                    thirdPage.putExtra("secondPage", 2);
                    startActivity(thirdPage);
                    if (getActivity() != null) getActivity().finish();
                    // Clearing the guard lets a later pass through applyStep submit automatically
                    // again.
                    submitBlocked = false;
                } else {
                    // Falls back to the common message when Constants.errorMessage is empty.
                    if (!Constants.errorMessage.isEmpty())
                        CommonUtilities.getInstance().showErrorDialog(context, "Alert", Constants.errorMessage);
                    else CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.common_error_msg));
                }
            }
        }
    }

    @Override
    public void onReceiveError(int serviceCode, String errorMessage) {
        // Only error text 1 is handled, and only while the fragment is attached; for other errors
        // the progress dialog stays open.
        if (errorMessage.equalsIgnoreCase("1") && this.isAdded()) {
            CommonUtilities.getInstance().cancelProgressDialog(context);
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.common_error_msg));
        }
    }

    /**
     * Runs after a valid 20041 reply. For each WILLINGTOMARRY entry whose feature, mandatory and
     * display type are all 1, it records mandatory 1 and that entry's db field in Constants.
     */
    public final class WillingToMarryTask extends AsyncTask<String, Void, Object> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(String[] params) {
            // 1 when willing-to-marry values are available, otherwise 0
            int result = 0;
            // The result is 1 whenever the list is non-empty, even if no WILLINGTOMARRY entry
            // matched.
            if (SharedPreferenceData.getInstance().getWillingToMarryValues().size() > 0) {
                for (int i = 0; i < SharedPreferenceData.getInstance().getWillingToMarryValues().size(); i++) {
                    if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getWillingToMarryValues().get(i)).getMainTitle().equals("WILLINGTOMARRY")) {
                        willingToMarryFeature = new FeatureTypes_ModelClass();
                        willingToMarryFeature = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getWillingToMarryValues().get(i)).getFeatureTypes_ModelClass();
                        // This task only ever sets the mandatory flag to 1 and never clears it, so
                        // a lookup with no match keeps an earlier 1.
                        if (willingToMarryFeature.getFeature().equals("1") && willingToMarryFeature.getMandatory().equals("1") && willingToMarryFeature.getDisplayType().equals("1")) {
                            Constants.regWillingToMarriMandotary = "1";
                            Constants.regWillingMarriDBFiled = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getWillingToMarryValues().get(i)).getFeatureTypes_ModelClass().getDbField();
                        }
                    }
                }
                result = 1;
            }
            return result;
        }

        @Override
        public void onPostExecute(Object result) {
            // The cast matches the boxed int returned by doInBackground; the value is not used
            // further.
            super.onPostExecute((Integer) result);
        }
    }
}
