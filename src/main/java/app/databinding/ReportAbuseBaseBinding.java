/*
 * Abstract base for a report-abuse form. It holds a scroll view, a drawer, an app bar, three
 * EditText inputs with two TextInputLayout wrappers, two frames, a progress bar, spacer and
 * divider views, title and message texts, and a submit button. Subclasses call the constructor
 * with views from mapBindings and implement setViewModel. getViewModel returns the public
 * reportViewModel field, so a subclass must store the model there for it to be visible.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.helpers.CustomButton;
import com.brinora.viewmodel.reportabuse.ReportAbuseViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReportAbuseBaseBinding extends ViewDataBinding {
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final EditText contactInput;
   @NonNull
   public final EditText detailInput;
   @NonNull
   public final TextInputLayout detailLayout;
   @NonNull
   public final View dividerView;
   @NonNull
   public final DrawerLayout drawerLayout;
   @NonNull
   public final FrameLayout firstFrame;
   @NonNull
   public final ProgressBar loadingBar;
   @NonNull
   public final TextView messageText;
   @NonNull
   public final EditText reasonInput;
   @NonNull
   public final TextInputLayout reasonLayout;
   /**
    * Public and non-final, so outside code can read or replace it, and replacing it this way
    * schedules no rebind.
    */
   public ReportAbuseViewModel reportViewModel;
   @NonNull
   public final ScrollView scrollView;
   @NonNull
   public final FrameLayout secondFrame;
   @NonNull
   public final CustomButton submitButton;
   @NonNull
   public final View spacerView;
   @NonNull
   public final TextView titleText;

   /**
    * Parameters are positional and several share a type: three EditTexts, two FrameLayouts, two
    * TextViews, two TextInputLayouts and two plain Views. A caller that swaps two of the same type
    * still compiles but binds the wrong views.
    */
   public ReportAbuseBaseBinding(Object componentBinding, View root, ScrollView scrollView, DrawerLayout drawerLayout,
                                 AppBarLayout appBar, CustomButton submitButton, View spacerView, EditText reasonInput, EditText detailInput, EditText contactInput, FrameLayout firstFrame, FrameLayout secondFrame, ProgressBar loadingBar, View dividerView, TextView titleText, TextView messageText, TextInputLayout reasonLayout, TextInputLayout detailLayout) {
      super(componentBinding, root, 0);
      this.scrollView = scrollView;
      this.drawerLayout = drawerLayout;
      this.appBar = appBar;
      this.submitButton = submitButton;
      this.spacerView = spacerView;
      this.reasonInput = reasonInput;
      this.detailInput = detailInput;
      this.contactInput = contactInput;
      this.firstFrame = firstFrame;
      this.secondFrame = secondFrame;
      this.loadingBar = loadingBar;
      this.dividerView = dividerView;
      this.titleText = titleText;
      this.messageText = messageText;
      this.reasonLayout = reasonLayout;
      this.detailLayout = detailLayout;
   }

   public abstract void setViewModel(ReportAbuseViewModel viewModel);

    public ReportAbuseViewModel getViewModel() {
        return reportViewModel;
    }
}
