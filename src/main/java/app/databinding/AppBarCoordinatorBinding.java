/*
 * Abstract base binding that holds a layout's AppBarLayout and CoordinatorLayout, which subclasses
 * pass in after they map the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarCoordinatorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  public AppBarCoordinatorBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      CoordinatorLayout coordinator) {
    // Zero local fields, so nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.coordinator = coordinator;
  }
}
