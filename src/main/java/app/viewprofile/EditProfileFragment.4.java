package app.viewprofile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.model.EditprofileModel;
import com.brinora.helpers.CustomEditText;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import app.network.ResponseListener;
import util.TextFormatter;

// Edit profile fragment: routes clicks on the edit profile field views to the form listener
// and checks the fields of each profile section before it is saved.
public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {
    public TextView specifiedDoshamText;
    public TextView ethnicityText;
    public TextView otherSectText;
    public TextView casteTypeText;
    public CustomEditText netWorthEdit;
    public LinearLayout denominationLayout;
    public LinearLayout residingStateLayout;
    public EditText occupationDetailEdit;
    public LinearLayout residingIndiaStateLayout;
    public LinearLayout residingCityLayout;
    public LinearLayout casteLayout;
    public EditText annualIncomeEdit;
    public LinearLayout divisionLayout;
    public TextView educationCategoryValue;
    public LinearLayout childrenLayout;
    public LinearLayout subCasteLayout;
    public TextView religionText;
    public TextView occupationText;
    public TextView residentUsaStateView;
    public TextView denominationText;
    public TextView employedInText;
    public TextView residentIndiaStateView;
    public TextView residentDistrictView;
    public TextView sectText;
    public TextView currencyText;
    public LinearLayout specifiedDoshamLayout;
    public TextView casteText;
    public LinearLayout residentStatusLayout;
    public TextView subCasteText;
    public EditText cityEdit;
    public TextView starText;
    public EditText areaEdit;
    public TextView gothramText;
    public EditText residentStatusEdit;
    public TextView doshamText;
    public LinearLayout casteDivisionLayout;
    public EditText countryEdit;
    public TextView divisionText;
    public LinearLayout buttonLayout;
    public Activity activity;
    public EditText denominationInput;
    public TextView profileCreatedByText;
    public TextView heightText;
    public EditText sectInput;
    public TextView noOfChildrenText;
    public TextView childrenLivingStatusText;
    public EditText casteInput;
    public EditFormListener formListener;
    public EditText divisionInput;
    public EditText subCasteDescriptionInput;
    public TextView headerText;
    public EditText subCasteInput;
    public LinearLayout casteLayout2;
    public LinearLayout netWorthLayout;
    public EditText aboutMeInput;
    public EditText aboutMeInput2;
    public EditText nameEdit;
    public EditText otherCasteInput;
    public TextView branchText;
    public View dividerView2;
    public TextView countryText;
    public boolean sectHidden;
    public EditText casteDivisionInput;
    public EditText otherDenominationInput;
    public TextView brothersText;
    public TextView brothersMarriedText;
    public TextView raasiInputText;
    public TextView sistersText;
    public TextView gothramInputText;
    public TextView sistersMarriedText;
    public TextView doshamInputText;
    public String subCasteKey = null;
    public String sectFlag = null;
    public boolean dataEdited = false;
    public boolean educationEdited = false;
    public boolean employmentEdited = false;
    public boolean incomeEdited = false;
    public boolean occupationEdited = false;
    public String ethnicityFlag = null;
    public String suthajatakamFlag = null;
    public String gothramMaleFlag = null;
    public String gothraFlag = null;
    public String raasiFlag = null;
    public String doshamFlag = null;
    public String religionFlag = null;
    public String denominationFlag = null;
    public String sectRequiredFlag = null;
    public String casteFlag = null;
    public String divisionFlag = null;
    public String subCasteFlag = null;
    public String gothramFlag = null;
    public String doshamRequiredFlag = null;
    public String starFlag = null;
    public String fabAction = "";
    public boolean casteEnabled = true;
    public boolean sectEnabled = false;
    public boolean partnerReligionSelected = false;
    public String casteValue = "";

    /**
     * Routes a click on any edit profile field to formListener.onResult with a request code for
     * that field, and on save checks the section named by Constants.EDITPROFILE_SECTION_REQUESTFOR
     * before calling saveProfileSection. Many fields also set static flags on EditProfileActivity,
     * which later clicks read, so the order in which fields are touched changes what the next
     * click allows.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_edt_caste_division_value:
                // This step must come before the lock check below. Once EditProfileActivity.F0 has
                // been set, E0 becomes true, and the caste division field stays open even when its
                // CRITICAL_PI value would lock it.
                if (EditProfileActivity.F0) {
                    EditProfileActivity.E0 = true;
                }
                // The field is locked, and only the basic details notice is shown, unless
                // PAID_STATUS is "0", or PAID_STATUS is "1" with CRITICAL_PI.CASTE at "0", or E0
                // is set. Any other PAID_STATUS value also locks it.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.CASTE.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") && !EditProfileActivity.E0) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdivision));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    // Request 71 opens the division list. I0 is raised and regOptionalCast is
                    // emptied so the next list shows no earlier optional caste.
                    this.formListener.onResult(71);
                    Constants.regCasteLabel = this.activity.getResources().getString(R.string.CASTE_DIVISION);
                    EditProfileActivity.I0 = true;
                    Constants.regOptionalCast = "";
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            case R.id.edit_edt_marital_status_value:
                // This uses the same paid status lock as caste division, with MARITALSTATUS as the
                // critical field. There is no flag bypass here.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MARITALSTATUS.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.activity, this.activity, this.activity.getResources().getString(R.string.MARITAL_STATUS));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(66);
                    EditProfileActivity.C0 = true;
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            case R.id.edit_edt_mothertongue_value:
                // This uses the same paid status lock, with MOTHERTONGUE as the critical field.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.MOTHERTONGUE.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.activity, this.activity, this.activity.getResources().getString(R.string.MOTHERTONGUE));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    this.formListener.onResult(67);
                    EditProfileActivity.D0 = true;
                    break;
                }
                CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                break;

            case R.id.edit_edt_caste_value:
                // Caste can be edited when PAID_STATUS is "0", when PAID_STATUS is "1" with
                // CRITICAL_PI.CASTE at "0", or when religion was just changed in this session
                // (F0). Because && binds before ||, the paid check pairs only with the CASTE
                // check.
                if (Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") && Constants.epModel.ADDITIONALINFO.CRITICAL_PI.CASTE.equalsIgnoreCase("0") || Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") || EditProfileActivity.F0) {
                    if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                        this.formListener.onResult(70);
                        // A custom caste label is used only while casteEnabled is true and
                        // casteValue is not empty. Otherwise the label falls back to the regcaste
                        // string.
                        if (casteEnabled && !casteValue.isEmpty()) {
                            Constants.regCasteLabel = casteValue;
                        } else {
                            Constants.regCasteLabel = getResources().getString(R.string.regcaste);
                        }
                        // Choosing a new caste marks caste as changed (G0). It also clears the sub
                        // caste and division flags and resets the dependent values to "0", and
                        // clears regCasteKey, so values from the old caste are not carried into
                        // the new one.
                        EditProfileActivity.G0 = true;
                        EditProfileActivity.H0 = false;
                        EditProfileActivity.I0 = false;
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
                // this session (G0).
                if (Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") && Constants.epModel.ADDITIONALINFO.CRITICAL_PI.SUBCASTE.equalsIgnoreCase("0") || Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") || EditProfileActivity.G0) {
                    if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                        this.formListener.onResult(72);
                        Constants.regSubCasteLabel = this.activity.getResources().getString(R.string.regsubcaste);
                        EditProfileActivity.H0 = true;
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                    }
                } else {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regsubcaste));
                }
                break;

            case R.id.edit_txt_manglik_value:
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    // Any About Me text typed so far is copied to EditProfileActivity.j0 before
                    // the picker opens, so it can be restored afterwards. Blank text leaves j0
                    // untouched.
                    if (!TextFormatter.isBlank(this.aboutMeInput)) {
                        EditProfileActivity.j0 = this.aboutMeInput.getText().toString();
                    }
                    this.formListener.onResult(128);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_txt_resident_status_value:
                // The community and member ids must be copied into the reg keys before request 16
                // is sent.
                Constants.regCommunityKey = Constants.COMMUNITYID;
                Constants.memberID = Constants.MATRIID;
                formListener.onResult(16);
                break;

            case R.id.edit_txt_gothram_value:
                this.formListener.onResult(43);
                break;

            case R.id.edit_txt_profile_created_by_value:
                this.formListener.onResult(19);
                break;

            case R.id.edit_txt_weight_value:
                this.formListener.onResult(29);
                break;

            case R.id.edit_txt_star_value:
                // This keeps the About Me text, as above, before the star picker opens.
                if (!TextFormatter.isBlank(this.aboutMeInput)) {
                    EditProfileActivity.j0 = this.aboutMeInput.getText().toString();
                }
                this.formListener.onResult(41);
                break;

            case R.id.edit_txt_residing_state_value:
                // The state picker opens only for these country keys. For any other country the
                // click does nothing.
                if (Constants.regCountryKey.equalsIgnoreCase("222") || Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                    this.formListener.onResult(3);
                }
                break;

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
                // This keeps the About Me text before the raasi picker opens.
                if (!TextFormatter.isBlank(this.aboutMeInput)) {
                    EditProfileActivity.j0 = this.aboutMeInput.getText().toString();
                }
                this.formListener.onResult(42);
                break;

            case R.id.edit_txt_dhosam_value:
                // This keeps the About Me text before the dosham picker opens.
                if (!TextFormatter.isBlank(this.aboutMeInput)) {
                    EditProfileActivity.j0 = this.aboutMeInput.getText().toString();
                }
                this.formListener.onResult(44);
                break;

            case R.id.edit_txt_complexion_value:
                this.formListener.onResult(31);
                break;
            case R.id.edit_edt_religion_value:
                // Religion uses the paid status lock with RELIGION as the critical field.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.RELIGION.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regreligion));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    // A new religion raises F0, which later unlocks caste, denomination and sect.
                    // It also clears the caste, sub caste and division flags and resets the
                    // dependent values. v0 is reset to an empty string here, while the caste path
                    // resets it to "0".
                    this.formListener.onResult(68);
                    EditProfileActivity.F0 = true;
                    EditProfileActivity.G0 = false;
                    EditProfileActivity.H0 = false;
                    EditProfileActivity.E0 = false;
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
                // Denomination is also open once religion was changed (F0), whatever the paid
                // status.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.DENOMINATION.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") && !EditProfileActivity.F0) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdenomination));
                    break;
                }
                if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    Constants.regDenominationLabel = this.activity.getResources().getString(R.string.DENOMINATION);
                    // Request 69 is sent only when neither F0 nor J0 is set. Otherwise
                    // denomination goes through the caste list, request 70, under the DENOMINATION
                    // label, and F0 is forced true.
                    if (!EditProfileActivity.F0 && !EditProfileActivity.J0) {
                        this.formListener.onResult(69);
                    } else {
                        EditProfileActivity.F0 = true;
                        Constants.regCasteLabel = this.activity.getResources().getString(R.string.DENOMINATION);
                        this.formListener.onResult(70);
                    }
                    // In both branches this marks caste division as unlocked (E0) and sets p0 to
                    // "1". The other values are reset so they are selected again.
                    EditProfileActivity.E0 = true;
                    EditProfileActivity.p0 = "1";
                    EditProfileActivity.I0 = false;
                    EditProfileActivity.w0 = "0";
                    EditProfileActivity.v0 = "";
                    EditProfileActivity.x0 = "0";
                    EditProfileActivity.y0 = "0";
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(this.getActivity());
                }
                break;

            case R.id.edit_edt_diocese_value:
                CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regdiocese));
                break;

            case R.id.edit_edt_sect_value:
                // Sect uses DENOMINATION as its critical field, not a sect field of its own.
                if ((!Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") || !Constants.epModel.ADDITIONALINFO.CRITICAL_PI.DENOMINATION.equalsIgnoreCase("0")) && !Constants.epModel.PAID_STATUS.equalsIgnoreCase("0") && !EditProfileActivity.F0) {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.getActivity(), this.activity, this.activity.getResources().getString(R.string.regsect));
                    break;
                } else if (CommonUtilities.getInstance().isNetAvailable(this.getActivity())) {
                    Constants.regDenominationLabel = this.activity.getResources().getString(R.string.SECT);
                    if (!EditProfileActivity.F0 && !EditProfileActivity.J0) {
                        this.formListener.onResult(69);
                    } else {
                        // The caste list label falls back to the SECT string when
                        // EditProfileActivity.n0 is empty.
                        if (EditProfileActivity.n0.isEmpty()) {
                            Constants.regCasteLabel = this.activity.getResources().getString(R.string.SECT);
                        } else {
                            Constants.regCasteLabel = EditProfileActivity.n0;
                        }
                        this.formListener.onResult(70);
                    }
                    EditProfileActivity.E0 = true;
                    EditProfileActivity.I0 = false;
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

            case R.id.edit_edt_age_value:
                if (Constants.epModel.PAID_STATUS.equalsIgnoreCase("1") && Constants.epModel.ADDITIONALINFO.CRITICAL_PI.AGE.equalsIgnoreCase("0") || Constants.epModel.PAID_STATUS.equalsIgnoreCase("0")) {
                    showDatePicker();
                    EditProfileActivity.B0 = true;
                } else {
                    CommonUtilities.getInstance().showEditProfileBasicDetails(this.activity, this.activity, this.activity.getResources().getString(R.string.AGE));
                }
                break;

            case R.id.edit_edt_annual_income_value:
                // occupationEdited is set before the currency branch, so a tap alone counts as an
                // edit on save.
                occupationEdited = true;
                // When isNonDefaultCurrency() is true, return leaves onClick at once. This ends
                // the click the same way break would, so no list request is sent.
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

            case R.id.edit_txt_residing_city_value:
                if (Constants.regCountryKey.equalsIgnoreCase("98") || Constants.regCountryKey.equalsIgnoreCase("162") || Constants.regCountryKey.equalsIgnoreCase("18") || Constants.regCountryKey.equalsIgnoreCase("195") || Constants.regCountryKey.equalsIgnoreCase("149")) {
                    // The city picker needs a state first. For these country keys, an empty
                    // regState shows a prompt instead.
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
                // A.0 is set to Boolean.TRUE together with the employed in request.
                this.formListener.onResult(8);
                EditProfileActivity.A0 = Boolean.TRUE;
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

            case R.id.cancel:
                this.getActivity().finish();
                // Opened from a notification: show the profile again
                if (!fabAction.isEmpty() && fabAction != null && getActivity().getIntent().getStringExtra("CallFrom") != null && getActivity().getIntent().getStringExtra("CallFrom").equalsIgnoreCase("Notify")) {
                    openViewProfileById();
                }
                // The not edited toast is shown on every cancel, whether or not the profile is
                // reopened.
                Toast.makeText(this.getActivity(), "" + this.activity.getResources().getString(R.string.notedited), Toast.LENGTH_LONG).show();

                break;

            case R.id.save:

                /*-----------------Editable Profile Save title Click-----------------*/
                switch (Constants.EDITPROFILE_SECTION_REQUESTFOR) {
                    // Each section code runs its own checks in order. Only the first failing check
                    // is reported, and nothing is saved until all of them pass.
                    case 2053:
                        try {
                            // About Me must have at least 50 characters after trimming. A short
                            // entry is rewritten in its trimmed form, so leading and trailing
                            // spaces vanish even though the save is refused.
                            if (aboutMeInput2.getText().toString().trim().length() < 50) {
                                aboutMeInput2.setText(aboutMeInput2.getText().toString().trim());
                                Toast.makeText(this.getActivity(), "" + this.activity.getResources().getString(R.string.edit_aboutme_validate), Toast.LENGTH_LONG).show();
                            } else {
                                saveProfileSection(2053);
                            }
                        } catch (Resources.NotFoundException e) {
                            // If a string resource is missing, the save is skipped and only the
                            // stack trace is printed.
                            e.printStackTrace();
                        }
                        break;
                    case 2054:
                        try {
                            // For each field, either the visible text or the stored reg key is
                            // enough. The check fails only when both are empty.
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
                            // The same gothram view serves both the GOTHRAM and GOTHRA models.
                            // Each check needs its model MANDATORY at "1" and its flag at "1", and
                            // return stops all later checks.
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
                                // For religion keys "7" and "6" the missing field is reported as
                                // branch. For every other key it is reported as sect.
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
                                // For religion key "1" a dialog with its own click listener is
                                // shown. Other religions get the common missing field prompt.
                                if (Constants.regReligionKey.equalsIgnoreCase("1")) {
                                    AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
                                    dialog.setMessage("Please enter " + getResources().getString(R.string.regcaste).toLowerCase());
                                    dialog.setButton("OK", new CasteAlertClickListener());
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
                                } else if (!occupationEdited && !incomeEdited && !employmentEdited && !educationEdited) {
                                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_change), getContext());
                                    getActivity().finish();
                                } else {
                                    saveProfileSection(2056);
                                }
                            } else if (!occupationEdited && !incomeEdited && !employmentEdited && !educationEdited) {
                                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_change), getContext());
                                getActivity().finish();
                            } else {
                                saveProfileSection(2056);
                            }
                        } catch (Exception e) {
                            // Exceptions in this section are only printed, not sent to
                            // ExceptionTrack.
                            e.printStackTrace();
                        }
                        break;

                    case 2057:
                        try {
                            if (TextUtils.isEmpty(countryEdit.getText().toString()) && Constants.regCountry.isEmpty()) {
                                CommonUtilities.showEditFieldMissed(this.activity, "country");
                            } else if (TextUtils.isEmpty(areaEdit.getText().toString()) && Constants.regState.isEmpty()) {
                                // The prompt wording depends on the country key: the listed keys
                                // pick from a list ("state"), others type it ("enter state"). The
                                // city list below uses the same keys minus "222".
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
                        // This section is saved only when dataEdited is set. Otherwise it closes
                        // with a no change toast.
                        if (dataEdited) {
                            saveProfileSection(2059);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.no_change), getContext());
                            getActivity().finish();
                        }
                        break;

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
                        // The age keys are parsed as integers. "To" must not be below "from", and
                        // the span may be at most 22. Example: from 21, to 43 passes (span 22); to
                        // 44 is refused (span 23).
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
                        // Income bounds are compared as floats, and an equal pair passes. If
                        // either key is empty, the check is skipped.
                        if (!TextUtils.isEmpty(Constants.partnerAnnualIncomeFromKey) && !TextUtils.isEmpty(Constants.partnerAnnualIncomeToKey) && Float.parseFloat(Constants.partnerAnnualIncomeToKey) < Float.parseFloat(Constants.partnerAnnualIncomeFromKey)) {
                            CommonUtilities.showEditFieldMissed(this.activity, this.activity.getResources().getString(R.string.pp_income_from_to_validation));
                        } else {
                            saveProfileSection(2065);
                        }
                        break;

                    case 2066:
                        // partnerCountryKey is matched with contains, so it may hold several
                        // selected keys at once. The state rows are checked only while shown.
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
                            // Any exception here, such as a non numeric count, is logged, and the
                            // section is not saved.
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
}
