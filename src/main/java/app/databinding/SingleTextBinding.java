/*
 * Base binding that holds one CustomTextView as contentText; the zero passed up means the binding
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

public abstract class SingleTextBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView contentText;

    public SingleTextBinding(Object obj, View view, CustomTextView customTextView) {
        super(obj, view, 0);
        this.contentText = customTextView;
    }
}
