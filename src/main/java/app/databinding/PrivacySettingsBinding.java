/*
 * Abstract binding base for a privacy settings card layout. It holds a save button, two check
 * boxes, a radio group with two radio buttons, title and description text views, and one
 * PrivacyDetails variable. The constructor only stores the views and registers no observable
 * fields. Subclasses map the views, implement setPrivacyDetails and keep privacyDetails current,
 * and getPrivacyDetails returns that field as is, null until it is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.data.model.PrivacySettingsModelNew;

public abstract class PrivacySettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    /**
     * Protected so that a subclass setter can write it; here it is read back only through
     * getPrivacyDetails.
     */
    protected PrivacySettingsModelNew.PrivacyDetails privacyDetails;

    public PrivacySettingsBinding(final Object localFieldId, final View view, final Button saveButton, final CheckBox checkBox1,
            final CheckBox checkBox2, final CardView cardView, final RadioGroup radioGroup,
            final ConstraintLayout contentLayout, final RadioButton radioButton1, final RadioButton radioButton2,
            final TextView titleView, final TextView descriptionView) {
        super(localFieldId, view, 0);
        this.saveButton = saveButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.cardView = cardView;
        this.radioGroup = radioGroup;
        this.contentLayout = contentLayout;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setPrivacyDetails(final PrivacySettingsModelNew.PrivacyDetails privacyDetails);

    public PrivacySettingsModelNew.PrivacyDetails getPrivacyDetails() {
        return privacyDetails;
    }
}
