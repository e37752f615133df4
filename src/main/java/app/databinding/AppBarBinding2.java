/*
 * Abstract binding base holding one app bar view and a button handler. Subclasses implement
 * setButtonHandler, and getButtonHandler returns mButtonHandler, so an implementation must write
 * that field for the getter to see the handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ActionHandler;

public abstract class AppBarBinding2 extends ViewDataBinding {

    protected ActionHandler mButtonHandler;

    public abstract void setButtonHandler(ActionHandler handler);

    @NonNull
    public final AppBarLayout appBar;

    public AppBarBinding2(Object _bindingComponent, View _root, AppBarLayout appBar) {
        super(_bindingComponent, _root, 0);

        this.appBar = appBar;
    }

    public ActionHandler getButtonHandler() {
        return mButtonHandler;
    }
}
