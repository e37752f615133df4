/*
 * Abstract binding base holding fifteen views of a rating and feedback form, five of them
 * ConstraintLayout Groups. It also holds a RateFeedbackViewModel, which a subclass stores through
 * setViewModel and getViewModel reads back. The zero passed to the library means it observes no
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.viewmodel.RateFeedbackViewModel;

public abstract class RatingBindingBase extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    /**
     * A ConstraintLayout Group sets the visibility of every view it references together, so each
     * of the five Group fields can show or hide a whole section in one call.
     */
    @NonNull
    public final Group buttonGroup;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Group descGroup;

    @NonNull
    public final Group emojiGroup;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final TextInputEditText feedbackInput;

    @NonNull
    public final TextInputLayout feedbackLayout;

    @NonNull
    public final TextView feedbackTitle;

    @NonNull
    public final TextView feedbackDesc;

    @NonNull
    public final TextView feedbackLabel;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final Group ratingGroup;

    @NonNull
    public final ImageView ratingIcon;

    @NonNull
    public final Group titleGroup;

    /**
     * Null until a subclass's setViewModel stores it.
     */
    public RateFeedbackViewModel mViewModel;

    /**
     * The parameter order differs from the field order, and same-type arguments (two Buttons, five
     * Groups, two ImageViews, three TextViews) can be swapped without a compile error, which binds
     * the wrong views.
     */
    public RatingBindingBase(Object _bindingComponent, View _root, Button cancelButton, Button confirmButton, Group ratingGroup, Group emojiGroup, Group descGroup, Group titleGroup, Group buttonGroup, ImageView emojiImage, TextInputEditText feedbackInput, TextInputLayout feedbackLayout, ImageView ratingIcon, RatingBar ratingBar, TextView feedbackTitle, TextView feedbackDesc, TextView feedbackLabel) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.buttonGroup = buttonGroup;
        this.confirmButton = confirmButton;
        this.descGroup = descGroup;
        this.emojiGroup = emojiGroup;
        this.emojiImage = emojiImage;
        this.feedbackInput = feedbackInput;
        this.feedbackLayout = feedbackLayout;
        this.feedbackTitle = feedbackTitle;
        this.feedbackDesc = feedbackDesc;
        this.feedbackLabel = feedbackLabel;
        this.ratingBar = ratingBar;
        this.ratingGroup = ratingGroup;
        this.ratingIcon = ratingIcon;
        this.titleGroup = titleGroup;
    }

    public abstract void setViewModel(RateFeedbackViewModel feedbackViewModel);

    public RateFeedbackViewModel getViewModel() {
        return mViewModel;
    }
}
