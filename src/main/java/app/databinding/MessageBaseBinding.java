/*
 * Abstract base holding a LinearLayout container and two TextViews for message rows. Subclasses
 * pass the views in from mapBindings, and the constructor only stores them while tracking no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final TextView primaryText;
   @NonNull
   public final TextView secondaryText;

   public MessageBaseBinding(Object componentBinding, View root, LinearLayout container, TextView primaryText, TextView secondaryText) {
      super(componentBinding, root, 0);
      this.container = container;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
   }
}
