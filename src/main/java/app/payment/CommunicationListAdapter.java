/*
 * Shows a mailbox of profiles as a RecyclerView list, reading rows from the static
 * Constants.communicationList and adding extra rows among them: a WCSM filter header, a
 * clear-inbox prompt, a payment promo, and a load-more row at the end. getItemCount and
 * getItemViewType decide how many extra rows appear and where, and getAdjustedPosition reverses
 * those insertions to turn an adapter position into a list index; all three must stay in step.
 * onBindViewHolder fills each row type, and profile rows choose text and buttons from folderType,
 * boxType and each entry's COMMUNICATION fields. updateFolderState recomputes folderType and
 * pageFrom from the most recently bound profile row, so these fields are shared and change on
 * every bind. Photo-request buttons send their actions through CommonServiceCodes with this
 * adapter as the listener, and the reply arrives in onActionResult, which updates the entry and
 * calls refreshListDelayed.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.model.CommunicationModel;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.view.quanolia.QuanoLia;

import java.util.ArrayList;

import base.ActivityContextHolder;
import app.core.ListItemHelper;
import app.core.ViewTagHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.listener.ActionListener;
import app.viewprofile.CommunicationFragment;
import app.viewprofile.InterestActionDialog;

import org.json.JSONObject;

/**
 * The adapter is also the ActionListener passed as self to sendPhotoActionRequest, and the
 * View.OnClickListener set on several row buttons during bind. Most of those buttons get their own
 * anonymous listener later in the same bind, so in practice only the send-mail button reaches
 * onClick.
 */
public final class CommunicationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActionListener, View.OnClickListener {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay distinct, and each id getItemViewType can return needs a
     * case in onCreateViewHolder, whose default returns null.
     */
    private static final int COMM_TYPE = 0;
    private static final int LOAD_MORE_TYPE = 2;
    private static final int PAYMENT_PROMO_TYPE = 4;
    private static final int ACCEPTED_INTEREST_TYPE = 5;
    private static final int MLS_PROMO_DLT_2MSG_TYPE = 6;
    private static final int WCSM_WHO_CAN_SEE_ME_TYPE = 12;

    /**
     * Owning fragment. It receives openProfile for row clicks, onWcsmToggled from the filter
     * switch, and startActivityForResult for add-request screens, so results come back to that
     * fragment.
     */
    public CommunicationFragment mailbox;
    public LayoutInflater inflater;
    /**
     * Multi-select state, keyed by list index (the value from getAdjustedPosition), not adapter
     * position. Bind reads it to set the activated state of message-folder rows, and the item
     * click toggles entries while CommunicationFragment.actionMode is active.
     */
    public SparseBooleanArray selectedItems;
    /**
     * Null until onAttachedToRecyclerView runs. refreshListDelayed reads it inside its posted
     * Runnable, so the adapter must be attached by the time that Runnable runs.
     */
    public RecyclerView recyclerView;
    public Context context;
    /**
     * Rebuilt as a new list on every profile-row bind. It collects the summary fields that are
     * joined into the description text, so its contents always belong to the last row bound.
     */
    public ArrayList<String> details;
    public StringBuilder detailBuilder = new StringBuilder();
    public String childrenLabel = "";
    /**
     * After updateFolderState this holds one of Comm_Receive, Comm_Req_Receive, Comm_Sent or
     * Comm_Req_Sent. It is shared by all rows and overwritten on each profile-row bind, and click
     * listeners read it when clicked, not when bound.
     */
    public String folderType;
    /**
     * Tab action such as RMPENDING or SMACCEPTED. It picks the analytics/promo label in
     * getPromoTag and which date field the receive and sent layouts show; unknown values leave the
     * date text as the recycled view had it.
     */
    public String actionType;
    /**
     * Box index. updateFolderState maps 0 to PEN, 1 to ACC, 2 to DEC and 3 to REP. The
     * replied-message check also treats 4 as replied for isDvmUser, and box 2 changes where the
     * payment promo row goes.
     */
    public int boxType;
    public String folderPrefix = "";
    public String statusCode = "";
    /**
     * Built as folderPrefix + statusCode (for example MBR + PEN = MBRPEN). It is passed to the
     * add-request screen and to the accept, decline and view-reply dialogs as the source tag.
     */
    public String pageFrom = "";
    /**
     * Read only when the load-more row binds, so changing it has no visible effect until that row
     * is rebound.
     */
    public boolean showLoadMore;
    /**
     * Null unless assigned elsewhere. It is passed unchanged to the interest, view-reply and
     * send-mail helpers as their result callback.
     */
    public InterestActionDialog.ResultListener promoListener = null;
    public androidx.fragment.app.FragmentManager fragment;
    public boolean isDvmUser = false;
    /**
     * Reset to false at the start of each profile-row bind and set to true by branches that fill
     * the DVM message. It then makes the row use the isdvm layout instead of the common layout.
     */
    public boolean showRequestText = false;
    /**
     * Last profile-row holder bound. updateFolderState reads its list position to pick folderType,
     * and most bind code goes through it. Listeners that must reach their own row's views use the
     * holder parameter instead.
     */
    public CommunicationHolder currentHolder;
    public AcceptedInterestHolder acceptedHolder;
    public ClearInboxHolder clearInboxHolder;
    public FilterHolder filterHolder;
    /**
     * Filled by loadProfileDetails just before a grant, revoke or decline request. They are read
     * by getRequiredDetailsForSendPhotoRequest and sendPhotoActionRequest in the same click.
     */
    public String matriId;
    public String profileName;
    public String requestDetail;
    public String photoRequest;
    /**
     * MSG_DET of the row in currentHolder, copied by updateFolderState. Once set, it stays at its
     * last value when currentHolder is null, so the first updateFolderState call (made from the
     * constructor) sees null.
     */
    public String messageDetail;
    /**
     * Lets the anonymous click listeners pass the adapter itself to loadProfileDetails and
     * sendPhotoActionRequest, where a plain this would mean the listener.
     */
    public CommunicationListAdapter self = this;

    /**
     * The folderType argument only lasts until updateFolderState at the end. With currentHolder
     * and messageDetail still null, that call always replaces it with Comm_Receive or Comm_Sent,
     * depending on CommunicationFragment.communicationType.
     */
    public CommunicationListAdapter(FragmentActivity act, String folderType, String action,
                                    int boxType, CommunicationFragment mailbox) {
        this.inflater = LayoutInflater.from(act);

        this.selectedItems = new SparseBooleanArray();
        context = act;
        this.folderType = folderType;
        this.actionType = action;
        this.boxType = boxType;
        this.mailbox = mailbox;
        // Dereferences HomeScreenActivity.profileInfo and its COOKIEINFO without a null check, so
        // both must be loaded before the adapter is built. isDvmUser is true only when ISDVM
        // equals "3".
        isDvmUser = HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3");
        updateFolderState();
    }

    /**
     * Copies the profile fields used by photo-request actions from the list entry at matchPosition
     * into the adapter's fields. An empty MSG_DET becomes "0" in requestDetail, so a request
     * detail is always sent. matchPosition is a list index taken from a view tag, and an
     * out-of-range value throws IndexOutOfBoundsException.
     */
    public static void loadProfileDetails(CommunicationListAdapter communicationListAdapter, int matchPosition) {
        communicationListAdapter.matriId = Constants.communicationList.get(matchPosition).MATRIID;
        communicationListAdapter.profileName = Constants.communicationList.get(matchPosition).NAME;
        communicationListAdapter.photoRequest = Constants.communicationList.get(matchPosition).PHOTOREQUEST;
        communicationListAdapter.requestDetail = Constants.communicationList.get(matchPosition).COMMUNICATION.MSG_DET.length() == 0 ? "0"
                : Constants.communicationList.get(matchPosition).COMMUNICATION.MSG_DET;
    }

    /**
     * Takes a list index, not an adapter position. Adapter positions must go through
     * getAdjustedPosition first, because extra rows shift them.
     */
    public static CommunicationModel.PROFILEDETAIL getProfileAt(int position) {
        return Constants.communicationList.get(position);
    }

