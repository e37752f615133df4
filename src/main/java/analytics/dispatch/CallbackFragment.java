/*
 * Holds the last lifecycle stage a fragment reached and its saved instance state, for replaying
 * callbacks.
 */
package analytics.dispatch;

import android.os.Bundle;

/**
 * Fragment that replays lifecycle callbacks: state is the lifecycle stage it has reached (1
 * created, 2 started, 3 resumed, 4 stopped) and savedState its saved instance state.
 */
public class CallbackFragment {
    public int state;
    public Bundle savedState;
}
