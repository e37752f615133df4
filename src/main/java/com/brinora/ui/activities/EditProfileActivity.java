/*
 * Hosts the edit form for one profile section and the option lists that form needs. onCreate
 * copies the section extras into Constants. On a fresh start it resets the static edit state, then
 * either loads the section from the server or reuses the cached Constants.epModel; both paths run
 * putCurrentValues and then showForm. The form calls onResult with a list flag, which marks any
 * religious chain step and opens a list fragment in the right drawer. The list reports back
 * through one of three listener callbacks, and each of them closes the drawer and calls showPick
 * so the form redraws from Constants. Because this state lives in statics shared with the form and
 * the lists, it outlives fragment rebuilds.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EditprofileModel;
import com.brinora.ui.fragments.RefineSearchFragment;
import com.brinora.ui.fragments.SearchFilterFragment;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.Map;

import app.network.ResponseListener;
import app.viewprofile.EditProfileFragment;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Edits one section of the member's own profile (extras requestFor 2053-2067, title, logo,
 * fabAction). It hosts EditProfileFragment, opened with the member's current values of the section
 * (service 2052, put where the form reads them), and opens the option lists the form asks for
 * (onResult with a list flag) in a right-hand drawer: single-pick lists for flags below 101,
 * multi-pick partner lists from 101 on. The form stays alive while a list is open: a pick closes
 * the list and the form shows the values the list kept in Constants; a list that could not load
 * stays open on its retry view. The statics carry the edit state between the form and the lists.
 */
