/*
 * Base binding for a card with a label, an input field and an icon. It keeps those views and the
 * card as final fields, and holds a PCSModel and a ResultCallback for the layout. Subclasses
 * implement the two setters; the getters return the fields, which stay null until a setter stores
 * a value.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.listener.ResultCallback;
import com.brinora.data.model.PCSModel;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class PcsCardBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final CustomTextView labelText;

    protected ResultCallback pcsHandler;

    protected PCSModel pcsModel;

    /**
     * The parameter order differs from the field order: the CustomTextView comes second and
     * becomes labelText, and the EditText comes third and becomes inputField.
     */
    public PcsCardBinding(Object obj, View view, MaterialCardView cardView, CustomTextView customTextView, EditText editText, ImageView imageView) {
        super(obj, view, 0);
        this.cardView = cardView;
        this.labelText = customTextView;
        this.inputField = editText;
        this.iconImage = imageView;
    }

    public abstract void setPcsHandler(ResultCallback resultCallback);

    public abstract void setPcsModel(PCSModel pCSModel);

    public ResultCallback getPcsHandler() {
        return pcsHandler;
    }

    public PCSModel getPcsModel() {
        return pcsModel;
    }
}
