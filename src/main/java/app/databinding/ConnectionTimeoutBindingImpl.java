/*
 * Binds the connection-timeout layout: a ConstraintLayout root with an image, a CustomTextView and
 * a ProgressBar. Slots 2, 0 and 3 of the mapped array go to the TextConstraintBinding superclass,
 * which keeps the root as contentLayout. The layout declares no variables, so the rebind that the
 * constructor schedules only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

public final class ConnectionTimeoutBindingImpl extends TextConstraintBinding  { public ConnectionTimeoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the size of the bound-view array: slot 0 is the root and slots 1 to 3 come from
        // the id table below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4 , null, sViewsWithIds));
    }
    private ConnectionTimeoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the imageView1 view, is mapped but not kept in any field.
        super(bindingComponent, root, (CustomTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[3]
        );
        // contentLayout is slot 0, the root; clearing its tag removes the marker that the layout
        // used so the view could be found during mapping.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 1);
        sViewsWithIds.put(R.id.connection_timeout, 2);
        sViewsWithIds.put(R.id.connection_timeout_progress, 3);
    }

    
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll() overwrites it with 1
     * before the constructor returns.
     */
    public long dirtyFlags = -1;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
