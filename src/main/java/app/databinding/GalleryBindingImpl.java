/*
 * Binds a gallery screen whose root CoordinatorLayout and AppBarLayout are tagged views and whose
 * bottom sheet is an included layout held as includedLayout. The included binding is registered as
 * contained. invalidateAll(), hasPendingBindings() and executeBindings() each pass on to it, so
 * the parent and the bottom sheet are invalidated, checked and rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

public final class GalleryBindingImpl extends AppBarCoordinatorBinding  { public GalleryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 and 1 are the tagged coordinator and app bar, 3 is the included bottom
        // sheet described in sIncludes, and 2 and 4 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9 , sIncludes, sViewsWithIds));
    }
    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[1]
        , (CoordinatorLayout) bindings[0]
        );
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        this.includedLayout = (NestedScrollBinding) bindings[3];
        // the included layout reports its changes to this binding
        if (this.includedLayout != null) {
            setContainedBinding(this.includedLayout);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final ViewDataBinding.IncludedLayouts  sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 means the include sits in the root view. The three arrays give its layout tag,
        // its slot number 3 and its layout resource.
        sIncludes.setIncludes(0,
            new String[] {"bottom_sheet_gallery"},
            new int[] {3},
            new int[] {R.layout.bottom_sheet_gallery});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.flCameraContainer, 4);
        sViewsWithIds.put(R.id.capture, 5);
        sViewsWithIds.put(R.id.llRecy, 6);
        sViewsWithIds.put(R.id.rvGridGalleryOuter, 7);
        sViewsWithIds.put(R.id.txtTop, 8);
    }

    // views
    public final NestedScrollBinding includedLayout;
    
    public long dirtyFlags = -1;
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending work right after this binding's own work, which is
        // only a flag reset.
        executeBindingsOn(includedLayout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Invalidates the bottom sheet first, so the rebind requested next also finds pending work
        // in it.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
