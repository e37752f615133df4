/*
 * Posted as a Runnable that refreshes the owner's filter list and its search panel. It also raises
 * the keyword-pending flag in between, and runs whole on whichever thread executes it.
 */
package app.viewprofile;

public final class ListRefreshRunnable implements Runnable {
    public final SearchFilterFragment owner;

    public ListRefreshRunnable(SearchFilterFragment searchState) {
        this.owner = searchState;
    }

    @Override
    public final void run() {
        this.owner.filterAdapter.notifyDataSetChanged();
        // Static flag, so every SearchFilterFragment instance sees it, not only owner.
        SearchFilterFragment.isKeywordPending = true;
        // The search panel fragment may not exist yet, so refresh runs only when the reference is
        // set.
        MatchesFragment2 membershipFragment = this.owner.searchPanelFragment;
        if (membershipFragment != null) {
            membershipFragment.refresh();
        }
    }
}
