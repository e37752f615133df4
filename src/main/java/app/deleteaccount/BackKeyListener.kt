/*
 * Closes the delete-account dialog through its cancelAndDismiss when the back key arrives, and
 * reports that key as handled.
 */
package app.deleteaccount

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val dialog: DeleteAccountDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.run {
                cancelAndDismiss()
                // Returning true consumes the key, so the default back handling does not run as
                // well.
                return@onKey true
            }
        }

        // Any other key is left to default handling.
        return false
    }
}
