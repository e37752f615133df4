/*
 * Shows one card per entry of the privacy details list and forwards each user choice to the
 * PrivacySettings host through updatePrivacyOption. Most cards offer two radio choices per privacy
 * type, while the last card offers two checkboxes. The host context must be a PrivacySettings
 * activity, since every update casts it to that type. Radio changes find their card again through
 * the group's tag and the layout manager, then restyle that card's list button in place rather
 * than rebinding. The checkbox pair shares viewedFlag and shortlistedFlag, which bind seeds from
 * the prefilled values and each tap sends alongside the other box's last state.
 */
package app.settings.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.CommunicationClickListener
import app.databinding.PrivacySettingsBinding
import app.payment.PaymentClickListener
import com.banglamatrimony.R
import com.brinora.data.model.PrivacySettingsModelNew
import com.brinora.data.model.PrivacySettingsPreModel
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.Constants
import com.brinora.view.settings.PrivacySettings

class PrivacySettingsAdapter(
    val context: Context,
    val privacySettings: PrivacySettingsModelNew,
    val preFillPrivacy: PrivacySettingsPreModel,
    val layoutManager: LinearLayoutManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * String flags, "0" or "1", for the two checkboxes on the last card. Each is sent as the
     * fourth argument of the other box's update, so they must track the boxes' current states.
     */
    var viewedFlag = "0" // 0-> off, 1->on
    var shortlistedFlag = "0"


    override fun getItemCount(): Int {
        return privacySettings.getPRIVACYDETAILS().size
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        var viewHolder = holder as PrivacyViewHolder
        viewHolder.binding.run {
            setPrivacyDetails(privacySettings.getPRIVACYDETAILS()[position])
            // The entry's image resource becomes the description's leading drawable.
            descriptionView.setCompoundDrawablesWithIntrinsicBounds(
                context.getDrawable(
                    privacySettings.getPRIVACYDETAILS()[position].getImage()
                ), null, null, null
            )
        }
        for (i in 0..privacySettings.getPRIVACYDETAILS().size) {
            // The group listener is removed before its buttons are checked from the data and
            // attached again at the end. This keeps binding from reaching onCheckedChanged as if
            // the user had chosen.
            viewHolder.binding.radioGroup.setOnCheckedChangeListener(null)
            // A hidden entry collapses its content and drops the card margins. Otherwise
            // checkPrivacy "1" checks radioButton2 and hides the title and button, and "2" checks
            // radioButton1 and shows an enabled list button. Any other value leaves the recycled
            // views as they were.
            if (!privacySettings.getPRIVACYDETAILS()[position].getShowVisibility()) {
                viewHolder.binding.contentLayout.visibility = View.GONE
                val params: ViewGroup.MarginLayoutParams =
                    viewHolder.binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, 0)
                viewHolder.binding.cardView.requestLayout()
            } else if (privacySettings.getPRIVACYDETAILS()[position].getCheckPrivacy() == "1"
            ) {
                viewHolder.binding.contentLayout.visibility = View.VISIBLE
                viewHolder.binding.radioButton2.isChecked = true
                viewHolder.binding.radioButton1.isChecked = false
                viewHolder.binding.titleView.visibility = View.GONE
                viewHolder.binding.saveButton.visibility = View.GONE
            } else if (privacySettings.getPRIVACYDETAILS()[position].getCheckPrivacy() == "2"
            ) {
                viewHolder.binding.contentLayout.visibility = View.VISIBLE
                viewHolder.binding.radioButton2.isChecked = false
                viewHolder.binding.radioButton1.isChecked = true
                viewHolder.binding.saveButton.isClickable = true
                viewHolder.binding.saveButton.setTextColor(context.getColor(R.color.white))
                viewHolder.binding.saveButton.background = context.getDrawable(R.drawable.rounded_btn_services)
                viewHolder.binding.titleView.visibility = View.VISIBLE
                viewHolder.binding.saveButton.visibility = View.VISIBLE
            }
            viewHolder.binding.saveButton.tag =
                privacySettings.getPRIVACYDETAILS()[position].getTags()
            // The position half lets the radio handler find this card's views again after a
            // change.
            viewHolder.binding.radioGroup.tag =
                privacySettings.getPRIVACYDETAILS()[position].getTags() + "~" + position
            // Checkbox listeners are attached on every row, but only pressed changes are acted on,
            // so the programmatic checks below do not send updates.
            viewHolder.binding.checkBox2.setOnCheckedChangeListener(this)
            viewHolder.binding.checkBox1.setOnCheckedChangeListener(this)
            viewHolder.binding.radioGroup.setOnCheckedChangeListener(this)
        }

        // Reset on every bind because the first-row branch below may have relabelled a recycled
        // button.
        viewHolder.binding.saveButton.text = context.resources.getString(R.string.view_list)
        viewHolder.binding.saveButton.setOnClickListener(
            CommunicationClickListener(
                position,
                this
            )
        )
        // With Constants.WCSMVALUE at 1, the first card loses its checkboxes and radio group and
        // its button reads as an edit action. Otherwise the last card shows only the checkbox
        // pair, and all other cards show only the radio group.
        if(position == 0 && Constants.WCSMVALUE == 1){
            viewHolder.binding.run {
                checkBox2.visibility = View.GONE
                checkBox1.visibility = View.GONE
                radioGroup.visibility = View.GONE
                saveButton.text = context.resources.getString(R.string.edit_txt)
            }

        }else  if (position == privacySettings.getPRIVACYDETAILS().size - 1) {
            // If both prefill values are "1", both boxes get checked but the second block wins for
            // the flags, leaving viewedFlag "0" and shortlistedFlag "1".
            if (preFillPrivacy.PROFILEVIEWED == "1") {
                viewHolder.binding.checkBox1.isChecked = true
                viewedFlag = "1"
                shortlistedFlag = "0"
            }
            if (preFillPrivacy.PROFILESHORTLISTED == "1") {
                viewHolder.binding.checkBox2.isChecked = true
                viewedFlag = "0"
                shortlistedFlag = "1"
            }
            viewHolder.binding.checkBox2.visibility = View.VISIBLE
            viewHolder.binding.checkBox1.visibility = View.VISIBLE
            viewHolder.binding.checkBox2.text =
                context.getString(privacySettings.getPRIVACYDETAILS()[position].getRECOMMENDTEXT())
            viewHolder.binding.checkBox1.text =
                context.getString(privacySettings.getPRIVACYDETAILS()[position].getACCESSTEXT())
            viewHolder.binding.radioGroup.visibility = View.GONE
            viewHolder.binding.checkBox2.tag = position
            viewHolder.binding.checkBox1.tag = position
            viewHolder.binding.titleView.visibility = View.GONE
            viewHolder.binding.saveButton.visibility = View.GONE
        } else {
            viewHolder.binding.checkBox2.visibility = View.GONE
            viewHolder.binding.checkBox1.visibility = View.GONE
            viewHolder.binding.radioGroup.visibility = View.VISIBLE
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.privacy_settings_item,
            parent,
            false
        ) as PrivacySettingsBinding
        return PrivacyViewHolder(binding)
    }

    class PrivacyViewHolder(val binding: PrivacySettingsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Handles the last card's two checkboxes. The isPressed check filters out changes made in
     * code, such as bind's prefill, so only taps send updates.
     */
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if(view.isPressed) {
            val isChecked = if (isChecked) "1" else "0"
            when (view.id) {
                // chk_all sends type "all" with the new value and the current viewedFlag, then
                // stores the value in shortlistedFlag. Any other box sends "shortlist" with
                // shortlistedFlag and stores into viewedFlag. Example: tapping chk_all on while
                // viewedFlag is "1" calls updatePrivacyOption("all", "4", "1", "1").
                R.id.chk_all -> {
                    (context as PrivacySettings).updatePrivacyOption("all", "4", isChecked, viewedFlag)
                    shortlistedFlag = isChecked
                    if(isChecked == "1") {
                        // Each branch also logs an analytics event whose action string differs for
                        // enabling and disabling.
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_profSettings, R.string.action_ihaveshortlist_En)
                    } else {
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_profSettings, R.string.action_ihaveshortlist_Dis)
                    }
                }
                else -> {
                    (context as PrivacySettings).updatePrivacyOption("shortlist", "4", isChecked, shortlistedFlag)
                    viewedFlag = isChecked
                    if(isChecked == "1") {
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_profSettings, R.string.action_ihaveviewed_En)
                    } else {
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_profSettings, R.string.action_ihaveviewed_Dis)
                    }
                }
            }
        }
    }

    /**
     * Maps the group's privacy type to a privacyId and the checked button to buttonClick: "1" for
     * switchPrivacyAll and "2" for anything else. It then restyles the card's list button and
     * sends both values to the host.
     */
    override fun onCheckedChanged(selectedId: RadioGroup, checkedId: Int) {
        // the group's tag is "<privacy type>~<adapter position>"
        val ids  = selectedId.tag.toString().split("~")
        try{
            var privacyId = ""
            var buttonClick = ""
            when (ids[0]) {
                "Photo" ->{
                    privacyId = "1"
                    if(checkedId == R.id.switchPrivacyAll) {
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_photoPrivacy, R.string.action_visibleall);
                        buttonClick = "1"
                    } else {
                        buttonClick = "2"
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_photoPrivacy, R.string.action_onlyaccess);
                    }
                }
                "Horoscope" ->{
                    // The Horoscope id depends on the prefill: availability "0" gives "2", and any
                    // other value gives "3".
                    privacyId = if(preFillPrivacy.HOROSCOPE_AVAILABILITY == "0") "2" else "3"
                    if(checkedId == R.id.switchPrivacyAll) {
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_horoPrivacy, R.string.action_visibleall);
                        buttonClick = "1"
                    } else {
                        buttonClick = "2"
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_horoPrivacy, R.string.action_onlyaccess);
                    }
                }
                "Phone" ->{
                    privacyId = "2"
                    if(checkedId == R.id.switchPrivacyAll) {
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_phonePrivacy, R.string.action_onlypaid);
                        buttonClick = "1"
                    } else {
                        buttonClick = "2"
                        CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                                R.string.action_phonePrivacy, R.string.action_onlyaccess);
                    }
                }
                "Profile" ->{
                    // Profile logs no analytics event, unlike the other types.
                    privacyId = "4"
                    if(checkedId == R.id.switchPrivacyAll) {
                        buttonClick = "1"
                    } else {
                        buttonClick = "2"
                    }
                }
            }
            // findViewByPosition returns null when the card is not laid out. The !! then throws,
            // the catch prints it, and updatePrivacyOption is not called for that change.
            val buttonView = layoutManager.findViewByPosition(ids[1].toInt())
            val saveBtn = buttonView!!.findViewById<Button>(R.id.btnViewList)!!
            val txtList = buttonView.findViewById<TextView>(R.id.txtList)!!
            // Choice "1" greys out and hides the list button and its text. Choice "2" re-enables
            // them and routes the button to PaymentClickListener with 1.
            if(buttonClick == "1") {
                saveBtn.isClickable = false
                saveBtn.setTextColor(context.getColor(R.color.assisted_services_bg))
                saveBtn.background = context.getDrawable(R.drawable.rounded_grey_border_button)
                txtList.visibility = View.GONE
                saveBtn.visibility = View.GONE
            } else {
                saveBtn.isClickable = true
                saveBtn.setTextColor(context.getColor(R.color.white))
                saveBtn.background = context.getDrawable(R.drawable.rounded_btn_services)
                txtList.visibility = View.VISIBLE
                saveBtn.visibility = View.VISIBLE
                saveBtn.setOnClickListener(PaymentClickListener(this,saveBtn,1))
            }
            (context as PrivacySettings).updatePrivacyOption("",privacyId,buttonClick,"")
        }catch (e: Exception){
            e.printStackTrace()
        }


    }

    /**
     * Maps the view's tag to the list type passed to the host, logging analytics as it goes: Photo
     * gives 2, Horoscope 6 and Phone 4. Any other tag, such as "Profile", keeps 0 and logs
     * nothing.
     */
    fun openPrivacyList(view: View) {
        var viewType = 0
        when (view.tag.toString()) {
            "Photo" -> {
                viewType = 2
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                        R.string.action_photoPrivacy, R.string.action_privacyviewlist);
            }
            "Horoscope" -> {
                viewType = 6
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                        R.string.action_horoPrivacy, R.string.action_privacyviewlist);
            }
            "Phone" -> {
                viewType = 4
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.action_privacy,
                        R.string.action_phonePrivacy, R.string.action_privacyviewlist);
            }
        }
        (context as PrivacySettings).getPrivacyList(view.tag.toString(), viewType)
    }
}
