/*
 * Declares the views of the view-mobile-number popup and holds its PhoneCallViewModel. A generated
 * subclass passes the views in constructor order and fills viewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.phonecall.PhoneCallViewModel;

/**
 * The view-mobile-number popup: the number, when it was last viewed, how many were viewed and how many are left.
 */
public abstract class BasePhoneCallBinding extends ViewDataBinding {
    @NonNull
    public final TextView countLeftText;

    @NonNull
    public final ImageView photopathErectCircleImg;

    @NonNull
    public final TextView mobileView;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView lastViewedText;

    @NonNull
    public final TextView viewedCountText;

    /**
     * Stays null until setViewModel stores a model.
     */
    @Nullable
    protected PhoneCallViewModel viewModel;

    public BasePhoneCallBinding(Object _bindingComponent, View _root
            , TextView countLeftText
            , ImageView photopathErectCircleImg
            , TextView mobileView
            , TextView mobileText
            , TextView actionText
            , TextView lastViewedText
            , TextView viewedCountText) {
        // 4 is the number of observable fields the subclass tracks for rebinding.
        super(_bindingComponent, _root, 4);
        this.countLeftText = countLeftText;
        this.photopathErectCircleImg = photopathErectCircleImg;
        this.mobileView = mobileView;
        this.mobileText = mobileText;
        this.actionText = actionText;
        this.lastViewedText = lastViewedText;
        this.viewedCountText = viewedCountText;
    }

    /**
     * Subclasses store the model in viewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PhoneCallViewModel viewModel);

    @Nullable
    public PhoneCallViewModel getViewModel() {
        // Returns the model last set, or null when none has been set.
        return viewModel;
    }
}
