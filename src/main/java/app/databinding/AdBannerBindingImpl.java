/*
 * Binds a FrameLayout root that holds one AnimatedDotsView and exposes that view as the inherited
 * dotsView field. The layout has no variables or expressions, so the rebind that the constructor's
 * invalidateAll() schedules only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.brinora.helpers.AnimatedDotsView;

public final class AdBannerBindingImpl extends AnimatedDotsBinding  { public AdBannerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for a two-slot array: slot 0 is the root and slot 1 is the view whose id adv1 is
        // listed in sViewsWithIds. The null argument means the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2 , null, sViewsWithIds));
    }
    private AdBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to AnimatedDotsView and the superclass stores it as dotsView.
        super(bindingComponent, root, (AnimatedDotsView) bindings[1]
        );
                // views
        ((FrameLayout) bindings[0]
        ).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adv1, 1);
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
