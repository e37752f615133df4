/*
 * Routes a row click in one of several RecyclerView adapters to that adapter's own handling,
 * chosen by the type fixed at construction. Type 0 opens a profile, 1 opens a dashboard item or a
 * promo, 2 switches to another login account through a Retrofit call, 3 opens a photo removal
 * dialog, and any other value forwards to a selection listener. The adapter, row position and type
 * never change for a listener instance, so each bound row needs its own listener. Each branch
 * casts the adapter to the class it expects, so a type that does not match the adapter passed in
 * throws ClassCastException.
 */
package app.clicks

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import camera.DeletePhotoClickListener as ConfirmClickListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.LoginModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import java.util.ArrayList
import app.login2.MultiLoginAdapter
import app.photos.DeletePhotoClickListener
import app.photos.DialogDismissClickListener
import app.photos.PhotoAdapter
import app.photos.TrustBadgeClickListener
import retrofit2.Call
import selection.SelectionAdapter

/**
 * position is the adapter index used to look up the row's data when the click happens. It is
 * captured as a val, so it keeps its bind-time value even if rows move later.
 */
class CommunicationActionListener(@JvmField val communicationRes: RecyclerView.Adapter<*>, @JvmField val position: Int, @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // This cast sits outside the try block, so a non-CommunicationAdapter passed with
                // type 0 throws out of onClick.
                val communicationAdapter = communicationRes as CommunicationAdapter
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(communicationAdapter.context)) {
                        communicationAdapter.openProfile(position)
                    } else {
                        // The !! makes a null context throw here, and the surrounding catch only
                        // logs that through ExceptionTrack.
                        CommonUtilities.getInstance().displayToastMessage(communicationAdapter.context!!.getString(R.string.network_msg), communicationAdapter.context)
                    }
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            1 -> {
                val dashboardProfileRes = communicationRes as DashboardProfileAdapter
                try {
                    if (CommonUtilities.getInstance().isNetAvailable(dashboardProfileRes.context)) {
                        // ISMASK equal to "0" lets the click through to onItemClick. Any other
                        // value logs an analytics event and shows the promo popup instead. When
                        // offline, neither happens and no message is shown.
                        if (dashboardProfileRes.listItem[position].ISMASK == "0") {
                            dashboardProfileRes.onItemClick(position)
                        } else {
                            // The event label joins the dashboard and latest-matches strings with
                            // " - ", the same text passed to showPromoPopup on the next line, so
                            // both report the same source.
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(dashboardProfileRes.context!!, dashboardProfileRes.context.resources.getString(R.string.category_Dvm_promotion), dashboardProfileRes.context.resources.getString(R.string.category_dashboard) + " - " + dashboardProfileRes.context.resources.getString(R.string.category_Latest_Matches), dashboardProfileRes.context.resources.getString(R.string.dvm_lebel_lock_icon), 1)
                            CommonUtilities.getInstance().showPromoPopup(dashboardProfileRes.context, dashboardProfileRes.context.resources.getString(R.string.category_dashboard) + " - " + dashboardProfileRes.context.resources.getString(R.string.category_Latest_Matches))
                        }
                    }
                } catch (e: Exception) {
                    // An index outside listItem's range is caught here and only logged.
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            2 -> {
                val multiLoginAdapter = communicationRes as MultiLoginAdapter
                if (CommonUtilities.getInstance().isNetAvailable(multiLoginAdapter.activity)) {
                    // The clicked view must be a TextView. Any other view throws here, before any
                    // try block.
                    val textView = view as TextView
                    // multiLoginAdapter.textView holds the row tapped last. It is reset to a white
                    // background with accent text before the new row is stored and highlighted, so
                    // the earlier row loses its highlight.
                    if (multiLoginAdapter.textView != null) {
                        multiLoginAdapter.textView?.setBackgroundColor(multiLoginAdapter.activity.getColor(R.color.white))
                        multiLoginAdapter.textView?.setTextColor(multiLoginAdapter.activity.getColor(R.color.colorAccentNew))
                    }
                    multiLoginAdapter.textView = textView
                    multiLoginAdapter.textView?.setBackgroundColor(multiLoginAdapter.activity.getColor(R.color.list_background_pressed))
                    multiLoginAdapter.textView?.setTextColor(multiLoginAdapter.activity.getColor(R.color.white))
                    // The progress dialog opens before the request is queued, and nothing in this
                    // listener dismisses it.
                    CommonUtilities.getInstance().showProgressDialog(multiLoginAdapter.activity, multiLoginAdapter.activity.resources.getString(R.string.loading_msg))
                    val loginViewModel = multiLoginAdapter.multiLoginViewModel
                    // The three account fields are read at this row's position outside the try, so
                    // an out-of-range position is not caught here.
                    val matriId: String = multiLoginAdapter.loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL[position].MATRIID
                    val salt: String = multiLoginAdapter.loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL[position].SALT
                    val communityId: String = multiLoginAdapter.loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL[position].COMMUNITYID
                    try {
                        // The list carries no keys, so each value's meaning comes only from its
                        // index. The eleven adds must keep this order.
                        val wSParam = java.util.ArrayList<String>()
                        wSParam.add(matriId)
                        wSParam.add(salt)
                        wSParam.add(communityId)
                        wSParam.add(loginViewModel.context.resources.getString(R.string.Direct))
                        // This sets the shared tracking referrer as a side effect between adds. It
                        // adds nothing to wSParam.
                        Constants.trkReferrer = loginViewModel.context.resources.getString(R.string.LoginPage)
                        wSParam.add(loginViewModel.context.resources.getString(R.string.MultiLogin))
                        wSParam.add(loginViewModel.context.resources.getString(R.string.Home))
                        if (matriId.contains("@")) wSParam.add("EMAIL") else wSParam.add("MATRIID")
                        wSParam.add("")
                        wSParam.add("")
                        wSParam.add("")
                        wSParam.add("1")
                        // The call is built here but not executed. The next line hands it to
                        // AddToEnqueue together with loginViewModel and the value 1.
                        val loginCall: Call<LoginModel> = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1)).getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(wSParam, 2))
                        RetrofitConnect.getInstance().AddToEnqueue(loginCall, loginViewModel, 1)
                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(multiLoginAdapter.activity.resources.getString(R.string.network_msg), multiLoginAdapter.activity)
                }
            }

            3 -> {
                val photoRes = communicationRes as PhotoAdapter
                // selectedPosition is stored on the adapter before either dialog opens, on every
                // path through this branch, including the trust badge path that returns early.
                photoRes.selectedPosition = position
                // The trust badge dialog replaces the delete dialog only when the list holds
                // exactly two entries and COOKIEINFO's PROFILEBADGESTATUS equals "2", ignoring
                // case. Failing any of these checks falls through to the delete dialog below.
                if (photoRes.list.size == 2) {
                    if (HomeScreenActivity.profileInfo != null) {
                        val userBadgeStatus = HomeScreenActivity.profileInfo?.COOKIEINFO
                        if (userBadgeStatus != null && userBadgeStatus.PROFILEBADGESTATUS != null && userBadgeStatus.PROFILEBADGESTATUS.equals("2", ignoreCase = true)) {
                            try {
                                val popeTrustScore = Dialog(photoRes.activity)
                                popeTrustScore.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                popeTrustScore.setCancelable(false)
                                popeTrustScore.setContentView(R.layout.edit_trust_badge_popup)
                                val txtTrustContent = popeTrustScore.findViewById<TextView>(R.id.txtTrustContent)
                                if (popeTrustScore.window != null) {
                                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so together with
                                    // the transparent decor background the popup layout fills the
                                    // whole window.
                                    popeTrustScore.window!!.setLayout(-1, -1)
                                    popeTrustScore.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                                    popeTrustScore.setCancelable(false)
                                    popeTrustScore.show()
                                }
                                val trustRemoveBadgeBtn = popeTrustScore.findViewById<Button>(R.id.btnTrust)
                                val trustRemoveBadgeCancel = popeTrustScore.findViewById<Button>(R.id.btnTrustCancel)
                                txtTrustContent.text = photoRes.activity.resources.getString(R.string.photo_trust_remove_tittle)
                                trustRemoveBadgeBtn.text = photoRes.activity.resources.getString(R.string.photo_trust_keep)
                                trustRemoveBadgeCancel.text = photoRes.activity.resources.getString(R.string.photo_trust_remove)
                                // The keep button gets TrustBadgeClickListener and the remove
                                // button gets app.photos.DeletePhotoClickListener, each built from
                                // this dialog and the adapter.
                                trustRemoveBadgeBtn.setOnClickListener(TrustBadgeClickListener(popeTrustScore, photoRes))
                                trustRemoveBadgeCancel.setOnClickListener(DeletePhotoClickListener(popeTrustScore, photoRes))
                                popeTrustScore.show()

                                // Returning here stops the delete dialog below from opening on top
                                // of the trust badge dialog.
                                return
                            } catch (e: Exception) {
                                // This catch prints the stack trace instead of calling
                                // ExceptionTrack, and it still returns, so a failure here never
                                // falls through to the delete dialog.
                                e.printStackTrace()
                                return
                            }
                        }
                    }
                }
                try {
                    val commonSettingsDialog = Dialog(photoRes.activity)
                    commonSettingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    commonSettingsDialog.setContentView(R.layout.communication_setting_enable_all)

                    // Cast the sub_header layout params to MarginLayoutParams and set the margins
                    val subHeaderParams = commonSettingsDialog.findViewById<TextView>(R.id.tv_sub_header)?.layoutParams as? ViewGroup.MarginLayoutParams
                    // The safe cast leaves subHeaderParams null when the view is missing or its
                    // params are not margin params, and setMargins is then skipped. Only the top
                    // margin is non-zero.
                    subHeaderParams?.setMargins(
                        0,
                        photoRes.activity.resources.getDimensionPixelSize(R.dimen._5sdp),
                        0,
                        0
                    )
                    // Apply the layout params to the sub_header TextView
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_sub_header)?.layoutParams = subHeaderParams

                    // Cast the cancel layout params to MarginLayoutParams and set the margins
                    val cancelParams = commonSettingsDialog.findViewById<TextView>(R.id.tv_cancel)?.layoutParams as? ViewGroup.MarginLayoutParams
                    // The left and bottom margins are set to zero, replacing whatever the layout
                    // declared.
                    cancelParams?.setMargins(
                        0,
                        photoRes.activity.resources.getDimensionPixelSize(R.dimen._20sdp),  // top
                        photoRes.activity.resources.getDimensionPixelSize(R.dimen._8sdp),   // right
                        0
                    )
                    // Apply the layout params to the cancel TextView
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_cancel)?.layoutParams = cancelParams
                    // show() runs only when the dialog has a window. The texts and listeners below
                    // are set in either case.
                    if (commonSettingsDialog.window != null) {
                        commonSettingsDialog.window!!.setLayout(-1, -1)
                        commonSettingsDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                        commonSettingsDialog.setCancelable(false)
                        commonSettingsDialog.show()
                    }
                    // The text is set after show(), and the open dialog redraws with the new
                    // strings.
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_header).text = photoRes.activity.resources.getString(R.string.del_photo)
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_sub_header).text = photoRes.activity.resources.getString(R.string.photo_del_des_popup)
                    // The ids and labels are crossed. tv_cancel shows "yes" and confirms the
                    // deletion, while tv_enable shows "no" and only dismisses.
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_cancel).text = photoRes.activity.resources.getString(R.string.yes)
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_enable).text = photoRes.activity.resources.getString(R.string.no)
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_enable).setOnClickListener(DialogDismissClickListener(commonSettingsDialog, 0))
                    // ConfirmClickListener is camera.DeletePhotoClickListener imported under an
                    // alias. It is a different class from the app.photos listener used in the
                    // trust dialog, and it receives 3, the adapter and the dialog.
                    commonSettingsDialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(ConfirmClickListener(3, photoRes, commonSettingsDialog))
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            }

            else -> {
                // Any type outside 0 to 3 is treated as a SelectionAdapter. The position goes to
                // its listener with no network check and no catch.
                val selectionAdapter = communicationRes as SelectionAdapter
                selectionAdapter.listener.onItemSelected(position)
            }
        }
    }

}
