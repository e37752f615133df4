package app.viewprofile;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the fragment for scroll callbacks. It declares no behaviour of its own.
 */
public final class ScrollChangeListener implements NestedScrollView.b_2 {

    public final ViewProfileFragment host;

    public ScrollChangeListener(ViewProfileFragment host) {
        this.host = host;
    }

}
