/*
 * Dialog handler that abandons registration. It blanks every global registration field held in
 * Constants and resets the visibility flags and scroll position. It then sends the user to the
 * device home screen, finishes the registration activity and ends the process. Clearing comes
 * before the exit calls, so the statics are reset before anything leaves this method.
 */
package app.viewprofile;

import android.content.DialogInterface;
import android.content.Intent;

import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;
import com.brinora.utils.Constants;

public final class RegistrationResetClickListener implements DialogInterface.OnClickListener {

    public final Registration_FirstPage_Home_FragmentActivity activity;

    public RegistrationResetClickListener(Registration_FirstPage_Home_FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Clear all registration state before leaving the app
        Constants.regName = "";
        Constants.regDOB = "";
        Constants.regGender = "";
        Constants.regCommunity = "";
        Constants.regCommunityKey = "";
        Constants.regCountry = "";
        Constants.regCountryCode = "";
        Constants.regCountryKey = "";
        Constants.regMobileNumber = "";
        Constants.regEmail = "";
        Constants.regPasscode = "";
        // Each visibility flag goes back to 0 together with its label, value and mandatory
        // strings.
        Constants.castVisiblility = 0;
        Constants.denominationVisiblility = 0;
        Constants.apperanceVisiblility = 0;
        Constants.religiousVisiblility = 0;
        Constants.ethinicityVisiblility = 0;
        Constants.regCasteLabel = "";
        Constants.denominationLabel = "";
        Constants.regReligiousLabel = "";
        Constants.regEthinicityLabel = "";
        Constants.regCaste = "";
        Constants.regDenomination = "";
        Constants.regReligious = "";
        Constants.regEthinicity = "";
        Constants.regCasteMandatory = "";
        Constants.regDenominationMandatory = "";
        Constants.subcastVisiblility = 0;
        Constants.regSubCasteLabel = "";
        Constants.regSubCaste = "";
        Constants.regSubCasteMandatory = "";
        Constants.motherTongueVisiblility = 0;
        Constants.regMotherTongueMandatory = "";
        Constants.regMotherTongue = "";
        Constants.motherLabel = "";
        Constants.religionVisiblility = 0;
        Constants.regReligionLabel = "";
        Constants.regReligion = "";
        Constants.regReligionMandatory = "";
        // The stored scroll offset is reset as well, so it starts at 0 again.
        Constants.scrollPosition=0;

        // A MAIN intent with the HOME category opens the device launcher, not another screen of
        // this app.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);
        // The activity is finished first. System.exit(0) then ends the whole process, so nothing
        // after it runs.
        activity.finish();
        System.exit(0);

    }
}
