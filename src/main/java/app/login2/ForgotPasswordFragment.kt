/*
 * Shows the forgot-password screen, colours the app name in its hint text and sends the trimmed
 * email entry to LoginApiRequester to request a reset. The fragment registers itself as an
 * Observer of that requester, which is also bound as the layout's handler, so both button taps and
 * server replies come back through update. update tells them apart by payload type: ErrorHandler
 * gives a toast, View is a tap, and CommonParser carries a response code. onCreateView has to run
 * first, because it creates the binding and the requester that onResume and update rely on.
 */
package app.login2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.BasePasswordBinding
import app.listener.ErrorMessages
import app.login.LoginApiRequester
import com.banglamatrimony.R
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.view.login.LoginViaOTP
import java.util.LinkedHashMap
import java.util.Observable
import java.util.Observer

class ForgotPasswordFragment : Fragment(), Observer {

    lateinit var databinding: BasePasswordBinding
    lateinit var multiLoginViewModel: LoginApiRequester
    /**
     * Only ever cleared in onDestroyView in this class, so any entries added elsewhere last no
     * longer than the view.
     */
    val cache = LinkedHashMap<Any, Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        try {
            databinding = DataBindingUtil.inflate(inflater, R.layout.forgotpassword, container, false)
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // The requester needs a context, so it is created here and not at construction, while
            // the fragment is attached.
            multiLoginViewModel = LoginApiRequester(context!!)
            databinding.handler = multiLoginViewModel
            // Without this registration, update would never see clicks or responses, so the screen
            // would do nothing.
            multiLoginViewModel.addObserver(this)

            //Application Name
            if (!CommonUtilities.getInstance().isGlobalApp) {
                // Non-global builds show the plain app name; the colour then depends on APP_TYPE,
                // and other APP_TYPE values keep the layout's default colour.
                databinding.hintText.text = resources.getString(com.razorpay.R.string.app_name)
                if (Constants.APP_TYPE == "101") {
                    databinding.hintText.setTextColor(Color.parseColor("#25844F"))
                } else if (Constants.APP_TYPE == "102") {
                    databinding.hintText.setTextColor(Color.parseColor("#A33637"))
                } else if (Constants.APP_TYPE == "103") {
                    databinding.hintText.setTextColor(Color.parseColor("#10654D"))
                } else if (Constants.APP_TYPE == "2054") {
                    val app_name = resources.getString(com.razorpay.R.string.app_name)
                    // The name is split at Constants.PrefixAppName, and only the length of the
                    // part before the prefix is used, as the boundary between the two colours.
                    val app_name_collection = app_name.split(Constants.PrefixAppName)
                    val spannable = SpannableString(resources.getString(com.razorpay.R.string.app_name))
                    // Two spans: [0, n) in the first colour and [n, full length) in the second,
                    // where n is the length of the first piece, so the prefix itself takes the
                    // second colour. For example, a 12-character name with a 5-character first
                    // piece colours characters 0–4 and then 5–11.
                    spannable.setSpan(ForegroundColorSpan(context!!.getColor(R.color.colorPrimary)), 0, app_name_collection[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(context!!.getColor(R.color.colorAccentNew)), app_name_collection[0].length, resources.getString(com.razorpay.R.string.app_name).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    databinding.hintText.text = spannable
                }
            } else {
                val app_name = resources.getString(com.razorpay.R.string.app_name)
                val app_name_collection = app_name.split(Constants.PrefixAppName)
                val spannable = SpannableString(resources.getString(com.razorpay.R.string.app_name))
                // Same two-colour split as the 2054 case above, using the forgot-screen yellow and
                // red colours. If the prefix is absent, split returns the whole name, so the first
                // colour covers all of it.
                spannable.setSpan(ForegroundColorSpan(context!!.getColor(R.color.forgot_yellow_color)), 0, app_name_collection[0].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(context!!.getColor(R.color.forgot_red_color)),
                    app_name_collection[0].length, resources.getString(com.razorpay.R.string.app_name).length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                databinding.hintText.text = spannable
            }


            //Font changing
            databinding.passwordLayout.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/Montserrat-Light.otf")
            // The font is loaded from assets for the layout and the input separately. Any failure
            // in this block is only logged, so the view is still returned.
            databinding.passwordInput.typeface = Typeface.createFromAsset(activity!!.assets, "fonts/Montserrat-Light.otf")


        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        return databinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the map together with the view, so no entries outlive the binding.
        cache.clear()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is raised only when the field is empty, so returning to a filled-in form
        // does not pop it up.
        if (databinding.passwordInput.text.toString().isEmpty()) {
            val et_password = databinding.passwordInput as View

            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            et_password.requestFocus()
            imm.showSoftInput(et_password, 0)
        }
    }


    override fun update(observable: Observable?, data: Any?) {
        try {
            // Any pending progress dialog is dismissed first, since every payload type either ends
            // a request or starts a new action.
            CommonUtilities.getInstance().cancelProgressDialog(context)
            if (data is ErrorHandler) {

                //To display the Toast Message
                if (data.error is String) {
                    // error is either ready-made text or, in any other case, cast to Int and used
                    // as a string resource id.
                    CommonUtilities.getInstance().displayToastMessage(data.error.toString(), context)
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context?.resources?.getString(data.error as Int), context)
                }
            } else if (data is View) {
                when (data.id) {
                    R.id.btn_forgotpwd_submit -> {
                        // Whitespace-only input counts as empty. It shows an inline error and
                        // reports a tracking event instead of sending a request.
                        if (databinding.passwordInput.text.toString().trim().isEmpty()) {

                            CommonUtilities.getInstance().setError(databinding.passwordLayout, databinding.passwordInput, context!!.resources.getString(R.string.emptyemailid), context)
                            CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(R.string.LoginPage),
                                resources.getString(R.string.ForgotPassword),
                                resources.getString(R.string.ForgotPassword), "", "", "", "", context?.resources?.getString(R.string.emptyemailid), "")
                        } else {
                            // The inline error is removed before sending, so an earlier
                            // empty-field error is not left showing.
                            CommonUtilities.getInstance().removeError(databinding.passwordLayout, databinding.passwordInput, context)

                            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                // The progress dialog stays up until the next update call
                                // dismisses it at the top of this method.
                                CommonUtilities.getInstance().showProgressDialog(context,
                                    context!!.resources.getString(R.string.progressmsg))
                                multiLoginViewModel.requestForgotPassword(databinding.passwordInput.text.toString().trim())
                            } else
                                CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.network_msg),
                                    activity)
                        }
                    }
                    // The OTP button simply opens LoginViaOTP; no validation is involved.
                    R.id.loginviaotp -> startActivity(Intent(activity, LoginViaOTP::class.java))

                }
            } else if (data is CommonParser) {
                //Common Error Handling
                val errorMessage = ErrorMessages.getErrorMessage(context!!, data.RESPONSECODE)
                // The response code is mapped to text, and success is detected by comparing that
                // text, ignoring case, with the error_success string. On success the reset
                // confirmation message is shown in its place.
                if (errorMessage.equals(context!!.resources.getString(R.string.error_success), ignoreCase = true)) {
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.error_resetpwd),
                        activity)
                } else
                    CommonUtilities.getInstance().displayToastMessage(errorMessage, activity)
            }
        } catch (e: Exception) {
            // Exceptions, including a missing context from the !! calls, are logged and not
            // rethrown, so the fragment keeps running.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

}
