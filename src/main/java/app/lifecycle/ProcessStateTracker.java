/*
 * Tracks which ApplicationProcessState the process has been in while registered with an
 * AppStateMonitor, merging state reports into one summary value. register seeds the state from the
 * monitor's current state, then adds a weak reference to this tracker to the monitor's callback
 * list, so that list does not keep the tracker alive. unregister removes that same reference. Both
 * methods check the registered flag first, so repeated calls do nothing.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import app.metrics.ApplicationProcessState;

public class ProcessStateTracker implements AppStateMonitor.AppStateCallback {

    private AppStateMonitor manager;

    private ApplicationProcessState processState = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;
    private boolean registered = false;
    private WeakReference<AppStateMonitor.AppStateCallback> listenerRef;

    public ProcessStateTracker() {
        this(AppStateMonitor.getInstance());
    }

    public ProcessStateTracker(@NonNull AppStateMonitor process) {
        manager = process;
        listenerRef = new WeakReference<>(this);
    }

    public final ApplicationProcessState getProcessState() {
        return processState;
    }

    public final void register() {
        if (registered) {
            return;
        }
        processState = manager.currentState;
        synchronized (manager.callbacks) {
            manager.callbacks.add(listenerRef);
        }
        registered = true;
    }

    public final void unregister() {
        if (!registered) {
            return;
        }
        synchronized (manager.callbacks) {
            manager.callbacks.remove(listenerRef);
        }
        registered = false;
    }

    /**
     * Once a state is known, it never returns to UNKNOWN. For example, reports of UNKNOWN then
     * FOREGROUND give FOREGROUND, and a later BACKGROUND report turns it into
     * FOREGROUND_BACKGROUND.
     */
    @Override
    public void onProcessStateChanged(ApplicationProcessState state) {
        if (processState == ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
            processState = state;
        } else if (processState != state && state != ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
            // the process has been seen in more than one state
            processState = ApplicationProcessState.FOREGROUND_BACKGROUND;
        }
    }

    // the argument is ignored; every call counts one
    public final void bumpCounter(int counter) {
        manager.counter.addAndGet(1);
    }
}
