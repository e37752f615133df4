package app.viewprofile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomEditText;
import com.brinora.ui.activities.EditProfileActivity;
import com.brinora.utils.Constants;

import app.network.ResponseListener;
import textutils.TextFormatter;

public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {

    public boolean isViewProfilePush = false;

    public LinearLayout occupationLayout;
    public View currentView = null;

    public TextView headerTextView;
    public LinearLayout saveButton;
    public LinearLayout cancelButton;

    // Edit text
    public LinearLayout aboutMeInputLayout;
    public EditText aboutMeInput;
    public EditText nameEdit;
    public EditText educationDetailEdit;
    public EditText occupationDetailEdit;
    public EditText annualIncomeEdit;
    public EditText familyOrigin;

    public EditText collegeEdit;
    // Otherhobbies
    public EditText hobbiesOthersEdit;
    public EditText musicOthersEdit;
    public EditText otherSport;
    public EditText foodOthersEdit;

    // parents details
    public EditText motherOccupation;

    public EditText fatherOccupationEdit;

    public EditText fatherName;
    public EditText motherName;
    public EditText fatherNative;
    public EditText motherNative;
    public EditText fatherHouseName;
    public EditText motherHouseNameEdit;

    public ProgressDialog progressDialog = null;

    public CustomEditText netWorthEdit;
    public Activity activity;


    public LinearLayout buttonLayout;
    public EditText placeOfBirth;

    public TextView titleView;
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


    public EditText areaEdit;
    public EditText cityEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MATRIID is a process-wide static. It is reloaded from shared preferences only when it is
        // empty, so a value that is already set wins. This reads the activity field, so that field
        // must be assigned before onCreate runs.
        if(Constants.MATRIID.isEmpty()){
            Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity,"UserMatriId");
        }
    }


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(currentView == null){
            currentView = inflater.inflate(R.layout.edit_profile_fragment, container, false);
        }
        if(getArguments() != null) {
            // The push flag is true only when the host intent's "push" extra equals "viewprofile",
            // ignoring case. The check runs only when the fragment has arguments; otherwise the
            // flag keeps its last value.
            isViewProfilePush = ((activity.getIntent().getStringExtra("push") != null) && (activity.getIntent().getStringExtra("push").equalsIgnoreCase("viewprofile"))) ? true : false;
        }

        titleView = (TextView)currentView.findViewById(R.id.edit_title);
        // The title and its left-hand icon come from static section settings that must be set
        // before this view is created.
        titleView.setText(Constants.EDITPROFILE_SECTION_TITLE);
        titleView.setCompoundDrawablesWithIntrinsicBounds(Constants.EDITPROFILE_SECTION_LOGO,0,0,0);

        aboutMeLayout = (View) currentView.findViewById(R.id.about_me_layout);
        basicDetailsLayout = (View) currentView.findViewById(R.id.basic_details_layout);
        religiousDetailsLayout = (View) currentView.findViewById(R.id.religious_details_layout);
        professionalDetailsLayout = (View) currentView.findViewById(R.id.professional_details_layout);
        locationDetailsLayout = (View) currentView.findViewById(R.id.location_details_layout);
        familyDetailsLayout = (View) currentView.findViewById(R.id.family_details_layout);
        lifestyleLayout = (View) currentView.findViewById(R.id.lifestyle_details_layout);
        habitsLayout = (View) currentView.findViewById(R.id.habits_details_layout);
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

        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        return currentView;
    }
    /**
     * Registration location, citizenship, residence and birthplace statics are reset here. Without
     * this, a later edit screen would start with this session's picks and click flags.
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
        super.onPause();
        // Each branch saves only the inputs of the section this fragment was opened for, chosen by
        // the request code in EDITPROFILE_SECTION_REQUESTFOR. Values are kept in static fields so
        // they outlive the fragment's view.
        if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2054 && !TextFormatter.isEmpty(nameEdit)) {
            nameEdit.getText().toString();
            String currentText = EditProfileActivity.aboutMeText;
        }
        // Net worth is stored only when non-empty, so clearing the field does not erase an earlier
        // value.
        if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2058 && !TextUtils.isEmpty(netWorthEdit.getText().toString())) {
            Constants.NetWorth = netWorthEdit.getText().toString();
        }
        if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2056) {
            // Most text fields follow one rule: non-empty input overwrites the static copy, and
            // empty input leaves the last stored value in place.
            if (!TextFormatter.isEmpty(educationDetailEdit))
                Constants.editeducationdetail_temp = educationDetailEdit.getText().toString();

            if (!TextFormatter.isEmpty(occupationDetailEdit))
                Constants.editoccupation_temp = occupationDetailEdit.getText().toString();

            if (!TextFormatter.isEmpty(collegeEdit))
                Constants.editcollege_temp = collegeEdit.getText().toString();

            // isDigitsOnly is true for "", so the emptiness check inside is still needed. The
            // income is stored only when it is digits, non-empty, and isNonDefaultCurrency()
            // agrees.
            if (TextUtils.isDigitsOnly(annualIncomeEdit.getText().toString())) {
                if ((!TextFormatter.isEmpty(annualIncomeEdit)) && isNonDefaultCurrency()) {
                    Constants.editAnnualincomedetail = annualIncomeEdit.getText().toString();
                }
            }

        } else if (Constants.EDITPROFILE_SECTION_REQUESTFOR == 2057) {

            // Free-text area and city are copied into the shared region fields only when the
            // selected country key is none of these five. For any of those five keys, the region
            // values come from elsewhere and this screen leaves them untouched.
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
            // The father's occupation is stored even when it is empty, so an earlier value is
            // replaced by "". The family origin value below is kept only when it is non-empty.
            Constants.editfatheroccupation = fatherOccupationEdit.getText().toString();
            if (!TextFormatter.isEmpty(familyOrigin)) {
                Constants.editfatheroccupation = fatherOccupationEdit.getText().toString();
            }
            if (!TextFormatter.isEmpty(motherOccupation))
                Constants.editmotheroccupation = motherOccupation.getText().toString();
            if (!TextFormatter.isEmpty(familyOrigin)) {
                Constants.editfamilyorigin = familyOrigin.getText().toString();
            }


            // The parents' name, native and house-name fields are stored only for a signed-in
            // member whose saved Community_Id is "3000". For any other community these statics
            // keep their previous values.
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
            // The about-me text is stored only while its input row is shown. A hidden row keeps
            // the previous EditProfileActivity.aboutMeText.
            if ((aboutMeInputLayout.getVisibility() == View.VISIBLE)) {
                if (!TextFormatter.isEmpty(aboutMeInput)) {
                    EditProfileActivity.aboutMeText = aboutMeInput.getText().toString();
                }
            }
        }
    }

    @Override
    public final void onReceiveError(int fromFragment, String errorMessage) {
        // The dialog is dismissed only when it exists and is showing, so an error with no dialog
        // open is a no-op.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        return;
    }
}
