package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two nested bindings plus the plain views around them.
 */
public abstract class ConnectionTimeoutBaseBinding extends ViewDataBinding {

    @NonNull

    public final RecyclerViewBindingBase connectionTimeoutLayout;

    @NonNull

    public final View divider;

    @NonNull

    public final LinearLayout contentLayout;

    @NonNull

    public final ProgressBar progressBar;

    @NonNull

    public final ConnectionTimeoutBinding recyclerLayout;

    public abstract void refresh();

    /**
     * Note that recyclerLayout and connectionTimeoutLayout have crossed types; callers must pass
     * each binding type into its matching parameter.
     */
    public ConnectionTimeoutBaseBinding(Object bindingComponent, View root, ConnectionTimeoutBinding recyclerLayout, LinearLayout contentLayout, ProgressBar progressBar, RecyclerViewBindingBase connectionTimeoutLayout, View divider) {
        // Two observed fields, matching the two nested bindings.
        super(2, root, bindingComponent);
        this.recyclerLayout = recyclerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.connectionTimeoutLayout = connectionTimeoutLayout;
        this.divider = divider;
    }
}
