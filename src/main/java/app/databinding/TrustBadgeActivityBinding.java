/*
 * This binding is concrete and final. Its public constructor lets mapBindings walk the inflated
 * tree into an 11-slot array, using sViewsWithIds to place views found by id and sIncludes to
 * place the included card's binding, and then casts each slot into a field. Each of the three
 * badge sections is wrapped in a BadgeSection, which looks up its four texts inside that section.
 * With no variables or observables, the dirty-flag methods only track a first-pass flag and
 * forward the rest of the work to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

/**
 * Binds the trust badge screen (trust_badge_activity): a toolbar over a scrolling column with a
 * logo and title, the three badge sections (profile, identity, professional; four badges each),
 * the card offering a proof of identity to add (an included trust_child_badge), and a loading
 * indicator over it all. Nothing is bound from data.
 */
public final class TrustBadgeActivityBinding extends ViewDataBinding {

    /**
     * Sized for the 11 slots. The one entry says that slot 3, contentLayout, contains an include
     * of trust_child_badge whose binding goes into slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots. Slots 0 and 3 are absent, so mapBindings finds those two views
     * through their view tags instead, and slot 9 is filled from the include.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3,
            new String[] {"trust_child_badge"},
            new int[] {9},
            new int[] {R.layout.trust_child_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.trust_scroll, 2);
        sViewsWithIds.put(R.id.trust_logo, 4);
        sViewsWithIds.put(R.id.trust_title, 5);
        sViewsWithIds.put(R.id.profileBadgeLayout, 6);
        sViewsWithIds.put(R.id.identityLayout, 7);
        sViewsWithIds.put(R.id.profBadgeLayout, 8);
        sViewsWithIds.put(R.id.loadingView, 10);
    }

    /** One badge section: its four badges' texts. */
    public static final class BadgeSection {
        @NonNull
        public final LinearLayout sectionLayout;
        @NonNull
        public final TextView tvFirstBadge;
        @NonNull
        public final TextView tvSecondBadge;
        @NonNull
        public final TextView tvThirdBadge;
        @NonNull
        public final TextView tvFourthBadge;

        /**
         * Lookups are scoped to sectionLayout and its descendants, so the three sections can reuse
         * the same four ids and each still gets its own views.
         */
        BadgeSection(LinearLayout sectionLayout) {
            this.sectionLayout = sectionLayout;
            this.tvFirstBadge = sectionLayout.findViewById(R.id.tvFirstBadge);
            this.tvSecondBadge = sectionLayout.findViewById(R.id.tvSecondBadge);
            this.tvThirdBadge = sectionLayout.findViewById(R.id.tvThirdBadge);
            this.tvFourthBadge = sectionLayout.findViewById(R.id.tvFourthBadge);
        }
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;
    /**
     * These are wrappers, not views; use sectionLayout to reach the LinearLayout itself.
     */
    @NonNull
    public final BadgeSection profileBadgeLayout;
    @NonNull
    public final BadgeSection identityLayout;
    @NonNull
    public final BadgeSection profBadgeLayout;
    @NonNull
    public final PlanOptionsBinding proofCard;
    @NonNull
    public final ProgressBar loadingView;

    // 0x1: initial binding
    public long mDirtyFlags = -1L;

    public TrustBadgeActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor once mapBindings has collected the slots. The root
        // must be the inflated trust_badge_activity tree, or the casts below fail with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TrustBadgeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.toolbar = (Toolbar) bindings[1];
        this.scrollView = (NestedScrollView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.logoImage = (ImageView) bindings[4];
        this.titleText = (TextView) bindings[5];
        this.profileBadgeLayout = new BadgeSection((LinearLayout) bindings[6]);
        this.identityLayout = new BadgeSection((LinearLayout) bindings[7]);
        this.profBadgeLayout = new BadgeSection((LinearLayout) bindings[8]);
        // Slot 9 holds the binding object created for the include, not a View, which is why it is
        // cast to a binding type.
        this.proofCard = (PlanOptionsBinding) bindings[9];
        this.loadingView = (ProgressBar) bindings[10];
        // Slots 0 and 3 were located through their plain view tags; clearing those tags leaves the
        // views' tags free after mapping.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.proofCard);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Marks the first pass as pending and schedules it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes use the same lock as hasPendingBindings and executeBindings. This matters
        // because a 64-bit long write without synchronization is not guaranteed to be atomic.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The included card is invalidated too, so the scheduled pass also refreshes it.
        proofCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first; if it is clear, the answer depends on whether the
            // included card still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return proofCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected; returning false signals that the variable
        // was not consumed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to; false means no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the work, so an invalidation arriving during this pass
            // sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, inside this pass.
        executeBindingsOn(proofCard);
    }
}
