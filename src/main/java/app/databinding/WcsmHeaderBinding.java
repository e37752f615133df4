/*
 * Abstract binding base for a header layout. It holds label, value and spinner text views, a radio
 * group with two radio buttons and a divider, plus three variables: selected, header and status.
 * Subclasses implement the three setters and write the protected fields. The getters here return
 * those fields unchanged, each null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.data.model.WCSMHeader;
import com.brinora.data.model.WCSMSTATUS;

public abstract class WcsmHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView spinnerView;
    protected Boolean selected;
    protected WCSMHeader header;
    protected WCSMSTATUS status;

    public WcsmHeaderBinding(final Object localFieldId, final View view, final TextView labelView, final RadioButton radioButton1, final RadioButton radioButton2,
            final RadioGroup radioGroup, final View divider, final TextView valueView, final TextView spinnerView) {
        super(localFieldId, view, 0);
        this.labelView = labelView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.valueView = valueView;
        this.spinnerView = spinnerView;
    }

    public abstract void setSelected(final Boolean selected);

    public abstract void setHeader(final WCSMHeader header);

    public abstract void setStatus(final WCSMSTATUS status);

    public Boolean getSelected() {
        return selected;
    }

    public WCSMHeader getHeader() {
        return header;
    }

    public WCSMSTATUS getStatus() {
        return status;
    }
}
