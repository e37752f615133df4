/*
 * Abstract binding base that keeps final references to one layout's views, including four nested
 * PlanOptionsBinding instances for included layouts, and leaves refreshUi to concrete subclasses.
 * Every view is handed in once through the constructor and never reassigned, so a subclass must
 * resolve all of them before calling super.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final PlanOptionsBinding includedLayoutOne;
    @NonNull
    public final PlanOptionsBinding includedLayoutTwo;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PlanOptionsBinding includedLayoutThree;
    @NonNull
    public final PlanOptionsBinding includedLayoutFour;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;

    /**
     * Parameters come in a different order from the field declarations, with imageView first and
     * titleText last, so a subclass has to pass its views in this parameter order rather than in
     * field order.
     */
    public CommonLayoutBinding(Object bindingComponent, View view,
                               ImageView imageView, View divider,
                               ConstraintLayout rootLayout,
                               PlanOptionsBinding includedLayoutOne,
                               PlanOptionsBinding includedLayoutTwo,
                               PlanOptionsBinding includedLayoutThree,
                               PlanOptionsBinding includedLayoutFour,
                               FrameLayout contentFrame,
                               ImageView logoImage, TextView titleText) {
        // The third argument is the local field count for ViewDataBinding, which gives subclasses
        // four observable registration slots.
        super(bindingComponent, view, 4);
        this.imageView = imageView;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.includedLayoutOne = includedLayoutOne;
        this.includedLayoutTwo = includedLayoutTwo;
        this.includedLayoutThree = includedLayoutThree;
        this.includedLayoutFour = includedLayoutFour;
        this.contentFrame = contentFrame;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    public abstract void refreshUi();
}
