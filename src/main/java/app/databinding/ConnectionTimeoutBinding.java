/*
 * Binds a layout holding an app bar and a content ConstraintLayout that declares no binding
 * variables, so a rebind only clears the dirty state. The public constructor asks mapBindings for
 * a four-slot view array. The private constructor hands slots 1 and 0 to the superclass, clears
 * the tags on those two views and registers the binding on the root under R.id.dataBinding.
 * invalidateAll and executeBindings share mDirtyFlags under the object's lock, and
 * hasPendingBindings reports whether a rebind is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class ConnectionTimeoutBinding extends AppBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single bit 0x1,
     * and executeBindings later resets it to zero.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 2 and 3 are found by view id; slots 0 and 1 come from tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.connection_timeout_id, 2);
        sViewsWithIds.put(R.id.loginfragment, 3);
    }

    public ConnectionTimeoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConnectionTimeoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((com.google.android.material.appbar.AppBarLayout) bindings[1])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
        );
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id and reports true without storing anything, since the layout has no
     * variables to fill.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
