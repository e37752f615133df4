/*
 * Keeps a final reference to the home screen, fixed at construction, for code that runs later.
 */
package app.network;

import com.brinora.ui.activities.HomeScreenActivity;

/**
 * Hands the home screen to a task that runs later (ResetFlagRunnable).
 */
public final class HomeScreenHolder {
    public final HomeScreenActivity host;

    public HomeScreenHolder(HomeScreenActivity host) {
        this.host = host;
    }
}
