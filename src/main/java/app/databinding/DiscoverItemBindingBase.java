/*
 * Holds the name text and photo views of a discover list item, plus two variables, a result
 * listener and a user model, which subclasses assign through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.data.model.DiscoverModel;
import com.brinora.helpers.CustomTextView;
import app.listener.ResultListener;

public abstract class DiscoverItemBindingBase extends ViewDataBinding {
    public ResultListener mViewModel;
    public DiscoverModel mUser;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final ImageView photoView;

    public DiscoverItemBindingBase(Object bindingComponent, View root
        , CustomTextView nameText, ImageView photoView) {
        // With 0 local fields, no observable inside either variable is tracked at this level.
        super(bindingComponent, root, 0);
        this.nameText = nameText;
        this.photoView = photoView;
    }
    public abstract void setViewModel(ResultListener ViewModel);
    public abstract void setUser(DiscoverModel User);

    public ResultListener getViewModel() {
        return mViewModel;
    }

    public DiscoverModel getUser() {
        return mUser;
    }
}
