/*
 * Abstract binding that holds an app bar and two image views as final fields, each set once by the
 * constructor, for layouts such as the address screen to share.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class BaseAppBarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.ImageView imageOne;

    @NonNull
    public final android.widget.ImageView imageTwo;

    public BaseAppBarBinding(Object bindingComponent, View root,
                                com.google.android.material.appbar.AppBarLayout appBar,
                                android.widget.ImageView imgOne,
                                android.widget.ImageView imgTwo) {
        // Declares zero local observable fields, so subclasses watch no fields for changes.
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.imageOne = imgOne;
        this.imageTwo = imgTwo;
    }
}
