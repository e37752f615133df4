package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.viewmodel.editprofile.EditEmailViewModel;
import com.google.android.material.textfield.TextInputLayout;

import j2.ClickCallback;

public final class EditEmailBinding extends BaseEditEmailBinding implements ClickCallback.ClickListener {

    /**
     * Slot 1 (the submit button) and slot 0 (the root) are found through tags. The others are
     * listed here as slots 2 to 9.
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

    public long mDirtyFlags = -1L;
    /**
     * A single callback with source id 1, attached to the submit button.
     */
    public final ClickCallback mCallback5;

    public EditEmailBinding(@NonNull final androidx.databinding.e_2 bindingComponent, @NonNull final View root) {
        // 10 slots: the root, the button and 8 mapped ids. The toolbar (slot 2) is mapped but not
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EditEmailBinding(final androidx.databinding.e_2 bindingComponent, final View root, final Object[] bindings) {
        // Argument order is set by the superclass. For example, slot 9 (editError) becomes
        // infoText and slot 5 (editemail_info) becomes errorText.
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
        // Clears the button's layout tag so a later lookup never finds it.
        this.submitButton.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback5 = new ClickCallback(this, 1);
        k();
    }

    @Override
    public final void onClick(final int sourceId, final View v) {
        // The view model is read once. A submit made before setViewModel is dropped quietly.
        final EditEmailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSubmitClick();
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once, on the initial bind (bit 2). A view-model change sets
        // only bit 1.
        if ((dirtyFlags & 2) != 0) {
            this.submitButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigning instead of OR-ing clears any pending view-model bit. That is fine, because
            // e() does not read that bit.
            mDirtyFlags = 0x2;
        }
        r();
    }

    @Override
    public final void setViewModel(final EditEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the view model as changed so that j() reports pending work.
            mDirtyFlags |= 0x1L;
        }
        // Announces a change to variable id 12, then asks for a rebind.
        d(12);
        r();
    }

    @Override
    public final boolean o(final int localFieldId, final int fieldId, final Object data) {
        return false;
    }

}
