/*
 * Click listener that dismisses the given dialog; every task value, zero or not, takes the same
 * dismiss path.
 */
package app.viewprofile

import android.app.Dialog
import android.view.View

class DialogDismissListener2(private val dialog: Dialog, private val task: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (task) {
            0 -> dialog.dismiss()
            else -> {
                dialog.dismiss()
            }
        }
    }
}
