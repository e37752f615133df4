package app.viewprofile;

/**
 * Runnable that refreshes only the row at position in the filter fragment's refine list.
 */
public final class ItemChangeNotifier implements Runnable {
    public final SearchFilterFragment searchFragment;
    public final int position;

    public ItemChangeNotifier(SearchFilterFragment searchFragment, int position) {
        this.searchFragment = searchFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        searchFragment.refineAdapter.notifyItemChanged(position);
    }
}
