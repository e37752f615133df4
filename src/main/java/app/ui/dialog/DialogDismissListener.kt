/*
 * Closes the dialog and then leaves HoroscopeGenration through onBackPressed.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View

import com.brinora.view.editprofile.HoroscopeGenration

class DialogDismissListener(val dialog: Dialog, val returnResult: Boolean, val activity: HoroscopeGenration, val
backOnClick: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        // When returnResult is false, the horoscope flag is returned as RESULT_OK first.
        if(!returnResult) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("horoGeneratedFlag",activity.HoroscopeGenerated))
            activity.onBackPressed()
        }
        // This can add a second back press after the one above.
        if (backOnClick)
            activity.onBackPressed()
    }

}
