/*
 * Abstract binding base that holds sixteen views (buttons, images, texts and an input field inside
 * a card under a ConstraintLayout) and an ActionListener view model. A concrete subclass supplies
 * the views through the constructor and stores the view model in its own setViewModel, and
 * getViewModel reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import app.viewmodel.ActionListener;

public abstract class PaymentBindingBase extends ViewDataBinding {

    /**
     * Set through setViewModel.
     */
    public ActionListener mViewModel;

    @NonNull
    public final CustomButton cancelButton;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final CustomButton submitButton;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomEditText inputEditText;

    @NonNull
    public final CustomTextView labelText;

    @NonNull
    public final CustomButton nextButton;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomButton skipButton;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView valueText;

    /**
     * The parameter order differs from the field order, and several parameters share a type (four
     * CustomButtons, three ImageViews, four CustomTextViews, two TextViews). A subclass that swaps
     * two of the same type still compiles but binds the wrong views.
     */
    public PaymentBindingBase(Object _bindingComponent, View _root, CustomButton cancelButton, CustomButton skipButton, CustomButton nextButton, ImageView photoImage, ImageView closeImage, CustomButton submitButton, CustomTextView titleText, CustomEditText inputEditText, ImageView iconImage, CustomTextView valueText, CustomTextView labelText, CustomTextView hintText, ConstraintLayout rootLayout, MaterialCardView cardView, TextView footerText, TextView headerText) {
        // The 3 sizes the library's table of observed local fields, so a subclass's onFieldChange
        // can receive local field ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.cancelButton = cancelButton;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.photoImage = photoImage;
        this.closeImage = closeImage;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.inputEditText = inputEditText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.footerText = footerText;
        this.headerText = headerText;
    }

    public abstract void setViewModel(ActionListener viewModel);

    /**
     * Returns null until a subclass's setViewModel has stored a listener.
     */
    public ActionListener getViewModel() {
        return mViewModel;
    }
}
