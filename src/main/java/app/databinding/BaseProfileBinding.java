/*
 * Abstract binding for a profile row. It holds two images, an action button, the title, label and
 * value texts, an input field and a container as final fields, together with an ActionListener.
 * Unlike the other parents here, it reserves three local observable field slots, so a subclass has
 * to handle their changes in onFieldChange(). setListener() is abstract; getListener() returns
 * whatever the subclass stored, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import app.viewmodel.ActionListener;

public abstract class BaseProfileBinding extends androidx.databinding.ViewDataBinding {

    protected ActionListener listener;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final CustomButton actionButton;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomEditText inputField;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CustomTextView labelText;

    @NonNull
    public final CustomTextView valueText;


    public BaseProfileBinding(Object bindingComponent, View root, final ImageView imgView, final CustomButton tvAction, final CustomTextView tvTitle,
                                 final CustomEditText etInput, final LinearLayout llContainer, final ImageView imgIcon, final CustomTextView tvLabel,
                                 final CustomTextView tvValue) {
        // Reserves three local observable field slots for a subclass to register.
        super(bindingComponent, root, 3);
        photoView = imgView;
        actionButton = tvAction;
        titleText = tvTitle;
        inputField = etInput;
        container = llContainer;
        iconView = imgIcon;
        labelText = tvLabel;
        valueText = tvValue;
    }


    public abstract void setListener(final ActionListener listener);

    public ActionListener getListener() {
        return listener;
    }
}
