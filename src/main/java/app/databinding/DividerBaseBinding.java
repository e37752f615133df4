/*
 * Abstract binding with one variable of type LoginApiRequester: subclasses implement the setter,
 * and the getter returns whatever is in mDividerViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.login.LoginApiRequester;

public abstract class DividerBaseBinding extends ViewDataBinding {

    public DividerBaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    protected LoginApiRequester mDividerViewModel;

    public abstract void setDividerViewModel(LoginApiRequester dividerViewModel);

    public LoginApiRequester getDividerViewModel() {
        return mDividerViewModel;
    }
}
