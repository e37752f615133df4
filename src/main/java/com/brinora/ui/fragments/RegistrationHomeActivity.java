/*
 * Base screen for registration pages: subclasses decide how a page is built (showPage) and how a
 * pick reaches it (showPick). The base opens lists with openList, closes them with closeList, and
 * turns each answer from the list's onFilterSelected into a close followed by showPick. On a fresh
 * start the first page is built from the "firstPage" extra; after a recreation the fragment
 * manager restores it. Back closes an open list first, otherwise onPageBack runs, which subclasses
 * may replace.
 */
package com.brinora.ui.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

/**
 * The host of a registration page (layout registration_home_activity): the page in
 * registration_container and the option lists it asks for in a right-hand drawer, locked closed
 * but for the lists. The page stays alive while a list is open: a pick closes the list and hands
 * the pick's step to the page on screen (showPick); a list that could not load stays open on its
 * retry view.
 */
public abstract class RegistrationHomeActivity extends AppCompatActivity implements SearchFilterFragment.FilterSelectionListener {

    public DrawerLayout drawerLayout;
    /**
     * drawerLayout holds the right-hand panel, and listFrame is both that panel and the container
     * its list fragment goes into.
     */
    public FrameLayout listFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_home_activity);
        drawerLayout = findViewById(R.id.drawer_layout);
        listFrame = findViewById(R.id.registration_right_frame);
        // Locked closed for this panel so a swipe cannot open it. openDrawer still opens it from
        // code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, listFrame);
        // Only on a fresh start, because a restored activity already has its page back.
        if (savedInstanceState == null) {
            showPage(getIntent().getIntExtra("firstPage", 0));
        }
    }

    /** Shows the page, built for step (0 or the "firstPage" extra). */
    public abstract void showPage(int step);

    /** Tells the page on screen that a list gave a pick on step (the list's own id for it). */
    public abstract void showPick(int step);

    /** The page on screen. */
    public Fragment page() {
        // Null while no page has been added. The subclasses' casts rely on showPage having put
        // their own fragment type here.
        return getSupportFragmentManager().findFragmentById(R.id.registration_container);
    }

    /** Opens list, the option list named by flag, in the drawer. */
    public void openList(Fragment list, int flag) {
        Bundle args = new Bundle();
        // The list reads which options to show from the argument key named by the flag string
        // resource.
        args.putInt(getString(R.string.flag), flag);
        list.setArguments(args);
        // replace drops any earlier list, so only one list fragment is held at a time.
        // commitAllowingStateLoss lets the change run even after state is saved, at the cost of
        // losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.registration_right_frame, list).commitAllowingStateLoss();
        drawerLayout.openDrawer(listFrame);
    }

    /**
     * Used by picks, Back and dismissals alike. It does not remove the list fragment; the next
     * openList replaces it.
     */
    public void closeList() {
        drawerLayout.closeDrawer(listFrame);
        CommonUtilities.getInstance().hideSoftKeyboard(this);
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        // Key "0" with no value: the list could not load and shows its retry view.
        if ("0".equals(key) && "".equals(value)) {
            return;
        }
        closeList();
        // Key "close" is a dismissal: the drawer closes but the page is not told. Any other key,
        // for example a picked "5" with its label, sends the list's id to showPick.
        if (!"close".equals(key)) {
            showPick(filterId);
        }
    }

    /** Back closes an open list; on the page itself onPageBack answers. */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(listFrame)) {
            closeList();
        } else {
            onPageBack();
        }
    }

    /** Registration does not go back a page: it says so. */
    public void onPageBack() {
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.reg_goback), this);
    }
}
