/*
 * Holds typed references to every view of the membership details screen and one bound variable,
 * the membership info model. Usage counters appear as pairs of TextViews, one for what is left and
 * one for the total, for mobile numbers, SMS and astro matches. Profile highlighting has its own
 * labels and start and end dates. A concrete subclass passes in the located views and implements
 * setMemberShipInfoModel; getMemberShipInfoModel returns the protected field, which starts as
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.payment.MemberShipInfoModel;

/**
 * The membership details screen: plan, dates and counts left for mobile numbers, SMS, profile highlighting and astro matches, with an upgrade button.
 */
public abstract class MembershipInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout addonLayout;

    @NonNull
    public final Button upgradePlan;

    @NonNull
    public final ImageView memberImage;

    @NonNull
    public final ConstraintLayout astroLayout;

    /**
     * detailContent, errorText and progressBar are separate views, and nothing in this class keeps
     * them mutually exclusive. Code that shows one must hide the others itself.
     */
    @NonNull
    public final ScrollView detailContent;

    @NonNull
    public final ConstraintLayout noteLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The highlight dates and their labels are four separate views. highlightStartLabel pairs with
     * highlightStartDate, and highlightExpireLabel pairs with highlightEndDate; note the differing
     * words Expire and End.
     */
    @NonNull
    public final TextView highlightEndDate;

    @NonNull
    public final TextView highlightStartDate;

    @NonNull
    public final ConstraintLayout highlighterLayout;

    @NonNull
    public final View toolbar;

    /**
     * Counters come in left/total pairs: astroCountLeft goes with astroTotalCount, mobileCountLeft
     * with mobileTotalCount, and smsCountLeft with smsTotalCount. Update both halves together, or
     * the pair can show mismatched numbers.
     */
    @NonNull
    public final TextView astroCountLeft;

    @NonNull
    public final TextView astroTotalCount;

    @NonNull
    public final TextView expireDate;

    @NonNull
    public final TextView lastRenewed;

    @NonNull
    public final TextView matriIdText;

    @NonNull
    public final TextView memberDesc;

    @NonNull
    public final TextView memberName;

    @NonNull
    public final TextView membershipNote;

    @NonNull
    public final TextView membershipType;

    @NonNull
    public final TextView mobileCountLeft;

    @NonNull
    public final TextView mobileTotalCount;

    @NonNull
    public final TextView highlightStartLabel;

    @NonNull
    public final TextView highlightContent;

    @NonNull
    public final TextView highlightExpireLabel;

    @NonNull
    public final TextView remainingPeriod;

    @NonNull
    public final TextView smsCountLeft;

    @NonNull
    public final TextView smsTotalCount;

    /**
     * The field carries an m prefix while its accessors drop it; both name this one field, which
     * is null until a model is stored.
     */
    @Nullable
    protected MemberShipInfoModel mMemberShipInfoModel;

    /**
     * Twenty-nine positional arguments, in an order that does not follow their meaning; for
     * example, highlightStartLabel comes long after highlightStartDate. Passing two TextViews in
     * the wrong slots still compiles but puts text on the wrong view, so match the order of the
     * field assignments below.
     */
    public MembershipInfoBindingBase(Object _bindingComponent, View _root
            , LinearLayout addonLayout
            , Button upgradePlan
            , ImageView memberImage
            , ConstraintLayout astroLayout
            , ScrollView detailContent
            , ConstraintLayout noteLayout
            , TextView errorText
            , ProgressBar progressBar
            , TextView highlightEndDate
            , TextView highlightStartDate
            , ConstraintLayout highlighterLayout
            , View toolbar
            , TextView astroCountLeft
            , TextView astroTotalCount
            , TextView expireDate
            , TextView lastRenewed
            , TextView matriIdText
            , TextView memberDesc
            , TextView memberName
            , TextView membershipNote
            , TextView membershipType
            , TextView mobileCountLeft
            , TextView mobileTotalCount
            , TextView highlightStartLabel
            , TextView highlightContent
            , TextView highlightExpireLabel
            , TextView remainingPeriod
            , TextView smsCountLeft
            , TextView smsTotalCount) {
        // There are zero observable-field slots, so this binding registers no listeners on
        // observable values.
        super(_bindingComponent, _root, 0);
        this.addonLayout = addonLayout;
        this.upgradePlan = upgradePlan;
        this.memberImage = memberImage;
        this.astroLayout = astroLayout;
        this.detailContent = detailContent;
        this.noteLayout = noteLayout;
        this.errorText = errorText;
        this.progressBar = progressBar;
        this.highlightEndDate = highlightEndDate;
        this.highlightStartDate = highlightStartDate;
        this.highlighterLayout = highlighterLayout;
        this.toolbar = toolbar;
        this.astroCountLeft = astroCountLeft;
        this.astroTotalCount = astroTotalCount;
        this.expireDate = expireDate;
        this.lastRenewed = lastRenewed;
        this.matriIdText = matriIdText;
        this.memberDesc = memberDesc;
        this.memberName = memberName;
        this.membershipNote = membershipNote;
        this.membershipType = membershipType;
        this.mobileCountLeft = mobileCountLeft;
        this.mobileTotalCount = mobileTotalCount;
        this.highlightStartLabel = highlightStartLabel;
        this.highlightContent = highlightContent;
        this.highlightExpireLabel = highlightExpireLabel;
        this.remainingPeriod = remainingPeriod;
        this.smsCountLeft = smsCountLeft;
        this.smsTotalCount = smsTotalCount;
    }

    public abstract void setMemberShipInfoModel(@Nullable MemberShipInfoModel memberShipInfoModel);

    @Nullable
    public MemberShipInfoModel getMemberShipInfoModel() {
        return mMemberShipInfoModel;
    }
}
