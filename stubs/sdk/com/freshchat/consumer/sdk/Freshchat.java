/*
 * Stand-in for the help-centre live-chat SDK (com.freshchat.consumer.sdk), which is not served by
 * Maven Central. Only the member the app calls is here. It opens no conversation: it tells the
 * member that live chat is not available in this build.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.widget.Toast;

public final class Freshchat {
    private Freshchat() {
    }

    /** Would open the support conversations; here it only says that live chat is unavailable. */
    public static void showConversations(Context context) {
        Toast.makeText(context, "Live chat is not available.", Toast.LENGTH_SHORT).show();
    }
}
