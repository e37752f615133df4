/*
 * Binds a settings menu layout to one SettingsViewModel. The constructor maps seven view slots,
 * hands six to SettingsBinding2 and creates five ClickCallbacks with source ids 1 to 5. On a full
 * invalidate, executeBindings attaches them to the five text views. Each click comes back through
 * onClick, which passes the clicked view to the current view model, so the view model decides what
 * the click means.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.settings.SettingsViewModel;

import callback.ClickCallback;

public final class SettingsBinding3 extends SettingsBinding2 implements ClickCallback.ClickListener {

    public final ClickCallback editProfileClickListener;
    public final ClickCallback changePwdClickListener;
    public final ClickCallback privacyClickListener;
    public final ClickCallback logoutClickListener;
    public final ClickCallback deleteClickListener;
    /**
     * Bits: 0x1 view model, 0x2 full invalidate; the constructor's invalidateAll replaces the
     * initial -1 with 0x2.
     */
    public long dirtyFlags = -1L;

    public SettingsBinding3(DataBindingComponent bindingComponent, @NonNull final View root) {
        // No id map is given, so no slot is looked up by view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Maps the layout's views once and hands them to the base binding.
    private SettingsBinding3(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[6],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3]);
        this.firstText.setTag((Object) null);
        this.secondText.setTag((Object) null);
        this.actionLayout.setTag((Object) null);
        this.thirdText.setTag((Object) null);
        this.fourthText.setTag((Object) null);
        this.fifthText.setTag((Object) null);
        // Slot 0 is the root ScrollView.
        final ScrollView mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Source ids select onClick cases: delete 1, privacy 2, logout 3, editProfile 4, changePwd
        // 5.
        this.editProfileClickListener = new ClickCallback(this, 4);
        this.changePwdClickListener = new ClickCallback(this, 5);
        this.privacyClickListener = new ClickCallback(this, 2);
        this.logoutClickListener = new ClickCallback(this, 3);
        this.deleteClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set by a concurrent setter are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidate wires the listeners: firstText gets id 5, secondText 1, thirdText
        // 4, fourthText 3, fifthText 2, and actionLayout gets none. setViewModel's 0x1 bit does
        // not rewire them, because onClick reads mViewModel when the click happens.
        if ((0x2L & dirtyFlags) != 0x0L) {
            this.firstText.setOnClickListener((View.OnClickListener)this.changePwdClickListener);
            this.secondText.setOnClickListener((View.OnClickListener)this.deleteClickListener);
            this.thirdText.setOnClickListener((View.OnClickListener)this.editProfileClickListener);
            this.fourthText.setOnClickListener((View.OnClickListener)this.logoutClickListener);
            this.fifthText.setOnClickListener((View.OnClickListener)this.privacyClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View v) {
        // All five cases forward the view the same way; an unknown id is ignored, and a null view
        // model drops the click.
        switch (sourceId) {
            case 1: {
                SettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.notifyViewClick(v);
                }
                break;
            }
            case 2: {
                SettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.notifyViewClick(v);
                }
                break;
            }
            case 3: {
                SettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.notifyViewClick(v);
                }
                break;
            }
            case 4: {
                SettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.notifyViewClick(v);
                }
                break;
            }
            case 5: {
                SettingsViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.notifyViewClick(v);
                }
                break;
            }
        }
    }

    @Override
    public final void setViewModel(final SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // executeBindings does not test the view model bit, so this call by itself rebinds no
            // view.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
