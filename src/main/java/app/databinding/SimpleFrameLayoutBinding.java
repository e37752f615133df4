/*
 * Binds a layout that is only a root FrameLayout with no variables; invalidation sets one dirty
 * bit, and executeBindings clears it without binding anything.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class SimpleFrameLayoutBinding extends SimpleFrameBinding {

    public SimpleFrameLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root and no id table, since no other views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SimpleFrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root comes first here, matching SimpleFrameBinding's reversed parameter order.
        super(root, bindingComponent
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the base constructor, so the constructor's invalidateAll replaces
     * -1 with 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
