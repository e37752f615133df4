/*
 * Binds a membership-details screen whose one bound behaviour is the upgrade button's click,
 * forwarded to a MemberShipInfoModel. The constructor maps sixty view slots, passes the named
 * views to the superclass, and builds mCallback1 with this binding as its listener and id 1.
 * setMemberShipInfoModel marks bit 0x1, which executeBindings does not act on, so a model change
 * never reattaches the listener. onClick reads the model field at call time, so a model set after
 * the listener is attached is still the one that receives clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.viewmodel.payment.MemberShipInfoModel;

public final class MembershipInfoBinding extends MembershipInfoBindingBase implements ClickCallback.ClickListener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Final and built once in the constructor, so every full rebind attaches the same instance.
     */
    public final ClickCallback mCallback1;

    static {
        // Slots 2 and up are found by view id; slots 0 and 1 (the root layout and a Button) come
        // from tagged views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layMemberDetailContent, 3);
        sViewsWithIds.put(R.id.ivMemberImg, 4);
        sViewsWithIds.put(R.id.tvMemberName, 5);
        sViewsWithIds.put(R.id.tvMemberDesc, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.membership_title, 8);
        sViewsWithIds.put(R.id.membership_divider, 9);
        sViewsWithIds.put(R.id.membership_name, 10);
        sViewsWithIds.put(R.id.membership_type, 11);
        sViewsWithIds.put(R.id.membership_renewed, 12);
        sViewsWithIds.put(R.id.membership_expired, 13);
        sViewsWithIds.put(R.id.membership_validity, 14);
        sViewsWithIds.put(R.id.guideline1, 15);
        sViewsWithIds.put(R.id.tvMatriId, 16);
        sViewsWithIds.put(R.id.tvMembershipType, 17);
        sViewsWithIds.put(R.id.tvLastRenewed, 18);
        sViewsWithIds.put(R.id.tvExpireDate, 19);
        sViewsWithIds.put(R.id.tvRemainingPeriod, 20);
        sViewsWithIds.put(R.id.addonLayout, 21);
        sViewsWithIds.put(R.id.addon_title, 22);
        sViewsWithIds.put(R.id.mobilecountLayout, 23);
        sViewsWithIds.put(R.id.mobileleft_title, 24);
        sViewsWithIds.put(R.id.mobile_divider, 25);
        sViewsWithIds.put(R.id.mobile_totalcnt, 26);
        sViewsWithIds.put(R.id.guideline2, 27);
        sViewsWithIds.put(R.id.tvMobTotalCount, 28);
        sViewsWithIds.put(R.id.tvMobCountLeft, 29);
        sViewsWithIds.put(R.id.smscountLayout, 30);
        sViewsWithIds.put(R.id.smsleft_title, 31);
        sViewsWithIds.put(R.id.sms_divider, 32);
        sViewsWithIds.put(R.id.sms_totalcnt, 33);
        sViewsWithIds.put(R.id.guideline3, 34);
        sViewsWithIds.put(R.id.tvSmsTotalCount, 35);
        sViewsWithIds.put(R.id.tvSmsCountLeft, 36);
        sViewsWithIds.put(R.id.profilehighlighterLayout, 37);
        sViewsWithIds.put(R.id.profilehigh_title, 38);
        sViewsWithIds.put(R.id.profilehigh_divider, 39);
        sViewsWithIds.put(R.id.tvProfileHlghtContent, 40);
        sViewsWithIds.put(R.id.profilehigh_startdate, 41);
        sViewsWithIds.put(R.id.profilehigh_enddate, 42);
        sViewsWithIds.put(R.id.guideline4, 43);
        sViewsWithIds.put(R.id.tvProfHlghtStart, 44);
        sViewsWithIds.put(R.id.tvProfileHlghtExp, 45);
        sViewsWithIds.put(R.id.layAstroDesc, 46);
        sViewsWithIds.put(R.id.astromatch_title, 47);
        sViewsWithIds.put(R.id.astromatch_divider, 48);
        sViewsWithIds.put(R.id.astro_totalcount, 49);
        sViewsWithIds.put(R.id.guideline5, 50);
        sViewsWithIds.put(R.id.tvAstroTotCount, 51);
        sViewsWithIds.put(R.id.tvAstroCountLeft, 52);
        sViewsWithIds.put(R.id.layMembershipNote, 53);
        sViewsWithIds.put(R.id.note_title, 54);
        sViewsWithIds.put(R.id.note_divider, 55);
        sViewsWithIds.put(R.id.tvMembershipNote, 56);
        sViewsWithIds.put(R.id.divider, 57);
        sViewsWithIds.put(R.id.memberProgress, 58);
        sViewsWithIds.put(R.id.memberError, 59);
    }

    /**
     * Ignores the id and passes the clicked view to the model's onClick; with no model set, the
     * click does nothing.
     */
    @Override
    public final void onClick(int id, View view) {
        MemberShipInfoModel model = mMemberShipInfoModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onClick(view);
        }
    }

    public MembershipInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixty slots: index 0 is the root, 1 the Button, and 2 through 59 the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, null, sViewsWithIds));
    }

    private MembershipInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each cast must
        // match the view found at that index; a mismatch throws ClassCastException during
        // construction.
        super(bindingComponent, root, ((android.widget.LinearLayout) bindings[21])
            , ((android.widget.Button) bindings[1])
            , ((android.widget.ImageView) bindings[4])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[46])
            , ((android.widget.ScrollView) bindings[3])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[53])
            , ((android.widget.TextView) bindings[59])
            , ((android.widget.ProgressBar) bindings[58])
            , ((android.widget.TextView) bindings[42])
            , ((android.widget.TextView) bindings[41])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[37])
            , ((android.view.View) bindings[2])
            , ((android.widget.TextView) bindings[52])
            , ((android.widget.TextView) bindings[51])
            , ((android.widget.TextView) bindings[19])
            , ((android.widget.TextView) bindings[18])
            , ((android.widget.TextView) bindings[16])
            , ((android.widget.TextView) bindings[6])
            , ((android.widget.TextView) bindings[5])
            , ((android.widget.TextView) bindings[56])
            , ((android.widget.TextView) bindings[17])
            , ((android.widget.TextView) bindings[29])
            , ((android.widget.TextView) bindings[28])
            , ((android.widget.TextView) bindings[44])
            , ((android.widget.TextView) bindings[40])
            , ((android.widget.TextView) bindings[45])
            , ((android.widget.TextView) bindings[20])
            , ((android.widget.TextView) bindings[36])
            , ((android.widget.TextView) bindings[35])
        );
        this.upgradePlan.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll so that mCallback1 is already set when the requested
        // rebind attaches it to upgradePlan.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2; bit 0x1 is left for a model change.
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

    @Override
    public final void setMemberShipInfoModel(@Nullable MemberShipInfoModel MemberShipInfoModel) {
        // Marks bit 0x1 and notifies observers of BR.memberShipInfoModel; the rebind this requests
        // only clears the flags, while clicks pick up the new model through the field.
        this.mMemberShipInfoModel = MemberShipInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.memberShipInfoModel);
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.upgradePlan.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of another type under this id fails the cast.
        if (BR.memberShipInfoModel == variableId) {
            setMemberShipInfoModel((MemberShipInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
