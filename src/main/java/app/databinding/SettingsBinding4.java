/*
 * Holds five SwitchCompat views and a SettingsViewModel variable. The switches are fixed in the
 * constructor, while the view model sits in the protected mViewModel field, is set through a
 * subclass's setViewModel() and is read back through getViewModel().
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.settings.SettingsViewModel;

abstract public class SettingsBinding4 extends ViewDataBinding {
    @NonNull
    public final SwitchCompat optionSwitch1;

    @NonNull
    public final SwitchCompat optionSwitch2;

    @NonNull
    public final SwitchCompat optionSwitch3;

    @NonNull
    public final SwitchCompat optionSwitch4;

    @NonNull
    public final SwitchCompat optionSwitch5;

    public SettingsBinding4(Object bindingComponent, View root
        , SwitchCompat optionSwitch1
        , SwitchCompat optionSwitch2
        , SwitchCompat optionSwitch3
        , SwitchCompat optionSwitch4
        , SwitchCompat optionSwitch5
        ) {
        // Zero observable slots, so no view model field can be registered for change tracking.
        super(bindingComponent, root, 0);
        this.optionSwitch1 = optionSwitch1;
        this.optionSwitch2 = optionSwitch2;
        this.optionSwitch3 = optionSwitch3;
        this.optionSwitch4 = optionSwitch4;
        this.optionSwitch5 = optionSwitch5;
    }

    protected SettingsViewModel mViewModel;

    public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() {
        // Returns null until a view model is stored.
        return mViewModel;
    }
}
