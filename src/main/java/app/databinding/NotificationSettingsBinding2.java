/*
 * Binds the notification settings layout, which has no data variables. mapBindings fills twenty
 * view slots, nineteen of which go to BaseSettingsBinding, and the root is tagged with this
 * binding. invalidateAll queues one pass, and executeBindings only clears mDirtyFlags, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;

public final class NotificationSettingsBinding2 extends BaseSettingsBinding {

    /**
     * Each id gets its own slot from 1 to 19; slot 0 is the root, which is why mapBindings is
     * asked for 20 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.sv_main, 2);
        VIEWS_WITH_IDS.put(R.id.lay_notification, 3);
        VIEWS_WITH_IDS.put(R.id.tv_notification_title, 4);
        VIEWS_WITH_IDS.put(R.id.tv_notification_subtitle, 5);
        VIEWS_WITH_IDS.put(R.id.tv_more_alerts, 6);
        VIEWS_WITH_IDS.put(R.id.tv_matches_title, 7);
        VIEWS_WITH_IDS.put(R.id.tv_matches_subtitle, 8);
        VIEWS_WITH_IDS.put(R.id.tv_other_settings, 9);
        VIEWS_WITH_IDS.put(R.id.lay_other_settings, 10);
        VIEWS_WITH_IDS.put(R.id.tv_other_settings_title, 11);
        VIEWS_WITH_IDS.put(R.id.tv_other_settings_subtitle, 12);
        VIEWS_WITH_IDS.put(R.id.rv_other_settings, 13);
        VIEWS_WITH_IDS.put(R.id.rv_activity, 14);
        VIEWS_WITH_IDS.put(R.id.rv_matches, 15);
        VIEWS_WITH_IDS.put(R.id.ll_more_alerts, 16);
        VIEWS_WITH_IDS.put(R.id.tv_alerts_title, 17);
        VIEWS_WITH_IDS.put(R.id.rv_alerts, 18);
        VIEWS_WITH_IDS.put(R.id.pbCommunicationsettings, 19);
    }

    // runtime
    public long mDirtyFlags = -1L;

    public NotificationSettingsBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEWS_WITH_IDS));
    }

    private NotificationSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, for
        // example slot 3 first and slot 1 in the middle, so each cast must match both the layout's
        // view type and its parameter position.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[16], (ProgressBar) bindings[19]
                , (RecyclerView) bindings[14], (RecyclerView) bindings[18], (RecyclerView) bindings[15], (RecyclerView) bindings[13], (ScrollView) bindings[2], (View) bindings[1], (TextView) bindings[17], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[11]);

        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Queues the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags marks the pass as done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can schedule a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is 1 here rather than 2, but only whether the flags are non-zero matters,
            // since executeBindings reads no bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
