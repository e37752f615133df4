/*
 * Binds a dashboard layout with a title text view and a recycler view, plus one DashboardModel
 * variable. The constructor maps three view slots: the root ConstraintLayout at 0, the title at 1
 * and the recycler at 2. It then clears the root's tag and registers the binding on the root.
 * invalidateAll sets mDirtyFlags to 0x2, which executeBindings simply clears. setVariable routes
 * BR.dashboard to setDashboard, which stores the model in the superclass field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.DashboardModel;

public final class DashboardBinding2 extends DashboardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.dashTitle, 1);
        sViewsWithIds.put(R.id.dashRecycler, 2);
    }

    public DashboardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the recycler first and the title second, the reverse of slot order,
        // so each cast must match the view at that slot.
        super(bindingComponent, root, ((androidx.recyclerview.widget.RecyclerView) bindings[2]), ((com.brinora.helpers.CustomTextView) bindings[1])
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void setDashboard(@Nullable DashboardModel Dashboard) {
        this.dashboard = Dashboard;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for any id other than BR.dashboard so the caller knows the variable was not
     * taken; a value of another type under BR.dashboard fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.dashboard == variableId) {
            setDashboard((DashboardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
