/*
 * Holds typed references to the report-abuse screen: the drawer and app bar, the text fields and
 * input layouts for the id, abuse and comment entries, the report button, progress bar, frames,
 * and the mail and phone texts. It also holds a ReportAbuseViewModel slot that an implementation
 * fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.helpers.CustomEditText;
import com.brinora.viewmodel.reportabuse.ReportAbuseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReportAbuseBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final EditText commentsDesc;

  @NonNull
  public final FrameLayout abuseFrame;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final FrameLayout mainReportFrame;

  @NonNull
  public final TextInputLayout abuseLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View toolbar;

  @NonNull
  public final EditText abuseLabel;

  @NonNull
  public final CustomEditText matriIdField;

  @NonNull
  public final TextView mailField;

  @NonNull
  public final TextView phoneField;

  /**
   * Fourteen views arrive in parameter order. Several share a type (EditText, TextView,
   * FrameLayout, TextInputLayout), so a swapped argument would compile yet land in the wrong
   * field.
   */
  public ReportAbuseBinding(Object _bindingComponent, View _root, DrawerLayout drawerLayout,
      AppBarLayout appBar, TextView reportButton, EditText commentsDesc, FrameLayout abuseFrame,
      TextInputLayout commentLayout, FrameLayout mainReportFrame, TextInputLayout abuseLayout,
      ProgressBar progressBar, View toolbar, EditText abuseLabel, CustomEditText matriIdField,
      TextView mailField, TextView phoneField) {
    // Registers zero observable fields with the base class.
    super(_bindingComponent, _root, 0);
    this.drawerLayout = drawerLayout;
    this.appBar = appBar;
    this.reportButton = reportButton;
    this.commentsDesc = commentsDesc;
    this.abuseFrame = abuseFrame;
    this.commentLayout = commentLayout;
    this.mainReportFrame = mainReportFrame;
    this.abuseLayout = abuseLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.abuseLabel = abuseLabel;
    this.matriIdField = matriIdField;
    this.mailField = mailField;
    this.phoneField = phoneField;
  }


    /**
     * Protected so subclasses can store it; getViewModel returns whatever is held, which is null
     * until set.
     */
    protected ReportAbuseViewModel mViewModel;

  public abstract void setViewModel(ReportAbuseViewModel viewModel);

    public ReportAbuseViewModel getViewModel() {
        return mViewModel;
    }
}
