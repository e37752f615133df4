/*
 * Closes the home screen's action menu, passing true, each time the popup it is attached to is
 * dismissed.
 */
package app.network;

import android.widget.PopupWindow;

import com.brinora.ui.activities.HomeScreenActivity;

public final class HomeDismissListener implements PopupWindow.OnDismissListener {
    public final HomeScreenActivity homeActivity;

    public HomeDismissListener(HomeScreenActivity homeScreenActivity) {
        this.homeActivity = homeScreenActivity;
    }

    @Override
    public final void onDismiss() {
        homeActivity.actionMenu.close(true);
    }
}
