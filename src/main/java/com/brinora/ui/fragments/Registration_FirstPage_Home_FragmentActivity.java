/*
 * Registration page 1. The base builds the page with the starting flag passed as
 * flagFromRightMenu. When the page asks for a lookup by key, a SearchFilterFragment opens with
 * that key as its flag, and the pick's flag returns to loadFieldsForFlag on the page on screen.
 * Back shows a yes/no dialog instead of the base's toast.
 */
package com.brinora.ui.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.banglamatrimony.R;

import app.viewprofile.RegistrationResetClickListener;

/**
 * Registration, page 1 (opened from the login screen's "Register free"): hosts
 * RegistrationFirstPageFragment and opens the lists it looks up (LookupListener: 1 community,
 * 9 country code, 12 caste). A pick loads the page's fields for the pick's list, as the page
 * does for its flagFromRightMenu.
 * Back asks before leaving; yes clears the registration and leaves the app
 * (RegistrationResetClickListener).
 */
public class Registration_FirstPage_Home_FragmentActivity extends RegistrationHomeActivity
        implements RegistrationFirstPageFragment.LookupListener {

    @Override
    public void showPage(int flag) {
        RegistrationFirstPageFragment page = new RegistrationFirstPageFragment();
        Bundle args = new Bundle();
        args.putInt("flagFromRightMenu", flag);
        page.setArguments(args);
        // replace, so rebuilding the page drops the previous one.
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_container, page).commitAllowingStateLoss();
    }

    /**
     * The cast holds only while a RegistrationFirstPageFragment is in the container, which this
     * class's showPage ensures.
     */
    @Override
    public void showPick(int flag) {
        ((RegistrationFirstPageFragment) page()).loadFieldsForFlag(flag);
    }

    @Override
    public void openLookup(int key) {
        openList(new SearchFilterFragment(), key);
    }

    @Override
    public void onPageBack() {
        // No simply dismisses the dialog. Only yes runs RegistrationResetClickListener with this
        // activity.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_app_message)
                .setPositiveButton(R.string.yes, new RegistrationResetClickListener(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
