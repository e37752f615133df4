/*
 * Holds the views of one filter row, each handed in once by the constructor and kept in a final
 * field, along with a nullable selected flag. A subclass supplies setSelected, and getSelected
 * only reads back the value stored in the field. The range views and the label and value views sit
 * side by side; this class only holds them and decides nothing about which of them is shown.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * A who-can-see-me filter row: a label with a value, or a from/to range picker, greyed out unless selected.
 */
public abstract class WcsmChildBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rangeView;

    @NonNull
    public final FrameLayout placeholderView;

    @NonNull
    public final RelativeLayout secondaryRangeView;

    @NonNull
    public final TextView rangeTitleView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView fromView;

    @NonNull
    public final LinearLayout spinnerView;

    @NonNull
    public final TextView toView;

    @NonNull
    public final TextView valueView;

    /**
     * No code in this class writes this field, so getSelected returns null until a subclass stores
     * a value.
     */
    @Nullable
    protected Boolean selected;

    public WcsmChildBinding(Object _bindingComponent, View _root
            , LinearLayout rangeView
            , FrameLayout placeholderView
            , RelativeLayout secondaryRangeView
            , TextView rangeTitleView
            , View divider
            , TextView labelView
            , TextView fromView
            , LinearLayout spinnerView
            , TextView toView
            , TextView valueView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.rangeView = rangeView;
        this.placeholderView = placeholderView;
        this.secondaryRangeView = secondaryRangeView;
        this.rangeTitleView = rangeTitleView;
        this.divider = divider;
        this.labelView = labelView;
        this.fromView = fromView;
        this.spinnerView = spinnerView;
        this.toView = toView;
        this.valueView = valueView;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return selected;
    }
}
