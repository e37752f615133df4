/*
 * Binds a confirmation screen with an action button and an action text, and both forward clicks to
 * one ActionHandler set through setClickListener() or setVariable(). The constructor builds two
 * ClickCallback objects with source ids 1 and 2. executeBindings() attaches them to the button and
 * the text whenever bit 0x2 is set, and only invalidateAll() sets that bit. onClick() reads
 * clickListener each time it runs, so replacing the handler takes effect without attaching the
 * listeners again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;
import app.viewmodel.ActionHandler;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;

public final class InterestSentBindingImpl extends InterestSentBinding implements ClickCallback.ClickListener  { public InterestSentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 2 are the tagged root, button and action text, and 3 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10 , null, sViewsWithIds));
    }
    private InterestSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomButton) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBrandSplash, 3);
        sViewsWithIds.put(R.id.ivBrandLogo, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.layContact, 6);
        sViewsWithIds.put(R.id.layInterestSent, 7);
        sViewsWithIds.put(R.id.tvThankHead1, 8);
        sViewsWithIds.put(R.id.tvThankHead2, 9);
    }

    
    public long dirtyFlags = -1;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback1;
    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, then works from the copy, so a change that
        // arrives meanwhile stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on the full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            this.actionText.setOnClickListener(mCallback2);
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
            // Sets bit 0x2, the only bit that executeBindings() tests, so the listeners are
            // attached on the rebind requested next.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setClickListener(ActionHandler ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, but executeBindings() acts only on 0x2, so the new listener
            // is read when a click happens.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the clickListener property changed.
        notifyPropertyChanged(BR.clickListener);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 2 both pass the clicked view to the same handler. Any other id is ignored, and
        // so is a click while no handler is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Reads the field into a local once, so the null check and the call use the same
                // handler.
                ActionHandler clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
            }
        } else {
            ActionHandler clickListener = this.clickListener;
            if (clickListener != null) {
                clickListener.onClick(callbackArg_0);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted. The value is cast to ActionHandler, so any other type
        // throws ClassCastException, while null clears the handler.
        if (BR.clickListener == variableId) {
            setClickListener((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
