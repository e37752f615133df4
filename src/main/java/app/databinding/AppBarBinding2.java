package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import action.ActionHandler;

/**
 * Binding base around one AppBarLayout with an abstract handler setter.
 */
public abstract class AppBarBinding2 extends ViewDataBinding {

    public abstract void setButtonHandler(ActionHandler handler);

    @NonNull
    public final AppBarLayout appBar;

    public AppBarBinding2(Object _bindingComponent, View _root, AppBarLayout appBar) {
        // Zero observable fields are tracked.
        super(0, _root, _bindingComponent);

        this.appBar = appBar;
    }

}
