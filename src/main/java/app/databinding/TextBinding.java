/*
 * Abstract data-binding base exposing a single TextView as textView and reserving no observable
 * field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding
  extends ViewDataBinding {
  @NonNull
  public final TextView textView;
  
  public TextBinding(Object paramObject, View paramView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.textView = paramTextView;
  }
}
