package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.viewmodel.settings.ChangePasswordViewModel;
import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdapters;
import callback.ClickCallback;

/**
 * Binds three password inputs two-way to observable fields in the view model, and sends the submit
 * click to viewModel.submit().
 */
public final class ChangePasswordBinding extends ChangePasswordLayoutBinding implements ClickCallback.ClickCallbackListener {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_pwd_lbl, 6);
        sViewsWithIds.put(R.id.New_pwd_lbl, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    public final ClickCallback mCallback5;
    // Inverse Binding Event Handlers
    public androidx.databinding.g_2 oldPasswordinputedittextandroidTextAttrChanged = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            // Inverse of viewModel.oldPasswordField.b
            //         is viewModel.oldPasswordField.e(callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(oldPasswordInput);
            // viewModel
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            // viewModel.oldPasswordField
            androidx.databinding.j_2<String> viewModelOldPasswordField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOldPasswordField = viewModel.oldPasswordField;

                if (viewModelOldPasswordField != null) {
                    viewModelOldPasswordField.e(callbackArg_0);
                }
            }
        }
    };
    /**
     * Despite its name, this watcher writes newPasswordInput text into viewModel.newPasswordField.
     */
    public androidx.databinding.g_2 userNameinputedittextandroidTextAttrChanged = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            // Inverse of viewModel.newPasswordField.b
            //         is viewModel.newPasswordField.e(callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(newPasswordInput);
            // viewModel.newPasswordField
            androidx.databinding.j_2<String> viewModelNewPasswordField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelNewPasswordField = viewModel.newPasswordField;

                if (viewModelNewPasswordField != null) {
                    viewModelNewPasswordField.e(callbackArg_0);
                }
            }
        }
    };
    /**
     * Despite its name, this watcher writes confirmPasswordInput text into
     * viewModel.confirmPasswordField.
     */
    public androidx.databinding.g_2 userPassinputedittextandroidTextAttrChanged = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            // Inverse of viewModel.confirmPasswordField.b
            //         is viewModel.confirmPasswordField.e(callbackArg_0)
            java.lang.String callbackArg_0 = BindingAdapters.getTextString(confirmPasswordInput);
            // viewModel
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            // viewModel.confirmPasswordField
            androidx.databinding.j_2<String> viewModelConfirmPasswordField = null;
            // viewModel.confirmPasswordField != null
            boolean viewModelConfirmPasswordFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelConfirmPasswordField = viewModel.confirmPasswordField;

                viewModelConfirmPasswordFieldJavaLangObjectNull = (viewModelConfirmPasswordField) != (null);

                if (viewModelConfirmPasswordFieldJavaLangObjectNull) {
                    viewModelConfirmPasswordField.e(callbackArg_0);
                }
            }
        }
    };

    public ChangePasswordBinding(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Nine slots: indexes 0 to 5 are the root and tagged views, and 6 to 8 come from the id
        // map.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ChangePasswordBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // Input fields map to slots 4, 3 and 2 in reverse order; keep these indexes in step with
        // the layout tags.
        super(bindingComponent, root, (AppBarLayout) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (CustomButton) bindings[5]
            );
        this.appBar.setTag(null);
        this.oldPasswordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback5 = new ClickCallback(this, 1);
        k();
    }

    /**
     * Sets only 0x10, the listener flag; the masks 0x19, 0x1a and 0x1c all contain it, so all
     * three texts are also bound on the first pass.
     */
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Flag 0x8 is in all three masks, so a new view model rereads and re-observes every field.
     */
    @Override
    public final void setViewModel(ChangePasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        d(13);
        r();
    }

    /**
     * Local ids 0, 1 and 2 match the s() calls in e(): new, old and confirm in that order.
     */
    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewPasswordField((androidx.databinding.j_2<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldPasswordField((androidx.databinding.j_2<String>) object, fieldId);
            case 2 :
                return onChangeViewModelConfirmPasswordField((androidx.databinding.j_2<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPasswordField(androidx.databinding.j_2<String> ViewModelNewPasswordField, int fieldId) {
        // Only field id 0 (the whole value) marks the field dirty; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldPasswordField(androidx.databinding.j_2<String> ViewModelOldPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmPasswordField(androidx.databinding.j_2<String> ViewModelConfirmPasswordField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
    }
    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelConfirmPasswordFieldBinderJavaLangStringNull = null;
        java.lang.String viewModelNewPasswordFieldBinderJavaLangStringNull = null;
        androidx.databinding.j_2<String> viewModelOldPasswordField = null;
        java.lang.String viewModelOldPasswordFieldBinderJavaLangStringNull = null;
        androidx.databinding.j_2<String> viewModelNewPasswordField = null;
        // viewModel
        ChangePasswordViewModel viewModel = this.viewModel;
        androidx.databinding.j_2<String> viewModelConfirmPasswordField = null;

        // 0x1f is the union of all five flags; with none set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 is flags 0x1, 0x8 and 0x10: the field changed, the view model changed, or
            // a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.newPasswordField
                    viewModelNewPasswordField = viewModel.newPasswordField;
                }
                // Registers the field, or null, in slot 0 so later changes reach o(); passing null
                // drops the old observer when the view model goes away.
                s(0, viewModelNewPasswordField);

                if (viewModelNewPasswordField != null) {
                    // read viewModel.newPasswordField.b
                    viewModelNewPasswordFieldBinderJavaLangStringNull = (java.lang.String) viewModelNewPasswordField.b;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.oldPasswordField
                    viewModelOldPasswordField = viewModel.oldPasswordField;
                }
                s(1, viewModelOldPasswordField);

                if (viewModelOldPasswordField != null) {
                    // read viewModel.oldPasswordField.b
                    viewModelOldPasswordFieldBinderJavaLangStringNull = (java.lang.String) viewModelOldPasswordField.b;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmPasswordField
                    viewModelConfirmPasswordField = viewModel.confirmPasswordField;
                }
                s(2, viewModelConfirmPasswordField);

                if (viewModelConfirmPasswordField != null) {
                    // read viewModel.confirmPasswordField.b
                    viewModelConfirmPasswordFieldBinderJavaLangStringNull = (java.lang.String) viewModelConfirmPasswordField.b;
                }
            }
        }
        // Example: with only 0x2 set, 0x2 & 0x1a is nonzero, so only the old password text is
        // pushed.
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setText(this.oldPasswordInput, viewModelOldPasswordFieldBinderJavaLangStringNull);
        }
        // Watchers are attached once, on the full rebind, so repeated value changes do not add new
        // watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setTextWatcher(this.oldPasswordInput, null, null, oldPasswordinputedittextandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.newPasswordInput, null, null, userNameinputedittextandroidTextAttrChanged);
            BindingAdapters.setTextWatcher(this.confirmPasswordInput, null, null, userPassinputedittextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or field yields null here, which is passed on to setText.
            BindingAdapters.setText(this.newPasswordInput, viewModelNewPasswordFieldBinderJavaLangStringNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setText(this.confirmPasswordInput, viewModelConfirmPasswordFieldBinderJavaLangStringNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newPasswordField
        flag 1 (0x2L): viewModel.oldPasswordField
        flag 2 (0x4L): viewModel.confirmPasswordField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
