/*
 * Binds a filter row layout to one Boolean selected variable and shows the selection through the
 * look of the root layout. The constructor maps twelve view slots, passes ten to WcsmChildBinding
 * and keeps the root RelativeLayout itself. setSelected marks the selected bit, and
 * executeBindings turns the value into a background color and an alpha on that root.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;

public final class WcsmFilterBinding extends WcsmChildBinding {

    public static final SparseIntArray viewIds;
    /**
     * Bits: 0x1 selected, 0x2 full invalidate; 0x4 to 0x20 are only added to the local copy inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dummyLayout, 1);
        viewIds.put(R.id.childLayout, 2);
        viewIds.put(R.id.wcsmLable, 3);
        viewIds.put(R.id.wcsmClon, 4);
        viewIds.put(R.id.wcsmValue, 5);
        viewIds.put(R.id.wcsmSpinnerLayout, 6);
        viewIds.put(R.id.wcsmSpinnerFrom, 7);
        viewIds.put(R.id.spinnerToTxt, 8);
        viewIds.put(R.id.spinnerToLayout, 9);
        viewIds.put(R.id.wcsmSpinnerTo, 10);
        viewIds.put(R.id.viewChild, 11);
    }

    public WcsmFilterBinding(DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private WcsmFilterBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[2],
                (FrameLayout) bindings[1],
                (RelativeLayout) bindings[9],
                (TextView) bindings[8],
                (View) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (LinearLayout) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[5]);
        final TextView wcsmClon = (TextView) bindings[4];
        // Slot 0 is the root, kept as a field so that executeBindings can style it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float alpha = 0.0f;
        final Boolean selected = this.selected;
        // 0x3 matches a selected change or a full invalidate, so the first pass after construction
        // also styles the root.
        final long selectedDirty = dirtyFlags & 0x3L;
        int backgroundColor = 0;
        if (selectedDirty != 0x0L) {
            boolean safeUnbox = false;
            // Null counts as false.
            if (selected != null) {
                safeUnbox = selected.booleanValue();
            }
            if (safeUnbox) {
                dirtyFlags = (dirtyFlags | 0x8L | 0x20L);
            }
            else {
                dirtyFlags = (dirtyFlags | 0x4L | 0x10L);
            }
            // Selected gives a white background and alpha 1.0; false or null gives wcsm_gray and
            // alpha 0.25. E.g. setSelected(false) sets 0x1, 0x1 & 0x3 is nonzero, and the root
            // gets the gray color at a quarter opacity.
            final int backgroundColorInt = ViewDataBinding.getColorFromResource(this.rootLayout, safeUnbox ? R.color.white : R.color.wcsm_gray);
            alpha = (safeUnbox ? 1.0f : 0.25f);
            backgroundColor = backgroundColorInt;
        }
        // The bits added above do not touch 0x3, so this test gives the same answer as
        // selectedDirty.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // setAlpha is skipped on builds below SDK 11, while the background is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
            // Each pass that has the selected or full-invalidate bit makes a new ColorDrawable.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setSelected(final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.selected);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
