/*
 * Resets the mailbox list when the user moves to another tab. The pending communication request is
 * cancelled, the shared Constants.communicationList is emptied, and recycled row views are dropped
 * before the adapter redraws. This lets the new tab start from an empty list.
 */
package app.viewprofile;

import androidx.viewpager.widget.ViewPager;

import com.brinora.utils.Constants;

public final class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CommunicationFragment viewPagerFragment;

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int offsetPixels) {
    }

    public SearchPageChangeListener(CommunicationFragment searchViewPagerFragment) {
        this.viewPagerFragment = searchViewPagerFragment;
    }

    @Override 
    public void onPageSelected(int i) {
        // Cancelling first stops the old tab's request before the shared list it would fill is
        // cleared.
        if (this.viewPagerFragment.communicationCall != null) {
            this.viewPagerFragment.communicationCall.cancel();
        }
        if (Constants.communicationList != null) {
           Constants.communicationList.clear();
        }
        if (CommunicationFragment.listAdapter != null) {
            this.viewPagerFragment.recyclerView.invalidate();
            this.viewPagerFragment.recyclerView.getRecycledViewPool().clear();
            CommunicationFragment.listAdapter.notifyDataSetChanged();
        }
    }
}
