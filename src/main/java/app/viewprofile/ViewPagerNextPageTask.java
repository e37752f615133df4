/*
 * Moves the profile fragment's view pager forward one page, skipping the call when the pager is
 * null.
 */
package app.viewprofile;

public final class ViewPagerNextPageTask implements Runnable {
    public final ViewProfileFragment fragment;

    public ViewPagerNextPageTask(ViewProfileFragment viewProfileFragment) {
        this.fragment = viewProfileFragment;
    }

    @Override
    public final void run() {
        if (this.fragment.viewPager != null) {
            this.fragment.viewPager.setCurrentItem(this.fragment.viewPager.getCurrentItem() + 1);
        }
    }
}
