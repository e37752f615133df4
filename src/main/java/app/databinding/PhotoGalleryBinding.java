/*
 * Wires four views of a row layout to a single ClickHandler variable, rowData. Each view gets its
 * own ClickCallback, and every click, whatever its source id, is forwarded to rowData.onClick with
 * the clicked view. The constructor maps fourteen views, hands nine to the superclass, creates the
 * callbacks and calls invalidateAll(), whose flag 0x2 makes the first executeBindings() attach the
 * listeners. Because rowData is read at click time, replacing it redirects later clicks without
 * reattaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomTextView;

import callback.ClickCallback;
import app.viewmodel.ClickHandler;

public final class PhotoGalleryBinding extends RowItemBinding implements ClickCallback.ClickListener {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 are found by view id; slots 0 to 4 come from tags, with slot 0 being the
        // root LinearLayout.
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.llDots, 6);
        sViewsWithIds.put(R.id.tvUpgradetxt, 7);
        sViewsWithIds.put(R.id.tvPhotoCount, 8);
        sViewsWithIds.put(R.id.gallery_contactFree, 9);
        sViewsWithIds.put(R.id.shty_or_del_valid_pri_image, 10);
        sViewsWithIds.put(R.id.shrt_or_del_valid_pri_text, 11);
        sViewsWithIds.put(R.id.send_intr_or_del_image, 12);
        sViewsWithIds.put(R.id.send_intr_or_del_text, 13);
    }
    /**
     * Callback ids 1 to 4 are the sourceId values onClick switches on; executeBindings() sets
     * which view gets which callback.
     */
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;

    public PhotoGalleryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 to 13, match the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PhotoGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 7, 8 and 9 are neither passed to the superclass nor kept in this class.
        super(bindingComponent, root, (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[12]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[11]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[10]
            );
        // Only the four clickable views and the root have their tags cleared.
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rightContainer.setTag(null);
        this.footerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        // Runs last, once all four callbacks exist, since the pass it schedules hands them to the
        // views.
        invalidateAll();
    }

    /**
     * Sets only flag 0x2 (the listener flag), which is the bit executeBindings() tests before attaching
     * listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until the first executeBindings(), because invalidateAll()
            // leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the handler and sets flag 0x1; executeBindings() has no branch for that flag, because onClick reads
     * rowData at click time instead.
     */
    @Override
    public final void setRowData(ClickHandler RowData) {
        this.rowData = RowData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners registered on this binding for BR.rowData react to the new handler.
        notifyPropertyChanged(BR.rowData);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observable fields; returning false means a call never schedules
        // a rebind.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The four cases do the same work, so the source id only picks a branch. A click while
        // rowData is null is dropped, and an id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {
                ClickHandler rowData = this.rowData;
                // rowData != null
                boolean rowDataJavaLangObjectNull = false;
                rowDataJavaLangObjectNull = (rowData) != (null);
                if (rowDataJavaLangObjectNull) {
                    rowData.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                ClickHandler rowData = this.rowData;
                // rowData != null
                boolean rowDataJavaLangObjectNull = false;
                rowDataJavaLangObjectNull = (rowData) != (null);
                if (rowDataJavaLangObjectNull) {
                    rowData.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                ClickHandler rowData = this.rowData;
                // rowData != null
                boolean rowDataJavaLangObjectNull = false;
                rowDataJavaLangObjectNull = (rowData) != (null);
                if (rowDataJavaLangObjectNull) {
                    rowData.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                ClickHandler rowData = this.rowData;
                // rowData != null
                boolean rowDataJavaLangObjectNull = false;
                rowDataJavaLangObjectNull = (rowData) != (null);
                if (rowDataJavaLangObjectNull) {
                    rowData.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        // Snapshot and clear under the lock, so a setRowData() during the pass stays pending for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on the full rebind flag 0x2, set in invalidateAll(), not when row data
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.labelText.setOnClickListener(mCallback2);
            this.valueText.setOnClickListener(mCallback1);
            this.rightContainer.setOnClickListener(mCallback4);
            this.footerContainer.setOnClickListener(mCallback3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rowData
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.rowData; a value of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.rowData == variableId) {
            setRowData((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
