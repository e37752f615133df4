/*
 * Exposes one public, mutable Context field; nothing here sets it.
 */
package settings;

import android.content.Context;

/** Holds the context used to reach the settings provider. */
public class ContextHolder {
    public Context context;
}
