/*
 * Holds the views of a pager screen plus one ActionHandler variable. The views are an app bar, a
 * container, a ViewPager with a separate LinearLayout for its dots, and three text labels. The
 * handler is stored in a protected field and set through the abstract setHandler().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brinora.helpers.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ActionHandler;

abstract public class PagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final CustomTextView label1;

    @NonNull
    public final CustomTextView label2;

    @NonNull
    public final CustomTextView label3;

    protected ActionHandler handler;

    public PagerLayoutBinding(Object bindingComponent, View root
        , AppBarLayout appBar
        , ConstraintLayout container
        , LinearLayout dotsContainer
        , ViewPager pager
        , CustomTextView label1
        , CustomTextView label2
        , CustomTextView label3
        ) {
        // Zero observable slots, so a subclass has no slot to pass to updateRegistration.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.container = container;
        this.dotsContainer = dotsContainer;
        this.pager = pager;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    public abstract void setHandler(ActionHandler handler);

    /**
     * Returns null until a handler is stored.
     */
    public ActionHandler getHandler() {
        return handler;
    }
}
