/*
 * Runs an account-deletion dialog in which the user confirms either with their stored password or
 * with a one-time code sent by the server. Clicks in the bound layout reach update through the
 * ActionHandler observable. Each branch there builds a new requestParams list and requestJson
 * object, then calls sendDeleteRequest, which adds the reason fields and enqueues request 552.
 * onReceiveResult reads the getOTP flag to tell an OTP reply from a deletion reply, then either
 * starts OtpCountDownTimer and switches to the OTP layout, or dismisses and notifies the host.
 */
package app.deleteaccount

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.OtpPasswordBaseBinding
import com.banglamatrimony.R
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import org.json.JSONException
import org.json.JSONObject
import app.network.ResponseListener
import retrofit2.Call
import retrofit2.Response
import app.viewmodel.ActionHandler
import java.util.Observable
import java.util.Observer

/**
 * Every constructor argument defaults to null, so the framework can rebuild the fragment without
 * arguments. The values are kept only in fields, never in a Bundle, which is why onCreate checks
 * profileStatus.
 */
@SuppressLint("ValidFragment")
class DeleteAccountDialog(context: Context? = null,
                          marriage: String? = null,
                          marriageFixed: String? = null,
                          experience: String? = null,
                          siteName: String? = null,
                          dataOfMarriage: String? = null
) : DialogFragment(), ResponseListener, Observer{

    /**
     * Set only in onCreateDialog, and only when the dialog has a window; every later binding!!
     * depends on that.
     */
    var binding: OtpPasswordBaseBinding? = null
    internal var viewModel: ActionHandler? = null
    /**
     * Both are replaced by each click branch in update before sendDeleteRequest appends to them,
     * so they must be non-null when it runs.
     */
    internal var requestParams: ArrayList<String>? = null
    internal var requestJson: JSONObject? = null
    /**
     * True only from an OTP-request click until its reply. A "200" reply with this flag set means
     * the OTP was sent; with it cleared, it means the account was deleted. Every non-200 branch
     * and the timer's onFinish clear it.
     */
    internal var getOTP: Boolean = false
    /**
     * Set on ticks rather than at start(), so the cancel paths cancel otpTimer only after it has
     * ticked at least once.
     */
    internal var timerStarted: Boolean = false
    internal var otpTimer: OtpCountDownTimer? = null
    /**
     * 180 * 1000 = 180000 ms; with the 1000 ms interval below, that is roughly 180 ticks before
     * onFinish.
     */
    private val otpTimeoutMillis: Long = (180 * 1000).toLong() // 180 seconds
    private val countdownIntervalMillis: Long = 1000
    internal var deleteAccountListener: DeleteAccountListener? = null
    private val retrofitServicesBaseUrl: ApiServices
    /**
     * Always this dialog, handed to AddToEnqueue so replies come back to onReceiveResult.
     */
    private val responseListener: ResponseListener
    /**
     * Collects every Call that sendDeleteRequest enqueues.
     */
    private val compositeDisposable: ArrayList<Call<*>>
    private var responseMap: MutableMap<Any, Any> = LinkedHashMap()
    /**
     * Taken from the constructor and used for the Dialog and string lookups; it is null on a
     * system-recreated instance.
     */
    private var context: Context? = null
    /**
     * Delete reason params
     */
    private var profileStatus: String? = null
    private var deletedReason: String? = null
    private var comments:String? = null
    private  var deletedComments:String? = null
    private  var dateOccasion:String? = null

    /**
     * Copies arguments in order: marriage to profileStatus, marriageFixed to deletedReason,
     * experience to comments, siteName to deletedComments, dataOfMarriage to dateOccasion.
     * sendDeleteRequest sends these as the request's reason fields.
     */
    init {
        this.context = context
        profileStatus = marriage
        deletedReason = marriageFixed
        this.comments=experience
        this.deletedComments=siteName
        this.dateOccasion=dataOfMarriage
        retrofitServicesBaseUrl = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
        this.responseListener = this
        compositeDisposable = ArrayList()
    }

    /**
     * This interface is implemented by the hosting activity
     */
    interface DeleteAccountListener {
        /**
         * Called once the account has been deleted
         */
        fun onAccountDeleted()
    }

    /**
     * This class used to display timer for request OTP
     *
     * @param millisInFuture    - OTP request timer in milliseconds
     * @param countDownInterval - Tick interval in milliseconds
     */
    inner class OtpCountDownTimer
        (millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        // Each tick only sets the flag; no remaining time is drawn per tick.
        override fun onTick(millisUntilFinished: Long) {
            timerStarted = true
        }

        // Restores the resend option once the countdown ends by clearing getOTP, showing the
        // send-OTP and "or" texts with their resend wording, and hiding the timer text.
        override fun onFinish() {
            getOTP = false
            binding!!.sendOtpText.setVisibility(View.VISIBLE)
            binding!!.orText.setVisibility(View.VISIBLE)
            binding!!.sendOtpText.setText(context!!.resources.getString(R.string.notyetreceived))
            binding!!.orText.setText(context!!.resources.getString(R.string.resendotp))
            binding!!.timerText.setVisibility(View.GONE)
        }

    }

    /**
     * Follows the same steps as the back-key handler in onCreateDialog: stop the timer, reset the
     * flag, hide the soft keyboard, then dismiss.
     */
    fun cancelAndDismiss() {
        if (timerStarted) {
            otpTimer!!.cancel()
        }
        timerStarted = false
        // dialog!! requires the method to run while the fragment's dialog exists.
        val window: Window? = dialog!!.window
        if (window != null) {
            window.setSoftInputMode(
                android.view.WindowManager.LayoutParams.
                SOFT_INPUT_STATE_HIDDEN)
        }
        dismiss()
    }

    /**
     * Send delete request to the server
     */
    fun sendDeleteRequest() {
        // The caller must have just created requestJson and requestParams. This method adds the
        // user id and the reason fields to the JSON, then wraps it as the third request parameter.
        try {
            requestJson!!.put("MatriId", SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "UserMatriId"))
            // These two are put even when null; with org.json, putting null removes the key, so a
            // null reason is simply left out.
            requestJson!!.put("Profile_Status", profileStatus)
            requestJson!!.put("Deleted_Reason", deletedReason)

            // The optional fields are added only when non-null and non-empty; for example, an
            // empty comments string sends no "Comments" key.
            if(!dateOccasion.isNullOrEmpty())
                requestJson!!.put("Date_occasion", dateOccasion)
            if(!comments.isNullOrEmpty())
                requestJson!!.put("Comments", comments)
            if(!deletedComments.isNullOrEmpty())
                requestJson!!.put("Deleted_Comments",deletedComments)


            // Parameter order is Community_Id, UserMatriId, then the JSON string, all passed with
            // id 552 to WebServiceUrlParameters.
            requestParams!!.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Community_Id"))
            requestParams!!.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "UserMatriId"))
            requestParams!!.add(requestJson!!.toString())
            val call = retrofitServicesBaseUrl.getCommonAPI(
                UrlGenerator.getRetrofitRequestUrlForPost(552), WebServiceUrlParameters
                    .getInstance().getRetroFitParameters(requestParams, 552)
            )
            // The call is tracked and then enqueued; its reply arrives in onReceiveResult with
            // m_api 552.
            compositeDisposable.add(call)
            RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 552)
        } catch (ex: JSONException) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }
    }

    /**
     * Attaching to a host that does not implement DeleteAccountListener throws at once, so
     * deleteAccountListener is set for any attached instance.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity !is DeleteAccountListener) {
            throw ClassCastException("$activity must implemenet deleteAccountListener")
        }
        this.deleteAccountListener = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the dialog has none of its reasons: it closes.
        if (profileStatus == null) {
            // Turning showsDialog off before dismiss keeps the framework from calling
            // onCreateDialog, whose context!! would fail on a recreated copy.
            showsDialog = false
            dismiss()
        }
    }

    /**
     * Builds a full-screen dialog without a title. requestFeature has to run before
     * setContentView, which Android requires. If the dialog has no window, no layout is set and
     * binding stays null.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = Dialog(context!!)

        if (dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setFlags(
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(super.getContext()),
                R.layout.delete_account_dialog, null, false
            )
            dialog.setContentView(binding!!.root)
            viewModel = ActionHandler()
            binding!!.clickHandler = viewModel
            // Registering as observer is what routes clicks from the layout's clickHandler into
            // update.
            viewModel!!.addObserver(this)
            dialog.show()
            // Outside touches are ignored, so only the buttons or the back key close the dialog.
            dialog.setCanceledOnTouchOutside(false)
        }
        // The back key is consumed (returns true) after the same cleanup that cancelAndDismiss
        // does; every other key returns false and is passed on.
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (timerStarted) {
                    otpTimer!!.cancel()
                }
                timerStarted = false
                val window = getDialog()!!.window
                if (window != null) {
                    window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                }
                dismiss()
                true
            } else {
                false
            }
        })
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the map whenever the dialog's view is torn down.
        responseMap.clear()
    }

    /**
     * Parses the reply into CommonParser and branches on RESPONSECODE. The finally block hides the
     * progress dialog on every path, including parse errors.
     */
    override fun onReceiveResult(m_api: Int, response: Response<*>) {
        try {
            try {
                val commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
                if (commonParser.RESPONSECODE.equals("200", ignoreCase = true)) {
                    // An OTP was sent: start a new 180 s timer, hide the password controls and the
                    // send-OTP texts, and show the OTP entry layout.
                    if (getOTP) {
                        getOTP = false
                        binding!!.timerText.setVisibility(View.VISIBLE)
                        binding!!.timerText.setText(resources.getString(R.string.otpvisibile))
                        binding!!.timerText.setTextColor(resources.getColor(R.color.colorPrimary))
                        otpTimer = OtpCountDownTimer(otpTimeoutMillis, countdownIntervalMillis)
                        otpTimer!!.start()
                        binding!!.enterPasswordText.setText(context!!.resources.getString(R.string.otpsent))
                        binding!!.sendOtpText.setVisibility(View.GONE)
                        binding!!.orText.setVisibility(View.GONE)
                        binding!!.otpPasswordEdit.setVisibility(View.GONE)
                        binding!!.confirmButton.setVisibility(View.GONE)
                        binding!!.skipButton.setVisibility(View.GONE)
                        binding!!.enterOtpText.setVisibility(View.VISIBLE)
                        binding!!.otpLayout.setVisibility(View.VISIBLE)
                    } else {
                        // A deletion succeeded: close the dialog first, then tell the host. Any
                        // exception here is swallowed, so it never reaches the outer catch.
                        try {
                            dismiss()
                            val home = this@DeleteAccountDialog.deleteAccountListener!!
                            home.onAccountDeleted()
                        } catch (e: Exception) {

                        }

                    }
                } else if (commonParser.RESPONSECODE.equals("751", ignoreCase = true)) {
                    // Shows the already-sent message in red and starts a fresh timer, switching to
                    // the same OTP layout as the "200" OTP case.
                    getOTP = false
                    otpTimer = OtpCountDownTimer(otpTimeoutMillis, countdownIntervalMillis)
                    otpTimer!!.start()
                    binding!!.timerText.setVisibility(View.VISIBLE)
                    binding!!.timerText.setText(resources.getString(R.string.otpalreadysent))
                    binding!!.timerText.setTextColor(resources.getColor(R.color.red))
                    binding!!.sendOtpText.setVisibility(View.GONE)
                    binding!!.orText.setVisibility(View.GONE)
                    binding!!.otpPasswordEdit.setVisibility(View.GONE)
                    binding!!.confirmButton.setVisibility(View.GONE)
                    binding!!.skipButton.setVisibility(View.GONE)
                    binding!!.enterOtpText.setVisibility(View.VISIBLE)
                    binding!!.otpLayout.setVisibility(View.VISIBLE)
                } else if (commonParser.RESPONSECODE.equals("626", ignoreCase = true)) {
                    // Each remaining code shows its own toast and clears getOTP, so the next "200"
                    // is read as a deletion.
                    getOTP = false
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources
                            .getString(R.string.memcache_error), activity)
                } else if (commonParser.RESPONSECODE.equals("744", ignoreCase = true)) {
                    getOTP = false
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources
                            .getString(R.string.error_744), activity)
                } else if (commonParser.RESPONSECODE.equals("745", ignoreCase = true)) {
                    getOTP = false
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources
                            .getString(R.string.error_745), activity)
                } else {
                    getOTP = false
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources
                            .getString(R.string.vp_commom_error_600), activity)
                }
            } catch (ex: Exception) {
                // Parse or UI errors are logged together with the api id and the raw response.
                ExceptionTrack.getInstance().TrackResponseCatch(ex, m_api.toString() + "", response)
            }

        } finally {
            CommonUtilities.getInstance().cancelProgressDialog(activity)
        }
    }

    override fun onReceiveError(m_api: Int, Error: String) {}

    /**
     * This used for perform click operation on different views which are
     * exist in this dialog.
     *
     * @param o - Object
     */
    override fun update(observable: Observable?, o: Any?) {
        // Clicks reach this method as the View that was pressed, and the branches below dispatch
        // on its id.
        if (o is View) {
            when (o.id) {
                R.id.cancel_textView -> cancelAndDismiss()
                R.id.buttons_layout_cancel_button -> cancelAndDismiss()
                R.id.buttons_layout_delete_button -> {
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        // trim { it <= ' ' } drops leading and trailing characters up to and
                        // including space, control characters among them. An empty result shows a
                        // toast and returns before any request is built.
                        if (binding!!.otpPasswordEdit.text.toString().trim { it <= ' ' }.isEmpty()) {
                            CommonUtilities.getInstance().displayToastMessage(context!!
                                    .resources.getString(R.string.enterpassword),
                                activity)
                            return
                        }
                        val userPassword = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "UserPassword")
                        val enteredPassword = binding!!.otpPasswordEdit.text.toString().trim { it <= ' ' }
                        // The request is sent only when the trimmed entry equals the stored
                        // "UserPassword" value; for example, a stored "abc" matches an entry of "
                        // abc ". SendSms is then empty and Password carries the entry.
                        if (userPassword == enteredPassword) {
                            try {
                                CommonUtilities.getInstance().showProgressDialog(activity,
                                    context!!.resources.getString(R.string.deletingprofile))
                                requestParams = ArrayList()
                                requestJson = JSONObject()
                                requestJson!!.put("SendSms", "")
                                requestJson!!.put("OTPVerification", "")
                                requestJson!!.put("Password", binding!!.otpPasswordEdit.text.toString().trim { it <= ' ' })
                                sendDeleteRequest()
                            } catch (ex: JSONException) {
                                ExceptionTrack.getInstance().TrackLog(ex)
                            }

                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.invalid_password),
                                activity)
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.network_msg),
                            activity)
                    }
                }
                R.id.generate_otp_password_textView -> if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    try {
                        // getOTP is set before sending so that the "200" reply is read as an OTP
                        // confirmation. The password field is cleared, and SendSms "1" with empty
                        // OTP and Password fields asks the server for a code.
                        getOTP = true
                        binding!!.otpPasswordEdit.setText("")
                        CommonUtilities.getInstance().showProgressDialog(activity,
                            context!!.resources.getString(R.string.generatingotp))
                        requestParams = ArrayList()
                        requestJson = JSONObject()
                        requestJson!!.put("SendSms", "1")
                        requestJson!!.put("OTPVerification", "")
                        requestJson!!.put("Password", "")
                        sendDeleteRequest()
                    } catch (ex: JSONException) {
                        ExceptionTrack.getInstance().TrackLog(ex)
                    }

                } else {
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.network_msg),
                        activity)
                }
                R.id.otp_layout_delete_button -> if (CommonUtilities.getInstance()
                                .isNetAvailable(activity)) {
                    try {
                        // The OTP is read from passwordEdit; an empty entry shows a toast and
                        // returns early.
                        if (binding!!.passwordEdit.text.toString().trim { it <= ' ' }.isEmpty()) {
                            CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.enterotppassword),
                                activity)
                            return
                        }
                        CommonUtilities.getInstance().showProgressDialog(activity,
                            context!!.resources.getString(R.string.deletingprofile))
                        requestParams = ArrayList()
                        requestJson = JSONObject()
                        // SendSms "0" with the trimmed code in OTPVerification and an empty
                        // Password asks for deletion by OTP.
                        requestJson!!.put("SendSms", "0")
                        requestJson!!.put("OTPVerification", binding!!.passwordEdit.text.toString().trim { it <= ' ' })
                        requestJson!!.put("Password", "")
                        sendDeleteRequest()
                        // Cleared only after the request has been enqueued.
                        binding!!.otpPasswordEdit.setText("")
                    } catch (ex: JSONException) {
                        ExceptionTrack.getInstance().TrackLog(ex)
                    }

                } else {
                    CommonUtilities.getInstance().displayToastMessage(context!!.resources.getString(R.string.network_msg),
                        activity)
                }
            }
        }
    }
}
