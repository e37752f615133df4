/*
 * Runnable that moves the matches list to its next page, choosing a route from the fragment's
 * isLoading flag, its searchType and Constants.selectedTabName. Paging routes set
 * nearMatchesLoaded, raise the static MatchesFragment2.pageNumber, show the shared adapter's
 * footer and call loadPage. Some routes then store a getMatches call in the static matchesCall,
 * enqueue it through RetrofitConnect with the fragment's responseListener and call finishLoading.
 * searchType must be non-null, since equalsIgnoreCase is called on it.
 */
package app.viewprofile;

import app.core.SearchPreferenceHelper;
import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.utils.Constants;

public final class MatchesLoader implements Runnable {
    public final MatchesFragment2 searchFragment;

    public MatchesLoader(MatchesFragment2 fragment) {
        this.searchFragment = fragment;
    }

    @Override
    public final void run() {
        // The comparison ignores case, so "Search" or "SEARCHAGAIN" also count as search types.
        // Together with the next check, this block covers a non-search type on any tab other than
        // near matches while nothing is loading.
        if (!searchFragment.isLoading && !searchFragment.searchType.equalsIgnoreCase("search") && !searchFragment.searchType.equalsIgnoreCase("searchagain")) {
            if (!SearchPreferenceHelper.matchesResource(searchFragment.context, R.string.nearmatches, Constants.selectedTabName)) {
                searchFragment.nearMatchesLoaded = true;
                // pageNumber is static, so every MatchesFragment2 instance shares it. It is raised
                // before loadPage, so page 1 becomes loadPage(2, true).
                MatchesFragment2.pageNumber++;
                Constants.searchProfileAdapter.setFooterVisible(true);
                Constants.searchProfileAdapter.notifyDataSetChanged();
                searchFragment.loadPage(MatchesFragment2.pageNumber, true);
                MatchesFragment2.matchesCall = searchFragment.apiService.getMatches(searchFragment.profileId, searchFragment.searchParams);
                RetrofitConnect.getInstance().AddToEnqueue(MatchesFragment2.matchesCall, searchFragment.responseListener, 53);
                searchFragment.finishLoading();
                // Returning here stops the checks below from paging a second time in the same run.
                return;
            }
        }
        // The near matches tab only pages locally; no getMatches call is made on this route.
        if (SearchPreferenceHelper.matchesResource(searchFragment.context, R.string.nearmatches, Constants.selectedTabName)) {
            searchFragment.nearMatchesLoaded = true;
            MatchesFragment2.pageNumber++;
            Constants.searchProfileAdapter.setFooterVisible(true);
            Constants.searchProfileAdapter.notifyDataSetChanged();
            searchFragment.loadPage(MatchesFragment2.pageNumber, true);
        } else if (!searchFragment.searchType.equalsIgnoreCase("search") && !searchFragment.searchType.equalsIgnoreCase("searchagain")) {
            if (SearchPreferenceHelper.matchesResource(searchFragment.context, R.string.latestMatches, Constants.selectedTabName)) {
                searchFragment.fetchMatches(20082);
                searchFragment.finishLoading();
            } else if (SearchPreferenceHelper.matchesResource(searchFragment.context, R.string.allMatches, Constants.selectedTabName)) {
                searchFragment.fetchMatches(20075);
                searchFragment.finishLoading();
            }
        } else {
            // For the search and searchagain types, this repeats the top block's steps, but only
            // when nothing is loading.
            if (!searchFragment.isLoading) {
                searchFragment.nearMatchesLoaded = true;
                MatchesFragment2.pageNumber++;
                Constants.searchProfileAdapter.setFooterVisible(true);
                Constants.searchProfileAdapter.notifyDataSetChanged();
                searchFragment.loadPage(MatchesFragment2.pageNumber, true);
                MatchesFragment2.matchesCall = searchFragment.apiService.getMatches(searchFragment.profileId, searchFragment.searchParams);
                RetrofitConnect.getInstance().AddToEnqueue(MatchesFragment2.matchesCall, searchFragment.responseListener, 53);
                searchFragment.finishLoading();
            }
        }

    }
}
