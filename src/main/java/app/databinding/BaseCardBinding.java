/*
 * Abstract parent for card bindings; it holds no views and watches zero observable fields.
 */
package app.databinding;

import android.view.View;

/**
 * Binding class for CardBinding
 */
public abstract class BaseCardBinding extends androidx.databinding.ViewDataBinding {

    public BaseCardBinding(View root, final Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
