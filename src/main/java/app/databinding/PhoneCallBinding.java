/*
 * Concrete binding for a phone-call popup that shows three texts from a PhoneCallViewModel and
 * routes clicks on two action views to it. Each text lives in an ObservableField that
 * executeBindings registers under a local field id. When one changes, onFieldChange maps that id
 * to a dirty bit, and the next executeBindings re-reads only the texts whose mask holds that bit.
 * Setting the view model, or a full rebind, marks all three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableField;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.phonecall.PhoneCallViewModel;

import callback.ClickCallback;

public final class PhoneCallBinding extends PhoneMakecallPopupBinding implements ClickCallback.ClickListener {

    /**
     * Slots 6 and 7 are found by view id. Slots 1 to 5, the two action views and three text views,
     * are reached through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.banglamatrimony.R.id.ivProfileImg, 6);
        sViewsWithIds.put(com.banglamatrimony.R.id.tvReportDescri, 7);
    }

    @Nullable
    public final ClickCallback mCallback3;
    @Nullable
    public final ClickCallback mCallback2;

    // bits 0-2: observed view model fields, bit 3: view model, bit 4: full rebind
    public long mDirtyFlags = -1L;

    public PhoneCallBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, five tagged views at 1 to 5, and two id-mapped views at 6
        // and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PhoneCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.firstActionView.setTag(null);

        this.secondActionView.setTag(null);

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        this.detailsView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback3 = new ClickCallback(this, 2);
        this.mCallback2 = new ClickCallback(this, 1);
        // Comes after both callbacks exist, because the full rebind it triggers attaches them.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, @Nullable View view) {
        // both action views forward to the same view model handler
        if (callbackId == 1 || callbackId == 2) {
            // Any other callback id is ignored, and a click with no view model set does nothing.
            PhoneCallViewModel viewModel = this.viewModel;
            boolean viewModelJavaLangObjectNull = ((viewModel) != (null));
            if (viewModelJavaLangObjectNull) {
                viewModel.onViewClick(view);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitleValue = null;
        ObservableField subtitle = null;
        String titleValue = null;
        String detailsValue = null;
        ObservableField details = null;
        ObservableField title = null;
        PhoneCallViewModel viewModel = this.viewModel;

        // 0x1f is the union of all five bits, so any dirty flag enters the field-reading section.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is bits 0, 3 and 4, so the subtitle is re-read when its own field fires, the
            // view model is replaced, or everything is rebound. For example, a title change sets
            // 0x2; 0x2 & 0x19 is 0, so the subtitle is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitle = viewModel.subtitle;
                }
                // Registers the current subtitle field under id 0, or drops the earlier
                // registration when it is null, so an old view model's field stops triggering this
                // binding.
                updateRegistration(0, subtitle);


                if (subtitle != null) {
                    subtitleValue = (String) subtitle.get();
                }
            }

            // 0x1a is bits 1, 3 and 4: the title's own bit plus the shared view-model and rebind
            // bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                updateRegistration(1, title);


                if (title != null) {
                    titleValue = (String) title.get();
                }
            }

            // 0x1c is bits 2, 3 and 4, for the details text.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.details
                    details = viewModel.details;
                }
                // Local field ids 0, 1 and 2 must match the cases in onFieldChange() and the bits 0x1, 0x2 and
                // 0x4 that its helpers set.
                updateRegistration(2, details);


                if (details != null) {
                    detailsValue = (String) details.get();
                }
            }
        }
        // onClick reads this.viewModel at click time, so listeners are attached only on a full
        // rebind and a new view model needs none.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstActionView.setOnClickListener(mCallback2);
            this.secondActionView.setOnClickListener(mCallback3);
        }

        // Each text view is written under the same mask that guarded its read, so a skipped read
        // never writes a stale null.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.detailsView, detailsValue);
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
            // Only bit 4 is set at start, and every mask checked in executeBindings() includes 0x10, so the
            // first pass binds everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the framework request a rebind. Ids other than 0 to 2 are never
        // registered, so they return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeViewModelDetails((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField ViewModelSubtitle, int fieldId) {
        // Only field id 0 marks bit 0; ObservableField.set reports its change with that id, and
        // other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelDetails(ObservableField ViewModelDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable PhoneCallViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 3 is in all three text masks, so a new view model makes executeBindings re-read
            // and re-register every field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PhoneCallViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
