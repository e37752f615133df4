/*
 * Stand-in for the live-chat SDK's chat screen. The SDK is not served by a public registry;
 * this declares only the members the app calls.
 */
package com.gamooga.livechat.client;

import android.app.Activity;

public class LiveChatActivity extends Activity {
    /** The chat screen currently open, or null. */
    public static LiveChatActivity w;

    /** Whether the chat screen is showing. */
    public boolean b;
}
