/*
 * Exposes entries in two parts for ordered walks: the array entries by index, then the overflow
 * entries.
 */
package proto;

import java.util.Map;

/**
 * Map that keeps its first entries sorted in an array and the rest in an overflow map.
 */
public abstract class SmallSortedMap {
    public abstract int getNumArrayEntries();

    public abstract Map.Entry getArrayEntryAt(int index);

    public abstract Iterable<Map.Entry> getOverflowEntries();
}
