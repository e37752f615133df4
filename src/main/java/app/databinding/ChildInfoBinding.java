/*
 * Gives the services information screen typed references to its header texts, its four numbered
 * rows of image, heading and description, and its action button, plus one bound variable, the
 * button handler. A concrete subclass passes the located views to the constructor and implements
 * setButtonHandler. getButtonHandler reads the protected field back, and that field starts out
 * null.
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
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ActionHandler;

/**
 * The services "know more" screen: a header, four child rows of image, heading and description, and a get-in-touch button.
 */
public abstract class ChildInfoBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final ImageView childImage1;

    @NonNull
    public final ImageView childImage2;

    @NonNull
    public final ImageView childImage3;

    @NonNull
    public final ImageView childImage4;

    /**
     * Despite its name this is an ImageView, not a container, so it cannot hold child views.
     */
    @NonNull
    public final ImageView infoLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView childDesc1;

    @NonNull
    public final TextView childDesc2;

    @NonNull
    public final TextView childDesc3;

    @NonNull
    public final TextView childDesc4;

    @NonNull
    public final TextView childHead1;

    @NonNull
    public final TextView childHead2;

    @NonNull
    public final TextView childHead3;

    @NonNull
    public final TextView childHead4;

    @NonNull
    public final TextView headTitle;

    @NonNull
    public final TextView subHeadTitle;

    /**
     * Protected, so only subclasses and classes in this package can write it; other callers go
     * through setButtonHandler.
     */
    @Nullable
    protected ActionHandler buttonHandler;

    /**
     * The row number ties fields together: childImage2, childHead2 and childDesc2 form the second
     * row. Keep the numbers matched when passing or reordering arguments.
     */
    public ChildInfoBinding(Object _bindingComponent, View _root
            , AppBarLayout appBar
            , CustomButton actionButton
            , ImageView childImage1
            , ImageView childImage2
            , ImageView childImage3
            , ImageView childImage4
            , ImageView infoLayout
            , ConstraintLayout contentLayout
            , TextView childDesc1
            , TextView childDesc2
            , TextView childDesc3
            , TextView childDesc4
            , TextView childHead1
            , TextView childHead2
            , TextView childHead3
            , TextView childHead4
            , TextView headTitle
            , TextView subHeadTitle) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.childImage1 = childImage1;
        this.childImage2 = childImage2;
        this.childImage3 = childImage3;
        this.childImage4 = childImage4;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.childDesc1 = childDesc1;
        this.childDesc2 = childDesc2;
        this.childDesc3 = childDesc3;
        this.childDesc4 = childDesc4;
        this.childHead1 = childHead1;
        this.childHead2 = childHead2;
        this.childHead3 = childHead3;
        this.childHead4 = childHead4;
        this.headTitle = headTitle;
        this.subHeadTitle = subHeadTitle;
    }

    public abstract void setButtonHandler(@Nullable ActionHandler buttonHandler);

    @Nullable
    public ActionHandler getButtonHandler() {
        // May return null, for instance before any handler has been stored, so check before
        // invoking it.
        return buttonHandler;
    }
}
