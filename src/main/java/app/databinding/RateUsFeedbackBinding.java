/*
 * Binds a feedback layout to a FeedbackViewModel; the layout has a rating bar, images, a text
 * input and four clickable views. The constructor maps fourteen view slots, creates one click
 * callback per clickable view and invalidates. executeBindings then attaches the callbacks, and a
 * tap on any of them passes the tapped view to the view model's onClick. Bit 0x2 of mDirtyFlags
 * stands for a full rebind and bit 0x1 for a new view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import callback.ClickCallback;
import app.viewmodel.FeedbackViewModel;

public final class RateUsFeedbackBinding extends FeedbackBaseBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 4 are the clickable views, which have no id entries,
        // so these nine ids take slots 5 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cons1, 5);
        sViewsWithIds.put(R.id.rateus_emoji, 6);
        sViewsWithIds.put(R.id.rating_bar, 7);
        sViewsWithIds.put(R.id.customTextView2, 8);
        sViewsWithIds.put(R.id.customTextView, 9);
        sViewsWithIds.put(R.id.cons2, 10);
        sViewsWithIds.put(R.id.feedbackdesc, 11);
        sViewsWithIds.put(R.id.feedbackLabel, 12);
        sViewsWithIds.put(R.id.feedbackTitle, 13);
    }
    /**
     * The initializer runs after the base constructor returns, and the constructor's invalidateAll
     * then replaces -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The numbers the callbacks are built with match onClick's cases: 1 for thumbUpImage, 2 for
     * rateButton, 3 for cancelButton and 4 for submitButton.
     */
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;

    public RateUsFeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Slots are passed in the base constructor's parameter order rather than in slot order; for
     * example, slot 4, a button, comes before slot 3.
     */
    private RateUsFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[13]
            , (CustomEditText) bindings[11]
            , (CustomButton) bindings[4]
            , (CustomButton) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RatingBar) bindings[7]
            , (CustomButton) bindings[2]
            );
        // The tags used to find these views during mapping are cleared, now that the views are
        // held in fields.
        this.submitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cancelButton.setTag(null);
        this.thumbUpImage.setTag(null);
        this.rateButton.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFeedbackViewModel(FeedbackViewModel FeedbackViewModel) {
        this.feedbackViewModel = FeedbackViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not reattach the listeners in executeBindings. None is needed,
            // because onClick reads feedbackViewModel at each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feedbackViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation (0x2). The constructor always
        // triggers one, so they are in place after the first rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback3);
            this.thumbUpImage.setOnClickListener(mCallback1);
            this.rateButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // All four cases do the same thing; any sourceId outside 1 to 4 does nothing. Example: a
        // tap on cancelButton, which is wired to mCallback3 built with 3, lands in case 3. It
        // calls feedbackViewModel.onClick with the cancel button's view, or does nothing if no
        // view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean feedbackViewModelJavaLangObjectNull = false;
                FeedbackViewModel feedbackViewModel = this.feedbackViewModel;

                feedbackViewModelJavaLangObjectNull = (feedbackViewModel) != (null);
                if (feedbackViewModelJavaLangObjectNull) {
                    feedbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean feedbackViewModelJavaLangObjectNull = false;
                FeedbackViewModel feedbackViewModel = this.feedbackViewModel;

                feedbackViewModelJavaLangObjectNull = (feedbackViewModel) != (null);
                if (feedbackViewModelJavaLangObjectNull) {
                    feedbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean feedbackViewModelJavaLangObjectNull = false;
                FeedbackViewModel feedbackViewModel = this.feedbackViewModel;

                feedbackViewModelJavaLangObjectNull = (feedbackViewModel) != (null);
                if (feedbackViewModelJavaLangObjectNull) {
                    feedbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean feedbackViewModelJavaLangObjectNull = false;
                FeedbackViewModel feedbackViewModel = this.feedbackViewModel;

                feedbackViewModelJavaLangObjectNull = (feedbackViewModel) != (null);
                if (feedbackViewModelJavaLangObjectNull) {
                    feedbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves feedbackViewModel unchanged.
        if (BR.feedbackViewModel == variableId) {
            setFeedbackViewModel((FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
