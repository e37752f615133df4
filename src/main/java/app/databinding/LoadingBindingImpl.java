package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class LoadingBindingImpl extends ConstraintBinding { public LoadingBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the loading view at 1.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2 , null, sViewsWithIds));
    }
    private LoadingBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
        );
        this.constraintRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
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
            // A single bit is enough because nothing here is observed.
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
