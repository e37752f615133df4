/*
 * Shows one pager tab of a mailbox list of received or sent interests and messages, then of
 * requests, fetched page by page from a remote service. loadIfNetAvailable and loadCommunications
 * build a positional parameter list that depends on communicationFrom, the tab and the filter map.
 * requestCommunications enqueues the call, and onReceiveResult dispatches the reply on the code it
 * was enqueued with. Codes 19 and 2026 replace the list, 20044 and 20068 append to it, 20 confirms
 * a delete and 5 refreshes profile counts. Static fields and Constants.communicationList are
 * shared by every tab fragment. When the interest/message list ends, communicationFrom switches to
 * its request variant and loading continues.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.CommunicationModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.MailBox;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.quanolia.QuanoLia;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.Snackbar;

import app.listener.SpacingItemDecoration;
import app.network.ResponseListener;
import app.payment.CommunicationListAdapter;
import app.callbacks.ResponseCallbacks;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * ValidFragment lint is suppressed because the fragment takes a ViewPager through a constructor.
 * It is the action-mode callback for multi-select delete and the click listener for the retry
 * layout. It is also the ResponseListener for every network result and the MailBox return and
 * slide listener.
 */
@SuppressLint("ValidFragment")
public final class CommunicationFragment extends Fragment implements ActionMode.Callback, View.OnClickListener, ResponseListener, InterestActionDialog.ResultListener, MailBox.ReturnListener, MailBox.SlideListener {


    /**
     * Static, so clearSelection and every tab instance see the same adapter. onDestroy nulls it,
     * and the result handlers build a new one when it is null.
     */
    public static CommunicationListAdapter listAdapter = null;
    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode; clearSelection and a
     * successful delete finish it.
     */
    public static ActionMode actionMode;
    /**
     * totalResults is taken from TOTALRESULTS on a code 19 reply. communicationType 0 sends "R" in
     * a delete request; any other value sends "S".
     */
    public static int totalResults = 0, communicationType = 0;
    /**
     * communicationFrom picks the branch in loadCommunications and is one of "Comm_Receive",
     * "Comm_Sent", "Comm_Req_Receive" or "Comm_Req_Sent". wcsmEnabled is the "0"/"1" string
     * appended as the last parameter on the first tab.
     */
    public static String communicationFrom = "", wcsmEnabled = "0";
    /**
     * Filter map returned by the filter screen under request code 100; null means no filter. Key
     * 999 carries the inbox request/message filter, where "3" selects one mode and any other value
     * sends "0".
     */
    public static HashMap<Integer, String> checkedIds = null;
    /**
     * Restored only on the first tab of received lists after a replace load; otherwise it is reset
     * to 0.
     */
    public static int scrollPosition = 0;
    public LinearLayout matchesLayout;
    /**
     * currentPage is sent as the page number and restarts at 1 whenever the list switches to
     * requests. tabPosition is the pager item current at construction and indexes the status and
     * order arrays. tabIndex is the page this fragment stands for.
     */
    public int currentPage, pageSize = 0, pageIndex = 0, pageOffset = 0, tabPosition;
    public View rootView = null;
    public SparseBooleanArray selectedItems;
    public FragmentActivity hostActivity;
    public RecyclerView recyclerView;
    /**
     * Set when a page returns fewer than 10 rows. On tabs that also list requests, it triggers the
     * switch from interests/messages to requests.
     */
    public boolean lastPageReached = false;
    /**
     * Set only by code 20068 replies, when a request page is short or the shared list size reaches
     * TOTALRESULTS.
     */
    public boolean allLoaded = false;
    public LinearLayoutManager layoutManager;
    public TextView listItemPositionText = null;
    public String messageAction = "", serviceErrorMessage = "";
    /**
     * Holds only the latest page; each page is copied into Constants.communicationList, which
     * backs the adapter.
     */
    public ArrayList<CommunicationModel.PROFILEDETAIL> profileDetails;
    public RelativeLayout connectionTimeoutLayout;
    public TextView connectionTimeoutText;
    public Snackbar mSnackbar;
    public android.widget.ProgressBar loadingBar = null;
    public android.widget.LinearLayout listPositionLayout;
    /**
     * Shared by the delete request and fetchProfileInfo; loadCommunications builds its own local
     * list instead.
     */
    public ArrayList<String> requestParams = null;
    public Call<CommunicationModel> communicationCall;
    public CommunicationModel communicationModel;
    public CommunicationFragment fragmentInstance = null;
    /**
     * Every call enqueued here reports back to this object's onReceiveResult, with the code passed
     * to AddToEnqueue.
     */
    public CommunicationFragment callbackTarget = this;
    public String pendingFrom = "";
    public JSONObject responseJson = null;
    public ProgressDialog progressDialog = null;
    /**
     * Built once at field initialisation against base URL index 0 and used for all four request
     * kinds.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public ArrayList pendingCalls = new ArrayList();
    public ViewPager viewPager;
    public Bundle listViewState;
    public int tabIndex = 0;
    /**
     * All four arrays are indexed by tabPosition, for example non-DVM received tab 2 gives
     * "RMDECLINED" with type "1,2". receivedStatusesUnread repeats "RMPENDING", so a DVM user's
     * tabs 0 and 1 both query pending items and the later statuses move up one index.
     */
    public String[] receivedStatuses = {"RMPENDING", "RMACCEPTED", "RMDECLINED", "RMREPLIED"};
    public String[] sentStatuses = {"SMPENDING", "SMACCEPTED", "SMDECLINED", "SMREPLIED"};
    public String[] requestTypeCodes = {"1,2", "2", "1,2", "1"};
    public String[] receivedStatusesUnread = {"RMPENDING", "RMPENDING", "RMACCEPTED", "RMDECLINED", "RMREPLIED"};
    public Snackbar.SnackbarLayout snackbarLayout = null;
    public ConstraintLayout filterInboxLayout;
    public SwitchCompat wcsmSwitch;
    public TextView wcsmFilterText;
    public FrameLayout frameLayout;
    public CommunicationListAdapter.ListRefreshListener communicationListener = null;
    /**
     * isDvmUser is read from the cookie info in onCreateView, where ISDVM "3" means DVM.
     * dvmPromoShown makes onResume show the promo again.
     */
    public boolean isDvmUser = false, dvmPromoShown = false;


    /**
     * Used when no pager is given; viewPager stays null and both tab indices stay 0.
     */
    @SuppressLint("ValidFragment")
    public CommunicationFragment() {
    }

    /**
     * tabIndex is the page this fragment represents, while tabPosition copies the pager's current
     * item, which can differ. loadIfNetAvailable only loads when the current item equals tabIndex.
     */
    @SuppressLint("ValidFragment")
    public CommunicationFragment(ViewPager viewPager, int tabPosition) {
        this.viewPager = viewPager;
        this.tabIndex = tabPosition;
        this.tabPosition = viewPager.getCurrentItem();
    }

