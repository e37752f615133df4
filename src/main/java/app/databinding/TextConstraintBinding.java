/*
 * Abstract data-binding base exposing a constraint layout, a custom title text view and a progress
 * bar, with no observable field slots reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

public abstract class TextConstraintBinding
  extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final CustomTextView titleText;
  /** Shown while a retry is under way. */
  @NonNull
  public final ProgressBar progressBar;
  
  /**
   * Arguments come in the order title text, layout, progress bar, which differs from the field
   * declaration order.
   */
  public TextConstraintBinding(Object paramObject, View paramView, CustomTextView paramCustomTextView, ConstraintLayout paramConstraintLayout, ProgressBar progressBar) {
    super(paramObject, paramView, 0);
    this.titleText = paramCustomTextView;
    this.contentLayout = paramConstraintLayout;
    this.progressBar = progressBar;
  }
}
