/*
 * Binds a chat screen layout that has no data variables. The constructor maps the views into an
 * array, hands eight of them to SearchBinding and marks the binding dirty so that one
 * executeBindings pass runs. Every pass only clears the dirty bits, because there are no values to
 * push into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ChatBinding extends SearchBinding {

    /**
     * Maps each layout view id to its slot in the mapped array; slots 0 and 1, the root layout and
     * the app bar, are not listed here.
     */
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1 (all bits set) and is replaced with 0x2 by invalidateAll in the constructor;
     * zero means nothing is waiting to bind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvErrorMsg, 2);
        viewIds.put(R.id.recyclerview, 3);
        viewIds.put(R.id.txtChatUpgrade, 4);
        viewIds.put(R.id.btnPromoPay, 5);
        viewIds.put(R.id.tvWaitMsg, 6);
        viewIds.put(R.id.etMsg, 7);
        viewIds.put(R.id.ivSend, 8);
    }

    public ChatBinding(DataBindingComponent bindingComponent, @NonNull final View root) {
        // Nine slots, indices 0 to 8, which the private constructor reads by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private ChatBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (AppBarLayout) bindings[1],
                (Button) bindings[5],
                (EditText) bindings[7],
                (ImageView) bindings[8],
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[4]);
        this.appBar.setTag((Object) null);
        final ConstraintLayout chatLayout = (ConstraintLayout) bindings[0];
        chatLayout.setTag((Object) null);
        // Lets the root view be traced back to this binding object.
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
