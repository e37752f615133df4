/*
 * Declares the views of one communication-settings row: a title, a description and a switch, plus
 * an alerts section with an on/off radio group. A generated subclass supplies the views in the
 * constructor's parameter order and binds them. @NonNull marks the views that every configuration
 * of the layout contains.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomRadioButton;

/**
 * A communication-settings row: a title and description with a switch, and an alerts section with an on/off radio pair.
 */
public abstract class BaseAlertSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout defaultLayout;

    @NonNull
    public final ConstraintLayout alertsLayout;

    @NonNull
    public final CustomRadioButton radioOn;

    @NonNull
    public final CustomRadioButton radioOff;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SwitchCompat checkBox;

    @NonNull
    public final TextView alertText;

    @NonNull
    public final TextView alertLabel;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView titleView;

    public BaseAlertSettingsBinding(Object _bindingComponent, View _root
            , ConstraintLayout defaultLayout
            , ConstraintLayout alertsLayout
            , CustomRadioButton radioOn
            , CustomRadioButton radioOff
            , RadioGroup radioGroup
            , SwitchCompat checkBox
            , TextView alertText
            , TextView alertLabel
            , TextView descriptionView
            , TextView titleView) {
        // 0 is the number of observable fields the binding tracks, so no field change ever rebinds
        // this row.
        super(_bindingComponent, _root, 0);
        this.defaultLayout = defaultLayout;
        this.alertsLayout = alertsLayout;
        this.radioOn = radioOn;
        this.radioOff = radioOff;
        this.radioGroup = radioGroup;
        this.checkBox = checkBox;
        this.alertText = alertText;
        this.alertLabel = alertLabel;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
    }
}
