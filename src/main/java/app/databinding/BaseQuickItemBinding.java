/*
 * Abstract binding base for a quick item view with a title, an image, a description and button
 * text, plus two bound variables: a ResultListener and a QuickModel. Subclasses implement both
 * setters, and the getters return the protected fields, which stay null until a setter stores a
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinora.data.model.QuickModel;
import com.brinora.helpers.CustomTextView;

import app.listener.ResultListener;

public abstract class BaseQuickItemBinding extends ViewDataBinding {


    @NonNull
    public final CustomTextView title;

    @NonNull
    public final ImageView img;

    @NonNull
    public final CustomTextView desc;

    @NonNull
    public final CustomTextView btnTxt;

    protected ResultListener handler;

    protected QuickModel model;

    public BaseQuickItemBinding(Object _bindingComponent, View _root, CustomTextView Heading, ImageView img, CustomTextView desc, CustomTextView btnTxt
    ) {
        // Zero observable fields are declared, so this base registers no field-change listener.
        super(_bindingComponent, _root, 0);
        this.title = Heading;
        this.img = img;
        this.desc = desc;
        this.btnTxt = btnTxt;
    }

    public abstract void setHandler(@Nullable ResultListener handler);

    public abstract void setModel(@Nullable QuickModel model);

    public ResultListener getHandler() {
        return handler;
    }

    public QuickModel getModel() {
        return model;
    }
}
