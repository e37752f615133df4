/*
 * Abstract data binding base that exposes a layout's AppBarLayout to a concrete subclass; the zero
 * passed to the library constructor means it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding4 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    public AppBarBinding4(Object _bindingComponent, View _root, AppBarLayout appBar) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
    }
}
