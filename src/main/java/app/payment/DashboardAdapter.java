/*
 * Shows home-screen cards built from the static Constants.communicationList, which the adapter
 * never copies. setCommunicationList swaps that shared list, getItemCount and onBindViewHolder
 * read it, and onActionResult and returnData write flags back into it before the rows are redrawn.
 * Each card takes one of several shapes, chosen by listType, replyFilter, PROFILESTATUS and the
 * paid, mask and ISDVM flags, and every clickable view is tagged with its position. The inner
 * holder's onClick reads that tag back and sends the tap to a profile screen, a dialog, a service
 * call or a listener result code. The photo-request buttons first store the chosen row in the
 * adapter's selected fields, then send a request whose reply returns through onActionResult.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommunicationModel;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.view.editprofile.HoroscopeGenration;

import app.listener.ResultListener;
import app.core.ListItemHelper;
import app.core.SearchPreferenceHelper;
import app.listener.ActionListener;
import app.viewprofile.InterestActionDialog;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

/**
 * The adapter passes itself, through adapterHost or selfAdapter, as the callback target of
 * CommonServiceCodes calls made from bind and click handlers. Replies reach it through
 * onActionResult and returnData. slideUpAnimation belongs to the same callback contract and has no
 * effect here.
 */
public final class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> implements ActionListener, InterestActionDialog.ResultListener {

    /**
     * The host screen, used for resources, toasts, analytics and for launching activities for a
     * result. Request codes 200 and 105 are passed here, so the results come back to this
     * activity.
     */
    public final Activity activity;
    /**
     * adapterHost and selfAdapter both refer to this same instance once the constructor has run.
     * The inner holder passes adapterHost, and the photo buttons pass selfAdapter, as the callback
     * of service calls, so every reply lands on this adapter.
     */
    public DashboardAdapter adapterHost;
    /**
     * Passed directly to the view/respond, accept and decline dialog helpers in onClick. It stays
     * null until setFragmentManager is called, so a tap before then hands those helpers a null
     * manager.
     */
    public FragmentManager fragmentManager;

    /**
     * Receives integer result codes from taps. The more row sends 0. View All sends 1 for ws and 2
     * for any other list type. Upgrade prompts on masked or ISDVM "3" cards send 6. The field is
     * set only by the constructor, and only when a non-null listener is supplied.
     */
    public ResultListener listener;
    /**
     * Compared with the dashboard and All Matches category strings to pick analytics screen names,
     * and in returnData to decide whether refreshDashboard is reached.
     */
    public String category;
    /**
     * Scratch value written by buildSummary: "Child" when NOOFCHILDREN parses to 1, "Children" for
     * any other count.
     */
    public String childLabel = "";

    /**
     * createItemParams reacts only to the value 3, which switches to a near-full-width card with
     * right and bottom margins. Any other value, including the initial 1, keeps the size chosen
     * from the item count.
     */
    public int columnCount = 1;
    /**
     * selectedMatriId, selectedName, photoRequested and selectedMsgDet are filled by
     * recordSelection from the tapped row just before a photo grant, revoke or decline. The two
     * CommonServiceCodes calls that follow read them. They keep the last tapped row's values until
     * the next such tap.
     */
    public String selectedMatriId;
    public String selectedName;
    public String photoRequested;
    public String selectedMsgDet;
    /**
     * Maps an adapter position to the description view last bound for a profile-completion row at
     * that position. On each bind the old entry for the position is removed and the current
     * holder's view is stored, so after recycling the map points at the view most recently bound
     * there.
     */
    public SparseArray<CustomTextView> profileCompleteTexts = new SparseArray<>();
    /**
     * Empty by default. enableRevampLayout sets "DashRevamp", which caps the count at six, makes
     * position 5 a view-more row, narrows the card, limits the description to two lines and
     * changes analytics labels and the returnData path. Every check on it ignores case.
     */
    public String layoutMode = "";
    /**
     * Constant list-type key. Binding, item counting, sizing and click handling all compare it
     * case-insensitively against names such as INBOX, SENTBOX, ws, wv and the photo-request types.
     */
    public final String listType = "INBOX";
    /**
     * Constant reply filter. With "RMUNREAD" the inbox date switch takes its RMPENDING/RMUNREAD
     * arm, which picks DATE_REC or DATE_READ. The replied checks in the MSG_TYPE "1" branch
     * compare against this same value.
     */
    public final String replyFilter = "RMUNREAD";
    /**
     * summaryBuilder and labels are recreated on every buildSummary call, so they only ever hold
     * the state of the most recent summary.
     */
    public StringBuilder summaryBuilder;
    public ArrayList<String> labels;
    public DashboardAdapter selfAdapter;


    /**
     * Keeps the activity and category, and points adapterHost and selfAdapter at this instance. No
     * list is taken, because items always come from the shared Constants.communicationList. The
     * activity parameter is a HomeScreenActivity, which returnData later checks before casting.
     */
    public DashboardAdapter(ResultListener listener, HomeScreenActivity mActivity, String category) {
        this.activity = mActivity;
        this.selfAdapter = this;
        this.adapterHost = this;
        this.category = category;


        // The listener is assigned only when non-null. Without a listener, the View All handlers
        // skip their callback because they test for null first.
        if (listener != null)
            this.listener = listener;
    }

    /**
     * Switches every layoutMode check to the revamp form. getItemCount and getItemViewType read
     * this value, so switching after rows are shown changes the reported count, and RecyclerView
     * needs a notifyDataSetChanged to stay consistent with it.
     */
    public void enableRevampLayout() {
        layoutMode = "DashRevamp";
    }


    /**
     * Must be set before any view/respond, accept or decline tap, because onClick hands this value
     * straight to those dialog helpers.
     */
    public void setFragmentManager(FragmentManager fragmentManager1) {
        this.fragmentManager = fragmentManager1;
    }

    /**
     * In revamp mode the count is capped at six. A list of nine entries gives 6: five cards at
     * positions 0 to 4 plus the view-more row at position 5. A list of four gives 4, with no
     * view-more row.
     */
    @Override
    public int getItemCount() {
        if (layoutMode.equalsIgnoreCase("DashRevamp")) {
            if (Constants.communicationList.size() > 5) {
                return 6;
            } else {
                return Constants.communicationList.size();
            }
        } else {
            // ws and wv lists collapse to one card however many entries they hold, because that
            // card's bind shows a single chosen profile with a View All button.
            if (listType.equalsIgnoreCase("ws") || listType.equalsIgnoreCase("wv")) {
                if (Constants.communicationList != null && Constants.communicationList.size() >= 1) {
                    return 1;
                }
            }
            // Outside revamp mode a null list counts as zero rows, and any other list shows every
            // entry, including one flagged isLoadMore, which binds as a progress placeholder.
            if (Constants.communicationList != null)
                return Constants.communicationList.size();
            return 0;
        }
    }

    /**
     * Type 1, the view-more row, is returned only for position 5 in revamp mode. That is the sixth
     * slot getItemCount reserves when the list holds more than five entries. Every other position
     * is a normal card of type 0.
     */
    @Override
    public int getItemViewType(final int position) {
        if (layoutMode.equalsIgnoreCase("DashRevamp") && position == 5)
            return 1;
        else
            return 0;
    }

    /**
     * Replaces the shared static list that every method here reads. It does not notify the
     * adapter, so the caller still has to trigger a refresh before the new entries appear. Any
     * other code reading Constants.communicationList sees the same replacement.
     */
    public void setCommunicationList(ArrayList<CommunicationModel.PROFILEDETAIL> list) {
        Constants.communicationList = list;
    }

    /**
     * Required by the callback interface. This adapter does nothing in response.
     */
    @Override
    public void slideUpAnimation(final boolean isUpAnimation, boolean isOpenBtnVisible) {

    }

