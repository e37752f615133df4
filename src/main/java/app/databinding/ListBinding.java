package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;

/**
 * Wraps a layout whose root is the RecyclerView itself, with no bound values.
 */
public final class ListBinding extends RecyclerViewBindingBase {
   public long dirtyFlags;

   public ListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // One binding and no id map, so position 0 is the root, cast straight to RecyclerView.
      super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.dirtyFlags = -1L;
      this.recyclerView.setTag(null);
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
