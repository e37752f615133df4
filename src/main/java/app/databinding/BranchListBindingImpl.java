package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

import app.callback.ClickCallback;
import app.handler.ActionHandler;

/**
 * Binds the branch list screen; the timeout view's click is routed through mCallback1 to the
 * listener.
 */
public final class BranchListBindingImpl extends BranchListBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.connection_timeout_id, 1);
        viewIdIndex.put(R.id.layBranchList, 2);
        viewIdIndex.put(R.id.tvHead, 3);
        viewIdIndex.put(R.id.lvBranchList, 4);
        viewIdIndex.put(R.id.WebviewBranch, 5);
        viewIdIndex.put(R.id.frameLayout, 6);
        viewIdIndex.put(R.id.progressBranch, 7);
    }
    public final ClickCallback mCallback1;

    public BranchListBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 8, null, viewIdIndex));
    }
    private BranchListBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WebView) bindings[5]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ListView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[7]
            , (CustomTextView) bindings[3]
            );
        // Clears the layout tag on the root so it is not mistaken for a binding tag.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 identifies this callback in onClick; there is only one source.
        mCallback1 = new ClickCallback(this, 1);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes made during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x2 is set only by k, so the click listener is attached once per full rebind, not on
        // each listener change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.timeoutView.setOnClickListener(mCallback1);
        }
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
    public final void k() {
        synchronized(this) {
            // 0x2 marks the full rebind that attaches the click listener.
            mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setListener(ActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x1 records the change; e has no expression for it, so clicks read mListener
            // directly when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using field id 12 for this variable.
        d(12);
        r();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Reads the field once into a local so a concurrent set cannot make it null between the
        // check and the call.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
