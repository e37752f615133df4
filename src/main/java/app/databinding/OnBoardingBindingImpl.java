/*
 * Binds an onboarding screen with a pager, a dot strip, an intro text and three action texts, each
 * of which gets its own click callback on the first full rebind. All three callbacks funnel into
 * onClick, which passes the clicked view to the current login click handler, so the handler tells
 * the actions apart by the view. setClickCallback stores the handler and requests a rebind. Since
 * executeBindings acts only on bit 0x2, the handler is picked up at click time rather than during
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.login.LoginClickHandler;
import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;

public final class OnBoardingBindingImpl extends OnBoardingBinding implements ClickCallback.ClickListener {

    /**
     * Slots 4 to 7 for the untagged pager, dot strip, intro text and bottom layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Bit 0x1 marks the handler changed, bit 0x2 forces a full rebind; -1 until invalidateAll() resets it.
     */
    public long dirtyFlags = -1;

    /**
     * Source ids 1, 2 and 3 go to the first, second and third action texts respectively.
     */
    public final ClickCallback callback1;
    public final ClickCallback callback2;
    public final ClickCallback callback3;

    public OnBoardingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root coordinator layout, 1 to 3 are the action texts, and 4 to 7
        // come from VIEWS_WITH_IDS; slot 7 is mapped but not passed on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEWS_WITH_IDS));
    }

    private OnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: slot 5 becomes the first argument and slot 6 the second, so the argument
        // order here must match the superclass constructor, not the slot numbers.
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (androidx.viewpager.widget.ViewPager) bindings[4]);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.secondActionText.setTag(null);
        this.firstActionText.setTag(null);
        this.thirdActionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        callback1 = new ClickCallback(this, 1);
        callback2 = new ClickCallback(this, 2);
        callback3 = new ClickCallback(this, 3);
        // Must run after the callbacks exist, since executeBindings() attaches them once the 0x2 bit is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the field, so a pending 0x1 from setClickCallback is absorbed into the
            // full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setClickCallback(LoginClickHandler ClickCallback) {
        this.handler = ClickCallback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickCallback);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot, then clear under the lock, so a flag set after this point triggers another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.secondActionText.setOnClickListener(callback2);
            this.firstActionText.setOnClickListener(callback1);
            this.thirdActionText.setOnClickListener(callback3);
        }
    }

    // callback impls; only source ids 1 to 3 are handled
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The three cases run the same code; an id outside 1 to 3 does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean Ts2_onBoardingFragment_handlerJavaLangObjectNull = false;
                LoginClickHandler Ts2_onBoardingFragment_handler = handler;

                Ts2_onBoardingFragment_handlerJavaLangObjectNull = (Ts2_onBoardingFragment_handler) != (null);
                // With no handler set, taps on any action text are ignored.
                if (Ts2_onBoardingFragment_handlerJavaLangObjectNull) {
                    Ts2_onBoardingFragment_handler.handleClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean Ts2_onBoardingFragment_handlerJavaLangObjectNull = false;
                LoginClickHandler Ts2_onBoardingFragment_handler = handler;

                Ts2_onBoardingFragment_handlerJavaLangObjectNull = (Ts2_onBoardingFragment_handler) != (null);
                if (Ts2_onBoardingFragment_handlerJavaLangObjectNull) {
                    Ts2_onBoardingFragment_handler.handleClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean Ts2_onBoardingFragment_handlerJavaLangObjectNull = false;
                LoginClickHandler Ts2_onBoardingFragment_handler = handler;

                Ts2_onBoardingFragment_handlerJavaLangObjectNull = (Ts2_onBoardingFragment_handler) != (null);
                if (Ts2_onBoardingFragment_handlerJavaLangObjectNull) {
                    Ts2_onBoardingFragment_handler.handleClick(callbackArg_0);
                }
                break;
            }
        }
    }

    static {
        VIEWS_WITH_IDS.put(R.id.vp_onBoarding, 4);
        VIEWS_WITH_IDS.put(R.id.llDots, 5);
        VIEWS_WITH_IDS.put(R.id.tv_intro, 6);
        VIEWS_WITH_IDS.put(R.id.layout_bottom, 7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false and leave the handler untouched.
        if (BR.clickCallback == variableId) {
            setClickCallback((LoginClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
