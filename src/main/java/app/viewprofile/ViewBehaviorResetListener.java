/*
 * One-shot layout listener for the matches fragment's behaviorView. Once the view has been laid
 * out, it attaches a fresh MatchesFragment2.ViewBehavior if the view sits in a CoordinatorLayout,
 * then unregisters itself.
 */
package app.viewprofile;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ViewBehaviorResetListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MatchesFragment2 fragment;

    public ViewBehaviorResetListener(MatchesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = fragment.behaviorView.getLayoutParams();
        // Only CoordinatorLayout params carry a behavior; under any other parent the view is left
        // unchanged.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(new MatchesFragment2.ViewBehavior());
            // Setting the params back makes the view pick up the changed behavior.
            fragment.behaviorView.setLayoutParams(layoutParams);
        }
        // Removal runs on both paths, so the listener fires for one layout pass only.
        fragment.behaviorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
