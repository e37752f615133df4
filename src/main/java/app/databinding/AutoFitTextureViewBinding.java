/*
 * Abstract binding base whose only view is a texture view, stored once by the constructor; it
 * passes zero observable local fields to ViewDataBinding, so nothing here triggers field-change
 * rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.view.trustbagde.AutoFitTextureView;

public abstract class AutoFitTextureViewBinding extends ViewDataBinding {

    @NonNull
    public final AutoFitTextureView textureView;

    public AutoFitTextureViewBinding(Object _bindingComponent, View _root,
                              AutoFitTextureView textureView
    ) {
        super(_bindingComponent, _root, 0);

        this.textureView = textureView;

    }

}
