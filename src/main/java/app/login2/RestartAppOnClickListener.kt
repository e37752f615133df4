/*
 * Dialog click handler that wipes the registration values held in Constants and then shuts down
 * the app. Every reg text field is set to "", and every visibility flag and the scroll position
 * are set to 0, so no half-entered registration data survives. It then opens the home screen,
 * finishes the activity and calls System.exit, which ends the process. The order matters: the
 * resets and the home intent must come before exit, because no code after System.exit runs.
 */
package app.login2

import android.content.DialogInterface
import android.content.Intent
import com.brinora.utils.Constants
import com.brinora.view.login.LoginMainActivity

class RestartAppOnClickListener(val activity: LoginMainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Text fields are reset to empty strings rather than null, which keeps them non-null.
        Constants.regName = ""
        Constants.regDOB = ""
        Constants.regGender = ""
        Constants.regCommunity = ""
        Constants.regCommunityKey = ""
        Constants.regCountry = ""
        Constants.regCountryCode = ""
        Constants.regCountryKey = ""
        Constants.regMobileNumber = ""
        Constants.regEmail = ""
        Constants.regPasscode = ""
        // These visibility flags go back to 0, the same reset value used for scrollPosition below.
        Constants.castVisiblility = 0
        Constants.denominationVisiblility = 0
        Constants.apperanceVisiblility = 0
        Constants.religiousVisiblility = 0
        Constants.ethinicityVisiblility = 0
        Constants.regCasteLabel = ""
        Constants.denominationLabel = ""
        Constants.regReligiousLabel = ""
        Constants.regEthinicityLabel = ""
        Constants.regCaste = ""
        Constants.regDenomination = ""
        Constants.regReligious = ""
        Constants.regEthinicity = ""
        Constants.regCasteMandatory = ""
        Constants.regDenominationMandatory = ""
        Constants.subcastVisiblility = 0
        Constants.regSubCasteLabel = ""
        Constants.regSubCaste = ""
        Constants.regSubCasteMandatory = ""
        Constants.motherTongueVisiblility = 0
        Constants.regMotherTongueMandatory = ""
        Constants.regMotherTongue = ""
        Constants.motherLabel = ""
        Constants.religionVisiblility = 0
        Constants.regReligionLabel = ""
        Constants.regReligion = ""
        Constants.regReligionMandatory = ""
        Constants.scrollPosition = 0
        // Sends the user to the launcher home screen before the process ends, so the app
        // disappears from view.
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(startMain)
        activity.finish()
        // Ends the whole process, so all static state is dropped as well, not only these fields.
        System.exit(0)
    }
}
