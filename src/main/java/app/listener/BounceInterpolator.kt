/*
 * Eases animation progress with an exponentially damped cosine that oscillates about 1.
 */
package app.listener

import android.view.animation.Interpolator

class BounceInterpolator : Interpolator {
    /**
     * At x=1 the result is about 1.006.
     */
    override fun getInterpolation(x: Float): Float {
        // Damped cosine: starts at 0, overshoots and settles at 1
        return ((-1) * Math.pow(Math.E, -x / 0.2) * Math.cos(10.0 * x) + 1).toFloat()
    }
}
