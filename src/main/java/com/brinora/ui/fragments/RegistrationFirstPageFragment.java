/*
 * Runs the first registration screen. It collects who the profile is for, gender, name, date of
 * birth, community, mobile, email and password, then shows religion, denomination, caste,
 * sub-caste, mother tongue and appearance fields as the server's feature data allows. Form values
 * live in static Constants fields: saveFieldValues copies views into them and restoreFieldValues
 * copies them back. loadFieldsForFlag sets flagFromRightMenu and sends a request, and
 * onReceiveResult uses that flag to pick a background task that rewrites the visibility codes
 * before the form is redrawn. The next button validates in a fixed order and submitRegistration
 * sends the member JSON.
 */
package com.brinora.ui.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.RegistrationOptionAdapter;
import app.network.ResponseListener;
import app.viewprofile.BackKeyListener;
import app.viewprofile.DatePickerHandler;
import app.viewprofile.TermsClickableSpan;
import app.listener.ResponseParser;
import app.network.DatePickerPopup;

import com.appsflyer.AppsFlyerLib;
import com.banglamatrimony.R;
import com.brinora.CommunityApplication;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.FeatureTypes_ModelClass;
import com.brinora.data.model.MainObject_FeatureTypes_ModelClass;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_StateClass;
import com.brinora.helpers.CustomCheckBox;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.Phonenumbervalidation;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.login.LoginMainActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own click, touch, editor and network callback. Every request sent through
 * callRegistrationApi answers into onReceiveResult or onReceiveError on this instance, and
 * RegistrationOptionAdapter reports profile-created-by picks through onSelectionChanged. The host
 * activity must implement LookupListener, because the click handlers call
 * lookupListener.openLookup without a null check and onAttach only stores the listener when the
 * activity implements it.
 */
public final class RegistrationFirstPageFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, ResponseListener, RegistrationOptionAdapter.OptionSelectionListener, RegistrationOptionAdapter.OptionHost {
    /**
     * Static, so the last request's parameter list outlives this instance and is shared by all
     * instances. loadFieldsForFlag and the single-community path of onReceiveResult each replace
     * it with a new list before sending, so an old list is never appended to.
     */
    public static ArrayList<String> requestParams;
    public Button loginButton;
    public EditText nameEditText;
    public TextInputLayout nameLayout;
    public EditText dobEditText;
    public TextInputLayout dobLayout;
    public EditText communityEditText;
    public EditText countryCodeEditText;
    public EditText mobileEditText;
    public TextInputLayout countryCodeLayout;
    public TextInputLayout mobileLayout;
    public EditText emailEditText;
    public TextInputLayout emailLayout;
    public EditText passwordEditText;
    public TextInputLayout passwordLayout;
    public Button nextButton;
    public EditText religionEditText;
    public EditText motherTongueEditText;
    public EditText casteEditText;
    public EditText subCasteEditText;
    public EditText denominationEditText;
    public TextInputLayout motherTongueLayout;
    public TextInputLayout religionLayout;
    public TextInputLayout denominationLayout;
    public TextInputLayout casteLayout;
    public TextInputLayout subCasteLayout;
    /**
     * Holds the text after the first '~' of a response that contains ExceptionBlock, which is then
     * passed to serviceException for display.
     */
    public String serviceExceptionMessage;
    public EditText otherSubCasteEditText;
    public EditText otherDenominationEditText;
    public EditText otherCasteEditText;
    public TextInputLayout otherSubCasteLayout;
    public TextInputLayout otherDenominationLayout;
    public TextInputLayout otherCasteLayout;
    public RecyclerView profileCreatedList;
    /**
     * Set in onCreateView from the SIM country when the SIM is ready, or from the locale's country
     * otherwise. It is sent as the third parameter of the community feature request (flag 1), and
     * it is empty when no CountryCodes row matches.
     */
    public String defaultCountryCode;
    /**
     * Set in onAttach and used for resources, colors, dialogs and shared preferences almost
     * everywhere, so most methods here assume onAttach has already run.
     */
    public Context context;
    public CustomCheckBox termsCheckBox;
    public SimpleDateFormat simpleDateFormat;
    public Calendar calendar;
    public String currentDate;
    public TelephonyManager telephonyManager;
    /**
     * Rebuilt on every callRegistrationApi call, because the base URL depends on the request type
     * of that call.
     */
    public ApiServices apiServices = null;
    public Button maleButton;
    public Button femaleButton;
    public ImageView passwordToggleView;
    /**
     * Flipped by each tap on the eye icon. When it is false, the next tap applies
     * HideReturnsTransformationMethod, which shows the characters, and sets it true. When it is
     * true, the tap applies PasswordTransformationMethod and sets it false. Because it starts
     * true, the first tap masks the text.
     */
    public boolean isPasswordHidden = true;
    public TextView termsTextView;
    public ConstraintLayout appearanceLayout;
    public Button amritdhariButton;
    public Button sehajadharButton;
    public TextView genderHelpView;
    public TextView genderView;
    public TextView profileCreatedView;
    public TextView headerTextView;
    public TextView titleView;
    public TextView profileCreatedHelpView;
    public TextView appearanceHelpView;
    /**
     * Built the first time requestCredentialHint runs while an activity is present, then reused
     * for every later hint request.
     */
    public GoogleApiClient credentialsClient;
    /**
     * Must be true for a tap on an empty email field to open the account hint picker.
     * onActivityResult sets it false when the email picker returns result 1001 or 1002.
     */
    public boolean emailHintShown = false;
    /**
     * Must be true for requestMobileHint to open the phone number hint picker. onActivityResult
     * sets it false when the phone picker returns result 1001 or 1002.
     */
    public boolean phoneHintShown = false;
    /**
     * Host callback that opens a lookup screen. The keys used here are 1 community, 5 country
     * code, 9 mother tongue, 10 religion, 11 denomination, 12 caste and 13 sub-caste, as the click
     * handlers show.
     */
    public LookupListener lookupListener;
    /**
     * Recreated by CulturalBgLoadTask and CasteLoadTask before their loops. saveCasteItems appends
     * to it, so it must exist before that method runs.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> casteItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> subCasteItems;
    /**
     * One shared model object that each load task recreates. saveCasteItems and SubCasteLoadTask
     * overwrite its value and position for each option and append whatever addValues returns.
     */
    public RefineSearchCheckBox_ModelClass tempItem;
    /**
     * Feature entry that the running load task is reading. saveCasteItems reads its options, so it
     * must be set before that call.
     */
    public FeatureTypes_ModelClass featureType;
    /**
     * Community list parsed from the flag 777 response and saved to shared preferences. When it
     * holds exactly one entry, that community is selected automatically.
     */
    public ArrayList<RefineSearchCheckBox_ModelClass> communityItems;
    /**
     * Positional parameter list for the final submission, built fresh by submitRegistration on
     * each attempt.
     */
    public ArrayList<String> registrationParams;
    /**
     * Parameter list for the flag 2, 3 and 11 requests. Each holds a service number, the key of
     * the parent choice and the community key.
     */
    public ArrayList<String> pendingParams;
    /**
     * Every call built by callRegistrationApi is appended here before it is queued.
     */
    public ArrayList pendingCalls = new ArrayList();
    /**
     * Initial date for the date-of-birth picker, worked out again on every date tap from the
     * stored date in Constants, or from today's month and day in the latest allowed year.
     */
    public int selectedYear = 0;
    public int selectedMonth = 0;
    public int selectedDay = 0;
    public ScrollView scrollView;
    /**
     * Tells which request is outstanding, and so how onReceiveResult reads the next response: 777
     * community list, 1 community features, 2 caste mapping for a religion, 3 sub-castes for a
     * caste, 11 castes for a denomination, and 0 or any other value the final submission. It
     * starts from the fragment argument and is overwritten by loadFieldsForFlag and
     * submitRegistration.
     */
    public int flagFromRightMenu;
    /**
     * Kept current by the mobile TextWatcher. While it is false, handlers show the invalid-mobile
     * error again and skip clearValidationErrors, so that error stays on screen until the number
     * passes.
     */
    public Boolean isMobileValid = Boolean.TRUE;
    /**
     * Passed to AddToEnqueue as the receiver of every response; it is always this instance.
     */
    public RegistrationFirstPageFragment callbackReceiver = this;
    /**
     * Day, month and year handed to DatePickerPopup.setSelection together with isDobPicked. They
     * are static, so they survive a new fragment instance. The gender buttons and the
     * community-switch check in restoreFieldValues reset all three to 5 when they clear the date.
     */
    public static int dobPickerMonth;
    public static int dobPickerDay;
    public static int dobPickerYear;
    /**
     * Community key that restoreFieldValues last put on screen. The next restore compares it with
     * the current key to notice a switch into community 2000, which clears the date of birth.
     */
    public static String lastCommunityKey = "";
    /**
     * Passed to setSelection with the picker fields above. The gender buttons set it false when
     * they clear a chosen date.
     */
    public static boolean isDobPicked;
    /**
     * Recreated on every date-of-birth tap, with its range built from the gender's start age.
     */
    public DatePickerPopup datePickerDialog;
    public Calendar pickerCalendar;
    /**
     * Inflated layout that onCreateView returns. The validation paths clear focus on it so no
     * field keeps the cursor while a choice or date error is shown.
     */
    public View rootView = null;

    /**
     * Adds one leading zero below 10: 7 gives "07", 0 gives "00", and 12 stays "12". Used for the
     * picker's initial day and for the DOB day and month sent at submission.
     */
    public static String twoDigits(int n) {
        return (n >= 10) ? String.valueOf(n) : "0" + String.valueOf(n);
    }

    /**
     * Called by RegistrationOptionAdapter when a profile-created-by option is picked. Field values
     * are saved first so the later reset reads the current text.
     */
    @Override
    public void onSelectionChanged() {
        saveFieldValues();
        // Errors are cleared only while the mobile number is valid, so an invalid-mobile error is
        // never wiped by another field's action.
        if (isMobileValid) {
            clearValidationErrors();
        }
    }

