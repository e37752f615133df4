/*
 * Binds the home screen layout that has a toolbar, a tab strip and a pager. The constructor
 * gathers the views by slot, passes the TabLayout, Toolbar and ViewPager to TabbedBaseBinding, and
 * tags the root with this binding. No variables are bound, so invalidateAll only sets the initial
 * bit and executeBindings only clears it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.google.android.material.tabs.TabLayout;

public final class HomeWithTabsBinding extends TabbedBaseBinding {

    /**
     * Slots 1 to 4 hold toolbar, home_with_tabs_layout, pagertabs and viewPager, and slot 0 is the
     * root LinearLayout. mapBindings is given 5 so that index 4 fits.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.home_with_tabs_layout, 2);
        sViewsWithIds.put(R.id.pagertabs, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    // 0x1: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeWithTabsBinding(DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // receives the views found in the layout so they can be handed to the base class
    private HomeWithTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[3], (Toolbar) bindings[1], (ViewPager) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view under R.id.dataBinding, so the library can return
        // this instance when asked for the binding of that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // rebind requested on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
