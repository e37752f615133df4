/*
 * Holds the settings screen's action button and title text together with a SettingsViewModel slot.
 * The model is written through an abstract setter and read back unchanged by getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.viewmodel.settings.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton actionButton;

  @NonNull
  public final CustomTextView titleText;

  /**
   * Null until a subclass or caller assigns it.
   */
  public SettingsViewModel mViewModel;

  public SettingsBinding(Object _bindingComponent, View _root, CustomButton actionButton,
      CustomTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.titleText = titleText;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
