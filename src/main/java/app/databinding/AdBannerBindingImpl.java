package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.AnimatedDotsView;

public final class AdBannerBindingImpl extends AnimatedDotsBinding  { public AdBannerBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the dots view at 1.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2 , null, sViewsWithIds));
    }
    private AdBannerBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AnimatedDotsView) bindings[1]
        );
                // views
        ((FrameLayout) bindings[0]
        ).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adv1, 1);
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
            // The one full-rebind bit; nothing is observed.
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
