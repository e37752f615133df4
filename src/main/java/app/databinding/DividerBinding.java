/*
 * Binds a layout made of a root ConstraintLayout, a TextView and a plain View to a
 * LoginApiRequester variable. The constructor looks up the views but keeps none of them, so
 * callers reach them only through the root. setVariable routes the dividerViewModel id to a setter
 * with an empty body, which leaves mDividerViewModel untouched. Each binding pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;

import app.login.LoginApiRequester;

public final class DividerBinding extends DividerBaseBinding {

    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, then the constructor's invalidateAll() replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_view, 1);
        viewsWithIds.put(R.id.div_view_list, 2);
    }

    public DividerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private DividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Each cast throws ClassCastException if the layout's view has another type; the
        // references are not kept after the constructor.
        final View divViewFlag = (View) bindings[2];
        final TextView tvViewFlag = (TextView) bindings[1];
        final ConstraintLayout viewFlag = (ConstraintLayout) bindings[0];
        viewFlag.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; nothing reads it beyond hasPendingBindings().
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDividerViewModel(LoginApiRequester dividerViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.dividerViewModel is accepted; any other id returns false, which tells the caller
        // that this layout does not own that variable.
        if (BR.dividerViewModel == variableId) {
            setDividerViewModel((LoginApiRequester) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
