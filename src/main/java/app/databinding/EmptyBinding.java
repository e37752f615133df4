/*
 * Abstract data-binding base that holds no view references and reserves no observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding
  extends ViewDataBinding {
  public EmptyBinding(Object paramObject, View paramView) {
    super(paramObject, paramView, 0);
  }
}
