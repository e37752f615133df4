/*
 * Binds a photo-protection screen to a PaymentViewModel. On the initial binding pass, three
 * ClickCallbacks with ids 1 to 3 are attached to the cancel button, the OK button and a text view,
 * and each forwards the clicked view to the view model's onClick. The view model is read at click
 * time, so setViewModel only marks bit 1 and schedules a pass that changes no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.google.android.material.appbar.AppBarLayout;
import app.viewmodel.PaymentViewModel;

public final class PhotoProtectBinding extends AppBarButtonsBindingBase implements ClickCallback.ClickListener {
   /**
    * Five layout ids fill slots 5 to 9; slots 0 to 4 come from binding tags.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public final ClickCallback cancelClickListener;
   /**
    * Bit 1 is the view model and bit 2 the initial pass; it holds -1 until invalidateAll sets it
    * to 2.
    */
   public long dirtyFlags;
   public final ClickCallback layoutClickListener;
   public final ClickCallback okClickListener;

   static {
      viewIds.put(R.id.appToolbar, 5);
      viewIds.put(R.id.txtNotice, 6);
      viewIds.put(R.id.profileimage, 7);
      viewIds.put(R.id.imgCame, 8);
      viewIds.put(R.id.tv_protect_photo, 9);
   }

   public PhotoProtectBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
   }

   // Receives the views found in the layout, indexed by binding position
   private PhotoProtectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are positional: slot 5 is the toolbar view, 1 the app bar, 3 and 2 the two
      // buttons, 4 a text view, 7 the profile image and 9 tv_protect_photo. Slots 6 and 8 are
      // located but not kept, and since slots 3 and 2 are both CustomButton, exchanging them would
      // still compile.
      super(bindingComponent, root, (View) bindings[5], (AppBarLayout) bindings[1], (CustomButton) bindings[3], (CustomButton) bindings[2], (TextView) bindings[4], (ImageView) bindings[7], (TextView) bindings[9]);
      this.dirtyFlags = -1L;
      this.appBar.setTag(null);
      this.button.setTag(null);
      this.cancelButton.setTag(null);
      this.textView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The callback ids match the branches in onClick: 3 for the text view, 1 for cancel and 2
      // for OK.
      this.layoutClickListener = new ClickCallback(this, 3);
      this.cancelClickListener = new ClickCallback(this, 1);
      this.okClickListener = new ClickCallback(this, 2);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * All three ids lead to the same viewModel.onClick(view), so the view model tells the sources
    * apart by view; any other id, or a null view model, does nothing.
    */
   @Override
   public final void onClick(int callbackId, View view) {
      PaymentViewModel viewModel;
      if (callbackId != 1) {
         if (callbackId != 2) {
            if (callbackId == 3) {
               viewModel = this.mViewModel;
               if (viewModel != null) {
                  viewModel.onClick(view);
               }
            }
         } else {
            viewModel = this.mViewModel;
            if (viewModel != null) {
               viewModel.onClick(view);
            }
         }
      } else {
         viewModel = this.mViewModel;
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

      // Bit 2 is set only by invalidateAll, so the listeners are attached on the initial pass and
      // not when the view model changes.
      if ((2L & flags) != 0L) {
         this.button.setOnClickListener(this.okClickListener);
         this.cancelButton.setOnClickListener(this.cancelClickListener);
         this.textView.setOnClickListener(this.layoutClickListener);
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
   public final void setViewModel(PaymentViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Returns false for other ids; a value that is not a PaymentViewModel throws
      // ClassCastException.
      if (BR.viewModel == variableId) {
         setViewModel((PaymentViewModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
