package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

/**
 * Binds the trust badge screen: a logo, title, image and divider over a frame, and the four
 * trust_child_badge cards included in the root layout. Nothing is bound from data.
 */
public final class TrustBadgeActivityBinding extends CommonLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"trust_child_badge", "trust_child_badge", "trust_child_badge", "trust_child_badge"},
            new int[] {6, 7, 8, 9},
            new int[] {R.layout.trust_child_badge, R.layout.trust_child_badge, R.layout.trust_child_badge, R.layout.trust_child_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trust_image, 1);
        sViewsWithIds.put(R.id.trust_divider, 2);
        sViewsWithIds.put(R.id.trust_frame, 3);
        sViewsWithIds.put(R.id.trust_logo, 4);
        sViewsWithIds.put(R.id.trust_title, 5);
    }

    // 0x1: initial binding
    public long mDirtyFlags = -1L;

    public TrustBadgeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five views by id and the four included cards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TrustBadgeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (PlanOptionsBinding) bindings[6]
            , (PlanOptionsBinding) bindings[7]
            , (PlanOptionsBinding) bindings[8]
            , (PlanOptionsBinding) bindings[9]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedLayoutOne);
        setContainedBinding(this.includedLayoutTwo);
        setContainedBinding(this.includedLayoutThree);
        setContainedBinding(this.includedLayoutFour);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void refreshUi() {
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        includedLayoutOne.invalidateAll();
        includedLayoutTwo.invalidateAll();
        includedLayoutThree.invalidateAll();
        includedLayoutFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return includedLayoutOne.hasPendingBindings() || includedLayoutTwo.hasPendingBindings()
                || includedLayoutThree.hasPendingBindings() || includedLayoutFour.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayoutOne);
        executeBindingsOn(includedLayoutTwo);
        executeBindingsOn(includedLayoutThree);
        executeBindingsOn(includedLayoutFour);
    }
}
