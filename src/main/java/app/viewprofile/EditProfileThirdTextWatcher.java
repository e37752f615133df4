/*
 * Text watcher that copies the field's trimmed text into the third static on the edit-profile
 * activity on every change.
 */
package app.viewprofile;

import android.text.Editable;
import android.text.TextWatcher;

import com.brinora.ui.activities.EditProfileActivity;

public final class EditProfileThirdTextWatcher implements TextWatcher {
    public EditProfileThirdTextWatcher() {

    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Writes the same static as EditProfileThirdTextWatcherAlt, so whichever watched field
        // changed last decides the stored value.
        EditProfileActivity.enteredTextThird = charSequence.toString().trim();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
