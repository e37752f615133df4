/*
 * Binds a settings layout whose five SwitchCompat views are located by id and passed to
 * SettingsBinding4. No view depends on a variable: setViewModel keeps no reference and sets no
 * flag, and executeBindings only clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.settings.SettingsViewModel;

public final class NotificationSettingsBinding extends SettingsBinding4 {

    public static final SparseIntArray VIEW_ID_INDEX;

    public long dirtyFlags = -1L;

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array holds the ScrollView at 0, the ConstraintLayout at 1 and, at 2 to 6,
        // the switches listed in VIEW_ID_INDEX.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_INDEX));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (SwitchCompat) bindings[2],
                (SwitchCompat) bindings[3],
                (SwitchCompat) bindings[4],
                (SwitchCompat) bindings[5],
                (SwitchCompat) bindings[6]);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 0x2, so hasPendingBindings stays true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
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
    public final void setViewModel(SettingsViewModel viewModel) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.notifi_all, 2);
        VIEW_ID_INDEX.put(R.id.notifi_daily, 3);
        VIEW_ID_INDEX.put(R.id.notifi_new, 4);
        VIEW_ID_INDEX.put(R.id.notifi_shortlist, 5);
        VIEW_ID_INDEX.put(R.id.notifi_viewed, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
