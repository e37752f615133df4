/*
 * Updates the sliding pane of a SearchFilterFragment for a position and a direction. It always
 * stores the position in the pane first. Then, by direction and position, it either sets a touch
 * listener on MatchesFragment2's list, expands the pane for a repeated search, or slides the pane
 * to offset 0. It reads the static SearchFilterFragment.isSearchAgain and
 * MatchesFragment2.recyclerView.
 */
package app.viewprofile;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.brinora.helpers.SlidingUpPaneLayout;

public final class SlidingPaneRunnable implements Runnable {
    public final SearchFilterFragment fragment;
    public final int position;
    public final String direction;

    public SlidingPaneRunnable(SearchFilterFragment searchFilterFragment, int i, String str) {
        this.fragment = searchFilterFragment;
        this.position = i;
        this.direction = str;
    }

    @Override
    public final void run() {
        // Outside filter-refine mode the container is made to fill its parent
        // before the pane is moved.
        if (!this.fragment.searchType.equalsIgnoreCase("filterRefine")) {
            this.fragment.childFrameContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // The position is stored with scrollPositionSet true in every branch, before any direction
        // test.
        this.fragment.slidingPaneLayout.scrollPosition = this.position;
        this.fragment.slidingPaneLayout.scrollPositionSet = true;
        // Directions are compared ignoring case; "up" with position 2 skips this branch and, not
        // being "down", reaches the last branch and slides the pane to 0.
        if (this.direction.equalsIgnoreCase("up") && this.position < 1) {
            if (MatchesFragment2.recyclerView != null) {
                // While the pane is expanded, every touch on the matches list is consumed and the
                // list is held at its first row; when collapsed, touches pass through.
                MatchesFragment2.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        if (SlidingPaneRunnable.this.fragment.slidingPaneLayout.isExpanded()) {
                            MatchesFragment2.recyclerView.scrollToPosition(0);
                            return true;
                        }
                        return false;
                    }
                });
                if (!this.fragment.searchType.equalsIgnoreCase("filterRefine") && SearchFilterFragment.isSearchAgain) {
                    // A zero delay still defers the expand to a later pass of the current thread's
                    // looper, after this runnable returns; clearing isSearchAgain makes it happen
                    // once per repeated search.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (SlidingPaneRunnable.this.fragment.slidingPaneLayout != null) {
                                if (SlidingPaneRunnable.this.fragment.slidingPaneLayout.slideableView != null) {
                                    SlidingPaneRunnable.this.fragment.slidingPaneLayout.slideableView.bringToFront();
                                }
                                SlidingPaneRunnable.this.fragment.slidingPaneLayout.expand();
                                SearchFilterFragment.isSearchAgain = false;
                            }
                        }
                    }, 0);
                }
            }
            return;
        } else if (this.direction.equalsIgnoreCase("down")) {
            // Past position 1, returning isExpanded makes the list ignore touches while the pane
            // is open; position 1 or less changes nothing.
            if (this.position > 1 && MatchesFragment2.recyclerView != null) {
                MatchesFragment2.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public final boolean onTouch(View view, MotionEvent motionEvent) {
                        return SlidingPaneRunnable.this.fragment.slidingPaneLayout.isExpanded();
                    }
                });
                return;
            }
            return;
        } else if (this.position > 0) {
            SlidingUpPaneLayout slidingUpPaneLayout = this.fragment.slidingPaneLayout;
            // smoothSlideTo is called only when firstLayout is false; preservedOpenState is
            // cleared on a first layout or when the slide starts.
            if (slidingUpPaneLayout.firstLayout || slidingUpPaneLayout.smoothSlideTo(0.0f)) {
                slidingUpPaneLayout.preservedOpenState = false;
            }
            this.fragment.slidingPaneLayout.invalidate();
            return;
        } else {
            return;
        }
    }
}
