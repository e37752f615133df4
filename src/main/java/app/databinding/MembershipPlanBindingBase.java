/*
 * Holds typed references to the views of one payment plan row and declares no variables. Every
 * text, price and visibility in the row is therefore set by code that reads these fields. A
 * concrete subclass passes the located views to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;

/**
 * A payment plan row: name, price, offer and the two limited benefits, with a pay button.
 */
public abstract class MembershipPlanBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPackType;

    /**
     * topChatBlock and topContactBlock are images paired by name with the texts tvTopchat and
     * tvTopContact; note the differing capitalisation of tvTopchat.
     */
    @NonNull
    public final ImageView topChatBlock;

    @NonNull
    public final ImageView topContactBlock;

    @NonNull
    public final CustomButton btnPay;

    /**
     * Several price-related texts exist: tvPackRate, tvPackRatepay, tvPackRateoff, tvDiscount,
     * tvDiscountValue and offSymbol. Which amount each one shows is decided wholly by the code
     * that fills them.
     */
    @NonNull
    public final TextView tvPackRate;

    @NonNull
    public final TextView packbenefits;

    @NonNull
    public final TextView tvTopchat;

    @NonNull
    public final TextView tvTopContact;

    @NonNull
    public final TextView tvPackName;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvDiscountValue;

    @NonNull
    public final TextView tvPackRatepay;

    @NonNull
    public final TextView tvRecommendedTag;

    @NonNull
    public final TextView tvPackRateoff;

    @NonNull
    public final TextView offSymbol;

    /**
     * Fifteen positional arguments, eleven of them TextViews, so a reordered call still compiles
     * but shows prices in the wrong places.
     */
    public MembershipPlanBindingBase(Object _bindingComponent, View _root
            , LinearLayout llPackType
            , ImageView topChatBlock
            , ImageView topContactBlock
            , CustomButton btnPay
            , TextView tvPackRate
            , TextView packbenefits
            , TextView tvTopchat
            , TextView tvTopContact
            , TextView tvPackName
            , TextView tvDiscount
            , TextView tvDiscountValue
            , TextView tvPackRatepay
            , TextView tvRecommendedTag
            , TextView tvPackRateoff
            , TextView offSymbol) {
        super(_bindingComponent, _root, 0);
        this.llPackType = llPackType;
        this.topChatBlock = topChatBlock;
        this.topContactBlock = topContactBlock;
        this.btnPay = btnPay;
        this.tvPackRate = tvPackRate;
        this.packbenefits = packbenefits;
        this.tvTopchat = tvTopchat;
        this.tvTopContact = tvTopContact;
        this.tvPackName = tvPackName;
        this.tvDiscount = tvDiscount;
        this.tvDiscountValue = tvDiscountValue;
        this.tvPackRatepay = tvPackRatepay;
        this.tvRecommendedTag = tvRecommendedTag;
        this.tvPackRateoff = tvPackRateoff;
        this.offSymbol = offSymbol;
    }
}
