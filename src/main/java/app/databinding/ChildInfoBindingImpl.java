/*
 * Binds a child-information screen: it maps nineteen views, attaches one click callback to the
 * action button on the first full rebind, and forwards each button click to whatever button
 * handler is current at click time. invalidateAll sets bit 0x2, and executeBindings takes and
 * clears the flags under the lock, attaching the listener only when 0x2 was set. setButtonHandler
 * sets bit 0x1 and requests a rebind. Because onClick reads the handler field on each click, a new
 * handler takes effect without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.viewmodel.ActionHandler;
import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;

public final class ChildInfoBindingImpl extends ChildInfoBinding implements ClickCallback.ClickListener {

    /**
     * Maps the layout ids of views that have no binding tag to their slots, 3 through 18, filled
     * by the static block below.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1;

    public final ClickCallback callback;

    public ChildInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: 0 is the root coordinator layout, 1 the app bar and 2 the action button;
        // the rest come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEWS_WITH_IDS));
    }

    private ChildInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 7
        // goes third and slot 6 seventh, so reordering needs both lists checked.
        super(bindingComponent, root
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.brinora.helpers.CustomButton) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        this.appBar.setTag(null);
        this.actionButton.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        callback = new ClickCallback(this, 1);
        // Runs after the callback exists so the first executeBindings() can attach it.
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
            // Replaces any earlier bits rather than ORing into them, so a pending 0x1 is folded
            // into the full rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setButtonHandler(ActionHandler ClickCallback) {
        this.buttonHandler = ClickCallback;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing in one synchronized block means an invalidateAll that lands after
        // it schedules a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full rebind; a pass triggered solely by setButtonHandler (0x1) leaves
            // the listener as it was.
            this.actionButton.setOnClickListener(callback);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean Ts2_ChildInfoFragment_buttonHandlerJavaLangObjectNull = false;
        ActionHandler Ts2_ChildInfoFragment_buttonHandler = buttonHandler;

        Ts2_ChildInfoFragment_buttonHandlerJavaLangObjectNull = (Ts2_ChildInfoFragment_buttonHandler) != (null);
        // A click before any handler is set, or after it is set to null, is dropped silently.
        if (Ts2_ChildInfoFragment_buttonHandlerJavaLangObjectNull) {
            Ts2_ChildInfoFragment_buttonHandler.onClick(callbackArg_0);
        }
    }

    static {
        VIEWS_WITH_IDS.put(R.id.layHead, 3);
        VIEWS_WITH_IDS.put(R.id.tvHead1, 4);
        VIEWS_WITH_IDS.put(R.id.tvHead2, 5);
        VIEWS_WITH_IDS.put(R.id.ivImageLine, 6);
        VIEWS_WITH_IDS.put(R.id.ivChild1, 7);
        VIEWS_WITH_IDS.put(R.id.tvChildHead1, 8);
        VIEWS_WITH_IDS.put(R.id.tvChildDesc1, 9);
        VIEWS_WITH_IDS.put(R.id.ivChild2, 10);
        VIEWS_WITH_IDS.put(R.id.tvChildHead2, 11);
        VIEWS_WITH_IDS.put(R.id.tvChildDesc2, 12);
        VIEWS_WITH_IDS.put(R.id.ivChild3, 13);
        VIEWS_WITH_IDS.put(R.id.tvChildHead3, 14);
        VIEWS_WITH_IDS.put(R.id.tvChildDesc3, 15);
        VIEWS_WITH_IDS.put(R.id.ivChild4, 16);
        VIEWS_WITH_IDS.put(R.id.tvChildHead4, 17);
        VIEWS_WITH_IDS.put(R.id.tvChildDesc4, 18);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this layout has no such
        // variable.
        if (BR.buttonHandler == variableId) {
            setButtonHandler((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
