/*
 * Dialog click handler whose onClick does nothing, for any button and any dialog.
 */
package app.viewprofile;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public EmptyDialogClickListener() {

    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
