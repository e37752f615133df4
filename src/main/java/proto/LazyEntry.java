/*
 * Abstract; the wrapped entry sits in a public mutable field.
 */
package proto;

import java.util.Map;

/**
 * Map entry whose value is a lazily parsed field, held by the wrapped entry.
 */
public abstract class LazyEntry implements Map.Entry {
    public Map.Entry entry;
}
