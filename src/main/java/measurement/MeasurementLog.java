/*
 * Thin wrapper over android.util.Log: four channels, each fixed to one priority, all logging under
 * the same tag.
 */
package measurement;

import android.util.Log;

/** The measurement log, one channel per level. */
public class MeasurementLog {
    private static final String TAG = "Measurement";

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** Wraps an app id for logging. */
    public static Object wrapAppId(String appId) {
        // Returns the id itself unchanged, so logs show it as given.
        return appId;
    }

    public static final class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // The channel's fixed priority decides whether logcat filtering shows the message.
            Log.println(priority, TAG, message);
        }

        public void logValue(Object value, String message) {
            // Appends the value after a colon: logValue(42, "count") logs "count: 42", and a null
            // value prints as "null".
            Log.println(priority, TAG, message + ": " + value);
        }
    }
}
