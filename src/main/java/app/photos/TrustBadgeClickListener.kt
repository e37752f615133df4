/*
 * Dismisses the dialog on click, and opens TrustBadgeActivity with extra "from" = "selfPhoto" plus
 * a transition only when skipTrustBadge is false.
 */
package app.photos

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.brinora.utils.CommonUtilities
import com.brinora.view.trustbagde.TrustBadgeActivity

class TrustBadgeClickListener(
    private val dialog: Dialog,
    private val adapter: PhotoAdapter
) : View.OnClickListener {

    private val skipTrustBadge = true

    override fun onClick(view: View) {
        // The dialog is dismissed in every case, before any navigation.
        dialog.dismiss()
        if (!skipTrustBadge) {
            adapter.activity.startActivity(
                Intent(adapter.activity, TrustBadgeActivity::class.java).putExtra("from", "selfPhoto")
            )
            CommonUtilities.getInstance().setTransition(adapter.activity, 0)
        }
    }
}
