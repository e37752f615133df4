/*
 * Binds the OTP login layout to a LoginOTPViewModel in both directions. Observable fields flow
 * into the views through executeBindings(), which copies and clears the dirty mask under the lock
 * and refreshes only the views whose bits are set; onFieldChange() sets one bit per observable,
 * setViewModel() sets 0x1000 and invalidateAll() replaces the mask with 0x2000. In the other
 * direction, text watchers attached on a full rebind copy each edited text back into the matching
 * view-model field through the inverse listeners. The callback objects send clicks to the view
 * model and move the focus along the OTP inputs as digits are typed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.brinora.viewmodel.login.LoginOTPViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ViewCallback;

public final class LoginOtpBinding extends LoginBinding implements ViewCallback.Listener, ClickCallback.ClickListener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each inverse listener reads one view's current text and writes it into the matching
     * view-model field. executeBindings() attaches them as text watchers, so they fire on every
     * edit by the user.
     */
    public InverseBindingListener mInverseListenerT;
    public InverseBindingListener mInverseListenerU;
    public InverseBindingListener mInverseListenerV;
    public InverseBindingListener mInverseListenerW;
    public InverseBindingListener mInverseListenerX;
    public InverseBindingListener mInverseListenerY;
    public InverseBindingListener mInverseListenerA;
    public InverseBindingListener mInverseListenerC;
    public InverseBindingListener mInverseListenerF;
    public InverseBindingListener mInverseListenerH;
    public InverseBindingListener mInverseListenerI;
    /**
     * Pending-change bits: 0x1 to 0x800 stand for the twelve observables by registration index
     * (bit 1 << index, as set in onFieldChange()), 0x1000 for a new view model and 0x2000 for a
     * full rebind. After construction it is changed only while holding the lock on this.
     */
    public long mDirtyFlags;
    /**
     * The integer given to each callback is the id that comes back to this binding as the
     * listener: 1 and 2 are matched in onClick(), and 3 to 8 in _internalCallbackOnTextChanged().
     */
    public final ViewCallback mCallback5;
    public final ClickCallback mCallback1;
    public final ViewCallback mCallback8;
    public final ViewCallback mCallback6;
    public final ClickCallback mCallback2;
    public final ViewCallback mCallback3;
    public final ViewCallback mCallback7;
    public final ViewCallback mCallback4;

    static {
        // Ids with no binding expressions get the fixed slots 16 to 19 in the 20-slot array built
        // by mapBindings(). Slots 0 to 15 are the bound views whose tags the constructor resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.error_msg_code, 18);
        sViewsWithIds.put(R.id.reg_right_sliding_frameLayout, 19);
    }

    public LoginOtpBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, LoginOtpBinding.sViewsWithIds));
    }

    // The layout's views are looked up once and handed to the base binding.
    private LoginOtpBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The casts fix each slot's view type for the base class. A wrong slot number here would
        // throw a ClassCastException when the binding is built.
        super(bindingComponent, view, (AppBarLayout) bindings[16], (DrawerLayout) bindings[0], (CustomTextView) bindings[18], (CustomEditText) bindings[9], (CustomEditText) bindings[10], (CustomEditText) bindings[11], (CustomEditText) bindings[12], (CustomEditText) bindings[13], (CustomEditText) bindings[14], (CustomTextView) bindings[7], (EditText) bindings[4], (TextInputLayout) bindings[3], (EditText) bindings[6], (TextInputLayout) bindings[5], (FrameLayout) bindings[19], (CustomTextView) bindings[15], (ConstraintLayout) bindings[8], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        // The view model is read when the text changes, not captured here, so a model set later
        // through setViewModel() still receives edits. With no model, or a null field, the typed
        // text is not stored anywhere.
        this.mInverseListenerT = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.firstInput);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.otpFirst != null) {
                    viewModel.otpFirst.set(txtValue);
                }
            }
        };
        this.mInverseListenerU = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.secondInput);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.otpSecond != null) {
                    viewModel.otpSecond.set(txtValue);
                }
            }
        };
        this.mInverseListenerV = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.thirdInput);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.otpThird != null) {
                    viewModel.otpThird.set(txtValue);
                }
            }
        };
        this.mInverseListenerW = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.fourthInput);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.otpFourth != null) {
                    viewModel.otpFourth.set(txtValue);
                }
            }
        };
        this.mInverseListenerX = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.fifthInput);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.otpFifth != null) {
                    viewModel.otpFifth.set(txtValue);
                }
            }
        };
        this.mInverseListenerY = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.sixthInput);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.otpSixth != null) {
                    viewModel.otpSixth.set(txtValue);
                }
            }
        };
        // The remaining listeners repeat the same read-then-set for the email, password, hint,
        // footer and action views. hintText and actionText on the left are the binding's views,
        // and on the right the view model's fields of the same name.
        this.mInverseListenerA = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.emailEdit);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.emailText != null) {
                    viewModel.emailText.set(txtValue);
                }
            }
        };
        this.mInverseListenerC = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.passwordEdit);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.passwordText != null) {
                    viewModel.passwordText.set(txtValue);
                }
            }
        };
        this.mInverseListenerF = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.hintText);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.hintText != null) {
                    viewModel.hintText.set(txtValue);
                }
            }
        };
        this.mInverseListenerH = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.footerText);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.footerText != null) {
                    viewModel.footerText.set(txtValue);
                }
            }
        };
        this.mInverseListenerI = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String txtValue = TextViewBindingAdapter.getTextString(LoginOtpBinding.this.actionText);
                final LoginOTPViewModel viewModel = LoginOtpBinding.this.viewModel;
                if (viewModel != null && viewModel.actionText != null) {
                    viewModel.actionText.set(txtValue);
                }
            }
        };
        // This all-ones value is replaced by invalidateAll() at the end of the constructor, which leaves only
        // the full-rebind bit 0x2000 set.
        this.mDirtyFlags = -1L;
        // These sixteen views fill slots 0 to 15, and each tag is reset to null once the view has
        // been mapped.
        this.drawerLayout.setTag((Object) null);
        this.firstInput.setTag((Object) null);
        this.secondInput.setTag((Object) null);
        this.thirdInput.setTag((Object) null);
        this.fourthInput.setTag((Object) null);
        this.fifthInput.setTag((Object) null);
        this.sixthInput.setTag((Object) null);
        this.captionText.setTag((Object) null);
        this.emailEdit.setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        this.passwordEdit.setTag((Object) null);
        this.passwordLayout.setTag((Object) null);
        this.hintText.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.footerText.setTag((Object) null);
        this.actionText.setTag((Object) null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        view.setTag(R.id.dataBinding, (Object) this);
        // The callbacks must exist before invalidateAll() requests the first rebind, because the
        // full-rebind pass attaches them to the views.
        this.mCallback5 = new ViewCallback(this, 5);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback8 = new ViewCallback(this, 8);
        this.mCallback6 = new ViewCallback(this, 6);
        this.mCallback2 = new ClickCallback(this, 2);
        this.mCallback3 = new ViewCallback(this, 3);
        this.mCallback7 = new ViewCallback(this, 7);
        this.mCallback4 = new ViewCallback(this, 4);
        this.invalidateAll();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Id 1 is the callback on emailEdit and id 2 the one on captionText, and both pass the
        // clicked view to the same view-model handler. Any other id does nothing, and so does
        // either id while no view model is set.
        switch (n) {
            case 1: {
                if (this.viewModel != null) {
                    this.viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                if (this.viewModel != null) {
                    this.viewModel.onClick(view);
                }
                break;
            }
        }
    }

    /**
     * Works in two stages: it first computes every value whose bits are set, then writes each
     * value to its views under the same mask. A view is written only when its source could have
     * changed.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and zeroing the mask in one locked step means a change arriving during this
            // pass sets a fresh bit. The next pass handles that bit instead of it being wiped
            // here.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The view model is read once, so every value in this pass comes from the same model even
        // if setViewModel() runs meanwhile.
        final LoginOTPViewModel viewModel = this.viewModel;
        String footerValue;
        float alpha;
        boolean clickable;
        String hintValue;
        int emailLayoutVisibility;
        String passwordValue;
        String sixthValue;
        String fourthValue;
        String secondValue;
        String emailValue;
        String firstValue;
        String fifthValue;
        String thirdValue;
        String actionValue;
        int rootLayoutVisibility;
        int passwordLayoutVisibility;
        // 0x3FFF covers bits 0x1 to 0x2000. Each field is then read under 0x3000 plus its own bit,
        // so a new view model or a full rebind re-reads all twelve. For example, after
        // setViewModel() the mask is 0x1000, which passes every test of the form 0x30xx.
        if ((0x3FFFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x3001L) != 0x0L) {
                final ObservableField<String> otpFourth = viewModel != null ? viewModel.otpFourth : null;
                // updateRegistration() points listener slot 0 at the current otpFourth, or at
                // nothing when it is null. A later change to that field then arrives as
                // onFieldChange(0, ...) and sets bit 0x1.
                this.updateRegistration(0, otpFourth);
                fourthValue = otpFourth != null ? (String) otpFourth.get() : null;
            } else {
                fourthValue = null;
            }
            if ((mDirtyFlags & 0x3002L) != 0x0L) {
                final ObservableField<String> otpSecond = viewModel != null ? viewModel.otpSecond : null;
                this.updateRegistration(1, otpSecond);
                secondValue = otpSecond != null ? (String) otpSecond.get() : null;
            } else {
                secondValue = null;
            }
            if ((mDirtyFlags & 0x3004L) != 0x0L) {
                final ObservableField<String> otpSixth = viewModel != null ? viewModel.otpSixth : null;
                this.updateRegistration(2, otpSixth);
                sixthValue = otpSixth != null ? (String) otpSixth.get() : null;
            } else {
                sixthValue = null;
            }
            if ((mDirtyFlags & 0x3008L) != 0x0L) {
                final ObservableField<String> actionText = viewModel != null ? viewModel.actionText : null;
                this.updateRegistration(3, actionText);
                actionValue = actionText != null ? (String) actionText.get() : null;
                boolean b6 = false;
                boolean b7 = false;
                boolean b8 = false;
                // Each string is read from its own view's resources, and each comparison ignores
                // case. When the action text is null all three results stay false, so the
                // visibility code treats null like a mismatch.
                if (actionValue != null) {
                    b6 = actionValue.equalsIgnoreCase(this.emailLayout.getResources().getString(R.string.otp_title));
                    b7 = actionValue.equalsIgnoreCase(this.passwordLayout.getResources().getString(R.string.otp_title));
                    b8 = actionValue.equalsIgnoreCase(this.rootLayout.getResources().getString(R.string.otp_title1));
                }
                if ((mDirtyFlags & 0x3008L) != 0x0L) {
                    if (b6) {
                        mDirtyFlags |= 524288L;
                    }
                    else {
                        mDirtyFlags |= 262144L;
                    }
                }
                if ((mDirtyFlags & 0x3008L) != 0x0L) {
                    if (b7) {
                        mDirtyFlags |= 131072L;
                    }
                    else {
                        mDirtyFlags |= 65536L;
                    }
                }
                if ((mDirtyFlags & 0x3008L) != 0x0L) {
                    if (b8) {
                        mDirtyFlags |= 2097152L;
                    }
                    else {
                        mDirtyFlags |= 1048576L;
                    }
                }
                // Both layouts are tested against otp_title, so they show or hide together. On a
                // match, emailLayout and passwordLayout are VISIBLE (0); otherwise emailLayout
                // becomes GONE (8) while passwordLayout becomes INVISIBLE (4) and keeps its space.
                // rootLayout follows otp_title1 in the same way, using INVISIBLE.
                emailLayoutVisibility = b6 ? 0 : 8;
                passwordLayoutVisibility = b7 ? 0 : 4;
                rootLayoutVisibility = b8 ? 0 : 4;
            } else {
                actionValue = null;
                emailLayoutVisibility = 0;
                rootLayoutVisibility = 0;
                passwordLayoutVisibility = 0;
            }
            if ((mDirtyFlags & 0x3010L) != 0x0L) {
                final ObservableField<String> passwordText = viewModel != null ? viewModel.passwordText : null;
                this.updateRegistration(4, passwordText);
                passwordValue = passwordText != null ? (String) passwordText.get() : null;
            } else {
                passwordValue = null;
            }
            if ((mDirtyFlags & 0x3020L) != 0x0L) {
                // A null view model or null field counts as disabled. Disabled makes the caption
                // unclickable and draws it at half alpha (0.5), while enabled gives full alpha
                // (1.0).
                final ObservableBoolean captionEnabled = viewModel != null ? viewModel.captionEnabled : null;
                this.updateRegistration(5, captionEnabled);
                if (captionEnabled != null) {
                    clickable = captionEnabled.get();
                }
                else {
                    clickable = false;
                }
                if ((mDirtyFlags & 0x3020L) != 0x0L) {
                    if (clickable) {
                        mDirtyFlags |= 0x8000L;
                        mDirtyFlags |= 0x800000L;
                    }
                    else {
                        mDirtyFlags |= 0x4000L;
                        mDirtyFlags |= 0x400000L;
                    }
                }
                alpha = clickable ? 1.0f : 0.5f;
            } else {
                alpha = 0.0f;
                clickable = false;
            }
            if ((mDirtyFlags & 0x3040L) != 0x0L) {
                final ObservableField<String> otpFirst = viewModel != null ? viewModel.otpFirst : null;
                this.updateRegistration(6, otpFirst);
                firstValue = otpFirst != null ? (String) otpFirst.get() : null;
            } else {
                firstValue = null;
            }
            if ((mDirtyFlags & 0x3080L) != 0x0L) {
                final ObservableField<String> otpFifth = viewModel != null ? viewModel.otpFifth : null;
                this.updateRegistration(7, otpFifth);
                fifthValue = otpFifth != null ? (String) otpFifth.get() : null;
            } else {
                fifthValue = null;
            }
            if ((mDirtyFlags & 0x3100L) != 0x0L) {
                final ObservableField<String> footerText = viewModel != null ? viewModel.footerText : null;
                this.updateRegistration(8, footerText);
                footerValue = footerText != null ? (String) footerText.get() : null;
            } else {
                footerValue = null;
            }
            if ((mDirtyFlags & 0x3200L) != 0x0L) {
                final ObservableField<String> otpThird = viewModel != null ? viewModel.otpThird : null;
                this.updateRegistration(9, otpThird);
                thirdValue = otpThird != null ? (String) otpThird.get() : null;
            } else {
                thirdValue = null;
            }
            if ((mDirtyFlags & 0x3400L) != 0x0L) {
                final ObservableField<String> emailText = viewModel != null ? viewModel.emailText : null;
                this.updateRegistration(10, emailText);
                emailValue = emailText != null ? (String) emailText.get() : null;
            } else {
                emailValue = null;
            }
            if ((mDirtyFlags & 0x3800L) != 0x0L) {
                final ObservableField<String> hintText = viewModel != null ? viewModel.hintText : null;
                this.updateRegistration(11, hintText);
                hintValue = hintText != null ? (String) hintText.get() : null;
            } else {
                hintValue = null;
            }
        } else {
            emailLayoutVisibility = 0;
            firstValue = null;
            thirdValue = null;
            emailValue = null;
            fifthValue = null;
            fourthValue = null;
            actionValue = null;
            rootLayoutVisibility = 0;
            sixthValue = null;
            passwordLayoutVisibility = 0;
            secondValue = null;
            alpha = 0.0f;
            clickable = false;
            hintValue = null;
            passwordValue = null;
            footerValue = null;
        }
        if ((mDirtyFlags & 0x3040L) != 0x0L) {
            // The adapter's setText() leaves the view alone when its text already matches. Because
            // of that, a write-back from an inverse listener followed by this rebind does not
            // reset the text the user just typed.
            TextViewBindingAdapter.setText(this.firstInput, firstValue);
        }
        // Listeners are attached only on a full rebind, that is, once after construction or after
        // invalidateAll(). They do not depend on the view model, because the callbacks read it when they fire.
        if ((mDirtyFlags & 0x2000L) != 0x0L) {
            // Each OTP input gets its numbered callback as the on-text-changed hook plus its
            // inverse listener. The other text views get only an inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, this.mCallback3, null, this.mInverseListenerT);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, this.mCallback4, null, this.mInverseListenerU);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, null, this.mCallback5, null, this.mInverseListenerV);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, null, this.mCallback6, null, this.mInverseListenerW);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, null, this.mCallback7, null, this.mInverseListenerX);
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, null, this.mCallback8, null, this.mInverseListenerY);
            // A tap on emailEdit reaches onClick() with id 1.
            this.emailEdit.setOnClickListener(this.mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.mInverseListenerA);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.mInverseListenerC);
            TextViewBindingAdapter.setTextWatcher(this.hintText, null, null, null, this.mInverseListenerF);
            TextViewBindingAdapter.setTextWatcher(this.footerText, null, null, null, this.mInverseListenerH);
            TextViewBindingAdapter.setTextWatcher(this.actionText, null, null, null, this.mInverseListenerI);
        }
        if ((0x3002L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondInput, secondValue);
        }
        if ((0x3200L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.thirdInput, thirdValue);
        }
        if ((mDirtyFlags & 0x3001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.fourthInput, fourthValue);
        }
        if ((0x3080L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.fifthInput, fifthValue);
        }
        if ((0x3004L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.sixthInput, sixthValue);
        }
        if ((mDirtyFlags & 0x3020L) != 0x0L) {
            // setAlpha() is called only on SDK 11 or later, where View.setAlpha() exists.
            // setClickable() must come after setOnClickListener(), because Android makes a view
            // clickable when a click listener is set, which would otherwise override a disabled
            // caption.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.captionText.setAlpha(alpha);
            }
            this.captionText.setOnClickListener(this.mCallback2);
            this.captionText.setClickable(clickable);
        }
        if ((mDirtyFlags & 0x3400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.emailEdit, emailValue);
        }
        if ((mDirtyFlags & 0x3008L) != 0x0L) {
            // All four updates share the action-text bit, because the three visibilities are
            // computed from the action text.
            this.emailLayout.setVisibility(emailLayoutVisibility);
            this.passwordLayout.setVisibility(passwordLayoutVisibility);
            this.rootLayout.setVisibility(rootLayoutVisibility);
            TextViewBindingAdapter.setText(this.actionText, actionValue);
        }
        if ((0x3010L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordValue);
        }
        if ((mDirtyFlags & 0x3800L) != 0x0L) {
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
        if ((mDirtyFlags & 0x3100L) != 0x0L) {
            TextViewBindingAdapter.setText(this.footerText, footerValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value written during
            // construction.
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with the full-rebind bit 0x2000, which every mask in executeBindings() includes,
     * so the next pass rebinds every view and reattaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration index used in executeBindings() and maps to bit 1 << n; for
        // example, index 9 (otpThird) sets 0x200. Only field id n2 == 0, a change to the whole
        // observable, marks it dirty, and true tells the library to rebind. Other field ids and
        // unknown indexes are ignored.
        switch (n) {
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(final LoginOTPViewModel viewModel) {
        // Bit 0x1000 makes the next pass read all twelve fields from the new model and move every
        // registration to them. With a null model every text is set to null and the caption is
        // disabled. notifyPropertyChanged() lets observers of this binding see the variable
        // change.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // throws a ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((LoginOTPViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Text-change callbacks 3 to 8 come from the six OTP inputs in order; a typed digit moves the
     * focus on to the next input.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence text, int start, int before, int count) {
        // count is the number of characters just inserted, so a deletion (count 0) never moves the
        // focus. Id 8, the sixth input, has no case, so the focus stays there after the last
        // digit.
        if (count <= 0) {
            return;
        }
        switch (sourceId) {
            case 3:
                this.secondInput.requestFocus();
                break;
            case 4:
                this.thirdInput.requestFocus();
                break;
            case 5:
                this.fourthInput.requestFocus();
                break;
            case 6:
                this.fifthInput.requestFocus();
                break;
            case 7:
                this.sixthInput.requestFocus();
                break;
        }
    }
}
