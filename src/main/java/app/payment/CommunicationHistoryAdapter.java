/*
 * Shows one member's whole exchange with one other member as a RecyclerView list, where
 * onBindViewHolder lays out each row of historyList from its MESSAGEPRIORITY, MSG_TYPE, STATUS,
 * REQUESTMET and REQUESTFOR codes and wires its buttons to the matching action. Server actions
 * enqueue a Retrofit Call through RetrofitConnect with a numeric request id (20 in
 * onDeleteConfirmed, 305 and 20088 in handleAction, 308 from the reply button) and pass it
 * whatever listener the shared callback field holds at that moment, so callback must be set before
 * each enqueue. Dialogs and helpers report back through returnData, onActionResult and
 * onDeleteConfirmed, which mostly end in handleAction reloading the whole history.
 * selectedPosition carries the clicked row from a click handler to the callback that later reads
 * it. sourceTag and the pronoun fields are set on each bind and read later by the click helpers.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.CommunicationHistoryModel;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.CommunicationHistoryReplyMessage;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.editprofile.HoroscopeGenration;

import java.util.ArrayList;

import app.core.SearchPreferenceHelper;
import app.listener.ActionListener;
import app.listeners.Callbacks;
import app.network.CallFactory;
import app.network.ErrorReporter;
import app.network.ProfilePopupManager;
import app.phone.dialog.PhoneViewPopupDialog;
import app.viewprofile.InterestActionDialog;
import app.viewprofile.UndoPopupFragment;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import app.network.ResponseListener;

/**
 * Implements several listener interfaces so that the delete confirmation, the interest dialogs,
 * the photo-request helpers and its own mark-read request can all report back to this one adapter
 * through the overridden methods below. Only one row layout exists, and HistoryViewHolder holds
 * its views.
 */
public final class CommunicationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Callbacks.DialogCallback, InterestActionDialog.ResultListener, ActionListener, ResponseListener {
    /**
     * Id of the other member. It goes into every request built here and every dialog opened here,
     * so all rows on screen belong to the same conversation partner.
     */
    public String oppositeMatriId;
    /**
     * Row data, held by reference to the list given to the constructor: a delete removes from it
     * and a reload clears and refills that same list object, unless the field was null. Positions
     * captured by click listeners index into it, so they are only valid until the list changes and
     * rows are rebound.
     */
    public ArrayList<CommunicationHistoryModel.DATAS> historyList;
    /**
     * Response code of the last reminder request (id 305) that returned "200", copied into the
     * undo popup's arguments under "errorcode".
     */
    public String responseCode;
    public String oppositeName;
    /**
     * Sent as the fifth, last parameter of the reminder request in handleAction; nothing else here
     * reads it.
     */
    public String extraId;
    /**
     * Passed straight through to the reply screen under "maskedMatriId"; nothing here reads it.
     */
    public String maskedMatriId;
    public String oppositePhoto;
    /**
     * Hosts the fragments this adapter shows itself, the undo popup and the phone-view popup, and
     * is handed to the shared accept and decline dialogs.
     */
    public FragmentManager fragmentManager;
    /**
     * The three pronoun fields are recomputed from Constants.USER_GENDER at the start of every
     * bind and spliced into row titles; gender "1" gives "her", "She", "her", any other value
     * gives "his", "He", "him".
     */
    public String possessivePronoun;
    public String subjectPronoun;
    public String oppositePronoun;
    /**
     * adapterSelf and adapterRef both point at this adapter. Anonymous listeners and the static
     * helpers use them to pass the adapter along as a listener without needing an outer-class
     * this.
     */
    public CommunicationHistoryAdapter adapterSelf;
    public CommunicationHistoryAdapter adapterRef;
    /**
     * Source label for dialogs and analytics. It is set to "commHistory" on every bind, so the
     * static helpers that read it (showDeclineDialog, sendMailRequest, showAcceptDialog) see null
     * until the first row has been bound.
     */
    public String sourceTag;
    /**
     * Forwarded to the phone-view popup under "PHONE_PROTECTED"; nothing else here reads it.
     */
    public String phoneProtected;
    /**
     * REQUESTFOR code of the row last bound or clicked, with an empty code replaced by "0".
     * Binding any request row overwrites it, so click handlers call setRequestFor first to point
     * it back at the clicked row.
     */
    public String requestFor;
    public Context context;
    /**
     * Row index handed from a click handler to work that finishes later: the delete confirmation,
     * the mark-read response and the reminder request all read it instead of receiving the
     * position as an argument.
     */
    public int selectedPosition;
    /**
     * Retrofit service built once per adapter from base URL key 1000; the delete, reminder,
     * mark-read and reload requests made here all go through it.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    /**
     * Listener given to RetrofitConnect.AddToEnqueue. It starts as this adapter and is replaced by
     * a new anonymous listener in handleAction and onDeleteConfirmed, so whatever it holds at
     * enqueue time decides which code sees the response. The mark-read click sets it back to the
     * adapter before enqueueing request 308.
     */
    public ResponseListener callback = this;
    /**
     * Collects every Call this adapter enqueues; it is a raw ArrayList, so elements are untyped.
     */
    public ArrayList pendingCalls = new ArrayList();
    /**
     * REQUESTFOR of the clicked row exactly as received, which may be empty, unlike requestFor;
     * passed to getRequiredDetailsForSendPhotoRequest.
     */
    public String requestType;
    /**
     * Title of the last mail opened by a paid session in sendMailRequest; returnData compares it
     * when property id 905 arrives.
     */
    public String lastTitle = "";
    /**
     * Progress dialog of the running delete; null until the first delete. Response handlers
     * dismiss it only when it is non-null and showing, so a second dismissal is harmless.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Positional parameter list for the next request, rebuilt before each one;
     * WebServiceUrlParameters turns it into request parameters for the given id, so element order
     * matters.
     */
    public ArrayList<String> requestParams = null;
    /**
     * Bundle reused for the most recent popup's arguments; each popup gets a fresh Bundle before
     * it is filled.
     */
    public Bundle arguments = null;
    /**
     * Raised after the server confirms a change or a reload here (delete, mark-read, reminder,
     * refreshed history); this class never resets it.
     */
    public boolean dataChanged = false;

