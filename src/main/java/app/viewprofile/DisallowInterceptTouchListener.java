/*
 * Touch handler that asks the parent not to intercept the gesture; returning false leaves the
 * event to the view.
 */
package app.viewprofile;

import android.view.MotionEvent;
import android.view.View;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public DisallowInterceptTouchListener() {

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
