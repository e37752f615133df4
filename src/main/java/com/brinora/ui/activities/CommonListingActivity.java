/*
 * Hosts one listing screen whose content depends on the "from" intent extra: a search shows a
 * refine filter fragment (or, for a saved search, the match list directly), while blocked and
 * ignored profiles show the match list. It also acts as the ListingView callback for those
 * fragments, updating the toolbar title with the result count and enlarging the refine panel to
 * full height. onCreate resets shared static state (the selected tab, the shared list data and the
 * match list's top padding) before adding the fragment under a tag that the other methods look up.
 * Both the system back key and the toolbar arrow go through handleBack, which closes or collapses
 * the filter before finishing. isActive is cleared in onPause so that onResume can tell a return
 * to the screen from its first start.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.banglamatrimony.R;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;

import java.util.ArrayList;

import app.viewprofile.MatchesFragment2;
import app.viewprofile.SaveSearchDialogFragment;
import app.viewprofile.SearchFilterFragment;

import app.callbacks.ListingView;

public class CommonListingActivity extends BaseScreenActivity implements ListingView, View.OnClickListener {

    public ActionBar actionBar;
    public LinearLayout connectionTimeoutLayout;
    public TextView connectionTimeoutText;
    public TextView saveSearchView;
    /**
     * Set true in onCreate and in the onResume reload, false in onPause; onResume reloads only
     * while it is false.
     */
    public boolean isActive = false;
    public FragmentTransaction fragmentTransaction;
    /**
     * Static, read from the "checkSavedSearch" extra (default false); when true the match list
     * opens directly and the save-search button is not shown.
     */
    public static boolean checkSavedSearch;
    /**
     * Set by setFullScreenHeight and cleared by handleBack once the search state is restored; it
     * decides whether back restores the search or leaves.
     */
    public boolean isRefineExpanded = false;
    public RelativeLayout filterRefineLayout;

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onListEmpty() {

    }

    @Override
    public void showResultCount(String count) {
        // For count "25" the title becomes "<small>Search Results (25)</small>", which is rendered
        // as HTML so the title text is shown smaller.
        String customText = "<small>" + "Search Results (" + count + ")" + "</small>";
        actionBar.setTitle(CommonUtilities.getInstance().setFromHtml(customText));
    }

    @Override
    public void showNoProfilesMessage() {
        // The timeout layout carries the message, so it is shown with the new text.
        connectionTimeoutLayout.setVisibility(View.VISIBLE);
        connectionTimeoutText.setText(getResources().getString(R.string.noprof_meet_filter));
    }

    @Override
    public void setFullScreenHeight() {
        try {
            // The flag is set before the sizing so back handling treats the panel as expanded even
            // if reading the display metrics throws.
            isRefineExpanded = true;
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The panel takes the full display height in pixels and the parent's width.
                int height = displayMetrics.heightPixels;
                filterRefineLayout.getLayoutParams().height = height;
                filterRefineLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onListScrolled(int position, String direction) {

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View v) {
        // The save-search text view is the only view registered with this listener.
        if (v.getId() == R.id.tv_save_search) {
            // The tag matches the one used in onCreate; the lookup returns null when a saved
            // search opened the match list instead of the filter.
            SearchFilterFragment fragment = (SearchFilterFragment) getSupportFragmentManager().findFragmentByTag("filter_refine");
            if (fragment != null) {
                if (fragment.isVisible()) {
                    // The dialog is built from the filter fragment's own selfFragment and
                    // searchType, so it saves the search currently shown there.
                    DialogFragment saveSearchDialogFragment = new SaveSearchDialogFragment(fragment.selfFragment, fragment.searchType);
                    CommonServiceCodes.getInstance().sendFATrack(fragment.getActivity(), R.string.screen_searchresults, R.string.action_savesearch, R.string.screen_searchresults);
                    // getActivity is null while the fragment is detached, in which case the dialog
                    // is not shown.
                    if (fragment.getActivity() != null)
                        saveSearchDialogFragment.show(fragment.getActivity().getSupportFragmentManager(), "");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//calling the super method of its parent class.
        try {
            setContentView(R.layout.common_listing_activity);
            CommonUtilities.getInstance().setTransition(CommonListingActivity.this, 0);
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setContentInsetStartWithNavigation(0);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            connectionTimeoutLayout = findViewById(R.id.ll_connection_timeout);
            connectionTimeoutLayout.setVisibility(View.GONE);
            connectionTimeoutText = findViewById(R.id.connection_timeout);
            saveSearchView = findViewById(R.id.tv_save_search);
            filterRefineLayout = findViewById(R.id.filterRefineRl);
            saveSearchView.setOnClickListener(this);
            // The source string picks both the title and the fragment; it is compared
            // case-insensitively against string resources.
            String fromValue = getIntent().getStringExtra("from");
            checkSavedSearch = getIntent().getBooleanExtra("checkSavedSearch", false);
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleBack();
                    }
                });
                if (fromValue.equalsIgnoreCase(getResources().getString(R.string.searchedProfiles))) {
                    actionBar.setTitle("Search Results");
                    // Save search is offered only for a new, non-keyword search; keyword searches
                    // log a separate analytics screen name.
                    if (!checkSavedSearch && !SearchFilterFragment.isKeywordSearch) {
                        saveSearchView.setVisibility(View.VISIBLE);
                        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_searchresults));
                    } else if (SearchFilterFragment.isKeywordSearch) {
                        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_keysearchresults));
                    } else {
                        saveSearchView.setVisibility(View.GONE);
                    }
                } else if (fromValue.equalsIgnoreCase(getResources().getString(R.string.blockedProfiles))) {
                    actionBar.setTitle("Blocked Profiles");
                    FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_blocked));
                } else if (fromValue.equalsIgnoreCase(getResources().getString(R.string.ignoredProfiles))) {
                    actionBar.setTitle("Ignored Profiles");
                    FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_ignored));
                }
            }
            // The match list gets 16 of top padding while a search key is set and 0 otherwise, set
            // before the fragment is created so it sees the value.
            if (MatchesFragment2.searchKey != null && MatchesFragment2.searchKey.length() != 0) {
                MatchesFragment2.topPadding = 16;
            } else {
                MatchesFragment2.topPadding = 0;
            }
            isActive = true;
            Constants.selectedTabName = fromValue;
            // The shared list starts empty here; onResume checks its size to decide whether to
            // reload.
            Constants.alllistdata = new ArrayList<>();
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (fromValue.equalsIgnoreCase(getResources().getString(R.string.searchedProfiles))) {
                if (!checkSavedSearch) {
                    // The "type" extra is passed to the filter fragment together with this
                    // activity as its ListingView.
                    if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equalsIgnoreCase("searchagain")) {
                        fragmentTransaction.add(R.id.frame_filter_refine, new SearchFilterFragment(getIntent().getStringExtra("type"), this), "filter_refine");
                    } else
                        fragmentTransaction.add(R.id.frame_filter_refine, new SearchFilterFragment(getIntent().getStringExtra("type"), this), "filter_refine");
                } else {
                    // A saved search skips the filter and shows results at once in "search" mode,
                    // reporting back to this activity.
                    MatchesFragment2 matchesFragment = new MatchesFragment2("search", this);
                    fragmentTransaction.replace(R.id.frame_filter_refine, matchesFragment, "matches_fragment");
                }
                fragmentTransaction.commit();
            } else {
                // Blocked and ignored lists use the match fragment created with 0 and no listener,
                // under the same "matches_fragment" tag that onResume looks up.
                fragmentTransaction.replace(R.id.frame_filter_refine, new MatchesFragment2(0, null), "matches_fragment");
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);//Catch the error and log it.
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Example: right after onCreate isActive is true, so the first onResume skips; after
            // onPause it is false, so a later resume reloads the visible match list if the shared
            // list is still empty.
            if (!isActive && Constants.alllistdata != null && Constants.alllistdata.size() <= 0) {
                isActive = true;
                MatchesFragment2 matchesFragment = (MatchesFragment2) getSupportFragmentManager().findFragmentByTag("matches_fragment");
                if (matchesFragment != null && matchesFragment.isVisible())
                    matchesFragment.reloadMatches();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public void handleBack() {
        try {
            SearchFilterFragment filterFragment =
                    (SearchFilterFragment) getSupportFragmentManager()
                            .findFragmentByTag("filter_refine");

            // The branches run in this order: the first back closes an open drawer, the next
            // restores the search and collapses the panel, and only a back with no drawer open and
            // no expanded panel finishes the activity.
            if (isRefineExpanded && filterFragment != null && filterFragment.isVisible()
                    && filterFragment.isDrawerOpen()) {
                filterFragment.closeDrawer();
            }
            else if (isRefineExpanded && filterFragment != null && filterFragment.isVisible()
                    && !filterFragment.isDrawerOpen()) {
                filterFragment.restoreSearchState();
                isRefineExpanded = false;
            }
            else if (filterFragment != null && filterFragment.isVisible()
                    && filterFragment.isDrawerOpen()) {
                filterFragment.closeDrawer();
            } else {
                // Static flags are reset on exit so the next listing screen does not inherit the
                // refine click state or keyword mode.
                Constants.flagForRefineLayoutClick = 0;
                SearchFilterFragment.isKeywordSearch = false;
                finish();
                // Transition 1 is applied on exit, while onCreate applies transition 0 on entry.
                CommonUtilities.getInstance().setTransition(CommonListingActivity.this, 1);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


}
