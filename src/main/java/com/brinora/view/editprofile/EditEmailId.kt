/*
 * Works in three steps. The view model notifies this activity when submit is tapped, and update
 * checks the fields and sends the request. onReceiveResult or onReceiveError then handles the
 * answer. A shown progress bar and a disabled submit button mark a request in flight, and both
 * answer paths restore them.
 */
package com.brinora.view.editprofile

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.BaseEditEmailBinding
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.editprofile.EditEmailViewModel
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import retrofit2.Response

/**
 * Changes the member's e-mail address (opened from one's own profile page): the new address,
 * confirmed with the password, goes to the server (service 20145); the screen closes once it is
 * saved.
 */
class EditEmailId : AppCompatActivity(), Observer, ResponseListener {

    lateinit var binding: BaseEditEmailBinding
    private val viewModel = EditEmailViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_edit_email)
        binding.setViewModel(viewModel)
        // Submit taps arrive as update calls from the view model, so the observer must be
        // registered before any tap.
        viewModel.addObserver(this)
        binding.progressBar.visibility = View.GONE
    }

    /** The submit button was tapped. */
    override fun update(o: Observable?, arg: Any?) {
        val email = binding.emailField.text.toString().trim()
        val password = binding.passwordField.text.toString()
        // Errors from an earlier attempt are cleared first, so only the current problem shows.
        binding.emailInput.error = null
        binding.passwordInput.error = null
        // The address must fully match Android's e-mail pattern, while the password is only
        // checked for being non-empty.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInput.error = getString(R.string.invalid_email)
            return
        }
        if (password.isEmpty()) {
            binding.passwordInput.error = getString(R.string.enter_password)
            return
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        try {
            // The service expects this order: member id, new address, password.
            val params = ArrayList<String>()
            params.add(Constants.MATRIID)
            params.add(email)
            params.add(password)
            val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
            val call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20145),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20145))
            // Progress and the disabled button are set only after the call is built, so if
            // building it throws, the screen stays usable. The disabled button keeps a second
            // request from starting before the answer arrives.
            binding.progressBar.visibility = View.VISIBLE
            binding.submitButton.isEnabled = false
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20145)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        binding.progressBar.visibility = View.GONE
        binding.submitButton.isEnabled = true
        // A null result is handled in the else branch with the service-failure text.
        val answer = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
        if (answer != null && "200" == answer.RESPONSECODE) {
            // The stored User_Email is taken from the field as it reads when the answer arrives.
            SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "User_Email", binding.emailField.text.toString().trim())
            // The server's ERRORDESC is shown on success as well as on failure.
            CommonUtilities.getInstance().displayToastMessage(answer.ERRORDESC, this)
            finish()
        } else {
            CommonUtilities.getInstance().displayToastMessage(answer?.ERRORDESC ?: getString(R.string.service_fail), this)
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        binding.progressBar.visibility = View.GONE
        binding.submitButton.isEnabled = true
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
    }
}
