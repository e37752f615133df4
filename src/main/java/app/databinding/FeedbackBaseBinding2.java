/*
 * Abstract holder for a feedback dialog's view, text input and submit button, plus an
 * ActionHandler. Subclasses implement setViewModel and must store the handler in viewModel for
 * getViewModel to return it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import app.viewmodel.ActionHandler;

public abstract class FeedbackBaseBinding2 extends ViewDataBinding {
   @NonNull
   public final View dialogView;
   @NonNull
   public final CustomEditText feedbackEdit;
   @NonNull
   public final CustomButton submitButton;
   protected ActionHandler viewModel;

   public FeedbackBaseBinding2(Object componentBinding, View root, View dialogView, CustomEditText feedbackEdit, CustomButton submitButton) {
      // The 0 tells ViewDataBinding that this binding tracks no observable fields.
      super(componentBinding, root, 0);
      this.dialogView = dialogView;
      this.feedbackEdit = feedbackEdit;
      this.submitButton = submitButton;
   }

   public abstract void setViewModel(ActionHandler viewModel);

    public ActionHandler getViewModel() {
        return viewModel;
    }
}
