/*
 * Abstract holder for a form of three Buttons, two EditTexts, six CustomTextViews and a
 * ConstraintLayout, plus an ActionHandler variable for clicks. Subclasses receive the views in
 * constructor order and keep the handler in clickHandler, which getClickHandler() returns. The 0
 * given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

import app.viewmodel.ActionHandler;

public abstract class OtpPasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final CustomTextView enterOtpText;

    @NonNull
    public final CustomTextView enterPasswordText;

    @NonNull
    public final CustomTextView forgotPasswordText;

    @NonNull
    public final Button skipButton;

    @NonNull
    public final ConstraintLayout otpLayout;

    @NonNull
    public final CustomTextView orText;

    @NonNull
    public final CustomTextView sendOtpText;

    @NonNull
    public final Button resendButton;

    @NonNull
    public final EditText otpPasswordEdit;

    @NonNull
    public final EditText passwordEdit;

    /**
     * Null until setClickHandler() in a subclass assigns it.
     */
    protected ActionHandler clickHandler;

    @NonNull
    public final CustomTextView timerText;

    /**
     * Parameter order differs from field order. The two EditTexts arrive as passwordEdit then
     * otpPasswordEdit, and six CustomTextViews sit among them, so a swapped argument compiles
     * without error.
     */
    public OtpPasswordBaseBinding(Object bindingComponent, View root, Button confirmButton, Button skipButton, CustomTextView forgotPasswordText, CustomTextView enterOtpText, CustomTextView enterPasswordText, CustomTextView orText, CustomTextView sendOtpText, ConstraintLayout otpLayout, Button resendButton, EditText passwordEdit, EditText otpPasswordEdit, CustomTextView timerText) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.skipButton = skipButton;
        this.forgotPasswordText = forgotPasswordText;
        this.enterOtpText = enterOtpText;
        this.enterPasswordText = enterPasswordText;
        this.orText = orText;
        this.sendOtpText = sendOtpText;
        this.otpLayout = otpLayout;
        this.resendButton = resendButton;
        this.passwordEdit = passwordEdit;
        this.otpPasswordEdit = otpPasswordEdit;
        this.timerText = timerText;
    }

    public abstract void setClickHandler(ActionHandler clickHandler);

    public ActionHandler getClickHandler() {
        return clickHandler;
    }
}
