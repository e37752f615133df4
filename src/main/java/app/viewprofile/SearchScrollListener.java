/*
 * Tracks scrolling of the CommunicationFragment list. While scrolling it shows listPositionLayout,
 * and when scrolling stops it hides the layout and calls showDvmPromo. On each scroll it refreshes
 * the fragment's pageOffset, pageSize and pageIndex fields, updates the position text, and posts a
 * DeferredLoadTask when the last row comes into view.
 */
package app.viewprofile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final CommunicationFragment fragment;

    public SearchScrollListener(CommunicationFragment searchViewPagerFragment) {
        this.fragment = searchViewPagerFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging or settling falls through and shows
        // the layout.
        if (i == 0) {
            this.fragment.listPositionLayout.setVisibility(View.GONE);
            this.fragment.showDvmPromo();
            return;
        }
        this.fragment.listPositionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        CommunicationFragment searchViewPagerFragment = this.fragment;
        try {
            // Work runs only while the fragment is attached, the view pager exists, its current
            // page is this fragment's tabPosition, and the shared adapter is set.
            if (searchViewPagerFragment.isAdded() && searchViewPagerFragment.viewPager !=null && searchViewPagerFragment.viewPager.getCurrentItem() == searchViewPagerFragment.tabPosition && CommunicationFragment.listAdapter != null) {
                // pageOffset is the number of laid-out child views, pageSize the adapter's item
                // count and pageIndex the first visible adapter position.
                searchViewPagerFragment.pageOffset = searchViewPagerFragment.recyclerView.getChildCount();
                searchViewPagerFragment.pageSize = searchViewPagerFragment.layoutManager.getItemCount();
                searchViewPagerFragment.pageIndex = searchViewPagerFragment.layoutManager.findFirstVisibleItemPosition();
                // Once the list holds items, a snackbar that is showing is dismissed.
                if (searchViewPagerFragment.pageSize > 0 && searchViewPagerFragment.mSnackbar != null && searchViewPagerFragment.mSnackbar.isShown()) {
                    searchViewPagerFragment.mSnackbar.dismiss();
                }
                if (CommonUtilities.getInstance().isNetAvailable(searchViewPagerFragment.hostActivity)) {
                    int k = CommunicationFragment.listAdapter.getAdjustedPosition(searchViewPagerFragment.pageIndex + 1);
                    searchViewPagerFragment.listItemPositionText.setText(String.valueOf(k));
                    searchViewPagerFragment.listItemPositionText.setVisibility(View.GONE);
                    // The position text is made visible only when the first visible row has view
                    // type 0.
                    if (CommunicationFragment.listAdapter.getItemViewType(searchViewPagerFragment.pageIndex) == 0) {
                        searchViewPagerFragment.listItemPositionText.setVisibility(View.VISIBLE);
                    }
                    // Loads the next page once the end of the list is reached
                    if (searchViewPagerFragment.pageIndex + searchViewPagerFragment.pageOffset == searchViewPagerFragment.pageSize && searchViewPagerFragment.pageSize != 0 && !searchViewPagerFragment.lastPageReached && !searchViewPagerFragment.allLoaded) {
                        // Posting runs the load after the current scroll callback returns.
                        searchViewPagerFragment.recyclerView.post(new DeferredLoadTask(searchViewPagerFragment));
                        return;
                    }
                    return;
                }
                // Without network a toast is shown on every scroll callback, and no position or
                // paging work is done.
                CommonUtilities.getInstance().displayToastMessage(searchViewPagerFragment.hostActivity.getResources().getString(R.string.network_msg), searchViewPagerFragment.hostActivity);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
