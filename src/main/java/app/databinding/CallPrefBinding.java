/*
 * Concrete binding for a call preference layout: it maps the inflated views into an array, hands
 * three of them to SettingsRadioBinding, and accepts a SettingsViewModel variable. executeBindings
 * writes nothing to the views; it only clears the flags that invalidateAll sets, so
 * hasPendingBindings reports true until the first scheduled rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.settings.SettingsViewModel;

public final class CallPrefBinding extends SettingsRadioBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots in the array that mapBindings returns; slot 0 is the root
        // and the three listed views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.banglamatrimony.R.id.callTitle, 1);
        sViewsWithIds.put(com.banglamatrimony.R.id.callme_15_days, 2);
        sViewsWithIds.put(com.banglamatrimony.R.id.callPrefProgress, 3);
    }

    public long mDirtyFlags = -1L;

    public CallPrefBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CallPrefBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the progress bar, slot 1 the title text and slot 2 the radio group, matching
        // the ids registered above.
        super(bindingComponent, root, (ProgressBar) bindings[3], (TextView) bindings[1], (RadioGroup) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SettingsViewModel ViewModel) {

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than the view model's returns false, telling the caller the
        // variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
