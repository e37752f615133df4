/*
 * Binds a thirteen-slot form to an ActionHandler and routes taps on five views to that handler.
 * The constructor fills slots 0 to 5 from binding tags and slots 6 to 12 from the id table, then
 * creates one ClickCallback per clickable view with ids 1 to 5. It calls invalidateAll() last, so
 * the first binding pass, which attaches the listeners, runs only after they exist. Because the
 * listeners read clickHandler when tapped, replacing the handler needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

import callback.ClickCallback;
import app.viewmodel.ActionHandler;

public final class OtpPasswordBinding extends OtpPasswordBaseBinding implements ClickCallback.ClickListener {

    /**
     * Id-to-slot table for slots 6 to 12; slots 0 to 5 are filled from the views' binding tags
     * instead.
     */
    public static final SparseIntArray viewsWithIds;
    public final ClickCallback confirmListener;
    public final ClickCallback forgotPasswordListener;
    public final ClickCallback otpListener;
    public final ClickCallback resendListener;
    public final ClickCallback skipListener;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.enterpassword_textView, 6);
        viewsWithIds.put(R.id.password_editText, 7);
        viewsWithIds.put(R.id.or_textView, 8);
        viewsWithIds.put(R.id.enter_otp_password_textView, 9);
        viewsWithIds.put(R.id.otp_layout, 10);
        viewsWithIds.put(R.id.otp_password_editText, 11);
        viewsWithIds.put(R.id.timer_textView, 12);
    }

    public OtpPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewsWithIds));
    }

    private OtpPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field mapping, by code: passwordEdit gets slot 11 (otp_password_editText),
        // otpPasswordEdit gets slot 7 (password_editText), sendOtpText gets slot 8 (or_textView)
        // and orText gets tagged slot 2.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[4], (CustomTextView) bindings[1], (CustomTextView) bindings[9], (CustomTextView) bindings[6], (CustomTextView) bindings[2], (CustomTextView) bindings[8], (ConstraintLayout) bindings[10], (Button) bindings[5], (EditText) bindings[11], (EditText) bindings[7], (CustomTextView) bindings[12]);
        this.confirmButton.setTag(null);
        this.skipButton.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.orText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resendButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The int given to each ClickCallback is the sourceId that onClick switches on:
        // forgotPasswordText 1, orText 2, confirmButton 3, skipButton 4, resendButton 5.
        this.confirmListener = new ClickCallback(this, 3);
        this.skipListener = new ClickCallback(this, 4);
        this.forgotPasswordListener = new ClickCallback(this, 1);
        this.otpListener = new ClickCallback(this, 2);
        this.resendListener = new ClickCallback(this, 5);
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId, View callbackArg_0) {
        // Every case makes the same clickHandler.onClick(view) call, so the handler must tell taps
        // apart by the View argument. A null handler drops the tap, and ids other than 1 to 5 do
        // nothing. Example: tapping resendButton gives sourceId 5 and calls
        // clickHandler.onClick(resendButton).
        boolean clickHandlerJavaLangObjectNull = false;
        switch (sourceId) {
            case 1:
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 2:
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 3:
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 4:
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            case 5:
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while listeners are being
        // attached marks a fresh pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 full-rebind bit attaches listeners. A pass caused only by setClickHandler()
        // (bit 0x1) skips this step and needs no new listeners, because they read clickHandler at
        // tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.confirmListener);
            this.skipButton.setOnClickListener(this.skipListener);
            this.forgotPasswordText.setOnClickListener(this.forgotPasswordListener);
            // orText, not sendOtpText, receives the listener with source id 2.
            this.orText.setOnClickListener(this.otpListener);
            this.resendButton.setOnClickListener(this.resendListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit; it must match the bit checked in executeBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(ActionHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings() true until the next pass clears it.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the clickHandler property changed.
        notifyPropertyChanged(BR.clickHandler);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
