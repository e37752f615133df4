package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;
import com.google.android.material.card.MaterialCardView;

public final class WeddingBinding extends BaseWeddingBinding {

    /**
     * Maps the image to slot 1. Slot 0 is the MaterialCardView root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.weddingImg, 1);
    }

    /**
     * All bits pending until k() runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public WeddingBinding(@NonNull final androidx.databinding.e_2 bindingComponent, @NonNull final View root) {
        // 2 slots: the card root and the image.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private WeddingBinding(final androidx.databinding.e_2 bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (ImageView) bindings[1]
        );
        // The root must be a MaterialCardView, or this cast throws.
        MaterialCardView materialCardView = (MaterialCardView) bindings[0];
        materialCardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    @Override
    public final void e() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Uses 0x2 for the initial bind, although nothing in e() reads it.
            this.mDirtyFlags = 0x2L;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object data) {
        return false;
    }

    /**
     * Intentionally left empty here, so image clicks trigger nothing through this binding.
     */
    @Override
    public final void onWeddingImageClick() {}

}
