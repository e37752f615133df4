package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banglamatrimony.R;

public final class SingleTextBindingImpl extends TextBinding  { public SingleTextBindingImpl(androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        // One slot and no id table, so the root view itself is the only bound view.
        super(bindingComponent, root, (TextView) ViewDataBinding.n(bindingComponent, root, 1 , null, null)[0]
        );
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        k();
    }

    
    public long dirtyFlags = -1;
    @Override
    public final void e() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean j() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // Only the full-rebind bit exists; e() has no expressions to run.
            dirtyFlags = 1;
        }
        r();
    }

    @Override
    public final boolean o(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
