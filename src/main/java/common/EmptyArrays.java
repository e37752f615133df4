/*
 * An array of length zero can't be changed, so one shared instance per element type can serve
 * every caller without copying.
 */
package common;

/** Shared empty arrays used as field defaults. */
public final class EmptyArrays {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[][] EMPTY_BYTES_ARRAY = new byte[0][];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
}
