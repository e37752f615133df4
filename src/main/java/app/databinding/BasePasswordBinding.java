/*
 * Abstract data-binding base for a password screen: the subclass constructor hands in five views,
 * which stay fixed, and the subclass supplies the setter for the one LoginApiRequester variable.
 * Only the handler can change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.login.LoginApiRequester;

public abstract class BasePasswordBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView headingText;

    @NonNull
    public final CustomTextView subHeadingText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    protected LoginApiRequester handler;

    public BasePasswordBinding(Object _bindingComponent, View _root, CustomTextView headingText, CustomTextView subHeading, CustomTextView hint, EditText entry, TextInputLayout layout
    ) {
        // Passes 0 as the count of observable fields, so this base registers no field-change
        // listeners of its own.
        super(_bindingComponent, _root, 0);
        this.headingText = headingText;
        this.subHeadingText = subHeading;
        this.hintText = hint;
        this.passwordInput = entry;
        this.passwordLayout = layout;
    }

    /**
     * getHandler returns only what an implementation stores in the protected handler field; until
     * then it returns null.
     */
    public abstract void setHandler(@Nullable LoginApiRequester handler);

    public LoginApiRequester getHandler() {
        return handler;
    }
}
