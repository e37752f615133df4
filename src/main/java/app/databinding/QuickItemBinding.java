/*
 * Binds one quick-access card: a QuickModel supplies a count string and a description resource,
 * and a ResultListener receives the model's landing value when the card is tapped. Dirty bits are
 * 0x1 for the model, 0x2 for the handler and 0x4 for invalidateAll. executeBindings rewrites the
 * texts under mask 0x5 and attaches the card's click listener only under 0x4. onClick reads both
 * fields at tap time, which is why the handler bit is never tested during binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.QuickModel;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.listener.ResultListener;

public final class QuickItemBinding extends BaseQuickItemBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the card root and slots 1 and 2 come from binding tags, so ids start at 3;
        // slot 4 is located but not kept.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.quickImg, 3);
        VIEWS_WITH_IDS.put(R.id.view, 4);
        VIEWS_WITH_IDS.put(R.id.quickTxt, 5);
    }

    // views
    @NonNull
    public final MaterialCardView mboundView0;
    // listeners
    public final ClickCallback clickHandler;
    // runtime
    public long mDirtyFlags = -1L;

    public QuickItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private QuickItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomTextView) bindings[1], (ImageView) bindings[3], (CustomTextView) bindings[5], (CustomTextView) bindings[2]);

        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.btnTxt.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This is the only callback and it uses id 1, so onClick does not switch on sourceId.
        this.clickHandler = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        QuickModel model = this.model;

        boolean modelCountLengthMoreThan3 = false;
        java.lang.String modelCount = null;
        int modelDescription = 0;
        java.lang.String modelCountText = null;

        // 0x5 is the model bit plus the invalidate bit, so the texts are recomputed after setModel
        // or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {

            if (model != null) {
                // read model.count
                modelCount = model.getCount();
                // read model.desceription
                modelDescription = model.getDesceription();
            }

            // read model.count.length() > 3
            modelCountLengthMoreThan3 = ((modelCount != null) ? modelCount.length() : 0) > 3;
            // These bits record which side of the ternary below applies, in the local copy only;
            // mDirtyFlags is untouched.
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelCountLengthMoreThan3) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: count "1500" has length 4 and shows 999+, "42" shows as is, and a null model or
        // count gives length 0 and passes null on. Length counts characters, so any string longer
        // than three becomes 999+.
        if ((dirtyFlags & 0x5L) != 0) {
            // counts longer than three digits are shown as 999+
            modelCountText = (modelCountLengthMoreThan3) ? ("999+") : (modelCount);
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on the first pass and
        // not on model or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, modelCountText);
            // The int overload of setText treats modelDescription as a string resource id.
            this.btnTxt.setText(modelDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setHandler(ResultListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 0x2 matches no mask in executeBindings; the new handler is used because onClick
            // reads the field at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        requestRebind();
    }

    @Override
    public final void setModel(QuickModel Model) {
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 falls under mask 0x5, so the next pass recomputes both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // model
        QuickModel model = this.model;
        // handler != null
        boolean handlerJavaLangObjectNull1 = false;
        // handler
        ResultListener handler1 = this.handler;
        // model != null
        boolean modelJavaLangObjectNull1 = false;
        // handler != null & model != null
        boolean handlerJavaLangObjectNullModelJavaLangObjectNull = false;

        // handler != null
        handlerJavaLangObjectNull1 = (handler1) != (null);
        // model != null
        modelJavaLangObjectNull1 = (model) != (null);
        // handler != null & model != null
        handlerJavaLangObjectNullModelJavaLangObjectNull = (handlerJavaLangObjectNull1) && (modelJavaLangObjectNull1);
        // The tap is forwarded only when both handler and model are set, passing the model's
        // landing value with the source label quick.
        if (handlerJavaLangObjectNullModelJavaLangObjectNull) {

            handler1.onResult(model.getLanding(), "quick");
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((ResultListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((QuickModel) variable);
        }
        else {
            // Ids other than BR.handler and BR.model are reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
}
