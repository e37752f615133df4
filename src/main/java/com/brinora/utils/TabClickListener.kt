package com.brinora.utils

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentManager
import app.clicks.DashboardAdapter2
import app.settings.adapters.CommunicationSettingsAdapter
import app.viewprofile.SuccessStoryDialogFragment

/**
 * mode selects the click and the types owner and holder are cast to: 2 a success-story card's
 * "read more" (FragmentManager, DashboardAdapter2), 3 the "enable" button of a settings row's
 * turn-off dialog (CommunicationSettingsAdapter, Dialog).
 */
class TabClickListener(
    @JvmField val position: Int,
    @JvmField val mode: Int,
    @JvmField val owner: Any,
    @JvmField val holder: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            2 -> {
                // Opens the whole story of the card at position in a dialog.
                val fragmentManager = owner as FragmentManager
                val adapter = holder as DashboardAdapter2
                SuccessStoryDialogFragment(position, adapter.dashModel).show(fragmentManager, "success_story")
            }
            3 -> {
                // Keeps the setting on: the dialog closes and the row is bound again from its
                // unchanged flag, which sets its check box back on (SettingToggleListener swallows
                // that change).
                val adapter = owner as CommunicationSettingsAdapter
                val dialog = holder as Dialog
                dialog.dismiss()
                adapter.notifyItemChanged(position)
            }
        }
    }
}
