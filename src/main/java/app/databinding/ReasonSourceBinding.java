/*
 * Binds a form screen with an app bar, two CustomButtons, text fields and two radio groups,
 * passing twenty views to ProfileFormBinding. Only three of them get behaviour here:
 * primaryButton, inputField1 and secondaryButton receive ClickCallback listeners with source ids
 * 2, 1 and 3 on a full rebind. Their clicks arrive in onClick, which forwards each one unchanged
 * to the ActionHandler current at click time, so setHandler changes no view. The radio buttons,
 * radio groups and other fields are only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import callback.ClickCallback;
import app.viewmodel.ActionHandler;

public final class ReasonSourceBinding extends ProfileFormBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray VIEW_ID_INDEX;

    // 0x1: handler changed, 0x2: full rebind pending
    public long dirtyFlags = -1L;

    public ReasonSourceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots: the root, app bar, inputField1 and the two buttons at 0 to
        // 4, and the views from VIEW_ID_INDEX at 5 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_INDEX));
    }

    private ReasonSourceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppBarLayout) bindings[1],
                (CustomButton) bindings[3],
                (CustomEditText) bindings[2],
                (CustomTextView) bindings[15],
                (CustomButton) bindings[4],
                (CustomEditText) bindings[19],
                (CustomTextView) bindings[18],
                (ConstraintLayout) bindings[0],
                (RadioButton) bindings[8],
                (RadioButton) bindings[7],
                (CustomTextView) bindings[20],
                (RadioButton) bindings[9],
                (RadioButton) bindings[13],
                (RadioButton) bindings[14],
                (RadioGroup) bindings[6],
                (CustomEditText) bindings[17],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[10],
                (RadioGroup) bindings[11],
                (RadioButton) bindings[12]);
        // Tags are cleared only on the five views in slots 0 to 4.
        this.appBar.setTag(null);
        this.primaryButton.setTag(null);
        this.inputField1.setTag(null);
        this.secondaryButton.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The numbers are the sourceId values onClick dispatches on: 2 for submit, 3 for skip and
        // 1 for close.
        submitListener = new ClickCallback(this, 2);
        skipListener = new ClickCallback(this, 3);
        closeListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(ActionHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when the full-rebind bit 0x2 is set, which invalidateAll
        // does from the constructor. inputField1 gets the close listener, so a click on that edit
        // field is forwarded like a button click.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.primaryButton.setOnClickListener(submitListener);
                    this.inputField1.setOnClickListener(closeListener);
                    this.secondaryButton.setOnClickListener(skipListener);
        }
    }
    // click callbacks, identified by source id
    public final ClickCallback submitListener;
    public final ClickCallback skipListener;
    public final ClickCallback closeListener;
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ActionHandler handler = this.handler;
        // handler != null
        boolean handlerAndroidViewViewJavaLangObjectNull = false;
        // The null check and the call below both use this one local reference.
        handlerAndroidViewViewJavaLangObjectNull = (handler) != (null);




        // Each branch passes the clicked view to handler.onClick, so the handler tells submit,
        // skip and close apart by the view. Ids other than 1 to 3 fall through the switch, and
        // with no handler the click is dropped.
        switch(sourceId) {
            case 2: {
                if (handlerAndroidViewViewJavaLangObjectNull) {

                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (handlerAndroidViewViewJavaLangObjectNull) {

                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (handlerAndroidViewViewJavaLangObjectNull) {

                    handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    static {
        // Places the radio groups, radio buttons, labels and edit fields in slots 5 to 20 by their
        // ids.
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.selectTitle, 5);
        VIEW_ID_INDEX.put(R.id.reason_radioGroup, 6);
        VIEW_ID_INDEX.put(R.id.married_radio, 7);
        VIEW_ID_INDEX.put(R.id.marriagefixed_radio, 8);
        VIEW_ID_INDEX.put(R.id.otherreasons_radio, 9);
        VIEW_ID_INDEX.put(R.id.source_textView, 10);
        VIEW_ID_INDEX.put(R.id.sourse_radioGroup, 11);
        VIEW_ID_INDEX.put(R.id.yoursite_radio, 12);
        VIEW_ID_INDEX.put(R.id.othersite_radio, 13);
        VIEW_ID_INDEX.put(R.id.othersource_radio, 14);
        VIEW_ID_INDEX.put(R.id.date_textView, 15);
        VIEW_ID_INDEX.put(R.id.siteTitle, 16);
        VIEW_ID_INDEX.put(R.id.site_editText, 17);
        VIEW_ID_INDEX.put(R.id.experience_textView, 18);
        VIEW_ID_INDEX.put(R.id.experience_editText, 19);
        VIEW_ID_INDEX.put(R.id.note_textView, 20);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
