/*
 * Shows the account settings screen and reacts to everything its view model reports through
 * java.util.Observer. The view model is bound into the layout and this activity registers as its
 * observer in onCreate. Clicks arrive in update as the clicked View and are routed by id, either
 * to other screens or to a logout request, and each is followed by an analytics event. The logout
 * request is enqueued with the view model's selfRef, and a CommonParser that reaches update is
 * handled as its reply. onResume relabels the activate/deactivate row from
 * Constants.PUBLISHSTATUS.
 */
package com.brinora.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.SettingsBindingBase
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.CommonParser
import com.brinora.ui.activities.CommonListingActivity
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.deleteaccount.DeleteAccount
import com.brinora.viewmodel.settings.SettingsViewModel
import java.util.Observable
import java.util.Observer

class SettingsActivity : BaseActivity(), Observer {
    var viewModel: SettingsViewModel = SettingsViewModel()
    /**
     * Lazy, so the layout is inflated and set as content on first access, which is the
     * setViewModel call in onCreate, after super.onCreate.
     */
    val binding: SettingsBindingBase by lazy { DataBindingUtil.setContentView<SettingsBindingBase>(this, R.layout.mvvm_activity_settings) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        // Registering the activity lets clicks and replies posted by the view model reach update;
        // without it nothing on the screen responds.
        viewModel.addObserver(this);
        setToolbarTitle(resources.getString(R.string.ln_accounts_settings));
        CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)
    }

    override fun update(observable: Observable?, data: Any?) {
        // A View means a click, and its id picks the action; ids not listed here are ignored.
        if (data is View) {
            when (data.id) {
                R.id.changePwdLayout -> {
                    val intent = Intent(applicationContext, ChangePassword::class.java)
                    startActivity(intent)
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_changepwd, R.string.action_changepwd)
                }
                R.id.blockedProfileLayout -> {
                    val intent = Intent(applicationContext, CommonListingActivity::class.java)
                    // putExtra returns the same Intent, so apply starts the activity with the
                    // extra already set.
                    intent.putExtra("from", resources.getString(R.string.blockedProfiles)).apply {
                        startActivity(this)
                    }
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_blockedlist, R.string.action_blockedlist)
                }
                R.id.logoutLayout -> {
                    // A fresh list on every tap keeps parameters from an earlier logout tap from
                    // piling up.
                    viewModel.selectedParams = ArrayList()
                    viewModel.selectedParams!!.add(Constants.MATRIID)
                    viewModel.selectedParams!!.add(Constants.COMMUNITYID)
                    viewModel.selectedParams!!.add("2")
                    // The request number 28 selects the URL, the parameter encoding and the
                    // enqueue tag, so all three must change together.
                    val call = viewModel.apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(28), WebServiceUrlParameters.getInstance().getRetroFitParameters(viewModel.selectedParams, 28))
                    RetrofitConnect.getInstance().AddToEnqueue(call, viewModel.selfRef, 28)
                    // The dialog stays up until a CommonParser reply reaches update and cancels
                    // it.
                    CommonUtilities.getInstance().showProgressDialog(this, resources.getString(R.string.logout))
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_logout, R.string.action_logout)
                }
                R.id.tvcallPref -> {
                    val intent = Intent(applicationContext, CallPreference::class.java)
                    intent.putExtra("from", resources.getString(R.string.ignoredProfiles)).apply {
                        startActivity(this)
                    }
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_callpref, R.string.action_callpref)
                }
                R.id.tvIgnoredProfile -> {
                    val intent = Intent(applicationContext, CommonListingActivity::class.java)
                    intent.putExtra("from", resources.getString(R.string.ignoredProfiles)).apply {
                        startActivity(this)
                    }
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_ignored, R.string.action_ignored)
                }
                R.id.deleteProfileLayout -> {
                    val intent = Intent(applicationContext, DeleteAccount::class.java)
                    startActivity(intent)
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_delete, R.string.action_delete)
                }
                R.id.tv_activate_deactivate -> {
                    // With PUBLISHSTATUS null nothing opens, yet the tracking event below is still
                    // sent.
                    if (Constants.PUBLISHSTATUS != null) {
                        if (Constants.PUBLISHSTATUS.equals("0", ignoreCase = true)) {
                            CommonUtilities.getInstance().displayToastMessage(getString(R.string.under_validation_msg), applicationContext)
                        } else {
                            val intent = Intent(applicationContext, ActivateAccount::class.java)
                            // The label set in onResume is passed as from, so ActivateAccount
                            // receives whichever of Activate or Deactivate the user saw.
                            intent.putExtra("from", binding.tvActivateDeactivate.text.toString()).apply {
                                startActivity(this)
                            }
                        }
                    }
                    CommonServiceCodes.getInstance().sendFATrack(this, R.string.category_account, R.string.action_deactivate, R.string.action_deactivate)
                }
            }
        } else if (data is CommonParser) {
            // Only an exact 200 counts as success and hands off to onAccountDelete with 1; every
            // other code shows the common error message.
            if (data.RESPONSECODE == "200") {
                CommonServiceCodes.getInstance().onAccountDelete(this, 1)
            } else {
                CommonUtilities.getInstance().displayToastMessage("" + resources.getString(R.string.common_error_msg), this)
                if (data.RESPONSECODE.equals("626", ignoreCase = true)) {
                    // For code 626 the app logs in again from stored data. When that login is
                    // judged valid, settings closes and the home screen starts.
                    val profileStatus = CommonUtilities.getInstance().loginIntoApp(this)
                    if (profileStatus != null && CommonUtilities.getInstance().checkLoginIsValidOrNot(profileStatus, this)) {
                        finish();
                        val intent = Intent(applicationContext, HomeScreenActivity::class.java)
                        startActivity(intent)
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage("" + resources.getString(R.string.common_error_msg), this)
                }
            }
            // Runs for every reply, success or failure, and closes the dialog opened at logout.
            CommonUtilities.getInstance().cancelProgressDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // A status of 1 or 0 offers Deactivate, and null or any other value offers Activate.
        // Because this runs in onResume, the label is refreshed after returning from
        // ActivateAccount.
        if (Constants.PUBLISHSTATUS != null && (Constants.PUBLISHSTATUS!!.equals("1", ignoreCase = true) || Constants.PUBLISHSTATUS!!.equals("0", ignoreCase = true))) {
            binding.tvActivateDeactivate.setText(R.string.ln_Deactivate)
        } else {
            binding.tvActivateDeactivate.setText(R.string.ln_Activate)
        }
    }

}
