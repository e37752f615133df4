/*
 * Lets the member send a feedback text and, once the server accepts it, swaps the form for a
 * thank-you text in the same frame. The form's clicks reach update() through the ActionHandler
 * observable. A submit click is checked for empty text and for a network connection, then the
 * request is queued. onReceiveResult or onReceiveError always closes the progress dialog that the
 * submit opened.
 */
package com.brinora.view.feedback

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.FeedbackBinding
import app.network.ResponseListener
import app.viewmodel.ActionHandler
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import retrofit2.Response
import java.util.Observable
import java.util.Observer

/**
 * The member's feedback about the app: the typed text is sent (service 9) and a thank-you text
 * takes the form's place.
 */
class FeedbackMainActivity : BaseActivity(), Observer, ResponseListener {

    lateinit var binding: FeedbackBinding
    /**
     * The frame the form is inflated into. It is cleared and reused for the thank-you layout, so
     * it must be set before any answer arrives.
     */
    lateinit var content: FrameLayout
    /**
     * Observable the layout's click bindings go through. Each notification carries the clicked
     * View into update().
     */
    val handler = ActionHandler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity)
        setToolbarTitle(getString(R.string.ln_feedback))
        content = findViewById(R.id.loginfragment)
        // The form is attached to content, not set as the whole screen, so removeAllViews() later
        // removes only the form and keeps the toolbar.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.feedback, content, true)
        binding.setViewModel(handler)
        handler.addObserver(this)
    }

    override fun update(o: Observable?, arg: Any?) {
        // Only the submit button reacts. Other views and non-View arguments are ignored.
        if (arg is View && arg.id == binding.submitButton.id) {
            // Trimmed, so text made only of spaces counts as empty and is never sent.
            val feedback = binding.feedbackEdit.text.toString().trim()
            if (feedback.isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.Please_enter_feedback), this)
                return
            }
            if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
                return
            }
            // Parameter order is the member id, then the feedback text. WebServiceUrlParameters
            // builds the request body from this list for service 9.
            val params = arrayListOf(Constants.MATRIID, feedback)
            val call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
                .getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(9), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 9))
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading_msg))
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 9)
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        try {
            val result = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java)
            // A null result or any code other than "200" keeps the form on screen. The toast shows
            // the server's ERRORDESC, or the common error text when there is none.
            if (result != null && "200" == result.RESPONSECODE) {
                content.removeAllViews()
                val success = layoutInflater.inflate(R.layout.feedback_success, content, true)
                success.findViewById<TextView>(R.id.textView1).text = getString(R.string.feedback_thanks)
            } else {
                CommonUtilities.getInstance().displayToastMessage(result?.ERRORDESC ?: getString(R.string.common_error_msg), this)
            }
        } catch (e: Exception) {
            // A conversion or inflation failure is only logged. The dialog is already closed, so
            // the form stays usable.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Any transport failure, for any request code, shows the network message and leaves the form
     * as it was.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
    }
}
