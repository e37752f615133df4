/*
 * Abstract access to the hit database and its logging; checkInitialized guards database use, and
 * parseParams turns a property row's stored text into a map.
 */
package tracking;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/** The database of stored hits and properties. */
public abstract class HitStore {
    /** Throws when the store is not opened yet. */
    public abstract void checkInitialized();

    public abstract SQLiteDatabase getDatabase();

    /** The parameters stored in a property row. */
    public abstract Map<String, String> parseParams(String params);

    public abstract void logDebug(String message);

    public abstract void logWarningPair(Object first, Object second, String message);

    public abstract void logError(Object value, String message);
}
