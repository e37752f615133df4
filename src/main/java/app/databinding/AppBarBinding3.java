package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

import actions.ActionHandler;

/**
 * Binding for an app bar layout that has no bound expressions; setButtonHandler ignores its
 * argument.
 */
public final class AppBarBinding3 extends AppBarBindingBase {

    public AppBarBinding3(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Two slots: the root CoordinatorLayout at 0 and the AppBarLayout at 1.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2, null, null));
    }
    private AppBarBinding3(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[1]
            );
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    /**
     * Sets only flag 0x2; e() just clears the flags, since nothing is bound.
     */
    @Override
    public final void k() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public final void setButtonHandler(ActionHandler ButtonHandler) {
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Binding only clears the flags so j() stops reporting pending work.
     */
    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
