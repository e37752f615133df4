/*
 * Scrolls the wrapped ScrollView to its bottom each time it runs.
 */
package app.livechat.tasks;

import android.widget.ScrollView;

public final class ScrollToBottomRunnable implements Runnable {
    public final ScrollView scrollView;

    public ScrollToBottomRunnable(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN, which makes fullScroll jump to the end.
        this.scrollView.fullScroll(130);
    }
}
