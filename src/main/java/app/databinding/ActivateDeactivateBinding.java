/*
 * Binds a settings layout whose one button toggles the publish status of a SettingsViewModel. The
 * public constructor maps the views into a three-slot array and passes the button and message text
 * to the parent. It then registers this binding as the root's data-binding tag and calls
 * invalidateAll(), which schedules executeBindings() to attach the click callback. setViewModel()
 * stores the model that onClick() reads at click time, so a click before any model is set does
 * nothing. A long of dirty bits, guarded by synchronized(this), records what still needs binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.viewmodel.settings.SettingsViewModel;

import callback.ClickCallback;

public final class ActivateDeactivateBinding extends SettingsBinding implements ClickCallback.ClickListener {

    /**
     * Maps view ids to slots in the array from mapBindings, so the message text lands in slot 2;
     * slot 0 (the root) and slot 1 (the button) have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_activate_deactivate_message, 2);
    }

    public long dirtyFlags = -1L;
    public final ClickCallback clickListener;

    public ActivateDeactivateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ActivateDeactivateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the button from slot 1 and the message text from slot 2, and each cast
        // must match that slot's view type.
        super(bindingComponent, root,
                (CustomButton) bindings[1],
                (CustomTextView) bindings[2]
        );
        this.actionButton.setTag(null);
        ConstraintLayout ll = (ConstraintLayout) bindings[0];
        ll.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its listener and source id 1; onClick() does not branch on
        // the id, because this callback is the only one.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        // The field is read once into a local, so the null check and the call see the same model
        // even if setViewModel() runs in between.
        SettingsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.togglePublishStatus();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and cleared under the lock, so a bit a setter raises after this
        // point stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll(). The listener is attached once and not again each time a view
        // model is set.
        if ((dirty & 2L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks the view model as changed. executeBindings() never reads this bit, because onClick
            // reads the field itself.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout declares no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
