/*
 * Binds a photo-upload layout with a ConstraintLayout root, a toolbar, a preview image and an
 * upload LinearLayout. Only the LinearLayout goes to the LinearBinding superclass. The root is not
 * stored once its tag is cleared, and the toolbar and preview are mapped but not kept. The layout
 * has no variables, so each rebind just resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class PhotoUploadBindingImpl extends LinearBinding  { public PhotoUploadBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the tagged root and 1 to 3 are the toolbar, preview and upload views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4 , null, sViewsWithIds));
    }
    private PhotoUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the llUpload view.
        super(bindingComponent, root, (LinearLayout) bindings[3]
        );
                // views
        ((ConstraintLayout) bindings[0]
        ).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivPreview, 2);
        sViewsWithIds.put(R.id.llUpload, 3);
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
            // Sets the single full-rebind bit, then requestRebind() schedules the pass.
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
