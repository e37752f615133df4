/*
 * Wraps an inflated membership-info layout whose root is a ConstraintLayout. It looks up nineteen
 * id'd views once through mapBindings and hands twelve of them to the base class. No view carries
 * a binding expression, so the dirty-flag cycle only tracks whether a rebind is pending:
 * invalidateAll sets the full-rebind bit, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.payment.MemberShipInfoModel;

public final class MembershipInfoBinding2 extends MembershipInfoBindingBase2 {

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is the root, so indices run
     * from 1 to 19, and the array size of 20 passed to mapBindings must stay one above the highest
     * index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layMemberDetailContent, 2);
        sViewsWithIds.put(R.id.ivMemberImg, 3);
        sViewsWithIds.put(R.id.tvMemberName, 4);
        sViewsWithIds.put(R.id.tvMemberDesc, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.tvArGainTitle, 7);
        sViewsWithIds.put(R.id.membership_divider, 8);
        sViewsWithIds.put(R.id.tvArGainDesc, 9);
        sViewsWithIds.put(R.id.benefitLayout, 10);
        sViewsWithIds.put(R.id.tvArBenefitTitle, 11);
        sViewsWithIds.put(R.id.benefit_divider, 12);
        sViewsWithIds.put(R.id.tvArBenefits, 13);
        sViewsWithIds.put(R.id.layMembershipNote, 14);
        sViewsWithIds.put(R.id.note_title, 15);
        sViewsWithIds.put(R.id.note_divider, 16);
        sViewsWithIds.put(R.id.tvMembershipNote, 17);
        sViewsWithIds.put(R.id.memberProgress, 18);
        sViewsWithIds.put(R.id.memberError, 19);
    }

    // bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public MembershipInfoBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base constructor expects. If a slot's index stops
     * matching the type of the view with that id, construction fails here with a
     * ClassCastException.
     */
    private MembershipInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[3]
            , (ScrollView) bindings[2]
            , (TextView) bindings[19]
            , (ProgressBar) bindings[18]
            , (View) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library looks when a binding is requested for that view.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after the base fields are set, so the first scheduled executeBindings sees a
        // fully built object.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because invalidateAll leaves
     * bit 1 set.
     */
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
    public final void setModel(MemberShipInfoModel Model) {}

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, only the pending flags are reset, under the same lock that
     * invalidateAll uses.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only BR.model and returns false for any other id, which lets callers detect a
     * variable this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((MemberShipInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
