/*
 * Builds the slide binding from an inflated layout. mapBindings collects the views into a
 * four-slot array, and the private constructor casts them into the base fields. The dirty-flag
 * methods run a rebind cycle that has no view updates to perform.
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
import com.brinora.helpers.CustomTextView;

public final class AssistSlideBindingImpl extends AssistSlideBinding  {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.imgAssisSlide, 1);
        viewIdIndex.put(R.id.txtAssisSlide, 2);
        viewIdIndex.put(R.id.txtAssisName, 3);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public AssistSlideBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }
    private AssistSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 1 (imgAssisSlide) becomes slideImage, slot
        // 3 (txtAssisName) becomes nameText and slot 2 (txtAssisSlide) becomes slideTitle.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
