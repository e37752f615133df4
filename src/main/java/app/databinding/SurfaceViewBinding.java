/*
 * Binds a layout whose only mapped view is a SurfaceView at slot 0. There are no variables, so
 * executeBindings just clears the dirty bit that invalidateAll sets in the constructor.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class SurfaceViewBinding extends SurfaceBinding {

    public long dirtyFlags = -1L;

    public SurfaceViewBinding(DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot, index 0, the SurfaceView, which is passed straight to SurfaceBinding;
        // SurfaceBinding receives the DataBindingComponent in its localFieldId parameter.
        super(bindingComponent, root, (SurfaceView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.surfaceView.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is the only bit the binding uses; hasPendingBindings stays true until
            // executeBindings runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
