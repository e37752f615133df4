/*
 * Binds a layout holding a RecyclerView to RecyclerBinding, with no variable fields and no views
 * driven by data. Construction clears the root's tag, stores the binding on the root and marks a
 * full rebind, and executeBindings then only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;

public final class RecyclerHeaderBinding extends RecyclerBinding {

    public static final SparseIntArray VIEW_ID_INDEX;

    public long dirtyFlags = -1L;

    public RecyclerHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 4 slots, 0 is the root ConstraintLayout and 1 to 3 come from VIEW_ID_INDEX; only
        // the RecyclerView in slot 3 is passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_INDEX));
    }

    private RecyclerHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.banglamatrimony.R.id.dataBinding, this);
        // Sets bit 0x2, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.tv_header, 1);
        VIEW_ID_INDEX.put(R.id.tv_sub_header, 2);
        VIEW_ID_INDEX.put(R.id.recyclerview, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
