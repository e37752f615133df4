/*
 * Abstract binding base for a profile-details layout: the constructor receives every view
 * reference in one fixed positional order and stores each into a final field, and a click handler
 * variable sits beside them. Implementations supply setDetails, while getDetails reads the public
 * profileDetails field directly. Zero observable local fields are registered with ViewDataBinding,
 * so changes inside the handler never trigger onFieldChange rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

import app.viewmodel.ClickHandler;

public abstract class ProfileDetailsBinding extends ViewDataBinding {

    /**
     * Public and non-final, so code can replace the handler directly without going through
     * setDetails and whatever that implementation does on change.
     */
    public ClickHandler profileDetails;

    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView appVersionText;
    @NonNull
    public final CustomTextView cityText;
    @NonNull
    public final CustomTextView religionText;
    /**
     * The only LinearLayout parameter, so the compiler rejects it if it lands in a neighbouring
     * text view's position.
     */
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final CustomTextView educationText;
    @NonNull
    public final CustomTextView occupationText;
    @NonNull
    public final CustomTextView incomeText;
    @NonNull
    public final CustomTextView heightText;
    @NonNull
    public final CustomTextView maritalText;
    @NonNull
    public final CustomTextView aboutText;
    @NonNull
    public final CustomTextView familyText;
    @NonNull
    public final CustomTextView horoscopeText;
    @NonNull
    public final CustomTextView hobbyText;
    @NonNull
    public final CustomTextView partnerText;
    @NonNull
    public final CustomTextView languageText;
    @NonNull
    public final CustomTextView ratingLayout;
    @NonNull
    public final CustomTextView smokingText;
    @NonNull
    public final CustomTextView drinkingText;
    @NonNull
    public final CustomTextView residenceText;
    @NonNull
    public final CustomTextView citizenshipText;
    @NonNull
    public final CustomTextView ethnicityText;

    /**
     * loadingBar and profileProgress are both ProgressBar, so passing them in each other's
     * positions compiles and binds the wrong bar.
     */
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * contentLayout is the only ConstraintLayout, so the compiler catches it landing in the wrong
     * position.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CustomTextView sectionTitle;

    @NonNull
    public final ProgressBar profileProgress;
    @NonNull
    public final CustomTextView photoCountText;

    // Scroll
    @NonNull
    public final NestedScrollView scrollView;

    // Image
    @NonNull
    public final ImageView profileImage;

    /**
     * The run of CustomTextView parameters from here on can be reordered by mistake without any
     * compile error; only their position distinguishes them.
     */
    @NonNull
    public final CustomTextView verifiedText;
    @NonNull
    public final CustomTextView premiumText;
    @NonNull
    public final CustomTextView lastLoginText;

    @NonNull
    public final CustomTextView distanceText;
    @NonNull
    public final CustomTextView matchText;

    @NonNull
    public final CustomTextView shortlistText;
    @NonNull
    public final CustomTextView blockText;
    @NonNull
    public final CustomTextView interestText;
    @NonNull
    public final CustomTextView contactText;
    @NonNull
    public final CustomTextView messageText;
    @NonNull
    public final CustomTextView photoText;
    @NonNull
    public final CustomTextView locationText;

    @NonNull
    public final CustomTextView subTitleText;
    @NonNull
    public final CustomTextView badgeText;
    @NonNull
    public final CustomTextView statusText;

    @NonNull
    public final CustomTextView actionText;
    @NonNull
    public final CustomTextView footerText;
    @NonNull
    public final CustomTextView noteText;

    /**
     * divider and paymentBannerLayout are typed as plain View, so any view type passes here and
     * only View methods are available without a cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView closeText;
    @NonNull
    public final CustomTextView moreOptionsText;
    @NonNull
    public final CustomTextView freeDaysText;
    @NonNull
    public final View paymentBannerLayout;

    /**
     * An implementation must assign profileDetails for getDetails to return the new handler.
     */
    public abstract void setDetails(ClickHandler handler);

    /**
     * Every parameter is positional: callers must pass views in exactly this order, and same-typed
     * neighbours such as nameText and appVersionText can be swapped without a compile error.
     */
    public ProfileDetailsBinding(Object _bindingComponent, View _root,

                                    CustomTextView nameText,
                                    CustomTextView appVersionText,
                                    CustomTextView cityText,
                                    CustomTextView religionText,
                                    LinearLayout infoLayout,
                                    CustomTextView educationText,
                                    CustomTextView occupationText,
                                    CustomTextView incomeText,
                                    CustomTextView heightText,
                                    CustomTextView maritalText,
                                    CustomTextView aboutText,
                                    CustomTextView familyText,
                                    CustomTextView horoscopeText,
                                    CustomTextView hobbyText,
                                    CustomTextView partnerText,
                                    CustomTextView languageText,
                                    CustomTextView ratingLayout,
                                    CustomTextView smokingText,
                                    CustomTextView drinkingText,
                                    CustomTextView residenceText,
                                    CustomTextView citizenshipText,
                                    CustomTextView ethnicityText,

                                    ProgressBar loadingBar,
                                    ConstraintLayout contentLayout,

                                    CustomTextView sectionTitle,

                                    ProgressBar profileProgress,
                                    CustomTextView photoCountText,

                                    // Scroll
                                    NestedScrollView scrollView,

                                    // Image
                                    ImageView profileImage,

                                    CustomTextView verifiedText,
                                    CustomTextView premiumText,
                                    CustomTextView lastLoginText,

                                    CustomTextView distanceText,
                                    CustomTextView matchText,

                                    CustomTextView shortlistText,
                                    CustomTextView blockText,
                                    CustomTextView interestText,
                                    CustomTextView contactText,
                                    CustomTextView messageText,
                                    CustomTextView photoText,
                                    CustomTextView locationText,

                                    CustomTextView subTitleText,
                                    CustomTextView badgeText,
                                    CustomTextView statusText,

                                    CustomTextView actionText,
                                    CustomTextView footerText,
                                    CustomTextView noteText,

                                    View divider,
                                    CustomTextView closeText,
                                    CustomTextView moreOptionsText,
                                    CustomTextView freeDaysText,
                                    View paymentBannerLayout) {

        // Must come first, as Java requires the super call before any field assignment; the views
        // are stored only after the base binding is set up.
        super(_bindingComponent, _root, 0);

        // Each field is final and set exactly once here, so a binding can't later point at a
        // different view; a new layout needs a new binding.
        this.nameText = nameText;
        this.appVersionText = appVersionText;
        this.cityText = cityText;
        this.religionText = religionText;
        this.infoLayout = infoLayout;
        this.educationText = educationText;
        this.occupationText = occupationText;
        this.incomeText = incomeText;
        this.heightText = heightText;
        this.maritalText = maritalText;
        this.aboutText = aboutText;
        this.familyText = familyText;
        this.horoscopeText = horoscopeText;
        this.hobbyText = hobbyText;
        this.partnerText = partnerText;
        this.languageText = languageText;
        this.ratingLayout = ratingLayout;
        this.smokingText = smokingText;
        this.drinkingText = drinkingText;
        this.residenceText = residenceText;
        this.citizenshipText = citizenshipText;
        this.ethnicityText = ethnicityText;

        // The assignments mirror the grouping of the parameter list. Keeping the two aligned makes
        // a missed field easy to spot, and a final field left unassigned fails to compile.
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;

        this.sectionTitle = sectionTitle;
        this.profileProgress = profileProgress;
        this.photoCountText = photoCountText;

        this.scrollView = scrollView;
        this.profileImage = profileImage;

        this.verifiedText = verifiedText;
        this.premiumText = premiumText;
        this.lastLoginText = lastLoginText;

        this.distanceText = distanceText;
        this.matchText = matchText;

        this.shortlistText = shortlistText;
        this.blockText = blockText;
        this.interestText = interestText;
        this.contactText = contactText;
        this.messageText = messageText;
        this.photoText = photoText;
        this.locationText = locationText;

        this.subTitleText = subTitleText;
        this.badgeText = badgeText;
        this.statusText = statusText;

        this.actionText = actionText;
        this.footerText = footerText;
        this.noteText = noteText;

        this.divider = divider;
        this.closeText = closeText;
        this.moreOptionsText = moreOptionsText;
        this.freeDaysText = freeDaysText;
        this.paymentBannerLayout = paymentBannerLayout;
    }

    /**
     * Returns null until an implementation's setDetails or a direct write sets profileDetails.
     */
    public ClickHandler getDetails() {
        return profileDetails;
    }
}
