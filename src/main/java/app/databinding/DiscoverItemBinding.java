/*
 * Binds a discover tile to a DiscoverModel user and a ResultListener. setUser and setViewModel
 * store the value, set dirty bit 1 or 2 and schedule a rebind. executeBindings writes the title
 * resource and an "N Matches" label when the user bit or the initial bit is set, and it attaches
 * the tile's click listener on the initial pass. A click reads both variables at that moment and
 * reports the user's landing value together with the dashboard_discover string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.listener.ResultListener;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.DiscoverModel;
import com.brinora.helpers.CustomTextView;

public final class DiscoverItemBinding extends DiscoverItemBindingBase implements ClickCallback.ClickListener {
   /**
    * Only discoverImg is found by id (slot 3); slots 0 to 2 come from binding tags in the layout.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   /**
    * Built with this binding as listener and id 1; onClick does not look at the id.
    */
   public final ClickCallback clickListener;
   /**
    * Bit 1 is the user, bit 2 the view model and bit 4 the initial pass; it holds -1 until
    * invalidateAll sets it to 4.
    */
   public long dirtyFlags;
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final CustomTextView matchesView;

   static {
      viewIds.put(R.id.discoverImg, 3);
   }

   public DiscoverItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
   }

   // Receives the views found in the layout, indexed by binding position
   private DiscoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (CustomTextView) bindings[1], (ImageView) bindings[3]);
      this.dirtyFlags = -1L;
      this.nameText.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.matchesView = (CustomTextView) bindings[2];
      this.matchesView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Created before invalidateAll so the first binding pass has a listener to attach.
      this.clickListener = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Both variables are read at click time, so setting the view model after binding needs no
    * rebind; the click is dropped if either one is null.
    */
   @Override
   public final void onClick(int callbackId, View view) {
      DiscoverModel user = this.mUser;
      ResultListener viewModel = this.mViewModel;
      boolean hasViewModel;
      if (viewModel != null) {
         hasViewModel = true;
      } else {
         hasViewModel = false;
      }

      boolean hasUser;
      if (user != null) {
         hasUser = true;
      } else {
         hasUser = false;
      }

      if (hasViewModel && hasUser) {
         viewModel.onResult(user.getLanding(), this.rootLayout.getResources().getString(R.string.dashboard_discover));
      }

   }

   /**
    * The flags are copied and cleared under the lock, so a setter that runs during the pass sets
    * fresh bits and schedules another pass. Example: after setUser with count "7", flags 1 gives
    * modelFlags 1, scratch bit 8 is set and the label becomes "7 Matches"; a null count sets bit
    * 16 and gives "0 Matches".
    */
   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DiscoverModel user = this.mUser;
      // Mask 5 selects a user change (1) or the initial pass (4); a view model change alone (bit
      // 2) leaves both texts untouched.
      long modelFlags = flags & 5L;
      String matchesText = null;
      boolean countMissing = false;
      int title;
      String count;
      if (modelFlags != 0L) {
         if (user != null) {
            title = user.getTitle();
            count = user.getCount();
         } else {
            // A null user gives a null count and title 0, which leads to the "0 Matches" label.
            count = null;
            title = 0;
         }

         if (count == null) {
            countMissing = true;
         }

         // Bit 16 marks the fallback text, bit 8 the formatted count
         if (modelFlags != 0L) {
            if (countMissing) {
               flags |= 16L;
            } else {
               flags |= 8L;
            }
         }
      } else {
         count = null;
         title = 0;
      }

      String formattedCount;
      if ((flags & 8L) != 0L) {
         formattedCount = count + " Matches";
      } else {
         formattedCount = null;
      }

      long textFlags = flags & 5L;
      if (textFlags != 0L) {
         matchesText = countMissing ? "0 Matches" : formattedCount;
      }

      if (textFlags != 0L) {
         // title is an int, so TextView resolves it as a string resource id.
         this.nameText.setText(title);
         TextViewBindingAdapter.setText(this.matchesView, matchesText);
      }

      // Bit 4 is set only by invalidateAll, so the listener is attached on the initial pass and on
      // any later invalidateAll, not on variable changes.
      if ((flags & 4L) != 0L) {
         this.rootLayout.setOnClickListener(this.clickListener);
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
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final void setUser(DiscoverModel user) {
      this.mUser = user;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Tells observers of this binding that the user variable changed, then schedules
      // executeBindings.
      this.notifyPropertyChanged(BR.user);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(ResultListener viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(BR.viewModel);
      this.requestRebind();
   }

   /**
    * Returns false for any id other than user or viewModel; the casts throw ClassCastException for
    * a value of the wrong type.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (BR.user == variableId) {
         setUser((DiscoverModel) variable);
      }
      else if (BR.viewModel == variableId) {
         setViewModel((ResultListener) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
