package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class PhotoUploadBindingImpl extends LinearBinding  { public PhotoUploadBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Four slots; the llUpload entry at slot 3 becomes the LinearLayout field of the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 4 , null, sViewsWithIds));
    }
    private PhotoUploadBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Slot 0, the ConstraintLayout root, has no field; only its tag is cleared.
        super(bindingComponent, root, (LinearLayout) bindings[3]
        );
                // views
        ((ConstraintLayout) bindings[0]
        ).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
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
    public final void e() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean j() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // Sets the single full-rebind bit, then r() schedules the pass.
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
