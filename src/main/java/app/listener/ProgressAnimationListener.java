/*
 * Animation listener that moves a dotted progress indicator to its next dot on each animation
 * repeat, wrapping back to the first dot.
 */
package app.listener;

import android.view.animation.Animation;

import com.brinora.helpers.HorizontalDottedProgress;

public final class ProgressAnimationListener implements Animation.AnimationListener {
    public final HorizontalDottedProgress progress;

    public ProgressAnimationListener(HorizontalDottedProgress progress) {
        this.progress = progress;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        HorizontalDottedProgress progress = this.progress;
        // With dotCount 3 the position runs 0, 1, 2, 0. Start and end do nothing.
        ++progress.dotPosition;
        if (progress.dotPosition == progress.dotCount) {
            progress.dotPosition = 0;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
