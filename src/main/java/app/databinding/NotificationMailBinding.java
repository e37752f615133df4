/*
 * Holds typed references to the notification and mail rows and the toolbar; no variables are
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationMailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mailLayout;

  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final View toolbarView;

  public NotificationMailBinding(Object _bindingComponent, View _root,
      ConstraintLayout mailLayout, ConstraintLayout notificationLayout, View toolbarView) {
    // Zero observable fields, so no field change can trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.mailLayout = mailLayout;
    this.notificationLayout = notificationLayout;
    this.toolbarView = toolbarView;
  }
}