public class EditProfileActivity extends AppCompatActivity implements EditProfileFragment.EditFormListener,
        SearchFilterFragment.FilterSelectionListener, RefineSearchFragment.RefineSearchListener, ResponseListener {

    // Which critical fields were edited in this session (sent with the save).
    public static boolean isDobEdited, isMaritalStatusEdited, isMotherTongueEdited, isReligionEdited,
            isCasteEdited, isSubcasteEdited, isDivisionEdited, isDenominationEdited;
    // Which religious list chain is in progress (read by the option lists).
    public static boolean isReligionChange, isDenominationChange, isCasteChange, isSubCasteChange, isDivisionChange;
    // Typed texts kept while the form is rebuilt.
    public static String aboutMeText = "", casteText = "", subcasteText = "", denominationText = "";
    /**
     * Filled by putProfileValue: First holds ABOUTFAMILY, Second holds ABOUTPARTNER and Third
     * holds ABOUTME, so the suffixes do not follow the field order.
     */
    public static String enteredTextFirst = "", enteredTextSecond = "", enteredTextThird = "";
    public static String specifiedDoshamKey = "";
    // Caste, division and sub-caste mappings of the chosen religion (filled by the option lists).
    public static String casteMappingLabel = "", casteMappingMandatory = "", casteMappingFeature = "", casteMappingDisplayType = "";
    public static String divisionMappingLabel = "", divisionMappingMandatory = "", divisionMappingFeature = "", divisionMappingDisplayType = "";
    public static String subCasteMappingLabel = "", subCasteMappingMandatory = "", subCasteMappingDisplayType = "";
    // Further state of the religious fields set by the form.
    public static Boolean isEmployedInEdited = Boolean.FALSE;
    public static boolean J0;
    public static String n0 = "", o0 = "0", p0 = "0", q0 = "0", s0 = "0", t0 = "0", v0 = "0", w0 = "0", x0 = "0", y0 = "0";

    /**
     * listFrame is the drawer child that hosts the option list fragment.
     */
    public DrawerLayout drawerLayout;
    public FrameLayout listFrame;
    /**
     * Set by loadProfileSection and used only for the 2052 call.
     */
    public ApiServices apiService;
    /**
     * Collects every call this activity enqueues.
     */
    public ArrayList pendingCalls = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        listFrame = findViewById(R.id.edit_profile_right_frame);
        // Locked closed so a swipe cannot open the list; onResult still opens it from code with
        // openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, listFrame);
        // The section extras go into Constants because the form and the lists read them there.
        // requestFor and logo default to 0 when absent, and title defaults to an empty string.
        Constants.EDITPROFILE_SECTION_REQUESTFOR = getIntent().getIntExtra("requestFor", 0);
        Constants.EDITPROFILE_SECTION_LOGO = getIntent().getIntExtra("logo", 0);
        Constants.EDITPROFILE_SECTION_TITLE = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";
        ((TextView) findViewById(R.id.toolbar_title)).setText(Constants.EDITPROFILE_SECTION_TITLE);
        // Runs only on a fresh start. After a recreation the fragment manager restores the form
        // and any list, and the statics keep the edit in progress, so nothing is reset or
        // reloaded.
        if (savedInstanceState == null) {
            isDobEdited = isMaritalStatusEdited = isMotherTongueEdited = isReligionEdited = false;
            isCasteEdited = isSubcasteEdited = isDivisionEdited = isDenominationEdited = false;
            clearListChain();
            aboutMeText = casteText = subcasteText = denominationText = "";
            enteredTextFirst = enteredTextSecond = enteredTextThird = "";
            // A model cached by an earlier load is reused without a network call, so the form
            // shows the values of that earlier response.
            if (Constants.epModel == null) {
                loadProfileSection();
            } else {
                putCurrentValues(Constants.epModel);
                showForm();
            }
        }
    }

    /** Reads the member's values of the section (service 2052) before the form is shown. */
    public void loadProfileSection() {
        try {
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg));
            apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            ArrayList<String> params = new ArrayList<>();
            // A single empty parameter is sent. The section is chosen by passing
            // EDITPROFILE_SECTION_REQUESTFOR as the request id to getRetroFitParameters, while the
            // URL is built for 2052.
            params.add("");
            Call<EditprofileModel> call = apiService.getEditProfileData(UrlGenerator.getRetrofitRequestUrlForPost(2052),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, Constants.EDITPROFILE_SECTION_REQUESTFOR));
            pendingCalls.add(call);
            // This is the only call the class enqueues, so onReceiveResult treats every answer as
            // this load and uses requestCode only for logging.
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 2052);
        } catch (Exception e) {
            // A failure while building the call is logged and no request is sent, so neither
            // callback runs.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        try {
            // dataConvertor turns the response into the model. A null model, or any code other
            // than 200, closes the screen after a toast, because the form needs the loaded values.
            EditprofileModel model = RetrofitConnect.getInstance().dataConvertor(response, EditprofileModel.class);
            if (model != null && "200".equals(model.RESPONSECODE)) {
                // Cached so a later start of this screen skips the load.
                Constants.epModel = model;
                putCurrentValues(model);
                showForm();
            } else {
                CommonUtilities.getInstance().displayToastMessage(model != null && model.ERRORDESC != null ? model.ERRORDESC : getString(R.string.common_error_msg), this);
                finish();
            }
        } catch (Exception e) {
            // A failure while reading the model is only logged; the form is not shown and the
            // screen stays open.
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        // Any transport error closes the screen, since editing cannot start without the section
        // values.
        CommonUtilities.getInstance().cancelProgressDialog(this);
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
        finish();
    }

    /** Puts the form in place; not being a reload, it opens the field the fabAction extra names. */
    public void showForm() {
        // A new form is built each time; replace drops any form already in the container.
        EditProfileFragment form = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean("reload", false);
        form.setArguments(args);
        // commitAllowingStateLoss lets this run from a network callback that arrives after the
        // state was saved; the transaction can then be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_profile_container, form).commitAllowingStateLoss();
    }

    /** The form asks for the option list of one field. */
    @Override
    public void onResult(int flag) {
        // Flags 68 to 72 mark which step of the religion, denomination, caste, division or
        // sub-caste chain is being opened, for the list to read. Other flags set none of them. A
        // flag stays set until closeList clears all five.
        switch (flag) {
            case 68:
                isReligionChange = true;
                break;
            case 69:
                isDenominationChange = true;
                break;
            case 70:
                isCasteChange = true;
                break;
            case 71:
                isDivisionChange = true;
                break;
            case 72:
                isSubCasteChange = true;
                break;
            default:
                break;
        }
        Bundle args = new Bundle();
        // The argument key comes from a string resource, so the list must read the flag under the
        // same resource.
        args.putInt(getString(R.string.flag), flag);
        args.putString("from", "editprofile");
        // For example, flag 70 is below 101 and opens a single-pick SearchFilterFragment, while
        // flag 101 or above opens a multi-pick RefineSearchFragment.
        Fragment list = flag < 101 ? new SearchFilterFragment() : new RefineSearchFragment();
        list.setArguments(args);
        // Replace keeps only one list in the drawer at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_profile_right_frame, list).commitAllowingStateLoss();
        drawerLayout.openDrawer(listFrame);
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        // Key "0" with no value: the list could not load and shows its retry view.
        if ("0".equals(key) && "".equals(value)) {
            return;
        }
        // Every other answer closes the list; the key close ends it without redrawing the form.
        closeList();
        if (!"close".equals(key)) {
            showPick();
        }
    }

    @Override
    public void onFilterChanged(int flag) {
        // The flag is not read here: the list has already stored its picks in Constants, and
        // showPick redraws from there.
        closeList();
        showPick();
    }

    @Override
    public void onValuePicked(int flag, String key, String value) {
        // Key and value are not used: the pick is already in Constants, and the form is redrawn
        // from it.
        closeList();
        showPick();
    }

    /** Shows the values picked from a list on the form on screen. */
    public void showPick() {
        // Null while the form has not been added yet, for example during the 2052 load; nothing is
        // redrawn then.
        EditProfileFragment form = (EditProfileFragment) getSupportFragmentManager().findFragmentById(R.id.edit_profile_container);
        if (form != null) {
            // Redraws the whole current section, not only the field that was picked.
            form.showSection(Constants.EDITPROFILE_SECTION_REQUESTFOR);
        }
    }

    /**
     * Puts the member's current values (model's PROFILEVALUES and PARTNERVALUES, by the names the
     * form saves them under) where the form reads them: each field's key and text.
     */
    public static void putCurrentValues(EditprofileModel model) {
        // Either map may be null. Each entry is routed by its field name, and names not listed in
        // the switches fall to the default branch and are skipped.
        if (model.PROFILEVALUES != null) {
            for (Map.Entry<String, EditprofileModel.FIELD> field : model.PROFILEVALUES.entrySet()) {
                // text turns a missing KEY or VALUE into an empty string, so nothing reaches
                // Constants as null from here.
                putProfileValue(field.getKey(), text(field.getValue().KEY), text(field.getValue().VALUE));
            }
        }
        if (model.PARTNERVALUES != null) {
            for (Map.Entry<String, EditprofileModel.FIELD> field : model.PARTNERVALUES.entrySet()) {
                putPartnerValue(field.getKey(), text(field.getValue().KEY), text(field.getValue().VALUE));
            }
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * One field name can fill different constants in the two maps. Physical_Status here fills
     * regPhysicalStatus, while in PARTNERVALUES it fills partnerPhysicalStatus; Religion, CasteId,
     * Star and Occupation are split the same way.
     */
    private static void putProfileValue(String field, String key, String value) {
        switch (field) {
            case "ABOUTME": enteredTextThird = value; break;
            case "ABOUTFAMILY": enteredTextFirst = value; break;
            case "ABOUTPARTNER": enteredTextSecond = value; break;
            case "Name": Constants.EDITPROFILE_SELF_BASIC_NAME = value; break;
            case "Profile_Created_By": Constants.regProfileCreatedByKey = key; Constants.regProfileCreatedBy = value; break;
            case "Height": Constants.regHeightKey = key; Constants.regHeight = value; break;
            case "Weight": Constants.weightKey = key; Constants.weightVal = value; break;
            case "Body_Type": Constants.bodyTypeKey = key; Constants.bodyTypeVal = value; break;
            case "Complexion": Constants.complexionKey = key; Constants.complexionVal = value; break;
            case "Physical_Status": Constants.regPhysicalStatusKey = key; Constants.regPhysicalStatus = value; break;
            case "Marital_Status": Constants.regMaritalStatusKey = key; Constants.regMaritalStatus = value; break;
            case "Mother_TongueId": Constants.regMotherTongueKey = key; Constants.regMotherTongue = value; break;
            // Multi-value fields keep the key in a serverselected constant and the shown text in a
            // selected one; the hobby, music, sports and food lines below follow the same split.
            case "Languages_Selected": Constants.serverselectedLanguages = key; Constants.selectedLanguages = value; break;
            case "Religion": Constants.regReligionKey = key; Constants.regReligion = value; break;
            case "CasteId": Constants.regCasteKey = key; Constants.regCaste = value; break;
            case "SubcasteId": Constants.regSubCasteKey = key; Constants.regSubCaste = value; break;
            case "Star": Constants.starKey = key; Constants.starVal = value; break;
            case "Raasi": Constants.raasiKey = key; Constants.raasiVal = value; break;
            // The Gothram text is written to both gothramVal and gothraVal.
            case "GothramId": Constants.gothramKey = key; Constants.gothramVal = value; Constants.gothraVal = value; break;
            case "Education_Subcategory": Constants.regEducationKey = key; Constants.regEducation = value; break;
            // Detail texts have no key. Their temp copies are cleared here, while the Others texts
            // below copy the loaded value into their temp fields.
            case "Education_Detail": Constants.editEducationdetail = value; Constants.editeducationdetail_temp = ""; break;
            case "InstitutionName": Constants.editInstitutiondetail = value; Constants.editcollege_temp = ""; break;
            case "Employed_In": Constants.regEmployedKey = key; Constants.regEmployed = value; break;
            case "Occupation": Constants.regOccupationKey = key; Constants.regOccupation = value; break;
            case "Occupation_Detail": Constants.editOccupationdetail = value; Constants.editoccupation_temp = ""; break;
            case "Income_Currency": Constants.currencyTypeKey = key; Constants.currencyTypeKeyOld = key; Constants.currencyTypeVal = value; break;
            case "Annual_Income": Constants.regAnnualIncomeKey = key; Constants.regAnnualIncome = value; Constants.editAnnualincomedetail = value; break;
            case "Country": Constants.regCountryKey = key; Constants.regCountry = value; break;
            case "Residing_State": Constants.regStateKey = key; Constants.regState = value; break;
            case "ResidingCityId": Constants.regCityKey = key; Constants.regCity = value; break;
            case "Citizenship": Constants.regCitizenshipKey = key; Constants.regCitizenship = value; break;
            case "Resident_Status": Constants.regResidentStatusKey = key; Constants.regResidentStatus = value; break;
            case "Family_Value": Constants.regFamilyValuesKey = key; Constants.regFamilyValues = value; break;
            case "Family_Type": Constants.regFamilyTypeKey = key; Constants.regFamilyType = value; break;
            case "Family_Status": Constants.regFamilyStatusKey = key; Constants.regFamilyStatus = value; break;
            case "Father_Occupation": Constants.editfatheroccupation = value; break;
            case "Mother_Occupation": Constants.editmotheroccupation = value; break;
            case "Family_Origin": Constants.editfamilyorigin = value; break;
            case "Brothers": Constants.noOfBrothersKey = key; Constants.noOfBrothersVal = value; break;
            case "Brothers_Married": Constants.brothersMarriedKey = key; Constants.brothersMarriedVal = value; break;
            case "Sisters": Constants.noOfSistersKey = key; Constants.noOfSistersVal = value; break;
            case "Sisters_Married": Constants.sistersMarriedKey = key; Constants.sistersMarriedVal = value; break;
            // Only the text of Net_Worth is kept; its key is dropped.
            case "Net_Worth": Constants.NetWorth = value; break;
            case "Eating_Habits": Constants.eatingHabitsKey = key; Constants.eatingHabitsVal = value; break;
            case "Drink": Constants.drinkingHabitsKey = key; Constants.drinkingHabitsVal = value; break;
            case "Smoke": Constants.smokingHabitsKey = key; Constants.smokingHabitsVal = value; break;
            case "Hobbies_Selected": Constants.serverselectedHobbies = key; Constants.selectedHobbies = value; break;
            case "Music_Selected": Constants.serverselectedMusic = key; Constants.selectedMusic = value; break;
            case "Sports_Selected": Constants.serverselectedSports = key; Constants.selectedSports = value; break;
            case "Food_Selected": Constants.serverselectedFood = key; Constants.selectedFood = value; break;
            case "Hobbies_Others": Constants.editotherhobbies = value; Constants.editotherhobbies_temp = value; break;
            case "Music_Others": Constants.editothermusic = value; Constants.editothermusic_temp = value; break;
            case "Sports_Others": Constants.editothersport = value; Constants.editothersport_temp = value; break;
            case "Food_Others": Constants.editotherfood = value; Constants.editotherfood_temp = value; break;
            default: break;
        }
    }

    /**
     * Partner ranges arrive as separate fields, such as Age_From and Age_To, or StIncome and
     * EndIncome for income, and each end is stored as its own key and text pair.
     */
    private static void putPartnerValue(String field, String key, String value) {
        switch (field) {
            case "Age_From": Constants.partnerAgeFromKey = key; Constants.partnerAgeFromVal = value; break;
            case "Age_To": Constants.partnerAgeToKey = key; Constants.partnerAgeToVal = value; break;
            case "Height_From": Constants.partnerHeightFromKey = key; Constants.partnerHeightFromVal = value; break;
            case "Height_To": Constants.partnerHeightToKey = key; Constants.partnerHeightToVal = value; break;
            // Here the key goes to a partnerServer constant and the text to a partner constant;
            // the argument order is still key, then text.
            case "Looking_Status": Constants.partnerServerLookingStatus = key; Constants.partnerLookingStatus = value; break;
            case "Mother_Tongue": Constants.partnerMotherTongueKey = key; Constants.partnerMotherTongueVal = value; break;
            case "Physical_Status": Constants.partnerServerPhysicalStatus = key; Constants.partnerPhysicalStatus = value; break;
            case "Have_Children": Constants.partnerHavingChildrenKey = key; Constants.partnerHavingChildrenVal = value; break;
            case "Religion": Constants.partnerServerReligionVal = key; Constants.partnerReligionVal = value; break;
            case "CasteId": Constants.partnerServerCasteVal = key; Constants.partnerCasteVal = value; break;
            case "SubcasteId": Constants.partnerServerSubcasteVal = key; Constants.partnerSubcasteVal = value; break;
            case "Denomination": Constants.partnerServerDenominationVal = key; Constants.partnerDenominationVal = value; break;
            case "Star": Constants.partnerServerStarVal = key; Constants.partnerStarVal = value; break;
            case "GothramId": Constants.partnerServerGothramVal = key; Constants.partnerGothramVal = value; break;
            case "Education": Constants.serverEducation = key; Constants.education = value; break;
            case "Occupation": Constants.partnerOccupationKey = key; Constants.partnerOccupationVal = value; break;
            case "StIncome": Constants.partnerAnnualIncomeFromKey = key; Constants.partnerAnnualIncomeFromVal = value; break;
            case "EndIncome": Constants.partnerAnnualIncomeToKey = key; Constants.partnerAnnualIncomeToVal = value; break;
            case "Country": Constants.partnerCountryKey = key; Constants.partnerCountryVal = value; break;
            case "Resident_India_State": Constants.partnerIndianStateKey = key; Constants.partnerIndianStateVal = value; break;
            case "Resident_District": Constants.partnerIndianCityKey = key; Constants.partnerIndianCityVal = value; break;
            case "Citizenship": Constants.partnerCitizenshipKey = key; Constants.partnerCitizenshipVal = value; break;
            case "Eating_Habits": Constants.serverselectedEatingHabits = key; Constants.selectedEatingHabits = value; break;
            case "Drinking_Habits": Constants.serverselectedDrinkingHabits = key; Constants.selectedDrinkingHabits = value; break;
            case "Smoking_Habits": Constants.serverselectedSmokingHabits = key; Constants.selectedSmokingHabits = value; break;
            default: break;
        }
    }

    /**
     * Runs whenever a list ends, picked or not. It clears the chain flags, closes the drawer only
     * if it is open, and hides the keyboard.
     */
    public void closeList() {
        clearListChain();
        if (drawerLayout.isDrawerOpen(listFrame)) {
            drawerLayout.closeDrawer(listFrame);
        }
        CommonUtilities.getInstance().hideSoftKeyboard(this);
    }

    /**
     * Also run on every fresh onCreate, so flags left from an earlier visit do not carry into this
     * one.
     */
    public static void clearListChain() {
        isReligionChange = isDenominationChange = isCasteChange = isSubCasteChange = isDivisionChange = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also closes an open list first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open list and keeps the form; it leaves the screen only when no
        // list is open.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeList();
        } else {
            super.onBackPressed();
        }
    }
}
