/*
 * Binds a layout whose root is a CoordinatorLayout holding an AppBarLayout. It has one variable,
 * buttonHandler, which setVariable accepts but which no view reads. Construction maps two views,
 * clears their tags, registers the binding on the root and calls invalidateAll(). The binding
 * cycle then runs on the single flag 0x2, and executeBindings() clears that flag so
 * hasPendingBindings() turns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ActionHandler;

public final class AppBarBinding3 extends AppBarBinding2 {

    public AppBarBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the CoordinatorLayout root and index 1 is
        // the app bar handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AppBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[1]
            );
        this.appBar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Storing this under R.id.dataBinding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets only flag 0x2; executeBindings() just clears the flags, since nothing is bound.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings(), since
            // invalidateAll() leaves 0x2 set.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Binding only clears the flags so hasPendingBindings() stops reporting pending work.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.buttonHandler; any other id returns false so the caller knows
        // the variable does not belong to this binding.
        if (BR.buttonHandler == variableId) {
            setButtonHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
