/*
 * Runs both OTP panels on one layout whose texts are swapped by the LoginOTPViewModel fields.
 * Caption clicks and the timer's "resend_otp" message arrive through update(). Typing the sixth
 * digit triggers the verify request. Both requests report to onReceiveResult, which tells them
 * apart by request code. The send answer starts the countdown. The verify answer stores the
 * session and hands over to SetPassword, or shows the profile list.
 */
package com.brinora.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable.OnPropertyChangedCallback
import app.databinding.LoginBinding
import app.listener.ErrorMessages
import app.login.OtpResendTimer
import app.login2.MultiLoginFragment
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.data.model.LoginModel
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.login.LoginOTPViewModel
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Response
import java.util.Observable
import java.util.Observer

/**
 * Login with an OTP instead of the password. "Send OTP" panel: the member id or e-mail and the
 * registered mobile number; the caption asks the server to text an OTP (service 20107). "Verify
 * OTP" panel: the six digits, checked (service 20108) once the sixth is typed; the caption counts
 * down (OtpResendTimer) and then offers to resend. A right OTP signs the member in: the answer's
 * "mobkey" and session are kept and SetPassword asks for a new password; an e-mail with several
 * profiles first lists them (MultiLoginFragment in the side panel).
 */
class LoginViaOTP : AppCompatActivity(), Observer, ResponseListener {

