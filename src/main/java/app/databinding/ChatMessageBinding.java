/*
 * Binds a chat message row layout that has no data variables. It finds the container and two text
 * views once, and after that its binding pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class ChatMessageBinding extends MessageBaseBinding {
   /**
    * Maps tvMsg to slot 1 and tvChatDate to slot 2 of the array that mapBindings fills; slot 0
    * holds the tagged container.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.tvMsg, 1);
      viewIds.put(R.id.tvChatDate, 2);
   }

   public ChatMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
   }

   // Receives the views found in the layout, indexed by binding position
   private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // primaryText receives slot 2 (tvChatDate) and secondaryText receives slot 1 (tvMsg), so the
      // base fields follow this argument order rather than the id order.
      super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
      this.dirtyFlags = -1L;
      this.container.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // The -1 set above is replaced by 1 here and a pass is scheduled; because executeBindings
      // only resets the flag, that pass just makes hasPendingBindings return false.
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
