/*
 * Advances the communication list by one page through the owning fragment, acting only when the
 * shared static adapter exists.
 */
package app.viewprofile;

import app.payment.CommunicationListAdapter;

/**
 * Marks the list adapter as loading more and requests the next page.
 */
public final class DeferredLoadTask implements Runnable {
    public final CommunicationFragment owner;

    public DeferredLoadTask(CommunicationFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CommunicationListAdapter adapter = CommunicationFragment.listAdapter;
        if (adapter != null) {
            adapter.showLoadMore = true;
            owner.showDvmPromo();
            owner.lastPageReached = true;
            // The page number is raised before the load, so page 1 becomes page 2 for
            // loadCommunications(true).
            owner.currentPage++;
            owner.loadCommunications(true);
        }
    }
}
