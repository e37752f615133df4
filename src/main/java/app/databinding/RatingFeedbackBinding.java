/*
 * Binds a rating and feedback screen: it fills 18 view slots, hands 15 views to the base class and
 * wires click listeners on four of them. Bit 0x1 records a new view model and 0x2 a full
 * invalidation; executeBindings() reacts only to 0x2, by installing the listeners. Every click is
 * forwarded to the view model's onClick(view), which is read when the click happens, so replacing
 * the view model needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.viewmodel.RateFeedbackViewModel;

public final class RatingFeedbackBinding extends RatingBindingBase implements ClickCallback.ClickListener {

    /**
     * Slots 5 to 17 come from view ids, and slots 0 to 4 are tagged views, with the root
     * ConstraintLayout in slot 0. iv_img_finish (5) and appCompatImageView (9) are located but not
     * passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img_finish, 5);
        sViewsWithIds.put(R.id.tv_rate_head, 6);
        sViewsWithIds.put(R.id.tv_rating_content, 7);
        sViewsWithIds.put(R.id.iv_emoji, 8);
        sViewsWithIds.put(R.id.appCompatImageView, 9);
        sViewsWithIds.put(R.id.rb_rating, 10);
        sViewsWithIds.put(R.id.query_edit_description, 11);
        sViewsWithIds.put(R.id.query_description, 12);
        sViewsWithIds.put(R.id.gp_rate_one, 13);
        sViewsWithIds.put(R.id.gp_rate_queries, 14);
        sViewsWithIds.put(R.id.gp_rate_finish, 15);
        sViewsWithIds.put(R.id.gp_common_txt, 16);
        sViewsWithIds.put(R.id.gp_last_cont, 17);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Source ids used by onClick(): rating icon 1, cancel button 2, feedback description 3,
     * confirm button 4.
     */
    public final ClickCallback confirmButtonClick;
    public final ClickCallback cancelButtonClick;
    public final ClickCallback feedbackDescClick;
    public final ClickCallback ratingIconClick;

    public RatingFeedbackBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: 5 tagged views (0 to 4) and 13 views found by id (5 to 17).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private RatingFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[2]
            , (Group) bindings[16]
            , (Group) bindings[17]
            , (Group) bindings[15]
            , (Group) bindings[13]
            , (Group) bindings[14]
            , (ImageView) bindings[8]
            , (TextInputEditText) bindings[12]
            , (TextInputLayout) bindings[11]
            , (ImageView) bindings[1]
            , (RatingBar) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // mapBindings has already read the binding tags, so they are cleared to free each view's
        // tag.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ratingIcon.setTag(null);
        this.feedbackDesc.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        confirmButtonClick = new ClickCallback(this, 4);
        cancelButtonClick = new ClickCallback(this, 2);
        feedbackDescClick = new ClickCallback(this, 3);
        ratingIconClick = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the listener setup pass; the view-model bit 0x1 is never tested in
                // executeBindings(), so setting a view model changes no view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void setViewModel(RateFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding still hear about the new viewModel, and requestRebind()
        // schedules a pass even though that pass changes no view.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock keeps bits set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full invalidation; each one looks up mViewModel at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.confirmButton.setOnClickListener(confirmButtonClick);
            this.cancelButton.setOnClickListener(cancelButtonClick);
            this.ratingIcon.setOnClickListener(ratingIconClick);
            this.feedbackDesc.setOnClickListener(feedbackDescClick);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View view) {
        // Every source id is handled the same way: the click is dropped when no view model is set,
        // and only the view tells the view model which source fired.
        switch(sourceId) {
            case 4: {
                RateFeedbackViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                RateFeedbackViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                RateFeedbackViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 1: {
                RateFeedbackViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and other ids return false. An argument of the wrong
        // type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((RateFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
