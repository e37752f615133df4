/*
 * Registration page 2. showPage passes its step as the page's "firstPage" argument. goToStep from
 * the page opens a SearchFilterFragment for that step, and the pick's step comes back through
 * showPick, which applies it and then hides the page's keyboard.
 */
package com.brinora.ui.fragments;

import android.os.Bundle;

import com.banglamatrimony.R;

/**
 * Registration, page 2 (location, citizenship, marital status, children): hosts
 * RegistrationSecondPageFragment (extra firstPage, 1 after page 1) and opens the lists of the
 * steps it asks for (2 country, 3 state, 4 city, 6 citizenship, 16 resident status, 17 children,
 * 18 children living with) in a right-hand drawer. A pick applies the pick's step on the page and
 * routes it to its next missing value, as the page does when it starts on a step.
 */
public class Registration_SecondPage_Home_FragmentActivity extends RegistrationHomeActivity
        implements RegistrationSecondPageFragment.StepListener {

    @Override
    public void showPage(int step) {
        RegistrationSecondPageFragment page = new RegistrationSecondPageFragment();
        Bundle args = new Bundle();
        args.putInt("firstPage", step);
        page.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_container, page).commitAllowingStateLoss();
    }

    /**
     * applyStep runs before hideKeyboard, both on the fragment currently in
     * registration_container.
     */
    @Override
    public void showPick(int step) {
        RegistrationSecondPageFragment page = (RegistrationSecondPageFragment) page();
        page.applyStep(step);
        page.hideKeyboard();
    }

    /**
     * The step number doubles as the list flag, so the drawer's list is chosen by it.
     */
    @Override
    public void goToStep(int page) {
        openList(new SearchFilterFragment(), page);
    }
}
