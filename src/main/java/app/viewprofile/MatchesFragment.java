/*
 * Shows a paged, scrollable list of profiles. Mode 0 asks the server for the PhoneViewedByMe list
 * and mode 1 for WhoViewedMyPhone. onAttach keeps the activity and its RetryListener, and
 * onCreateView inflates and binds the views. onActivityCreated then runs loadData, which resets
 * paging, installs a scroll listener and enqueues page 1 under request id 56. Reaching the list
 * end posts LoadNextPageTask, which enqueues the next page under id 57. Both responses arrive in
 * onReceiveResult, which fills the static Constants.alllistdata shown through the static
 * Constants.searchProfileAdapter. isLoading stops a new page from being asked for while one is
 * pending or all rows are loaded.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.ui.activities.ActivityBoard;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ResponseListener;
import app.callback.RetryListener;
import app.listener.ResponseParser;
import app.listener.SpacingItemDecoration;
import app.network.CallFactory;
import app.network.ErrorReporter;
import app.payment.AppStateHolder;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public final class MatchesFragment extends Fragment implements View.OnClickListener, ResponseListener {
    /**
     * The attached activity, set in onAttach; the timeout layout's retry click calls it.
     */
    public RetryListener retryListener;
    public Activity activity = null;
    public View rootView = null;
    /**
     * 1-based page sent to the server; loadData resets it and LoadNextPageTask pre-increments it.
     */
    public int pageNumber = 1;
    public RecyclerView recyclerView = null;
    public LinearLayoutManager layoutManager;
    public ArrayList<SearchResultsModel.PROFILE> profiles = new ArrayList<SearchResultsModel.PROFILE>();
    public int lastVisibleItem;
    public int firstVisibleItem = 0;
    public TextView positionText = null;
    public LinearLayout positionLayout = null;
    public LinearLayout contentLayout = null;
    public RelativeLayout timeoutLayout = null;
    public ArrayMap<String, String> requestParams = new ArrayMap<>();
    public String requestUrl = null;
    /**
     * True while a request is in flight or once every result is loaded; the scroll listener asks
     * for no page while it is set.
     */
    public boolean isLoading = false;
    public JSONObject responseJson = null;
    /**
     * Counts onCreateView runs and is reset to 0 by a retry click; case 56 parses the response
     * only when it equals 1.
     */
    public int fetchCount = 0;
    public ProgressBar progressBar = null;
    public TextView errorText;
    public String viewType = "";
    /**
     * 0 or 1, set by the constructor. It picks the request's last parameter, the adapter type
     * ("CV"/"VC") and the no-data text.
     */
    public int mode = 0;
    /**
     * TOTALRESULTS from the first page; paging stops once Constants.alllistdata holds this many
     * rows.
     */
    public int totalResults = 0;

    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public MatchesFragment self = this;
    /**
     * Every call enqueued by this fragment is appended here, and the call just added is enqueued
     * by reading the last element.
     */
    public ArrayList pendingCalls = new ArrayList();

    /**
     * Routes responses by request id: 56 is the first page and rebuilds the list, 57 is a later
     * page and appends to it. Other ids are ignored.
     */
    @Override
    public final void onReceiveResult(int requestId, Response response) {

        switch (requestId) {
            case 56:
                String resopnsestring = (String) response.body();
                CommonUtilities.getInstance().cancelProgressDialog(activity);
                // A body containing "ExceptionBlock" is read as an error in the form text~code.
                // Otherwise a non-empty body is parsed as JSON.
                if (resopnsestring != null && resopnsestring.contains("ExceptionBlock")) {

                    try {
                        // For "ExceptionBlock~102" the code is "102", which shows the
                        // connect-timeout text. A body with no "~" throws on index 1, and the
                        // catch below reports it.
                        String errorMsg[] = resopnsestring.split("~");
                        String exceptionCode = errorMsg[1];
                        // With the network available, each known code (100 to 105) gets its own
                        // message and any other code gets the general timeout text. Offline, a
                        // tap-to-retry text is shown instead.
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            if (exceptionCode.equalsIgnoreCase("100")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.fileNotFoundException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.fileNotFoundException));
                            } else if (exceptionCode.equalsIgnoreCase("101")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.unknowHostException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.unknowHostException));
                            } else if (exceptionCode.equalsIgnoreCase("102")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.connectTimeOutException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.connectTimeOutException));
                            } else if (exceptionCode.equalsIgnoreCase("104")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.socketException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.socketException));
                            } else if (exceptionCode.equalsIgnoreCase("105")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.socketTimeoutException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.socketTimeoutException));
                            } else if (exceptionCode.equalsIgnoreCase("103")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.connectException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.connectException));
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.connection_timeout), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.connection_timeout));
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.connection_timeout_tap), Toast.LENGTH_SHORT).show();
                            errorText.setText(activity.getResources().getString(R.string.connection_timeout_tap));
                        }
                        // The timeout panel replaces the list, and its click listener from
                        // bindViews stays in place so a tap can retry.
                        timeoutLayout.setVisibility(View.VISIBLE);
                        positionLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        ErrorReporter.report("", requestId, ExceptionTrack.getInstance(), e, response);
                    }
                } else if (resopnsestring != null && resopnsestring.isEmpty() == false) {
                    // The shared list is cleared and the panels shown before parsing, so a failed
                    // parse still leaves the list area visible.
                    profiles.clear();
                    positionLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    try {
                        // When fetchCount is not 1, the body is not parsed at all, and only the
                        // progress bar is hidden below.
                        if (fetchCount == 1) {
                            responseJson = new JSONObject(resopnsestring);
                            ResponseParser rparser = new ResponseParser(activity);
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseJson.getString("RESPONSECODE"), responseJson.getString("ERRORDESC"))) {
                                // A TOTALRESULTS that is not a number throws here, before the
                                // inner try, and is reported by the outer catch. The inner catch
                                // only guards the second parse.
                                if (Integer.parseInt(responseJson.getString("TOTALRESULTS")) > 0) {
                                    try {
                                        totalResults = Integer.parseInt(responseJson.getString("TOTALRESULTS"));
                                    } catch (Exception e) {
                                        ExceptionTrack.getInstance().TrackLog(e);
                                        totalResults = 0;
                                    }
                                    if (mode == 0)
                                        CommonUtilities.getInstance().displayToastMessage(totalResults + " Contact Viewed", activity);
                                    else if (mode == 1)
                                        CommonUtilities.getInstance().displayToastMessage(totalResults + " Viewed My Contact", activity);
                                    String srchdtls = responseJson.getString("RESPONSECODE");
                                    String srhmsg = responseJson.getString("ERRORDESC");
                                    // The code and text are checked again for exactly 200 and
                                    // Success. If the validity check above passes with other
                                    // values, nothing is shown and the progress dialog stays up.
                                    if (srchdtls.equalsIgnoreCase("200") && srhmsg.equalsIgnoreCase("Success")) {

                                        if (responseJson.has("SRCHTIME")) {
                                            Constants.TimeStamp = responseJson.getString("SRCHTIME");
                                        }
                                        profiles = (ArrayList<SearchResultsModel.PROFILE>) rparser.parseProfiles(8, responseJson);
                                        Constants.alllistdata.clear();
                                        Constants.alllistdata.addAll(profiles);
                                        // For example, 20 rows against 20 results sets isLoading
                                        // and ends paging; 20 against 45 leaves paging open.
                                        if (Constants.alllistdata.size() >= totalResults) {
                                            isLoading = true;
                                        } else {
                                            isLoading = false;
                                        }
                                        // A new adapter is built for each first page, and its type
                                        // string follows mode.
                                        if (mode == 0) {
                                            Constants.searchProfileAdapter = new AppStateHolder(activity, "CV");
                                            recyclerView.setAdapter(Constants.searchProfileAdapter);
                                        } else if (mode == 1) {
                                            Constants.searchProfileAdapter = new AppStateHolder(activity, "VC");
                                            recyclerView.setAdapter(Constants.searchProfileAdapter);
                                        }
                                        CommonUtilities.getInstance().cancelProgressDialog(activity);
                                    }
                                } else {
                                    // With zero results the timeout panel becomes a no-data panel:
                                    // its click listener is removed so a tap no longer retries.
                                    timeoutLayout.setOnClickListener(null);
                                    timeoutLayout.setVisibility(View.VISIBLE);
                                    positionLayout.setVisibility(View.GONE);
                                    positionText.setVisibility(View.GONE);
                                    contentLayout.setVisibility(View.GONE);
                                    showNoData();
                                }
                            } else if (responseJson.getString("RESPONSECODE").equalsIgnoreCase("626")) {
                                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                    CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.loading_msg));
                                    String sessionId = CommonUtilities.getInstance().loginIntoApp(activity);
                                    if (sessionId != null) {
                                        if (CommonUtilities.getInstance().checkLoginIsValidOrNot(sessionId, activity)) {
                                            Intent intent = new Intent(activity, HomeScreenActivity.class);
                                            activity.finish();
                                            startActivity(intent);
                                            CommonUtilities.getInstance().cancelProgressDialog(activity);
                                        } else {
                                            CommonUtilities.getInstance().cancelProgressDialog(activity);
                                        }
                                    } else {
                                        CommonUtilities.getInstance().cancelProgressDialog(activity);
                                    }
                                }
                            } else {
                                positionLayout.setVisibility(View.GONE);
                                positionText.setVisibility(View.GONE);
                                contentLayout.setVisibility(View.GONE);
                                timeoutLayout.setVisibility(View.VISIBLE);
                                timeoutLayout.setOnClickListener(null);
                                showNoData();
                            }
                        }
                    } catch (Exception e) {
                        ErrorReporter.report("", requestId, ExceptionTrack.getInstance(), e, response);
                    }
                } else if (resopnsestring != null && resopnsestring.contains("Exception")) {
                    Toast.makeText(activity, "Sorry time out", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch of case 56, including the error and failure paths.
                progressBar.setVisibility(View.GONE);
                break;

            // profiles is cleared, but the shared list is not: this page's rows are appended after
            // the rows already loaded.
            case 57:
                profiles.clear();
                resopnsestring = (String) response.body();
                try {
                    responseJson = new JSONObject(resopnsestring);
                    ResponseParser rparser1 = new ResponseParser(activity);
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(responseJson.getString("RESPONSECODE"), responseJson.getString("ERRORDESC"))) {
                        profiles = (ArrayList<SearchResultsModel.PROFILE>) rparser1.parseProfiles(8, responseJson);
                        Constants.alllistdata.addAll(profiles);

                        // Either way the adapter's loading state ends. isLoading stays true only
                        // when every result is loaded, which stops further paging.
                        if (Constants.alllistdata.size() >= totalResults) {
                            isLoading = true;
                            Constants.searchProfileAdapter.setLoading(false);
                        } else {
                            isLoading = false;
                            Constants.searchProfileAdapter.setLoading(false);
                        }
                        if (mode == 0) {
                            viewType = "CV";
                        } else if (mode == 1) {
                            viewType = "VC";
                        }
                        Constants.searchProfileAdapter.notifyDataSetChanged();
                        // Keeps the list at the last position the scroll listener recorded, after
                        // the data is refreshed.
                        recyclerView.getLayoutManager().scrollToPosition(Constants.lastVisiItmPosListOrGrid);
                    } else if (responseJson.getString("RESPONSECODE").equalsIgnoreCase("626")) {
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.loading_msg));
                            String sessionId = CommonUtilities.getInstance().loginIntoApp(activity);
                            if (sessionId != null) {
                                if (CommonUtilities.getInstance().checkLoginIsValidOrNot(sessionId, activity)) {
                                    Intent intent = new Intent(activity, HomeScreenActivity.class);
                                    activity.finish();
                                    startActivity(intent);
                                    CommonUtilities.getInstance().cancelProgressDialog(activity);
                                } else {
                                    CommonUtilities.getInstance().cancelProgressDialog(activity);
                                }
                            } else {
                                CommonUtilities.getInstance().cancelProgressDialog(activity);
                            }
                        }
                    } else {
                        Constants.searchProfileAdapter.setLoading(false);
                        Constants.searchProfileAdapter.notifyDataSetChanged();
                    }
                } catch (NullPointerException | JSONException e) {
                    ErrorReporter.report("", requestId, ExceptionTrack.getInstance(), e, response);
                } catch (Exception e) {
                    ErrorReporter.report("", requestId, ExceptionTrack.getInstance(), e, response);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.connection_timeout_id:

                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // fetchCount restarts at 0 before the activity's retry runs.
                    fetchCount = 0;
                    timeoutLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    retryListener.onRetry();
                } else {

                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                }

                break;
            default:
                break;


        }
    }

    /**
     * Resets paging and the shared list, then, only on the host's first tab with no popup showing,
     * installs the scroll listener and requests page 1. The host must be an ActivityBoard;
     * otherwise the cast throws and the outer catch logs it.
     */
    public final void loadData() {

        try {
            profiles.clear();
            totalResults = 0;
            pageNumber = 1;
            Constants.alllistdata.clear();
            profiles = new ArrayList<>();
            // Fresh list objects replace the cleared ones, so any holder of the old list no longer
            // sees this one.
            Constants.alllistdata = new ArrayList<>();

            int mainTabSelected = ((ActivityBoard) getActivity()).mainlayout.getCurrentItem();
            boolean isPopUpShowing = ((ActivityBoard) getActivity()).popShowing;
            if (mainTabSelected == 0) {
                if (!isPopUpShowing) {
                    // A new listener is added on each call to loadData.
                    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // The position indicator shows only while the list moves and hides
                            // when scrolling stops.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                positionLayout.setVisibility(View.GONE);
                            } else {
                                positionLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView view, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            // Inside this listener, recyclerView is the fragment's field and view
                            // is the callback's parameter; rows are counted through the field.
                            if (recyclerView == null || recyclerView.getLayoutManager() == null)
                                return;

                            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                            int viewID = view.getId();
                            if (viewID == recyclerView.getId()) {
                                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            }
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();
                            int itemCount = layoutManager.getItemCount();
                            try {
                                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                    // The shown position is 1-based: first visible index 0 shows
                                    // "1".
                                    firstVisibleItem = firstVisibleItemPosition + 1;
                                    positionText.setVisibility(View.VISIBLE);
                                    positionText.setText(String.valueOf(String.valueOf(firstVisibleItem)));
                                    if (null != recyclerView) {
                                        Constants.lastVisiItmPosListOrGrid = lastVisibleItem;
                                    }

                                    // End of the list reached: request the next page
                                    if (firstVisibleItemPosition + childCount == itemCount) {
                                        if (itemCount != 0) {
                                            if (!isLoading) {
                                                if (null != recyclerView) {
                                                    // Posting runs the load after this scroll callback
                                                    // returns.
                                                    recyclerView.post(new LoadNextPageTask(MatchesFragment.this));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
                                }
                            } catch (Exception e1) {
                                ExceptionTrack.getInstance().TrackLog(e1);
                            }

                        }
                    });

                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        positionLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        timeoutLayout.setVisibility(View.GONE);
                        // alllistdata was replaced with an empty list and pageNumber set to 1
                        // above, so this test holds whenever the network is available.
                        if (Constants.alllistdata.size() == 0 && (fetchCount == 1 || pageNumber == 1)) {
                            try {
                                prepareRequest(pageNumber);
                                // isLoading is set before enqueueing so the scroll listener asks
                                // for no page 2 until case 56 decides.
                                isLoading = true;
                                progressBar.setVisibility(View.VISIBLE);
                                pendingCalls.add(apiService.getStringData(requestUrl, requestParams));
                                // Request id 56 routes the response to the first-page branch of
                                // onReceiveResult.
                                RetrofitConnect.getInstance().AddToEnqueue((Call<String>) pendingCalls.get(pendingCalls.size() - 1), self, 56);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    } else {
                        positionLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        errorText.setText(activity.getResources().getString(R.string.connection_timeout));
                        timeoutLayout.setVisibility(View.VISIBLE);
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), activity);
                    }
                    // Rebuilds the adapter and restores the saved scroll position when the shared
                    // list already holds rows at this point.
                    if (Constants.alllistdata.size() != 0) {
                        CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.loading_msg));
                        if (mode == 0) {
                            viewType = "CV";
                        } else if (mode == 1) {
                            viewType = "VC";
                        }
                        Constants.searchProfileAdapter = new AppStateHolder(activity, viewType);
                        recyclerView.setAdapter(Constants.searchProfileAdapter);
                        if (Constants.lastVisiItmPosListOrGrid != 0) {
                            recyclerView.getLayoutManager().scrollToPosition(Constants.lastVisiItmPosListOrGrid);
                        }
                        progressBar.setVisibility(View.GONE);
                        CommonUtilities.getInstance().cancelProgressDialog(activity);
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @SuppressLint("ValidFragment")
    public MatchesFragment(int mode) {
        super();
        this.mode = mode;
    }

    /**
     * Leaves mode at 0.
     */
    public MatchesFragment() {}

    /**
     * Sets requestUrl and requestParams for service 20023. The parameters are in this order:
     * member id, community id, gender, page number, page size 20, then the list name for mode.
     * With any mode other than 0 or 1 only five parameters are sent.
     */
    public final void prepareRequest(int nPageNumber) {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(Constants.COMMUNITYID);
        params.add(Constants.USER_GENDER);
        params.add(nPageNumber + "");
        params.add(String.valueOf(20));
        if (mode == 0)
            params.add("PhoneViewedByMe");
        else if (mode == 1)
            params.add("WhoViewedMyPhone");
        requestParams = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20023);
        requestUrl = UrlGenerator.getRetrofitRequestUrlForPost(20023);
    }

    /**
     * Finds the views and sets up the list. The timeout layout is hidden and gets this fragment as
     * its click listener, which makes it a retry button until a no-data path removes that
     * listener.
     */
    public final void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.loading);
        positionText = (TextView) view.findViewById(R.id.listItemPosition);
        timeoutLayout = view.findViewById(R.id.connection_timeout_id);
        timeoutLayout.setVisibility(View.GONE);
        timeoutLayout.setOnClickListener(this);
        errorText = view.findViewById(R.id.connection_timeout);
        positionText = (TextView) view.findViewById(R.id.listItemPosition);
        positionLayout = (LinearLayout) view.findViewById(R.id.latestMatches_lstpos_layout);
        contentLayout = (LinearLayout) view.findViewById(R.id.latestMatches_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // A vertical LinearLayoutManager; the scroll listener casts the list's manager to this
        // type.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.addItemDecoration(new SpacingItemDecoration(30));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        positionText.setVisibility(View.GONE);

    }

    /**
     * loadData runs before super, once the views from onCreateView are bound.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        loadData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (activity instanceof RetryListener)
            retryListener = (RetryListener) activity;
        else
            throw new ClassCastException(activity.toString() + " must implemenet onScroll");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            fetchCount = fetchCount + 1;
            rootView = inflater.inflate(R.layout.matches, container, false);
            bindViews(rootView);
        } catch (Exception exp) {
            ExceptionTrack.getInstance().TrackLog(exp);
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            activity.unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * On the broadcast registered in onResume, the list is replaced by the no-data panel with its
     * retry click removed.
     */
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                timeoutLayout.setOnClickListener(null);
                timeoutLayout.setVisibility(View.VISIBLE);
                showNoData();
                positionLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                positionText.setVisibility(View.GONE);
            } catch (NullPointerException npe) {
                ExceptionTrack.getInstance().TrackLog(npe);
            }
        }
    };

    @Override
    public void onReceiveError(int requestid, String message) {

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            activity.registerReceiver(networkReceiver, new IntentFilter("start.fragment.callShortlistNodataView"));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Mode 0 uses the CV no-data text; any other mode uses the VC text.
     */
    public final void showNoData() {
        if (mode == 0) {
            CallFactory.setNoDataText(activity, R.string.nodatafound_desc_cv, errorText);
        } else {
            CallFactory.setNoDataText(activity, R.string.nodatafound_desc_vc, errorText);
        }
    }

    /**
     * Clearing the recycled view pool makes the list create fresh row views, and the adapter is
     * notified only if one exists.
     */
    public final void refreshList() {
        try {
            recyclerView.invalidate();

            recyclerView.getRecycledViewPool().clear();
            recyclerView.refreshDrawableState();
            if (Constants.searchProfileAdapter != null) {
                Constants.searchProfileAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
