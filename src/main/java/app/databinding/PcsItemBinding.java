/*
 * Concrete binding for a card with an editable field and a submit button, driven by a PCSModel and
 * a ResultCallback. executeBindings copies the model's value, hint, button label and editable flag
 * into the views when the model or a full rebind is dirty. A button click reads the current field
 * text and the model's view type and passes both to the handler. Because of that, the handler and
 * model are read at click time rather than bound into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.PCSModel;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickCallback;
import app.listener.ResultCallback;

public final class PcsItemBinding extends PcsCardBinding implements ClickCallback.ClickListener {

    /**
     * Slots 3 and 4 are found by view id. Slots 0 to 2, the card, the input field and the button,
     * are reached through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.banglamatrimony.R.id.pcsImg, 3);
        sViewsWithIds.put(com.banglamatrimony.R.id.pcsDec, 4);
    }

    @Nullable
    public final ClickCallback mCallback10;
    /**
     * Declared here rather than in PcsCardBinding, so the parent constructor never sees it; it is
     * assigned from slot 2 after super returns.
     */
    @NonNull
    public final CustomButton submitButton;

    // bit 0: model, bit 1: handler, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public PcsItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PcsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0], (CustomTextView) bindings[4],
                (EditText) bindings[1], (ImageView) bindings[3]);
        this.submitButton = (CustomButton) bindings[2];
        this.submitButton.setTag(null);
        this.cardView.setTag(null);
        this.inputField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback10 = new ClickCallback(this, 1);
        // Runs last, so the first pass finds submitButton and mCallback10 already assigned.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, @Nullable View view) {
        // Both fields are copied to locals, so one click uses a consistent handler and model.
        PCSModel model = pcsModel;
        ResultCallback handler = pcsHandler;
        boolean pcsHandlerJavaLangObjectNull = ((handler) != (null));
        // Nothing is reported unless the handler, the field text and the model are all non-null.
        // For example, with text "12" and a model set, onResult receives "12" and the model's view
        // type.
        if (pcsHandlerJavaLangObjectNull) {

            EditText editText = this.inputField;
            if (editText != null) {
                editText.getText();
                if ((this.inputField.getText()) != (null)) {
                    String inputText = this.inputField.getText().toString();
                    boolean pcsModelJavaLangObjectNull = ((model) != (null));
                    if (pcsModelJavaLangObjectNull) {
                        String viewType = model.getViewType();
                        model.getPosition();
                        handler.onResult(inputText, viewType);
                    }
                }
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
        String pcsModelValue = null;
        boolean pcsModelEditable = false;
        int pcsModelButtonContent = 0;
        int pcsModelHint = 0;
        PCSModel model = pcsModel;
        int rndrVisible = 0;
        // Mask 5 covers bit 0 (model set) and bit 2 (full rebind). A change from setPcsHandler,
        // which is bit 1, does not enter here.
        if ((dirtyFlags & 5L) != 0) {
            // With a null model the defaults stay: not editable, null value, and 0 for hint and
            // button content.
            if (model != null) {
                pcsModelEditable = model.isEditable();           // Read PCSModel.editable
                pcsModelValue = model.getValue();
                pcsModelHint = model.getHint();              // Read PCSModel.hint
                pcsModelButtonContent = model.getButtonContent();        // Read PCSModel.buttonContent
            }


            if ((dirtyFlags & 5L) != 0) {
                dirtyFlags |= pcsModelEditable ? 16L : 8L;
            }


            // the input field is only shown while the model is editable
            rndrVisible = pcsModelEditable ? 0 : 8;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached once per full rebind.
        if ((dirtyFlags & 4L) != 0) {
            this.submitButton.setOnClickListener(mCallback10);
        }

        if ((dirtyFlags & 5L) != 0) {
            // Button content and hint are ints, passed to setText(int) and setHint(int), which
            // treat them as string resource ids.
            this.submitButton.setText(pcsModelButtonContent);

            this.inputField.setHint(pcsModelHint);
            // The binding adapter skips the write when the text is unchanged, so rebinding with
            // the same value does not call setText on the field again.
            TextViewBindingAdapter.setText(this.inputField, pcsModelValue);

            // 0 and 8 are View.VISIBLE and View.GONE, so a non-editable model removes the field
            // from the layout.
            this.inputField.setVisibility(rndrVisible);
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
            // Starting with only bit 2 set makes the first executeBindings() run every block, because masks 5
            // and 4 both include it.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setPcsHandler(@Nullable ResultCallback PcsHandler) {
        this.pcsHandler = PcsHandler;
        synchronized (this) {
            // No block in executeBindings tests bit 1. The new handler takes effect because
            // onClick reads pcsHandler when a click arrives.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.pcsHandler);
        requestRebind();
    }

    @Override
    public final void setPcsModel(@Nullable PCSModel Model) {
        this.pcsModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pcsModel);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches the handler id first, then the model id. An unknown id returns false without
        // changing either field.
        if (BR.pcsHandler == variableId) {
            setPcsHandler((ResultCallback) variable);
        }
        else if (BR.pcsModel == variableId) {
            setPcsModel((PCSModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
