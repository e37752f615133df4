package shared;

/** The measurement flag values. */
public class FlagValue {
    /** Loads the flag values. No stored values are read here, so the flags keep their defaults. */
    public void read() {
    }
}
