/*
 * Holds two CustomTextView references from an inflated layout so callers can reach them directly;
 * the 0 passed to ViewDataBinding means this binding observes no data fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

public abstract class ChatAcceptBaseBinding extends ViewDataBinding {

    @NonNull

    public final CustomTextView chatAcceptTime;

    @NonNull

    public final CustomTextView chatAccepted;

    public ChatAcceptBaseBinding(Object bindingComponent, View root, CustomTextView chatAcceptTime, CustomTextView chatAccepted) {
        super(bindingComponent, root, 0);
        this.chatAcceptTime = chatAcceptTime;
        this.chatAccepted = chatAccepted;
    }
}
