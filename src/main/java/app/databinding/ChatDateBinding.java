/*
 * Binds the chat date header layout, which has no variables. The constructor collects the views
 * through the data binding library, hands the date TextView to ChatDateHeaderBinding, tags the
 * root and schedules a first pass. A rebind therefore only clears the dirty flags, and setVariable
 * accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class ChatDateBinding extends ChatDateHeaderBinding {

    /**
     * Maps the layout's view id to its slot in the bindings array. mapBindings is sized 2 so that
     * slot 0 can hold the root LinearLayout and slot 1 the date view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChatPrevDate, 1);
    }

    // 0x1: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatDateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // receives the views found in the layout so they can be handed to the base class
    private ChatDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting flags with the single initial bit and asks for a rebind,
        // so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and stores nothing, since the layout binds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }
}
