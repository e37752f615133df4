/*
 * Exposes the app bar and the linear content layout of a layout with no variables; the 0 passed to
 * ViewDataBinding means nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarLinearBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LinearLayout contentLayout;

    public AppBarLinearBindingBase(Object bindingComponent, View root
        , AppBarLayout appBar, LinearLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    }
}
