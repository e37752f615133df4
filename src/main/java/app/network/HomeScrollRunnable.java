package app.network;

import com.brinora.ui.activities.HomeScreenActivity;

/**
 * Scrolls horizontally to the stored target with both flags set to true.
 */
public final class HomeScrollRunnable implements Runnable {
    public final HomeScreenActivity homeActivity;

    public HomeScrollRunnable(HomeScreenActivity homeScreenActivity) {
        this.homeActivity = homeScreenActivity;
    }

    @Override
    public final void run() {
        homeActivity.scroller.scrollTo(homeActivity.scrollTarget, 0, true, true);
    }
}
