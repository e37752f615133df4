/*
 * Dispatches one click handler over six actions, chosen by the integer actionType fixed at
 * construction, with target cast to the type that branch needs. The actions are forwarding a
 * dashboard result code, opening the dialer for the helpline, opening the photo and
 * notification-selection screens, resetting the number choice in a call dialog, and starting a
 * content load. Branches 4 and the default check the network and show a toast when offline. The
 * helpline branch logs any exception instead of rethrowing it.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.view.View

import com.banglamatrimony.R
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.payment.MemberShipInfo
import com.brinora.view.settings.CommunicationSelectionSettings
import com.brinora.view.settings.CommunicationSettings
import com.brinora.view.quanolia.QuanoLia
import com.brinora.viewmodel.dashboard.DashboardViewmodel

import app.phone.dialog.PhoneCallDialog

/**
 * Values 0 to 4 have their own cases, and any other actionType casts target to QuanoLia.
 */
class NavigationClickListener(val actionType: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val adapter = target as DashboardProfileAdapter
                val dashMode = adapter.dashboardType
                // Documents sends code 4. Photo requests and every other dashboard type both send
                // 11.
                if (dashMode == DashboardViewmodel.TYPE_DOCUMENTS) {
                    adapter.dashListener.onResult(
                        4,
                        ""
                    )
                } else if (dashMode == DashboardViewmodel.TYPE_PHOTO_REQUESTS) {
                    adapter.dashListener.onResult(
                        11,
                        ""
                    )
                } else {
                    adapter.dashListener.onResult(
                        11,
                        ""
                    )


                }
            }
            1 -> {
                val adapter = target as DashboardAdapter
                try {
                    // ACTION_DIAL only fills in the dialer without placing a call. NEW_TASK lets
                    // startActivity run when the adapter's context is not an Activity.
                    val callIntent =  Intent(Intent.ACTION_DIAL)
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    callIntent.data = Uri.parse("tel:" + HomeScreenActivity.profileInfo.HOTLINE)
                    // If the adapter has no context, the !! throws NullPointerException. The catch
                    // below logs it, and neither the dialer nor the analytics event happens.
                    adapter.context!!.startActivity(callIntent)

                    // The analytics event is sent only after the dialer started without throwing,
                    // with value 1.
                    val gAAnalyticsOperations = GAAnalyticsOperations.getInstance()
                    gAAnalyticsOperations.sendAnalyticsEvent(
                        adapter.context!!,
                        adapter.context!!.resources.getString(R.string.Dashboard_ScreenData),
                        adapter.context!!.resources.getString(R.string.helpline),
                        adapter.context!!.resources.getString(R.string.Dashborad_Click),
                        1L
                    )
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            2 -> {
                val activity = target as MemberShipInfo

                activity.startActivity(Intent(activity.applicationContext, ManagePhotosActivity::class.java))
            }
            3 -> {
                val activity = target as PhoneCallDialog
                // Acts only while the parent number is selected; clicking while the own number is
                // selected changes nothing.
                if (activity.useParentNumber) {
                    // swap the selection indicators between the two number options
                    activity.phoneMakecallPopupBinding.ownNumberOption?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230896, 0)
                    activity.phoneMakecallPopupBinding.parentNumberOption?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230894, 0)
                    activity.useParentNumber = false
                }
            }
            4 -> {
                val activity = target as CommunicationSettings
                if (!CommonUtilities.getInstance().isNetAvailable(activity)) {
                    CommonUtilities.getInstance().displayToastMessage(activity.resources.getString(R.string.network_msg), activity)
                } else {
                    // The same action_appnoti resource is passed for both of the last two
                    // arguments.
                    CommonServiceCodes.getInstance().sendFATrack(activity, R.string.action_communication, R.string.action_appnoti, R.string.action_appnoti)
                    // The "from" extra set to "notification" tells CommunicationSelectionSettings
                    // which entry point opened it.
                    activity.startActivity(Intent(activity.applicationContext, CommunicationSelectionSettings::class.java).putExtra("from", "notification"))
                }
            }
            else->{
                val activity = target as QuanoLia

                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // Views switch to the content frame before apiCall; when offline they stay as
                    // they were and only the toast appears.
                    activity.binding.contentFrame.visibility =View.VISIBLE
                    activity.binding.expandableList.visibility = View.GONE
                    activity.binding.actionButton.visibility = View.GONE
                    activity.viewModel.apiCall()
                } else {
                    CommonUtilities.getInstance().displayToastMessage(activity.getString(R.string.network_msg), activity)

                }
            }
        }
    }
}
