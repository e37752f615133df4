/*
 * Binds a profile detail screen built from a CoordinatorLayout root, an app bar, a scroll view and
 * many title and detail views, yet keeps none of them in fields. The superclass receives only the
 * component and the root. The mapped array is used only to clear the tags on the root and its
 * FrameLayout child, and is then dropped. The binding declares no variables, so its whole rebind
 * work is clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class ProfileDetailBindingImpl extends EmptyBinding  { public ProfileDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-five slots: 0 and 1 are the tagged root and FrameLayout, and 2 to 34 are the
        // thirty-three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35 , null, sViewsWithIds));
    }
    private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EmptyBinding takes no views, so none of the mapped slots is stored on this binding.
        super(bindingComponent, root);
                // views
        ((CoordinatorLayout) bindings[0]
        ).setTag(null);
        ((FrameLayout) bindings[1]
        ).setTag(null);
        // Registering under R.id.dataBinding lets code that holds only the root view find this
        // binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photoadded, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ivContentPhotoLayout, 5);
        sViewsWithIds.put(R.id.ivContentName, 6);
        sViewsWithIds.put(R.id.viewProfileScrollView, 7);
        sViewsWithIds.put(R.id.memberShip, 8);
        sViewsWithIds.put(R.id.profilematriid, 9);
        sViewsWithIds.put(R.id.photocount, 10);
        sViewsWithIds.put(R.id.profilename, 11);
        sViewsWithIds.put(R.id.tvProfileDesc, 12);
        sViewsWithIds.put(R.id.divTopName, 13);
        sViewsWithIds.put(R.id.addHoro, 14);
        sViewsWithIds.put(R.id.addMail, 15);
        sViewsWithIds.put(R.id.addPhoto, 16);
        sViewsWithIds.put(R.id.addNumber, 17);
        sViewsWithIds.put(R.id.divNew, 18);
        sViewsWithIds.put(R.id.moreabtme_title, 19);
        sViewsWithIds.put(R.id.abtmedesc, 20);
        sViewsWithIds.put(R.id.tittle_basic_detail, 21);
        sViewsWithIds.put(R.id.basicdetail_dynamicinfo, 22);
        sViewsWithIds.put(R.id.tittle_prof_detail, 23);
        sViewsWithIds.put(R.id.profdetail_dynamicinfo, 24);
        sViewsWithIds.put(R.id.tittle_location_detail, 25);
        sViewsWithIds.put(R.id.locdetail_dynamicinfo, 26);
        sViewsWithIds.put(R.id.tittle_religious_detail, 27);
        sViewsWithIds.put(R.id.relidetail_dynamicinfo, 28);
        sViewsWithIds.put(R.id.tittle_habits_detail, 29);
        sViewsWithIds.put(R.id.habitsdetail_dynamicinfo, 30);
        sViewsWithIds.put(R.id.tittle_family_detail, 31);
        sViewsWithIds.put(R.id.familydetail_dynamicinfo, 32);
        sViewsWithIds.put(R.id.abtfamily_title, 33);
        sViewsWithIds.put(R.id.abtfamilydesc, 34);
    }

    
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 2 before
     * construction ends.
     */
    public long dirtyFlags = -1;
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
            // Bit 0x2 is the full-rebind value here, while executeBindings() clears every bit regardless.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
