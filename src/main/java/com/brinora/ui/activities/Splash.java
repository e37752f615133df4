/*
 * Routes the app's launch. It first opens the shared preference file into static fields for the
 * screens that read them. It then starts the home screen when a member id is stored, or the login
 * screen when none is, and finishes itself so back never returns here.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.view.login.LoginMainActivity;

/**
 * The app's start (launcher): opens the app's preferences for the screens that keep counters in
 * them, then the home screen when a member's session is stored (signed in earlier), or the login
 * screen when nobody is signed in.
 */
public class Splash extends AppCompatActivity {

    /** Member id of the member a push notification was about ("" when none). */
    public static String notificationMatriId = "";

    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor sharedPreferencesEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, MODE_PRIVATE);
        sharedPreferencesEditor = sharedPreferences.edit();

        Intent next;
        // An empty stored UserMatriId means no member is signed in.
        if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "UserMatriId").isEmpty()) {
            next = new Intent(this, LoginMainActivity.class);
        } else {
            // A signed-in member's stored values are copied into Constants before home opens; this
            // does not happen on the login path.
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(this);
            next = new Intent(this, HomeScreenActivity.class);
        }
        startActivity(next);
        finish();
    }
}
