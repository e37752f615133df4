package com.brinora.ui.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.utils.ExceptionTrack;

import app.viewprofile.RegistrationResetClickListener;

/**
 * Registration, page 1 (opened from the login screen's "Register free"): hosts
 * RegistrationFirstPageFragment, named rather than linked so this screen builds before that page
 * does. Back asks before leaving; yes clears the registration and leaves the app
 * (RegistrationResetClickListener).
 */
public class Registration_FirstPage_Home_FragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                Fragment page = new RegistrationFirstPageFragment();
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app_message)
                .setPositiveButton(R.string.yes, new RegistrationResetClickListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
