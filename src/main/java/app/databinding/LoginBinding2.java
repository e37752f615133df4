/*
 * Binds a login screen layout to one LoginApiRequester variable. The constructor maps fifteen view
 * slots, passes ten to EditProfileBinding and creates five ClickCallbacks with source ids 1 to 5.
 * On a full invalidate, executeBindings attaches those callbacks to five views. Each click comes
 * back through onClick, which forwards the clicked view to the current requester so that it can
 * tell the views apart.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.helpers.CustomEditText;
import com.brinora.helpers.CustomTextView;
import com.google.android.material.textfield.TextInputLayout;

import callback.ClickCallback;
import app.login.LoginApiRequester;

public final class LoginBinding2 extends EditProfileBinding implements ClickCallback.ClickListener {

    /**
     * Slots 6 to 14 come from these view ids; slots 0 to 5 are not listed here.
     */
    public static final SparseIntArray viewIds;
    public final ClickCallback loginClickListener;
    public final ClickCallback matriIdClickListener;
    public final ClickCallback forgotClickListener;
    public final ClickCallback pwdClickListener;
    public final ClickCallback eyeClickListener;
    /**
     * Bits: 0x1 data, 0x2 full invalidate; the initial -1 is replaced with 0x2 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.main_layout, 6);
        viewIds.put(R.id.img_logo, 7);
        viewIds.put(R.id.tv_title, 8);
        viewIds.put(R.id.txt_matriid_layout, 9);
        viewIds.put(R.id.txt_matriid, 10);
        viewIds.put(R.id.txt_pwd_layout, 11);
        viewIds.put(R.id.txt_pwd, 12);
        viewIds.put(R.id.layout_forgot, 13);
        viewIds.put(R.id.divider, 14);
    }

    public LoginBinding2(DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private LoginBinding2(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (CustomTextView) bindings[2],
                (ImageView) bindings[1],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[8],
                (CustomEditText) bindings[10],
                (TextInputLayout) bindings[9],
                (CustomEditText) bindings[12],
                (TextInputLayout) bindings[11]);
        final View divider = (View) bindings[14];
        final ImageView imgLogo = (ImageView) bindings[7];
        final ConstraintLayout layoutForgot = (ConstraintLayout) bindings[13];
        final ConstraintLayout mainLayout = (ConstraintLayout) bindings[6];
        this.headerText.setTag((Object) null);
        // Slot 0 is the root ScrollView; its tag is cleared like the tags of the bound views.
        final ScrollView loginLayout = (ScrollView) bindings[0];
        loginLayout.setTag((Object) null);
        this.profileImage.setTag((Object) null);
        this.nameText.setTag((Object) null);
        this.ageText.setTag((Object) null);
        this.heightText.setTag((Object) null);
        // Lets the root view be traced back to this binding object.
        root.setTag(R.id.dataBinding, (Object) this);
        // Each callback carries a distinct source id that selects a case in onClick: login 2,
        // matriId 1, forgot 5, pwd 3, eye 4.
        this.loginClickListener = new ClickCallback(this, 2);
        this.matriIdClickListener = new ClickCallback(this, 1);
        this.forgotClickListener = new ClickCallback(this, 5);
        this.pwdClickListener = new ClickCallback(this, 3);
        this.eyeClickListener = new ClickCallback(this, 4);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set by a concurrent setter are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full invalidate wires the listeners. setData sets 0x1, which does not rewire
        // them; this works because onClick reads mData at click time. Pairs: headerText gets id 2,
        // profileImage id 1, nameText id 4, ageText id 5, heightText id 3.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.headerText.setOnClickListener((View.OnClickListener)this.loginClickListener);
            this.profileImage.setOnClickListener((View.OnClickListener)this.matriIdClickListener);
            this.nameText.setOnClickListener((View.OnClickListener)this.eyeClickListener);
            this.ageText.setOnClickListener((View.OnClickListener)this.forgotClickListener);
            this.heightText.setOnClickListener((View.OnClickListener)this.pwdClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every case does the same forwarding, so the source id only decides which case runs; an
        // id outside 1 to 5 does nothing, and a null mData drops the click.
        switch (sourceId) {
            case 1: {
                LoginApiRequester data = this.mData;
                if (data != null) {
                    data.notifyViewClicked(view);
                }
                break;
            }
            case 2: {
                LoginApiRequester data = this.mData;
                if (data != null) {
                    data.notifyViewClicked(view);
                }
                break;
            }
            case 3: {
                LoginApiRequester data = this.mData;
                if (data != null) {
                    data.notifyViewClicked(view);
                }
                break;
            }
            case 4: {
                LoginApiRequester data = this.mData;
                if (data != null) {
                    data.notifyViewClicked(view);
                }
                break;
            }
            case 5: {
                LoginApiRequester data = this.mData;
                if (data != null) {
                    data.notifyViewClicked(view);
                }
                break;
            }
        }
    }

    @Override
    public final void setData(final LoginApiRequester data) {
        this.mData = data;
        synchronized (this) {
            // executeBindings does not test this data bit, so this call alone changes no view.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((LoginApiRequester) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
