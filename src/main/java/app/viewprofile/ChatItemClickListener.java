/*
 * Handles a tap on one row of the chat list. With a network connection it does one of two things.
 * If the row's message has an ISMASK other than "0", it logs a promotion event and shows the chat
 * promo popup. Otherwise it opens the chat screen for that member, removes the member's ID from
 * the shared msgCountArray and logs a chat-now event. Without a connection it shows the network
 * toast. The row is read as arrList.get(position).MESSAGES.get(position), because the fragment
 * fills arrList with the same model once per message.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.view.chat.MvvmChatScreen;

public final class ChatItemClickListener implements View.OnClickListener {

    /**
     * Supplies both the context used for starting activities and resources, and the list the row
     * data is read from.
     */
    public final ChatListFragment.ChatListAdapter adapter;

    public final int position;

    public ChatItemClickListener(ChatListFragment.ChatListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtilities.getInstance().isNetAvailable(adapter.context)) {
            // Any ISMASK other than "0" diverts the tap to the promo popup instead of the chat.
            if (!adapter.arrList.get(position).MESSAGES.get(position).ISMASK.equals("0")) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(adapter.context, adapter.context.getResources().getString(R.string.category_Dvm_promotion), adapter.context.getResources().getString(R.string.My_Chat),
                        adapter.context.getResources().getString(R.string.label_Chat_button), 1L);
                CommonUtilities.getInstance().showChatPromoPopup(adapter.context, adapter.context.getResources().getString(R.string.My_Chat));
            } else {
                // The chat screen receives the other member's MATRIID, name, thumbnail and paid
                // status as extras.
                adapter.context.startActivity(new Intent(adapter.context, MvvmChatScreen.class)
                        .putExtra("OppMatriid", adapter.arrList.get(position).MESSAGES.get(Integer.valueOf(position)).MEMBERINFO.MATRIID)
                        .putExtra("UserName", adapter.arrList.get(position).MESSAGES.get(Integer.valueOf(position)).MEMBERINFO.NAME)
                        .putExtra("UserImage", adapter.arrList.get(position).MESSAGES.get(Integer.valueOf(position)).MEMBERINFO.THUMBIMGS)
                        .putExtra("PaidStatus", adapter.arrList.get(position).MESSAGES.get(Integer.valueOf(position)).MEMBERINFO.PAID_STATUS)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The null check covers msgCountArray not having been created yet. Removal only
                // happens when the opened member's ID is present.
                if (Constants.msgCountArray != null && Constants.msgCountArray.contains(adapter.arrList.get(position).MESSAGES.get(position).MEMBERINFO.MATRIID)) {
                    Constants.msgCountArray.remove(adapter.arrList.get(position).MESSAGES.get(Integer.valueOf(position)).MEMBERINFO.MATRIID);
                }

                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(adapter.context,
                        adapter.context.getResources().getString(R.string.My_Chat),
                        adapter.context.getResources().getString(R.string.action_click),
                        adapter.context.getResources().getString(R.string.Chat_Now), 1L);
            }
        } else {
            CommonUtilities.getInstance().displayToastMessage(adapter.context.getResources().getString(R.string.network_msg), adapter.context);
        }

    }

}
