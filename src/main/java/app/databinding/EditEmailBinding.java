/*
 * Binds the email-edit form to an EditEmailViewModel so that the submit button calls its
 * onSubmitClick(). The constructor maps ten slots, passes eight views to the parent, tags the root
 * and calls invalidateAll(). The scheduled executeBindings() then sees bit 2 and attaches
 * mCallback5 to the button. setViewModel(), called directly or through setVariable() with
 * BR.viewModel, stores the model, sets bit 1 and requests a rebind. onClick() reads the stored
 * model at click time, so a model replaced later takes effect without attaching the listener
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.editprofile.EditEmailViewModel;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickCallback;

public final class EditEmailBinding extends BaseEditEmailBinding implements ClickCallback.ClickListener {

    /**
     * Slots 2 to 9 come from view ids; slot 0 is the root and slot 1 the submit button, neither
     * listed here, which makes ten slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.EditEmail_section, 3);
        sViewsWithIds.put(R.id.editEmail_Txtbx, 4);
        sViewsWithIds.put(R.id.editemail_info, 5);
        sViewsWithIds.put(R.id.Security_passcode_section, 6);
        sViewsWithIds.put(R.id.security_password, 7);
        sViewsWithIds.put(R.id.editProgress, 8);
        sViewsWithIds.put(R.id.editError, 9);
    }

    /**
     * All bits stay set until the constructor's invalidateAll() replaces them with 2.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback5;

    public EditEmailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EditEmailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (TextInputLayout) bindings[3],
                (Button) bindings[1],
                (TextInputLayout) bindings[6],
                (EditText) bindings[4],
                (TextView) bindings[9],
                (ProgressBar) bindings[8],
                (TextView) bindings[5],
                (EditText) bindings[7]
        );
        this.submitButton.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; onClick() does not branch on it, because this callback is the only one.
        mCallback5 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId, final View v) {
        // The local copy makes the null check and the call see the same model; if there is no
        // model, the click is dropped.
        final EditEmailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSubmitClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a bit that setViewModel() sets after
        // this point stays pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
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
            // Assigning instead of OR-ing clears any pending view-model bit. That is fine, because
            // executeBindings() does not read that bit.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(final EditEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the view model as changed so that hasPendingBindings() reports pending work.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the viewModel variable changed before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object data, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout declares no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((EditEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
