/*
 * Abstract binding base for a drawer screen layout. It holds references to the app bar, the
 * drawer, the side and fragment containers, three menu layouts, a divider and a title view, and it
 * declares no data variables. Subclasses map the views and pass them to the constructor, which
 * stores each one unchanged. It registers zero observable fields with ViewDataBinding, so no
 * field-change tracking happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.helpers.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout menuLayout;
    @NonNull
    public final LinearLayout menuLayout2;
    @NonNull
    public final LinearLayout menuLayout3;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final CustomTextView titleView;

    /**
     * The first argument goes to ViewDataBinding unchanged as its binding component; the trailing
     * 0 passed there is the observable field count.
     */
    public MainDrawerBinding(final Object localFieldId, final View view,
            final AppBarLayout appBar, final ConstraintLayout contentLayout, final DrawerLayout drawerLayout,
            final FrameLayout leftContainer, final FrameLayout rightContainer, final View divider, final LinearLayout menuLayout,
            final LinearLayout menuLayout2, final LinearLayout menuLayout3, final FrameLayout fragmentContainer, final CustomTextView titleView) {
        super(localFieldId, view, 0);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.divider = divider;
        this.menuLayout = menuLayout;
        this.menuLayout2 = menuLayout2;
        this.menuLayout3 = menuLayout3;
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
    }
}
