/*
 * Binds one member row of a listing: six views plus three variables, which are the row's callback,
 * its position and the profile it shows. Each variable has an abstract setter left to the concrete
 * subclass and a getter that returns the protected field. Each field is null until something
 * stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brinora.data.model.CommunicationModel;
import com.brinora.helpers.CircleImageView;

import app.listener.ItemCallback;

/**
 * A privacy listing row: a member's photo, name, id and date, with one action button.
 */
public abstract class CommunicationItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final CircleImageView userImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView matriIdText;

    @Nullable
    protected ItemCallback listener;

    /**
     * A boxed Integer rather than an int, so null can mean no position yet. Unboxing it while it
     * is null, as in an int assignment, throws NullPointerException.
     */
    @Nullable
    protected Integer position;

    @Nullable
    protected CommunicationModel.PROFILEDETAIL profile;

    public CommunicationItemBaseBinding(Object _bindingComponent, View _root
            , Button actionButton
            , CircleImageView userImage
            , TextView contentText
            , TextView dateText
            , TextView nameText
            , TextView matriIdText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.userImage = userImage;
        this.contentText = contentText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.matriIdText = matriIdText;
    }

    /**
     * All three setters accept null, so code that reuses a row can clear a variable as well as
     * replace it.
     */
    public abstract void setListener(@Nullable ItemCallback listener);

    @Nullable
    public ItemCallback getListener() {
        return listener;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return position;
    }

    public abstract void setProfile(@Nullable CommunicationModel.PROFILEDETAIL profile);

    @Nullable
    public CommunicationModel.PROFILEDETAIL getProfile() {
        return profile;
    }
}
