/*
 * Holds the card view and its image, title, content and read-more texts, all fixed at
 * construction; story and listener are kept in protected fields that the getters return.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.listener.ResultListener;
import com.brinora.data.model.LoginModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding base for a story card; setStory stores the story the subclass keeps in story, setHandler
 * the listener its clicks go to.
 */
public abstract class SuccessStoryCardBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setStory writes it.
     */
    protected LoginModel.SUCCESSSTORYCONTENT story;

    protected ResultListener handler;

    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView readMore;

    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialCardView card;

    public abstract void setStory(LoginModel.SUCCESSSTORYCONTENT story);

    /**
     * Only stores the listener; it neither marks the binding dirty nor requests a rebind.
     */
    public void setHandler(ResultListener handler) {
        this.handler = handler;
    }

    public ResultListener getHandler() {
        return handler;
    }

    /**
     * Abstract, so each subclass decides what, if anything, a refresh does.
     */
    public abstract void refreshViews();

    /**
     * Parameter names differ from the fields: textView becomes content, imageView image,
     * readDetailsButton readMore and layout_top card.
     */
    public SuccessStoryCardBinding(Object _bindingComponent, View _root, TextView textView,
                                      ImageView imageView, TextView readDetailsButton, TextView title, MaterialCardView layout_top) {
        super(_bindingComponent, _root, 0);
        this.content = textView;
        this.image = imageView;
        this.readMore = readDetailsButton;

        this.title = title;
        this.card = layout_top;
    }

    public LoginModel.SUCCESSSTORYCONTENT getStory() {
        return story;
    }
}
