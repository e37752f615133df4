/*
 * Edit screen for one profile section at a time: showSection makes the layout for the section
 * number in Constants.EDITPROFILE_SECTION_REQUESTFOR (2053 to 2067) visible and fills its fields
 * from static values held in Constants and EditProfileActivity. Taps on list fields are handed to
 * the host activity through EditFormListener.onResult with a numeric code. Several of those taps
 * first check the member's paid status and CRITICAL_PI lock flags, and set EditProfileActivity
 * edit flags that the save reads later. Save validates the shown section in onClick, then
 * saveProfileSection turns the values into a positional list of JSON strings and posts it through
 * Retrofit with the section number as request code, and onReceiveResult uses that code to show a
 * toast and close the screen through finishFromFab, finishWithResult or the trust badge popup. The
 * host must implement EditFormListener (checked in onAttach), and onCreateView must bind the
 * section layouts before onActivityCreated calls showSection.
 */
package app.viewprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.helpers.CustomEditText;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import helpers.ProfileFieldHelper;
import json.JsonHelper;
import app.network.ResponseListener;
import app.util.ParameterMap;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.WebServiceUrlParameters;
import org.json.JSONObject;
import retrofit2.Call;
import android.os.Bundle;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.widget.Toast;
import com.brinora.data.model.EditprofileModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import textutils.TextFormatter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import app.photos.MenuFragment;
import app.network.DatePickerPopup;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.view.trustbagde.TrustBadgeActivity;
import retrofit2.Response;

/**
 * Edit form for one profile section. It reacts to clicks and network responses itself, and on
 * finish decides how to close or reopen the view-profile screen.
 * Edit-profile form fragment whose host activity must implement EditFormListener. On start it can
 * jump straight to one field, named by the intent's "fabAction" extra.
 * Fragment behind the profile edit screens. It handles the save responses for each edit section,
 * the date-of-birth picker, the trust badge prompt and the expandable "more/less" text.
 */
