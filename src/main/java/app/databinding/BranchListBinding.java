/*
 * Holds typed references to the branch screen's web view, list, progress bar, header, timeout view
 * and two layouts. It also holds the click handler that the implementation forwards timeout-view
 * clicks to.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

import app.viewmodel.ActionHandler;

public abstract class BranchListBinding extends ViewDataBinding {
  @NonNull
  public final WebView branchWebView;

  @NonNull
  public final View timeoutView;

  @NonNull
  public final ConstraintLayout branchLayout;

  @NonNull
  public final ListView branchListView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView headerText;

  /**
   * Set by setListener and read afresh on each click, so a new handler takes effect on the next
   * click.
   */
  public ActionHandler mListener;

  public BranchListBinding(Object _bindingComponent, View _root, WebView branchWebView,
      View timeoutView, ConstraintLayout branchLayout, ListView branchListView,
      ConstraintLayout rootLayout, ProgressBar progressBar, CustomTextView headerText) {
    super(_bindingComponent, _root, 0);
    this.branchWebView = branchWebView;
    this.timeoutView = timeoutView;
    this.branchLayout = branchLayout;
    this.branchListView = branchListView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.headerText = headerText;
  }

  /**
   * The implementation stores the handler, marks it dirty and notifies observers of the listener
   * property.
   */
  public abstract void setListener(ActionHandler listener);

    public ActionHandler getListener() {
        return mListener;
    }
}
