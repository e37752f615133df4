/*
 * Base binding for the upgrade payment screen. It holds the screen's buttons, layouts, icons,
 * pager, tabs, progress bar and four texts as final fields, plus an UpgradePaymentViewModel that
 * subclasses set through setViewModel. getViewModel returns the stored model, which is null until
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.utils.CustomScrollView;
import com.brinora.utils.CustomViewPager;
import com.brinora.viewmodel.payment.UpgradePaymentViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class UpgradePaymentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout badgeLayout;

    @NonNull
    public final CustomButton cbCancel;

    @NonNull
    public final CustomButton cbDone;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivCallsIcon;

    @NonNull
    public final ImageView ivFFIPEndorcementIcon;

    @NonNull
    public final ImageView ivMatchIcon;

    @NonNull
    public final ImageView ivPhotoIcon;

    @NonNull
    public final ImageView ivView;

    @NonNull
    public final ImageView ivViewContactsIcon;

    @NonNull
    public final CustomScrollView middleLayout;

    @NonNull
    public final ProgressBar pbUpgradePayment;

    @NonNull
    public final CircleImageView profileImageView;

    @NonNull
    public final TabLayout tlUpgradePayment;

    @NonNull
    public final CustomViewPager upgradePaymentPager;

    /**
     * Unlike the view fields, this one is public and not final, so it can be assigned from outside
     * without going through setViewModel and whatever work a subclass does there.
     */
    public UpgradePaymentViewModel upgradePaymentViewModel;

    @NonNull
    public final CustomTextView upgradeText;

    @NonNull
    public final CustomTextView upgradeText1;

    @NonNull
    public final CustomTextView upgradeText2;

    @NonNull
    public final CustomTextView upgradeText3;

    /**
     * The views arrive by position, so a subclass must pass them in exactly this order.
     */
    public UpgradePaymentBinding(Object obj, View view, CustomButton customButton, CustomButton customButton2, ConstraintLayout constraintLayout, CustomTextView customTextView, CircleImageView circleImageView, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, CustomViewPager customViewPager, CustomScrollView customScrollView, ProgressBar progressBar, TabLayout tabLayout, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4) {
        super(obj, view, 0);
        this.cbCancel = customButton;
        this.cbDone = customButton2;
        this.container = constraintLayout;
        this.upgradeText = customTextView;
        this.profileImageView = circleImageView;
        this.badgeLayout = constraintLayout2;
        // The six ImageView parameters are assigned in order, from imageView to ivViewContactsIcon
        // through imageView6 to ivCallsIcon.
        this.ivViewContactsIcon = imageView;
        this.ivPhotoIcon = imageView2;
        this.ivFFIPEndorcementIcon = imageView3;
        this.ivMatchIcon = imageView4;
        this.ivView = imageView5;
        this.ivCallsIcon = imageView6;
        this.upgradePaymentPager = customViewPager;
        this.middleLayout = customScrollView;
        this.pbUpgradePayment = progressBar;
        this.tlUpgradePayment = tabLayout;
        this.upgradeText1 = customTextView2;
        // customTextView3 goes to upgradeText3 and customTextView4 to upgradeText2, so the
        // parameter numbers do not match the field numbers.
        this.upgradeText3 = customTextView3;
        this.upgradeText2 = customTextView4;
    }

    public abstract void setViewModel(UpgradePaymentViewModel upgradePaymentViewModel);

    public UpgradePaymentViewModel getViewModel() {
        return upgradePaymentViewModel;
    }
}
