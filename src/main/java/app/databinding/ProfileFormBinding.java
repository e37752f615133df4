/*
 * Holds the views of a profile form plus one ActionHandler variable kept in a protected field. The
 * views are an app bar, two buttons, three CustomEditText inputs, labels, six radio buttons and
 * two radio groups inside a ConstraintLayout. Each view reference is assigned once in the
 * constructor and never changes. The handler is set through a subclass's setHandler() and read
 * back with getHandler(), which returns null until one is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ActionHandler;

abstract public class ProfileFormBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CustomButton primaryButton;

    @NonNull
    public final CustomEditText inputField1;

    @NonNull
    public final CustomTextView label1;

    @NonNull
    public final CustomButton secondaryButton;

    @NonNull
    public final CustomEditText inputField2;

    @NonNull
    public final CustomTextView label2;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Radio buttons and groups are separate fields; this class does not record which button
     * belongs to which group.
     */
    @NonNull
    public final RadioButton radioOption1;

    @NonNull
    public final RadioButton radioOption2;

    @NonNull
    public final CustomTextView label3;

    @NonNull
    public final RadioButton radioOption3;

    @NonNull
    public final RadioButton radioOption4;

    @NonNull
    public final RadioButton radioOption5;

    @NonNull
    public final RadioGroup radioGroup1;

    /**
     * The third input is kept apart from the first two in the field order, matching its place in
     * the constructor parameters.
     */
    @NonNull
    public final CustomEditText inputField3;

    @NonNull
    public final CustomTextView label4;

    @NonNull
    public final CustomTextView label5;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioButton radioOption6;

    protected ActionHandler handler;

    public ProfileFormBinding(Object bindingComponent, View root
        , AppBarLayout appBar
        , CustomButton primaryButton
        , CustomEditText inputField1
        , CustomTextView label1
        , CustomButton secondaryButton
        , CustomEditText inputField2
        , CustomTextView label2
        , ConstraintLayout container
        , RadioButton radioOption1
        , RadioButton radioOption2
        , CustomTextView label3
        , RadioButton radioOption3
        , RadioButton radioOption4
        , RadioButton radioOption5
        , RadioGroup radioGroup1
        , CustomEditText inputField3
        , CustomTextView label4
        , CustomTextView label5
        , RadioGroup radioGroup2
        , RadioButton radioOption6
        ) {
        // No observable slots are reserved, so none of the form's inputs can be registered for
        // change tracking through updateRegistration.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.inputField1 = inputField1;
        this.label1 = label1;
        this.secondaryButton = secondaryButton;
        this.inputField2 = inputField2;
        this.label2 = label2;
        this.container = container;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.label3 = label3;
        this.radioOption3 = radioOption3;
        this.radioOption4 = radioOption4;
        this.radioOption5 = radioOption5;
        this.radioGroup1 = radioGroup1;
        this.inputField3 = inputField3;
        this.label4 = label4;
        this.label5 = label5;
        this.radioGroup2 = radioGroup2;
        this.radioOption6 = radioOption6;
    }

    public abstract void setHandler(ActionHandler handler);

    public ActionHandler getHandler() {
        // Returns the last handler stored, or null if none was.
        return handler;
    }
}
