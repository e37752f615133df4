/*
 * Click handler for one chat list entry. When the network is reachable, it logs an analytics click
 * event and then opens the profile screen for the chat partner at the stored position. Otherwise
 * it shows the network message toast.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

public final class ChatViewProfileClickListener implements View.OnClickListener {

    public final ChatListFragment.ChatListAdapter holder;
    public final int position;

    public ChatViewProfileClickListener(ChatListFragment.ChatListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        try {
            if (CommonUtilities.getInstance().isNetAvailable(holder.context)) {
                // The analytics event is sent only on the online path, and before navigation
                // starts.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(holder.context, holder.context.getResources().getString(R.string.My_Chat),
                        holder.context.getResources().getString(R.string.action_click),
                        holder.context.getResources().getString(R.string.category_View_Profile),
                        1L);
                // Both ids are uppercased before being passed. The from and frompage extras mark
                // this launch as a search by id opened from the chat page.
                holder.context.startActivity(new Intent(holder.context, ViewProfileActivity.class)
                        .putExtra("matriId", holder.arrList.get(position).MESSAGES.get(position).MEMBERINFO.MATRIID.
                                toUpperCase())
                        .putExtra("maskedMatriId", holder.arrList.get(position).MESSAGES.get(position).MEMBERINFO.MASKEDMATRIID.
                                toUpperCase())
                        .putExtra("from", "searchbyid")
                        .putExtra("frompage", "MYCHAT"));
            } else {
                CommonUtilities.getInstance().displayToastMessage(holder.context.getResources().getString(R.string.network_msg),
                        holder.context);
            }
        } catch (Exception e) {
            // Any failure, such as an index outside the list or a null id, is logged instead of
            // escaping the click.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
