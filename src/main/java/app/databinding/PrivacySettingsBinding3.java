/*
 * Binds a screen whose root LinearLayout includes a connection-timeout layout and whose inner
 * LinearLayout includes a recycler-view layout, next to a toolbar and a progress bar.
 * Invalidation, pending-binding checks and executeBindings each cascade to both included bindings.
 * A change reported by either child sets that child's own dirty bit: 0x1 for the
 * connection-timeout child, 0x2 for the recycler child and 0x8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class PrivacySettingsBinding3 extends ConnectionTimeoutBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The first argument of each setIncludes is the slot of the parent view, so
        // slot 0 holds the connection-timeout include at slot 4, and slot 1 holds the recycler
        // include at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"connection_timeout_new"},
            new int[] {4},
            new int[] {R.layout.connection_timeout_new});
        sIncludes.setIncludes(1,
            new String[] {"recycler_view_new"},
            new int[] {3},
            new int[] {R.layout.recycler_view_new});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progressPrivacy, 5);
    }

    public PrivacySettingsBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextConstraintBinding) bindings[4]
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[5]
            , (RecyclerViewBindingBase) bindings[3]
            , (View) bindings[2]
            );
        this.contentLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links each included binding to this one as its container, so its rebinds run through
        // this binding.
        setContainedBinding(this.recyclerLayout);
        setContainedBinding(this.connectionTimeoutLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full rebind also rebinds both included layouts.
        recyclerLayout.invalidateAll();
        connectionTimeoutLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending when either child still has work, even if its own flags
        // are clear.
        if (recyclerLayout.hasPendingBindings()) {
            return true;
        }
        if (connectionTimeoutLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the connection-timeout child and 1 is the recycler child; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionTimeoutLayout((TextConstraintBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((RecyclerViewBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionTimeoutLayout(TextConstraintBinding connectionTimeoutLayout, int fieldId) {
        // Only field id 0 marks the child dirty; other ids return false and leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(RecyclerViewBindingBase recyclerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being read, because this layout binds nothing of its own;
        // only the children's bindings run.
        executeBindingsOn(recyclerLayout);
        executeBindingsOn(connectionTimeoutLayout);
    }

    public long mDirtyFlags = -1L;

    @Override
    public void refresh() {
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
