/*
 * Turns the integer a ValueAnimator produces into fake-drag steps on the host fragment's view
 * pager. Each update drags by the change since the previous update, negated when reverse is set,
 * so the total drag equals the animated range.
 */
package app.viewprofile;

import android.animation.ValueAnimator;

import com.brinora.utils.ExceptionTrack;

public final class FakeDragAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public int lastValue;

    public final boolean reverse;

    public final ViewProfileFragment host;

    public FakeDragAnimatorListener(ViewProfileFragment host, boolean reverse) {
        this.host = host;
        lastValue = 0;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        try {
            int currentValue = (int) valueAnimator.getAnimatedValue();
            // For example, values 0, 30 and 75 give steps of 30 and 45, or -30 and -45 when
            // reversed; the first step is measured from 0.
            int currentPxPerSec = (currentValue - lastValue) * (reverse ? -1 : 1);
            lastValue = currentValue;
            host.viewPager.fakeDragBy(currentPxPerSec);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
