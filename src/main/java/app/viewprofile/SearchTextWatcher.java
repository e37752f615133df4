/*
 * Filters the horoscope menu fragment's adapter as the user types. Only afterTextChanged acts: it
 * reads the whole current text of the watched field, lower-cases it with the default locale, and
 * passes it to the adapter's filter. The two other callbacks are empty.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brinora.ui.fragments.HoroscopeRightMenuFragment;

import java.util.Locale;

public final class SearchTextWatcher implements TextWatcher {

    public final EditText editText;

    public final HoroscopeRightMenuFragment fragment;

    public SearchTextWatcher(HoroscopeRightMenuFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void afterTextChanged(Editable editable) {
        // The text is read from the stored field, not from the Editable argument, so the watcher
        // must be attached to that same field.
        String text = editText.getText().toString().toLowerCase(Locale.getDefault());
        // Blank input resets the filter with an empty query so all items are shown again. The
        // null check can never fail.
        if (text != null && !text.trim().isEmpty()) {
            // Non-blank text is passed untrimmed, so " ab" filters by " ab"; input made only of
            // spaces counts as blank.
            fragment.adapter.filter(text);
        } else {
            fragment.adapter.filter("");
        }
    }

}
