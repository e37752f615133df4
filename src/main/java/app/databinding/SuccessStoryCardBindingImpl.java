/*
 * Binds a story card layout of five views whose root is the card. invalidateAll and
 * executeBindings only set and clear a dirty flag, so no story data reaches the views through
 * binding. setVariable routes the story and handler variables to setters that just store them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.listener.ResultListener;
import com.brinora.data.model.LoginModel;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;

public final class SuccessStoryCardBindingImpl extends SuccessStoryCardBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1;

    public SuccessStoryCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root card, and 1 to 4 are the image, title, content and read-more
        // views from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private SuccessStoryCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 is the content and slot 1 the image, so
        // check both when changing either.
        super(bindingComponent, root,
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2],
                (com.google.android.material.card.MaterialCardView) bindings[0]);
        this.card.setTag(null);
        root.setTag(R.id.dataBinding, this);


        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings tests no bit, so the exact value matters only for hasPendingBindings
            // being true.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void setStory(LoginModel.SUCCESSSTORYCONTENT story) {
        // Sets no dirty bit and requests no rebind, so the views don't change when the story does.
        this.story = story;
    }

    static {
        VIEWS_WITH_IDS.put(R.id.dash_succstoryimg, 1);
        VIEWS_WITH_IDS.put(R.id.dash_succstorytitle, 2);
        VIEWS_WITH_IDS.put(R.id.dash_succstorycontent, 3);
        VIEWS_WITH_IDS.put(R.id.dash_succstoryreadmore, 4);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id.
        if (BR.story == variableId) {
            setStory((LoginModel.SUCCESSSTORYCONTENT) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((ResultListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
