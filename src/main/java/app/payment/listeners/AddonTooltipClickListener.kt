/*
 * Shows a popup tooltip under a tapped view that describes one add-on. The text is the first
 * `ADDONDESC` entry of the add-on keyed by the check box's tag. It is drawn in the default
 * typeface on a fixed light background with equal 30 padding values. Any failure to look up the
 * text or build the popup is logged and no tooltip appears.
 */
package app.payment.listeners

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import com.brinora.helpers.CustomCheckBox
import com.brinora.utils.ExceptionTrack
import com.brinora.view.payment.Payment_Cards_new
import app.listener.ToolTipBuilder
import app.listener.TooltipData
import org.json.JSONObject

class AddonTooltipClickListener(
    private val addonsJson: JSONObject,
    private val addonCheckBox: CustomCheckBox,
    private val paymentCards: Payment_Cards_new
) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
        // Throws if the tag has no entry in `addonsJson` or its `ADDONDESC` array is empty, which
        // the catch below absorbs.
        val tooltipData = TooltipData(
            addonsJson.getJSONObject(addonCheckBox.tag.toString()).getJSONArray("ADDONDESC")
                .getString(0),
            Typeface.DEFAULT,
            Color.parseColor("#fff3c7"),
            30, 30, 30, 30
        )
        // The builder is bound to the payment screen, and the tapped view serves as both anchor
        // and drop-down position.
        ToolTipBuilder(paymentCards).apply {
            anchorView = v
            toolTip = tooltipData
            gravity = Gravity.BOTTOM
        }.build().apply { popup.showAsDropDown(anchorView) }
            ?.run { container.viewTreeObserver.addOnPreDrawListener(this) }
        }
catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
}
    }
}
