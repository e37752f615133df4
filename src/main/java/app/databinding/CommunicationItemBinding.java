/*
 * Binds one card of a communication list to a profile model, an item position and an item
 * callback. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * then copies the name, masked id and received date into text views when the profile bit or the
 * full-invalidate bit is set. The action button's listener is attached only on a full invalidate,
 * and its click is routed through a ClickCallback back to onClick, which reads the current
 * position and callback at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.banglamatrimony.BR;
import com.banglamatrimony.R;
import com.brinora.data.model.CommunicationModel;
import com.brinora.helpers.CircleImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import app.listener.ItemCallback;

public final class CommunicationItemBinding extends CommunicationItemBaseBinding implements ClickCallback.ClickListener {

    public static final SparseIntArray viewIds;
    public final ClickCallback itemClickListener;
    /**
     * Bits: 0x1 position, 0x2 listener, 0x4 profile, 0x8 full invalidate; the constructor's
     * invalidateAll replaces the initial -1 with 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txt_user_content, 5);
        viewIds.put(R.id.view, 6);
        viewIds.put(R.id.img_user_image, 7);
    }

    public CommunicationItemBinding(DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    // Maps the layout's views once and hands them to the base binding.
    private CommunicationItemBinding(DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[1],
                (CircleImageView) bindings[7],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        final View view = (View) bindings[6];
        this.actionButton.setTag((Object) null);
        final CardView mboundView0 = (CardView) bindings[0];
        mboundView0.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.matriIdText.setTag((Object) null);
        this.nameText.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Source id 1 is the only callback id this binding creates, so onClick does not check the
        // id.
        this.itemClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that a setter running meanwhile sets fresh bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CommunicationModel.PROFILEDETAIL profile = this.profile;
        // 0xC covers the profile bit and the full-invalidate bit; e.g. after only setPosition the
        // flags are 0x1, 0x1 & 0xC is 0, and the texts are left untouched.
        final long profileDirty = dirtyFlags & 0xCL;
        String name = null;
        String matriId = null;
        String dateRec = null;
        // A null profile, or one without COMMUNICATION, leaves the matching strings null, and the
        // text views are then set with those null values.
        if (profileDirty != 0x0L && profile != null) {
            name = profile.NAME;
            matriId = profile.MASKEDMATRIID;
            final CommunicationModel.COMMUNICATION communication = profile.COMMUNICATION;
            if (communication != null) {
                dateRec = communication.DATE_REC;
            }
        }
        // Only the full-invalidate bit attaches the listener; setListener does not need to,
        // because onClick reads this.listener when the click happens.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.actionButton.setOnClickListener((View.OnClickListener)this.itemClickListener);
        }
        if (profileDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.dateText, dateRec);
            TextViewBindingAdapter.setText(this.matriIdText, matriId);
            TextViewBindingAdapter.setText(this.nameText, name);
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int id, View v) {
        // Position may be null if setPosition was never called; it is passed through as is.
        Integer position = this.position;
        ItemCallback listener1 = this.listener;
        if (listener1 != null) {
            listener1.onItemChosen(v, position);
        }
    }

    @Override
    public final void setListener(final ItemCallback listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.listener);
        this.requestRebind();
    }

    @Override
    public final void setPosition(final Integer position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.position);
        this.requestRebind();
    }

    @Override
    public final void setProfile(final CommunicationModel.PROFILEDETAIL profile) {
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.profile);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ItemCallback) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((CommunicationModel.PROFILEDETAIL) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
