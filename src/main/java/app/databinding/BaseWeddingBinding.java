/*
 * Abstract binding for a wedding-service card that holds one image view and the service model to
 * show, with a plain setter and getter for the model. Subclasses implement onWeddingImageClick().
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brinora.data.model.WeddingServiceModel;

/**
 * Binding class for WeddingBinding
 */
public abstract class BaseWeddingBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView image;

    /** The wedding service the card shows. */
    protected WeddingServiceModel.Services service;


    public BaseWeddingBinding(final Object bindingComponent, final View root,ImageView image) {
        super(bindingComponent, root, 0);
        this.image = image;
    }

    public abstract void onWeddingImageClick();

    /**
     * Only stores the value; it neither marks any bindings dirty nor requests a rebind.
     */
    public void setService(WeddingServiceModel.Services service) {
        this.service = service;
    }

    public WeddingServiceModel.Services getService() {
        return service;
    }


}
