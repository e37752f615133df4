/*
 * Holds the views of a layout with a title, a divider and two included layouts, each included
 * layout being kept as its own binding object rather than a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

abstract public class GeneratedBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerViewBindingBase footerInclude;

    @NonNull
    public final View divider;

    @NonNull
    public final TextConstraintBinding toolbarInclude;

    public GeneratedBindingBase(Object bindingComponent, View root
        , TextConstraintBinding toolbarInclude
        , TextView titleText
        , RecyclerViewBindingBase footerInclude
        , View divider
        ) {
        // Reserves two observable slots for subclasses; this class itself registers none.
        super(bindingComponent, root, 2);
        this.toolbarInclude = toolbarInclude;
        this.titleText = titleText;
        this.footerInclude = footerInclude;
        this.divider = divider;
    }
}
