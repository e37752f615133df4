package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

public final class RetryAppBarBinding extends AppBarBinding4 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtRetry, 2);
    }

    public RetryAppBarBinding(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // 3 views: the root at 0, the app bar at 1, and txtRetry at 2 by id only.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private RetryAppBarBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            );
        this.appBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x2 is the only initial bit, and e() clears it without touching any view.
                mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // No observables are registered, so a field change never makes it dirty.
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
