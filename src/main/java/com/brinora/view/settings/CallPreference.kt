/*
 * Shows the user's call-preference options as radio buttons built at run time and sends the chosen
 * option to SettingsViewModel. onCreate registers the view model with the lifecycle and as an
 * Observable watched by this activity, then shows only a progress bar. When a CallPreferencesModel
 * arrives in update, the option group is rebuilt from its dontcall map and the options replace the
 * progress bar. A tap passes the button's id, which is the option's map key, back to the view
 * model, whose replies return to update.
 */
package com.brinora.view.settings

import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.banglamatrimony.R
import com.brinora.data.model.CallPreferencesModel
import com.brinora.data.model.CommonParser
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.viewmodel.settings.SettingsViewModel
import app.databinding.SettingsRadioBinding
import java.util.Observable
import java.util.Observer

/**
 * Call Preferences
 */
class CallPreference : BaseActivity(), Observer, View.OnClickListener {

    lateinit var binding: SettingsRadioBinding
    lateinit var viewModel: SettingsViewModel
    /**
     * Holds the most recent model received in update; it is null until the first one arrives.
     */
    var preferencesModel: CallPreferencesModel? = null

    /**
     * Update call preference.
     */
    fun updatePreference(isEnable: Boolean) {
        // Enabling sends action 44 and logs an analytics event with the "Never" label; disabling
        // sends 777 and logs nothing.
        if (isEnable) {
            viewModel.handleCallPreferenceAction(44, this)
            CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_callpref), "Never", "Enable")
        } else {
            viewModel.handleCallPreferenceAction(777, this)
        }
    }

    /**
     * on Click
     */
    override fun onClick(v: View?) {
        val rb = v as RadioButton
        // The tracking label is the button text without spaces, so "Any Time" is sent as
        // "AnyTime"; the "Never" option is not tracked here.
        if (rb.text.toString() != "Never") {
            CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_callpref), rb.text.toString().replace(" ", ""), "Enable")
        }
        // Button ids were set from the dontcall map keys, so the id identifies the chosen option.
        val checkedId = rb.id
        viewModel.handleCallPreferenceAction(checkedId, this)
    }

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_call_preference)
        viewModel = SettingsViewModel()
        binding.viewModel = viewModel
        lifecycle.addObserver(viewModel)
        viewModel.addObserver(this)
        setToolbarTitle(resources.getString(R.string.ln_callpreference))
        // Until the preference model arrives, only the progress bar is visible.
        binding.progressBar.visibility = View.VISIBLE
        binding.statusText.visibility = View.GONE
        binding.optionGroup.visibility = View.GONE
        CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)
    }

    override fun update(o: Observable?, arg: Any?) {
        if (arg is ErrorHandler) {
            // Only reqType 9999 shows the error's own text or string resource, with the network
            // message when it is neither; every other request type shows the generic error.
            if (arg.reqType == 9999) {
                if (arg.error is String) {
                    CommonUtilities.getInstance().displayToastMessage(arg.error as String, this)
                } else if (arg.error is Int) {
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(arg.error as Int), this)
                } else {
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), this)
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.common_error_msg), this)
            }
        } else if (arg is CallPreferencesModel) {
            preferencesModel = arg
            // The range is computed once from the starting child count, so the loop runs exactly
            // that many times while the count shrinks.
            if (binding.optionGroup.childCount > 0) {
                // The first child is removed each time, as the others shift down into its place.
                for (i in 0 until binding.optionGroup.childCount) {
                    binding.optionGroup.removeViewAt(0)
                }
            }
            val rg = RadioGroup(this)
            rg.orientation = RadioGroup.VERTICAL
            // Each button is as wide as the screen in pixels, read from the default display's
            // metrics.
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels
            binding.statusText.setText(arg.title)
            // One button is made per map entry, in the map's iteration order; the key becomes the
            // view id and the value the label.
            for ((key, value1) in arg.dontcall!!) {
                val rdbtn = RadioButton(this, null, 0, R.style.callPrefStyle)
                rdbtn.id = key
                rdbtn.text = value1
                // The standard radio circle is hidden, and the indicator drawable is drawn at the
                // right-hand end instead.
                rdbtn.setButtonDrawable(android.R.color.transparent)
                rdbtn.setCompoundDrawablesWithIntrinsicBounds(0,
                        0,
                        R.drawable.call_pref_layout,
                        0)
                rdbtn.setPadding(0, 10, 10, 10)
                rdbtn.gravity = Gravity.CENTER_VERTICAL
                rdbtn.setTextColor(applicationContext.getColor(R.color.black))

                rdbtn.typeface = Typeface.createFromAsset(assets, "fonts/Montserrat-Light.otf")
                rdbtn.width = width
                // Only the entry whose key equals optionselected starts checked.
                rdbtn.isChecked = key == arg.optionselected
                rdbtn.setOnClickListener(this)

                rg.addView(rdbtn)
            }
            binding.optionGroup.addView(rg)
            binding.progressBar.visibility = View.GONE
            binding.statusText.visibility = View.VISIBLE
            binding.optionGroup.visibility = View.VISIBLE
        } else if (arg is CommonParser) {
            CommonUtilities.getInstance().displayToastMessage(arg.MESSAGE, this)
        }

    }
}
