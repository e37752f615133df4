/*
 * Handles a tap on the decline button of one quick-response card. It records the card on the
 * dialog, then opens the respond dialog for the bound position unless the card's accept button
 * reads YES in any casing; in that case the tap does nothing more.
 */
package app.viewprofile;

import android.view.View;

public final class DeclineClickListener implements View.OnClickListener {

    public final int position;

    public final QuickResponseDialog.QuickResponseAdapter.ResponseViewHolder itemHolder;

    public final QuickResponseDialog.QuickResponseAdapter holder;

    public DeclineClickListener(QuickResponseDialog.QuickResponseAdapter holder, QuickResponseDialog.QuickResponseAdapter.ResponseViewHolder itemHolder, int position) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.owner.animatedView = itemHolder.cardLayout;
        if (!itemHolder.acceptButton.getText().toString().equalsIgnoreCase("YES")) {
            QuickResponseDialog.QuickResponseAdapter.openRespondDialog(holder, position);
        }
    }
}
