/*
 * Shows a popup that offers to reveal another member's phone number. It fills a PhoneCallViewModel
 * from the fragment's argument Bundle and from shared preferences. The fragment observes that view
 * model, and update routes each notification by payload type: button clicks arrive as View, the
 * fetch result as PhoneDetailModel, and loading state as ProgressHandler. Tapping the view button
 * either opens an InterestActionDialog to request a protected number or asks the view model to
 * fetch the number. A successful fetch passes the contact details on to PhoneCallDialog. onAttach
 * must run before onCreateDialog, because the dialog is built from contxt.
 */
package app.phone.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.BasePhoneCallBinding
import app.viewprofile.InterestActionDialog
import app.viewprofile.ViewProfileFragment
import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.PhoneDetailModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.ProgressHandler
import com.brinora.viewmodel.phonecall.PhoneCallViewModel
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer

/**
 * Acts as a java.util.Observer of its own view model, so every notification the view model sends
 * goes through update below.
 */
class PhoneViewPopupDialog : DialogFragment(), Observer {
    val viewCache = LinkedHashMap<Any, Any>()
    /**
     * The view model is created with the fragment and bound to the layout. It is also added as a
     * lifecycle observer, so it follows this fragment's lifecycle.
     */
    var viewModel: PhoneCallViewModel = PhoneCallViewModel()
    /**
     * Holds the arguments taken in onCreateDialog. update, checkPhoneAccess and showRequestDialog
     * all read it, so none of them may run before onCreateDialog.
     */
    lateinit var phoneResult: Bundle
    lateinit var phoneViewPopupBinding: BasePhoneCallBinding
    lateinit var contxt: Context
    /**
     * Stays null until checkPhoneAccess takes the fetch branch. ProgressHandler notifications use
     * safe calls, so they do nothing while it is null.
     */
    var progressDialog: ProgressDialog? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // contxt here still comes from onAttach. The next lines replace it with the hosting
        // activity, and later code uses that for resources and preferences.
        val dialog = Dialog(contxt)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Throws if the popup is shown without an arguments Bundle.
        phoneResult = arguments!!
        contxt = activity!!
        phoneViewPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.phone_view_popup, null, false)

        phoneViewPopupBinding.setViewModel(viewModel)
        // The observer is registered before the view can be clicked, so no click or fetch result
        // is lost.
        viewModel.addObserver(this)
        lifecycle.addObserver(viewModel)

        // Starts as false. Only the special-privilege branch below, with zero numbers left, sets
        // it to true.
        viewModel.alreadyPaid.set(false)
        // Each string resource is a format pattern filled with one Bundle value. If a key is
        // missing, null is passed as the format argument.
        viewModel.countLeftField.set(getString(R.string.phone_call_number_left_txt).format(phoneResult.getString("phonenoleft")))
        viewModel.viewedCountField.set(getString(R.string.phone_call_number_viewed_txt).format(phoneResult.getString("phonenoviewed")))
        viewModel.mobileField.set(getString(R.string.phone_call_popup_content).format(phoneResult.getString("Name")))
        // Placeholder and error images depend on the user's gender
        if (Constants.USER_GENDER.equals("1", true)) {
            CommonUtilities.getInstance().loadGlideImage(context, phoneResult.getString("photopath"), phoneViewPopupBinding.photopathErectCircleImg, 2131230830, 2131230830, 1, true, true)
        } else {
            CommonUtilities.getInstance().loadGlideImage(context, phoneResult.getString("photopath"), phoneViewPopupBinding.photopathErectCircleImg, 2131230831, 2131230831, 1, true, true)
        }
        // Clears the shared ViewProfileFragment flag once the popup is built. onCancel and
        // View_later clear it again on their own paths.
        if (ViewProfileFragment.actionInProgress)
            ViewProfileFragment.actionInProgress = false

        // The texts are replaced only when the stored "UserSpecialPriv" is "9". With "0" left, the
        // count reads "Monthly Count left* - 0" and a TumRemainingDays of "5" gives "*Count will
        // be refreshed in <5> day(s)". With "3" left, only the count changes, to "Monthly Count
        // left - 3".
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "UserSpecialPriv")
                .equals("9", true)) {
            if (phoneResult.getString("phonenoleft").equals("0", true)) {
                viewModel.alreadyPaid.set(true)
                viewModel.countLeftField.set("Monthly Count left* - " + phoneResult.getString("phonenoleft"))
                viewModel.lastViewedField.set("*Count will be refreshed in <" + SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "TumRemainingDays") + "> day(s)")
                viewModel.mobileField.set("Hi " + SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "User_Name"))
            } else {
                viewModel.countLeftField.set("Monthly Count left - " + phoneResult.getString("phonenoleft"))
            }
        }
        dialog.setContentView(phoneViewPopupBinding.root)
        // The transparent window background lets the layout draw its own shape. The window spans
        // the screen width, and its height wraps the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = WindowManager.LayoutParams()
        // copyFrom keeps the window's existing attributes, so only the width and height change.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
        // A touch outside cancels the dialog, and that path goes through onCancel.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    /**
     * Back-press and outside-touch cancellation also reset the shared action flag.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (ViewProfileFragment.actionInProgress) ViewProfileFragment.actionInProgress =
            false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.contxt = context
    }

    /**
     * Any payload type not handled below is ignored.
     */
    override fun update(observable: Observable?, data: Any?) {
        if (data is View) {
            when (data.id) {
                R.id.view_btn -> {
                    try {
                        // Without a network connection, only a toast is shown. Exceptions here are
                        // logged and not rethrown.
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            checkPhoneAccess()
                        } else CommonUtilities.getInstance().displayToastMessage(
                            contxt.resources.getString(R.string.network_msg), contxt
                        )

                    } catch (e: Exception) {
                        ExceptionTrack.getInstance().TrackLog(e)
                    }
                }
                R.id.View_later -> {
                    try {
                        // The popup closes first. The analytics event is sent only when the
                        // "phoneno" argument equals "phoneno", ignoring case. A "from" of
                        // "nearby_vp" picks the nearby category. Any other "from", or none at all,
                        // picks the View Profile category.
                        dismiss()
                        if (ViewProfileFragment.actionInProgress) ViewProfileFragment.actionInProgress =
                            false
                        if (phoneResult.getString("phoneno") != null) {
                            if (phoneResult.getString("phoneno").equals("phoneno", true)) {
                                if (phoneResult.getString("from") != null) {
                                    if (phoneResult.getString("from").equals("nearby_vp", true)) {
                                        GAAnalyticsOperations.getInstance()
                                            .sendAnalyticsEvent(activity, contxt.resources.getString(R.string.nearby_viewprofile),
                                                contxt.resources.getString(R.string.action_contactnumber),
                                                contxt.resources.getString(R.string.label_contact_ok), 1L)
                                    } else {
                                        GAAnalyticsOperations.getInstance()
                                            .sendAnalyticsEvent(activity, contxt.resources.getString(R.string.category_View_Profile),
                                                contxt.resources.getString(R.string.action_contactnumber),
                                                contxt.resources.getString(R.string.label_contact_ok), 1L)
                                    }
                                } else {
                                    GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(activity, contxt.resources.getString(R.string.category_View_Profile),
                                            contxt.resources.getString(R.string.action_contactnumber),
                                            contxt.resources.getString(R.string.label_contact_ok), 1L)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (data is PhoneDetailModel) {
            // The result is read from viewModel.viewProfile, not from the PhoneDetailModel passed
            // in. Code "200" closes this popup, refreshes the cached counts and opens
            // PhoneCallDialog.
            if (viewModel.viewProfile.RESPONSECODE.equals("200", true)) {
                val makeCall = PhoneCallDialog()
                val manager = activity!!.supportFragmentManager
                dismiss()
                val args = Bundle()
                // NUMBERSLEFT is written only when the whole profileInfo chain is non-null. This
                // keeps the home screen's cached count in step with the server's count.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo?.COOKIEINFO != null && HomeScreenActivity.profileInfo?.COOKIEINFO?.NUMBERSLEFT != null) {
                    HomeScreenActivity.profileInfo?.COOKIEINFO!!.NUMBERSLEFT = viewModel.viewProfile.PHONEDETAIL.PHNUMBERSLEFT
                }
                // Both the viewed count and the left count are stored in preferences, so the next
                // popup reads fresh numbers.
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "total_phone_viewed", viewModel.viewProfile.PHONEDETAIL.PHNUMBERSVIEWED)
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(context, "phone_count_left", viewModel.viewProfile.PHONEDETAIL.PHNUMBERSLEFT)

                // Passes the contact numbers and member name from the response. The photo path and
                // matri id are copied from this popup's own arguments.
                args.putString("contactNo", viewModel.viewProfile.PHONEDETAIL.CONTACTNUM)
                args.putString("secondarycontactNo", viewModel.viewProfile.PHONEDETAIL.PARENTCONTACTNUM)
                args.putString("memberName", viewModel.viewProfile.OPPMEMERNAME)
                args.putString("photopath", phoneResult.getString("photopath"))
                args.putString("oppositematriid", phoneResult.getString("oppositematriid"))
                makeCall.arguments = args
                makeCall.show(manager, "makecallpopup")
            } else if (viewModel.viewProfile.RESPONSECODE.equals("663", true) || viewModel.viewProfile.RESPONSECODE.equals("929", true)) {
                dismiss()
                CommonUtilities.getInstance().showUpgradeDialog(context, viewModel.viewProfile.ERRORDESC, viewModel.viewProfile.RESPONSECODE.equals("663", true))
            } else {
                CommonUtilities.getInstance().displayToastMessageLong(viewModel.viewProfile.ERRORDESC, activity)
            }
        } else if (data is ProgressHandler) {
            // A true showHide shows the "Processing..." spinner. A false one dismisses and cancels
            // it.
            if (data.showHide) {
                progressDialog?.setMessage("Processing...")
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
                progressDialog?.cancel()
            }
        }
    }

    // Protected numbers need an access request; otherwise the number details are fetched
    fun checkPhoneAccess() {
        try {
            // A missing flag becomes an empty string, so the comparisons below return false
            // instead of throwing. For example, verified "3", protected "1", privacy "0" and
            // request "" lead to the request dialog. A privacy value of "1" or a request value of
            // "2" leads to the fetch instead.
            val phoneVerified =
                if (phoneResult.getString("PHONE_VERIFIED") != null) phoneResult.getString("PHONE_VERIFIED")!! else ""
            val phoneProtected =
                if (phoneResult.getString("PHONE_PROTECTED") != null) phoneResult.getString("PHONE_PROTECTED")!! else ""
            val phonePrivacyStatus =
                if (phoneResult.getString("PRIVACY_PHONE_STATUS") != null) phoneResult.getString("PRIVACY_PHONE_STATUS")!! else ""
            val phoneRequestSent =
                if (phoneResult.getString("PHONEGRANTREQSENT") != null) phoneResult.getString("PHONEGRANTREQSENT")!! else ""
            if ((phoneVerified.equals("1", true) || phoneVerified.equals(
                    "3",
                    true
                )) && phoneProtected.equals("1", true) && !phonePrivacyStatus.equals(
                    "1",
                    true
                ) && !phoneRequestSent.equals("2", true)
            ) {
                showRequestDialog()
            } else {
                // A new non-cancelable spinner is made for each fetch. It appears only when the
                // view model later sends a ProgressHandler with showHide true.
                progressDialog = ProgressDialog(contxt)
                progressDialog?.setCancelable(false)
                progressDialog?.isIndeterminate = true
                val shared = contxt.getSharedPreferences(
                    Constants.SHARED_PREFE_FILE_NAME,
                    Context.MODE_PRIVATE
                )
                // The parameter order is: own matri id, opposite matri id, gender, publish status.
                // Missing preference values become empty strings. A missing oppositematriid throws
                // at !!, and the catch logs it.
                val params = ArrayList<String>()
                params.add(shared.getString("UserMatriId", "")!!)
                params.add(phoneResult.getString("oppositematriid")!!)
                params.add(shared.getString("Gender", "")!!)
                params.add(shared.getString("publish_status", "")!!)
                viewModel.fetchPhoneDetail(params)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    fun showRequestDialog() {
        try {
            // Asks for access to the protected number through InterestActionDialog, using the
            // operation "ReqProtectedPhone" and a fromGA label.
            val fm = InterestActionDialog()
            val args = Bundle()
            args.putString("shortlistmatriid", phoneResult.getString("oppositematriid"))
            args.putString("shortlistoperation", "ReqProtectedPhone")
            // fromGA is "Communication History" when "from" is present and "phoneno" equals
            // "commHistory". Otherwise it is "nearby_vp" for a nearby source, and "View_Profile"
            // in every other case.
            if (phoneResult.getString("from") != null && phoneResult.getString("phoneno").equals("commHistory", true)) {
                args.putString("fromGA", "Communication History")
            } else if (phoneResult.getString("from") != null) {
                if (phoneResult.getString("from").equals("nearby_vp", true))
                    args.putString("fromGA", "nearby_vp")
                else
                    args.putString("fromGA", "View_Profile")
            } else args.putString("fromGA", "View_Profile")
            fm.arguments = args
            // The request dialog is shown on the activity's fragment manager before this popup is
            // dismissed, so it does not belong to this fragment.
            fm.show(activity!!.supportFragmentManager, "ReqProtectedPhone")
            dismiss()
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        /* Clear the data in cache */
        viewCache.clear()
    }

}
