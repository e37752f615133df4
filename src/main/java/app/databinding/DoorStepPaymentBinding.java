/*
 * Exposes the door-step payment layout's texts, its pay Button, its cancel control and its
 * toolbar, and carries one bound variable, the payment model. The model is set through the
 * abstract setModel, which a concrete subclass implements, and read back through getModel from the
 * protected mModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinora.viewmodel.payment.DoorStepPaymentModel;

/**
 * The door-step payment screen: plan details and availability texts, with pay and cancel actions.
 */
public abstract class DoorStepPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView availText;

    @NonNull
    public final TextView availText1;

    /**
     * Typed as a TextView, not a Button, so only TextView and View methods are available on this
     * cancel control.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView optionsText;

    @NonNull
    public final Button payButton;

    @NonNull
    public final TextView planDetailsText;

    @NonNull
    public final View toolbar;

    /**
     * Named mModel, while the setter and getter say model; both refer to this one field, which is
     * null until a model is stored.
     */
    @Nullable
    protected DoorStepPaymentModel mModel;

    public DoorStepPaymentBinding(Object _bindingComponent, View _root
            , TextView availText
            , TextView availText1
            , TextView cancelButton
            , TextView optionsText
            , Button payButton
            , TextView planDetailsText
            , View toolbar) {
        super(_bindingComponent, _root, 0);
        this.availText = availText;
        this.availText1 = availText1;
        this.cancelButton = cancelButton;
        this.optionsText = optionsText;
        this.payButton = payButton;
        this.planDetailsText = planDetailsText;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable DoorStepPaymentModel model);

    @Nullable
    public DoorStepPaymentModel getModel() {
        return mModel;
    }
}
