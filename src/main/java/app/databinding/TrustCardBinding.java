/*
 * Binds a trust-profile card with five buttons, three images and four text views, and no variables
 * or expressions. The constructor maps fifteen slots: slot 0 is the root LinearLayout and slots 1
 * to 14 come from ids. It passes slots 0 to 13 to the PlanOptionsBinding parent, clears a tag and
 * registers this binding on the root. invalidateAll() then sets bit 2 and schedules
 * executeBindings(), which only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.google.android.material.card.MaterialCardView;

public final class TrustCardBinding extends PlanOptionsBinding {

    /**
     * Id-to-slot table; guideline takes slot 14, which with the root at slot 0 makes the fifteen
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.trust_ProfileCard, 1);
        sViewsWithIds.put(R.id.imgTrustRight, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.txtContentOne, 4);
        sViewsWithIds.put(R.id.imgTrustCheckOne, 5);
        sViewsWithIds.put(R.id.txtContentTwo, 6);
        sViewsWithIds.put(R.id.btnOne, 7);
        sViewsWithIds.put(R.id.btnTwo, 8);
        sViewsWithIds.put(R.id.btnThree, 9);
        sViewsWithIds.put(R.id.imgTrustCheckTwo, 10);
        sViewsWithIds.put(R.id.txtContentThree, 11);
        sViewsWithIds.put(R.id.btnFour, 12);
        sViewsWithIds.put(R.id.btnFive, 13);
        sViewsWithIds.put(R.id.guideline, 14);
    }

    /**
     * Starts as all bits set, so every flag counts as pending until invalidateAll() runs in the constructor.
     */
    public long dirtyFlags = -1L;

    public TrustCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TrustCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order rather than slot order, so
        // slot 13 (btnFive) comes first and slot 0, the root, comes ninth.
        super(bindingComponent, root,
                (Button) bindings[13],
                (Button) bindings[12],
                (Button) bindings[7],
                (Button) bindings[9],
                (Button) bindings[8],
                (ImageView) bindings[5],
                (ImageView) bindings[10],
                (ImageView) bindings[2],
                (LinearLayout) bindings[0],
                (MaterialCardView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[3]
        );
        this.optionsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, the pass only clears pending work.
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
