/*
 * Behaves the same as ViewBehaviorResetListener: after layout it gives behaviorView a new
 * MatchesFragment2.ViewBehavior when the view sits in a CoordinatorLayout, then unregisters.
 */
package app.viewprofile;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ViewBehaviorResetListenerAlt implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MatchesFragment2 fragment;

    public ViewBehaviorResetListenerAlt(MatchesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = fragment.behaviorView.getLayoutParams();
        // Any parent other than a CoordinatorLayout leaves the view's params untouched.
        if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(new MatchesFragment2.ViewBehavior());
            // Setting the params again applies the new behavior to the view.
            fragment.behaviorView.setLayoutParams(layoutParams);
        }
        // The listener removes itself whether or not it changed anything, so it runs only once.
        fragment.behaviorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
