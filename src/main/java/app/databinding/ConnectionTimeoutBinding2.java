package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ConnectionTimeoutBinding2 extends AppBarLinearBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connection_timeout_id, 2);
        sViewsWithIds.put(R.id.loginfragment, 3);
    }

    public ConnectionTimeoutBinding2(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // 4 slots: root at 0, appBar at 1, and two id-only views.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ConnectionTimeoutBinding2(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppBarLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x2 is only an initial marker, and e() binds nothing.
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
