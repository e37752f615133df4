/*
 * Binds the membership plan card. The constructor looks up nineteen views by id, hands fifteen of
 * them in a fixed order to MembershipPlanBindingBase, and registers itself on the root. No
 * variables are bound, so invalidateAll only sets the initial bit and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;

public final class MembershipPlanBinding extends MembershipPlanBindingBase {
    /**
     * Every listed view has a fixed slot from 1 to 19. mapBindings gets 20 so that slot 19 fits,
     * and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recommend_tag, 1);
        sViewsWithIds.put(R.id.cv_view, 2);
        sViewsWithIds.put(R.id.tv_memebership_name, 3);
        sViewsWithIds.put(R.id.tv_amt, 4);
        sViewsWithIds.put(R.id.benefit_parent, 5);
        sViewsWithIds.put(R.id.tv_limited_head, 6);
        sViewsWithIds.put(R.id.iv_limited_icon, 7);
        sViewsWithIds.put(R.id.tv_benfit_package, 8);
        sViewsWithIds.put(R.id.iv_limit_secondicon, 9);
        sViewsWithIds.put(R.id.tv_limited_benefit2, 10);
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.tv_totlabel, 12);
        sViewsWithIds.put(R.id.tv_total, 13);
        sViewsWithIds.put(R.id.tv_offer, 14);
        sViewsWithIds.put(R.id.tv_offer_amt, 15);
        sViewsWithIds.put(R.id.textView34, 16);
        sViewsWithIds.put(R.id.tv_pay, 17);
        sViewsWithIds.put(R.id.payNow, 18);
        sViewsWithIds.put(R.id.tv_verified_number, 19);
    }

    // 0x1: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public MembershipPlanBinding(DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // receives the views found in the layout so they can be handed to the base class
    private MembershipPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views by position, not by id, so the casts must follow its
        // parameter order. For example, slot 18 (payNow) is the CustomButton and slot 5
        // (benefit_parent) is the LinearLayout; reordering the arguments would hand the wrong view
        // to each base field.
        super(bindingComponent, root, (LinearLayout) bindings[5], (ImageView) bindings[9], (ImageView) bindings[7],
                (CustomButton) bindings[18], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[15],
                (TextView) bindings[17], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the root tag is set, so the scheduled pass finds a fully built binding.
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
        // Always true; there is no variable to store.
        return variableSet;
    }
}
