/*
 * Abstract binding base for a row layout with label, value, title and subtitle texts, two icons
 * and three linear containers. It also holds a click handler variable that implementations set
 * through setRowData and getRowData reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

import app.viewmodel.ClickHandler;

public abstract class RowItemBinding extends ViewDataBinding {

    /**
     * Must assign rowData, since getRowData returns that field directly.
     */
    public abstract void setRowData(ClickHandler handler);

    protected ClickHandler rowData;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView subtitleText;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final ImageView trailingIcon;


    /**
     * Positional parameters: labelText and valueText share a type, as do the three LinearLayout
     * containers, the two CustomTextViews and the two icons, so swapping any such pair compiles
     * and binds the wrong view.
     */
    public RowItemBinding(Object _bindingComponent,
                             View _root,
                             TextView labelText,
                             TextView valueText,
                             LinearLayout leftContainer,
                             LinearLayout rightContainer,
                             ImageView leftIcon,
                             CustomTextView titleText,
                             CustomTextView subtitleText,
                             LinearLayout footerContainer,
                             ImageView trailingIcon
    ) {
        // Zero observable local fields, so nothing inside the handler drives rebinds.
        super(_bindingComponent, _root, 0);

        this.labelText = labelText;
        this.valueText = valueText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;

        this.leftIcon = leftIcon;

        this.titleText = titleText;
        this.subtitleText = subtitleText;

        this.footerContainer = footerContainer;

        this.trailingIcon = trailingIcon;
    }

    public ClickHandler getRowData() {
        return rowData;
    }
}
