/*
 * Both startScroll overloads forward to the base five-argument call with scrollDuration, so timing
 * is set only through that field.
 */
package app.listener

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that always scrolls for [scrollDuration] milliseconds,
 * ignoring any duration passed by the caller.
 */
class FixedDurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
    /**
     * Read on each startScroll call, so a change applies from the next scroll; defaults to 10 ms.
     */
    var scrollDuration = 10

    /**
     * The requested duration is dropped.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
