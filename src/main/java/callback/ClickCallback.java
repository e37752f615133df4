/*
 * Turns a view click into a call that names its source, so one ClickListener can serve many views.
 * Each ClickCallback holds the listener and the mSourceId it was built with.
 */
package callback;

import android.view.View;

/**
 * The click listener a binding attaches to its views: a click is handed back to the binding with
 * the source id the listener was made with.
 */
public final class ClickCallback implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // For example, two callbacks built with ids 1 and 2 on one listener let that listener
        // switch on sourceId to tell the two views apart.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
