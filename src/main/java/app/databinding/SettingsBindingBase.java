/*
 * Holds the settings screen's seven option texts and its content layout, plus one variable, the
 * settings view model. Fields and constructor parameters run in the same mixed order: option1,
 * option4, contentLayout, option7, option5, option6, option2, option3. Calls must follow that
 * order rather than the numbering. A concrete subclass implements setViewModel, and getViewModel
 * returns mViewModel, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.settings.SettingsViewModel;

/**
 * The settings screen: seven option rows in a content layout.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView option1;

    @NonNull
    public final TextView option4;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView option7;

    @NonNull
    public final TextView option5;

    @NonNull
    public final TextView option6;

    @NonNull
    public final TextView option2;

    @NonNull
    public final TextView option3;

    /** The activate/deactivate row (option6) under the name the settings screen uses. */
    @NonNull
    public final TextView tvActivateDeactivate;

    /**
     * Protected, so subclasses and this package can write it directly; other code uses
     * setViewModel.
     */
    @Nullable
    protected SettingsViewModel mViewModel;

    public SettingsBindingBase(Object _bindingComponent, View _root
            , TextView option1
            , TextView option4
            , ConstraintLayout contentLayout
            , TextView option7
            , TextView option5
            , TextView option6
            , TextView option2
            , TextView option3) {
        super(_bindingComponent, _root, 0);
        this.option1 = option1;
        this.option4 = option4;
        this.contentLayout = contentLayout;
        this.option7 = option7;
        this.option5 = option5;
        this.option6 = option6;
        // Assigns the same object as option6, so setting text or visibility through either field
        // changes the one view.
        this.tvActivateDeactivate = option6;
        this.option2 = option2;
        this.option3 = option3;
    }

    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
