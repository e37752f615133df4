/*
 * Binds a three-slot layout that has no variables. The constructor finds the views with
 * mapBindings, hands the two text views to the parent and registers itself on the root. It then
 * calls invalidateAll(), which marks the binding dirty and asks the library for a binding pass.
 * That pass only clears the flag, because there is nothing to copy into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

public final class ChatAcceptBinding extends ChatAcceptBaseBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings returns; slot 0 holds the root
     * LinearLayout.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvChatAccepted, 1);
        viewsWithIds.put(R.id.tvChatAcceptTime, 2);
    }

    public ChatAcceptBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private ChatAcceptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvChatAcceptTime) becomes chatAcceptTime and slot 1 (tvChatAccepted) becomes
        // chatAccepted.
        super(bindingComponent, root, (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
