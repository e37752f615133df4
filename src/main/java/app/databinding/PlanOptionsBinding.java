/*
 * Holds typed references to a plan card's five buttons, three icons, options layout and card, plus
 * four texts for title, price, duration and description. It binds no variables and has no setters,
 * so callers read or change the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class PlanOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button planButtonOne;

  @NonNull
  public final Button planButtonTwo;

  @NonNull
  public final Button planButtonThree;

  @NonNull
  public final Button planButtonFour;

  @NonNull
  public final Button planButtonFive;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialCardView planCard;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView planDuration;

  @NonNull
  public final TextView planDescription;

  /**
   * Parameters are stored in declaration order, so a caller must pass the fourteen views in
   * exactly this sequence. Two views of the same type swapped by mistake would compile and be
   * assigned to the wrong fields.
   */
  public PlanOptionsBinding(Object _bindingComponent, View _root, Button planButtonOne,
      Button planButtonTwo, Button planButtonThree, Button planButtonFour, Button planButtonFive,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout optionsLayout,
      MaterialCardView planCard, TextView planTitle, TextView planPrice, TextView planDuration,
      TextView planDescription) {
    // Registers zero observable fields with the base class.
    super(_bindingComponent, _root, 0);
    this.planButtonOne = planButtonOne;
    this.planButtonTwo = planButtonTwo;
    this.planButtonThree = planButtonThree;
    this.planButtonFour = planButtonFour;
    this.planButtonFive = planButtonFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.optionsLayout = optionsLayout;
    this.planCard = planCard;
    this.planTitle = planTitle;
    this.planPrice = planPrice;
    this.planDuration = planDuration;
    this.planDescription = planDescription;
  }
}
