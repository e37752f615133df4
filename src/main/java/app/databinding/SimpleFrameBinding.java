/*
 * Abstract binding base with no views or observed fields; its constructor takes the root before
 * the binding component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleFrameBinding extends ViewDataBinding {

    public SimpleFrameBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
