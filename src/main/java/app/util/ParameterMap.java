/*
 * Adds nothing to ArrayMap except a named type with a public no-argument constructor.
 */
package app.util;

import androidx.collection.ArrayMap;

/**
 * Key/value map of the form parameters of a server request. Screens hold it as an ArrayMap too.
 */
public class ParameterMap<K, V> extends ArrayMap<K, V> {
    public ParameterMap() {
        super();
    }
}
