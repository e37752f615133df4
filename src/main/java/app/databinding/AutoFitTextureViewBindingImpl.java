/*
 * Binds a layout whose root is itself the texture view, with no variables or expressions.
 * Construction maps the views, tags the root with this binding and schedules one rebind that only
 * clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class AutoFitTextureViewBindingImpl extends AutoFitTextureViewBinding  {

    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it.
     */
    public long dirtyFlags = -1;

    public AutoFitTextureViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot: slot 0 is the root view, which the private constructor casts to the
        // texture view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AutoFitTextureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.brinora.view.trustbagde.AutoFitTextureView) bindings[0]);
        this.textureView.setTag(null);
        // Lets a later lookup from the root view find this binding.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; executeBindings() just clears it, since nothing is bound.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
