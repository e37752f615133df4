/*
 * Static state only, with no methods. It holds a separate cache for each value type, the string
 * values map, the prefixes to load in bulk and their load flag.
 */
package settings;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide cache of values read from the settings provider. Access is synchronized on this
 * class; an observed change sets invalidated so the next lookup clears the caches.
 */
public final class SettingsCache {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    public static final Uri PREFIXES_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * SettingsObserver sets this flag without taking the class lock, so it is an AtomicBoolean
     * rather than a field guarded by synchronization.
     */
    public static final AtomicBoolean invalidated = new AtomicBoolean();
    public static final HashMap<String, Boolean> booleanCache = new HashMap<>();
    public static final HashMap<String, Integer> intCache = new HashMap<>();
    public static final HashMap<String, Long> longCache = new HashMap<>();
    public static final HashMap<String, Float> floatCache = new HashMap<>();
    /** Key prefixes whose values are loaded in bulk. */
    public static String[] preloadPrefixes = new String[0];
    /**
     * Starts null and, like the caches, is a plain HashMap, so all access must hold the class
     * lock.
     */
    public static HashMap<String, String> values;
    public static Object version;
    public static boolean prefixesLoaded;
}
