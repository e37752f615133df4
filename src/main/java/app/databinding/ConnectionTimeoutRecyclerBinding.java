/*
 * Binds a constraint layout that holds a connection-timeout view, a recycler view, a position text
 * and a progress bar, and passes those four to a base class. Only the root layout is tagged; the
 * other four views are found by id. No variables are declared, so a rebind only clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class ConnectionTimeoutRecyclerBinding extends RecyclerProgressBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connection_timeout_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.listItemPosition, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }

    public ConnectionTimeoutRecyclerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: index 0 is the tagged root, and indexes 1 to 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ConnectionTimeoutRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's parameters: timeout view 1, position
        // text 3, progress bar 4, recycler view 2.
        super(bindingComponent, root
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so 0x1 is only the initial pass, and executeBindings() just
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings() run, because
            // invalidateAll() sets 0x1 and only executeBindings() clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
