/*
 * Abstract base binding for a search layout that keeps an AppBarLayout, a Button, an EditText, an
 * ImageView, a RecyclerView and three TextViews as public final fields. It declares no variables
 * and passes 0 local fields to ViewDataBinding, so nothing here is observed. Subclasses supply the
 * mapped views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores the arguments in the order given, so a subclass must pass each view in its matching
   * position.
   */
  public SearchBinding(Object _bindingComponent, View _root, AppBarLayout appBar, Button button,
      EditText editText, ImageView imageView, RecyclerView recyclerView, TextView firstText,
      TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.button = button;
    this.editText = editText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
