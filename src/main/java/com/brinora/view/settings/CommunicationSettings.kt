/*
 * Shows a communication-settings menu with a custom toolbar title and two entries, notifications
 * and mail, each of which opens through its own click listener.
 */
package com.brinora.view.settings

import app.ui.adapters.MultiActionClickListener
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.clicks.NavigationClickListener
import com.banglamatrimony.R
import com.brinora.ui.activities.BaseScreenActivity
import app.databinding.NotificationMailBinding

class CommunicationSettings : BaseScreenActivity() {

    lateinit var binding: NotificationMailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<NotificationMailBinding>(this, R.layout.communication_settings)
        // The toolbar sits inside the included toolbar view, so it is looked up there before it is
        // made the action bar.
        setSupportActionBar(binding.toolbarView.findViewById(R.id.toolbar))
        supportActionBar?.let {
            // The action bar shows the back arrow but not its own title; the title is set on the
            // custom toolbar TextView.
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setDisplayShowTitleEnabled(false)
            binding.toolbarView.findViewById<TextView>(R.id.toolbar_title)!!.text = getString(R.string.communication_settings_title)
        }
        // Each listener is built with a numeric code and this activity.
        binding.notificationLayout.setOnClickListener(NavigationClickListener(4, this))
        binding.mailLayout.setOnClickListener(MultiActionClickListener(5, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like Back, and the item is still passed on to the superclass,
            // whose result is returned.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val DEFAULT_STATE = 0
    }

}
