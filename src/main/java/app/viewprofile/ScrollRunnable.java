/*
 * Keeps a reference to the search fragment and, when run, scrolls its scroll view fully down.
 * scrollView is read at run time, so bindViews must already have set it.
 */
package app.viewprofile;

import android.view.View;

/**
 * Scrolls the search screen to its end, so the options just opened under its last rows (order
 * by, profiles not to show, profiles to show) are in view.
 */
public final class ScrollRunnable implements Runnable {
    public final SearchFilterFragment fragment;

    public ScrollRunnable(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
