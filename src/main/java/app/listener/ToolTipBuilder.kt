/*
 * Collects a context, anchor view, tooltip data and gravity, then build resolves the gravity and
 * creates a TooltipPopup. toolTip and anchorView must be set before build, or reading them throws.
 */
package app.listener

import android.content.Context
import android.view.Gravity
import android.view.View
import base.ActivityContextHolder

class ToolTipBuilder(context: ActivityContextHolder) {
    var context: Context? = null
    lateinit var toolTip: TooltipData
    lateinit var anchorView: View
    var gravity = Gravity.BOTTOM

    init {
        // The holder is stored as the Context passed to the popup.
        this.context=context
    }

    internal fun build(): TooltipPopup {
        if (context == null) {
            throw IllegalArgumentException("Missing context")
        }

        val anchor: View = anchorView
        val tip: TooltipData = toolTip
        // build overwrites gravity, so a later build reuses the resolved side.
        if (gravity == Gravity.START || gravity == Gravity.END) {
            // convert START/END to LEFT/RIGHT
            if (anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // Under RTL, START maps to RIGHT and END to LEFT.
                gravity = if (gravity == Gravity.START) Gravity.RIGHT else Gravity.LEFT
            } else {
                // START (0x00800003) masked with 0x07 gives LEFT (3), and END gives RIGHT (5).
                gravity = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
            }
        }

        // check gravity
        if (gravity != Gravity.TOP &&
            gravity != Gravity.BOTTOM &&
            gravity != Gravity.LEFT &&
            gravity != Gravity.RIGHT
        ) {
            // Combined values such as TOP together with LEFT fail here.
            throw IllegalArgumentException("Unsupported gravity - $gravity")
        }

        return TooltipPopup(context!!, anchor, gravity, tip)
    }


}
