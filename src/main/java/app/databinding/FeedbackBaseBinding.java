/*
 * Abstract holder for a form's views: two ConstraintLayouts, three CustomTextViews, a
 * CustomEditText, three CustomButtons, two ImageViews and a RatingBar, plus a FeedbackViewModel
 * variable. The constructor stores each view in a final field so callers use them without lookups.
 * It passes 0 to ViewDataBinding, so no observable fields are tracked. getFeedbackViewModel() only
 * reads the protected field, which is non-null only after an implementation of
 * setFeedbackViewModel() writes it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;

import app.viewmodel.FeedbackViewModel;

public abstract class FeedbackBaseBinding extends ViewDataBinding {

    @NonNull

    public final CustomButton cancelButton;

    @NonNull

    public final ConstraintLayout contentLayout;

    @NonNull

    public final CustomTextView detailText;

    @NonNull

    public final CustomEditText feedbackEdit;

    @NonNull

    public final CustomButton rateButton;

    @NonNull

    public final RatingBar ratingBar;

    @NonNull

    public final ConstraintLayout rootLayout;

    @NonNull

    public final CustomButton submitButton;

    @NonNull

    public final CustomTextView subtitleText;

    @NonNull

    public final ImageView thumbDownImage;

    @NonNull

    public final ImageView thumbUpImage;

    @NonNull

    public final CustomTextView titleText;

    /**
     * Null until subclass code assigns it.
     */
    protected FeedbackViewModel feedbackViewModel;

    public abstract void setFeedbackViewModel(FeedbackViewModel feedbackViewModel);

    /**
     * Parameter order differs from field declaration order, and several parameters share a type
     * (three CustomButtons, three CustomTextViews, two ImageViews, two ConstraintLayouts). A
     * swapped argument therefore compiles without error and binds the wrong view.
     */
    public FeedbackBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, CustomTextView titleText, CustomTextView subtitleText, CustomTextView detailText, CustomEditText feedbackEdit, CustomButton submitButton, CustomButton cancelButton, ImageView thumbUpImage, ImageView thumbDownImage, RatingBar ratingBar, CustomButton rateButton) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.feedbackEdit = feedbackEdit;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.thumbUpImage = thumbUpImage;
        this.thumbDownImage = thumbDownImage;
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
    }

    public FeedbackViewModel getFeedbackViewModel() {
        return feedbackViewModel;
    }
}
