/*
 * Binds a layout that holds an accept and a decline button inside a LinearLayout and has no
 * variables or expressions. The public constructor has mapBindings fill a four-slot view array,
 * and the private one hands the typed views to the base class. invalidateAll then marks the
 * binding dirty, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;

public final class ChatInterestButtonsBinding extends InterestButtonsBinding  {

    /**
     * Maps view ids to binding slots; slot 0 is the root, so the three ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llInterestButtons, 1);
        sViewsWithIds.put(R.id.btnChatAccept, 2);
        sViewsWithIds.put(R.id.btnChatDecline, 3);
    }

    public ChatInterestButtonsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot order differs from the base constructor's order: slot 2 becomes acceptButton, slot 3
     * declineButton and slot 1 the button row.
     */
    private ChatInterestButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomButton) bindings[2]
            , (CustomButton) bindings[3]
            , (LinearLayout) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs right after the base constructor returns, so the constructor's
     * invalidateAll then replaces -1 with the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
