package app.viewprofile;

import android.view.View;

/**
 * Scrolls to the About Me section when not in collapsed mode; otherwise hides the
 * content divider once the data is ready.
 */
public final class ScrollToItemTask implements Runnable {
    public final ScrollChangeListener wrapper;

    public ScrollToItemTask(ScrollChangeListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        if (!wrapper.host.isCollapsedMode) {
            // The About Me offset is its own top plus its grandparent's top, because getTop is
            // relative to the parent.
            int top = ((View) wrapper.host.aboutMeTitle.getParent().getParent()).getTop();
            wrapper.host.pageCount = wrapper.host.aboutMeTitle.getTop() + top;
            wrapper.host.scrollView.smoothScrollTo(0, wrapper.host.pageCount);
        } else if (wrapper.host.isDataReady) {
            wrapper.host.contentDivider.setVisibility(View.INVISIBLE);
        }
    }
}
