/*
 * Binds a layout whose root is a NestedScrollView and whose binding reads no variables or
 * observable fields, so the rebind cycle is only bookkeeping. The public constructor maps the
 * views once, and the private one hands the root to the base class, tags the root view with this
 * binding and calls invalidateAll(). invalidateAll() sets the single dirty bit and requests a
 * rebind, executeBindings() only clears that bit, and hasPendingBindings() reports whether it is
 * still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class GalleryBinding extends NestedScrollBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // In the mapped array, the three ids below fill slots 1 to 3. Slot 0 holds the root, which
        // the private constructor casts to NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibUpBottom, 1);
        sViewsWithIds.put(R.id.rvHorizontalGallery, 2);
        sViewsWithIds.put(R.id.rvGridGallery, 3);
    }

    public GalleryBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, GalleryBinding.sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private GalleryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (NestedScrollView) bindings[0]);
        this.mDirtyFlags = -1L;
        this.scrollView.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
