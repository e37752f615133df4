package app.network;

import com.brinora.ui.activities.HomeScreenActivity;

/**
 * Moves the tab strip to the stored target tab, updating its selected text and indicator.
 */
public final class HomeScrollRunnable implements Runnable {
    public final HomeScreenActivity homeActivity;

    public HomeScrollRunnable(HomeScreenActivity homeScreenActivity) {
        this.homeActivity = homeScreenActivity;
    }

    @Override
    public final void run() {
        homeActivity.scroller.setScrollPosition(homeActivity.scrollTarget, 0, true, true);
    }
}
