/*
 * Stateless static helpers, each reading its input on the calling thread; the private constructor
 * stops instantiation.
 */
package textutils;

import android.text.TextUtils;
import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brinora.utils.CommonUtilities;

/**
 * Small text helpers of the screens: emptiness checks on the text of an input field, the rest of a
 * key buffer, and the progress dialog with a text resource.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** True when the field holds no text at all. */
    public static boolean isEmpty(EditText field) {
        // TextUtils.isEmpty is true only for length zero, so a single space counts as text here,
        // unlike in isBlank.
        return TextUtils.isEmpty(field.getText().toString());
    }

    /** True when the field holds no text or only spaces. */
    public static boolean isBlank(EditText field) {
        // trim strips every character up to U+0020, so tabs and newlines count as blank too.
        return field.getText().toString().trim().isEmpty();
    }

    /** The text of buffer from index start on: "~1~2" from 1 gives "1~2". */
    public static String substring(StringBuffer buffer, int start) {
        // Throws StringIndexOutOfBoundsException when start is negative or past the length; start
        // equal to the length gives an empty result.
        return buffer.substring(start);
    }

    public static String substringFrom(StringBuffer buffer, int start) {
        return substring(buffer, start);
    }

    /** Shows the progress dialog with the fragment's text resId. */
    public static void showProgress(Fragment fragment, int resId, CommonUtilities utilities, Activity activity) {
        // Fragment.getString needs the fragment attached to a context, so call this only while the
        // fragment is added.
        utilities.showProgressDialog(activity, fragment.getString(resId));
    }
}
