/*
 * Touch handler that ignores every event and returns false, so the event is never consumed.
 */
package app.viewprofile;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    public NoOpTouchListener() {}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
