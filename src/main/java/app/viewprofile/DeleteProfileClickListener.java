/*
 * Handles a tap on a communication row's delete control by building the parameter list for the
 * delete-profile service and passing it, with the row position, to the shared service helper. The
 * row position is read from the delete view's tag, and the matching communication entry supplies
 * the ids packed into one tilde-separated string. Before the request goes out, the dialog stores
 * the tapped card and the dialog's delete listener is placed on the handler's static field.
 */
package app.viewprofile;

import android.view.View;

import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;

public final class DeleteProfileClickListener implements View.OnClickListener {

    public final CommunicationDialog.CommunicationAdapter holder;
    public final CommunicationDialog.CommunicationAdapter.ResponseViewHolder item;

    public DeleteProfileClickListener(CommunicationDialog.CommunicationAdapter holder, CommunicationDialog.CommunicationAdapter.ResponseViewHolder item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // Set before the request starts, so the dialog holds the tapped card while the delete is
        // in flight.
        holder.dialog.animatedView = item.cardLayout;

        // The tag holds the adapter position as text, and it is parsed outside the try block, so a
        // missing tag or non-numeric text throws here and nothing is sent.
        int adapterPosition = Integer.parseInt(item.deleteText.getTag().toString());
        String messageType = "R";

        try {
            new DeleteProfileHandler();
            // The field is static, so each click replaces the listener left by the previous click.
            DeleteProfileHandler.deleteListener = holder.dialog.deleteListener;
            // The service reads these entries by position: user id, community id, message type,
            // then the packed entry, e.g. "X~12~1~R,".
            ArrayList list = new ArrayList<>();
            list.add(Constants.MATRIID);
            list.add(Constants.COMMUNITYID);
            list.add(messageType);
            // Entry format: oppositeMatriId~msgId~status~msgType,
            list.add(new StringBuffer().append(holder.dialog.communicationList.get(adapterPosition).COMMUNICATION.OPPOSITE_MATRIID)
                    .append("~").append(holder.dialog.communicationList.get(adapterPosition).COMMUNICATION.MSGID).append("~")
                    .append(holder.dialog.communicationList.get(adapterPosition).COMMUNICATION.STATUS).append("~")
                    .append(holder.dialog.communicationList.get(adapterPosition).COMMUNICATION.MSG_TYPE).append(",").toString());
            CommonServiceCodes.getInstance().deleteProfileApi(list, holder.dialog.getActivity(), adapterPosition);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

}
