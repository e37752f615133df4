package app.viewprofile;

/**
 * Posted later to refresh one row of the keyword list; position must still be valid when it runs.
 */
public final class SecondItemChangedRunnable implements Runnable {
    public final int position;
    public final SearchFilterFragment owner;

    public SecondItemChangedRunnable(SearchFilterFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.keywordAdapter.notifyItemChanged(this.position);
    }
}
