/*
 * Shows one of two server-side lists of profiles in a paged RecyclerView, chosen by mode: 0
 * requests "PhoneViewedByMe" and 1 requests "WhoViewedMyPhone". onCreateView inflates and wires
 * the views, then onActivityCreated calls reloadList, which resets paging, adds a scroll listener
 * and enqueues the first page under request code 54. onReceiveResult takes the reply, fills the
 * shared Constants.alllistdata and installs Constants.searchProfileAdapter. Scrolling feeds
 * checkLoadMore, which posts a LoadMoreRunnable once the last item is on screen, and a further
 * page arriving under code 55 is appended to the same shared list. The loadingMore flag gates page
 * requests, requestCount gates first-page parsing, and a broadcast receiver registered in onResume
 * can switch the screen to its empty state.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import app.network.ResponseListener;
import app.callback.RetryListener;
import app.listener.ResponseParser;
import app.listener.SpacingItemDecoration;
import app.network.CallFactory;
import app.network.ErrorReporter;
import app.payment.AppStateHolder;
import app.util.ParameterMap;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The lint warning is suppressed because this fragment takes its mode through a constructor
 * argument; the no-argument constructor leaves mode at 0.
 */
@SuppressLint("ValidFragment")
public final class ContactViewedFragment extends Fragment implements View.OnClickListener, ResponseListener {

    public RecyclerView recyclerView = null;
    public android.view.View rootView = null;
    public Activity activity = null;
    public android.widget.ProgressBar progressBar = null;
    /**
     * Holds only the profiles from the latest response and is cleared before each parse; the items
     * accumulated across pages live in Constants.alllistdata.
     */
    public java.util.ArrayList<SearchResultsModel.PROFILE> profiles = new java.util.ArrayList<>();
    public TextView errorText, positionText = null;
    /**
     * Set from an "ExceptionBlock" reply and used to pick the error message in onReceiveResult.
     */
    public String errorCode = null;
    public android.widget.LinearLayout positionLayout = null, listLayout = null;
    public android.widget.RelativeLayout connectionTimeoutLayout = null;
    public RetryListener callback;
    /**
     * Rebuilt by buildRequestParams for every page, at the same time as requestUrl.
     */
    public ParameterMap<String, String> requestBody = new ParameterMap<>();
    public ArrayList<String> requestParams;
    public String requestUrl = null;
    /**
     * One-based position of the first visible row, shown in positionText while scrolling.
     */
    public int itemPosition = 0;
    /**
     * True while a page request is pending or once every result is loaded, and checkLoadMore asks
     * for more only while it is false. Example: with 45 total results and 20 per page, it is false
     * after the first page (20 < 45) and true after the third (45 >= 45).
     */
    public boolean loadingMore = false;
    public org.json.JSONObject jsonResponse = null;
    public ResponseParser parser = null;
    public LinearLayoutManager layoutManager;
    /**
     * requestCount counts onCreateView calls and is reset to 0 by a retry tap, and the first-page
     * reply is parsed only while it equals 1. firstVisiblePos, despite its name, receives the last
     * visible item position from the scroll listener.
     */
    public int requestCount = 0,firstVisiblePos;
    /**
     * Service built once per fragment instance with base URL index 0.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * This fragment, passed as the response listener when a call is enqueued.
     */
    public ContactViewedFragment self = this;
    public String viewType = "";
    /**
     * mode picks the list type (0 or 1), and totalResults holds the server's TOTALRESULTS for the
     * current list.
     */
    public int mode = 0,totalResults = 0;
    /**
     * Page to request next; reloadList resets it to 1.
     */
    public int pageNumber=1;
    /**
     * Each first-page call that reloadList enqueues is added here.
     */
    public  ArrayList calls = new ArrayList();

    /**
     * i becomes mode. Only 0 and 1 choose a request type in buildRequestParams and an adapter type
     * elsewhere.
     */
    @SuppressLint("ValidFragment")
    public ContactViewedFragment(int i) {
        this.mode = i;
    }

