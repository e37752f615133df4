/*
 * Dismisses the given dialog on click; both mode values reach the same dismiss call.
 */
package app.photos

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val dialog: Dialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == 0) {
            dialog.dismiss()
        } else {
            dialog.dismiss()
        }
    }
}
