/*
 * Only dismisses; no preference is written, so unlike the confirm listener nothing records that
 * the notice was read.
 */
package app.network;

import android.content.DialogInterface;

/**
 * "Cancel" of the daily matches' first right-swipe notice: the notice closes and shows again on the
 * next right swipe.
 */
public final class SwipeCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
