/*
 * Abstract data-binding base for a layout whose root view is a ConstraintLayout; it keeps that
 * view in constraintRoot and reserves no observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding
  extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;
  
  public ConstraintBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout) {
    super(paramObject, paramView, 0);
    this.constraintRoot = paramConstraintLayout;
  }
}
