package app.viewprofile;

/**
 * Posts a refresh of one adapter row for owner's resultsAdapter.
 */
public final class ItemChangedRunnable2 implements Runnable {
    public final SearchState owner;
    public final int position;

    public ItemChangedRunnable2(SearchState searchState, int i) {
        this.owner = searchState;
        this.position = i;
    }

    @Override
    public final void run() {
        // The position must still be valid in the adapter when this runs, since it was captured at
        // construction time.
        this.owner.resultsAdapter.notifyItemChanged(this.position);
    }
}
