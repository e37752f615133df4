/*
 * Named boolean flags, both off by default. A flag's value is looked up per app through
 * MeasurementHost.Config.getFlag.
 */
package measurement;

/** Flags of the measurement service. */
public final class MeasurementFlags {
    /** Logs the install referrer campaign only while measurement is enabled. */
    public static final Flag referrerGate = new Flag("measurement.referrer.gate", false);
    /** Sends the extra app id with the app metadata. */
    public static final Flag appMetadataGate = new Flag("measurement.app_metadata.gate", false);

    /**
     * Holds only the flag's name and its default value. The current value is never stored here.
     */
    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
