package com.brinora.ui.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

import app.viewprofile.RegistrationResetClickListener;

/**
 * Registration, page 1 (opened from the login screen's "Register free"): hosts
 * RegistrationFirstPageFragment and opens the lists it looks up (LookupListener: 1 community,
 * 9 country code, 12 caste) in a right-hand drawer. A pick rebuilds the page on the
 * pick's list (flagFromRightMenu). Back asks before leaving; yes clears the registration and
 * leaves the app (RegistrationResetClickListener).
 */
public class Registration_FirstPage_Home_FragmentActivity extends AppCompatActivity
        implements RegistrationFirstPageFragment.LookupListener, SearchFilterFragment.FilterSelectionListener {

    public DrawerLayout drawerLayout;
    public FrameLayout listFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_home_activity);
        drawerLayout = findViewById(R.id.drawer_layout);
        listFrame = findViewById(R.id.registration_right_frame);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, listFrame);
        if (savedInstanceState == null) {
            showPage(0);
        }
    }

    public void showPage(int flag) {
        RegistrationFirstPageFragment page = new RegistrationFirstPageFragment();
        Bundle args = new Bundle();
        args.putInt("flagFromRightMenu", flag);
        page.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_container, page).commitAllowingStateLoss();
    }

    @Override
    public void openLookup(int key) {
        SearchFilterFragment list = new SearchFilterFragment();
        Bundle args = new Bundle();
        args.putInt(getString(R.string.flag), key);
        list.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_right_frame, list).commitAllowingStateLoss();
        drawerLayout.openDrawer(listFrame);
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        drawerLayout.closeDrawer(listFrame);
        CommonUtilities.getInstance().hideSoftKeyboard(this);
        if (!"close".equals(key)) {
            showPage(filterId);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(listFrame)) {
            drawerLayout.closeDrawer(listFrame);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app_message)
                .setPositiveButton(R.string.yes, new RegistrationResetClickListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
