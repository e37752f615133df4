/*
 * Abstract base binding for a refresh list layout. It holds an included TextConstraintBinding for
 * the connection-timeout view, a ProgressBar, a RecyclerView and the SwipeRefreshLayout root, and
 * declares an abstract onRetry() for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  @NonNull
  public final TextConstraintBinding connectionTimeout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public RefreshListBinding(Object _bindingComponent, View _root,
      TextConstraintBinding connectionTimeout, ProgressBar progressBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    // One local field, slot 0, which ListRefreshBindingImpl uses to observe the included
    // connectionTimeout binding.
    super(_bindingComponent, _root, 1);
    this.connectionTimeout = connectionTimeout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void onRetry();
}
