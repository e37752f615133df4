/*
 * Holds two untyped fields whose meaning depends on the constructor used. They are a handler owner
 * and runnable for schedule, a context holder and setting key for lookupValue, or a concurrent map
 * and reference queue. lookupValue reads a string setting through the content resolver, backed by
 * the process-wide SettingsCache. That cache's maps, version token and flags are changed only
 * while holding the SettingsCache class lock. The provider is queried outside the lock, and a
 * fetched value is cached only if the version token is unchanged since the lookup began.
 */
package proto;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import scheduling.HandlerOwner;
import scheduling.ScheduledAction;
import settings.ContextHolder;
import settings.SettingsCache;
import settings.SettingsObserver;

public final class ProviderValueLookup implements ScheduledAction {
    public final Object primary;
    public final Object secondary;

    public ProviderValueLookup(HandlerOwner owner, Runnable runnable) {
        this.secondary = owner;
        this.primary = runnable;
    }

    public ProviderValueLookup() {
        // With this constructor, the casts in schedule and lookupValue would throw
        // ClassCastException.
        this.primary = new ConcurrentHashMap<>(16, 0.75F, 10);
        this.secondary = new ReferenceQueue<>();
    }

    @Override
    public final void schedule() {
        ((HandlerOwner)this.secondary).handler.post((Runnable)this.primary);
    }

    public final Object lookupValue() {
        ContextHolder holder = (ContextHolder)this.primary;
        String key = (String)this.secondary;
        ContentResolver resolver = holder.context.getContentResolver();
        Uri contentUri = SettingsCache.CONTENT_URI;
        String result;
        Object version;
        synchronized(SettingsCache.class) {
            result = null;
            // First use creates the map and version token and registers an observer on CONTENT_URI
            // with descendant URIs included.
            if(SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.version = new Object();
                SettingsCache.prefixesLoaded = false;
                resolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver());
            } else if(SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.version = new Object();
                SettingsCache.prefixesLoaded = false;
            }

            version = SettingsCache.version;
            // A key present in the map is answered from it even when its value is null, which
            // records that the provider had no value.
            if(SettingsCache.values.containsKey(key)) {
                String cached = SettingsCache.values.get(key);
                if(cached != null) {
                    result = cached;
                }

                return result;
            }

            for(String prefix : SettingsCache.preloadPrefixes) {
                if(key.startsWith(prefix)) {
                    // A key under a preload prefix is never queried on its own. The first such
                    // lookup, or one after the map is emptied, bulk-loads every prefixed setting,
                    // and any later miss just returns null.
                    if(!SettingsCache.prefixesLoaded || SettingsCache.values.isEmpty()) {
                        String[] prefixes = SettingsCache.preloadPrefixes;
                        HashMap<String, String> values = SettingsCache.values;
                        // The prefixes are passed as selection arguments; in each row column 0 is
                        // the key and column 1 the value.
                        Cursor prefixCursor = resolver.query(SettingsCache.PREFIXES_URI, null, null, prefixes, null);
                        TreeMap<String, String> loaded = new TreeMap<>();
                        if(prefixCursor != null) {
                            try {
                                while(prefixCursor.moveToNext()) {
                                    loaded.put(prefixCursor.getString(0), prefixCursor.getString(1));
                                }
                            } finally {
                                // The cursor is closed even if reading a row throws.
                                prefixCursor.close();
                            }
                        }
                        values.putAll(loaded);
                        SettingsCache.prefixesLoaded = true;
                        if(SettingsCache.values.containsKey(key)) {
                            String loadedValue = SettingsCache.values.get(key);
                            if(loadedValue != null) {
                                result = loadedValue;
                            }
                            return result;
                        }
                    }

                    return result;
                }
            }
        }

        // The single-key query runs outside the lock, so other lookups are not blocked while the
        // provider is read.
        Cursor cursor = resolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
        if(cursor == null) {
            if(cursor != null) {
                cursor.close();
            }

            return null;
        } else {
            String value;
            try {
                if(cursor.moveToFirst()) {
                    // Column 1 of the first row holds the value; any further rows are ignored.
                    value = cursor.getString(1);
                    if(value != null && value.equals((Object)null)) {
                        value = null;
                    }

                    // only cache the value if the cache was not reset in the meantime
                    synchronized(SettingsCache.class) {
                        if(version == SettingsCache.version) {
                            SettingsCache.values.put(key, value);
                        }
                    }

                    return value != null?value:null;
                }

                // No row means no such setting. Null is cached so the next lookup of this key
                // skips the query, again only if the version is unchanged.
                synchronized(SettingsCache.class) {
                    if(version == SettingsCache.version) {
                        SettingsCache.values.put(key, null);
                    }
                }
            } finally {
                cursor.close();
            }

            return null;
        }
    }

    public ProviderValueLookup(ContextHolder holder, String key) {
        this.primary = holder;
        this.secondary = key;
    }
}
