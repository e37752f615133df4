package app.viewprofile;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissListener(Dialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
