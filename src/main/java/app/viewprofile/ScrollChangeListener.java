package app.viewprofile;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll listener of the profile page: while the page is in collapsed mode, a scroll lets the
 * divider under the header go (ScrollToItemTask, posted so it runs after the scroll is drawn).
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {

    public final ViewProfileFragment host;

    public ScrollChangeListener(ViewProfileFragment host) {
        this.host = host;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (host.isCollapsedMode && scrollY != oldScrollY) {
            view.post(new ScrollToItemTask(this));
        }
    }
}
