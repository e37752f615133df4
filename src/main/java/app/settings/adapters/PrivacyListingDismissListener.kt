/*
 * Closes the PrivacyListing screen when its dialog is dismissed, but only if
 * Constants.communicationList exists and is empty; a null or non-empty list leaves it open.
 */
package app.settings.adapters

import android.content.DialogInterface
import com.brinora.utils.Constants
import com.brinora.view.settings.PrivacyListing

class PrivacyListingDismissListener(private val listing: PrivacyListing) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        val communicationList = Constants.communicationList
        if (communicationList != null && communicationList.size == 0) {
            listing.finish()
        }
    }
}