    /**
     * Stores the given references and points both self fields at this adapter. No request is sent
     * here, and sourceTag, the pronouns and selectedPosition keep their defaults until a row is
     * bound or clicked.
     */
    public CommunicationHistoryAdapter(Context context, String oppositematriid, String maskedMatriId, String oppositename, String oppositephoto, String extraId, String phoneProtected, ArrayList<CommunicationHistoryModel.DATAS> historyList, FragmentManager fragmentManager) {
        this.context = context;
        this.oppositeMatriId = oppositematriid;
        this.maskedMatriId = maskedMatriId;
        this.oppositeName = oppositename;
        this.oppositePhoto = oppositephoto;
        this.extraId = extraId;
        this.phoneProtected = phoneProtected;
        this.historyList = historyList;
        this.adapterRef = this;
        this.adapterSelf = this;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Picks an analytics action title for the row at selectedPosition and sends a Delete event
     * under the comm_history category. It reads the row, so it must run before the row leaves
     * historyList; onDeleteConfirmed calls it just before the removal. Priority codes other than
     * "1" and "3", and message types other than "1" and "2", leave the title empty, and the event
     * is still sent. Example: MSG_TYPE "1", MESSAGEPRIORITY "3", STATUS "0" gives
     * comm_history_pmsent.
     */
    public static void sendDeleteAnalytics(CommunicationHistoryAdapter adapter) {
        try {
            String title = "";
            // MSG_TYPE "2" rows are interests; the "1" branch further down handles messages.
            if (adapter.historyList.get(adapter.selectedPosition).MSG_TYPE.equals("2")) {
                if (adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("1") || adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("3")) {
                    // For a received interest (priority "1") with status "0" or "2" the title
                    // becomes comm_history_eirecive. The next check cannot overwrite it, because
                    // its first test needs priority "3" and its other tests need status "1" or
                    // "3".
                    if (adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("1")) {
                        if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("0") || adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("2")) {
                            title = adapter.context.getResources().getString(R.string.comm_history_eirecive);
                        }
                    }
                    // Statuses "1" and "3" give the accept and decline titles for both priorities;
                    // for example priority "1" with status "3" gives comm_history_eidecline, and
                    // priority "3" with status "0" gives comm_history_eisent.
                    if (adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("3") && (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("0") || adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("2"))) {
                        title = adapter.context.getResources().getString(R.string.comm_history_eisent);
                    } else if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("1")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_eiaccept);
                    } else if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("3")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_eidecline);
                    }
                }
            } else if (adapter.historyList.get(adapter.selectedPosition).MSG_TYPE.equals("1")) {
                // Status "0" is split by direction (priority "1" received, "3" sent); statuses
                // "2", "1" and "3" give the replied, accept and decline titles whatever the
                // priority.
                if (adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("1") || adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("3")) {
                    if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("0") && adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("1")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_pmrecived);
                    } else if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("0") && adapter.historyList.get(adapter.selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("3")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_pmsent);
                    } else if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("2")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_pmreplied);
                    } else if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("1")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_pmaccept);
                    } else if (adapter.historyList.get(adapter.selectedPosition).STATUS.equalsIgnoreCase("3")) {
                        title = adapter.context.getResources().getString(R.string.comm_history_pmdecline);
                    }
                }
            }
            // Sent even when no branch matched, in which case the action title is the empty
            // string.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(adapter.context, adapter.context.getResources().getString(R.string.comm_history), title, adapter.context.getResources().getString(R.string.label_Delete), 1);

        } catch (Exception error) {
            // Failures such as a selectedPosition past the end of the list are only logged, so the
            // delete flow continues without the event.
            ExceptionTrack.getInstance().TrackLog(error);
        }
    }

    /**
     * Opens the shared decline dialog for the row at rowIndex, passing the row's MSG_TYPE and
     * MSGID and this adapter as listener; title is a source label, "commPM" or "commEI" from the
     * two callers in onBindViewHolder. Without network only a toast appears. Unlike its sibling
     * helpers it has no try block, so an invalid rowIndex throws into the click handler.
     */
    public static void showDeclineDialog(CommunicationHistoryAdapter adapter, int rowIndex, String title) {
        if (CommonUtilities.getInstance().isNetAvailable(adapter.context)) {
            CommonServiceCodes.getInstance().showIntrestDeclineDialog(adapter.context, adapter.fragmentManager, adapter.sourceTag, adapter.adapterSelf, adapter.oppositeMatriId, adapter.oppositeName, adapter.oppositePhoto, adapter.historyList.get(rowIndex).MSG_TYPE, adapter.historyList.get(rowIndex).MSGID, "", rowIndex, title, false, null, "");
        } else {
            CommonUtilities.getInstance().displayToastMessage(adapter.context.getResources().getString(R.string.network_msg), adapter.context);
        }
    }

    /**
     * When Constants.SESSPAIDSTATUS is "1", logs the click and opens the mail composer prefilled
     * for the row's MSGID with source sourceTag + callfrom, for example "commHistory" followed by
     * the title, then keeps callfrom in lastTitle so returnData(905) can recognise mails sent from
     * request rows. Any other status shows the payment promo instead, with callfrom passed along
     * as its label.
     */
    public static void sendMailRequest(CommunicationHistoryAdapter adapter, int position, String callfrom) {
        try {
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(adapter.context, adapter.context.getResources().getString(R.string.comm_history), callfrom, adapter.context.getResources().getString(R.string.request_Message_lable), 1);
                CommonServiceCodes.getInstance().sendMailAutoFill(adapter.context, adapter.adapterSelf, adapter.oppositeMatriId, "communi_happened_once_mailscreen", "sendmail", adapter.sourceTag + callfrom, adapter.historyList.get(position).MSGID, adapter.oppositeName, adapter.oppositePhoto);
                // Assigned only after sendMailAutoFill returns without throwing; a failure there
                // leaves the previous lastTitle.
                adapter.lastTitle = callfrom;
            } else {
                // Promo heading with the other member's name inserted, e.g. "Become a premium
                // member & contact " + oppositeName + " directly".
                String titleMsg = "Become a premium member & contact " + adapter.oppositeName + " directly";
                CommonServiceCodes.getInstance().showContexualPaymentPromo(adapter.context, titleMsg, adapter.oppositePhoto, null, adapter.sourceTag, "", callfrom);
            }
        } catch (Exception error) {
            ExceptionTrack.getInstance().TrackLog(error);
        }
    }

    /**
     * Opens the interest-accept dialog for the row and passes the clicked view along. For
     * "EIdecline" and "EIReceived", the titles the two accept buttons in onBindViewHolder pass,
     * the title is appended to sourceTag, giving e.g. "commHistoryEIReceived"; any other title
     * uses sourceTag alone. The comparison ignores case. Without network only a toast appears.
     */
    public static void showAcceptDialog(CommunicationHistoryAdapter adapter, int rowIndex, String title, View view) {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(adapter.context)) {
                if (title.equalsIgnoreCase("EIdecline") || title.equalsIgnoreCase("EIReceived")) {
                    CommonServiceCodes.getInstance().showIntrestAcceptDialog(adapter.context, adapter.fragmentManager, adapter.sourceTag + title, adapter.adapterSelf, rowIndex, adapter.oppositeMatriId, adapter.oppositeName, adapter.historyList.get(rowIndex).MSGID, adapter.oppositePhoto, false, view);
                } else {
                    CommonServiceCodes.getInstance().showIntrestAcceptDialog(adapter.context, adapter.fragmentManager, adapter.sourceTag, adapter.adapterSelf, rowIndex, adapter.oppositeMatriId, adapter.oppositeName, adapter.historyList.get(rowIndex).MSGID, adapter.oppositePhoto, false, view);
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(adapter.context.getResources().getString(R.string.network_msg), adapter.context);
            }
        } catch (Exception error) {
            ExceptionTrack.getInstance().TrackLog(error);
        }
    }

    /**
     * Copies the row's REQUESTFOR into requestType unchanged and into requestFor with an empty
     * code turned into "0": "" gives requestType "" and requestFor "0", while "2" gives "2" in
     * both. Click handlers call it before sendPhotoActionRequest because binding other rows
     * overwrites requestFor. A null REQUESTFOR throws NullPointerException at length().
     */
    public static void setRequestFor(CommunicationHistoryAdapter adapter, int position) {
        adapter.requestType = adapter.historyList.get(position).REQUESTFOR;
        adapter.requestFor = (!(adapter.historyList.get(position).REQUESTFOR.length() == 0)) ? adapter.historyList.get(position).REQUESTFOR : "0";
    }

    /**
     * Title for analytics, mails and phone popups of a request row. Codes "1" to "6" get a name
     * built by CallFactory.appendRequestName with the suffix " REQUEST"; any other code, including
     * "" or "9", falls back to the profile_request string.
     */
    public static String getRequestTitle(CommunicationHistoryAdapter adapter, int position) {
        String title = adapter.context.getString(R.string.profile_request);
        if (adapter.historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || adapter.historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || adapter.historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || adapter.historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || adapter.historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || adapter.historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
            title = (CallFactory.appendRequestName(CommonServiceCodes.getInstance(), adapter.context, adapter.historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
        }
        return title;
    }

    /**
     * Rows install their own listeners in onBindViewHolder, so the adapter-level click does
     * nothing.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Registers a new LineCountVisibilityListener for a message view and its read-more view on the
     * message view's ViewTreeObserver as a pre-draw listener, so it runs after layout has measured
     * the text. Every bind of a message row adds one more listener; nothing in this class removes
     * them.
     */
    public static void matchViewHeights(CustomTextView txtViewMessage, CustomTextView txtViewReadmore) {
        ViewTreeObserver vto = txtViewMessage.getViewTreeObserver();
        LineCountVisibilityListener vtlisnr = new LineCountVisibilityListener(txtViewMessage, txtViewReadmore);
        vto.addOnPreDrawListener(vtlisnr);
    }

    @Override
    public void onDialogDismiss(DialogInterface dialog, int which) {
        // Only button index 0 closes the dialog; any other index leaves it open.
        if (which == 0) dialog.dismiss();
    }

    /**
     * Runs when the delete confirmation is answered. For which 0 it installs a listener for
     * request 20, shows a non-cancelable progress dialog and posts the delete for the row at
     * selectedPosition, which the delete icon's click handler set before opening the confirmation.
     * Any other button returns before a request is built.
     */
    @Override
    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (which == 0) {
            this.callback = new ResponseListener() {
                @Override
                public void onReceiveResult(int requestId, Response response) {
                    // Only request id 20 is handled; responses to other ids passed to this
                    // listener are ignored.
                    if (requestId == 20) {
                        try {
                            CommonParser mainModel = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                            // On "200": flag the change, close the confirmation, toast, send the
                            // delete analytics while the row still exists, then remove the row
                            // locally, but only for priority "1" or "3" rows, the only ones whose
                            // delete icons are visible. A "200" for any other priority changes
                            // nothing on screen except the toast.
                            if (mainModel.RESPONSECODE.equalsIgnoreCase("200")) {
                                dataChanged = true;
                                dialog.dismiss();
                                CommonUtilities.getInstance().displayToastMessage("Records Deleted Successfully", context);
                                sendDeleteAnalytics(adapterSelf);
                                if (historyList.get(selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("1") || historyList.get(selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("3")) {
                                    historyList.remove(selectedPosition);
                                    notifyItemRemoved(selectedPosition);
                                    notifyDataSetChanged();
                                    // Removing the last row finishes the screen with RESULT_OK;
                                    // context must be an Activity, otherwise the cast throws and
                                    // the catch below logs it. With rows left, the whole history
                                    // is reloaded through handleAction("delete"), which also
                                    // replaces callback again.
                                    if (historyList.size() == 0) {
                                        ((Activity) context).setResult(Activity.RESULT_OK);
                                        ((Activity) context).finish();
                                    } else
                                        handleAction("delete");
                                }
                            } else
                                CommonUtilities.getInstance().displayToastMessage("Records are not deleted", context);
                        } catch (Exception error) {
                            // Parse or processing failures are logged with the request id and raw
                            // response; the user sees no message in that case.
                            ExceptionTrack.getInstance().TrackResponseCatch(error, "" + requestId, response);
                        } finally {
                            // Runs whether or not parsing succeeded, so the blocking dialog never
                            // outlives the response.
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                        }
                    }
                }

                @Override
                public void onReceiveError(int requestId, String errorStr) {
                    // A failed request only closes the progress dialog; no toast tells the user
                    // the delete did not happen.
                    if (requestId == 20 && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            };
        }
        // Only the confirming button (index 0) deletes.
        if (which != 0) {
            return;
        }

        try {
            // Non-cancelable, so the user cannot act on the list while the delete is in flight.
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Deleting...");
            progressDialog.show();
            // Parameter order: MATRIID, COMMUNITYID, an optional direction flag, then the
            // composite row key.
            requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(Constants.COMMUNITYID);
            // "R" marks priority "1" rows and "S" priority "3" rows of type "1" or "2". Any other
            // row gets no flag, so its list has three elements instead of four.
            if (historyList.get(selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("1") && (historyList.get(selectedPosition).MSG_TYPE.equalsIgnoreCase("1") || historyList.get(selectedPosition).MSG_TYPE.equalsIgnoreCase("2"))) {
                requestParams.add("R");
            } else if (historyList.get(selectedPosition).MESSAGEPRIORITY.equalsIgnoreCase("3") && (historyList.get(selectedPosition).MSG_TYPE.equalsIgnoreCase("1") || historyList.get(selectedPosition).MSG_TYPE.equalsIgnoreCase("2"))) {
                requestParams.add("S");
            }
            // Composite key oppositeMatriId~MSGID~STATUS~MSG_TYPE; for example id "M1", MSGID
            // "55", STATUS "2", MSG_TYPE "1" give "M1~55~2~1".
            requestParams.add(new StringBuffer().append(oppositeMatriId).append("~").append(historyList.get(selectedPosition).MSGID).append("~").append(historyList.get(selectedPosition).STATUS).append("~").append(historyList.get(selectedPosition).MSG_TYPE).toString());
            // URL and parameters are both derived from request id 20, which must also match the id
            // the listener checks.
            Call mCall = apiService.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20));
            pendingCalls.add(mCall);
            // Enqueued with the id-20 listener installed above; if which were not 0 this line
            // would never be reached.
            RetrofitConnect.getInstance().AddToEnqueue(mCall, callback, 20);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Called back by the interest and mail dialogs with a property id; resultCode is not read.
     * Every call first sets ViewProfileActivity.refreshRequired. Ids 902, 903 and 906 reload
     * history with handleAction("EI"), 905 reloads with handleAction("PM"), and any other id does
     * nothing more.
     */
    @Override
    public void returnData(int propertyId, int resultCode) {
        ViewProfileActivity.refreshRequired = true;
        switch (propertyId) {
            case 902:
            case 903:
            case 906:
                try {
                    handleAction("EI");
                } catch (Exception error) {
                    ExceptionTrack.getInstance().TrackLog(error);
                }
                break;
            case 905:
                try {
                    // The extra tracking fires only when lastTitle, set by the last paid
                    // sendMailRequest, is one of these three titles, compared ignoring case, so
                    // "photo request" matches "Photo REQUEST".
                    if (lastTitle != null && (lastTitle.equalsIgnoreCase("PROFILE REQUEST") || lastTitle.equalsIgnoreCase("Photo REQUEST") || lastTitle.equalsIgnoreCase("Horoscope REQUEST"))) {
                        CommonServiceCodes.getInstance().commonFATrack(context, lastTitle, "commHistory", "SENDMSG");
                    }
                    handleAction("PM");
                } catch (Exception error) {
                    ExceptionTrack.getInstance().TrackLog(error);
                }
                break;

        }
    }

    /**
     * Required by an implemented interface; this screen has nothing to animate.
     */
    @Override
    public void slideUpAnimation(boolean status, boolean isReplied) {
    }

    /**
     * Handles request 308, the mark-read call enqueued by the received-message reply button after
     * it points callback back at the adapter. Any non-null response sets the row at
     * selectedPosition to STATUS "1" locally, without reading the body, and opens the reply screen
     * with "VR"; a null response shows the common error toast. Other ids are ignored.
     */
    @Override
    public void onReceiveResult(int requestId, Response response) {
        if (requestId == 308) {
            try {
                dataChanged = true;
                if (response != null) {
                    dataChanged = true;
                    historyList.get(selectedPosition).STATUS = "1";
                    historyList.set(selectedPosition, historyList.get(selectedPosition));
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(selectedPosition, "VR");
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.common_error_msg), context);
                }
            } catch (Exception error) {
                ExceptionTrack.getInstance().TrackResponseCatch(error, "" + requestId, response);
            } finally {
                // Also closes a progress dialog left from a delete, if one is still showing.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        }
    }

    /**
     * Errors on request 308 are dropped; the reply screen simply does not open.
     */
    @Override
    public void onReceiveError(int requestId, String errorStr) {
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows, so the RecyclerView never asks to bind
        // anything.
        if (historyList != null && historyList.size() != 0) {
            return historyList.size();

        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for every position, the one type onCreateViewHolder inflates.
     */
    @Override
    public int getItemViewType(int position) {
        int VIEW_TYPE_COMMUNICATION_HISTORY = 0;
        if (position == 0) {
            return VIEW_TYPE_COMMUNICATION_HISTORY;
        } else if (getItemCount() > 0) {

            return VIEW_TYPE_COMMUNICATION_HISTORY;
        }
        return VIEW_TYPE_COMMUNICATION_HISTORY;
    }

    /**
     * Receives the result of sendPhotoActionRequest as raw JSON text; position is not read. On
     * "200" with actionType 1, 2 or 3 (grant, revoke or decline as passed in onBindViewHolder) the
     * history is reloaded through handleAction("photo_decline"). "755" shows the
     * requestalreadysent toast, any other code shows the server's ERRORDESC. An empty response
     * does nothing, and bad JSON or a missing key is logged by the catch.
     */
    @Override
    public void onActionResult(String response, int actionType, int position) {
        try {
            if (!response.isEmpty()) {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("RESPONSECODE").equals("200")) {
                    if (actionType == 1 || actionType == 2 || actionType == 3) {
                        handleAction("photo_decline");
                    }
                } else if (jsonObject.getString("RESPONSECODE").equals("755")) {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.requestalreadysent), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, jsonObject.getString("ERRORDESC"), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Installs a fresh listener for ids 305 and 20088 in callback, then acts on param, compared
     * ignoring case. "sendReminder" posts request 305 for the row at selectedPosition, so callers
     * must set that first; "delete", "EI", "PM" and "photo_decline" all reload the whole
     * conversation with request 20088. Any other param only replaces callback and sends nothing.
     */
    public void handleAction(String param) {
        this.callback = new ResponseListener() {
            @Override
            public void onReceiveResult(int requestId, Response response) {
                try {
                    if (requestId == 305) {
                        EI_PM_OperationModel emailOperations = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel.class);
                        // "200" shows the undo popup with msgval "sendreminder" and the response
                        // code; "679" shows the "sendreminderlessthan24hrs" variant without a
                        // code; "616" shows the error_616 toast; anything else shows the server's
                        // ERRORDESC in a long toast.
                        if (emailOperations.RESPONSECODE.equalsIgnoreCase("200")) {
                            dataChanged = true;
                            responseCode = emailOperations.RESPONSECODE;
                            UndoPopupFragment popupDialog = new UndoPopupFragment();
                            arguments = new Bundle();
                            arguments.putString("msgval", "sendreminder");
                            arguments.putString("memberphoto", oppositePhoto);
                            arguments.putString("membername", oppositeName);
                            arguments.putString("errorcode", responseCode);
                            arguments.putString("fromGA", "View_Profile");
                            popupDialog.setArguments(arguments);
                            // Both popup variants use the fragment tag "sendreminder".
                            popupDialog.show(fragmentManager, "sendreminder");
                            CommonServiceCodes.getInstance().commonFATrack(context, "eiSendRemainder", "commHistory", "");
                        } else if (emailOperations.RESPONSECODE.equalsIgnoreCase("679")) {
                            UndoPopupFragment popupDialog = new UndoPopupFragment();
                            arguments = new Bundle();
                            arguments.putString("msgval", "sendreminderlessthan24hrs");
                            arguments.putString("memberphoto", oppositePhoto);
                            arguments.putString("fromGA", "View_Profile");
                            arguments.putString("membername", oppositeName);
                            popupDialog.setArguments(arguments);
                            popupDialog.show(fragmentManager, "sendreminder");
                            CommonServiceCodes.getInstance().commonFATrack(context, "eiSendRemainder", "commHistory", "");
                        } else if (emailOperations.RESPONSECODE.equalsIgnoreCase("616"))
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.error_616), context);
                        else
                            CommonUtilities.getInstance().displayToastMessageLong(emailOperations.ERRORDESC, context);
                    } else if (requestId == 20088) {
                        // A null response or a code other than "200" shows vp_commom_error_600 and
                        // leaves the current rows untouched.
                        if (response != null) {
                            CommunicationHistoryModel communicationHistoryModel = RetrofitConnect.getInstance().dataConvertor(response, CommunicationHistoryModel.class);
                            if (communicationHistoryModel.RESPONSECODE.equalsIgnoreCase("200")) {
                                dataChanged = true;
                                // Refills the existing list in place, so the list object held by
                                // whoever built the adapter sees the new rows too; only when the
                                // field was null is a new list created, which only this adapter
                                // holds.
                                if (historyList != null) {
                                    historyList.clear();
                                } else {
                                    historyList = new ArrayList<>();
                                }
                                historyList.addAll(communicationHistoryModel.DATAS);
                                // The whole data set is announced as changed because any row may
                                // have been added, removed or altered by the reload.
                                adapterSelf.notifyDataSetChanged();
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.vp_commom_error_600), context);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getString(R.string.vp_commom_error_600), context);
                        }
                    }


                } catch (Exception error) {
                    // Covers both response ids; a parse failure is reported through ErrorReporter
                    // and the rows stay as they were.
                    ErrorReporter.trackResponseError("", requestId, ExceptionTrack.getInstance(), error, response);
                }
            }

            @Override
            public void onReceiveError(int requestId, String errorStr) {
            }
        };

        // Unlike the reload branch, the reminder is sent without checking for a network connection
        // first.
        if (param.equalsIgnoreCase("sendReminder")) {
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history_eisent), context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.lable_reminder), 1);
            try {
                // Reminder parameters in order: MATRIID, oppositeMatriId, the row's MSGID, the
                // literal "2", then extraId.
                requestParams = new ArrayList<>();
                requestParams.add(Constants.MATRIID);
                requestParams.add(oppositeMatriId);
                requestParams.add(historyList.get(selectedPosition).MSGID);
                requestParams.add("2");
                requestParams.add(extraId);
                Call mCall = this.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(305), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 305));
                this.pendingCalls.add(mCall);
                RetrofitConnect.getInstance().AddToEnqueue(mCall, callback, 305);
            } catch (Exception error) {
                ExceptionTrack.getInstance().TrackLog(error);
            }
        } else if (param.equalsIgnoreCase("delete") || param.equalsIgnoreCase("EI") || param.equalsIgnoreCase("PM") || param.equalsIgnoreCase("photo_decline")) {
            try {
                // Offline reloads only show the network toast; the list keeps its current rows.
                if (CommonUtilities.getInstance().isNetAvailable(context)) {
                    requestParams = new ArrayList<>();
                    // Reload parameters are just the two member ids; the response replaces every
                    // row.
                    this.requestParams.add(Constants.MATRIID);
                    this.requestParams.add(this.oppositeMatriId);
                    Call mCall = this.apiService.getCommunicationHistory(UrlGenerator.getRetrofitRequestUrlForPost(20088), WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 20088));
                    this.pendingCalls.add(mCall);
                    RetrofitConnect.getInstance().AddToEnqueue(mCall, callback, 20088);
                } else
                    CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg), context);

            } catch (Exception error) {
                ExceptionTrack.getInstance().TrackLog(error);
            }

        }

    }

    /**
     * When Constants.SESSPAIDSTATUS is "1", logs the click and opens the phone-view popup with the
     * other member's photo, name, id and phone protection flag plus the "total_phone_viewed" and
     * "phone_count_left" values from shared preferences. Any other status shows the payment promo
     * under "commHistorycall". sendInterest is only used as the tracking label in both paths.
     */
    public void showPhoneCallPopup(String sendInterest) {
        try {
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                CommonServiceCodes.getInstance().commonFATrack(context, sendInterest, "commHistorycall", "MobViewedPopup");
                arguments = new Bundle();
                arguments.putString("photopath", oppositePhoto);
                arguments.putString("Name", oppositeName);
                arguments.putString("phoneno", sourceTag);
                arguments.putString("oppositematriid", oppositeMatriId);
                arguments.putString("PHONE_PROTECTED", phoneProtected);
                arguments.putString("phonenoviewed", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "total_phone_viewed"));
                arguments.putString("phonenoleft", SharedPreferenceData.getInstance().getDataInSharedPreferences(context, "phone_count_left"));
                PhoneViewPopupDialog phoneViewDialog = new PhoneViewPopupDialog();
                phoneViewDialog.setArguments(arguments);
                phoneViewDialog.show(fragmentManager, "phonecallpopup");
            } else {
                String titleMsg = "Become a premium member & contact " + oppositeName + " directly";
                CommonServiceCodes.getInstance().showContexualPaymentPromo(context, titleMsg, oppositePhoto, null, "commHistorycall", "", sendInterest);
            }
        } catch (Exception error) {
            ExceptionTrack.getInstance().TrackLog(error);
        }

    }

    /**
     * Inflates communication_history_list_item for type 0; other types return null, which
     * getItemViewType never produces.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.communication_history_list_item, parent, false));
            default:
                return null;
        }
    }


    /**
     * Starts CommunicationHistoryReplyMessage for result 109 with the row's message, date, ids,
     * status and a title chosen by the checks below; callfrom goes out as both "callFrom" and
     * "oppType". context must be an Activity, otherwise the cast throws and is logged.
     */
    public void openReplyScreen(int position, String callfrom) {
        try {
            Intent replyIntent = new Intent(context, CommunicationHistoryReplyMessage.class);
            replyIntent.putExtra("oppMatriID", oppositeMatriId);
            replyIntent.putExtra("maskedMatriId", maskedMatriId);
            replyIntent.putExtra("oppName", oppositeName);
            replyIntent.putExtra("oppImage", oppositePhoto);
            replyIntent.putExtra("callFrom", callfrom);
            // Later checks would replace earlier titles, but their priority and type conditions
            // never overlap. A row matching none, such as a received interest (priority "1", type
            // "2") with status "0", sends an empty title.
            String commReply = "";
            // Received messages: statuses "0", "1" and "2" all give pm_message_received in upper
            // case, "3" gives pm_message_decline in upper case.
            if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1")) {
                if (historyList.get(position).STATUS.equalsIgnoreCase("0")) {
                    commReply = context.getResources().getString(R.string.pm_message_received).toUpperCase();
                } else if (historyList.get(position).STATUS.equalsIgnoreCase("1")) {
                    commReply = context.getResources().getString(R.string.pm_message_received).toUpperCase();
                } else if (historyList.get(position).STATUS.equalsIgnoreCase("3")) {
                    commReply = context.getResources().getString(R.string.pm_message_decline).toUpperCase();
                } else if (historyList.get(position).STATUS.equalsIgnoreCase("2")) {
                    commReply = context.getResources().getString(R.string.pm_message_received).toUpperCase();
                }
            }
            // A received interest that was accepted (status "1") gets ei_accepted in upper case.
            if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") && historyList.get(position).STATUS.equalsIgnoreCase("1"))
                commReply = context.getResources().getString(R.string.ei_accepted).toUpperCase();
            // Sent messages: statuses "0", "1" and "2" give pm_message_send as written, without
            // upper-casing, while "3" gives pm_message_decline in upper case.
            if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1")) {
                if (historyList.get(position).STATUS.equalsIgnoreCase("0")) {
                    commReply = context.getResources().getString(R.string.pm_message_send);
                } else if (historyList.get(position).STATUS.equalsIgnoreCase("1")) {
                    commReply = context.getResources().getString(R.string.pm_message_send);
                } else if (historyList.get(position).STATUS.equalsIgnoreCase("2")) {
                    commReply = context.getResources().getString(R.string.pm_message_send);
                } else if (historyList.get(position).STATUS.equalsIgnoreCase("3")) {
                    commReply = context.getResources().getString(R.string.pm_message_decline).toUpperCase();
                }
            }
            // A sent interest with status "1" uses the ei_received string, in upper case.
            if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") && historyList.get(position).STATUS.equalsIgnoreCase("1"))
                commReply = context.getResources().getString(R.string.ei_received).toUpperCase();
            // Received requests get a title only when REQUESTMET is "1"; for example code "2"
            // gives the name from getRequestName followed by " REQUEST", and an unknown code gives
            // profile_request.
            if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("2")) {
                if (historyList.get(position).REQUESTMET.equalsIgnoreCase("1")) {
                    if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                        commReply = new StringBuilder().append(CommonServiceCodes.getInstance().getRequestName(context, historyList.get(position).REQUESTFOR)).append(" REQUEST").toString();
                    } else commReply = context.getString(R.string.profile_request);
                }
            }
            // Sent requests with REQUESTMET "0", "1" or "2" all get the same code-based title;
            // REQUESTMET "3" leaves it empty.
            if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("4")) {
                if (historyList.get(position).REQUESTMET.equalsIgnoreCase("0") || historyList.get(position).REQUESTMET.equalsIgnoreCase("2")) {
                    if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                        commReply = new StringBuilder().append(CommonServiceCodes.getInstance().getRequestName(context, historyList.get(position).REQUESTFOR)).append(" REQUEST").toString();
                    } else commReply = context.getString(R.string.profile_request);
                } else if (historyList.get(position).REQUESTMET.equalsIgnoreCase("1")) {
                    if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                        commReply = new StringBuilder().append(CommonServiceCodes.getInstance().getRequestName(context, historyList.get(position).REQUESTFOR)).append(" REQUEST").toString();
                    } else {
                        commReply = context.getString(R.string.profile_request);
                    }
                }
            }
            replyIntent.putExtra("oppCommTitle", commReply);
            // The message is stripped of HTML tags before it is sent on.
            replyIntent.putExtra("oppCommMessage", CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            replyIntent.putExtra("oppCommDate", historyList.get(position).MESSAGEDATE);
            replyIntent.putExtra("oppCommMsgType", historyList.get(position).MSG_TYPE);
            replyIntent.putExtra("oppCommMsgId", historyList.get(position).MSGID);
            replyIntent.putExtra("oppCommRepliedMessage", historyList.get(position).REPLIED_MESSAGE);
            replyIntent.putExtra("oppCommStatus", historyList.get(position).STATUS);
            replyIntent.putExtra("oppType", callfrom);
            replyIntent.putExtra("oppMsgPriority", historyList.get(position).MESSAGEPRIORITY);
            // Read from currentHolder, the holder of the most recent bind, not from a holder
            // looked up for position.
            replyIntent.putExtra("oppCommTitleContent", currentHolder.requestTitle.getText().toString());
            replyIntent.putExtra("CallFrom", "commHistory");
            ((Activity) context).startActivityForResult(replyIntent, 109);
        } catch (Exception error) {
            ExceptionTrack.getInstance().TrackLog(error);
        }

    }

    /**
     * Holder most recently passed to onBindViewHolder. Click listeners and openReplyScreen read it
     * when they run, by which time later binds may have assigned another row's holder.
     */
    public HistoryViewHolder currentHolder;

    /**
     * Lays out one row. Holders are recycled, so each branch sets the visibility of every part it
     * uses and replaces the click listeners. The branch comes from six independent if-chains keyed
     * on MESSAGEPRIORITY and MSG_TYPE: priority "1" or "3" with type "1", priority "1" or "3" with
     * type "2", then priority "2" and "4". The keys never overlap, so at most one branch runs, and
     * a row matching none keeps whatever the recycled holder last showed apart from the date, tags
     * and delete icons.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        currentHolder = (HistoryViewHolder) holder;
        // Gender is re-read on every bind, so a change to Constants.USER_GENDER shows up as soon
        // as rows are rebound.
        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
            oppositePronoun = "her";
            subjectPronoun = "She";
            possessivePronoun = "her";
        } else {
            oppositePronoun = "him";
            subjectPronoun = "He";
            possessivePronoun = "his";
        }
        // Set here rather than in the constructor, so the static helpers only see "commHistory"
        // once at least one row has been bound.
        sourceTag = "commHistory";
        // Date format style 1 of the shared date helper; the replied layouts format the same
        // MESSAGEDATE again for their own date view.
        HistoryViewHolder.getMessageDate(currentHolder).setText(CommonUtilities.getInstance().dateFormat(historyList.get(position).MESSAGEDATE, 1));
        HistoryViewHolder.getDeleteIcon(currentHolder).setTag(position);
        // rowIndex always equals position for the rest of this bind; the replied branches read
        // REPLIED_MESSAGE through it.
        HistoryViewHolder.setRowIndex(currentHolder, position);
        HistoryViewHolder.getRightButton(currentHolder).setTag(position);
        HistoryViewHolder.getLeftButton(currentHolder).setTag(position);
        HistoryViewHolder.getDeclineButton(currentHolder).setTag(position);
        HistoryViewHolder.getMessageType(currentHolder).setTag(HistoryViewHolder.getMessageType(currentHolder));
        // Only priority "1" and "3" rows can be deleted. INVISIBLE rather than GONE keeps the
        // icons' space so rows line up either way.
        if (historyList.get(HistoryViewHolder.getRowIndex(currentHolder)).MESSAGEPRIORITY.equalsIgnoreCase("1") || historyList.get(HistoryViewHolder.getRowIndex(currentHolder)).MESSAGEPRIORITY.equalsIgnoreCase("3")) {
            HistoryViewHolder.getDeleteRepliedIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getDeleteIcon(currentHolder).setVisibility(View.VISIBLE);
        } else {
            HistoryViewHolder.getDeleteRepliedIcon(currentHolder).setVisibility(View.INVISIBLE);
            HistoryViewHolder.getDeleteIcon(currentHolder).setVisibility(View.INVISIBLE);
        }
        // Both delete icons store the row in selectedPosition and then open the shared
        // confirmation; the answer arrives in onDeleteConfirmed, which reads selectedPosition. The
        // ProfilePopupManager is created on first use and kept in its static field.
        HistoryViewHolder.getDeleteIcon(currentHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (ProfilePopupManager.instance == null)
                    ProfilePopupManager.instance = new ProfilePopupManager();
                ProfilePopupManager.instance.showDeleteConfirmation(context, adapterSelf);
            }
        });
        HistoryViewHolder.getDeleteRepliedIcon(currentHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                if (ProfilePopupManager.instance == null)
                    ProfilePopupManager.instance = new ProfilePopupManager();
                ProfilePopupManager.instance.showDeleteConfirmation(context, adapterSelf);
            }
        });
        // Received message with STATUS "0" or "1": normal layout with the other member's icon, a
        // decline button and a view-and-reply button.
        if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && (historyList.get(position).STATUS.equalsIgnoreCase("0") || historyList.get(position).STATUS.equalsIgnoreCase("1"))) {
            // pm received title
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);

            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.pm_message_received).toUpperCase());
            // like_to_reply is formatted with the subject pronoun, "She" when USER_GENDER is "1"
            // and "He" otherwise.
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.like_to_reply), subjectPronoun));
            HistoryViewHolder.getMessageText(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getDeclineButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.horoscope_decline, 0, 0, 0);
            HistoryViewHolder.getDeclineButton(currentHolder).setText(context.getString(R.string.decline));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_green, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.view_reply_txt));
            // The read-more view stays visible here; the listener added here is given both views
            // once layout measures the message.
            matchViewHeights(HistoryViewHolder.getMessageText(currentHolder), HistoryViewHolder.getReadMoreText(currentHolder));
            HistoryViewHolder.getDeclineButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmrecived), context.getResources().getString(R.string.request_Decline_lable), 1);
                    // The "commPM" label tells the shared decline dialog it is declining a
                    // message.
                    showDeclineDialog(adapterSelf, position, "commPM");
                }
            });
            // View-and-reply first stores the row in selectedPosition, because for an unread
            // message the reply screen only opens from the network callback, which has no position
            // of its own.
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmrecived), "View & Reply", 1);
                    selectedPosition = position;
                    // Status "0" means the row has not been marked read yet; it is marked read on
                    // the server before the reply screen opens.
                    if (historyList.get(position).STATUS.equalsIgnoreCase("0")) {
                        callback = adapterSelf;
                        int rowIndex = position;
                        // Offline, the click does nothing visible: no toast and no reply screen.
                        if (CommonUtilities.getInstance().isNetAvailable(context)) {
                            try {
                                ArrayList<String> readParams = new ArrayList<>();
                                readParams.add(Constants.MATRIID);
                                readParams.add(oppositeMatriId);
                                readParams.add(historyList.get(rowIndex).MSGID);
                                // This branch only binds MSG_TYPE "1", so the fourth parameter is
                                // "1" here.
                                if (historyList.get(rowIndex).MSG_TYPE.equalsIgnoreCase("2")) {
                                    readParams.add("2");
                                } else if (historyList.get(rowIndex).MSG_TYPE.equalsIgnoreCase("1")) {
                                    readParams.add("1");
                                }
                                Call mCall = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(308), WebServiceUrlParameters.getInstance().getRetroFitParameters(readParams, 308));
                                pendingCalls.add(mCall);
                                // callback was set to the adapter just above, so the adapter's own
                                // onReceiveResult handles id 308, flips the row to status "1" and
                                // opens the reply screen.
                                RetrofitConnect.getInstance().AddToEnqueue(mCall, callback, 308);
                            } catch (Exception error) {
                                ExceptionTrack.getInstance().TrackLog(error);
                            }
                        }
                    } else {
                        context.getResources().getString(R.string.category_Extended_PM);
                        // Already-read rows open the reply screen straight away with "VR", the
                        // same label the mark-read callback uses.
                        openReplyScreen(position, "VR");
                    }
                }
            });
            HistoryViewHolder.getReadMoreText(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmrecived), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    // Read-more opens the same reply screen, labelled "replied" instead of "VR".
                    openReplyScreen(position, "replied");
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && historyList.get(position).STATUS.equalsIgnoreCase("3")) {
            //pm decline
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.pm_message_decline).toUpperCase());
            // decline_reply is formatted with the possessive pronoun, "her" or "his".
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.decline_reply), possessivePronoun));
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getMessageText(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            matchViewHeights(HistoryViewHolder.getMessageText(currentHolder), HistoryViewHolder.getReadMoreText(currentHolder));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_green, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.reply_now));
            // Reply-now opens the reply screen directly, without a mark-read request.
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmdecline), "Reply Now", 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "VR");
                }
            });
            HistoryViewHolder.getReadMoreText(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmdecline), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && historyList.get(position).STATUS.equalsIgnoreCase("2")) {
            // pm replied
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedTitle(currentHolder).setText(context.getResources().getString(R.string.pm_message_replied).toUpperCase());
            HistoryViewHolder.getMessageDateReplied(currentHolder).setText(CommonUtilities.getInstance().dateFormat(historyList.get(position).MESSAGEDATE, 1));
            HistoryViewHolder.getRepliedTitleMessage(currentHolder).setText(String.format(context.getString(R.string.com_replied), possessivePronoun));
            // A null REPLIED_MESSAGE would throw NullPointerException at the split on the next
            // line, and the bind would fail.
            String repliedContent = historyList.get(HistoryViewHolder.getRowIndex(currentHolder)).REPLIED_MESSAGE;
            // Shows only the replied text before the first "<br" in any letter case, or all of it
            // when there is none. The original capitals are kept.
            HistoryViewHolder.getRepliedMessage(currentHolder).setText(repliedContent.split("(?i)<br", 2)[0]);
            HistoryViewHolder.getRepliedOppTitle(currentHolder).setText(context.getResources().getString(R.string.pm_message_received).toUpperCase());
            HistoryViewHolder.getRepliedOppContent(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
            // Each of the two texts gets its own line-count listener, paired with its own
            // read-more view.
            matchViewHeights(HistoryViewHolder.getRepliedMessage(currentHolder), HistoryViewHolder.getReadMoreReplied(currentHolder));
            matchViewHeights(HistoryViewHolder.getRepliedOppContent(currentHolder), HistoryViewHolder.getReadMoreRepliedContent(currentHolder));
            HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Call and mail buttons both pass the comm_history_pmreplied title, so their
                    // tracking labels match the analytics title sendDeleteAnalytics uses for this
                    // row.
                    showPhoneCallPopup(context.getResources().getString(R.string.comm_history_pmreplied));
                }
            });
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_pmreplied));
                }
            });
            // The two read-more links open the same reply screen; only the analytics label
            // differs, comm_history_pmreplied for the reply and comm_history_pmrecived for the
            // original message.
            HistoryViewHolder.getReadMoreReplied(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmreplied), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmrecived), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
        }
        // ei received
        if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") && (historyList.get(position).STATUS.equalsIgnoreCase("0") || historyList.get(position).STATUS.equalsIgnoreCase("2")))  {
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.ei_received).toUpperCase());
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.com_interested), subjectPronoun));
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setText(context.getString(R.string.negative_button));
            HistoryViewHolder.getDeclineButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.horoscope_decline, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.positive_button));
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_filled_green, 0, 0, 0);
            // The "commEI" label tells the shared decline dialog it is declining an interest.
            HistoryViewHolder.getDeclineButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeclineDialog(adapterSelf, position, "commEI");
                }
            });
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_eirecive), context.getResources().getString(R.string.lable_mysaved_search_yes), 1);
                    // Passes the clicked view so the accept dialog can use it, and "EIReceived" so
                    // the source becomes sourceTag + "EIReceived".
                    showAcceptDialog(adapterSelf, position, "EIReceived", v);
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") && historyList.get(position).STATUS.equalsIgnoreCase("1")) {
            // ei received and accepted
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.ei_accepted).toUpperCase());
            // com_accepted takes the possessive and the object pronoun in that order, e.g. "her"
            // and "her" for gender "1", "his" and "him" otherwise.
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.com_accepted), possessivePronoun, oppositePronoun));
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
            HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
            HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhoneCallPopup(context.getResources().getString(R.string.comm_history_eiaccept));
                }
            });
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_eiaccept));
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("1") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") && historyList.get(position).STATUS.equalsIgnoreCase("3")) {
            //ei decline received title
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.ei_decline));
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.com_decline_interest), possessivePronoun));
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.positive_button));
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_reply_filled_green, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "EIdecline" makes the accept dialog's source sourceTag + "EIdecline",
                    // distinct from a first-time accept.
                    showAcceptDialog(adapterSelf, position, "EIdecline", v);
                }
            });
        }
        // pm sent
        if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && historyList.get(position).STATUS.equalsIgnoreCase("0")) {
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.pm_message_send));
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
            HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
            // sent_message is formatted with the object pronoun, "her" or "him".
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.sent_message), oppositePronoun));
            HistoryViewHolder.getMessageText(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            matchViewHeights(HistoryViewHolder.getMessageText(currentHolder), HistoryViewHolder.getReadMoreText(currentHolder));
            HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone popup is labelled with the pm_message_send string, while the mail
                    // button below uses comm_history_pmsent.
                    showPhoneCallPopup(context.getResources().getString(R.string.pm_message_send));
                }
            });
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_pmsent));
                }
            });
            // The read-more listener is attached even though the link was hidden just above; the
            // line-count listener added above receives the same view.
            HistoryViewHolder.getReadMoreText(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmsent), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && historyList.get(position).STATUS.equalsIgnoreCase("1")) {
            //pm accepted
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.pm_message_send));
            // com_message takes the subject pronoun and a verb, here "read"; the replied branch
            // below passes "replied" instead.
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.com_message), subjectPronoun, "read"));
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getMessageText(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            matchViewHeights(HistoryViewHolder.getMessageText(currentHolder), HistoryViewHolder.getReadMoreText(currentHolder));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_pmaccept));
                }
            });
            HistoryViewHolder.getReadMoreText(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmaccept), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && historyList.get(position).STATUS.equalsIgnoreCase("2")) {
            // pm replied
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedTitle(currentHolder).setText(context.getResources().getString(R.string.pm_message_replied).toUpperCase());
            HistoryViewHolder.getMessageDateReplied(currentHolder).setText(CommonUtilities.getInstance().dateFormat(historyList.get(position).MESSAGEDATE, 1));
            // Same com_message string as the read branch, filled with "replied".
            HistoryViewHolder.getRepliedTitleMessage(currentHolder).setText(String.format(context.getString(R.string.com_message), subjectPronoun, "replied"));
            String repliedContent = historyList.get(HistoryViewHolder.getRowIndex(currentHolder)).REPLIED_MESSAGE;
            // Same cut as in the received-reply branch: "Thanks<BR>See you" shows as "Thanks".
            HistoryViewHolder.getRepliedMessage(currentHolder).setText(repliedContent.split("(?i)<br", 2)[0]);
            HistoryViewHolder.getRepliedOppTitle(currentHolder).setText(context.getResources().getString(R.string.pm_message_send));
            HistoryViewHolder.getRepliedOppContent(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
            matchViewHeights(HistoryViewHolder.getRepliedMessage(currentHolder), HistoryViewHolder.getReadMoreReplied(currentHolder));
            matchViewHeights(HistoryViewHolder.getRepliedOppContent(currentHolder), HistoryViewHolder.getReadMoreRepliedContent(currentHolder));
            HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhoneCallPopup(context.getResources().getString(R.string.comm_history_pmreplied));
                }
            });
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_pmreplied));
                }
            });
            HistoryViewHolder.getReadMoreReplied(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmreplied), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The original-message read-more here is tracked with comm_history_pmrecived
                    // although the message was sent by the user.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmrecived), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") && historyList.get(position).MSG_TYPE.equalsIgnoreCase("1") && historyList.get(position).STATUS.equalsIgnoreCase("3")) {
            // pm decline sent title
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.pm_message_decline).toUpperCase());
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getMessageText(currentHolder).setText(CommonUtilities.getInstance().getHtmlTagRemover(historyList.get(position).MAIL_MESSAGE));
            matchViewHeights(HistoryViewHolder.getMessageText(currentHolder), HistoryViewHolder.getReadMoreText(currentHolder));
            // A TextView created only to receive the reason text from setDeclineReason; it is
            // never added to the layout, and only its text is used below.
            TextView reason = new TextView(context);
            CommonUtilities.getInstance().setDeclineReason(context, 4, historyList.get(position).DECLINED_OPTION, "message", reason);

            // Decline options "4" to "7" append the object pronoun and " preferences.", so gender
            // "1" yields "She" + reason + "her preferences." and other genders "He" + reason +
            // "him preferences."; no spaces are added, so spacing comes from the reason text.
            if (historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("4") || historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("5") || historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("6") || historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("7")) {
                HistoryViewHolder.getRequestTitle(currentHolder).setText(subjectPronoun + reason.getText() + oppositePronoun + " preferences.");
            } else
                HistoryViewHolder.getRequestTitle(currentHolder).setText(subjectPronoun + reason.getText());
            HistoryViewHolder.getReadMoreText(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.comm_history_pmdecline), context.getResources().getString(R.string.comm_history_readmore), 1);
                    context.getResources().getString(R.string.category_Extended_PM);
                    openReplyScreen(position, "replied");
                }
            });
        }
        // ei sent title
        if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") &&
                historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") &&
                (historyList.get(position).STATUS.equalsIgnoreCase("0")
                        || historyList.get(position).STATUS.equalsIgnoreCase("2"))) {
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.ei_send));
            HistoryViewHolder.getRequestTitle(currentHolder).setText(String.format(context.getString(R.string.com_send_interest), oppositePronoun));
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.sendmail_text));
            HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.com_ic_send_mail, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.com_ic_reminder, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.send_reminder));
            // The reminder stores the row in selectedPosition before handleAction reads it to
            // build request 305.
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    handleAction("sendReminder");
                }
            });
            HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mail from this row is tracked as comm_history_eisent.
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_eisent));
                }
            });

        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") &&
                historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") &&
                historyList.get(position).STATUS.equalsIgnoreCase("1")) {
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.ei_accepted).toUpperCase());
            // For gender "1" this reads "She has accepted your interest. Would you like to know
            // more about her ?".
            HistoryViewHolder.getRequestTitle(currentHolder).setText(subjectPronoun + " has accepted your interest. Would you like to know more about " + oppositePronoun + " ?");
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
            HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
            HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons of this row use the comm_history_eirecive label.
                    showPhoneCallPopup(context.getResources().getString(R.string.comm_history_eirecive));
                }
            });
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMailRequest(adapterSelf, position, context.getResources().getString(R.string.comm_history_eirecive));
                }
            });
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("3") &&
                historyList.get(position).MSG_TYPE.equalsIgnoreCase("2") &&
                historyList.get(position).STATUS.equalsIgnoreCase("3")) {

            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(context.getResources().getString(R.string.ei_decline));
            TextView reason = new TextView(context);
            // Same hidden-TextView technique as the declined-message branch, with the "interest"
            // reason set.
            CommonUtilities.getInstance().setDeclineReason(context, 4, historyList.get(position).DECLINED_OPTION, "interest", reason);
            if (historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("4") || historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("5") || historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("6") || historyList.get(position).DECLINED_OPTION.equalsIgnoreCase("7")) {
                HistoryViewHolder.getRequestTitle(currentHolder).setText(subjectPronoun + reason.getText() + oppositePronoun + " preferences.");
            } else
                HistoryViewHolder.getRequestTitle(currentHolder).setText(subjectPronoun + reason.getText());
        }
        //requested
        if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("2") && (historyList.get(position).REQUESTMET.equalsIgnoreCase("0") || historyList.get(position).REQUESTMET.equalsIgnoreCase("2"))) {
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
            if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
            else
                HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));
            HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
            // Codes "2", "4" and "6" ask for access to something of the user's: decline and grant
            // buttons.
            if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.horoscope_decline, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grant_photo, 0, 0, 0);
                HistoryViewHolder.getDeclineButton(currentHolder).setText(context.getString(R.string.decline));
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.grant));
                HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                // e.g. "She has requested you to view your " followed by the name getRequestName
                // gives for the code.
                HistoryViewHolder.getRequestTitle(currentHolder).setText(subjectPronoun + " has requested you to view your " + CommonServiceCodes.getInstance().getRequestName(context, historyList.get(position).REQUESTFOR));
                // Written on every bind of such a row, so the grant and decline handlers refresh
                // it through setRequestFor before using it.
                requestFor = (!(historyList.get(position).REQUESTFOR.length() == 0)) ? historyList.get(position).REQUESTFOR : "0";
                HistoryViewHolder.getDeclineButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setRequestFor(adapterSelf, position);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppositeMatriId, requestType, oppositeName);
                        // Action code 3 is the decline action and 1 is the grant action (see the
                        // grant button below). The result comes back through onActionResult on
                        // adapterRef.
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 3, requestFor, adapterRef, position, "");
                        String title = getRequestTitle(adapterSelf, position);
                        CommonServiceCodes.getInstance().commonFATrack(context, title, "commHistory", "decline");

                    }
                });
                // Grant sends action 1 through the same helper; its result also returns through
                // onActionResult.
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setRequestFor(adapterSelf, position);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppositeMatriId, requestType, oppositeName);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 1, requestFor, adapterRef, position, "");
                        String title = getRequestTitle(adapterSelf, position);
                        CommonServiceCodes.getInstance().commonFATrack(context, title, "commHistory", "grant");
                    }
                });
            } else {
                // Other codes ask the user to add something to the profile: one button that leads
                // to the matching edit screen.
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
                HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
                // Built by CallFactory.appendRequestName from the prefix "<pronoun> has requested
                // you to add " and the suffix ". Would you like to add it now?".
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(subjectPronoun + " has requested you to add "), ". Would you like to add it now?"));
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                    HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                else
                    HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("2")) {
                    HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_photograph, 0, 0, 0);
                } else {
                    HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_profile_white, 0, 0, 0);
                    // Codes "1" and "5" label the button "Add " plus the name from getRequestName;
                    // any other code uses profile_star_action.
                    if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5")) {
                        HistoryViewHolder.getRightButton(currentHolder).setText("Add " + CommonServiceCodes.getInstance().getRequestName(context, historyList.get(position).REQUESTFOR));
                    } else {
                        HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.profile_star_action));
                    }
                }
                // Routes by the row's REQUESTFOR, stored on the right button of currentHolder and
                // read back as title: "1" opens ManagePhotosActivity for result 113, "3" shows the
                // phone popup, "5" opens HoroscopeGenration for result 114, and any other code
                // opens the screen CommonLanding returns for result 110.
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentHolder.rightButton.setTag(historyList.get(position).REQUESTFOR);
                        String title = currentHolder.rightButton.getTag().toString();
                        int rowIndex = position;
                        try {
                            if (title.equalsIgnoreCase("1")) {
                                ((Activity) context).startActivityForResult(new Intent(context, ManagePhotosActivity.class).putExtra("from", "commHistory").putExtra("pageFrom", "commHistory"), 113);
                                if (historyList.get(rowIndex).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(rowIndex).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(rowIndex).REQUESTFOR.equalsIgnoreCase("6")) {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.request_action_photo_privacy), context.getResources().getString(R.string.request_photo_lable), 1);
                                } else {
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.comm_history), context.getResources().getString(R.string.photorequest), context.getResources().getString(R.string.request_photo_lable), 1);
                                }
                            } else if (title.equalsIgnoreCase("3")) {
                                showPhoneCallPopup(context.getResources().getString(R.string.category_Extended_Ei));
                            } else if (title.equalsIgnoreCase("5")) {
                                ((Activity) context).startActivityForResult(new Intent(context, HoroscopeGenration.class).putExtra("CallFrom", "commHistory").putExtra("pageFrom", "commHistory"), 114);
                            } else {
                                ((Activity) context).startActivityForResult(CommonServiceCodes.getInstance().CommonLanding(context, title, oppositeMatriId).putExtra("CallFrom", "commHistory"), 110);
                                // Tracks the edit-profile event unless the code is "0" or "11";
                                // codes "1" and "5" were handled above and never reach this
                                // branch.
                                if (!(title.equalsIgnoreCase("0") || title.equalsIgnoreCase("1") || title.equalsIgnoreCase("5") || title.equalsIgnoreCase("11"))) {
                                    CommonServiceCodes.getInstance().commonFATrack(context, "PROFILE REQUEST", "commHistory", "REQUESt_EDIT_PF");
                                }
                            }
                        } catch (Exception error) {
                            ExceptionTrack.getInstance().TrackLog(error);
                        }
                    }
                });
            }

        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("2") && historyList.get(position).REQUESTMET.equalsIgnoreCase("1")) {
            // Add-type codes: the user added what was asked, so the row offers call and mail.
            if (!historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") && !historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") && !historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
                HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                    HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                else
                    HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));
                // Built from the prefix "You have added your " and the suffix " as requested.
                // Would you like to communicate further?".
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("You have added your "), " as requested. Would you like to communicate further?"));
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
                HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mail and call titles come from getRequestTitle, so unknown codes are
                        // labelled profile_request.
                        sendMailRequest(adapterSelf, position, getRequestTitle(adapterSelf, position));
                    }
                });
                HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneCallPopup(getRequestTitle(adapterSelf, position));
                    }
                });
            } else {
                // Access codes "2", "4" and "6" already granted: a revoke button and a mail
                // button.
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
                HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("You have accepted their request to view your "), "."));
                HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_block_white_24dp, 0, 0, 0);
                HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.revoke));
                // Code "4" rows hide the revoke button, and the right-button line below hides mail
                // for code "4" too, so such a row has no buttons.
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") && historyList.get(position).REQUESTMET.equalsIgnoreCase("1")) {
                    HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
                } else
                    HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") ? View.GONE : View.VISIBLE);
                requestFor = (!(historyList.get(position).REQUESTFOR.length() == 0)) ? historyList.get(position).REQUESTFOR : "0";
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mail title is the request name with the suffix " REQUESTVIEWPM",
                        // distinct from the " REQUEST" titles used elsewhere.
                        sendMailRequest(adapterSelf, position, CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUESTVIEWPM"));
                    }
                });
                // Revoke sends action 2, taking the row from
                // SearchPreferenceHelper.getViewPosition(v) instead of the bound position; the
                // result returns through onActionResult.
                HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setRequestFor(adapterSelf, position);
                        CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppositeMatriId, requestType, oppositeName);
                        CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 2, requestFor, adapterRef, SearchPreferenceHelper.getViewPosition(v), "");
                        String title = getRequestTitle(adapterSelf, position);
                        CommonServiceCodes.getInstance().commonFATrack(context, title, "commHistory", "revoke");
                    }
                });
            }
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("2") && historyList.get(position).REQUESTMET.equalsIgnoreCase("3") && (historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))) {
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.opp_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
            HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("You have declined their request to view your  "), ". Grant Now?"));
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
            requestFor = (!(historyList.get(position).REQUESTFOR.length() == 0)) ? historyList.get(position).REQUESTFOR : "0";
            HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_grant_photo, 0, 0, 0);
            HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.grant));
            HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRequestFor(adapterSelf, position);
                    CommonServiceCodes.getInstance().getRequiredDetailsForSendPhotoRequest(context, 0, oppositeMatriId, requestType, oppositeName);
                    CommonServiceCodes.getInstance().sendPhotoActionRequest(context, 1, requestFor, adapterRef, position, "");
                    String title = getRequestTitle(adapterSelf, position);
                    CommonServiceCodes.getInstance().commonFATrack(context, title, "commHistory", "grant");
                }
            });
        }
        // Request the user sent that is still open (REQUESTMET "0" or "2"); these rows show the
        // app icon.
        if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("4") && (historyList.get(position).REQUESTMET.equalsIgnoreCase("0") || historyList.get(position).REQUESTMET.equalsIgnoreCase("2"))) {
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
            if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
            else
                HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));
            // Add-type codes: the title says what the user asked the other member to add.
            if (!historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") && !historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") && !historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRequestTitle(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
                HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                // Built from the prefix "You have requested <object pronoun> to add " and the
                // suffix ".".
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("You have requested " + oppositePronoun + " to add "), "."));
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                    HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                else
                    HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
                HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMailRequest(adapterSelf, position, getRequestTitle(adapterSelf, position));
                    }
                });
                HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneCallPopup(getRequestTitle(adapterSelf, position));
                    }
                });
            } else {
                // Access codes "2", "4" and "6": the title says what the user asked to view.
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
                HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
                HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
                HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                // Built from the prefix "You have requested to view <possessive pronoun> " and the
                // suffix ".".
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("You have requested to view " + possessivePronoun + " "), "."));
                HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneCallPopup(getRequestTitle(adapterSelf, position));
                    }
                });
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMailRequest(adapterSelf, position, getRequestTitle(adapterSelf, position));
                    }
                });
            }
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("4") && historyList.get(position).REQUESTMET.equalsIgnoreCase("1")) {
            if (!historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") && !historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") && !historyList.get(position).REQUESTFOR.equalsIgnoreCase("6")) {
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
                HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                    HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                else
                    HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));

                // Built from the prefix "<subject pronoun> added " and the suffix " on your
                // request. Would you like to communicate further?".
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(subjectPronoun + " added "), " on your request. Would you like to communicate further?"));
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
                HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMailRequest(adapterSelf, position, getRequestTitle(adapterSelf, position));
                    }
                });
                HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneCallPopup(getRequestTitle(adapterSelf, position));
                    }
                });
            } else {
                // Access codes "2", "4" and "6" granted to the user: call and mail buttons.
                HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
                HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
                HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
                if (historyList.get(position).REQUESTFOR.equalsIgnoreCase("1") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("3") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("5") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))
                    HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
                else
                    HistoryViewHolder.getMessageType(currentHolder).setText(context.getString(R.string.profile_request));

                // Built from the prefix "Your " and the suffix " request has been accepted".
                HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("Your "), " request has been accepted"));
                HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getLeftButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white, 0, 0, 0);
                HistoryViewHolder.getLeftButton(currentHolder).setText(context.getString(R.string.mobileverify_callnow));
                HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.VISIBLE);
                HistoryViewHolder.getRightButton(currentHolder).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mail_white, 0, 0, 0);
                HistoryViewHolder.getRightButton(currentHolder).setText(context.getString(R.string.vp_sendMail));
                HistoryViewHolder.getRightButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendMailRequest(adapterSelf, position, getRequestTitle(adapterSelf, position));
                    }
                });
                HistoryViewHolder.getLeftButton(currentHolder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhoneCallPopup(getRequestTitle(adapterSelf, position));
                    }
                });
            }
        } else if (historyList.get(position).MESSAGEPRIORITY.equalsIgnoreCase("4") && historyList.get(position).REQUESTMET.equalsIgnoreCase("3") && (historyList.get(position).REQUESTFOR.equalsIgnoreCase("2") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("4") || historyList.get(position).REQUESTFOR.equalsIgnoreCase("6"))) {
            HistoryViewHolder.getDeclineButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreRepliedContent(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreReplied(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getReadMoreText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getRepliedLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRepliedTitleLayout(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getRightButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getLeftButton(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getNormalLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getNormalTitleLayout(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setVisibility(View.VISIBLE);
            HistoryViewHolder.getReceiverIcon(currentHolder).setImageResource(R.drawable.app_icon);
            HistoryViewHolder.getRepliedReceiverIcon(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageText(currentHolder).setVisibility(View.GONE);
            HistoryViewHolder.getMessageType(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder(), " REQUEST"));
            // Built from the prefix "Your " and the suffix " request has been declined".
            HistoryViewHolder.getRequestTitle(currentHolder).setText(CallFactory.appendRequestName(CommonServiceCodes.getInstance(), context, historyList.get(position).REQUESTFOR, new StringBuilder("Your "), " request has been declined"));
        }

    }


    /**
     * Holds the views of one communication_history_list_item row, found once when the row is
     * inflated; onBindViewHolder reaches every view through the static getters.
     */
    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView requestTitle;
        public CustomTextView repliedTitle;
        public CustomTextView repliedTitleMessage;
        public CustomTextView messageText;
        public CustomTextView repliedMessage;
        public CustomTextView readMoreText;
        public CustomTextView readMoreReplied;
        public CustomTextView readMoreRepliedContent;
        public CustomTextView repliedOppTitle;
        public CustomTextView repliedOppContent;
        public CustomTextView messageType;
        public CustomTextView messageDate;
        public CustomTextView messageDateReplied;
        public CustomButton leftButton;
        public CustomButton rightButton;
        public CustomButton declineButton;
        public LinearLayout repliedLayout;
        public RelativeLayout repliedTitleLayout;
        public LinearLayout normalLayout;
        public RelativeLayout normalTitleLayout;
        public ImageView deleteIcon;
        public ImageView deleteRepliedIcon;
        public ImageView receiverIcon;
        public ImageView repliedReceiverIcon;
        /**
         * Position of the row this holder was last bound to, rewritten on every bind.
         */
        public int rowIndex;
        /**
         * Every view is looked up by id here, once per inflated row; an id missing from the layout
         * leaves its field null, and the first bind that touches that field throws.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            requestTitle = itemView.findViewById(R.id.txt_req_comm_title);
            messageText = itemView.findViewById(R.id.txt_comm_message);
            readMoreText = itemView.findViewById(R.id.txt_more_less);
            readMoreReplied = itemView.findViewById(R.id.txt_more_less_replied);
            readMoreRepliedContent = itemView.findViewById(R.id.txt_more_less_replied_content);
            messageType = itemView.findViewById(R.id.txt_msg_type);
            messageDate = itemView.findViewById(R.id.txt_msg_date);
            messageDateReplied = itemView.findViewById(R.id.txt_msg_date_replied);
            leftButton = itemView.findViewById(R.id.btn_left);
            rightButton = itemView.findViewById(R.id.btn_right);
            declineButton = itemView.findViewById(R.id.btn_left_decline);
            deleteIcon = itemView.findViewById(R.id.comm_history_delete);
            deleteRepliedIcon = itemView.findViewById(R.id.comm_history_delete_replied);
            //replied
            repliedTitle = itemView.findViewById(R.id.txt_replied_comm_title);
            repliedTitleMessage = itemView.findViewById(R.id.txt_replied_comm_title_message);
            repliedMessage = itemView.findViewById(R.id.txt_replied_comm_message);
            repliedOppTitle = itemView.findViewById(R.id.txt_replied_comm_message_opp_title);
            repliedOppContent = itemView.findViewById(R.id.txt_replied_comm_message_opp_content);
            repliedLayout = itemView.findViewById(R.id.replied_conversation);
            repliedTitleLayout = itemView.findViewById(R.id.replied_title_conversation);
            normalLayout = itemView.findViewById(R.id.normal_conversation);
            normalTitleLayout = itemView.findViewById(R.id.normal_conversation_title);
            repliedReceiverIcon = itemView.findViewById(R.id.replied_reciver_diffentiate);
            receiverIcon = itemView.findViewById(R.id.reciver_diffentiate);
        }

        /**
         * Called early in each bind so that rowIndex matches position before any branch reads it.
         */
        public static void setRowIndex(HistoryViewHolder holder, int rowIndex) {
            holder.rowIndex = rowIndex;
        }

        /**
         * Read by the replied branches to fetch REPLIED_MESSAGE; during a bind it returns the same
         * value as position.
         */
        public static int getRowIndex(HistoryViewHolder holder) {
            return holder.rowIndex;
        }

        public static CustomButton getRightButton(HistoryViewHolder holder) {
            return holder.rightButton;
        }

        public static CustomButton getLeftButton(HistoryViewHolder holder) {
            return holder.leftButton;
        }

        public static CustomButton getDeclineButton(HistoryViewHolder holder) {
            return holder.declineButton;
        }

        public static CustomTextView getMessageType(HistoryViewHolder holder) {
            return holder.messageType;
        }

        public static ImageView getDeleteRepliedIcon(HistoryViewHolder holder) {
            return holder.deleteRepliedIcon;
        }

        public static LinearLayout getNormalLayout(HistoryViewHolder holder) {
            return holder.normalLayout;
        }

        public static RelativeLayout getNormalTitleLayout(HistoryViewHolder holder) {
            return holder.normalTitleLayout;
        }

        public static LinearLayout getRepliedLayout(HistoryViewHolder holder) {
            return holder.repliedLayout;
        }

        public static RelativeLayout getRepliedTitleLayout(HistoryViewHolder holder) {
            return holder.repliedTitleLayout;
        }

        public static ImageView getReceiverIcon(HistoryViewHolder holder) {
            return holder.receiverIcon;
        }

        public static CustomTextView getMessageText(HistoryViewHolder holder) {
            return holder.messageText;
        }

        public static CustomTextView getReadMoreText(HistoryViewHolder holder) {
            return holder.readMoreText;
        }

        public static CustomTextView getReadMoreReplied(HistoryViewHolder holder) {
            return holder.readMoreReplied;
        }

        public static CustomTextView getReadMoreRepliedContent(HistoryViewHolder holder) {
            return holder.readMoreRepliedContent;
        }

        public static ImageView getRepliedReceiverIcon(HistoryViewHolder holder) {
            return holder.repliedReceiverIcon;
        }

        public static CustomTextView getRequestTitle(HistoryViewHolder holder) {
            return holder.requestTitle;
        }

        public static CustomTextView getRepliedTitle(HistoryViewHolder holder) {
            return holder.repliedTitle;
        }

        public static CustomTextView getMessageDateReplied(HistoryViewHolder holder) {
            return holder.messageDateReplied;
        }

        public static CustomTextView getRepliedTitleMessage(HistoryViewHolder holder) {
            return holder.repliedTitleMessage;
        }

        public static CustomTextView getRepliedMessage(HistoryViewHolder holder) {
            return holder.repliedMessage;
        }

        public static CustomTextView getRepliedOppTitle(HistoryViewHolder holder) {
            return holder.repliedOppTitle;
        }

        public static CustomTextView getRepliedOppContent(HistoryViewHolder holder) {
            return holder.repliedOppContent;
        }

        public static CustomTextView getMessageDate(HistoryViewHolder holder) {
            return holder.messageDate;
        }

        public static ImageView getDeleteIcon(HistoryViewHolder holder) {
            return holder.deleteIcon;
        }
    }

}
