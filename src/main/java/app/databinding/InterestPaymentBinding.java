package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import callback.ClickCallback;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.card.MaterialCardView;
import interest.ActionListener;

public final class InterestPaymentBinding extends EditProfileBinding2 implements ClickCallback.ClickCallbackListener {

    /**
     * Maps each layout view that has an id but no binding expression to its slot in the bindings
     * array; slots 9 to 20 come after the bound views at 0 to 8.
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
    public androidx.databinding.g_2 textCallback = new androidx.databinding.g_2() {
        @Override
        public final void a() {
            String text = BindingAdapters.getTextString(inputEditText);
            ActionListener viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.j_2<String> inputText = viewModel.inputText;
                if (inputText != null) {
                    inputText.e(text);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = -1L;
    public final ClickCallback closeImageClick;
    public final ClickCallback cancelButtonClick;
    public final ClickCallback labelTextClick;
    public final ClickCallback submitButtonClick;
    public final ClickCallback skipButtonClick;
    public final ClickCallback nextButtonClick;

    public InterestPaymentBinding(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // 21 is the total view count: nine bound views (0 to 8) plus the twelve id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private InterestPaymentBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // The bindings indices must line up with sViewsWithIds and the layout; a wrong index casts
        // the wrong view or throws ClassCastException.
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
        // Clears the layout tags on the bound views so the binding's own tag on root is the one
        // that identifies it.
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
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x10 is the "listeners not yet attached" bit; it is set only here, so a rebind
                // reattaches the listeners once.
                mDirtyFlags = 0x10L;
        }
        r();
    }

    @Override
    public final boolean j() {
        synchronized(this) {
            // Dirty means at least one bit is still set and e() has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        // Local field ids 0, 1 and 2 are the inputText, htmlText and buttonText observables
        // registered through s() in e().
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelInputText((androidx.databinding.j_2<String>) object, fieldId);
        case 1 :
            return onChangeViewModelHtmlText((androidx.databinding.j_2<String>) object, fieldId);
        case 2 :
            return onChangeViewModelButtonText((androidx.databinding.j_2<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.j_2<String> ViewModelInputText, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other change id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHtmlText(androidx.databinding.j_2<String> ViewModelHtmlText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.j_2<String> ViewModelButtonText, int fieldId) {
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
            // 0x8 marks the view model as replaced, which is part of every text mask in e() (0x19,
            // 0x1a, 0x1c), so all three texts are refreshed.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property id 12 and then schedules a rebind.
        d(12);
        r();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        // Swaps out the flags under the lock so a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionListener viewModel = mViewModel;
        String viewModelInputText = null;
        androidx.databinding.j_2<String> viewModelInputText1 = null;
        androidx.databinding.j_2<String> viewModelHtmlText1 = null;
        String viewModelHtmlTextGet = null;
        String viewModelButtonText = null;
        androidx.databinding.j_2<String> viewModelButtonText1 = null;
        Spanned viewModelHtmlText = null;

        // 0x1f covers all five bits: 1 inputText, 2 htmlText, 4 buttonText, 8 view model, 10
        // listeners.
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

                viewModelInputTextJavaLangObjectNull = (viewModel) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                viewModelButtonTextJavaLangObjectNull = (viewModel) != (null);

                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModelInputTextJavaLangObjectNull) {

                                viewModelInputText1 = viewModel.inputText;
                        }
                        // Registers even when null, which drops the listener on an old observable
                        // after the view model changes.
                        s(0, viewModelInputText1);

                        if (viewModelInputText1 != null) {
                            // read ViewModel.inputText.get()
                            viewModelInputText = (String) viewModelInputText1.b;
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModelJavaLangObjectNull) {

                                viewModelHtmlText1 = viewModel.htmlText;
                        }
                        s(1, viewModelHtmlText1);

                        if (viewModelHtmlText1 != null) {
                            // read ViewModel.htmlText.get()
                            viewModelHtmlTextGet = (String) viewModelHtmlText1.b;
                        }

                        // read android.text.Html.fromHtml(ViewModel.htmlText.get())
                        viewModelHtmlText = Html.fromHtml(viewModelHtmlTextGet);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModelButtonTextJavaLangObjectNull) {

                                viewModelButtonText1 = viewModel.buttonText;
                        }
                        s(2, viewModelButtonText1);

                        if (viewModelButtonText1 != null) {
                            // read ViewModel.buttonText.get()
                            viewModelButtonText = (String) viewModelButtonText1.b;
                        }
                }
        }
        // Skipped on later passes, so the listeners and the text watcher are attached only once
        // per invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(submitButtonClick);
            this.cancelButton.setOnClickListener(cancelButtonClick);
            this.skipButton.setOnClickListener(skipButtonClick);
            this.closeImage.setOnClickListener(closeImageClick);
            this.nextButton.setOnClickListener(nextButtonClick);
            // The watcher routes each edit through textCallback back into viewModel.inputText.
            BindingAdapters.setTextWatcher(this.inputEditText, null, null, textCallback);
            this.labelText.setOnClickListener(labelTextClick);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setText(this.nextButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingAdapters.setText(this.titleText, viewModelHtmlText);
        }
        // Binds after reading, so a change to inputText or the view model rewrites the edit field.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setText(this.inputEditText, viewModelInputText);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View view) {
        // Every source id takes the same path; the view model tells clicks apart by the View it
        // receives, and a click with no view model does nothing.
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
}
