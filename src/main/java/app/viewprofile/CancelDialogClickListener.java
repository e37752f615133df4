/*
 * Dialog button handler that dismisses its dialog by cancelling it, whichever button was pressed.
 */
package app.viewprofile;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public CancelDialogClickListener() {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
