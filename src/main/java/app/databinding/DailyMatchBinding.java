/*
 * Binds the daily match screen's layout, which has no data variables. The constructor locates
 * views through mapBindings, hands seven of them to BaseSwipeBinding, tags the root and queues one
 * binding pass. Because nothing is bound, executeBindings only clears the dirty flags, so the
 * binding's only state is whether mDirtyFlags is zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

public final class DailyMatchBinding extends BaseSwipeBinding  {

    /**
     * Maps layout view ids to slots in the array mapBindings returns; slot 0 is the root, so 13
     * ids plus the root give the array size of 14.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.nomatches_id, 2);
        VIEWS_WITH_IDS.put(R.id.nomatches_last, 3);
        VIEWS_WITH_IDS.put(R.id.connection_timeout_id, 4);
        VIEWS_WITH_IDS.put(R.id.payment_promo, 5);
        VIEWS_WITH_IDS.put(R.id.layDailyMatch, 6);
        VIEWS_WITH_IDS.put(R.id.cardStack, 7);
        VIEWS_WITH_IDS.put(R.id.container, 8);
        VIEWS_WITH_IDS.put(R.id.circularProgressBar, 9);
        VIEWS_WITH_IDS.put(R.id.tvDailyProgress, 10);
        VIEWS_WITH_IDS.put(R.id.tvDailyDesc, 11);
        VIEWS_WITH_IDS.put(R.id.daily_progress, 12);
        VIEWS_WITH_IDS.put(R.id.loginfragment, 13);
    }

    // runtime
    public long mDirtyFlags = -1L;

    public DailyMatchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private DailyMatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 9, 12, 6, 2, 5 and 10 are passed in the base constructor's parameter order; the
        // other located views are not kept.
        super(bindingComponent, root
                , (SwipeFlingAdapterView) bindings[7], (ProgressBar) bindings[9], (ProgressBar) bindings[12], (RelativeLayout) bindings[6], (View) bindings[2], (View) bindings[5], (CustomTextView) bindings[10]);

        // root
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 and invalidateAll sets 2, so this reports pending work
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
