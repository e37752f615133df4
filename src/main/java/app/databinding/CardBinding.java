/*
 * Binds a card layout with no variables, no expressions and no id-mapped views; its only slot, 0,
 * is the root CardView. The constructor clears the root's tag, registers this binding on it and
 * calls invalidateAll(), which sets bit 1 and schedules a rebind. executeBindings() then only
 * clears that bit, so hasPendingBindings() becomes false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class CardBinding extends BaseCardBinding {

    /**
     * -1 keeps everything pending until the constructor's invalidateAll() call.
     */
    public long mDirtyFlags = -1L;

    public CardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot and no id table, because the root is the only view bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private CardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // This parent takes the root before the binding component, the reverse of the order the
        // other parents here use.
        super(root, bindingComponent);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
