/*
 * Shows the chosen plan and sends one doorstep-collection request per press of the pay button.
 * DoorStepPaymentModel's notifications drive update(). A null argument closes the screen. Any
 * other argument sends the request, or closes the screen once requestTaken is set. Answers and
 * errors both close the progress dialog, then either switch the texts to the success state or show
 * the failure texts. In the failure state the next press retries.
 */
package com.brinora.view.payment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.DoorStepPaymentBinding
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.PaymentDoorstepModel
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.payment.DoorStepPaymentModel
import retrofit2.Response
import java.util.Observable
import java.util.Observer

/**
 * Asks for the payment of a package to be collected at the member's door (service 2021). Extras:
 * name, months, rate, symbol_currency, countrycode, product_id, pay_option, AddonPacks,
 * TOTAL_AMOUNT. The pay button sends the request (again after a failure) and closes the screen
 * once the request was taken; cancel closes it.
 */
class DoorStepPayment : BaseScreenActivity(), Observer, ResponseListener {

    /**
     * Set once in onCreate. Every later access assumes it is there.
     */
    var binding: DoorStepPaymentBinding? = null
    val model = DoorStepPaymentModel()
    /**
     * Becomes true only on a "200" answer. From then on the pay button closes the screen instead
     * of sending again.
     */
    var requestTaken = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_door_step)
        setSupportActionBar(binding!!.toolbar as Toolbar)
        setToolbarTitle(getString(R.string.Doorstep))
        binding!!.setModel(model)
        model.addObserver(this)
        // The plan line is filled from the name, months and TOTAL_AMOUNT extras.
        binding!!.planDetailsText.text = getString(R.string.doorstep_plan, intent.getStringExtra("name"),
            intent.getStringExtra("months"), intent.getStringExtra("TOTAL_AMOUNT"))
        binding!!.optionsText.text = getString(R.string.doorstep_description)
        // Left blank until an answer arrives.
        binding!!.availText.text = ""
        binding!!.payButton.text = getString(R.string.button_text)
    }

    override fun update(o: Observable?, arg: Any?) {
        // A null argument always closes the screen, even before anything was sent.
        if (arg == null) {
            finish()
        } else if (requestTaken) {
            finish()
        } else {
            sendRequest()
        }
    }

    fun sendRequest() {
        // Without a network connection, neither the lead call nor the request is made, and only
        // the dialog is shown.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().showNetworkErrorDialog(this)
            return
        }
        // Made on every attempt, retries included, before the request itself is queued.
        CommonServiceCodes.getInstance().callPaymentLeadAPI("4", intent.getStringExtra("product_id"), intent.getStringExtra("pay_option"), "0")
        CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg))
        // The service reads these twelve values by position. Missing extras are sent as "".
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(intent.getStringExtra("product_id") ?: "")
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"))
        params.add(intent.getStringExtra("AddonPacks") ?: "")
        params.add(getString(R.string.Doorstep))
        params.add(getString(R.string.Doorstep))
        // This is the button's current label, so a retry sends the failure label instead of the
        // first label.
        params.add(binding!!.payButton.text.toString())
        params.add(getString(R.string.PaymentOptions))
        params.add("")
        params.add("")
        params.add(intent.getStringExtra("symbol_currency") ?: "")
        params.add(intent.getStringExtra("rate") ?: "")
        val call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049))
            .doDoorStepPayment(UrlGenerator.getRetrofitRequestUrlForPost(2021), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2021))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2021)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        try {
            val answer = RetrofitConnect.getInstance().dataConvertor(response, PaymentDoorstepModel::class.java)
            // A null answer or any other code is handled as a failure.
            if (answer != null && answer.RESPONSECODE == "200") {
                requestTaken = true
                binding!!.availText.text = getString(R.string.doorstep_thanks)
                binding!!.optionsText.text = answer.DISPLAYEPRMESSAGE
                binding!!.payButton.text = getString(R.string.button_doorstep_success_text)
                // Cancel is hidden after success, leaving the pay button, now relabelled, as the
                // only way out.
                binding!!.cancelButton.visibility = View.GONE
            } else {
                showFailure()
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            // A conversion failure is logged and then shown to the member as a failed request.
            showFailure()
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        showFailure()
    }

    /**
     * Only the texts change. requestTaken stays false, so the next press of the pay button sends
     * the request again.
     */
    fun showFailure() {
        binding!!.availText.text = getString(R.string.doorstep_sorry)
        binding!!.optionsText.text = getString(R.string.vp_commom_error_600)
        binding!!.payButton.text = getString(R.string.button_failure_text)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the model's notifications from reaching this finished activity.
        model.deleteObserver(this)
    }
}
