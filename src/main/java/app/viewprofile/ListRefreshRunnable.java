package app.viewprofile;

/**
 * Refreshes the whole result list, marks a keyword as pending and asks the search panel, if one is
 * attached, to refresh.
 */
public final class ListRefreshRunnable implements Runnable {
    public final SearchState owner;

    public ListRefreshRunnable(SearchState searchState) {
        this.owner = searchState;
    }

    @Override
    public final void run() {
        this.owner.resultsAdapter.notifyDataSetChanged();
        // Static flag, so every SearchState instance sees it, not only owner.
        SearchState.isKeywordPending = true;
        MembershipFragment membershipFragment = this.owner.searchPanelFragment;
        if (membershipFragment != null) {
            membershipFragment.refresh();
        }
    }
}
