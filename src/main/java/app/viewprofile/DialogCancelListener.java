/*
 * Dialog button handler that only cancels the dialog it belongs to.
 */
package app.viewprofile;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
