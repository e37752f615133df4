/*
 * Reuses a form binding in which commentInput holds the new password and reportAbuseInput its
 * confirmation. LoginApiRequester is both the layout's model and the observable that reports back.
 * Its notifications reach update() as a clicked View, an ErrorHandler or a CommonParser answer. A
 * "200" answer reads back the "loginmodel" saved by the OTP login, puts the new password into it,
 * and passes it to callHomeMobileVerify.
 */
package com.brinora.view.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.ReportFormBinding
import app.listener.ErrorMessages
import app.login.LoginApiRequester
import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.data.model.LoginModel
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.google.gson.Gson
import java.util.Observable
import java.util.Observer

/**
 * Last step of the OTP login: the member picks a new password (service 20110, authorised by the
 * "mobkey" the OTP check gave). Once it is set, the session kept in "loginmodel" is stored with the
 * new password and the home screen opens.
 */
class SetPassword : AppCompatActivity(), Observer {

    private lateinit var binding: ReportFormBinding
    /**
     * Sends the clicks, validation errors and service answers to update(), distinguished by their
     * type.
     */
    private lateinit var formModel: LoginApiRequester

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.set_password)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.set_password_title)
        formModel = LoginApiRequester(this)
        binding.formModel = formModel
        formModel.addObserver(this)
    }

    override fun update(observable: Observable?, data: Any?) {
        // Closed on every notification. A click then opens a new dialog in submit() only if
        // validation passes.
        CommonUtilities.getInstance().cancelProgressDialog(this)
        when (data) {
            is View -> submit()
            is ErrorHandler -> CommonUtilities.getInstance().displayToastMessage(getString(data.error as Int), this)
            is CommonParser -> if (data.RESPONSECODE == "200") {
                // The JSON saved by LoginViaOTP. Only the first account detail's password is
                // replaced, with the text as typed, without trimming.
                val loginModel = Gson().fromJson(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "loginmodel"), LoginModel::class.java)
                loginModel.ACCOUNTDETAILS.ACCOUNTDETAIL[0].PASSWORD = binding.commentInput.text.toString()
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.password_changed_sucessfully), this)
                // The updated model goes on to the home flow, and this screen closes.
                CommonServiceCodes.getInstance().callHomeMobileVerify(this, loginModel)
                finish()
            } else {
                CommonUtilities.getInstance().displayToastMessage(ErrorMessages.getErrorMessage(this, data.RESPONSECODE), this)
            }
        }
    }

    private fun submit() {
        val newPassword = binding.commentInput.text.toString()
        val confirmPassword = binding.reportAbuseInput.text.toString()
        CommonUtilities.getInstance().removeError(binding.commentLayout, binding.commentInput, this)
        CommonUtilities.getInstance().removeError(binding.reportAbuseLayout, binding.reportAbuseInput, this)
        // Checked in this order, so an empty password is reported before a mismatch. Either way
        // only one field carries an error.
        if (newPassword.isEmpty()) {
            CommonUtilities.getInstance().setError(binding.commentLayout, binding.commentInput, getString(R.string.enter_new_password), this)
        } else if (newPassword != confirmPassword) {
            CommonUtilities.getInstance().setError(binding.reportAbuseLayout, binding.reportAbuseInput, getString(R.string.password_not_match), this)
        } else {
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg))
            // Both texts are passed even though they are already known to be equal.
            formModel.setPasswordViaOtp(newPassword, confirmPassword)
        }
    }
}
