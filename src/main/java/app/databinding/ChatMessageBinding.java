package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

/**
 * Binds one chat message row with no expressions; the text views are found by id only.
 */
public final class ChatMessageBinding extends MessageBaseBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The message text sits at position 1 and the date at 2, yet the constructor passes 2 as
      // primary and 1 as secondary.
      viewIds.put(R.id.tvMsg, 1);
      viewIds.put(R.id.tvChatDate, 2);
   }

   public ChatMessageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
   }

   // Receives the views found in the layout, indexed by binding position
   private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Position 0 is the LinearLayout root, used as the container.
      super(bindingComponent, root, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
      this.dirtyFlags = -1L;
      this.container.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.k();
   }

   @Override
   public final boolean o(int localFieldId, int fieldId, Object object) {
      return false;
   }

   @Override
   public final void e() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public final boolean j() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void k() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.r();
   }
}
