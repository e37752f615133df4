/*
 * Lets the user switch their profile between two publish states, kept as a string both in shared
 * preferences and in the static Constants.PUBLISHSTATUS. onCreate copies the stored value into the
 * static field and draws the matching texts. The activity then observes SettingsViewModel and
 * handles in update whatever object the view model pushes. A "200" response flips the status in
 * both places and redraws the screen, which keeps the preference and the static field in step.
 * Progress-dialog requests and errors from the view model arrive through the same update callback.
 */
package com.brinora.view.settings

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.viewmodel.settings.SettingsViewModel
import app.databinding.SettingsBinding
import java.util.Observable
import java.util.Observer

/**
 * The type Activate Deactivate Account.
 */
class ActivateAccount : BaseActivity(), Observer {

    lateinit var binding: SettingsBinding
    /**
     * Created with the activity and bound to the layout; onCreate registers the activity as its
     * observer so that update receives its results.
     */
    val viewModel = SettingsViewModel()

    /**
     * on Create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activate_account_layout)
        binding.viewModel = viewModel
        viewModel.addObserver(this)
        // The caller may pass a toolbar title in the "from" extra; without it the toolbar title is
        // left unchanged.
        if (intent != null) {
            val stringExtra = intent.getStringExtra("from")
            if (stringExtra != null) {
                setToolbarTitle(stringExtra)
            }
        }
        // The static field must be loaded before updateStatusText runs, because that method reads
        // only Constants.PUBLISHSTATUS.
        Constants.PUBLISHSTATUS = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "publish_status")
        updateStatusText()
    }


    /**
     * Shows the texts that match the current publish status.
     */
    fun updateStatusText() {
        try {
            // Status "1" offers deactivation and "2" offers activation; any other value, null
            // included, shows the activation message and hides the action button.
            if (Constants.PUBLISHSTATUS == "1") {
                binding.titleText.setText(R.string.deactivate_message)
                binding.actionButton.setText(R.string.deactivate_profile_label)
            } else if (Constants.PUBLISHSTATUS == "2") {
                binding.titleText.setText(R.string.activate_message)
                binding.actionButton.setText(R.string.activate_profile_label)
            } else {
                binding.titleText.setText(R.string.activate_message)
                binding.actionButton.visibility = View.GONE
            }
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }

    }
    /**
     * Handle Response
     */
    override fun update(o: Observable?, arg: Any?) {
        try {
            // Every incoming event first dismisses an open progress dialog; a DialogHandler with
            // show set opens it again afterwards.
            CommonUtilities.getInstance().cancelProgressDialog(this)
            if (arg is CommonParser) {
                CommonUtilities.getInstance().cancelProgressDialog(this)
                // Only code "200" counts as success, and it toggles the status: "1" becomes "2"
                // and any other value becomes "1". The preference is written before the static
                // field, and then the texts and toolbar title are redrawn from the new value.
                if (arg.RESPONSECODE == "200") {
                    if (Constants.PUBLISHSTATUS!!.equals("1")) {
                        CommonUtilities.getInstance().displayToastMessageCenter(getString(R.string.deactivate_success_msg), this)
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "publish_status", "2")
                        Constants.PUBLISHSTATUS = "2"
                        updateStatusText()
                        setToolbarTitle(getString(R.string.ln_Activate))
                    } else {
                        CommonUtilities.getInstance().displayToastMessageCenter(getString(R.string.activate_success_msg), this)
                        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "publish_status", "1")
                        Constants.PUBLISHSTATUS = "1"
                        updateStatusText()
                        setToolbarTitle(getString(R.string.ln_Deactivate))
                    }

                } else if (arg.ERRORDESC.length > 0) {
                    CommonUtilities.getInstance().displayToastMessageCenter(arg.ERRORDESC, this)
                } else {
                    CommonUtilities.getInstance().displayToastMessageCenter(getString(R.string.common_error_msg), this)
                }
            } else if (arg is ErrorHandler) {
                // The error is either literal text or a string resource id; any other type fails
                // the Int cast and is logged by the catch block.
                if (arg.error is String)
                    CommonUtilities.getInstance().displayToastMessage(arg.error.toString(), this)
                else
                    CommonUtilities.getInstance().displayToastMessage(getString(arg.error as Int), this)
            } else if (arg is String) {
                CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.common_error_msg), this)
            } else if (arg is DialogHandler) {
                if (arg.show)
                    CommonUtilities.getInstance().showProgressDialog(this, arg.message)
                else
                    CommonUtilities.getInstance().cancelProgressDialog(this)
            }
        } catch (ex: Exception) {
            CommonUtilities.getInstance().cancelProgressDialog(this)
            ExceptionTrack.getInstance().TrackLog(ex)
        }

    }
}
