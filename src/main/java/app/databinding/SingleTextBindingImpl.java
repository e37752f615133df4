/*
 * Binds a layout whose only view is a TextView root, which the TextBinding superclass stores as
 * textView. The layout has no variables, so the rebind that the constructor requests just clears
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class SingleTextBindingImpl extends TextBinding  { public SingleTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a one-slot array with no id table and no includes, and passes slot 0, the root
        // TextView, straight to the superclass constructor.
        super(bindingComponent, root, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1 , null, null)[0]
        );
        this.textView.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    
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
            // Only the full-rebind bit exists; executeBindings() has no expressions to run.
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
