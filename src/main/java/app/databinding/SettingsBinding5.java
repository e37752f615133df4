/*
 * Binds the settings screen, whose seven option views all report clicks to one SettingsViewModel.
 * The constructor gathers ten slots, passes the options and the content layout to
 * SettingsBindingBase, and creates seven ClickCallback objects numbered 1 to 7. executeBindings
 * attaches each callback to its option on the initial pass, and onClick forwards the clicked view
 * to notifyViewClick, so the view model has to tell the options apart by the view it receives.
 * setViewModel only stores the model and marks bit 0x1; the listeners already in place read the
 * new model on the next click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.settings.SettingsViewModel;

public final class SettingsBinding5 extends SettingsBindingBase implements ClickCallback.ClickListener {

    /**
     * Only the toolbar at slot 9 is found by id. Slots 1 to 8 come from the layout's binding tags,
     * slot 0 is the root ScrollView, and mapBindings is sized 10 so that slot 9 fits.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
    }

    // 0x1: viewModel changed, 0x2: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;

    public SettingsBinding5(DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // receives the views found in the layout so they can be handed to the base class
    private SettingsBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the only ConstraintLayout, and the seven TextViews come from slots 2 to 8 in
        // the order the base constructor lists its parameters. A change to the layout's slots
        // means updating all of these casts together.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[5], (ConstraintLayout) bindings[1],
                (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[4]);
        // Clears each bound view's tag, including the root ScrollView, after mapBindings has read
        // them.
        this.option1.setTag(null);
        this.option4.setTag(null);
        this.contentLayout.setTag(null);
        this.option7.setTag(null);
        this.option5.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        this.option6.setTag(null);
        this.option2.setTag(null);
        this.option3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new ClickCallback(this, 6);
        // Each callback's number is the sourceId that onClick later receives, and mCallbackN is
        // attached to optionN in executeBindings, so the numbers match the option names.
        mCallback7 = new ClickCallback(this, 7);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Scheduled after all seven callbacks exist, so the first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to just the initial bit, which is the bit executeBindings checks
            // before attaching listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void setViewModel(SettingsViewModel ViewModel) {
        // Written before the flag is raised, so a click handled after this call reaches the new
        // model even though no view is rebound.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.viewModel, then requests a rebind. For bit 0x1 alone that
        // rebind changes nothing, since no view here depends on the model's data.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a flag set while this pass runs is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is present. For example, flags of 0x1 from
        // setViewModel skip this block and keep the existing listeners, while 0x3 attaches them
        // again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.option1.setOnClickListener(mCallback1);
            this.option4.setOnClickListener(mCallback4);
            this.option7.setOnClickListener(mCallback7);
            this.option5.setOnClickListener(mCallback5);
            this.option6.setOnClickListener(mCallback6);
            this.option2.setOnClickListener(mCallback2);
            this.option3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // All seven cases do the same thing: read mViewModel once, and if it is not null pass the
        // clicked view to notifyViewClick. The case number only selects the branch and is not
        // forwarded.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model drops the click without error; the local copy keeps the test
                // and the call consistent.
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
            // Case 7 comes from option7, the last callback. A new option would need its own
            // ClickCallback, its own listener line in executeBindings and its own case here.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.brinora.viewmodel.settings.SettingsViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.notifyViewClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
