/*
 * Lazily creates one shared instance whose public fields other classes read and write directly.
 * This class never changes the state and never calls the callbacks itself.
 */
package app.lifecycle;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.metrics.ApplicationProcessState;

/**
 * Process-wide record of the app's process state and of the callbacks to tell when it changes.
 * Callbacks are held weakly; callers synchronize on callbacks while changing it.
 */
public final class AppStateMonitor {
    private static AppStateMonitor instance;

    public ApplicationProcessState currentState = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;
    /**
     * WeakReference keeps identity equality, so two references to the same callback count as
     * separate entries in this set.
     */
    public final Set<WeakReference<AppStateCallback>> callbacks = new HashSet<>();
    public final AtomicInteger counter = new AtomicInteger();

    /**
     * Synchronized so that two threads calling at once still get a single instance; the first call
     * creates it.
     */
    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            instance = new AppStateMonitor();
        }
        return instance;
    }

    public interface AppStateCallback {
        void onProcessStateChanged(ApplicationProcessState state);
    }
}
