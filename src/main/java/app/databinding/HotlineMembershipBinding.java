/*
 * Shows a helpline line and a membership name taken from a ProfileInfoModel. setProfileInfo stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings then takes a snapshot of
 * the flags, reads HOTLINE and COOKIEINFO.MEMBERSHIPNAME behind null checks, and writes two texts
 * plus the helpline view's visibility. invalidateAll sets bit 0x2, which is also in the 0x3 mask,
 * so the views are filled on the first pass even before any model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.helpers.CustomTextView;

public final class HotlineMembershipBinding extends ProfileInfoBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are not listed here; mapBindings finds them through the layout's binding
        // tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hotlineLogo, 3);
        sViewsWithIds.put(R.id.view2, 4);
    }

    // 0x1: profileInfo changed, 0x2: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HotlineMembershipBinding(DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // receives the views found in the layout so they can be handed to the base class
    private HotlineMembershipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (CustomTextView) bindings[2],
                (CustomTextView) bindings[1]);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the initial binding. Any pending 0x1 is dropped here, but 0x2 alone
            // still drives the full pass in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProfileInfo(ProfileInfoModel ProfileInfo) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // model.
        profileInfo = ProfileInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the profileInfo property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.profileInfo);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setProfileInfo that arrives during
        // this pass then sets a fresh bit and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileInfoHOTLINE = null;
        ProfileInfoModel profileInfo = this.profileInfo;
        java.lang.String stringValueOfHOTLINEStringApp = null;
        java.lang.String profileInfoCOOKIEINFOMEMBERSHIPNAMEStringMember = null;
        java.lang.String profileInfoCOOKIEINFOMEMBERSHIPNAME = null;
        ProfileInfoModel.COOKIEINFO profileInfoCOOKIEINFO = null;
        boolean profileInfoHOTLINEJavaLangObjectNull = false;
        int profileInfoHOTLINEVISIBLEProfileInfoHOTLINEVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both reads are skipped, so HOTLINE and COOKIEINFO stay null
                // and the helpline view ends up hidden.
                if (profileInfo != null) {
                    // read profileInfo.HOTLINE
                    profileInfoHOTLINE = profileInfo.HOTLINE;
                    // read profileInfo.COOKIEINFO
                    profileInfoCOOKIEINFO = profileInfo.COOKIEINFO;
                }
            // read ("Your Helpline : ") + (profileInfo.HOTLINE)
            stringValueOfHOTLINEStringApp = "Your Helpline : " + profileInfoHOTLINE;
            // the helpline row is hidden when there is no number
            profileInfoHOTLINEJavaLangObjectNull = (profileInfoHOTLINE) == null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (profileInfoHOTLINEJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


                if (profileInfoCOOKIEINFO != null) {
                    // read profileInfo.COOKIEINFO.MEMBERSHIPNAME
                    profileInfoCOOKIEINFOMEMBERSHIPNAME = profileInfoCOOKIEINFO.MEMBERSHIPNAME;
                }
            // Example: HOTLINE "12345" gives the text "Your Helpline : 12345" and VISIBLE. A null
            // HOTLINE still builds "Your Helpline : null", but the view is set to GONE, so that
            // text does not show.
            profileInfoHOTLINEVISIBLEProfileInfoHOTLINEVISIBLEGONE = profileInfoHOTLINEJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read (profileInfo.COOKIEINFO.MEMBERSHIPNAME) + (" Member")
            profileInfoCOOKIEINFOMEMBERSHIPNAMEStringMember = profileInfoCOOKIEINFOMEMBERSHIPNAME + " Member";
        }
        // Views are written only when the model changed or on the initial pass; a pass with
        // neither bit set leaves them untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, stringValueOfHOTLINEStringApp);
            this.nameText.setVisibility(profileInfoHOTLINEVISIBLEProfileInfoHOTLINEVISIBLEGONE);
            // Example: MEMBERSHIPNAME "Gold" becomes "Gold Member" in statusText.
            TextViewBindingAdapter.setText(this.statusText, profileInfoCOOKIEINFOMEMBERSHIPNAMEStringMember);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.profileInfo is accepted; any other id returns false and the value is ignored.
        if (BR.profileInfo == variableId) {
            setProfileInfo((ProfileInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
