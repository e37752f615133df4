package app.viewprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.helpers.CustomEditText;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import java.util.ArrayList;
import app.network.ResponseListener;
import org.json.JSONObject;
import app.util.ParameterMap;
import retrofit2.Call;

public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {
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
    public String aboutKey;
    public String aboutFamilyKey;
    public LinearLayout commonLayout;
    public String aboutMeKey;
    public EditText edt_gothram;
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
    public ArrayList<String> serverKeysList = null;
    public ParameterMap<String, String> retroFitParameters = new ParameterMap<>();
    public String subCasteKey = null;
    public String casteCode = null;
    public String specifiedDoshamSTR = null;
    public String fabAction = "";
    public String annualIncomeOld = "";
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public EditProfileFragment requestListener = this;
    public ArrayList requestArrayList = new ArrayList<>();
    public ProgressDialog progress = null;
    public boolean IS_SECT_EDITABLE = false;

    /**
     * Builds the parameters for one profile section chosen by updateId, shows a blocking
     * "saving..." dialog, and queues the save call with this fragment as listener. Most sections
     * send a JSON object of new values followed by one of old values.
     */
    public final void saveEditProfileInfo(int updateId) {
        try {
            // The dialog cannot be cancelled, so it has to be dismissed by the response handling.
            progress = new ProgressDialog(mActivity);
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.setMessage("saving...");
            progress.show();
            // Each case fills serverKeysList in the fixed order expected by the parameter builder
            // id passed to getRetroFitParameters. An id with no case, like the default, reuses
            // whatever retroFitParameters held before.
            switch (updateId) {
                case 2053:
                    serverKeysList = new ArrayList<>();
                    serverKeysList.add(aboutKey);
                    serverKeysList.add(e_edt_editor_value.getText().toString());
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 2069);
                    break;
                case 2054:
                    JSONObject editBasicPritive = new JSONObject();
                    JSONObject editBasicOld = new JSONObject();
                    JSONObject editBasicLanguage = new JSONObject();
                    try {
                        serverKeysList = new ArrayList<>();
                        if (!Constants.regProfileCreatedByKey.isEmpty()) {
                            editBasicPritive.put("Profile_Created_By", Constants.regProfileCreatedByKey);
                        }

                        if (!Constants.regHeightKey.isEmpty()) {
                            editBasicPritive.put("Height", Constants.regHeightKey);
                        }
                        if (!Constants.weightKey.isEmpty()) {
                            editBasicPritive.put("Weight", Constants.weightKey);
                            // Weight_Unit is taken as the second whitespace-separated token of the
                            // weight text; for example, "60 kg" gives "kg". The text must hold at
                            // least two tokens. If it does not, the index throws, the catch below
                            // logs it, and the remaining fields of this case are not added.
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
                            // The emptiness check is on regNoofChildrensKey, but the value sent is
                            // regNoofChildrens.
                            editBasicPritive.put("No_Of_Children", Constants.regNoofChildrens);
                        }
                        if (!Constants.regChildrenLivingStatusKey.isEmpty()) {
                            editBasicPritive.put("Children_Living_Status", Constants.regChildrenLivingStatusKey);
                        }

                        // Day and month go through padTwoDigits; the year is sent as it is.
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
                        // If any critical field changed, the paid status and every CRITICAL_PI
                        // edit status are attached together, not just the one that changed. The
                        // same set is attached in the religious case.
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
                        editBasicPritive.put("Name", e_edt_basic_name.getText().toString());
                        editBasicPritive.put("Publish", "1");
                        // Only the name has an old value here; the other basic fields are sent
                        // without their previous values.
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
                    JSONObject editReligiousNew = new JSONObject();
                    JSONObject editReligiousOld = new JSONObject();
                    JSONObject editReligiousLanguage = new JSONObject();

                    try {
                        serverKeysList = new ArrayList<>();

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

                        // Chevvai_Dosham is put up to three times and each put replaces the last,
                        // so the final value depends on this order. First the plain dosham key is
                        // set. If that key is "1", it is replaced by the specified server value,
                        // or by the activity's specifiedDoshamKey when that value is empty. If the
                        // label is "Suddha jadhagam", it is replaced again and Suthajatakam is
                        // added.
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
                        if (!TextUtils.isEmpty(edt_gothram.getText().toString())) {
                            editReligiousNew.put("GothramText", edt_gothram.getText().toString());
                            editReligiousOld.put("GothramText", Constants.gothraVal);
                        }
                        if (!TextUtils.isEmpty(e_edt_religious_values.getText().toString())) {
                            editReligiousNew.put("Religious_Values", Constants.religiousValuesKey);
                            editReligiousOld.put("Religious_Values", Constants.religiousValuesOldKey);
                        }
                        if (EditProfileActivity.isReligionEdited) {
                            editReligiousNew.put("Religion", Constants.regReligionKey);
                            editReligiousOld.put("Religion", Constants.epModel.MEMBERINFO.RELIGION.KEY);
                        }
                        // Three later blocks can also write CasteId or CasteText: the division
                        // flag, the denomination when its layout is visible, and the "9997" text
                        // checks. JSONObject.put replaces existing keys, so the block that runs
                        // last wins.
                        if (EditProfileActivity.isCasteEdited) {
                            editReligiousNew.put("CasteId", Constants.regCasteKey);
                            editReligiousOld.put("CasteId", Constants.epModel.MEMBERINFO.CASTE.KEY);
                        } else {
                            if (edt_caste_text != null) {
                                if (edt_caste_text.getVisibility() == View.VISIBLE) {
                                    editReligiousNew.put("CasteText", edt_caste_text.getText().toString());
                                }
                            }

                        }
                        // Division reuses regCasteKey for CasteId. When both caste and division
                        // are edited, the new value is the same, but the old CasteId becomes the
                        // division key.
                        if (EditProfileActivity.isDivisionEdited) {
                            editReligiousNew.put("CasteId", Constants.regCasteKey);
                            editReligiousOld.put("CasteId", Constants.epModel.MEMBERINFO.DIVISION.KEY);
                        }
                        if (EditProfileActivity.isSubcasteEdited) {
                            editReligiousNew.put("SubcasteId", Constants.regSubCasteKey);
                            editReligiousOld.put("SubcasteId", Constants.epModel.MEMBERINFO.SUBCASTE.KEY);

                        }
                        if (subCasteKey != null) {
                            if (subCasteKey.equals("9997")) {
                                if (!EditProfileActivity.subcasteText.isEmpty()) {
                                    editReligiousNew.put("SubcasteText", EditProfileActivity.subcasteText.trim());
                                }
                            }
                        }

                        // When the denomination layout is shown, the denomination is sent as
                        // CasteId and replaces any caste written above. Otherwise it goes under
                        // its own Denomination key.
                        if (EditProfileActivity.isDenominationEdited) {
                            if (lin_denomination_main != null && lin_denomination_main.getVisibility() == View.VISIBLE) {
                                editReligiousNew.put("CasteId", Constants.regDenominationKey);
                            } else {
                                editReligiousNew.put("Denomination", Constants.regDenominationKey);
                            }
                            // The old denomination comes from SECT when it has a display type, and
                            // otherwise from DENOMINATION. If neither is present, no old value is
                            // sent.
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

                        if (Constants.regCasteKey.equalsIgnoreCase("9997")) {
                            if (!Constants.regOptionalCast.trim().isEmpty()) {
                                editReligiousNew.put("CasteText", Constants.regOptionalCast.trim());
                            }
                        }

                        // Either a caste code or a denomination key of "9997" makes the free caste
                        // text from the activity be sent. It replaces any CasteText set by the
                        // regCasteKey check above.
                        if ((casteCode != null && casteCode.equals("9997")) || (Constants.regDenominationKey != null && Constants.regDenominationKey.equals("9997"))) {
                            if (!EditProfileActivity.casteText.isEmpty()) {
                                editReligiousNew.put("CasteText", EditProfileActivity.casteText);
                            }
                        }
                        if (Constants.regDenominationKey != null) {
                            if (Constants.regDenominationKey.equals("9997")) {
                                if (!EditProfileActivity.denominationText.isEmpty()) {
                                    // The same visibility rule as the denomination key applies:
                                    // shown as the caste layout, the text goes to CasteText,
                                    // otherwise to DenominationText.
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
                        editReligiousNew.put("Publish", "1");

                        serverKeysList.add(editReligiousNew.toString());
                        serverKeysList.add(editReligiousOld.toString());
                        // The request always gets three entries in the list. An empty language
                        // object is sent as "" so the positions of the first two entries stay
                        // fixed.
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

                        editCareerNew.put("Income_Type", Constants.regIncome);
                        editCareerOld.put("Income_Type", Constants.incomeTypeKeyOld);

                        if (!Constants.currencyTypeVal.isEmpty()) {
                            // An empty new currency key falls back to the old one, and Constants
                            // is changed to match, so new and old currency are equal when the user
                            // picked none.
                            if (Constants.currencyTypeKey.isEmpty()) {
                                Constants.currencyTypeKey = Constants.currencyTypeKeyOld;
                            }
                            editCareerNew.put("Income_Currency", Constants.currencyTypeKey);
                            editCareerOld.put("Income_Currency", Constants.currencyTypeKeyOld);
                        }

                        if (!TextUtils.isEmpty("edit_edt_annual_income_value")) {
                            // For a non-default currency the typed amount is sent with the stored
                            // detail as old. Otherwise the selected income key is sent with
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
                            // Education, occupation and institution text are sent only when they
                            // differ from the stored value, ignoring case. Identical text adds no
                            // keys.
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
                                // The institution goes into a separate third object while its old
                                // value goes into the shared old object. An empty third object is
                                // sent as "".
                                editCareerInfo.put("InstitutionName", edt_college.getText().toString());
                                editCareerOld.put("InstitutionName", Constants.editInstitutiondetail);
                            }
                        }
                        serverKeysList.add(editCareerNew.toString());
                        serverKeysList.add(editCareerOld.toString());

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
                    JSONObject editLocationInfo = new JSONObject();
                    try {
                        serverKeysList = new ArrayList<>();
                        if (!Constants.regCountry.isEmpty()) {
                            editLocationInfo.put("Country", Constants.regCountryKey);
                        }
                        if (Constants.regState.isEmpty()) {
                            // For these six country keys the state is sent as a selected key under
                            // Residing_State; for every other country the free text typed in
                            // edt_area is sent as Residing_Area. Both branches of the regState
                            // check do the same thing, so regState being empty does not change
                            // what is sent.
                            if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                                editLocationInfo.put("Residing_State", Constants.regStateKey);
                            } else {
                                // Overwrites the shared Constants.regState with the typed area, so
                                // later readers of regState see the free text rather than a
                                // selected value.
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
                        if (Constants.regCity.isEmpty()) {
                            // The city list has five country keys, one fewer than the state list
                            // above. For the key missing here, a state key is sent but the city
                            // goes as free text.
                            if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") ||
                                    Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                                editLocationInfo.put("ResidingCityId", Constants.regCityKey);
                            } else {
                                // Overwrites the shared Constants.regCity with the typed city, the
                                // same way regState is overwritten above.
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
                        // Net worth is sent only while its layout is visible and the model already
                        // has a NET_WORTH entry. Otherwise both net-worth slots are sent as "".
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
                        if (!Constants.MATRIID.isEmpty()) {
                            // The parent name, native place and house name fields are sent only
                            // for this community id, and each one only when it is non-empty and
                            // differs from its stored value, ignoring case.
                            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "Community_Id").equalsIgnoreCase("3000")) {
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
                                    // The mother house name is compared against and paired with
                                    // Constants.editmothermothername.
                                    if (!edt_mother_housename.getText().toString().equalsIgnoreCase(Constants.editmothermothername)) {
                                        editPositive.put("Mother_House_Name", edt_mother_housename.getText().toString());
                                        editOld.put("Mother_House_Name", Constants.editmothermothername);
                                    }
                                }
                            }
                        }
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
                    serverKeysList.add(aboutFamilyKey);
                    serverKeysList.add(e_edt_about_family_value.getText().toString());
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20006);
                    break;
                case 2060:
                    JSONObject editLifestyleInfo = new JSONObject();
                    try {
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
                   JSONObject editHobbyInfo = new JSONObject();
                    JSONObject editHobbyInfoOld = new JSONObject();
                    try {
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
                    serverKeysList.add(aboutMeKey);
                    serverKeysList.add(e_edt_perceivedattributes_editor_value.getText().toString());
                    retroFitParameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(serverKeysList, 20007);

                    break;
                case 2063:
                    JSONObject editPartnerBasicInfo = new JSONObject();
                    try {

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
                        if (!Constants.MATRIID.isEmpty()) {
                            // This is the opposite community test from the family case: mother
                            // tongue is sent only when the id is not "3000".
                            if (!SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "Community_Id").equalsIgnoreCase("3000")) {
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

                        serverKeysList = new ArrayList<>();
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

                        // The sect is sent only when IS_SECT_EDITABLE is set. It and the division
                        // both write CasteId, and the division is written later, so it takes
                        // precedence over the caste and sect.
                        if (!Constants.partnerSectVal.isEmpty()) {
                            if (IS_SECT_EDITABLE) {
                                parnterReliInfo.put("CasteId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerSectVal));
                            }

                        }

                        if (!Constants.partnerDivisionVal.isEmpty()) {
                            parnterReliInfo.put("CasteId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerDivisionVal));
                        }

                        if (!Constants.partnerStarVal.isEmpty()) {
                            parnterReliInfo.put("Star", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerStarVal));
                        }
                        if (!Constants.partnerGothramVal.isEmpty()) {
                            parnterReliInfo.put("GothramId", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerGothramVal));
                        }
                        if (!Constants.partnerDoshamVal.isEmpty()) {
                           parnterReliInfo.put("Chevvai_Dosham", Constants.partnerDoshamKey);
                        }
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
                            editPartnerInfo.put("Education", Constants.serverEducation);
                        }

                        if (!TextUtils.isEmpty(tv_partner_occupation_value.getText().toString())) {
                            editPartnerInfo.put("Occupation", CommonUtilities.getInstance().getAnyKey(Constants.partnerOccupationKey));
                        }

                        if (!TextUtils.isEmpty(tv_partner_income_from_value.getText().toString())) {
                            editPartnerInfo.put("StIncome", Constants.partnerAnnualIncomeFromKey);
                        }

                        if (!TextUtils.isEmpty(tv_partner_income_to_value.getText().toString())) {
                           editPartnerInfo.put("EndIncome", Constants.partnerAnnualIncomeToKey);
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    // This list is built outside the try, so the partner request is still made
                    // even when a put fails.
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

                        // Empty partner states and district are sent explicitly as "0" instead of
                        // being left out, unlike the other fields.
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

            // The request is sent after every case, including ones whose building step failed. In
            // that case the previous retroFitParameters are posted. updateId is passed as the
            // request tag so the listener can tell which section was saved.
            Call<EditprofileSaveModel> saveProfileCall = apiService.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), retroFitParameters);
            // Keeps the call so it can be reached later, for example to cancel pending requests.
            requestArrayList.add(saveProfileCall);
            RetrofitConnect.getInstance().AddToEnqueue(saveProfileCall, requestListener, updateId);
        } catch (final Exception e) {
            // failures while preparing or sending the request are dropped silently
        }
    }

    /**
     * Marks the field as edited whenever its text differs from value, and clears the mark when the
     * text matches again. A null value means any text counts as edited.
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
     * Ends the screen with a result chosen from the launching intent's extras, checked in this
     * order: commHistory, then from_inter, then fromCommReq, then Notify with a pending fab
     * action, and finally result code 200.
     */
    public final void finishWithResult() {
        try {
            if (getActivity() != null && getActivity().getIntent().getStringExtra("CallFrom") != null
                    && getActivity().getIntent().getStringExtra("CallFrom").equalsIgnoreCase("commHistory")) {
                Intent _intent = getActivity().getIntent();
                getActivity().setResult(Activity.RESULT_OK, _intent);
                getActivity().finish();
            } else if (getActivity() != null && (getActivity()).getIntent().
                    getBooleanExtra("from_inter", false)) {
                // Finishes without setting a result or changing isSelfProfile.
                getActivity().finish();
            } else {
                if (getActivity() != null && (getActivity()).getIntent().getBooleanExtra("fromCommReq", false)) {
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("communicationFrom", "Comm_Receive");
                    intent.putExtra("spinPosition", "0");
                    // Reuses the launching intent as the result, with code 101.
                    mActivity.setResult(101, intent);
                } else {
                    // Opening the profile replaces setting a result; isSelfProfile is still set
                    // and the activity is still finished.
                    if (fabAction != null && !fabAction.isEmpty() && getActivity().getIntent().getStringExtra("CallFrom") != null
                            && getActivity().getIntent().getStringExtra("CallFrom").equalsIgnoreCase("Notify")) {
                        openViewProfileById();
                    } else {
                        mActivity.setResult(200, new Intent());
                    }
                }
                // Set only on the paths that fall through to this branch.
                Constants.isSelfProfile = true;
                getActivity().finish();
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
