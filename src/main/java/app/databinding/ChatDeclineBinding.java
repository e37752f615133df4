package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

public final class ChatDeclineBinding extends ChatDeclineBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvChatDeclined, 1);
        sViewsWithIds.put(R.id.tvChatDeclineTime, 2);
        sViewsWithIds.put(R.id.tvChatViewprofile, 3);
        sViewsWithIds.put(R.id.btnChatAccept, 4);
    }

    public ChatDeclineBinding(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // 5 slots: the root LinearLayout at 0 plus four id-only views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ChatDeclineBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // titleText is slot 2 (tvChatDeclineTime) and subtitleText is slot 1; the order follows
        // the base constructor, not the ids.
        super(bindingComponent, root
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // No variables, so 0x1 is only an initial pass, which e() clears.
                mDirtyFlags = 0x1L;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
