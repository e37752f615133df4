/*
 * Closes the home screen's action menu on every touch and returns true, so the touched view
 * consumes the event and it gets no further handling.
 */
package app.network;

import android.view.MotionEvent;
import android.view.View;

import com.brinora.ui.activities.HomeScreenActivity;

public final class HomeTouchListener implements View.OnTouchListener {
    public final HomeScreenActivity homeActivity;

    public HomeTouchListener(HomeScreenActivity homeScreenActivity) {
        this.homeActivity = homeScreenActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        homeActivity.actionMenu.close(true);
        return true;
    }
}
