/*
 * Abstract holder for a screen with an ExtendedViewPager, a ProgressBar, five LinearLayouts, two
 * ImageViews, six CustomTextViews and two TextViews, plus a PhotoGalleryViewModel variable. The
 * constructor stores each view in a final field so subclasses and callers use them without
 * lookups. It passes 0 to ViewDataBinding, so no observable fields are tracked. The model lives in
 * the protected viewModel field: subclasses write it through setViewModel() and getViewModel()
 * reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;
import com.brinora.utils.ExtendedViewPager;
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel;

public abstract class PhotoGalleryBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView sendInterestImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout dotsLayout;

    @NonNull
    public final LinearLayout shortlistLayout;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final LinearLayout sendInterestLayout;

    @NonNull
    public final CustomTextView shortlistLabel;

    @NonNull
    public final CustomTextView deleteLabel;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final CustomTextView sendInterestText;

    @NonNull
    public final CustomTextView sendInterestLabel;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar galleryProgress;

    @NonNull
    public final ExtendedViewPager pager;

    @NonNull
    public final CustomTextView galleryFooterText;

    /**
     * Null until setViewModel() in a subclass assigns it.
     */
    protected PhotoGalleryViewModel viewModel;

    public abstract void setViewModel(PhotoGalleryViewModel viewModel);

    /**
     * Parameters come in a different order from the field declarations, and many share a type
     * (five LinearLayouts, six CustomTextViews, two TextViews, two ImageViews). A swapped argument
     * compiles without error and binds the wrong view to a field.
     */
    public PhotoGalleryBaseBinding(Object bindingComponent, View root, LinearLayout shortlistLayout, LinearLayout deleteLayout, CustomTextView titleText, TextView nameText, TextView ageText, ProgressBar galleryProgress, LinearLayout dotsLayout, ExtendedViewPager pager, LinearLayout bottomLayout, ImageView primaryImage, CustomTextView shortlistLabel, CustomTextView deleteLabel, LinearLayout sendInterestLayout, ImageView sendInterestImage, CustomTextView sendInterestLabel, CustomTextView sendInterestText, CustomTextView galleryFooterText) {
        super(bindingComponent, root, 0);
        this.shortlistLayout = shortlistLayout;
        this.deleteLayout = deleteLayout;
        this.titleText = titleText;
        this.nameText = nameText;
        this.ageText = ageText;
        this.galleryProgress = galleryProgress;
        this.dotsLayout = dotsLayout;
        this.pager = pager;
        this.bottomLayout = bottomLayout;
        this.primaryImage = primaryImage;
        this.shortlistLabel = shortlistLabel;
        this.deleteLabel = deleteLabel;
        this.sendInterestLayout = sendInterestLayout;
        this.sendInterestImage = sendInterestImage;
        this.sendInterestLabel = sendInterestLabel;
        this.sendInterestText = sendInterestText;
        this.galleryFooterText = galleryFooterText;
    }

    public PhotoGalleryViewModel getViewModel() {
        return viewModel;
    }
}
