/*
 * When run, smoothly scrolls the fragment's scrollView to x 0 and y equal to its pageCount value.
 */
package app.viewprofile;

public final class ScrollToTopRunnable implements Runnable {
    public final ViewProfileFragment fragment;

    public ScrollToTopRunnable(ViewProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.scrollView.smoothScrollTo(0, this.fragment.pageCount);
    }
}
