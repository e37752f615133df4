/*
 * Base binding for a report form with a header, a submit button and two text inputs, each inside
 * its own TextInputLayout. It keeps these views as final fields next to a formModel of type
 * LoginApiRequester. A subclass implements setFormModel, and getFormModel returns the stored
 * value, which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.login.LoginApiRequester;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReportFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final TextInputLayout commentLayout;

    @NonNull
    public final CustomTextView headerText;

    protected LoginApiRequester formModel;

    @NonNull
    public final EditText reportAbuseInput;

    @NonNull
    public final TextInputLayout reportAbuseLayout;

    @NonNull
    public final CustomButton submitButton;

    /**
     * Parameters arrive in pairs: the first EditText and TextInputLayout belong to the report
     * abuse input, and the second pair belongs to the comment input. Swapping the pairs would mix
     * up the two fields.
     */
    public ReportFormBinding(Object obj, View view, CustomButton customButton, CustomTextView customTextView, EditText editText, TextInputLayout textInputLayout, EditText editText2, TextInputLayout textInputLayout2) {
        super(obj, view, 0);
        this.submitButton = customButton;
        this.headerText = customTextView;
        this.reportAbuseInput = editText;
        this.reportAbuseLayout = textInputLayout;
        this.commentInput = editText2;
        this.commentLayout = textInputLayout2;
    }

    public abstract void setFormModel(LoginApiRequester loginApiRequester);

    public LoginApiRequester getFormModel() {
        return formModel;
    }
}
