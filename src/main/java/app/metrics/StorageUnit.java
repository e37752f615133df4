/*
 * Each numBytes is 1024 times the next smaller unit: MEGABYTES is 1024 × 1024 = 1048576 bytes.
 */
package app.metrics;

/** Units of stored data; numBytes is the number of bytes in one unit. */
public enum StorageUnit {
    TERABYTES(1099511627776L),
    GIGABYTES(1073741824L),
    MEGABYTES(1048576L),
    KILOBYTES(1024L),
    BYTES(1L);

    public final long numBytes;

    StorageUnit(long numBytes) {
        this.numBytes = numBytes;
    }
}
