/*
 * Runnable that hides the progress bar of the fragment reached through the listener's host field,
 * so the change can be posted as a separate task.
 */
package app.viewprofile;

import android.view.View;

public final class HideProgressTask implements Runnable {
    public final ScrollChangeListener holder;

    @Override
    public final void run() {
        holder.host.progressBar.setVisibility(View.GONE);
    }

    public HideProgressTask(ScrollChangeListener listener) {
        super();
        this.holder = listener;
    }
}
