/*
 * Binds a five-slot layout that includes two other layouts and forwards each binding step to their
 * bindings. The constructor maps views and includes, hands four of them to the parent, registers
 * the non-null includes as contained bindings and invalidates everything. invalidateAll(),
 * hasPendingBindings() and executeBindings() each reach both includes. onFieldChange() turns a
 * whole-object change in either include into a dirty bit on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class ToolbarRecyclerBinding extends GeneratedBindingBase {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(5);
        // Includes inside slot 0, the root: recycler_view_new goes to slot 2 and
        // connection_timeout_new to slot 3, each as its own binding object.
        includes.setIncludes(0, new String[]{"recycler_view_new", "connection_timeout_new"}, new int[]{2, 3}, new int[]{R.layout.recycler_view_new, R.layout.connection_timeout_new});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.listItemPosition, 4);
    }

    public ToolbarRecyclerBinding(
            DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the connection_timeout_new include, is cast to TextConstraintBinding and slot 2,
        // the recycler_view_new include, to RecyclerViewBindingBase; a mismatched include type
        // throws ClassCastException here.
        super(bindingComponent, root,
                (TextConstraintBinding) bindings[3],
                (TextView) bindings[4],
                (RecyclerViewBindingBase) bindings[2],
                (View) bindings[1]);
        if (this.toolbarInclude != null) {
            // Makes this binding the include's container, so the include's rebind requests go
            // through this binding.
            setContainedBinding(this.toolbarInclude);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (this.footerInclude != null) {
            setContainedBinding(this.footerInclude);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(footerInclude);
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind; bits 0x1 and 0x2 come from the includes through
            // onFieldChange().
            dirtyFlags = 4;
        }
        footerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is handled as a RecyclerViewBindingBase and field 1 as a
                // TextConstraintBinding; any other local field id is ignored.
                return onChangeFooterInclude((RecyclerViewBindingBase) object, fieldId);
            case 1:
                return onChangeToolbarInclude((TextConstraintBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFooterInclude(RecyclerViewBindingBase FooterInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 is the whole-object change; setting the bit and returning true
                    // makes the library schedule a rebind, while other field ids return false.
                    // Example: a field-0 change with dirtyFlags at 0 gives 0x1, or 0x5 if a full
                    // rebind is still pending.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeToolbarInclude(TextConstraintBinding ToolbarInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
