/*
 * Shows and edits the user's communication preferences, either for app notifications or for email,
 * depending on the "from" intent extra. onCreate sets up the toolbar and four vertical lists,
 * registers this activity as an observer of CommunicationSettingsManager, and requests the
 * settings. update receives the reply, reveals the sections, and binds one
 * CommunicationSettingsAdapter to each non-empty group. It then refreshes the enable-all control
 * and fills submittedData with every current flag. Each toggle reported through onFlagChanged
 * overwrites one key in submittedData and sends the whole object through updateSettings; that
 * reply comes back to update and rebuilds the lists.
 */
package com.brinora.view.settings

import app.settings.adapters.CommunicationSettingsAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseSettingsBinding
import com.banglamatrimony.R
import com.brinora.data.model.CommunicationSettingsModel
import com.brinora.helpers.CustomTextView
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import app.clicks.ActionClickListener
import app.clicks.SettingsClickListener
import app.clicks.ActionClickListener2
import org.json.JSONObject
import app.communication.CommunicationSettingsManager
import java.util.Observable
import java.util.Observer

class CommunicationSelectionSettings : BaseScreenActivity(), Observer, CommunicationSettingsAdapter.OnFlagChangeListener {
    lateinit var mBinding: BaseSettingsBinding
    lateinit var communicationViewModel: CommunicationSettingsManager
    lateinit var communicationSettingsModel: CommunicationSettingsModel
    /**
     * When true, update leaves section visibility untouched, and the back action returns to the
     * main layout instead of closing the screen.
     */
    var isDetailView: Boolean = false
    /**
     * When true, update keeps optionalSection hidden even after a successful load.
     */
    var hideOptionalSection: Boolean = false
    /**
     * One flat JSON object holding the latest flag for every setting in all four groups, keyed by
     * label with spaces removed. It lives as long as the activity, so keys are only added or
     * overwritten, never removed.
     */
    var submittedData = JSONObject()
    /**
     * Set to this in onCreate and passed to every adapter built in update as its flag-change
     * listener.
     */
    lateinit var listenerselectcommunicationsettings: CommunicationSelectionSettings

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The from tag is the one the reporting adapter was created with in update, and position
     * indexes that group's list in the current model. An unrecognised tag skips the put but still
     * sends the update with the unchanged JSON.
     */
    override fun onFlagChanged(position: Int, from: String, value: String) {
        try {
            // Only the "alerts" branch replaces this; every other group passes the raw flag
            // through as the second argument to updateSettings.
            var updateValue = value
            when (from) {
                "activity" -> {
                    submittedData.put(communicationSettingsModel.RESULTS.ACTIVITY[position].LABEL.replace(" ", ""), value)
                    sendSettingTrack(communicationSettingsModel.RESULTS.ACTIVITY[position].LABEL.replace(" ", ""), value)
                }
                "alerts" -> {
                    // More alerts are sent as "3" when enabled and "4" otherwise
                    updateValue = if (value == "1") "3" else "4"
                    // The JSON keeps the raw flag, and only updateValue carries the mapped code.
                    // For example, switching a more-alert on stores "1" under its label but passes
                    // "3" to updateSettings.
                    submittedData.put(communicationSettingsModel.RESULTS.MORE_ALERT[position].LABEL.replace(" ", ""), value)
                    sendSettingTrack(communicationSettingsModel.RESULTS.MORE_ALERT[position].LABEL.replace(" ", ""), value)
                }
                "matches" -> {
                    submittedData.put(communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS[position].LABEL.replace(" ", ""), value)
                    sendSettingTrack(communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS[position].LABEL.replace(" ", ""), value)
                }
                "settings" -> {
                    submittedData.put(communicationSettingsModel.RESULTS.OTHER_SETTINGS[position].LABEL.replace(" ", ""), value)
                    sendSettingTrack(communicationSettingsModel.RESULTS.OTHER_SETTINGS[position].LABEL.replace(" ", ""), value)
                }
            }
            // The dialog opened here is closed at the top of update, when the server's reply
            // arrives.
            CommonUtilities.getInstance().showProgressDialog(this@CommunicationSelectionSettings, getString(R.string.loading_msg))
            // The "from" extra is force-unwrapped. A missing extra, or a position outside the
            // group's list, throws into the catch below, which logs the error and sends no
            // request.
            communicationViewModel.updateSettings(submittedData.toString(), updateValue, intent.getStringExtra("from")!!)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Builds the event name from the label and the new flag. For example, label "EmailAlert" with
     * flag "0" gives "EmailAlert_Disable", and flag "1" gives "EmailAlert_Enable". Any value other
     * than "1" counts as disable.
     */
    fun sendSettingTrack(label: String, flag: String) {
        var eventTrack: String? = ""
        eventTrack = "" + label + "_Disable"
        if (flag == "1") {
            eventTrack = "" + label + "_Enable"
        }
        // Only the action string differs by source: "notification" logs under the app-notification
        // action, and every other source logs under the email action.
        if (intent.getStringExtra("from") == "notification") {
            CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_communication),
                    resources.getString(R.string.action_appnotiactivity), eventTrack)
        } else {
            CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_communication),
                    resources.getString(R.string.action_emailnotiactivity), eventTrack)
        }
    }

    /**
     * Observer callback from CommunicationSettingsManager. The initial load and each settings
     * update both arrive here, so the dialog and the inline progress bar are cleared first,
     * whatever the outcome.
     */
    override fun update(o: Observable?, arg: Any?) {
        try {
            CommonUtilities.getInstance().cancelProgressDialog(this@CommunicationSelectionSettings)
            mBinding.progressBar.visibility = View.GONE
            if (arg is CommunicationSettingsModel) {
                // The response code is compared as a string. Any code other than "200" shows
                // ERRORDESC as a toast and leaves the current lists and submittedData unchanged.
                if (arg.RESPONSECODE == "200") {
                    // While the detail layout is open, the main sections are not revealed here;
                    // onBackPressed restores them instead.
                    if (!isDetailView) {
                        mBinding.tvMoreAlerts.visibility = View.VISIBLE
                        if (!hideOptionalSection) {
                            mBinding.optionalSection.visibility = View.VISIBLE
                        }
                        mBinding.sectionViewOne.visibility = View.VISIBLE
                        mBinding.sectionViewTwo.visibility = View.VISIBLE
                        mBinding.sectionViewThree.visibility = View.VISIBLE
                        mBinding.sectionViewFour.visibility = View.VISIBLE
                        mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.visibility = View.VISIBLE
                    }
                    // The model is replaced before the adapters are built, so positions later
                    // passed to onFlagChanged index the same lists that the adapters display.
                    communicationSettingsModel = arg
                    // An empty group gets no new adapter, so its RecyclerView keeps whatever
                    // adapter it had before, or none.
                    if (arg.RESULTS.ACTIVITY.size > 0) {
                        val adapterProfileActivity = CommunicationSettingsAdapter(this, communicationSettingsModel.RESULTS.ACTIVITY, "activity", listenerselectcommunicationsettings)
                        mBinding.rvActivity.adapter = adapterProfileActivity
                    }
                    if (arg.RESULTS.MATCH_RECOMMENDATIONS.size > 0) {
                        val adapterMatchesMails = CommunicationSettingsAdapter(this, communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS, "matches", listenerselectcommunicationsettings)
                        mBinding.rvMatches.adapter = adapterMatchesMails
                    }
                    if (arg.RESULTS.OTHER_SETTINGS.size > 0) {
                        // The other-settings heading takes its text from the first item's label,
                        // not from a resource string.
                        mBinding.tvOtherSettingsTitle.text = arg.RESULTS.OTHER_SETTINGS[0].LABEL
                        val adapterOtherSettings = CommunicationSettingsAdapter(this, communicationSettingsModel.RESULTS.OTHER_SETTINGS, "settings", listenerselectcommunicationsettings)
                        mBinding.rvOtherSettings.adapter = adapterOtherSettings
                    }
                    if (arg.RESULTS.MORE_ALERT.size > 0) {
                        val adapterMoreMailAlerts = CommunicationSettingsAdapter(this, communicationSettingsModel.RESULTS.MORE_ALERT, "alerts", listenerselectcommunicationsettings)
                        mBinding.rvMoreAlerts.adapter = adapterMoreMailAlerts
                    }
                    // Both calls read communicationSettingsModel, so they must run after the
                    // assignment above. collectSettingsData re-seeds submittedData from the
                    // server's flags.
                    updateEnableAllState()
                    collectSettingsData()
                } else {
                    CommonUtilities.getInstance().displayToastMessage(arg.ERRORDESC, this)
                }
            } else if (arg is ErrorHandler) {
                // The error is either a ready message string or an Int string resource id. Any
                // other type fails the cast, and the catch logs it without showing a toast.
                if (arg.getError() is String) {

                    CommonUtilities.getInstance().displayToastMessage(arg.getError().toString(), this)
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getString(arg.getError() as Int), this)
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * When isDetailView is true, back swaps the detail layout for the main layout, scrolls to the
     * top, and restores the enable-all control and the source-specific title. Otherwise it closes
     * the activity.
     */
    override fun onBackPressed() {
        if (isDetailView) {
            mBinding.detailLayout.visibility = View.GONE
            mBinding.mainLayout.visibility = View.VISIBLE
            isDetailView = false
            mBinding.scrollView.scrollTo(0, 0)
            mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.visibility = View.VISIBLE
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                if (intent.getStringExtra("from") == "notification") {
                    mBinding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.app_notification_title)
                } else {
                    mBinding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.app_email_title)
                }
            }
        } else {
            finish()
        }
    }


    /**
     * The order below matters: the observer is registered before requestSettings, so the reply can
     * reach update. The sections stay hidden until that reply succeeds. Any exception, including a
     * missing "from" extra, is logged and leaves the screen partly set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            mBinding = DataBindingUtil.setContentView(this, R.layout.communication_selection_settings)

            // The built-in title is hidden, and the source-specific text goes into the toolbar's
            // own toolbar_title view.
            setSupportActionBar(mBinding.toolbarLayout.findViewById<Toolbar>(R.id.toolbar))
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeButtonEnabled(true)
                actionBar.setDisplayShowTitleEnabled(false)
                if (intent.getStringExtra("from") == "notification") {
                    mBinding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.app_notification_title)
                } else {
                    mBinding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.app_email_title)
                }
            }
            // Enable-all stays hidden and disabled until update shows it and updateEnableAllState
            // decides whether it can be used.
            mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.visibility = View.GONE
            mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.isEnabled = false
            mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.setOnClickListener(ActionClickListener(3, this))
            communicationViewModel = CommunicationSettingsManager()
            communicationViewModel.addObserver(this)
            communicationViewModel.requestSettings(intent.getStringExtra("from")!!)
            mBinding.progressBar.visibility = View.VISIBLE
            listenerselectcommunicationsettings = this
            // Each RecyclerView gets its own LayoutManager because one instance can be attached to
            // only one RecyclerView.
            val LinearLayoutManager1 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val LinearLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val LinearLayoutManager3 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val LinearLayoutManager4 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            mBinding.rvActivity.layoutManager = LinearLayoutManager1
            mBinding.rvMatches.layoutManager = LinearLayoutManager2
            mBinding.rvOtherSettings.layoutManager = LinearLayoutManager3
            mBinding.rvMoreAlerts.layoutManager = LinearLayoutManager4
            // Nested scrolling is turned off so the four lists move with the outer scroll view
            // instead of scrolling on their own.
            mBinding.rvActivity.isNestedScrollingEnabled = false
            mBinding.rvMatches.isNestedScrollingEnabled = false
            mBinding.rvOtherSettings.isNestedScrollingEnabled = false
            mBinding.rvMoreAlerts.isNestedScrollingEnabled = false
            // Only "notification" gets the app-alert wording; every other source gets the email
            // wording.
            if (intent.getStringExtra("from") == "notification") {
                mBinding.tvMoreAlerts.text = resources.getString(R.string.more_alerts)
                mBinding.tvAlertsTitle.text = resources.getString(R.string.communication_settings_alerts_title)
            } else {
                mBinding.tvMoreAlerts.text = resources.getString(R.string.more_email_alerts)
                mBinding.tvAlertsTitle.text = resources.getString(R.string.communication_settings_alerts_mail)
            }


            // These sections stay hidden until update receives a "200" response while the detail
            // view is closed.
            mBinding.hiddenView.visibility = View.GONE
            mBinding.tvMoreAlerts.visibility = View.GONE
            mBinding.optionalSection.visibility = View.GONE
            mBinding.sectionViewOne.visibility = View.GONE
            mBinding.sectionViewTwo.visibility = View.GONE
            mBinding.sectionViewThree.visibility = View.GONE
            mBinding.sectionViewFour.visibility = View.GONE
            mBinding.tvMoreAlerts.setOnClickListener(SettingsClickListener(6, this))
            mBinding.optionalSection.setOnClickListener(ActionClickListener2(3, this))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }


    /**
     * The toolbar's up arrow behaves like the back action, so it can either close the detail
     * layout or finish the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // The item is still passed to super after it is handled here, and super's result is what
        // gets returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Enables the toolbar's enable-all control, in white, when any activity, match or other
     * setting has FLAG "0". The loops stop at the first match. MORE_ALERT flags are not checked.
     * An empty list gives the range 0..-1, which runs no iterations.
     */
    fun updateEnableAllState() {
        try {
            var isUpdate: Boolean = false
            for (position in 0..(communicationSettingsModel.RESULTS.ACTIVITY.size - 1)) {
                if (communicationSettingsModel.RESULTS.ACTIVITY[position].FLAG == "0") {
                    mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.isEnabled = true
                    mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.setTextColor(getColor(R.color.white))
                    isUpdate = true
                    break
                }
            }
            if (!isUpdate)
                for (position in 0..(communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS.size - 1)) {
                    if (communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS[position].FLAG == "0") {
                        mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.isEnabled = true
                        mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.setTextColor(getColor(R.color.white))
                        isUpdate = true
                        break
                    }
                }
            if (!isUpdate) {
                for (position in 0..(communicationSettingsModel.RESULTS.OTHER_SETTINGS.size - 1)) {
                    if (communicationSettingsModel.RESULTS.OTHER_SETTINGS[position].FLAG == "0") {
                        mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.isEnabled = true
                        mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.setTextColor(getColor(R.color.white))
                        isUpdate = true
                        break
                    }
                }
            }
            // No disabled flag was found in the three checked groups, so the control is disabled
            // and greyed with enable_color.
            if (!isUpdate) {
                mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.isEnabled = false
                mBinding.toolbarLayout.findViewById<CustomTextView>(R.id.tv_enable_all)!!.setTextColor(getColor(R.color.enable_color))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Copies every item's FLAG into submittedData under its label with spaces removed; for
     * example, "Profile Views" becomes "ProfileViews". JSONObject.put replaces existing keys, so
     * labels from different groups that match after space removal share one key, and the later
     * group wins.
     */
    fun collectSettingsData() {
        try {
            for (position in 0..(communicationSettingsModel.RESULTS.ACTIVITY.size - 1)) {
                submittedData.put(communicationSettingsModel.RESULTS.ACTIVITY[position].LABEL.replace(" ", ""), communicationSettingsModel.RESULTS.ACTIVITY[position].FLAG)
            }
            for (position in 0..(communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS.size - 1)) {
                submittedData.put(communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS[position].LABEL.replace(" ", ""), communicationSettingsModel.RESULTS.MATCH_RECOMMENDATIONS[position].FLAG)
            }
            for (position in 0..(communicationSettingsModel.RESULTS.OTHER_SETTINGS.size - 1)) {
                submittedData.put(communicationSettingsModel.RESULTS.OTHER_SETTINGS[position].LABEL.replace(" ", ""), communicationSettingsModel.RESULTS.OTHER_SETTINGS[position].FLAG)
            }
            for (position in 0..(communicationSettingsModel.RESULTS.MORE_ALERT.size - 1)) {
                submittedData.put(communicationSettingsModel.RESULTS.MORE_ALERT[position].LABEL.replace(" ", ""), communicationSettingsModel.RESULTS.MORE_ALERT[position].FLAG)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

}
