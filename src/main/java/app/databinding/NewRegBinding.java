/*
 * Binds a title and description text pair to a ResultListener view model. The constructor maps the
 * views, creates one click callback and calls invalidateAll. executeBindings then attaches that
 * callback to titleText, and onClick reports to whichever view model is set at the moment of the
 * tap. Bit 0x2 of mDirtyFlags stands for a full rebind and bit 0x1 for a new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;
import callback.ClickCallback;
import app.listener.ResultListener;

public final class NewRegBinding extends NewRegTextBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 has no id entry here, so these ids take slots 2 and 3.
        sViewsWithIds.put(R.id.newRegTitle, 2);
        sViewsWithIds.put(R.id.newRegDesc, 3);
    }

    public final ClickCallback mCallback1;

    public NewRegBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewRegBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This is the only callback, so onClick does not look at its sourceId.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ResultListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 alone does not make executeBindings reattach the listener. None is needed,
            // because onClick reads mViewModel at each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (0x2) attaches the listener; flags of 0x3 still pass this
        // check, while 0x1 alone does nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ResultListener viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // True only when a view model is set; a tap with none set does nothing. Example: a tap on
        // titleText with a listener set calls onResult(20, "").
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onResult(20, "");
        }
    }

    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves mViewModel unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ResultListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
