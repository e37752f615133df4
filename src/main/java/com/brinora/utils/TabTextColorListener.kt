package com.brinora.utils

import android.animation.ValueAnimator
import app.photos.MenuFragment

/**
 * mode selects what follows the animated value and the type target is cast to: 1 the menu's
 * profile-completeness bar (MenuFragment), whose label shows the bar's value as a percentage.
 */
class TabTextColorListener(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            1 -> {
                // For example 45 while the bar fills towards 60 shows "45%".
                val fragment = target as MenuFragment
                fragment.databinding.photoCountText.text = "${animation.animatedValue}%"
            }
        }
    }
}
