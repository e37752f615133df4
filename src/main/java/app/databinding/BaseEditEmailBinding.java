/*
 * Abstract binding for an email-edit form. It holds the two input layouts, their edit texts, the
 * submit button, a progress bar and two text views as final fields, plus the view model.
 * Subclasses implement setViewModel(). EditEmailBinding's version stores into the protected
 * viewModel field, and both getViewModel() and its click handling read that field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brinora.viewmodel.editprofile.EditEmailViewModel;

public abstract class BaseEditEmailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Null until setViewModel() runs, so every reader must check for null.
     */
    protected EditEmailViewModel viewModel;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInput;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordInput;

    @NonNull
    public final EditText emailField;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final EditText passwordField;

    /**
     * Each argument is stored as it is given, so a subclass has to pass its views in exactly this
     * parameter order.
     */
    public BaseEditEmailBinding(Object bindingComponent, View root,
                                com.google.android.material.textfield.TextInputLayout emailInputLayout,
                                Button button,
                                com.google.android.material.textfield.TextInputLayout passwordInputLayout,
                                EditText editEmailTxtbx,
                                TextView infoTextView,
                                ProgressBar progressBar,
                                TextView errorTextView,
                                EditText securityPasswordEditText) {
        // Declares zero local observable fields.
        super(bindingComponent, root, 0);
        this.emailInput = emailInputLayout;
        this.submitButton = button;
        this.passwordInput = passwordInputLayout;
        this.emailField = editEmailTxtbx;
        this.infoText = infoTextView;
        this.progressBar = progressBar;
        this.errorText = errorTextView;
        this.passwordField = securityPasswordEditText;
    }

    public abstract void setViewModel(EditEmailViewModel viewModel);

    public EditEmailViewModel getViewModel() {
        return viewModel;
    }
}