    /**
     * Called when an accepted-interest row binds, after acceptedHolder has been set. Any exception
     * in the body is caught and sent to ExceptionTrack instead of interrupting the bind.
     */
    public void showAcceptedInterests() {

        try {
            acceptedHolder.acceptedIntrestLayout.setVisibility(View.VISIBLE);
            acceptedHolder.acceptedImageLayout.removeAllViews();
            // always throws; the exception is only logged
            throw null;
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Computes (MESSAGEUNREADREC + MESSAGEREADREC) - (EICONTFILTERREC + PMCONTFILTERREC) from the
     * cookie info, reading null or blank fields as 0. For example "5", "2", "1" and "" give (5 +
     * 2) - (1 + 0) = 6. It returns 0 when profileInfo or COOKIEINFO is null, and a non-numeric
     * field throws NumberFormatException to the caller.
     */
    public int getUnreadCount() {
        int response = 0;
        if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null) {
            final int ternaryA = Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEUNREADREC != null && !HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEUNREADREC.trim().isEmpty()
                    ? HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEUNREADREC : "0");
            final int ternaryB = Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEREADREC != null && !HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEREADREC.trim().isEmpty()
                    ? HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEREADREC : "0");
            final int ternaryC = Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.EICONTFILTERREC != null && !HomeScreenActivity.profileInfo.COOKIEINFO.EICONTFILTERREC.trim().isEmpty()
                    ? HomeScreenActivity.profileInfo.COOKIEINFO.EICONTFILTERREC : "0");
            final int ternaryD = Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.PMCONTFILTERREC != null && !HomeScreenActivity.profileInfo.COOKIEINFO.PMCONTFILTERREC.trim().isEmpty()
                    ? HomeScreenActivity.profileInfo.COOKIEINFO.PMCONTFILTERREC : "0");
            // The result can be negative when the filter counts exceed the others. Callers only
            // compare it with 3, so a negative value hides the clear-inbox row.
            response = (ternaryA + ternaryB) - (ternaryC + ternaryD);
        }
        return response;
    }

    /**
     * The count is the list size, plus one for each extra row that getItemViewType will place,
     * plus the trailing load-more row. The conditions here must match getItemViewType and
     * getAdjustedPosition exactly, or a profile row reads the wrong entry or an extra row is
     * skipped.
     */
    @Override
    public int getItemCount() {

        int size = 0;

        // A null or empty list gives zero rows, so neither the extra rows nor the load-more row
        // appear.
        if (Constants.communicationList != null && Constants.communicationList.size() != 0) {
            // Payment promo row: only when the session is not paid (SESSPAIDSTATUS other than "1")
            // and there are at least two entries.
            if ((!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && Constants.communicationList.size() > 1)) {
                // When not isDvmUser, the promo is added for every boxType except 2. When
                // isDvmUser in a receive folder, it is added only for boxType values other than 0,
                // 1 and 3. When isDvmUser in a sent folder, it is added for every boxType except
                // 2.
                if (isDvmUser || boxType == 2) {
                    if (isDvmUser) {
                        if ((folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) {
                            if (boxType != 3 && boxType != 0 && boxType != 1) {
                                size = size + 1;
                            }
                        } else {
                            if (boxType != 2) {
                                size = size + 1;
                            }
                        }
                    }
                } else {
                    size = size + 1;
                }
            }
            // Clear-inbox row: added when getUnreadCount is at least 3 and the user is not
            // isDvmUser.
            if (getUnreadCount() >= (3) && !isDvmUser) {
                size = size + 1;
            }
            // WCSM header row: added only in box 0 of a receive folder while Constants.WCSMVALUE
            // is 1. Example: 10 entries, unpaid, not isDvmUser, box 0 receive, unread 4, WCSMVALUE
            // 1 gives 10 + 3 + 1 = 14 rows.
            if (Constants.WCSMVALUE == 1 && boxType == 0 && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive")) && Constants.communicationList.size() >= 1) {
                size = size + 1;
            }
            return Constants.communicationList.size() + size + 1;// list items, inserted rows and the load-more row
        }
        return 0;
    }

    /**
     * The checks run in a fixed order, and the order sets the layout. Load-more is last; with WCSM
     * on, WCSM is at 0 and clear-inbox at 1; the promo is at 2; without WCSM, clear-inbox is at 0.
     * Everything else is a profile row.
     */
    @Override
    public int getItemViewType(int position) {
        // With a non-empty list the count is at least 2, so the last position is never 0 here and
        // always gets the load-more type.
        if (position != 0 && position == getItemCount() - 1) {
            return LOAD_MORE_TYPE;
        } else if (Constants.WCSMVALUE == 1 && boxType == 0 && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive")) && position == 0 && Constants.communicationList.size() >= 1) {
            return WCSM_WHO_CAN_SEE_ME_TYPE;
        } else if (Constants.WCSMVALUE == 1 && boxType == 0 && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive")) && position == 1 && Constants.communicationList.size() >= 1) {
            if (getUnreadCount() >= (3) && !isDvmUser) {
                return MLS_PROMO_DLT_2MSG_TYPE;
            }else{
                return COMM_TYPE;
            }
        } else if (position == 2 && !Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && Constants.communicationList.size() > 1) {
            // This reduces to isDvmUser || boxType != 2. The inner checks then send some isDvmUser
            // box/folder combinations back to COMM_TYPE, matching the combinations that
            // getItemCount does not count.
            if ((!isDvmUser && boxType != 2) || isDvmUser) {
                if (isDvmUser) {
                    if ((folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) {
                        if (boxType == 3 || boxType == 0 || boxType == 1) {
                            return COMM_TYPE;
                        }
                    } else {
                        if (boxType == 2) {
                            return COMM_TYPE;
                        }
                    }
                }
                return PAYMENT_PROMO_TYPE;
            }
        } else if (position == 0 && Constants.communicationList.size() >= 1 && getUnreadCount() >= (3) && !isDvmUser) {
            return MLS_PROMO_DLT_2MSG_TYPE;
        }
        return COMM_TYPE;
    }

    /**
     * Maps actionType to a label string plus "-SM" or "-RM". isintersection 1 picks the plain
     * string and any other value picks the highlight string, so getPromoTag(1) for RMPENDING gives
     * the pending text + "-RM". RMDECLINE and RMDECLINED share a case, and any unlisted action
     * gives "". The result is used as the analytics label and the promo popup text.
     */
    public String getPromoTag(int isintersection) {

        switch (actionType) {

            case "SMPENDING":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_pending_RMSM) + "-SM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_pendingHighlight_RMSM) + "-SM";
                }
            case "SMACCEPTED":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_accepted_RMSM) + "-SM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Highlight_Accepted_RMSM) + "-SM";
                }
            case "SMREPLIED":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Replied_RMSM) + "-SM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Highlight_Replied_RMSM) + "-SM";
                }
            case "SMDECLINED":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_decline_RMSM) + "-SM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Highlight_Declined_RMSM) + "-SM";
                }
            case "RMPENDING":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_pending_RMSM) + "-RM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_pendingHighlight_RMSM) + "-RM";
                }
            case "RMACCEPTED":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_accepted_RMSM) + "-RM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Highlight_Accepted_RMSM) + "-RM";
                }
            case "RMREPLIED":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Replied_RMSM) + "-RM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Highlight_Replied_RMSM) + "-RM";
                }
            case "RMDECLINED":
            case "RMDECLINE":
                if (isintersection == 1) {
                    return context.getResources().getString(R.string.dvm_action_mailbox_decline_RMSM) + "-RM";
                } else {
                    return context.getResources().getString(R.string.dvm_action_mailbox_Highlight_Declined_RMSM) + "-RM";
                }
            default:
                return "";
        }
    }

    /**
     * Result of a photo request action (grant, revoke or decline)
     *
     * @param response action response
     * @param which    which action was sent
     * @param MsgPos   list position of the message
     */
    @Override
    public void onActionResult(String response, int which, int MsgPos) {
        // Set before the response is parsed, so it becomes true even when the response is empty or
        // fails to parse.
        Constants.isInboxActionDone = true;
        try {
            // An empty response is ignored without any message. A response that is not valid JSON,
            // or lacks RESPONSECODE, throws JSONException, which the catch sends to
            // ExceptionTrack.
            if (!response.isEmpty()) {
                JSONObject responseObject = new JSONObject(response);
                if (responseObject.getString("RESPONSECODE").equals("200")) {
                    // which comes from the caller: grant sends 1, revoke 2 and decline 3, and they
                    // set the entry's STATUS to "1", "0" and "3". Bind later reads STATUS "1" as
                    // showing revoke only, "3" as grant only, and "0" as grant plus decline.
                    // MsgPos is the list index from the button's tag.
                    if (which == 1) {
                        Constants.communicationList.get(MsgPos).COMMUNICATION.STATUS = "1";
                        refreshListDelayed();
                    } else if (which == 2) {
                        Constants.communicationList.get(MsgPos).COMMUNICATION.STATUS = "0";
                        refreshListDelayed();
                    } else if (which == 3) {
                        Constants.communicationList.get(MsgPos).COMMUNICATION.STATUS = "3";
                        refreshListDelayed();

                    }
                } else if (responseObject.getString("RESPONSECODE").equals("755")) {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.requestalreadysent), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, responseObject.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    /**
     * Reverses the rows inserted in front of the entries, in order: the promo row (only for
     * positions past 2's slot), then clear-inbox, then WCSM. The result is clamped into the list.
     * Example with WCSM, clear-inbox and promo all present: adapter position 3 becomes 2 after the
     * promo, 1 after clear-inbox and 0 after WCSM, so it shows entry 0.
     */
    public int getAdjustedPosition(int position) {
        if (position > 1) {
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") && Constants.communicationList.size() > 1) {

                // Same branch structure as getItemCount's promo test, so a position is reduced
                // only in the cases where the promo row was actually counted.
                if (isDvmUser || boxType == 2) {
                    if (isDvmUser) {
                        if (!(folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) {
                            if (boxType != 2) {
                                position = position - 1;
                            }
                        } else {
                            if (boxType != 3 && boxType != 0 && boxType != 1) {
                                position = position - 1;
                            }
                        }
                    }
                } else {
                    position = position - 1;
                }
            }
        }
        // The position > 0 guard keeps the clear-inbox step from going below zero. With only
        // clear-inbox present, adapter position 1 maps to entry 0.
        if (position > 0 && Constants.communicationList.size() >= 1 && getUnreadCount() >= (3) && !isDvmUser) {
            position = position - 1;
        }
        if (position > 0 && Constants.WCSMVALUE == 1 && boxType == 0 && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive")) && Constants.communicationList.size() >= 1) {
            position = position - 1;
        }
        // Clamps to the last entry, so a position past the end (such as the load-more row) maps to
        // the final item and not an invalid index.
        if (Constants.communicationList.size() > 0) {
            if (Constants.communicationList.size() <= position) {
                position = Constants.communicationList.size() - 1;
            }
        }
        // Floors the result at 0, so a position that lands on an extra row (for example WCSM at 0)
        // maps to entry 0.
        return (position <= 0 ? 0 : position);
    }

    /**
     * Loads a profile thumbnail into the given view
     *
     * @param holder           holder
     * @param profileIconImage profile icon
     */
    public void loadThumbnail(ImageView holder, String profileIconImage) {
        // Glide loads the URL into the ImageView with no_image as the placeholder. An
        // ImageLoadListener holding the view, adapter and URL is attached before into() so it sees
        // the outcome of this request.
        RequestBuilder<Drawable> request = Glide.with(context).load(profileIconImage);
        request.listener(new ImageLoadListener(holder, this, profileIconImage));
        request.apply(new RequestOptions().placeholder(R.drawable.no_image)).into(holder);
    }

    /**
     * to refresh list data
     */
    public void refreshListDelayed() {
        try {
            // new Handler() uses the calling thread's Looper, so this must run on a thread that
            // has one; otherwise the constructor throws and the catch logs it.
            Handler stateChangeHandler = new Handler();
            stateChangeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing the recycled pool before notifyDataSetChanged means rows are
                    // rebuilt with new holders instead of reusing pooled ones that still carry
                    // visibility changes from earlier binds. The 50 ms post lets the current click
                    // or bind finish before the list rebinds.
                    recyclerView.getRecycledViewPool().clear();
                    notifyDataSetChanged();
                }
            }, 50L);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Updates the context, folder type and action
     *
     * @param context    Activity context
     * @param folderType communication type
     * @param action     action needs to perform
     */
    public void updateData(FragmentActivity context, String folderType, String action) {
        // folderType is written here but recomputed immediately by updateFolderState. The argument
        // survives only if the lookup inside updateFolderState throws first.
        this.context = context;
        this.folderType = folderType;
        this.actionType = action;
        updateFolderState();
    }

    /**
     * update details based on data
     */
    public void updateFolderState() {
        try {
            // Reads the row most recently bound, so calling this outside a bind reflects whichever
            // profile row was last on screen, not a specific row.
            if (currentHolder != null) {
                messageDetail = Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET;
            }
            // String.matches requires the whole string to match, so only the exact values "1" to
            // "24" count as a request. For example "7" selects a request folder, while "0", "25"
            // or message text select a plain message folder.
            if (messageDetail != null && messageDetail.matches("1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|21|22|23|24")) {
                // CommunicationFragment.communicationType 0 means a receive folder and any other
                // value means a sent folder; both the request and the message variants follow that
                // split.
                if (CommunicationFragment.communicationType == 0) {
                    folderType = "Comm_Req_Receive";
                } else {
                    folderType = "Comm_Req_Sent";
                }
            } else {
                if (CommunicationFragment.communicationType == 0) {
                    folderType = "Comm_Receive";
                } else {
                    folderType = "Comm_Sent";
                }
            }
            if (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive")) {
                folderPrefix = "MBR";
            } else if (folderType.equalsIgnoreCase("Comm_Sent") || folderType.equalsIgnoreCase("Comm_Req_Sent")) {
                folderPrefix = "MBS";
            }
            // A boxType outside 0 to 3 leaves statusCode as it was, which is "" if never set, so
            // pageFrom becomes just the prefix.
            switch (boxType) {
                case 0:
                    statusCode = "PEN";
                    break;
                case 1:
                    statusCode = "ACC";
                    break;
                case 2:
                    statusCode = "DEC";
                    break;
                case 3:
                    statusCode = "REP";
                    break;
            }
            // Example: a sent folder with boxType 1 gives MBS + ACC = MBSACC.
            pageFrom = folderPrefix + statusCode;
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView reycler) {
        super.onAttachedToRecyclerView(reycler);
        // Stores the RecyclerView so refreshListDelayed can clear its recycled view pool.
        recyclerView = reycler;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Recomputes the type from the current position. The casts below assume it matches the
        // type the holder was created for; if the list or counters change without a notify call, a
        // cast can throw ClassCastException.
        int type = getItemViewType(position);
        switch (type) {

            case LOAD_MORE_TYPE:
                ((LoadMoreHolder) holder).getLoadMoreLayout().setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                break;
            case MLS_PROMO_DLT_2MSG_TYPE:
                clearInboxHolder = (ClearInboxHolder) holder;
                // Wording follows the unread count: with 1 the suffix is "" and the verb is "is";
                // with 5 they are "s" and "are". The three values fill the mailbox_clear format in
                // that order.
                String isPuralMatch = getUnreadCount() > 1 ? "s" : "";
                String isPurText = getUnreadCount() > 1 ? "are" : "is";
                clearInboxHolder.getClearInboxView().setText(String.format(context.getResources().getString(R.string.mailbox_clear), getUnreadCount(), isPuralMatch, isPurText));
                clearInboxHolder.getClearInboxView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On click: checks the network, sends a promotion analytics event with the
                        // highlight label getPromoTag(0), adds a folder event only for Comm_Sent
                        // or Comm_Receive, then opens the quick response flow. The cast requires
                        // context to be an ActivityContextHolder.
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            String getPromoDispalyText = getPromoTag(0);
                            Object ternaryA = GAAnalyticsOperations.getInstance();
                            ((GAAnalyticsOperations) ternaryA).sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), getPromoDispalyText, context.getResources().getString(R.string.action_click), 1L);
                            if (folderType.equalsIgnoreCase("Comm_Sent")) {
                                ternaryA = GAAnalyticsOperations.getInstance();
                                ((GAAnalyticsOperations) ternaryA).sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Sent_Box), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.clear_inbox), 1L);
                            } else if (folderType.equalsIgnoreCase("Comm_Receive")) {
                                ternaryA = GAAnalyticsOperations.getInstance();
                                ((GAAnalyticsOperations) ternaryA).sendAnalyticsEvent(context, context.getResources().getString(R.string.category_In_Box), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.clear_inbox), 1L);
                            }

                            CommonServiceCodes.getInstance().callQuickResponse(context, ((ActivityContextHolder) context).getSupportFragmentManager(), false, true, false);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });
                break;
            case WCSM_WHO_CAN_SEE_ME_TYPE:
                // The label opens QuanoLia with pageFrom WCSM_MBRPEN and logs a tracking event;
                // offline it shows the network message instead.
                filterHolder = (FilterHolder) holder;
                filterHolder.getFilterLabel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            context.startActivity(new Intent(context, QuanoLia.class).putExtra("pageFrom", "WCSM_MBRPEN"));
                            CommonServiceCodes.getInstance().commonFATrack(context, "wcsyp", "MBRPEN", "wcsyp");
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.network_msg), context);
                        }
                    }
                });
                // This listener is attached after the FilterHolder constructor has set the initial
                // checked state, so that setup does not call onWcsmToggled; only user toggles
                // reach the fragment.
                filterHolder.getWcsmSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                        mailbox.onWcsmToggled(isChecked);
                    }
                });
                break;
            case ACCEPTED_INTEREST_TYPE:
                // Stores the holder so showAcceptedInterests can reach its layouts through the
                // acceptedHolder field.
                acceptedHolder = (AcceptedInterestHolder) holder;
                showAcceptedInterests();
                break;
        }
        // Promo rows are handled outside the switch. The upgrade button clears
        // Constants.ADDON_SEPERATE and opens the payment offers screen with activity=SentBox;
        // offline it does nothing and shows no message.
        if (holder instanceof PromoHolder) {
            PromoHolder promoAdvanceViewHolder = ((PromoHolder) holder);
                /*
                 * Click event of the upgrade button
                 */

            promoAdvanceViewHolder.getUpgradeButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtilities.getInstance().isNetAvailable(context)) {
                        Constants.ADDON_SEPERATE = false;
                        context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("activity", "SentBox"));

                    }
                }
            });

        } else if (type == COMM_TYPE) {
            try {
                // Every profile-row bind overwrites currentHolder. Work that must stay tied to
                // this row relies on the view tags set below, or on the holder parameter captured
                // by the listeners.
                currentHolder = (CommunicationHolder) holder;

                // Converts the adapter position to a list index. Every
                // currentHolder.getListPosition() lookup below depends on this being set first.
                currentHolder.setListPosition(getAdjustedPosition(position));
                // These listeners point to the adapter, but accept, decline-interest, view-reply,
                // add-request and DVM add-request are replaced by anonymous listeners later in
                // this bind. Only send-mail keeps the adapter's onClick.
                currentHolder.getAcceptButton().setOnClickListener(this);
                currentHolder.getDeclineInterestButton().setOnClickListener(this);
                currentHolder.getViewReplyButton().setOnClickListener(this);
                currentHolder.getSendMailButton().setOnClickListener(this);
                currentHolder.getAddRequestLayout().setOnClickListener(this);
                // Recycled holders keep the visibility of their last bind, so these views are
                // hidden first and only the branches below turn them back on.
                currentHolder.getPhotoRequestButtons().setVisibility(View.GONE);
                currentHolder.getRevokeButton().setVisibility(View.GONE);
                currentHolder.getDvmMessage().setVisibility(View.GONE);
                currentHolder.getDvmAddRequestLayout().setVisibility(View.GONE);
                currentHolder.getDvmAddRequestLayout().setOnClickListener(this);
                // Each clickable view carries the list index as its tag.
                // ViewTagHelper.getTagPosition, ListItemHelper.getTaggedItem and
                // Integer.parseInt(v.getTag().toString()) read it at click time.
                currentHolder.getRevokeButton().setTag(currentHolder.getListPosition());
                currentHolder.getDeclineButton().setTag(currentHolder.getListPosition());
                currentHolder.getGrantButton().setTag(currentHolder.getListPosition());
                currentHolder.getAcceptButton().setTag(currentHolder.getListPosition());
                currentHolder.getDeclineInterestButton().setTag(currentHolder.getListPosition());
                currentHolder.getViewReplyButton().setTag(currentHolder.getListPosition());
                currentHolder.getSendMailButton().setTag(currentHolder.getListPosition());
                currentHolder.getAddRequestLayout().setTag(currentHolder.getListPosition());
                currentHolder.getMatriIdView().setTag(currentHolder.getListPosition());
                currentHolder.getUsernameView().setTag(currentHolder.getListPosition());
                currentHolder.getProfileImageLayout().setTag(currentHolder.getListPosition());
                currentHolder.getLockIcon().setTag(currentHolder.getListPosition());
                currentHolder.getDvmAddRequestLayout().setTag(currentHolder.getListPosition());
                currentHolder.getIsdvmLayout().setTag(currentHolder.getListPosition());

                currentHolder.getMessageView().setMaxLines(2);
                // Runs after currentHolder is set, so folderType, folderPrefix and pageFrom
                // reflect this row's MSG_DET. One list can therefore switch folderType between the
                // request and message variants from row to row.
                updateFolderState();
                details = new ArrayList<>();
                showRequestText = false;

                // Selection highlighting applies only to message folders, because request rows
                // cannot be multi-selected.
                if (!(folderType.equalsIgnoreCase("Comm_Req_Receive") || folderType.equalsIgnoreCase("Comm_Req_Sent"))) {
                    currentHolder.itemView.setActivated(selectedItems.get(currentHolder.getListPosition(), false));
                }

                // A row counts as active when PROFILESTATUS is "1". When the CommonUtilities flag
                // checked here is true, "MNV" also counts as active, so the MNV placeholder branch
                // below is reached only when the flag is false.
                if ((!CommonUtilities.isGlobalMatrimony() && Constants.communicationList.get(currentHolder.getListPosition()).PROFILESTATUS.equalsIgnoreCase("1"))
                        || (CommonUtilities.isGlobalMatrimony() && (Constants.communicationList.get(currentHolder.getListPosition()).PROFILESTATUS.equalsIgnoreCase("1") || Constants.communicationList.get(currentHolder.getListPosition()).PROFILESTATUS.equalsIgnoreCase("MNV")))) {

                    currentHolder.getUsernameView().setText(Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim());
                    currentHolder.getMatriIdView().setText(Constants.communicationList.get(currentHolder.getListPosition()).MASKEDMATRIID);
                    currentHolder.getMessageLayout().setVisibility(View.VISIBLE);
                    currentHolder.getUsernameView().setVisibility(View.VISIBLE);
                    currentHolder.getMatriIdView().setVisibility(View.VISIBLE);
                    currentHolder.getInboxDateView().setVisibility(View.VISIBLE);
                    currentHolder.getInboxMessageView().setVisibility(View.VISIBLE);
                    currentHolder.getPendingView().setVisibility(View.INVISIBLE);
                    // The thumbnail loads only for USER_GENDER "1" or "2", and both use THUMBNAME.
                    // Any other value leaves whatever image the recycled view last showed.
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        loadThumbnail(currentHolder.getProfileImage(), Constants.communicationList.get(currentHolder.getListPosition()).THUMBNAME);
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        loadThumbnail(currentHolder.getProfileImage(), Constants.communicationList.get(currentHolder.getListPosition()).THUMBNAME);
                    }

                    /*Request boxes*/
                    if (folderType.equalsIgnoreCase("Comm_Req_Receive") || folderType.equalsIgnoreCase("Comm_Req_Sent")) {
                        // Request rows hide the interest and mail buttons and the inbox content
                        // block, and show only the request message and date.
                        currentHolder.getContentLayout().setVisibility(View.GONE);
                        currentHolder.getSendMailButton().setVisibility(View.GONE);
                        currentHolder.getAcceptButton().setVisibility(View.GONE);
                        currentHolder.getViewReplyButton().setVisibility(View.GONE);
                        currentHolder.getDeclineInterestButton().setVisibility(View.GONE);
                        currentHolder.getMessageView().setVisibility(View.VISIBLE);
                        currentHolder.getDateView().setVisibility(View.VISIBLE);

                        if (folderType.equalsIgnoreCase("Comm_Req_Receive")) {

                            // Received requests: MSG_DET values other than 2, 4 and 6 are
                            // add-something requests with add buttons. Values 2, 4 and 6 are
                            // access requests with grant, decline or revoke buttons chosen by
                            // STATUS.
                            currentHolder.getMessageView().setSingleLine(false);
                            currentHolder.getAddRequestLayout().setVisibility(View.GONE);
                            currentHolder.getPhotoRequestButtons().setVisibility(View.GONE);
                            currentHolder.getDateView().setVisibility(View.GONE);
                            currentHolder.getDateView().setText(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.DATE_REC);
                            if (!(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("4") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("6"))) {

                                // STATUS "0" (still open) shows both add-request layouts; any
                                // other status hides them.
                                if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0")) {

                                    currentHolder.getAddRequestLayout().setVisibility(View.VISIBLE);
                                    currentHolder.getDvmAddRequestLayout().setVisibility(View.VISIBLE);

                                } else {
                                    currentHolder.getAddRequestLayout().setVisibility(View.GONE);
                                    currentHolder.getDvmAddRequestLayout().setVisibility(View.GONE);
                                }

                                // isDvmUser rows put the text in the DVM message view and set
                                // showRequestText, which switches the row to the isdvm layout
                                // after the folder branches finish.
                                if (isDvmUser) {
                                    showRequestText = true;
                                    currentHolder.getMessageView().setText("");
                                    currentHolder.getDvmMessage().setVisibility(View.VISIBLE);
                                    currentHolder.getMessageLayout().setVisibility(View.GONE);
                                    currentHolder.getDvmAddRequestLayout().setVisibility(View.VISIBLE);
                                    if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0")) {
                                        // The pronoun follows the viewer's gender: USER_GENDER "1"
                                        // gives "She" and anything else gives "He". getRequestName
                                        // turns MSG_DET into the requested item's name.
                                        currentHolder.getDvmMessage().setText((Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He") + " has requested you to add " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " .would you like  to add it now ?");
                                        currentHolder.getDvmAddRequestLayout().setVisibility(View.VISIBLE);
                                    } else {
                                        currentHolder.getDvmMessage().setText((Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He") + " has requested you to add " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " .");
                                        currentHolder.getDvmAddRequestLayout().setVisibility(View.GONE);
                                    }

                                } else {
                                    showRequestText = false;
                                    currentHolder.getMessageLayout().setVisibility(View.VISIBLE);
                                    currentHolder.getDvmAddRequestLayout().setVisibility(View.GONE);
                                    // Box 3 uses the possessive "'s request to add your" wording;
                                    // every other box uses "requested you to add your".
                                    if (boxType == 3) {

                                        currentHolder.getMessageView().setText(Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim() + "'s " + context.getResources().getString(R.string.request_to_add_your) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET));
                                    } else {
                                        currentHolder.getMessageView().setText(Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim() + " " + context.getResources().getString(R.string.requested_you_to_add_your) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET));
                                    }
                                }

                            } else {

                                currentHolder.getPhotoRequestButtons().setVisibility(View.VISIBLE);
                                // STATUS "1" shows only revoke, "3" shows only grant, and "0" or
                                // "2" show grant and decline. The matching message goes to the DVM
                                // message when isDvmUser, and to the normal message view
                                // otherwise.
                                if (!(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("2"))) {

                                    if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                        currentHolder.getRevokeButton().setVisibility(View.VISIBLE);
                                        currentHolder.getGrantButton().setVisibility(View.GONE);
                                        currentHolder.getDeclineButton().setVisibility(View.GONE);

                                        if (isDvmUser) {
                                            showRequestText = true;
                                            currentHolder.getDvmMessage().setText(context.getResources().getString(R.string.mailbox_accept) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + ".");
                                        } else {
                                            showRequestText = false;
                                            currentHolder.getMessageView().setText(context.getResources().getString(R.string.mailbox_accept) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + ".");
                                        }

                                    } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                        currentHolder.getGrantButton().setVisibility(View.VISIBLE);
                                        currentHolder.getDeclineButton().setVisibility(View.GONE);
                                        currentHolder.getRevokeButton().setVisibility(View.GONE);

                                        if (isDvmUser) {
                                            showRequestText = true;
                                            currentHolder.getDvmMessage().setText(context.getResources().getString(R.string.mailbox_decline) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + ".");
                                        } else {
                                            showRequestText = false;
                                            currentHolder.getMessageView().setText(context.getResources().getString(R.string.mailbox_decline) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + ".");
                                        }

                                    }

                                } else {
                                    if (isDvmUser) {
                                        showRequestText = true;
                                        currentHolder.getDvmMessage().setText(CommonUtilities.getInstance().toCamelCase((Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He") + " has requested to add access to view your  " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + ". Grant " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + "access"));
                                    } else {
                                        showRequestText = false;
                                        currentHolder.getMessageView().setText(Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim() + " " + context.getResources().getString(R.string.hasrequestedyoutoprovideaccess) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + ".");
                                    }

                                    currentHolder.getGrantButton().setVisibility(View.VISIBLE);
                                    currentHolder.getDeclineButton().setVisibility(View.VISIBLE);
                                    currentHolder.getRevokeButton().setVisibility(View.GONE);
                                }
                            }

                        } else if (folderType.equalsIgnoreCase("Comm_Req_Sent")) {
                            // Sent requests show DATE_SENT. MSG_DET "1" and "2" get their own
                            // sentences by STATUS. For example MSG_DET "2" with STATUS "3" gives
                            // "Your <request name> request has been declined.".
                            currentHolder.getMessageView().setSingleLine(false);
                            currentHolder.getDateView().setText(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.DATE_SENT);
                            if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") && (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0")))
                                currentHolder.getMessageView().setText(context.getResources().getString(R.string.yousentthisprofileonaddphotorequest));
                            else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") && (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("1"))) {
                                currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.yousentanaddphotorequest) + " " + Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim() + ". " + "<font color=#ffa812><B>" + context.getResources().getString(R.string.requestaccepted) + "</B></font>"));

                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("1")))
                                currentHolder.getMessageView().setText("Your " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request has been accepted.");

                            else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("2")))
                                currentHolder.getMessageView().setText(context.getResources().getString(R.string.yourviewphotorequestwassentto) + " " + Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim());
                            else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("2") && (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("3")))
                                currentHolder.getMessageView().setText("Your " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request has been declined.");

                            // Second pass: MSG_DET "4" and "6" get the view-request wording, and
                            // other values except 1 and 2 get the plain wording. In both, STATUS
                            // "1" means accepted, "3" declined, and "0" or "2" pending.
                            if ((!(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("4") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("6")))) {
                                // With no braces, the else below belongs to the STATUS test, so
                                // MSG_DET "1" or "2" skips this block and keeps the text set
                                // above.
                                if (!(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("1") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.equalsIgnoreCase("2")))
                                    if (!(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("2"))) {
                                        if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                            currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.you_sent_req) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request (Request Accepted)"));
                                        } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                            currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.you_sent_req) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request (Request Declined)"));
                                        }
                                    } else {
                                        currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.you_sent_req) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request (Request Pending)"));
                                    }
                            } else if ((Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0") || Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("2"))) {
                                currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.you_sent_req_view) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request (Request Pending)"));
                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.you_sent_req_view) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request (Request Accepted)"));
                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                currentHolder.getMessageView().setText(CommonUtilities.getInstance().setFromHtml(context.getResources().getString(R.string.you_sent_req_view) + " " + CommonServiceCodes.getInstance().getRequestName(context, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET) + " request (Request Declined)"));
                            }

                        }
                    } else if (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Sent")) {
                        // Message folders start with every action button and the message view
                        // hidden. The MSG_TYPE branches below then turn on the right ones.
                        currentHolder.getAddRequestLayout().setVisibility(View.GONE);
                        currentHolder.getSendMailButton().setVisibility(View.GONE);
                        currentHolder.getViewReplyButton().setVisibility(View.GONE);
                        currentHolder.getAcceptButton().setVisibility(View.GONE);
                        currentHolder.getDeclineInterestButton().setVisibility(View.GONE);
                        currentHolder.getContentLayout().setVisibility(View.GONE);
                        currentHolder.getMessageView().setVisibility(View.GONE);

                        // MSG_TYPE "1" rows are personal messages and get send-mail or view-reply.
                        // Any other MSG_TYPE is an interest and gets accept and decline.
                        if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {

                            // The replied state is boxType 3 for normal users and boxType 4 for
                            // isDvmUser, so the same message shows send-mail in the replied box of
                            // either kind of user.
                            if ((!isDvmUser && boxType == 3) || (isDvmUser && boxType == 4)) {

                                try {

                                    currentHolder.getSendMailButton().setVisibility(View.VISIBLE);
                                    currentHolder.getViewReplyButton().setVisibility(View.GONE);
                                    currentHolder.getInboxMessageView().setText(context.getString(R.string.pm_message_replied));
                                    // When REP_MSG contains '<', only the trimmed text before its
                                    // first '<' is used. When it doesn't and MSG_DET contains '<',
                                    // the part of MSG_DET before its first '<' is used. The
                                    // contains checks make sure indexOf never returns -1 inside
                                    // substring.
                                    if (!Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_MSG.contains("<")) {
                                        if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.contains("<"))
                                            currentHolder.getMessageView().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.substring(0, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET.indexOf('<')).trim()));
                                        else
                                            currentHolder.getMessageView().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_MSG));
                                    } else {
                                        currentHolder.getMessageView().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_MSG.substring(0, Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_MSG.indexOf('<')).trim()));
                                    }
                                    currentHolder.getMessageView().setVisibility(View.VISIBLE);
                                    currentHolder.getMessageView().setText(context.getResources().getString(R.string.send_mail));
                                } catch (Exception e) {
                                    ExceptionTrack.getInstance().TrackLog(e);
                                }

                            } else {
                                currentHolder.getMessageView().setVisibility(View.GONE);
                                // For a received message outside the replied box, STATUS "2" shows
                                // send-mail. Otherwise view-reply is shown, and STATUS "3"
                                // switches the labels to the declined text.
                                if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("2")) {
                                    currentHolder.getSendMailButton().setVisibility(View.VISIBLE);
                                    currentHolder.getViewReplyButton().setVisibility(View.GONE);
                                    currentHolder.getInboxMessageView().setText(context.getString(R.string.pm_message_accepted));
                                    currentHolder.getMessageView().setVisibility(View.VISIBLE);
                                    currentHolder.getMessageView().setText(context.getResources().getString(R.string.send_mail));

                                } else {
                                    currentHolder.getMessageView().setVisibility(View.GONE);
                                    currentHolder.getViewReplyButton().setVisibility(View.VISIBLE);
                                    currentHolder.getSendMailButton().setVisibility(View.GONE);
                                    currentHolder.getMessageView().setVisibility(View.VISIBLE);
                                    currentHolder.getMessageView().setText(context.getString(R.string.rm_receive_msg));
                                    if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("3")) {
                                        currentHolder.getInboxMessageView().setText(context.getString(R.string.pm_message_decline));
                                        currentHolder.getMessageView().setText("Message Declined. Reply Now?");

                                    } else {
                                        currentHolder.getInboxMessageView().setText(context.getString(R.string.pm_message_received));
                                    }
                                }

                            }
                        } else {
                            currentHolder.getSendMailButton().setVisibility(View.GONE);
                            currentHolder.getViewReplyButton().setVisibility(View.GONE);
                            currentHolder.getAcceptButton().setVisibility(View.VISIBLE);
                            currentHolder.getDeclineInterestButton().setVisibility(View.VISIBLE);
                            currentHolder.getDvmMessage().setVisibility(View.GONE);

                            currentHolder.getMessageView().setVisibility(View.VISIBLE);
                            // Interest STATUS "0" is pending, "1" accepted (send-mail replaces
                            // accept and decline), and any other value declined (only accept stays
                            // visible).
                            if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0")) {

                                // isDvmUser viewing pending interests in box 0 of a receive folder
                                // sees only the DVM message, with the accept and decline buttons
                                // hidden.
                                if (isDvmUser && boxType == 0 && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) {
                                    showRequestText = true;
                                    currentHolder.getDvmMessage().setText(String.format(
                                            context.getString(R.string.com_interest_profile), Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He"));
                                    currentHolder.getDvmMessage().setVisibility(View.VISIBLE);
                                    currentHolder.getMessageView().setText("");
                                    currentHolder.getAcceptButton().setVisibility(View.GONE);
                                    currentHolder.getDeclineInterestButton().setVisibility(View.GONE);
                                    currentHolder.getMessageLayout().setVisibility(View.GONE);
                                } else {
                                    showRequestText = false;
                                    currentHolder.getMessageView().setText(String.format(
                                            context.getResources().getString(R.string.ei_rec_message), Constants.USER_GENDER.equalsIgnoreCase("1") ? "She" : "He"));
                                    currentHolder.getInboxMessageView().setText(context.getString(R.string.ei_received));
                                }
                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("1")) {
                                currentHolder.getMessageView().setVisibility(View.GONE);
                                currentHolder.getAcceptButton().setVisibility(View.GONE);
                                currentHolder.getDeclineInterestButton().setVisibility(View.GONE);
                                currentHolder.getSendMailButton().setVisibility(View.VISIBLE);
                                currentHolder.getMessageView().setVisibility(View.VISIBLE);
                                currentHolder.getMessageView().setText(context.getResources().getString(R.string.send_mail));
                                currentHolder.getInboxMessageView().setText(context.getString(R.string.ei_accepted));

                            } else {
                                currentHolder.getDeclineInterestButton().setVisibility(View.GONE);
                                currentHolder.getMessageView().setText(context.getString(R.string.accept_now));
                                currentHolder.getInboxMessageView().setText(context.getString(R.string.interest_declined_txt));

                            }
                        }

                        /*receiver layout*/
                        if (folderType.equalsIgnoreCase("Comm_Receive")) {
                            // Receive layout: actionType picks the date field. RMPENDING shows
                            // REC_PENDING in the pending view instead of the date and message. An
                            // actionType outside these four cases leaves the date text as
                            // recycled.
                            currentHolder.getContentLayout().setVisibility(View.VISIBLE);
                            currentHolder.getInboxDateView().setVisibility(View.VISIBLE);
                            switch (actionType) {
                                case "RMPENDING":

                                    currentHolder.getInboxMessageView().setVisibility(View.GONE);
                                    currentHolder.getInboxDateView().setVisibility(View.GONE);
                                    currentHolder.getPendingView().setVisibility(View.VISIBLE);
                                    currentHolder.getPendingView().setText(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REC_PENDING);
                                    break;
                                case "RMACCEPTED":
                                    currentHolder.getInboxDateView().setText(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_DATE);

                                    break;
                                case "RMREPLIED":

                                    currentHolder.getInboxDateView().setText(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_DATE);
                                    break;
                                case "RMDECLINED":
                                    currentHolder.getInboxDateView().setText(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.DATE_DEC);
                                    break;
                            }
                            /*sender layout*/
                        } else if (folderType.equalsIgnoreCase("Comm_Sent")) {
                            // Sent layout: the message line is the HTML MSG_DET for messages, or a
                            // fixed sentence chosen by INT_DET "1", "2" or "3" for interests. Any
                            // other INT_DET uses the same sentence as "1".
                            currentHolder.getContentLayout().setVisibility(View.GONE);
                            currentHolder.getSendMailButton().setVisibility(View.GONE);
                            currentHolder.getAcceptButton().setVisibility(View.GONE);
                            currentHolder.getViewReplyButton().setVisibility(View.GONE);
                            currentHolder.getDeclineInterestButton().setVisibility(View.GONE);
                            currentHolder.getMessageLayout().setVisibility(View.VISIBLE);
                            currentHolder.getMessageView().setVisibility(View.VISIBLE);
                            currentHolder.getDateView().setVisibility(View.VISIBLE);
                            if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1")) {
                                currentHolder.getMessageView().setText("Message : " + CommonUtilities.getInstance().setFromHtml(Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_DET));
                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.INT_DET.equalsIgnoreCase("1")) {
                                currentHolder.getMessageView().setText("Message : I like your profile and I want to get in touch with you. Please accept if interested");
                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.INT_DET.equalsIgnoreCase("2")) {
                                currentHolder.getMessageView().setText("Message : We have a lot in common and could make a good pair. Awaiting your reply.");
                            } else if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.INT_DET.equalsIgnoreCase("3")) {
                                currentHolder.getMessageView().setText("Message : Our children's profiles match. Can we contact you? Please reply.");
                            } else {
                                currentHolder.getMessageView().setText("Message : I like your profile and I want to get in touch with you. Please accept if interested");
                            }

                            switch (actionType) {
                                case "SMPENDING":
                                    // && binds tighter than ||, so this reads as (unread pending
                                    // interest) || (pending message). Either case shows "Sent On"
                                    // with DATE_SENT; otherwise "Read On" with DATE_READ.
                                    if (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("2") && Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.INT_READ_STATUS.equalsIgnoreCase("0") && Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0") || (Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.STATUS.equalsIgnoreCase("0"))) {
                                        currentHolder.getDateView().setText("Sent On\n" + Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.DATE_SENT);
                                    } else
                                        currentHolder.getDateView().setText("Read On\n" + Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.DATE_READ
                                        );
                                    break;
                                case "SMACCEPTED":
                                    currentHolder.getDateView().setText("Accepted On\n" + Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_DATE);

                                    break;
                                case "SMREPLIED":
                                    currentHolder.getDateView().setText("Replied On\n" + Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.REP_DATE);

                                    break;
                                case "SMDECLINED":
                                    currentHolder.getDateView().setText("Declined On\n" + Constants.communicationList.get(currentHolder.getListPosition()).COMMUNICATION.DATE_DEC);
                                    break;
                            }
                        }

                    }

                    // The isdvm layout replaces the common layout for isDvmUser pending receive
                    // rows, and for any row where a branch above set showRequestText.
                    if ((isDvmUser && boxType == 0 && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) || showRequestText) {
                        currentHolder.getIsdvmLayout().setVisibility(View.VISIBLE);
                        currentHolder.getCommonLayout().setVisibility(View.GONE);
                        currentHolder.getDvmMessage().setVisibility(View.VISIBLE);
                        currentHolder.getMessageLayout().setVisibility(View.GONE);
                        // Fills up to six match labels from PPMATCHES, capitalising the first
                        // letter; entries past six are ignored and unused slots are hidden. An
                        // empty entry throws at substring(0, 1), and the catch at the end logs it
                        // with the row partly bound.
                        int start = 0;
                        if (Constants.communicationList.get(currentHolder.getListPosition()).PPMATCHES != null) {
                            start = Constants.communicationList.get(currentHolder.getListPosition()).PPMATCHES.size();
                        }
                        for (int i = 0; i < currentHolder.getDvmTextViews().length; i++) {
                            if (start > i) {
                                currentHolder.getDvmTextViews()[i].setText(Constants.communicationList.get(currentHolder.getListPosition()).PPMATCHES.get(i).substring(0, 1).toUpperCase() + Constants.communicationList.get(currentHolder.getListPosition()).PPMATCHES.get(i).substring(1));
                                currentHolder.getDvmTextViews()[i].setVisibility(View.VISIBLE);
                            } else {
                                currentHolder.getDvmTextViews()[i].setVisibility(View.GONE);
                            }
                        }
                        if (start == 0) {
                            currentHolder.getDvmProfileUser().setText("");
                        }
                    } else {
                        currentHolder.getIsdvmLayout().setVisibility(View.GONE);
                        currentHolder.getCommonLayout().setVisibility(View.VISIBLE);
                        currentHolder.getUsernameView().setText(Constants.communicationList.get(currentHolder.getListPosition()).NAME.trim());
                        currentHolder.getMatriIdView().setText(Constants.communicationList.get(currentHolder.getListPosition()).MASKEDMATRIID);

                        // Summary order: age, height, caste, marital status, children, education,
                        // occupation, city, state and country. A null field throws at isEmpty
                        // below.
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).AGE);
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).HEIGHT);
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).CASTE);
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).MARITALSTATUS);
                        // Children are listed only when NOOFCHILDREN is present and not "0". For
                        // example "2" with status "Living with me" becomes "2 Children(Living with
                        // me)". A non-numeric count throws NumberFormatException.
                        if (Constants.communicationList.get(currentHolder.getListPosition()).NOOFCHILDREN != null && Constants.communicationList.get(currentHolder.getListPosition()).NOOFCHILDREN.length() != 0 && (!Constants.communicationList.get(currentHolder.getListPosition()).NOOFCHILDREN.equalsIgnoreCase("0"))) {
                            childrenLabel = Integer.parseInt(Constants.communicationList.get(currentHolder.getListPosition()).NOOFCHILDREN) == 1 ? "Child" : "Children";
                            details.add(Constants.communicationList.get(currentHolder.getListPosition()).NOOFCHILDREN + " " + childrenLabel + "(" + Constants.communicationList.get(currentHolder.getListPosition()).CHILDRENLIVINGSSTATUS + ")");
                        }
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).EDUCATION);
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).OCCUPATION);
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).CITY);
                        // State is skipped when it equals city, ignoring case, so a city-state
                        // repeats only once.
                        if (!Constants.communicationList.get(currentHolder.getListPosition()).CITY.equalsIgnoreCase(Constants.communicationList.get(currentHolder.getListPosition()).STATE))
                            details.add(Constants.communicationList.get(currentHolder.getListPosition()).STATE);
                        details.add(Constants.communicationList.get(currentHolder.getListPosition()).COUNTRY);

                        detailBuilder = new StringBuilder();
                        // Empty fields are skipped. Only index 0 gets " yrs, "; if AGE is empty,
                        // no entry gets it. For example ["27", "5 ft", "", "Never Married"] builds
                        // "27 yrs, 5 ft, Never Married, " before removeLastComma trims the end.
                        for (int i = 0; i < details.size(); i++) {
                            if (!details.get(i).isEmpty()) {
                                if (i == 0) {
                                    detailBuilder.append(details.get(i)).append(" yrs, ");
                                } else
                                    detailBuilder.append(details.get(i)).append(", ");
                            }
                        }
                        currentHolder.getDescriptionView().setText(CommonUtilities.getInstance().removeLastComma(detailBuilder.toString()));

                        // The lock icon shows for users who are not isDvmUser when ISMASK is
                        // anything but "0"; its click then shows a promo instead of opening the
                        // profile.
                        if (!isDvmUser && !Constants.communicationList.get(currentHolder.getListPosition()).ISMASK.equalsIgnoreCase("0"))
                            currentHolder.getLockIcon().setVisibility(View.VISIBLE);
                        else
                            currentHolder.getLockIcon().setVisibility(View.GONE);
                    }

                } else if (Constants.communicationList.get(currentHolder.getListPosition()).PROFILESTATUS.equalsIgnoreCase("2")) {
                    // PROFILESTATUS "2": every detail and action view is hidden, and only the
                    // description shows, filled from the profile_hidden format with MASKEDMATRIID.
                    // The image is replaced by a drawable chosen by USER_GENDER.
                    currentHolder.getLockIcon().setVisibility(View.GONE);
                    currentHolder.getDescriptionView().setGravity(Gravity.CENTER_VERTICAL);
                    currentHolder.getDescriptionView().setTextColor(Color.BLACK);
                    currentHolder.getContentLayout().setVisibility(View.GONE);
                    currentHolder.getMessageLayout().setVisibility(View.GONE);
                    currentHolder.getDateView().setVisibility(View.GONE);
                    currentHolder.getInboxDateView().setVisibility(View.GONE);
                    currentHolder.getUsernameView().setVisibility(View.GONE);
                    currentHolder.getMatriIdView().setVisibility(View.GONE);
                    currentHolder.getRevokeButton().setVisibility(View.GONE);
                    currentHolder.getPhotoRequestButtons().setVisibility(View.GONE);
                    currentHolder.getIsdvmLayout().setVisibility(View.GONE);
                    currentHolder.getDescriptionView().setVisibility(View.VISIBLE);
                    currentHolder.getCommonLayout().setVisibility(View.VISIBLE);
                    currentHolder.getPendingView().setVisibility(View.INVISIBLE);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        currentHolder.getProfileImage().setImageResource(2131230830);
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        currentHolder.getProfileImage().setImageResource(2131230831);
                    }
                    currentHolder.getDescriptionView().setText(String.format(context.getString(R.string.profile_hidden),Constants.communicationList.get(currentHolder.getListPosition()).MASKEDMATRIID));
                } else if (Constants.communicationList.get(currentHolder.getListPosition()).PROFILESTATUS.equalsIgnoreCase("MNV")) {
                    // "MNV" rows reach here only when the CommonUtilities flag is false. They use
                    // the same hidden layout as status "2", with the profile_verification_dash
                    // text.
                    currentHolder.getLockIcon().setVisibility(View.GONE);
                    currentHolder.getDescriptionView().setGravity(Gravity.CENTER_VERTICAL);
                    currentHolder.getDescriptionView().setTextColor(Color.BLACK);
                    currentHolder.getContentLayout().setVisibility(View.GONE);
                    currentHolder.getMessageLayout().setVisibility(View.GONE);
                    currentHolder.getDateView().setVisibility(View.GONE);
                    currentHolder.getInboxDateView().setVisibility(View.GONE);
                    currentHolder.getUsernameView().setVisibility(View.GONE);
                    currentHolder.getMatriIdView().setVisibility(View.GONE);
                    currentHolder.getRevokeButton().setVisibility(View.GONE);
                    currentHolder.getPhotoRequestButtons().setVisibility(View.GONE);
                    currentHolder.getIsdvmLayout().setVisibility(View.GONE);
                    currentHolder.getDescriptionView().setVisibility(View.VISIBLE);
                    currentHolder.getCommonLayout().setVisibility(View.VISIBLE);
                    currentHolder.getPendingView().setVisibility(View.INVISIBLE);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        currentHolder.getProfileImage().setImageResource(2131230830);
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        currentHolder.getProfileImage().setImageResource(2131230831);
                    }
                    currentHolder.getDescriptionView().setText(String.format(context.getString(R.string.profile_verification_dash),Constants.communicationList.get(currentHolder.getListPosition()).MASKEDMATRIID));
                } else {
                    // Any other PROFILESTATUS falls here with the same hidden layout and the
                    // profile_deleted_dash text.
                    currentHolder.getLockIcon().setVisibility(View.GONE);
                    currentHolder.getDescriptionView().setGravity(Gravity.CENTER_VERTICAL);
                    currentHolder.getDescriptionView().setTextColor(Color.BLACK);
                    currentHolder.getContentLayout().setVisibility(View.GONE);
                    currentHolder.getMessageLayout().setVisibility(View.GONE);
                    currentHolder.getDateView().setVisibility(View.GONE);
                    currentHolder.getInboxDateView().setVisibility(View.GONE);
                    currentHolder.getUsernameView().setVisibility(View.GONE);
                    currentHolder.getMatriIdView().setVisibility(View.GONE);
                    currentHolder.getRevokeButton().setVisibility(View.GONE);
                    currentHolder.getPhotoRequestButtons().setVisibility(View.GONE);
                    currentHolder.getIsdvmLayout().setVisibility(View.GONE);
                    currentHolder.getDescriptionView().setVisibility(View.VISIBLE);
                    currentHolder.getCommonLayout().setVisibility(View.VISIBLE);
                    currentHolder.getPendingView().setVisibility(View.INVISIBLE);
                    if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
                        currentHolder.getProfileImage().setImageResource(2131230830);
                    } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
                        currentHolder.getProfileImage().setImageResource(2131230831);
                    }
                    currentHolder.getDescriptionView().setText(String.format(context.getString(R.string.profile_deleted_dash),Constants.communicationList.get(currentHolder.getListPosition()).MASKEDMATRIID));
                }

                // Recomputes the list index from the bound position at click time. Without an
                // action mode, or for a MSG_TYPE other than "1" or "2", it opens the profile, or
                // the payment screen for isDvmUser in a receive folder when boxType is 0 or the
                // type is neither. Otherwise it toggles selection.
                currentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getAdjustedPosition(position) < Constants.communicationList.size()) {
                            String mMsgType = Constants.communicationList.get(getAdjustedPosition(position)).COMMUNICATION.MSG_TYPE;
                            if (CommunicationFragment.actionMode == null || (!mMsgType.equalsIgnoreCase("1") && !mMsgType.equalsIgnoreCase("2"))) {
                                if (isDvmUser && (boxType == 0 || (!mMsgType.equalsIgnoreCase("1") && !mMsgType.equalsIgnoreCase("2"))) && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) {
                                    openPaymentActivity();
                                } else {
                                    mailbox.openProfile(getAdjustedPosition(position));
                                }

                            } else {
                                int splitedPos = getAdjustedPosition(position);
                                // Toggles the entry in selectedItems, updates the action mode
                                // title to the count (for example "2 Selected"), and refreshes the
                                // whole list. The action mode is finished once no entries remain
                                // selected.
                                if (selectedItems.get(splitedPos, false)) {
                                    selectedItems.delete(splitedPos);
                                } else {
                                    selectedItems.put(splitedPos, true);
                                }
                                notifyItemChanged(splitedPos);
                                CommunicationFragment.actionMode.setTitle(selectedItems.size() + " Selected");
                                refreshListDelayed();
                                if (selectedItems.size() == 0) {
                                    CommunicationFragment.actionMode.finish();
                                }
                            }
                        }
                    }
                });

                // Opens the CommonLanding screen for this entry's MSG_DET with fromCommReq and
                // pageFrom extras. Request code 101 sends the result back to the mailbox fragment.
                // The tag check stops a stale index from reading past the list.
                currentHolder.getAddRequestLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constants.communicationList != null && ViewTagHelper.getTagPosition(v) < Constants.communicationList.size()) {
                            mailbox.startActivityForResult(CommonServiceCodes.getInstance().CommonLanding(context, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(v, Constants.communicationList)).COMMUNICATION.MSG_DET, Constants.MATRIID).putExtra("fromCommReq", true).putExtra("pageFrom", pageFrom), 101);
                            CommonUtilities.getInstance().setTransition(context, 0);
                        }
                    }
                });

                // Same screen as the add-request layout, but it logs an add-request analytics
                // event first and sends no pageFrom extra.
                currentHolder.getDvmAddRequestLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constants.communicationList != null && ViewTagHelper.getTagPosition(v) < Constants.communicationList.size()) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.label_add_request), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_View_Profile), 1L);
                            mailbox.startActivityForResult(CommonServiceCodes.getInstance().CommonLanding(context, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(v, Constants.communicationList)).COMMUNICATION.MSG_DET, Constants.MATRIID).putExtra("fromCommReq", true), 101);
                            CommonUtilities.getInstance().setTransition(context, 0);
                        }
                    }
                });

                // loadProfileDetails must run first, because the next two calls read matriId,
                // photoRequest, profileName and requestDetail from the adapter. which = 1 makes
                // onActionResult set STATUS "1" on success.
                currentHolder.getGrantButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Photorequest_Received), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.Photoview_grant), 1L);
                        loadProfileDetails(self, Integer.parseInt(v.getTag().toString()));

                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, matriId, photoRequest, profileName);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 1, requestDetail, self, ViewTagHelper.getTagPosition(v), "");
                    }
                });

                // Same flow as grant with which = 2, so a successful response sets STATUS back to
                // "0" and the row shows grant and decline again.
                currentHolder.getRevokeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Photorequest_Received), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.Photoview_revoke), 1L);
                        loadProfileDetails(self, Integer.parseInt(v.getTag().toString()));

                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, matriId, photoRequest, profileName);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 2, requestDetail, self, ViewTagHelper.getTagPosition(v), "");
                    }
                });

                // Same flow with which = 3, so a successful response sets STATUS "3" and the row
                // shows only grant.
                currentHolder.getDeclineButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.Photorequest_Received), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.Photoview_decline), 1L);
                        loadProfileDetails(self, Integer.parseInt(v.getTag().toString()));

                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, matriId, photoRequest, profileName);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 3, requestDetail, self, ViewTagHelper.getTagPosition(v), "");
                    }
                });

                // The mask check uses the tagged entry, but opening the profile uses
                // getAdjustedPosition of the bound position. An unmasked (ISMASK "0") profile
                // opens; a masked one shows the promo popup with label getPromoTag(1).
                currentHolder.getMatriIdView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (Constants.communicationList != null && ViewTagHelper.getTagPosition(view) < Constants.communicationList.size()) {
                                if (((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).ISMASK.equalsIgnoreCase("0")) {
                                    mailbox.openProfile(getAdjustedPosition(position));
                                } else {
                                    String getPromoDispalyText = getPromoTag(1);
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), getPromoDispalyText, context.getResources().getString(R.string.dvm_lebel_lock_icon), 1L);
                                    CommonUtilities.getInstance().showPromoPopup(context, getPromoDispalyText);
                                }
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }

                    }
                });
                // Same rule as the id view: unmasked profiles open, masked ones log the lock
                // analytics event and show the promo popup.
                currentHolder.getUsernameView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (Constants.communicationList != null && ViewTagHelper.getTagPosition(view) < Constants.communicationList.size()) {
                                if (((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).ISMASK.equalsIgnoreCase("0")) {
                                    mailbox.openProfile(getAdjustedPosition(position));
                                } else {
                                    String getPromoDispalyText = getPromoTag(1);
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), getPromoDispalyText, context.getResources().getString(R.string.dvm_lebel_lock_icon), 1L);
                                    CommonUtilities.getInstance().showPromoPopup(context, getPromoDispalyText);
                                }
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }

                    }
                });
                // Same routing as the row click without the selection mode, so a tap on the photo
                // never toggles selection. There is no index check before the list lookup.
                currentHolder.getProfileImageLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (isDvmUser && (boxType == 0 || (!Constants.communicationList.get(getAdjustedPosition(position)).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("1") && !Constants.communicationList.get(getAdjustedPosition(position)).COMMUNICATION.MSG_TYPE.equalsIgnoreCase("2"))) && (folderType.equalsIgnoreCase("Comm_Receive") || folderType.equalsIgnoreCase("Comm_Req_Receive"))) {
                                openPaymentActivity();
                            } else {
                                mailbox.openProfile(getAdjustedPosition(position));
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });
                // Same as the name and id views, so the lock icon also opens unmasked profiles
                // directly.
                currentHolder.getLockIcon().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            if (Constants.communicationList != null && ViewTagHelper.getTagPosition(view) < Constants.communicationList.size()) {
                                if (((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).ISMASK.equalsIgnoreCase("0")) {
                                    mailbox.openProfile(getAdjustedPosition(position));
                                } else {
                                    String getPromoDispalyText = getPromoTag(1);
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.category_Dvm_promotion), getPromoDispalyText, context.getResources().getString(R.string.dvm_lebel_lock_icon), 1L);
                                    CommonUtilities.getInstance().showPromoPopup(context, getPromoDispalyText);
                                }
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });
                // Passes the holder parameter's commLayout rather than currentHolder's, so the
                // dialog works on this row's layout even after other rows have been bound.
                currentHolder.getAcceptButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            CommonServiceCodes.getInstance().showIntrestAcceptDialog(context, fragment, pageFrom, promoListener, ViewTagHelper.getTagPosition(view),
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).MATRIID
                                    , ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).NAME
                                    , ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSGID
                                    , ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).THUMBNAME, false,
                                    ((CommunicationHolder) holder).commLayout);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });
                // Sends the entry's type, id and detail with the EI category label. Like accept,
                // it uses this row's own commLayout.
                currentHolder.getDeclineInterestButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            CommonServiceCodes.getInstance().showIntrestDeclineDialog(context, fragment, pageFrom, promoListener,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).MATRIID,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).NAME,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).THUMBNAME,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSG_TYPE,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSGID,
                                    ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSG_DET,
                                    ViewTagHelper.getTagPosition(view),
                                    context.getResources().getString(R.string.category_EI), false, ((CommunicationHolder) holder).commLayout, "");
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });
                // Opens the view-reply dialog only for MSG_TYPE "1" or "2" with INT_READ_STATUS
                // "0" or "1", first saving the list index in CommunicationFragment.scrollPosition;
                // other combinations show the error message.
                currentHolder.getViewReplyButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            String mMsgType = ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSG_TYPE;
                            String mReadSattus = ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.INT_READ_STATUS;
                            if (((mMsgType.equalsIgnoreCase("1") || mMsgType.equalsIgnoreCase("2"))) && ((mReadSattus.equalsIgnoreCase("0") || mReadSattus.equalsIgnoreCase("1")))) {
                                CommunicationFragment.scrollPosition = ViewTagHelper.getTagPosition(view);
                                CommonServiceCodes.getInstance().showViewRespondDialog(context, fragment, pageFrom, promoListener, mMsgType,
                                        ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).MATRIID,
                                        ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).NAME,
                                        ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).THUMBNAME,
                                        ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.REP_DATE,
                                        ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSGID,
                                        ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSG_DET, mReadSattus, ViewTagHelper.getTagPosition(view), false, ((CommunicationHolder) holder).commLayout);
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.vp_commom_error_600), context);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                        }
                    }
                });


            } catch (Exception e) {
                // Any exception during a profile-row bind is logged and the bind stops where it
                // failed, so the row can show a mix of fresh and recycled views.
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    /**
     * Starts the payment offers screen with no extras, unlike the promo upgrade button, which adds
     * activity=SentBox and clears ADDON_SEPERATE first.
     */
    private void openPaymentActivity() {
        Intent intent = new Intent(context, PaymentOffersActivityNew.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Only the send-mail layout id is handled, because it is the only view still using this
        // listener after bind. Paid sessions (SESSPAIDSTATUS "1") get the mail screen prefilled
        // for the tagged profile; others get a contextual payment promo naming that profile.
        switch (view.getId()) {
            case R.id.tv_sendmailLayout:
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                        CommonServiceCodes.getInstance().sendMailAutoFill(context, promoListener, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).MATRIID, "communi_happened_once_mailscreen", "sendmail", getPromoTag(1), ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).COMMUNICATION.MSGID, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).NAME
                                , ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).THUMBNAME);
                    } else if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                        String displayWithNam = "Become a premium member & contact " + ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).NAME + " directly";
                        CommonServiceCodes.getInstance().showContexualPaymentPromo(context, displayWithNam, ((CommunicationModel.PROFILEDETAIL) ListItemHelper.getTaggedItem(view, Constants.communicationList)).THUMBNAME, null, context.getResources().getString(R.string.category_View_Profile),
                                context.getResources().getString(R.string.category_List_View), context.getResources().getString(R.string.label_contexual_promo) + " - " + context.getResources().getString(R.string.label_Send_Mail));
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);
                }
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it moves with the row whenever extra rows are added
        // or removed.
        return position;
    }

    public void hideLoadMore(boolean show) {
        // Takes effect the next time the load-more row binds and reads showLoadMore.
        showLoadMore = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each layout is inflated with attachToRoot false so the RecyclerView can attach it. Every
        // type getItemViewType returns has a case; the default returns null.
        switch (viewType) {

            case LOAD_MORE_TYPE: {
                View view = inflater.inflate(R.layout.loadmore, viewGroup, false);
                return new CommunicationListAdapter.LoadMoreHolder(view);
            }
            case WCSM_WHO_CAN_SEE_ME_TYPE: {
                View view = inflater.inflate(R.layout.filter_inbox_view, viewGroup, false);
                return new CommunicationListAdapter.FilterHolder(view);
            }
            case COMM_TYPE: {
                View view = inflater.inflate(R.layout.communication_list_item, viewGroup, false);
                return new CommunicationListAdapter.CommunicationHolder(view);
            }
            case MLS_PROMO_DLT_2MSG_TYPE: {
                View view = inflater.inflate(R.layout.clear_inbox, viewGroup, false);
                return new CommunicationListAdapter.ClearInboxHolder(view);
            }
            case ACCEPTED_INTEREST_TYPE: {
                View view = inflater.inflate(R.layout.accepted_interest_layout, viewGroup, false);
                return new AcceptedInterestHolder(view);
            }
            case PAYMENT_PROMO_TYPE: {
                View view = inflater.inflate(R.layout.payment_promo_listings, viewGroup, false);
                return new CommunicationListAdapter.PromoHolder(view);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Holds the view references of one profile row plus its list index. The getters return the
     * RelativeLayout or LinearLayout containers that take the clicks and visibility changes, not
     * inner buttons.
     */
    public final class CommunicationHolder extends RecyclerView.ViewHolder {
        public TextView usernameView, matriIdView, messageView, dateView, dvmProfileUser, dvmMessage, pendingView, inboxDateView, inboxMessageView;
        public ImageView profileImage, lockIcon;
        public RelativeLayout addReqLayout, grantButtonLayout, revokeButtonLayout, declineButtonLayout, profileImageLayout, acceptButtonLayout, declineInterestLayout, sendMailLayout, viewReplyLayout, commonLayout;
        public LinearLayout photoRequestButtons, commLayout, contentLayout, isdvmLayout, messageLayout, dvmAddReqLayout;
        /**
         * Fixed at six slots, which caps how many PPMATCHES entries a row can show.
         */
        public CustomTextView[] dvmTextViews = new CustomTextView[6];
        /**
         * List index into Constants.communicationList, set by setListPosition during bind; it is
         * not the adapter position.
         */
        public int position;
        public TextView descriptionView;

        /**
         * Looks up each child view once per holder. An id missing from communication_list_item
         * leaves its field null, and the matching getter then makes bind throw.
         */
        public CommunicationHolder(View view) {
            super(view);
            messageLayout = view.findViewById(R.id.messageview);
            commLayout = view.findViewById(R.id.mCommunicationLay);
            isdvmLayout = view.findViewById(R.id.isdvm_layout);
            photoRequestButtons = view.findViewById(R.id.photo_request_buttons_layout);
            declineButtonLayout = view.findViewById(R.id.decline_buttonLayout);
            grantButtonLayout = view.findViewById(R.id.grant_buttonLayout);
            revokeButtonLayout = view.findViewById(R.id.revoke_buttonLayout);
            messageView = view.findViewById(R.id.message);
            inboxMessageView = view.findViewById(R.id.iv_inbox_msg);
            pendingView = view.findViewById(R.id.inbox_pending);
            dvmMessage = view.findViewById(R.id.dvm_message);
            dvmProfileUser = view.findViewById(R.id.dvm_profileUser);
            dateView = view.findViewById(R.id.dateval);
            inboxDateView = view.findViewById(R.id.inbox_dateval);
            profileImageLayout = view.findViewById(R.id.rlProfImage);
            profileImage = view.findViewById(R.id.profileimg);
            matriIdView = view.findViewById(R.id.profileMatriId);
            usernameView = view.findViewById(R.id.profileUsername);
            descriptionView = view.findViewById(R.id.profileDesc);
            contentLayout = view.findViewById(R.id.layout_inbx_content);
            acceptButtonLayout = view.findViewById(R.id.tv_int_acceptLayout);
            declineInterestLayout = view.findViewById(R.id.tv_int_declineLayout);
            sendMailLayout = view.findViewById(R.id.tv_sendmailLayout);
            viewReplyLayout = view.findViewById(R.id.tv_view_replyLayout);
            addReqLayout = view.findViewById(R.id.tvAddReqLayout);
            lockIcon = view.findViewById(R.id.imgMatIDLockActivate);
            dvmTextViews[0] = view.findViewById(R.id.dvm_list_txt1);
            dvmTextViews[1] = view.findViewById(R.id.dvm_list_txt2);
            dvmTextViews[2] = view.findViewById(R.id.dvm_list_txt3);
            dvmTextViews[3] = view.findViewById(R.id.dvm_list_txt4);
            dvmTextViews[4] = view.findViewById(R.id.dvm_list_txt5);
            dvmTextViews[5] = view.findViewById(R.id.dvm_list_txt6);
            dvmAddReqLayout = view.findViewById(R.id.dvmAddReqLayout);
            commonLayout = view.findViewById(R.id.rl_common_layout);
        }

        /**
         * Read throughout bind and by updateFolderState, so it must be set before either runs for
         * this holder.
         */
        public int getListPosition() {
            return position;
        }

        public void setListPosition(int pos) {
            position = pos;
        }

        public TextView getUsernameView() {
            return usernameView;
        }

        public TextView getMatriIdView() {
            return matriIdView;
        }

        public TextView getMessageView() {
            return messageView;
        }

        public ImageView getProfileImage() {
            return profileImage;
        }

        public RelativeLayout getProfileImageLayout() {
            return profileImageLayout;
        }

        public RelativeLayout getAddRequestLayout() {
            return addReqLayout;
        }

        /**
         * The grant, revoke and decline containers also carry the list index as their tag, which
         * their click listeners parse to pick the entry.
         */
        public RelativeLayout getGrantButton() {
            return grantButtonLayout;
        }

        public RelativeLayout getRevokeButton() {
            return revokeButtonLayout;
        }

        public RelativeLayout getDeclineButton() {
            return declineButtonLayout;
        }

        public LinearLayout getPhotoRequestButtons() {
            return photoRequestButtons;
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getInboxMessageView() {
            return inboxMessageView;
        }

        public TextView getPendingView() {
            return pendingView;
        }


        public ImageView getLockIcon() {
            return lockIcon;
        }

        public TextView getInboxDateView() {
            return inboxDateView;
        }

        public RelativeLayout getAcceptButton() {
            return acceptButtonLayout;
        }

        public CustomTextView[] getDvmTextViews() {
            return dvmTextViews;
        }

        public LinearLayout getMessageLayout() {
            return messageLayout;
        }

        public TextView getDvmMessage() {
            return dvmMessage;
        }

        public TextView getDvmProfileUser() {
            return dvmProfileUser;
        }

        public TextView getDescriptionView() {
            return descriptionView;
        }

        public RelativeLayout getDeclineInterestButton() {
            return declineInterestLayout;
        }

        public RelativeLayout getViewReplyButton() {
            return viewReplyLayout;
        }

        public RelativeLayout getSendMailButton() {
            return sendMailLayout;
        }

        public LinearLayout getIsdvmLayout() {
            return isdvmLayout;
        }

        public LinearLayout getContentLayout() {
            return contentLayout;
        }

        public RelativeLayout getCommonLayout() {
            return commonLayout;
        }

        public LinearLayout getDvmAddRequestLayout() {
            return dvmAddReqLayout;
        }
    }

    /**
     * Callback with a single onDataChanged method, for a caller that needs to hear when the list
     * data changes.
     */
    public interface ListRefreshListener {
        void onDataChanged();
    }


    /**
     * Clear-inbox row. Its text and click listener are set on every bind, because the unread count
     * may have changed.
     */
    public final class ClearInboxHolder extends RecyclerView.ViewHolder {
        public CustomTextView clearInboxView;

        public ClearInboxHolder(View view) {
            super(view);
            clearInboxView = view.findViewById(R.id.tvClearInbox);
        }

        public CustomTextView getClearInboxView() {
            return clearInboxView;
        }
    }

    /**
     * Load-more row. Bind shows or hides the layout from showLoadMore, so the row keeps its slot
     * at the end even when hidden.
     */
    public final class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LinearLayout loadMoreLayout;

        public LoadMoreHolder(View view) {
            super(view);
            loadMoreLayout = view.findViewById(R.id.layLoadmore);
        }

        public LinearLayout getLoadMoreLayout() {
            return loadMoreLayout;
        }

    }


    /**
     * Holds the two layouts that showAcceptedInterests shows and clears.
     */
    public final class AcceptedInterestHolder extends RecyclerView.ViewHolder {
        public LinearLayout acceptedIntrestLayout, acceptedImageLayout;

        public AcceptedInterestHolder(View view) {
            super(view);
            acceptedIntrestLayout = view.findViewById(R.id.accpetedIntrestLay);
            acceptedImageLayout = view.findViewById(R.id.mAccpetedImgLay);
            AppCompatTextView mTxtAcceptedCount = view.findViewById(R.id.mTxtAcceptedCount);
            AppCompatTextView interestImageCount = view.findViewById(R.id.mImgSingleIntrestCount);
        }
    }

    /**
     * Payment promo row. Bind sets the upgrade button's click listener each time the row is bound.
     */
    public final class PromoHolder extends RecyclerView.ViewHolder {
        public CustomButton upgradeButton;

        public PromoHolder(View view) {
            super(view);
            upgradeButton = view.findViewById(R.id.btnPromoUpgrageNow);

        }

        public CustomButton getUpgradeButton() {
            return upgradeButton;
        }
    }

    /**
     * WCSM header row. The label opens the who-can-see-me screen and the switch reports changes to
     * the mailbox fragment.
     */
    public final class FilterHolder extends RecyclerView.ViewHolder {
        public TextView filterLabel;

        public SwitchCompat getWcsmSwitch() {
            return wcsmSwitch;
        }

        public SwitchCompat wcsmSwitch;

        public FilterHolder(View view) {
            super(view);
            filterLabel = view.findViewById(R.id.filter_wcsm);
            wcsmSwitch = view.findViewById(R.id.switch_one);
            // The switch state is read from CommunicationFragment.wcsmEnabled only when the holder
            // is created: "0" means off and any other value on. A recycled FilterHolder keeps its
            // current state on rebind, and a null wcsmEnabled throws here.
            if (CommunicationFragment.wcsmEnabled.equals("0")) {
                wcsmSwitch.setChecked(false);
            } else {
                wcsmSwitch.setChecked(true);
            }
        }

        public TextView getFilterLabel() {
            return filterLabel;
        }
    }
}
