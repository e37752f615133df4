/*
 * Binds a list of communication setting rows, one per ActivityList item, into a single layout.
 * Each row shows either an alerts radio pair or a titled checkbox, chosen by the adapter-wide
 * source string. User changes leave through per-row listener objects: AlertsCheckedListener for
 * the radios and SettingToggleListener for the checkbox. These read source, listener, activity and
 * toggleEnabled back from this adapter. They pass the row position and a "1" or "0" flag to the
 * OnFlagChangeListener host.
 */
package app.settings.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseAlertSettingsBinding
import com.banglamatrimony.R
import com.brinora.data.model.CommunicationSettingsModel
import com.brinora.utils.ExceptionTrack
import com.brinora.view.settings.CommunicationSelectionSettings

class CommunicationSettingsAdapter(
    val activity: Activity,
    val items: ArrayList<CommunicationSettingsModel.ActivityList>,
    val source: String,
    settingsListener: CommunicationSelectionSettings
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the first parent's context in onCreateViewHolder and reused for every
     * later inflation.
     */
    lateinit var layoutInflater: LayoutInflater
    val listener: OnFlagChangeListener = settingsListener
    /**
     * Shared by all SettingToggleListener instances of this adapter. When false, the next checkbox
     * change on any row is not reported and only sets it back to true.
     */
    var toggleEnabled = true


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CommunicationViewHolder
        try {
            // Only "alerts" uses the radio layout; every other source, including "settings", falls
            // through to the checkbox layout.
            if (source == "alerts") {
                viewHolder.binding.defaultLayout.visibility = View.GONE
                viewHolder.binding.alertsLayout.visibility = View.VISIBLE
                viewHolder.binding.alertLabel.text = items[position].getLABEL()
                viewHolder.binding.alertText.text = items[position].getTXT()
                viewHolder.binding.radioOn.text = items[position].getLABEL1()
                viewHolder.binding.radioOff.text = items[position].getLABEL2()
                viewHolder.binding.radioGroup.setOnCheckedChangeListener(null)
                if (items[position].getFLAG() == "1") {
                    viewHolder.binding.radioOn.isChecked = true
                } else {
                    viewHolder.binding.radioOff.isChecked = true
                }
                // Set after the checked state so the bind itself does not report a change through
                // the new listener; a recycled holder's old listener is cleared before the bind.
                viewHolder.binding.radioGroup.setOnCheckedChangeListener(AlertsCheckedListener(holder,this,position))
            } else {
                viewHolder.binding.alertsLayout.visibility = View.GONE
                viewHolder.binding.defaultLayout.visibility = View.VISIBLE
                // Title text comes from LABEL1 for "settings" and from LABEL for any other
                // non-alerts source.
                if (source == "settings") {
                    viewHolder.binding.titleView.text = items[position].getLABEL1()
                } else {
                    viewHolder.binding.titleView.text = items[position].getLABEL()
                }
                viewHolder.binding.descriptionView.text = items[position].getTXT()
                viewHolder.binding.checkBox.isChecked = items[position].getFLAG() == "1"
                viewHolder.binding.checkBox.setOnCheckedChangeListener(SettingToggleListener(this,position))

            }
        } catch (e: Exception) {
            // Any failure while reading the item or setting views is only logged, so the row may
            // stay partly bound.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.communication_settings_list_item,
                parent,
                false
        ) as BaseAlertSettingsBinding
        return CommunicationViewHolder(binding)
    }

    class CommunicationViewHolder(val binding: BaseAlertSettingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the row position, the adapter's source and "1" or "0". The constructor's
     * settingsListener must implement it, since it is assigned to this type.
     */
    interface OnFlagChangeListener {
        fun onFlagChanged(index: Int, source:String, value: String)
    }
}
