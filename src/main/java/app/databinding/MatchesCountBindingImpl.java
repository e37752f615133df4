/*
 * Fills a match-count card from a ProfileInfoModel and sends upgrade clicks to a ResultListener.
 * setProfileInfo sets bit 0x1 and invalidateAll sets 0x4. executeBindings recomputes the count and
 * days-left texts when either bit is set (mask 0x5) and attaches the upgrade click callback only
 * on 0x4. setHandler sets 0x2, which executeBindings never tests, because onClick reads mHandler
 * at click time. All flag reads and resets happen under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listener.ResultListener;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import callback.ClickCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MatchesCountBindingImpl extends MatchesCountBinding implements ClickCallback.ClickListener {

    /**
     * Slots 4 to 8 are found by id. Slots 1 to 3 (days left, match count and upgrade text) and the
     * root card in slot 0 are located by their binding tags.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.unusedCountTxt, 4);
        viewIdIndex.put(R.id.unusedCount, 5);
        viewIdIndex.put(R.id.view, 6);
        viewIdIndex.put(R.id.matchesCountTxt, 7);
        viewIdIndex.put(R.id.view1, 8);
    }
    // listeners
    public final ClickCallback mCallback2;

    public MatchesCountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }
    private MatchesCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (matchesCountTxt) becomes matchesLabel, slot 5 becomes unusedCountText and slot 4
        // becomes unusedLabel.
        super(bindingComponent, root
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[4]
            );
        this.daysLeftText.setTag(null);
        this.matchesCountText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.upgradeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a null profileInfo flows through to fallback text
        // rather than throwing.
        java.lang.String profileInfoDASHBOARDMACTHESCOUNT = null;
        java.lang.String profileInfoCOOKIEINFOVALIDDAYSLEFTDaysLeft = null;
        boolean profileInfoDASHBOARDMACTHESCOUNTNotNull = false;
        java.lang.String matchesCountOrZero = null;
        ProfileInfoModel.COOKIEINFO profileInfoCOOKIEINFO = null;
        // Reads mProfileInfo once, so the whole pass uses one model even if setProfileInfo runs
        // meanwhile.
        com.brinora.data.model.ProfileInfoModel profileInfo = mProfileInfo;

        // On a profile or full change, reads the count and COOKIEINFO. With VALIDDAYSLEFT of 12
        // the days text is "12 days left"; with profileInfo or COOKIEINFO null, string
        // concatenation yields "null days left".
        if ((dirtyFlags & 0x5L) != 0) {
                if (profileInfo != null) {
                    // read profileInfo.DASHBOARDMACTHESCOUNT
                    profileInfoDASHBOARDMACTHESCOUNT = profileInfo.DASHBOARDMACTHESCOUNT;
                    // read profileInfo.COOKIEINFO
                    profileInfoCOOKIEINFO = profileInfo.COOKIEINFO;
                }
                // read profileInfo.DASHBOARDMACTHESCOUNT != null
                profileInfoDASHBOARDMACTHESCOUNTNotNull = (profileInfoDASHBOARDMACTHESCOUNT) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(profileInfoDASHBOARDMACTHESCOUNTNotNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read profileInfo.COOKIEINFO.VALIDDAYSLEFT
                profileInfoCOOKIEINFOVALIDDAYSLEFTDaysLeft = (profileInfoCOOKIEINFO != null ? profileInfoCOOKIEINFO.VALIDDAYSLEFT : null) + " days left";
        }

        // Uses the null test computed above, so the fallback applies only when profileInfo or its
        // count is null; a count of "25" passes through unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
                // a missing count shows as "0"
                matchesCountOrZero = profileInfoDASHBOARDMACTHESCOUNTNotNull ? profileInfoDASHBOARDMACTHESCOUNT : "0";
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, avoiding
            // needless relayouts.
            TextViewBindingAdapter.setText(this.daysLeftText, profileInfoCOOKIEINFOVALIDDAYSLEFTDaysLeft);
            TextViewBindingAdapter.setText(this.matchesCountText, matchesCountOrZero);
        }
        // The click callback is attached only on a full invalidate, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x4L) != 0) {
            this.upgradeText.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x4 clears the all-ones initial value. 0x4 alone still
            // satisfies the 0x5 test, so the first bind fills both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setHandler(ResultListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }
    @Override
    public final void setProfileInfo(ProfileInfoModel ProfileInfo) {
        // Stores the model before setting the bit, so the pass triggered by requestRebind sees the
        // new value.
        this.mProfileInfo = ProfileInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profileInfo);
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
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ResultListener handler = mHandler;
        java.lang.String callbackCallbackAndroidStringPaid_member_action = null;
        // Handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler the click is dropped. Otherwise the paid_member_action string is fetched
        // from upgradeText's resources and sent as onResult(6, text).
        if (handlerJavaLangObjectNull) {
            // read @string/paid_member_action
            callbackCallbackAndroidStringPaid_member_action = upgradeText.getResources().getString(R.string.paid_member_action);

            handler.onResult(6, callbackCallbackAndroidStringPaid_member_action);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileInfo
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): profileInfo.DASHBOARDMACTHESCOUNT != null ? profileInfo.DASHBOARDMACTHESCOUNT : "0"
        flag 4 (0x10L): profileInfo.DASHBOARDMACTHESCOUNT != null ? profileInfo.DASHBOARDMACTHESCOUNT : "0"
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handler and profileInfo ids go to their setters; any other id returns false.
        if (BR.handler == variableId) {
            setHandler((ResultListener) variable);
        }
        else if (BR.profileInfo == variableId) {
            setProfileInfo((ProfileInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
