/*
 * Text watcher that copies the field's trimmed text into Constants.regOptionalCast on every edit.
 */
package app.viewprofile;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinora.utils.Constants;

public final class OptionalCastTextWatcher implements TextWatcher {
    public OptionalCastTextWatcher() {

    }
    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
        // Input that is only whitespace stores an empty string.
        Constants.regOptionalCast = s.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable string) {

    }
}
