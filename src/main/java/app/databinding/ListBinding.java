/*
 * Binds a layout whose root is a single RecyclerView and that has no data variables. Construction
 * clears the view's tag, registers this binding on the root and schedules one binding pass that
 * only clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;

public final class ListBinding extends RecyclerViewBindingBase {
   public long dirtyFlags;

   public ListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // With one slot and no id map, slot 0 is the tagged root view, and the cast fails with
      // ClassCastException unless it is a RecyclerView.
      super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
      this.dirtyFlags = -1L;
      this.recyclerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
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
