/*
 * Dialog click handler that cancels the dialog for any button, ignoring which button fired.
 */
package app.viewprofile;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
