package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

/**
 * Binding for a lone image root; nothing is bound.
 */
public final class ImageBinding extends ImageBaseBinding {

    public long dirtyFlags = -1L;

    public ImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root itself is the image view.
        super(bindingComponent, root, (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks dirty once; e() only clears the flag.
        k();
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean j() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            // One bit is enough because no variables are tracked.
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public boolean o(
            int localFieldId, int fieldId, Object object) {
        // No observed fields, so nothing is handled.
        return false;
    }
}
