/*
 * Routes a click on a list row to one of three actions, chosen by the click type given at
 * construction, using the stored adapter and row position. Type 0 opens an unmasked dashboard
 * profile or shows a promotion popup for a masked one. Type 1 starts a chat or shows a chat-status
 * alert, a toast or a paid promo. Every other type shortlists an entry from a communication list.
 * Type 1 and the fallback first copy the adapter's list into a static list in Constants and read
 * the row from that copy by position, so the position must be valid for the adapter's list at
 * click time.
 */
package app.clicks

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.chat.MvvmChatScreen

/**
 * Handles clicks on dashboard and communication list items; the click type picks the action.
 */
class SearchResultClickListener(
    val target: RecyclerView.Adapter<*>,
    val position: Int,
    val _clickType: Int
) : View.OnClickListener {
    /**
     * Each branch casts target with as, so a target of another adapter class throws
     * ClassCastException. Only branch 0 wraps its work in a try, and even there the cast comes
     * before the try.
     */
    override fun onClick(v: View?) {
        when (_clickType) {
            0 -> {
                val dashboardAdapter = target as DashboardProfileAdapter
                try {
                    // Nothing happens when the network is unavailable, because this branch has no
                    // else, unlike branch 1.
                    if (CommonUtilities.getInstance().isNetAvailable(dashboardAdapter.context)) {
                        // A null list, or a row whose ISMASK is anything but "0", takes the
                        // promotion path. An out-of-range position throws and is caught below.
                        if (dashboardAdapter.listItem != null && dashboardAdapter.listItem!![position].ISMASK == "0") {
                            dashboardAdapter.onItemClick(position)
                        } else {
                            // Masked profile: show the promotion popup instead
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                dashboardAdapter.context!!,
                                dashboardAdapter.context.resources.getString(R.string.category_Dvm_promotion),
                                dashboardAdapter.context.resources.getString(R.string.category_dashboard) + " - " + dashboardAdapter.context.resources.getString(
                                    R.string.category_Latest_Matches
                                ),
                                dashboardAdapter.context.resources.getString(R.string.dvm_lebel_lock_icon),
                                1
                            )
                            CommonUtilities.getInstance().showPromoPopup(
                                dashboardAdapter.context,
                                dashboardAdapter.context.resources.getString(R.string.category_dashboard) + " - " + dashboardAdapter.context.resources.getString(
                                    R.string.category_Latest_Matches
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the checks, the click handler or the popup goes to
                    // ExceptionTrack and is not rethrown, so the click then has no visible effect.
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            1 -> {
                val dAdapter = target as DashboardProfileAdapter
                // A null list makes the whole click a no-op.
                if (dAdapter.listItem != null) {
                    // The title is refreshed first, so this runs even when the row turns out to be
                    // masked or the network is down.
                    dAdapter.updateTitle()
                    // The old shared list is emptied in place before the variable points at a new
                    // copy, so any code still holding the old list object sees it empty.
                    if (Constants.alllistdata != null && Constants.alllistdata.size > 0) Constants.alllistdata.clear()
                    // From here on the row is read from Constants.alllistdata, so position indexes
                    // this snapshot of the adapter's list.
                    Constants.alllistdata = ArrayList(dAdapter.listItem)
                    // Unmasked rows ("0") go on toward chat, and any other value goes to the promo
                    // at the final else.
                    if (Constants.alllistdata[position].ISMASK == "0") {
                        if (CommonUtilities.getInstance().isNetAvailable(dAdapter.context!!)) {
                            // ChatStatus 1 and 2 each show an alert with a different string. Only
                            // 0 leads on to chat, and any other value does nothing.
                            if (Constants.ChatStatus == 1) CommonServiceCodes.getInstance()
                                .showAppUpgradeAlert(
                                    dAdapter.context,
                                    dAdapter.context.resources.getString(R.string.chat_under_maintainance),
                                    false
                                ) else if (Constants.ChatStatus == 2) CommonServiceCodes.getInstance()
                                .showAppUpgradeAlert(
                                    dAdapter.context,
                                    dAdapter.context.resources.getString(R.string.chat_off),
                                    false
                                ) else if (Constants.ChatStatus == 0) {
                                // A member whose ONLINEFLAG is "1", compared ignoring case, gets
                                // the chat screen opened directly.
                                if (Constants.alllistdata[position].ONLINEFLAG.equals(
                                        "1",
                                        ignoreCase = true
                                    )
                                ) {
                                    // The chat screen receives the member's id, name, thumbnail
                                    // and paid status as extras. FLAG_ACTIVITY_NEW_TASK lets
                                    // startActivity run from a context that is not an Activity.
                                    dAdapter.context.startActivity(
                                        Intent(dAdapter.context, MvvmChatScreen::class.java)
                                            .putExtra(
                                                "OppMatriid",
                                                Constants.alllistdata[position].MATRIID
                                            )
                                            .putExtra(
                                                "UserName",
                                                Constants.alllistdata[position].NAME
                                            )
                                            .putExtra(
                                                "UserImage",
                                                Constants.alllistdata[position].THUMBNAME
                                            )
                                            .putExtra(
                                                "PaidStatus",
                                                Constants.alllistdata[position].PAIDSTATUS
                                            )
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                    // The analytics event is sent after the activity is started
                                    // and is labelled with the adapter's dashboardTitle.
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                        dAdapter.context,
                                        dAdapter.dashboardTitle,
                                        dAdapter.context.getString(R.string.Chat_Now),
                                        dAdapter.context.getString(R.string.Chat_Now),
                                        1
                                    )
                                } else if (Constants.SESSPAIDSTATUS.equals("1")) CommonUtilities.getInstance()
                                    .displayToastMessageCenter(
                                        dAdapter.context.resources.getString(R.string.member_logout),
                                        dAdapter.context
                                    )
                                else {
                                    // Offline member and free user: offer the paid upgrade
                                    val wantsTo =
                                        if (Constants.USER_GENDER.equals("1")) Constants.alllistdata[position].NAME + " is currently offline. Become a premium member & contact her directly" else if (Constants.USER_GENDER.equals(
                                                "2",
                                                ignoreCase = true
                                            )
                                        ) Constants.alllistdata[position].NAME + " is currently offline. Become a premium member & contact him directly" else ""

                                    // The message depends on USER_GENDER. "1", compared
                                    // case-sensitively, gives the "contact her" text, and "2",
                                    // ignoring case, gives the "contact him" text. Any other value
                                    // passes an empty string as the promo text.
                                    CommonServiceCodes.getInstance().showContexualPaymentPromo(
                                        dAdapter.context,
                                        wantsTo,
                                        Constants.alllistdata[position].THUMBNAME,
                                        null,
                                        "ALL",
                                        dAdapter.context.resources.getString(R.string.category_dashboard) + " - " + dAdapter.context.resources.getString(
                                            R.string.category_List_View
                                        ),
                                        dAdapter.context.getString(R.string.label_contexual_promo) + " - " + dAdapter.context.getString(
                                            R.string.Chat_Now
                                        )
                                    )
                                }
                            }
                        } else {
                            // On an offline device only a toast is shown, and no analytics event
                            // is sent.
                            CommonUtilities.getInstance()
                                .displayToastMessage(
                                    dAdapter.context.resources.getString(R.string.network_msg),
                                    dAdapter.context
                                )
                        }
                    } else {
                        // For a masked row, an analytics event labelled with the chat button goes
                        // out before the chat promo popup. This path runs without any network
                        // check.
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                            dAdapter.context!!,
                            dAdapter.context.resources.getString(R.string.category_Dvm_promotion),
                            dAdapter.dashboardTitle,
                            dAdapter.context.resources.getString(R.string.label_Chat_button),
                            1
                        )
                        CommonUtilities.getInstance().showChatPromoPopup(
                            dAdapter.context, dAdapter.context.resources.getString(
                                R.string.category_dashboard
                            ) + " - " + dAdapter.context.resources.getString(R.string.category_Latest_Matches)
                        )
                    }
                }
            }

            else -> {
                // Any click type other than 0 and 1 lands here, so target must be a
                // CommunicationAdapter.
                val comAdapter = target as CommunicationAdapter
                if (CommonUtilities.getInstance().isNetAvailable(comAdapter.context!!)) {
                    // As in branch 1, the shared list is cleared in place and replaced by a copy
                    // of the adapter's items. The MATRIID is then read from that copy at position.
                    if (Constants.communicationList != null && Constants.communicationList.size > 0) Constants.communicationList.clear()
                    Constants.communicationList = java.util.ArrayList(comAdapter.listItems)
                    // The call receives the adapter reference, the row position, the member id
                    // from the copied list and the fixed source string "new_home".
                    CommonServiceCodes.getInstance().shortlistListOrGrid(
                        null, "new_home", comAdapter.adapterRef, comAdapter.context, position,
                        comAdapter.context.getString(R.string.Dashboard_yet_interest),
                        Constants.communicationList[position].MATRIID,
                        comAdapter.context.resources.getString(R.string.category_List_View) + " - "
                    )
                } else {
                    // When offline, Constants.communicationList is left untouched, because the
                    // copy only happens on the network branch.
                    CommonUtilities.getInstance()
                        .displayToastMessage(
                            comAdapter.context.resources.getString(R.string.network_msg),
                            comAdapter.context
                        )
                }
            }
        }
    }
}
