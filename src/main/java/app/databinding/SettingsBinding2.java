/*
 * Abstract base binding for a settings layout that holds five TextViews and an action
 * ConstraintLayout, with a SettingsViewModel in mViewModel. setViewModel() is left to a subclass,
 * and getViewModel() returns mViewModel as it is, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.settings.SettingsViewModel;

public abstract class SettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  /**
   * Public and non-final; getViewModel() reads it with no copy and no check.
   */
  public SettingsViewModel mViewModel;

  public SettingsBinding2(Object _bindingComponent, View _root, TextView firstText,
      TextView secondText, ConstraintLayout actionLayout, TextView thirdText, TextView fourthText,
      TextView fifthText) {
    // Zero local fields, so this base class does not observe the view model in mViewModel.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionLayout = actionLayout;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }
}
