/*
 * Abstract holder for a layout that combines a progress bar, a divider view, a content
 * LinearLayout and two nested bindings, one of them TextConstraintBinding and one
 * RecyclerViewBindingBase. Subclasses fill the final fields through the constructor and supply
 * refresh().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConnectionTimeoutBaseBinding extends ViewDataBinding {

    @NonNull

    public final TextConstraintBinding connectionTimeoutLayout;

    @NonNull

    public final View divider;

    @NonNull

    public final LinearLayout contentLayout;

    @NonNull

    public final ProgressBar progressBar;

    @NonNull

    public final RecyclerViewBindingBase recyclerLayout;

    public abstract void refresh();

    public ConnectionTimeoutBaseBinding(Object bindingComponent, View root, TextConstraintBinding connectionTimeoutLayout, LinearLayout contentLayout, ProgressBar progressBar, RecyclerViewBindingBase recyclerLayout, View divider) {
        // The 2 tells ViewDataBinding to reserve two observed local fields for subclasses.
        super(bindingComponent, root, 2);
        this.recyclerLayout = recyclerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.connectionTimeoutLayout = connectionTimeoutLayout;
        this.divider = divider;
    }
}
