/*
 * Shows the member's received or sent interests and messages on a four-tab pager, with the box
 * picked from a spinner in the title bar. The pages share state with this screen through two
 * statics: CommunicationFragment.communicationType, which is 0 for the inbox and 1 for sent, and
 * the list Constants.communicationList. A box change updates `from`, the static type and the list
 * before it asks the adapter to rebuild. Because getItemPosition answers POSITION_NONE, every
 * rebuild throws away all four pages and makes them again through getItem, so each new page reads
 * the box chosen at that moment.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.utils.BaseActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.google.android.material.tabs.TabLayout;

import app.payment.CommunicationListAdapter;
import app.viewprofile.CommunicationFragment;

/**
 * The mailbox: the interests and messages the member received (inbox) or sent, one page per
 * status (pending, accepted, declined, replied). The box is picked in the title bar; each page is
 * a CommunicationFragment, which tells this screen where the results of its dialogs go.
 */
public class MailBox extends BaseActivity implements CommunicationListAdapter.ListRefreshListener {

    /** Receives the outcome of an action taken on a member of the visible page. */
    public interface ReturnListener {
        void returnData(int mode, int position);
    }

    /** Told when a popup shown over the visible page slides away. */
    public interface SlideListener {
        void slideUpAnimation(boolean show, boolean animationFinished);
    }

    public ReturnListener returnListener;
    public SlideListener slideListener;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Spinner boxSpinner;
    /** "Comm_Receive" for the inbox, "Comm_Sent" for the sent box. */
    public String from = "Comm_Receive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mailbox);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle(getString(R.string.ln_mailbox));
        viewPager = findViewById(R.id.mViewpager);
        tabLayout = findViewById(R.id.mailbox_tabs);
        boxSpinner = findViewById(R.id.mailbox_spinner);
        // Spinner position 0 is the inbox and 1 is the sent box; onItemSelected depends on this
        // order when it maps a position to "Comm_Receive" or "Comm_Sent".
        ArrayAdapter<String> boxes = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{getString(R.string.mailbox_inbox), getString(R.string.mailbox_sent)});
        boxes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        boxSpinner.setAdapter(boxes);
        // A new mailbox opens on the inbox, whatever box the last one was left on.
        CommunicationFragment.communicationType = 0;
        // The adapter is set after the static type is reset, so the first pages are made for the
        // inbox.
        viewPager.setAdapter(new MailPagerAdapter(getSupportFragmentManager()));
        // Builds one tab per page, titled through getPageTitle, and keeps the tabs and pages in
        // step when either is changed.
        tabLayout.setupWithViewPager(viewPager);
        // A page loads only while it is the pager's current one when it is made (its tab position
        // is the pager's current item then): a chosen tab has its pages made again, and the
        // chosen one loads.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This is posted rather than called directly, so the rebuild runs after the
                // selection callback has returned. With POSITION_NONE, all four pages are remade
                // each time a tab is chosen.
                viewPager.post(() -> viewPager.getAdapter().notifyDataSetChanged());
            }
        });
        // A spinner also reports its first selection when it is laid out. Position 0 maps to
        // "Comm_Receive", which already equals `from`, so that first call changes nothing.
        boxSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String box = position == 0 ? "Comm_Receive" : "Comm_Sent";
                if (!box.equals(from)) {
                    from = box;
                    // This keeps the static type equal to the spinner position, 0 for the inbox
                    // and 1 for sent, for the pages made next.
                    CommunicationFragment.communicationType = position;
                    // The shared list is emptied before the rebuild, so rows from the previous box
                    // do not remain in it.
                    Constants.communicationList.clear();
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        CommonUtilities.getInstance().setTransition(this, 0);
    }

    @Override
    public void onDataChanged() {
        // This guard covers a refresh that arrives before the pager or its adapter is set. Calling
        // setupWithViewPager again rebuilds the tabs from getPageTitle.
        if (viewPager != null && viewPager.getAdapter() != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /** One CommunicationFragment per status of the chosen box. */
    public final class MailPagerAdapter extends FragmentStatePagerAdapter {

        MailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The page gets the pager and its own position (0 to 3), plus the `from` value current
            // when it is made, so a page remade after a box change carries the new box.
            CommunicationFragment fragment = new CommunicationFragment(viewPager, position);
            Bundle args = new Bundle();
            args.putString("from", from);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Because of this value, every notifyDataSetChanged destroys and recreates all pages;
            // both listeners in onCreate rely on it.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // The fixed count must not exceed the entries in R.array.mailbox_tabs. Otherwise
            // getPageTitle throws ArrayIndexOutOfBoundsException.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(R.array.mailbox_tabs)[position];
        }
    }
}
