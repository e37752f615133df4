/*
 * Wraps a layout whose only referenced view is a RecyclerView, with no variables and no observable
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    public RecyclerBinding(Object bindingComponent, View root
        , RecyclerView list
        ) {
        super(bindingComponent, root, 0);
        this.list = list;
    }
}
