/*
 * Concrete binding for an upgrade payment screen: it maps 31 view slots, passes most of them to
 * UpgradePaymentBinding, and wires nine clickable views to one UpgradePaymentViewModel. Each of
 * the nine ClickCallback fields carries its own id, but onClick handles ids 1 to 9 identically,
 * calling the view model's onClick with the clicked view. The view model must therefore tell the
 * views apart by the view it receives. executeBindings only attaches listeners, and only on a full
 * rebind; setViewModel stores the model and sets a bit that no block tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;

import com.brinora.helpers.CircleImageView;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.utils.CustomScrollView;
import com.brinora.utils.CustomViewPager;
import com.brinora.viewmodel.payment.UpgradePaymentViewModel;
import com.google.android.material.tabs.TabLayout;

import callback.ClickCallback;

public final class UpgradePaymentBinding2 extends UpgradePaymentBinding  implements ClickCallback.ClickListener {

    /**
     * Slots 10 to 30 are found by view id. Slots 1 to 9 are not listed and are reached through
     * binding tags, and slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.banglamatrimony.R.id.toolbar2, 10);
        sViewsWithIds.put(com.banglamatrimony.R.id.txt_head, 11);
        sViewsWithIds.put(com.banglamatrimony.R.id.ns_scroll, 12);
        sViewsWithIds.put(com.banglamatrimony.R.id.contex_offer, 13);
        sViewsWithIds.put(com.banglamatrimony.R.id.contex_image, 14);
        sViewsWithIds.put(com.banglamatrimony.R.id.contex_content, 15);
        sViewsWithIds.put(com.banglamatrimony.R.id.cl_tmeoffer, 16);
        sViewsWithIds.put(com.banglamatrimony.R.id.iv_tme_bg, 17);
        sViewsWithIds.put(com.banglamatrimony.R.id.tv_tme_offerpackage, 18);
        sViewsWithIds.put(com.banglamatrimony.R.id.tabLayout, 19);
        sViewsWithIds.put(com.banglamatrimony.R.id.mViewpager, 20);
        sViewsWithIds.put(com.banglamatrimony.R.id.imageView4, 21);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView17, 22);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView18, 23);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView19, 24);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView20, 25);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView21, 26);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView22, 27);
        sViewsWithIds.put(com.banglamatrimony.R.id.textView23, 28);
        sViewsWithIds.put(com.banglamatrimony.R.id.view6, 29);
        sViewsWithIds.put(com.banglamatrimony.R.id.pay_progress, 30);
    }

    /**
     * Nine callbacks, one per clickable view, all created in the constructor. Their ids run 1 to 9
     * in an order unrelated to the field numbers; this one has id 2.
     */
    @Nullable
    public final ClickCallback mCallback9;
    @Nullable
    public final ClickCallback mCallback8;
    @Nullable
    public final ClickCallback mCallback7;
    @Nullable
    public final ClickCallback mCallback6;
    @Nullable
    public final ClickCallback mCallback5;
    @Nullable
    public final ClickCallback mCallback4;
    @Nullable
    public final ClickCallback mCallback3;
    @Nullable
    public final ClickCallback mCallback2;
    @Nullable
    public final ClickCallback mCallback1;


    // bit 0: view model, bit 1: full rebind
    public long mDirtyFlags = -1L;

    public UpgradePaymentBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root at 0, nine tagged views at 1 to 9, and 21 id-mapped views at 10 to
        // 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private UpgradePaymentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type, so a layout whose view at a slot has another type
        // fails here with a ClassCastException.
        this(
                bindingComponent,
                root,
                bindings,
                (CustomButton) bindings[6],
                (CustomButton) bindings[7],
                (ConstraintLayout) bindings[16],
                (CustomTextView) bindings[15],
                (CircleImageView) bindings[14],
                (ConstraintLayout) bindings[13],
                (ImageView) bindings[21],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[1],
                (ImageView) bindings[17],
                (CustomViewPager) bindings[20],
                (CustomScrollView) bindings[12],
                (ProgressBar) bindings[30],
                (TabLayout) bindings[19],
                (CustomTextView) bindings[22],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[24],
                (CustomTextView) bindings[25],
                (CustomTextView) bindings[26],
                (CustomTextView) bindings[27],
                (CustomTextView) bindings[28],
                (Toolbar) bindings[10],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[11],
                (View) bindings[29]
        );
    }

    private UpgradePaymentBinding2(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings,
                                   CustomButton buyNowBtn,
                                   CustomButton compareAllPlansBtn,
                                   ConstraintLayout clTmeoffer,
                                   CustomTextView contexContent,
                                   CircleImageView contexImage,
                                   ConstraintLayout contexOffer,
                                   ImageView imageView4,
                                   ImageView imageTwo,
                                   ImageView imageThree,
                                   ImageView imageFour,
                                   ImageView imageFive,
                                   ImageView imageOne,
                                   ImageView ivTmeBg,
                                   CustomViewPager mViewpager,
                                   CustomScrollView nsScroll,
                                   ProgressBar payProgress,
                                   TabLayout tabLayout,
                                   CustomTextView textView17,
                                   CustomTextView textView18,
                                   CustomTextView textView19,
                                   CustomTextView textView20,
                                   CustomTextView textView21,
                                   CustomTextView textView22,
                                   CustomTextView textView23,
                                   Toolbar toolbar2,
                                   CustomTextView txtPay,
                                   CustomTextView txtPlane,
                                   CustomTextView tvOffer,
                                   CustomTextView txtHead,
                                   View view6) {
        super(bindingComponent, root, buyNowBtn, compareAllPlansBtn, clTmeoffer, contexContent, contexImage, contexOffer,
                imageTwo, imageThree, imageFour, imageFive, imageOne, ivTmeBg, mViewpager, nsScroll, payProgress,
                tabLayout, txtPay, txtPlane, tvOffer);

        // Nine views have their binding tags cleared here; they are the same nine that
        // executeBindings gives click listeners.
        this.cbCancel.setTag(null);

        this.cbDone.setTag(null);

        this.ivViewContactsIcon.setTag(null);

        this.ivPhotoIcon.setTag(null);

        this.ivFFIPEndorcementIcon.setTag(null);

        this.ivMatchIcon.setTag(null);
        this.ivView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.upgradeText1.setTag(null);

        this.upgradeText3.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        root.setTag(com.banglamatrimony.R.id.dataBinding, this);
        // listeners
        this.mCallback9 = new ClickCallback(this, 2);
        this.mCallback8 = new ClickCallback(this, 7);
        this.mCallback7 = new ClickCallback(this, 5);
        this.mCallback6 = new ClickCallback(this, 3);
        this.mCallback5 = new ClickCallback(this, 1);
        this.mCallback4 = new ClickCallback(this, 9);
        this.mCallback3 = new ClickCallback(this, 8);
        this.mCallback2 = new ClickCallback(this, 6);
        this.mCallback1 = new ClickCallback(this, 4);
        // Must run after all nine callbacks exist, since the full rebind it requests attaches them
        // to their views.
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, @Nullable View view) {
        // every clickable view forwards to the view model's onClick
        switch (callbackId) {
            // Id 1 comes from ivView through mCallback5. Only the view identifies which of the
            // nine was clicked, because the id is not passed on to the view model.
            case 1: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 2 comes from ivViewContactsIcon through mCallback9.
            case 2: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 3 comes from ivPhotoIcon through mCallback6.
            case 3: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 4 comes from ivFFIPEndorcementIcon through mCallback1.
            case 4: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 5 comes from ivMatchIcon through mCallback7.
            case 5: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 6 comes from cbCancel through mCallback2.
            case 6: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 7 comes from cbDone through mCallback8.
            case 7: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 8 comes from upgradeText3 through mCallback3.
            case 8: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            // Id 9 comes from upgradeText1 through mCallback4. Ids outside 1 to 9 match no case
            // and are dropped.
            case 9: {
                // model
                UpgradePaymentViewModel viewModel = this.upgradePaymentViewModel;
                // model != null
                boolean viewModelJavaLangObjectNull = ((viewModel) != (null));

                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Runs on the frame after requestRebind, or at once through executePendingBindings.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a bit set by setViewModel during
        // binding survives to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; the handler reads this.upgradePaymentViewModel when
        // clicked, so replacing the view model needs no rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            // setOnClickListener also makes each of the nine views clickable.
            this.cbCancel.setOnClickListener(mCallback2);
            this.cbDone.setOnClickListener(mCallback8);
            this.ivViewContactsIcon.setOnClickListener(mCallback9);
            this.ivPhotoIcon.setOnClickListener(mCallback6);
            this.ivFFIPEndorcementIcon.setOnClickListener(mCallback1);
            this.ivMatchIcon.setOnClickListener(mCallback7);
            this.ivView.setOnClickListener(mCallback5);
            this.upgradeText1.setOnClickListener(mCallback4);
            this.upgradeText3.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel until the next pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending view-model bit is dropped. Nothing tests
            // that bit, so no view update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable UpgradePaymentViewModel ViewModel) {
        
        // Stored without touching any view. The next click reads this field, and a null model
        // makes clicks do nothing.
        this.upgradePaymentViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the view model's id; any other id is rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((UpgradePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