    /**
     * Turns every option of featureType into an item through tempItem.addValues, appends each one
     * to casteItems, and stores the list through SharedPreferenceData for the caste lookup. The
     * load tasks call it for display type 1, which is the pick-list caste. casteItems, tempItem
     * and featureType must be set first. Any exception, including one from a null field, is logged
     * and stops the rest of the work.
     */
    public final void saveCasteItems() {
        try {
            if (getActivity() != null) {
                getActivity().getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)
                        .edit().remove("").commit();
            }
            // When featureType has no options, no list is written.
            if (featureType.getRefineSearchStateClasses().size() > 0) {
                for (int j = 0; j < featureType.getRefineSearchStateClasses().size(); j++) {
                    // tempItem is one shared instance; its value and position are overwritten on
                    // each pass before addValues produces the item that is added.
                    tempItem.value = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses()
                            .get(j)).getValue();
                    tempItem.position = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses()
                            .get(j)).getKey();
                    casteItems.add(tempItem.addValues(tempItem));
                }
                SharedPreferenceData.getInstance().saveCasteArrayList(getActivity(), casteItems);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Resets each field to its normal helper text and trailing icon. For name, email, password and
     * mobile it does this only when the stored value passes this method's own check, so a field
     * that still holds bad input keeps its error. It calls saveFieldValues first so those checks
     * read the current text. It runs after almost every interaction and after every redraw. An
     * exception is logged and skips the resets that follow it.
     */
    public final void clearValidationErrors() {
        try {
            saveFieldValues();
            CommonUtilities.getInstance().clearValidation(countryCodeLayout, countryCodeEditText, getString(R.string.countrycode), getResources().getDrawable(2131231463));
            // Helper text for the country code is switched off after the reset, so only its hint
            // label remains.
            countryCodeLayout.setHelperTextEnabled(false);
            // Profile-created-by and gender are button groups, not EditTexts, so their help labels
            // are reset by hand once a choice is stored in Constants.
            if (Constants.regProfileCreatedBy != null && !Constants.regProfileCreatedBy.isEmpty()) {
                profileCreatedHelpView.setTextColor(context.getColor(R.color.reg_txt_color));
                profileCreatedHelpView.setText(getString(R.string.Profile_Created_By));
                profileCreatedHelpView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            if (Constants.regGender != null && !Constants.regGender.isEmpty()) {
                genderHelpView.setTextColor(context.getColor(R.color.reg_txt_color));
                genderHelpView.setText(getString(R.string.Gender));
                genderHelpView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Gender "1" words the labels for a groom and "2" for a bride. With no gender chosen,
            // the name and date labels are left as they are.
            if (Constants.regGender != null && Constants.regGender.equalsIgnoreCase("1")) {
                // Here a name counts as valid only if it is non-empty, does not start with '.',
                // and has more than 3 characters. So "Anna" clears the error, while "Ann" keeps
                // any error already shown.
                if (!Constants.regName.isEmpty() && !Constants.regName.startsWith(".") && Constants.regName.length() > 3) {
                    CommonUtilities.getInstance().clearValidation(nameLayout, nameEditText, String.format(getString(R.string.Name), "groom"), null);
                    // The name field's padding is set again after the reset, with a _10sdp left
                    // inset and a _5sdp right inset.
                    nameLayout.setPadding(CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen._10sdp), 0, CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen._5sdp), 0);
                }
                CommonUtilities.getInstance().clearValidation(dobLayout, dobEditText, String.format(getString(R.string.Date_Of_Birth), "groom"), getResources().getDrawable(2131231466));
            } else if (Constants.regGender != null && Constants.regGender.equalsIgnoreCase("2")) {

                if (!Constants.regName.isEmpty() && !Constants.regName.startsWith(".") && Constants.regName.length() > 3) {
                    CommonUtilities.getInstance().clearValidation(nameLayout, nameEditText, String.format(getString(R.string.Name), "bride"), null);
                    nameLayout.setPadding(CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen._10sdp), 0, CommunityApplication.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen._5sdp), 0);

                }
                CommonUtilities.getInstance().clearValidation(dobLayout, dobEditText, String.format(getString(R.string.Date_Of_Birth), "bride"), getResources().getDrawable(2131231466));
            }
            // The email error clears only when the value is non-empty, does not start with '.',
            // and is accepted by isEmailAddressValid.
            if (!Constants.regEmail.isEmpty() && !Constants.regEmail.startsWith(".") && CommonUtilities.getInstance().isEmailAddressValid(Constants.regEmail)) {
                CommonUtilities.getInstance().clearValidation(emailLayout, emailEditText, getString(R.string.Email), null);
            }
            // The password error clears only for lengths 7 to 11. The eye icon is shown again at
            // the same moment, because every path that shows a password error also hides that
            // icon.
            if (!Constants.regPasscode.isEmpty() && Constants.regPasscode.length() > 6 && Constants.regPasscode.length() < 12) {
                passwordToggleView.setVisibility(View.VISIBLE);
                CommonUtilities.getInstance().clearValidation(passwordLayout, passwordEditText, getString(R.string.Password), null);
            }
            // The mobile error clears once both country code and number are non-empty, without
            // checking the format. The format is tracked separately in isMobileValid.
            if (!Constants.regCountryCode.isEmpty() && !Constants.regMobileNumber.isEmpty()) {
                CommonUtilities.getInstance().clearValidation(mobileLayout, mobileEditText, getString(R.string.Mobile_Number), null);
            }
            // When isMatrimonialApp() returns 1, the mother tongue field gets a blank helper text
            // and no icon.
            CommonUtilities.getInstance().clearValidation(motherTongueLayout, motherTongueEditText, (CommonUtilities.getInstance().isMatrimonialApp() == 1) ? "" : getString(R.string.Mother_Tongue), (CommonUtilities.getInstance().isMatrimonialApp() == 1) ? null : getResources().getDrawable(2131231463));
            // The appearance help label is emptied, recolored and hidden. validateAndSubmit shows
            // it only when an appearance choice is missing.
            appearanceHelpView.setTextColor(context.getColor(R.color.reg_txt_color));
            appearanceHelpView.setText("");
            appearanceHelpView.setVisibility(View.GONE);
            appearanceHelpView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // Religion and the three other-value fields are reset with a single space as helper
            // text.
            CommonUtilities.getInstance().clearValidation(religionLayout, religionEditText, " ", getResources().getDrawable(2131231463));
            // The denomination helper text is built from the caste layout's hint, the same way as
            // caste's own helper text two lines below.
            CommonUtilities.getInstance().clearValidation(denominationLayout, denominationEditText, String.format(getString(R.string.Caste), casteLayout.getHint()), getResources().getDrawable(2131231463));
            CommonUtilities.getInstance().clearValidation(otherDenominationLayout, otherDenominationEditText, " ", null);
            CommonUtilities.getInstance().clearValidation(casteLayout, casteEditText, String.format(getString(R.string.Caste), casteLayout.getHint()), getResources().getDrawable(2131231463));
            CommonUtilities.getInstance().clearValidation(otherCasteLayout, otherCasteEditText, " ", null);
            CommonUtilities.getInstance().clearValidation(subCasteLayout, subCasteEditText, getString(R.string.Sub_Caste), getResources().getDrawable(2131231463));
            CommonUtilities.getInstance().clearValidation(otherSubCasteLayout, otherSubCasteEditText, " ", null);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Clears every community-dependent value, label, key, mandatory flag and visibility code in
     * Constants, and removes the stored caste and sub-caste lists. A newly chosen community
     * therefore starts with none of the previous community's fields. Name, gender, date of birth,
     * contact details and the community itself are left alone. It uses context directly, so it
     * must run after onAttach.
     */
    public final void clearRegistrationConstants() {
        Constants.religionVisiblility = 0;
        Constants.regReligionLabel = "";
        Constants.regReligion = "";
        Constants.regReligionKey = "";
        Constants.regReligionMandatory = "";
        Constants.castVisiblility = 0;
        Constants.regCasteKey = "";
        Constants.regCasteLabel = "";
        Constants.regCasteMandatory = "";
        Constants.regCaste = "";
        Constants.subcastVisiblility = 0;
        Constants.regSubCasteLabel = "";
        Constants.regSubCaste = "";
        Constants.regSubCasteKey = "";
        Constants.regSubCasteMandatory = "";
        Constants.denominationVisiblility = 0;
        Constants.denominationLabel = "";
        Constants.regDenomination = "";
        Constants.regDenominationMandatory = "";
        Constants.regDenominationKey = "";
        Constants.motherTongueVisiblility = 0;
        Constants.regMotherTongueMandatory = "";
        Constants.regMotherTongue = "";
        Constants.regMotherTongueKey = "";
        Constants.motherLabel = "";
        Constants.apperanceVisiblility = 0;
        Constants.regAppearance = "";
        Constants.regAppearanceKey = "";
        Constants.regAppearanceMandatory = "";
        Constants.regGothram = "";
        Constants.regGothramKey = "";
        Constants.regGothramMandatory = "";
        Constants.gothramVisiblility = 0;
        Constants.regReligiousLabel = "";
        Constants.regReligious = "";
        Constants.regReligiousKey = "";
        Constants.regReligiousMandatory = "";
        Constants.religiousVisiblility = 0;
        Constants.ethinicityVisiblility = 0;
        Constants.regEthinicityLabel = "";
        Constants.regEthinicity = "";
        Constants.regEthinicityKey = "";
        Constants.regEthinicityMandatory = "";
        Constants.regOptionalCast = "";
        Constants.regOtherCaste = "";
        Constants.regOtherDenomination = "";
        // commit writes synchronously, so both stored lists are gone before the new community's
        // request is sent.
        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)
                .edit().remove("casteList").commit();
        context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)
                .edit().remove("subCasteList").commit();
    }

    /**
     * Posts the scroll instead of running it at once, so it happens after any pending layout and
     * view.getTop() is up to date. It also records the resulting scroll position in
     * Constants.scrollPosition, which onResume restores. new Handler() binds to the calling
     * thread's looper, so this method is called from the main thread.
     */
    public final void scrollToView(View view) {
        new Handler().post(new Runnable() {
            @Override
            public final void run() {
                scrollView.scrollTo(0, view.getTop());
                Constants.scrollPosition = scrollView.getScrollY();
            }
        });
    }

    /**
     * Stores flag in flagFromRightMenu before anything else, because onReceiveResult reads that
     * field to decide how to read the response. Next it hides every other-value field and the
     * appearance row. Then it sends the request for that flag, or, for any other flag, redraws the
     * form from Constants. Each request path shows a progress dialog that onReceiveResult or a
     * load task later dismisses.
     */
    public final void loadFieldsForFlag(int flag) {
        flagFromRightMenu = flag;
        appearanceLayout.setVisibility(View.GONE);
        otherSubCasteLayout.setVisibility(View.GONE);
        otherCasteEditText.setVisibility(View.GONE);
        otherDenominationEditText.setVisibility(View.GONE);
        otherCasteLayout.setVisibility(View.GONE);
        otherDenominationLayout.setVisibility(View.GONE);
        // For community 2006 the country code field loses its compound drawables, which matches
        // onClick ignoring country code taps for that community.
        if (Constants.regCommunityKey.equals("2006")) {
            countryCodeEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
        // Flag 1 means a new community was chosen. Every dependent field is cleared on screen and
        // in Constants. Then service 35 is sent with the community key and the default country
        // code under response code 514, and its reply goes to FeatureTypeLoadTask.
        if (flag == 1) {
            religionEditText.getText().clear();
            motherTongueEditText.getText().clear();
            casteEditText.getText().clear();
            otherCasteEditText.getText().clear();
            subCasteEditText.getText().clear();
            denominationEditText.getText().clear();
            otherDenominationEditText.getText().clear();
            otherSubCasteEditText.setVisibility(View.GONE);
            religionLayout.setVisibility(View.GONE);
            denominationLayout.setVisibility(View.GONE);
            casteLayout.setVisibility(View.GONE);
            subCasteLayout.setVisibility(View.GONE);
            clearRegistrationConstants();
            Constants.religionLayoutClick = 0;
            Constants.casteLayoutClick = 0;
            Constants.regCaste = "";
            CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(R.string.progressmsg));
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(35));
            requestParams.add(Constants.regCommunityKey);
            requestParams.add(defaultCountryCode);
            callRegistrationApi(requestParams, 500, 514);
        } else if (flag == 2) {
            casteEditText.getText().clear();
            otherCasteEditText.getText().clear();
            subCasteEditText.getText().clear();
            denominationEditText.getText().clear();
            otherDenominationEditText.getText().clear();
            CommonUtilities.getInstance().showProgressDialog(getActivity(), this.context.getResources().getString(R.string.progressmsg));
            pendingParams = new ArrayList<>();
            pendingParams.add(String.valueOf(30));
            pendingParams.add(Constants.regReligionKey);
            pendingParams.add(Constants.regCommunityKey);
            callRegistrationApi(pendingParams, 500, 529);
        } else if (flag == 3 && (Constants.regCommunityKey.equals("2000") || Constants.regCommunityKey.equals("2001") || Constants.regCommunityKey.equals("2006") || Constants.regCommunityKey.equals("2004") || Constants.regCommunityKey.equals("2003") || Constants.regCommunityKey.equals("25") || Constants.regCommunityKey.equals("2502"))) {
            subCasteEditText.getText().clear();
            Constants.regSubCasteLabel = "";
            Constants.regSubCaste = "";
            Constants.regSubCasteKey = "";
            CommonUtilities.getInstance().showProgressDialog(getActivity(), this.context.getResources().getString(R.string.progressmsg));
            pendingParams = new ArrayList<>();
            pendingParams.add(String.valueOf(32));
            pendingParams.add(Constants.regCasteKey);
            pendingParams.add(Constants.regCommunityKey);
            callRegistrationApi(pendingParams, 500, 533);
        } else if (flag == 11) {
            CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(R.string.progressmsg));
            pendingParams = new ArrayList<>();
            pendingParams.add(String.valueOf(31));
            pendingParams.add(Constants.regDenominationKey);
            pendingParams.add(Constants.regCommunityKey);
            callRegistrationApi(pendingParams, 500, 535);
        } else if (flag == 777) {
            CommonUtilities.getInstance().showProgressDialog(getActivity(), getResources().getString(R.string.progressmsg));
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(11));
            requestParams.add(String.valueOf(1));
            requestParams.add(CommonServiceCodes.getInstance().getRefferrerName(this.context.getResources().getString(R.string.App_Referrer_UtmSource), this.context));
            callRegistrationApi(requestParams, 500, 549);
        } else {
            applyVisibilityRules();
            restoreFieldValues();
            if (isAdded()) {
                TimeElapseUtils.getInstance(context).trackStop(getString(R.string.name_page_load));
            }
        }
    }

    /**
     * Builds a Retrofit service for reqType, sends arrayList encoded by getRetroFitParameters
     * under responseCode, and queues the call with this fragment as the receiver. reqType 500 and
     * every other value use different base URLs, and the post path also comes from reqType.
     * Results arrive later in onReceiveResult or onReceiveError. A failure while the call is being
     * built is logged, and then nothing is sent.
     */
    public final void callRegistrationApi(ArrayList<String> arrayList, int reqType, int responseCode) {
        try {
            if (reqType == 500) {
                apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            } else {
                apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20050));
            }
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(reqType),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayList, responseCode));
            String.valueOf(WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayList, responseCode));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackReceiver, responseCode);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Scans the CountryCodes array. Each row is split at commas, with the code in column 0 and the
     * value to match in column 1. It returns the code of the first row whose column 1 equals
     * countryName, ignoring case and outer spaces. For a row "A,B", a countryName of " b " returns
     * "A". If no row matches it returns "". A row without a comma would make entry[1] throw.
     */
    public final String getCountryCodeForCountry(String countryName) {
        String code = "";
        String[] countryCodes = context.getResources().getStringArray(R.array.CountryCodes);
        for (String countryRow : countryCodes) {
            String[] entry = countryRow.split(",");
            String countryEntry = entry[1];
            if (countryEntry.trim().equalsIgnoreCase(countryName.trim())) {
                code = entry[0];
                break;
            }
        }
        return code;
    }

    /**
     * Runs once the host activity exists. It prepares the date format, a calendar and today's
     * date, and hides the keyboard so the form opens without it.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        currentDate = CommonUtilities.getInstance().getCurrentDate();
        CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
    }

    /**
     * Receives the credential hint pickers started by requestCredentialHint: request 1000 is the
     * account picker that fills name and email, and 2000 is the phone number picker. Other request
     * codes are ignored. On success the picked Credential fills the fields. On any other result
     * the matching field gets the keyboard, and results 1001 or 1002 also clear that picker's hint
     * flag so it does not open again.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1000 || requestCode == 2000) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // The Credential is read from the extra key of the Credentials API. A null
                    // intent or a missing extra ends in the catch below, where it is only logged.
                    Credential credential = (Credential) intent.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    if (requestCode == 1000) {
                        // The account picker fills the name from the credential's display name and
                        // the email from its id.
                        nameEditText.setText(credential.getName());
                        emailEditText.setText(credential.getId());
                        return;
                    } else if (requestCode == 2000) {
                        // eliminateCountrycode gets CountryCodesArray and the picked id, and its
                        // result goes into the mobile field. The values are then saved and the
                        // mother-tongue lookup (key 9) opens, so the form moves on without further
                        // typing.
                        mobileEditText.setText(CommonUtilities.getInstance().eliminateCountrycode(context.getResources().getStringArray(R.array.CountryCodesArray), credential.getId()));
                        saveFieldValues();
                        lookupListener.openLookup(9);
                        return;
                    } else {
                        return;
                    }
                } else if (requestCode == 1000) {
                    // When the account picker is dismissed with 1001 or 1002, its hint flag is
                    // cleared and the name and email fields are emptied.
                    if (resultCode == 1001 || resultCode == 1002) {
                        emailHintShown = false;
                        nameEditText.setText("");
                        emailEditText.setText("");
                    }
                    // After a dismissed account pick the keyboard goes to name if it is empty,
                    // otherwise to email, but only once a gender is chosen.
                    if (nameEditText.getText().toString().trim().length() == 0 && !Constants.regGender.isEmpty()) {
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameEditText);
                        return;
                    } else if (!Constants.regGender.isEmpty()) {
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailEditText);
                        return;
                    } else {
                        return;
                    }
                } else if (requestCode != 2000) {
                    return;
                } else {
                    // When the phone picker is dismissed with 1001 or 1002, the mobile field is
                    // also re-enabled and emptied. In every non-OK case the keyboard then opens on
                    // it.
                    if (resultCode == 1001 || resultCode == 1002) {
                        phoneHintShown = false;
                        mobileEditText.setEnabled(true);
                        mobileEditText.requestFocus();
                        mobileEditText.setText("");
                    }
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileEditText);
                    return;
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
                return;
            }
        }
    }

    /**
     * Stores the context used by nearly every method. The activity is taken as LookupListener only
     * if it implements that interface, and the click handlers depend on it being present.
     */
    @Override
    public final void onAttach(Context attachedContext) {
        super.onAttach(attachedContext);
        this.context = attachedContext;
        if (attachedContext instanceof LookupListener) {
            lookupListener = (LookupListener) attachedContext;
        }
    }

    /**
     * One switch handles every view registered in onCreateView. After the switch, every tap except
     * the next button runs clearValidationErrors when the mobile number is valid, so stale errors
     * vanish while the next button's fresh errors stay. Many branches save field values first,
     * because the lookups and pickers they open lead back through restoreFieldValues, which reads
     * only Constants.
     */
    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        switch (view.getId()) {
            // The appearance buttons act as a two-way toggle. The tapped button gets the selected
            // background and white text, the other gets the gray background, and
            // Constants.regAppearance records "1" or "2".
            case R.id.amrithdhari_button:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                sehajadharButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                sehajadharButton.setTextColor(context.getColor(R.color.reg_txt_color));
                amritdhariButton.setTextColor(context.getColor(R.color.white));
                amritdhariButton.setBackgroundResource(R.drawable.rounded_selected_button);
                Constants.regAppearance = "1";
                break;
            // Choosing bride relabels name and date of birth and clears any date already chosen,
            // because the picker's latest allowed year depends on the gender's start age. Focus
            // then goes to the name if it is empty; otherwise the date picker opens at once.
            case R.id.female_button:
                if (!isMobileValid) {
                    CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                }
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                saveFieldValues();
                CommonUtilities.getInstance().clearValidation(nameLayout, nameEditText, String.format(getString(R.string.Name), "bride"), null);
                CommonUtilities.getInstance().clearValidation(dobLayout, dobEditText, String.format(getString(R.string.Date_Of_Birth), "bride"), getResources().getDrawable(2131231466));
                // The date is cleared in Constants and in the static picker fields together. The
                // next picker then opens on its defaults, because Constants.day and Constants.year
                // are 0.
                if (Constants.regDOB.length() > 0) {
                    Constants.day = 0;
                    Constants.month = 0;
                    Constants.year = 0;
                    isDobPicked = false;
                    dobPickerMonth = 5;
                    dobPickerDay = 5;
                    dobPickerYear = 5;
                    Constants.regDOB = "";
                    dobEditText.setText("");
                }
                maleButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                maleButton.setTextColor(context.getColor(R.color.button_text_color));
                femaleButton.setBackgroundResource(R.drawable.rounded_selected_button);
                femaleButton.setTextColor(context.getColor(R.color.white));
                Constants.regGender = "2";
                if (nameEditText.getText().length() == 0) {
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameEditText);
                } else {
                    // performClick sends the date field through this same onClick, which opens the
                    // date picker for the newly chosen gender.
                    dobEditText.performClick();
                }
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 1, 202);
                break;
            // Mirrors the bride branch with gender "1", groom wording and the button styles
            // swapped.
            case R.id.male_button:
                if (!isMobileValid) {
                    CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                }
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                saveFieldValues();
                CommonUtilities.getInstance().clearValidation(nameLayout, nameEditText, String.format(getString(R.string.Name), "groom"), null);
                CommonUtilities.getInstance().clearValidation(dobLayout, dobEditText, String.format(getString(R.string.Date_Of_Birth), "groom"), getResources().getDrawable(2131231466));
                if (Constants.regDOB.length() > 0) {
                    Constants.day = 0;
                    Constants.month = 0;
                    Constants.year = 0;
                    isDobPicked = false;
                    dobPickerMonth = 5;
                    dobPickerDay = 5;
                    dobPickerYear = 5;
                    Constants.regDOB = "";
                    dobEditText.setText("");
                }
                femaleButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                femaleButton.setTextColor(context.getColor(R.color.button_text_color));
                maleButton.setBackgroundResource(R.drawable.rounded_selected_button);
                maleButton.setTextColor(context.getColor(R.color.white));
                Constants.regGender = "1";
                if (nameEditText.getText().length() == 0) {
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameEditText);
                } else {
                    dobEditText.performClick();
                }
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 1, 202);
                break;
            // Both branches send the same analytics event. The cursor is put back after the last
            // character because the display change happens under it.
            case R.id.password_view_hide:
                if (!isPasswordHidden) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Login), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Password_eye), 1L);
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isPasswordHidden = true;
                    passwordToggleView.setImageResource(2131231559);
                } else {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Login), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Password_eye), 1L);
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isPasswordHidden = false;
                    passwordToggleView.setImageResource(2131231558);
                }
                passwordEditText.setSelection(passwordEditText.getText().length());
                break;
            // The caste lookup needs network. casteLayoutClick is set to 1 before key 12 opens;
            // loading a new community resets it to 0.
            case R.id.reg_caste_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Caste)));
                    saveFieldValues();
                    Constants.casteLayoutClick = 1;
                    lookupListener.openLookup(12);
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    break;
                }
            // Opens the community lookup (key 1) after saving the form and timing the lookup load
            // under label_community.
            case R.id.reg_community_button:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_community)));
                    saveFieldValues();
                    lookupListener.openLookup(1);
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                    break;
                }
            // Ignored for community 2006 and until a community is chosen; otherwise the country
            // code lookup (key 5) opens. Without network only the error dialog appears.
            case R.id.reg_countrycode_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (!Constants.regCommunityKey.equals("2006")) {
                        saveFieldValues();
                        if (!Constants.regCommunityKey.isEmpty()) {
                            TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_country_code)));
                            lookupListener.openLookup(5);
                        }
                    }
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    break;
                }
            // Opens lookup 11 and then wipes the chosen caste, its text and the other-caste field.
            // A new denomination reloads castes through flag 11, so the old caste no longer
            // applies.
            case R.id.reg_denomination_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Denomination)));
                    saveFieldValues();
                    Constants.religionLayoutClick = 1;
                    lookupListener.openLookup(11);
                    Constants.regCaste = "";
                    Constants.regCasteKey = "";
                    casteEditText.setText("");
                    otherCasteLayout.setVisibility(View.GONE);
                    otherCasteEditText.setText("");
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    break;
                }
            // The date picker opens only once a community and a gender are chosen. With a
            // community but no gender, the gender label turns red and scrolls into view. With no
            // community, nothing happens.
            case R.id.reg_dob_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                saveFieldValues();
                if (!Constants.regCommunityKey.isEmpty()) {
                    if (!Constants.regGender.isEmpty()) {
                        if (!isMobileValid) {
                            CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                        }
                        calendar = Calendar.getInstance();
                        Calendar currentCalendar = Calendar.getInstance();
                        pickerCalendar = Calendar.getInstance();
                        // The latest selectable year is the current year minus the gender's start
                        // age: gender "1" uses regMStartAge and every other value uses
                        // regFStartAge. An empty age gives the current year. For a current year Y
                        // and age "21", maxYear is Y - 21. An age that is not a number throws
                        // NumberFormatException here.
                        long maxDate = Constants.regGender.equals("1") ? (Constants.regMStartAge.isEmpty() ? currentCalendar.get(Calendar.YEAR) : calendar.get(Calendar.YEAR) - Integer.parseInt(Constants.regMStartAge)) : (Constants.regFStartAge.isEmpty() ? currentCalendar.get(Calendar.YEAR) : calendar.get(Calendar.YEAR) - Integer.parseInt(Constants.regFStartAge));
                        // Without a stored date, the picker starts on today's month and day in the
                        // latest allowed year. Otherwise it starts on the stored date.
                        if (Constants.day == 0 || Constants.year == 0) {
                            selectedYear = (int) maxDate;
                            selectedMonth = calendar.get(Calendar.MONTH) + 1;
                            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                        } else {
                            selectedYear = Constants.year;
                            selectedMonth = Constants.month;
                            selectedDay = Constants.day;
                        }
                        // The earliest year is 70 years back, so for a current year Y the range
                        // runs from Y - 70 to maxYear.
                        long minYear = currentCalendar.get(Calendar.YEAR) - Integer.parseInt("70");
                        // The initial selection is year, month and day joined by dashes. The month
                        // comes from getMonthForInt given selectedMonth - 1, and the day is
                        // zero-padded by twoDigits.
                        String initialDateSelection = selectedYear + "-" + CommonUtilities.getInstance().getMonthForInt(selectedMonth - 1) + "-" + twoDigits(selectedDay);
                        // DatePickerHandler is built around this fragment and receives the date
                        // the user confirms.
                        DatePickerPopup.Builder builder = new DatePickerPopup.Builder(context, new DatePickerHandler(this));
                        builder.confirmText = "SET";
                        builder.cancelText = "CANCEL";
                        builder.buttonTextSize = 16;
                        builder.cancelTextColor = context.getColor(R.color.colorAccentNew);
                        builder.confirmTextColor = context.getColor(R.color.colorAccentNew);
                        builder.minYear = (int) minYear;
                        builder.maxYear = (int) maxDate;
                        builder.initialDate = initialDateSelection;
                        // A start age above 70 puts minYear after maxYear. The method then throws
                        // instead of opening the popup, and onClick does not catch it.
                        if ((int) minYear > (int) maxDate) {
                            throw new IllegalArgumentException();
                        }
                        datePickerDialog = new DatePickerPopup(builder);
                        datePickerDialog.getContentView().setOnKeyListener(new BackKeyListener());
                        // The static picker fields and isDobPicked decide what setSelection marks
                        // in the new popup.
                        datePickerDialog.setSelection(dobPickerDay, dobPickerMonth, dobPickerYear, isDobPicked);
                        // showFromBottom takes context cast to Activity, so the fragment must be
                        // attached to an Activity here.
                        datePickerDialog.showFromBottom((Activity) context);
                        break;
                    }
                    // Reached only when a community is chosen but no gender: the prompt turns red
                    // and scrolls into view.
                    genderHelpView.setText(getString(R.string.gender_value));
                    genderHelpView.setTextColor(context.getColor(R.color.red));
                    scrollToView(genderHelpView);
                }
                break;
            case R.id.reg_email_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                // The account hint picker opens only when the email is empty, the
                // profile-created-by key is "1", emailHintShown is true and the API level is below
                // TIRAMISU. Otherwise the field becomes focusable and the keyboard opens.
                if (emailEditText.getText().toString().trim().length() == 0 && Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && emailHintShown && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    requestCredentialHint(1, 1000);
                    break;
                } else {
                    emailEditText.setFocusable(true);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailEditText);
                    break;
                }
            // Logs the page transition and sends analytics, then starts LoginMainActivity. The
            // progress dialog is shown and cancelled around startActivity. Without network only a
            // toast appears.
            case R.id.reg_login_button:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        CommonServiceCodes.getInstance().callLoginTrackAPI(getResources().getString(R.string.Splash), getResources().getString(R.string.APPRegistrationPage1), getResources().getString(R.string.LoginPage), "", "", "", "", "", "");
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getResources().getString(R.string.registration), getResources().getString(R.string.Registration_Screen_One), getResources().getString(R.string.login), 1L);
                        CommonUtilities.getInstance().showProgressDialog(context, "Loading...");
                        startActivity(new Intent(context, LoginMainActivity.class));
                        CommonUtilities.getInstance().cancelProgressDialog(context);
                        break;
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        break;
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                    break;
                }
            // requestMobileHint chooses between the phone hint picker and the plain keyboard.
            case R.id.reg_mobile_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                requestMobileHint();
                break;
            // Opens the mother-tongue lookup (key 9) after saving, and shows the invalid-mobile
            // error first if needed.
            case R.id.reg_mothertongue_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Mother_Tongue)));
                    saveFieldValues();
                    lookupListener.openLookup(9);
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    break;
                }
            // Runs the first-page checks in a fixed order and stops at the first failure, showing
            // one error and scrolling to it. Only when all of them pass does validateAndSubmit
            // check the rest and submit.
            case R.id.reg_next_button:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_page_load), getString(R.string.label_Register_page_2)));
                    saveFieldValues();
                    CommonServiceCodes.getInstance().GATracking(context);
                    // Visibility 3 means typed text, so the typed religion, denomination, caste,
                    // sub-caste and mother tongue are copied into Constants here, before they are
                    // checked. saveFieldValues does not read most of these fields.
                    if (Constants.denominationVisiblility == 3) {
                        Constants.regDenomination = denominationEditText.getText().toString();
                    }
                    if (Constants.religionVisiblility == 3) {
                        Constants.regReligion = religionEditText.getText().toString();
                    }
                    if (Constants.castVisiblility == 3) {
                        Constants.regCaste = casteEditText.getText().toString();
                    }
                    if (Constants.subcastVisiblility == 3) {
                        Constants.regSubCaste = subCasteEditText.getText().toString();
                    }
                    if (Constants.motherTongueVisiblility == 3) {
                        Constants.regMotherTongue = motherTongueEditText.getText().toString();
                    }
                    clearValidationErrors();
                    // With no community chosen, no error is shown and nothing is submitted.
                    if (!Constants.regCommunity.isEmpty()) {
                        // Who the profile is for comes first, then gender; each one's red help
                        // label is scrolled into view and focus is dropped from the text fields.
                        if (Constants.regProfileCreatedBy.isEmpty()) {
                            profileCreatedHelpView.setText(getString(R.string.profile_created_by));
                            profileCreatedHelpView.setTextColor(context.getColor(R.color.red));
                            profileCreatedHelpView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131231468), null);
                            scrollToView(profileCreatedView);
                            if (rootView != null) {
                                rootView.clearFocus();
                            }
                        } else if (Constants.regGender.isEmpty()) {
                            genderHelpView.setText(getString(R.string.gender_value));
                            genderHelpView.setTextColor(context.getColor(R.color.red));
                            genderHelpView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131231468), null);
                            scrollToView(genderView);
                            if (rootView != null) {
                                rootView.clearFocus();
                            }
                        } else if (Constants.regName.isEmpty()) {
                            if (Constants.regGender.equalsIgnoreCase("1")) {
                                CommonUtilities.getInstance().setError(nameLayout, nameEditText, String.format(getString(R.string.name_enter), "Groom"), context);
                            } else if (Constants.regGender.equalsIgnoreCase("2")) {
                                CommonUtilities.getInstance().setError(nameLayout, nameEditText, String.format(getString(R.string.name_enter), "Bride"), context);
                            }
                            scrollToView(nameEditText);
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameEditText);
                        } else if (Constants.regName.startsWith(".")) {
                            CommonUtilities.getInstance().setError(nameLayout, nameEditText, getString(R.string.name_valid), context);
                            scrollToView(nameEditText);
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameEditText);
                        } else if (Constants.regName.length() < 3) {
                            CommonUtilities.getInstance().setError(nameLayout, nameEditText, getString(R.string.name) + " " + getString(R.string.max_characters), context);
                            scrollToView(nameEditText);
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), nameEditText);
                        } else if (Constants.regDOB.isEmpty()) {
                            CommonUtilities.getInstance().setError(dobLayout, dobEditText, getString(R.string.dob_select), context);
                            if (rootView != null) {
                                rootView.clearFocus();
                            }
                            scrollToView(dobEditText);
                        } else if (Constants.regGender.equals("1")) {
                            if (Constants.differentialYears < 21) {
                                scrollToView(dobEditText);
                                CommonUtilities.getInstance().setError(dobLayout, dobEditText, getString(R.string.age_limit_21), context);
                            } else {
                                validateAndSubmit();
                            }
                        } else if (Constants.regGender.equals("2")) {
                            if (Constants.differentialYears < 18) {
                                scrollToView(dobEditText);
                                CommonUtilities.getInstance().setError(dobLayout, dobEditText, getString(R.string.age_limit_18), context);
                            } else {
                                validateAndSubmit();
                            }
                        }
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                }
                // The continue event is sent whether or not validation passed and whether or not
                // there is network.
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_reg1, R.string.action_regcontinue, R.string.screen_reg1);
                break;
            case R.id.reg_religion_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Religion)));
                    saveFieldValues();
                    Constants.religionLayoutClick = 1;
                    lookupListener.openLookup(10);
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(context);
                    break;
                }
            case R.id.reg_subcaste_editText:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.label_Sub_Caste)));
                    saveFieldValues();
                    lookupListener.openLookup(13);
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                    break;
                }
            // Mirrors the Amritdhari branch and records appearance "2".
            case R.id.sehajadhar_button:
                CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                amritdhariButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                amritdhariButton.setTextColor(context.getColor(R.color.reg_txt_color));
                sehajadharButton.setBackgroundResource(R.drawable.rounded_selected_button);
                sehajadharButton.setTextColor(context.getColor(R.color.white));
                Constants.regAppearance = "2";
                break;
            default:
                break;
        }
        if (view.getId() != R.id.reg_next_button) {
            if (isMobileValid) {
                clearValidationErrors();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Inflates and wires the form, fixes the default country code, fills the profile-created-by
     * list and the terms text, then calls loadFieldsForFlag with the argument flag, which either
     * fetches data or redraws from Constants. Everything runs inside one try, so an exception part
     * way through leaves the later views unwired and is only logged. rootView is returned either
     * way, and it is null if inflation itself failed.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            if (getActivity() != null) {
                // ADJUST_RESIZE shrinks the window when the keyboard shows, so the scroll view can
                // still reach the lower fields.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            rootView = layoutInflater.inflate(R.layout.fragment_registration_firstpage, viewGroup, false);
            CommonUtilities.getInstance().overrideFonts(getContext(), rootView);
            Bundle arguments = getArguments();
            if (arguments != null) {
                // When the argument is missing, flagFromRightMenu stays at 0, which
                // loadFieldsForFlag treats as a plain redraw.
                flagFromRightMenu = arguments.getInt("flagFromRightMenu");
            }
            scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
            termsTextView = (TextView) rootView.findViewById(R.id.reg_termsandcondiction_textView);
            termsCheckBox = (CustomCheckBox) rootView.findViewById(R.id.reg_termsandcondiction_checkbox);
            nameEditText = (EditText) rootView.findViewById(R.id.reg_name_editText);
            nameLayout = (TextInputLayout) rootView.findViewById(R.id.reg_name_editText_layout);
            countryCodeEditText = (EditText) rootView.findViewById(R.id.reg_countrycode_editText);
            mobileEditText = (EditText) rootView.findViewById(R.id.reg_mobile_editText);
            countryCodeLayout = (TextInputLayout) rootView.findViewById(R.id.reg_countrycode_editText_layout);
            mobileLayout = (TextInputLayout) rootView.findViewById(R.id.reg_mobile_editText_layout);
            emailEditText = (EditText) rootView.findViewById(R.id.reg_email_editText);
            emailLayout = (TextInputLayout) rootView.findViewById(R.id.reg_email_editText_layout);
            passwordEditText = (EditText) rootView.findViewById(R.id.reg_password_editText);
            passwordLayout = (TextInputLayout) rootView.findViewById(R.id.reg_password_editText_layout);
            dobEditText = (EditText) rootView.findViewById(R.id.reg_dob_editText);
            dobLayout = (TextInputLayout) rootView.findViewById(R.id.reg_dob_editText_layout);
            religionEditText = (EditText) rootView.findViewById(R.id.reg_religion_editText);
            denominationEditText = (EditText) rootView.findViewById(R.id.reg_denomination_editText);
            casteEditText = (EditText) rootView.findViewById(R.id.reg_caste_editText);
            subCasteEditText = (EditText) rootView.findViewById(R.id.reg_subcaste_editText);
            motherTongueEditText = (EditText) rootView.findViewById(R.id.reg_mothertongue_editText);
            otherSubCasteEditText = (EditText) rootView.findViewById(R.id.reg_other_subcaste_editText);
            otherDenominationEditText = (EditText) rootView.findViewById(R.id.reg_other_denomination_editText);
            otherCasteEditText = (EditText) rootView.findViewById(R.id.reg_other_caste_editText);
            communityEditText = (EditText) rootView.findViewById(R.id.reg_community_button);
            TextInputLayout communityLayout = (TextInputLayout) rootView.findViewById(R.id.reg_community_button_layout);
            nextButton = (Button) rootView.findViewById(R.id.reg_next_button);
            amritdhariButton = (Button) rootView.findViewById(R.id.amrithdhari_button);
            sehajadharButton = (Button) rootView.findViewById(R.id.sehajadhar_button);
            loginButton = (Button) rootView.findViewById(R.id.reg_login_button);
            headerTextView = (TextView) rootView.findViewById(R.id.textView);
            maleButton = (Button) rootView.findViewById(R.id.male_button);
            femaleButton = (Button) rootView.findViewById(R.id.female_button);
            appearanceLayout = (ConstraintLayout) rootView.findViewById(R.id.appearance_linearLayout);
            profileCreatedList = (RecyclerView) rootView.findViewById(R.id.glProfileCreated);
            genderView = (TextView) rootView.findViewById(R.id.reg_gender);
            profileCreatedView = (TextView) rootView.findViewById(R.id.created);
            titleView = (TextView) rootView.findViewById(R.id.reg_title);
            profileCreatedHelpView = (TextView) rootView.findViewById(R.id.created_help);
            genderHelpView = (TextView) rootView.findViewById(R.id.gender_help);
            appearanceHelpView = (TextView) rootView.findViewById(R.id.reg_appearance_help);
            religionLayout = (TextInputLayout) rootView.findViewById(R.id.input_reg_religion_editText);
            denominationLayout = (TextInputLayout) rootView.findViewById(R.id.input_reg_denomination_editText);
            casteLayout = (TextInputLayout) rootView.findViewById(R.id.input_reg_caste_editText);
            subCasteLayout = (TextInputLayout) rootView.findViewById(R.id.input_subcaste_editText);
            motherTongueLayout = (TextInputLayout) rootView.findViewById(R.id.input_mothertongue_editText);
            otherDenominationLayout = (TextInputLayout) rootView.findViewById(R.id.input_reg_other_denomination_editText);
            otherCasteLayout = (TextInputLayout) rootView.findViewById(R.id.input_reg_other_caste_editText);
            otherSubCasteLayout = (TextInputLayout) rootView.findViewById(R.id.input_reg_other_subcaste_editText);
            passwordToggleView = (ImageView) rootView.findViewById(R.id.password_view_hide);
            CommonUtilities.getInstance().overrideFonts(context, titleView, context.getString(R.string.font_regular));
            CommonUtilities.getInstance().overrideFonts(context, headerTextView, context.getString(R.string.font_regular));
            CommonUtilities.getInstance().overrideFonts(context, loginButton, context.getString(R.string.font_regular));
            CommonUtilities.getInstance().overrideFonts(context, nextButton, context.getString(R.string.font_regular));
            // Every community-dependent field starts hidden. applyVisibilityRules shows each one
            // only when the loaded feature data gives it a visibility code.
            loginButton.setVisibility(View.VISIBLE);
            motherTongueEditText.setVisibility(View.GONE);
            motherTongueLayout.setVisibility(View.GONE);
            otherCasteLayout.setVisibility(View.GONE);
            otherDenominationLayout.setVisibility(View.GONE);
            otherCasteEditText.setVisibility(View.GONE);
            otherDenominationEditText.setVisibility(View.GONE);
            otherSubCasteEditText.setVisibility(View.GONE);
            religionLayout.setVisibility(View.GONE);
            denominationLayout.setVisibility(View.GONE);
            casteLayout.setVisibility(View.GONE);
            subCasteLayout.setVisibility(View.GONE);
            otherSubCasteLayout.setVisibility(View.GONE);
            amritdhariButton.setOnClickListener(this);
            sehajadharButton.setOnClickListener(this);
            // The date and country code fields open a picker or lookup on tap, so they are made
            // non-focusable and clickable, which keeps the keyboard from opening. Long-press is
            // turned off on country code so its text cannot be edited through the selection menu.
            dobEditText.setFocusable(false);
            dobEditText.setClickable(true);
            dobEditText.setOnClickListener(this);
            countryCodeEditText.setLongClickable(false);
            countryCodeEditText.setFocusable(false);
            countryCodeEditText.setClickable(true);
            countryCodeEditText.setOnClickListener(this);
            communityEditText.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            maleButton.setOnClickListener(this);
            femaleButton.setOnClickListener(this);
            passwordToggleView.setOnClickListener(this);
            loginButton.setOnClickListener(this);
            emailEditText.setOnClickListener(this);
            mobileEditText.setOnClickListener(this);
            // Touch listeners let email and mobile react on the first ACTION_DOWN, before focus
            // moves. onTouch returns false so normal focus and click handling still follow.
            emailEditText.setOnTouchListener(this);
            mobileEditText.setOnTouchListener(this);
            nameEditText.setOnTouchListener(this);
            // On every edit the trimmed number is saved to Constants and checked by
            // Phonenumbervalidation against the selected country code with '+' removed, which
            // updates isMobileValid. The field's error is cleared in both cases. The
            // invalid-number message appears later, from whichever handler next finds
            // isMobileValid false. An exception during the check leaves the previous validity in
            // place.
            mobileEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    try {
                        Constants.regMobileNumber = editable.toString().trim();
                        boolean valid = Phonenumbervalidation.Companion.getInstance().checkPhonenumber(Constants.regCountryCode.replace("+", ""), Constants.regMobileNumber, Constants.phoneValidationCountryKey);
                        if (!valid) {
                            isMobileValid = Boolean.FALSE;
                            CommonUtilities.getInstance().clearValidation(mobileLayout, mobileEditText, getString(R.string.Mobile_Number), null);
                        } else {
                            CommonUtilities.getInstance().clearValidation(mobileLayout, mobileEditText, getString(R.string.Mobile_Number), null);
                            isMobileValid = Boolean.TRUE;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }
            });
            // The first reset runs before the two helper-text lines that follow, which then set
            // the neutral bride / groom wording for name and date of birth.
            clearValidationErrors();
            nameLayout.setHelperText(String.format(getString(R.string.Name), "bride / groom"));
            dobLayout.setHelperText(String.format(getString(R.string.Date_Of_Birth), "bride / groom"));
            // Also kept for the network operator name that submitRegistration sends in the device
            // JSON.
            this.telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // SIM state 5 is TelephonyManager.SIM_STATE_READY. Only then is the SIM's country ISO
            // matched; otherwise the country of the configured locale is used.
            if (this.telephonyManager.getSimState() == 5) {
                this.defaultCountryCode = getCountryCodeForCountry(this.telephonyManager.getSimCountryIso());
            } else {
                this.defaultCountryCode = getCountryCodeForCountry(this.context.getResources().getConfiguration().locale.getCountry());
            }
            // The flexbox manager lays the profile-created-by options out in wrapping rows.
            FlexboxLayoutManager profileCreatedFlexLayout = new FlexboxLayoutManager(this.context);
            profileCreatedFlexLayout.setFlexDirection(FlexDirection.ROW);
            profileCreatedFlexLayout.setFlexWrap(FlexWrap.WRAP);
            this.profileCreatedList.setLayoutManager(profileCreatedFlexLayout);
            // The adapter receives this fragment both as selection listener and as host, so every
            // pick comes back through onSelectionChanged.
            RegistrationOptionAdapter createdByAdapter = new RegistrationOptionAdapter(getResources().getStringArray(R.array.Profile_Created_BY_Array), this.context, this, this);
            this.profileCreatedList.setAdapter(createdByAdapter);
            // App type 103 shows a pre-checked terms checkbox, which validateAndSubmit requires to
            // be ticked. Other app types show only the terms text, and no tick is needed.
            if (Constants.APP_TYPE.equals("103")) {
                this.termsCheckBox.setVisibility(View.VISIBLE);
                this.termsCheckBox.setChecked(true);
                this.termsTextView.setVisibility(View.GONE);
                setTermsText(this.termsCheckBox);
            } else {
                this.termsCheckBox.setVisibility(View.GONE);
                this.termsTextView.setVisibility(View.VISIBLE);
                setTermsText(this.termsTextView);
            }
            // Called after all views are found and the listeners above are set, because both the
            // request paths and the redraw path touch most fields.
            loadFieldsForFlag(this.flagFromRightMenu);
            // When focus leaves the password field, an empty value, or a trimmed length under 6 or
            // over 12, shows an error, scrolls to it and hides the eye icon. The invalid-mobile
            // error is shown first on every focus change. The final reset does not remove these
            // errors, because clearValidationErrors clears the password error only for lengths 7
            // to 11.
            this.passwordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                    if (!hasFocus) {
                        if (passwordEditText.getText().toString().trim().isEmpty()) {
                            CommonUtilities.getInstance().setError(passwordLayout, passwordEditText, getString(R.string.password_enter), context);
                            scrollToView(passwordLayout);
                            passwordToggleView.setVisibility(View.GONE);
                        } else if (passwordEditText.getText().toString().trim().length() < 6 || passwordEditText.getText().toString().trim().length() > 12) {
                            CommonUtilities.getInstance().setError(passwordLayout, passwordEditText, getString(R.string.password_should_be), context);
                            scrollToView(passwordLayout);
                            passwordToggleView.setVisibility(View.GONE);
                        }
                    }
                    if (isMobileValid) {
                        clearValidationErrors();
                    }
                }
            });
            // Focus changes on name and email only show the invalid-mobile error again, so a bad
            // number is marked as soon as the user moves to another field.
            this.nameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                }
            });
            this.emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    if (!isMobileValid) {
                        CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                    }
                }
            });
            // The IME Next action on the name opens the date picker through performClick instead
            // of moving focus to another text field.
            this.nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        dobEditText.performClick();
                        return true;
                    }
                    return false;
                }
            });
            // Any editor action on the password closes the keyboard and moves straight on to the
            // mobile number, through the hint picker or the keyboard.
            this.passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                    requestMobileHint();
                    return true;
                }
            });
            this.nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        dobEditText.performClick();
                        return true;
                    }
                    return false;
                }
            });
            // Done on a non-empty mobile number continues to the next lookup, but only while the
            // mother tongue field is visible. With a valid number, community 3000 with no
            // denomination opens lookup 11, and otherwise an empty mother tongue opens lookup 9.
            // An invalid number keeps focus and shows its error. Returning true consumes the
            // action; any other case lets the default handling run.
            this.mobileEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_DONE && mobileEditText.getText().length() != 0 && motherTongueEditText.getVisibility() == View.VISIBLE) {
                        if (isMobileValid) {
                            saveFieldValues();
                            if (Constants.regCommunityKey.equals("3000") && denominationEditText.getText().length() == 0) {
                                Constants.religionLayoutClick = 1;
                                lookupListener.openLookup(11);
                            } else if (motherTongueEditText.getText().length() == 0) {
                                lookupListener.openLookup(9);
                            }
                            CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                        } else {
                            mobileEditText.requestFocus();
                            CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The date field's padding is set in pixels from the _10sdp and _15sdp dimensions,
            // with the wider inset on the right.
            this.dobEditText.setPadding(getResources().getDimensionPixelSize(R.dimen._10sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), getResources().getDimensionPixelSize(R.dimen._15sdp), getResources().getDimensionPixelSize(R.dimen._10sdp));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return rootView;
    }

    /**
     * Saves the scroll position so onResume can bring the form back to the same place.
     */
    @Override
    public final void onPause() {
        super.onPause();
        Constants.scrollPosition = scrollView.getScrollY();
    }

    /**
     * Only error "1" is handled, and only while the fragment is attached, because the dialog needs
     * a live context. It cancels the progress dialog and shows the generic error. Other values do
     * nothing here.
     */
    @Override
    public final void onReceiveError(int requestType, String error) {
        if (error.equalsIgnoreCase("1") && isAdded()) {
            CommonUtilities.getInstance().cancelProgressDialog(context);
            CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.common_error_msg));
        }
    }

    /**
     * Chooses how to read the body from flagFromRightMenu, not from requestType, so the flag set
     * when the request was sent decides how the reply is read. The progress dialog is cancelled
     * first. A body containing ExceptionBlock carries a server message. Otherwise the JSON goes to
     * the load task for the flag, or is treated as the final registration reply when the flag is
     * none of 777, 1, 2, 3 and 11. Any exception is logged with the response, and the page-load
     * timer is always stopped.
     */
    @Override
    public final void onReceiveResult(int requestType, Response response) {
        try {
            CommonUtilities.getInstance().cancelProgressDialog(context);
            String str = (String) response.body();
            if (str != null && !str.isEmpty()) {
                if (str.contains("ExceptionBlock")) {
                    try {
                        // The message is the text after the first '~': "ExceptionBlock~Try again"
                        // gives "Try again". A body without '~' throws here and lands in the inner
                        // catch.
                        String[] parts = str.split("~");
                        serviceExceptionMessage = parts[1];
                        if (!serviceExceptionMessage.isEmpty()) {
                            CommonUtilities.getInstance().serviceException(context, serviceExceptionMessage);
                        }
                        // When the package differs from Community_PackageName, the registration
                        // home screen is restarted with CLEAR_TOP and this activity finishes.
                        if (!Constants.PackageName.equalsIgnoreCase(Constants.Community_PackageName)) {
                            Intent intent = new Intent(context, Registration_FirstPage_Home_FragmentActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, response);
                    }
                } else {
                    JSONObject convertToJsonObject = CommonUtilities.getInstance().convertToJsonObject(str);
                    ResponseParser responseParser = new ResponseParser(getActivity());
                    // The community list is parsed under 514 and saved for the community lookup.
                    // Exactly one community is selected automatically, and its features are
                    // requested the same way as loadFieldsForFlag(1). The flag is set to 1 first
                    // so that the next reply is read as features. With several communities nothing
                    // more is requested.
                    if (flagFromRightMenu == 777) {
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(convertToJsonObject.getString("RESPONSECODE"), convertToJsonObject.getString("ERRORDESC"))) {
                            communityItems = (ArrayList) responseParser.parse(514, convertToJsonObject);
                            SharedPreferenceData.getInstance().saveCommunitiesArrayList(context, communityItems);
                            if (communityItems != null && communityItems.size() == 1) {
                                Constants.regCommunity = communityItems.get(0).getValue();
                                Constants.regCommunityKey = communityItems.get(0).getPosition();
                                flagFromRightMenu = 1;
                                clearRegistrationConstants();
                                Constants.religionLayoutClick = 0;
                                Constants.casteLayoutClick = 0;
                                Constants.regCaste = "";
                                CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(R.string.progressmsg));
                                requestParams = new ArrayList<>();
                                requestParams.add(String.valueOf(35));
                                requestParams.add(Constants.regCommunityKey);
                                requestParams.add(defaultCountryCode);
                                callRegistrationApi(requestParams, 500, 514);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                    } else if (flagFromRightMenu == 1) {
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(convertToJsonObject.getString("RESPONSECODE"), convertToJsonObject.getString("ERRORDESC"))) {
                            // Parsing and all visibility work run off the main thread in
                            // FeatureTypeLoadTask, which is given the parser and the JSON.
                            new FeatureTypeLoadTask(responseParser, convertToJsonObject).execute(new String[0]);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                    } else if (flagFromRightMenu == 2) {
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(convertToJsonObject.getString("RESPONSECODE"), convertToJsonObject.getString("ERRORDESC"))) {
                            // The 529 reply is parsed on the main thread before the task starts.
                            // CulturalBgLoadTask then reads getCalturalBgs from
                            // SharedPreferenceData.
                            responseParser.parse(529, convertToJsonObject);
                            new CulturalBgLoadTask().execute(new String[0]);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                    } else if (flagFromRightMenu == 3) {
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(convertToJsonObject.getString("RESPONSECODE"), convertToJsonObject.getString("ERRORDESC"))) {
                            // Parsed under 533 before SubCasteLoadTask reads getSubCastValues.
                            responseParser.parse(533, convertToJsonObject);
                            new SubCasteLoadTask().execute(new String[0]);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                    } else if (flagFromRightMenu == 11) {
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(convertToJsonObject.getString("RESPONSECODE"), convertToJsonObject.getString("ERRORDESC"))) {
                            // Parsed under 535 before CasteLoadTask reads getCastValues.
                            responseParser.parse(535, convertToJsonObject);
                            new CasteLoadTask().execute(new String[0]);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(Constants.errorMessage, getActivity());
                        }
                    } else if (CommonUtilities.getInstance().isRegistrationServiceResponseValidOrNot(convertToJsonObject)) {
                        Constants.scrollPosition = 0;
                        Constants.trkReferrer = getString(R.string.APPRegistrationPage1);
                        AppsFlyerLib.getInstance().logEvent(context, "Registration First Screen", null);
                        Intent intent = new Intent(getActivity(), Registration_SecondPage_Home_FragmentActivity.class);
                        intent.putExtra("firstPage", 1);
                        startActivity(intent);
                        if (!Constants.regCommunityKey.equals("2006")) {
                            Constants.regCountry = "";
                            Constants.regCountryKey = "";
                        }
                        getActivity().finish();
                    } else if (!Constants.errorMessage.isEmpty()) {
                        if (convertToJsonObject.getJSONObject("MEMBERPARTLYCASEONEINFO").has("FRAUDALERT")) {
                            if (convertToJsonObject.getJSONObject("MEMBERPARTLYCASEONEINFO").getString("FRAUDALERT").length() > 0) {
                                CommonUtilities.getInstance().fraudAlert(getActivity(), convertToJsonObject.getJSONObject("MEMBERPARTLYCASEONEINFO").getString("FRAUDALERT"));
                            } else {
                                CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", Constants.errorMessage);
                            }
                        } else {
                            CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", Constants.errorMessage);
                        }
                    } else {
                        CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", context.getResources().getString(R.string.common_error_msg));
                    }
                }
            } else {
                // A null or empty body shows the generic error dialog.
                CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.common_error_msg));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestType, response);
        } finally {
            // isAdded guards getString, which needs an attached fragment, and so the timer stop is
            // skipped after detachment.
            if (isAdded()) {
                TimeElapseUtils.getInstance(context).trackStop(getString(R.string.name_page_load));
            }
        }
    }

    /**
     * The scroll is restored in a posted runnable, so it runs after layout, when the content has
     * its full height.
     */
    @Override
    public final void onResume() {
        super.onResume();
        scrollView.post(new Runnable() {
            @Override
            public final void run() {
                scrollView.scrollTo(0, Constants.scrollPosition);
            }
        });
    }

    /**
     * Repeats the email and mobile tap logic of onClick on ACTION_DOWN, so the hint picker or
     * keyboard appears on the first touch, then clears errors if the mobile number is valid. Other
     * actions and views are passed through untouched, and false lets the touch continue to focus
     * and click handling.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            switch (view.getId()) {
                case R.id.reg_email_editText:
                    CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                    if (emailEditText.getText().toString().trim().length() == 0 && Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && emailHintShown && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        requestCredentialHint(1, 1000);
                    } else {
                        emailEditText.setFocusable(true);
                        CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailEditText);
                    }
                    break;
                case R.id.reg_mobile_editText:
                    CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                    requestMobileHint();
                    break;
                default:
                    break;
            }
            if (isMobileValid) {
                clearValidationErrors();
            }
        }
        return false;
    }

    /**
     * Opens the phone hint picker (request 2000) only when the mobile field is empty, the
     * profile-created-by key is "1", phoneHintShown is true and the API level is below TIRAMISU.
     * Otherwise the field becomes focusable and the keyboard opens.
     */
    public final void requestMobileHint() {
        if (mobileEditText.getText().toString().trim().length() == 0 && Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && phoneHintShown && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestCredentialHint(2, 2000);
        } else {
            mobileEditText.setFocusable(true);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileEditText);
        }
    }

    /**
     * Second stage of the next-button checks. It covers email, password, mobile and the community
     * fields in a fixed order, and the first failure shows its error and ends the method. When
     * every check passes and network is available, submitRegistration sends the form, but app type
     * 103 also needs the terms box ticked.
     */
    @SuppressLint("DefaultLocale")
    public final void validateAndSubmit() {
        if (rootView != null) {
            rootView.clearFocus();
        }
        // For +971, a number typed with a leading 971 loses it: "971555" becomes "555". Only
        // Constants changes; the field text keeps the prefix until the next save.
        if (Constants.regCountryCode.equals("+971")) {
            if (Constants.regMobileNumber.trim().length() != 0) {
                if (Constants.regMobileNumber.startsWith("971")) {
                    Constants.regMobileNumber = Constants.regMobileNumber.substring(3);
                }
            }
        }
        if (Constants.regEmail.isEmpty()) {
            CommonUtilities.getInstance().setError(emailLayout, emailEditText, getString(R.string.email_enter), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailEditText);
        } else if (Constants.regEmail.startsWith(".")) {
            CommonUtilities.getInstance().setError(emailLayout, emailEditText, getString(R.string.email_valid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailEditText);
        } else if (!CommonUtilities.getInstance().isEmailAddressValid(Constants.regEmail)) {
            CommonUtilities.getInstance().setError(emailLayout, emailEditText, getString(R.string.email_valid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), emailEditText);
        } else if (Constants.regPasscode.isEmpty()) {
            passwordToggleView.setVisibility(View.GONE);
            CommonUtilities.getInstance().setError(passwordLayout, passwordEditText, getString(R.string.password_enter), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), passwordEditText);
        } else if (Constants.regPasscode.length() < 6 || Constants.regPasscode.length() > 12) {
            passwordToggleView.setVisibility(View.GONE);
            CommonUtilities.getInstance().setError(passwordLayout, passwordEditText, getString(R.string.password_should_be), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), passwordEditText);
        } else if (Constants.regCountryCode.isEmpty()) {
            passwordToggleView.setVisibility(View.VISIBLE);
            CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.isd_code_select), context);
        } else if (Constants.regMobileNumber.isEmpty()) {
            passwordToggleView.setVisibility(View.VISIBLE);
            CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.mobile_number_enter), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileEditText);
        } else if (!Phonenumbervalidation.Companion.getInstance().checkPhonenumber(Constants.regCountryCode.replace("+", ""), Constants.regMobileNumber, Constants.phoneValidationCountryKey)) {
            CommonUtilities.getInstance().setError(mobileLayout, mobileEditText, getString(R.string.phone_number_valid), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), mobileEditText);
        } else if (Constants.regMotherTongueMandatory.equals("1") && Constants.regMotherTongue.isEmpty()) {
            CommonUtilities.getInstance().setError(motherTongueLayout, motherTongueEditText, getString(R.string.mother_tongue_value), context);
        } else if (Constants.apperanceVisiblility == 1 && Constants.regAppearance.isEmpty()) {
            appearanceHelpView.setVisibility(View.VISIBLE);
            appearanceHelpView.setTextColor(Color.RED);
            appearanceHelpView.setText(getString(R.string.appearance_select));
            appearanceHelpView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131231468), null);
            scrollToView(appearanceLayout);
        } else if (Constants.regReligionMandatory.equals("1") && Constants.regReligion.isEmpty()) {
            CommonUtilities.getInstance().setError(religionLayout, religionEditText, "Please select the " + Constants.regReligionLabel.toLowerCase(), context);
        } else if (Constants.regDenominationMandatory.equals("1") && Constants.regDenomination.isEmpty()) {
            CommonUtilities.getInstance().setError(denominationLayout, denominationEditText, "Please select the " + Constants.regDenominationLabel.toLowerCase(), context);
        } else if (otherDenominationEditText.getVisibility() == View.VISIBLE && Constants.regDenominationMandatory.equals("1") && Constants.regDenominationKey.equals("9997") && otherDenominationEditText.getText().toString().trim().isEmpty()) {
            CommonUtilities.getInstance().setError(otherDenominationLayout, otherDenominationEditText, "Please enter other " + Constants.regDenominationLabel.toLowerCase(), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationEditText);
        } else if (otherDenominationEditText.getVisibility() == View.VISIBLE && Constants.regDenominationMandatory.equals("1") && Constants.regDenominationKey.equals("9997") && otherDenominationEditText.getText().toString().trim().startsWith(".")) {
            CommonUtilities.getInstance().setError(otherDenominationLayout, otherDenominationEditText, getString(R.string.avoid_dot) + " other " + Constants.regDenominationLabel.toLowerCase() + " " + getString(R.string.avoid_dot_one), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationEditText);
        } else if (otherDenominationEditText.getVisibility() == View.VISIBLE && Constants.regDenominationMandatory.equals("1") && Constants.regDenominationKey.equals("9997") && otherDenominationEditText.getText().toString().trim().length() < 3) {
            CommonUtilities.getInstance().setError(otherDenominationLayout, otherDenominationEditText, "Other " + Constants.regDenominationLabel.toLowerCase() + " " + getString(R.string.max_characters), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationEditText);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.regCaste.isEmpty() && Constants.castVisiblility != 3) {
            CommonUtilities.getInstance().setError(casteLayout, casteEditText, "Please select the " + Constants.regCasteLabel.toLowerCase(), context);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3 && Constants.regCaste.isEmpty()) {
            CommonUtilities.getInstance().setError(casteLayout, casteEditText, "Please enter the " + Constants.regCasteLabel.toLowerCase(), context);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3 && Constants.regCaste.startsWith(".")) {
            CommonUtilities.getInstance().setError(casteLayout, casteEditText, getString(R.string.avoid_dot) + " " + Constants.regCasteLabel.toLowerCase() + " " + getString(R.string.avoid_dot_one), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
        } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3 && Constants.regCaste.length() < 3) {
            CommonUtilities.getInstance().setError(casteLayout, casteEditText, Constants.regCasteLabel + " " + getString(R.string.max_characters), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
        } else if (otherCasteEditText.getVisibility() == View.VISIBLE && Constants.regCasteMandatory.equals("1") && Constants.regCasteKey.equals("9997") && otherCasteEditText.getText().toString().trim().isEmpty()) {
            CommonUtilities.getInstance().setError(otherCasteLayout, otherCasteEditText, "Please enter other " + Constants.regCasteLabel.toLowerCase(), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
        } else if (otherCasteEditText.getVisibility() == View.VISIBLE && Constants.regCasteMandatory.equals("1") && Constants.regCasteKey.equals("9997") && otherCasteEditText.getText().toString().trim().startsWith(".")) {
            CommonUtilities.getInstance().setError(otherCasteLayout, otherCasteEditText, getString(R.string.avoid_dot) + " other " + Constants.regCasteLabel.toLowerCase() + " " + getString(R.string.avoid_dot_one), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
        } else if (otherCasteEditText.getVisibility() == View.VISIBLE && Constants.regCasteMandatory.equals("1") && Constants.regCasteKey.equals("9997") && otherCasteEditText.getText().toString().trim().length() < 3) {
            CommonUtilities.getInstance().setError(otherCasteLayout, otherCasteEditText, "Other " + Constants.regCasteLabel.toLowerCase() + " " + getString(R.string.max_characters), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
        } else if (Constants.regSubCasteMandatory.equals("1") && Constants.regSubCaste.isEmpty()) {
            CommonUtilities.getInstance().setError(subCasteLayout, subCasteEditText, "Please select the " + Constants.regSubCasteLabel.toLowerCase(), context);
        } else if (otherSubCasteEditText.getVisibility() == View.VISIBLE && Constants.regSubCasteMandatory.equals("1") && Constants.regSubCasteKey.equals("9997") && otherSubCasteEditText.getText().toString().trim().isEmpty()) {
            CommonUtilities.getInstance().setError(otherSubCasteLayout, otherSubCasteEditText, "Please enter " + getString(R.string.subcaste_lable).toLowerCase(), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteEditText);
        } else if (otherSubCasteEditText.getVisibility() == View.VISIBLE && Constants.regSubCasteMandatory.equals("1") && Constants.regSubCasteKey.equals("9997") && otherSubCasteEditText.getText().toString().trim().startsWith(".")) {
            CommonUtilities.getInstance().setError(otherSubCasteLayout, otherSubCasteEditText, getString(R.string.avoid_dot) + getString(R.string.subcaste_lable).toLowerCase() + " " + getString(R.string.avoid_dot_one), context);
            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteEditText);
        } else if (otherSubCasteEditText.getVisibility() == View.VISIBLE && Constants.regSubCasteMandatory.equals("1") && Constants.regSubCasteKey.equals("9997") && otherSubCasteEditText.getText().toString().trim().length() < 3) {
            CommonUtilities.getInstance().setError(otherSubCasteLayout, otherSubCasteEditText, getString(R.string.subcaste_lable).toLowerCase() + " " + getString(R.string.max_characters), context);
        } else if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            if (!Constants.APP_TYPE.equals("103")) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Register), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Register_page_1_Continue), 1L);
                submitRegistration();
            } else if (termsCheckBox.isChecked()) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Register), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Register_page_1_Continue), 1L);
                submitRegistration();
            } else {
                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.reg_terms_validation), context);
            }
        } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, context);
        }
    }

    /**
     * Opens the credential hint picker with requestCode as its result code. hintType 1 asks for an
     * account of the Google account type, and hintType 2 asks for a phone number; both show a
     * cancel button and no add-account button. The result arrives in onActivityResult. If the
     * intent cannot be sent, nothing opens and no field gets the keyboard.
     */
    public final void requestCredentialHint(int hintType, int requestCode) {
        try {
            if (credentialsClient == null && getActivity() != null) {
                GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(getActivity());
                clientBuilder.addApi(Auth.CREDENTIALS_API);
                credentialsClient = clientBuilder.build();
            }
            HintRequest hintRequest = null;
            if (hintType == 1) {
                hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowAddAccountButton(false).setShowCancelButton(true).setPrompt(CredentialPickerConfig.Prompt.SIGN_IN).build()).setEmailAddressIdentifierSupported(false).setPhoneNumberIdentifierSupported(false).setAccountTypes("https://accounts.google.com").build();
            } else if (hintType == 2) {
                hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowAddAccountButton(false).setShowCancelButton(true).setPrompt(CredentialPickerConfig.Prompt.SIGN_IN).build()).setEmailAddressIdentifierSupported(false).setPhoneNumberIdentifierSupported(true).build();
            }
            startIntentSenderForResult(Auth.CredentialsApi.getHintPickerIntent(credentialsClient, hintRequest).getIntentSender(), requestCode, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    /**
     * Builds the member JSON from Constants and a device JSON, then sends both with the community
     * key and tracking values as request 517. flagFromRightMenu is set to 0 first, so the reply
     * lands in the registration branch of onReceiveResult. getFcmToken is called before
     * Constants.sFcmToken is read into RegId. Any exception is logged and nothing is sent.
     */
    public final void submitRegistration() {
        flagFromRightMenu = 0;
        try {
            JSONObject regMember = new JSONObject();
            JSONObject deviceInfo = new JSONObject();
            CommonUtilities.getInstance().getFcmToken(getActivity(), "", true);
            regMember.put("CommunityId", Constants.regCommunityKey);
            regMember.put("Name", Constants.regName);
            regMember.put("Gender", Constants.regGender);
            // The DOB day and month are zero-padded (5 becomes "05"); the year is sent as stored.
            regMember.put("DOBDay", String.valueOf(twoDigits(Constants.day)));
            regMember.put("DOBMonth", String.valueOf(twoDigits(Constants.month)));
            regMember.put("DOBYear", String.valueOf(Constants.year));
            regMember.put("Email", Constants.regEmail);
            regMember.put("Password", Constants.regPasscode);
            regMember.put("Country_Code", Constants.regCountryCode);
            // A single leading zero is dropped, so "0123" is sent as "123". validateAndSubmit has
            // already made sure the number is non-empty; an empty number would make substring
            // throw.
            if (Constants.regMobileNumber.substring(0, 1).equals("0")) {
                regMember.put("Contact_Mobile", Constants.regMobileNumber.trim().substring(1));
            } else {
                regMember.put("Contact_Mobile", Constants.regMobileNumber);
            }
            regMember.put("Profile_Created_By", Constants.regProfileCreatedByKey);
            deviceInfo.put("DeviceToBe", "reg");
            deviceInfo.put("ConnType", "");
            deviceInfo.put("RegId", Constants.sFcmToken);
            deviceInfo.put("OpName", telephonyManager.getNetworkOperatorName());
            // A mandatory religion sends its key; otherwise its text is sent as ReligionText.
            // Mother tongue below follows the same pattern.
            if (Constants.regReligionMandatory.equals("1")) {
                regMember.put("Religion", Constants.regReligionKey);
            } else {
                regMember.put("ReligionText", Constants.regReligion);
            }
            // && binds tighter than ||, so CasteId is sent when caste is mandatory with visibility
            // 1, or whenever visibility is 2. A mandatory typed caste (visibility 3) sends
            // CasteText instead.
            if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 1 || Constants.castVisiblility == 2) {
                regMember.put("CasteId", Constants.regCasteKey);
            } else if (Constants.regCasteMandatory.equals("1") && Constants.castVisiblility == 3) {
                regMember.put("CasteText", casteEditText.getText().toString().trim());
            }
            // With caste key 9997 and the other field visible, CasteText becomes the typed other
            // value and replaces any earlier CasteText. Sub-caste and denomination follow the same
            // pattern below.
            if (Constants.regCasteKey.equals("9997") && Constants.regCasteMandatory.equals("1") && otherCasteEditText.getVisibility() == View.VISIBLE) {
                regMember.put("CasteText", otherCasteEditText.getText().toString().trim());
            }
            if (Constants.regSubCasteMandatory.equals("1")) {
                regMember.put("SubcasteId", Constants.regSubCasteKey);
            }
            if (Constants.regSubCasteKey.equals("9997") && Constants.regSubCasteMandatory.equals("1") && otherSubCasteEditText.getVisibility() == View.VISIBLE) {
                regMember.put("SubcasteText", otherSubCasteEditText.getText().toString().trim());
            }
            if (Constants.regDenominationMandatory.equals("1")) {
                regMember.put("Denomination", Constants.regDenominationKey);
            }
            if (Constants.regDenominationKey.equals("9997") && Constants.regDenominationMandatory.equals("1") && otherDenominationEditText.getVisibility() == View.VISIBLE) {
                regMember.put("DenominationText", otherDenominationEditText.getText().toString().trim());
            }
            if (Constants.regMotherTongueMandatory.equals("1")) {
                regMember.put("Mother_TongueId", Constants.regMotherTongueKey);
            } else {
                regMember.put("Mother_TongueText", Constants.regMotherTongue);
            }
            if (Constants.regAppearanceMandatory.equals("1")) {
                regMember.put("Appearance", Constants.regAppearance);
            }

            Constants.Reg_UTM_Source = CommonServiceCodes.getInstance().getRefferrerName(context.getResources().getString(R.string.App_Referrer_UtmSource), context);

            CommonUtilities.getInstance().showProgressDialog(context, context.getResources().getString(R.string.progressmsg));
            // The order is positional: member JSON, community key, 2, device JSON, referrer name,
            // the stored InstallSrcTrack value, the two page names, and two empty strings.
            registrationParams = new ArrayList<>();
            registrationParams.add(regMember.toString());
            registrationParams.add(Constants.regCommunityKey);
            registrationParams.add(String.valueOf(2));
            registrationParams.add(deviceInfo.toString());
            registrationParams.add(CommonServiceCodes.getInstance().getRefferrerName(context.getResources().getString(R.string.App_Referrer_UtmSource), context));
            registrationParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "InstallSrcTrack"));
            registrationParams.add(context.getResources().getString(R.string.APPRegistrationPage1));
            registrationParams.add(context.getResources().getString(R.string.APPRegistrationPage2));
            registrationParams.add("");
            registrationParams.add("");
            callRegistrationApi(registrationParams, 517, 517);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Picks the terms string by app type. For 103 it also looks at whether the profile is for
     * oneself (key "1" or no key yet) or for someone else. The text is converted from HTML, and
     * every underlined run is made clickable by laying a TermsClickableSpan over the same range
     * with the same flags. LinkMovementMethod is what lets those spans receive taps.
     */
    public final void setTermsText(TextView textView) {
        CharSequence htmlText;
        if (Constants.APP_TYPE.equals("103")) {
            if (!Constants.regProfileCreatedByKey.equals("1") && !Constants.regProfileCreatedByKey.equals("")) {
                htmlText = CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.reg_terms_of_service_others));
            } else {
                htmlText = CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.reg_terms_of_service_self));
            }
        } else {
            htmlText = CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.reg_terms_of_service));
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(htmlText);
        int htmlLength = htmlText.length();
        for (UnderlineSpan span : builder.getSpans(0, htmlLength, UnderlineSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.setSpan(new TermsClickableSpan(this, builder, start, end), start, end, flags);
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setClickable(true);
        textView.setLinkTextColor(context.getColor(R.color.list_background_pressed));
    }

    /**
     * Copies Constants back into the views and restores the gender and appearance button styles.
     * It sets each community field's behaviour from its visibility code: 1 a pick-list opened by
     * tap, 2 hidden or fixed, 3 typed text. It also moves the form forward: once mother tongue is
     * set, the first empty pick-list among religion, caste, sub-caste and denomination opens its
     * lookup by itself. It ends with clearValidationErrors unless the religion lookup returns
     * early.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void restoreFieldValues() {
        if (!Constants.regName.isEmpty()) {
            nameEditText.setText(Constants.regName);
        }
        if (Constants.regGender.equalsIgnoreCase("1")) {
            femaleButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            femaleButton.setTextColor(context.getColor(R.color.reg_txt_color));
            maleButton.setBackgroundResource(R.drawable.rounded_selected_button);
            maleButton.setTextColor(context.getColor(R.color.white));
            CommonUtilities.getInstance().clearValidation(nameLayout, nameEditText, String.format(getString(R.string.Name), "groom"), null);
            CommonUtilities.getInstance().clearValidation(dobLayout, dobEditText, String.format(getString(R.string.Date_Of_Birth), "groom"), getResources().getDrawable(2131231466));
        } else if (Constants.regGender.equalsIgnoreCase("2")) {
            maleButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            maleButton.setTextColor(context.getColor(R.color.reg_txt_color));
            femaleButton.setBackgroundResource(R.drawable.rounded_selected_button);
            femaleButton.setTextColor(context.getColor(R.color.white));
            CommonUtilities.getInstance().clearValidation(nameLayout, nameEditText, String.format(getString(R.string.Name), "bride"), null);
            CommonUtilities.getInstance().clearValidation(dobLayout, dobEditText, String.format(getString(R.string.Date_Of_Birth), "bride"), getResources().getDrawable(2131231466));
        }
        if (Constants.regAppearance.equals("1")) {
            sehajadharButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            sehajadharButton.setTextColor(context.getColor(R.color.reg_txt_color));
            amritdhariButton.setBackgroundResource(R.drawable.rounded_selected_button);
            amritdhariButton.setTextColor(context.getColor(R.color.white));
        } else if (Constants.regAppearance.equals("2")) {
            amritdhariButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            amritdhariButton.setTextColor(context.getColor(R.color.reg_txt_color));
            sehajadharButton.setBackgroundResource(R.drawable.rounded_selected_button);
            sehajadharButton.setTextColor(context.getColor(R.color.white));
        }
        // Switching into community 2000 from another community during a flag 1 load drops the
        // stored date of birth and resets the picker fields, so the date has to be picked again.
        if (!Constants.regDOB.isEmpty()) {
            String str = Constants.regCommunityKey;
            if (str != null && str.equalsIgnoreCase("2000") && !lastCommunityKey.equalsIgnoreCase("2000") && flagFromRightMenu == 1) {
                Constants.regDOB = "";
                dobPickerMonth = 5;
                dobPickerDay = 5;
                dobPickerYear = 5;
                Constants.day = 0;
                Constants.year = 0;
                Constants.month = 0;
            }
            dobEditText.setText(Constants.regDOB);
        }
        if (!Constants.regCommunity.isEmpty()) {
            communityEditText.setText(Constants.regCommunity);
            // Recorded for the next restore's community-switch check, which is why it is set only
            // after that check has run.
            lastCommunityKey = Constants.regCommunityKey;
        }
        if (!Constants.regCountryCode.isEmpty()) {
            countryCodeEditText.setText(Constants.regCountryCode);
        }
        if (!Constants.regMobileNumber.isEmpty()) {
            mobileEditText.setText(Constants.regMobileNumber);
        }
        if (!Constants.regEmail.isEmpty()) {
            emailEditText.setText(Constants.regEmail);
        }
        if (!Constants.regPasscode.isEmpty()) {
            passwordEditText.setText(Constants.regPasscode);
        }
        // Mother tongue with visibility 2 stays hidden unless the community is 3000 or
        // isMatrimonialApp() returns 1. In those cases it is shown as a focusable text field.
        if (Constants.motherTongueVisiblility == 1) {
            motherTongueEditText.setVisibility(View.VISIBLE);
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueEditText.setFocusable(false);
            motherTongueEditText.setClickable(true);
            motherTongueEditText.setOnClickListener(this);
        } else if (Constants.motherTongueVisiblility == 2) {
            if (!Constants.regCommunityKey.equals("3000") && CommonUtilities.getInstance().isMatrimonialApp() != 1) {
                motherTongueEditText.setVisibility(View.GONE);
                motherTongueLayout.setVisibility(View.GONE);
            } else {
                motherTongueEditText.setVisibility(View.VISIBLE);
                motherTongueLayout.setVisibility(View.VISIBLE);
                motherTongueEditText.setFocusable(true);
                motherTongueEditText.setClickable(false);
            }
        } else if (Constants.motherTongueVisiblility == 3) {
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueEditText.setVisibility(View.VISIBLE);
            motherTongueEditText.setEnabled(true);
        }
        if (!Constants.regMotherTongue.isEmpty()) {
            motherTongueEditText.setText(Constants.regMotherTongue);
        }
        if (Constants.religionVisiblility == 1) {
            religionEditText.setVisibility(View.VISIBLE);
            religionEditText.setFocusable(false);
            religionEditText.setClickable(true);
            religionEditText.setOnClickListener(this);
            // Auto-opening the religion lookup returns at once. The caste, sub-caste,
            // denomination, appearance and other-value steps and the final error reset are skipped
            // for this call.
            if (!Constants.regMotherTongue.isEmpty() && religionEditText.getText().length() == 0 && Constants.regReligion.isEmpty() && religionEditText.getVisibility() == View.VISIBLE) {
                saveFieldValues();
                scrollToView(nextButton);
                Constants.religionLayoutClick = 1;
                lookupListener.openLookup(10);
                return;
            }
        } else if (Constants.religionVisiblility == 2) {
            religionLayout.setVisibility(View.GONE);
        } else if (Constants.religionVisiblility == 3) {
            religionEditText.setVisibility(View.VISIBLE);
            religionEditText.setEnabled(true);
            religionEditText.setFocusable(true);
        }
        if (!Constants.regReligion.isEmpty()) {
            religionEditText.setText(Constants.regReligion);
        }
        if (Constants.castVisiblility == 1) {
            casteLayout.setVisibility(View.VISIBLE);
            casteEditText.setFocusable(false);
            casteEditText.setClickable(true);
            // For isGlobalMatrimonyExpectNepali, the pick-list caste also refuses touch focus, so
            // a tap only opens the lookup.
            if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                casteEditText.setFocusableInTouchMode(false);
            }
            casteEditText.setOnClickListener(this);
            // The caste lookup opens by itself only after mother tongue and religion are set,
            // while the caste is still empty, and not when isMatrimonialApp() returns 1.
            if (!Constants.regMotherTongue.isEmpty() && !Constants.regReligion.isEmpty() && casteEditText.getText().length() == 0 && Constants.regCaste.isEmpty() && casteEditText.getVisibility() == View.VISIBLE && CommonUtilities.getInstance().isMatrimonialApp() != 1) {
                saveFieldValues();
                scrollToView(nextButton);
                Constants.casteLayoutClick = 1;
                lookupListener.openLookup(12);
            }
        } else if (Constants.castVisiblility == 2) {
            casteLayout.setVisibility(View.GONE);
        } else if (Constants.castVisiblility == 3) {
            casteLayout.setVisibility(View.VISIBLE);
            casteEditText.setEnabled(true);
            casteEditText.setFocusable(true);
            // A typed caste under isGlobalMatrimonyExpectNepali loses its click listener and its
            // end drawable, and takes touch focus, so it behaves like a plain text field.
            if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
                casteEditText.setClickable(true);
                casteEditText.setOnClickListener(null);
                casteEditText.setFocusableInTouchMode(true);
                casteEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        if (!Constants.regCaste.isEmpty()) {
            casteEditText.setText(Constants.regCaste);
        }
        if (Constants.subcastVisiblility == 1) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteEditText.setFocusable(false);
            subCasteEditText.setClickable(true);
            subCasteEditText.setOnClickListener(this);
            // The sub-caste lookup opens by itself once mother tongue and caste are set and no
            // sub-caste is stored.
            if (!Constants.regMotherTongue.isEmpty() && !Constants.regCaste.isEmpty() && subCasteEditText.getText().length() == 0 && Constants.regSubCaste.isEmpty() && subCasteEditText.getVisibility() == View.VISIBLE) {
                saveFieldValues();
                scrollToView(nextButton);
                lookupListener.openLookup(13);
            }
        } else if (Constants.subcastVisiblility == 2) {
            subCasteLayout.setVisibility(View.GONE);
        } else if (Constants.subcastVisiblility == 3) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteEditText.setEnabled(true);
            subCasteEditText.setFocusable(true);
        }
        if (!Constants.regSubCaste.isEmpty()) {
            subCasteEditText.setText(Constants.regSubCaste);
        }
        if (Constants.denominationVisiblility == 1) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationEditText.setFocusable(false);
            denominationEditText.setClickable(true);
            denominationEditText.setOnClickListener(this);
            // Denomination opens by itself only outside community 3000, after religion is set, and
            // while no denomination is stored. religionLayoutClick is set first, as for the manual
            // tap.
            if (!Constants.regMotherTongue.isEmpty() && !Constants.regCommunityKey.equals("3000") && !Constants.regReligion.isEmpty() && denominationEditText.getText().length() == 0 && Constants.regDenomination.isEmpty() && denominationEditText.getVisibility() == View.VISIBLE) {
                saveFieldValues();
                Constants.religionLayoutClick = 1;
                lookupListener.openLookup(11);
            }
        } else if (Constants.denominationVisiblility == 2) {
            denominationLayout.setVisibility(View.GONE);
        } else if (Constants.denominationVisiblility == 3) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationEditText.setEnabled(true);
            denominationEditText.setFocusable(true);
        }
        if (!Constants.regDenomination.isEmpty()) {
            denominationEditText.setText(Constants.regDenomination);
        }
        // Appearance is shown for codes 1 and 3. Any other code leaves the row as
        // loadFieldsForFlag set it, which is hidden.
        if (Constants.apperanceVisiblility == 1) {
            appearanceLayout.setVisibility(View.VISIBLE);
        } else if (Constants.apperanceVisiblility == 3) {
            appearanceLayout.setVisibility(View.VISIBLE);
        }
        // The three other-value texts are put back from Constants; whether their fields are
        // visible was decided earlier by applyVisibilityRules.
        if (!Constants.regOptionalCast.isEmpty()) {
            otherSubCasteEditText.setText(Constants.regOptionalCast);
        }
        if (!Constants.regOtherCaste.isEmpty()) {
            otherCasteEditText.setText(Constants.regOtherCaste);
        }
        if (!Constants.regOtherDenomination.isEmpty()) {
            otherDenominationEditText.setText(Constants.regOtherDenomination);
        }
        clearValidationErrors();
    }

    /**
     * Applies each visibility code to its layout: 1 shows a non-focusable field whose tap opens a
     * lookup, 2 hides it, 3 shows an editable field, and 0 leaves it unchanged. Hints and helper
     * text come from the labels the load tasks stored. Next it shows the other-value fields for
     * any key 9997, then handles mother tongue and appearance. It runs before restoreFieldValues,
     * which puts the values in.
     */
    public final void applyVisibilityRules() {
        if (Constants.religionVisiblility == 1) {
            religionLayout.setVisibility(View.VISIBLE);
            religionLayout.setHint(Constants.regReligionLabel);
            religionEditText.setFocusable(false);
            religionEditText.setClickable(true);
            religionEditText.setOnClickListener(this);
        } else if (Constants.religionVisiblility == 2) {
            religionLayout.setVisibility(View.GONE);
        } else if (Constants.religionVisiblility == 3) {
            religionLayout.setVisibility(View.VISIBLE);
            religionLayout.setHint(Constants.regReligionLabel);
            religionEditText.setEnabled(true);
            religionEditText.setFocusable(true);
        }


        if (Constants.denominationVisiblility == 1) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationLayout.setHint(Constants.regDenominationLabel);
            denominationLayout.setHelperText(String.format(getString(R.string.Caste), denominationLayout.getHint() != null ? denominationLayout.getHint().toString().toLowerCase() : ""));
            denominationEditText.setFocusable(false);
            // The pick-list denomination gets its click listener only when isMatrimonialApp() is
            // not 2.
            if (CommonUtilities.getInstance().isMatrimonialApp() != 2) {
                denominationEditText.setClickable(true);
                denominationEditText.setOnClickListener(this);
            }
        } else if (Constants.denominationVisiblility == 2) {
            denominationLayout.setVisibility(View.GONE);
        } else if (Constants.denominationVisiblility == 3) {
            denominationLayout.setVisibility(View.VISIBLE);
            denominationLayout.setHint(Constants.regDenominationLabel);
            denominationLayout.setHelperText(String.format(getString(R.string.Caste), denominationLayout.getHint() != null ? denominationLayout.getHint().toString().toLowerCase() : ""));
            denominationEditText.setEnabled(true);
            denominationEditText.setFocusable(true);
        }
        if (Constants.castVisiblility == 1) {
            casteLayout.setVisibility(View.VISIBLE);
            casteLayout.setHint(Constants.regCasteLabel);
            casteLayout.setHelperText(String.format(getString(R.string.Caste), casteLayout.getHint() != null ? casteLayout.getHint().toString().toLowerCase() : ""));
            casteEditText.setFocusable(false);
            casteEditText.setClickable(true);
            casteEditText.setOnClickListener(this);
        } else if (Constants.castVisiblility == 2) {
            casteLayout.setVisibility(View.GONE);
        } else if (Constants.castVisiblility == 3) {
            casteLayout.setVisibility(View.VISIBLE);
            casteLayout.setHint(Constants.regCasteLabel);
            casteLayout.setHelperText(String.format(getString(R.string.Caste), casteLayout.getHint() != null ? casteLayout.getHint().toString().toLowerCase() : ""));
            casteEditText.setEnabled(true);
            casteEditText.setFocusable(true);
        }
        if (Constants.subcastVisiblility == 1) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteLayout.setHint(Constants.regSubCasteLabel);
            subCasteEditText.setFocusable(false);
            subCasteEditText.setClickable(true);
            subCasteEditText.setOnClickListener(this);
        } else if (Constants.subcastVisiblility == 2) {
            subCasteLayout.setVisibility(View.GONE);
        } else if (Constants.subcastVisiblility == 3) {
            subCasteLayout.setVisibility(View.VISIBLE);
            subCasteLayout.setHint(Constants.regSubCasteLabel);
            subCasteEditText.setEnabled(true);
            subCasteEditText.setFocusable(true);
        }
        // For communities outside this list, every field whose key is 9997 gets its other-value
        // field. For the listed communities, only the first of sub-caste, denomination and caste
        // with key 9997 does, in that order. Each field shown also gets the keyboard.
        if (!Constants.regCommunityKey.equals("2000") && !Constants.regCommunityKey.equals("2001") && !Constants.regCommunityKey.equals("2004") && !Constants.regCommunityKey.equals("2006") && !Constants.regCommunityKey.equals("2003")) {
            if (Constants.regCasteKey.equals("9997") || Constants.regDenominationKey.equals("9997") || Constants.regSubCasteKey.equals("9997")) {
                if (Constants.regSubCasteKey.equals("9997")) {
                    otherSubCasteEditText.setVisibility(View.VISIBLE);
                    otherSubCasteLayout.setVisibility(View.VISIBLE);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteEditText);
                    otherSubCasteLayout.setHint(getString(R.string.subcaste_lable));
                }
                if (Constants.regDenominationKey.equals("9997")) {
                    otherDenominationEditText.setVisibility(View.VISIBLE);
                    otherDenominationLayout.setVisibility(View.VISIBLE);
                    otherDenominationLayout.setHint("Other " + Constants.regDenominationLabel);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationEditText);
                }
                if (Constants.regCasteKey.equals("9997")) {
                    otherCasteEditText.setVisibility(View.VISIBLE);
                    otherCasteLayout.setVisibility(View.VISIBLE);
                    otherCasteLayout.setHint("Other " + Constants.regCasteLabel);
                    CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
                }
            }
        } else if (Constants.regSubCasteKey.equals("9997") || Constants.regDenominationKey.equals("9997") || Constants.regCasteKey.equals("9997")) {
            if (Constants.regSubCasteKey.equals("9997")) {
                otherSubCasteEditText.setVisibility(View.VISIBLE);
                otherSubCasteLayout.setVisibility(View.VISIBLE);
                otherSubCasteLayout.setHint(getString(R.string.subcaste_lable));
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherSubCasteEditText);
            } else if (Constants.regDenominationKey.equals("9997")) {
                otherDenominationEditText.setVisibility(View.VISIBLE);
                otherDenominationLayout.setVisibility(View.VISIBLE);
                otherDenominationLayout.setHint("Other " + Constants.regDenominationLabel);
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherDenominationEditText);
            } else if (Constants.regCasteKey.equals("9997")) {
                otherCasteEditText.setVisibility(View.VISIBLE);
                otherCasteLayout.setVisibility(View.VISIBLE);
                otherCasteLayout.setHint("Other " + Constants.regCasteLabel);
                CommonUtilities.getInstance().showSoftKeyboard(getActivity(), otherCasteEditText);
            }
        }
        if (Constants.motherTongueVisiblility == 1) {
            motherTongueEditText.setFocusable(false);
            motherTongueEditText.setClickable(true);
            motherTongueEditText.setOnClickListener(this);
            motherTongueEditText.setVisibility(View.VISIBLE);
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueLayout.setHint(Constants.motherLabel);
        } else if (Constants.motherTongueVisiblility == 2) {
            // Visibility 2 mother tongue is shown only for community 3000. This check does not
            // look at isMatrimonialApp(), unlike restoreFieldValues.
            if (Constants.regCommunityKey.equals("3000")) {
                motherTongueEditText.setVisibility(View.VISIBLE);
                motherTongueLayout.setVisibility(View.VISIBLE);
            } else {
                motherTongueEditText.setVisibility(View.GONE);
                motherTongueLayout.setVisibility(View.GONE);
            }
        } else if (Constants.motherTongueVisiblility == 3) {
            motherTongueEditText.setVisibility(View.VISIBLE);
            motherTongueLayout.setVisibility(View.VISIBLE);
            motherTongueLayout.setHint(Constants.motherLabel);
            motherTongueEditText.setEnabled(true);
            motherTongueEditText.setFocusable(true);
        }
        if (Constants.apperanceVisiblility == 1) {
            appearanceLayout.setVisibility(View.VISIBLE);
        } else if (Constants.apperanceVisiblility == 3) {
            appearanceLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the trimmed text of the always-present fields, the caste and the three other-value
     * fields into Constants. Religion, denomination, sub-caste and mother tongue are not read
     * here; the next button copies them when they are typed (visibility 3). It must run before
     * anything that redraws the form from Constants, or typed input is replaced by the stored
     * values.
     */
    public final void saveFieldValues() {
        Constants.regName = nameEditText.getText().toString().trim();
        Constants.regDOB = dobEditText.getText().toString().trim();
        Constants.regCommunity = communityEditText.getText().toString().trim();
        Constants.regCountryCode = countryCodeEditText.getText().toString().trim();
        Constants.regMobileNumber = mobileEditText.getText().toString().trim();
        Constants.regEmail = emailEditText.getText().toString().trim();
        Constants.regPasscode = passwordEditText.getText().toString().trim();
        Constants.regOptionalCast = otherSubCasteEditText.getText().toString().trim();
        Constants.regCaste = casteEditText.getText().toString().trim();
        Constants.regOtherCaste = otherCasteEditText.getText().toString().trim();
        Constants.regOtherDenomination = otherDenominationEditText.getText().toString().trim();
    }

    /**
     * Host callback that opens the lookup for the given key; the keys used appear where
     * lookupListener is declared.
     */
    public interface LookupListener {
        void openLookup(int key);
    }

    /**
     * Runs after a religion's caste mapping arrives (flag 2). onPreExecute clears the caste
     * values, doInBackground reads the CASTEMAPPING entry from getCalturalBgs and sets the caste
     * visibility and label, plus the fixed value for display 2, and onPostExecute redraws the form
     * and closes the dialog. An empty list returns "error" early, but onPostExecute redraws the
     * same way, so caste stays hidden.
     */
    public final class CulturalBgLoadTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] params = (String[]) objArr;
            if (SharedPreferenceData.getInstance().getCalturalBgs().size() <= 0) {
                return "error";
            }
            casteItems = new ArrayList<>();
            tempItem = new RefineSearchCheckBox_ModelClass();
            for (int j = 0; j < SharedPreferenceData.getInstance().getCalturalBgs().size(); j++) {
                if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getCalturalBgs().get(j)).getMainTitle().equals("CASTEMAPPING")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getCalturalBgs().get(j)).getFeatureTypes_ModelClass();
                    // Only entries whose feature and mandatory flags are both "1" are applied.
                    // Anything else leaves caste as onPreExecute cleared it.
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regCasteMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                Constants.castVisiblility = 1;
                                Constants.regCasteLabel = featureType.getLabel();
                                // Display 1 is a pick-list, so its options are stored through
                                // saveCasteItems for the caste lookup to read.
                                saveCasteItems();
                                break;
                            case "2":
                                // Display 2 hides the field and fixes its value. The loop
                                // overwrites the value on each pass, so the last option's value
                                // and key remain. With no options, visibility stays 0.
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.castVisiblility = 2;
                                    for (int x = 0; x < featureType.getRefineSearchStateClasses().size(); x++) {
                                        Constants.regCaste = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(x)).getValue();
                                        Constants.regCasteKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(x)).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.castVisiblility = 3;
                                Constants.regCasteLabel = featureType.getLabel();
                                break;
                            default:
                                // Any other display type sets caste visibility to 0, so
                                // applyVisibilityRules leaves the layout as it was.
                                Constants.castVisiblility = 0;
                                break;
                        }
                    }
                }
            }
            return "success";
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((String) obj);
            applyVisibilityRules();
            restoreFieldValues();
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            Constants.castVisiblility = 0;
            Constants.regCasteKey = "";
            Constants.regCasteLabel = "";
            Constants.regCasteMandatory = "";
            Constants.regCaste = "";
            Constants.regOptionalCast = "";
            Constants.regOtherCaste = "";
            Constants.regOtherDenomination = "";
            // Sub-caste is cleared too, because it belongs to the caste being replaced.
            if (!Constants.regSubCaste.isEmpty()) {
                Constants.regSubCaste = "";
                Constants.regSubCasteKey = "";
            }
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
        }
    }

    /**
     * Handles flag 3. It clears the sub-caste values, reads SUBCASTEMAPPING from getSubCastValues
     * and sets the sub-caste visibility and label. For display 1 it stores the options as the
     * sub-caste list, and for display 2 it fixes the last option as the value. Afterwards the form
     * is redrawn and the sub-caste field is scrolled into view.
     */
    public final class SubCasteLoadTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] params = (String[]) objArr;
            if (SharedPreferenceData.getInstance().getSubCastValues().size() <= 0) {
                return "error";
            }
            subCasteItems = new ArrayList<>();
            tempItem = new RefineSearchCheckBox_ModelClass();
            for (int i = 0; i < SharedPreferenceData.getInstance().getSubCastValues().size(); i++) {
                if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getSubCastValues().get(i)).getMainTitle().equals("SUBCASTEMAPPING")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getSubCastValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regSubCasteMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                Constants.subcastVisiblility = 1;
                                Constants.regSubCasteLabel = featureType.getLabel();
                                try {
                                    if (getActivity() != null) {
                                        // The old list is removed with commit before the new
                                        // options are written. An exception here is logged and
                                        // ends this case without storing a list.
                                        getActivity().getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)
                                                .edit()
                                                .remove("subCasteList")
                                                .commit();
                                    }
                                    if (featureType.getRefineSearchStateClasses().size() > 0) {
                                        for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                            tempItem.value = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                            tempItem.position = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                            subCasteItems.add(tempItem.addValues(tempItem));
                                        }
                                        SharedPreferenceData.getInstance().saveSubCasteArrayList(getActivity(), subCasteItems);
                                    }
                                    break;
                                } catch (Exception e) {
                                    ExceptionTrack.getInstance().TrackLog(e);
                                    break;
                                }
                            case "2":
                                // Display 2 fixes the sub-caste to the last option's value and
                                // key; with no options, visibility stays 0.
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.subcastVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regSubCaste = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regSubCasteKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.subcastVisiblility = 3;
                                Constants.regSubCasteLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            return "success";
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((String) obj);
            applyVisibilityRules();
            restoreFieldValues();
            // Posted so the scroll runs after the redraw's layout pass, when the sub-caste field
            // has its position.
            scrollView.post(new SubCastePostRunnable(this));
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            Constants.subcastVisiblility = 0;
            Constants.regSubCasteLabel = "";
            Constants.regSubCaste = "";
            Constants.regSubCasteKey = "";
            Constants.regSubCasteMandatory = "";
            // Any typed other-caste value is cleared before the sub-caste reload.
            if (!Constants.regOtherCaste.isEmpty()) {
                Constants.regOtherCaste = "";
            }
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
        }
    }

    /**
     * Handles flag 11. It reads the DIVISIONMAPPING entry from getCastValues into the caste
     * constants, with the same display-type rules as CulturalBgLoadTask, except that an unknown
     * type leaves visibility at the 0 set by onPreExecute. It returns 0 when nothing is stored and
     * 1 otherwise, and onPostExecute redraws in both cases.
     */
    public final class CasteLoadTask extends AsyncTask {
        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] params = (String[]) objArr;
            if (SharedPreferenceData.getInstance().getCastValues().size() <= 0) {
                return 0;
            }
            casteItems = new ArrayList<>();
            tempItem = new RefineSearchCheckBox_ModelClass();
            for (int j = 0; j < SharedPreferenceData.getInstance().getCastValues().size(); j++) {
                if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getCastValues().get(j)).getMainTitle().equals("DIVISIONMAPPING")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getCastValues().get(j)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regCasteMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                Constants.castVisiblility = 1;
                                Constants.regCasteLabel = featureType.getLabel();
                                saveCasteItems();
                                break;
                            case "2":
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.castVisiblility = 2;
                                    for (int x = 0; x < featureType.getRefineSearchStateClasses().size(); x++) {
                                        Constants.regCaste = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(x)).getValue();
                                        Constants.regCasteKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(x)).getKey();
                                    }
                                }
                                break;
                            case "3":
                                Constants.castVisiblility = 3;
                                Constants.regCasteLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            return 1;
        }

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((Integer) obj);
            applyVisibilityRules();
            restoreFieldValues();
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            Constants.castVisiblility = 0;
            Constants.regCasteLabel = "";
            Constants.regCaste = "";
            Constants.regCasteKey = "";
            Constants.regCasteMandatory = "";
            // The typed other values for denomination, caste and sub-caste are dropped before the
            // caste fields are loaded again.
            Constants.regOtherDenomination = "";
            Constants.regOtherCaste = "";
            Constants.regOptionalCast = "";
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
        }
    }

    /**
     * Handles flag 1. In the background it parses the community's feature list under 526. Then,
     * for each entry, it sets the mandatory flag, the visibility code, the label and, for display
     * 2, a fixed value for religion, denomination, caste, sub-caste, mother tongue, appearance,
     * religious, gothram or ethinicity. It shows its own ProgressDialog as well as the shared one,
     * and closes both when it finishes.
     */
    public final class FeatureTypeLoadTask extends AsyncTask {
        /**
         * Shown in onPreExecute only while the fragment is attached and its activity is not
         * finishing. It is dismissed in the finally of onPostExecute.
         */
        public ProgressDialog progressDialog;
        public ResponseParser parser;
        public JSONObject responseObject;

        public FeatureTypeLoadTask(ResponseParser parser, JSONObject responseObject) {
            this.parser = parser;
            this.responseObject = responseObject;
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] params = (String[]) objArr;
            // Parsing happens here, off the main thread. If getFeatureTypeValues is then empty,
            // "error" is returned and onPostExecute still redraws with every field hidden.
            parser.parse(526, responseObject);
            if (SharedPreferenceData.getInstance().getFeatureTypeValues().size() <= 0) {
                return "error";
            }
            // Entries are matched by their main title. displayIndex is declared inside the loop,
            // so each entry starts from -1 and one entry's type never carries into the next.
            for (int i = 0; i < SharedPreferenceData.getInstance().getFeatureTypeValues().size(); i++) {
                // display type "1", "2", "3" maps to index 0, 1, 2; anything else stays -1
                int displayIndex = -1;
                if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("RELIGION")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    // As in every branch below, only entries whose feature and mandatory flags are
                    // both "1" are applied, and the mandatory flag is copied first.
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regReligionMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.religionVisiblility = 1;
                                Constants.regReligionLabel = featureType.getLabel();
                                break;
                            case 1:
                                // Display 2 hides religion and fixes it to the last option's value
                                // and key. With no options the visibility code is left unchanged.
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.religionVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regReligion = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regReligionKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.religionVisiblility = 3;
                                Constants.regReligionLabel = featureType.getLabel();
                                break;
                            default:
                                // Only religion sets its visibility to 0 for an unknown display
                                // type. The other features keep whatever code is already stored.
                                Constants.religionVisiblility = 0;
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("DENOMINATION")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regDenominationMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.denominationVisiblility = 1;
                                Constants.regDenominationLabel = featureType.getLabel();
                                break;
                            case 1:
                                // Denomination with display 2 is fixed to the last option. The
                                // validation and submission paths then treat the field as chosen.
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.denominationVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regDenomination = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regDenominationKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.denominationVisiblility = 3;
                                Constants.regDenominationLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("CASTE")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regCasteMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.castVisiblility = 1;
                                Constants.regCasteLabel = featureType.getLabel();
                                break;
                            case 1:
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.castVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regCaste = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regCasteKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.castVisiblility = 3;
                                Constants.regCasteLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("SUBCASTE")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regSubCasteMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.subcastVisiblility = 1;
                                Constants.regSubCasteLabel = featureType.getLabel();
                                break;
                            case 1:
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.subcastVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regSubCaste = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regSubCasteKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.subcastVisiblility = 3;
                                Constants.regSubCasteLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("MOTHERTONGUE")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regMotherTongueMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.motherTongueVisiblility = 1;
                                Constants.motherLabel = featureType.getLabel();
                                break;
                            case 1:
                                // Mother tongue with display 2 fixes the value and key, and
                                // submitRegistration sends Mother_TongueId from that key when the
                                // field is mandatory.
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.motherTongueVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regMotherTongue = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regMotherTongueKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.motherTongueVisiblility = 3;
                                Constants.motherLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("APPEARANCE")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regAppearanceMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                // Appearance sets only a visibility code; its value comes from the
                                // two appearance buttons.
                                Constants.apperanceVisiblility = 1;
                                break;
                            case 1:
                                Constants.apperanceVisiblility = 2;
                                break;
                            case 2:
                                Constants.apperanceVisiblility = 3;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("RELIGIOUS")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regReligiousMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.religiousVisiblility = 1;
                                Constants.regReligiousLabel = featureType.getLabel();
                                break;
                            case 1:
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.religiousVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regReligious = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regReligiousKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.religiousVisiblility = 3;
                                Constants.regReligiousLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("GOTHRAM")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regGothramMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                // Gothram stores no label, and its display 1 and 3 set only the
                                // visibility code.
                                Constants.gothramVisiblility = 1;
                                break;
                            case 1:
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.gothramVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regGothram = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regGothramKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.gothramVisiblility = 3;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getMainTitle().equals("ETHINICITY")) {
                    featureType = new FeatureTypes_ModelClass();
                    featureType = ((MainObject_FeatureTypes_ModelClass) SharedPreferenceData.getInstance().getFeatureTypeValues().get(i)).getFeatureTypes_ModelClass();
                    if (featureType.getFeature().equals("1") && featureType.getMandatory().equals("1")) {
                        Constants.regEthinicityMandatory = featureType.getMandatory();
                        switch (featureType.getDisplayType()) {
                            case "1":
                                displayIndex = 0;
                                break;
                            case "2":
                                displayIndex = 1;
                                break;
                            case "3":
                                displayIndex = 2;
                                break;
                            default:
                                break;
                        }
                        switch (displayIndex) {
                            case 0:
                                Constants.ethinicityVisiblility = 1;
                                Constants.regEthinicityLabel = featureType.getLabel();
                                break;
                            case 1:
                                if (featureType.getRefineSearchStateClasses().size() > 0) {
                                    Constants.ethinicityVisiblility = 2;
                                    for (int k = 0; k < featureType.getRefineSearchStateClasses().size(); k++) {
                                        Constants.regEthinicity = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getValue();
                                        Constants.regEthinicityKey = ((RefineSearch_StateClass) featureType.getRefineSearchStateClasses().get(k)).getKey();
                                    }
                                }
                                break;
                            case 2:
                                Constants.ethinicityVisiblility = 3;
                                Constants.regEthinicityLabel = featureType.getLabel();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            return "success";
        }

        /**
         * Redraws the form, posts a scroll to the first visible community field and closes both
         * dialogs. An exception in the redraw is logged, and the finally still dismisses this
         * task's own dialog.
         */
        @Override
        public final void onPostExecute(Object obj) {
            String result = (String) obj;
            try {
                super.onPostExecute(result);
                applyVisibilityRules();
                restoreFieldValues();
                scrollView.post(new FeatureTypePostRunnable(this));
                CommonUtilities.getInstance().cancelProgressDialog(getActivity());
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            } finally {
                if (isAdded() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        /**
         * The dialog is created even when it cannot be shown, so onPostExecute can check isShowing
         * on it. Mother tongue and religion are reset here; the other features were already
         * cleared by clearRegistrationConstants before the flag 1 request was sent.
         */
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage(context.getResources().getString(R.string.progressmsg));
            if (isAdded() && getActivity() != null && !getActivity().isFinishing() && progressDialog != null) {
                progressDialog.show();
            }
            Constants.motherTongueVisiblility = 0;
            Constants.regMotherTongueMandatory = "";
            Constants.regMotherTongue = "";
            Constants.motherLabel = "";
            Constants.regMotherTongueKey = "";
            Constants.religionVisiblility = 0;
            Constants.regReligionLabel = "";
            Constants.regReligion = "";
            Constants.regReligionKey = "";
            Constants.regReligionMandatory = "";
        }
    }

    /** After the community features load: brings the first field they show into view. */
    public final class FeatureTypePostRunnable implements Runnable {
        public final FeatureTypeLoadTask task;

        public FeatureTypePostRunnable(FeatureTypeLoadTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // Religion comes first; mother tongue is used only when religion is hidden, and if
            // both are hidden no scroll happens.
            View first = religionLayout.getVisibility() == View.VISIBLE ? religionLayout
                    : (motherTongueLayout.getVisibility() == View.VISIBLE ? motherTongueLayout : null);
            if (first != null) {
                scrollView.smoothScrollTo(0, first.getTop());
            }
        }
    }

    /** After the sub-castes load: brings the sub-caste field into view when it is shown. */
    public final class SubCastePostRunnable implements Runnable {
        public final SubCasteLoadTask task;

        public SubCastePostRunnable(SubCasteLoadTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // Scrolls only when the redraw has left the sub-caste field visible.
            if (subCasteLayout.getVisibility() == View.VISIBLE) {
                scrollView.smoothScrollTo(0, subCasteLayout.getTop());
            }
        }
    }
}
