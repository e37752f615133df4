/*
 * Gives the brand services screen typed references to its logo and profile images, description
 * texts, action button and three nested ConstraintLayouts, and holds one variable, the click
 * handler. The class only stores views. Which layout is visible at a given time, such as the
 * thank-you panel after interest is sent, is left to the layout file and to calling code. The
 * handler is set through the abstract setClickListener and read back through getClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;

import app.viewmodel.ActionHandler;

/**
 * The brand services screen: a splash and logo, the service description and a get-in-touch button, with a thank-you panel once interest is sent.
 */
public abstract class InterestSentBinding extends ViewDataBinding {
    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivProfile;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contactLayout;

    @NonNull
    public final ConstraintLayout rlIntersetSent;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView tvIntersetSent;

    @NonNull
    public final TextView tvSubDes;

    /**
     * Starts as null. Because it is protected, subclasses and this package can write it; outside
     * callers use setClickListener.
     */
    @Nullable
    protected ActionHandler clickListener;

    /**
     * Ten positional arguments, three of them ConstraintLayouts and four TextViews. Swapping two
     * arguments of the same type compiles but binds the wrong view.
     */
    public InterestSentBinding(Object _bindingComponent, View _root
            , CustomButton actionButton
            , ImageView ivLogo
            , ImageView ivProfile
            , ConstraintLayout rootLayout
            , ConstraintLayout contactLayout
            , ConstraintLayout rlIntersetSent
            , TextView tvDescription
            , TextView actionText
            , TextView tvIntersetSent
            , TextView tvSubDes) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.ivLogo = ivLogo;
        this.ivProfile = ivProfile;
        this.rootLayout = rootLayout;
        this.contactLayout = contactLayout;
        this.rlIntersetSent = rlIntersetSent;
        this.tvDescription = tvDescription;
        this.actionText = actionText;
        this.tvIntersetSent = tvIntersetSent;
        this.tvSubDes = tvSubDes;
    }

    public abstract void setClickListener(@Nullable ActionHandler clickListener);

    @Nullable
    public ActionHandler getClickListener() {
        return clickListener;
    }
}
