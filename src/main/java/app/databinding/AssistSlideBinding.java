/*
 * Holds typed references to a slide's image and two text views; it binds no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

public abstract class AssistSlideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView slideImage;

  @NonNull
  public final CustomTextView nameText;

  @NonNull
  public final CustomTextView slideTitle;

  public AssistSlideBinding(Object _bindingComponent, View _root, ImageView slideImage,
      CustomTextView nameText, CustomTextView slideTitle) {
    // Passes 0 as the observable-field count, which is why the implementation never has field
    // changes to react to.
    super(_bindingComponent, _root, 0);
    this.slideImage = slideImage;
    this.nameText = nameText;
    this.slideTitle = slideTitle;
  }
}
