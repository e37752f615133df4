/*
 * Binds a pull-to-refresh list: a SwipeRefreshLayout root around a FrameLayout that holds an
 * included connection-timeout layout, a ProgressBar and a RecyclerView. The included binding is
 * stored as connectionTimeout, registered as contained, and carried through invalidation, pending
 * checks and rebinds along with this binding. It is also local field 0, so a change it reports
 * sets bit 0x1 and marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class ListRefreshBindingImpl extends RefreshListBinding  { public ListRefreshBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 and 1 are the tagged swipe layout and FrameLayout, 2 is the include
        // described in sIncludes, and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5 , sIncludes, sViewsWithIds));
    }
    private ListRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextConstraintBinding) bindings[2]
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[0]
        );
        // the included layout reports its changes to this binding
        if (this.connectionTimeout != null) {
            setContainedBinding(this.connectionTimeout);
        }
                // views
        ((FrameLayout) bindings[1]
        ).setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts  sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the FrameLayout at slot 1 and fills slot 2.
        sIncludes.setIncludes(1,
            new String[] {"connection_timeout_new"},
            new int[] {2},
            new int[] {R.layout.connection_timeout_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    
    public long dirtyFlags = -1;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Rebinding the included layout here keeps it in step with this binding's own pass.
        executeBindingsOn(connectionTimeout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (connectionTimeout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the full-rebind value; bit 0x1 is kept for changes in the included
            // binding.
            dirtyFlags = 4;
        }
        connectionTimeout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is tracked. For it, only fieldId 0 marks this
        // binding dirty, and every other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        // the included connection-timeout binding changed as a whole
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onRetry() {}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
