/*
 * Runs event-logging tasks against the measurement service held in delegate.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Runs event-logging tasks against the measurement service held in delegate.
 */
public abstract class EventService {
    /**
     * Tasks log through this field, so it has to be set before they execute.
     */
    public Delegate delegate;

    /** The measurement service that events are logged to. */
    public interface Delegate {
        void logEvent(String origin, String name, Bundle params, boolean isAuto, boolean isRealtime, long timestamp)
                throws RemoteException;
    }

    /** A task of this service; startTime is when it was created, in milliseconds. */
    public abstract class Task {
        /**
         * The creation time is taken once, in the constructor, so it is the time the task was
         * made, not the time it ran.
         */
        public final long startTime;

        public Task(boolean logged) {
            this.startTime = System.currentTimeMillis();
        }

        /**
         * Throws the RemoteException the delegate's logEvent raises.
         */
        public abstract void execute() throws RemoteException;
    }
}
