/*
 * Acts as one click listener for several lists and dialogs, choosing what a click does from the
 * integer mode fixed at construction. owner and holder are typed Any, and each mode casts them to
 * the classes it expects, so objects that don't match the mode throw ClassCastException on the
 * first click. Modes 0 to 2 turn clicks in chat, communication and dashboard rows into interest,
 * profile or payment-promo actions through shared helpers. Modes 3 and 4 report a choice and
 * dismiss a dialog, and any other mode expands or collapses an SMS row. Several branches read or
 * replace global lists held in Constants, so the row shown must match what was last stored there.
 */
package app.ui.adapters

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.managephoto.ChooseProfilePictureNew
import app.settings.adapters.CommunicationSettingsAdapter
import app.clicks.CommunicationAdapter
import app.clicks.CommunicationViewHolder
import app.clicks.DashboardProfileAdapter
import app.clicks.ProfileCardViewHolder
import app.sms.ShowLessRunnable
import app.sms.SmsListAdapter

/**
 * position is the row index for every list lookup and, in mode 3, the activity result code. owner
 * is the adapter in most modes but the Dialog in mode 3. holder is the view holder in modes 0, 1,
 * 2 and 5, the activity in mode 3 and the Dialog in mode 4.
 */
class AdapterClickListener(
    @JvmField val position: Int,
    @JvmField val mode: Int,
    @JvmField val owner: Any,
    @JvmField val holder: Any
) : View.OnClickListener {

    /**
     * Takes arguments in the order (adapter, position, holder, mode) and reorders them for the
     * primary constructor, so the adapter becomes owner.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: Any, mode: Int) :
        this(position, mode, adapter, holder)

    /**
     * SMS rows always get mode 5, which no explicit branch matches, so their clicks reach the
     * expand/collapse branch with the view holder as holder.
     */
    internal constructor(smsHolder: RecyclerView.ViewHolder, adapter: SmsListAdapter, position: Int) :
        this(position, 5, adapter, smsHolder)

    override fun onClick(view: View) {
        // position is captured when the listener is built, so each branch indexes its list with
        // that value rather than asking the holder for its current position.
        when (mode) {
            0 -> {
                // Mode 0 sends the decline action, with this row's interest-button container, to
                // the adapter's chat callback, then logs a one-to-one decline event; unlike modes
                // 1 and 2 it has no network check or try/catch.
                val adapter = owner as MessagesAdapter
                val chatType = 3 // decline
                val button = (holder as MessagesAdapter.InterestViewHolder).view.llInterestButtons
                adapter.onChatItemClick.onInterestAction(chatType, position, button)
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                    adapter.context,
                    adapter.context.resources.getString(R.string.One_To_one_Chat),
                    adapter.context.resources.getString(R.string.action_click),
                    adapter.context.resources.getString(R.string.One_To_one_Decline),
                    1
                )
            }
            1 -> {
                // Call Now button logic
                val adapter = owner as app.clicks.CommunicationAdapter
                val h = holder as app.clicks.CommunicationViewHolder
                val pos = position
                try {
                    // Offline, nothing is attempted and the else branch only shows the network
                    // toast.
                    if (CommonUtilities.getInstance().isNetAvailable(adapter.context)) {
                        val assitedInterest = adapter.context!!.resources.getString(R.string.Dashboard_Accepted)
                        val sendMailStr = adapter.context.resources.getString(R.string.mobileverify_callnow)
                        val upgradeNowStr = adapter.context.resources.getString(R.string.upgrade_now)
                        // Acts only when the button currently reads the call-now or upgrade-now
                        // label; with any other text the click does nothing.
                        if (h.sendMailButton != null && h.sendMailButton.text.toString() == sendMailStr || h.sendMailButton.text.toString() == upgradeNowStr) {
                            // A paid session ("1") opens the profile for this row and logs the
                            // click; any other value shows a payment promo built from the row's
                            // NAME and THUMBNAME.
                            if (Constants.SESSPAIDSTATUS == "1") {
                                adapter.openProfile(pos)
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    adapter.context,
                                    assitedInterest,
                                    adapter.context.getString(R.string.mobileverify_callnow),
                                    adapter.context.getString(R.string.lable_click),
                                    1
                                )
                            } else if (Constants.SESSPAIDSTATUS != "1") {
                                val promoMsg = "Become a premium member & contact ${adapter.listItems[pos].NAME} directly"
                                CommonServiceCodes.getInstance().showContexualPaymentPromo(
                                    adapter.context,
                                    promoMsg,
                                    adapter.listItems[pos].THUMBNAME,
                                    null,
                                    assitedInterest,
                                    "",
                                    adapter.context.resources.getString(R.string.upgrade_now_label)
                                )
                            }
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(
                            adapter.context!!.resources.getString(R.string.network_msg),
                            adapter.context
                        )
                    }
                } catch (e: Exception) {
                    // Exceptions inside the try are logged and swallowed, so the click just stops;
                    // the casts above sit outside it and still propagate.
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            2 -> {
                // DashboardProfileAdapter click listener
                val adapter = owner as app.clicks.DashboardProfileAdapter
                val pos = position
                val h = holder as app.clicks.ProfileCardViewHolder
                try {
                    // updateTitle runs before the paid/unpaid split, so it happens on every click
                    // in this mode, even when listItem is null and nothing else runs.
                    adapter.updateTitle()
                    if (Constants.SESSPAIDSTATUS == "1") {
                        if (adapter.listItem != null) {
                            if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                                // clear() empties the old list object in place, so any other
                                // reference still held to it sees it empty before alllistdata is
                                // pointed at the new copy.
                                Constants.alllistdata.clear()
                            }
                            // The copy is shallow: setting MSGINT on an entry below also changes
                            // the same entry reached through adapter.listItem.
                            Constants.alllistdata = ArrayList(adapter.listItem)
                            Constants.alllistdata[pos].MSGINT = "1"
                            // Call send interest autofill
                            if (
                                view.tag.toString().toInt() == 0 &&
                                (Constants.alllistdata[pos].PRIVILAGE.equals("4", true) ||
                                 Constants.alllistdata[pos].PRIVILAGE.equals("3") ||
                                 Constants.alllistdata[pos].PRIVILAGE.equals("10", true))
                            ) {
                                // view.tag must be an integer string, or toInt() throws and the
                                // catch logs it. Tag 0 with privilege "4", "3" or "10" sends
                                // "sendinterest~" plus the assisted-express label; any other tag
                                // or privilege sends plain "sendinterest".
                                CommonServiceCodes.getInstance()
                                    .sendMailAutoFill(
                                        adapter.context!!,
                                        adapter.adapter,
                                        Constants.alllistdata[pos].MATRIID,
                                        "paidmember",
                                        "sendinterest~" + adapter.context!!.resources.getString(R.string.label_Send_Express_Assisted),
                                        adapter.dashboardTitle,
                                        "",
                                        Constants.alllistdata[pos].NAME,
                                        Constants.alllistdata[pos].THUMBNAME
                                    )
                            } else {
                                CommonServiceCodes.getInstance()
                                    .sendMailAutoFill(
                                        adapter.context,
                                        adapter.adapter,
                                        Constants.alllistdata[pos].MATRIID,
                                        "paidmember",
                                        "sendinterest",
                                        adapter.dashboardTitle,
                                        "",
                                        Constants.alllistdata[pos].NAME,
                                        Constants.alllistdata[pos].THUMBNAME
                                    )
                            }
                        }
                    } else {
                        if (adapter.listItem != null) {
                            if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                                Constants.alllistdata.clear()
                            }
                            // The unpaid path copies the list the same way but does not set
                            // MSGINT; the button's current text then picks the action.
                            Constants.alllistdata = ArrayList(adapter.listItem)
                            // The text is compared with fixed English strings: "Send Interest"
                            // sends the interest, "View Number" shows the view-number promo, and
                            // any other text shows the already-sent promo.
                            if (h.sendInterestButton.text == "Send Interest") {
                                val tag = adapter.dashboardTitle
                                val context = adapter.context!!
                                val sub1 = context.resources.getString(R.string.action_click)
                                // Uses the same tag and privilege test as the paid branch, here
                                // case-sensitive, to choose between the assisted-express and
                                // extended send-interest labels passed as sub2.
                                val sub2 = if (
                                    view.tag.toString().toInt() == 0 &&
                                    (Constants.alllistdata[pos].PRIVILAGE.equals("4") ||
                                     Constants.alllistdata[pos].PRIVILAGE.equals("3") ||
                                     Constants.alllistdata[pos].PRIVILAGE.equals("10"))
                                ) {
                                    adapter.context!!.resources.getString(R.string.label_Send_Express_Assisted)
                                } else {
                                    adapter.context!!.resources.getString(R.string.label_Extended_Send_Intrest)
                                }
                                CommonServiceCodes.getInstance().sendinterestListOrGrid(
                                    view,
                                    "new_home",
                                    adapter.context,
                                    pos,
                                    Constants.alllistdata[pos].THUMBNAME,
                                    adapter.dashboardTitle,
                                    Constants.alllistdata[pos].MATRIID,
                                    adapter.adapter,
                                    tag,
                                    sub1,
                                    sub2,
                                    "",
                                    ""
                                )
                            } else if (h.sendInterestButton.text == "View Number") {
                                val promoMsg = "Become a premium member & contact ${Constants.alllistdata[pos].NAME} directly"
                                CommonServiceCodes.getInstance().showContexualPaymentPromo(
                                    adapter.context!!,
                                    promoMsg,
                                    Constants.alllistdata[pos].THUMBNAME,
                                    null,
                                    adapter.context!!.resources.getString(R.string.interests),
                                    adapter.dashboardTitle,
                                    adapter.context!!.resources.getString(R.string.label_contexual_promo) + " - " + adapter.context!!.resources.getString(R.string.label_view_number)
                                )
                                // The analytics category here is the fixed dashboard and
                                // latest-matches pair, while the promo above receives
                                // dashboardTitle.
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    adapter.context,
                                    adapter.context!!.resources.getString(R.string.category_dashboard) + " - " + adapter.context!!.resources.getString(R.string.category_Latest_Matches),
                                    adapter.context!!.resources.getString(R.string.action_click),
                                    adapter.context!!.resources.getString(R.string.label_contexual_promo) + " - " + adapter.context!!.resources.getString(R.string.label_view_number),
                                    1
                                )
                            } else {
                                val promoMsg = "Become a premium member & contact ${Constants.alllistdata[pos].NAME} directly"
                                CommonServiceCodes.getInstance().showContexualPaymentPromo(
                                    adapter.context,
                                    promoMsg,
                                    Constants.alllistdata[pos].THUMBNAME,
                                    null,
                                    adapter.context!!.resources.getString(R.string.interest_send_already),
                                    adapter.dashboardTitle,
                                    adapter.context!!.resources.getString(R.string.label_contexual_promo) + " - " + adapter.context!!.resources.getString(R.string.label_Send_Mail)
                                )
                                // This event uses dashboardTitle as its category, unlike the
                                // view-number event.
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(
                                    adapter.context,
                                    adapter.dashboardTitle,
                                    adapter.context!!.resources.getString(R.string.action_click),
                                    adapter.context!!.resources.getString(R.string.label_contexual_promo) + " - " + adapter.context!!.resources.getString(R.string.label_Send_Mail),
                                    1
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // As in mode 1, failures inside the try, including the tag parse and an
                    // out-of-range pos, are logged and the click ends there.
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }
            3 -> {
                // ChooseProfilePictureNew
                val adapter = owner as Dialog
                val activity = holder as ChooseProfilePictureNew
                val pos = position
                // The dialog is dismissed before the activity finishes. The row position becomes
                // the result code, sent with an empty Intent: picking row 2 gives the caller
                // resultCode 2.
                adapter.dismiss()
                activity.setResult(pos, Intent())
                activity.finish()
            }
            4 -> {
                // CommunicationSettingsAdapter
                val adapter = owner as CommunicationSettingsAdapter
                val pos = position
                val dialog = holder as Dialog
                // Reports flag "0" for this row and the adapter's source through its listener
                // before the dialog is dismissed.
                adapter.listener.onFlagChanged(pos, adapter.source, "0")
                dialog.dismiss()
            }
            else -> {
                // SMS Expand/Collapse
                val h = holder as SmsListAdapter.SmsViewHolder
                val adapter = owner as SmsListAdapter
                val pos = position
                // Both branches rebuild the text from Constants.communicationList at pos, not from
                // the adapter, so that global list must hold the rows this adapter shows.
                if (h.binding.detailText.tag != null && h.binding.detailText.tag == adapter.context!!.getString(R.string.less)) {
                    h.binding.detailText.invalidate()
                    val text = "Message : ${Constants.communicationList[pos].COMMUNICATION.SMS_CONTENT}"
                    h.binding.detailText.maxLines = 3
                    h.binding.detailText.text = text
                    // The tag switches to "more" in a posted runnable, so it changes only after
                    // this click handler has returned.
                    h.binding.detailText.post {
                        h.binding.detailText.tag = adapter.context!!.getString(R.string.more)
                    }
                } else if (h.binding.detailText.tag != null && h.binding.detailText.tag == adapter.context!!.getString(R.string.more)) {
                    h.binding.detailText.invalidate()
                    val text = "Message : ${Constants.communicationList[pos].COMMUNICATION.SMS_CONTENT}"
                    h.binding.detailText.maxLines = 50
                    h.binding.detailText.text = text
                    // Work after expanding is left to ShowLessRunnable, also posted so it runs
                    // after this click handler returns; this branch itself does not touch the tag.
                    h.binding.detailText.post(
                        ShowLessRunnable(h, adapter)
                    )
                }
            }
        }
    }
}
