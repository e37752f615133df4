/*
 * Binds a pager screen with an app bar and three CustomTextView labels that act as next, previous
 * and skip controls. Each label gets one of three ClickCallback objects, created with a source id,
 * and this class receives their clicks in onClick, which forwards each one to the current
 * ActionHandler. The handler is read at click time rather than bound to views. So setHandler needs
 * no view update, and listeners are attached only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import callback.ClickCallback;
import app.viewmodel.ActionHandler;

public final class OnboardingBinding extends PagerLayoutBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray VIEW_ID_INDEX;

    // 0x1: handler changed, 0x2: full rebind pending
    public long dirtyFlags = -1L;

    /**
     * The 7-slot array holds the root at 0, the app bar at 1, the labels at 2 to 4, and the pager
     * and dots layout, located by id, at 5 and 6.
     */
    public OnboardingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_INDEX));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppBarLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[6],
                (ViewPager) bindings[5],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[3]);
        this.appBar.setTag(null);
        this.container.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener fields are final and assigned here, before invalidateAll requests the first
        // pass that attaches them; ids 3, 1 and 2 are the sourceId values that onClick switches
        // on.
        nextListener = new ClickCallback(this, 3);
        previousListener = new ClickCallback(this, 1);
        skipListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        requestRebind();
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
    public final void setHandler(ActionHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on the full-rebind bit: label1 gets next (3), label2
        // previous (1) and label3 skip (2).
        if ((dirtyFlags & 0x2L) != 0) {
                    this.label1.setOnClickListener(nextListener);
                    this.label2.setOnClickListener(previousListener);
                    this.label3.setOnClickListener(skipListener);
        }
    }
    // click callbacks, identified by source id
    public final ClickCallback nextListener;
    public final ClickCallback previousListener;
    public final ClickCallback skipListener;
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        ActionHandler handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);

        switch(sourceId) {
            case 3: {
                if (handlerJavaLangObjectNull) {








                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (handlerJavaLangObjectNull) {








                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (handlerJavaLangObjectNull) {








                    handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    static {
        // Only the pager and the dots container are placed by id, in slots 5 and 6.
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.pager, 5);
        VIEW_ID_INDEX.put(R.id.llDots, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
