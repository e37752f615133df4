/*
 * Holds typed references to the membership renewal screen's views and one bound variable. The
 * variable has the same model type as the membership details binding, so one model instance can be
 * set on either. A concrete subclass passes in the located views and implements setModel; getModel
 * returns the protected mModel field, which is null until a model is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.payment.MemberShipInfoModel;

/**
 * The membership renewal screen: the plan, what renewing gains and its benefits, with a note.
 */
public abstract class MembershipInfoBindingBase2 extends ViewDataBinding {
    @NonNull
    public final ImageView memberImage;

    /**
     * detailContent, errorText and progressBar are independent views; nothing here hides one when
     * another is shown.
     */
    @NonNull
    public final ScrollView detailContent;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View toolbar;

    @NonNull
    public final TextView benefitTitle;

    @NonNull
    public final TextView benefitsText;

    /**
     * gainTitle and gainDesc, like benefitTitle and benefitsText, are separate views that need
     * filling together.
     */
    @NonNull
    public final TextView gainDesc;

    @NonNull
    public final TextView gainTitle;

    @NonNull
    public final TextView memberDesc;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView membershipNote;

    @Nullable
    protected MemberShipInfoModel mModel;

    /**
     * Twelve positional arguments, nine of them TextViews. Matching the order of the assignments
     * below is the only guard against wiring a title into a description view.
     */
    public MembershipInfoBindingBase2(Object _bindingComponent, View _root
            , ImageView memberImage
            , ScrollView detailContent
            , TextView errorText
            , ProgressBar progressBar
            , View toolbar
            , TextView benefitTitle
            , TextView benefitsText
            , TextView gainDesc
            , TextView gainTitle
            , TextView memberDesc
            , TextView memberName
            , TextView membershipNote) {
        super(_bindingComponent, _root, 0);
        this.memberImage = memberImage;
        this.detailContent = detailContent;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.benefitTitle = benefitTitle;
        this.benefitsText = benefitsText;
        this.gainDesc = gainDesc;
        this.gainTitle = gainTitle;
        this.memberDesc = memberDesc;
        this.memberName = memberName;
        this.membershipNote = membershipNote;
    }

    public abstract void setModel(@Nullable MemberShipInfoModel model);

    @Nullable
    public MemberShipInfoModel getModel() {
        return mModel;
    }
}
