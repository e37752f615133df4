/*
 * Reads the list position a row view keeps in its tag. Parsing and null-tag failures are those of
 * SearchPreferenceHelper.getSearchKey.
 */
package app.core;

import android.view.View;

/** The list position a row's view carries in its tag (set when the row is bound). */
public final class ViewTagHelper {
    private ViewTagHelper() {
    }

    public static int getTagPosition(View view) {
        return SearchPreferenceHelper.getSearchKey(view);
    }
}
