/*
 * Handles taps on rows of three kinds of adapter, chosen by type. Type 0 starts a chat or shows a
 * promo for a communication row, type 1 opens a privacy screen or list, and any other value passes
 * the position to a gallery item listener. Type 0 copies the adapter's rows into the shared
 * Constants.communicationList before indexing it, so every decision reads that copy, and the copy
 * stays there after the click. Each branch casts the adapter to the class it expects.
 */
package app.clicks

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import camera.GalleryAdapter
import com.banglamatrimony.R
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.view.chat.MvvmChatScreen
import com.brinora.view.quanolia.QuanoLia
import app.settings.adapters.PrivacySettingsAdapter
import java.util.ArrayList

class CommunicationClickListener : View.OnClickListener {
    @JvmField
    val adapter: RecyclerView.Adapter<*>
    @JvmField
    val position: Int
    @JvmField
    val type: Int

    // Type 0 for CommunicationAdapter, 1 for PrivacySettingsAdapter, any other for GalleryAdapter
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, type: Int) {
        this.adapter = adapter
        this.position = position
        this.type = type
    }

    /**
     * This shortcut takes the position first, the reverse of the general constructor, and always
     * routes to the privacy branch.
     */
    constructor(position: Int, communicationRes: PrivacySettingsAdapter) {
        this.adapter = communicationRes
        this.position = position
        this.type = 1 // Type 1 for PrivacySettingsAdapter calls
    }

    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val communicationAdapter = adapter as CommunicationAdapter
                // A null listItems makes the whole click do nothing.
                if (communicationAdapter.listItems != null) {
                    // The old list object is cleared before the reference is replaced with a fresh
                    // ArrayList copy, so anything still holding the old reference sees it empty.
                    if (Constants.communicationList != null && Constants.communicationList?.size!! > 0) {
                        Constants.communicationList?.clear()
                    }

                    Constants.communicationList = ArrayList(communicationAdapter.listItems);

                    // The mask check comes before the network check, so a masked row shows the
                    // chat promo even when offline. For example, ISMASK "1" goes to the promo,
                    // while "0" continues to the network and ChatStatus checks.
                    if (Constants.communicationList!![position].ISMASK != "0") {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(communicationAdapter.context!!, communicationAdapter.context.resources.getString(R.string.category_Dvm_promotion), communicationAdapter.context.resources.getString(R.string.category_dashboard) + " - " + communicationAdapter.context.resources.getString(R.string.category_Latest_Matches), communicationAdapter.context.resources.getString(R.string.label_Chat_button), 1)
                        CommonUtilities.getInstance().showChatPromoPopup(communicationAdapter.context, communicationAdapter.context.resources.getString(R.string.category_dashboard) + " - " + communicationAdapter.context.resources.getString(R.string.category_Latest_Matches))
                    } else if (CommonUtilities.getInstance().isNetAvailable(communicationAdapter.context)) {
                        // ChatStatus 1 and 2 each show an alert with its own message, and 0
                        // continues. Any other value does nothing.
                        if (Constants.ChatStatus == 1) {
                            CommonServiceCodes.getInstance().showAppUpgradeAlert(communicationAdapter.context!!, communicationAdapter.context.resources.getString(R.string.chat_under_maintainance), false)
                        } else if (Constants.ChatStatus == 2) {
                            CommonServiceCodes.getInstance().showAppUpgradeAlert(communicationAdapter.context!!, communicationAdapter.context.resources.getString(R.string.chat_off), false)
                        } else if (Constants.ChatStatus == 0) {
                            // ONLINESTATUS "1" or "NOW" opens MvvmChatScreen with the row's id,
                            // name, thumbnail and paid status as extras. FLAG_ACTIVITY_NEW_TASK
                            // allows startActivity from a context that is not an Activity.
                            if (Constants.communicationList!![position].ONLINESTATUS.equals("1") || Constants.communicationList!![position].ONLINESTATUS.equals("NOW")) {
                                communicationAdapter.context!!.startActivity(Intent(communicationAdapter.context, MvvmChatScreen::class.java).putExtra("OppMatriid", Constants.communicationList!![position].MATRIID).putExtra("UserName", Constants.communicationList!![position].NAME).putExtra("UserImage", Constants.communicationList!![position].THUMBNAME).putExtra("PaidStatus", Constants.communicationList!![position].PAIDSTATUS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            } else if (Constants.SESSPAIDSTATUS.equals("1")) {
                                CommonUtilities.getInstance().displayToastMessageCenter(communicationAdapter.context!!.resources.getString(R.string.member_logout), communicationAdapter.context)
                            } else {
                                // The promo text follows USER_GENDER: "1" appends an offline
                                // message ending "contact her directly", and "2" the same ending
                                // "him". Any other value leaves the text empty.
                                var userDetailsName = ""
                                if (Constants.USER_GENDER.equals("1"))
                                    userDetailsName = StringBuilder().append(Constants.communicationList!![position].NAME).append(" is currently offline. Become a premium member & contact her directly").toString()
                                else if (Constants.USER_GENDER.equals("2"))
                                    userDetailsName = StringBuilder().append(Constants.communicationList!![position].NAME).append(" is currently offline. Become a premium member & contact him directly").toString()

                                // The promo receives the text, the row thumbnail, null and "ALL",
                                // plus two labels built from string resources as "dashboard - list
                                // view" and "contextual promo - chat now".
                                CommonServiceCodes.getInstance().showContexualPaymentPromo(communicationAdapter.context!!, userDetailsName, Constants.communicationList!![position].THUMBNAME, null, "ALL", StringBuilder().append(communicationAdapter.context.resources.getString(R.string.category_dashboard)).append(" - ").append(communicationAdapter.context.resources.getString(R.string.category_List_View)).toString(), StringBuilder().append(communicationAdapter.context.resources.getString(R.string.label_contexual_promo)).append(" - ").append(communicationAdapter.context.resources.getString(R.string.Chat_Now)).toString())
                            }
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(communicationAdapter.context!!.resources.getString(R.string.network_msg), communicationAdapter.context)
                    }
                }
            }
            1 -> {
                // Only row 0 with WCSMVALUE 1 goes to QuanoLia. Every other row, and row 0 with
                // any other value, opens the privacy list.
                val communicationRes = adapter as PrivacySettingsAdapter
                // Handle PrivacySettingsAdapter specific actions
                if (position == 0 && Constants.WCSMVALUE == 1) {

                    if (CommonUtilities.getInstance().isNetAvailable(communicationRes.context)) {
                        val intent = Intent(communicationRes.context, QuanoLia::class.java)
                        communicationRes.context.startActivity(intent)
                        // The tracking event is sent only on the online path, after the activity
                        // starts.
                        CommonServiceCodes.getInstance().sendFATrack(communicationRes.context, R.string.action_privacy, R.string.action_profPrivacy, R.string.screen_wcsm)
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(communicationRes.context.getString(R.string.network_msg), communicationRes.context)
                    }


                } else {
                    // view must be non-null here, or !! throws.
                    communicationRes.openPrivacyList(view!!)
                }

            }

            else -> {
                // Handle GalleryAdapter specific actions
                val communicationRes = adapter as GalleryAdapter
                // The gallery branch does no network check and passes only the position.
                communicationRes.itemClickListener.onItemClicked(position)
            }
        }



    }
}
