/*
 * Holds typed references to the views of a profile card: the name, age, location, status and
 * detail texts, a circular photo and the card itself. It declares no variables and, with 0 local
 * fields, observes nothing, so callers fill the views directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomTextView;

public abstract class CardProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final CustomTextView locationText;
    @NonNull
    public final CircleImageView photoView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CustomTextView detailText;

    public CardProfileBindingBase(Object bindingComponent, View root
        , CustomTextView nameText, TextView ageText, CustomTextView locationText, CircleImageView photoView, CardView cardView, TextView statusText, CustomTextView detailText) {
        // Arguments are stored in parameter order, so a subclass must pass views in exactly this
        // order or the fields point at the wrong views.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.ageText = ageText;
        this.locationText = locationText;
        this.photoView = photoView;
        this.cardView = cardView;
        this.statusText = statusText;
        this.detailText = detailText;
    }
}