// Edit profile fragment: routes clicks on the edit profile field views to the form listener
// and checks the fields of each profile section before it is saved.
public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {

    /**
     * Implemented by the host activity, and onAttach throws ClassCastException for any other host.
     * onClick passes one fixed number per tapped list field, such as 66 for marital status and 67
     * for mother tongue. This class gives the number no other meaning and expects nothing back
     * from the call.
     */
    public interface EditFormListener {
        void onResult(int reloadFrom);
    }

    /**
     * Static and shared by all instances. showDatePicker passes these four to
     * DatePickerPopup.setSelection as gravity, y offset, x offset and flag, in that order. This
     * class never assigns them, so within it they hold the Java defaults false and 0.
     */
    public static boolean dateSetEnabled;
    public static int dialogGravity;
    public static int dialogXOffset;
    public static int dialogYOffset;
    public EditText fatherNameEdit;
    public TextView heightText;
    public EditText motherNameEdit;
    public TextView weightText;
    public View heightDivider;
    public View weightDivider;
    public TextView bodyTypeText;
    public EditText fatherOccupationEdit;
    public TextView complexionText;
    public View bodyTypeDivider;
    public View complexionDivider;
    public TextView physicalStatusText;
    public EditText motherOccupationEdit;
    public TextView bloodGroupText;
    public LinearLayout physicalStatusLayout;
    public View physicalStatusDivider;
    public TextView maritalStatusText;
    public EditText fatherNativeEdit;
    public TextView motherTongueText;
    public View maritalStatusDivider;
    public View motherTongueDivider;
    public TextView religionText;
    public EditText motherNativeEdit;
    public TextView casteText;
    public View religionDivider;
    public View casteDivider;
    public TextView subCasteText;
    public EditText fatherHouseNameEdit;
    public TextView gothramText;
    public View subCasteDivider;
    public View gothramDivider;
    public TextView doshamText;
    public EditText motherHouseNameEdit;
    public TextView starText;
    public View doshamDivider;
    public View starDivider;
    public TextView raasiText;
    public EditText netWorthEdit;
    public TextView horoscopeText;
    public View raasiDivider;
    public View horoscopeDivider;
    public TextView educationText;
    public CustomEditText aboutMeCustomEdit;
    public TextView educationDetailText;
    public View educationDivider;
    public View educationDetailDivider;
    public TextView collegeText;
    public View collegeDivider;
    public TextView occupationText;
    public View occupationDivider;
    public LinearLayout subCasteLayout;
    public TextView occupationDetailText;
    public View occupationDetailDivider;
    public TextView employedInText;
    public View employedInDivider;
    public LinearLayout gothramLayout;
    public LinearLayout doshamLayout;
    public TextView annualIncomeText;
    public LinearLayout annualIncomeLayout;
    public View annualIncomeDivider;
    public LinearLayout starLayout;
    public LinearLayout raasiLayout;
    public TextView incomeTypeText;
    public View incomeTypeDivider;
    public View currencyDivider;
    public LinearLayout horoscopeLayout;
    public EditText annualIncomeEdit;
    public TextView currencyText;
    public LinearLayout currencyLayout;
    public View countryDivider;
    public LinearLayout denominationLayout;
    public EditText educationDetailEdit;
    public TextView countryText;
    public LinearLayout countryLayout;
    public View stateDivider;
    public LinearLayout divisionLayout;
    public EditText collegeEdit;
    public LinearLayout stateLayout;
    public LinearLayout cityLayout;
    public View cityDivider;
    public LinearLayout sectLayout;
    public EditText occupationDetailEdit;
    public LinearLayout citizenshipLayout;
    public View citizenshipDivider;
    public View residentStatusDivider;
    public LinearLayout ethnicityLayout;
    public TextView stateText;
    public LinearLayout residentStatusLayout;
    public View familyTypeDivider;
    public View familyStatusDivider;
    public LinearLayout childrenLayout;
    public TextView cityText;
    public LinearLayout familyTypeLayout;
    public View familyValuesDivider;
    public TextView citizenshipText;
    public LinearLayout childrenLivingLayout;
    public TextView residentStatusText;
    public LinearLayout familyStatusLayout;
    public TextView familyTypeText;
    public TextView familyStatusText;
    public LinearLayout employedInLayout;
    public TextView familyValuesText;
    public TextView brothersText;
    public TextView sistersText;
    public LinearLayout occupationLayout;
    public TextView marriedBrothersText;
    public TextView marriedSistersText;
    public TextView fatherStatusText;
    public LinearLayout occupationDetailLayout;
    public TextView motherStatusText;
    public View brothersDivider;
    public TextView aboutFamilyText;
    public TextView hobbiesText;
    public LinearLayout educationDetailLayout;
    public LinearLayout familyValuesLayout;
    public View sistersDivider;
    public TextView interestsText;
    public TextView musicText;
    public LinearLayout collegeLayout;
    public LinearLayout brothersLayout;
    public View marriedBrothersDivider;
    public LinearLayout hobbiesLayout;
    public TextView sportsText;
    public LinearLayout incomeTypeLayout;
    public LinearLayout sistersLayout;
    public View marriedSistersDivider;
    public EditText aboutFamilyEdit;
    public TextView foodText;
    public LinearLayout netWorthLayout;
    public EditText familyOriginEdit;
    public View aboutFamilyDivider;
    public EditText hobbiesEdit;
    public TextView dietText;
    public LinearLayout marriedBrothersLayout;
    public EditText otherSectEdit;
    public View hobbiesDivider;
    public EditText interestsEdit;
    public TextView drinkingText;
    public LinearLayout marriedSistersLayout;
    public EditText otherCasteEdit;
    public View interestsDivider;
    public EditText musicEdit;
    public TextView smokingText;
    public LinearLayout fatherStatusLayout;
    public EditText otherSubCasteEdit;
    public View musicDivider;
    public LinearLayout interestsLayout;
    public TextView partnerAgeFromText;
    public LinearLayout motherStatusLayout;
    public EditText otherGothramEdit;
    public View sportsDivider;
    public LinearLayout musicLayout;
    public TextView partnerAgeToText;
    /**
     * Set to now in onActivityCreated and again at each showDatePicker call, which reads the
     * current year, month and day from it.
     */
    public Calendar calendar;
    public View rootView;
    public LinearLayout aboutFamilyLayout;
    public EditText aboutMeEdit;
    public View foodDivider;
    public LinearLayout sportsLayout;
    public TextView partnerHeightFromText;
    public SimpleDateFormat dateFormat;
    /**
     * Host activity stored by onAttach. It stays null until then, which is why finishWithResult,
     * onReceiveResult and onActivityCreated test it before reading the launch intent. Dialogs,
     * toasts and resource strings are taken from it.
     */
    public Activity activity;
    public EditText nameEdit;
    public View dietDivider;
    public View drinkingDivider;
    public LinearLayout foodLayout;
    public TextView partnerHeightToText;
    public Calendar selectedCalendar;
    public TextView titleText;
    public EditText ageEdit;
    public View smokingDivider;
    public View partnerAgeDivider;
    public LinearLayout dietLayout;
    public TextView partnerMaritalStatusText;
    public TextView nameText;
    public EditText weightEdit;
    public View partnerHeightDivider;
    public View partnerMaritalStatusDivider;
    public LinearLayout drinkingLayout;
    public TextView partnerMotherTongueText;
    public TextView ageText;
    public EditText heightEdit;
    public View partnerMotherTongueDivider;
    public View partnerReligionDivider;
    public LinearLayout smokingLayout;
    public TextView partnerReligionText;
    public TextView dateOfBirthText;
    public EditText gothramEdit;
    public TextView genderText;
    public View partnerCasteDivider;
    public LinearLayout partnerAgeLayout;
    public TextView partnerCasteText;
    public ProfileFieldHelper profileFieldHelper;
    public TextView profileCreatedForText;
    public EditText subCasteEdit;
    public TextView manglikText;
    public View partnerSubCasteDivider;
    public LinearLayout partnerHeightLayout;
    public TextView partnerSubCasteText;
    public String educationDetailOld;
    public TextView eatingHabitsText;
    public EditText doshamEdit;
    public TextView divisionText;
    public EditFormListener editFormListener;
    public LinearLayout partnerMaritalStatusLayout;
    public TextView partnerStarText;
    public boolean isDoshamSelected;
    public TextView sectText;
    public EditText starEdit;
    public LinearLayout manglikLayout;
    public String annualIncomeOld;
    public LinearLayout partnerMotherTongueLayout;
    public TextView partnerManglikText;
    public boolean isGothramSelected;
    public TextView denominationText;
    public EditText raasiEdit;
    public LinearLayout titleLayout;
    public String netWorthOld;
    public LinearLayout partnerReligionLayout;
    public TextView partnerEducationText;
    public TextView ethnicityText;
    public EditText birthPlaceEdit;
    public LinearLayout nameLayout;
    public String employmentStatusOld;
    public LinearLayout partnerCasteLayout;
    public TextView partnerOccupationText;
    public boolean isIncomeChanged;
    public TextView childrenText;
    public EditText birthTimeEdit;
    public LinearLayout ageLayout;
    public View partnerEducationDivider;
    public TextView partnerIncomeText;
    public EditText sectEdit;
    public EditText divisionEdit;
    public TextView childrenLivingText;
    public View partnerOccupationDivider;
    public TextView partnerCountryText;
    public EditText denominationEdit;
    public EditText cityEdit;
    public TextView netWorthText;
    public View partnerIncomeDivider;
    public TextView partnerStateText;
    public boolean isPartnerPreference;
    public EditText ethnicityEdit;
    public EditText stateEdit;
    public TextView netWorthGoldText;
    public View partnerCountryDivider;
    public TextView partnerCityText;
    public boolean isDataLoaded;
    public EditText casteEdit;
    public EditText countryEdit;
    public TextView occupationGroupText;
    public View partnerStateDivider;
    public TextView partnerCitizenshipText;
    public String occupationTypeOld;
    public EditText brothersEdit;
    public TextView aboutMeText;
    public TextView employmentText;
    public View partnerCityDivider;
    public TextView partnerResidentStatusText;
    public String handicapOld;
    public EditText sistersEdit;
    public TextView aboutMeCountText;
    public TextView workingAsText;
    public View partnerCitizenshipDivider;
    public TextView partnerEatingHabitsText;
    public String incomeTypeValueOld;
    public EditText marriedBrothersEdit;
    public TextView aboutFamilyCountText;
    public TextView educationCategoryText;
    public View partnerResidentStatusDivider;
    public TextView partnerDrinkingText;
    public EditprofileSaveModel saveModel;
    public EditText marriedSistersEdit;
    public TextView saveText;
    public TextView educationSubcategoryText;
    public View partnerEatingHabitsDivider;
    public TextView partnerSmokingText;
    public EditText familyValuesEdit;
    public TextView cancelText;
    public EditText partnerDescriptionEdit;
    public TextView partnerDescriptionText;
    public View partnerDrinkingDivider;
    public View currentFocusView = null;
    public ArrayList<String> selectedItems = null;
    public ParameterMap<String, String> retrofitParams = new ParameterMap<>();
    public String religionCodeOld = null;
    public String divisionCodeOld = null;
    public String subCasteCodeOld = null;
    /**
     * True when the launch intent's "push" extra equals "viewprofile" ignoring case; onCreateView
     * sets it only when the fragment has arguments. When true, finishWithResult returns RESULT_OK
     * to the caller instead of starting a fresh ViewProfileActivity.
     */
    public boolean isViewProfilePush = false;
    /**
     * These four flags record whether the about-family, education detail, college and occupation
     * detail texts differ from their loaded values. setEditFieldFlag writes them from the watchers
     * that addTextWatcher adds. Save reads aboutFamilyChanged for section 2059 and the other three
     * in the 2056 no change check.
     */
    public boolean aboutFamilyChanged = false;
    public boolean educationDetailChanged = false;
    public boolean collegeChanged = false;
    public boolean occupationDetailChanged = false;
    public boolean sectionHiddenFlag = false;
    public String gothramMaleOld = null;
    public String gothramFemaleOld = null;
    public String doshamFlag = null;
    public String doshamTypeFlag = null;
    public String casteReligionFlag = null;
    public String familyInfo = null;
    public String jsonFatherNativePlace = null;
    public String jsonMotherNativePlace = null;
    public String jsonFatherName = null;
    public String jsonMotherName = null;
    public String jsonFatherHouseName = null;
    public String jsonMotherHouseName = null;
    public String jsonFatherOccupation = null;
    public String jsonMotherOccupation = null;
    public String jsonNetWorth = null;
    public String jsonAnnualIncome = null;
    public String jsonOccupationDescription = null;
    public String jsonEducationDescription = null;
    public String jsonAboutMyFamily = null;
    public String occupationDetailNew = null;
    public String educationDetailNew = null;
    public String annualIncomeNew = null;
    public String netWorthNew = null;
    public String occupationDetailOld = null;
    /**
     * Shortcut name from the intent extra "fabAction", read again in onActivityCreated,
     * finishWithResult and onReceiveResult. It is built as "" + extra, so a missing extra becomes
     * the text "null", which is why each test rejects both an empty value and "null".
     * "partner_pref" is also treated as no shortcut by the exit code.
     */
    public String fabAction = "";
    public String sectionTitle = "";
    public String divisionName = "";
    /**
     * Created when the fragment object is constructed, with the base URL for index 0.
     * saveProfileSection is the only caller, through doSaveEditProfile.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public EditProfileFragment callbackListener = this;
    public ArrayList pendingCalls = new ArrayList<>();
    /**
     * Created and shown by each saveProfileSection call, and dismissed by onReceiveError or by the
     * finally block of onReceiveResult. It is not cancelable, so the user waits for one of those
     * callbacks.
     */
    public ProgressDialog progressDialog = null;
    public int selectedYear = 0;
    public int selectedMonth = 0;
    public int selectedDay = 0;
    public String divisionCode = "";
    public String doshamDetails = "";
    public String originalCasteValue = "";
    /**
     * When this is true and casteValue is non-empty, the caste tap uses casteValue as the caste
     * list label; otherwise it uses R.string.regcaste.
     */
    public boolean casteEnabled = true;
    /**
     * The sect-required check in the partner religion save applies only while this is true; it
     * starts false.
     */
    public boolean sectEnabled = false;
    public boolean isSectionVisible = false;
    public String religionCode = "";

    // Records, by view id, which free-text field has been changed.
    public static void setEditFieldFlag(EditProfileFragment fragment, int viewId, boolean changed) {
        // Static and taking the fragment as an argument, so the anonymous TextWatcher in
        // addTextWatcher can reach it. Ids other than these four fall through to default and
        // change nothing, so a watcher added to another field records nothing.
        switch (viewId) {
            case R.id.aboutmyfamilydesc:
                fragment.aboutFamilyChanged = changed;
                break;
            case R.id.edit_edt_college_value:
                fragment.collegeChanged = changed;
                break;
            case R.id.edit_edt_education_detail_value:
                fragment.educationDetailChanged = changed;
                break;
            case R.id.edit_edt_occupation_detail_value:
                fragment.occupationDetailChanged = changed;
                break;
            default:
                break;
        }
    }

    /**
     * Left-pads a date part to two digits: 7 gives "07" and 12 gives "12", while values of 100 or
     * more come back unchanged. Used for the day and month of the date of birth in
     * saveProfileSection and for the picker's initial day in showDatePicker.
     */
    public static String padTwoDigits(int index) {
        if (index < 10) {
            return "0" + String.valueOf(index);
        } else {
            return String.valueOf(index);
        }
    }

    /**
     * Opens ViewProfileActivity for the member in Constants.MATRIID with an empty user name and
     * the "frompush" and "searchbyid" extras. The cancel button and finishFromFab call it when the
     * screen was launched with CallFrom "Notify". Any exception while starting is logged, not
     * thrown.
     */
    public final void openViewProfileById() {
        try {
            Intent viewProfileIntent = new Intent(getActivity(), ViewProfileActivity.class);
            viewProfileIntent.putExtra("matriId", Constants.MATRIID);
            viewProfileIntent.putExtra("UserName", "");
            viewProfileIntent.putExtra("push", "frompush");
            viewProfileIntent.putExtra("from", "searchbyid");
            startActivity(viewProfileIntent);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Picks the live currency key, or the key loaded with the profile when the live one is blank
     * after trimming, and answers true unless that key is "98". Example: currencyTypeKey "" with
     * currencyTypeKeyOld "98" gives false, and currencyTypeKey "5" gives true whatever the old key
     * is. true means the annual income is typed as a number; false means it is picked from a list.
     * A thrown exception, such as from a null key, is logged and counts as false.
     */
    public final boolean isNonDefaultCurrency() {
        try {
            String currencyType = Constants.currencyTypeKey.trim().length() == 0 ? Constants.currencyTypeKeyOld : Constants.currencyTypeKey;
            return !currencyType.equalsIgnoreCase("98");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return false;
        }
    }

    /**
     * Closes the edit screen after a save by one of three routes, chosen from the launch intent.
     * reloadFrom is 1 for the member's own sections and 2 for partner sections, as passed by
     * onReceiveResult and by the trust badge cancel button. It is handed back only on the route
     * that returns RESULT_OK.
     */
    public final void finishWithResult(int reloadFrom) {
        // Cleared first so that, with no activity attached, the shortcut test below sees an empty
        // value and is skipped.
        fabAction = "";
        if (activity != null)
            fabAction = "" + activity.getIntent().getStringExtra("fabAction");
        // Shortcut route: result 200, then this screen and the stored
        // Constants.viewProfileActivity are both finished. The early return skips the shared line
        // at the end, so isSelfProfile is set here as well.
        if (activity != null && !fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
            activity.setResult(200);
            getActivity().finish();
            Constants.isSelfProfile = true;
            Constants.viewProfileActivity.finish();
            return;
        }
        // Opened from a communication request: the launch intent itself is returned with result
        // 101 after the "communicationFrom" and "spinPosition" extras are added.
        if (getActivity() != null && getActivity().getIntent().getBooleanExtra("fromCommReq", false)) {
            Intent inbox = getActivity().getIntent();
            inbox.putExtra("communicationFrom", "Comm_Receive");
            inbox.putExtra("spinPosition", "0");
            activity.setResult(101, inbox);
            getActivity().finish();
        } else if (getActivity() != null) {
            // Regular route: this screen and the stored view-profile screen are both finished, and
            // a new ViewProfileActivity is started for the member in edit mode, so one freshly
            // started view-profile screen takes the place of both.
            if (!isViewProfilePush) {
                getActivity().finish();
                Intent fef = new Intent(getActivity(), ViewProfileActivity.class);
                fef.putExtra("matriId", "" + Constants.MATRIID);
                ProfileInfoModel ppmo = HomeScreenActivity.profileInfo;
                if (ppmo != null) {
                    fef.putExtra("UserName", ppmo.COOKIEINFO.NAME);
                }
                fef.putExtra("from", "searchbyid");
                fef.putExtra("actionFor", "edit");
                startActivity(fef);
                Constants.viewProfileActivity.finish();
            } else {
                new JsonHelper();
                // Opened by a view-profile push: the launch intent is reused as the result,
                // carrying the member id, the name when a cached profile exists, the "searchbyid"
                // extras and reloadFrom. It is returned as RESULT_OK and no new screen is started
                // here.
                Intent intent = getActivity().getIntent();
                intent.putExtra("matriId", "" + Constants.MATRIID);
                ProfileInfoModel ppmo = HomeScreenActivity.profileInfo;
                if (ppmo != null) {
                    intent.putExtra("UserName", ppmo.COOKIEINFO.NAME);
                }
                intent.putExtra("from", "searchbyid");
                intent.putExtra("actionFor", "edit");
                intent.putExtra("request", "searchbyid");
                intent.putExtra("reloadFrom", reloadFrom);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

        }
        // Reached on every route except the shortcut one, including when getActivity() is null and
        // nothing is closed.
        Constants.isSelfProfile = true;
    }

    /**
     * This second block holds mostly aliases. showSection points many of them at the same view as
     * a field in the block above, for example e_edt_editor_value and aboutMeInput2, or edt_area
     * and areaEdit, and saveProfileSection reads the screen through these names. A view whose
     * section was not shown stays null here.
     */
    public EditText e_edt_perceivedattributes_editor_value;
    public EditText edt_mother_occupation;
    public TextView tv_partner_havingchildren_value;
    public EditText edt_father_name;
    public TextView tv_partner_age_from_value;
    public TextView e_edt_religious_values;
    public EditText edt_mother_name;
    public TextView tv_partner_age_to_value;
    public EditText edt_father_native;
    public TextView tv_partner_height_from_value;
    public EditText edt_mother_native;
    public TextView tv_partner_height_to_value;
    public EditText edt_father_housename;
    public TextView tv_partner_mothertongue_value;
    public EditText edt_mother_housename;
    public TextView tv_partner_physical_status_value;
    public EditText edt_original_home;
    public TextView tv_partner_edu_value;
    /**
     * Net worth input of section 2058, also reachable as netWorthEdit. The family save sends its
     * trimmed text as Net_Worth.
     */
    public CustomEditText etannualincome;
    public TextView tv_partner_occupation_value;
    public TextView tv_partner_income_from_value;
    public LinearLayout lin_denomination_main;
    public TextView tv_partner_income_to_value;
    public TextView tv_hobbies_value;
    public TextView tv_music_value;
    public EditText edt_education_detail;
    public TextView tv_sports_value;
    public EditText edt_occupation_detail;
    public TextView tv_food_value;
    public EditText edt_college;
    public EditText edt_annual_income;
    public TextView tv_partner_usa_state_value;
    public TextView tv_partner_india_state_value;
    public TextView tv_partner_india_city_value;
    public TextView tv_partner_country_value;
    public TextView tv_partner_citizenship_value;
    public EditText edt_other_hobby;
    public EditText edt_city;
    public EditText edt_other_music;
    public EditText edt_area;
    public EditText edt_other_sport;
    public EditText edt_other_food;
    public LinearLayout lyt_hide;
    public EditText edt_institution;
    public View separatorView;
    public LinearLayout lyt_star_gothram;
    public TextView tv_title;
    public Activity mActivity;
    public TextView tv_subtitle;
    public TextView tv_label;
    public TextView edt_weight;
    public TextView e_edt_eatinghabits_editor_value;
    public EditText edt_subcaste_text;
    public TextView e_edt_drinkhabits_editor_value;
    public View hideView;
    public LinearLayout buttonsLayout;
    public TextView tv_hint;
    public EditText edt_caste_text;
    public TextView e_edt_smokehabits_editor_value;
    public TextView tv_message;
    /**
     * Set by showSection to "ABOUTME", "ABOUTFAMILY" and "ABOUTPARTNER". Each is sent as the first
     * entry of the list for its free-text section, ahead of the text itself.
     */
    public String aboutKey;
    public String aboutFamilyKey;
    public LinearLayout commonLayout;
    public String aboutMeKey;
    public EditText edt_gothram;
    /**
     * Same layout as netWorthLayout; the family save adds Net_Worth only while it is visible.
     */
    public LinearLayout netWorthEnableLayout;
    public EditText e_edt_editor_value;
    public EditText e_edt_basic_name;
    public EditText edt_centre;
    public EditText e_edt_about_family_value;
    public EditText et_partner_eating_habits_value;
    public EditText et_partner_drinking_habits_value;
    public EditText et_partner_smoking_habits_value;
    public EditText edt_father_occupation;
    public TextView tv_partner_looking_status_value;
    /**
     * Positional list of strings for the current save. Each section case builds a new one in a
     * fixed order, and optional JSON entries are replaced by "" rather than dropped so the later
     * entries keep their positions.
     */
    public ArrayList<String> serverKeysList = null;
    /**
     * Request parameters made from serverKeysList by WebServiceUrlParameters with a per-section
     * selector number. If a case throws before its assignment, this keeps what it held before: the
     * empty starting map, or the last save's parameters.
     */
    public ParameterMap<String, String> retroFitParameters = new ParameterMap<>();
    /**
     * Snapshots of Constants.regSubCasteKey and Constants.regCasteKey, taken when section 2055 is
     * shown. A value of "9997" makes the religion save send the typed caste or sub caste text. For
     * subCasteKey it also makes the sub caste description required on save.
     */
    public String subCasteKey = null;
    public String casteCode = null;
    /**
     * Specified dosham label as shown when section 2055 was bound. When it equals "Suddha
     * jadhagam" ignoring case, the religion save rewrites Chevvai_Dosham and adds Suthajatakam.
     */
    public String specifiedDoshamSTR = null;
    /**
     * Passed to RetrofitConnect.AddToEnqueue as the ResponseListener, so the save result arrives
     * in onReceiveResult or onReceiveError of this fragment.
     */
    public EditProfileFragment requestListener = this;
    /**
     * Each enqueued save call is appended; this class only adds to it.
     */
    public ArrayList requestArrayList = new ArrayList<>();
    public ProgressDialog progress = null;
    /**
     * The partner sect key is written as CasteId only while this is true; it starts false and this
     * class never sets it.
     */
    public boolean IS_SECT_EDITABLE = false;

    /**
     * Sends one section's changes. It shows a blocking progress dialog and builds serverKeysList
     * for updateId, mostly as JSON text of new values, old values and extra fields in a fixed
     * order. The list becomes retroFitParameters with a section-specific selector, and a POST is
     * enqueued with updateId as the request code, which onReceiveResult uses to pick its toast and
     * exit. Values come from static Constants and EditProfileActivity fields set by earlier picks,
     * and from the views that showSection bound for the same section.
     */
    public final void saveProfileSection(int updateId) {
        try {
            // A fresh dialog on each call; it is dismissed only by the response callbacks.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("saving...");
            progressDialog.show();
            switch (updateId) {
                case 2053:
                    // About me: key "ABOUTME" then the typed text, untrimmed. The save click has
                    // already required at least 50 characters after trimming.
                    serverKeysList = new ArrayList<>();
                    serverKeysList.add(aboutKey);
                    serverKeysList.add(e_edt_editor_value.getText().toString());
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 2069);
                    break;
                case 2054:
                    // Basic details use three objects: new values, old values for comparison (only
                    // Name here), and the selected languages. They are sent in that order as JSON
                    // text.
                    JSONObject editBasicPritive = new JSONObject();
                    JSONObject editBasicOld = new JSONObject();
                    JSONObject editBasicLanguage = new JSONObject();
                    try {
                        serverKeysList = new ArrayList<>();
                        // Each pick is added only when its key holds a value. An empty key leaves
                        // the field out rather than sending empty text.
                        if (!Constants.regProfileCreatedByKey.isEmpty()) {
                            editBasicPritive.put("Profile_Created_By", Constants.regProfileCreatedByKey);
                        }

                        if (!Constants.regHeightKey.isEmpty()) {
                            editBasicPritive.put("Height", Constants.regHeightKey);
                        }
                        if (!Constants.weightKey.isEmpty()) {
                            editBasicPritive.put("Weight", Constants.weightKey);
                            // Weight_Unit is the second whitespace-separated word of the shown
                            // weight, so "60 kg" gives "kg". A weight shown as one word throws
                            // here, the catch below logs it, and this case's parameters are not
                            // rebuilt.
                            String[] weightUnitStr = edt_weight.getText().toString().trim().split("\\s+");
                            editBasicPritive.put("Weight_Unit", weightUnitStr[1]);
                        }

                        if (!Constants.bodyTypeKey.isEmpty()) {
                            editBasicPritive.put("Body_Type", Constants.bodyTypeKey);
                        }
                        if (!Constants.complexionKey.isEmpty()) {
                            editBasicPritive.put("Complexion", Constants.complexionKey);
                        }

                        if (!Constants.regPhysicalStatusKey.isEmpty()) {
                            editBasicPritive.put("Physical_Status", Constants.regPhysicalStatusKey);

                        }
                        if (!Constants.regNoofChildrensKey.isEmpty()) {
                            editBasicPritive.put("No_Of_Children", Constants.regNoofChildrensKey);
                        }
                        if (!Constants.regChildrenLivingStatusKey.isEmpty()) {
                            editBasicPritive.put("Children_Living_Status", Constants.regChildrenLivingStatusKey);
                        }

                        // The date goes out only after the age tap has opened the picker and set
                        // isDobEdited. Day and month are padded but the year is not: day 5, month
                        // 3 and year 1990 become "05", "03" and "1990".
                        if (EditProfileActivity.isDobEdited) {
                            editBasicPritive.put("DOBDay", String.valueOf(padTwoDigits(Constants.day)));
                            editBasicPritive.put("DOBMonth", String.valueOf(padTwoDigits(Constants.month)));
                            editBasicPritive.put("DOBYear", String.valueOf(Constants.year));
                        }
                        if (EditProfileActivity.isMaritalStatusEdited) {
                            editBasicPritive.put("Marital_Status", Constants.regMaritalStatusKey);
                        }
                        if (EditProfileActivity.isMotherTongueEdited) {
                            editBasicPritive.put("Mother_TongueId", Constants.regMotherTongueKey);
                        }
                        // When any of the three locked fields changed, the paid status and all
                        // seven CRITICAL_PI flags from Constants.epModel go with the request. The
                        // religion save sends the same block when religion, caste, sub caste or
                        // denomination changed.
                        if (EditProfileActivity.isDobEdited || EditProfileActivity.isMaritalStatusEdited || EditProfileActivity.isMotherTongueEdited) {
                            editBasicPritive.put("Paid_Status", Constants.epModel.PAID_STATUS.toString());
                            editBasicPritive.put("ageedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.AGE);
                            editBasicPritive.put("maritaledit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MARITALSTATUS);
                            editBasicPritive.put("mothertngedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MOTHERTONGUE);
                            editBasicPritive.put("religionedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.RELIGION);
                            editBasicPritive.put("casteedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.CASTE);
                            editBasicPritive.put("subcasteedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.SUBCASTE);
                            editBasicPritive.put("denominationedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.DENOMINATION);
                        }
                        // Name is always sent, with the loaded name as its old value, and Publish
                        // is always "1".
                        editBasicPritive.put("Name", e_edt_basic_name.getText().toString());
                        editBasicPritive.put("Publish", "1");
                        editBasicOld.put("Name", Constants.EDITPROFILE_SELF_BASIC_NAME);
                        editBasicLanguage.put("Languages_Selected", Constants.serverselectedLanguages);

                        serverKeysList.add(editBasicPritive.toString());
                        serverKeysList.add(editBasicOld.toString());
                        serverKeysList.add(editBasicLanguage.toString());
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 2081);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                case 2055:
                    // Religious details use new values, old values, and a third object that only
                    // dress code and Quran reading go into. That third entry becomes "" when
                    // empty.
                    JSONObject editReligiousNew = new JSONObject();
                    JSONObject editReligiousOld = new JSONObject();
                    JSONObject editReligiousLanguage = new JSONObject();

                    try {
                        serverKeysList = new ArrayList<>();

                        // These tests look at the display value (the Val fields) but send the
                        // matching key, so a key goes out only while a label is held for it.
                        if (!Constants.ethinicityVal.isEmpty()) {
                            editReligiousNew.put("Ethnicity", Constants.ethinicityKey);
                        }

                        if (!Constants.dresscodeVal.isEmpty()) {
                            editReligiousLanguage.put("Dress_Up", Constants.dresscodeyKey);
                        }

                        if (!Constants.readquranVal.isEmpty()) {
                            editReligiousLanguage.put("Read_Quran", Constants.readquranKey);
                        }
                        if (!Constants.starVal.isEmpty()) {
                            editReligiousNew.put("Star", Constants.starKey);
                        }
                        if (!Constants.raasiVal.isEmpty()) {
                            editReligiousNew.put("Raasi", Constants.raasiKey);
                        }
                        if (!Constants.gothramVal.isEmpty()) {
                            editReligiousNew.put("GothramId", Constants.gothramKey);
                        }

                        // Chevvai_Dosham can be written up to three times, and the last put wins
                        // because JSONObject.put replaces a key. It starts as the dosham key. Key
                        // "1" replaces it with the specified dosham server value, or with
                        // EditProfileActivity.specifiedDoshamKey when that value is empty. Then a
                        // "Suddha jadhagam" label sets it to "2" when the key is "1", or to the
                        // server value otherwise, and adds Suthajatakam with the key. Example: key
                        // "1" with that label ends as Chevvai_Dosham "2" and Suthajatakam "1".
                        if (!Constants.doshamSuthajatakamVal.isEmpty()) {

                          editReligiousNew.put("Chevvai_Dosham", Constants.doshamSuthajatakamKey);
                            if (Constants.doshamSuthajatakamKey.equalsIgnoreCase("1")) {
                                if (!Constants.specifiedDoshamServerKeyVal.isEmpty()) {

                                   editReligiousNew.put("Chevvai_Dosham", Constants.specifiedDoshamServerKeyVal);
                                } else {
                                    editReligiousNew.put("Chevvai_Dosham", EditProfileActivity.specifiedDoshamKey);
                                }

                            }
                            if (specifiedDoshamSTR != null) {
                                if (specifiedDoshamSTR.equalsIgnoreCase("Suddha jadhagam")) {
                                    if (Constants.doshamSuthajatakamKey.equalsIgnoreCase("1")) {

                                       editReligiousNew.put("Chevvai_Dosham", "2");
                                    } else {

                                        editReligiousNew.put("Chevvai_Dosham", Constants.specifiedDoshamServerKeyVal);
                                    }
                                    editReligiousNew.put("Suthajatakam", Constants.doshamSuthajatakamKey);

                                }
                            }
                        }
                        // Typed gothram text is sent only when non-empty, paired with
                        // Constants.gothraVal as its old value.
                        if (!TextUtils.isEmpty(edt_gothram.getText().toString())) {
                            editReligiousNew.put("GothramText", edt_gothram.getText().toString());
                            editReligiousOld.put("GothramText", Constants.gothraVal);
                        }
                        // Religious values go out while a label is shown, with the loaded key as
                        // the old value.
                        if (!TextUtils.isEmpty(e_edt_religious_values.getText().toString())) {
                            editReligiousNew.put("Religious_Values", Constants.religiousValuesKey);
                            editReligiousOld.put("Religious_Values", Constants.religiousValuesOldKey);
                        }
                        // Religion, caste, division and sub caste are sent only when their tap set
                        // the matching EditProfileActivity flag in this session. Each goes with
                        // the key from Constants.epModel as its old value.
                        if (EditProfileActivity.isReligionEdited) {
                            editReligiousNew.put("Religion", Constants.regReligionKey);
                            editReligiousOld.put("Religion", Constants.epModel.MEMBERINFO.RELIGION.KEY);
                        }
                        if (EditProfileActivity.isCasteEdited) {
                            editReligiousNew.put("CasteId", Constants.regCasteKey);
                            editReligiousOld.put("CasteId", Constants.epModel.MEMBERINFO.CASTE.KEY);
                        } else {
                            // When caste was not picked again, the typed caste text is sent
                            // instead, but only while its field is visible.
                            if (edt_caste_text != null) {
                                if (edt_caste_text.getVisibility() == View.VISIBLE) {
                                    editReligiousNew.put("CasteText", edt_caste_text.getText().toString());
                                }
                            }

                        }
                        // A division pick is also written under CasteId with
                        // Constants.regCasteKey, replacing any caste value put above. Its old
                        // value is the loaded DIVISION key.
                        if (EditProfileActivity.isDivisionEdited) {
                            editReligiousNew.put("CasteId", Constants.regCasteKey);
                            editReligiousOld.put("CasteId", Constants.epModel.MEMBERINFO.DIVISION.KEY);
                        }
                        if (EditProfileActivity.isSubcasteEdited) {
                            editReligiousNew.put("SubcasteId", Constants.regSubCasteKey);
                            editReligiousOld.put("SubcasteId", Constants.epModel.MEMBERINFO.SUBCASTE.KEY);

                        }
                        // Sub caste key "9997", the snapshot from showSection, adds the trimmed
                        // typed sub caste text when that text is not empty.
                        if (subCasteKey != null) {
                            if (subCasteKey.equals("9997")) {
                                if (!EditProfileActivity.subcasteText.isEmpty()) {
                                    editReligiousNew.put("SubcasteText", EditProfileActivity.subcasteText.trim());
                                }
                            }
                        }

                        // Denomination goes under CasteId while the denomination row is visible
                        // and under Denomination otherwise. Its old value is the loaded SECT key
                        // when SECT has a DISPTYPE, or else the DENOMINATION key when present.
                        if (EditProfileActivity.isDenominationEdited) {
                            if (lin_denomination_main != null && lin_denomination_main.getVisibility() == View.VISIBLE) {
                                editReligiousNew.put("CasteId", Constants.regDenominationKey);
                            } else {
                                editReligiousNew.put("Denomination", Constants.regDenominationKey);
                            }
                            if (Constants.epModel.MEMBERINFO.SECT != null && Constants.epModel.MEMBERINFO.SECT.DISPTYPE != null) {
                                editReligiousOld.put("Denomination", Constants.epModel.MEMBERINFO.SECT.KEY);
                            } else {
                                if (Constants.epModel.MEMBERINFO.DENOMINATION != null) {
                                    if (Constants.epModel.MEMBERINFO.DENOMINATION.KEY != null) {
                                        editReligiousOld.put("Denomination", Constants.epModel.MEMBERINFO.DENOMINATION.KEY);
                                    }
                                }
                            }
                        }

                        // CasteText can be set by three blocks in a row, and the last one wins:
                        // first the optional caste text, then EditProfileActivity.casteText, then
                        // EditProfileActivity.denominationText when denomination is "9997" and the
                        // row is visible. With denomination "9997" and the row hidden, the last
                        // block writes DenominationText instead.
                        if (Constants.regCasteKey.equalsIgnoreCase("9997")) {
                            if (!Constants.regOptionalCast.trim().isEmpty()) {
                                editReligiousNew.put("CasteText", Constants.regOptionalCast.trim());
                            }
                        }

                        if ((casteCode != null && casteCode.equals("9997")) || (Constants.regDenominationKey != null && Constants.regDenominationKey.equals("9997"))) {
                            if (!EditProfileActivity.casteText.isEmpty()) {
                                editReligiousNew.put("CasteText", EditProfileActivity.casteText);
                            }
                        }
                        if (Constants.regDenominationKey != null) {
                            if (Constants.regDenominationKey.equals("9997")) {
                                if (!EditProfileActivity.denominationText.isEmpty()) {
                                    if (lin_denomination_main != null && lin_denomination_main.getVisibility() == View.VISIBLE) {
                                        editReligiousNew.put("CasteText", EditProfileActivity.denominationText);
                                    } else {
                                        editReligiousNew.put("DenominationText", EditProfileActivity.denominationText);
                                    }
                                }
                            }
                        }
                        if (EditProfileActivity.isReligionEdited || EditProfileActivity.isCasteEdited || EditProfileActivity.isSubcasteEdited || EditProfileActivity.isDenominationEdited) {

                           editReligiousNew.put("Paid_Status", Constants.epModel.PAID_STATUS.toString());
                            editReligiousNew.put("ageedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.AGE);
                           editReligiousNew.put("maritaledit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MARITALSTATUS);
                            editReligiousNew.put("mothertngedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MOTHERTONGUE);
                           editReligiousNew.put("religionedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.RELIGION);
                           editReligiousNew.put("casteedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.CASTE);
                            editReligiousNew.put("subcasteedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.SUBCASTE);
                            editReligiousNew.put("denominationedit_status", Constants.epModel.ADDITIONALINFO.CRITICAL_PI.DENOMINATION);

                        }
                        // Publish "1" is always sent with religious details.
                        editReligiousNew.put("Publish", "1");

                        serverKeysList.add(editReligiousNew.toString());
                        serverKeysList.add(editReligiousOld.toString());
                        // Always three entries; an empty language object becomes "" to keep the
                        // third position.
                        if (editReligiousLanguage.length() != 0) {
                            serverKeysList.add(editReligiousLanguage.toString());
                        } else {
                            serverKeysList.add("");
                        }
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20015);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                case 2056:
                    // Career details use new values, old values and a separate object for the
                    // institution name. The institution's old value still goes in the old-value
                    // object.
                    JSONObject editCareerNew = new JSONObject();
                    JSONObject editCareerOld = new JSONObject();
                    JSONObject editCareerInfo = new JSONObject();
                    try {
                        serverKeysList = new ArrayList<>();

                        if (!Constants.regEducation.isEmpty()) {
                            editCareerNew.put("Education_Subcategory", Constants.regEducationKey);
                        }

                        if (!Constants.regEmployed.isEmpty()) {
                            editCareerNew.put("Employed_In", Constants.regEmployedKey);
                        }

                        if (!Constants.regOccupation.isEmpty()) {
                            editCareerNew.put("Occupation", Constants.regOccupationKey);
                        }

                        // Income type is always sent, new and old, even when empty.
                        editCareerNew.put("Income_Type", Constants.regIncome);
                        editCareerOld.put("Income_Type", Constants.incomeTypeKeyOld);

                        if (!Constants.currencyTypeVal.isEmpty()) {
                            // An empty live currency key is filled from the loaded one. The write
                            // goes to the static Constants field, so later reads,
                            // isNonDefaultCurrency included, see it too.
                            if (Constants.currencyTypeKey.isEmpty()) {
                                Constants.currencyTypeKey = Constants.currencyTypeKeyOld;
                            }
                            editCareerNew.put("Income_Currency", Constants.currencyTypeKey);
                            editCareerOld.put("Income_Currency", Constants.currencyTypeKeyOld);
                        }

                        if (!TextUtils.isEmpty("edit_edt_annual_income_value")) {
                            // The typed-currency path sends the typed amount against the last
                            // typed detail. The picked path sends the picked income key against
                            // annualIncomeOld.
                            if (isNonDefaultCurrency()) {
                                editCareerNew.put("Annual_Income", edt_annual_income.getText().toString());
                                editCareerOld.put("Annual_Income", Constants.editAnnualincomedetail);
                            } else {
                                editCareerNew.put("Annual_Income", Constants.regAnnualIncomeKey);
                                editCareerOld.put("Annual_Income", annualIncomeOld);
                            }
                        }

                        if (!TextUtils.isEmpty("edit_edt_education_detail_value")) {
                            // Detail texts go out only when they differ from the loaded value
                            // ignoring case, so changing only the case, as "Engineer" to
                            // "engineer", sends nothing for that field.
                            if (!edt_education_detail.getText().toString()
                                    .equalsIgnoreCase(Constants.editEducationdetail)) {
                                editCareerNew.put("Education_Detail", edt_education_detail.getText().toString());
                                editCareerOld.put("Education_Detail", Constants.editEducationdetail);
                            }
                        }

                        if (!TextUtils.isEmpty("edit_edt_occupation_detail_value")) {
                            if (!edt_occupation_detail.getText().toString()
                                    .equalsIgnoreCase(Constants.editOccupationdetail)) {
                                editCareerNew.put("Occupation_Detail", edt_occupation_detail.getText().toString());
                                editCareerOld.put("Occupation_Detail", Constants.editOccupationdetail);
                            }
                        }

                        if (!TextUtils.isEmpty("edit_edt_college_value")) {
                            if (!edt_college.getText().toString()
                                    .equalsIgnoreCase(Constants.editInstitutiondetail)) {
                                // The institution name is the one career field placed in the third
                                // object.
                                editCareerInfo.put("InstitutionName", edt_college.getText().toString());
                                editCareerOld.put("InstitutionName", Constants.editInstitutiondetail);
                            }
                        }
                        serverKeysList.add(editCareerNew.toString());
                        serverKeysList.add(editCareerOld.toString());

                        // Third entry is the institution object, or "" when the college text was
                        // not changed.
                        if (editCareerInfo.length() > 0) {
                            serverKeysList.add(editCareerInfo.toString());
                        } else {
                            serverKeysList.add("");
                        }

                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20004);
                    } catch (Exception e) {
                        // ignored; the request below is still sent
                    }
                    break;
                case 2057:
                    // Location details travel as a single JSON entry.
                    JSONObject editLocationInfo = new JSONObject();
                    try {
                        serverKeysList = new ArrayList<>();
                        if (!Constants.regCountry.isEmpty()) {
                            editLocationInfo.put("Country", Constants.regCountryKey);
                        }
                        if (Constants.regState.isEmpty()) {
                            // State is sent as a picked key for six country keys, and as typed
                            // text from edt_area for any other country; the typed text is also
                            // written back to Constants.regState. The empty and non-empty branches
                            // do the same thing, so only the country key decides.
                            if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                                editLocationInfo.put("Residing_State", Constants.regStateKey);
                            } else {
                                Constants.regState = edt_area.getText().toString().trim();
                                editLocationInfo.put("Residing_Area",
                                        Constants.regState);
                            }
                        } else {
                            if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                                editLocationInfo.put("Residing_State", Constants.regStateKey);
                            } else {
                                Constants.regState = edt_area.getText().toString().trim();

                                editLocationInfo.put("Residing_Area",
                                        Constants.regState);
                            }

                        }
                        // City follows the same rule with five country keys, and "222" is not
                        // among them. For "222" the state is sent as a picked key but the city as
                        // typed text.
                        if (Constants.regCity.isEmpty()) {
                            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") ||
                                    Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                                editLocationInfo.put("ResidingCityId", Constants.regCityKey);
                            } else {
                                Constants.regCity = edt_city.getText().toString().trim();
                                editLocationInfo.put("Residing_City", Constants.regCity);
                            }
                        } else {
                            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") ||
                                    Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                                editLocationInfo.put("ResidingCityId", Constants.regCityKey);
                            } else {
                                Constants.regCity = edt_city.getText().toString().trim();
                                editLocationInfo.put("Residing_City", Constants.regCity);
                            }
                        }
                        if (!Constants.regResidentStatus.isEmpty()) {
                            editLocationInfo.put("Resident_Status", Constants.regResidentStatusKey);
                        }
                        if (!Constants.regCitizenship.isEmpty()) {
                            editLocationInfo.put("Citizenship", Constants.regCitizenshipKey);
                        }
                        serverKeysList.add(editLocationInfo.toString());
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20003);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                case 2058:
                    JSONObject editPositive = new JSONObject();
                    JSONObject editOld = new JSONObject();
                    JSONObject editFamilyNetWorth = new JSONObject();
                    JSONObject editFamilyNetWorthOld = new JSONObject();
                    try {
                        serverKeysList = new ArrayList<>();
                        if (!Constants.regFamilyValues.isEmpty()) {
                            editPositive.put("Family_Value", Constants.regFamilyValuesKey);
                        }
                        // Net worth is sent only while its row is visible and the loaded profile
                        // has a NET_WORTH entry, with the loaded value as the old value.
                        if (netWorthEnableLayout.getVisibility() == View.VISIBLE) {
                            if (Constants.epModel.MEMBERFAMILYINFO.NET_WORTH != null) {
                                editFamilyNetWorth.put("Net_Worth", etannualincome.getText().toString().trim());
                                editFamilyNetWorthOld.put("Net_Worth", Constants.epModel.MEMBERFAMILYINFO.NET_WORTH.VALUE);
                            }
                        }
                        if (!Constants.regFamilyType.isEmpty()) {
                            editPositive.put("Family_Type", Constants.regFamilyTypeKey);
                        }
                        if (!Constants.regFamilyStatus.isEmpty()) {
                            editPositive.put("Family_Status", Constants.regFamilyStatusKey);
                        }
                        // Occupation and family origin texts go out only when non-empty, with the
                        // value kept in Constants as the old value; an emptied field is left out.
                        if (!TextUtils.isEmpty(edt_father_occupation.getText().toString())) {
                            editPositive.put("Father_Occupation", edt_father_occupation.getText().toString());
                            editOld.put("Father_Occupation", Constants.editfatheroccupation);
                        }
                        if (!TextUtils.isEmpty(edt_mother_occupation.getText().toString())) {
                            editPositive.put("Mother_Occupation", edt_mother_occupation.getText().toString());
                            editOld.put("Mother_Occupation", Constants.editmotheroccupation);
                        }
                        if (!TextUtils.isEmpty(edt_original_home.getText().toString())) {
                            editPositive.put("Family_Origin", edt_original_home.getText().toString());
                            editOld.put("Family_Origin", Constants.editfamilyorigin);
                        }
                        if (!Constants.noOfBrothersVal.isEmpty()) {
                            editPositive.put("Brothers", Constants.noOfBrothersKey);
                        }
                        if (!Constants.brothersMarriedVal.isEmpty()) {
                            editPositive.put("Brothers_Married", Constants.brothersMarriedKey);
                        }
                        if (!Constants.noOfSistersVal.isEmpty()) {
                            editPositive.put("Sisters", Constants.noOfSistersKey);
                        }
                        if (!Constants.sistersMarriedVal.isEmpty()) {
                            editPositive.put("Sisters_Married", Constants.sistersMarriedKey);
                        }
                        // Parent names, native places and house names are handled only with a
                        // non-empty Constants.MATRIID and a saved Community_Id of "3000". Each
                        // goes out only when non-empty and different, ignoring case, from the
                        // value kept in Constants.
                        if (!Constants.MATRIID.isEmpty()) {
                            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Community_Id").equalsIgnoreCase("3000")) {
                                if (!TextUtils.isEmpty(edt_father_name.getText().toString())) {
                                    if (!edt_father_name.getText().toString().equalsIgnoreCase(Constants.editfathername)) {
                                        editPositive.put("Father_Name", edt_father_name.getText().toString());
                                        editOld.put("Father_Name", Constants.editfathername);
                                    }
                                }
                                if (!TextUtils.isEmpty(edt_mother_name.getText().toString())) {
                                    if (!edt_mother_name.getText().toString().equalsIgnoreCase(Constants.editmothername)) {
                                        editPositive.put("Mother_Name", edt_mother_name.getText().toString());
                                        editOld.put("Mother_Name", Constants.editmothername);
                                    }
                                }
                                if (!TextUtils.isEmpty(edt_father_native.getText().toString())) {
                                    if (!edt_father_native.getText().toString().equalsIgnoreCase(Constants.editfathernative)) {
                                        editPositive.put("Father_Native_Place", edt_father_native.getText().toString());
                                        editOld.put("Father_Native_Place", Constants.editfathernative);
                                    }
                                }
                                if (!TextUtils.isEmpty(edt_mother_native.getText().toString())) {
                                    if (!edt_mother_native.getText().toString().equalsIgnoreCase(Constants.editmothernative)) {
                                        editPositive.put("Mother_Native_Place", edt_mother_native.getText().toString());
                                        editOld.put("Mother_Native_Place", Constants.editmothernative);
                                    }
                                }
                                if (!TextUtils.isEmpty(edt_father_housename.getText().toString())) {
                                    if (!edt_father_housename.getText().toString().equalsIgnoreCase(Constants.editfatherhousename)) {
                                        editPositive.put("Father_House_Name", edt_father_housename.getText().toString());
                                        editOld.put("Father_House_Name", Constants.editfatherhousename);
                                    }
                                }
                                if (!TextUtils.isEmpty(edt_mother_housename.getText().toString())) {
                                    if (!edt_mother_housename.getText().toString().equalsIgnoreCase(Constants.editmothermothername)) {
                                        editPositive.put("Mother_House_Name", edt_mother_housename.getText().toString());
                                        editOld.put("Mother_House_Name", Constants.editmothermothername);
                                    }
                                }
                            }
                        }
                        // Always four entries; empty net worth objects become "" so the positions
                        // stay fixed.
                        serverKeysList.add(editPositive.toString());
                        serverKeysList.add(editOld.toString());
                        if (editFamilyNetWorth.length() != 0) {
                            serverKeysList.add(editFamilyNetWorth.toString());
                        } else {
                            serverKeysList.add("");
                        }
                        if (editFamilyNetWorthOld.length() != 0) {
                            serverKeysList.add(editFamilyNetWorthOld.toString());
                        } else {
                            serverKeysList.add("");
                        }
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20005);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;

                case 2059:
                    serverKeysList = new ArrayList<>();
                    // About family: key "ABOUTFAMILY" then the typed text. The save click reaches
                    // here only when aboutFamilyChanged is true.
                    serverKeysList.add(aboutFamilyKey);
                    serverKeysList.add(e_edt_about_family_value.getText().toString());
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20006);
                    break;
                case 2060:
                    JSONObject editLifestyleInfo = new JSONObject();
                    try {
                        // Each habit key is sent only while its row shows a label.
                        if (!TextUtils.isEmpty(e_edt_eatinghabits_editor_value.getText().toString())) {
                            editLifestyleInfo.put("Eating_Habits", Constants.eatingHabitsKey);
                        }
                        if (!TextUtils.isEmpty(e_edt_drinkhabits_editor_value.getText().toString())) {
                            editLifestyleInfo.put("Drink", Constants.drinkingHabitsKey);
                        }
                        if (!TextUtils.isEmpty(e_edt_smokehabits_editor_value.getText().toString())) {
                            editLifestyleInfo.put("Smoke", Constants.smokingHabitsKey);
                        }
                        serverKeysList = new ArrayList<>();
                        serverKeysList.add(editLifestyleInfo.toString());
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20009);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                case 2061:
                   // Hobbies use a new and an old object, and both are always sent, even when
                   // empty.
                   JSONObject editHobbyInfo = new JSONObject();
                    JSONObject editHobbyInfoOld = new JSONObject();
                    try {
                        // Selections are sent as the server strings held in Constants. The four
                        // "others" texts go out with their kept old values, and only when
                        // non-empty.
                        if (!TextUtils.isEmpty(tv_hobbies_value.getText().toString())) {
                            editHobbyInfo.put("Hobbies_Selected", Constants.serverselectedHobbies);
                        }
                        if (!TextUtils.isEmpty(tv_music_value.getText().toString())) {
                           editHobbyInfo.put("Music_Selected", Constants.serverselectedMusic);
                        }
                        if (!TextUtils.isEmpty(tv_sports_value.getText().toString())) {
                            editHobbyInfo.put("Sports_Selected", Constants.serverselectedSports);
                        }
                        if (!TextUtils.isEmpty(tv_food_value.getText().toString())) {
                           editHobbyInfo.put("Food_Selected", Constants.serverselectedFood);
                        }
                        if (!TextUtils.isEmpty(edt_other_hobby.getText().toString())) {
                            editHobbyInfo.put("Hobbies_Others", edt_other_hobby.getText().toString());
                            editHobbyInfoOld.put("Hobbies_Others", Constants.editotherhobbies);
                        }
                        if (!TextUtils.isEmpty(edt_other_music.getText().toString())) {
                            editHobbyInfo.put("Music_Others", edt_other_music.getText().toString());
                            editHobbyInfoOld.put("Music_Others", Constants.editothermusic);
                        }
                        if (!TextUtils.isEmpty(edt_other_sport.getText().toString())) {
                            editHobbyInfo.put("Sports_Others", edt_other_sport.getText().toString());
                            editHobbyInfoOld.put("Sports_Others", Constants.editothersport);
                        }
                        if (!TextUtils.isEmpty(edt_other_food.getText().toString())) {
                            editHobbyInfo.put("Food_Others", edt_other_food.getText().toString());
                            editHobbyInfoOld.put("Food_Others", Constants.editotherfood);
                        }
                        serverKeysList = new ArrayList<>();
                        serverKeysList.add(editHobbyInfo.toString());
                        serverKeysList.add(editHobbyInfoOld.toString());
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20010);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                case 2062:
                    serverKeysList = new ArrayList<>();
                    // About partner: key "ABOUTPARTNER" then the typed text. The save click
                    // applies no length check for this section.
                    serverKeysList.add(aboutMeKey);
                    serverKeysList.add(e_edt_perceivedattributes_editor_value.getText().toString());
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20007);

                    break;
                case 2063:
                    JSONObject editPartnerBasicInfo = new JSONObject();
                    try {

                        // Looking status and physical status pass through
                        // CommonUtilities.getAnyKey, while the age, height and children keys go
                        // out as stored.
                        if (!TextUtils.isEmpty(tv_partner_looking_status_value.getText().toString())) {
                            editPartnerBasicInfo.put("Looking_Status", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerLookingStatus));
                        }

                        if (!TextUtils.isEmpty(tv_partner_age_from_value.getText().toString())) {
                            editPartnerBasicInfo.put("Age_From", Constants.partnerAgeFromKey);
                        }

                        if (!TextUtils.isEmpty(tv_partner_age_to_value.getText().toString())) {
                            editPartnerBasicInfo.put("Age_To", Constants.partnerAgeToKey);
                        }

                        if (!TextUtils.isEmpty(tv_partner_height_from_value.getText().toString())) {
                            editPartnerBasicInfo.put("Height_From", Constants.partnerHeightFromKey);
                        }
                        if (!TextUtils.isEmpty(tv_partner_height_to_value.getText().toString())) {
                            editPartnerBasicInfo.put("Height_To", Constants.partnerHeightToKey);
                        }
                        if (!TextUtils.isEmpty(tv_partner_havingchildren_value.getText().toString())) {
                            editPartnerBasicInfo.put("Have_Children", Constants.partnerHavingChildrenKey);
                        }

                        if (!TextUtils.isEmpty(tv_partner_physical_status_value.getText().toString())) {
                            editPartnerBasicInfo.put("Physical_Status", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerPhysicalStatus));
                        }
                        // Partner mother tongue is sent only for communities other than "3000",
                        // the opposite of the family parent-name rule.
                        if (!Constants.MATRIID.isEmpty()) {
                            if (!SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Community_Id").equalsIgnoreCase("3000")) {
                                if (!TextUtils.isEmpty(tv_partner_mothertongue_value.getText().toString())) {
                                    editPartnerBasicInfo.put("Mother_Tongue", CommonUtilities.getInstance().getAnyKey(Constants.partnerMotherTongueKey));
                                }
                            }
                        }
                        serverKeysList = new ArrayList<>();
                        serverKeysList.add(editPartnerBasicInfo.toString());
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20011);
                    } catch (Exception e) {
                        // ignored; the request below is still sent
                    }
                    break;
                case 2064:
                    JSONObject parnterReliInfo = new JSONObject();
                    try {

                        // CasteId can be written by caste, by sect (only with IS_SECT_EDITABLE)
                        // and by division, in that order, and the last non-empty one wins. With
                        // both caste and division chosen, CasteId holds the division key.
                        serverKeysList = new ArrayList<>();
                        // Each field tests its display value but sends the server value passed
                        // through getAnyKey.
                        if (!Constants.partnerReligionVal.isEmpty()) {
                            parnterReliInfo.put("Religion", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerReligionVal));
                        }
                        if (!Constants.partnerDenominationVal.isEmpty()) {
                            parnterReliInfo.put("Denomination", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerDenominationVal));
                        }
                        if (!Constants.partnerCasteVal.isEmpty()) {
                            parnterReliInfo.put("CasteId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerCasteVal));
                        }
                        if (!Constants.partnerSubcasteVal.isEmpty()) {
                            parnterReliInfo.put("SubcasteId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerSubcasteVal));
                        }

                        if (!Constants.partnerSectVal.isEmpty()) {
                            if (IS_SECT_EDITABLE) {
                                parnterReliInfo.put("CasteId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerSectVal));
                            }

                        }

                        if (!Constants.partnerDivisionVal.isEmpty()) {
                            parnterReliInfo.put("CasteId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerDivisionVal));
                        }

                        // Star and gothram also go through getAnyKey on their server values.
                        if (!Constants.partnerStarVal.isEmpty()) {
                            parnterReliInfo.put("Star", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerStarVal));
                        }
                        if (!Constants.partnerGothramVal.isEmpty()) {
                            parnterReliInfo.put("GothramId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerGothramVal));
                        }
                        if (!Constants.partnerDoshamVal.isEmpty()) {
                           // Dosham goes out as the stored key, without getAnyKey.
                           parnterReliInfo.put("Chevvai_Dosham", Constants.partnerDoshamKey);
                        }
                        // Branch passes the display value partnerBranchVal to getAnyKey, not a
                        // server value.
                        if (!Constants.partnerBranchVal.isEmpty()) {
                            parnterReliInfo.put("Branch", CommonUtilities.getInstance().getAnyKey(Constants.partnerBranchVal));
                        }
                        serverKeysList.add(parnterReliInfo.toString());
                        // Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20016);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                case 2065:
                   JSONObject editPartnerInfo = new JSONObject();
                    try {

                        if (!TextUtils.isEmpty(tv_partner_edu_value.getText().toString())) {
                            // Education goes out as Constants.serverEducation directly, while
                            // occupation goes through getAnyKey.
                            editPartnerInfo.put("Education", Constants.serverEducation);
                        }

                        if (!TextUtils.isEmpty(tv_partner_occupation_value.getText().toString())) {
                            editPartnerInfo.put("Occupation", CommonUtilities.getInstance().getAnyKey(Constants.partnerOccupationKey));
                        }

                        if (!TextUtils.isEmpty(tv_partner_income_from_value.getText().toString())) {
                            // The income range keys go out as stored.
                            editPartnerInfo.put("StIncome", Constants.partnerAnnualIncomeFromKey);
                        }

                        if (!TextUtils.isEmpty(tv_partner_income_to_value.getText().toString())) {
                           editPartnerInfo.put("EndIncome", Constants.partnerAnnualIncomeToKey);
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    // Built outside the try, so the object is sent with whatever entries were
                    // added before any exception.
                    serverKeysList = new ArrayList<>();
                    serverKeysList.add(editPartnerInfo.toString());
                    // Creating the RetroFitParameters
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20014);
                    break;

                case 2066:
                   JSONObject editPartnerLocationInfo = new JSONObject();
                    try {

                        if (!TextUtils.isEmpty(tv_partner_country_value.getText().toString())) {
                            editPartnerLocationInfo.put("Country", CommonUtilities.getInstance().getAnyKey(Constants.partnerCountryKey));
                        }

                        // State and district are always present: "0" is sent when their label is
                        // empty. Country and citizenship are left out when empty.
                        if (!TextUtils.isEmpty(tv_partner_usa_state_value.getText().toString())) {
                            editPartnerLocationInfo.put("Resident_USA_State", CommonUtilities.getInstance().getAnyKey(Constants.partnerUsaStateKey));
                        } else {
                            editPartnerLocationInfo.put("Resident_USA_State", "0");
                        }

                        if (!TextUtils.isEmpty(tv_partner_india_state_value.getText().toString())) {
                            editPartnerLocationInfo.put("Resident_India_State", CommonUtilities.getInstance().getAnyKey(Constants.partnerIndianStateKey));
                        } else {
                            editPartnerLocationInfo.put("Resident_India_State", "0");
                        }

                        if (!TextUtils.isEmpty(tv_partner_india_city_value.getText().toString())) {
                            editPartnerLocationInfo.put("Resident_District", CommonUtilities.getInstance().getAnyKey(Constants.partnerIndianCityKey));
                        } else {
                            editPartnerLocationInfo.put("Resident_District", "0");
                        }

                        if (!TextUtils.isEmpty(tv_partner_citizenship_value.getText().toString())) {
                            editPartnerLocationInfo.put("Citizenship", CommonUtilities.getInstance().getAnyKey(Constants.partnerCitizenshipKey));
                        }
                        serverKeysList = new ArrayList<>();
                        serverKeysList.add(editPartnerLocationInfo.toString());
                        //  Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20012);
                    } catch (Exception e) {
                        // ignored; the request below is still sent
                    }
                    break;

                case 2067:
                    JSONObject editPartnerLifeStyleInfo = new JSONObject();
                    try {

                        // Partner habits are sent as the server strings held in Constants, each
                        // only while its row shows a label.
                        if (!TextUtils.isEmpty(et_partner_eating_habits_value.getText().toString())) {
                            editPartnerLifeStyleInfo.put("Eating_Habits", Constants.serverselectedEatingHabits);
                        }

                        if (!TextUtils.isEmpty(et_partner_drinking_habits_value.getText().toString())) {
                            editPartnerLifeStyleInfo.put("Drinking_Habits", Constants.serverselectedDrinkingHabits);
                        }

                        if (!TextUtils.isEmpty(et_partner_smoking_habits_value.getText().toString())) {
                            editPartnerLifeStyleInfo.put("Smoking_Habits", Constants.serverselectedSmokingHabits);
                        }
                        serverKeysList = new ArrayList<>();
                        serverKeysList.add(editPartnerLifeStyleInfo.toString());
                        //  Creating the RetroFitParameters
                        retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20013);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;

                default:
                    break;
            }

            // Every section posts to the request URL numbered 2068. updateId goes along as the
            // request code so onReceiveResult can tell sections apart.
            Call<EditprofileSaveModel> saveProfileCall = apiService.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), retroFitParameters);
            requestArrayList.add(saveProfileCall);
            RetrofitConnect.getInstance().AddToEnqueue(saveProfileCall, requestListener, updateId);
        } catch (final Exception e) {
            // failures while preparing or sending the request are dropped silently
        }
    }

    /**
     * Marks a free-text field as changed or not by comparing its whole text with value after each
     * edit. Example: loaded "BSc" typed to "BSc." gives true, and deleting the dot gives false
     * again. The test is case-sensitive, and a null value makes every edit count as a change. The
     * flag is stored through setEditFieldFlag, keyed by the field's view id.
     */
    public final void addTextWatcher(final EditText mEditText, final String value) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                if (value != null && value.equals(s.toString())) {
                    EditProfileFragment.setEditFieldFlag(EditProfileFragment.this, mEditText.getId(), false);
                } else {
                    EditProfileFragment.setEditFieldFlag(EditProfileFragment.this, mEditText.getId(), true);
                }
            }

            @Override // android.text.TextWatcher
            public final void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Closes a screen opened from a shortcut after a successful save. A "commHistory" caller gets
     * RESULT_OK with its own intent, and a "from_inter" launch just finishes. Otherwise a result
     * is set before isSelfProfile is raised and the screen finishes: 101 for a communication
     * request, 200 by default, and none for a "Notify" launch, which reopens the profile instead.
     * Exceptions are logged.
     */
    public final void finishFromFab() {
        try {
            // A caller from communication history gets RESULT_OK with its own launch intent back.
            if (getActivity() != null && getActivity().getIntent().getStringExtra("CallFrom") != null
                    && getActivity().getIntent().getStringExtra("CallFrom").equalsIgnoreCase("commHistory")) {
                Intent _intent = getActivity().getIntent();
                getActivity().setResult(Activity.RESULT_OK, _intent);
                getActivity().finish();
            } else if (getActivity() != null && (getActivity()).getIntent().
                    getBooleanExtra("from_inter", false)) {
                // A "from_inter" launch finishes with no result set and without raising
                // isSelfProfile.
                getActivity().finish();
            } else {
                if (getActivity() != null && (getActivity()).getIntent().getBooleanExtra("fromCommReq", false)) {
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("communicationFrom", "Comm_Receive");
                    intent.putExtra("spinPosition", "0");
                    activity.setResult(101, intent);
                } else {
                    // fabAction is non-empty here, because onReceiveResult calls this method only
                    // on its shortcut branches.
                    if (fabAction != null && !fabAction.isEmpty() && getActivity().getIntent().getStringExtra("CallFrom") != null
                            && getActivity().getIntent().getStringExtra("CallFrom").equalsIgnoreCase("Notify")) {
                        openViewProfileById();
                    } else {
                        // Default result 200 with an empty intent.
                        activity.setResult(200, new Intent());
                    }
                }
                Constants.isSelfProfile = true;
                getActivity().finish();
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Host cast to EditFormListener in onAttach; every list-field tap in onClick reports through
     * it.
     */
    public EditFormListener formListener;
    /**
     * Views bound by showSection that onActivityCreated clicks for a shortcut. Each is bound only
     * for its own section, so a shortcut for a field of another section finds null, and the
     * resulting exception is caught and logged by onActivityCreated.
     */
    public TextView starView, gothramInputText, sudhajathagamView, hobbiesView, familyView, smokingHabitsView, drinkHabitsView, eatingHabitsView, bodyTypeView, complexionView, languagesView, educationCategoryValue;
    public LinearLayout casteLayout2;
    /**
     * Parsed as an int for the "Gothram" shortcut: 1 clicks the gothram field and anything else
     * only focuses it. null also only focuses, and non-numeric text throws into the logged catch.
     */
    public String gothramStatus = null;
    public EditText dobEdit, motherOccupation;
    public String currentDate;
    public LinearLayout buttonLayout;

    /**
     * The activity is stored first and then checked. A host without EditFormListener stops the
     * attach with ClassCastException, so every later formListener call can rely on a non-null
     * listener.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (activity instanceof EditFormListener) {
            formListener = (EditFormListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implemenet EditProfileFragment");
        }
    }

    /**
     * Runs after onCreateView, so the section layouts exist when showSection binds the fields. The
     * section is shown before any shortcut click because the click targets are the views
     * showSection binds.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        currentDate = CommonUtilities.getInstance().getCurrentDate();
        showSection(Constants.EDITPROFILE_SECTION_REQUESTFOR);
        try {
            if (activity != null) {
                Bundle bundle = getArguments();
                boolean reload = false;
                if (bundle != null) {
                    reload = bundle.getBoolean("reload", false);
                }
                // Arguments without "reload" open the section named by the intent's fab action
                if (bundle != null && !reload) {
                    // Shortcut names match ignoring case but must otherwise be spelled as here.
                    // "Hobbies" and "Interests" both open hobbies, and "Professionl preference"
                    // and "Education details" both open the education category.
                    fabAction = "" + activity.getIntent().getStringExtra("fabAction");
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null")) {
                        if (fabAction.equalsIgnoreCase("star")) {
                            starView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Rassi")) {
                            raasiText.performClick();
                        } else if (fabAction.equalsIgnoreCase("Gothram")) {
                            if (gothramStatus != null && Integer.parseInt(gothramStatus) == 1) {
                                gothramInputText.performClick();
                            } else {
                                gothramInputText.requestFocus();
                            }
                        } else if (fabAction.equalsIgnoreCase("Sudhajathagam")) {
                            sudhajathagamView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Language known")) {
                            languagesView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Complexion")) {
                            complexionView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Body type")) {
                            bodyTypeView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Eating_habits")) {
                            eatingHabitsView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Drink_habits")) {
                            drinkHabitsView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Smoking_habits")) {
                            smokingHabitsView.performClick();
                        } else if (fabAction.equalsIgnoreCase("About_family")) {
                            familyView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Hobbies")) {
                            hobbiesView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Professionl preference")) {
                            educationCategoryValue.performClick();
                        } else if (fabAction.equalsIgnoreCase("Interests")) {
                            hobbiesView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Education details")) {
                            educationCategoryValue.performClick();
                        } else if (fabAction.equalsIgnoreCase("Occupation")) {
                            occupationText.performClick();
                        } else if (fabAction.equalsIgnoreCase("Father Occupation")) {
                            // The two parent occupation shortcuts raise the keyboard on a typed
                            // field rather than clicking a list field.
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), fatherOccupationEdit);
                        } else if (fabAction.equalsIgnoreCase("Mother Occupation")) {
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), motherOccupation);
                        } else if (fabAction.equalsIgnoreCase("No of brothers")) {
                            brothersText.performClick();
                        } else if (fabAction.equalsIgnoreCase("No of sisters")) {
                            sistersText.performClick();
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public TextView specifiedDoshamText;
    public TextView otherSectText;
    public TextView casteTypeText;
    public LinearLayout residingStateLayout;
    public LinearLayout residingIndiaStateLayout;
    public LinearLayout residingCityLayout;
    public LinearLayout casteLayout;
    public TextView residentUsaStateView;
    public TextView residentIndiaStateView;
    public TextView residentDistrictView;
    public LinearLayout specifiedDoshamLayout;
    public EditText areaEdit;
    public EditText residentStatusEdit;
    public LinearLayout casteDivisionLayout;
    public EditText denominationInput;
    public TextView profileCreatedByText;
    public EditText sectInput;
    public TextView noOfChildrenText;
    public TextView childrenLivingStatusText;
    public EditText casteInput;
    public EditText divisionInput;
    public EditText subCasteDescriptionInput;
    public TextView headerText;
    public EditText subCasteInput;
    public EditText aboutMeInput;
    public EditText aboutMeInput2;
    public EditText otherCasteInput;
    public TextView branchText;
    public View dividerView2;
    public boolean sectHidden;
    public EditText casteDivisionInput;
    public EditText otherDenominationInput;
    public TextView brothersMarriedText;
    public TextView raasiInputText;
    public TextView sistersMarriedText;
    public TextView doshamInputText;
    /**
     * The Flag strings in this block mark a field as required when equal to "1", ignoring case,
     * and the save checks in onClick read them. null, their start value, makes the matching check
     * pass.
     */
    public String sectFlag = null;
    public boolean dataEdited = false;
    /**
     * The 2056 save closes with a no change toast when none of educationEdited, employmentEdited,
     * incomeEdited, occupationEdited or the three text flags is true. In this class
     * occupationEdited is the one raised by taps: education category, employed in, occupation,
     * currency and annual income.
     */
    public boolean educationEdited = false;
    public boolean employmentEdited = false;
    public boolean incomeEdited = false;
    public boolean occupationEdited = false;
    public String ethnicityFlag = null;
    public String suthajatakamFlag = null;
    public String gothramMaleFlag = null;
    public String gothraFlag = null;
    public String raasiFlag = null;
    public String religionFlag = null;
    public String denominationFlag = null;
    public String sectRequiredFlag = null;
    public String casteFlag = null;
    public String divisionFlag = null;
    public String subCasteFlag = null;
    public String gothramFlag = null;
    public String doshamRequiredFlag = null;
    public String starFlag = null;
    /**
     * Raised on a partner religion tap, even when the network check then fails.
     */
    public boolean partnerReligionSelected = false;
    /**
     * List label for the caste tap when non-empty and casteEnabled is true; empty by default.
     */
    public String casteValue = "";

    /**
     * Single handler for the save and cancel buttons and for every list field bound by pickField,
     * switched on view id. A list field either forwards a code to formListener, sometimes after a
     * network check and a paid-status lock check, or shows the locked-field notice. Save runs the
     * checks for the shown section and calls saveProfileSection only when they all pass.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_edt_caste_division_value:
                // This step must come before the lock check below. Once EditProfileActivity.isReligionEdited has
                // been set, isDenominationEdited becomes true, and the caste division field stays open even when its
                // CRITICAL_PI value would lock it.
                if (EditProfileActivity.isReligionEdited) {
                    EditProfileActivity.isDenominationEdited = true;
                }
                // The field is locked, and only the basic details notice is shown, unless
                // PAID_STATUS is "0", or PAID_STATUS is "1" with CRITICAL_PI.CASTE at "0", or isDenominationEdited
                // is set. Any other PAID_STATUS value also locks it.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.CASTE.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") && !EditProfileActivity.isDenominationEdited) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdivision));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    // Request 71 opens the division list. isDivisionEdited is raised and regOptionalCast is
                    // emptied so the next list shows no earlier optional caste.
                    this.formListener.onResult(71);
                    Constants.regCasteLabel = this.activity.getResources().getString(R.string.CASTE_DIVISION);
                    EditProfileActivity.isDivisionEdited = true;
                    Constants.regOptionalCast = "";
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            // Lock rule shared by marital status, mother tongue and religion: the field opens when
            // PAID_STATUS is "0", or when it is "1" and the field's CRITICAL_PI flag is "0". Any
            // other combination, such as "1" with flag "1", shows the notice. The edited flag set
            // after the host call makes the basic save send Marital_Status and the critical flags.
            case R.id.edit_edt_marital_status_value:
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MARITALSTATUS.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.activity, this.activity, this.activity.getResources().getString(R.string.MARITAL_STATUS));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(66);
                    EditProfileActivity.isMaritalStatusEdited = true;
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            // Same lock as marital status, with the MOTHERTONGUE flag; isMotherTongueEdited makes
            // the basic save send Mother_TongueId.
            case R.id.edit_edt_mothertongue_value:
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MOTHERTONGUE.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.activity, this.activity, this.activity.getResources().getString(R.string.MOTHERTONGUE));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(67);
                    EditProfileActivity.isMotherTongueEdited = true;
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            case R.id.edit_edt_caste_value:
                // Caste can be edited when PAID_STATUS is "0", when PAID_STATUS is "1" with
                // CRITICAL_PI.CASTE at "0", or when religion was just changed in this session
                // (isReligionEdited). Because && binds before ||, the paid check pairs only with the CASTE
                // check.
                if (Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") && Constants.epModel.ADDITIONALINFO.CRITICAL_PI.CASTE.equalsIgnoreCase("0") || Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") || EditProfileActivity.isReligionEdited) {
                    if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                        this.formListener.onResult(70);
                        if (casteEnabled && !casteValue.isEmpty()) {
                            Constants.regCasteLabel = casteValue;
                        } else {
                            Constants.regCasteLabel = getResources().getString(R.string.regcaste);
                        }
                        // Choosing a new caste marks caste as changed (isCasteEdited). It also clears the sub
                        // caste and division flags and resets the dependent values to "0", and
                        // clears regCasteKey, so values from the old caste are not carried into
                        // the new one.
                        EditProfileActivity.isCasteEdited = true;
                        EditProfileActivity.isSubcasteEdited = false;
                        EditProfileActivity.isDivisionEdited = false;
                        EditProfileActivity.t0 = "0";
                        EditProfileActivity.s0 = "0";
                        EditProfileActivity.y0 = "0";
                        EditProfileActivity.x0 = "0";
                        EditProfileActivity.v0 = "0";
                        EditProfileActivity.w0 = "0";
                        Constants.regCasteKey = "";
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                    }
                } else {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regcaste));
                }
                break;

            case R.id.edit_edt_subcaste_value:
                // Sub caste opens without the paid status check once caste has been changed in
                // this session (isCasteEdited).
                if (Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") && Constants.epModel.ADDITIONALINFO.CRITICAL_PI.SUBCASTE.equalsIgnoreCase("0") || Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") || EditProfileActivity.isCasteEdited) {
                    if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                        this.formListener.onResult(72);
                        Constants.regSubCasteLabel = this.activity.getResources().getString(R.string.regsubcaste);
                        EditProfileActivity.isSubcasteEdited = true;
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                    }
                } else {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regsubcaste));
                }
                break;

            case R.id.edit_txt_manglik_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    // Any About Me text typed so far is copied to EditProfileActivity.aboutMeText before
                    // the picker opens, so it can be restored afterwards. Blank text leaves aboutMeText
                    // untouched.
                    if (!TextFormatter.isBlank(this.aboutMeInput)) {
                        EditProfileActivity.aboutMeText = this.aboutMeInput.getText().toString();
                    }
                    this.formListener.onResult(128);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            // No network check here. The community and member ids are copied into Constants before
            // the host is asked for code 16.
            case R.id.edit_txt_resident_status_value:
                Constants.regCommunityKey = Constants.COMMUNITYID;
                Constants.memberID = Constants.MATRIID;
                formListener.onResult(16);
                break;

            // Gothram, profile created by, weight and many other list fields forward straight to
            // the host with no network or lock check.
            case R.id.edit_txt_gothram_value:
                this.formListener.onResult(43);
                break;

            case R.id.edit_txt_profile_created_by_value:
                this.formListener.onResult(19);
                break;

            case R.id.edit_txt_weight_value:
                this.formListener.onResult(29);
                break;

            // Star, raasi and the dosham label keep the typed religious About Me text the same way
            // as the manglik field before forwarding. aboutMeInput is bound only in section 2055.
            case R.id.edit_txt_star_value:
                if (!TextFormatter.isBlank(this.aboutMeInput)) {
                    EditProfileActivity.aboutMeText = this.aboutMeInput.getText().toString();
                }
                this.formListener.onResult(41);
                break;

            // Only six country keys open a state list. For any other country the tap does nothing,
            // because the state is typed into the field and read from edt_area on save.
            case R.id.edit_txt_residing_state_value:
                if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                    this.formListener.onResult(3);
                }
                break;

            // Partner list fields check the network first and show the network error dialog
            // instead of asking the host when offline.
            case R.id.edit_txt_partner_resident_usa_state_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(115);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_no_of_children_value:
                this.formListener.onResult(17);
                break;

            case R.id.edit_txt_citizenship_value:
                this.formListener.onResult(6);
                break;

            case R.id.edit_txt_body_type_value:
                this.formListener.onResult(30);
                break;

            case R.id.edit_txt_suthajatakam_value:
                this.formListener.onResult(46);
                break;

            case R.id.edit_txt_raasi_value:
                if (!TextFormatter.isBlank(this.aboutMeInput)) {
                    EditProfileActivity.aboutMeText = this.aboutMeInput.getText().toString();
                }
                this.formListener.onResult(42);
                break;

            case R.id.edit_txt_dhosam_value:
                if (!TextFormatter.isBlank(this.aboutMeInput)) {
                    EditProfileActivity.aboutMeText = this.aboutMeInput.getText().toString();
                }
                this.formListener.onResult(44);
                break;

            case R.id.edit_txt_complexion_value:
                this.formListener.onResult(31);
                break;
            case R.id.edit_edt_religion_value:
                // Same lock rule as marital status, with the RELIGION flag.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.RELIGION.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regreligion));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    // A new religion raises isReligionEdited, which later unlocks caste, denomination and sect.
                    // It also clears the caste, sub caste and division flags and resets the
                    // dependent values. v0 is reset to an empty string here, while the caste path
                    // resets it to "0".
                    this.formListener.onResult(68);
                    EditProfileActivity.isReligionEdited = true;
                    EditProfileActivity.isCasteEdited = false;
                    EditProfileActivity.isSubcasteEdited = false;
                    EditProfileActivity.isDenominationEdited = false;
                    EditProfileActivity.p0 = "0";
                    EditProfileActivity.t0 = "0";
                    EditProfileActivity.s0 = "0";
                    EditProfileActivity.o0 = "0";
                    EditProfileActivity.q0 = "0";
                    EditProfileActivity.w0 = "0";
                    EditProfileActivity.v0 = "";
                    EditProfileActivity.x0 = "0";
                    EditProfileActivity.y0 = "0";
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            case R.id.edit_edt_denomination_value:
                // Denomination is also open once religion was changed (isReligionEdited), whatever the paid
                // status.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.DENOMINATION.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") && !EditProfileActivity.isReligionEdited) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdenomination));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    Constants.regDenominationLabel = this.activity.getResources().getString(R.string.DENOMINATION);
                    // Request 69 is sent only when neither isReligionEdited nor J0 is set. Otherwise
                    // denomination goes through the caste list, request 70, under the DENOMINATION
                    // label, and isReligionEdited is forced true.
                    if (!EditProfileActivity.isReligionEdited && !EditProfileActivity.J0) {
                        this.formListener.onResult(69);
                    } else {
                        EditProfileActivity.isReligionEdited = true;
                        Constants.regCasteLabel = this.activity.getResources().getString(R.string.DENOMINATION);
                        this.formListener.onResult(70);
                    }
                    // In both branches this marks caste division as unlocked (isDenominationEdited) and sets p0 to
                    // "1". The other values are reset so they are selected again.
                    EditProfileActivity.isDenominationEdited = true;
                    EditProfileActivity.p0 = "1";
                    EditProfileActivity.isDivisionEdited = false;
                    EditProfileActivity.w0 = "0";
                    EditProfileActivity.v0 = "";
                    EditProfileActivity.x0 = "0";
                    EditProfileActivity.y0 = "0";
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            // Diocese, sub sect, branch and division always show the locked-field notice and open
            // nothing.
            case R.id.edit_edt_diocese_value:
                CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdiocese));
                break;

            // Sect uses the DENOMINATION lock and, like denomination, is open once religion has
            // changed. In the caste-list branch, regCasteLabel takes EditProfileActivity.n0 when
            // that is non-empty, else the SECT string. Unlike denomination, this path does not set
            // p0 or force isReligionEdited, and it sets v0 to "0".
            case R.id.edit_edt_sect_value:
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.DENOMINATION.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") && !EditProfileActivity.isReligionEdited) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regsect));
                    break;
                } else if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    Constants.regDenominationLabel = this.activity.getResources().getString(R.string.SECT);
                    if (!EditProfileActivity.isReligionEdited && !EditProfileActivity.J0) {
                        this.formListener.onResult(69);
                    } else {
                        if (EditProfileActivity.n0.isEmpty()) {
                            Constants.regCasteLabel = this.activity.getResources().getString(R.string.SECT);
                        } else {
                            Constants.regCasteLabel = EditProfileActivity.n0;
                        }
                        this.formListener.onResult(70);
                    }
                    EditProfileActivity.isDenominationEdited = true;
                    EditProfileActivity.isDivisionEdited = false;
                    EditProfileActivity.w0 = "0";
                    EditProfileActivity.v0 = "0";
                    EditProfileActivity.x0 = "0";
                    EditProfileActivity.y0 = "0";
                    break;
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                    break;
                }

            case R.id.edit_edt_sub_sect_value:
                CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regsubsect));
                break;

            case R.id.edit_edt_branch_value:
                CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regbranch));
                break;

            case R.id.edit_edt_division_value:
                CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdivision));
                break;

            // Same lock as marital status with the AGE flag, but with no network check and no
            // religion override. isDobEdited is set when the picker opens, before a date is
            // chosen, and makes the basic save send DOBDay, DOBMonth and DOBYear.
            case R.id.edit_edt_age_value:
                if (Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") && Constants.epModel.ADDITIONALINFO.CRITICAL_PI.AGE.equalsIgnoreCase("0") || Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    showDatePicker();
                    EditProfileActivity.isDobEdited = true;
                } else {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.activity, this.activity, this.activity.getResources().getString(R.string.AGE));
                }
                break;

            case R.id.edit_edt_annual_income_value:
                // Raised before the currency test, so both the typed path and the picked path
                // count as a change for the 2056 no change check.
                occupationEdited = true;
                if (isNonDefaultCurrency()) {
                    // Income is typed in directly for these currencies
                    CommonUtilities.getInstance().showSoftKeyboard(this.getActivity(), annualIncomeEdit);
                    return;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(65);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_edt_dosham_value:
                this.formListener.onResult(45);
                break;

            // City opens a list for five country keys, and only after a state is held in
            // Constants.regState; other countries type the city.
            case R.id.edit_txt_residing_city_value:
                if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                    if (TextUtils.isEmpty(Constants.regState)) {
                        CommonUtilities.showEditFieldMissed(this.activity, "enter state");
                    } else {
                        this.formListener.onResult(4);
                    }
                }
                break;

            case R.id.edit_txt_physical_status_value:
                this.formListener.onResult(22);
                break;

            case R.id.edit_txt_incometype_value:
                this.formListener.onResult(39);
                break;

            case R.id.edit_txt_occupation_value:
                // Counts as a career change for the 2056 no change check, like the education
                // category, employed in and currency taps.
                occupationEdited = true;
                this.formListener.onResult(14);
                break;

            case R.id.edit_txt_readquran_value:
                this.formListener.onResult(62);
                break;

            case R.id.edit_txt_religious_values_value:
                this.formListener.onResult(47);
                break;

            case R.id.edit_txt_sisters_married_value:
                this.formListener.onResult(54);
                break;

            case R.id.edit_txt_sisters_value:
                this.formListener.onResult(53);
                break;

            case R.id.edit_txt_smoking_habits_value:
                this.formListener.onResult(34);
                break;

            case R.id.edit_txt_brothers_married_value:
                this.formListener.onResult(37);
                break;

            case R.id.edit_txt_brothers_value:
                this.formListener.onResult(36);
                break;

            case R.id.edit_txt_children_living_status_value:
                this.formListener.onResult(18);
                break;

            case R.id.edit_txt_country_value:
                this.formListener.onResult(2);
                break;

            case R.id.edit_txt_currency_value:
                occupationEdited = true;
                this.formListener.onResult(40);
                break;

            case R.id.edit_txt_dresscode_value:
                this.formListener.onResult(61);
                break;

            case R.id.edit_txt_drinking_habits_value:
                this.formListener.onResult(33);
                break;

            case R.id.edit_txt_eating_habits_value:
                this.formListener.onResult(32);
                break;

            case R.id.edit_txt_education_category_value:
                occupationEdited = true;
                this.formListener.onResult(7);
                break;

            case R.id.edit_txt_education_subcategory_value:
                this.formListener.onResult(38);
                break;

            case R.id.edit_txt_employed_in_value:
                occupationEdited = true;
                // isEmployedInEdited is set to Boolean.TRUE together with the employed in request.
                this.formListener.onResult(8);
                EditProfileActivity.isEmployedInEdited = Boolean.TRUE;
                break;

            case R.id.edit_txt_ethinicity_value:
                this.formListener.onResult(58);
                break;

            case R.id.edit_txt_family_status_value:
                this.formListener.onResult(25);
                break;

            case R.id.edit_txt_family_type_value:
                this.formListener.onResult(23);
                break;

            case R.id.edit_txt_family_value:
                this.formListener.onResult(26);
                break;

            case R.id.edit_txt_height_value:
                this.formListener.onResult(21);
                break;

            // Partner age, height and children fields forward without a network check, unlike the
            // other partner fields.
            case R.id.edit_partner_txt_age_from_value:
                this.formListener.onResult(49);
                break;

            case R.id.edit_partner_txt_age_to_value:
                this.formListener.onResult(50);
                break;

            case R.id.edit_partner_txt_have_children_value:
                this.formListener.onResult(48);
                break;

            case R.id.edit_partner_txt_height_from_value:
                this.formListener.onResult(51);
                break;

            case R.id.edit_partner_txt_height_to_value:
                this.formListener.onResult(52);
                break;

            case R.id.edit_txt_partner_religion_value:
                partnerReligionSelected = true;
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(120);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_food_selected_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(109);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_dhosam_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(57);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_occupation_str_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(119);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_resident_indian_city_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(116);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_resident_indian_state_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(114);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_sect_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(123);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_star_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(122);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_sub_sect_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(129);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_subcaste_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(121);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_sports_selected_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(108);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_partner_txt_looking_status_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(110);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_partner_txt_mother_tongue_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(113);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_partner_txt_physical_status_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(111);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_hobbies_selected_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(105);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_languages_selected_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(104);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_music_selected_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(107);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_branch_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(130);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_caste_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(127);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_citizenship_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(117);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_country_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(112);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_denomination_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(125);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_division_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(124);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_education_str_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(118);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_gothram_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(126);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_income_from_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(55);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_partner_income_to_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(56);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_edt_partner_drinking_habits_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(102);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_edt_partner_eating_habits_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(101);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_edt_partner_smoking_habits_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(103);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            // Cancel closes without saving. finish() only schedules the close, so getActivity() is
            // still usable for the "Notify" check and the toast that follow.
            case R.id.cancel:
                this.getActivity().finish();
                // Opened from a notification: show the profile again
                if (!fabAction.isEmpty() && fabAction != null && getActivity().getIntent().getStringExtra("CallFrom") != null && getActivity().getIntent().getStringExtra("CallFrom").equalsIgnoreCase("Notify")) {
                    openViewProfileById();
                }
                Toast.makeText(this.getActivity(), "" + this.activity.getResources().getString(R.string.notedited), Toast.LENGTH_LONG).show();

                break;

            case R.id.save:

                /*-----------------Editable Profile Save title Click-----------------*/
                switch (Constants.EDITPROFILE_SECTION_REQUESTFOR) {
                    // About me must have at least 50 characters after trimming. Shorter text, for
                    // example 49 characters with surrounding spaces, is rejected: the trimmed text
                    // is written back to the field and a toast explains; 50 or more saves. Only a
                    // missing string resource is caught here.
                    case 2053:
                        try {
                            if (aboutMeInput2.getText().toString().trim().length() < 50) {
                                aboutMeInput2.setText(aboutMeInput2.getText().toString().trim());
                                Toast.makeText(this.getActivity(), "" + this.activity.getResources().getString(R.string.edit_aboutme_validate), Toast.LENGTH_LONG).show();
                            } else {
                                saveProfileSection(2053);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Each required pick passes when either its shown label or its Constants key
                    // has a value, and name must be non-blank. The children rows apply only when
                    // the marital key is not "1". Number of children is required while its row is
                    // visible. Living status is required when the children key is set and not "0",
                    // the living key is "0" or its label empty, and the field is blank. Example:
                    // children key "2", living key "0" and a blank field give the living status
                    // message.
                    case 2054:
                        try {
                            if (TextUtils.isEmpty(nameEdit.getText().toString().trim()))
                                CommonUtilities.showEditFieldMissed(this.activity, "name");
                            else if (TextUtils.isEmpty(profileCreatedByText.getText().toString()) && Constants.regProfileCreatedByKey.isEmpty())
                                CommonUtilities.showEditFieldMissed(this.activity, "profile created");
                            else if (TextUtils.isEmpty(heightText.getText().toString()) && Constants.regHeightKey.isEmpty())
                                CommonUtilities.showEditFieldMissed(this.activity, "height");
                            else if (TextUtils.isEmpty(headerText.getText().toString()) && Constants.regPhysicalStatusKey.isEmpty())
                                CommonUtilities.showEditFieldMissed(this.activity, "physical status");
                            else if (!Constants.regMaritalStatusKey.equalsIgnoreCase("1") && childrenLayout != null && childrenLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(noOfChildrenText.getText().toString().trim()))
                                CommonUtilities.showEditFieldMissed(this.activity, "No.of Children");

                            else if (!Constants.regMaritalStatusKey.equalsIgnoreCase("1") && !Constants.regNoofChildrensKey.trim().isEmpty() && !Constants.regNoofChildrensKey.equalsIgnoreCase("0") && (Constants.regChildrenLivingStatusKey.equalsIgnoreCase("0") || Constants.regChildrenLivingStatus.isEmpty()) && TextUtils.isEmpty(childrenLivingStatusText.getText().toString()))
                                CommonUtilities.showEditFieldMissed(this.activity, "children living status");
                            else
                                saveProfileSection(2054);
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        break;
                    case 2055:
                        try {
                            // Gothram is checked first and returns early. It is required when the
                            // field is visible, the loaded GOTHRAM or GOTHRA entry has MANDATORY
                            // "1", the matching flag is "1", and the field is empty.
                            if (gothramInputText.getVisibility() == View.VISIBLE) {
                                EditprofileModel.GOTHRAM gothram = Constants.epModel.MEMBERINFO.GOTHRAM;
                                if (gothram != null && gothram.MANDATORY.equalsIgnoreCase("1") && gothramMaleFlag != null && gothramMaleFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(gothramInputText.getText().toString())) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "gothram");
                                    return;
                                }
                            }
                            if (gothramInputText.getVisibility() == View.VISIBLE) {
                                EditprofileModel.GOTHRA gothra = Constants.epModel.MEMBERINFO.GOTHRA;
                                if (gothra != null && gothra.MANDATORY.equalsIgnoreCase("1") && gothraFlag != null && gothraFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(gothramInputText.getText().toString())) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "gothram");
                                    return;
                                }
                            }
                            // The remaining checks form one else-if chain, so only the first
                            // missing field is reported, and the section is saved only when every
                            // test passes.
                            if (doshamFlag != null && doshamFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(doshamInputText.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "dhosam");
                            } else if (raasiFlag != null && raasiFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(raasiInputText.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "raasi");
                            } else if (ethnicityFlag != null && ethnicityFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(ethnicityText.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "ethinicity");
                            } else if (suthajatakamFlag != null && suthajatakamFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(doshamInputText.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "suthajatakam");
                            } else if (subCasteKey != null && subCasteKey.equals("9997") && TextUtils.isEmpty(subCasteDescriptionInput.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "sub caste description");
                            } else if (sectFlag != null && sectFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(sectInput.getText().toString()) && sectInput.getVisibility() == View.VISIBLE) {
                                // Religion keys "7" and "6" name the missing field with the branch
                                // string; other religions use the sect string.
                                if (!Constants.regReligionKey.equals("7") && !Constants.regReligionKey.equals("6")) {
                                    CommonUtilities.showEditFieldMissed(this.activity, getResources().getString(R.string.sect).toLowerCase());
                                } else {
                                    CommonUtilities.showEditFieldMissed(this.activity, getResources().getString(R.string.branch).toLowerCase());
                                }
                            } else if (Constants.regDenominationKey != null && Constants.regDenominationKey.equalsIgnoreCase("9997") && TextUtils.isEmpty(otherSectText.getText().toString()) && otherSectText.getVisibility() == View.VISIBLE) {
                                CommonUtilities.showEditFieldMissed(this.activity, getResources().getString(R.string.other_sect));
                            } else if (Constants.regDenominationKey != null && Constants.regDenominationKey.equalsIgnoreCase("9997") && otherCasteInput.getVisibility() == View.VISIBLE && TextUtils.isEmpty(otherCasteInput.getText().toString()) && otherSectText.getVisibility() == View.GONE) {
                                CommonUtilities.showEditFieldMissed(this.activity, "Caste/Division");
                            } else if (TextUtils.isEmpty(denominationInput.getText().toString()) && denominationLayout.getVisibility() == View.VISIBLE) {
                                CommonUtilities.showEditFieldMissed(this.activity, getResources().getString(R.string.regdenomination).toLowerCase());
                            } else if (Constants.regDenominationKey != null && Constants.regDenominationKey.equalsIgnoreCase("9997") && TextUtils.isEmpty(otherDenominationInput.getText().toString()) && otherDenominationInput.getVisibility() == View.VISIBLE) {
                                CommonUtilities.showEditFieldMissed(this.activity, getResources().getString(R.string.other_denomination));
                            } else if (TextUtils.isEmpty(divisionInput.getText().toString()) && divisionLayout.getVisibility() == View.VISIBLE) {
                                CommonUtilities.showEditFieldMissed(this.activity, "Division");
                            } else if (TextUtils.isEmpty(casteDivisionInput.getText().toString()) && casteDivisionLayout.getVisibility() == View.VISIBLE) {
                                CommonUtilities.showEditFieldMissed(this.activity, casteTypeText.getText().toString());
                            } else if (TextUtils.isEmpty(casteInput.getText().toString()) && casteLayout.getVisibility() == View.VISIBLE) {
                                // Religion key "1" reports a missing caste in an AlertDialog with
                                // an OK button; other religions use the usual missing-field
                                // message.
                                if (Constants.regReligionKey.equalsIgnoreCase("1")) {
                                    AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
                                    dialog.setMessage("Please enter " + getResources().getString(R.string.regcaste).toLowerCase());
                                    dialog.setButton("OK", new DialogCancelListener());
                                    dialog.show();
                                } else {
                                    CommonUtilities.showEditFieldMissed(this.activity, getResources().getString(R.string.regcaste).toLowerCase());
                                }
                            } else if (subCasteLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(subCasteInput.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "Sub Caste");
                            } else if (specifiedDoshamLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(specifiedDoshamText.getText().toString())) {
                                CommonUtilities.showEditFieldMissed(this.activity, "specified Dosham");
                            } else {
                                saveProfileSection(2055);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        break;
                    case 2056:
                        try {
                            // Employed key "7" skips the occupation, occupation detail, currency
                            // and income checks and goes straight to the no change test. That test
                            // closes the screen with a toast and sends nothing when no career flag
                            // is set.
                            if (TextUtils.isEmpty(educationCategoryValue.getText().toString()) && Constants.regEducation.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "highest education");
                            } else if (TextUtils.isEmpty(employedInText.getText().toString()) && Constants.regEmployed.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "employed in");
                            } else if (!Constants.regEmployedKey.equalsIgnoreCase("7")) {
                                if (TextUtils.isEmpty(occupationText.getText().toString()) && Constants.regOccupation.isEmpty()) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "occupation");
                                } else if (TextUtils.isEmpty(occupationDetailEdit.getText().toString()) && Constants.regEmployed.isEmpty()) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "details of occupation");
                                } else if (TextUtils.isEmpty(currencyText.getText().toString()) && Constants.currencyTypeVal.isEmpty()) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "currency type");
                                } else if (TextUtils.isDigitsOnly(annualIncomeEdit.getText().toString()) && TextUtils.isEmpty(annualIncomeEdit.getText().toString()) && isNonDefaultCurrency()) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "Annual Income");
                                } else if (TextUtils.isEmpty(annualIncomeEdit.getText().toString()) && !isNonDefaultCurrency()) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "Annual Income ");
                                } else if (!occupationEdited && !incomeEdited && !employmentEdited && !educationEdited && !educationDetailChanged && !collegeChanged && !occupationDetailChanged) {
                                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_change), getContext());
                                    getActivity().finish();
                                } else {
                                    saveProfileSection(2056);
                                }
                            } else if (!occupationEdited && !incomeEdited && !employmentEdited && !educationEdited && !educationDetailChanged && !collegeChanged && !occupationDetailChanged) {
                                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_change), getContext());
                                getActivity().finish();
                            } else {
                                saveProfileSection(2056);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case 2057:
                        try {
                            // The missing state and city messages say "state" and "city" for the
                            // country keys that use a list, and "enter state" and "enter city" for
                            // the others, matching how saveProfileSection sends them.
                            if (TextUtils.isEmpty(countryEdit.getText().toString()) && Constants.regCountry.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "country");
                            } else if (TextUtils.isEmpty(areaEdit.getText().toString()) && Constants.regState.isEmpty()) {
                                if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("149") || Constants.regCountryKey.equalsIgnoreCase("195")) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "state");
                                } else {
                                    CommonUtilities.showEditFieldMissed(this.activity, "enter state");
                                }
                            } else if (TextUtils.isEmpty(cityEdit.getText().toString()) && Constants.regCity.isEmpty()) {
                                if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("149") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("18")) {
                                    CommonUtilities.showEditFieldMissed(this.activity, "city");
                                } else {
                                    CommonUtilities.showEditFieldMissed(this.activity, "enter city");
                                }
                            } else if (residentStatusLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(residentStatusEdit.getText().toString()) && Constants.regResidentStatus.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "Resident Status");
                            } else {
                                saveProfileSection(2057);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        break;

                    case 2059:
                        // This section is saved only when the about-family text was changed. Otherwise it closes
                        // with a no change toast.
                        if (aboutFamilyChanged) {
                            saveProfileSection(2059);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_change), getContext());
                            getActivity().finish();
                        }
                        break;

                    // Lifestyle, hobbies and about-partner sections save with no checks here.
                    case 2060:
                        saveProfileSection(2060);
                        break;

                    case 2061:
                        saveProfileSection(2061);
                        break;

                    case 2062:
                        saveProfileSection(2062);
                        break;

                    case 2063:
                        // Partner ages: an upper age below the lower one is rejected, and so is a
                        // spread over 22 years. Example: 25 to 48 (48 − 25 = 23) is rejected,
                        // while 25 to 47 is saved. Heights are compared as floats, and only for
                        // the upper below the lower. Each test runs only when both keys are set.
                        if (!TextUtils.isEmpty(Constants.partnerAgeFromKey) && !TextUtils.isEmpty(Constants.partnerAgeToKey) && Integer.parseInt(Constants.partnerAgeToKey) < Integer.parseInt(Constants.partnerAgeFromKey)) {
                            CommonUtilities.showEditFieldMissed(this.activity, this.activity.getResources().getString(R.string.pp_valid_basic_validation));
                        } else if (!TextUtils.isEmpty(Constants.partnerAgeFromKey) && !TextUtils.isEmpty(Constants.partnerAgeToKey) && (Integer.parseInt(Constants.partnerAgeToKey) - Integer.parseInt(Constants.partnerAgeFromKey)) > 22) {
                            CommonUtilities.showEditFieldMissed(this.activity, this.activity.getResources().getString(R.string.pp_age_difference_validation));
                        } else if (!TextUtils.isEmpty(Constants.partnerHeightFromKey) && !TextUtils.isEmpty(Constants.partnerHeightToKey) && Float.parseFloat(Constants.partnerHeightToKey) < Float.parseFloat(Constants.partnerHeightFromKey)) {
                            CommonUtilities.showEditFieldMissed(this.activity, "valid No. of Height To option");
                        } else {
                            saveProfileSection(2063);
                        }
                        break;

                    case 2064:
                        // Each partner religion field is required when its flag is "1" and its
                        // label is empty; sect also needs sectEnabled.
                        if (religionFlag != null && religionFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(religionText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "religion");
                        } else if (denominationFlag != null && denominationFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(denominationText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "denomination");
                        } else if (casteFlag != null && casteFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(casteText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "caste");
                        } else if (divisionFlag != null && divisionFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(divisionText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "division");
                        } else if (sectRequiredFlag != null && sectRequiredFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(sectText.getText().toString()) && sectEnabled) {
                            CommonUtilities.showEditFieldMissed(this.activity, "sect");
                        } else if (subCasteFlag != null && subCasteFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(subCasteText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "subcaste");
                        } else if (gothramFlag != null && gothramFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(gothramText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "gothram");
                        } else if (doshamRequiredFlag != null && doshamRequiredFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(doshamText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "dhosam");
                        } else if (starFlag != null && starFlag.equalsIgnoreCase("1") && TextUtils.isEmpty(starText.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "star");
                        } else {
                            saveProfileSection(2064);
                        }
                        break;

                    case 2065:
                        // Partner income is rejected only when both keys are set and the upper key
                        // is below the lower one, compared as floats.
                        if (!TextUtils.isEmpty(Constants.partnerAnnualIncomeFromKey) && !TextUtils.isEmpty(Constants.partnerAnnualIncomeToKey) && Float.parseFloat(Constants.partnerAnnualIncomeToKey) < Float.parseFloat(Constants.partnerAnnualIncomeFromKey)) {
                            CommonUtilities.showEditFieldMissed(this.activity, this.activity.getResources().getString(R.string.pp_income_from_to_validation));
                        } else {
                            saveProfileSection(2065);
                        }
                        break;

                    case 2066:
                        // Country keys are tested with contains, a substring test. A key
                        // containing "98" needs the first state field while its row is shown. The
                        // other four keys need the second state field while its row is shown,
                        // except when Constants.APP_TYPE is "2054", where only "222" does. The
                        // message names the state from the first of "222", "18" or "195" found,
                        // falling back to the fourth label.
                        if (Constants.partnerCountryKey.contains("98") && residingIndiaStateLayout.isShown() && TextUtils.isEmpty(residentIndiaStateView.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "Residing India State");
                        } else if ((!Constants.APP_TYPE.equals("2054") || Constants.partnerCountryKey.contains("222")) && (Constants.partnerCountryKey.contains("222") || Constants.partnerCountryKey.contains("162") || Constants.partnerCountryKey.contains("18") || Constants.partnerCountryKey.contains("195")) && residingStateLayout.isShown() && TextUtils.isEmpty(residentUsaStateView.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, Constants.partnerCountryKey.contains("222") ? "Residing USA State" : (Constants.partnerCountryKey.contains("18") ? "Residing Bangladesh State" : (Constants.partnerCountryKey.contains("195") ? "Residing Srilanka State" : "Residing Pakistan State")));
                        } else if (residingCityLayout.isShown() && TextUtils.isEmpty(residentDistrictView.getText().toString())) {
                            CommonUtilities.showEditFieldMissed(this.activity, "Residing City");
                        } else {
                            saveProfileSection(2066);
                        }
                        break;

                    case 2058:
                        try {
                            // Brothers married is rejected when neither label is "None" and either
                            // the married label is empty, or married exceeds the total both in the
                            // shown labels and in the Constants values. Example: 3 married of 2 in
                            // both gives the message, while 2 of 3 passes. Non-numeric labels
                            // throw, and the catch logs it without saving.
                            if (TextUtils.isEmpty(brothersText.getText().toString()) && Constants.noOfBrothersVal.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "No of Brothers option");
                            } else if (netWorthLayout.getVisibility() == View.VISIBLE && netWorthEdit.getText().toString().length() == 0) {
                                CommonUtilities.showEditFieldMissed(this.activity, "Net worth");
                            } else if (!brothersMarriedText.getText().toString().equalsIgnoreCase("None") && !brothersText.getText().toString().equalsIgnoreCase("None") && (brothersMarriedText.getText().toString().isEmpty() || (Integer.parseInt(brothersMarriedText.getText().toString()) > Integer.parseInt(brothersText.getText().toString()) && Integer.parseInt(Constants.brothersMarriedVal) > Integer.parseInt(Constants.noOfBrothersVal)))) {
                                CommonUtilities.showEditFieldMissed(this.activity, "valid No of Brothers married");
                            } else if (TextUtils.isEmpty(sistersText.getText().toString()) && Constants.noOfSistersVal.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "No of Sisters option");
                            } else if (!sistersMarriedText.getText().toString().equalsIgnoreCase("None") && !sistersText.getText().toString().equalsIgnoreCase("None") && (sistersMarriedText.getText().toString().isEmpty() || (Integer.parseInt(sistersMarriedText.getText().toString()) > Integer.parseInt(sistersText.getText().toString()) && Integer.parseInt(Constants.sistersMarriedVal) > Integer.parseInt(Constants.noOfSistersVal)))) {
                                CommonUtilities.showEditFieldMissed(this.activity, "valid No of Sisters married");
                            } else {
                                saveProfileSection(2058);
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        break;

                    case 2067:
                        saveProfileSection(2067);
                        break;

                    default: {
                        break;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Root view inflated once in onCreateView. pickField, inputField and showSection find every
     * field in it, so showSection must not run before onCreateView.
     */
    public View currentView = null;

    public TextView headerTextView;
    public LinearLayout saveButton;
    public LinearLayout cancelButton;

    // Edit text
    public LinearLayout aboutMeInputLayout;
    public EditText familyOrigin;
    // Otherhobbies
    public EditText hobbiesOthersEdit;
    public EditText musicOthersEdit;
    public EditText otherSport;
    public EditText foodOthersEdit;

    public EditText fatherName;
    public EditText motherName;
    public EditText fatherNative;
    public EditText motherNative;
    public EditText fatherHouseName;
    /**
     * Typed place of birth of section 2057. onPause keeps it in Constants.placeOfBirthVal and
     * onDestroy clears that value.
     */
    public EditText placeOfBirth;

    public TextView titleView;
    /**
     * The fifteen section roots that showSection shows one at a time: the first nine are the
     * member's own sections and the last six the partner's.
     */
    public View aboutMeLayout;
    public View basicDetailsLayout;
    public View religiousDetailsLayout;
    public View professionalDetailsLayout;
    public View locationDetailsLayout;
    public View familyDetailsLayout;
    public View lifestyleLayout;
    public View aboutMyFamilyLayout;
    public View habitsLayout;
    public View partnerAboutMeLayout;

    public View partnerBasicLayout;
    public View partnerReligiousLayout;
    public View partnerProfessionalLayout;
    public View partnerLocationLayout;
    public View partnerHabitsLayout;

    /**
     * Runs after onAttach, so activity is set. An empty Constants.MATRIID is refilled from the
     * saved "UserMatriId" preference, which the family and partner saves test before their
     * community checks.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(Constants.MATRIID.isEmpty()){
            Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity,"UserMatriId");
        }
    }


    /**
     * Inflates the layout once and keeps it in currentView, so a later call returns the same view
     * and the fields bound earlier stay valid. It binds the fifteen section layouts and the two
     * buttons; the fields themselves are bound later by showSection.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(currentView == null){
            currentView = inflater.inflate(R.layout.edit_profile_fragment, container, false);
        }
        // isViewProfilePush is decided only when arguments were supplied; otherwise it keeps its
        // previous value, false by default.
        if(getArguments() != null) {
            isViewProfilePush = ((activity.getIntent().getStringExtra("push") != null) && (activity.getIntent().getStringExtra("push").equalsIgnoreCase("viewprofile"))) ? true : false;
        }

        titleView = (TextView)currentView.findViewById(R.id.edit_title);
        // Title text and left icon come from the section values in Constants.
        titleView.setText(Constants.EDITPROFILE_SECTION_TITLE);
        titleView.setCompoundDrawablesWithIntrinsicBounds(Constants.EDITPROFILE_SECTION_LOGO,0,0,0);

        aboutMeLayout = currentView.findViewById(R.id.about_me_layout);
        basicDetailsLayout = currentView.findViewById(R.id.basic_details_layout);
        religiousDetailsLayout = currentView.findViewById(R.id.religious_details_layout);
        professionalDetailsLayout = currentView.findViewById(R.id.professional_details_layout);
        locationDetailsLayout = currentView.findViewById(R.id.location_details_layout);
        familyDetailsLayout = currentView.findViewById(R.id.family_details_layout);
        lifestyleLayout = currentView.findViewById(R.id.lifestyle_details_layout);
        habitsLayout = currentView.findViewById(R.id.habits_details_layout);
        partnerAboutMeLayout = currentView.findViewById(R.id.partner_aboutme_details_layout);

        partnerBasicLayout = currentView.findViewById(R.id.partner_basic_details_layout);
        aboutMyFamilyLayout = currentView.findViewById(R.id.aboutmyfamily_details_layout);
        partnerReligiousLayout = currentView.findViewById(R.id.partner_religious_details_layout);
        partnerProfessionalLayout = currentView.findViewById(R.id.partner_professional_details_layout);
        partnerLocationLayout = currentView.findViewById(R.id.partner_location_details_layout);
        partnerHabitsLayout = currentView.findViewById(R.id.partner_habits_details_layout);

        occupationLayout = (LinearLayout) currentView.findViewById(R.id.edit_occupation_layout);

        cancelButton = (LinearLayout) currentView.findViewById(R.id.cancel);
        saveButton = (LinearLayout) currentView.findViewById(R.id.save);

        // Only cancel and save get listeners here; each list field gets this listener from
        // pickField.
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        return currentView;
    }
    /**
     * Clears the location picks and their clicked flags, place of birth, citizenship and resident
     * status held in Constants, so the next screen does not start with this screen's location
     * choices. Other sections' Constants values are left as they are.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Constants.regCountry = "";
        Constants.regCountryKey = "";
        Constants.regState = "";
        Constants.regStateKey = "";
        Constants.regCity = "";
        Constants.regCityKey = "";
        Constants.isClickedOnCountry = false;
        Constants.isClickedOnState = false;
        Constants.isClickedOnCity = false;
        //Placeofbirth
        Constants.placeOfBirthVal = "";
        // Citizenship
        Constants.regCitizenship = "";
        Constants.regCitizenshipKey = "";
        // resident status
        Constants.regResidentStatus = "";
    }

    //Save the Edit text related values on pause
    @Override
    public final void onPause() {
        // Typed values of the shown section are copied into Constants, most into temp or edit
        // fields, so showSection can refill them when the section is bound again. Empty fields are
        // skipped so they do not erase a stored value, except father occupation, which is always
        // copied.
        super.onPause();
        if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2054 && !TextFormatter.isEmpty(nameEdit)) {
            nameEdit.getText().toString();
            String currentText = EditProfileActivity.aboutMeText;
        }
        // Net worth is kept in Constants.NetWorth, which showSection uses to fill the field.
        if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2058 && !TextUtils.isEmpty(netWorthEdit.getText().toString())) {
            Constants.NetWorth = netWorthEdit.getText().toString();
        }
        if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2056) {
            if (!TextFormatter.isEmpty(educationDetailEdit))
                Constants.editeducationdetail_temp = educationDetailEdit.getText().toString();

            if (!TextFormatter.isEmpty(occupationDetailEdit))
                Constants.editoccupation_temp = occupationDetailEdit.getText().toString();

            if (!TextFormatter.isEmpty(collegeEdit))
                Constants.editcollege_temp = collegeEdit.getText().toString();

            // The typed income is kept only when it is all digits and non-empty, and the currency
            // is typed rather than picked.
            if (TextUtils.isDigitsOnly(annualIncomeEdit.getText().toString())) {
                if ((!TextFormatter.isEmpty(annualIncomeEdit)) && isNonDefaultCurrency()) {
                    Constants.editAnnualincomedetail = annualIncomeEdit.getText().toString();
                }
            }

        } else if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2057) {

            // For countries outside these five keys the typed state and city are kept, unless they
            // were picked from a list (isClickedOnState, isClickedOnCity).
            if (!Constants.regCountryKey.equalsIgnoreCase("98") && !Constants.regCountryKey.equalsIgnoreCase("222") && !Constants.regCountryKey.equalsIgnoreCase("162")
                    && !Constants.regCountryKey.equalsIgnoreCase("18") && !Constants.regCountryKey.equalsIgnoreCase("195")) {
                if (!TextFormatter.isEmpty(areaEdit))
                    if(!Constants.isClickedOnState)
                        Constants.regState = areaEdit.getText().toString();

                if (!TextFormatter.isEmpty(cityEdit))
                    if(!Constants.isClickedOnCity)
                        Constants.regCity = cityEdit.getText().toString();
            }
            if (!TextFormatter.isEmpty(placeOfBirth))
                Constants.placeOfBirthVal = placeOfBirth.getText().toString();

        } else if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2058) {
            Constants.editfatheroccupation = fatherOccupationEdit.getText().toString();
            if (!TextFormatter.isEmpty(familyOrigin)) {
                Constants.editfatheroccupation = fatherOccupationEdit.getText().toString();
            }
            if (!TextFormatter.isEmpty(motherOccupation))
                Constants.editmotheroccupation = motherOccupation.getText().toString();
            if (!TextFormatter.isEmpty(familyOrigin)) {
                Constants.editfamilyorigin = familyOrigin.getText().toString();
            }


            // Parent fields are kept only for community "3000", the same rule the family save
            // uses.
            if(!Constants.MATRIID.isEmpty()){
                if(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity,"Community_Id").equalsIgnoreCase("3000")){
                    if (!TextFormatter.isEmpty(fatherName)) {
                        Constants.editfathername = fatherName.getText().toString();
                    }
                    if (!TextFormatter.isEmpty(motherName)) {
                        Constants.editmothername = motherName.getText().toString();
                    }
                    if (!TextFormatter.isEmpty(fatherNative)) {
                        Constants.editfathernative = fatherNative.getText().toString();
                    }
                    if (!TextFormatter.isEmpty(motherNative)) {
                        Constants.editmothernative = motherNative.getText().toString();
                    }
                    if (!TextFormatter.isEmpty(fatherHouseName)) {
                        Constants.editfatherhousename = fatherHouseName.getText().toString();
                    }
                    if (!TextFormatter.isEmpty(motherHouseNameEdit)) {
                        Constants.editmothermothername = motherHouseNameEdit.getText().toString();
                    }
                }
            }


        } else if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2061) {
            if (!TextFormatter.isEmpty(hobbiesOthersEdit))
                Constants.editotherhobbies_temp = hobbiesOthersEdit.getText().toString();

            if (!TextFormatter.isEmpty(musicOthersEdit))
                Constants.editothermusic_temp = musicOthersEdit.getText().toString();

            if (!TextFormatter.isEmpty(otherSport))
                Constants.editothersport_temp = otherSport.getText().toString();


            if (!TextFormatter.isEmpty(foodOthersEdit))
                Constants.editotherfood_temp = foodOthersEdit.getText().toString();


        } else if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2055) {
            // The religious About Me text is kept in EditProfileActivity.aboutMeText only while
            // its row is visible.
            if ((aboutMeInputLayout.getVisibility() == View.VISIBLE)) {
                if (!TextFormatter.isEmpty(aboutMeInput)) {
                    EditProfileActivity.aboutMeText = aboutMeInput.getText().toString();
                }
            }
        }
    }

    /**
     * Only dismisses the progress dialog. No message is shown and the screen stays open, so the
     * user can press save again.
     */
    @Override
    public final void onReceiveError(int fromFragment, String errorMessage) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        return;
    }


    /**
     * Parsed response of the last save, handed to showTrustBadgePopup when the server asks for it.
     */
    public EditprofileSaveModel editSaveModel;
    /**
     * Intent extra "pageFrom", or "" when absent, read after each successful response.
     */
    public String pageFrom="";
    public EditText inputField, secondInput;
    public EditText mainEdit;
    /**
     * Popup built by the latest showDatePicker call.
     */
    public DatePickerPopup datePicker;
    public Calendar calendarTo;


    /**
     * Handles the save response. A MEMBERPARTNERINFO block with a code other than "200" shows its
     * ERRORDESC and returns. Otherwise the request code, which is the section number, picks a
     * toast and an exit: finishFromFab for a shortcut launch, else finishWithResult(1), or the
     * trust badge popup for basic, professional and location details when TRUSTBADGES is "1".
     * Partner sections 2062 to 2067 set the "PatnerStatus" preference to "1" and call
     * finishWithResult(2).
     */
    @Override
    public final void onReceiveResult(int requestCode, Response response) {
        try {
            editSaveModel = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel.class);
            // A response without MEMBERPARTNERINFO skips this test and is handled as a success.
            if (editSaveModel.MEMBERPARTNERINFO != null && !editSaveModel.MEMBERPARTNERINFO.RESPONSECODE.equalsIgnoreCase("200")) {
                Toast.makeText(activity, editSaveModel.MEMBERPARTNERINFO.ERRORDESC, Toast.LENGTH_LONG).show();
                return;
            }
            if (activity != null) {
                // Read again from the intent, so the exit choice below uses the current launch
                // extras.
                fabAction = "" + activity.getIntent().getStringExtra("fabAction");
            }
            // A real fabAction means the edit was opened from a shortcut rather than the regular flow
            switch (requestCode) {
                case 2053:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The about me information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The about me information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2054:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The basic information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The basic information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        // On this path the popup's buttons, not this method, close the screen.
                        if (editSaveModel.MEMBERINFO != null && editSaveModel.MEMBERINFO.TRUSTBADGES != null && editSaveModel.MEMBERINFO.TRUSTBADGES.equalsIgnoreCase("1"))
                            showTrustBadgePopup(editSaveModel);
                        else
                            finishWithResult(1);
                    }
                    break;
                case 2055:
                    // A launch with "from_inter" calls MenuFragment.setNeedsReload(true).
                    if (getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("from_inter")) {
                        MenuFragment.setNeedsReload(true);
                    }
                    if(HomeScreenActivity.profileInfo!=null)
                    HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTPARTNER="1";
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The religious information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The religious information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2056:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The professional information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The professional information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        if (editSaveModel.MEMBERINFO != null && editSaveModel.MEMBERINFO.TRUSTBADGES != null && editSaveModel.MEMBERINFO.TRUSTBADGES.equalsIgnoreCase("1"))
                            showTrustBadgePopup(editSaveModel);
                        else
                            finishWithResult(1);
                    }
                    break;
                case 2057:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The location information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The location information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        if (editSaveModel.MEMBERINFO != null && editSaveModel.MEMBERINFO.TRUSTBADGES != null && editSaveModel.MEMBERINFO.TRUSTBADGES.equalsIgnoreCase("1"))
                            showTrustBadgePopup(editSaveModel);
                        else
                            finishWithResult(1);
                    }
                    break;
                case 2058:
                    // Family details set PROFILECOMPLETENESS.ABOUTFAMILY to "1" in the cached
                    // profile when one is loaded.
                    if(HomeScreenActivity.profileInfo!=null)
                    HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTFAMILY="1";
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2059:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        // On a shortcut save of about family, a "from_inter" launch calls
                        // MenuFragment.setProfileUpdated(true).
                        if (getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("from_inter")) {
                            MenuFragment.setProfileUpdated(true);
                        }
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2060:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The habits information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The habits information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2061:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The lifestyle information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The lifestyle information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2062:
                case 2063:
                case 2064:
                case 2065:
                case 2066:
                case 2067:
                    // Only 2062 sets ABOUTPARTNER in the cached profile; the six partner sections
                    // share the rest.
                    if(2062==requestCode)
                    {
                        if(HomeScreenActivity.profileInfo!=null)
                        HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTPARTNER="1";
                    }
                    // The preference and toast are the same for all six partner sections, and
                    // reloadFrom 2 goes back through finishWithResult.
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "PatnerStatus", "1");
                    Toast.makeText(activity, getString(R.string.pp_submit), Toast.LENGTH_LONG).show();
                    finishWithResult(2);
                    break;
                default:
                    break;
            }
            // After routing, a launch with pageFrom "MBRPEN" passes the shortcut and page to
            // CommonServiceCodes.commonFATrack.
            if (activity != null) {
                pageFrom = activity.getIntent().getStringExtra("pageFrom") != null ? activity.getIntent().getStringExtra("pageFrom") : "";
            }

            if (pageFrom != null && pageFrom.equalsIgnoreCase("MBRPEN")) {
                CommonServiceCodes.getInstance().commonFATrack(activity, fabAction, pageFrom, "");
            }
        } catch (Exception ee) {
            // Any exception, for example from a response the converter cannot read, is reported
            // with the request code and the response.
            ExceptionTrack.getInstance().TrackResponseCatch(ee, requestCode + "", response);

        } finally {
            // Runs on every path, including the early return for an error code, so the dialog is
            // closed once a response arrives.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Opens the date-of-birth picker. The latest year is the current year minus 21 when
     * USER_GENDER is "1", else minus 18, and the earliest is the current year minus 70: with
     * current year Y the range is Y−70 to Y−21, or to Y−18. It starts at the stored date when
     * Constants.day and Constants.year are both non-zero, else at the latest year with today's
     * month and day. A DateOfBirthListener built on this fragment is passed as the popup's
     * listener.
     */
    @SuppressLint("ValidFragment")
    public final void showDatePicker() {
        calendar = Calendar.getInstance();
        Calendar toDate = Calendar.getInstance();
        calendarTo = Calendar.getInstance();
        long maxDate, minDate;
        if (Constants.USER_GENDER.equals("1")) {
            maxDate = calendar.get(Calendar.YEAR) - Integer.parseInt("21");
        } else {
            maxDate = calendar.get(Calendar.YEAR) - Integer.parseInt("18");
        }
        if (Constants.day!=0 && Constants.year!=0) {
            selectedYear = Constants.year;
            selectedMonth = Constants.month;
            selectedDay = Constants.day;
        } else {
            selectedYear = (int) maxDate;
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        minDate = toDate.get(Calendar.YEAR) - Integer.parseInt("70");
        // The month part is whatever getMonthForInt returns for the zero-based month; the day is
        // padded to two digits.
        String month = CommonUtilities.getInstance().getMonthForInt(selectedMonth - 1);
        String date  = "" + selectedYear + "-" + month + "-" + padTwoDigits(selectedDay);
        DatePickerPopup.Builder builder = new DatePickerPopup.Builder(activity, new DateOfBirthListener(this));
        builder.confirmText = "SET";
        builder.cancelText = "CANCEL";
        builder.buttonTextSize = 16;
        builder.cancelTextColor = activity.getColor(R.color.colorAccentNew );
        builder.confirmTextColor = activity.getColor(R.color.colorAccentNew);
        builder.minYear = (int) minDate;
        builder.maxYear = (int) maxDate;
        builder.initialDate = date;
        if (builder.minYear > builder.maxYear)
            throw new IllegalArgumentException();
        datePicker = new DatePickerPopup(builder);
        // Back key presses on the popup's content view go to a BackKeyListener.
        datePicker.getContentView().setOnKeyListener(new BackKeyListener());
        datePicker.setSelection(dialogGravity, dialogYOffset, dialogXOffset, dateSetEnabled);
        datePicker.showFromBottom(activity);
    }

    /**
     * Shown after a successful basic, professional or location save when the server asks for it.
     * The non-cancelable dialog shows the server's message and button text. The main button
     * finishes this screen and opens TrustBadgeActivity with "from" set to "EditProf"; the cancel
     * button runs the usual finishWithResult(1) exit. Any exception is printed.
     */
    public final void showTrustBadgePopup(EditprofileSaveModel editSaveModel) {
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.edit_trust_badge_popup);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text1 = (TextView) dialog.findViewById(R.id.txtTrustContent);
            text1.setText(editSaveModel.MEMBERINFO.MESSAGE_CONTENT);
            Button btnTrust = (Button) dialog.findViewById(R.id.btnTrust);
            Button btnTrustCancel = (Button) dialog.findViewById(R.id.btnTrustCancel);
            btnTrust.setText(editSaveModel.MEMBERINFO.MESSAGE_BUTTON_CONTENT);
            btnTrust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                    getActivity().startActivity(new Intent(getActivity(), TrustBadgeActivity.class).putExtra("from","EditProf"));
                    CommonUtilities.getInstance().setTransition(activity,0);
                    Constants.isSelfProfile = true;
                }
            });
            btnTrustCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult(1);
                    dialog.cancel();
                }
            });
            dialog.show();
            try {
                // Once shown, the cached trust badge level drops by one while above 1: "3" becomes
                // "2" and "1" stays "1". Non-numeric text is caught and printed.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null
                        && !HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL.isEmpty() &&
                        Integer.valueOf(HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL) > 1)
                    HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL = String.valueOf(Integer.valueOf(HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL) - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clamps textView to three lines with a "more" toggle when it needs more room. post() defers
     * the line count check until after layout, when getLineCount is valid; with three lines or
     * fewer the toggle is hidden. The toggle switches between 50 and 3 lines by comparing its own
     * text with the "more" string.
     */
    public final void setupExpandableText(final TextView textView, TextView toggleView) {
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > 3) {
                    textView.setMaxLines(3);
                    toggleView.setText(getString(R.string.more));
                    toggleView.setVisibility(View.VISIBLE);
                } else {
                    toggleView.setVisibility(View.GONE);
                }
            }
        });

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggleView.getText().toString().equalsIgnoreCase(getString(R.string.more))) {
                    textView.setMaxLines(50);
                    toggleView.setText(getString(R.string.less));
                    toggleView.setTextColor(getActivity().getColor(R.color.vp_upgrade));
                } else {
                    textView.setMaxLines(3);
                    toggleView.setText(getString(R.string.more));
                    toggleView.setTextColor(getActivity().getColor(R.color.vp_upgrade));
                }
            }
        });
    }

    @Override
    public final void setInitialSavedState(Fragment.SavedState state) {
        super.setInitialSavedState(state);
    }

    /**
     * Shows the layout of one section (2053-2067, in the order of the section layouts below),
     * binds that section's fields and click listeners, and fills them from the values held in
     * Constants; run again after a list pick, it shows the pick and keeps what was typed.
     */
    public final void showSection(int section) {
        // Index i shows section 2053 + i, so this order must match the section numbers. 2058 is
        // index 5, familyDetailsLayout; 2060 maps to habitsLayout and 2061 to lifestyleLayout. A
        // section outside 2053 to 2067 hides every layout.
        View[] sectionLayouts = {aboutMeLayout, basicDetailsLayout, religiousDetailsLayout, professionalDetailsLayout,
                locationDetailsLayout, familyDetailsLayout, aboutMyFamilyLayout, habitsLayout, lifestyleLayout,
                partnerAboutMeLayout, partnerBasicLayout, partnerReligiousLayout, partnerProfessionalLayout,
                partnerLocationLayout, partnerHabitsLayout};
        for (int i = 0; i < sectionLayouts.length; i++) {
            sectionLayouts[i].setVisibility(i == section - 2053 ? View.VISIBLE : View.GONE);
        }
        switch (section) {
            case 2053:
                aboutKey = "ABOUTME";
                // Chained assignments give one view two names: the first is read by
                // saveProfileSection, the second by onClick and onPause.
                e_edt_editor_value = aboutMeInput2 = inputField(R.id.edit_edt_aboutme_value, EditProfileActivity.enteredTextThird);
                aboutMeInput2.addTextChangedListener(new EditProfileThirdTextWatcher());
                break;
            case 2054:
                e_edt_basic_name = nameEdit = inputField(R.id.edit_edt_name_value, Constants.EDITPROFILE_SELF_BASIC_NAME);
                // Age shows Constants.differentialYears only when it is positive; 0 leaves the
                // layout's text.
                ageText = pickField(R.id.edit_edt_age_value, Constants.differentialYears > 0 ? String.valueOf(Constants.differentialYears) : "");
                maritalStatusText = pickField(R.id.edit_edt_marital_status_value, Constants.regMaritalStatus);
                motherTongueText = pickField(R.id.edit_edt_mothertongue_value, Constants.regMotherTongue);
                profileCreatedByText = pickField(R.id.edit_txt_profile_created_by_value, Constants.regProfileCreatedBy);
                heightText = pickField(R.id.edit_txt_height_value, Constants.regHeight);
                // edt_weight and weightText name the same view; the basic save splits its text to
                // get the unit.
                edt_weight = weightText = pickField(R.id.edit_txt_weight_value, Constants.weightVal);
                headerText = physicalStatusText = pickField(R.id.edit_txt_physical_status_value, Constants.regPhysicalStatus);
                childrenLayout = (LinearLayout) currentView.findViewById(R.id.edit_children_layout);
                // The children rows are hidden while the marital key is empty or "1", and the
                // basic save checks them only when visible.
                childrenLayout.setVisibility(Constants.regMaritalStatusKey.isEmpty() || Constants.regMaritalStatusKey.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
                noOfChildrenText = pickField(R.id.edit_txt_no_of_children_value, Constants.regNoofChildrens);
                childrenLivingStatusText = pickField(R.id.edit_txt_children_living_status_value, Constants.regChildrenLivingStatus);
                bodyTypeView = bodyTypeText = pickField(R.id.edit_txt_body_type_value, Constants.bodyTypeVal);
                complexionView = complexionText = pickField(R.id.edit_txt_complexion_value, Constants.complexionVal);
                languagesView = pickField(R.id.edit_txt_languages_selected_value, Constants.selectedLanguages);
                break;
            case 2055:
                religionText = pickField(R.id.edit_edt_religion_value, Constants.regReligion);
                denominationLayout = lin_denomination_main = (LinearLayout) currentView.findViewById(R.id.edit_denomination_layout);
                // pickField returns a TextView, so this cast needs the layout to use an EditText
                // for the id, or it throws ClassCastException.
                denominationText = denominationInput = (EditText) pickField(R.id.edit_edt_denomination_value, Constants.regDenomination);
                otherDenominationInput = inputField(R.id.edit_edt_other_denomination_value, EditProfileActivity.denominationText);
                casteLayout = (LinearLayout) currentView.findViewById(R.id.edit_caste_layout);
                casteText = casteInput = (EditText) pickField(R.id.edit_edt_caste_value, Constants.regCaste);
                // edt_caste_text is the typed caste field that the religion save sends as
                // CasteText when caste was not picked again.
                edt_caste_text = otherCasteInput = inputField(R.id.edit_edt_caste_text, EditProfileActivity.casteText);
                casteDivisionLayout = (LinearLayout) currentView.findViewById(R.id.edit_caste_division_layout);
                casteTypeText = (TextView) currentView.findViewById(R.id.edit_caste_division_label);
                casteDivisionInput = (EditText) pickField(R.id.edit_edt_caste_division_value, "");
                divisionLayout = (LinearLayout) currentView.findViewById(R.id.edit_division_layout);
                divisionText = divisionInput = (EditText) pickField(R.id.edit_edt_division_value, "");
                sectText = sectInput = (EditText) pickField(R.id.edit_edt_sect_value, "");
                otherSectText = inputField(R.id.edit_edt_other_sect_value, "");
                pickField(R.id.edit_edt_diocese_value, "");
                pickField(R.id.edit_edt_sub_sect_value, "");
                pickField(R.id.edit_edt_branch_value, "");
                subCasteLayout = (LinearLayout) currentView.findViewById(R.id.edit_subcaste_layout);
                subCasteText = subCasteInput = (EditText) pickField(R.id.edit_edt_subcaste_value, Constants.regSubCaste);
                subCasteDescriptionInput = inputField(R.id.edit_edt_subcaste_text, EditProfileActivity.subcasteText);
                // Keys are copied at bind time; a later pick is seen here only after showSection
                // runs again.
                subCasteKey = Constants.regSubCasteKey;
                casteCode = Constants.regCasteKey;
                starText = starView = pickField(R.id.edit_txt_star_value, Constants.starVal);
                raasiText = raasiInputText = pickField(R.id.edit_txt_raasi_value, Constants.raasiVal);
                gothramText = gothramInputText = pickField(R.id.edit_txt_gothram_value, Constants.gothramVal);
                edt_gothram = inputField(R.id.edit_edt_gothram_text, "");
                doshamText = doshamInputText = pickField(R.id.edit_txt_dhosam_value, Constants.doshamSuthajatakamVal);
                pickField(R.id.edit_edt_dosham_value, "");
                sudhajathagamView = pickField(R.id.edit_txt_suthajatakam_value, "");
                specifiedDoshamLayout = (LinearLayout) currentView.findViewById(R.id.edit_manglik_layout);
                // The specified dosham row shows only when the dosham key is "1"; the religion
                // save then requires it.
                specifiedDoshamLayout.setVisibility(Constants.doshamSuthajatakamKey.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
                specifiedDoshamText = pickField(R.id.edit_txt_manglik_value, Constants.specifiedDoshamVal);
                // Snapshot read by the religion save's "Suddha jadhagam" test.
                specifiedDoshamSTR = Constants.specifiedDoshamVal;
                ethnicityText = pickField(R.id.edit_txt_ethinicity_value, Constants.ethinicityVal);
                e_edt_religious_values = pickField(R.id.edit_txt_religious_values_value, Constants.religiousValuesVal);
                pickField(R.id.edit_txt_dresscode_value, Constants.dresscodeVal);
                pickField(R.id.edit_txt_readquran_value, Constants.readquranVal);
                // The religious About Me row; onPause keeps its text only while this row is
                // visible.
                aboutMeInputLayout = (LinearLayout) currentView.findViewById(R.id.edit_religious_aboutme_layout);
                aboutMeInput = inputField(R.id.edit_edt_religious_aboutme_value, EditProfileActivity.aboutMeText);
                aboutMeInput.addTextChangedListener(new EditProfileThirdTextWatcherAlt());
                break;
            case 2056:
                educationCategoryValue = educationCategoryText = pickField(R.id.edit_txt_education_category_value, Constants.regEducation);
                educationSubcategoryText = pickField(R.id.edit_txt_education_subcategory_value, Constants.editProfileAdditionalDegreeVal);
                // A kept temp value from onPause wins over the loaded value, so text typed before
                // leaving the screen comes back.
                edt_education_detail = educationDetailEdit = inputField(R.id.edit_edt_education_detail_value, Constants.editeducationdetail_temp.isEmpty() ? Constants.editEducationdetail : Constants.editeducationdetail_temp);
                edt_college = collegeEdit = inputField(R.id.edit_edt_college_value, Constants.editcollege_temp.isEmpty() ? Constants.editInstitutiondetail : Constants.editcollege_temp);
                employedInText = pickField(R.id.edit_txt_employed_in_value, Constants.regEmployed);
                occupationText = pickField(R.id.edit_txt_occupation_value, Constants.regOccupation);
                edt_occupation_detail = occupationDetailEdit = inputField(R.id.edit_edt_occupation_detail_value, Constants.editoccupation_temp.isEmpty() ? Constants.editOccupationdetail : Constants.editoccupation_temp);
                incomeTypeText = pickField(R.id.edit_txt_incometype_value, Constants.incomeTypeVal);
                currencyText = pickField(R.id.edit_txt_currency_value, Constants.currencyTypeVal);
                // A non-default currency shows the typed income and makes the field typeable.
                // Otherwise the field shows the picked label, and a tap goes to onClick to open
                // the list.
                edt_annual_income = annualIncomeEdit = (EditText) pickField(R.id.edit_edt_annual_income_value, isNonDefaultCurrency() ? Constants.editAnnualincomedetail : Constants.regAnnualIncome);
                annualIncomeEdit.setFocusableInTouchMode(isNonDefaultCurrency());
                // The watchers are added after the text is filled, so a restored value does not
                // count as a change until the user edits. Their baseline is the loaded value, not
                // the restored one.
                addTextWatcher(educationDetailEdit, Constants.editEducationdetail);
                addTextWatcher(collegeEdit, Constants.editInstitutiondetail);
                addTextWatcher(occupationDetailEdit, Constants.editOccupationdetail);
                break;
            case 2057:
                countryEdit = (EditText) pickField(R.id.edit_txt_country_value, Constants.regCountry);
                // State and city are EditText fields so they can be typed for countries without a
                // list.
                edt_area = areaEdit = (EditText) pickField(R.id.edit_txt_residing_state_value, Constants.regState);
                edt_city = cityEdit = (EditText) pickField(R.id.edit_txt_residing_city_value, Constants.regCity);
                pickField(R.id.edit_txt_citizenship_value, Constants.regCitizenship);
                residentStatusLayout = (LinearLayout) currentView.findViewById(R.id.edit_resident_status_layout);
                // Asked only of a member living outside the country of their citizenship.
                residentStatusLayout.setVisibility(Constants.regCitizenshipKey.isEmpty() || Constants.regCitizenshipKey.equals(Constants.regCountryKey) ? View.GONE : View.VISIBLE);
                residentStatusEdit = (EditText) pickField(R.id.edit_txt_resident_status_value, Constants.regResidentStatus);
                // Place of birth is typed and refilled from Constants.placeOfBirthVal.
                placeOfBirth = inputField(R.id.edit_edt_place_of_birth_value, Constants.placeOfBirthVal);
                break;
            case 2058:
                familyValuesText = pickField(R.id.edit_txt_family_value, Constants.regFamilyValues);
                familyTypeText = pickField(R.id.edit_txt_family_type_value, Constants.regFamilyType);
                familyStatusText = pickField(R.id.edit_txt_family_status_value, Constants.regFamilyStatus);
                edt_father_occupation = fatherOccupationEdit = inputField(R.id.edit_edt_father_occupation_value, Constants.editfatheroccupation);
                edt_mother_occupation = motherOccupation = inputField(R.id.edit_edt_mother_occupation_value, Constants.editmotheroccupation);
                edt_original_home = familyOrigin = inputField(R.id.edit_edt_family_origin_value, Constants.editfamilyorigin);
                brothersText = pickField(R.id.edit_txt_brothers_value, Constants.noOfBrothersVal);
                brothersMarriedText = pickField(R.id.edit_txt_brothers_married_value, Constants.brothersMarriedVal);
                sistersText = pickField(R.id.edit_txt_sisters_value, Constants.noOfSistersVal);
                sistersMarriedText = pickField(R.id.edit_txt_sisters_married_value, Constants.sistersMarriedVal);
                netWorthEnableLayout = netWorthLayout = (LinearLayout) currentView.findViewById(R.id.edit_net_worth_layout);
                // Net worth is shown only when the loaded profile has a NET_WORTH entry.
                netWorthLayout.setVisibility(Constants.epModel != null && Constants.epModel.MEMBERFAMILYINFO != null && Constants.epModel.MEMBERFAMILYINFO.NET_WORTH != null ? View.VISIBLE : View.GONE);
                // The net worth id must be a CustomEditText for this cast.
                etannualincome = (CustomEditText) inputField(R.id.edit_edt_net_worth_value, Constants.NetWorth);
                netWorthEdit = etannualincome;
                edt_father_name = fatherName = inputField(R.id.edit_edt_father_name_value, Constants.editfathername);
                edt_mother_name = motherName = inputField(R.id.edit_edt_mother_name_value, Constants.editmothername);
                edt_father_native = fatherNative = inputField(R.id.edit_edt_father_native_value, Constants.editfathernative);
                edt_mother_native = motherNative = inputField(R.id.edit_edt_mother_native_value, Constants.editmothernative);
                edt_father_housename = fatherHouseName = inputField(R.id.edit_edt_father_housename_value, Constants.editfatherhousename);
                edt_mother_housename = motherHouseNameEdit = inputField(R.id.edit_edt_mother_housename_value, Constants.editmothermothername);
                break;
            case 2059:
                aboutFamilyKey = "ABOUTFAMILY";
                familyView = e_edt_about_family_value = aboutFamilyEdit = inputField(R.id.aboutmyfamilydesc, EditProfileActivity.enteredTextFirst);
                aboutFamilyEdit.addTextChangedListener(new EditProfileFirstTextWatcher());
                // Baseline is the text just shown, so aboutFamilyChanged stays false until the
                // text differs from it.
                addTextWatcher(aboutFamilyEdit, aboutFamilyEdit.getText().toString());
                break;
            case 2060:
                eatingHabitsView = e_edt_eatinghabits_editor_value = pickField(R.id.edit_txt_eating_habits_value, Constants.eatingHabitsVal);
                drinkHabitsView = e_edt_drinkhabits_editor_value = pickField(R.id.edit_txt_drinking_habits_value, Constants.drinkingHabitsVal);
                smokingHabitsView = e_edt_smokehabits_editor_value = pickField(R.id.edit_txt_smoking_habits_value, Constants.smokingHabitsVal);
                break;
            case 2061:
                hobbiesView = tv_hobbies_value = pickField(R.id.edit_txt_hobbies_selected_value, Constants.selectedHobbies);
                tv_music_value = pickField(R.id.edit_txt_music_selected_value, Constants.selectedMusic);
                tv_sports_value = pickField(R.id.edit_txt_sports_selected_value, Constants.selectedSports);
                tv_food_value = pickField(R.id.edit_txt_food_selected_value, Constants.selectedFood);
                edt_other_hobby = hobbiesOthersEdit = inputField(R.id.edit_edt_other_hobbies_value, Constants.editotherhobbies_temp);
                edt_other_music = musicOthersEdit = inputField(R.id.edit_edt_other_music_value, Constants.editothermusic_temp);
                edt_other_sport = otherSport = inputField(R.id.edit_edt_other_sports_value, Constants.editothersport_temp);
                edt_other_food = foodOthersEdit = inputField(R.id.edit_edt_other_food_value, Constants.editotherfood_temp);
                break;
            case 2062:
                aboutMeKey = "ABOUTPARTNER";
                // The partner description keeps EditProfileActivity.enteredTextSecond as its
                // starting text.
                e_edt_perceivedattributes_editor_value = partnerDescriptionEdit = inputField(R.id.edit_edt_partner_description_value, EditProfileActivity.enteredTextSecond);
                partnerDescriptionEdit.addTextChangedListener(new EditProfileSecondTextWatcher());
                break;
            case 2063:
                tv_partner_age_from_value = partnerAgeFromText = pickField(R.id.edit_partner_txt_age_from_value, Constants.partnerAgeFromVal);
                tv_partner_age_to_value = partnerAgeToText = pickField(R.id.edit_partner_txt_age_to_value, Constants.partnerAgeToVal);
                tv_partner_height_from_value = partnerHeightFromText = pickField(R.id.edit_partner_txt_height_from_value, Constants.partnerHeightFromVal);
                tv_partner_height_to_value = partnerHeightToText = pickField(R.id.edit_partner_txt_height_to_value, Constants.partnerHeightToVal);
                tv_partner_looking_status_value = partnerMaritalStatusText = pickField(R.id.edit_partner_txt_looking_status_value, Constants.partnerLookingStatus);
                tv_partner_havingchildren_value = pickField(R.id.edit_partner_txt_have_children_value, Constants.partnerHavingChildrenVal);
                tv_partner_mothertongue_value = partnerMotherTongueText = pickField(R.id.edit_partner_txt_mother_tongue_value, Constants.partnerMotherTongueVal);
                tv_partner_physical_status_value = pickField(R.id.edit_partner_txt_physical_status_value, Constants.partnerPhysicalStatus);
                break;
            case 2064:
                // Partner religion fields reuse names such as religionText and casteText from
                // section 2055, so the partner save checks read these views; only one section is
                // bound at a time.
                partnerReligionText = religionText = pickField(R.id.edit_txt_partner_religion_value, Constants.partnerReligionVal);
                denominationText = pickField(R.id.edit_txt_partner_denomination_value, Constants.partnerDenominationVal);
                partnerCasteText = casteText = pickField(R.id.edit_txt_partner_caste_value, Constants.partnerCasteVal);
                divisionText = pickField(R.id.edit_txt_partner_division_value, Constants.partnerDivisionVal);
                sectText = pickField(R.id.edit_txt_partner_sect_value, Constants.partnerSectVal);
                pickField(R.id.edit_txt_partner_sub_sect_value, "");
                partnerSubCasteText = subCasteText = pickField(R.id.edit_txt_partner_subcaste_value, Constants.partnerSubcasteVal);
                gothramText = pickField(R.id.edit_txt_partner_gothram_value, Constants.partnerGothramVal);
                partnerManglikText = doshamText = pickField(R.id.edit_txt_partner_dhosam_value, Constants.partnerDoshamVal);
                partnerStarText = starText = pickField(R.id.edit_txt_partner_star_value, Constants.partnerStarVal);
                pickField(R.id.edit_txt_partner_branch_value, Constants.partnerBranchVal);
                break;
            case 2065:
                tv_partner_edu_value = partnerEducationText = pickField(R.id.edit_txt_partner_education_str_value, Constants.education);
                tv_partner_occupation_value = partnerOccupationText = pickField(R.id.edit_txt_partner_occupation_str_value, Constants.partnerOccupationVal);
                tv_partner_income_from_value = pickField(R.id.edit_txt_partner_income_from_value, Constants.partnerAnnualIncomeFromVal);
                tv_partner_income_to_value = partnerIncomeText = pickField(R.id.edit_txt_partner_income_to_value, Constants.partnerAnnualIncomeToVal);
                break;
            case 2066:
                tv_partner_country_value = partnerCountryText = pickField(R.id.edit_txt_partner_country_value, Constants.partnerCountryVal);
                residingIndiaStateLayout = (LinearLayout) currentView.findViewById(R.id.edit_partner_india_state_layout);
                // Partner state rows use the same substring tests as the partner location save;
                // the city row appears only once an Indian state key is set.
                residingIndiaStateLayout.setVisibility(Constants.partnerCountryKey.contains("98") ? View.VISIBLE : View.GONE);
                tv_partner_india_state_value = residentIndiaStateView = pickField(R.id.edit_txt_partner_resident_indian_state_value, Constants.partnerIndianStateVal);
                residingStateLayout = (LinearLayout) currentView.findViewById(R.id.edit_partner_usa_state_layout);
                residingStateLayout.setVisibility(Constants.partnerCountryKey.contains("222") || Constants.partnerCountryKey.contains("162") || Constants.partnerCountryKey.contains("18") || Constants.partnerCountryKey.contains("195") ? View.VISIBLE : View.GONE);
                tv_partner_usa_state_value = residentUsaStateView = pickField(R.id.edit_txt_partner_resident_usa_state_value, Constants.partnerUsaStateVal);
                residingCityLayout = (LinearLayout) currentView.findViewById(R.id.edit_partner_city_layout);
                residingCityLayout.setVisibility(Constants.partnerIndianStateKey.isEmpty() ? View.GONE : View.VISIBLE);
                tv_partner_india_city_value = residentDistrictView = pickField(R.id.edit_txt_partner_resident_indian_city_value, Constants.partnerIndianCityVal);
                tv_partner_citizenship_value = partnerCitizenshipText = pickField(R.id.edit_txt_partner_citizenship_value, Constants.partnerCitizenshipVal);
                break;
            case 2067:
                // The three partner habit ids must be EditText for these casts.
                et_partner_eating_habits_value = (EditText) pickField(R.id.edit_edt_partner_eating_habits_value, Constants.selectedEatingHabits);
                et_partner_drinking_habits_value = (EditText) pickField(R.id.edit_edt_partner_drinking_habits_value, Constants.selectedDrinkingHabits);
                et_partner_smoking_habits_value = (EditText) pickField(R.id.edit_edt_partner_smoking_habits_value, Constants.selectedSmokingHabits);
                break;
            default:
                break;
        }
    }

    /** A value field that opens a list: it reports its clicks here and shows value when there is one. */
    public final TextView pickField(int id, String value) {
        TextView field = (TextView) currentView.findViewById(id);
        field.setOnClickListener(this);
        // A null or empty value leaves the field's current text, so a shown pick is not wiped by a
        // missing value. The click listener is set on every call.
        if (value != null && !value.isEmpty()) {
            field.setText(value);
        }
        return field;
    }

    /** A typed field, filled with value when there is one and nothing is typed in it yet. */
    public final EditText inputField(int id, String value) {
        EditText field = (EditText) currentView.findViewById(id);
        // Text already in the field is never replaced, so typed input survives repeated
        // showSection calls; a field must be empty to take the stored value.
        if (value != null && !value.isEmpty() && field.getText().length() == 0) {
            field.setText(value);
        }
        return field;
    }
}
