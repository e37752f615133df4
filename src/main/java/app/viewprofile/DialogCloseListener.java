/*
 * Click handler that dismisses the owner's savedSearchDialog, and does nothing when that dialog is
 * null or not showing.
 */
package app.viewprofile;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final SearchFilterFragment owner;

    public DialogCloseListener(SearchFilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.savedSearchDialog != null && owner.savedSearchDialog.isShowing())
            owner.savedSearchDialog.dismiss();
    }
}
