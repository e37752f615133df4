package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

public final class ConnectionTimeoutBindingImpl extends TextConstraintBinding  { public ConnectionTimeoutBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // Three is the size of the bound-view array: slot 0 is the root and slots 1 and 2 come
        // from the id table below.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 3 , null, sViewsWithIds));
    }
    private ConnectionTimeoutBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
        // Clearing the tag keeps the layout's binding tag from being read again; the root then
        // holds this binding under R.id.dataBinding.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }
    /**
     * Maps a view id to its slot in the bindings array; slot 2 becomes the text view passed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 1);
        sViewsWithIds.put(R.id.connection_timeout, 2);
    }

    
    /**
     * Starts at -1 so every bit counts as dirty until the first rebind clears it.
     */
    public long dirtyFlags = -1;
    @Override
    public final void e() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean j() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // With no observable fields, one bit is enough to mark a full rebind.
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
