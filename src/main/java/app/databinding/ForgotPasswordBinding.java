/*
 * Binds the forgot-password layout so that taps on two text views reach a LoginApiRequester. The
 * constructor maps nine view slots, passes five views to BasePasswordBinding and creates two
 * ClickCallback objects with ids 1 and 2. The first binding pass, queued by invalidateAll,
 * attaches them as click listeners. Because onClick reads the handler field at tap time,
 * setHandler can be called before or after binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickCallback;
import app.login.LoginApiRequester;

public final class ForgotPasswordBinding extends BasePasswordBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Numbering starts at 3 because slot 0 is the root and slots 1 and 2 are not in this
        // table; those two come from the views' binding tags.
        VIEWS_WITH_IDS.put(R.id.main_layout, 3);
        VIEWS_WITH_IDS.put(R.id.img_logo, 4);
        VIEWS_WITH_IDS.put(R.id.tv_title, 5);
        VIEWS_WITH_IDS.put(R.id.txt_forgotpwd_layout, 6);
        VIEWS_WITH_IDS.put(R.id.txt_forgotpwd, 7);
        VIEWS_WITH_IDS.put(R.id.tv_forgotpwd_msg, 8);
    }

    // listeners
    public final ClickCallback firstClickHandler;
    public final ClickCallback secondClickHandler;
    // runtime
    public long mDirtyFlags = -1L;

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[5], (EditText) bindings[7], (TextInputLayout) bindings[6]);

        // Clears the binding tags that mapBindings used to find these views.
        this.headingText.setTag(null);
        this.subHeadingText.setTag(null);
        // root
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.firstClickHandler = new ClickCallback(this, 1);
        this.secondClickHandler = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the flags under the lock, so anything flagged while this pass runs
            // is kept for the next pass.
            this.mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so listeners are attached on the first pass and
        // on full invalidation, never because of setHandler.
        if ((dirtyFlags & 0x2L) != 0) {

            this.headingText.setOnClickListener(this.firstClickHandler);

            this.subHeadingText.setOnClickListener(this.secondClickHandler);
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
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(LoginApiRequester Handler) {
        this.handler = Handler;
        synchronized (this) {
            // No branch of executeBindings tests bit 0x1; the new handler takes effect because
            // onClick reads the field when a tap arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // The callbacks were built with ids 1 and 2, matching these two cases; both forward the
        // tapped view to notifyViewClicked, so the handler tells them apart by that view.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety

                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // handler
                LoginApiRequester Handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (Handler) != (null);
                // With no handler set, the tap is dropped.
                if (handlerJavaLangObjectNull) {

                    Handler.notifyViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety

                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // handler
                LoginApiRequester Handler = this.handler;
                // handler != null
                handlerJavaLangObjectNull = (Handler) != (null);
                if (handlerJavaLangObjectNull) {

                    Handler.notifyViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((LoginApiRequester) variable);
        }
        else {
            // Any variable id other than BR.handler is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
}
