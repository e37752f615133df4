/*
 * Binds the door-step payment layout and routes its two buttons to the DoorStepPaymentModel held
 * in mModel. The constructor maps eight views, creates callbacks with ids 1 and 2 and calls
 * invalidateAll; the first executeBindings then attaches them to the pay and cancel buttons.
 * setModel records the model and sets bit 0x1, which executeBindings never tests, since onClick
 * reads mModel when a click arrives and no view shows model data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.payment.DoorStepPaymentModel;

import callback.ClickCallback;

public final class DoorStepPaymentBindingImpl extends DoorStepPaymentBinding implements ClickCallback.ClickListener {

    /**
     * Slots 3 to 7 are found by id. Slots 1 and 2 (the pay and cancel buttons) and the root in
     * slot 0 are found by mapBindings through their binding tags.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolbar, 3);
        viewIdIndex.put(R.id.plan_details, 4);
        viewIdIndex.put(R.id.avail, 5);
        viewIdIndex.put(R.id.avail1, 6);
        viewIdIndex.put(R.id.options, 7);
    }
    /**
     * mCallback4 carries id 2 and serves the cancel button; mCallback3 carries id 1 and serves the
     * pay button. These are the sourceId values that onClick switches on.
     */
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback3;

    public DoorStepPaymentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }
    private DoorStepPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tags used to locate these three views during mapping.
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.payButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback4 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listeners are set on the first full bind
        // and again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(mCallback4);
            this.payButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setModel(DoorStepPaymentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model; executeBindings checks only 0x2, so this rebind changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the 0x1 left by setModel, until the
     * next executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DoorStepPaymentModel Model = mModel;
        // Model != null
        boolean modelJavaLangObjectNull = false;

            // A null model turns both clicks into no-ops.
            modelJavaLangObjectNull = (Model) != (null);

        switch(sourceId) {
            case 2: {
                if (modelJavaLangObjectNull) {
                    Model.onCancelClick();
                }
                break;
            }
            // The pay click passes the button's current label: if it reads "Pay now", onPayClick
            // receives "Pay now"; a null label skips the call.
            case 1: {
                if (modelJavaLangObjectNull) {
                    TextView payButton = this.payButton;
                    // payButton != null
                    boolean payButtonJavaLangObjectNull = false;
                    // payButton.getText() != null
                    boolean payButtonJavaLangObjectNull1 = false;
                    // payButton.getText().toString()
                    java.lang.String payButtonText = null;

                    payButtonJavaLangObjectNull = (payButton) != (null);
                    if (payButtonJavaLangObjectNull) {
                        // payButton.getText()
                        payButton.getText();

                        payButtonJavaLangObjectNull1 = (this.payButton.getText()) != (null);
                        if (payButtonJavaLangObjectNull1) {
                            payButtonText = this.payButton.getText().toString();

                            Model.onPayClick(payButtonText);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (BR.model == variableId) {
            setModel((DoorStepPaymentModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
