/*
 * Text watcher that copies the field's trimmed text into enteredTextThird on the edit-profile
 * activity on every change.
 */
package app.viewprofile;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinora.ui.activities.EditProfileActivity;

public final class EditProfileThirdTextWatcherAlt implements TextWatcher {
    public EditProfileThirdTextWatcherAlt() {

    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shares this static with EditProfileThirdTextWatcher, so the most recent change from
        // either field overwrites the other's value.
        EditProfileActivity.enteredTextThird = charSequence.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
