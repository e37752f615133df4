/*
 * Holds typed references to the views of an app bar layout with two custom buttons, two text views
 * and an image, plus a payment view model slot that a concrete subclass fills through
 * setViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomButton;
import com.google.android.material.appbar.AppBarLayout;
import app.viewmodel.PaymentViewModel;

public abstract class AppBarButtonsBindingBase extends ViewDataBinding {
    @NonNull
    public final View appbarParent;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomButton cancelButton;
    @NonNull
    public final CustomButton button;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView text;

    public PaymentViewModel mViewModel;

    public AppBarButtonsBindingBase(Object bindingComponent, View root
        , View appbarParent, AppBarLayout appBar, CustomButton cancelButton, CustomButton button, TextView textView, ImageView imageView, TextView text) {
        // The 0 reserves no observable registration slots, so this base tracks no observable
        // fields of its own.
        super(bindingComponent, root, 0);
        this.appbarParent = appbarParent;
        this.appBar = appBar;
        this.cancelButton = cancelButton;
        this.button = button;
        this.textView = textView;
        this.imageView = imageView;
        this.text = text;
    }
    /**
     * Implementations must store the argument in mViewModel, because getViewModel() returns only
     * that field.
     */
    public abstract void setViewModel(PaymentViewModel ViewModel);

    public PaymentViewModel getViewModel() {
        return mViewModel;
    }
}
