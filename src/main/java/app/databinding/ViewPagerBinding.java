/*
 * Binds a pager screen whose button forwards clicks to an ActionHandler. The constructor maps ten
 * slots, passes the button, ViewPager and dots layout to the parent, tags the root ScrollView with
 * this binding and calls invalidateAll(). executeBindings() then sees bit 2 and attaches
 * mCallback1 to the button. setListener(), called directly or through setVariable() with
 * BR.listener, stores the handler and sets bit 1. onClick() reads the stored handler at click
 * time, so replacing the handler needs no new click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import callback.ClickCallback;
import app.viewmodel.ActionHandler;

public final class ViewPagerBinding extends BaseViewPagerBinding implements ClickCallback.ClickListener {

    /**
     * Slots 2 to 9 come from view ids; slot 0 (the root) and slot 1 (the button) have no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.assviewPager, 2);
        sViewsWithIds.put(R.id.llDots, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView6, 9);
    }

    /**
     * -1 marks everything as pending until invalidateAll() resets it in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback1;

    public ViewPagerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ViewPagerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (CustomButton) bindings[1],
                (ViewPager) bindings[2],
                (LinearLayout) bindings[3]
        );
        this.button.setTag(null);
        final ScrollView scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; onClick() does not branch on it, because this callback is the only one.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(final int sourceId, final View v) {
        // The local copy keeps the null check and the call on the same handler even if
        // setListener() runs in between; if there is no handler, the click is dropped.
        final ActionHandler listener = this.listener;
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set during a bind survive
            // to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2, which invalidateAll() sets, attaches the listener; executeBindings() does
        // not read bit 1 from setListener().
        if ((dirtyFlags & 2) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final void setListener(final ActionHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings() true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout declares no such
        // variable.
        if (BR.listener == variableId) {
            setListener((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
