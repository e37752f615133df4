/*
 * Wires a navigation menu so that each of its bound views forwards taps to one replaceable
 * ClickHandler. The constructor fetches views through mapBindings, passes them to
 * ProfileDetailsBinding, creates the callbacks, and ends with invalidateAll, so the next
 * executeBindings attaches every listener in a single pass. setDetails only swaps the handler
 * field and marks bit 0, while onClick reads that field at tap time, so a new handler takes effect
 * without reattaching listeners. After the field initializer, every read or write of mDirtyFlags
 * happens under the object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

import callback.ClickCallback;
import app.viewmodel.ClickHandler;

/**
 * Binds the navigation menu layout. Views 1 to 41 each get a click callback whose id equals its
 * binding index, and every click goes to the same ClickHandler.onClick.
 */
public final class NavMenuBinding extends ProfileDetailsBinding implements ClickCallback.ClickListener {

    /**
     * Views with no binding expressions but still fetched by id, placed at indices 42 to 56 after
     * the bound views 0 to 41. The count of 57 passed to mapBindings must cover the highest index
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Any slot up to 56 that neither a bound view nor an id listed here fills stays null in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loadingLeftPanel, 42);
        sViewsWithIds.put(R.id.scrollview, 43);
        sViewsWithIds.put(R.id.menu_top_layout, 44);
        sViewsWithIds.put(R.id.pcsParent, 45);
        sViewsWithIds.put(R.id.membership_layout, 46);
        sViewsWithIds.put(R.id.upgradeDivider, 47);
        sViewsWithIds.put(R.id.tvMembershiplabel, 48);
        sViewsWithIds.put(R.id.tvPlanDaysLeft, 49);
        sViewsWithIds.put(R.id.menuDivider, 50);
        sViewsWithIds.put(R.id.moreoption_submenu, 51);
        sViewsWithIds.put(R.id.wedding_services, 52);
        sViewsWithIds.put(R.id.txtnewTrust, 53);
        sViewsWithIds.put(R.id.appversion, 54);
        sViewsWithIds.put(R.id.tvFreeDays, 55);
        sViewsWithIds.put(R.id.payment_banner, 56);
    }

    // bit 0: details variable changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    // one click callback per bound menu view, id equals the view's binding index
    public final ClickCallback mCallback29;
    public final ClickCallback mCallback41;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback17;
    public final ClickCallback mCallback13;
    public final ClickCallback mCallback18;
    public final ClickCallback mCallback30;
    public final ClickCallback mCallback6;
    public final ClickCallback mCallback14;
    public final ClickCallback mCallback11;
    public final ClickCallback mCallback23;
    public final ClickCallback mCallback27;
    public final ClickCallback mCallback39;
    public final ClickCallback mCallback15;
    public final ClickCallback mCallback12;
    public final ClickCallback mCallback40;
    public final ClickCallback mCallback16;
    public final ClickCallback mCallback28;
    public final ClickCallback mCallback24;
    public final ClickCallback mCallback33;
    public final ClickCallback mCallback9;
    public final ClickCallback mCallback21;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback25;
    public final ClickCallback mCallback37;
    public final ClickCallback mCallback22;
    public final ClickCallback mCallback34;
    public final ClickCallback mCallback10;
    public final ClickCallback mCallback38;
    public final ClickCallback mCallback26;
    public final ClickCallback mCallback31;
    public final ClickCallback mCallback7;
    public final ClickCallback mCallback19;
    public final ClickCallback mCallback35;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback20;
    public final ClickCallback mCallback32;
    public final ClickCallback mCallback8;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback36;
    public final ClickCallback mCallback2;

    /**
     * Inflation code calls this public constructor. It only builds the view array and delegates to
     * the private one.
     */
    public NavMenuBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 57 slots, matching the largest index 56 in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, sViewsWithIds));
    }
    /**
     * Receives the array that mapBindings filled and casts each slot to the type
     * ProfileDetailsBinding expects. The argument order must follow that constructor's parameter
     * list, and a slot whose view type changes in the layout fails here with a ClassCastException.
     */
    private NavMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomTextView) bindings[32]
            , (CustomTextView) bindings[54]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[28]
            , (LinearLayout) bindings[16]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[38]
            , (CustomTextView) bindings[34]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[33]
            , (CustomTextView) bindings[35]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[30]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[17]
            , (ProgressBar) bindings[42]
            , (ConstraintLayout) bindings[51]
            , (CustomTextView) bindings[39]
            , (ProgressBar) bindings[2]
            , (CustomTextView) bindings[7]
            , (NestedScrollView) bindings[43]
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[25]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[48]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[40]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[49]
            , (CustomTextView) bindings[41]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[37]
            , (CustomTextView) bindings[29]
            , (CustomTextView) bindings[36]
            , (CustomTextView) bindings[4]
            , (View) bindings[47]
            , (CustomTextView) bindings[52]
            , (CustomTextView) bindings[39]
            , (CustomTextView) bindings[55]
            , (View) bindings[56]
            );
        // Clears the tags that mapBindings relied on to find the bound views, which leaves each
        // view's plain tag empty for other code.
        this.nameText.setTag(null);
        this.cityText.setTag(null);
        this.religionText.setTag(null);
        this.infoLayout.setTag(null);
        this.educationText.setTag(null);
        this.occupationText.setTag(null);
        this.incomeText.setTag(null);
        this.heightText.setTag(null);
        this.maritalText.setTag(null);
        this.aboutText.setTag(null);
        this.familyText.setTag(null);
        this.horoscopeText.setTag(null);
        this.hobbyText.setTag(null);
        this.partnerText.setTag(null);
        this.languageText.setTag(null);
        this.ratingLayout.setTag(null);
        this.smokingText.setTag(null);
        this.drinkingText.setTag(null);
        this.residenceText.setTag(null);
        this.citizenshipText.setTag(null);
        this.ethnicityText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sectionTitle.setTag(null);
        this.profileProgress.setTag(null);
        this.photoCountText.setTag(null);
        this.profileImage.setTag(null);
        this.verifiedText.setTag(null);
        this.premiumText.setTag(null);
        this.distanceText.setTag(null);
        this.matchText.setTag(null);
        this.shortlistText.setTag(null);
        this.blockText.setTag(null);
        this.interestText.setTag(null);
        this.messageText.setTag(null);
        this.photoText.setTag(null);
        this.locationText.setTag(null);
        this.subTitleText.setTag(null);
        this.badgeText.setTag(null);
        this.statusText.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        // Registers this binding on the root under R.id.dataBinding, where the data binding
        // library looks when a binding is requested for that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback29 = new ClickCallback(this, 29);
        mCallback41 = new ClickCallback(this, 41);
        mCallback5 = new ClickCallback(this, 5);
        mCallback17 = new ClickCallback(this, 17);
        mCallback13 = new ClickCallback(this, 13);
        mCallback18 = new ClickCallback(this, 18);
        mCallback30 = new ClickCallback(this, 30);
        mCallback6 = new ClickCallback(this, 6);
        mCallback14 = new ClickCallback(this, 14);
        mCallback11 = new ClickCallback(this, 11);
        mCallback23 = new ClickCallback(this, 23);
        mCallback27 = new ClickCallback(this, 27);
        mCallback39 = new ClickCallback(this, 39);
        mCallback15 = new ClickCallback(this, 15);
        mCallback12 = new ClickCallback(this, 12);
        mCallback40 = new ClickCallback(this, 40);
        mCallback16 = new ClickCallback(this, 16);
        mCallback28 = new ClickCallback(this, 28);
        mCallback24 = new ClickCallback(this, 24);
        mCallback33 = new ClickCallback(this, 33);
        mCallback9 = new ClickCallback(this, 9);
        mCallback21 = new ClickCallback(this, 21);
        mCallback4 = new ClickCallback(this, 4);
        mCallback25 = new ClickCallback(this, 25);
        mCallback37 = new ClickCallback(this, 37);
        mCallback22 = new ClickCallback(this, 22);
        mCallback34 = new ClickCallback(this, 34);
        mCallback10 = new ClickCallback(this, 10);
        mCallback38 = new ClickCallback(this, 38);
        mCallback26 = new ClickCallback(this, 26);
        mCallback31 = new ClickCallback(this, 31);
        mCallback7 = new ClickCallback(this, 7);
        mCallback19 = new ClickCallback(this, 19);
        mCallback35 = new ClickCallback(this, 35);
        mCallback1 = new ClickCallback(this, 1);
        mCallback20 = new ClickCallback(this, 20);
        mCallback32 = new ClickCallback(this, 32);
        mCallback8 = new ClickCallback(this, 8);
        mCallback3 = new ClickCallback(this, 3);
        mCallback36 = new ClickCallback(this, 36);
        mCallback2 = new ClickCallback(this, 2);
        // Marks everything dirty last, so the first rebind attaches all 41 listeners to fully
        // built views.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than OR-ing them, so a pending bit 0 is dropped. That costs
     * nothing, because bit 0 alone does no work. requestRebind then schedules executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while either bit is set, for example right after construction (0x2) or after
     * setDetails (0x1). It returns false once executeBindings has cleared them.
     */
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
     * The handler is stored before the flag is set, so any rebind that sees bit 0 also sees the
     * new handler. notifyPropertyChanged informs observers of BR.details. Passing null is
     * accepted, and onClick then drops every tap.
     */
    @Override
    public final void setDetails(ClickHandler Details) {
        this.profileDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a ClickHandler never trigger a
        // rebind. Only setDetails does.
        return false;
    }

    /**
     * Copies and clears the flags inside one lock, so a setDetails that lands after the copy sets
     * its bit again and is picked up by the next pass. Example: after construction the copy is
     * 0x2, 0x2 & 0x2 is nonzero, and all listeners are attached. After only setDetails the copy is
     * 0x1, 0x1 & 0x2 is 0, and nothing runs.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit does any work. Bit 0 alone changes no views, because clicks
        // read profileDetails at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // A later full rebind sets the same callbacks again, which replaces the earlier
            // listeners rather than adding more, since setOnClickListener keeps a single listener
            // per view.
            this.nameText.setOnClickListener(mCallback32);
            this.cityText.setOnClickListener(mCallback31);
            this.religionText.setOnClickListener(mCallback28);
            this.infoLayout.setOnClickListener(mCallback16);
            this.educationText.setOnClickListener(mCallback22);
            this.occupationText.setOnClickListener(mCallback21);
            this.incomeText.setOnClickListener(mCallback23);
            this.heightText.setOnClickListener(mCallback24);
            this.maritalText.setOnClickListener(mCallback38);
            this.aboutText.setOnClickListener(mCallback34);
            this.familyText.setOnClickListener(mCallback19);
            this.horoscopeText.setOnClickListener(mCallback18);
            this.hobbyText.setOnClickListener(mCallback20);
            this.partnerText.setOnClickListener(mCallback15);
            this.languageText.setOnClickListener(mCallback14);
            this.ratingLayout.setOnClickListener(mCallback33);
            this.smokingText.setOnClickListener(mCallback35);
            this.drinkingText.setOnClickListener(mCallback12);
            this.residenceText.setOnClickListener(mCallback30);
            this.citizenshipText.setOnClickListener(mCallback11);
            this.ethnicityText.setOnClickListener(mCallback17);
            this.sectionTitle.setOnClickListener(mCallback39);
            this.profileProgress.setOnClickListener(mCallback2);
            this.photoCountText.setOnClickListener(mCallback7);
            this.profileImage.setOnClickListener(mCallback1);
            this.verifiedText.setOnClickListener(mCallback25);
            this.premiumText.setOnClickListener(mCallback3);
            this.distanceText.setOnClickListener(mCallback9);
            this.matchText.setOnClickListener(mCallback10);
            this.shortlistText.setOnClickListener(mCallback8);
            this.blockText.setOnClickListener(mCallback40);
            this.interestText.setOnClickListener(mCallback13);
            this.messageText.setOnClickListener(mCallback41);
            this.photoText.setOnClickListener(mCallback26);
            this.locationText.setOnClickListener(mCallback27);
            this.subTitleText.setOnClickListener(mCallback6);
            this.badgeText.setOnClickListener(mCallback5);
            this.statusText.setOnClickListener(mCallback37);
            this.actionText.setOnClickListener(mCallback29);
            this.footerText.setOnClickListener(mCallback36);
            this.noteText.setOnClickListener(mCallback4);
        }
    }

    /**
     * Receives the id fixed in each callback plus the tapped view. Example: a callback built with
     * 29 passes 29, which is in range, while an id of 0 or 42 returns at once.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // only the menu callbacks 1 to 41 are handled
        if (sourceId < 1 || sourceId > 41) {
            return;
        }
        // localize variables for thread safety
        boolean profileDetailsJavaLangObjectNull = false;
        // Reading the field once into a local means a setDetails(null) from another thread,
        // between the null check and the call, cannot cause a NullPointerException.
        ClickHandler profileDetails = this.profileDetails;

        // With no handler set, the tap is dropped without any effect.
        profileDetailsJavaLangObjectNull = (profileDetails) != (null);
        if (profileDetailsJavaLangObjectNull) {
            // Only the view is passed on, not sourceId, so the handler has to tell menu items
            // apart by the view it receives.
            profileDetails.onClick(callbackArg_0);
        }
    }

    /**
     * Returns true only for BR.details, routing it through setDetails so that the flag and the
     * notification both happen. Any other id returns false, and a value of the wrong type fails
     * the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.details == variableId) {
            setDetails((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
