/*
 * Binds an address screen's app bar and its two images to click callbacks. The constructor maps
 * seven view slots and hands the app bar and both images to the parent. It then tags the root with
 * this binding and calls invalidateAll(). Bit 2 from that call makes executeBindings() attach
 * mCallback6 to imageOne and mCallback5 to imageTwo. Both callbacks deliver their clicks to this
 * binding's onClick().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.google.android.material.appbar.AppBarLayout;

import callback.ClickCallback;

public final class AddressBinding extends BaseAppBarBinding implements ClickCallback.ClickListener {

    /**
     * Id-to-slot table for mapBindings: conlay1, tvLocality and tvAddress land in slots 4 to 6,
     * while the app bar and images in slots 1 to 3 are not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.conlay1, 4);
        sViewsWithIds.put(R.id.tvLocality, 5);
        sViewsWithIds.put(R.id.tvAddress, 6);
    }

    /**
     * All bits stay set until the constructor's invalidateAll() replaces them with 2.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback5;

    public AddressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AddressBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (AppBarLayout) bindings[1],
                (ImageView) bindings[3],
                (ImageView) bindings[2]
        );
        this.appBar.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source ids tell the two callbacks apart: mCallback6 carries 2 and goes on imageOne,
        // and mCallback5 carries 1 and goes on imageTwo.
        mCallback6 = new ClickCallback(this, 2);
        mCallback5 = new ClickCallback(this, 1);
        invalidateAll();
    }


    @Override
    public final void onClick(int sourceId, View v) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so an invalidateAll() that arrives
        // mid-bind is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so the listeners are attached again only after a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.imageOne.setOnClickListener(mCallback6);
            this.imageTwo.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
