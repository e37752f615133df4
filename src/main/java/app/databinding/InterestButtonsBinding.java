/*
 * Abstract binding base that holds an accept button, a decline button and their LinearLayout for
 * concrete subclasses; the zero means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;

public abstract class InterestButtonsBinding extends ViewDataBinding {

    @NonNull
    public final CustomButton acceptButton;

    @NonNull
    public final CustomButton declineButton;

    @NonNull
    public final LinearLayout interestButtons;

    /**
     * Subclasses must pass the views in this order; both buttons share a type, so swapping them
     * still compiles.
     */
    public InterestButtonsBinding(Object _bindingComponent, View _root, CustomButton acceptButton, CustomButton declineButton, LinearLayout interestButtons) {
        super(_bindingComponent, _root, 0);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.interestButtons = interestButtons;
    }
}
