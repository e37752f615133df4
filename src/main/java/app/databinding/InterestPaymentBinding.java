/*
 * Binds an interest-payment screen. It locates the views, wires six click sources and a text
 * watcher, and keeps three string observables of an ActionListener view model in step with the
 * views. Changes are kept as bits in mDirtyFlags: 0x1 input text, 0x2 HTML title, 0x4 button text,
 * 0x8 view model replaced and 0x10 full invalidation. Observable changes and setViewModel() set
 * bits and request a rebind; executeBindings() takes and clears the bits, rereads only the fields
 * whose masks match, and writes them to the views. Text typed into the edit field flows back into
 * the view model through textCallback.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import app.viewmodel.ActionListener;

public final class InterestPaymentBinding extends PaymentBindingBase implements ClickCallback.ClickListener {

    /**
     * Slots 9 to 20 are found by view id, and slots 0 to 8 come from binding tags. The views in
     * slots 9, 13, 14, 15 and 16 are located but never passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutInner, 9);
        sViewsWithIds.put(R.id.inter_icon, 10);
        sViewsWithIds.put(R.id.inter_payment_content, 11);
        sViewsWithIds.put(R.id.trust_parent, 12);
        sViewsWithIds.put(R.id.constraint_trust, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.trust_title, 15);
        sViewsWithIds.put(R.id.trust_desc, 16);
        sViewsWithIds.put(R.id.trust_sub, 17);
        sViewsWithIds.put(R.id.imgTrustCheckOne, 18);
        sViewsWithIds.put(R.id.trust_sub_two, 19);
        sViewsWithIds.put(R.id.inter_safe_content, 20);
    }
    // writes the edited text back into the view model's input field
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs after each edit and reads inputEditText's current text. The set() below marks
            // 0x1 and schedules a rebind that writes the same text back;
            // TextViewBindingAdapter.setText leaves the view alone when the content matches, so
            // the loop stops there.
            String text = TextViewBindingAdapter.getTextString(inputEditText);
            ActionListener viewModel = mViewModel;
            // When there is no view model, or its inputText is null, the typed text is dropped.
            if (viewModel != null) {
                ObservableField<String> inputText = viewModel.inputText;
                if (inputText != null) {
                    inputText.set(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    /**
     * Each callback carries the source id that onClick() switches on: close image 1, next button
     * 2, label text 3, submit button 4, cancel button 5, skip button 6.
     */
    public final ClickCallback closeImageClick;
    public final ClickCallback cancelButtonClick;
    public final ClickCallback labelTextClick;
    public final ClickCallback submitButtonClick;
    public final ClickCallback skipButtonClick;
    public final ClickCallback nextButtonClick;

    public InterestPaymentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: 9 tagged views (0 to 8) and 12 views found by id (9 to 20).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private InterestPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomButton) bindings[6]
            , (CustomButton) bindings[7]
            , (CustomButton) bindings[8]
            , (ImageView) bindings[18]
            , (ImageView) bindings[1]
            , (CustomButton) bindings[4]
            , (CustomTextView) bindings[2]
            , (CustomEditText) bindings[3]
            , (ImageView) bindings[10]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[20]
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            );
        // mapBindings has already read the binding tags, so they are cleared to free each view's
        // tag.
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.skipButton.setTag(null);
        this.closeImage.setTag(null);
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        this.inputEditText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        closeImageClick = new ClickCallback(this, 1);
        cancelButtonClick = new ClickCallback(this, 5);
        labelTextClick = new ClickCallback(this, 3);
        submitButtonClick = new ClickCallback(this, 4);
        skipButtonClick = new ClickCallback(this, 6);
        nextButtonClick = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask that executeBindings() tests (0x1f, 0x19, 0x1a,
                // 0x1c, 0x10), so one full pass reads all three observables and installs the
                // listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Dirty means at least one bit is still set and executeBindings() has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the inputText, htmlText and buttonText observables
        // registered through updateRegistration() in executeBindings().
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelInputText((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelHtmlText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
        }
        // Any other local field id is not registered here, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelInputText(ObservableField<String> ViewModelInputText, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField.set() notifies with; other ids
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps bits from earlier changes that executeBindings() has not
                    // consumed yet.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHtmlText(ObservableField<String> ViewModelHtmlText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model as replaced, which is part of every text mask in executeBindings() (0x19,
            // 0x1a, 0x1c), so all three texts are refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding learn that viewModel changed, and requestRebind() schedules
        // executeBindings() to apply the 0x8 bit.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionListener viewModel = mViewModel;
        String viewModelInputText = null;
        ObservableField<String> viewModelInputText1 = null;
        ObservableField<String> viewModelHtmlText1 = null;
        String viewModelHtmlTextGet = null;
        String viewModelButtonText = null;
        ObservableField<String> viewModelButtonText1 = null;
        Spanned viewModelHtmlText = null;

        // 0x1f is the union of all bits, so the observable reads run whenever any bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read ViewModel.inputText != null
                boolean viewModelInputTextJavaLangObjectNull = false;
                // read ViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // read ViewModel.inputText
                viewModelInputText1 = null;
                // read ViewModel.htmlText
                viewModelHtmlText1 = null;
                // read ViewModel.buttonText != null
                boolean viewModelButtonTextJavaLangObjectNull = false;
                // read ViewModel.buttonText
                viewModelButtonText1 = null;

                // All three checks test the view model itself; each observable is null-checked
                // separately before get().
                viewModelInputTextJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelButtonTextJavaLangObjectNull = (viewModel) != (null);

                // For example, if only htmlText changed, dirtyFlags is 0x2: 0x2 & 0x19 is 0, 0x2 &
                // 0x1a is 0x2 and 0x2 & 0x1c is 0, so only the title is reread and set.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelInputTextJavaLangObjectNull) {

                                viewModelInputText1 = viewModel.inputText;
                        }
                        // updateRegistration moves local field 0's listener to the current
                        // inputText, or drops it when that is null, so a replaced view model stops
                        // feeding the old field.
                        updateRegistration(0, viewModelInputText1);

                        if (viewModelInputText1 != null) {
                            // read ViewModel.inputText.get()
                            viewModelInputText = (String) viewModelInputText1.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelJavaLangObjectNull) {

                                viewModelHtmlText1 = viewModel.htmlText;
                        }
                        // Registers htmlText as local field 1. Its get() value is then parsed with
                        // Html.fromHtml into styled text for titleText.
                        updateRegistration(1, viewModelHtmlText1);

                        if (viewModelHtmlText1 != null) {
                            // read ViewModel.htmlText.get()
                            viewModelHtmlTextGet = (String) viewModelHtmlText1.get();
                        }

                        // read android.text.Html.fromHtml(ViewModel.htmlText.get())
                        viewModelHtmlText = Html.fromHtml(viewModelHtmlTextGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelButtonTextJavaLangObjectNull) {

                                viewModelButtonText1 = viewModel.buttonText;
                        }
                        // Local field 2 tracks buttonText, whose value becomes nextButton's label.
                        updateRegistration(2, viewModelButtonText1);

                        if (viewModelButtonText1 != null) {
                            // read ViewModel.buttonText.get()
                            viewModelButtonText = (String) viewModelButtonText1.get();
                        }
                }
        }
        // Listeners and the text watcher are installed only on a full invalidation, because the
        // callbacks read mViewModel when they fire and need no update when the model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(submitButtonClick);
            this.cancelButton.setOnClickListener(cancelButtonClick);
            this.skipButton.setOnClickListener(skipButtonClick);
            this.closeImage.setOnClickListener(closeImageClick);
            this.nextButton.setOnClickListener(nextButtonClick);
            // textCallback is passed as the attribute-changed listener, so it runs after each text
            // change; the three nulls install no before, on or after hooks.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, textCallback);
            this.labelText.setOnClickListener(labelTextClick);
        }
        // Each view is written only when its own bit, the view-model bit 0x8 or the invalidation
        // bit 0x10 is set.
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.nextButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelHtmlText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.inputEditText, viewModelInputText);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View view) {
        // Every case forwards to viewModel.onClick(view) and ignores the click when no view model
        // is set. Only the view is passed on, so the view model must tell the sources apart by it.
        switch(sourceId) {
            case 1: {
                ActionListener viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                ActionListener viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                ActionListener viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                ActionListener viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 6: {
                ActionListener viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                ActionListener viewModel = mViewModel;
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
            setViewModel((ActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
