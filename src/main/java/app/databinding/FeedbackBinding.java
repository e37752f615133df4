/*
 * Binds a feedback dialog to an ActionHandler. On the initial binding pass, two ClickCallbacks are
 * attached to the dialog view and the submit button, and each forwards the clicked view to the
 * handler's onClick. The handler is read when a click happens, so setViewModel only marks dirty
 * bit 1 and schedules a pass that changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import app.viewmodel.ActionHandler;

public final class FeedbackBinding extends FeedbackBaseBinding2 implements ClickCallback.ClickListener {
   /**
    * Three layout ids fill slots 2 to 4; slots 0 and 1 come from binding tags.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public final ClickCallback firstClickListener;
   /**
    * Bit 1 is the view model and bit 2 the initial pass; it holds -1 until invalidateAll sets it
    * to 2.
    */
   public long dirtyFlags;
   public final ClickCallback secondClickListener;

   static {
      viewIds.put(R.id.connection_timeout_id, 2);
      viewIds.put(R.id.textView1, 3);
      viewIds.put(R.id.feedbackdesc, 4);
   }

   public FeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
   }

   // Receives the views found in the layout, indexed by binding position
   private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // dialogView takes slot 2 (connection_timeout_id), feedbackEdit slot 4 (feedbackdesc) and
      // submitButton slot 1; slot 3 is located but not kept.
      super(bindingComponent, root, (View) bindings[2], (CustomEditText) bindings[4], (CustomButton) bindings[1]);
      this.dirtyFlags = -1L;
      this.submitButton.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Id 2 serves the dialog view and id 1 the submit button; onClick receives the id of the
      // callback that fired.
      this.firstClickListener = new ClickCallback(this, 2);
      this.secondClickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Both ids end in the same handler call, so the handler can only tell the source apart by the
    * view argument; a null handler turns either click into a no-op.
    */
   @Override
   public final void onClick(int callbackId, View view) {
      ActionHandler viewModel;
      if (callbackId != 1) {
         if (callbackId == 2) {
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onClick(view);
            }
         }
      } else {
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.onClick(view);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Only the initial bit (2) attaches the listeners; a setViewModel call (bit 1) runs through
      // without touching any view.
      if ((2L & flags) != 0L) {
         this.dialogView.setOnClickListener(this.firstClickListener);
         this.submitButton.setOnClickListener(this.secondClickListener);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void setViewModel(ActionHandler viewModel) {
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Returns false for other ids; a value that is not an ActionHandler throws
      // ClassCastException.
      if (BR.viewModel == variableId) {
         setViewModel((ActionHandler) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
