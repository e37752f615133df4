/*
 * Keeps an alerts row's radio pair in step with the user's choice and reports it. A check on
 * rb_more_alerts_one marks radioOn and sends "1". Any other checked id marks radioOff and sends
 * "0". Both use the position captured at bind time.
 */
package app.settings.adapters

import android.widget.RadioGroup
import com.banglamatrimony.R

class AlertsCheckedListener(
    private val holder: CommunicationSettingsAdapter.CommunicationViewHolder,
    private val adapter: CommunicationSettingsAdapter,
    private val position: Int
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_more_alerts_one) {
            holder.binding.radioOn.isChecked = true
            adapter.listener.onFlagChanged(position, adapter.source, "1")
        } else {
            holder.binding.radioOff.isChecked = true
            adapter.listener.onFlagChanged(position, adapter.source, "0")
        }
    }
}
