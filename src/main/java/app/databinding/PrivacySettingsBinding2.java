/*
 * Binds one privacy-setting card to a PrivacySettingsModelNew.PrivacyDetails, showing four of its
 * values on two radio buttons and two text views. setPrivacyDetails stores the object, marks bit
 * 0x1 and requests a rebind, while invalidateAll marks 0x2 for a full rebind. executeBindings
 * takes and clears mDirtyFlags under the lock. If either bit is set, it reads the four int getters
 * and passes the values to setText. setVariable routes BR.privacyDetails to the setter and returns
 * false for other ids.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.PrivacySettingsModelNew;

public final class PrivacySettingsBinding2 extends PrivacySettingsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 5 to 9 are found by id; slots 0 to 4 (the card, two radio buttons and two text
        // views) come from tagged views, which the constructor untags.
        sViewsWithIds.put(R.id.privacyLayout, 5);
        sViewsWithIds.put(R.id.btnViewList, 6);
        sViewsWithIds.put(R.id.chk_access, 7);
        sViewsWithIds.put(R.id.chk_all, 8);
        sViewsWithIds.put(R.id.privacyGroup, 9);
    }

    public PrivacySettingsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PrivacySettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((android.widget.Button) bindings[6])
            , ((android.widget.CheckBox) bindings[7])
            , ((android.widget.CheckBox) bindings[8])
            , ((androidx.cardview.widget.CardView) bindings[0])
            , ((android.widget.RadioGroup) bindings[9])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5])
            , ((android.widget.RadioButton) bindings[2])
            , ((android.widget.RadioButton) bindings[1])
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[4])
        );
        this.cardView.setTag(null);
        this.radioButton1.setTag(null);
        this.radioButton2.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Bit 0x1 records a details change; observers of BR.privacyDetails are notified before the
     * rebind is requested.
     */
    @Override
    public final void setPrivacyDetails(@Nullable PrivacySettingsModelNew.PrivacyDetails PrivacyDetails) {
        this.privacyDetails = PrivacyDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacyDetails);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacySettingsModelNew.PrivacyDetails privacyDetails = this.privacyDetails;
        // Each value stays 0 when privacyDetails is null.
        int privacyDetailsTITLE = 0;
        int privacyDetailsRECOMMENDTEXT = 0;
        int privacyDetailsLISTTEXT = 0;
        int privacyDetailsACCESSTEXT = 0;

        // 0x3 covers both a new details object (0x1) and a full rebind (0x2). For example, after
        // only the constructor's invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // the views are filled.
        if ((dirtyFlags & 0x3L) != 0) {
                if (privacyDetails != null) {
                    // read privacyDetails.TITLE
                    privacyDetailsTITLE = privacyDetails.getTITLE();
                    // read privacyDetails.RECOMMENDTEXT
                    privacyDetailsRECOMMENDTEXT = privacyDetails.getRECOMMENDTEXT();
                    // read privacyDetails.LISTTEXT
                    privacyDetailsLISTTEXT = privacyDetails.getLISTTEXT();
                    // read privacyDetails.ACCESSTEXT
                    privacyDetailsACCESSTEXT = privacyDetails.getACCESSTEXT();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The int overload of setText treats each value as a string resource id, resolved
            // against the view's context.
            this.radioButton1.setText(privacyDetailsACCESSTEXT);
            this.radioButton2.setText(privacyDetailsRECOMMENDTEXT);
            this.titleView.setText(privacyDetailsLISTTEXT);
            this.descriptionView.setText(privacyDetailsTITLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of another type under this id fails the cast.
        if (BR.privacyDetails == variableId) {
            setPrivacyDetails((PrivacySettingsModelNew.PrivacyDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
