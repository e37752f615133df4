/*
 * Base binding for a settings layout with a radio group, a progress bar and a status text, held as
 * final fields next to a SettingsViewModel. Subclasses implement setViewModel, and getViewModel
 * returns mViewModel, which stays null until a subclass stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.settings.SettingsViewModel;

public abstract class SettingsRadioBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    public SettingsRadioBinding(Object obj, View view, ProgressBar progressBar, TextView textView, RadioGroup radioGroup) {
        super(obj, view, 0);
        this.progressBar = progressBar;
        this.statusText = textView;
        this.optionGroup = radioGroup;
    }

    protected SettingsViewModel mViewModel;

    public abstract void setViewModel(SettingsViewModel settingsViewModel);

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
