/*
 * Abstract binding base that holds a layout's app bar and content layout for a concrete subclass,
 * and passes zero observable fields to ViewDataBinding, so nothing is tracked for changes here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout contentLayout;

    public AppBarBinding(final Object localFieldId, final View view, final AppBarLayout appBar, final ConstraintLayout contentLayout) {
        super(localFieldId, view, 0);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
    }
}
