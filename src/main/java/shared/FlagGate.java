/*
 * check forces the supplier to produce its FlagValue and calls read on it.
 */
package shared;

/** Reads the measurement flag gate so its value is loaded before use. */
public final class FlagGate {
    public static void check() {
        FlagSource.supplier.get().read();
    }
}
