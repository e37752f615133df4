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

/**
 * Edit form for one profile section. It reacts to clicks and network responses itself, and on
 * finish decides how to close or reopen the view-profile screen.
 */
public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {

    /**
     * Called back with the section to reload after an edit finishes.
     */
    public interface EditFormListener {
        void onResult(int reloadFrom);
    }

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
    public Calendar calendar;
    public View rootView;
    public LinearLayout aboutFamilyLayout;
    public EditText aboutMeEdit;
    public View foodDivider;
    public LinearLayout sportsLayout;
    public TextView partnerHeightFromText;
    public SimpleDateFormat dateFormat;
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
    /**
     * Request parameters are gathered here and reused across calls, so stale entries stay unless
     * they are cleared.
     */
    public ParameterMap<String, String> retrofitParams = new ParameterMap<>();
    public String religionCodeOld = null;
    public String divisionCodeOld = null;
    public String subCasteCodeOld = null;
    public boolean isViewProfilePush = false;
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
     * Starts empty and is rewritten on each finishWithResult call from the launching intent.
     */
    public String fabAction = "";
    public String sectionTitle = "";
    public String divisionName = "";
    /**
     * Built when the fragment object is constructed, before any view exists, using base URL index
     * 0.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Kept as an explicit reference to this fragment, which also acts as the response and click
     * listener.
     */
    public EditProfileFragment callbackListener = this;
    public ArrayList pendingCalls = new ArrayList<>();
    public ProgressDialog progressDialog = null;
    /**
     * Date parts of the chosen date. They stay 0 until a date is picked.
     */
    public int selectedYear = 0;
    public int selectedMonth = 0;
    public int selectedDay = 0;
    public String divisionCode = "";
    public String doshamDetails = "";
    public String originalCasteValue = "";
    public boolean casteEnabled = true;
    public boolean sectEnabled = false;
    public boolean isSectionVisible = false;
    public String religionCode = "";

    // Records, by view id, which free-text field has been changed.
    public static void setFieldChanged(EditProfileFragment fragment, int viewId, boolean changed) {
        // Only the four free-text fields below are tracked; any other view id is ignored, and no
        // flag changes.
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
     * Left-pads to two digits for date parts, e.g. 7 gives "07" and 12 gives "12". Values of 100
     * or more stay longer, and a negative value such as -5 gives "0-5".
     */
    public static String padTwoDigits(int index) {
        if (index < 10) {
            return "0" + String.valueOf(index);
        } else {
            return String.valueOf(index);
        }
    }

    /**
     * Opens the user's own profile by Constants.MATRIID, marked as coming from a push with an
     * empty user name. Failures are logged, not thrown.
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

    public final boolean isNonDefaultCurrency() {
        try {
            // A blank current currency key falls back to the old key, so both must be set for a
            // correct answer.
            String currencyType = Constants.currencyTypeKey.trim().length() == 0 ? Constants.currencyTypeKeyOld : Constants.currencyTypeKey;
            // Returns true for any currency code other than "98", compared without regard to case.
            return !currencyType.equalsIgnoreCase("98");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return false;
        }
    }

    /**
     * Builds "" + the intent extra, so a missing "fabAction" becomes the text "null"; the check
     * below therefore treats "null" the same as empty.
     */
    public final void finishWithResult(int reloadFrom) {
        fabAction = "";
        if (activity != null)
            fabAction = "" + activity.getIntent().getStringExtra("fabAction");
        // Any real fab action other than "partner_pref" closes this screen and the shared
        // view-profile screen with result code 200, and skips the other paths.
        if (activity != null && !fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
            getActivity().finish();
            activity.setResult(200);
            // Set here because the early return skips the assignment at the end of the method.
            Constants.isSelfProfile = true;
            Constants.viewProfileActivity.finish();
            return;
        }
        // When opened from a communication request, the incoming intent itself is reused as the
        // result data, sent with code 101 and the inbox extras added to it.
        if (getActivity() != null && getActivity().getIntent().getBooleanExtra("fromCommReq", false)) {
            getActivity().finish();
            Intent inbox = getActivity().getIntent();
            inbox.putExtra("communicationFrom", "Comm_Receive");
            inbox.putExtra("spinPosition", "0");
            activity.setResult(101, inbox);
        } else if (getActivity() != null) {
            // Without isViewProfilePush, a fresh view-profile screen is started in edit mode and
            // the old shared one is finished. With it, the caller gets the result instead and
            // reloads the profile.
            if (!isViewProfilePush) {
                getActivity().finish();
                Intent fef = new Intent(getActivity(), ViewProfileActivity.class);
                fef.putExtra("matriId", "" + Constants.MATRIID);
                ProfileInfoModel ppmo = HomeScreenActivity.profileInfo;
                if (ppmo != null) {
                    // The user name is added only when the home screen's profile model is loaded;
                    // otherwise the extra is left out.
                    fef.putExtra("UserName", ppmo.COOKIEINFO.NAME);
                }
                fef.putExtra("from", "searchbyid");
                fef.putExtra("actionFor", "edit");
                startActivity(fef);
                Constants.viewProfileActivity.finish();
            } else {
                new JsonHelper();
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
                // -1 is Activity.RESULT_OK, so the caller sees a normal success and reads
                // "reloadFrom" from the intent.
                getActivity().setResult(-1, intent);
                getActivity().finish();
            }

        }
        // Reached on every path except the early return, including when getActivity() is null and
        // nothing else happens.
        Constants.isSelfProfile = true;
    }
}
