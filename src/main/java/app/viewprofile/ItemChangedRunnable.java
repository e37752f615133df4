/*
 * When run, asks the owner's filterAdapter to rebind the single row at the position captured at
 * construction.
 */
package app.viewprofile;

public final class ItemChangedRunnable implements Runnable {
    public final int position;
    public final SearchFilterFragment owner;

    public ItemChangedRunnable(SearchFilterFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.filterAdapter.notifyItemChanged(this.position);
    }
}
