/*
 * Abstract binding for a photo tile. It exposes the photo and close images, two linear layouts,
 * two relative layouts and the profile text as final fields. It declares no variables and watches
 * zero observable fields, so subclasses only map views and clear tags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BasePhotoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView photoImage;

    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final android.widget.LinearLayout underValidationLayout;

    @NonNull
    public final android.widget.LinearLayout photoLayout;

    @NonNull
    public final android.widget.RelativeLayout addPhotoLayout;

    @NonNull
    public final android.widget.RelativeLayout photoRelative;

    @NonNull
    public final android.widget.TextView profileText;

    /**
     * Each argument is stored once and never reassigned, because every field is final.
     */
    public BasePhotoBinding(
            Object bindingComponent,
            View root,
            android.widget.ImageView imgPhoto,
            android.widget.ImageView imgClose,
            android.widget.LinearLayout layoutUnderValidation,
            android.widget.LinearLayout layoutPhoto,
            android.widget.RelativeLayout layoutAddPhoto,
            android.widget.RelativeLayout layoutRelativePhoto,
            android.widget.TextView textProfilePhoto
    ) {
        super(bindingComponent, root, 0);
        this.photoImage = imgPhoto;
        this.closeImage = imgClose;
        this.underValidationLayout = layoutUnderValidation;
        this.photoLayout = layoutPhoto;
        this.addPhotoLayout = layoutAddPhoto;
        this.photoRelative = layoutRelativePhoto;
        this.profileText = textProfilePhoto;
    }
}
