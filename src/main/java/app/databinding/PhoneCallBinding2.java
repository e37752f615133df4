/*
 * Binds a phone call view model to five text views and one clickable view. Each of the model's
 * four ObservableField values has its own dirty bit (0x1 mobile, 0x2 last viewed, 0x4 viewed
 * count, 0x8 count left), setting the view model sets 0x10, and invalidateAll sets 0x20.
 * executeBindings reads only the fields whose bits are set, re-registers them under the local ids
 * that onFieldChange switches on, then writes the matching texts, so a change to one field updates
 * one view. Taps on two views reach the view model's onViewClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.phonecall.PhoneCallViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;

public final class PhoneCallBinding2 extends BasePhoneCallBinding implements ClickCallback.ClickListener {

    /**
     * Only views without binding tags are listed here, since slots 1 to 6 are tagged views; of the
     * listed ones, only slot 7 is passed to the base class.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.profileimage_mobile, 7);
        VIEWS_WITH_IDS.put(R.id.lay_mobileviewed, 8);
        VIEWS_WITH_IDS.put(R.id.iv_mobileviewed, 9);
        VIEWS_WITH_IDS.put(R.id.lay_countleft, 10);
        VIEWS_WITH_IDS.put(R.id.iv_countleft, 11);
    }

    // listeners
    public final ClickCallback mobileClickHandler;
    /**
     * These callbacks are built with ids 1 and 2, matching the two cases in onClick.
     */
    public final ClickCallback countClickHandler;
    // runtime
    public long mDirtyFlags = -1L;

    public PhoneCallBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
    }

    private PhoneCallBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[6], (ImageView) bindings[7]
                , (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);

        this.actionText.setTag(null);
        // root
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.countLeftText.setTag(null);
        this.mobileText.setTag(null);
        this.viewedCountText.setTag(null);
        this.lastViewedText.setTag(null);
        this.mobileView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mobileClickHandler = new ClickCallback(this, 1);
        this.countClickHandler = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a field that changes while
            // this pass runs sets its bit again and gets a later pass.
            this.mDirtyFlags = 0;
        }

        // Reads the view model once so the whole pass works on one instance.
        PhoneCallViewModel viewModel = this.viewModel;

        java.lang.String viewModelMobile = null;
        java.lang.String viewModelCountLeft = null;
        java.lang.String viewModelViewedCount = null;
        ObservableField viewModelMobileField = null;
        ObservableField viewModelLastViewedField = null;
        java.lang.String viewModelLastViewed = null;
        ObservableField viewModelCountLeftField = null;
        ObservableField viewModelViewedCountField = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 combines the mobile field's own bit 0x1 with 0x10 and 0x20, so the mobile text
            // is re-read when that field changes, when the view model is replaced or when
            // everything is invalidated; the three masks below follow the same pattern.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mobileField
                    viewModelMobileField = viewModel.mobileField;
                }
                // Local field id 0 must match case 0 in onFieldChange(). Registering null unhooks the old
                // field when the view model is cleared.
                updateRegistration(0, viewModelMobileField);

                if (viewModelMobileField != null) {
                    // read viewModel.mobileField value
                    viewModelMobile = (java.lang.String) viewModelMobileField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastViewedField
                    viewModelLastViewedField = viewModel.lastViewedField;
                }
                // Id 1 pairs with case 1 in onFieldChange, which sets bit 0x2.
                updateRegistration(1, viewModelLastViewedField);

                // With a null view model or field, null is passed on as the view's text.
                if (viewModelLastViewedField != null) {
                    // read viewModel.lastViewedField value
                    viewModelLastViewed = (java.lang.String) viewModelLastViewedField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewedCountField
                    viewModelViewedCountField = viewModel.viewedCountField;
                }
                updateRegistration(2, viewModelViewedCountField);

                if (viewModelViewedCountField != null) {
                    // read viewModel.viewedCountField value
                    viewModelViewedCount = (java.lang.String) viewModelViewedCountField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.countLeftField
                    viewModelCountLeftField = viewModel.countLeftField;
                }
                updateRegistration(3, viewModelCountLeftField);

                if (viewModelCountLeftField != null) {
                    // read viewModel.countLeftField value
                    viewModelCountLeft = (java.lang.String) viewModelCountLeftField.get();
                }
            }
        }
        // Only invalidateAll sets 0x20, so listeners are attached on the first pass and not on
        // field or view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionText.setOnClickListener(this.countClickHandler);
            this.mobileView.setOnClickListener(this.mobileClickHandler);
        }
        // Texts are written only after every read, each under the same mask that chose its read,
        // so no view is set from a value this pass skipped.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.countLeftText, viewModelCountLeft);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mobileText, viewModelMobile);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.viewedCountText, viewModelViewedCount);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.lastViewedText, viewModelLastViewed);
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

        // localFieldId is the id given to updateRegistration, and the cast assumes every
        // registered object is a ObservableField. Returning true schedules a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelMobileField((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelLastViewedField((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelViewedCountField((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeViewModelCountLeftField((ObservableField) object, fieldId);
            }
        }
        // Unknown ids return false and schedule nothing.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, and every mask in executeBindings includes it, so a full pass reads all
            // four fields and attaches the listeners.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelMobileField(ObservableField ViewModelMobileField, int fieldId) {
        // 0 means every property of the field changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastViewedField(ObservableField ViewModelLastViewedField, int fieldId) {
        // Example: after lastViewedField changes, this sets 0x2; of the masks in executeBindings
        // only 0x32 and the outer 0x3f match, so only lastViewedText is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewedCountField(ObservableField ViewModelViewedCountField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountLeftField(ObservableField ViewModelCountLeftField, int fieldId) {
        // Bit 0x8 matches only the 0x38 mask and the outer 0x3f, so countLeftText alone is
        // rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PhoneCallViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in all four field masks, so the next pass re-reads and re-registers every
            // field of the new model, which also unhooks the old model's fields; 0x20 is not set,
            // so listeners are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Both sources forward the clicked view to onViewClick, so the view model tells them apart
        // by the view; with no view model the tap is dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                PhoneCallViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel
                PhoneCallViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PhoneCallViewModel) variable);
        }
        else {
            // Any variable id other than BR.viewModel is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
}
