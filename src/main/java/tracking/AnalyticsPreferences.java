/*
 * Gives the analytics service its SharedPreferences, a clock and its start time, with
 * checkInitialized guarding reads that need the preferences loaded.
 */
package tracking;

import android.content.SharedPreferences;

import com.google.android.gms.common.util.Clock;

/** The analytics service's stored preferences. */
public abstract class AnalyticsPreferences {
    public SharedPreferences prefs;

    /** Throws when the preferences are not loaded yet. */
    public abstract void checkInitialized();

    public abstract void logDebug(String message);

    public abstract Clock getClock();

    /** Elapsed-realtime milliseconds when the service started, 0 when not known. */
    public abstract long getStartTime();
}
