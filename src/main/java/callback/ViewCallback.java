/*
 * Passes the binding adapter's text-changed hook on to a Listener, tagged with the source id fixed
 * at construction. One listener can then tell several text fields apart.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text-changed listener a binding passes to TextViewBindingAdapter.setTextWatcher: each change
 * is handed back to the binding with the source id the listener was made with.
 */
public final class ViewCallback implements TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;

    public ViewCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // The ints are start, before and count, as in TextWatcher.onTextChanged: count new
        // characters at start replaced before old ones. For example, deleting the last letter of
        // "abc" gives 2, 1, 0.
        mListener._internalCallbackOnTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
