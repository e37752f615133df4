/*
 * Click handler for a saved-search row that trims trailing filter items from the owning fragment
 * and then opens results for that saved entry.
 */
package app.viewprofile;

import android.view.View;

import com.brinora.utils.ExceptionTrack;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final SearchFilterFragment.SavedSearchRecyclerAdapter adapter;
    public final int savedIndex;

    public SearchHistoryClickListener(SearchFilterFragment.SavedSearchRecyclerAdapter adapter, int index) {
        this.adapter = adapter;
        this.savedIndex = index;
    }

    @Override
    public void onClick(View v) {
        try {
            // Removes the last two items; with fewer, the exception goes to the catch below and no
            // results open.
            adapter.fragment.filterItems.remove(adapter.fragment.filterItems.size() - 1);
            adapter.fragment.filterItems.remove(adapter.fragment.filterItems.size() - 1);

            // "search" and "profile_search", compared ignoring case, remove a third item.
            if (adapter.fragment.searchType.equalsIgnoreCase("search")
                    || adapter.fragment.searchType.equalsIgnoreCase("profile_search")) {
                adapter.fragment.filterItems.remove(adapter.fragment.filterItems.size() - 1);
            }

            // Only the text before the first "|" is used, so "Home|x" passes "Home".
            String[] parts = adapter.fragment.savedSearchNames.get(savedIndex).split("\\|");
            String selectedName = parts[0];
            adapter.fragment.startResultsActivity(selectedName, true);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }
}
