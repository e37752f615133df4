/*
 * saturatedIntCast clamps instead of wrapping: 3,000,000,000L gives Integer.MAX_VALUE
 * (2147483647), where a plain (int) cast would give a negative number.
 */
package app.metrics;

/** Small numeric helpers. */
public final class Utils {
    /** Narrows a long to an int, clamping values outside the int range. */
    public static int saturatedIntCast(long value) {
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
