/*
 * Dialog button listener with an empty body, so a click runs no code of its own.
 */
package app.viewprofile;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
