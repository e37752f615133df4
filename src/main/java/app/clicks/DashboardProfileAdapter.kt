/*
 * Fills a RecyclerView with dashboard profile cards taken from listItem and ends the row with a
 * "view more" or "view all" tile when the settings call for one. onCreateViewHolder picks one of
 * three layouts based on getItemViewType. onBindViewHolder then fills a card either as an active
 * profile with actions or as a disabled status placeholder. A tap on a profile goes through
 * onItemClick, which copies listItem into the shared Constants.alllistdata and opens
 * ViewProfileActivity. Results from InterestActionDialog come back through returnData, which
 * changes that shared list, copies it back into listItem and redraws every row.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.listener.ResultListener
import app.listener.Marker as AdapterClickListener
import app.ui.adapters.AdapterClickListener as HolderClickListener
import app.viewprofile.InterestActionDialog
import com.banglamatrimony.R
import com.brinora.data.model.SearchResultsModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.viewmodel.dashboard.DashboardViewmodel

/**
 * Binds at most six dashboard profile cards, plus an optional trailing "view more" or "view all"
 * tile, and applies results returned by InterestActionDialog to the shared list in
 * Constants.alllistdata.
 */
class DashboardProfileAdapter(val listItem: ArrayList<SearchResultsModel.PROFILE>, val dashboardType: Int, private val showViewMore: Boolean, val context: Context?, clickListener: AdapterClickListener, val dashListener: ResultListener) : RecyclerView.Adapter<ProfileCardViewHolder>(), InterestActionDialog.ResultListener {
    /**
     * Passed as "shortlistmatriid" to the InterestActionDialog that returnData opens for request
     * code 3001. Nothing in this class assigns it beyond its empty default.
     */
    var matriId = ""
    /**
     * Limits the row to six slots: a list of 3 gives 3 slots, and a list of 10 gives 6. The tile
     * in slot 5 takes one of those six, so with a tile at most five profiles appear.
     */
    override fun getItemCount(): Int {
        return if (listItem.size > 5) 6 else listItem.size
    }

