/*
 * Binds a photo tile layout with no variables or expressions and exposes its views through the
 * parent's fields. The constructor maps nine slots: slot 0 is the root FrameLayout and slots 1 to
 * 8 come from view ids. It hands seven of them to the parent, tags the root with this binding and
 * calls invalidateAll(). The dirty bit only records whether that first pass has run:
 * executeBindings() clears it and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class PhotoBinding extends BasePhotoBinding {

    /**
     * Each id's slot number picks its element of the bindings array; for example, iv_photo lands
     * in bindings[3] and tv_profile_photo in bindings[6].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_photo, 1);
        sViewsWithIds.put(R.id.ll_photo, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.ll_under_validation, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_profile_photo, 6);
        sViewsWithIds.put(R.id.rl_add_photo, 7);
        sViewsWithIds.put(R.id.tv_add_photo, 8);
    }

    /**
     * All bits set until the constructor's invalidateAll() call.
     */
    public long dirtyFlags = -1L;

    public PhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, so each cast has to match
        // that parameter's type position by position.
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[1],
                (TextView) bindings[6]
        );
        final FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag, because there are no expressions to apply.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        // No observable fields are tracked, so a change never requests a rebind.
        boolean retValue = false;
        return retValue;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
