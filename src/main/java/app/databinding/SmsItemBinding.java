/*
 * Binds an SMS list card that has no data variables. All seven content views are found by id and
 * handed to the base, and the binding pass only clears the pending flag, so this binding never
 * writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomTextView;

public final class SmsItemBinding extends CardProfileBindingBase {
   /**
    * Seven ids map to slots 1 to 7; slot 0 is the ConstraintLayout root and is the only view taken
    * from a binding tag.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.topCardView, 1);
      viewIds.put(R.id.txtDate, 2);
      viewIds.put(R.id.profileimg, 3);
      viewIds.put(R.id.profileMatriId, 4);
      viewIds.put(R.id.profileUsername, 5);
      viewIds.put(R.id.profileDesc, 6);
      viewIds.put(R.id.txtSMSContent, 7);
   }

   public SmsItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
   }

   // Receives the views found in the layout, indexed by binding position
   private SmsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments are positional: slot 6 profileDesc, 4 profileMatriId, 5 profileUsername, 3
      // profileimg, 1 topCardView, 2 txtDate and 7 txtSMSContent. Their order must follow the base
      // constructor's parameters, not the slot numbers.
      super(bindingComponent, root, (CustomTextView) bindings[6], (TextView) bindings[4], (CustomTextView) bindings[5], (CircleImageView) bindings[3], (CardView) bindings[1], (TextView) bindings[2], (CustomTextView) bindings[7]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the initial -1 with 1 and schedules a pass; that pass only resets the flag to 0.
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // No variables exist, so every id is reported as set and the value is ignored.
      boolean variableSet = true;
      return variableSet;
   }
}
