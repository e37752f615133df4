/*
 * With a null handler, onChange runs on whatever thread delivers the notification, which is why it
 * only sets an atomic flag.
 */
package settings;

import android.database.ContentObserver;

/** Marks the settings cache stale when the provider reports a change. */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
