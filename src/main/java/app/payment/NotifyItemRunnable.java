/*
 * Deferred task that tells the adapter that the item at its stored position changed, so that row
 * binds again.
 */
package app.payment;

public final class NotifyItemRunnable implements Runnable {

    public final StrictAdapter adapter;
    public final int position;

    public NotifyItemRunnable(StrictAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        adapter.notifyItemChanged(position);
    }
}