    /**
     * Only the sixth slot (position 5) can become a tile, and it exists only when listItem has six
     * or more entries. With showViewMore it is type 1. Without showViewMore it is type 2, but only
     * for the two listed dashboard types. In every other case the slot is a sixth profile card of
     * type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showViewMore && position == 5) {
            1
        } else if (!showViewMore && position == 5 && (dashboardType == DashboardViewmodel.n || dashboardType == DashboardViewmodel.u)) {
            2
        } else 0
    }

    /**
     * The switch uses holder.itemViewType, which the RecyclerView set from getItemViewType when it
     * created the holder, so each branch only touches views that exist in that layout.
     */
    override fun onBindViewHolder(holder: ProfileCardViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // When a tile follows and there is more than one profile, each card gets a fixed
                // width and a small left margin instead of the inflated width. Because
                // showViewMore is fixed per adapter, every card in a row gets the same treatment.
                if (showViewMore && listItem.size > 1){
                    val params = holder.llParent.layoutParams
                    params.width = context!!.resources.getDimension(R.dimen._275sdp).toInt()
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(context.resources.getDimension(R.dimen._2sdp).toInt(), 0, 0, 0)
                    holder.cardView.setLayoutParams(layoutParams)
                }
                // Cards in rows with a tile show two description lines and other cards show four.
                // Lines beyond that are cut off with an ellipsis.
                holder.descText!!.maxLines = if (showViewMore) 2 else 4
                holder.descText.ellipsize = TextUtils.TruncateAt.END
                // These two views are made visible again on every bind, because the placeholder
                // branch below hides them and holders are reused across positions.
                holder!!.commActionLayout.visibility = View.VISIBLE
                holder.divider.visibility = View.VISIBLE
                // && binds tighter than ||, so this reads as (status "1" and not global) or
                // (global and status "1" or "MNV"). For example, "MNV" counts as active only when
                // isGlobalMatrimony() is true. The placeholder condition below is the exact
                // negation, so every card runs exactly one of the two blocks.
                if (listItem[position].PROFILESTATUS == "1" && !CommonUtilities.isGlobalMatrimony() || CommonUtilities.isGlobalMatrimony()!! && (listItem[position].PROFILESTATUS == "1" || listItem[position].PROFILESTATUS == "MNV")) {
                    holder.matriIdText!!.text = listItem[position].MASKEDMATRIID
                    holder.usernameText!!.text = listItem[position].NAME
                    holder.matriIdText.visibility = View.VISIBLE
                    holder.usernameText.visibility = View.VISIBLE
                    holder.profileImage.isEnabled = true
                    holder.shortlistOrDeleteLayout!!.isEnabled = true
                    holder.sendInterestLayout!!.isEnabled = true
                    holder.chatLayout.isEnabled = true
                    // The description is built only when NAME is not empty. STATE is left out when
                    // it equals CITY, so the same place name does not appear twice.
                    val descriptionContent = ArrayList<String?>()
                    val des = StringBuilder()
                    if (listItem[position].NAME!!.length > 0) {
                        if (listItem[position].CITY == listItem[position].STATE) {
                            descriptionContent.add(listItem[position].AGE)
                            descriptionContent.add(listItem[position].HEIGHT)
                            descriptionContent.add(listItem[position].CASTE)
                            descriptionContent.add(listItem[position].EDUCATION)
                            descriptionContent.add(listItem[position].OCCUPATION)
                            descriptionContent.add(listItem[position].CITY)
                            descriptionContent.add(listItem[position].COUNTRY)
                        } else if (listItem[position].CITY != listItem[position].STATE) {
                            descriptionContent.add(listItem[position].AGE)
                            descriptionContent.add(listItem[position].HEIGHT)
                            descriptionContent.add(listItem[position].CASTE)
                            descriptionContent.add(listItem[position].EDUCATION)
                            descriptionContent.add(listItem[position].OCCUPATION)
                            descriptionContent.add(listItem[position].CITY)
                            descriptionContent.add(listItem[position].STATE)
                            descriptionContent.add(listItem[position].COUNTRY)
                        }
                        // Empty fields are skipped. The first field (AGE) gets " yrs, " appended
                        // and the rest get ", ". For example, AGE "28", an empty HEIGHT and CASTE
                        // "X" produce "28 yrs, X, ", and so on for the remaining fields.
                        for (i in descriptionContent.indices) {
                            if (descriptionContent[i]!!.isEmpty()) continue
                            if (i == 0) des.append(descriptionContent[i]).append(" yrs, ") else des.append(descriptionContent[i]).append(", ")
                        }
                        // The loop always leaves a trailing ", " after the last field it kept.
                        // That string goes to removeLastComma before it is shown.
                        val mFinalString = CommonUtilities.getInstance().removeLastComma(des.toString())
                        holder.descText!!.text = mFinalString
                    }
                    holder.viewedIcon.visibility = View.GONE
                    if (listItem[position].PROFILEHIGHLIGHTER == "1") holder.featureProfileLayout.visibility = View.VISIBLE else holder.featureProfileLayout!!.visibility = View.GONE
                    if (listItem[position].PROFILESHORTLISTED == "Y") {
                        holder.viewedIcon!!.visibility = View.GONE
                    } else {
                        holder.viewedIcon!!.visibility = View.GONE
                    }
                    // ONLINEFLAG "1" shows the chat-now label. ONLINEFLAG "0" shows the profile's
                    // own ONLINESTATUS text. Any other value leaves whatever the reused holder
                    // last showed.
                    if (listItem[position].ONLINEFLAG == "1") {
                        holder.chatImage!!.setImageResource(2131231381)
                        holder.chatButton!!.text = context!!.getString(R.string.vp_chatnow)
                    } else if (listItem[position].ONLINEFLAG == "0") {
                        holder.chatImage!!.setImageResource(2131230910)
                        holder.chatButton!!.text = listItem[position].ONLINESTATUS
                    }
                    // For these two dashboard types the shortlist button becomes a remove action
                    // and the popup icon is hidden. Every other type shows the shortlist state
                    // from PROFILESHORTLISTED.
                    if (dashboardType == DashboardViewmodel.v || dashboardType == DashboardViewmodel.A) {
                        holder.shortlistOrDeleteImage!!.setImageResource(2131231124)
                        holder.shortlistOrDeleteButton!!.text = context!!.getString(R.string.remove)
                        holder.shortlistOrDeleteLayout!!.setEnabled(true)
                        holder.sendInterestLayout!!.setEnabled(true)
                        holder.popupIcon.visibility = View.GONE
                    } else {
                        // The popup icon is visible only while the profile is not shortlisted.
                        if (listItem[position].PROFILESHORTLISTED == "Y") {
                            holder.shortlistOrDeleteImage!!.setImageResource(2131231513)
                            holder.shortlistOrDeleteButton!!.text = context!!.getString(R.string.Shortlisted)
                            holder.popupIcon.visibility = View.GONE
                        } else {
                            holder.shortlistOrDeleteImage!!.setImageResource(2131231511)
                            holder.shortlistOrDeleteButton!!.text = context!!.getString(R.string.ln_Shortlist)
                            holder.popupIcon.visibility = View.VISIBLE
                        }
                    }
                    // For sessions where SESSPAIDSTATUS is not "1", the action button depends on
                    // MSGINT. When MSGINT is not "1", it offers sending an interest.
                    if (!Constants.SESSPAIDSTATUS.equals("1")) {
                        if (listItem[position].MSGINT == "1") {
                            // When MSGINT is "1", even positions offer mail and odd positions
                            // offer viewing the number. So position 2 shows the mail label and
                            // position 3 shows the number label, each with a matching upgrade
                            // prompt.
                            if (position % 2 == 0) {
                                holder.sendInterestImage!!.setImageResource(2131231507)
                                holder.sendInterestButton!!.compoundDrawablePadding = context!!.resources.getDimension(R.dimen._2sdp).toInt()
                                holder.sendInterestButton!!.text = context.getString(R.string.vp_sendMail)

                                // USER_GENDER "1" fills the prompt's placeholder with "her". Any
                                // other value fills it with "him".
                                if(Constants.USER_GENDER.equals("1")){
                                    holder.upgradeText!!.setText(String.format(context.getString(R.string.message_directly), "her"))
                                }else{
                                    holder.upgradeText!!.setText(String.format(context.getString(R.string.message_directly), "him"))
                                }
                            } else {
                                holder.sendInterestImage!!.setImageResource(2131231252)
                                holder.sendInterestButton!!.compoundDrawablePadding = context!!.resources.getDimension(R.dimen._2sdp).toInt()
                                holder.sendInterestButton!!.text = context.getString(R.string.view_number_txt)

                                if(Constants.USER_GENDER.equals("1")){
                                    holder.upgradeText!!.setText(String.format(context.getString(R.string.view_number), "her"))
                                }else{
                                    holder.upgradeText!!.setText(String.format(context.getString(R.string.view_number), "him"))
                                }
                            }
                        } else {
                            holder.sendInterestImage!!.setImageResource(2131231141)
                            holder.sendInterestButton!!.text = context!!.getString(R.string.sendinterest_text)
                        }
                    } else if (Constants.SESSPAIDSTATUS.equals("1")) {
                        holder.sendInterestImage!!.setImageResource(2131231507)
                        holder.sendInterestButton!!.compoundDrawablePadding = context!!.resources.getDimension(R.dimen._2sdp).toInt()
                        holder.sendInterestButton!!.text = context.getString(R.string.sendmail_text)
                    }
                    // The membership badge shows for paid profiles and for PRIVILAGE "10". The
                    // branches below pick the label and tint from PRIVILAGE: "0", "2",
                    // "3"/"4"/"10", "5" and "9" each have their own string and color.
                    if (listItem[position].PAIDSTATUS == "1" || listItem[position].PRIVILAGE == "10") {
                        holder.membershipText.visibility = View.VISIBLE
                        holder.membershipTag.visibility = View.VISIBLE
                        if (listItem[position].PRIVILAGE == "0") {
                            holder.membershipText!!.text = context!!.getString(R.string.gold)
                            holder.membershipText.setTextColor(context.getColor(R.color.gold_text_new))
                            holder.membershipTag.setImageDrawable(context.getDrawable(2131231079))
                            // mutate() gives this ImageView its own drawable state. Without it,
                            // the color filter could spread to other views using the same drawable
                            // resource and tint every badge the same color.
                            drawableNew = holder.membershipTag!!.drawable
                            drawableNew.mutate().setColorFilter(context.getColor(R.color.gold_text_new), PorterDuff.Mode.SRC_ATOP)
                        } else if (listItem[position].PRIVILAGE == "2") {
                            holder.membershipText!!.text = context!!.getString(R.string.platinum)
                            holder.membershipText.setTextColor(context.getColor(R.color.platinum_bg_new))
                            holder.membershipTag.setImageDrawable(context.getDrawable(2131231079))
                            drawableNew = holder.membershipTag!!.drawable
                            drawableNew.mutate().setColorFilter(context.getColor(R.color.platinum_bg_new), PorterDuff.Mode.SRC_ATOP)
                        } else if (listItem[position].PRIVILAGE == "4" || listItem[position].PRIVILAGE == "3" || listItem[position].PRIVILAGE == "10") {
                            holder.membershipText!!.text = context!!.getString(R.string.assisted)
                            holder.membershipText.setTextColor(context.getColor(R.color.assisted_bg_new))
                            holder.membershipTag.setImageDrawable(context.getDrawable(2131231079))
                            drawableNew = holder.membershipTag!!.drawable
                            drawableNew.mutate().setColorFilter(context.getColor(R.color.assisted_bg_new), PorterDuff.Mode.SRC_ATOP)
                        } else if (listItem[position].PRIVILAGE == "5") {
                            holder.membershipText!!.text = context!!.getString(R.string.diamond)
                            holder.membershipText.setTextColor(context.getColor(R.color.diamond_bg_new))
                            holder.membershipTag.setImageDrawable(context.getDrawable(2131231079))
                            drawableNew = holder.membershipTag!!.drawable
                            drawableNew.mutate().setColorFilter(context.getColor(R.color.diamond_bg_new), PorterDuff.Mode.SRC_ATOP)
                        } else if (listItem[position].PRIVILAGE == "9") {
                            holder.membershipText!!.text = context!!.getString(R.string.premium_dash)
                            holder.membershipText.setTextColor(context.getColor(R.color.premimum_bg_new))
                            holder.membershipTag.setImageDrawable(context.getDrawable(2131231079))
                            drawableNew = holder.membershipTag!!.drawable
                            drawableNew.mutate().setColorFilter(context.getColor(R.color.premimum_bg_new), PorterDuff.Mode.SRC_ATOP)
                        }
                    } else {
                        holder.membershipText.visibility = View.GONE
                        holder.membershipTag.visibility = View.GONE
                    }
                    // The placeholder resource passed to the image loader depends on USER_GENDER
                    // "1" or "2". For any other value no image is loaded. Any exception from
                    // loading is logged and does not stop the bind.
                    try {
                        if ( Constants.USER_GENDER.equals("1")) {
                            CommonUtilities.getInstance().loadGlideImage(context, listItem[position].THUMBNAME, holder.profileImage, -1, 2131230830, 3, false, true)
                        } else if ( Constants.USER_GENDER.equals("2")) {
                            CommonUtilities.getInstance().loadGlideImage(context, listItem[position].THUMBNAME, holder.profileImage, -1, 2131230831, 3, false, true)
                        }
                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                    // Every listener gets this adapter and the position captured at bind time, and
                    // most also get an action code. After notifyDataSetChanged the holders are
                    // bound again, so the captured positions match the current listItem.
                    holder.profileImage.setOnClickListener(DashboardItemClickListener(this, position, 0))
                    holder.usernameText.setOnClickListener(CommunicationActionListener(this, position, 1))
                    holder.matriIdText.setOnClickListener(SearchResultClickListener(this, position, 0))
                    holder!!.lockIcon.setOnClickListener(SettingsClickListener(0, this))
                    holder.shortlistOrDeleteLayout!!.setOnClickListener(ResultClickListener(this, position, 0))
                    // The position is also stored as the view tag on the shortlist and interest
                    // layouts.
                    holder.shortlistOrDeleteLayout.setTag(position)
                    holder.sendInterestLayout.setOnClickListener(HolderClickListener(this, position, holder, 2))
                    holder.sendInterestLayout!!.setTag(position)
                    holder.upgradeNowText!!.setOnClickListener(PromoClickListener(this, holder, position))
                    holder.chatLayout.setOnClickListener(SearchResultClickListener(this, position, 1))
                    holder.popupIcon.setOnClickListener(DashboardItemClickListener(this, position, 1))
                    holder!!.listBorderLayout.setOnClickListener(ResultClickListener(this, position, 1))
                }

                // Hidden, deleted or unverified profiles show a disabled placeholder card with
                // only a status message. The name, ID and actions hidden or disabled here are
                // restored when the holder is later bound to an active profile.
                if (!CommonUtilities.isGlobalMatrimony() && !listItem[position].PROFILESTATUS.equals("1") || CommonUtilities.isGlobalMatrimony()!! && (!listItem[position].PROFILESTATUS.equals("1") && !listItem[position].PROFILESTATUS.equals("MNV"))) {
                    // Placeholder cards hide the action row without removing it (INVISIBLE), so
                    // the card keeps its height. The name, ID, badge and icons are removed (GONE).
                    holder.divider.visibility = View.INVISIBLE
                    holder.commActionLayout!!.visibility = View.INVISIBLE
                    holder.matriIdText!!.visibility = View.GONE
                    holder.usernameText!!.visibility = View.GONE
                    holder.viewedIcon.visibility = View.GONE
                    holder.popupIcon.visibility = View.GONE
                    holder.membershipText.visibility = View.GONE
                    holder.membershipTag.visibility = View.GONE
                    holder.descText!!.visibility = View.VISIBLE

                    holder!!.profileImage.visibility = View.VISIBLE
                    holder.lockIcon.visibility = View.GONE

                    // Disabling these views turns off clicks on them, even though the listeners
                    // set on an earlier active bind are still attached.
                    holder.profileImage.isEnabled = false
                    holder.shortlistOrDeleteLayout!!.isEnabled = false
                    holder.sendInterestLayout!!.isEnabled = false
                    holder.chatLayout.isEnabled = false

                    // The gender-based placeholder image is set directly, with no network load,
                    // for an unavailable profile.
                    if ( Constants.USER_GENDER.equals("1")) {
                        holder!!.profileImage.setImageResource(2131230830)
                    } else if ( Constants.USER_GENDER.equals("2")) {
                        holder!!.profileImage.setImageResource(2131230831)
                    }
                    // Status "2" gets the hidden message and "MNV" gets the verification message.
                    // Every other inactive status gets the deleted message, each filled with
                    // MASKEDMATRIID.
                    if (listItem[position].PROFILESTATUS.equals("2")) {
                        holder.descText.text = String.format(context!!.getString(R.string.profile_hidden), listItem[position].MASKEDMATRIID)
                    }else if (listItem[position].PROFILESTATUS.equals("MNV")){
                        holder.descText.text = String.format(context!!.getString(R.string.profile_verification_dash), listItem[position].MASKEDMATRIID)
                    } else {
                        holder.descText.text = String.format(context!!.getString(R.string.profile_deleted_dash), listItem[position].MASKEDMATRIID)
                    }
                }

            }
            // Tile holders only get a click listener. The more-tile and the view-all text each get
            // their own listener with code 0.
            1 -> holder.moreLayout.setOnClickListener(ActionClickListener2(0, this))
            2 -> holder.viewAllText.setOnClickListener(NavigationClickListener(0, this))
        }
    }

    /**
     * Sets dashboardTitle from dashboardType. Each listed constant maps to its own string
     * resource, and any other type falls back to "All". It needs a non-null context.
     */
    fun updateTitle() {
        if (dashboardType == DashboardViewmodel.A || dashboardType == DashboardViewmodel.v) {
            dashboardTitle = context!!.getString(R.string.Dashboard_who_shorlisted)
        } else if (dashboardType == DashboardViewmodel.q) {
            dashboardTitle = context!!.getString(R.string.Dashboard_compatible)
        } else if (dashboardType == DashboardViewmodel.p) {
            dashboardTitle = context!!.getString(R.string.Dashboard_Viewed_profile)
        } else if (dashboardType == DashboardViewmodel.s) {
            dashboardTitle = context!!.getString(R.string.Dashboard_just_joined)
        } else if (dashboardType == DashboardViewmodel.u) {
            dashboardTitle = context!!.getString(R.string.Dashboard_premimum)
        } else if (dashboardType == DashboardViewmodel.n) {
            dashboardTitle = context!!.getString(R.string.Dashboard_handpicked)
        } else {
            dashboardTitle = "All"
        }
    }

    /**
     * Written by updateTitle and read by onItemClick, which uses it for the analytics category, in
     * the label and as the "fromDashboardPage" extra.
     */
    var dashboardTitle = ""
    /**
     * Opens the full profile for an active card. Inactive cards and a missing network do nothing
     * beyond a toast in the second case. Any exception, including a context that is not a
     * HomeScreenActivity, is logged and swallowed.
     */
    fun onItemClick(position: Int) {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(context)) {
                updateTitle()
                // The analytics label joins the title and the view-profile string, for example
                // "All - " followed by that string.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context!!, dashboardTitle, context!!.resources.getString(R.string.action_click), "$dashboardTitle - ${context!!.resources.getString(R.string.label_View_Profile)}", 1)
                try {
                    // Uses the same active-status test as onBindViewHolder, so only cards drawn as
                    // active can be opened.
                    if (listItem != null && (listItem[position].PROFILESTATUS.equals("1") && !CommonUtilities.isGlobalMatrimony() || CommonUtilities.isGlobalMatrimony() && (listItem[position].PROFILESTATUS.equals("1") || listItem[position].PROFILESTATUS.equals("MNV")))) {
                        // clear() empties the old list object before the field is pointed at a new
                        // copy. Any other code still holding the old reference sees it as empty.
                        if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                            Constants.alllistdata.clear()
                        }
                        // A copy, not listItem itself. returnData later clears listItem and
                        // refills it from this list, and that only works because the two are
                        // different objects.
                        Constants.alllistdata = ArrayList(listItem)
                        // The opened screen receives the tapped index into alllistdata through
                        // "selecteditem". The activity result comes back under request code 105.
                        val in1 = Intent(context, ViewProfileActivity::class.java)
                        in1.putExtra("selecteditem", position)
                        in1.putExtra("from", "listorgrid")
                        in1.putExtra("fromDashboardPage", dashboardTitle)
                        (context as HomeScreenActivity).startActivityForResult(in1, 105)

                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.network_msg), context)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Applies an action result to the shared Constants.alllistdata and rebuilds listItem from it.
     * Request code 0 does nothing beyond closing the progress dialog.
     */
    override fun returnData(requestCode: Int, responseOutput: Int) {
        try {
            CommonUtilities.getInstance().cancelProgressDialog(context)
            if (requestCode != 0) {
                // The flag updates below only run when selected_list_item_position is a valid
                // index. The refresh after this block runs for any nonzero code either way.
                if (Constants.alllistdata != null && Constants.selected_list_item_position < Constants.alllistdata.size && Constants.alllistdata[Constants.selected_list_item_position] != null) {
                    if (requestCode == 3000) { // clears the shortlisted flag
                        if (Constants.alllistdata != null && Constants.alllistdata.size > 0) {
                            Constants.alllistdata[Constants.selected_list_item_position].PROFILESHORTLISTED = "N"
                        }
                    } else if (requestCode == 900) { // resets the interest flag
                        Constants.alllistdata[Constants.selected_list_item_position].MSGINT = "0"
                    } else if (requestCode == 3001) { //Send Interest
                        Constants.alllistdata[Constants.selected_list_item_position].MSGINT = "1"
                        // Marks the interest as sent, then opens a new InterestActionDialog for
                        // the send-interest operation. The dialog's static resultListener is
                        // pointed back at this adapter, so its result comes back into returnData.
                        var newFragment: InterestActionDialog? = null
                        newFragment = InterestActionDialog()
                        InterestActionDialog.resultListener = adapter
                        val args = Bundle()
                        args.putString("shortlistmatriid", matriId)
                        args.putString("shortlistoperation", "sendinterest")
                        args.putString("msgids", Constants.SEND_INTEREST_MESSAGE_ID)
                        val transaction = (context as FragmentActivity).supportFragmentManager
                        newFragment.setArguments(args)
                        newFragment.show(transaction, "sendinterest")
                    } else if (requestCode == 907) { //Delete ShortList
                        // A shortlist deletion removes the entry only for the two dashboard types
                        // that list shortlisted profiles. Other types keep it in the list.
                        if (dashboardType == DashboardViewmodel.A || dashboardType == DashboardViewmodel.v) {
                            Constants.alllistdata.removeAt(Constants.selected_list_item_position)
                        }
                    } else if (requestCode == 109) { // removes the entry at the returned index
                        // The index comes from responseOutput, not from
                        // selected_list_item_position. For example, responseOutput 2 removes the
                        // third entry, and a list of 6 drops to 5 visible cards on refresh.
                        Constants.alllistdata.removeAt(responseOutput)
                    }
                    // Every code that reaches here except 902 sets the inbox-action flag, provided
                    // a context exists.
                    if (context != null && requestCode != 902) {
                        Constants.isInboxActionDone = true
                    }
                }
                // listItem is emptied and refilled from alllistdata, and getItemCount applies its
                // six-slot limit again. notifyDataSetChanged then rebinds every holder. Any
                // exception skips the refresh.
                if (listItem != null && listItem.size > 0) {
                    listItem.clear()
                }
                listItem.addAll(Constants.alllistdata)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Left empty. This adapter takes no action on the listener's slide-up callback.
     */
    override fun slideUpAnimation(flag: Boolean, value: Boolean) {}
    /**
     * Holds the same object as this. returnData assigns it as the dialog's result listener.
     */
    val adapter: DashboardProfileAdapter = this
    /**
     * Set right before each tint call in the membership branches, so it is never read before being
     * assigned.
     */
    lateinit var drawableNew: Drawable

    /**
     * The viewType comes from getItemViewType: 1 inflates the more-tile layout, 2 the vertical
     * view-all layout, and anything else the profile card. All three are wrapped in
     * ProfileCardViewHolder, so onBindViewHolder must touch only the views that exist in each
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileCardViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.viewmore_list, parent, false)
                return ProfileCardViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.view_more_vertical, parent, false)
                return ProfileCardViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.home_profile_list_item, parent, false)
                return ProfileCardViewHolder(view)
            }
        }
    }
}
