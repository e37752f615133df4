/*
 * Binds a payment screen built around a DrawerLayout, with no binding variables and no bound
 * expressions. The constructor maps fifteen slots. The drawer, app bar, content layout and left
 * container at slots 0 to 3 come from tagged views and have their tags cleared; the rest are found
 * by id. The constructor hands eleven of those views to the superclass in its own argument order,
 * then registers the binding on the root. It then calls invalidateAll, which sets bit 0x1, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class PaymentBinding extends MainDrawerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 4 through 14; slots 0 to 3 are not listed because they come from tagged
        // views.
        sViewsWithIds.put(R.id.lay_header, 4);
        sViewsWithIds.put(R.id.lay_footer, 5);
        sViewsWithIds.put(R.id.wvPayment, 6);
        sViewsWithIds.put(R.id.sv_main, 7);
        sViewsWithIds.put(R.id.cv_payment_details, 8);
        sViewsWithIds.put(R.id.layPaymentDetails, 9);
        sViewsWithIds.put(R.id.ll_image_layout, 10);
        sViewsWithIds.put(R.id.lay_connection, 11);
        sViewsWithIds.put(R.id.no_payment_content, 12);
        sViewsWithIds.put(R.id.tv_message, 13);
        sViewsWithIds.put(R.id.right_sliding_forbank_frameLayout, 14);
    }

    public PaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: the drawer at slot 0 is the third argument, and
        // slot 11 comes before slot 5, so each cast must match its own index.
        super(bindingComponent, root, ((com.google.android.material.appbar.AppBarLayout) bindings[1])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2])
            , ((androidx.drawerlayout.widget.DrawerLayout) bindings[0])
            , ((android.widget.FrameLayout) bindings[3])
            , ((android.widget.FrameLayout) bindings[11])
            , ((android.view.View) bindings[5])
            , ((android.widget.LinearLayout) bindings[9])
            , ((android.widget.LinearLayout) bindings[10])
            , ((android.widget.LinearLayout) bindings[12])
            , ((android.widget.FrameLayout) bindings[14])
            , ((com.brinora.helpers.CustomTextView) bindings[13])
        );
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.leftContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
     * Reports true for every id without storing a value, as the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
