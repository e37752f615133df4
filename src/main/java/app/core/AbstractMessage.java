/*
 * Is the shared base of the message classes and adds collections of values to their list fields.
 */
package app.core;

import java.util.Collection;

/** Base of the generated messages. */
public abstract class AbstractMessage {
    /** Adds every value to list; null values are not allowed. */
    public static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                // The index is list.size() at the moment the null is met. For example, a list of 2
                // with a null first value reports index 2. Values added before the null stay in
                // the list.
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
