/*
 * Nothing is kept between calls: each call builds a fresh AlertDialog, and the caller learns the
 * answer only through the Callbacks.DialogCallback it passes in, one method per button.
 */
package app.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.banglamatrimony.R;

import app.listeners.Callbacks;

/**
 * Shows the confirmation asked before a conversation entry is deleted. "Yes" confirms (button
 * index 0 to onDeleteConfirmed), "No" dismisses (index 0 to onDialogDismiss).
 */
public final class ProfilePopupManager {

    /** The one manager the rows share; created on first use. */
    public static ProfilePopupManager instance;

    public ProfilePopupManager() {
    }

    /**
     * context must be able to host a window, such as an Activity. Both listeners ignore which and
     * pass 0, so the callback tells the buttons apart only by the method called; AlertDialog
     * closes itself after either listener runs.
     */
    public void showDeleteConfirmation(Context context, final Callbacks.DialogCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.delete_communication_confirm)
                .setPositiveButton(R.string.yes_lable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDeleteConfirmed(dialog, 0);
                    }
                })
                .setNegativeButton(R.string.no_lable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onDialogDismiss(dialog, 0);
                    }
                })
                .show();
    }
}
