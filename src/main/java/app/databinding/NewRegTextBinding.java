/*
 * Abstract binding base holding a title and a description text view, plus a ResultListener view
 * model that subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;
import app.listener.ResultListener;

public abstract class NewRegTextBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView descriptionText;

    /**
     * Null until a subclass's setViewModel stores it; getViewModel returns it.
     */
    public ResultListener mViewModel;

    @NonNull
    public final CustomTextView titleText;

    /**
     * The description comes before the title here, so a subclass must pass them in that order.
     */
    public NewRegTextBinding(Object _bindingComponent, View _root, CustomTextView descriptionText, CustomTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ResultListener viewModel);

    public ResultListener getViewModel() {
        return mViewModel;
    }
}
