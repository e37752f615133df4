/*
 * Abstract base for a dashboard layout binding. It keeps a recycler view and a title view and
 * leaves setting the dashboard model to a subclass, while the getter reads the public field
 * directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.data.model.DashboardModel;
import com.brinora.helpers.CustomTextView;

public abstract class DashboardBinding extends ViewDataBinding {

    public DashboardModel dashboard;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView titleView;

    public DashboardBinding(final Object localFieldId, final View view, final RecyclerView recyclerView, final CustomTextView titleView) {
        super(localFieldId, view, 0);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public final DashboardModel getDashboard() {
        return this.dashboard;
    }

    public abstract void setDashboard(final DashboardModel dashboard);
}
