/*
 * Connects a password-change screen to a ChangePasswordViewModel in both directions.
 * executeBindings() copies the view model's oldPassword, newPassword and confirmPassword fields
 * into three EditTexts, and three text watchers copy user edits back into those fields. A five-bit
 * dirty mask, guarded by synchronized(this), is shared by the setter, the field-change callbacks
 * and executeBindings(); it records what changed, and each pass snapshots and clears it, then
 * refreshes only the views whose bits are set. Field changes reach onFieldChange() after
 * updateRegistration() subscribes each field, and the submit button's click goes through one
 * ClickCallback to viewModel.submit().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.viewmodel.settings.ChangePasswordViewModel;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;

public final class ChangePasswordBinding extends ChangePasswordLayoutBinding implements ClickCallback.ClickListener {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three labels get slots 6 to 8, after the root (0), app bar (1), inputs (2 to 4) and
        // button (5); they are found by id and are not passed to the superclass.
        sViewsWithIds.put(R.id.old_pwd_lbl, 6);
        sViewsWithIds.put(R.id.New_pwd_lbl, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    /**
     * Created in the constructor with source id 1; onClick does not check the id because the
     * button is its only click source.
     */
    public final ClickCallback mCallback5;
    // Inverse Binding Event Handlers
    public InverseBindingListener oldPasswordinputedittextandroidTextAttrChanged = new InverseBindingListener() {
        // Attached to oldPasswordInput only on the 0x10 pass of executeBindings(); each text
        // change writes the current text into viewModel.oldPassword.
        @Override
        public final void onChange() {
            // Inverse of viewModel.oldPassword.get()
            //         is viewModel.oldPassword.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(oldPasswordInput);
            // viewModel
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            // viewModel.oldPassword
            ObservableField<String> viewModelOldPasswordField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // Writing the field raises its change notice, which sets flag 0x2 and schedules a
            // rebind. TextViewBindingAdapter.setText skips text equal to what the view already
            // shows, so this round trip does not loop.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOldPasswordField = viewModel.getOldPassword();

                if (viewModelOldPasswordField != null) {
                    viewModelOldPasswordField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Despite its name, this watcher writes newPasswordInput text into viewModel.newPassword.
     */
    public InverseBindingListener userNameinputedittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.newPassword.get()
            //         is viewModel.newPassword.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordInput);
            // viewModel.newPassword
            ObservableField<String> viewModelNewPasswordField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;

            // With no view model or no newPassword field, the typed text is dropped and stays only
            // in the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNewPasswordField = viewModel.getNewPassword();

                if (viewModelNewPasswordField != null) {
                    viewModelNewPasswordField.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Despite its name, this watcher writes confirmPasswordInput text into
     * viewModel.confirmPassword.
     */
    public InverseBindingListener userPassinputedittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            //         is viewModel.confirmPassword.set(callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // viewModel
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            // viewModel.confirmPassword
            ObservableField<String> viewModelConfirmPasswordField = null;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelConfirmPasswordField = viewModel.getConfirmPassword();

                // A null confirmPassword field leaves the typed text unsaved in the view model.
                viewModelConfirmPasswordFieldJavaLangObjectNull = (viewModelConfirmPasswordField) != (null);

                if (viewModelConfirmPasswordFieldJavaLangObjectNull) {
                    viewModelConfirmPasswordField.set(callbackArg_0);
                }
            }
        }
    };

    public ChangePasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 app bar, 2 to 4 the inputs, 5 the submit button, 6 to 8 the labels
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the old, new and confirm inputs in that order, so slot 4 becomes
        // oldPasswordInput, slot 3 newPasswordInput and slot 2 confirmPasswordInput.
        super(bindingComponent, root, (AppBarLayout) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (CustomButton) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.appBar.setTag(null);
        this.oldPasswordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickCallback(this, 1);
        // Runs after mCallback5 exists, because the pass it schedules hands that callback to the
        // button.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing replaces any pending bits. The full pass still
                // refreshes all three inputs, because every text mask (0x19, 0x1a, 0x1c) includes
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; after construction the value is 0x10 until the first
            // executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is inside all three read masks, so the next pass re-reads and re-registers
            // every field from the new view model, or clears them to null when it is null.
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners registered on this binding for BR.viewModel react to the new value.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Local ids 0, 1 and 2 match the updateRegistration() calls in executeBindings(): new, old and confirm in that order.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPasswordField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPasswordField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPasswordField((ObservableField<String>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelNewPasswordField(ObservableField<String> ViewModelNewPasswordField, int fieldId) {
        // fieldId 0 is what ObservableField.set() reports for a whole-value change; any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0x19, so only newPasswordInput is re-read and
                    // re-set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordField(ObservableField<String> ViewModelOldPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls under the old-password mask 0x1a.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordField(ObservableField<String> ViewModelConfirmPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls under the confirm-password mask 0x1c.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChangePasswordViewModel viewModel = this.viewModel;

        // With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
    @Override
    public final void executeBindings() {
        // Copying then zeroing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordFieldBinderJavaLangStringNull = null;
        java.lang.String viewModelNewPasswordFieldBinderJavaLangStringNull = null;
        ObservableField<String> viewModelOldPasswordField = null;
        java.lang.String viewModelOldPasswordFieldBinderJavaLangStringNull = null;
        ObservableField<String> viewModelNewPasswordField = null;
        // viewModel
        ChangePasswordViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelConfirmPasswordField = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Each read mask combines one field bit with the view-model bit 0x8 and the full-pass
            // bit 0x10. For example, a newPassword change (0x1) matches 0x19 but not 0x1a or 0x1c,
            // so only that field is read.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPassword
                    viewModelNewPasswordField = viewModel.getNewPassword();
                }
                // Registers the field, or null, in slot 0 so later changes reach onFieldChange(); passing null
                // drops the old observer when the view model goes away.
                updateRegistration(0, viewModelNewPasswordField);

                if (viewModelNewPasswordField != null) {
                    // read viewModel.newPassword.get()
                    viewModelNewPasswordFieldBinderJavaLangStringNull = (java.lang.String) viewModelNewPasswordField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.oldPassword
                    viewModelOldPasswordField = viewModel.getOldPassword();
                }
                // Slot 1 matches case 1 in onFieldChange, which sets bit 0x2.
                updateRegistration(1, viewModelOldPasswordField);

                // A null view model or field leaves the value null, and that null is still passed
                // to setText below.
                if (viewModelOldPasswordField != null) {
                    // read viewModel.oldPassword.get()
                    viewModelOldPasswordFieldBinderJavaLangStringNull = (java.lang.String) viewModelOldPasswordField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelConfirmPasswordField = viewModel.getConfirmPassword();
                }
                // Slot 2 matches case 2 in onFieldChange, which sets bit 0x4.
                updateRegistration(2, viewModelConfirmPasswordField);

                if (viewModelConfirmPasswordField != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelConfirmPasswordFieldBinderJavaLangStringNull = (java.lang.String) viewModelConfirmPasswordField.get();
                }
            }
        }
        // Text is written under the same mask it was read under, so a value not read in this pass
        // never reaches a view.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.oldPasswordInput, viewModelOldPasswordFieldBinderJavaLangStringNull);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers and the click listener are attached only on the 0x10 pass set by
            // invalidateAll(). The three null arguments leave the before, on and after text
            // callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.oldPasswordInput, null, null, null, oldPasswordinputedittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, userNameinputedittextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, userPassinputedittextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordFieldBinderJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordFieldBinderJavaLangStringNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPassword
        flag 1 (0x2L): viewModel.oldPassword
        flag 2 (0x4L): viewModel.confirmPassword
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.viewModel; an object of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
