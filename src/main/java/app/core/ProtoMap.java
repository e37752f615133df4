/*
 * Stores map entries in two tiers: a sorted array list for the first entries and an overflow map
 * for the rest.
 */
package app.core;

import java.util.List;
import java.util.Map;

/**
 * Map keeping its first maxArraySize entries sorted in entryList and the rest in overflowMap.
 */
public abstract class ProtoMap {
    /**
     * Up to 16 entries fit in entryList. For example, the 17th entry goes into overflowMap.
     */
    public static final int maxArraySize = 16;

    public List entryList;
    public Map overflowMap;

    /** Throws when the map has been made immutable. */
    public abstract void checkMutable();

    /** Removes the array entry at index and returns its value. */
    public abstract Object removeEntry(int index);
}
