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

import com.banglamatrimony.R;
import com.brinora.viewmodel.settings.SettingsViewModel;

/**
 * This binding attaches no listeners and sets no values; it only ties the layout's views to the
 * base class fields.
 */
public final class CallPrefBinding extends SettingsRadioBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.banglamatrimony.R.id.callTitle, 1);
        sViewsWithIds.put(com.banglamatrimony.R.id.callme_15_days, 2);
        sViewsWithIds.put(com.banglamatrimony.R.id.callPrefProgress, 3);
    }

    public long mDirtyFlags = -1L;

    public CallPrefBinding(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout and 1 to 3 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CallPrefBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[3], (TextView) bindings[1], (RadioGroup) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            // There are no bound expressions, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SettingsViewModel ViewModel) {

    }
}