    /**
     * Clears the whole selection when the first checked entry is found. That empties the array, so
     * the loop stops after that pass. For selections {3:true, 5:true}, pass 0 clears both,
     * refreshes the list and finishes the action mode. Finishing calls onDestroyActionMode, which
     * runs this method again on an empty array. Exceptions are logged, not thrown.
     */
    public static void clearSelection() {
        try {
            SparseBooleanArray sparseBooleanArray = null;
            if (listAdapter != null) {
                sparseBooleanArray = listAdapter.selectedItems;
            }
            if (sparseBooleanArray != null) {
                if (sparseBooleanArray.size() > 0) {
                    for (int i = 0; i < sparseBooleanArray.size(); i++) {
                        if (sparseBooleanArray.valueAt(i)) {
                            if (listAdapter != null) {
                                listAdapter.selectedItems.clear();
                                listAdapter.refreshListDelayed();
                            }
                            if (actionMode != null) {
                                actionMode.finish();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Handles only the delete item and returns true to consume it; any other item returns false.
     * The request carries the user id, community id, the direction flag and one joined string
     * describing every selected row.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.delete:
                try {
                    // Non-cancelable, so the user waits until case 20 of onReceiveResult or
                    // onReceiveError dismisses it.
                    progressDialog = new ProgressDialog(hostActivity);
                    progressDialog.setCancelable(false);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setMessage("Deleting...");
                    progressDialog.show();
                    if (listAdapter != null) {
                        // The snapshot is kept in a field because case 20 uses the same keys to
                        // remove the deleted rows from the shared list.
                        selectedItems = listAdapter.selectedItems;
                    }
                    if (selectedItems == null) {
                        selectedItems = new SparseBooleanArray();
                    }
                    requestParams = new ArrayList<>();
                    requestParams.add(Constants.MATRIID);
                    requestParams.add(Constants.COMMUNITYID);
                    if (communicationType == 0) {
                        requestParams.add("R");
                    } else {
                        requestParams.add("S");
                    }
                    StringBuilder multiMatriIds = new StringBuilder();
                    // Walks selection keys from last to first, appending
                    // "oppositeId~msgId~status~msgType". Inside this loop i is below size, so each
                    // entry takes the first branch and ends with a comma. For positions 2 and 7
                    // the result is the entry for 7, a comma, the entry for 2, and a comma.
                    for (int i = selectedItems.size() - 1; i >= 0; i--) {
                        StringBuffer stringBuffer = new StringBuffer();
                        if (i < selectedItems.size()) {
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.OPPOSITE_MATRIID);
                            stringBuffer.append("~");
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.MSGID);
                            stringBuffer.append("~");
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.STATUS);
                            stringBuffer.append("~");
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.MSG_TYPE);
                            stringBuffer.append(",");
                        } else {
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.OPPOSITE_MATRIID);
                            stringBuffer.append("~");
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.MSGID);
                            stringBuffer.append("~");
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.STATUS);
                            stringBuffer.append("~");
                            stringBuffer.append(listAdapter.getProfileAt(selectedItems.keyAt(i)).COMMUNICATION.MSG_TYPE);
                        }
                        multiMatriIds.append(stringBuffer);
                    }
                    requestParams.add(multiMatriIds.toString());
                    // Service 20 sets both the URL and the parameter layout, and the reply arrives
                    // in onReceiveResult under code 20.
                    Call<CommonParser> responceCall = apiServices.getCommonAPI
                            (UrlGenerator.getRetrofitRequestUrlForPost(20), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20));
                    pendingCalls.add(responceCall);
                    RetrofitConnect.getInstance().AddToEnqueue(responceCall, callbackTarget, 20);
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * CREATE MUTUAL EI POPUP ENTER POINT
     * DISPLAY  POPUP IF MUTUAL EI NUMBER GREATER THEN 0
     */
    public final void showMutualEiPopup() {
        // Runs right after the reply is parsed, so communicationModel must be set. The popup
        // appears only for a non-empty numeric MUTUALEI above 0. A non-numeric value throws here
        // and is caught by the caller's try block.
        if (communicationModel.MUTUALEI != null && !communicationModel.MUTUALEI.equalsIgnoreCase("") && Integer.valueOf(communicationModel.MUTUALEI) > 0)
            CommonUtilities.getInstance().mutualEIPopup(hostActivity, "", 0, communicationModel.MUTUALEI);
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the action mode that the menu was not changed.
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clears the selection first, then drops the static reference so the next long-press
        // starts a fresh mode.
        clearSelection();
        actionMode = null;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflates the menu that holds the delete item and stores the mode statically so
        // clearSelection and the delete reply can finish it.
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        actionMode = mode;
        return true;
    }

