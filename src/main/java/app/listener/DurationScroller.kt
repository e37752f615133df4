package app.listener

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.widget.Scroller

/**
 * Scroller whose scrolls always take the duration property, whatever the caller asks for.
 */
internal class DurationScroller(context: Context, interpolator: AccelerateInterpolator) : Scroller(context, interpolator) {
    // Fixed scroll duration in milliseconds
    @JvmField
    var duration = 100

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    /**
     * Without this override the default duration would be used instead of the fixed one.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        // Ignore received duration, use fixed one instead
        super.startScroll(startX, startY, dx, dy, duration)
    }
}
