/*
 * Abstract data-binding base for a layout whose root is a LinearLayout, kept in linearRoot, with
 * no observable field slots reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding
  extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearRoot;
  
  public LinearBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout) {
    super(paramObject, paramView, 0);
    this.linearRoot = paramLinearLayout;
  }
}
