package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

/**
 * Binding for a layout whose only view is the texture view at slot 0.
 */
public final class AutoFitTextureViewBindingImpl extends AutoFitTextureViewBinding  {

    public long dirtyFlags = -1;

    public AutoFitTextureViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the root itself is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private AutoFitTextureViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.brinora.view.trustbagde.AutoFitTextureView) bindings[0]);
        this.textureView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        k();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // 0x1 is the only flag; e() just clears it, since nothing is bound.
            dirtyFlags = 0x1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        // Nothing to apply, so a pending rebind only resets the flags.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
