/*
 * Shows five notification switches backed by the cookie fields of HomeScreenActivity.profileInfo,
 * where the first switch stands for the other four taken together. onCreate fills the switches
 * through syncSwitchStates and only then attaches the change and touch listeners. A touch marks
 * the next check change as made by the user, so onCheckedChanged forwards only that change to the
 * view model, and only while the network is available. The view model answers through update. A
 * String notification leads to a resync when the response code is "200", and an Int is sent as the
 * name of an analytics event.
 */
package com.brinora.view.settings

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import app.databinding.SettingsBinding4

import com.banglamatrimony.R
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.viewmodel.settings.SettingsViewModel

import java.util.Observable
import java.util.Observer

class NotificationSettings : BaseActivity(), Observer, CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
    lateinit var binding: SettingsBinding4
    val viewModel = SettingsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_notification_settings)
        binding.viewModel = viewModel
        viewModel.addObserver(this)
        setToolbarTitle(resources.getString(R.string.ln_notification_settings))
        // This first reads the stored flag, but syncSwitchStates right after recomputes
        // NOTIFICATIONALL from the four separate flags and may overwrite both the field and this
        // switch.
        if (HomeScreenActivity.profileInfo.COOKIEINFO.NOTIFICATIONALL.equals("1")) binding.optionSwitch1.isChecked = true else binding.optionSwitch1.isChecked = false
        syncSwitchStates()

        // Listeners are attached only after the initial sync, so filling the switches above never
        // reaches onCheckedChanged.
        binding.optionSwitch1.setOnCheckedChangeListener(this@NotificationSettings)
        binding.optionSwitch2.setOnCheckedChangeListener(this@NotificationSettings)
        binding.optionSwitch3.setOnCheckedChangeListener(this@NotificationSettings)
        binding.optionSwitch4.setOnCheckedChangeListener(this@NotificationSettings)
        binding.optionSwitch5.setOnCheckedChangeListener(this@NotificationSettings)

        binding.optionSwitch1.setOnTouchListener(this@NotificationSettings)
        binding.optionSwitch2.setOnTouchListener(this@NotificationSettings)
        binding.optionSwitch3.setOnTouchListener(this@NotificationSettings)
        binding.optionSwitch4.setOnTouchListener(this@NotificationSettings)
        binding.optionSwitch5.setOnTouchListener(this@NotificationSettings)

        CommonUtilities.getInstance().overrideFonts(this@NotificationSettings, window.decorView.rootView)
    }

    // Set on touch so that only user taps, not programmatic setChecked calls, trigger an update
    var userToggled = false
    /**
     * Returns false so the switch still receives and handles the touch itself; this method only
     * records that a touch happened.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        this@NotificationSettings.userToggled = true
        return false
    }

    /**
     * NOTIFICATIONALL is derived here, not read: it becomes "1" only when all four flags are "1".
     * For example, daily, new matches and viewed at "1" with shortlisted at "0" give "0", so
     * switch 1 shows off.
     */
    fun syncSwitchStates() {
        if (HomeScreenActivity.profileInfo.COOKIEINFO.DAILY7NOTIFICATION.equals("1") && HomeScreenActivity.profileInfo.COOKIEINFO.NEWMATCHESNOTIFICATION.equals("1") && HomeScreenActivity.profileInfo.COOKIEINFO.VIEWEDNOTIFICATION.equals("1") && HomeScreenActivity.profileInfo.COOKIEINFO.SHORTLISTEDNOTIFICATION.equals("1"))
            HomeScreenActivity.profileInfo.COOKIEINFO.NOTIFICATIONALL = "1"
        else
            HomeScreenActivity.profileInfo.COOKIEINFO.NOTIFICATIONALL = "0"

        if (HomeScreenActivity.profileInfo.COOKIEINFO.NOTIFICATIONALL.equals("1")) binding.optionSwitch1.isChecked = true else binding.optionSwitch1.isChecked = false
        // The pairing is not in order: switch 2 is daily and switch 3 is new matches, but switch 5
        // mirrors the viewed flag and switch 4 the shortlisted flag.
        if (HomeScreenActivity.profileInfo.COOKIEINFO.DAILY7NOTIFICATION.equals("1")) binding.optionSwitch2.isChecked = true else binding.optionSwitch2.isChecked = false
        if (HomeScreenActivity.profileInfo.COOKIEINFO.NEWMATCHESNOTIFICATION.equals("1")) binding.optionSwitch3.isChecked = true else binding.optionSwitch3.isChecked = false
        if (HomeScreenActivity.profileInfo.COOKIEINFO.VIEWEDNOTIFICATION.equals("1")) binding.optionSwitch5.isChecked = true else binding.optionSwitch5.isChecked = false
        if (HomeScreenActivity.profileInfo.COOKIEINFO.SHORTLISTEDNOTIFICATION.equals("1")) binding.optionSwitch4.isChecked = true else binding.optionSwitch4.isChecked = false
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The flag is cleared as soon as it is used. Later setChecked calls from syncSwitchStates
        // then arrive with it false and are not sent back to the view model.
        if (userToggled) {
            userToggled = false
            // With no network the change is not sent and a toast is shown, and the switch stays in
            // its new position until the next sync.
            if (CommonUtilities.getInstance().isNetAvailable(this@NotificationSettings)) {
                viewModel.onNotificationToggle(buttonView, isChecked)
            } else CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), this@NotificationSettings)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // The outer catch logs any failure while handling a notification, including a missing
        // parser, instead of letting it escape.
        try {
            when (arg) {
                is String -> {
                    // The view model must set commonParser before it notifies with a String; if it
                    // is null, the !! throws and the outer catch logs it.
                    val response = this@NotificationSettings.viewModel.commonParser!!
                    if (response.RESPONSECODE.equals("200")) {
                        syncSwitchStates()
                    } else CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.common_error_msg), this@NotificationSettings)
                }
                is Int -> {
                    // The Int is read as a string resource id, and its text becomes the action of
                    // the analytics event.
                    val action = getString(arg)
                    try {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this@NotificationSettings, this@NotificationSettings.resources.getString(R.string.ln_notification_settings), action, this@NotificationSettings.resources.getString(R.string.action_click), 1)
                    } catch (ex: Exception) {
                        ExceptionTrack.getInstance().TrackLog(ex)
                    }

                }
            }
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }
    }


}
