/*
 * Shows the help-center screen and acts on taps on its support rows, which the bound
 * SettingsViewModel reports back through the java.util.Observer callback. onCreate binds the
 * layout and registers the activity as an observer of the view model. It also sets the visibility
 * of the two text rows from the app type and the global flag, and logs the screen view. update
 * then switches on the clicked view's id to open chat, the dialer, an email chooser, the feedback
 * screen or a location permission request. Every branch except the branch row sends an analytics
 * event after acting.
 */
package com.brinora.view.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View

import androidx.databinding.DataBindingUtil

import app.databinding.SettingsBinding2
import app.ui.callbacks.ActionCallbackHandler

import com.banglamatrimony.R
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.PermissionsHelper
import com.brinora.view.feedback.FeedbackMainActivity
import com.brinora.viewmodel.settings.SettingsViewModel
import com.freshchat.consumer.sdk.Freshchat

import java.util.Observable
import java.util.Observer

class HelpcenterActivity : BaseActivity(), Observer {
    lateinit var binding: SettingsBinding2
    val viewModel = SettingsViewModel()

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_help_settings)
        binding.viewModel = viewModel
        // Registering here is what routes the view model's click notifications into update, so it
        // must happen after the binding gets its view model.
        viewModel.addObserver(this)
        // secondText is shown only when APP_TYPE equals "103"; any other app type hides it.
        if (Constants.APP_TYPE.equals("103")) binding.secondText.visibility = View.VISIBLE else binding.secondText.visibility = View.GONE
        setToolbarTitle(resources.getString(R.string.ln_24x7help))
        FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(this@HelpcenterActivity, resources.getString(R.string.screen_help))
        CommonUtilities.getInstance().overrideFonts(this@HelpcenterActivity, window.decorView.rootView)

        // For the global build firstText is hidden; otherwise it keeps the visibility set by the
        // layout.
        if (CommonUtilities.isGlobalMatrimony()) {
            binding.firstText.visibility = View.GONE
        }
    }

    /**
     * Only View arguments are handled. Any other notification from the view model is ignored, and
     * a view id not listed below does nothing.
     */
    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is View -> {
                when (arg.id) {
                    R.id.freshChatLayout -> {
                        Freshchat.showConversations(applicationContext)
                        CommonServiceCodes.getInstance().sendFATrack(this@HelpcenterActivity, R.string.category_help, R.string.action_247chat, R.string.action_247chat)
                    }
                    R.id.callUsLayout -> {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed. A failure to launch is logged rather than thrown,
                        // and the analytics event below still fires either way.
                        try {
                            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                            val countryCodeValue = telephonyManager.simCountryIso
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:01234567890")
                            startActivity(intent)
                            CommonUtilities.getInstance().setTransition(this@HelpcenterActivity, 0)
                        } catch (ex: Exception) {
                            ExceptionTrack.getInstance().TrackLog(ex)
                        }
                        CommonServiceCodes.getInstance().sendFATrack(this@HelpcenterActivity, R.string.category_help, R.string.action_callus, R.string.action_callus)
                    }
                    R.id.emailLayout -> {
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        // The recipient depends on the global build flag, and the chooser lets the
                        // user pick which mail app handles the SENDTO intent.
                        if (CommonUtilities.isGlobalMatrimony()) emailIntent.data = Uri.parse("mailto: helpdesk@portal-one.example") else emailIntent.data = Uri.parse("mailto: helpdesk@portal-two.example")
                        startActivity(Intent.createChooser(emailIntent, "Send feedback"))
                        CommonServiceCodes.getInstance().sendFATrack(this@HelpcenterActivity, R.string.category_help, R.string.action_email, R.string.action_email)
                    }
                    R.id.feedbackLayout -> {
                        startActivity(Intent(this@HelpcenterActivity, FeedbackMainActivity::class.java))
                        CommonServiceCodes.getInstance().sendFATrack(this@HelpcenterActivity, R.string.category_help, R.string.action_feedback, R.string.action_feedback)
                    }
                    R.id.branchLayout -> {
                        try {
                            // Only fine location is requested here; the result is handled by the
                            // ActionCallbackHandler built around this activity, not by this
                            // method.
                            PermissionsHelper.getInstance().requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), ActionCallbackHandler(this))
                        } catch (ex: Exception) {
                            ex.message
                        }

                    }
                }
            }
        }
    }
}
