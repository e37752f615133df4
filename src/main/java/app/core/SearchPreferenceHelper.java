/*
 * Provides small helpers for list screens: reading a row view's position tag, comparing text with
 * a string resource, and setting a field's hint.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Small comparisons of the list screens: a row view's position (kept as its tag) and whether a
 * text is the one a string resource holds; and a search field's hint.
 */
public final class SearchPreferenceHelper {
    private SearchPreferenceHelper() {
    }

    /** The position of the row the view belongs to, kept as the view's tag. */
    public static int getSearchKey(View view) {
        // A tag holding the Integer 5 gives "5", then 5. A null tag throws NullPointerException,
        // and a non-numeric tag throws NumberFormatException.
        return Integer.parseInt(view.getTag().toString());
    }

    public static int getViewPosition(View view) {
        return getSearchKey(view);
    }

    /** Whether value is the text of resId, ignoring case (e.g. the selected tab's name). */
    public static boolean matchesResource(Context context, int resId, String value) {
        // equalsIgnoreCase, so "caste" matches "Caste". A null value gives false.
        return context.getString(resId).equalsIgnoreCase(value);
    }

    /** Whether text is the text of resId, ignoring case (e.g. a button's current label). */
    public static boolean equalsResourceText(Context context, int resId, String text) {
        return matchesResource(context, resId, text);
    }

    /** Shows prefix followed by label as the field's hint (e.g. "Select " + "Caste"). */
    public static void setHint(StringBuilder prefix, String label, EditText field) {
        // Appends to the caller's builder. If the same builder is reused, labels pile up: "Select
        // Caste", then "Select CasteReligion".
        field.setHint(prefix.append(label).toString());
    }
}
