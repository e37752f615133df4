/*
 * Builds the notification-and-mail binding by mapping nine views from the inflated layout and
 * casting three of them into the base fields. Its dirty-flag cycle is bookkeeping only:
 * invalidateAll sets a bit and requests a rebind, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.R;

public final class NotificationMailBindingImpl extends NotificationMailBinding  {

    /**
     * Every non-root slot from 1 to 8 is found by id here; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.tv_main_title, 2);
        viewIdIndex.put(R.id.lay_notification, 3);
        viewIdIndex.put(R.id.tv_notification_title, 4);
        viewIdIndex.put(R.id.tv_notification_subtitle, 5);
        viewIdIndex.put(R.id.lay_mail, 6);
        viewIdIndex.put(R.id.tv_mail_title, 7);
        viewIdIndex.put(R.id.tv_mail_subtitle, 8);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public NotificationMailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }
    private NotificationMailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (lay_mail) becomes mailLayout, slot 3 (lay_notification) becomes
        // notificationLayout and slot 1 (toolbar) becomes toolbarView.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the library recover this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
