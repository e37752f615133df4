/*
 * Pages member profiles into the shared Constants.alllistdata, shown through an AppStateHolder
 * adapter. reloadMatches clears the list and prepares page 1 with prepareRequest, using the
 * service listService picks. It then enqueues the request under PAGE_REQUEST with this fragment as
 * listener. A downward scroll near the end posts MatchesLoader for further pages. The answer
 * handlers clear isLoading, replace or append profiles and set lastPageReached, and these flags
 * gate the next page. The static fields are shared by every instance and keep their values after
 * the fragment is gone.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

import app.callbacks.ListingView;
import app.callbacks.PanelListener;
import app.interfaces.PreferenceCallback;
import app.network.ResponseListener;
import app.payment.AppStateHolder;
import app.payment.PreferenceAdapter;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A list of member profiles, page by page: the results of a search ("search" / "searchagain":
 * the filters of Constants.filterRefineMap, the keyword of a keyword search, or the saved search
 * savedSearchId), or, built with a tab number, the list the listing screen shows
 * (Constants.selectedTabName: blocked or ignored profiles, who viewed or shortlisted the member,
 * latest, all or nearby matches). Scrolling near the end asks MatchesLoader for the next page;
 * the chips above the list narrow a search to one of the partner preferences the results meet.
 * The host (ListingView) hears of the result count, of an empty list and of the scrolling; a
 * search screen host (PanelListener) is told when the list asks for the search panel.
 */
@SuppressLint("ValidFragment")
public final class MatchesFragment2 extends Fragment implements ResponseListener, PreferenceCallback {
    /** Profiles per page. */
    public static final int PAGE_SIZE = 20;
    /** The request code of a page of the list. */
    public static final int PAGE_REQUEST = 53;

    /** The keyword of the search shown, "" for none. */
    public static String searchKey = "";
    /** Top padding of the list (dp), set by the listing screen. */
    public static int topPadding = 0;
    /**
     * Set by a chip tap in onPreferenceSelected and cleared by either answer handler.
     */
    public static boolean isChipLoading = false;
    /**
     * Restored onto each new chip adapter built from a first page; 0 is the all-results chip,
     * which sends an empty preference.
     */
    public static int selectedChipPosition = 0;
    /** The saved search shown, "" for a new search. */
    public static String savedSearchId = "";
    /** The last page asked for (from 1). */
    public static int pageNumber = 0;
    /**
     * Static, so it holds the last page call sent by any instance.
     */
    public static Call<String> matchesCall;
    /**
     * Static and replaced on each onCreateView, so it points at the newest instance's list.
     */
    public static RecyclerView recyclerView;
    /** The view whose touches the search panel leaves to the list (the list itself). */
    public static View touchView;

    /**
     * Both are set to the attached context in onAttach and stay null until then.
     */
    public Context mContext, context;
    public String searchType = "";
    public int tabPosition;
    /**
     * Null after the no-argument constructor; every use below checks for null.
     */
    public ListingView listingView;
    public PanelListener searchPanelListener;
    /** A page request is on its way. */
    public boolean isLoading = false;
    public boolean nearbyFlag = false;
    public boolean nearMatchesLoaded = false;
    /**
     * True once a page brings fewer than PAGE_SIZE profiles. It stops the scroll listener from
     * asking for more until reloadMatches resets it.
     */
    public boolean lastPageReached = false;
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /** The address of the list service and the parameters of the page asked for. */
    public String profileId;
    public Map<String, String> searchParams;
    public MatchesFragment2 responseListener = this;
    /** The chip of the partner preference the search is narrowed to, "" for all results. */
    public String preferenceValue = "";
    public View behaviorView;
    public ProgressBar progressBar;
    public TextView noResultText;
    public RecyclerView chipList;
    public AppStateHolder adapter;

    /**
     * Used when the system recreates the fragment. searchType stays "" and listingView stays null,
     * so listService goes by the tab name and no host hears of the list.
     */
    public MatchesFragment2() {
    }

