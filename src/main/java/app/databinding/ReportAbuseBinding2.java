/*
 * Binds the report abuse screen and routes two clicks to a ReportAbuseViewModel. The constructor
 * collects sixteen slots, passes them to ReportAbuseBaseBinding, and creates two ClickCallback
 * objects numbered 1 and 2 that call back into onClick. executeBindings attaches them to
 * spacerView and messageText only on the initial pass. A later setViewModel just marks bit 0x1,
 * because the callbacks read the current view model each time a click arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.viewmodel.reportabuse.ReportAbuseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class ReportAbuseBinding2 extends ReportAbuseBaseBinding implements ClickCallback.ClickListener {

    /**
     * Slots 4 to 15 are found by id. Slots 1 to 3 are found through the layout's binding tags,
     * slot 0 is the root, and mapBindings is sized 16 for slot 15.
     */
    public static final SparseIntArray sViewsWithIds;
    // 0x1: viewModel changed, 0x2: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.connection_timeout_id, 5);
        sViewsWithIds.put(R.id.ScrollView, 6);
        sViewsWithIds.put(R.id.edtReportMatriid, 7);
        sViewsWithIds.put(R.id.tvinputlayReportAbuse, 8);
        sViewsWithIds.put(R.id.edtReportAbuse, 9);
        sViewsWithIds.put(R.id.tvinputlayComment, 10);
        sViewsWithIds.put(R.id.edtComment, 11);
        sViewsWithIds.put(R.id.btnReport, 12);
        sViewsWithIds.put(R.id.tvAbuseMail, 13);
        sViewsWithIds.put(R.id.pbReportAbuse, 14);
        sViewsWithIds.put(R.id.flReportAbuse, 15);
    }

    public ReportAbuseBinding2(DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // receives the views found in the layout so they can be handed to the base class
    private ReportAbuseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. Slot 0 is the root
        // DrawerLayout, and slots 5 and 4 are passed as plain View.
        super(bindingComponent, root, (ScrollView) bindings[6], (DrawerLayout) bindings[0],
                (AppBarLayout) bindings[1], (CustomButton) bindings[12], (View) bindings[5], (EditText) bindings[11],
                (EditText) bindings[9], (EditText) bindings[7], (FrameLayout) bindings[15], (FrameLayout) bindings[3],
                (ProgressBar) bindings[14], (View) bindings[4], (TextView) bindings[13], (TextView) bindings[2],
                (TextInputLayout) bindings[10], (TextInputLayout) bindings[8]);
        // Clears the binding tags on the four marked views now that mapBindings has used them.
        this.drawerLayout.setTag(null);
        this.appBar.setTag(null);
        this.secondFrame.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        // Both callbacks exist before invalidateAll runs, so the first executeBindings never
        // attaches a null listener.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
    public final void setViewModel(ReportAbuseViewModel ViewModel) {
        // Stored before the flag and the notification, so any click handled after this call
        // reaches the new model.
        this.reportViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners depend on no variable, so they are set only when bit 0x2 is present, that is
        // on the first pass or after invalidateAll. A pass caused only by setViewModel (0x1) skips
        // this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.spacerView.setOnClickListener(mCallback2);
            this.messageText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number given to the ClickCallback: 1 arrives from messageText and 2 from
        // spacerView. Both cases forward the clicked view to viewModel.onClick, so the view model
        // tells them apart by the view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.reportabuse.ReportAbuseViewModel viewModel = reportViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                // A null view model means the click is ignored. The test and the call use the same
                // local, so the value cannot change between them.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.brinora.viewmodel.reportabuse.ReportAbuseViewModel viewModel = reportViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ReportAbuseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
