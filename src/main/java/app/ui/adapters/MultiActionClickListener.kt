/*
 * Dispatches a click on action, then casts target to the type that branch needs before touching
 * it. The two fields must therefore agree: a target of another type throws ClassCastException when
 * clicked, not when the listener is built. Values other than 1, 3 and 5 make the click do nothing.
 * Only the action 1 branch catches exceptions, and only after its cast; the other branches let
 * them reach the click dispatch.
 */
package app.ui.adapters

import android.content.Intent
import android.view.View
import app.clicks.DashboardAdapter
import app.phone.dialog.PhoneCallDialog
import com.banglamatrimony.R
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.settings.CommunicationSelectionSettings
import com.brinora.view.settings.CommunicationSettings

/**
 * action selects the click and the type target is cast to: 1 the dashboard's assisted-service
 * banner (DashboardAdapter), 3 choosing the parent's number in the call popup (PhoneCallDialog),
 * 5 the mail alerts row of the communication settings (CommunicationSettings).
 */
class MultiActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
                val adapter = target as DashboardAdapter
                try {
                    val context = view.context
                    // The assisted service is bought on the payment offers screen, which is told
                    // the banner opened it.
                    Constants.ADDON_SEPERATE = false
                    context.startActivity(Intent(context, PaymentOffersActivityNew::class.java)
                            .putExtra("activity", "RmAssistedPopup"))
                    // The event is sent only after startActivity returns. A failure in either step
                    // is tracked by ExceptionTrack, and the click ends quietly.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,
                            context.resources.getString(R.string.Dashboard_ScreenData),
                            context.resources.getString(R.string.assisted),
                            context.resources.getString(R.string.Dashborad_Click), 1L)
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            3 -> {
                val activity = target as PhoneCallDialog
                // Only switches from the own number to the parent number; tapping while the parent
                // number is already selected does nothing.
                if (!activity.useParentNumber) {
                    // The safe calls skip a null option view, yet useParentNumber is still set to
                    // true below.
                    activity.phoneMakecallPopupBinding.ownNumberOption?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230894, 0)
                    activity.phoneMakecallPopupBinding.parentNumberOption?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230896, 0)
                    activity.useParentNumber = true
                }
            }
            5 -> {
                val activity = target as CommunicationSettings
                // When offline, only a toast shows; neither the tracking event nor the screen
                // start happens.
                if (!CommonUtilities.getInstance().isNetAvailable(activity)) {
                    CommonUtilities.getInstance().displayToastMessage(activity.resources.getString(R.string.network_msg), activity)
                } else {
                    CommonServiceCodes.getInstance().sendFATrack(activity, R.string.action_communication, R.string.action_emailnotiactivity, R.string.action_emailnotiactivity)
                    // The intent is built on the application context but started from the
                    // activity, and it carries from = "email".
                    activity.startActivity(Intent(activity.applicationContext, CommunicationSelectionSettings::class.java).putExtra("from", "email"))
                }
            }
        }
    }
}
