/*
 * Binds a wedding-service card that has one image and no variables or expressions. The constructor
 * maps two slots: slot 0 is the root MaterialCardView and slot 1 the image found through
 * weddingImg. It passes the image to the parent, tags the root with this binding and calls
 * invalidateAll(). executeBindings() then only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;
import com.google.android.material.card.MaterialCardView;

public final class WeddingBinding extends BaseWeddingBinding {

    /**
     * Maps weddingImg to slot 1, the index the constructor casts to ImageView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.weddingImg, 1);
    }

    /**
     * All bits pending until invalidateAll() runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public WeddingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: the root at 0 and weddingImg at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private WeddingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1]
        );
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clears pending work under the lock; no other step is applied.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Uses 0x2 for the initial bind, although nothing in executeBindings() reads it.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void onWeddingImageClick() {}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
