/*
 * Reacts to a communication row's checkbox. Turning it on reports "1" through the adapter's
 * listener at once. Turning it off reports nothing and instead opens a full-screen, non-cancelable
 * confirmation dialog whose enable and cancel texts get click handlers built with the row position
 * and the adapter. The adapter's shared toggleEnabled flag then makes the next checked change on
 * any row of that adapter be ignored once.
 */
package app.settings.adapters

import android.app.Dialog
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.TextView
import app.ui.adapters.AdapterClickListener
import com.banglamatrimony.R
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.TabClickListener

class SettingToggleListener(
    private val adapter: CommunicationSettingsAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, turnedOn: Boolean) {
        if (adapter.toggleEnabled) {
            if (turnedOn) {
                adapter.listener.onFlagChanged(position, adapter.source, "1")
            } else {
                try {
                    // The dialog is built on the adapter's activity. An exception anywhere here is
                    // logged, and the flow continues to the flag update.
                    val dialogEnable = Dialog(adapter.activity)
                    dialogEnable.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogEnable.setContentView(R.layout.communication_setting_enable_all)
                    if (dialogEnable.window != null) {
                        dialogEnable.window!!.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        dialogEnable.window!!.decorView.setBackgroundResource(android.R.color.transparent)
                        dialogEnable.setCancelable(false)
                        dialogEnable.show()
                    }
                    val txt_enable = dialogEnable.findViewById<TextView>(R.id.tv_enable)!!
                    txt_enable.setOnClickListener(TabClickListener(position, 3, adapter, dialogEnable))
                    val txt_cancel = dialogEnable.findViewById<TextView>(R.id.tv_cancel)!!
                    txt_cancel.setOnClickListener(
                        AdapterClickListener(
                            adapter,
                            position,
                            dialogEnable,
                            4
                        )
                    )
                } catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }

                // Set even when building the dialog failed, so the following change is swallowed
                // and only restores the flag.
                adapter.toggleEnabled = false
            }
        } else {
            adapter.toggleEnabled = true
        }
    }
}