    /**
     * Starts every list with user id, gender and page number, then picks one of four branches by
     * communicationFrom and the filter map. Received lists use service 17 and sent lists use 18.
     * Parameter set 19 is for interests/messages and 2026 for requests. With isFirstPage true the
     * reply comes back as 20044/20068 and is appended; with false it comes back as 19/2026 and
     * replaces the list.
     */
    public final void loadCommunications(boolean isFirstPage) {
        try {
            ArrayList<String> requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(Constants.USER_GENDER);
            requestParams.add(currentPage + "");  // PAGENO
            if(isFirstPage){
                refreshAdapter();
            }

            // The inbox branch runs with no filter, with a filter naming interests, messages or
            // ALL, or for a DVM user on tab 0 whose only filter key is 999.
            if (communicationFrom.equalsIgnoreCase("Comm_Receive") && (checkedIds == null || (checkedIds.size() >= 1 &&
                    (checkedIds.containsValue("INTEREST RECEIVED") || checkedIds.containsValue("MESSAGE RECEIVED") || checkedIds.containsValue("ALL") ||
                            (isDvmUser && checkedIds.size() == 1 && tabPosition == 0 && checkedIds.containsKey(999)))))) {
                // INBOX MODULE COMMUNICATION CALL
                if (isDvmUser) messageAction = receivedStatusesUnread[tabPosition]; // RECEIVED- RMPENDING,RMACCEPTED,RMDECLINED,RMREPLIED
                else messageAction = receivedStatuses[tabPosition]; // RECEIVED- RMPENDING,RMACCEPTED,RMDECLINED,RMREPLIED
                // The status chosen above is sent before the message type.
                requestParams.add(messageAction); // MESSAGEACTION
                // Filter precedence is ALL, then interests plus messages, then interests alone,
                // then messages alone, then the DVM 999-only case.
                if (checkedIds == null) {
                    // A DVM user has one extra tab, so with no filter tab 0 asks for "2" and tab 1
                    // for "1". Later tabs use the code one below their index; for example, tab 3
                    // uses requestTypeCodes[2], which is "1,2".
                    if (isDvmUser) {
                        if (tabPosition == 0)
                            requestParams.add(requestTypeCodes[1]);
                        else if (tabPosition == 1)
                            requestParams.add(requestTypeCodes[3]);
                        else
                            requestParams.add(requestTypeCodes[(tabPosition - 1)]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                    } else
                        requestParams.add(requestTypeCodes[tabPosition]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                } else if (checkedIds.containsValue("ALL"))
                    requestParams.add(requestTypeCodes[0]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                else if (checkedIds.containsValue("INTEREST RECEIVED") && checkedIds.containsValue("MESSAGE RECEIVED"))
                    requestParams.add(requestTypeCodes[2]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                else if (checkedIds.containsValue("INTEREST RECEIVED"))
                    requestParams.add(requestTypeCodes[1]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                else if (checkedIds.containsValue("MESSAGE RECEIVED"))
                    requestParams.add(requestTypeCodes[3]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                else if (isDvmUser && checkedIds.size() == 1 && checkedIds.containsKey(999))
                    requestParams.add(requestTypeCodes[1]); // MSGTYPE "1,2" - BOTH("3"), 2 -INT("2"), 1-CONTACT("1")
                // The order-by index also moves down one for DVM users past tab 0, matching their
                // extra pending tab.
                if (isDvmUser && tabPosition != 0)
                    requestParams.add(Constants.inbox_orderBy[tabPosition - 1]); //RECEIVED  // ORDER BY
                else
                    requestParams.add(Constants.inbox_orderBy[tabPosition]); //RECEIVED  // ORDER BY
                // Only pending tabs send the "1" flag followed by the 999 filter value: "3" when
                // key 999 maps to "3", otherwise "0".
                if (tabPosition == 0 || (isDvmUser && tabPosition == 1)) {
                    requestParams.add("1"); // Onkeypress

                    /*********************** Filter INBOX MESSAGE/REQUEST*******************************************/
                    if (checkedIds != null && checkedIds.get(999) != null) {
                        if (checkedIds.containsKey(999) && checkedIds.get(999).equalsIgnoreCase("3"))
                            requestParams.add("3");
                        else
                            requestParams.add("0");
                    } else requestParams.add("0");
                }
                // WHO CAN SEE ME - INTEREST RECEIVED => PENDING ONLY
                if (tabPosition == 0)
                    requestParams.add(wcsmEnabled);

                // First-page loads append under 20044; other loads replace the list under 19.
                if (isFirstPage) {
                    requestCommunications(17, requestParams, 19, 20044);
                } else {
                    requestCommunications(17, requestParams, 19, 19);
                }
            } else if (communicationFrom.equalsIgnoreCase("Comm_Sent") && (checkedIds == null || (checkedIds.size() >= 1 &&
                    (checkedIds.containsValue("INTEREST SENT") || checkedIds.containsValue("MESSAGE SENT") || checkedIds.containsValue("ALL"))))) {
                // Sent lists have no extra DVM tab, so tabPosition indexes the sent arrays
                // directly.
                messageAction = sentStatuses[tabPosition];// SENT- SMPENDING,SMACCEPTED,SMDECLINED,SMREPLIED
                requestParams.add(messageAction); // MESSAGEACTION
                // Same filter precedence as the inbox branch, matched against the sent labels.
                if (checkedIds == null)
                    requestParams.add(requestTypeCodes[tabPosition]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)
                else if (checkedIds.containsValue("ALL"))
                    requestParams.add(requestTypeCodes[0]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)
                else if (checkedIds.containsValue("INTEREST SENT") && checkedIds.containsValue("MESSAGE SENT"))
                    requestParams.add(requestTypeCodes[2]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)
                else if (checkedIds.containsValue("INTEREST SENT"))
                    requestParams.add(requestTypeCodes[1]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)
                else if (checkedIds.containsValue("MESSAGE SENT"))
                    requestParams.add(requestTypeCodes[3]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)

                // Sent order-by is indexed by tabPosition without a shift.
                requestParams.add(Constants.sentbox_orderBy[tabPosition]); //SENT  // ORDER BY
                if (isFirstPage) {
                    requestCommunications(18, requestParams, 19, 20044);
                } else {
                    requestCommunications(18, requestParams, 19, 19);
                }
            }
            // REQUEST COMMUNICATION CALL
            else if ((communicationFrom.equalsIgnoreCase("Comm_Req_Receive") || communicationFrom.equalsIgnoreCase("Comm_Receive"))
                    && (checkedIds == null || (checkedIds.size() >= 1 && (checkedIds.containsValue("REQUEST RECEIVED") || checkedIds.containsValue("ALL") ||
                    (isDvmUser && checkedIds.size() == 1 && tabPosition == 0 && checkedIds.containsKey(999)))))) {
                // Accepted and declined tabs (and tab 3 for DVM users) have no request list, so
                // nothing is requested there.
                if ((!isDvmUser && (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2)) || (isDvmUser && (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 3)))
                    return;
                // Request lists send a fixed status "RRALL", the "R" flag and the combined type
                // "1,2".
                requestParams.add("RRALL"); //REQUEST
                requestParams.add("R");
                requestParams.add(requestTypeCodes[0]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)

                // Tab 0 sends "0" and the replied tab (3, or 4 for DVM users) sends "1,2,3". The
                // early return above leaves no other tab reaching here.
                if (viewPager.getCurrentItem() == 0)
                    requestParams.add("0");
                else if ((!isDvmUser && viewPager.getCurrentItem() == 3) || (isDvmUser && viewPager.getCurrentItem() == 4))
                    requestParams.add("1,2,3");

                // Requests are always ordered by newest request date.
                requestParams.add("RequestDate DESC"); //REQUEST

                /*********************** Filter INBOX REQUEST *******************************************/
                if (viewPager.getCurrentItem() == 0) {
                    // Same 999 filter rule as the inbox branch: "3" only when the key maps to "3".
                    if (checkedIds != null && checkedIds.get(999) != null) {
                        if (checkedIds.containsKey(999) && checkedIds.get(999).equalsIgnoreCase("3"))
                            requestParams.add("3");
                        else
                            requestParams.add("0");
                    } else requestParams.add("0");
                }

                // WHO CAN SEE ME - INTEREST RECEIVED => PENDING ONLY
                if (viewPager.getCurrentItem() == 0)
                    requestParams.add(wcsmEnabled);

                // Request pages come back as 20068 to append or 2026 to replace.
                if (isFirstPage) {
                    requestCommunications(17, requestParams, 2026, 20068);
                } else {
                    requestCommunications(17, requestParams, 2026, 2026);
                }
            }
            // REQUEST SENT COMMUNICATION CALL
            else if ((communicationFrom.equalsIgnoreCase("Comm_Req_Sent") || communicationFrom.equalsIgnoreCase("Comm_Sent")) && (checkedIds == null || (checkedIds.size() >= 1
                    && (checkedIds.containsValue("REQUEST SENT") || checkedIds.containsValue("ALL"))))) {
                // Sent requests skip the accepted and declined tabs and use no DVM tab shift.
                if (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2)
                    return;
                requestParams.add("SRALL"); //REQUEST
                requestParams.add("R");
                requestParams.add(requestTypeCodes[0]); // MSGTYPE "1,2" - BOTH(3), 2 -INT(2), 1-CONTACT(1)
                // Tab 0 sends "0" and tab 3 sends "1,2,3"; the order parameter follows.
                if (viewPager.getCurrentItem() == 0)
                    requestParams.add("0");
                else if (viewPager.getCurrentItem() == 3)
                    requestParams.add("1,2,3");
                requestParams.add("RequestDate DESC"); //SENT
                if (isFirstPage) {
                    requestCommunications(18, requestParams, 2026, 20068);
                } else {
                    requestCommunications(18, requestParams, 2026, 2026);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * CALLED WHEN WCSMSWITCH TOGGLED IN NO DATA VIEW
     *
     * @param isChecked -  WCSMVALUE BOOLEAN
     */
    public final void onWcsmToggled(Boolean isChecked) {
        // Stored as the string "1" or "0" because it is appended as a request parameter on the
        // first tab.
        if (isChecked) wcsmEnabled = "1";
        else wcsmEnabled = "0";
        // Resetting to "Comm_Receive" makes the reload start from interests/messages rather than
        // from requests. The list, no-data and filter views are hidden until the reply arrives.
        CommunicationFragment.communicationFrom = "Comm_Receive";
        matchesLayout.setVisibility(View.GONE);
        connectionTimeoutLayout.setVisibility(View.GONE);
        filterInboxLayout.setVisibility(View.GONE);
        loadIfNetAvailable();
        // Reports the toggle as an enable or disable event tagged with the pending-inbox page.
        CommonServiceCodes.getInstance().commonFATrack(hostActivity, wcsmEnabled == "1" ? "wcsmEnable" : "wcsmDisable", "MBRPEN", "");
    }

    /**
     * method chooses the URL, recall chooses the parameter layout, and fetchMoreSourceCode is the
     * code onReceiveResult sees. For the main inbox and sent lists, tabPosition is also saved in
     * preferences under the communicationFrom key.
     */
    public final void requestCommunications(int method, ArrayList<String> requestParams, int recall, int fetchMoreSourceCode) {
        try {
            // CALL SERVICE
            communicationCall = apiServices.getCommunicationProfiles
                    (UrlGenerator.getRetrofitRequestUrlForPost(method), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, recall));
            pendingCalls.add(communicationCall);
            RetrofitConnect.getInstance().AddToEnqueue(communicationCall, callbackTarget, fetchMoreSourceCode);
            // STORE THE CALLING BUTTON FOR INBOX AND SENT COMMUNICATION
            if (communicationFrom.equalsIgnoreCase("Comm_Receive")
                    || communicationFrom.equalsIgnoreCase("Comm_Sent")) {
                SharedPreferenceData.getInstance().putInt(getActivity(), tabPosition, communicationFrom);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    /**
     * The host must be a MailBox, or the casts below throw. The fragment registers itself for
     * MailBox return and slide callbacks.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MailBox)hostActivity).returnListener = CommunicationFragment.this;
        ((MailBox)hostActivity).slideListener = CommunicationFragment.this;
    }

    /**
     * 101 is the reply from openProfile, 100 the reply from the filter screen and 1001 requests a
     * pager reload. Any exception is logged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // After a profile view, page 1 is restored when the profile was opened from received
            // tab 0. fetchProfileInfo(true) then refreshes counts and reloads the list.
            if (data != null && requestCode == 101) {
//                 VIEWPROFILE - SEND/ACCEPT TAB ACTION
                if (data.getStringExtra("communicationFrom").equalsIgnoreCase("Comm_Receive") && data.getStringExtra("spinPosition").equalsIgnoreCase("0"))
                    currentPage = 1;
                // Passing true also moves the pager back to tabPosition and starts a replace load.
                fetchProfileInfo(true);
            } else if (data != null && requestCode == 100) {
//                 SEARCH COMMUNICATION FILTER VALUES
                scrollPosition = 0;
                if (data.getExtras() != null) {
                    communicationFrom = data.getExtras().getString("from");
                    // The filter map arrives keyed by integer id; the cast is unchecked.
                    checkedIds = (HashMap<Integer, String>) data.getExtras().get("CheckedId");
                }
                // The shared list is emptied and the loader shown, but no request is started in
                // this method.
                Constants.communicationList.clear();
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.bringToFront();
            } else if (requestCode == 1001) {
                // Rebuilds the pager's pages through reloadList.
                reloadList();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    @Override
    public final void onAttach(Context context) {
        // hostActivity is cached here for every later UI call. The host must implement
        // ListRefreshListener, which case 5 notifies.
        super.onAttach(context);
        hostActivity = getActivity();
        communicationListener = (CommunicationListAdapter.ListRefreshListener) getActivity();
    }

    @Override
    public void onClick(View v) {
        // Retry: reselects the same page, drops recycled row views and notifies the pager adapter
        // so its pages are rebuilt.
        if (v.getId() == R.id.connection_timeout_id) {
            try {
                if (viewPager != null && viewPager.getAdapter() != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem());
                    recyclerView.getRecycledViewPool().clear();
                    viewPager.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Each new fragment starts with an empty shared list, or creates it if it is null.
        super.onCreate(savedInstanceState);
        if (Constants.communicationList != null) {
            Constants.communicationList.clear();
        } else {
            Constants.communicationList = new ArrayList<>();
        }
        profileDetails = new ArrayList<>();
        // Kept so the adapter's promoListener can be set inside Runnables, where this refers to
        // the Runnable.
        fragmentInstance = this;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is reused if onCreateView runs again for the same instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.matches, container, false);
        }
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("page");
        }
        // DVM USER
        isDvmUser = HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("3");
        try {
            frameLayout = rootView.findViewById(R.id.frame_layout);
            loadingBar = rootView.findViewById(R.id.loading);
            connectionTimeoutLayout = rootView.findViewById(R.id.connection_timeout_id);
            // The timeout/no-data layout and the filter row stay hidden until a reply needs them.
            connectionTimeoutLayout.setVisibility(View.GONE);
            // Filter Layout
            filterInboxLayout = rootView.findViewById(R.id.filter_inbox_id);
            wcsmSwitch = rootView.findViewById(R.id.switch_one);
            wcsmFilterText = rootView.findViewById(R.id.filter_wcsm);
            filterInboxLayout.setVisibility(View.GONE);
            connectionTimeoutText = rootView.findViewById(R.id.connection_timeout);
            listPositionLayout = rootView.findViewById(R.id.latestMatches_lstpos_layout);
            matchesLayout = rootView.findViewById(R.id.latestMatches_layout);
            listItemPositionText = rootView.findViewById(R.id.listItemPosition);
            recyclerView = rootView.findViewById(R.id.recyclerview);
            // getColor(int) on a Context needs API level 23 or higher.
            matchesLayout.setBackgroundColor(hostActivity.getColor(R.color.light_grey));
            layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
            // A fixed size and no item animator let full notifyDataSetChanged refreshes rebind
            // rows without animating them.
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new SpacingItemDecoration(30));
            recyclerView.setItemAnimator(null);
            recyclerView.setLayoutManager(layoutManager);
            // Every view creation resets paging to page 1 with no totals.
            currentPage = 1;
            totalResults = 0;
            allLoaded = false;
            if (getArguments() != null) {
                // The "from" argument sets the initial direction for every tab, because
                // communicationFrom is static.
                communicationFrom = getArguments().getString("from");
            }

            // CONNECTION TIMEOUT TEXT CLICK
            connectionTimeoutLayout.setOnClickListener(this);
            // With clipToPadding off, the 50sdp bottom padding lets the last rows scroll up past
            // the bottom edge.
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen._50sdp));
            // ADDING SCROLL LISTENER
            recyclerView.addOnScrollListener(new SearchScrollListener(CommunicationFragment.this));
            // ADDING TOUCH LISTENER
            recyclerView.addOnItemTouchListener(new ResponseCallbacks(getActivity(), recyclerView, new FragmentCallbackBinder(CommunicationFragment.this)));
            viewPager.addOnPageChangeListener(new SearchPageChangeListener(CommunicationFragment.this));
            // The first load uses the replace codes 19/2026.
            loadIfNetAvailable();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Clears any leftover selection in the shared adapter before it is dropped.
        super.onDestroy();
        if (selectedItems != null && selectedItems.size() >= 1 && listAdapter != null) {
            listAdapter.selectedItems.clear();
            listAdapter.refreshListDelayed();
        }
        currentPage = 1;
        // Nulling the static adapter makes the next reply build a new adapter bound to the live
        // fragment.
        if (listAdapter != null)
            listAdapter = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; a pause without a prior resume would make this
        // throw.
        hostActivity.unregisterReceiver(refreshReceiver);
        // The promo snackbar exists only for DVM users on the first tab, so it is dismissed there.
        if (tabPosition == 0 && isDvmUser) {
            if (mSnackbar != null && mSnackbar.isShown())
                mSnackbar.dismiss();
        }
    }

    @Override
    public final void onReceiveResult(int requestCode, Response response) {
        try {
            switch (requestCode) {
                // GET PROFILEINFO
                case 5:
                    try {
                        // On a "200" reply, the global profile info is replaced and null mask
                        // flags are defaulted to "0" for later string comparisons.
                        ProfileInfoModel contactsModel = RetrofitConnect.getInstance().dataConvertor(response, ProfileInfoModel.class);
                        if (contactsModel != null && contactsModel.RESPONSECODE.equalsIgnoreCase("200")) {
                            HomeScreenActivity.profileInfo = contactsModel;
                            if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM == null) {
                                HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM = "0";
                            }
                            if (HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK == null) {
                                HomeScreenActivity.profileInfo.COOKIEINFO.WVMP_MASK = "0";
                            }
                            if (HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK == null) {
                                HomeScreenActivity.profileInfo.COOKIEINFO.WSMP_MASK = "0";
                            }
                            // Pending count is read plus unread received messages, for example "2"
                            // and "3" giving 5. A null or non-numeric value throws and is logged.
                            Constants.COMM_PENDING_COUNT = Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEREADREC) + Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.MESSAGEUNREADREC);
                            if (listAdapter != null) {
                                refreshAdapter(); // UPDATE ADAPTER WITH PENDING COUNT
                            }
                            // Lets the host activity refresh its own counters.
                            if (communicationListener != null)
                                communicationListener.onDataChanged();
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    }
                    break;
                // Fetch more data Call
                case 20044:
                // Append path for 20044 (interests/messages) and 20068 (requests), used after the
                // first page.
                case 20068:
                    try {

                        /**
                         * SHOW  DVM PROMO TEXT ON BOTTOM
                         */
                        showDvmPromo();

                        // The promo is scheduled before parsing, then the mutual-interest popup is
                        // checked on the parsed model.
                        communicationModel = RetrofitConnect.getInstance().dataConvertor(response, CommunicationModel.class);
                        /**
                         * CALL  MUTUAL EI POPUP
                         */
                        showMutualEiPopup();
                        // On "200", the page is copied to profileDetails and appended to the
                        // shared list.
                        if (communicationModel.RESPONSECODE.equalsIgnoreCase("200")) {
                            profileDetails.clear();
                            profileDetails.addAll(communicationModel.PROFILEDETAILS);
                            Constants.communicationList.addAll(profileDetails);
                            // With an adapter already present, updateData passes it the current
                            // direction and status. Otherwise a new adapter is created on the UI
                            // thread, unless the fragment is detached.
                            if (listAdapter != null) {
                                listAdapter.updateData(hostActivity, communicationFrom, messageAction);
                                refreshAdapter();
                            } else {
                                if (getActivity() == null)
                                    return;
                                refreshAdapter();
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listAdapter = new CommunicationListAdapter(hostActivity, communicationFrom, messageAction, viewPager.getCurrentItem(), CommunicationFragment.this);
                                        listAdapter.fragment = getActivity().getSupportFragmentManager();
                                        listAdapter.promoListener = fragmentInstance;
                                        recyclerView.setAdapter(listAdapter);

                                    }
                                });
                            }
                            // A short page (fewer than 10 rows) means requests are exhausted for
                            // 20068. For 20044 it marks the last page, which triggers the switch
                            // to requests below.
                            if (profileDetails.size() < 10) {
                                if (requestCode == 20068) {
                                    allLoaded = true;
                                    lastPageReached = false;
                                } else
                                    lastPageReached = true;
                                listAdapter.hideLoadMore(false);
                            } else {
                                // A full request page is the last one when TOTALRESULTS equals the
                                // list size, for example "20" with 20 rows loaded.
                                if (requestCode == 20068 && Integer.parseInt(communicationModel.TOTALRESULTS) == Constants.communicationList.size())
                                    allLoaded = true;
                                lastPageReached = false;
                                listAdapter.hideLoadMore(false);
                            }
                        } else {
                            listAdapter.hideLoadMore(false);
                        }
                        // After the last interest/message page on a tab that also lists requests,
                        // loading continues with page 1 of the request variant in append mode.
                        // Tabs with no request list are excluded.
                        if (lastPageReached && requestCode == 20044 && !(((!isDvmUser || communicationFrom.equalsIgnoreCase("Comm_Sent")) && (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2))
                                || (isDvmUser && communicationFrom.equalsIgnoreCase("Comm_Receive") && (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 3)))) {

                            if (communicationFrom.equalsIgnoreCase("Comm_Receive"))
                                communicationFrom = "Comm_Req_Receive";
                            if (communicationFrom.equalsIgnoreCase("Comm_Sent"))
                                communicationFrom = "Comm_Req_Sent";
                            // Page becomes 0 then 1 before the call. lastPageReached is left true
                            // while the request page is in flight; the 20068 branch above resets
                            // it.
                            currentPage = 0;
                            lastPageReached = false;
                            loadingBar.setVisibility(View.VISIBLE);
                            /**
                             * SHOW DVM PROMO TEXT ON BOTTOM
                             **/
                            showDvmPromo();
                            lastPageReached = true;
                            currentPage++;
                            loadCommunications(true);
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    } finally {
                        if (loadingBar != null) {
                            loadingBar.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Load Data in recyclerview
                case 19:
                // Replace path for 19 (interests/messages) and 2026 (requests), used for a fresh
                // load.
                case 2026:
                    if (response != null) {
                        try {

                            /**
                             * USE TO SHOW DVM PROMO MESSAGE TEXT ON BOTTOM SNACKBAR
                             */
                            showDvmPromo();
                            communicationModel = RetrofitConnect.getInstance().dataConvertor(response, CommunicationModel.class);
                            /**
                             * CALL  MUTUAL EI POPUP
                             */
                            showMutualEiPopup();
                            // An invalid response code or error text goes to handleEmptyResponse,
                            // which either switches to requests or shows the no-data view.
                            if (!CommonUtilities.getInstance().isServiceResponseValidOrNot(communicationModel.RESPONSECODE, communicationModel.ERRORDESC)) {
                                lastPageReached = false;
                                handleEmptyResponse(requestCode);
                                return;
                            }
                            // Both lists are cleared because this path replaces the whole list.
                            profileDetails.clear();
                            Constants.communicationList.clear();
                            if (communicationModel != null && communicationModel.PROFILEDETAILS.size() > 0) {
                                listItemPositionText.setVisibility(View.VISIBLE);
                                matchesLayout.setVisibility(View.VISIBLE);
                                profileDetails.addAll(communicationModel.PROFILEDETAILS);
                                // Pages are 10 rows, so a shorter page marks the end of this list.
                                if (profileDetails.size() < 10)
                                    lastPageReached = true;
                                else
                                    lastPageReached = false;
                                Constants.communicationList.addAll(profileDetails);
                                refreshAdapter();
                                // A new adapter is created on every replace load, bound to the
                                // current pager item and status.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listAdapter = new CommunicationListAdapter(hostActivity, communicationFrom, messageAction, viewPager.getCurrentItem(), CommunicationFragment.this);
                                        listAdapter.fragment = ((MailBox) hostActivity).getSupportFragmentManager();
                                        listAdapter.promoListener = fragmentInstance;
                                        recyclerView.setAdapter(listAdapter);
                                    }
                                });
                                // Both lists were just filled from the same page, so the
                                // horizontal offset is 0. The vertical offset equals the row
                                // count, for example scrollBy(0, 10) for 10 rows.
                                recyclerView.scrollBy(Constants.communicationList.size() - profileDetails.size(), Constants.communicationList.size());
                                // The saved scroll position is restored only on the first tab of
                                // received lists and only when it is within the item count.
                                // Otherwise it is reset.
                                if (scrollPosition < listAdapter.getItemCount() && (communicationFrom.equalsIgnoreCase("Comm_Receive")
                                        || communicationFrom.equalsIgnoreCase("Comm_Req_Receive")) && viewPager.getCurrentItem() == 0) {
                                    recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
                                } else {
                                    scrollPosition = 0;
                                }
                                // Only interest/message replies update totalResults and may
                                // continue into requests; request replies stop here.
                                if (requestCode == 19) {
                                    totalResults = Integer.parseInt(communicationModel.TOTALRESULTS);
                                    if (lastPageReached && !(((!isDvmUser || communicationFrom.equalsIgnoreCase("Comm_Sent")) && (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2))
                                            || (isDvmUser && communicationFrom.equalsIgnoreCase("Comm_Receive") && (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 3)))) {
                                        // Same switch as the append path, but triggered by a short
                                        // first page. The request page is appended under 20068.
                                        currentPage = 0;
                                        lastPageReached = false;
                                        if (communicationFrom.equalsIgnoreCase("Comm_Receive"))
                                            communicationFrom = "Comm_Req_Receive";
                                        if (communicationFrom.equalsIgnoreCase("Comm_Sent"))
                                            communicationFrom = "Comm_Req_Sent";
                                        loadingBar.setVisibility(View.VISIBLE);
                                        /**
                                         * SHOW DVM PROMO TEXT ON BOTTOM
                                         **/
                                        showDvmPromo();
                                        lastPageReached = true;
                                        currentPage++;
                                        loadCommunications(true);
                                    }
                                }
                            } else {
                                // An empty page goes to handleEmptyResponse.
                                lastPageReached = false;
                                handleEmptyResponse(requestCode);
                            }
                        } catch (Exception e) {
                            // Logs the failure with the request code and the raw response.
                            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
                        } finally {
                            // Fix nodata view not loading
                            if (loadingBar != null) {
                                loadingBar.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A null response only hides the loader.
                        loadingBar.setVisibility(View.GONE);
                    }
                    break;
                // RAW JSON RESPONSE - SET A NEW ADAPTER WHEN RESULTS EXIST
                case 20052:
                    try {
                        // This code expects the body to be a raw String.
                        String responseBody = (String) response.body();
                        if (!responseBody.isEmpty()) {
                            // A body containing "ExceptionBlock" carries its message after the
                            // first "~", for example "ExceptionBlock~text" gives "text", which is
                            // shown when not empty.
                            if (responseBody.contains("ExceptionBlock")) {
                                serviceErrorMessage = responseBody.split("~")[1];
                                if (!serviceErrorMessage.isEmpty())
                                    CommonUtilities.getInstance().serviceException(hostActivity, serviceErrorMessage);
                            } else {
                                responseJson = new JSONObject(responseBody);
                                // A new adapter is set only when the reply is "200" with non-zero
                                // results and the fragment is still added with a pager.
                                if (responseJson.getString("RESPONSECODE").equals("200")
                                        && Integer.parseInt(responseJson.getString("TOTALRESULTS")) != 0
                                        && isAdded() && viewPager != null) {
                                    refreshAdapter();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            listAdapter = new CommunicationListAdapter(hostActivity, communicationFrom, messageAction, viewPager.getCurrentItem(), CommunicationFragment.this);
                                            recyclerView.setAdapter(listAdapter);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    } finally {
                        if (loadingBar != null) {
                            loadingBar.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Remove communication
                case 20:

                    try {
                        // On "200", the deleted rows leave the shared list and a confirmation
                        // toast is shown.
                        CommonParser commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                        if (commonParser.RESPONSECODE.equalsIgnoreCase("200")) {
                            // Removes the highest positions first so earlier removals do not shift
                            // later ones. For keys 2 and 7, row 7 is removed, then row 2.
                            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                                Constants.communicationList.remove(selectedItems.keyAt(i));
                            }
                            if (communicationFrom.equalsIgnoreCase("Comm_Receive") || communicationFrom.equalsIgnoreCase("Comm_Req_Receive")) {
                                // The toast text is singular with " is" for one row and plural
                                // with "s are" for more, naming inbox or sentbox by direction.
                                CommonUtilities.getInstance().displayToastMessage(String.format(getString(R.string.delete_communication), selectedItems.size() <= 1 ? " is" : "s are", "inbox"), hostActivity);
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(String.format(getString(R.string.delete_communication), selectedItems.size() <= 1 ? " is" : "s are", "sentbox"), hostActivity);
                            }
                            if (actionMode != null) {
                                // Finishing the mode clears the selection through
                                // onDestroyActionMode.
                                actionMode.finish();
                            }
                            refreshAdapter();
                            // Only a HomeScreenActivity host is told about inbox changes.
                            if (communicationFrom.equalsIgnoreCase("Comm_Receive") && hostActivity != null && hostActivity instanceof HomeScreenActivity) {
                                Constants.isInboxActionDone = true;
                                ((HomeScreenActivity) hostActivity).onInboxActionDone();
                            }
                            // Refreshes profile counts without reloading the list.
                            fetchProfileInfo(false);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage("Records are not deleted", hostActivity);
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    } finally {
                        // The dialog opened by the delete action is closed whether the delete
                        // succeeded or not.
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                    break;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
        } finally {
            // Fix nodata view not loading
            if (loadingBar != null) {
                loadingBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onReceiveError(int responseCode, String message) {
        // Failures only close the delete dialog and hide the loader; the list keeps its current
        // contents.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // Registered here and unregistered in onPause, so the no-data broadcast reaches only
            // the resumed fragment.
            hostActivity.registerReceiver(refreshReceiver, new IntentFilter("start.fragment.callCommunicationNodataView"));
            // Refreshes the global gender and user id read by every request this fragment builds.
            Constants.USER_GENDER = SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, "Gender");
            Constants.MATRIID = SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, "UserMatriId");
            // The Back key listener is installed only for the main lists, not while showing
            // request variants.
            if (isAdded() && !communicationFrom.equalsIgnoreCase("Comm_Req_Receive") && !communicationFrom.equalsIgnoreCase("Comm_Req_Sent")) {
                View view = getView();
                if (view != null) {
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                    view.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public final boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Back key release clears the selection. Both paths return false, so
                            // the key event still reaches its usual handling.
                            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                clearSelection();
                            } else {
                                return false;
                            }
                            return false;
                        }
                    });
                }
            }
            // Marks that the current screen is not the user's own profile.
            Constants.isSelfProfile = false;
            // REDISPLAY DVM SNACKBAR PROMO IF IT WAS SHOWN BEFORE
            if (dvmPromoShown) showDvmPromo();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current page; onCreateView reads it from the bundle under "page".
        outState.putInt("page", currentPage);
    }

    public final void loadIfNetAvailable() {
        try {
            // Without network, only a toast is shown. With network, the load runs only when this
            // fragment's page is visible, so hidden pages do not fetch.
            if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                if (isAdded() && viewPager != null && viewPager.getCurrentItem() == tabIndex) {
                    loadingBar.setVisibility(View.VISIBLE);
                    // A replace load, answered under code 19 or 2026.
                    loadCommunications(false);
                }
            } else {
                CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Updates the recyclerview through notifyDataSetChanged by passing new updated list
     * onto the adapter.
     */
    public final void refreshAdapter() {
        // Posts the refresh 50 ms later on the calling thread's looper. It clears recycled views
        // so every row rebinds, and does nothing when no adapter exists.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (listAdapter != null) {
                        recyclerView.invalidate();
                        recyclerView.getRecycledViewPool().clear();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }, 50L);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Sets the type of data shown in the list view
     *
     * @param communicationTypeId - 0 for received datas and 1 for sent datas
     */
    public final void setCommunicationType(int communicationTypeId) {
        try {
            // Resets to page 1 and detaches the adapter. Values other than 0 or 1 keep the current
            // communicationFrom.
            currentPage = 1;
            communicationType = communicationTypeId;
            recyclerView.setAdapter(null);
            if (communicationTypeId == 0) {
                communicationFrom = "Comm_Receive";
            } else if (communicationTypeId == 1) {
                communicationFrom = "Comm_Sent";
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final void returnData(int mode, int position) {
        // Every mode marks an inbox action as done, including unhandled modes.
        Constants.isInboxActionDone = true;
        switch (mode) {
            // Accept, decline and similar actions remove the row at position from the shared list.
            // They also set the MAILBOX_REQUEST result for the caller and refresh counts.
            case 902:
            case 903:
            case 906:
                try {
                    if (getActivity() != null)
                        getActivity().setResult(Constants.MAILBOX_REQUEST, new Intent());
                    fetchProfileInfo(false);
                    Constants.communicationList.remove(position);
                    refreshAdapter();
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
            // Send message
            case 905:
                try {
                    Toast.makeText(hostActivity, "Message sent successfully", Toast.LENGTH_LONG).show();
                    if (getActivity() != null)
                        getActivity().setResult(Constants.MAILBOX_REQUEST, new Intent());
                    fetchProfileInfo(false);
                    refreshAdapter();
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;
        }
    }

    /**
     * The slide callback from MailBox is accepted and ignored.
     */
    @Override
    public final void slideUpAnimation(boolean matchid, boolean state) {
    }

    /**
     * Requests profile info with the user id and saved country code; the reply arrives as code 5.
     * With selectedPostion true it also returns the pager to tabPosition and starts a replace
     * load.
     */
    public final void fetchProfileInfo(boolean selectedPostion) {
        try {
            requestParams = new ArrayList<>();
            requestParams.add(Constants.MATRIID);
            requestParams.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(hostActivity, "Country_Code"));
            Call<ProfileInfoModel> responseCall = apiServices.getProfileInfo
                    (UrlGenerator.getRetrofitRequestUrlForPost(5), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 5));
            pendingCalls.add(responseCall);
            RetrofitConnect.getInstance().AddToEnqueue(responseCall, callbackTarget, 5);
            // STORE ACTION TAB VIEWPAGER POSITION
            SharedPreferenceData.getInstance().putInt(getActivity(), tabPosition, communicationFrom);
            if (selectedPostion) {

                try {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(tabPosition);
                        loadingBar.setVisibility(View.VISIBLE);
                        loadingBar.bringToFront();
                        loadCommunications(false);
                    }

                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }

            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void setNoDataText() {
        try {
            // Picks the empty-state text by direction and pager item. Items outside 0 to 3 keep
            // the general text set by showNoDataView.
            if (communicationFrom.equalsIgnoreCase("Comm_Receive") || communicationFrom.equalsIgnoreCase("Comm_Req_Receive")) {
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_rec_pending_nodata_desc));
                        break;
                    case 1:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_rec_accepted_nodata_desc));
                        break;
                    case 2:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_rec_declined_nodata_desc));
                        break;
                    case 3:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_rec_replied_nodata_desc));
                        break;
                }

            } else if (communicationFrom.equalsIgnoreCase("Comm_Sent") || communicationFrom.equalsIgnoreCase("Comm_Req_Sent")) {
                switch (viewPager.getCurrentItem()) {
                    case 0:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_sent_pending_nodata_desc));
                        break;
                    case 1:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_sent_accepted_nodata_desc));
                        break;
                    case 2:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_sent_declined_nodata_desc));
                        break;
                    case 3:
                        connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_sent_replied_nodata_desc));
                        break;

                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Code 19 means no interests or messages. Tabs without a request list, and filters that
     * exclude requests, show the empty view. Other tabs switch to the request variant and load
     * page 1 in replace mode. Any other code, such as an empty 2026 reply, shows the empty view.
     * For example, non-DVM inbox tab 0 with no filter and no rows loads "Comm_Req_Receive", and if
     * that is empty too, the empty view appears.
     */
    public final void handleEmptyResponse(int requestCode) {

        if (requestCode == 19) {

            /**
             * SHOW DVM PROMO TEXT ON BOTTOM
             */
            showDvmPromo();

            // SHOW NODATA VIEW FOR SENT/REQUESTSENT
            if ((!isDvmUser || communicationFrom.equalsIgnoreCase("Comm_Sent")) &&
                    ((viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2))
                    // SHOW NODATA VIEW FOR RECEIVE/REQUESTRECEIVE
                    || (isDvmUser && communicationFrom.equalsIgnoreCase("Comm_Receive")) &&
                    (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 3))
                showNoDataView();
            else {
                // Filters limited to interests or messages, or paired with a 999 value of "0" or
                // "3", leave nothing to fetch from requests.
                if (checkedIds != null && (
                        (checkedIds.size() == 1 && (checkedIds.containsValue("INTEREST RECEIVED") || checkedIds.containsValue("MESSAGE RECEIVED") ||
                                checkedIds.containsValue("INTEREST SENT") || checkedIds.containsValue("MESSAGE SENT"))) || // SINGLE FILTER - INTEREST RECEIVED, MESSAGE RECEIVED, INTEREST SENT, MESSAGE SENT
                        (checkedIds.size() >= 1 && ((checkedIds.containsValue("INTEREST RECEIVED") && checkedIds.containsValue("MESSAGE RECEIVED")) ||
                                (checkedIds.containsValue("INTEREST SENT") && checkedIds.containsValue("MESSAGE SENT")) ||
                                (checkedIds.containsValue("MESSAGE RECEIVED") && (checkedIds.containsValue("0") || checkedIds.containsValue("3"))) ||
                                (checkedIds.containsValue("INTEREST RECEIVED") && (checkedIds.containsValue("0") || checkedIds.containsValue("3"))) ||
                                (checkedIds.containsValue("REQUEST RECEIVED") && (checkedIds.containsValue("0") || checkedIds.containsValue("3")))))) // COMBINED FILTERS
                ) {
                    showNoDataView();
                } else {
                    // Restarts at page 1 for the request list.
                    currentPage = 1;// only request tab calling
                    lastPageReached = true;
                    if (communicationFrom.equalsIgnoreCase("Comm_Receive"))
                        communicationFrom = "Comm_Req_Receive";
                    if (communicationFrom.equalsIgnoreCase("Comm_Sent"))
                        communicationFrom = "Comm_Req_Sent";
                    loadingBar.setVisibility(View.VISIBLE);
                    loadingBar.bringToFront();
                    // The reply comes back under 2026, so an empty request list ends in the empty
                    // view.
                    loadCommunications(false);
                }
            }
        } else {
            showNoDataView();
        }
    }

    /**
     * SHOW DVM PROMO MESSAGE TEXT ON BOTTOM SNACKBAR
     */
    public final void showDvmPromo() {
        // Runs 600 ms later and only for a DVM user on received tab 0 while the fragment is added.
        // The first call builds an indefinite snackbar with a custom layout. Later calls reshow it
        // and attach swipe-to-dismiss once laid out. In any other state, a visible snackbar is
        // dismissed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tabPosition == 0 && isAdded() && (communicationFrom.equals("Comm_Receive") || communicationFrom.equalsIgnoreCase("Comm_Req_Receive")) && isDvmUser) {
                        dvmPromoShown = true;
                        // CREATE SNACKBAR IF NULL AND DISPLAY
                        if (mSnackbar == null && isAdded()) {
                            // Indefinite, so it stays until dismissed in onPause, by swiping, or
                            // on a tab where the promo does not apply.
                            mSnackbar = Snackbar.make(frameLayout, "", Snackbar.LENGTH_INDEFINITE);
                            snackbarLayout = (Snackbar.SnackbarLayout) mSnackbar.getView();
                            LayoutInflater layoutInflater
                                    = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View view2 = layoutInflater.inflate(R.layout.dvm_promo_bottom, null);
                            CustomButton upgrade = (CustomButton) view2.findViewById(R.id.btnActivate);
                            TextView txtView1 = (TextView) view2.findViewById(R.id.textView);
                            txtView1.setText(getString(R.string.unlock_interest));
                            upgrade.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Logs the upgrade click, then opens the payment screen with
                                    // pack 1 when the network is up.
                                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(hostActivity, hostActivity.getResources().getString(R.string.dvm_payment_promo), hostActivity.getResources().getString(R.string.mailbox), hostActivity.getResources().getString(R.string.upgrade_now), 1L);
                                    if (CommonUtilities.getInstance().isNetAvailable(hostActivity)) {
                                        hostActivity.startActivity(new Intent(hostActivity, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                                    } else
                                        CommonUtilities.getInstance().displayToastMessage(hostActivity.getResources().getString(R.string.network_msg), hostActivity);
                                }
                            });
                            snackbarLayout.setBackgroundResource(R.drawable.refine_background);
                            // The custom view is placed at index 0 of the snackbar layout.
                            snackbarLayout.addView(view2, 0);
                            mSnackbar.show();
                        } else {
                            // The behaviour can only be set once the layout has CoordinatorLayout
                            // parameters, so it waits for the next layout pass.
                            mSnackbar.getView().setPadding(0, 0, 0, 0);
                            if (!mSnackbar.isShown())
                                mSnackbar.show();
                            // ATTACH SWIPE BEHAVIOR ONCE THE SNACKBAR IS LAID OUT
                            snackbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public final void onGlobalLayout() {
                                    ViewGroup.LayoutParams layoutParams = snackbarLayout.getLayoutParams();
                                    if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                                        ((CoordinatorLayout.LayoutParams) layoutParams).setBehavior(new SnackbarSwipeBehavior());
                                        snackbarLayout.setLayoutParams(layoutParams);
                                    }
                                    // The listener removes itself so the behaviour is set once per
                                    // call.
                                    snackbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                        }
                    } else {
                        // DISMISS SNACKBAR IF SHOWN
                        if (mSnackbar != null && mSnackbar.isShown()) {
                            mSnackbar.dismiss();
                        }
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
        }, 600L);
    }

    /**
     * SHOW VIEWPAGER SPECIFIC NODATA VIEW FOR FILTERS - WCSM INDICATE AND CLICK LISTENER
     */
    public final void showNoDataView() {
        try {
            // SHOW WCSM ONLY IN INBOXALL TAB
            if (Constants.WCSMVALUE == 1 && tabPosition == 0 && (communicationFrom.equalsIgnoreCase("Comm_Receive") || communicationFrom.equalsIgnoreCase("Comm_Req_Receive"))) {
                filterInboxLayout.setVisibility(View.VISIBLE);
                // The switch is synced to the stored "1"/"0" value before this call sets its
                // listener. The row stays visible only while the switch is on.
                if (wcsmEnabled.equals("1"))
                    wcsmSwitch.setChecked(true);
                else
                    wcsmSwitch.setChecked(false);
                if (wcsmSwitch.isChecked())
                    filterInboxLayout.setVisibility(View.VISIBLE);
                else
                    filterInboxLayout.setVisibility(View.GONE);

                // WCSMSWITCH TOGGLE CHANGED LISTENER
                wcsmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Toggling stores the new value and reloads the inbox from
                        // interests/messages.
                        onWcsmToggled(isChecked);
                    }
                });
                // WCSM TEXT CLICK LISTENER
                wcsmFilterText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the QuanoLia screen with page tag "WCSM_MBRPEN" when the network
                        // is up.
                        if (CommonUtilities.getInstance().isNetAvailable(hostActivity))
                            hostActivity.startActivity(new Intent(hostActivity, QuanoLia.class).putExtra("pageFrom", "WCSM_MBRPEN"));
                        else
                            CommonUtilities.getInstance().displayToastMessage(hostActivity.getString(R.string.network_msg), hostActivity);
                    }
                });
            } else {
                filterInboxLayout.setVisibility(View.GONE);
            }
            connectionTimeoutLayout.setVisibility(View.VISIBLE);
            // The empty state is not an error, so its tap-to-retry listener is removed.
            connectionTimeoutLayout.setOnClickListener(null);
            connectionTimeoutLayout.setBackgroundColor(hostActivity.getColor(R.color.searchbotomlightgray));
            // The general text is set first; setNoDataText then replaces it for known tabs.
            connectionTimeoutText.setText(hostActivity.getResources().getString(R.string.communication_nodata_desc));
            setNoDataText();
            matchesLayout.setVisibility(View.GONE);
            listPositionLayout.setVisibility(View.GONE);
            listItemPositionText.setVisibility(View.GONE);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void reloadList() {
        try {
            // Shows the loader, then notifies the pager adapter so its pages are rebuilt; this
            // fragment does not reload itself here.
            loadingBar.setVisibility(View.VISIBLE);
            loadingBar.bringToFront();
            if (viewPager.getAdapter() != null)
                viewPager.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * CLICK LISTENER FUNCTION TO LOAD MEMBER PROFILE DETAILS TO BE READ
     *
     * @param selectedProfilePosition - Selected position
     */
    public final void openProfile(int selectedProfilePosition) {
        // Both receive folders ("Comm_Receive", "Comm_Req_Receive") are received mail; any other
        // source counts as sent.
        String frompage = (communicationFrom.equals("Comm_Receive") || communicationFrom.equals("Comm_Req_Receive")) ? "MBR" : "MBS";
        // Appends the tab suffix, for example received tab 2 giving "MBRDEC". A tab index above 3
        // sends an empty code.
        switch (tabPosition) {
            case 0:
                frompage = frompage + "PEN";
                break;
            case 1:
                frompage = frompage + "ACC";
                break;
            case 2:
                frompage = frompage + "DEC";
                break;
            case 3:
                frompage = frompage + "REP";
                break;
            default:
                frompage = "";
                break;
        }
        // Opens a profile only for a valid index with PROFILESTATUS "1". When CommonUtilities
        // reports the global flag, "MNV" is also accepted.
        if (Constants.communicationList.size() > 0 && Constants.communicationList.size() > selectedProfilePosition && (!CommonUtilities.isGlobalMatrimony() && Constants.communicationList.get(selectedProfilePosition).PROFILESTATUS.equalsIgnoreCase("1") || CommonUtilities.isGlobalMatrimony() && (Constants.communicationList.get(selectedProfilePosition).PROFILESTATUS.equalsIgnoreCase("1") || Constants.communicationList.get(selectedProfilePosition).PROFILESTATUS.equalsIgnoreCase("MNV")))) {
            Intent intent = new Intent(hostActivity, ViewProfileActivity.class);
            intent.putExtra("from", "communication");
            intent.putExtra("frompage", frompage);
            intent.putExtra("callFrom", "Mailbox");
            intent.putExtra("MessageAction", messageAction);
            intent.putExtra("selecteditem", selectedProfilePosition);
            intent.putExtra("communicationFrom", communicationFrom);
            intent.putExtra("spinPosition", "0");
            // STORE ACTION TAB VIEWPAGER POSITION
            intent.putExtra("commTabPos", viewPager.getCurrentItem());
            intent.putExtra("page", currentPage);
            // The reply comes back to onActivityResult as 101 and reloads the list.
            startActivityForResult(intent, 101);
        }
    }

    /**
     * SnackbarSwipebehaviour
     */
    public final class SnackbarSwipeBehavior extends SwipeDismissBehavior<Snackbar.SnackbarLayout> {

    }

    /**
     * BROADCASTRECEIVER - SHOWS THE NO DATA VIEW
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Triggered by the broadcast registered in onResume. It shows the empty layout,
            // removes its retry click and hides the list, without changing the empty text.
            connectionTimeoutLayout.setOnClickListener(null);
            connectionTimeoutLayout.setVisibility(View.VISIBLE);
            connectionTimeoutLayout.setBackgroundColor(context.getColor(R.color.searchbotomlightgray));
            matchesLayout.setVisibility(View.GONE);
            listPositionLayout.setVisibility(View.GONE);
            listItemPositionText.setVisibility(View.GONE);
        }
    };
}
