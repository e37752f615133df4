package app.databinding;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

/**
 * Binding for a layout that holds only a SurfaceView, with nothing to update.
 */
public final class SurfaceViewBinding extends SurfaceBinding {

    public long dirtyFlags = -1L;

    public SurfaceViewBinding(androidx.databinding.e_2 bindingComponent, @NonNull final View root) {
        // One slot: the SurfaceView itself is the root view at index 0.
        super(bindingComponent, root, (SurfaceView) ViewDataBinding.n(bindingComponent, root, 1, null, null)[0]);
        this.surfaceView.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.k();
    }

    @Override
    public final void e() {
        // No bound expressions, so a pass just clears pending state.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        r();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
}
