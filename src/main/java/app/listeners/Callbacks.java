/*
 * Holds the popup callback interfaces; the private constructor stops the class being created.
 */
package app.listeners;

import android.content.DialogInterface;

/** Callbacks of the app's confirmation popups. */
public final class Callbacks {
    private Callbacks() {
    }

    /** The answer to a delete confirmation: confirmed (delete) or dismissed; which is the button index. */
    public interface DialogCallback {
        /**
         * Both methods receive the same dialog and button index, so the outcome is told only by
         * which method is called.
         */
        void onDialogDismiss(DialogInterface dialog, int which);

        void onDeleteConfirmed(DialogInterface dialog, int which);
    }
}
