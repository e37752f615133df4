/*
 * Binds the chat-decline layout: it locates the layout's views, hands three text views to the base
 * class and marks itself as the root's binding. The layout has no variables, so the rebind cycle
 * only sets and clears a dirty flag and never writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

public final class ChatDeclineBinding extends ChatDeclineBindingBase {

    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is left for the tagged root
     * LinearLayout, and btnChatAccept in slot 4 is located but not passed on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChatDeclined, 1);
        sViewsWithIds.put(R.id.tvChatDeclineTime, 2);
        sViewsWithIds.put(R.id.tvChatViewprofile, 3);
        sViewsWithIds.put(R.id.btnChatAccept, 4);
    }

    public ChatDeclineBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 5 slots, filling each slot from a
        // view's binding tag or from its id in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChatDeclineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText is slot 1 (tvChatDeclined), subtitleText slot 3 (tvChatViewprofile) and
        // declineTimeText slot 2 (tvChatDeclineTime), in the base constructor's order.
        super(bindingComponent, root
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding lets later lookups on the root return it
        // instead of binding the views again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // No variables, so 0x1 is only an initial pass, which executeBindings() clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
