/*
 * Abstract data-binding base for a layout whose scrolling root is a NestedScrollView, held in
 * scrollView, with no observable field slots reserved.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollBinding
  extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;
  
  public NestedScrollBinding(Object paramObject, View paramView, NestedScrollView paramNestedScrollView) {
    super(paramObject, paramView, 0);
    this.scrollView = paramNestedScrollView;
  }
}
