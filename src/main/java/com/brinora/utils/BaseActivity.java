/*
 * Shared title-bar handling for screens. setToolbarTitle attaches the layout's toolbar as the
 * action bar when none is set, then sets the title and the up arrow. onSupportNavigateUp routes
 * the arrow to onBackPressed, so a subclass's Back handling also runs for the arrow.
 */
package com.brinora.utils;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;

/**
 * The base of the app's settings-style screens: a title bar with the screen's title and a back
 * arrow that closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows title in the screen's title bar: the layout's toolbar (id toolbar) when the window has
     * no action bar of its own.
     */
    public void setToolbarTitle(String title) {
        if (getSupportActionBar() == null) {
            View toolbar = findViewById(R.id.toolbar);
            // instanceof also rules out a missing view (null); with no action bar and no toolbar,
            // the title is simply not set.
            if (toolbar instanceof Toolbar) {
                setSupportActionBar((Toolbar) toolbar);
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // true reports the up action as handled by the Back path above.
        return true;
    }
}
