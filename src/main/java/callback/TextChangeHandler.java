/*
 * Passes the binding adapter's before-text-changed hook on to a TextChangeCallback. Unlike
 * ViewCallback it carries no source id, so the callback cannot tell which view changed unless a
 * separate handler is made for each view.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The before-text-changed listener a binding passes to TextViewBindingAdapter.setTextWatcher; each
 * change is handed back to the binding.
 */
public final class TextChangeHandler implements TextViewBindingAdapter.BeforeTextChanged {
    final TextChangeCallback mCallback;

    public TextChangeHandler(TextChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The arguments follow TextWatcher.beforeTextChanged: count characters at start are about
        // to be replaced by after new ones. For example, typing one letter at the end of "ab"
        // gives start 2, count 0, after 1.
        mCallback.beforeTextChanged(s, start, count, after);
    }

    public interface TextChangeCallback {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }
}
