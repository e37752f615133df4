/*
 * Shows the chat screen: a toolbar titled from the "screen_name" extra, or from the chat tab
 * string when that extra is absent, and a ChatTabsFragment in chat_content.
 */
package com.brinora.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.utils.BaseActivity;

import app.viewprofile.ChatTabsFragment;

/**
 * The chat screen: the online members and the member's own chats as two tabs (ChatTabsFragment).
 * The extra "screen_name" is the title.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        String title = getIntent().getStringExtra("screen_name");
        setToolbarTitle(title != null ? title : getString(R.string.chat_tab));
        // Only on first creation. After recreation the fragment manager restores the fragment
        // already in chat_content, and replacing it would discard that restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chat_content, new ChatTabsFragment(false)).commit();
        }
    }
}
