/*
 * Fixed settings, each wrapped in a Setting whose public value is read directly; the campaign
 * window of 86400000 milliseconds is 24 hours.
 */
package tracking;

/** Settings of the analytics service. */
public final class AnalyticsConfig {
    /** Milliseconds after start within which an install campaign is accepted. */
    public static final Setting<Long> campaignWindow = new Setting<>(86400000L);
    /** Most properties a campaign is reported to. */
    public static final Setting<Integer> maxProperties = new Setting<>(100);

    public static final class Setting<T> {
        public final T value;

        public Setting(T value) {
            this.value = value;
        }
    }
}
