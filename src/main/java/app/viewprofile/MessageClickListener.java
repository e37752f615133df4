/*
 * Handles a tap on the message button of one quick-response card. It records the card on the
 * dialog, checks that the bound position lies inside the profile list, and then reads the message
 * type of that profile. Type "1" opens the decline dialog tagged "PM", type "2" opens it tagged
 * with the EI category string, and any other type does nothing.
 */
package app.viewprofile;

import android.view.View;

import com.banglamatrimony.R;

public final class MessageClickListener implements View.OnClickListener {

    public final int position;

    public final QuickResponseDialog.QuickResponseAdapter.ResponseViewHolder itemHolder;

    public final QuickResponseDialog.QuickResponseAdapter holder;

    public MessageClickListener(QuickResponseDialog.QuickResponseAdapter holder, QuickResponseDialog.QuickResponseAdapter.ResponseViewHolder itemHolder, int position) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.owner.animatedView = itemHolder.cardLayout;
        // A null list, or a position that no longer fits the list, ends the tap without any
        // dialog.
        if (holder.owner.profiles != null && position < holder.owner.profiles.size()) {
            if (holder.owner.profiles.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                QuickResponseDialog.QuickResponseAdapter.openDeclineDialog(holder, position, "PM");
            }
            else if (holder.owner.profiles.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("2")) {
                QuickResponseDialog.QuickResponseAdapter adapter = holder;
                QuickResponseDialog.QuickResponseAdapter.openDeclineDialog(adapter, position, adapter.owner.context.getResources().getString(R.string.category_EI));
            }
        }
    }
}
