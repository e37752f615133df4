/*
 * Abstract host that the other measurement classes reach through a shared reference. context and
 * config are public fields set from outside, while the remaining parts come from abstract getters.
 */
package measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** The measurement service's host: its context, configuration and parts. */
public abstract class MeasurementHost {
    public Context context;
    public Config config;

    public abstract Scheduler getScheduler();

    public abstract MeasurementLog getLog();

    public abstract Utils getUtils();

    public abstract Prefs getPrefs();

    public abstract boolean isEnabled();

    public abstract EventLogger getEventLogger();

    /** Runs the host's work on its worker thread. */
    public interface Scheduler {
        void checkOnWorkerThread();
    }

    public interface Utils {
        /** The campaign parameters of a referrer URI, or null when it has none. */
        Bundle parseCampaignUri(Uri uri);
    }

    /** Stored values of the host. */
    public static class Prefs {
        /** Install time of the last referrer logged. */
        public LongPref referrerTimestamp;
    }

    /**
     * A single long value that can be read and replaced.
     */
    public interface LongPref {
        long get();

        void set(long value);
    }

    public interface Config {
        /**
         * Flags are looked up with an app id, so the answer can differ per app.
         */
        boolean getFlag(String appId, MeasurementFlags.Flag flag);
    }

    public interface EventLogger {
        void logEvent(String origin, String name, Bundle params);
    }
}
