/*
 * Exposes three custom text views of the chat-decline layout as title, subtitle and decline-time
 * fields. The layout declares no variables, and the 0 passed to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brinora.helpers.CustomTextView;

public abstract class ChatDeclineBindingBase extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView declineTimeText;

    public ChatDeclineBindingBase(Object bindingComponent, View root
        , CustomTextView titleText, CustomTextView subtitleText, CustomTextView declineTimeText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.declineTimeText = declineTimeText;
    }
}
