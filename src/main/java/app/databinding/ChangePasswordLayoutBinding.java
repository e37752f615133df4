/*
 * Declares the views and the view-model variable for the change-password binding. An app bar,
 * three EditTexts and a submit button are fixed at construction. A viewModel field is set by
 * subclasses through setViewModel() and read back with getViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.brinora.viewmodel.settings.ChangePasswordViewModel;
import com.google.android.material.appbar.AppBarLayout;

abstract public class ChangePasswordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EditText oldPasswordInput;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final CustomButton submitButton;

    protected ChangePasswordViewModel viewModel;

    public ChangePasswordLayoutBinding(Object bindingComponent, View root
        , AppBarLayout appBar
        , EditText oldPasswordInput
        , EditText newPasswordInput
        , EditText confirmPasswordInput
        , CustomButton submitButton
        ) {
        // The 3 is the number of observable slots, local ids 0 to 2, which the subclass fills with
        // one updateRegistration() per password field.
        super(bindingComponent, root, 3);
        this.appBar = appBar;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(ChangePasswordViewModel viewModel);

    public ChangePasswordViewModel getViewModel() {
        // Returns null until a view model has been stored.
        return viewModel;
    }
}
