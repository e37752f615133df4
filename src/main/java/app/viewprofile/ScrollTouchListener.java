/*
 * Keeps the host fragment's isDataReady flag true while a finger is down or moving on the view,
 * and sets it false when the finger lifts. It returns false so the view still handles every touch
 * itself. Other actions, such as cancel, leave the flag unchanged.
 */
package app.viewprofile;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener implements View.OnTouchListener {

    public final ViewProfileFragment host;

    public ScrollTouchListener(ViewProfileFragment host) {
        this.host = host;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                host.isDataReady = true;
                break;
            case MotionEvent.ACTION_UP:
                host.isDataReady = false;
                break;
        }
        return false;
    }
}
