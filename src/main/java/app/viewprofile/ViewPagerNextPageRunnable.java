/*
 * Moves the profile fragment's view pager to the next page, and does nothing when the pager is
 * null.
 */
package app.viewprofile;

public final class ViewPagerNextPageRunnable implements Runnable {
    public final ViewProfileFragment fragment;

    public ViewPagerNextPageRunnable(ViewProfileFragment viewProfileFragment) {
        this.fragment = viewProfileFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.viewPager != null) {
            this.fragment.viewPager.setCurrentItem(this.fragment.viewPager.getCurrentItem() + 1);
        }
    }
}
