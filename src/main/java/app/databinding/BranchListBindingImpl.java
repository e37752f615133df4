/*
 * Binds the branch-list layout and routes clicks on the timeout view to the ActionHandler held in
 * mListener. The constructor maps eight views, builds one ClickCallback with id 1 and calls
 * invalidateAll; executeBindings then attaches that callback to the timeout view. Changing the
 * listener sets bit 0x1, and the rebind that follows touches no view, because onClick reads
 * mListener when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

import callback.ClickCallback;
import app.viewmodel.ActionHandler;

public final class BranchListBindingImpl extends BranchListBinding implements ClickCallback.ClickListener {

    /**
     * Slots 1 to 7 come from these ids; slot 0 is the root ConstraintLayout, passed up as
     * rootLayout.
     */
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
    /**
     * Its id 1 comes back as sourceId in onClick; it is attached to timeoutView during the first
     * full bind.
     */
    public final ClickCallback mCallback1;

    public BranchListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
    }
    private BranchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (WebView) bindings[5]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ListView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ProgressBar) bindings[7]
            , (CustomTextView) bindings[3]
            );
        // Clears the tag mapBindings used to find the root, leaving the view's tag free for other
        // use.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so changes made while binding raise new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll, attaches the click listener; a listener change (0x1)
        // needs no view work.
        if ((dirtyFlags & 0x2L) != 0) {
            this.timeoutView.setOnClickListener(mCallback1);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, dropping the all-ones value set by the field
            // initializer.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setListener(ActionHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // A null handler makes the click a no-op.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so callers know the variable was not taken.
        if (BR.listener == variableId) {
            setListener((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
