/*
 * Abstract base binding that holds one AnimatedDotsView as dotsView; it passes 0 to
 * ViewDataBinding, so it observes no local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.AnimatedDotsView;

public abstract class AnimatedDotsBinding extends ViewDataBinding {
  @NonNull
  public final AnimatedDotsView dotsView;

  public AnimatedDotsBinding(Object _bindingComponent, View _root, AnimatedDotsView dotsView) {
    super(_bindingComponent, _root, 0);
    this.dotsView = dotsView;
  }
}
