package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import profile.ProfileEditData;

/**
 * Binding with no view fields; only a view-model setter is declared.
 */
public abstract class DividerBaseBinding extends ViewDataBinding {

    public DividerBaseBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public abstract void setDividerViewModel(ProfileEditData dividerViewModel);
}
