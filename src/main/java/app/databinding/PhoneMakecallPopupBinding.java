/*
 * Gives the make-call popup typed references to the member's photo, texts and actions, and one
 * variable, the phone call view model. Two more texts, the own-number and parent-number options,
 * are not passed in; the constructor looks them up in the root view. A concrete subclass
 * implements setViewModel, and getViewModel returns the protected field, which is null until set.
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
 * The make-call popup: the member's photo, title, subtitle and details, two actions and a report-abuse text.
 */
public abstract class PhoneMakecallPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView detailsView;

    @NonNull
    public final TextView firstActionView;

    @NonNull
    public final TextView secondActionView;

    @NonNull
    public final TextView reportAbuseText;

    @NonNull
    public final TextView titleView;

    /** The two numbers to choose from, own and parent's (looked up by id, not bound). */
    @Nullable
    public final TextView ownNumberOption;

    @Nullable
    public final TextView parentNumberOption;

    @Nullable
    protected PhoneCallViewModel viewModel;

    public PhoneMakecallPopupBinding(Object _bindingComponent, View _root
            , ImageView profileImage
            , TextView subtitleView
            , TextView detailsView
            , TextView firstActionView
            , TextView secondActionView
            , TextView reportAbuseText
            , TextView titleView) {
        // The 3 sets the number of observable-field slots, so the subclass can listen for changes
        // to up to three observable values and rebind when they change.
        super(_bindingComponent, _root, 3);
        this.profileImage = profileImage;
        this.subtitleView = subtitleView;
        this.detailsView = detailsView;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.reportAbuseText = reportAbuseText;
        this.titleView = titleView;
        // findViewById searches the whole root tree and returns null when the id is absent. That
        // is why these two fields are nullable and must be checked before use.
        this.ownNumberOption = _root.findViewById(com.banglamatrimony.R.id.tvOwnNumber);
        this.parentNumberOption = _root.findViewById(com.banglamatrimony.R.id.tvParentNumber);
    }

    public abstract void setViewModel(@Nullable PhoneCallViewModel viewModel);

    @Nullable
    public PhoneCallViewModel getViewModel() {
        return viewModel;
    }
}
