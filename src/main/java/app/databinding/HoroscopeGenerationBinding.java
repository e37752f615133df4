/*
 * Holds every view of a form screen and declares three bindable variables: a view model, a data
 * model and a click listener. The screen has a drawer, a toolbar included as its own binding,
 * labels, six spinners, six result texts, save and cancel buttons and a progress bar. View
 * references are assigned once in the constructor and never change. The three variables live in
 * protected fields that subclasses fill through the abstract setters, and the getters return
 * whatever was last stored, or null before any assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinora.data.model.HoroscopeGenerationModel;
import com.brinora.viewmodel.editprofile.HoroscopeGenrationViewModel;

abstract public class HoroscopeGenerationBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final DrawerLayout drawer;

    /**
     * The included toolbar is reached through its own TextConstraintBinding, so its views are read
     * as fields of toolbarInclude rather than held here.
     */
    @NonNull
    public final TextConstraintBinding toolbarInclude;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final ConstraintLayout formContainer;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View divider1;

    /**
     * The six spinners and six result texts are numbered fields only; nothing in this class pairs
     * a spinner with a result text.
     */
    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinner2;

    @NonNull
    public final Spinner spinner3;

    @NonNull
    public final Spinner spinner4;

    @NonNull
    public final Spinner spinner5;

    @NonNull
    public final Spinner spinner6;

    @NonNull
    public final View divider2;

    @NonNull
    public final TextView resultText1;

    @NonNull
    public final TextView resultText2;

    @NonNull
    public final TextView resultText3;

    @NonNull
    public final TextView resultText4;

    @NonNull
    public final TextView resultText5;

    @NonNull
    public final TextView resultText6;

    /**
     * Protected, so only this package and subclasses can assign it; it is null until then.
     */
    protected HoroscopeGenrationViewModel viewModel;

    protected HoroscopeGenerationModel model;

    /**
     * Click listener variable, exposed through getClickHandler() so a caller can read back which
     * listener was bound.
     */
    protected android.view.View.OnClickListener clickHandler;

    public HoroscopeGenerationBinding(Object bindingComponent, View root
        , TextView titleText
        , Button saveButton
        , Button cancelButton
        , TextConstraintBinding toolbarInclude
        , DrawerLayout drawer
        , FrameLayout contentFrame
        , TextView infoText
        , ImageView iconImage
        , TextView label1
        , TextView label2
        , TextView label3
        , TextView label4
        , TextView label5
        , ImageView iconImage2
        , ConstraintLayout formContainer
        , LinearLayout buttonBar
        , ProgressBar progressBar
        , View divider1
        , Spinner spinner1
        , Spinner spinner2
        , Spinner spinner3
        , Spinner spinner4
        , Spinner spinner5
        , Spinner spinner6
        , View divider2
        , TextView resultText1
        , TextView resultText2
        , TextView resultText3
        , TextView resultText4
        , TextView resultText5
        , TextView resultText6
        ) {
        // Two observable slots are reserved for a subclass's field registrations.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.drawer = drawer;
        this.toolbarInclude = toolbarInclude;
        this.contentFrame = contentFrame;
        this.infoText = infoText;
        this.iconImage = iconImage;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.iconImage2 = iconImage2;
        this.formContainer = formContainer;
        this.buttonBar = buttonBar;
        this.progressBar = progressBar;
        this.divider1 = divider1;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.spinner5 = spinner5;
        this.spinner6 = spinner6;
        this.divider2 = divider2;
        this.resultText1 = resultText1;
        this.resultText2 = resultText2;
        this.resultText3 = resultText3;
        this.resultText4 = resultText4;
        this.resultText5 = resultText5;
        this.resultText6 = resultText6;
    }

    /**
     * Abstract, so each concrete binding decides which dirty flags a new view model raises and
     * which views it refreshes.
     */
    public abstract void setViewModel(HoroscopeGenrationViewModel viewModel);

    /**
     * Like setViewModel, left to the concrete binding, which decides how storing a model affects
     * the views.
     */
    public abstract void setModel(HoroscopeGenerationModel model);

    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    /**
     * Returns the stored field directly, so a value assigned without the setter is also returned.
     */
    public HoroscopeGenrationViewModel getViewModel() {
        return viewModel;
    }

    public HoroscopeGenerationModel getModel() {
        return model;
    }

    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }
}
