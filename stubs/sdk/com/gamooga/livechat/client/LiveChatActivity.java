/*
 * Stand-in for the live-chat SDK's chat screen. The SDK is not served by a public registry;
 * this declares only the members the app calls. It opens no conversation: it tells the member
 * that live chat is not available in this build.
 */
package com.gamooga.livechat.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class LiveChatActivity extends Activity {
    /** The chat screen currently open, or null. */
    public static LiveChatActivity w;

    /** Whether the chat screen is showing. */
    public boolean b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setText("Live chat is not available.");
        notice.setPadding(48, 48, 48, 48);
        setContentView(notice);
        w = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        b = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        b = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (w == this) {
            w = null;
        }
    }
}