    /**
     * Handles the reply to a photo grant (action 1), revoke (2) or decline (3) sent from the
     * buttons bound in onBindViewHolder, where position is the row that sent it. On RESPONSECODE
     * 200 it sets MSG_DET to "2" and STATUS to "1", "0" or "3" in the shared list and rebinds
     * every row. A revoke reply sets STATUS "0", which the received-photo branch reads as pending
     * again, so the grant/decline group returns for an active profile. An empty response does
     * nothing, and JSON errors are logged by the catch.
     */
    @Override
    public void onActionResult(String response, int action, int position) {
        try {
            if (!response.isEmpty()) {

                JSONObject jObj = new JSONObject(response);
                // Only RESPONSECODE "200" changes data. An action value outside 1 to 3 matches no
                // arm, so the row keeps its state and nothing is redrawn.
                if (jObj.getString("RESPONSECODE").equals("200")) {
                    if (action == 1) {
                        Constants.communicationList.get(position).COMMUNICATION.MSG_DET = "2";
                        Constants.communicationList.get(position).COMMUNICATION.STATUS = "1";
                        // notifyDataSetChanged rebinds every row, not just the changed one, so all
                        // visibility and text is rebuilt from the shared list.
                        notifyDataSetChanged();
                    } else if (action == 2) {
                        Constants.communicationList.get(position).COMMUNICATION.MSG_DET = "2";
                        Constants.communicationList.get(position).COMMUNICATION.STATUS = "0";
                        notifyDataSetChanged();
                    } else if (action == 3) {
                        Constants.communicationList.get(position).COMMUNICATION.MSG_DET = "2";
                        Constants.communicationList.get(position).COMMUNICATION.STATUS = "3";
                        notifyDataSetChanged();
                    }
                } else if (jObj.getString("RESPONSECODE").equals("755")) {
                    // Code 755 shows the app's own "already sent" string. Every other non-200 code
                    // shows the server's ERRORDESC text, so the 636, 633 and 632 arms behave like
                    // the final else. A missing ERRORDESC throws and is logged by the catch.
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.requestalreadysent), Toast.LENGTH_LONG).show();
                } else if (jObj.getString("RESPONSECODE").equals("636")) {
                    Toast.makeText(activity, jObj.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                } else if (jObj.getString("RESPONSECODE").equals("633")) {
                    Toast.makeText(activity, jObj.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                } else if (jObj.getString("RESPONSECODE").equals("632")) {
                    Toast.makeText(activity, jObj.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, jObj.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                }
            }


        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Builds the comma-separated profile line shown in descText. When CITY equals STATE (ignoring
     * case), the list holds marital status and any children and leaves out STATE, which would
     * repeat CITY. Otherwise STATE is kept and marital status and children are left out. Example:
     * AGE "29", HEIGHT "", CASTE "X" and every later field empty gives "29 yrs, X, ". Callers pass
     * the result through removeLastComma.
     */
    public String buildSummary(int position) {
        summaryBuilder = new StringBuilder();
        labels = new ArrayList<>();
        if (Constants.communicationList.get(position).CITY.equalsIgnoreCase(Constants.communicationList.get(position).STATE)) {
            labels.add(Constants.communicationList.get(position).AGE);
            labels.add(Constants.communicationList.get(position).HEIGHT);
            labels.add(Constants.communicationList.get(position).CASTE);
            labels.add(Constants.communicationList.get(position).MARITALSTATUS);
            // Children are listed only when NOOFCHILDREN is non-null, non-empty and not "0". The
            // value must parse as an int; a non-numeric value throws NumberFormatException, which
            // the catch in onBindViewHolder logs, and the rest of that row's bind is skipped.
            // Example: "2" with CHILDRENLIVINGSSTATUS "S" adds "2 Children(S)".
            if (Constants.communicationList.get(position).NOOFCHILDREN != null && Constants.communicationList.get(position).NOOFCHILDREN.length() != 0 && !Constants.communicationList.get(position).NOOFCHILDREN.equalsIgnoreCase("0")) {
                childLabel = Integer.parseInt(Constants.communicationList.get(position).NOOFCHILDREN) == 1 ? "Child" : "Children";
                labels.add(Constants.communicationList.get(position).NOOFCHILDREN + " " + childLabel + "(" + Constants.communicationList.get(position).CHILDRENLIVINGSSTATUS + ")");
            }
            labels.add(Constants.communicationList.get(position).EDUCATION);
            labels.add(Constants.communicationList.get(position).OCCUPATION);
            labels.add(Constants.communicationList.get(position).CITY);
            labels.add(Constants.communicationList.get(position).COUNTRY);
        } else {
            labels.add(Constants.communicationList.get(position).AGE);
            labels.add(Constants.communicationList.get(position).HEIGHT);
            labels.add(Constants.communicationList.get(position).CASTE);
            labels.add(Constants.communicationList.get(position).EDUCATION);
            labels.add(Constants.communicationList.get(position).OCCUPATION);
            labels.add(Constants.communicationList.get(position).CITY);
            labels.add(Constants.communicationList.get(position).STATE);
            labels.add(Constants.communicationList.get(position).COUNTRY);
        }
        // the first entry is the age
        for (int i = 0; i < labels.size(); i++) {
            // Each label must be non-null, since isEmpty on a null field throws out of the method.
            // Empty labels are left out. The " yrs" suffix is tied to index 0, so an empty AGE
            // drops the suffix rather than moving it to HEIGHT.
            if (!labels.get(i).isEmpty()) {
                if (i == 0)
                    summaryBuilder.append(labels.get(i)).append(" yrs, ");
                else
                    summaryBuilder.append(labels.get(i)).append(", ");
            }
        }
        return summaryBuilder.toString();
    }

    /**
     * Binds one position in three stages. First comes the optional revamp sizing. Then it fills a
     * data card, a ws/wv summary card or a progress placeholder. Last come the view-more controls,
     * which only the type-1 layout may contain. A data card's content follows listType,
     * PROFILESTATUS, the paid, mask and ISDVM flags and the photo-request MSG_DET/STATUS pair. Any
     * exception is logged by the outer catch, and the row keeps whatever was set before the
     * exception.
     */
    @Override
    public void onBindViewHolder(final DashboardViewHolder holder, final int position) {
        try {
            switch (holder.getItemViewType()) {
                case 0:
                    // Revamp cards get a fixed width from the _275sdp dimension, a small left
                    // margin from _2sdp, and a description limited to two lines that ends with an
                    // ellipsis when cut.
                    if (layoutMode != null && layoutMode.equalsIgnoreCase("DashRevamp")) {


                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen._275sdp), LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins((int) activity.getResources().getDimension(R.dimen._2sdp), 0, 0, 0);
                        holder.getCardView().setLayoutParams(params);
                        holder.getCardView().requestLayout();
                        holder.getDescText().setMaxLines(2);
                        holder.getDescText().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    // A real data card needs a non-empty list and an entry whose isLoadMore flag
                    // is false. A load-more entry, or an empty list, goes to the final else and
                    // shows the progress placeholder instead.
                    if (Constants.communicationList != null && Constants.communicationList.size() > 0 && !Constants.communicationList.get(position).isLoadMore) {

                        // The card width comes from createItemParams using the list size. A list
                        // of one entry also loses its padding, so that lone card is centred with
                        // nothing around it.
                        holder.getCommunicationLayout().setLayoutParams(createItemParams(Constants.communicationList.size()));
                        if (Constants.communicationList.size() <= 1)
                            holder.getCommunicationLayout().setPadding(0, 0, 0, 0);
                        holder.getCommunicationLayout().setGravity(Gravity.CENTER);
                        // Every clickable view carries the adapter position as its tag. The
                        // holder's shared onClick parses it back with
                        // Integer.parseInt(tag.toString()) to find the tapped entry, so any new
                        // clickable view must be tagged here too.
                        holder.getSendMailLayout().setTag((int) position);
                        holder.getViewReplyLayout().setTag((int) position);
                        holder.getViewReplyButton().setTag((int) position);
                        holder.getShortlistLayout().setTag((int) position);
                        holder.getAcceptLayout().setTag((int) position);
                        holder.getIntAcceptButton().setTag((int) position);
                        holder.getDeclineLayout().setTag((int) position);
                        holder.getIntDeclineButton().setTag((int) position);
                        // The card, description and action button are tagged as well. On a ws/wv
                        // summary card, the card's tag is overwritten further down with the index
                        // of the profile actually shown.
                        holder.getCardView().setTag(position);
                        holder.getDescription().setTag(position);
                        holder.getActionButton().setTag(position);
                        holder.getTopProfileLayout().setTag((int) position);
                        holder.getCommonLayout().setTag((int) position);
                        // A recycled holder may have shown the progress placeholder last, so every
                        // data bind makes the card visible and hides the progress bar again.
                        holder.getCardView().setVisibility(View.VISIBLE);
                        holder.getProgressBar().setVisibility(View.GONE);
                        // ws and wv list types skip to the summary card in the final else. Every
                        // other type, INBOX included, is bound here row by row.
                        if (!listType.equalsIgnoreCase("ws") && !listType.equalsIgnoreCase("wv")) {
                            // Profile-completion rows use the second layout. The description,
                            // action text and image come from profileCompleteDesc,
                            // profileCompleteAction and imgBmp. getPromoKey later searches that
                            // same description to decide what the action button opens.
                            if (listType.equalsIgnoreCase(Constants.PROFILE_COMPLETION)) {
                                holder.getLayoutOne().setVisibility(View.GONE);
                                holder.getLayoutTwo().setVisibility(View.VISIBLE);
                                if (profileCompleteTexts.get(position) != null)
                                    profileCompleteTexts.remove(position);
                                profileCompleteTexts.put(position, holder.getDescription());
                                holder.getDescription().setText(activity.getString(R.string.empty) + Constants.communicationList.get(position).profileCompleteDesc);
                                holder.getActionButton().setText(activity.getString(R.string.empty) + Constants.communicationList.get(position).profileCompleteAction);
                                holder.getImage().setImageBitmap(Constants.communicationList.get(position).imgBmp);
                            } else {
                                // A row passes this gate unless PROFILESTATUS is "TD", or, outside
                                // isGlobalMatrimony(), "MNV". A row that fails has both layouts
                                // hidden in the else below, and its reason text is set later by
                                // the unavailable-profile branch.
                                if ((!CommonUtilities.isGlobalMatrimony() && !Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("TD") && !Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("MNV")) || (CommonUtilities.isGlobalMatrimony() && !Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("TD"))) {
                                    holder.getLayoutOne().setVisibility(View.VISIBLE);
                                    holder.getLayoutTwo().setVisibility(View.GONE);

                                    // Received photo requests let the message wrap over several
                                    // lines. Which buttons show depends on the MSG_DET/STATUS
                                    // blocks below. These blocks are separate ifs, and any pair
                                    // not listed leaves the views as the recycled holder had them.
                                    if (listType.equalsIgnoreCase("ReceivedPhotoRequest")) {
                                        holder.getMessageText().setSingleLine(false);
                                        // The photo-request branches below are keyed on MSG_DET
                                        // and STATUS. MSG_DET 2 with STATUS 0 or 2 means pending,
                                        // 1 means granted and 3 means declined. The same values
                                        // are written by onActionResult after a successful
                                        // action.
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0")) {

                                            // MSG_DET "1" with STATUS "0" shows the revoke row and
                                            // the add-photo button only for an active profile
                                            // (PROFILESTATUS "1"). With STATUS "1", below, both
                                            // show whatever the profile status. Both cases hide
                                            // the grant/decline group and the revoke button and
                                            // show the same request text.
                                            if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1")) {
                                                holder.getRevokeLayout().setVisibility(View.VISIBLE);
                                                holder.getAddPhotoButton().setVisibility(View.VISIBLE);
                                            }
                                            holder.getPhotoRequestButtons().setVisibility(View.GONE);
                                            holder.getRevokeButton().setVisibility(View.GONE);
                                            holder.getMessageText().setText(activity.getResources().getString(R.string.youhavebeenrequestedby) + Constants.communicationList.get(position).NAME + " " + activity.getResources().getString(R.string.toaddyourphoto));
                                        }
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                            holder.getMessageText().setText(activity.getResources().getString(R.string.youhavebeenrequestedby) + Constants.communicationList.get(position).NAME + " " + activity.getResources().getString(R.string.toaddyourphoto));
                                            holder.getRevokeLayout().setVisibility(View.VISIBLE);
                                            holder.getAddPhotoButton().setVisibility(View.VISIBLE);
                                            holder.getPhotoRequestButtons().setVisibility(View.GONE);
                                            holder.getRevokeButton().setVisibility(View.GONE);
                                        }
                                        // Pending request. The grant/decline group shows only for
                                        // an active profile, while the decline label is made
                                        // visible without that check. The message uses the row's
                                        // NAME followed by the "has requested access" string.
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && (Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0") || Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("2"))) {
                                            if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1")) {
                                                holder.getPhotoRequestButtons().setVisibility(View.VISIBLE);
                                            }

                                            holder.getRevokeLayout().setVisibility(View.GONE);
                                            holder.getDeclineLabel().setVisibility(View.VISIBLE);
                                            holder.getAddPhotoButton().setVisibility(View.GONE);
                                            holder.getRevokeButton().setVisibility(View.GONE);
                                            holder.getMessageText().setText(Constants.communicationList.get(position).NAME + " " + activity.getResources().getString(R.string.hasrequestedyoutoprovideaccesstoyourphoto));
                                        }
                                        // Granted. Only an active profile gets the revoke row and
                                        // button. The message appends the granted string in bold
                                        // coloured markup and is rendered through setFromHtml.
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                            if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1")) {
                                                holder.getRevokeLayout().setVisibility(View.VISIBLE);
                                                holder.getRevokeButton().setVisibility(View.VISIBLE);
                                            }
                                            holder.getAddPhotoButton().setVisibility(View.GONE);
                                            holder.getPhotoRequestButtons().setVisibility(View.GONE);
                                            String updatedMessage = Constants.communicationList.get(position).NAME + " " + activity.getResources().getString(R.string.hasrequestedyoutoprovideaccesstoyourphoto) + " <font color=#ffa812><B>" + activity.getResources().getString(R.string.requestgranted) + "</B></font>";
                                            holder.getMessageText().setText(CommonUtilities.getInstance().setFromHtml(updatedMessage));
                                        }
                                        // Declined. An active profile sees the grant/decline group
                                        // and grant button again, with the declined suffix on the
                                        // message. For an inactive profile the message text is
                                        // left as it was, while the decline label, add-photo and
                                        // revoke controls are hidden.
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                            if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1")) {
                                                holder.getPhotoRequestButtons().setVisibility(View.VISIBLE);
                                                holder.getGrantButton().setVisibility(View.VISIBLE);
                                                String updatedMessage = Constants.communicationList.get(position).NAME + " " + activity.getResources().getString(R.string.hasrequestedyoutoprovideaccesstoyourphoto) + " <font color=#ffa812><B>" + activity.getResources().getString(R.string.requestdeclined) + "</B></font>";
                                                holder.getMessageText().setText(CommonUtilities.getInstance().setFromHtml(updatedMessage));
                                            }
                                            holder.getDeclineLabel().setVisibility(View.GONE);
                                            holder.getAddPhotoButton().setVisibility(View.GONE);
                                            holder.getRevokeButton().setVisibility(View.GONE);
                                        }
                                    } else if (listType.equalsIgnoreCase("SentPhotoRequest")) {
                                        // Sent photo requests change only the message text. The
                                        // same MSG_DET/STATUS pairs map to sent, accepted,
                                        // granted, pending and declined strings. Any other pair
                                        // leaves the text of the recycled view unchanged.
                                        holder.getMessageText().setSingleLine(false);
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0")) {
                                            holder.getMessageText().setText(activity.getResources().getString(R.string.yousentthisprofileonaddphotorequest));
                                        }
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                            String updatedMessage = activity.getResources().getString(R.string.yousentanaddphotorequest) + " " + Constants.communicationList.get(position).NAME + ". <font color=#ffa812><B>" + activity.getResources().getString(R.string.requestaccepted) + "</B></font>";
                                            holder.getMessageText().setText(CommonUtilities.getInstance().setFromHtml(updatedMessage));
                                        }
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                            holder.getMessageText().setText(activity.getResources().getString(R.string.requestgranted));
                                        }
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && (Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0") || Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("2"))) {
                                            holder.getMessageText().setText(activity.getResources().getString(R.string.yourviewphotorequestwassentto) + " " + Constants.communicationList.get(position).NAME);
                                        }
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                            holder.getMessageText().setText(activity.getResources().getString(R.string.requestdeclined));
                                        }
                                    }
                                } else {
                                    // A profile that fails the gate hides both layouts and, in
                                    // photo-request lists, every photo action, so none of its
                                    // buttons can be tapped.
                                    holder.getLayoutOne().setVisibility(View.GONE);
                                    holder.getLayoutTwo().setVisibility(View.GONE);
                                    if (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("SentPhotoRequest")) {
                                        holder.getAddPhotoButton().setVisibility(View.GONE);
                                        holder.getPhotoRequestButtons().setVisibility(View.GONE);
                                        holder.getRevokeButton().setVisibility(View.GONE);
                                    }
                                }
                                // Photo-request lists do not use the inbox controls or the message
                                // strip, so these are hidden first. The ISDVM "3" branch below
                                // shows the message strip and send-mail control again for received
                                // requests.
                                if (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("SentPhotoRequest")) {
                                    holder.getInboxContent().setVisibility(View.GONE);
                                    holder.getSendMailLayout().setVisibility(View.GONE);
                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                    holder.getAcceptLayout().setVisibility(View.GONE);
                                    holder.getViewReplyLayout().setVisibility(View.GONE);
                                    holder.getDeclineLayout().setVisibility(View.GONE);
                                    holder.getMessageView().setVisibility(View.GONE);
                                    holder.getMessageText().setVisibility(View.GONE);
                                }

                                //For Photo Request
                                holder.getAddPhotoButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The add-photo button doubles as View All. Unless its
                                        // text is "View All", a tap logs an event and opens
                                        // ManagePhotosActivity with from=photoRequest and request
                                        // code 200. With that text and a listener set, it sends 1
                                        // for ws and 2 for any other list type.
                                        if (!holder.addPhotoButton.getText().toString().equalsIgnoreCase("View All")) {
                                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_dashboard), activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.Photorequest_Received) + " - " + activity.getResources().getString(R.string.Add_Photo), 1L);
                                            Intent addphoto = new Intent(activity, ManagePhotosActivity.class);
                                            addphoto.putExtra("from", "photoRequest");
                                            activity.startActivityForResult(addphoto, 200);
                                        } else if (listener != null) {
                                            if (listType.equalsIgnoreCase("ws"))
                                                listener.onResult(1, "");
                                            else
                                                listener.onResult(2, "");
                                        }
                                    }
                                });

                                // Revoke, grant and decline all follow the same order. They log
                                // the event, then copy the row's ID, name, PHOTOREQUEST and
                                // MSG_DET into the adapter fields with recordSelection, pass those
                                // to getRequiredDetailsForSendPhotoRequest, and send the action.
                                // Moving recordSelection later would send the previously tapped
                                // row's values.
                                holder.getRevokeButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_dashboard), activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.Photorequest_Received) + " - " + activity.getResources().getString(R.string.Photoview_revoke), 1L);


                                        holder.recordSelection(holder, position);
                                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(activity, 0, selectedMatriId, photoRequested, selectedName);
                                        // Action 2 means revoke. The reply arrives in
                                        // onActionResult with this same position.
                                        CommonServiceCodes.getInstance().sendPhotoActionRequest(activity, 2, selectedMsgDet, selfAdapter, position, "");
                                    }
                                });
                                // Grant sends action 1. A successful reply sets STATUS "1", which
                                // the received branch shows as granted with the revoke button.
                                holder.getGrantButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_dashboard), activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.Photorequest_Received) + " - " + activity.getResources().getString(R.string.Photoview_grant), 1L);


                                        holder.recordSelection(holder, position);
                                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(activity, 0, selectedMatriId, photoRequested, selectedName);
                                        CommonServiceCodes.getInstance().sendPhotoActionRequest(activity, 1, selectedMsgDet, selfAdapter, position, "");

                                    }
                                });
                                // Decline sends action 3. A successful reply sets STATUS "3", and
                                // the declined block then offers the grant button again.
                                holder.getDeclineLabel().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_dashboard), activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.Photorequest_Received) + " - " + activity.getResources().getString(R.string.Photoview_decline), 1L);

                                        holder.recordSelection(holder, position);
                                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(activity, 0, selectedMatriId, photoRequested, selectedName);
                                        CommonServiceCodes.getInstance().sendPhotoActionRequest(activity, 3, selectedMsgDet, selfAdapter, position, "");

                                    }
                                });

                                // The summary is built once, before the status branches, and later
                                // becomes the description of an active profile. Building it also
                                // resets summaryBuilder and labels.
                                String time_msg1 = buildSummary(position);
                                // Only PROFILESTATUS "1" gets the full card with name, ID, photo,
                                // dates and actions. Other statuses go to the unavailable-profile
                                // branch below, except "MNV" under isGlobalMatrimony(), which
                                // matches neither branch and keeps its earlier state.
                                if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1")) {
                                    if (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("SentPhotoRequest")) {
                                        holder.getMessageView().setVisibility(View.GONE);
                                    } else {
                                        holder.getMessageView().setVisibility(View.VISIBLE);
                                    }
                                    // Active rows show the name, ID, inbox date and caption again,
                                    // since an unavailable row bound to this holder earlier may
                                    // have hidden them. The pending text stays hidden until the
                                    // inbox block decides.
                                    holder.getUsernameText().setVisibility(View.VISIBLE);
                                    holder.getMatriIdView().setVisibility(View.VISIBLE);
                                    holder.getInboxDate().setVisibility(View.VISIBLE);
                                    holder.getInboxMessage().setVisibility(View.VISIBLE);
                                    holder.getInboxPending().setVisibility(View.GONE);

                                    // The thumbnail is loaded through Glide as a circle with the
                                    // no_image placeholder, and both gender arms do the same. A
                                    // USER_GENDER other than "1" or "2" loads nothing, so the
                                    // recycled image remains.
                                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                                        Glide.with(activity).load(Constants.communicationList.get(position).THUMBNAME).apply(new RequestOptions().circleCrop().placeholder(R.drawable.no_image)).into(holder.getProfileImage());
                                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                        Glide.with(activity).load(Constants.communicationList.get(position).THUMBNAME).apply(new RequestOptions().circleCrop().placeholder(R.drawable.no_image)).into(holder.getProfileImage());
                                    }

                                    // With ISDVM "3", inbox and received-photo-request rows become
                                    // a teaser card. The profile layout is hidden, a gender-based
                                    // header is formatted into the message, and the send-mail
                                    // button carries the upgrade label. Other action layouts are
                                    // hidden, and PPMATCHES fills the list texts.
                                    if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equalsIgnoreCase("3") && (listType.equalsIgnoreCase("INBOX") || listType.equalsIgnoreCase("ReceivedPhotoRequest"))) {
                                        holder.getDvmSingleView().setVisibility(View.VISIBLE);
                                        holder.getProfileLayout().setVisibility(View.GONE);
                                        holder.getMessageText().setVisibility(View.VISIBLE);
                                        holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                        holder.getDeclineLayout().setVisibility(View.GONE);
                                        holder.getShortlistLayout().setVisibility(View.GONE);
                                        holder.getAcceptLayout().setVisibility(View.GONE);
                                        holder.getViewReplyLayout().setVisibility(View.GONE);
                                        holder.getRevokeLayout().setVisibility(View.GONE);
                                        holder.getMessageView().setVisibility(View.VISIBLE);
                                        if (listType.equalsIgnoreCase("INBOX")) {
                                            String stringVal = activity.getResources().getString(R.string.dashboard_top_PWR);
                                            // The header pronoun is "She" when USER_GENDER is "1"
                                            // and "He" for any other value, including an empty
                                            // one. It is substituted into the format string with
                                            // String.format.
                                            String genderstring = Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He";
                                            String dsah_header_text = String.format(stringVal, genderstring);
                                            holder.getMessageText().setText(dsah_header_text);

                                        } else {
                                            String stringVal = activity.getResources().getString(R.string.dashboard_top_PR);
                                            String genderstring = Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He";
                                            String dsah_header_text = String.format(stringVal, genderstring);
                                            holder.getMessageText().setText(dsah_header_text);
                                        }
                                        // The upgrade label set here is the exact text onClick
                                        // compares to send listener code 6, and the drawable is
                                        // cleared so only the label shows.
                                        holder.getSendMailButton().setText(activity.getResources().getString(R.string.dashboard_top_card_upgrade));
                                        holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                        // PPMATCHES fills at most the six dvmListTexts slots, each
                                        // with its first letter uppercased, so "engineer" becomes
                                        // "Engineer". Slots past the list size are hidden. An
                                        // empty string entry makes substring throw and stops the
                                        // bind in the outer catch. With no matches the
                                        // profile-user line is hidden instead.
                                        if (Constants.communicationList.get(position).PPMATCHES.size() > 0) {
                                            for (int i = 0; i < holder.getDvmListTexts().length; i++) {
                                                if (Constants.communicationList.get(position).PPMATCHES.size() > i) {
                                                    holder.getDvmListTexts()[i].setText(Constants.communicationList.get(position).PPMATCHES.get(i).substring(0, 1).toUpperCase() + Constants.communicationList.get(position).PPMATCHES.get(i).substring(1));
                                                    holder.getDvmListTexts()[i].setVisibility(View.VISIBLE);
                                                } else {
                                                    holder.getDvmListTexts()[i].setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            holder.getDvmProfileUser().setVisibility(View.GONE);
                                        }

                                    } else {
                                        holder.getDvmSingleView().setVisibility(View.GONE);
                                        holder.getProfileLayout().setVisibility(View.VISIBLE);
                                        // Photo-request rows show the request text in the name
                                        // line. The message set earlier in this bind is read back
                                        // from messageText as plain text and passed through
                                        // setFromHtml over three lines, so it depends on the photo
                                        // blocks above having run first.
                                        if (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("SentPhotoRequest")) {
                                            holder.getCommonLayout().setVisibility(View.GONE);
                                            holder.getUsernameText().setLines(3);
                                            holder.getUsernameText().setText(CommonUtilities.getInstance().setFromHtml(holder.getMessageText().getText().toString().trim()));
                                            holder.getUsernameText().setPadding(5, 5, 5, 5);
                                        } else {
                                            holder.getCommonLayout().setVisibility(View.VISIBLE);
                                            // ISMASK "0" shows the real MATRIID without the lock.
                                            // Any other value shows MASKEDMATRIID with the lock
                                            // icon. The same flag decides in onClick whether a
                                            // top-image tap opens the profile or the promo.
                                            if (Constants.communicationList.get(position).ISMASK.equalsIgnoreCase("0")) {
                                                holder.getMatriIdView().setText(Constants.communicationList.get(position).MATRIID);
                                                holder.getLockIcon().setVisibility(View.GONE);
                                            } else {
                                                holder.getMatriIdView().setText(Constants.communicationList.get(position).MASKEDMATRIID);
                                                holder.getLockIcon().setVisibility(View.VISIBLE);
                                            }
                                            holder.getUsernameText().setPadding(0, 5, 5, 5);
                                            holder.getUsernameText().setText(Constants.communicationList.get(position).NAME.trim());
                                        }

                                        // descText gets the summary with its trailing comma
                                        // removed. This happens for every active non-teaser row,
                                        // photo-request rows included.
                                        holder.getDescText().setText(CommonUtilities.getInstance().removeLastComma(time_msg1));

                                        if (!listType.equalsIgnoreCase("ReceivedPhotoRequest") && !listType.equalsIgnoreCase("SentPhotoRequest")) {

                                            // MSG_TYPE "1" rows hide accept and decline. They then
                                            // show either the reply text, under a replied filter,
                                            // or send-mail/view-reply controls chosen by STATUS.
                                            // Every other MSG_TYPE takes the accept/decline path
                                            // in the else, keyed by STATUS "0", "1" or anything
                                            // else.
                                            if (Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                                                holder.getAcceptLayout().setVisibility(View.GONE);
                                                holder.getDeclineLayout().setVisibility(View.GONE);
                                                // The check accepts both the sent-side and
                                                // received-side replied values, so one branch serves
                                                // either box. Under it, the caption becomes the
                                                // replied string and the send-mail control is shown.
                                                if (replyFilter.equalsIgnoreCase("SMREPLIED") || replyFilter.equalsIgnoreCase("RMREPLIED")) {
                                                    try {
                                                        holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                                        holder.getInboxMessage().setText(activity.getString(R.string.pm_message_replied));
                                                        // The reply is cut at its first '<' before HTML
                                                        // parsing, and MSG_DET is used only when REP_MSG has
                                                        // no '<' but MSG_DET does. Example: REP_MSG "See
                                                        // you<br>bye" shows "Message : See you". A failure
                                                        // here is logged by the inner catch, so the rest of
                                                        // the bind continues.
                                                        if (Constants.communicationList.get(position).COMMUNICATION.REP_MSG.contains("<")) {
                                                            holder.getMessageText().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(position).COMMUNICATION.REP_MSG.substring(0, Constants.communicationList.get(position).COMMUNICATION.REP_MSG.indexOf('<')).trim()));
                                                        } else if (Constants.communicationList.get(position).COMMUNICATION.MSG_DET.contains("<")) {
                                                            holder.getMessageText().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(position).COMMUNICATION.MSG_DET.substring(0, Constants.communicationList.get(position).COMMUNICATION.MSG_DET.indexOf('<')).trim()));
                                                        } else {
                                                            holder.getMessageText().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(position).COMMUNICATION.REP_MSG));
                                                        }
                                                    } catch (Exception e) {
                                                        ExceptionTrack.getInstance().TrackLog(e);
                                                    }
                                                } else {
                                                    // Without a replied filter the message is hidden. ws
                                                    // and wv rows then turn the send-mail button into
                                                    // View Matches and hide the reply control, caption
                                                    // and both dates.
                                                    holder.getMessageText().setVisibility(View.GONE);
                                                    if (listType.equalsIgnoreCase("ws") || listType.equalsIgnoreCase("wv")) {
                                                        holder.getSendMailButton().setText(activity.getString(R.string.view_matches));
                                                        holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                        holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                                        holder.getViewReplyLayout().setVisibility(View.GONE);
                                                        holder.getInboxMessage().setVisibility(View.GONE);
                                                        holder.getInboxDate().setVisibility(View.GONE);
                                                        holder.getDateText().setVisibility(View.GONE);
                                                    }

                                                    // STATUS "2" gets the contact controls. The button
                                                    // text set here is sendmail_text for paid members
                                                    // (SESSPAIDSTATUS "1") or upgrade_now for others.
                                                    // onClick reads that text back to choose between
                                                    // sendMailAutoFill and the payment promo, so the two
                                                    // must use the same strings.
                                                    if (Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("2")) {
                                                        if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                                            holder.getMessageText().setVisibility(View.GONE);
                                                            holder.getSendMailButton().setText(activity.getResources().getString(R.string.sendmail_text));
                                                            holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231508), null, null, null);
                                                        } else {
                                                            holder.getMessageText().setTextColor(activity.getResources().getColor(R.color.text_color));
                                                            holder.getMessageText().setText(activity.getString(R.string.contact_directly));
                                                            holder.getMessageText().setVisibility(View.VISIBLE);
                                                            holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                            holder.getSendMailButton().setText(activity.getResources().getString(R.string.upgrade_now));
                                                        }
                                                        holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                                        holder.getViewReplyLayout().setVisibility(View.GONE);
                                                        holder.getInboxMessage().setText(activity.getString(R.string.pm_message_accepted));
                                                    } else {
                                                        // Any status other than "2" shows the view-reply
                                                        // control instead of send mail, and the shortlist
                                                        // layout stays hidden in both category arms.
                                                        holder.getSendMailLayout().setVisibility(View.GONE);
                                                        holder.getViewReplyLayout().setVisibility(View.VISIBLE);
                                                        if (category.equalsIgnoreCase(activity.getResources().getString(R.string.category_dashboard)))
                                                            holder.getShortlistLayout().setVisibility(View.GONE);
                                                        else
                                                            holder.getShortlistLayout().setVisibility(View.GONE);

                                                        // The shortlist button still gets its icon and label
                                                        // from PROFILESHORTLISTED "Y", so its state is
                                                        // current if the layout is shown again.
                                                        if (Constants.communicationList.get(position).PROFILESHORTLISTED.equalsIgnoreCase("Y")) {
                                                            holder.getShortlistButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231513), null, null, null);
                                                            holder.getShortlistButton().setText(activity.getString(R.string.Shortlisted));

                                                        } else {
                                                            holder.getShortlistButton().setText(activity.getString(R.string.ln_Shortlist));
                                                            holder.getShortlistButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231511), null, null, null);
                                                        }

                                                        // Within this branch STATUS "3" reads as declined,
                                                        // and every other status except "2" reads as
                                                        // received.
                                                        if (Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                                            holder.getInboxMessage().setText(activity.getString(R.string.pm_message_decline));
                                                        } else {
                                                            holder.getInboxMessage().setText(activity.getString(R.string.pm_message_received));
                                                        }

                                                    }
                                                }
                                            } else {
                                                holder.getSendMailLayout().setVisibility(View.GONE);
                                                holder.getViewReplyLayout().setVisibility(View.GONE);
                                                holder.getMessageText().setVisibility(View.GONE);

                                                if (Constants.communicationList.get(position).PROFILESHORTLISTED.equalsIgnoreCase("Y")) {
                                                    holder.getShortlistButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231513), null, null, null);
                                                    holder.getShortlistButton().setText(activity.getString(R.string.Shortlisted));

                                                } else {
                                                    holder.getShortlistButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231511), null, null, null);
                                                    holder.getShortlistButton().setText(activity.getString(R.string.ln_Shortlist));
                                                }

                                                if (category.equalsIgnoreCase(activity.getResources().getString(R.string.category_dashboard))) {
                                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                                } else {
                                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                                }
                                                // Accept and decline show by default for interest
                                                // rows. STATUS "0" asks the user to proceed. STATUS
                                                // "1" hides all three actions and switches to the
                                                // paid/non-paid contact controls. Any other value
                                                // keeps only accept, with the accept-now prompt and
                                                // the declined caption.
                                                holder.getAcceptLayout().setVisibility(View.VISIBLE);
                                                holder.getDeclineLayout().setVisibility(View.VISIBLE);
                                                // The message turns blue through Color.parseColor.
                                                // The non-paid accepted path resets it to
                                                // text_color, so a recycled view does not keep the
                                                // blue.
                                                holder.getMessageText().setTextColor(Color.parseColor("#0274cb"));
                                                if (Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0")) {
                                                    holder.getMessageView().setBackgroundResource(R.color.white);
                                                    holder.getMessageText().setText(activity.getString(R.string.want_proceed));
                                                    holder.getInboxMessage().setText(activity.getString(R.string.ei_received));
                                                } else if (Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                                    holder.getMessageText().setVisibility(View.GONE);
                                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                                    holder.getAcceptLayout().setVisibility(View.GONE);
                                                    holder.getDeclineLayout().setVisibility(View.GONE);
                                                    // Accepted interest uses the same paid/non-paid
                                                    // split as the STATUS "2" message case: a mail
                                                    // button with an icon, or the contact-directly text
                                                    // with the upgrade label. The caption becomes
                                                    // ei_accepted.
                                                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                                        holder.getMessageText().setVisibility(View.GONE);
                                                        holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231508), null, null, null);
                                                        holder.getSendMailButton().setText(activity.getResources().getString(R.string.sendmail_text));
                                                    } else {
                                                        holder.getMessageText().setTextColor(activity.getResources().getColor(R.color.text_color));
                                                        holder.getMessageText().setVisibility(View.VISIBLE);
                                                        holder.getMessageText().setText(activity.getString(R.string.contact_directly));
                                                        holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                                        holder.getSendMailButton().setText(activity.getResources().getString(R.string.upgrade_now));
                                                    }
                                                    holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                                    holder.getInboxMessage().setText(activity.getString(R.string.ei_accepted));
                                                } else {
                                                    holder.getMessageView().setBackgroundResource(R.color.white);
                                                    holder.getDeclineLayout().setVisibility(View.GONE);
                                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                                    holder.getMessageText().setText(activity.getString(R.string.accept_now));
                                                    holder.getInboxMessage().setText(activity.getString(R.string.interest_declined_txt));
                                                }
                                            }
                                        }
                                    }

                                    // Inbox rows pick the date by replyFilter. Under RMUNREAD or
                                    // RMPENDING, a pending unread row shows DATE_REC: MSG_TYPE "2"
                                    // with INT_READ_STATUS "0" and STATUS "0", or MSG_TYPE "1"
                                    // with STATUS "0". Any other row shows DATE_READ. A filter
                                    // with no matching case leaves the previous date text.
                                    if (listType.equalsIgnoreCase("INBOX")) {
                                        holder.getInboxContent().setVisibility(View.VISIBLE);
                                        holder.getInboxDate().setVisibility(View.VISIBLE);
                                        switch (replyFilter) {
                                            case "RMPENDING":
                                            case "RMUNREAD":
                                                if ((Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && Constants.communicationList.get(position).COMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0")) || (Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0"))) {
                                                    holder.getInboxDate().setText(Constants.communicationList.get(position).COMMUNICATION.DATE_REC);
                                                } else {
                                                    holder.getInboxDate().setText(Constants.communicationList.get(position).COMMUNICATION.DATE_READ);
                                                }
                                                break;
                                            case "RMREPLIED":
                                                holder.getInboxDate().setText(Constants.communicationList.get(position).COMMUNICATION.REP_DATE);
                                                break;
                                            case "RMACCEPTED":
                                                holder.getInboxDate().setText(Constants.communicationList.get(position).COMMUNICATION.REP_DATE);
                                                break;
                                            case "RMDECLINED":
                                                holder.getInboxDate().setText(Constants.communicationList.get(position).COMMUNICATION.DATE_DEC);
                                                break;
                                        }

                                        // For MSG_TYPE "1" or "2", the REC_PENDING text replaces
                                        // both the caption and the date. Because this runs after
                                        // the date was filled in, the date view ends up hidden for
                                        // those rows.
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") || Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("2")) {
                                            holder.getInboxPending().setText(Constants.communicationList.get(position).COMMUNICATION.REC_PENDING);
                                            holder.getInboxMessage().setVisibility(View.GONE);
                                            holder.getInboxDate().setVisibility(View.GONE);
                                            holder.getInboxPending().setVisibility(View.VISIBLE);
                                        }
                                    } else if (listType.equalsIgnoreCase("SENTBOX")) {
                                        // Sent-box rows hide the inbox block and every action
                                        // except send mail, and show the message strip and the
                                        // labelled date instead.
                                        holder.getInboxContent().setVisibility(View.GONE);
                                        holder.getShortlistLayout().setVisibility(View.GONE);
                                        holder.getAcceptLayout().setVisibility(View.GONE);
                                        holder.getViewReplyLayout().setVisibility(View.GONE);
                                        holder.getDeclineLayout().setVisibility(View.GONE);
                                        holder.getMessageView().setVisibility(View.VISIBLE);
                                        holder.getDateText().setVisibility(View.VISIBLE);
                                        // MSG_TYPE "1" shows MSG_DET as HTML. Other types get one
                                        // of three fixed interest texts chosen by INT_DET, and "1"
                                        // and unknown values share the first text.
                                        if (Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                                            holder.getMessageText().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(position).COMMUNICATION.MSG_DET));

                                        } else {
                                            if (Constants.communicationList.get(position).COMMUNICATION.INT_DET.equalsIgnoreCase("1")) {
                                                holder.getMessageText().setText("Message : I like your profile and I want to get in touch with you. Please accept if interested");
                                            } else if (Constants.communicationList.get(position).COMMUNICATION.INT_DET.equalsIgnoreCase("2")) {
                                                holder.getMessageText().setText("Message : We have a lot in common and could make a good pair. Awaiting your reply.");
                                            } else if (Constants.communicationList.get(position).COMMUNICATION.INT_DET.equalsIgnoreCase("3")) {
                                                holder.getMessageText().setText("Message : Our children's profiles match. Can we contact you? Please reply.");
                                            } else {
                                                holder.getMessageText().setText("Message : I like your profile and I want to get in touch with you. Please accept if interested");
                                            }
                                        }
                                        // This paid-status block runs after the message was set.
                                        // For paid members the message is hidden and a mail button
                                        // is shown. For others the message text is replaced by
                                        // contact_directly and the button reads upgrade_now.
                                        if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                                            holder.getMessageText().setVisibility(View.GONE);
                                            holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231508), null, null, null);

                                            holder.getSendMailButton().setText(activity.getResources().getString(R.string.sendmail_text));
                                        } else {
                                            holder.getMessageText().setTextColor(activity.getResources().getColor(R.color.text_color));
                                            holder.getMessageText().setText(activity.getString(R.string.contact_directly));
                                            holder.getMessageText().setVisibility(View.VISIBLE);
                                            holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                            holder.getSendMailButton().setText(activity.getResources().getString(R.string.upgrade_now));
                                        }
                                        holder.getSendMailLayout().setVisibility(View.VISIBLE);

                                        // Sent-box dates carry a label line; for example
                                        // SMACCEPTED gives "Accepted On" and a newline followed by
                                        // REP_DATE. SMPENDING uses the same pending-and-unread
                                        // test as the inbox to choose between DATE_SENT and
                                        // DATE_READ.
                                        switch (replyFilter) {
                                            case "SMPENDING":
                                                if ((Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && Constants.communicationList.get(position).COMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0")) || (Constants.communicationList.get(position).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && Constants.communicationList.get(position).COMMUNICATION.STATUS.equalsIgnoreCase("0"))) {
                                                    holder.getDateText().setText("Sent On\n" + Constants.communicationList.get(position).COMMUNICATION.DATE_SENT);
                                                } else {
                                                    holder.getDateText().setText("Read On\n" + Constants.communicationList.get(position).COMMUNICATION.DATE_READ);
                                                }
                                                break;
                                            case "SMACCEPTED":
                                                holder.getDateText().setText("Accepted On\n" + Constants.communicationList.get(position).COMMUNICATION.REP_DATE);
                                                break;
                                            case "SMREPLIED":
                                                holder.getDateText().setText("Replied On\n" + Constants.communicationList.get(position).COMMUNICATION.REP_DATE);
                                                break;
                                            case "SMDECLINED":
                                                holder.getDateText().setText("Declined On\n" + Constants.communicationList.get(position).COMMUNICATION.DATE_DEC);
                                                break;
                                        }


                                    } else if (listType.equalsIgnoreCase("ReceivedPhotoRequest")) {
                                        // Photo-request dates are filled only for the filters
                                        // "4all" (received, DATE_REC) and "PRALL" (sent,
                                        // DATE_SENT). Other filters show the date view with its
                                        // previous text.
                                        holder.getDateText().setVisibility(View.VISIBLE);
                                        switch (replyFilter) {
                                            case "4all":
                                                holder.getDateText().setText(Constants.communicationList.get(position).COMMUNICATION.DATE_REC);
                                                break;
                                            default:
                                                break;
                                        }
                                    } else if (listType.equalsIgnoreCase("SentPhotoRequest")) {
                                        holder.getDateText().setVisibility(View.VISIBLE);
                                        switch (replyFilter) {
                                            case "PRALL":
                                                holder.getDateText().setText(Constants.communicationList.get(position).COMMUNICATION.DATE_SENT);
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                } else if ((!Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1") && !CommonUtilities.isGlobalMatrimony()) || (CommonUtilities.isGlobalMatrimony() && !Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1") && !Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("MNV"))) {
                                    // Unavailable profiles: any non-"1" status outside
                                    // isGlobalMatrimony(), or a status that is neither "1" nor
                                    // "MNV" inside it. Names, IDs, dates and photo actions are
                                    // hidden, and the message strip stays INVISIBLE so it keeps
                                    // its space, except in photo-request lists where it is GONE.
                                    holder.getDescText().setGravity(Gravity.CENTER_VERTICAL);
                                    holder.getDescText().setTextColor(Color.BLACK);
                                    holder.getInboxContent().setVisibility(View.GONE);
                                    if (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("SentPhotoRequest"))
                                        holder.getMessageView().setVisibility(View.GONE);
                                    else
                                        holder.getMessageView().setVisibility(View.INVISIBLE);
                                    holder.getDateText().setVisibility(View.GONE);
                                    holder.getInboxDate().setVisibility(View.GONE);
                                    holder.getUsernameText().setVisibility(View.GONE);
                                    holder.getMatriIdView().setVisibility(View.GONE);
                                    holder.getRevokeButton().setVisibility(View.GONE);
                                    holder.getAddPhotoButton().setVisibility(View.GONE);
                                    holder.getPhotoRequestButtons().setVisibility(View.GONE);
                                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                                        holder.getProfileImage().setImageResource(2131230830);
                                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                        holder.getProfileImage().setImageResource(2131230831);
                                    }
                                    // The reason text depends on status: "2" reads as hidden,
                                    // "MNV" as blocked, and anything else as deleted or
                                    // unavailable. Each message includes the row's MATRIID.
                                    if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("2")) {
                                        holder.getDescText().setText("The profile " + Constants.communicationList.get(position).MATRIID + " is in hidden.");
                                    } else if (Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("MNV")) {
                                        holder.getDescText().setText("The profile " + Constants.communicationList.get(position).MATRIID + " is blocked.");
                                    } else {
                                        holder.getDescText().setText("The profile " + Constants.communicationList.get(position).MATRIID + " is deleted or currently unavailable.");
                                    }
                                }

                                // isAnimated is set the first time the entry is bound and stays
                                // true for later binds of the same entry.
                                if (!Constants.communicationList.get(position).isAnimated) {
                                    Constants.communicationList.get(position).isAnimated = true;
                                }
                            }
                        } else {

                            // ws and wv rows become one summary card. The add-photo button turns
                            // into View All, every inbox and photo action is hidden, and the card
                            // describes one profile from the list.
                            holder.getLayoutOne().setVisibility(View.VISIBLE);
                            holder.getLayoutTwo().setVisibility(View.GONE);
                            // The text comes from dash_sec2_viewall and the icon is cleared. The
                            // click listener for this button is replaced further down with the
                            // View All/upgrade handler.
                            holder.getAddPhotoButton().setText(activity.getResources().getString(R.string.dash_sec2_viewall));
                            holder.getAddPhotoButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                            holder.getRevokeLayout().setVisibility(View.VISIBLE);
                            holder.getProfileLayout().setVisibility(View.VISIBLE);
                            holder.getDvmSingleView().setVisibility(View.GONE);
                            holder.getPhotoRequestButtons().setVisibility(View.GONE);
                            holder.getRevokeButton().setVisibility(View.GONE);
                            holder.getInboxContent().setVisibility(View.GONE);
                            holder.getSendMailLayout().setVisibility(View.GONE);
                            holder.getShortlistLayout().setVisibility(View.GONE);
                            holder.getAcceptLayout().setVisibility(View.GONE);
                            holder.getViewReplyLayout().setVisibility(View.GONE);
                            holder.getDeclineLayout().setVisibility(View.GONE);
                            holder.getMessageView().setVisibility(View.GONE);
                            holder.getMessageText().setVisibility(View.GONE);
                            // randomNum is the index of the profile whose name, ID, summary and
                            // photo the card shows. It starts at the bound position and becomes
                            // the card's tag, so a card tap opens that same profile.
                            int randomNum = position;
                            Random rand = new Random();
                            // With exactly one entry the card shows that profile and View All is
                            // hidden. If the matching mask flag is "1" (WSMP_MASK for ws,
                            // WVMP_MASK for wv), a teaser replaces it. That teaser has the
                            // gender-based header, the upgrade label and the PPMATCHES list, as in
                            // the inbox teaser.
                            if (Constants.communicationList.size() == 1) {
                                holder.getAddPhotoButton().setVisibility(View.GONE);

                                if (listType.equalsIgnoreCase("ws") && HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                                    holder.getProfileLayout().setVisibility(View.GONE);
                                    holder.getDvmSingleView().setVisibility(View.VISIBLE);
                                    String stringVal = activity.getResources().getString(R.string.dashboard_top_short);
                                    String genderstring = Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He";
                                    String dsah_header_text = String.format(stringVal, genderstring);
                                    holder.getMessageText().setText(dsah_header_text);
                                    holder.getMessageText().setVisibility(View.VISIBLE);
                                    holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                    holder.getSendMailButton().setText(activity.getResources().getString(R.string.dashboard_top_card_upgrade));
                                    holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    holder.getDeclineLayout().setVisibility(View.GONE);
                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                    holder.getAcceptLayout().setVisibility(View.GONE);
                                    holder.getViewReplyLayout().setVisibility(View.GONE);
                                    holder.getRevokeLayout().setVisibility(View.GONE);
                                    holder.getMessageView().setVisibility(View.VISIBLE);
                                    if (Constants.communicationList.get(position).PPMATCHES.size() > 0) {

                                        for (int i = 0; i < holder.getDvmListTexts().length; i++) {
                                            if (Constants.communicationList.get(position).PPMATCHES.size() > i) {
                                                holder.getDvmListTexts()[i].setText(Constants.communicationList.get(position).PPMATCHES.get(i).substring(0, 1).toUpperCase() + Constants.communicationList.get(position).PPMATCHES.get(i).substring(1));
                                                holder.getDvmListTexts()[i].setVisibility(View.VISIBLE);
                                            } else {
                                                holder.getDvmListTexts()[i].setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        holder.getDvmProfileUser().setVisibility(View.GONE);
                                    }
                                } else if (listType.equalsIgnoreCase("wv") && HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                                    holder.getProfileLayout().setVisibility(View.GONE);
                                    holder.getDvmSingleView().setVisibility(View.VISIBLE);
                                    String stringVal = activity.getResources().getString(R.string.dashboard_top_view);
                                    String genderstring = Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He";
                                    String dsah_header_text = String.format(stringVal, genderstring);
                                    holder.getMessageText().setText(dsah_header_text);
                                    holder.getMessageText().setVisibility(View.VISIBLE);
                                    holder.getSendMailButton().setText(activity.getResources().getString(R.string.dashboard_top_card_upgrade));
                                    holder.getSendMailButton().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                    holder.getSendMailLayout().setVisibility(View.VISIBLE);
                                    holder.getDeclineLayout().setVisibility(View.GONE);
                                    holder.getShortlistLayout().setVisibility(View.GONE);
                                    holder.getAcceptLayout().setVisibility(View.GONE);
                                    holder.getViewReplyLayout().setVisibility(View.GONE);
                                    holder.getRevokeLayout().setVisibility(View.GONE);
                                    holder.getMessageView().setVisibility(View.VISIBLE);
                                    if (Constants.communicationList.get(position).PPMATCHES.size() > 0) {
                                        for (int i = 0; i < holder.getDvmListTexts().length; i++) {
                                            if (Constants.communicationList.get(position).PPMATCHES.size() > i) {
                                                holder.getDvmListTexts()[i].setText(Constants.communicationList.get(position).PPMATCHES.get(i).substring(0, 1).toUpperCase() + Constants.communicationList.get(position).PPMATCHES.get(i).substring(1));
                                                holder.getDvmListTexts()[i].setVisibility(View.VISIBLE);
                                            } else {
                                                holder.getDvmListTexts()[i].setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        holder.getDvmProfileUser().setVisibility(View.GONE);
                                    }
                                } else {
                                    holder.getProfileLayout().setVisibility(View.VISIBLE);
                                    holder.getDvmSingleView().setVisibility(View.GONE);
                                    holder.getCommonLayout().setVisibility(View.VISIBLE);
                                    holder.getUsernameText().setText(Constants.communicationList.get(position).NAME.trim());
                                    holder.getUsernameText().setSingleLine();
                                    holder.getUsernameText().setPadding(0, 5, 5, 5);
                                }

                            } else {
                                // Here the list holds at least two entries, so nextInt draws from
                                // 0 to size minus one. A draw of 0, or one landing on a load-more
                                // entry, settles on 0. Example: size 5 and draw 3 shows entry 3. A
                                // new draw happens on every bind, so the featured profile can
                                // change when the card is rebound.
                                randomNum = rand.nextInt(Constants.communicationList.size());
                                if (randomNum <= 0 || randomNum >= Constants.communicationList.size() || Constants.communicationList.get(randomNum).isLoadMore) {
                                    randomNum = 0;
                                }
                                holder.getAddPhotoButton().setVisibility(View.VISIBLE);
                                holder.getCommonLayout().setVisibility(View.GONE);
                                // str fills the header format string: "viewed" for wv and
                                // "shortlisted" otherwise. The count argument of the format is
                                // always the string "0".
                                String str = "shortlisted";
                                if (listType.equalsIgnoreCase("wv")) {
                                    str = "viewed";
                                }
                                // A masked ws or wv summary replaces the name with the teaser
                                // header and a drawable resource, shows the teaser description and
                                // hides the summary. The button then carries the upgrade label,
                                // and its tap sends listener code 6 below.
                                if (listType.equalsIgnoreCase("ws") && HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                                    holder.getUsernameText().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231568), null, null, null);
                                    holder.getUsernameText().setText(String.format(activity.getResources().getString(R.string.dashboard_top_card_dvm), String.valueOf(0)));
                                    holder.getDvmUsernameText().setText(String.format(activity.getResources().getString(R.string.dashboard_top_card_dvm_desc), str));
                                    holder.getDvmUsernameText().setVisibility(View.VISIBLE);
                                    holder.getDescText().setVisibility(View.GONE);
                                    holder.getAddPhotoButton().setText(activity.getResources().getString(R.string.dashboard_top_card_upgrade));
                                } else if (listType.equalsIgnoreCase("wv") && HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                                    holder.getUsernameText().setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(2131231568), null, null, null);
                                    holder.getUsernameText().setText(String.format(activity.getResources().getString(R.string.dashboard_top_card_dvm), String.valueOf(0)));
                                    holder.getDvmUsernameText().setText(String.format(activity.getResources().getString(R.string.dashboard_top_card_dvm_desc), str));
                                    holder.getDvmUsernameText().setVisibility(View.VISIBLE);
                                    holder.getDescText().setVisibility(View.GONE);
                                    holder.getAddPhotoButton().setText(activity.getResources().getString(R.string.dashboard_top_card_upgrade));
                                } else {
                                    // An unmasked summary names the randomly chosen profile in a
                                    // header of up to three lines and keeps the description
                                    // visible.
                                    holder.getUsernameText().setText(String.format(activity.getResources().getString(R.string.dashboard_top_card), Constants.communicationList.get(randomNum).NAME.trim(), String.valueOf(0), str));
                                    holder.getDescText().setVisibility(View.VISIBLE);
                                    holder.getUsernameText().setMaxLines(3);
                                    holder.getDvmUsernameText().setVisibility(View.GONE);
                                    holder.getUsernameText().setPadding(5, 5, 5, 5);
                                }
                            }
                            holder.getCardView().setTag(randomNum);
                            // The summary card always shows MASKEDMATRIID, whereas the data card
                            // above checks ISMASK first.
                            holder.getMatriIdView().setText(Constants.communicationList.get(randomNum).MASKEDMATRIID);
                            // The summary, ID and photo are all read from randomNum, so every part
                            // of the card describes the same profile.
                            String time_msg = buildSummary(randomNum);
                            holder.getDescText().setText(CommonUtilities.getInstance().removeLastComma(time_msg));
                            if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                                CommonUtilities.getInstance().loadGlideImage(activity, Constants.communicationList.get(randomNum).THUMBNAME, holder.getProfileImage(), -1, R.drawable.no_image, 1, false, true);
                            } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                                CommonUtilities.getInstance().loadGlideImage(activity, Constants.communicationList.get(randomNum).THUMBNAME, holder.getProfileImage(), -1, R.drawable.no_image, 1, false, true);
                            }
                            // View All/upgrade tap. It logs under who-shortlisted, or who-viewed
                            // for wv. Then, when the network is available and a listener is set,
                            // it sends 6 for a masked ws or wv card, 1 for ws and 2 otherwise.
                            // Without network it shows a toast and sends nothing.
                            holder.getAddPhotoButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String screenName = "";


                                    screenName = screenName + activity.getResources().getString(R.string.category_dash_whoshortlisted) + " - " + activity.getResources().getString(R.string.category_dash_viewall);


                                    // screenName starts as the who-shortlisted label and is
                                    // replaced completely, not appended to, for wv.
                                    if (listType.equalsIgnoreCase("wv"))
                                        screenName = activity.getResources().getString(R.string.category_dash_whoviewed) + " - " + activity.getResources().getString(R.string.category_dash_viewall);

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_dashboard), activity.getResources().getString(R.string.action_click), screenName, 1L);


                                    // The network check comes before the listener call, so offline
                                    // taps show only the network toast after the analytics event.
                                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                        if (listener != null) {
                                            if (listType.equalsIgnoreCase("ws") && HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                                                listener.onResult(6, "");
                                            } else if (listType.equalsIgnoreCase("wv") && HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1"))
                                                listener.onResult(6, "");
                                            else if (listType.equalsIgnoreCase("ws"))
                                                listener.onResult(1, "");
                                            else
                                                listener.onResult(2, "");
                                        }
                                    } else {
                                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                                    }
                                }
                            });
                        }
                    } else {
                        // Progress placeholder for a load-more entry or an empty list. The card is
                        // hidden, the progress bar shown, and the row made 100 px wide at the
                        // card's current height, with a margin_ten bottom margin.
                        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(100, holder.getCardView().getHeight());
                        layoutParams.setMargins(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.margin_ten));
                        if (Constants.communicationList.size() <= 1)
                            holder.getCommunicationLayout().setPadding(0, 0, 0, 0);
                        holder.getCommunicationLayout().setLayoutParams(layoutParams);
                        holder.getCardView().setVisibility(View.GONE);
                        holder.getProgressBar().setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    break;
                default:
                    return;
            }
            // The more texts and layout are looked up in every holder, and the null checks let
            // this code run for any inflated layout. When they are present, the plain more text is
            // swapped for the communication version, and a row tap sends listener code 0.
            if (holder.getMoreText() != null && holder.getMoreCommText() != null) {
                holder.getMoreText().setVisibility(View.GONE);
                holder.getMoreCommText().setVisibility(View.VISIBLE);
            }
            if (holder.getMoreLayout() != null) {
                holder.getMoreLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onResult(0, "");
                    }
                });
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Type 1 inflates the view-more row, and every other type the standard card row. Both use
     * DashboardViewHolder, whose constructor wires click listeners only when addPhotoButton is
     * found in the layout.
     */
    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DashboardViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                View loadMore = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewmore_list, parent, false);
                viewHolder = new DashboardViewHolder(loadMore);
                break;
            default:
                View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_recycler_row, parent, false);
                viewHolder = new DashboardViewHolder(listItem);
                break;
        }
        return viewHolder;
    }

    /**
     * Sizes a card from the screen width in pixels, with ws and wv counted as one item. More than
     * one item gives width minus margin_thirty and a margin_five bottom margin. One item gives
     * width minus 5 and no margins. Example: a 1080 px screen with one item yields 1075 px,
     * centred horizontally.
     */
    public LinearLayout.LayoutParams createItemParams(int listsize) {
        if (listType.equalsIgnoreCase("ws") || listType.equalsIgnoreCase("wv"))
            listsize = 1;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        LinearLayout.LayoutParams layoutParams;

        layoutParams = new LinearLayout.LayoutParams(listsize > 1 ? (int) (width - activity.getResources().getDimension(R.dimen.margin_thirty)) : width - 5, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        if (listsize > 1)
            layoutParams.setMargins(0, 0, 0, (int) activity.getResources().getDimension(R.dimen.margin_five));
        else {
            layoutParams.setMargins(0, 0, 0, 0);
        }



        // columnCount 3 replaces the params above with width minus 10 and _2sdp right and _5sdp
        // bottom margins. These new params carry no horizontal gravity.
        if (columnCount == 3) {
            width = width - 10;
            layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, (int) activity.getResources().getDimension(R.dimen._2sdp), (int) activity.getResources().getDimension(R.dimen._5sdp));
        }
        return layoutParams;
    }

    /**
     * Callback after a dialog or service action. It stores selPos in Constants.communicationPos
     * and then branches on layoutMode. Anything thrown inside, including the throws below, is
     * logged by the catch.
     */
    @Override
    public void returnData(int actionFrom, int selPos) {
        try {
            if (activity != null && activity instanceof HomeScreenActivity) {
                Constants.communicationPos = selPos;
                if (layoutMode != null && layoutMode.equalsIgnoreCase("DashRevamp")) {
                    // In revamp mode, actionFrom 3000 clears PROFILESHORTLISTED for the entry at
                    // Constants.selected_list_item_position, not at selPos. Every row is then
                    // rebound.
                    if (actionFrom == 3000) {
                        Constants.communicationList.get(Constants.selected_list_item_position).PROFILESHORTLISTED = "N";
                    }
                    notifyDataSetChanged();
                } else {
                    // In the standard layout, actionFrom 3000 also clears that shortlist flag
                    // before the throw below. refreshDashboard runs only when actionFrom is not
                    // 3000 and category differs from the dashboard string.
                    if (actionFrom == 3000) {
                        Constants.communicationList.get(Constants.selected_list_item_position).PROFILESHORTLISTED = "N";
                        // raises a NullPointerException, logged by the catch below
                        throw null;
                    }
                    if (category.equalsIgnoreCase(activity.getResources().getString(R.string.category_dashboard))) {
                        // raises a NullPointerException, logged by the catch below
                        throw null;
                    }
                    ((HomeScreenActivity) activity).refreshDashboard();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Holds one row's views and is also their shared click listener. Clicks are routed by view ID,
     * and the row position comes from the tag set during bind. It reads and writes the enclosing
     * adapter's fields and the shared static list directly.
     */
    public final class DashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CustomButton addPhotoButton;
        public CustomTextView declineLabel;
        public CustomTextView grantButton;
        public CustomTextView revokeButton;
        public TextView dateText;
        public LinearLayout layoutOne;
        public LinearLayout layoutTwo;
        public LinearLayout messageView;
        public LinearLayout photoRequestButtons;
        public LinearLayout revokeLayout;
        public TextView messageText;
        public RelativeLayout profileLayout;

        public RelativeLayout dvmSingleView;

        public ProgressBar progressBar;
        public CardView cardView;
        public CustomButton actionButton;
        public CustomTextView descriptionText;
        public ImageView image;
        public CustomButton shortlistButton;
        public RelativeLayout shortlistLayout;
        public CustomButton intAcceptButton;
        public ImageView profileImage;
        public LinearLayout commonLayout;
        public LinearLayout inboxContent;
        public RelativeLayout topProfileLayout;
        public TextView inboxDate;
        public TextView usernameText;
        public TextView dvmUsernameText;
        public TextView matriIdText;
        public TextView descText;
        public TextView inboxMessage;
        public TextView inboxPending;
        public RelativeLayout acceptLayout;
        public RelativeLayout declineLayout;
        public ImageView lockIcon;
        public LinearLayout communicationLayout;
        public CustomButton intDeclineButton;
        public TextView moreText;
        public TextView moreCommText;
        public LinearLayout moreLayout;
        public CustomButton sendMailButton;
        public RelativeLayout sendMailLayout;
        public RelativeLayout viewReplyLayout;
        public CustomButton viewReplyButton;
        public TextView dvmProfileUser;
        /**
         * Six slots that the teaser views fill from PPMATCHES; matches beyond the sixth are not
         * shown.
         */
        public CustomTextView[] dvmListTexts = new CustomTextView[6];


        /**
         * Looks up every view by ID, and an ID missing from the inflated layout leaves its field
         * null. The photo buttons start hidden, so a new holder shows none until bind turns them
         * on.
         */
        public DashboardViewHolder(View itemView) {
            super(itemView);

            moreLayout = (LinearLayout) itemView.findViewById(R.id.llMore);
            moreText = (TextView) itemView.findViewById(R.id.txtMore);
            moreCommText = (TextView) itemView.findViewById(R.id.txtMoreComm);
            communicationLayout = (LinearLayout) itemView.findViewById(R.id.mCommunicationLay);
            profileLayout = (RelativeLayout) itemView.findViewById(R.id.profileLayout);
            dvmSingleView = (RelativeLayout) itemView.findViewById(R.id.dvm_single_view);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            layoutOne = (LinearLayout) itemView.findViewById(R.id.lay1);
            layoutTwo = (LinearLayout) itemView.findViewById(R.id.lay2);
            progressBar = (ProgressBar) itemView.findViewById(R.id.inboxProgress);
            messageView = (LinearLayout) itemView.findViewById(R.id.messageview);
            photoRequestButtons = (LinearLayout) itemView.findViewById(R.id.photo_request_buttons_layout);
            declineLabel = (CustomTextView) itemView.findViewById(R.id.decline_button);
            grantButton = (CustomTextView) itemView.findViewById(R.id.grant_button);
            revokeLayout = (LinearLayout) itemView.findViewById(R.id.photo_request_revokeLay);
            revokeButton = (CustomTextView) itemView.findViewById(R.id.revoke_button);
            addPhotoButton = (CustomButton) itemView.findViewById(R.id.add_photo_button);
            messageText = itemView.findViewById(R.id.message);
            shortlistButton = (CustomButton) itemView.findViewById(R.id.tv_shortlist);
            shortlistLayout = (RelativeLayout) itemView.findViewById(R.id.tv_shortlistLayout);
            inboxMessage = (TextView) itemView.findViewById(R.id.iv_inbox_msg);
            inboxPending = (TextView) itemView.findViewById(R.id.inbox_pending);
            dateText = (TextView) itemView.findViewById(R.id.dateval);
            inboxDate = (TextView) itemView.findViewById(R.id.inbox_dateval);
            profileImage = (ImageView) itemView.findViewById(R.id.profileimg);
            image = (ImageView) itemView.findViewById(R.id.img);
            commonLayout = (LinearLayout) itemView.findViewById(R.id.common);
            matriIdText = (TextView) itemView.findViewById(R.id.profileMatriId);
            usernameText = (TextView) itemView.findViewById(R.id.profileUsername);
            dvmUsernameText = (TextView) itemView.findViewById(R.id.profileUsername_dvm);
            descText = (TextView) itemView.findViewById(R.id.profileDesc);
            descriptionText = (CustomTextView) itemView.findViewById(R.id.txtDesc);
            inboxContent = (LinearLayout) itemView.findViewById(R.id.layout_inbx_content);
            acceptLayout = (RelativeLayout) itemView.findViewById(R.id.tv_int_acceptLayout);
            actionButton = (CustomButton) itemView.findViewById(R.id.txtAction);
            declineLayout = (RelativeLayout) itemView.findViewById(R.id.tv_int_declineLayout);
            intDeclineButton = (CustomButton) itemView.findViewById(R.id.tv_int_decline);
            sendMailButton = (CustomButton) itemView.findViewById(R.id.tv_sendmail);
            sendMailLayout = (RelativeLayout) itemView.findViewById(R.id.tv_sendmailLayout);
            viewReplyLayout = (RelativeLayout) itemView.findViewById(R.id.tv_view_replyLayout);
            topProfileLayout = (RelativeLayout) itemView.findViewById(R.id.rlTopProfImage);
            lockIcon = (ImageView) itemView.findViewById(R.id.imgTopMatIDLockActivate);
            intAcceptButton = (CustomButton) itemView.findViewById(R.id.tv_int_accept);
            viewReplyButton = (CustomButton) itemView.findViewById(R.id.tv_view_reply);
            dvmListTexts[0] = (CustomTextView) itemView.findViewById(R.id.dvm_list_txt1);
            dvmListTexts[1] = (CustomTextView) itemView.findViewById(R.id.dvm_list_txt2);
            dvmListTexts[2] = (CustomTextView) itemView.findViewById(R.id.dvm_list_txt3);
            dvmListTexts[3] = (CustomTextView) itemView.findViewById(R.id.dvm_list_txt4);
            dvmListTexts[4] = (CustomTextView) itemView.findViewById(R.id.dvm_list_txt5);
            dvmListTexts[5] = (CustomTextView) itemView.findViewById(R.id.dvm_list_txt6);
            dvmProfileUser = (TextView) itemView.findViewById(R.id.dvm_profileUser);

            // Click wiring runs only when addPhotoButton is found. The other views wired here are
            // then expected to be present as well, since each is dereferenced without a check.
            if (addPhotoButton != null) {
                addPhotoButton.setVisibility(View.GONE);
                photoRequestButtons.setVisibility(View.GONE);
                revokeButton.setVisibility(View.GONE);

                cardView.setOnClickListener(this);
                viewReplyLayout.setOnClickListener(this);
                acceptLayout.setOnClickListener(this);
                shortlistLayout.setOnClickListener(this);
                declineLayout.setOnClickListener(this);
                sendMailLayout.setOnClickListener(this);
                actionButton.setOnClickListener(this);
                topProfileLayout.setOnClickListener(this);
                commonLayout.setOnClickListener(this);
                lockIcon.setOnClickListener(this);
                intDeclineButton.setOnClickListener(this);
                intAcceptButton.setOnClickListener(this);
                viewReplyButton.setOnClickListener(this);
            }
        }

        public TextView getMatriIdView() {
            return matriIdText;
        }

        public ImageView getProfileImage() {
            return profileImage;
        }

        public ImageView getImage() {
            return image;
        }

        public CustomTextView getDeclineLabel() {
            return declineLabel;
        }

        public CustomTextView getGrantButton() {
            return grantButton;
        }

        /**
         * Copies the tapped row's MATRIID, NAME and PHOTOREQUEST into the adapter's selected
         * fields, storing an empty MSG_DET as "0". The holder argument is used only to reach the
         * adapter through getOuter, so the result is the same whichever holder of this adapter is
         * passed.
         */
        public void recordSelection(DashboardViewHolder holder, int position) {


            holder.getOuter().selectedMatriId = Constants.communicationList.get(position).MATRIID;
            holder.getOuter().selectedName = Constants.communicationList.get(position).NAME;
            holder.getOuter().photoRequested = Constants.communicationList.get(position).PHOTOREQUEST;
            holder.getOuter().selectedMsgDet = Constants.communicationList.get(position).COMMUNICATION.MSG_DET.length() == 0 ? "0" : Constants.communicationList.get(position).COMMUNICATION.MSG_DET;

        }


        public TextView getInboxDate() {
            return inboxDate;
        }

        public RelativeLayout getViewReplyLayout() {
            return viewReplyLayout;
        }

        public TextView getInboxMessage() {
            return inboxMessage;
        }

        public TextView getInboxPending() {
            return inboxPending;
        }

        public ImageView getLockIcon() {
            return lockIcon;
        }

        public CustomButton getViewReplyButton() {
            return viewReplyButton;
        }

        public TextView getDateText() {
            return dateText;
        }

        public CustomButton getShortlistButton() {
            return shortlistButton;
        }

        public TextView getMoreText() {
            return moreText;
        }

        public TextView getMoreCommText() {
            return moreCommText;
        }

        public LinearLayout getMoreLayout() {
            return moreLayout;
        }

        public RelativeLayout getShortlistLayout() {
            return shortlistLayout;
        }

        public RelativeLayout getAcceptLayout() {
            return acceptLayout;
        }

        public CustomButton getIntAcceptButton() {
            return intAcceptButton;
        }

        public RelativeLayout getDeclineLayout() {
            return declineLayout;
        }

        /**
         * Routes every wired click. The screen name for analytics is the category itself when it
         * matches All Matches, and the dashboard category otherwise. Some cases look up the entry
         * with ListItemHelper.getItemAt for the view instead of by the tagged position.
         */
        @Override
        public void onClick(View view) {
            String screenName = activity.getResources().getString(R.string.category_dashboard);
            int currentPos;
            try {
                if (category.equalsIgnoreCase(activity.getResources().getString(R.string.category_All_Matches)))
                    screenName = category;
                else
                    screenName = activity.getResources().getString(R.string.category_dashboard);
                // The position comes from the view's tag. A missing or non-numeric tag is logged
                // and treated as 0, so such a tap acts on the first entry.
                currentPos = Integer.parseInt(view.getTag().toString());
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
                currentPos = 0;
            }
            switch (view.getId()) {
                case R.id.tv_shortlistLayout: //To shortlist on Grid Click
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        // The position is checked against the current list size before use. Revamp
                        // mode labels the request with the awaiting-response string, and the
                        // standard layout with "ALL" and the dashboard prefix.
                        if (currentPos < Constants.communicationList.size())
                            CommonServiceCodes.getInstance().shortlistListOrGrid(null, "new_home", adapterHost, activity, currentPos, layoutMode.equalsIgnoreCase("DashRevamp") ? activity.getString(R.string.Dashboard_awaiting) : "ALL", Constants.communicationList.get(currentPos).MATRIID, layoutMode.equalsIgnoreCase("DashRevamp") ? activity.getString(R.string.Dashboard_awaiting) : activity.getResources().getString(R.string.category_dashboard) + " - ");
                    } else
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                    break;
                case R.id.tv_view_replyLayout:
                case R.id.tv_view_reply:
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        String mMsgType = ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSG_TYPE;
                        String mReadStatus = ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.INT_READ_STATUS;
                        // The view/respond dialog opens only for MSG_TYPE "1" or "2" with
                        // INT_READ_STATUS "0" or "1". Any other combination shows the 600 error
                        // toast instead.
                        if ((mMsgType.equalsIgnoreCase("1") || mMsgType.equalsIgnoreCase("2")) && (mReadStatus.equalsIgnoreCase("0") || mReadStatus.equalsIgnoreCase("1"))) {
                            CommonServiceCodes.getInstance().showViewRespondDialog(activity, fragmentManager, "Dashboard_Awaiting_Response", adapterHost,
                                    mMsgType,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).MATRIID,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).NAME,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).THUMBNAME,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.REP_DATE,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSGID,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSG_DET,
                                    mReadStatus,
                                    SearchPreferenceHelper.getSearchKey(view), false, null);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), activity);
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                    }
                    break;
                case R.id.tv_sendmailLayout:
                    try {
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            // The action is chosen by the button's current text, which bind set.
                            // sendmail_text or upgrade_now lead to mail or to the payment promo,
                            // decided by SESSPAIDSTATUS. The dashboard upgrade label sends
                            // listener code 6 plus an analytics event for the teaser kind. Each of
                            // these paths ends with a break.
                            if (sendMailButton != null && sendMailButton.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.sendmail_text)) || sendMailButton.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.upgrade_now))) {
                                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {

                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, screenName, activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.category_dash_awaiting_response) + " - " + activity.getResources().getString(R.string.label_PM_sendmail_inbox_list), 1L);
                                    // Paid members get the mail screen prefilled with the row's
                                    // ID, message ID, name and thumbnail, using currentPos from
                                    // the tag.
                                    CommonServiceCodes.getInstance().sendMailAutoFill(activity, adapterHost, Constants.communicationList.get(currentPos).MATRIID, "communi_happened_once_mailscreen", "sendmail", "View_Profile", Constants.communicationList.get(currentPos).COMMUNICATION.MSGID, Constants.communicationList.get(currentPos).NAME, Constants.communicationList.get(currentPos).THUMBNAME);
                                    break;
                                } else {
                                    // Non-paid members get a contextual payment promo, with the
                                    // row's NAME inserted into the message and its thumbnail
                                    // shown.
                                    String message = "Become a premium member & contact " + Constants.communicationList.get(currentPos).NAME + " directly";
                                    CommonServiceCodes.getInstance().showContexualPaymentPromo(activity, message, Constants.communicationList.get(currentPos).THUMBNAME, null, screenName, "", activity.getResources().getString(R.string.category_dash_accepted_matches) + " - " + activity.getResources().getString(R.string.label_Send_Mail));
                                    break;
                                }
                            } else if (sendMailButton != null && sendMailButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.dashboard_top_card_upgrade))) {

                                // Code 6 is sent before the analytics event. The event is labelled
                                // MWSM for masked ws, MWVMP for masked wv, or the request kind
                                // when ISDVM is "3" on inbox or received-photo lists.
                                listener.onResult(6, "");
                                if (listType.equalsIgnoreCase("ws") && HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getString(R.string.dvm_payment_promo), String.format(activity.getString(R.string.dvm_action), "MWSM"),
                                            activity.getString(R.string.upgrade_view), 1L);
                                } else if (listType.equalsIgnoreCase("wv") && HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getString(R.string.dvm_payment_promo), String.format(activity.getString(R.string.dvm_action), "MWVMP"),
                                            activity.getString(R.string.upgrade_view), 1L);
                                } else if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equalsIgnoreCase("3")) {
                                    if (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("INBOX"))
                                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getString(R.string.dvm_payment_promo),
                                                String.format(activity.getString(R.string.dvm_action),
                                                        listType.equalsIgnoreCase("ReceivedPhotoRequest") ? "Photo request, Horoscope request" : "profile awaiting response"),
                                                activity.getString(R.string.upgrade_view), 1L);
                                }
                                break;
                            }
                        } else
                            CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    // no break: the remaining cases continue with the card click handling
                case R.id.cardView:
                    // Reached by a card tap, and by the send-mail case only when that case did not
                    // break: no network, a button text matching no check, or a caught exception.
                    // Teaser cards send listener code 6 with an analytics event. All other cards
                    // open the profile or promo for currentPos.
                    if (listType.equalsIgnoreCase("ws") && HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                        listener.onResult(6, "");
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getString(R.string.dvm_payment_promo), String.format(activity.getString(R.string.dvm_action), "MWSM"),
                                activity.getString(R.string.upgrade_view), 1L);
                    } else if (listType.equalsIgnoreCase("wv") && HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                        listener.onResult(6, "");
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getString(R.string.dvm_payment_promo), String.format(activity.getString(R.string.dvm_action), "MWVMP"),
                                activity.getString(R.string.upgrade_view), 1L);
                    } else if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equalsIgnoreCase("3") && (listType.equalsIgnoreCase("ReceivedPhotoRequest") || listType.equalsIgnoreCase("INBOX"))) {
                        listener.onResult(6, "");
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getString(R.string.dvm_payment_promo),
                                String.format(activity.getString(R.string.dvm_action),
                                        listType.equalsIgnoreCase("ReceivedPhotoRequest") ? "Photo request, Horoscope request" : "profile awaiting response"),
                                activity.getString(R.string.upgrade_view), 1L);
                    } else {
                        openProfileOrPromo(currentPos, screenName);
                    }
                    break;

                case R.id.rlTopProfImage:
                case R.id.common:
                    // Top-image and common-area taps. Teaser modes send code 6 and stop. Otherwise
                    // the mask check below chooses between the promo popup and opening the
                    // profile.
                    if (listType.equalsIgnoreCase("ws") && HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK.equals("1")) {
                        listener.onResult(6, "");
                        break;
                    }
                    if (listType.equalsIgnoreCase("wv") && HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK.equals("1")) {
                        listener.onResult(6, "");
                        break;
                    }
                    if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equalsIgnoreCase("3") && (listType.equalsIgnoreCase("INBOX") || listType.equalsIgnoreCase("ReceivedPhotoRequest"))) {
                        listener.onResult(6, "");
                        break;
                    }
                    // The profile is opened only for ISMASK "0"; a masked profile gets the
                    // promotion instead.
                    if (!Constants.communicationList.get(currentPos).ISMASK.equalsIgnoreCase("0")) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_Dvm_promotion), screenName, activity.getResources().getString(R.string.dvm_lebel_lock_icon), 1L);
                        CommonUtilities.getInstance().showPromoPopup(activity, screenName);
                        break;
                    }
                    openProfileOrPromo(currentPos, screenName);
                    break;
                case R.id.txtAction:
                    // The action button on profile-completion rows; openProfileOrPromo picks its
                    // target from the row's description.
                    openProfileOrPromo(currentPos, screenName);
                    break;
                case R.id.tv_int_accept:
                case R.id.tv_int_acceptLayout:
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        // Accept opens the interest-accept dialog for the tapped entry, passing
                        // adapterHost as the callback target and the entry's ID, name, message ID
                        // and thumbnail.
                        CommonServiceCodes.getInstance().showIntrestAcceptDialog(activity, fragmentManager, "Dashboard_Awaiting_Response", adapterHost, SearchPreferenceHelper.getSearchKey(view), ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).MATRIID, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).NAME, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSGID, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).THUMBNAME, false, null);
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                    }
                    break;
                case R.id.tv_int_decline:
                case R.id.tv_int_declineLayout:
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        // Decline uses the awaiting-response label in revamp mode and the
                        // analytics screen name otherwise. It passes the entry's ID, name,
                        // thumbnail, message type, message ID and detail.
                        CommonServiceCodes.getInstance().showIntrestDeclineDialog(activity, fragmentManager, layoutMode.equalsIgnoreCase("DashRevamp") ? activity.getString(R.string.Dashboard_awaiting) : screenName, adapterHost, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).MATRIID, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).NAME, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).THUMBNAME, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSG_TYPE, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSGID, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getItemAt(view, Constants.communicationList)).COMMUNICATION.MSG_DET, SearchPreferenceHelper.getSearchKey(view), activity.getResources().getString(R.string.category_EI), false, null, "");
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Needs the network; without it only a toast is shown. Profile-completion rows open the
         * photo manager, the horoscope generator or the user's own profile in edit mode, according
         * to getPromoKey. Other rows open ViewProfileActivity only for an in-range entry with
         * PROFILESTATUS "1".
         */
        public void openProfileOrPromo(int position, String trackScreen) {
            try {
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    if (listType.equalsIgnoreCase(Constants.PROFILE_COMPLETION)) {
                        // The promo key decides the target. Any key other than add_photo and
                        // horoscope, including the empty string when nothing matched, goes to the
                        // user's own profile as the fabAction extra. That path sends its analytics
                        // event after the launch.
                        String promoKey = getPromoKey(position);
                        if (promoKey.equalsIgnoreCase("add_photo")) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, trackScreen, activity.getResources().getString(R.string.action_click),
                                    activity.getResources().getString(R.string.category_dash_profile_complete) + " - " + activity.getResources().getString(R.string.Add_Photo), 1L);
                            Intent addphoto = new Intent(activity, ManagePhotosActivity.class);

                            addphoto.putExtra("from", "photoRequest");
                            activity.startActivityForResult(addphoto, 200);
                        } else if (promoKey.equalsIgnoreCase("horoscope")) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, trackScreen, activity.getResources().getString(R.string.action_click),
                                    activity.getResources().getString(R.string.category_dash_profile_complete) + " - " + activity.getResources().getString(R.string.label_Horo_Add), 1L);
                            Intent horoscope_generator = new Intent(activity, HoroscopeGenration.class);
                            horoscope_generator.putExtra("CallFrom", "2");
                            activity.startActivityForResult(horoscope_generator, 200);
                        } else {
                            Intent intent = new Intent(activity, ViewProfileActivity.class);
                            // Own-profile edit uses Constants.MATRIID and the stored User_Name,
                            // with from=searchbyid, actionFor=edit, callFrom=DashboardTop and
                            // request code 200.
                            intent.putExtra("matriId", "" + Constants.MATRIID);
                            intent.putExtra("UserName", "" + SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "User_Name"));
                            intent.putExtra("from", "searchbyid");
                            intent.putExtra("actionFor", "edit");
                            intent.putExtra("fabAction", "" + promoKey);
                            intent.putExtra("callFrom", "DashboardTop");
                            activity.startActivityForResult(intent, 200);
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, trackScreen, activity.getResources().getString(R.string.action_click),
                                    activity.getResources().getString(R.string.category_dash_profile_complete) + " - " + promoKey, 1L);
                        }


                    } else {
                        // Before launching, a trailing load-more entry is removed from the shared
                        // list, so the list is one entry shorter afterwards and the adapter is not
                        // notified here. The range check uses the size before that removal.
                        if (Constants.communicationList.size() > 0 && Constants.communicationList.size() > position && Constants.communicationList.get(position).PROFILESTATUS.equalsIgnoreCase("1")) {
                            if (Constants.communicationList.get(Constants.communicationList.size() - 1).isLoadMore)
                                Constants.communicationList.remove(Constants.communicationList.size() - 1);//removing "ViewMore" if it exists in list.
                            Intent intent = new Intent(activity, ViewProfileActivity.class);
                            intent.putExtra("matriId", Constants.communicationList.get(position).MATRIID);
                            intent.putExtra("maskedMatriId", Constants.communicationList.get(position).MASKEDMATRIID);
                            // Inbox rows pass the selected position and the pending-message
                            // context to the profile screen. Other list types pass searchbyid and
                            // the list type as communicationFrom. The profile screen is started
                            // with request code 105.
                            if (listType.equalsIgnoreCase("INBOX")) {
                                intent.putExtra("from", "communication");
                                intent.putExtra("selecteditem", position);
                                intent.putExtra("MessageAction", "RMPENDING");
                                intent.putExtra("communicationFrom", "Comm_Receive");
                                intent.putExtra("frompage", "Dashboard_Awaiting_Response");
                            } else {
                                intent.putExtra("from", "searchbyid");
                                intent.putExtra("communicationFrom", listType);
                            }
                            intent.putExtra("callFrom", "DashboardTop");
                            activity.startActivityForResult(intent, 105);
                        }
                    }

                } else {
                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                }

            } catch (Exception e1) {
                ExceptionTrack.getInstance().TrackLog(e1);
            }
        }

        /**
         * Maps a profile-completion description to an action key by substring search against
         * profile_photo_desc, profile_horoscope_desc, profile_star_desc and profile_pp_desc in
         * that order. These give add_photo, horoscope, star and pp; the first match wins and no
         * match returns "". Example: a description holding the horoscope string but not the photo
         * string yields "horoscope".
         */
        public String getPromoKey(int promoId) {

            String actionCode = "";
            if (Constants.communicationList.get(promoId).profileCompleteDesc
                    .contains(activity.getResources().getString(R.string.profile_photo_desc)))

                actionCode = "add_photo";
            else if (Constants.communicationList.get(promoId).profileCompleteDesc
                    .contains(activity.getResources().getString(R.string.profile_horoscope_desc)))
                actionCode = "horoscope";
            else if (Constants.communicationList.get(promoId).profileCompleteDesc
                    .contains(activity.getResources().getString(R.string.profile_star_desc)))
                actionCode = "star";
            else if (Constants.communicationList.get(promoId).profileCompleteDesc
                    .contains(activity.getResources().getString(R.string.profile_pp_desc)))

                actionCode = "pp";

            return actionCode;
        }

        public TextView getMessageText() {
            return messageText;
        }

        public RelativeLayout getTopProfileLayout() {
            return topProfileLayout;
        }

        public CustomButton getSendMailButton() {

            return sendMailButton;
        }

        public CustomButton getActionButton() {
            return actionButton;
        }

        public LinearLayout getMessageView() {
            return messageView;
        }

        public CustomTextView getDescription() {
            return descriptionText;
        }

        public LinearLayout getInboxContent() {
            return inboxContent;
        }

        public CustomButton getIntDeclineButton() {
            return intDeclineButton;
        }

        public CustomTextView[] getDvmListTexts() {
            return dvmListTexts;
        }

        public RelativeLayout getDvmSingleView() {
            return dvmSingleView;
        }

        public LinearLayout getPhotoRequestButtons() {
            return photoRequestButtons;
        }

        public LinearLayout getCommonLayout() {
            return commonLayout;
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        public CardView getCardView() {
            return cardView;
        }

        public LinearLayout getLayoutOne() {
            return layoutOne;
        }

        public LinearLayout getLayoutTwo() {
            return layoutTwo;
        }

        public RelativeLayout getSendMailLayout() {
            return sendMailLayout;
        }

        public TextView getDvmUsernameText() {
            return dvmUsernameText;
        }

        public TextView getDescText() {
            return descText;
        }

        public TextView getUsernameText() {
            return usernameText;
        }

        public CustomButton getAddPhotoButton() {
            return addPhotoButton;
        }

        public TextView getDvmProfileUser() {
            return dvmProfileUser;
        }

        public CustomTextView getRevokeButton() {
            return revokeButton;
        }

        public LinearLayout getRevokeLayout() {
            return revokeLayout;
        }

        public RelativeLayout getProfileLayout() {
            return profileLayout;
        }

        public LinearLayout getCommunicationLayout() {
            return communicationLayout;
        }

        /**
         * Returns the enclosing adapter so recordSelection can write the adapter's selected
         * fields.
         */
        private DashboardAdapter getOuter() {
            return DashboardAdapter.this;
        }
    }
}
