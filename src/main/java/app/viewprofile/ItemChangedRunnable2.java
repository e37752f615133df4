package app.viewprofile;

/**
 * Posts a refresh of one adapter row for owner's refine list.
 */
public final class ItemChangedRunnable2 implements Runnable {
    public final SearchFilterFragment owner;
    public final int position;

    public ItemChangedRunnable2(SearchFilterFragment searchState, int i) {
        this.owner = searchState;
        this.position = i;
    }

    @Override
    public final void run() {
        // The position must still be valid in the adapter when this runs, since it was captured at
        // construction time.
        this.owner.refineAdapter.notifyItemChanged(this.position);
    }
}
