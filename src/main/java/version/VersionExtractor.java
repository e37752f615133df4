/*
 * One call maps a Context to a version string; how it does so is up to implementers.
 */
package version;

import android.content.Context;

/** Reads a version string from the app's context. */
public interface VersionExtractor {
    String extract(Context context);
}
