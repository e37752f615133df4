/*
 * Handles a tap on the accept button of one quick-response card. It first records the tapped card
 * on the owning dialog and swaps the button's left icon. It then branches on the button label.
 * When the label reads YES, the profile at the captured position supplies the id, name, message id
 * and thumbnail for an accept-interest dialog; that dialog is shown only when the network is
 * available, and a toast is shown otherwise. Any other label opens the adapter's respond dialog
 * for that position.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;

public final class AcceptClickListener implements View.OnClickListener {

    /**
     * Adapter index captured when the listener was built; onClick reads the profile list at this
     * index, so it must still match the list when the tap arrives.
     */
    public final int position;

    public final QuickResponseDialog.QuickResponseAdapter.ResponseViewHolder itemHolder;

    public final QuickResponseDialog.QuickResponseAdapter holder;

    public AcceptClickListener(QuickResponseDialog.QuickResponseAdapter holder, QuickResponseDialog.QuickResponseAdapter.ResponseViewHolder itemHolder, int position) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Kept on the dialog as the card view that later steps will animate.
        holder.owner.animatedView = itemHolder.cardLayout;
        @SuppressLint("UseCompatLoadingForDrawables") final Drawable drawable = holder.owner.context.getResources().getDrawable(2131230938);
        itemHolder.acceptButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Any casing of YES takes the accept path, because the compare ignores case.
        if (itemHolder.acceptButton.getText().toString().toUpperCase().equalsIgnoreCase("YES")) {
            final QuickResponseDialog.QuickResponseAdapter adapter = holder;
            int position = this.position;
            // The accept dialog needs the network; offline, the user only sees a toast and no
            // dialog opens.
            if (CommonUtilities.getInstance().isNetAvailable(adapter.owner.getActivity())) {
                CommonServiceCodes.getInstance().showIntrestAcceptDialog(adapter.owner.getActivity(), adapter.fragmentManager,
                        "Quick_Response_Accept", adapter.owner.responseListener, position,
                        adapter.owner.profiles.get(position).MATRIID, adapter.owner.profiles.get(position).NAME,
                        adapter.owner.profiles.get(position).COMMUNICATION.MSGID, adapter.owner.profiles.get(position).THUMBNAME,
                        adapter.owner.respondEnabled, null);
            }
            else {
                CommonUtilities.getInstance().displayToastMessage(adapter.owner.getResources().getString(R.string.network_msg),
                        adapter.owner.getActivity());
            }
        } else {
            QuickResponseDialog.QuickResponseAdapter.openRespondDialog(holder, position);
        }
    }
}
