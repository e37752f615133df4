/*
 * Binds the who-can-see-me screen layout. mapBindings fills seven slots in one pass: the drawer
 * root, the tagged content frame, the connection-timeout include, and four views found by id. The
 * constructor hands these to the base class in its parameter order. mDirtyFlags records what has
 * changed; executeBindings only clears it and forwards to the include, so setting the view model
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.quanolia.WCSMViewModel;

/**
 * Binds the who-can-see-me screen: a drawer whose content frame holds the connection-timeout
 * include, the expandable filter list, the submit button and a dimming view, with an overlay frame
 * beside it. Nothing is bound from the view model; the screen reads the views itself.
 */
public final class ActivityQuanoLiaBinding extends QuanoLiaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven is the size of the slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside slot 1 (the content frame) and its binding goes into slot 2.
        sIncludes.setIncludes(1,
            new String[] {"connection_timeout_new"},
            new int[] {2},
            new int[] {R.layout.connection_timeout_new});
        sViewsWithIds = new SparseIntArray();
        // Ids are mapped to slots 3–6. These indices must match the casts in the constructor
        // below.
        sViewsWithIds.put(R.id.elv_wcsm, 3);
        sViewsWithIds.put(R.id.btn_wcsm_submit, 4);
        sViewsWithIds.put(R.id.view_dim, 5);
        sViewsWithIds.put(R.id.right_sliding_frame, 6);
    }

    // 0x1: viewModel, 0x2: initial binding
    public long mDirtyFlags = -1L;

    public ActivityQuanoLiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the drawer root, the tagged content frame, the include and four views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityQuanoLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextConstraintBinding) bindings[2]
            , (Button) bindings[4]
            , (DrawerLayout) bindings[0]
            , (ExpandableListView) bindings[3]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[6]
            , (View) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views end up
        // with no tag.
        this.contentFrame.setTag(null);
        this.drawerLayout.setTag(null);
        // Links the include so this binding's rebinds and lifecycle reach it.
        setContainedBinding(this.toolbarLayout);
        // Marks root with this binding, so DataBindingUtil.getBinding on root returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the initial-binding bit alone, so a pending 0x1 from
            // setViewModel is dropped here.
            mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the include guards its own flags.
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WCSMViewModel) variable);
        }
        else {
            // Any id other than viewModel is refused, and the caller gets false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WCSMViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flags are changed under the lock because setViewModel may run off the main thread
            // while executeBindings clears them there. For example, 0x2 becomes 0x3 until the next
            // rebind sets it to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the include has bindings to run.
        executeBindingsOn(toolbarLayout);
    }
}
