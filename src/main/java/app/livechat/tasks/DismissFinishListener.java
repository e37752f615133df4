/*
 * Click handler for a dialog button that closes the dialog and then finishes the given chat
 * activity; the button index is ignored.
 */
package app.livechat.tasks;

import android.content.DialogInterface;

import com.gamooga.livechat.client.LiveChatActivity;

public final class DismissFinishListener implements DialogInterface.OnClickListener {
    public final LiveChatActivity activity;

    public DismissFinishListener(LiveChatActivity liveChatActivity) {
        this.activity = liveChatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.activity.finish();
    }
}
