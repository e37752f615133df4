/*
 * Renders one entry whose visible input is chosen by a WCSMHeader type: a label with a radio
 * group, a spinner view or a value view. Texts come from the header and a WCSMSTATUS, and the
 * inputs are dimmed unless a Boolean selected is true. Each setter stores its variable, ORs in its
 * own dirty bit, notifies observers and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then updates only the view groups whose mask (header 0x9, selected 0xa,
 * status 0xc) meets them.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.WCSMHeader;
import com.brinora.data.model.WCSMSTATUS;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WcsmStatusBinding extends WcsmHeaderBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only slot 7 is found by id; slots 0 to 6 come from tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.viewTilte, 7);
    }

    public WcsmStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private WcsmStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.TextView) bindings[6])
            , ((android.widget.RadioButton) bindings[2])
            , ((android.widget.RadioButton) bindings[3])
            , ((android.widget.RadioGroup) bindings[1])
            , ((android.view.View) bindings[7])
            , ((android.widget.TextView) bindings[4])
            , ((android.widget.TextView) bindings[5])
        );
        this.labelView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.radioGroup.setTag(null);
        this.valueView.setTag(null);
        this.spinnerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks that executeBindings tests, so this refreshes every
                // view group.
                mDirtyFlags = 0x8L;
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
    public final void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public final void setHeader(@Nullable WCSMHeader Header) {
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    public final void setStatus(@Nullable WCSMSTATUS Status) {
        this.status = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flags: 0x1 header, 0x2 selected, 0x4 status, 0x8 full rebind
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WCSMHeader header = this.header;
        Boolean selected = this.selected;
        WCSMSTATUS status = this.status;
        // Runs on a header change or a full rebind. For example, dirtyFlags 0x4 (status only)
        // gives 0x4 & 0x9 = 0, so visibilities and the header title are left as they are.
        long headerDirtyFlags = dirtyFlags & 0x9L;
        String headerTITLE;
        int valueViewVisibility;
        int labelViewVisibility;
        int spinnerViewVisibility;
        if (headerDirtyFlags != 0) {
            int headerTYPE;
            // A null header behaves as type 0 with a null title, so the label and radio group are
            // shown and the title text is cleared.
            if (header != null) {
                headerTYPE = header.getType();
                headerTITLE = header.getTitle();
            }
            else {
                headerTITLE = null;
                headerTYPE = 0;
            }
            boolean headerTYPETypeInt0 = headerTYPE == 0;
            boolean headerTYPETypeInt1 = headerTYPE == 1;
            boolean headerTYPETypeInt3 = headerTYPE == 3;
            if (headerDirtyFlags != 0) {
                dirtyFlags |= headerTYPETypeInt0 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= headerTYPETypeInt1 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= headerTYPETypeInt3 ? 0x8000L : 0x4000L;
            }
            // Type 0 shows the label and radio group, type 1 the spinner view and type 3 the value
            // view; any other type, such as 2, hides all of them.
            labelViewVisibility = headerTYPETypeInt0 ? View.VISIBLE : View.GONE;
            spinnerViewVisibility = headerTYPETypeInt1 ? View.VISIBLE : View.GONE;
            valueViewVisibility = headerTYPETypeInt3 ? View.VISIBLE : View.GONE;
        }
        else {
            // Placeholders only: the views are written under the same mask, so these values never
            // reach them.
            headerTITLE = null;
            valueViewVisibility = 0;
            labelViewVisibility = 0;
            spinnerViewVisibility = 0;
        }

        long selectedDirtyFlags = dirtyFlags & 0xaL;
        float alpha;
        int spinnerViewBackground;
        int valueViewBackground;
        if (selectedDirtyFlags != 0) {
            boolean isSelected;
            // A null selected counts as unselected, giving alpha 0.25 and the wcsm_gray
            // background; true gives alpha 1.0 and a white background.
            if (selected == null) {
                isSelected = false;
            }
            else {
                isSelected = selected;
            }
            if (selectedDirtyFlags != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x400L | 0x1000L;
                }
            }
            alpha = isSelected ? 1.0f : 0.25f;
            // Colours are resolved through each view's own context by getColorFromResource.
            spinnerViewBackground = isSelected ? ViewDataBinding.getColorFromResource(this.spinnerView, R.color.white) : ViewDataBinding.getColorFromResource(this.spinnerView, R.color.wcsm_gray);
            valueViewBackground = isSelected ? ViewDataBinding.getColorFromResource(this.valueView, R.color.white) : ViewDataBinding.getColorFromResource(this.valueView, R.color.wcsm_gray);
        }
        else {
            alpha = 0.0f;
            valueViewBackground = 0;
            spinnerViewBackground = 0;
        }

        long statusDirtyFlags = dirtyFlags & 0xcL;
        String statusLABEL1;
        String statusTITLE;
        String statusLABEL2;
        // Status texts are read when the status bit or the full-rebind bit is set; a null status
        // clears the label and both radio button texts.
        if (statusDirtyFlags != 0 && status != null) {
            statusTITLE = status.getTITLE();
            statusLABEL2 = status.getLABEL2();
            statusLABEL1 = status.getLABEL1();
        }
        else {
            statusLABEL1 = null;
            statusLABEL2 = null;
            statusTITLE = null;
        }

        if (statusDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.labelView, statusTITLE);
            TextViewBindingAdapter.setText(this.radioButton1, statusLABEL1);
            TextViewBindingAdapter.setText(this.radioButton2, statusLABEL2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.labelView.setVisibility(labelViewVisibility);
            this.radioGroup.setVisibility(labelViewVisibility);
            // The header title goes to both the value view and the spinner view, and the type
            // decides which of them is visible; labelView's visibility also drives the radio
            // group.
            TextViewBindingAdapter.setText(this.valueView, headerTITLE);
            this.valueView.setVisibility(valueViewVisibility);
            TextViewBindingAdapter.setText(this.spinnerView, headerTITLE);
            this.spinnerView.setVisibility(spinnerViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // setAlpha exists from API level 11, so it is skipped on older platforms while the
            // backgrounds are still set.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.valueView.setAlpha(alpha);
                this.spinnerView.setAlpha(alpha);
            }
            // A new ColorDrawable is built on every pass that has a selected-mask bit set.
            this.valueView.setBackground(new ColorDrawable(valueViewBackground));
            this.spinnerView.setBackground(new ColorDrawable(spinnerViewBackground));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; each cast throws ClassCastException if a value of another type
        // arrives under a matching id.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.header == variableId) {
            setHeader((WCSMHeader) variable);
        }
        else if (BR.status == variableId) {
            setStatus((WCSMSTATUS) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
