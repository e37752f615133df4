/*
 * Binds a layout whose only bound view is an ImageView and which has no variables. The constructor
 * finds that view, clears its tag and registers the binding on the root. Each later binding pass
 * only resets the dirty flag to zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class ImageBinding extends ImageBaseBinding {

    public long dirtyFlags = -1L;

    public ImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // With one slot and no includes or id table, mapBindings fills only index 0, which must be
        // an ImageView or the cast throws.
        super(bindingComponent, root, (ImageView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks dirty once; executeBindings() only clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