    @SuppressLint("ValidFragment")
    public MatchesFragment2(String searchType, ListingView listingView) {
        this.searchType = searchType;
        this.listingView = listingView;
        // A host that is also a PanelListener makes the filter button open its search panel.
        if (listingView instanceof PanelListener) {
            searchPanelListener = (PanelListener) listingView;
        }
    }

    @SuppressLint("ValidFragment")
    public MatchesFragment2(int tabPosition, ListingView listingView) {
        // This constructor never sets searchPanelListener, so the filter button uses
        // FilterRefineClickListener.
        this.tabPosition = tabPosition;
        this.listingView = listingView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.matches_list_fragment, container, false);
        progressBar = view.findViewById(R.id.matches_progress);
        noResultText = view.findViewById(R.id.no_matches_text);
        chipList = view.findViewById(R.id.preference_chips);
        chipList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView = view.findViewById(R.id.matches_list);
        // topPadding is in dp: for example, 56 at density 3.0 becomes 168 px of top padding.
        recyclerView.setPadding(0, (int) (topPadding * getResources().getDisplayMetrics().density), 0, 0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AppStateHolder(getActivity(), "SR");
        // The adapter is also published in Constants.searchProfileAdapter, where a newer instance
        // replaces it.
        Constants.searchProfileAdapter = adapter;
        recyclerView.setAdapter(adapter);
        touchView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // onScrolled also fires with dy 0 after a layout pass, and those calls are not
                // reported.
                if (listingView != null && dy != 0) {
                    listingView.onListScrolled(first, dy > 0 ? "down" : "up");
                }
                // A page is requested only when all of these hold: the list scrolls down, no
                // request is in flight, the last page has not arrived and the last visible row is
                // one of the final two. For example, with 40 rows it fires once row 38 or 39
                // shows.
                if (dy > 0 && !isLoading && !lastPageReached
                        && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
                    // Posted, so MatchesLoader runs after this scroll callback has returned rather
                    // than inside it.
                    list.post(new MatchesLoader(MatchesFragment2.this));
                }
            }
        });
        behaviorView = view.findViewById(R.id.filter_refine_button);
        // On a search's results the button opens that search's filters (its search panel), which
        // FilterRefineClickListener does only for the search tab of a bottom navigation this
        // app's home screen lacks; the matches lists open FilterRefineActivity through it.
        behaviorView.setOnClickListener(searchPanelListener != null ? v -> searchPanelListener.onSearchPanelClosed() : new FilterRefineClickListener(this));
        behaviorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewBehaviorResetListener(this));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is loaded only here, once the views that reloadMatches needs exist.
        reloadMatches();
    }

    /** Loads the list again from its first page. */
    public void reloadMatches() {
        // Without a view, as before onCreateView or after onDestroyView, a reload does nothing.
        if (getView() == null) {
            return;
        }
        // The shared list is replaced before the adapter is notified, so old profiles vanish at
        // once, even when no request follows.
        Constants.alllistdata = new ArrayList<>();
        lastPageReached = false;
        adapter.notifyDataSetChanged();
        noResultText.setVisibility(View.GONE);
        // When offline, the message takes the list's place and no request is sent.
        if (!CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            noResultText.setText(getString(R.string.network_msg));
            noResultText.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        pageNumber = 1;
        // loadPage only prepares profileId and searchParams; the enqueue below sends them.
        loadPage(pageNumber, false);
        matchesCall = apiService.getMatches(profileId, searchParams);
        RetrofitConnect.getInstance().AddToEnqueue(matchesCall, responseListener, PAGE_REQUEST);
        // isLoading is set after enqueueing, and it blocks the scroll listener until an answer
        // handler clears it.
        finishLoading();
    }

    public void refresh() {
        reloadMatches();
    }

    /**
     * The list service of this list: search results, a listing (blocked, ignored, viewed or
     * shortlisted the member) or matches (latest, all or nearby).
     */
    public int listService() {
        // Search results are matched case-insensitively on searchType; every other list is chosen
        // by comparing Constants.selectedTabName with the localized tab names.
        if (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("searchagain")) {
            return 2031;
        }
        if (Constants.selectedTabName.equalsIgnoreCase(getString(R.string.latestMatches))) {
            return 20082;
        }
        if (Constants.selectedTabName.equalsIgnoreCase(getString(R.string.allMatches))) {
            return 20075;
        }
        if (Constants.selectedTabName.equalsIgnoreCase(getString(R.string.nearmatches))) {
            return 20083;
        }
        // Any tab not matched above, whether blocked, viewed, shortlisted or ignored profiles,
        // uses 2033.
        return 2033;
    }

    /**
     * Prepares the request of page (profileId, searchParams); more is true for a page after the
     * first. The loader then sends it.
     */
    public void loadPage(int page, boolean more) {
        prepareRequest(listService(), page);
        // Only a first page tells the host that a load started; later pages pass more = true.
        if (listingView != null && !more) {
            listingView.onLoadStarted();
        }
    }

    /** Asks the list service serviceId for the current page. */
    public void fetchMatches(int serviceId) {
        // Uses the static pageNumber as it stands, and leaves isLoading and the progress views
        // untouched.
        prepareRequest(serviceId, pageNumber);
        matchesCall = apiService.getMatches(profileId, searchParams);
        RetrofitConnect.getInstance().AddToEnqueue(matchesCall, responseListener, PAGE_REQUEST);
    }

    private void prepareRequest(int serviceId, int page) {
        // The five common values come first, in this order, then the service's own values;
        // getRetroFitParameters receives them for serviceId.
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(Constants.COMMUNITYID);
        params.add(Constants.USER_GENDER);
        params.add(String.valueOf(page));
        params.add(String.valueOf(PAGE_SIZE));
        if (serviceId == 2031) {
            // A null savedSearchId is sent as "", the same as a new search.
            params.add(savedSearchId == null ? "" : savedSearchId);
            // The keyword is sent only while SearchFilterFragment marks a keyword search.
            params.add(SearchFilterFragment.isKeywordSearch ? SearchFilterFragment.searchKeyword : "");
            params.add(new Gson().toJson(Constants.filterRefineMap));
            params.add(preferenceValue);
        } else if (serviceId == 2033) {
            // Example: a tab named as notify_viewed sends "viewed", and any tab name not among the
            // three sends "ignored".
            params.add(Constants.selectedTabName.equalsIgnoreCase(getString(R.string.blockedProfiles)) ? "blocked"
                    : Constants.selectedTabName.equalsIgnoreCase(getString(R.string.notify_viewed)) ? "viewed"
                    : Constants.selectedTabName.equalsIgnoreCase(getString(R.string.notify_shortlist)) ? "shortlisted" : "ignored");
        } else {
            // The matches services get only the filter map as JSON after the common values.
            params.add(new Gson().toJson(Constants.filterRefineMap));
        }
        profileId = UrlGenerator.getRetrofitRequestUrlForPost(serviceId);
        searchParams = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, serviceId);
    }

    /** The page request is on its way: no further page is asked for until it answers. */
    public void finishLoading() {
        isLoading = true;
        // From page 2 on, the adapter shows its loading row; page 1 relies on progressBar instead.
        if (pageNumber > 1) {
            adapter.setLoading(true);
        }
    }

    /** The search panel opens over the list: the filter button goes. */
    public void hidePanel() {
        // behaviorView is null until onCreateView runs, so earlier calls do nothing.
        if (behaviorView != null) {
            behaviorView.setVisibility(View.GONE);
        }
    }

    /** The search panel is closed: the filter button is back. */
    public void showPanel() {
        if (behaviorView != null) {
            behaviorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPreferenceSelected(int position, String value) {
        selectedChipPosition = position;
        isChipLoading = true;
        // A chip tap reloads from page 1. Example: chip 2 with value "X" sends "X", while chip 0
        // sends "".
        preferenceValue = position == 0 ? "" : value;
        reloadMatches();
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        // An answer that arrives after the fragment is detached is dropped, and isLoading stays
        // true.
        if (!isAdded()) {
            return;
        }
        // Flags and progress are reset before parsing, so even an unreadable page lets the next
        // request go out.
        isLoading = false;
        isChipLoading = false;
        progressBar.setVisibility(View.GONE);
        adapter.setLoading(false);
        try {
            // The body is the raw JSON string of the Call<String> page request.
            String body = (String) response.body();
            JSONObject json = CommonUtilities.getInstance().convertToJsonObject(body);
            // An unreadable or refused answer shows Constants.errorMessage and keeps whatever is
            // already listed.
            if (json == null || !CommonUtilities.getInstance().isServiceResponseValidOrNot(json.optString("RESPONSECODE"), json.optString("ERRORDESC"))) {
                showMessage(Constants.errorMessage);
                return;
            }
            SearchResultsModel model = new Gson().fromJson(body, SearchResultsModel.class);
            ArrayList<SearchResultsModel.PROFILE> profiles = model.PROFILES != null ? model.PROFILES : new ArrayList<SearchResultsModel.PROFILE>();
            // A first page replaces the shared list; later pages append to it.
            if (pageNumber <= 1) {
                Constants.alllistdata = new ArrayList<>();
            }
            Constants.alllistdata.addAll(profiles);
            // Example: 20 profiles leave more to fetch, and 7 mark the last page. A final page of
            // exactly 20 costs one more request, which brings 0.
            lastPageReached = profiles.size() < PAGE_SIZE;
            adapter.notifyDataSetChanged();
            // Chips are rebuilt only from a first page that carries PREFEREDCOUNT, with the last
            // tapped chip selected again; otherwise the old chips stay.
            if (pageNumber <= 1 && model.PREFEREDCOUNT != null && !model.PREFEREDCOUNT.isEmpty()) {
                PreferenceAdapter chips = new PreferenceAdapter(getActivity(), model.PREFEREDCOUNT, this);
                chips.selectedIndex = selectedChipPosition;
                chipList.setAdapter(chips);
                chipList.setVisibility(View.VISIBLE);
            }
            if (listingView != null) {
                // Without TOTALRESULTS, the number of profiles loaded so far is shown.
                listingView.showResultCount(model.TOTALRESULTS != null ? model.TOTALRESULTS : String.valueOf(Constants.alllistdata.size()));
                listingView.onLoadFinished();
            }
            // An empty list gets the no-profiles text and both host callbacks.
            if (Constants.alllistdata.isEmpty()) {
                showMessage(getString(R.string.noprof_meet_filter));
                if (listingView != null) {
                    listingView.onListEmpty();
                    listingView.showNoProfilesMessage();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        if (!isAdded()) {
            return;
        }
        isLoading = false;
        isChipLoading = false;
        progressBar.setVisibility(View.GONE);
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
        showMessage(getString(R.string.common_error_msg));
    }

    private void showMessage(String message) {
        noResultText.setText(message);
        // While profiles are on screen, the text stays hidden and the message comes as a toast;
        // with none, the text takes the list's place.
        noResultText.setVisibility(Constants.alllistdata.isEmpty() ? View.VISIBLE : View.GONE);
        if (!Constants.alllistdata.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(message, getActivity());
        }
    }

    /**
     * Behaviour of the filter button over the list: it slides away while the list scrolls down and
     * comes back when it scrolls up.
     */
    public static final class ViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ViewBehavior() {
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget,
                                           @NonNull View target, int axes, int type) {
            // Only vertical nested scrolls are followed, so onNestedScroll below sees vertical
            // movement alone.
            return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
        }

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dxConsumed,
                                   int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
            super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
            // Scrolling down slides the button below its own bottom edge plus margin; a button 48
            // px high with a 16 px margin moves 64 px. Scrolling up brings it back, and a
            // dyConsumed of 0 leaves it where it is.
            if (dyConsumed > 0) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                child.animate().translationY(child.getHeight() + params.bottomMargin).setDuration(200);
            } else if (dyConsumed < 0) {
                child.animate().translationY(0).setDuration(200);
            }
        }
    }
}
