/*
 * Dismisses the tooltip's popup window when the animation it listens to ends; TooltipPopup
 * attaches it to its collapse animation.
 */
package app.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class TooltipDismissListener(
    val tooltip: TooltipPopup
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        this.tooltip.popup.dismiss()
    }
}
