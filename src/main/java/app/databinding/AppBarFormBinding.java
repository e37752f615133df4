/*
 * Holds the views of an app bar form (an app bar, an edit text, a button, and title and subtitle
 * texts) together with an app bar view model that a subclass assigns through setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.AppBarViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarFormBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EditText editText;
    @NonNull
    public final Button button;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public AppBarViewModel mViewModel;

    public AppBarFormBinding(Object bindingComponent, View root
        , AppBarLayout appBar, EditText editText, Button button, TextView titleText, TextView subtitleText) {
        // Passing 1 reserves one observable registration slot, local field id 0, for a subclass to
        // track a field of the view model.
        super(bindingComponent, root, 1);
        this.appBar = appBar;
        this.editText = editText;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(AppBarViewModel ViewModel);

    /**
     * Returns null until a subclass has stored a model in mViewModel.
     */
    public AppBarViewModel getViewModel() {
        return mViewModel;
    }
}
