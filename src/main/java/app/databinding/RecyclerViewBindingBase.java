/*
 * Exposes the single recycler view of a layout with no variables; the 0 passed to ViewDataBinding
 * means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBindingBase(Object bindingComponent, View root
        , RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