    /**
     * Switches the screen to the no-data state when the "start.fragment.callShortlistNodataView"
     * broadcast arrives. The retry click is removed so the message cannot start a reload. A
     * NullPointerException from views that are not yet bound is only logged.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                connectionTimeoutLayout.setOnClickListener(null);
                connectionTimeoutLayout.setVisibility(View.VISIBLE);
                showNoDataView();
                positionLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                positionText.setVisibility(View.GONE);

            } catch (NullPointerException e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    };

    /**
     * Starts the list over from page 1 by clearing the local and shared lists and the totals. Only
     * when the host ActivityBoard shows ViewPager page 1 does it then attach a scroll listener and
     * request the first page. The host must be an ActivityBoard; any other host throws
     * ClassCastException, which the outer catch logs.
     */
    public void reloadList() {
        try {

            profiles.clear();
            totalResults = 0;
            pageNumber = 1;
            // The shared list is cleared before it is replaced, so any holder of the old list
            // object also sees it empty.
            Constants.alllistdata.clear();
            this.profiles = new ArrayList<>();
            Constants.alllistdata = new ArrayList<>();
            if (((ActivityBoard) getActivity()).viewpager.getCurrentItem() == 1) {
                // Each call adds a new listener to the RecyclerView.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView_, int newState) {
                        super.onScrollStateChanged(recyclerView_, newState);
                        // The position badge shows only while the list is moving and hides once
                        // scrolling settles.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            positionLayout.setVisibility(View.GONE);
                        } else {
                            positionLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
                        try {
                            super.onScrolled(recyclerView, dx, dy);
                            LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (scrolledView.getId() == recyclerView.getId()) {
                                // Stores the last visible position, which checkLoadMore copies
                                // into Constants.lastVisiItmPosListOrGrid so later code can scroll
                                // back to it.
                                firstVisiblePos = layoutManager1.findLastVisibleItemPosition();
                                layoutManager1.findFirstVisibleItemPosition();
                            }
                            // Passes the first visible position, the number of attached child
                            // views and the adapter item count, which together tell checkLoadMore
                            // whether the bottom is on screen.
                            int visibleItemCount = recyclerView.getChildCount();
                            int lastInScreen = layoutManager1.findFirstVisibleItemPosition();
                            int totalItemCount = layoutManager1.getItemCount();
                            checkLoadMore(lastInScreen, visibleItemCount, totalItemCount);

                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                });

                // Consumes the host's refresh flag by setting it back to false.
                if (getActivity() instanceof ActivityBoard && ((ActivityBoard) getActivity()).refresh) {
                    ((ActivityBoard) getActivity()).refresh = false;
                }
            // Without a connection nothing is requested: the list is hidden, and the timeout
            // layout, its message and a toast are shown instead.
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                positionLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                connectionTimeoutLayout.setVisibility(View.GONE);
                // Requests only while the shared list is empty. buildRequestParams must run before
                // getStringData because it sets requestUrl and requestBody.
                if (Constants.alllistdata.size() == 0 ) {
                    if (requestCount == 1||pageNumber==1) {
                        try {
                            buildRequestParams(pageNumber);
                            // loadingMore is raised before enqueueing, so scroll events cannot
                            // post a page request until the reply resets it.
                            loadingMore = true;
                            progressBar.setVisibility(View.VISIBLE);
                            Call<String> stringData = apiServices.getStringData(requestUrl, requestBody);
                            calls.add(stringData);
                            // Request code 54 sends the reply to the first-page branch of
                            // onReceiveResult.
                            RetrofitConnect.getInstance().AddToEnqueue(stringData, self, 54);

                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    }
                }
            } else {
                positionLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.GONE);
                errorText.setText(activity.getResources().getString(R.string.connection_timeout));
                connectionTimeoutLayout.setVisibility(View.VISIBLE);
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), activity);

            }
                // When the shared list holds items, a new adapter is installed with a viewType
                // taken from mode ("CV" for 0, "VC" for 1). The list then scrolls back to the
                // saved position unless that position is 0.
                if (Constants.alllistdata.size() != 0) {
                    CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.loading_msg));
                    if (mode == 0) {
                        viewType = "CV";
                    } else if (mode == 1) {
                        viewType = "VC";
                    }
                    Constants.searchProfileAdapter = new AppStateHolder(activity, viewType);
                    recyclerView.setAdapter(Constants.searchProfileAdapter);
                    if(Constants.lastVisiItmPosListOrGrid!=0) {
                        recyclerView.getLayoutManager().scrollToPosition(Constants.lastVisiItmPosListOrGrid);

                    }
                    progressBar.setVisibility(View.GONE);
                    CommonUtilities.getInstance().cancelProgressDialog(activity);

                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * Receives the first visible position, the count of attached child views and the total item
     * count, and their sum test detects that the last item is showing. Example: first 15, 5
     * visible and 20 items gives 15 + 5 = 20, so a LoadMoreRunnable is posted if no request is
     * pending and the badge shows 16. First 10 with 5 visible gives 15, which is not 20, so
     * nothing is posted.
     */
    public void checkLoadMore(int lastScreenItemPos, int visibleItemCount, int totalItemCount) {

        try {
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                itemPosition = lastScreenItemPos + 1;
                positionText.setVisibility(View.VISIBLE);
                positionText.setText(String.valueOf(itemPosition));
                if (recyclerView != null) {
                        // Saves the scroll listener's position for the scroll-back steps in
                        // reloadList and in the page-append branch of onReceiveResult.
                        Constants.lastVisiItmPosListOrGrid = firstVisiblePos;
                }
                // Reached the end of the list: request the next page
                if (lastScreenItemPos + visibleItemCount == totalItemCount) {
                    // Posting runs the load after the current scroll callback returns. A zero item
                    // count or a pending request blocks it.
                    if (totalItemCount != 0 && !loadingMore && recyclerView != null) {
                        recyclerView.post(new LoadMoreRunnable(this));
                    }
                }
            } else {
                // Without network only a toast appears, and no page is requested.
                CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Picks the empty-state text by mode; any mode other than 0 gets the second text.
     */
    public void showNoDataView() {
        if (mode == 0)
            CallFactory.setText(activity, R.string.nodatafound_desc_cv, errorText);
        else
            CallFactory.setText(activity, R.string.nodatafound_desc_vc, errorText);
    }

    /**
     * Builds the POST body for one page in a fixed order: MATRIID, COMMUNITYID, USER_GENDER, the
     * page number, the page size "20", then the list type for mode 0 or 1. Any other mode adds no
     * type entry. The same code 20023 goes to both the parameter builder and the URL generator.
     */
    public void buildRequestParams(int pageNumber) {
        this.requestParams = new ArrayList<>();
        this.requestParams.add(Constants.MATRIID);
        this.requestParams.add(Constants.COMMUNITYID);
        this.requestParams.add(Constants.USER_GENDER);
        this.requestParams.add(""+pageNumber);
        this.requestParams.add("20");
        if (mode==0){
            this.requestParams.add("PhoneViewedByMe");
        }else if (mode==1){
            this.requestParams.add("WhoViewedMyPhone");
        }
        this.requestBody = WebServiceUrlParameters.getInstance().getRetroFitParameters(this.requestParams, 20023);
        this.requestUrl = UrlGenerator.getRetrofitRequestUrlForPost(20023);

    }

    /**
     * Looks up the views of the inflated layout and sets up the RecyclerView with a vertical
     * LinearLayoutManager, 30-unit item spacing and the default item animator. It must run before
     * reloadList, which uses these fields without null checks. A failed lookup is only logged, and
     * the fields after it stay null.
     */
    public void bindViews(android.view.View view) {
        try {
            progressBar = view.findViewById(R.id.loading);
            positionText = view.findViewById(R.id.listItemPosition);
            connectionTimeoutLayout = view.findViewById(R.id.connection_timeout_id);
            connectionTimeoutLayout.setVisibility(View.GONE);
            // A tap on the timeout layout goes to onClick for a retry; the receiver and the
            // no-data branches remove this listener.
            connectionTimeoutLayout.setOnClickListener(this);
            errorText = view.findViewById(R.id.connection_timeout);
            positionText = view.findViewById(R.id.listItemPosition);
            positionLayout = view.findViewById(R.id.latestMatches_lstpos_layout);
            listLayout = view.findViewById(R.id.latestMatches_layout);
            recyclerView = view.findViewById(R.id.recyclerview);
            recyclerView.setHasFixedSize(true);
            this.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            recyclerView.addItemDecoration(new SpacingItemDecoration(30));
            recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            recyclerView.setLayoutManager(layoutManager);
            // The badge stays hidden until checkLoadMore shows it.
            positionText.setVisibility(android.view.View.GONE);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    /**
     * Forces rows to be rebound by clearing the recycled view pool and redrawing, then notifies
     * the shared adapter if one exists.
     */
    public void refreshAdapter() {
        try {
            recyclerView.invalidate();
            recyclerView.getRecycledViewPool().clear();
            recyclerView.refreshDrawableState();
            if(Constants.searchProfileAdapter != null)
                Constants.searchProfileAdapter.notifyDataSetChanged();
        } catch (Exception e) {
         ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    /**
     * reloadList runs here because the views from onCreateView exist and the host activity is
     * attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        reloadList();
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Keeps the host in activity for resources and toasts and requires it to implement
     * RetryListener. Otherwise a ClassCastException carrying the host's description is thrown, and
     * the attach fails.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        activity = context;
        try {
            callback = (RetryListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implemenet onScroll");
        }
    }

    /**
     * A retry tap proceeds only with a connection: it resets requestCount, shows the list again
     * and hands the reload to the host through onRetry. Without a connection only a toast appears.
     */
    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.connection_timeout_id) {
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                // Reset to 0 so that a following onCreateView brings it back to 1, the value the
                // first-page branch requires.
                requestCount = 0;
                connectionTimeoutLayout.setVisibility(android.view.View.GONE);
                listLayout.setVisibility(android.view.View.VISIBLE);
                callback.onRetry();
            } else {
                CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.network_msg), activity);
            }
        }
    }
    /**
     * The system uses this constructor to recreate the fragment, and it leaves mode at 0.
     */
    public ContactViewedFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Each call raises requestCount before inflating. A failed inflate is logged and null is
     * returned as the view.
     */
    @Override
    public android.view.View onCreateView(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        try {
            requestCount++;
            this.rootView = inflater.inflate(R.layout.matches, container, false);
            bindViews(this.rootView);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return this.rootView;
    }

    /**
     * Unregisters the receiver registered in onResume. If it was never registered, the resulting
     * exception is caught and logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            activity.unregisterReceiver(receiver);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    /**
     * Dispatches replies by request code: 54 for the first page and 55 for a further page. The
     * body is read as a String, and other codes are ignored.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response) {
        String serviceResponse = (String) response.body();
        switch (requestCode) {
            case 54: {
                CommonUtilities.getInstance().cancelProgressDialog(activity);
                // An error body is split on "~" and its second field selects the message; for
                // example, "ExceptionBlock~102" gives code 102 and the connect-timeout text. A
                // body without "~" makes the index fail, and that exception goes to ErrorReporter.
                if (serviceResponse != null && serviceResponse.contains("ExceptionBlock")) {
                    try {
                        String exceptionCode[] = serviceResponse.split("~");
                        errorCode = exceptionCode[1];
                        // With network, each known code maps to its own message and unknown codes
                        // get the generic timeout text. Without network the tap-to-retry timeout
                        // text is used.
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            if (errorCode.equalsIgnoreCase("100")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.fileNotFoundException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.fileNotFoundException));
                            } else if (errorCode.equalsIgnoreCase("101")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.unknowHostException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.unknowHostException));
                            } else if (errorCode.equalsIgnoreCase("102")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.connectTimeOutException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.connectTimeOutException));
                            } else if (errorCode.equalsIgnoreCase("104")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.socketException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.socketException));
                            } else if (errorCode.equalsIgnoreCase("105")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.socketTimeoutException), Toast.LENGTH_SHORT).show();
                                errorText.setText(activity.getResources().getString(R.string.socketTimeoutException));
                            } else if (errorCode.equalsIgnoreCase("103")) {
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
                        // Every error path ends with the timeout layout visible and the list
                        // hidden.
                        connectionTimeoutLayout.setVisibility(android.view.View.VISIBLE);
                        positionLayout.setVisibility(android.view.View.GONE);
                        listLayout.setVisibility(android.view.View.GONE);
                    } catch (Exception e) {
                        ErrorReporter.report("", requestCode, ExceptionTrack.getInstance(), e, response);
                    }
                } else if (serviceResponse != null && !serviceResponse.isEmpty()) {
                    profiles.clear();
                    positionLayout.setVisibility(android.view.View.VISIBLE);
                    listLayout.setVisibility(android.view.View.VISIBLE);
                    try {
                        // Only the reply for the first created view is parsed. When requestCount
                        // is not 1, the body is dropped and only the progress bar is hidden.
                        if (requestCount == 1) {
                            jsonResponse = new JSONObject(serviceResponse);
                            parser = new ResponseParser(activity);
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonResponse.getString("RESPONSECODE"), jsonResponse.getString("ERRORDESC"))) {
                                // A count of 0 or less shows the no-data state, and a non-numeric
                                // count throws and is reported by the outer catch.
                                if(Integer.parseInt(jsonResponse.getString("TOTALRESULTS")) > 0) {
                                    try {
                                        totalResults = Integer.parseInt(jsonResponse.getString("TOTALRESULTS"));
                                    } catch (Exception ee) {
                                        ExceptionTrack.getInstance().TrackLog(ee);
                                        totalResults = 0;
                                    }
                                    // The toast shows the total count, for example "45 Contact
                                    // Viewed" for mode 0.
                                    if(mode == 0)
                                        CommonUtilities.getInstance().displayToastMessage(totalResults + " Contact Viewed", activity);
                                    else if(mode == 1)
                                        CommonUtilities.getInstance().displayToastMessage(totalResults + " Viewed My Contact", activity);

                                    // The list is filled only when RESPONSECODE is "200" and
                                    // ERRORDESC is "Success", which is stricter than the validity
                                    // check above.
                                    if (jsonResponse.getString("RESPONSECODE").equalsIgnoreCase("200") && jsonResponse.getString("ERRORDESC").equalsIgnoreCase("Success")) {
                                        if (jsonResponse.has("SRCHTIME"))
                                            Constants.TimeStamp = jsonResponse.getString("SRCHTIME");
                                        // Parser type 8 turns the reply into profile models, and
                                        // these replace the whole shared list.
                                        profiles = (ArrayList<SearchResultsModel.PROFILE>) parser.parse(8, jsonResponse);
                                        Constants.alllistdata.clear();
                                        Constants.alllistdata.addAll(profiles);
                                        // Example: 20 parsed of 45 total leaves loadingMore false,
                                        // so scrolling can load page 2. 12 of 12 sets it true and
                                        // stops paging.
                                        loadingMore = Constants.alllistdata.size() >= totalResults;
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
                                    // For an empty result the no-data text replaces the list and
                                    // the retry click is removed.
                                    connectionTimeoutLayout.setOnClickListener(null);
                                    connectionTimeoutLayout.setVisibility(android.view.View.VISIBLE);
                                    positionLayout.setVisibility(android.view.View.GONE);
                                    positionText.setVisibility(View.GONE);
                                    listLayout.setVisibility(android.view.View.GONE);
                                    showNoDataView();
                                }
                            }else if (jsonResponse.getString("RESPONSECODE").equalsIgnoreCase("626")) {
                                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                    CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.loading_msg));
                                    String matriID = CommonUtilities.getInstance().loginIntoApp(activity);
                                    if (matriID != null) {
                                        boolean isLoginValid = CommonUtilities.getInstance().checkLoginIsValidOrNot(matriID, activity);
                                        if (isLoginValid) {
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
                                // Any other response code shows the no-data state with no retry
                                // click.
                                positionLayout.setVisibility(android.view.View.GONE);
                                positionText.setVisibility(View.GONE);
                                listLayout.setVisibility(android.view.View.GONE);
                                connectionTimeoutLayout.setVisibility(android.view.View.VISIBLE);
                                connectionTimeoutLayout.setOnClickListener(null);
                                showNoDataView();
                            }
                        }
                    } catch (Exception e) {
                        ErrorReporter.report("", requestCode, ExceptionTrack.getInstance(), e, response);
                    }
                } else if (serviceResponse != null && serviceResponse.contains("Exception")) {
                    Toast.makeText(activity, "Sorry time out", Toast.LENGTH_SHORT).show();
                }
                // Runs after every branch of the first-page case, including those that only log.
                progressBar.setVisibility(android.view.View.GONE);
            }
                break;
            // Appends a further page of results to the list
            case 55: {
                // The previous page's items are cleared so that profiles holds only the new page;
                // the accumulated items stay in Constants.alllistdata.
                profiles.clear();
                try {
                    // Unlike the first-page case, this branch has no requestCount or error-body
                    // check, so a non-JSON body ends in the exception handlers.
                    jsonResponse = new JSONObject(serviceResponse);
                    ResponseParser pageParser = new ResponseParser(activity);
                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonResponse.getString("RESPONSECODE"), jsonResponse.getString("ERRORDESC"))) {
                        profiles = (ArrayList<SearchResultsModel.PROFILE>) pageParser.parse(8, jsonResponse);
                        Constants.alllistdata.addAll(profiles);
                        // Paging stays open while the shared list is short of totalResults, for
                        // example 40 of 45; at 45 of 45 loadingMore turns true. The adapter's
                        // loading state is cleared in both cases.
                        if (Constants.alllistdata.size()<totalResults) {
                            loadingMore = false;
                            Constants.searchProfileAdapter.setLoading(false);
                        } else {
                            loadingMore = true;
                            Constants.searchProfileAdapter.setLoading(false);
                        }
                        if(mode==0)
                            viewType ="CV";
                        else if(mode==1)
                            viewType ="VC";
                        // Notifying the existing adapter keeps the rows already shown, and the
                        // list then scrolls to the position saved by checkLoadMore.
                        Constants.searchProfileAdapter.notifyDataSetChanged();
                        recyclerView.getLayoutManager().scrollToPosition(Constants.lastVisiItmPosListOrGrid);
                    }else if (jsonResponse.getString("RESPONSECODE").equalsIgnoreCase("626")) {
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                            CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.loading_msg));
                            String matriID = CommonUtilities.getInstance().loginIntoApp(activity);
                            if (matriID != null) {
                                boolean isLoginValid = CommonUtilities.getInstance().checkLoginIsValidOrNot(matriID, activity);
                                if (isLoginValid) {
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
                        // A reply that is neither valid nor "626" only clears the adapter's
                        // loading state.
                        Constants.searchProfileAdapter.setLoading(false);
                        Constants.searchProfileAdapter.notifyDataSetChanged();
                    }
                }catch (NullPointerException e){
                    // A NullPointerException, such as one from a missing adapter or view, goes to
                    // TrackResponseCatch; any other failure goes to ErrorReporter.
                    ExceptionTrack.getInstance().TrackResponseCatch(e,""+requestCode,response);
                } catch (Exception e) {
                    ErrorReporter.report("", requestCode, ExceptionTrack.getInstance(), e, response);
                }
            }
            break;
        }
    }

    /**
     * Failures reported here cause no change on screen.
     */
    @Override
    public void onReceiveError(int requestCode, String error) {

    }


    /**
     * Registers the receiver for the "start.fragment.callShortlistNodataView" action each time the
     * fragment resumes and logs any registration failure. onDestroy is the only place it is
     * unregistered.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            activity.registerReceiver(receiver,new IntentFilter("start.fragment.callShortlistNodataView"));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }
}
