package app.clicks

import android.content.Context
import android.content.Intent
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
import app.network.ErrorReporter
import app.network.ResponseListener
import app.ui.adapters.AdapterClickListener as SendMailClickListener
import app.viewprofile.InterestActionDialog
import app.viewprofile.UndoPopupFragment
import com.banglamatrimony.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommunicationModel
import com.brinora.data.model.EI_PM_OperationModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.ViewProfileActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.viewmodel.dashboard.DashboardViewmodel
import retrofit2.Call
import retrofit2.Response

class CommunicationAdapter(listItem: ArrayList<CommunicationModel.PROFILEDETAIL>, type: Int, iShowViewMore: Boolean, val context: Context?, clickListener: AdapterClickListener, dashListener: ResultListener) :
    RecyclerView.Adapter<CommunicationViewHolder>(), InterestActionDialog.ResultListener, ResponseListener {

    val apiServices    : ApiServices                       = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0))
    val pendingCalls   : ArrayList<Call<*>>                = ArrayList()
    val listItems      : ArrayList<CommunicationModel.PROFILEDETAIL> = listItem
    val dashListener                                       = dashListener
    val listType                                           = type
    private val showViewMore                               = iShowViewMore
    lateinit var oppImage : String
    lateinit var oppName : String
    var adapterRef : CommunicationAdapter = this
    val adapterInstance : CommunicationAdapter = this

    override fun slideUpAnimation(showView: Boolean, animFinished: Boolean) {}

    /**
     * At most five profile rows are shown. With showViewMore and more than five items, a sixth row
     * is added for "view more". For example, 8 items give 6 rows, and 3 items give 3 rows.
     */
    override fun getItemCount(): Int = if (showViewMore) { if(listItems.size > 5) 6 else listItems.size } else { if(listItems.size > 5) 5 else listItems.size }

    /**
     * Row 5 is the "view more" row (type 1). getItemCount only creates that row when showViewMore
     * is set and there are more than five items, so a real profile never sits at position 5.
     */
    override fun getItemViewType(position: Int): Int {
        if (showViewMore && (position == 5))
            return 1
        return 0
    }

    override fun onBindViewHolder(holder: CommunicationViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                // In the horizontal view-more strip with several cards, each card gets a fixed
                // width and a small left margin. A single card keeps its inflated layout.
                if (showViewMore && listItems.size > 1) {
                    holder.itemView.layoutParams.width = context!!.resources.getDimension(R.dimen._275sdp).toInt()
                    val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    params.setMargins(context.resources.getDimension(R.dimen._2sdp).toInt(), 0, 0, 0)
                    holder.cardView.layoutParams = params
                }
                holder.viewLine.visibility = View.VISIBLE
                // Previews in the view-more strip get two lines and other lists get four. Longer
                // text ends in an ellipsis.
                holder.descriptionText.maxLines = if (showViewMore) 2 else 4
                holder.descriptionText.ellipsize = TextUtils.TruncateAt.END
                holder.usernameText.setPadding(0, 5, 5, 5)

                holder.usernameText.text = listItems[position].NAME.trim()

                //image display
                if (context != null) {
                    val width = context.resources.getDimension(R.dimen._70sdp).toInt()
                    holder.profileImage.layoutParams.height = width
                    holder.profileImage.layoutParams.width = width
                    holder.profileImage.requestLayout()
                }

                holder.matriIdText.text = listItems[position].MASKEDMATRIID

                // Profile facts are joined into one comma-separated line. The summary is built
                // only when NAME is not empty, so a nameless row keeps whatever description the
                // recycled holder last showed.
                val contentList = ArrayList<String>()

                val stringBuilder = StringBuilder()
                val proifleName = listItems[position].NAME
                if (proifleName.isNotEmpty()) {
                    // When CITY equals STATE, STATE is left out so the place is not printed twice.
                    // For example, "Kolkata, Kolkata, India" becomes "Kolkata, India".
                    if (listItems[position].CITY.equals(listItems[position].STATE)) {
                        contentList.add(listItems[position].AGE)
                        contentList.add(listItems[position].HEIGHT)
                        contentList.add(listItems[position].CASTE)
                        contentList.add(listItems[position].EDUCATION)
                        contentList.add(listItems[position].OCCUPATION)
                        contentList.add(listItems[position].CITY)
                        contentList.add(listItems[position].COUNTRY)
                    } else {
                        if (!listItems[position].CITY.equals(listItems[position].STATE)) {
                            contentList.add(listItems[position].AGE)
                            contentList.add(listItems[position].HEIGHT)
                            contentList.add(listItems[position].CASTE)
                            contentList.add(listItems[position].EDUCATION)
                            contentList.add(listItems[position].OCCUPATION)
                            contentList.add(listItems[position].CITY)
                            contentList.add(listItems[position].STATE)
                            contentList.add(listItems[position].COUNTRY)
                        }
                    }
                    // Empty fields are skipped. Index 0 is always AGE and gets the " yrs" suffix.
                    // For example, 28, 5ft, "", BSc gives "28 yrs, 5ft, BSc, " before the trailing
                    // comma is removed.
                    for (i in 0 until contentList.size) {
                        if (contentList[i].isNotEmpty()) {
                            if (i == 0) {
                                stringBuilder.append(contentList[i])
                                stringBuilder.append(" yrs, ")
                            } else {
                                stringBuilder.append(contentList[i])
                                stringBuilder.append(", ")
                            }
                        }
                    }

                    holder.descriptionText.text = CommonUtilities.getInstance().removeLastComma(stringBuilder.toString())
                }

                // Both gender values load the same thumbnail with the no_image fallback. For any
                // other value, no image is requested on this bind.
                if (Constants.USER_GENDER.equals("1")) {
                    CommonUtilities.getInstance().loadGlideImage(context, listItems[position].THUMBNAME, holder.profileImage,-1, R.drawable.no_image,1,false, true)

                } else if (Constants.USER_GENDER.equals("2")) {
                    CommonUtilities.getInstance().loadGlideImage(context, listItems[position].THUMBNAME, holder.profileImage,-1, R.drawable.no_image,1,false, true)
                }

                // The action bar is hidden first, then shown only for the yet-interest list.
                // Recycled holders from another list type must not keep it visible.
                holder.commActionLayout.visibility = View.GONE
                if (listType == DashboardViewmodel.yetInterestType) {
                    holder.commActionLayout.visibility = View.VISIBLE


                    holder.viewDivider.visibility = View.GONE
                    holder.messageLayout.visibility = View.GONE
                    // ONLINESTATUS "NOW" or "1" counts as online. Any other value is shown as the
                    // chat label.
                    if (listItems[position].ONLINESTATUS.equals("NOW") || listItems[position].ONLINESTATUS.equals("1")) {
                        holder.chatImage.setImageResource(R.drawable.vp_chat_active)
                        holder.chatButton.text = context!!.getString(R.string.vp_chatnow)
                    } else {
                        holder.chatImage.setImageResource(R.drawable.vp_chat_inactive)
                        holder.chatButton.text = listItems[position].ONLINESTATUS
                    }
                    if (listItems[position].PROFILESHORTLISTED.equals("Y")) {
                        holder.shortlistOrDeleteImage.setImageResource(R.drawable.vp_key_red)
                        holder.shortlistOrDeleteButton.text = context!!.getText(R.string.Shortlisted)
                    } else {
                        holder.shortlistOrDeleteImage.setImageResource(R.drawable.vp_key_blue)
                        holder.shortlistOrDeleteButton.text = context!!.getText(R.string.ln_Shortlist)
                    }
                    // Click handlers capture the bind position. They are set again on every bind,
                    // so a recycled holder points at its current row.
                    holder.shortlistOrDeleteLayout.setOnClickListener(SearchResultClickListener(this,position,2))
                    holder.chatLayout.setOnClickListener(CommunicationClickListener(this,position,0))
                    holder.sendInterestLayout.setOnClickListener(ResultClickListener(this,position,2))
                } else {
                    // Accept and decline are shown by default and hidden again below when
                    // COMMUNICATION.STATUS is "1".
                    holder.messageText.visibility = View.GONE
                    holder.viewDivider.visibility = View.GONE
                    holder.sendMailLayout.visibility = View.GONE
                    holder.viewReplyLayout.visibility = View.GONE
                    holder.messageText.visibility = View.GONE
                    holder.acceptLayout.visibility = View.VISIBLE
                    holder.declineLayout.visibility = View.VISIBLE

                    if (listItems[position].COMMUNICATION.STATUS.equals("1")) {
                        holder.messageText.visibility = View.GONE
                        holder.shortlistLayout.visibility = View.GONE
                        holder.acceptLayout.visibility = View.GONE
                        holder.declineLayout.visibility = View.GONE

                        // For STATUS "1", paid members see a call-now prompt and others see an
                        // upgrade prompt. Both use the same "why wait" message.
                        if (Constants.SESSPAIDSTATUS.equals("1")) {
                            holder.messageText.text = context!!.resources.getString(R.string.why_wait)
                            holder.messageText.visibility = View.VISIBLE
                            holder.sendMailButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            holder.sendMailButton.text = context.resources.getString(R.string.mobileverify_callnow)
                        } else {
                            holder.messageText.setTextColor(context!!.getColor(R.color.text_color))
                            holder.messageText.visibility = View.VISIBLE
                            holder.messageText.text = context.resources.getString(R.string.why_wait)
                            holder.sendMailButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            holder.sendMailButton.text = context.resources.getString(R.string.upgrade_now)
                        }


                        holder.sendMailLayout.visibility = View.VISIBLE
                    }

                    // The send-mail listener receives the holder so that it can act on this row's
                    // views.
                    holder.sendMailLayout.setOnClickListener(SendMailClickListener(position,1,this,holder))
                    // Accept and decline answer the interest as the awaiting-response cards do
                    // (app.payment.DashboardAdapter); the shared list is this row's, which
                    // returnData reads back after the answer.
                    holder.acceptLayout.setOnClickListener { Constants.communicationList = ArrayList(listItems); CommonServiceCodes.getInstance().showIntrestAcceptDialog(context, (context as FragmentActivity).supportFragmentManager, context.getString(R.string.Dashboard_awaiting), this, position, listItems[position].MATRIID, listItems[position].NAME, listItems[position].COMMUNICATION.MSGID, listItems[position].THUMBNAME, false, null) }
                    holder.declineLayout.setOnClickListener { Constants.communicationList = ArrayList(listItems); CommonServiceCodes.getInstance().showIntrestDeclineDialog(context, (context as FragmentActivity).supportFragmentManager, context.getString(R.string.Dashboard_awaiting), this, listItems[position].MATRIID, listItems[position].NAME, listItems[position].THUMBNAME, listItems[position].COMMUNICATION.MSG_TYPE, listItems[position].COMMUNICATION.MSGID, listItems[position].COMMUNICATION.MSG_DET, position, context.getString(R.string.category_EI), false, null, "") }
                }
                holder.cardView.setOnClickListener(CommunicationActionListener(this,position,0))

            }
            1 -> {
                holder.moreLayout.visibility = View.VISIBLE
                holder.moreText.visibility = View.GONE
                holder.moreCommText.setOnClickListener(ActionClickListener(0,this))
            }
        }
    }

    /**
     * Opens the full profile for a row. The activity result comes back to HomeScreenActivity with
     * request code 105.
     */
    fun openProfile(position: Int) {
        try {
            if (listItems != null) {
                // The shared Constants.communicationList is replaced with a snapshot of this
                // adapter's items. The opened profile, and returnData later, index into that
                // shared list by position.
                if (Constants.communicationList != null && Constants.communicationList.size > 0)
                    Constants.communicationList.clear()
                Constants.communicationList = ArrayList(listItems)
                val pageCount = DashboardViewmodel.pageCount
                // The request code is also stored on DashboardViewmodel, which is where the result
                // handling reads it.
                DashboardViewmodel.activityResult = 105

                // The bounds check guards against a stale position. Only profiles with
                // PROFILESTATUS exactly "1" open; other rows do nothing.
                if (Constants.communicationList.size > 0 && Constants.communicationList.size > position) {
                    if (Constants.communicationList[position].PROFILESTATUS.equals("1", ignoreCase = false)) {
                        val intent = Intent(context, ViewProfileActivity::class.java)
                        intent.putExtra("matriId", Constants.communicationList[position].MATRIID)
                        intent.putExtra("maskedMatriId", Constants.communicationList[position].MASKEDMATRIID)
                        intent.putExtra("from", "communication")
                        if (listType == DashboardViewmodel.yetInterestType)
                            intent.putExtra("fromDashboardPage", context!!.resources.getString(R.string.Dashboard_yet_interest))
                        intent.putExtra("selecteditem", position)
                        intent.putExtra("MessageAction", "RMPENDING")
                        intent.putExtra("communicationFrom", "Comm_Sent")
                        intent.putExtra("callFrom", "dashRevamp")
                        (context as HomeScreenActivity).startActivityForResult(intent, 105)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunicationViewHolder {
        // Type 1 inflates the "view more" footer. Every other type inflates a profile card.
        var viewHolderVal: CommunicationViewHolder? = null

        if (viewType == 1) {
            val moreView: View = LayoutInflater.from(context).inflate(R.layout.viewmore_list, parent, false)
            viewHolderVal = CommunicationViewHolder(moreView)
        } else {
            val itemView: View = LayoutInflater.from(context).inflate(R.layout.top_recycler_row, parent, false)
            viewHolderVal = CommunicationViewHolder(itemView)
        }
        return viewHolderVal!!
    }

    override fun onReceiveResult(requestCode: Int, result: Response<*>?) {
        // Only request code 305 (send reminder) is handled. Any other code is ignored.
        if (requestCode == 305) {
            try {
                CommonUtilities.getInstance().cancelProgressDialog(context)
                // result is force-unwrapped. A null response throws and is reported by the catch
                // below, after the progress dialog has already been closed.
                val responseModel = RetrofitConnect.getInstance().dataConvertor(result!!, EI_PM_OperationModel::class.java)
                val fragmentManager = (context as FragmentActivity).supportFragmentManager

                if (responseModel.RESPONSECODE.equals("200")) {
                    // oppImage and oppName are lateinit. They must be assigned before this
                    // response arrives, otherwise reading them throws and the popup is not shown.
                    val errorCode = responseModel.RESPONSECODE

                    val popupFragment: UndoPopupFragment? = UndoPopupFragment()
                    val bundle: Bundle = Bundle()
                    bundle.putString("msgval", "sendreminder")
                    bundle.putString("memberphoto", oppImage)
                    bundle.putString("membername", oppName)
                    bundle.putString("errorcode", errorCode)
                    bundle.putString("fromGA", "View_Profile")
                    popupFragment!!.arguments = bundle
                    popupFragment.show(fragmentManager, "sendreminder")
                } else if (responseModel.RESPONSECODE.equals("679")) {
                    val popupFragment: UndoPopupFragment? = UndoPopupFragment()
                    val bundle: Bundle = Bundle()
                    bundle.putString("msgval", "sendreminderlessthan24hrs")

                    bundle.putString("memberphoto", oppImage)
                    bundle.putString("fromGA", "View_Profile")
                    bundle.putString("membername", oppName)
                    popupFragment!!.arguments = bundle
                    popupFragment.show(fragmentManager, "sendreminder")
                } else if (responseModel.RESPONSECODE.equals("616")) {
                    CommonUtilities.getInstance().displayToastMessage(context.resources.getString(R.string.error_616), context)
                } else
                    CommonUtilities.getInstance().displayToastMessageLong(responseModel.ERRORDESC, context)

                // The analytics event is sent for every response code, including failures. It is
                // skipped only when something above throws.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.resources.getString(R.string.category_moreconversation_reminder), context.getString(R.string.Dashboard_yet_interest), context.resources.getString(R.string.lable_reminder), 1L)

            } catch (ex: Exception) {
                ErrorReporter.trackError("", requestCode, ExceptionTrack.getInstance(), ex, result)
            }
        }
    }

    override fun onReceiveError(requestCode: Int, errorMessage: String?) {}

    /**
     * Applies the result of a profile screen opened from this list.
     */
    override fun returnData(requestCode: Int, comPos: Int) {
        try {
            // Nothing is updated unless the adapter lives in HomeScreenActivity.
            if (context != null && context is HomeScreenActivity) {
                Constants.communicationPos = comPos
                // Code 3000 marks the profile at Constants.selected_list_item_position as not
                // shortlisted in the shared list before the list is copied back.
                if (requestCode == 3000)
                com.brinora.utils.Constants.communicationList[com.brinora.utils.Constants.selected_list_item_position].PROFILESHORTLISTED = "N"

                // The adapter's items are rebuilt from Constants.communicationList, so any change
                // made to the shared list elsewhere becomes visible here.
                if (listItems != null && listItems.size > 0) {
                    listItems.clear()
                }
                listItems.addAll(Constants.communicationList)
                notifyDataSetChanged()
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

}
