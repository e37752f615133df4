/*
 * Sets up the contact activity board: a toolbar, a two-page pager driven by BoardPagerAdapter, and
 * tabs whose labels come from the adapter's page titles. The page fragments read the activity's
 * public fields: the pager and the popShowing and refresh flags. onRetry, reached through
 * RetryListener, sets refresh and asks the adapter to update.
 */
package com.brinora.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.utils.BaseActivity;
import com.brinora.utils.CommonUtilities;
import com.google.android.material.tabs.TabLayout;

import app.callback.RetryListener;
import app.viewprofile.ContactViewedFragment;
import app.viewprofile.MatchesFragment;

/**
 * Who viewed whose contact details: page 0 lists the members whose contacts this member viewed,
 * page 1 the members who viewed this member's contact. The extra "TabPosition" ("0"/"1") picks
 * the page shown first.
 */
public class ActivityBoard extends BaseActivity implements RetryListener {

    /** The board's pager, under the two names its pages read it by. */
    public ViewPager mainlayout;
    /**
     * The same ViewPager instance as mainlayout; it is assigned in onCreate.
     */
    public ViewPager viewpager;
    public TabLayout tabLayout;
    /** True while a popup covers the board (the pages then skip their scroll paging). */
    public boolean popShowing = false;
    /** Set when a page must reload when it is shown again. */
    public boolean refresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityboard);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.contact_activity_title));
        viewpager = findViewById(R.id.vpActivityBoard);
        mainlayout = viewpager;
        tabLayout = findViewById(R.id.tabLayout);
        viewpager.setAdapter(new BoardPagerAdapter(getSupportFragmentManager()));
        // The tabs take their labels from getPageTitle and stay in step with the pager's current
        // page.
        tabLayout.setupWithViewPager(viewpager);
        String tab = getIntent().getStringExtra("TabPosition");
        // Any other value, or no extra at all, leaves the pager on page 0.
        if ("1".equals(tab)) {
            viewpager.setCurrentItem(1);
        }
        CommonUtilities.getInstance().setTransition(this, 0);
    }

    @Override
    public void onRetry() {
        // The flag is what tells a page to reload when it is shown again; the pages themselves
        // stay in the pager.
        refresh = true;
        if (viewpager.getAdapter() != null) {
            viewpager.getAdapter().notifyDataSetChanged();
        }
    }

    final class BoardPagerAdapter extends FragmentStatePagerAdapter {
        BoardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment each time the adapter needs one. Every position other than 0 gives
            // the second page.
            return position == 0 ? new MatchesFragment(0) : new ContactViewedFragment(1);
        }

        @Override
        public int getCount() {
            // Fixed at two pages, matching the two titles in getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.contacts_i_viewed : R.string.viewed_my_contact);
        }
    }
}
