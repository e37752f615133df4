/*
 * Scrolls the held ScrollView to the bottom of its content when run.
 */
package app.livechat.tasks;

import android.widget.ScrollView;

public final class ScrollToBottomTask implements Runnable {
    public final ScrollView scrollView;

    public ScrollToBottomTask(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN, so fullScroll moves to the end.
        this.scrollView.fullScroll(130);
    }
}
