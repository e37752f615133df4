/*
 * Concrete binding for a change-password form. The constructor maps ten view slots, passes the
 * button, the title and both password fields with their layouts to ReportFormBinding, and creates
 * one click callback. On the first rebind, executeBindings attaches that callback to the submit
 * button, and clicks then go through onClick to whatever LoginApiRequester setFormModel last
 * stored. Setting the form model sets only bit 0, which executeBindings never tests, so it updates
 * no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickCallback;
import app.login.LoginApiRequester;

public final class ChangePasswordBinding2 extends ReportFormBinding implements ClickCallback.ClickListener {

    /**
     * Slots 2 to 9 are looked up by view id. Slot 1, the submit button, is not listed, so it is
     * reached through its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.banglamatrimony.R.id.toolbar, 2);
        sViewsWithIds.put(com.banglamatrimony.R.id.img_logo, 3);
        sViewsWithIds.put(com.banglamatrimony.R.id.tv_title, 4);
        sViewsWithIds.put(com.banglamatrimony.R.id.main_layout, 5);
        sViewsWithIds.put(com.banglamatrimony.R.id.txt_new_pwd_layout, 6);
        sViewsWithIds.put(com.banglamatrimony.R.id.txt_new_pwd, 7);
        sViewsWithIds.put(com.banglamatrimony.R.id.txt_confirm_pwd_layout, 8);
        sViewsWithIds.put(com.banglamatrimony.R.id.txt_confirm_pwd, 9);
    }

    /**
     * Created once in the constructor with id 1. onClick ignores the id because this is the only
     * callback.
     */
    @Nullable
    public final ClickCallback mCallback25;

    // bit 0: form model, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root at slot 0, the tagged button at slot 1 and the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(
                bindingComponent,
                root,
                bindings,
                (CustomButton) bindings[1],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[5],
                (View) bindings[2],
                (CustomTextView) bindings[4],
                (EditText) bindings[9],
                (TextInputLayout) bindings[8],
                (EditText) bindings[7],
                (TextInputLayout) bindings[6]
        );
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings,
                                   CustomButton submitBtn,
                                   ImageView imgLogo,
                                   ConstraintLayout mainLayout,
                                   View toolbar,
                                   CustomTextView tvTitle,
                                   EditText txtConfirmPwd,
                                   TextInputLayout txtConfirmPwdLayout,
                                   EditText txtNewPwd,
                                   TextInputLayout txtNewPwdLayout
    ) {
        super(bindingComponent, root, submitBtn, tvTitle, txtConfirmPwd, txtConfirmPwdLayout, txtNewPwd, txtNewPwdLayout);
        // Clears the binding tag on the button once it has been mapped into its field.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback25 = new ClickCallback(this, 1);
        // Must come after the callback is created, because the full rebind it requests attaches
        // mCallback25 to the button.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, @Nullable View view) {
        // The field is read into a local, so the null check and the call use the same object even
        // if setFormModel runs in between. With no model set, the click is dropped.
        LoginApiRequester formModel = this.formModel;
        boolean formModelJavaLangObjectNull = ((formModel) != (null));
        if (formModelJavaLangObjectNull) {
            formModel.notifyViewClicked(view);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter running during binding
            // leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1, set by invalidateAll, attaches the listener. After setFormModel alone,
        // dirtyFlags is 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback25);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setFormModel(@Nullable LoginApiRequester FormModel) {
        this.formModel = FormModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the formModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.formModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the form model's variable id. Any other id is left unset and
        // reported as false.
        boolean variableSet = true;
        if (BR.formModel == variableId) {
            setFormModel((LoginApiRequester) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
