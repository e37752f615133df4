/*
 * Binds an alert-settings layout that has no variables and no expressions, and exposes its switch,
 * radio group, radio buttons and text views through the parent's fields. The constructor maps
 * thirteen slots; every slot except the root comes from an id in sViewsWithIds. It passes ten of
 * those views to the parent and tags the root with this binding. The bit that invalidateAll() sets
 * is cleared only by executeBindings(), so between them the two methods just move
 * hasPendingBindings() from true to false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomRadioButton;

public final class AlertSettingsBinding extends BaseAlertSettingsBinding {

    /**
     * Gives each view id a slot from 1 to 12; with the root at slot 0, that makes the count of 13
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lay_main, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.div_view_list, 4);
        sViewsWithIds.put(R.id.switch_one, 5);
        sViewsWithIds.put(R.id.lay_more_alerts, 6);
        sViewsWithIds.put(R.id.rg_more_alerts, 7);
        sViewsWithIds.put(R.id.rb_more_alerts_one, 8);
        sViewsWithIds.put(R.id.rb_more_alerts_second, 9);
        sViewsWithIds.put(R.id.tv_more_alerts_subtitle, 10);
        sViewsWithIds.put(R.id.tv_more_alerts_title, 11);
        sViewsWithIds.put(R.id.div_alerts_list, 12);
    }

    /**
     * All bits set until the constructor's invalidateAll() call replaces them.
     */
    public long dirtyFlags = -1L;

    public AlertSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AlertSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order, not slot order, so
        // slot 10 (tv_more_alerts_subtitle) is passed before slot 3 (tv_subtitle).
        super(bindingComponent, root,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[6],
                (CustomRadioButton) bindings[8],
                (CustomRadioButton) bindings[9],
                (RadioGroup) bindings[7],
                (SwitchCompat) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // The root is not a parent field, so here only its tag is cleared.
        final ConstraintLayout layMain = (ConstraintLayout) bindings[0];
        layMain.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With no expressions to apply, a binding pass only clears the pending flag under the
        // lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object data, final int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        boolean retValue = false;
        return retValue;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