    private lateinit var binding: LoginBinding
    /**
     * Both an Observer source, for clicks and the timer message, and a holder of observable fields
     * the layout binds to.
     */
    private val viewModel = LoginOTPViewModel()
    /**
     * At most one countdown runs at a time. It is replaced on each successful send and cancelled
     * in onDestroy so it cannot write to a destroyed screen.
     */
    private var resendTimer: OtpResendTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_log_via_otp)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.login_via_otp)
        binding.viewModel = viewModel
        viewModel.addObserver(this)
        // The caption's text is copied by hand from resendTimerText on each change, so the
        // countdown and the resend label both reach the screen.
        viewModel.resendTimerText.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                binding.captionText.text = viewModel.resendTimerText.get()
            }
        })
        // Fires on every change of the last digit, including clearing it. verifyOtp itself skips
        // the request until six characters are present.
        viewModel.otpSixth.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                verifyOtp()
            }
        })
        // Starting state is the send panel, with the caption enabled so it can be clicked to send.
        viewModel.actionText.set(getString(R.string.otp_title))
        viewModel.resendTimerText.set(getString(R.string.otp_title))
        viewModel.captionEnabled.set(true)
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        super.onDestroy()
    }

    override fun update(observable: Observable?, data: Any?) {
        // A "resend_otp" message turns the caption back into a clickable resend label. A click on
        // the caption view itself, compared by identity, sends or resends the OTP.
        if (data == "resend_otp") {
            viewModel.resendTimerText.set(getString(R.string.resend_otp))
            viewModel.captionEnabled.set(true)
        } else if (data is View && data === binding.captionText) {
            sendOtp()
        }
    }

    private fun sendOtp() {
        val id = viewModel.emailText.get().orEmpty().trim()
        // On this layout the password field holds the mobile number.
        val mobile = viewModel.passwordText.get().orEmpty().trim()
        // Both errors are cleared first, then only the first empty field gets an error. For
        // example, with both fields empty, only the id field is marked.
        CommonUtilities.getInstance().removeError(binding.emailLayout, binding.emailEdit, this)
        CommonUtilities.getInstance().removeError(binding.passwordLayout, binding.passwordEdit, this)
        if (id.isEmpty()) {
            CommonUtilities.getInstance().setError(binding.emailLayout, binding.emailEdit, getString(R.string.emptyemailid), this)
        } else if (mobile.isEmpty()) {
            CommonUtilities.getInstance().setError(binding.passwordLayout, binding.passwordEdit, getString(R.string.empty_mobile), this)
        } else {
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.generatingotp))
            // Parameter order is the id, then the mobile number.
            val call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
                .getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20107), WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(id, mobile), 20107))
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20107)
        }
    }

    private fun verifyOtp() {
        // Each digit field is trimmed and null becomes "". For example "1","2","","4","5","6"
        // gives "12456", whose length is 5, so nothing is sent.
        val otp = listOf(viewModel.otpFirst, viewModel.otpSecond, viewModel.otpThird, viewModel.otpFourth, viewModel.otpFifth, viewModel.otpSixth)
            .joinToString("") { it.get().orEmpty().trim() }
        if (otp.length != 6) {
            return
        }
        CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg))
        // getStringData keeps the raw body, which is read as a String later to pull out "MOBKEY".
        // The request pairs the id, not the mobile number, with the OTP.
        val call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
            .getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20108), WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayListOf(viewModel.emailText.get().orEmpty().trim(), otp), 20108))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20108)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        // Only 20107 is the send answer. Every other request code is treated as the verify answer.
        if (requestCode == 20107) {
            val result = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
            // A failed send leaves the panel unchanged and only shows the message for the code.
            if (result.RESPONSECODE != "200") {
                CommonUtilities.getInstance().displayToastMessage(errorMessage(result.RESPONSECODE), this)
                return
            }
            // Switches to the verify panel. The caption stays disabled until the timer's
            // "resend_otp" message enables it again.
            viewModel.actionText.set(getString(R.string.otp_title1))
            viewModel.hintText.set(getString(R.string.enter_otp))
            viewModel.footerText.set(result.MESSAGE)
            viewModel.captionEnabled.set(false)
            // An earlier countdown is stopped so that two timers never write the caption at once.
            resendTimer?.cancel()
            resendTimer = OtpResendTimer(viewModel).also { it.start() }
            binding.firstInput.requestFocus()
            return
        }
        val loginModel = RetrofitConnect.getInstance().dataConvertor(response, LoginModel::class.java)
        val message = errorMessage(loginModel.RESPONSECODE)
        // The mobkey is stored for both code "200" and code "614". SetPassword's request depends
        // on it being present.
        if (loginModel.RESPONSECODE == "200" || loginModel.RESPONSECODE == "614") {
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "mobkey", JSONObject(response.body() as String).optString("MOBKEY"))
        }
        // An e-mail with several profiles shows the list in the end drawer instead of signing in.
        // The list gets the whole model and the "loginviaotp" flag.
        if (loginModel.ACCOUNTTYPE.equals("Multiple", ignoreCase = true)) {
            val profiles = MultiLoginFragment()
            profiles.arguments = Bundle().apply {
                putParcelable("multiuserlogindetails", loginModel)
                putBoolean("loginviaotp", true)
            }
            supportFragmentManager.beginTransaction().replace(R.id.reg_right_sliding_frameLayout, profiles).commit()
            binding.drawerLayout.openDrawer(GravityCompat.END)
        } else if (CommonServiceCodes.getInstance().checkNormalLoginValidity(this, message, 0, loginModel) in 2..4) {
            // Sets the global member id, blanks the stored password, and saves the model as JSON
            // for SetPassword to read back.
            Constants.MATRIID = loginModel.MATRIID
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "UserPassword", "")
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "loginmodel", Gson().toJson(loginModel))
            startActivity(Intent(this, SetPassword::class.java))
            // Finished so that back from SetPassword does not return to the OTP panels.
            finish()
        } else {
            CommonUtilities.getInstance().displayToastMessage(message, this)
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.service_fail), this)
    }

    /**
     * Codes 744, 745 and 616 have their own strings here. Every other code, including null, which
     * is passed as "", goes to ErrorMessages.
     */
    private fun errorMessage(code: String?): String = when (code) {
        "744" -> getString(R.string.error_744)
        "745" -> getString(R.string.error_745)
        "616" -> getString(R.string.error_616)
        else -> ErrorMessages.getErrorMessage(this, code.orEmpty())
    }
}
