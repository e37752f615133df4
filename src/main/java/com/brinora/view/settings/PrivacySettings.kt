/*
 * Loads the account's privacy settings into a list, with a retry view for when there is no network
 * or a load fails. onCreate registers this screen with privacyApi, sets up the toolbar and the
 * list, and starts the first load. Every privacyApi result reaches update, which builds the
 * adapter from a PrivacySettingsModelNew, reports an ErrorHandler, or opens PrivacyListing on
 * 20071. updatePrivacyOption and getPrivacyList check the network before calling privacyApi.
 * getPrivacyList opens the progress dialog, and update closes it on every result.
 */
package com.brinora.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import base.ActivityContextHolder
import app.clicks.SettingsClickListener
import app.communication.PrivacySettingsHandler
import app.databinding.ConnectionTimeoutBaseBinding
import app.settings.adapters.PrivacySettingsAdapter
import com.banglamatrimony.R
import com.brinora.data.model.PrivacySettingsModelNew
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import java.util.Observable
import java.util.Observer

class PrivacySettings : ActivityContextHolder(), Observer {

    /**
     * This is assigned only in update, and a new adapter is built on each successful load.
     */
    private lateinit var privacyAdapter: PrivacySettingsAdapter
    private val privacyApi = PrivacySettingsHandler()
    private val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    private val binding: ConnectionTimeoutBaseBinding by lazy {
        DataBindingUtil.setContentView<ConnectionTimeoutBaseBinding>(this, R.layout.activity_privacy_settings)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to binding sets the content view before the toolbar and the list are
        // set up.
        binding.refresh()
        // The observer is registered before loadPrivacySettings so that the first response reaches
        // update.
        privacyApi.addObserver(this)
        setSupportActionBar(binding.toolbarLayout.findViewById<View>(R.id.toolbar) as Toolbar?)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
        }
        binding.toolbarLayout.findViewById<TextView>(R.id.toolbar_title)!!.text =
            getString(R.string.privacy_settings)
        binding.listLayout.recyclerView.setHasFixedSize(true)
        binding.listLayout.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.listLayout.recyclerView.layoutManager = layoutManager
        binding.timeoutLayout.retryView.setOnClickListener(SettingsClickListener(7, this))

        loadPrivacySettings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows exactly one of the progress, retry and content layouts. When online, only progress
     * shows until update answers. When offline, only retry shows, with a toast.
     */
    fun loadPrivacySettings() {
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            binding.progressLayout.visibility = View.VISIBLE
            binding.timeoutLayout.retryView.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            privacyApi.getPrivacySettingsData()
        } else {
            CommonUtilities.getInstance()
                .displayToastMessage(getResources().getString(R.string.network_msg), this)
            binding.timeoutLayout.retryView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
        }
    }

    /**
     * Passes the four strings on to privacyApi unchanged. When offline it only shows a toast, and
     * unlike getPrivacyList it opens no progress dialog.
     */
    fun updatePrivacyOption(
        fromCheckbox: String,
        privacysettings: String,
        privacyOption: String,
        privacy: String
    ) {
        if (CommonUtilities.getInstance().isNetAvailable(this))
            privacyApi.updatePrivacyOptions(fromCheckbox, privacysettings, privacyOption, privacy)
        else
            CommonUtilities.getInstance()
                .displayToastMessage(getResources().getString(R.string.network_msg), this)

    }

    /**
     * Asks for the members given access to one item; the screen opens PrivacyListing when they
     * arrive (20071).
     */
    fun getPrivacyList(type: String, category: Int) {
        // When offline, no progress dialog opens and only the toast appears.
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading_msg))
            privacyApi.getPrivacyList(type, category)
        } else
            CommonUtilities.getInstance()
                .displayToastMessage(getResources().getString(R.string.network_msg), this)
    }

    /**
     * The progress dialog is cancelled first for every result. The when branches switch on the
     * class of arg, except that 20071 is matched by value.
     */
    override fun update(o: Observable?, arg: Any?) {
        CommonUtilities.getInstance().cancelProgressDialog(this)
        when (arg) {
            is PrivacySettingsModelNew -> {
                privacyAdapter =
                    PrivacySettingsAdapter(
                        this,
                        arg,
                        privacyApi.preFillPrivacy,
                        layoutManager
                    )
                binding.listLayout.recyclerView.adapter = privacyAdapter
                binding.progressLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
            is ErrorHandler -> {
                // An Int error is treated as a string resource id. Any other error is shown
                // through toString.
                CommonUtilities.getInstance().displayToastMessage(
                    if (arg.error is Int)
                        getString((arg.error as Int))
                    else
                        arg.error.toString(), this
                )
                // The retry view appears only if the error arrives while the progress layout is
                // visible. An error after the content is showing only gives a toast.
                if (binding.progressLayout.visibility == View.VISIBLE) {
                    binding.progressLayout.visibility = View.GONE
                    binding.timeoutLayout.retryView.visibility = View.VISIBLE
                }
            }
            // PrivacyListing reads "from" with !!, so privacyApi.privacyType has to be set when
            // 20071 arrives.
            20071 -> {
                startActivity(
                    Intent(this, PrivacyListing::class.java).putExtra(
                        "from",
                        privacyApi.privacyType
                    )
                )
            }
        }


    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
