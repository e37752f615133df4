/*
 * Base binding for the chat date header that keeps the date TextView as a final field; the zero
 * passed up means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChatDateHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView chatPrevDateView;

    public ChatDateHeaderBinding(Object obj, View view, TextView chatPrevDateView) {
        super(obj, view, 0);
        this.chatPrevDateView = chatPrevDateView;
    }
}
