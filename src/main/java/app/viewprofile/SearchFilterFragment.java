/*
 * Drives the search and filter screen: it loads the filter, refine, keyword and sort choices, lets
 * the user change them, and turns them into a request map for the results list. Options come
 * either from the server or from shared preferences. fetchSearchResults sends request 15,
 * onReceiveResult parses the reply and applyFilterData builds the item lists, while
 * loadSavedFilters reads the saved lists instead. A tap on a row opens a picker in a right-hand
 * drawer through openRefineSheet, and the choice comes back through onValuePicked and
 * updateFilterValue, which edit the list chosen by filterType and filterIndex and save it again.
 * The searchType string ("filterRefine", "profile_search", "search" or another) decides which
 * sections show and what applying does. Static flags such as isKeywordSearch, isFilterChanged and
 * searchKeyword, plus Constants fields, carry state to the results screens and to later instances.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_StateClass;
import com.brinora.helpers.CustomTextView;
import com.brinora.helpers.SlidingUpPaneLayout;
import com.brinora.ui.activities.CommonListingActivity;
import com.brinora.ui.activities.FilterRefineActivity;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import app.callbacks.ListingView;
import app.callbacks.PanelListener;
import app.callbacks.RefineListener;
import app.network.ResponseListener;
import app.listener.ResponseParser;
import app.listener.SearchItem;
import app.payment.RefineFilterAdapter;
import app.widget.TouchListeners;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public final class SearchFilterFragment extends Fragment implements View.OnClickListener, ResponseListener, PanelListener, RefineSearchFragment.FilterListener, SaveSearchDialogFragment.SaveSearchCallback, ListingView, RefineListener {

    /**
     * Static, so every instance shares it. It holds the last submitted keyword.
     * submitKeywordSearch, the search-now button and the keyword apply path set it, resetFilters
     * clears it, and loadSavedFilters and restoreSearchState read it back to refill the keyword
     * field and the "Keywords:" line.
     */
    public static String searchKeyword = "";
    /**
     * Static flags shared with other screens. isKeywordSearch makes every request map use keyword
     * items instead of filter and refine items. isFilterChanged is set on each pick and makes the
     * apply path clear stored matches refine state. isFilterApplied is set when a reset's response
     * arrives. isKeywordPending stops onResume from reloading over an open editor.
     */
    public static boolean isSearchAgain = false, isKeywordSearch = false,
            isFilterApplied = false, isKeywordPending = false, isFilterChanged = false;
    public NestedScrollView scrollView;
    public TextView resetButtonText, searchedKeywordView, searchKeywordView, sortTextView;
    public LinearLayout connectionTimeoutLayout, keywordSearchLayout;
    public EditText matriIdEditText, keywordEditText;
    public View sortLayout, searchNowLayout, searchByIdLayout, saveSearchLayout;
    public RecyclerView filterRecyclerView, savedSearchRecycler, keywordRecyclerView;
    public RefineFilterAdapter filterAdapter, keywordAdapter;
    public RelativeLayout searchContentLayout, applyBottomLayout, goLayout,
            keywordDividerLayout;
    public AppCompatTextView saveSearchTextView, savedSearchTextView, searchNowTextView, resetTextView,
            editKeywordTextView;
    public TextView connectionTimeoutView, goTextView, filterTitleView, refineTitleView, regularSearchDescView;
    public Button applyButton;
    public ProgressBar progressBar;
    /**
     * Set only by resetFilters. The next response 15 reads it and then marks the filters as
     * applied and unchanged.
     */
    public boolean isSearchStarted;
    public View rootView = null;
    public SlidingUpPaneLayout slidingPaneLayout;
    /**
     * isShowingDefault makes bindViews embed the results list for profile_search, and is cleared
     * once the edit form opens. isPendingClose lets restoreSearchState close the drawer instead of
     * restoring. isSaveSearchPending tells response 5 to reopen the saved-search dialog.
     * isEditingKeyword sends picks to keywordItems.
     */
    public boolean isShowingDefault = true, isPendingClose = false, isSaveSearchPending = false,
        isEditingKeyword = false;
    public SavedSearchAdapter.ViewHolder savedSearchHolder;
    /**
     * Raw saved-search entries taken from the profile cookie. Both adapters and deleteSavedSearch
     * index into this one list, and loadSavedSearchNames clears and refills it in place instead of
     * replacing it.
     */
    public ArrayList<String> savedSearchNames;
    public androidx.appcompat.app.AlertDialog savedSearchDialog;
    public CoordinatorLayout mainContentLayout;
    /**
     * The four lists behind the screen. applyFilterData or loadSavedFilters replaces them,
     * updateFilterValue edits them in place, and they are written back to shared preferences
     * before a search starts. Only the first element of sortItems is ever read.
     */
    public ArrayList<SearchItem> refineItems, filterItems, keywordItems, sortItems;
    public RefineFilterAdapter refineAdapter;
    public RecyclerView refineRecyclerView;
    public LinearLayout refineLayout;
    public RelativeLayout refineLoadingLayout;
    public DrawerLayout drawerLayout = null;
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;
    public ActionBarDrawerToggle drawerToggle = null;
    public FrameLayout rightFragmentContainer, childFrameContainer;
    /**
     * filterType names the list the open picker edits ("Filter", "Refine" or "keywordSearch") and
     * is set by onFilterItemClick. annualIncomeFrom and annualIncomeFromLabel carry the
     * from-income key and label from one loop pass of applyFilterData to the next.
     */
    public String filterType = "", searchType = "", searchSource, annualIncomeFrom = "", annualIncomeFromLabel ="";
    /**
     * filterIndex is the row the open picker edits. refineIndex is written as a side effect of
     * findRefineItem and hasFilterItem, and is read right after those calls.
     */
    public int filterIndex = 0, refineIndex = 0;
    public Context context;
    public RelativeLayout filterLayout;
    public LinearLayout moreLayout;
    public Toolbar toolbar;
    /**
     * Built once per instance with base URL index 0. Every request in this class goes through it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Given to RetrofitConnect as the receiver, so each enqueued call reports back to
     * onReceiveResult or onReceiveError with its request code.
     */
    public SearchFilterFragment responseReceiver = this;
    /**
     * Each call is appended here as it is enqueued.
     */
    public ArrayList pendingCalls = new ArrayList();
    /**
     * startResultsActivity rebuilds this on every search and then publishes it through
     * Constants.filterRefineMap.
     */
    public HashMap<String, String> filterRefineMap;
    /**
     * Only server entries whose main key is in this list become filter, refine or keyword items in
     * applyFilterData; any other key in the response is dropped.
     */
    public final List<String> keywordFilterKeys = Arrays.asList("AGEFROM", "AGETO", "HEIGHTFROM", "HEIGHTTO", "MARITALSTATUS", "PHYSICALSTATUS", "MOTHERTONGUE", "RELIGION", "CASTE", "EDUCATION", "EDUCATIONCATEGORY", "COUNTRY", "RESIDINGSTATE", "RESIDINGCITY", "SUBCASTE", "DENOMINATION", "EATING", "CITIZENSHIP", "SMOKINGHABITS", "DRINKINGHABITS", "OCCUPATION", "STAR", "MANGLIK", "ANNUALINCOMEFROM", "ANNUALINCOMETO", "EMPLOYEDIN", "COMPLEXION", "BODYTYPE","FAMILYTYPE","FAMILYVALUE","FAMILYSTATUS","PROFILECREATEDBY", "DONTSHOWPROFILES", "ORDERBY");
    /**
     * The order of this array sets the order of the first refine items: applyFilterData moves each
     * matching refine item to the index of its key here.
     */
    public String[] keywordDisabledKeys = {"PROFILECREATEDBY", "EMPLOYEDIN",  "CITIZENSHIP", "EATING", "DRINKINGHABITS", "SMOKINGHABITS", "PHYSICALSTATUS", "COMPLEXION", "BODYTYPE", "FAMILYVALUE", "FAMILYTYPE","FAMILYSTATUS", "DONTSHOWPROFILES", "ORDERBY"};
    /**
     * Main keys in this list are also copied into keywordItems, so they show up as the editable
     * parameters of a keyword search.
     */
    public final List<String> refineOnlyKeys = Arrays.asList("AGEFROM", "AGETO", "HEIGHTFROM", "HEIGHTTO", "MARITALSTATUS", "MANGLIK", "DONTSHOWPROFILES", "ORDERBY");
    /**
     * Set in onAttach only when the host is HomeScreenActivity. It is passed to the payment popup,
     * so on any other host null is passed.
     */
    public RefreshListener homeListener;
    /**
     * Gets the result count in keyword mode, and is asked for full-screen height when the edit
     * form opens. The first constructor sets it; after recreation onCreate takes it from the host
     * activity if that activity is a ListingView.
     */
    public ListingView parentListener;
    /**
     * The results list embedded under the summary on the default profile_search view. It is hidden
     * whenever the edit form opens, and restoreSearchState shows it again.
     */
    public MatchesFragment2 searchPanelFragment = null;
    /**
     * onCreate points both at this fragment. selfFragment is given to the save-search dialog, and
     * selfRef becomes the picker's listener.
     */
    public SearchFilterFragment selfFragment, selfRef;

    @SuppressLint("ValidFragment")
    public SearchFilterFragment(String searchSource, ListingView parentListener) {
        searchType = "profile_search";
        this.searchSource = searchSource;
        this.parentListener = parentListener;
    }

    @SuppressLint("ValidFragment")
    public SearchFilterFragment(String searchType) {
        this.searchType = searchType;
        searchSource = searchType;
    }

    /** Used when the system recreates the fragment: onCreate takes its search back from the saved state. */
    public SearchFilterFragment() {
    }

    /**
     * The checks run in order and only the first that fails shows its toast: blank after trimming,
     * fewer than four characters, a failed isValidMatriId, no network, then a prefix that differs
     * from the user's own. Any exception is logged and swallowed, so the caller never sees a
     * failure.
     */
    public static void searchByMatriId(SearchFilterFragment fragment, EditText textView) {
        try {
            if (textView.getText().toString().trim().length() == 0) {
                Toast.makeText(fragment.getActivity(), "Please enter MatriId", Toast.LENGTH_SHORT).show();
            } else if (textView.getText().toString().length() < 4) {
                Toast.makeText(fragment.getActivity(), "length should not less than four", Toast.LENGTH_SHORT).show();
            } else if (!CommonUtilities.getInstance().isValidMatriId(textView.getText().toString())) {
                Toast.makeText(fragment.getActivity(), "Please enter Valid MatriId", Toast.LENGTH_SHORT).show();
            } else {
                if (CommonUtilities.getInstance().isNetAvailable(fragment.getActivity())) {
                    // Only ids with the same three-letter prefix as the user's own MatriId are
                    // opened. After opening, the field resets to that prefix.
                    if (textView.getText().toString().substring(0, 3).equalsIgnoreCase(Constants.MATRIID.substring(0, 3))) {
                        // Records whether the profile being opened is the user's own. The
                        // comparison trims both sides and ignores case, and happens before the
                        // profile screen starts.
                        Constants.isSelfProfile = textView.getText().toString().trim().equalsIgnoreCase(Constants.MATRIID.trim());

                        Intent searchIntent = new Intent(fragment.getActivity(), ViewProfileActivity.class);
                        // The id is sent upper-cased, so "abc123" is opened as "ABC123". The
                        // prefix check above also ignores case.
                        searchIntent.putExtra("matriId",textView.getText().toString().toUpperCase());
                        searchIntent.putExtra("UserName", "");
                        searchIntent.putExtra("from", "searchbyid");
                        fragment.startActivity(searchIntent);
                        textView.setText(Constants.MATRIID.substring(0, 3));
                        textView.setSelection(Constants.MATRIID.substring(0, 3).length());
                        FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(fragment.getActivity(), fragment.getResources().getString(R.string.screen_matrisearchresults));
                    } else {
                        Toast.makeText(fragment.getActivity(), "Please enter Valid MatriId", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(fragment.getResources().getString(R.string.network_msg), fragment.getActivity());
                }

            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method is use to load saved filter from Shared preference
     * */

    public final void loadSavedFilters() {
        // Rebuilds the screen from the four lists saved in shared preferences, with no server
        // call. bindViews calls it once filters have been applied, and onResume calls it on search
        // screens. The views must already be bound, because every branch writes to them.
        try {
            refineItems = SharedPreferenceData.getInstance().getRefineData();
            filterItems = SharedPreferenceData.getInstance().getFilterData();
            keywordItems = SharedPreferenceData.getInstance().getKeyWordData();
            sortItems = SharedPreferenceData.getInstance().getSortData();
            // The sort row shows only on the filter screen, and not when that screen was opened
            // for nearby filtering.
            if (searchType.equalsIgnoreCase("filterRefine") && !FilterRefineActivity.filterSource.equalsIgnoreCase("filterNearby")) {
                sortLayout.setVisibility(View.VISIBLE);
            } else {
                sortLayout.setVisibility(View.GONE);
            }

            // Only sortItems.get(0) is used. The red dot marks a sort the user picked, which
            // onValuePicked flags as selected. Otherwise the same "label : value" text shows
            // without the dot.
            if (sortItems != null && sortItems.size() > 0) {
                if (sortItems.get(0).selected) {
                    Drawable drawableleft;
                    drawableleft = context.getResources().getDrawable(R.drawable.dot_red);
                    sortTextView.setCompoundDrawablesWithIntrinsicBounds(drawableleft, null, null, null);
                    sortTextView.setText(CommonUtilities.getInstance().setFromHtml(sortItems.get(0).label + " : <b>" + sortItems.get(0).values.get(0) + "</b>"));
                } else {
                    sortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    sortTextView.setText(CommonUtilities.getInstance().setFromHtml(sortItems.get(0).label + " : <b>" + sortItems.get(0).values.get(0) + "</b>"));
                }
            }

            // The keyword field and the summary are refilled only when the static searchKeyword
            // still holds a keyword.
            if (searchKeyword != null && searchKeyword.length() > 0) {
                keywordEditText.setText(searchKeyword);
                searchedKeywordView.setText(buildSearchSummary());
            }

            progressBar.setVisibility(View.GONE);

            if (refineItems != null && refineItems.size() > 0) {
                scrollView.setVisibility(View.VISIBLE);
                slidingPaneLayout.setVisibility(View.VISIBLE);
                refineLayout.setVisibility(View.VISIBLE);
                // A new adapter wraps the loaded list, so picks made through it change refineItems
                // directly.
                refineAdapter = new RefineFilterAdapter(refineItems, getActivity(), this, "Refine");
                refineRecyclerView.setAdapter(refineAdapter);
                //This condition is used to decide visibility of various elements base upon search type value
                if (searchType.equalsIgnoreCase("filterRefine")) {
                    // On the filter screen the refine rows show fully expanded, together with the
                    // apply bar. profile_search and the other types hide the refine block.
                    refineAdapter.setExpanded(true);
                    refineLayout.setVisibility(View.VISIBLE);
                    refineTitleView.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.VISIBLE);
                } else if (searchType.equalsIgnoreCase("profile_search")) {
                    refineTitleView.setVisibility(View.GONE);
                    refineLayout.setVisibility(View.GONE);
                    applyBottomLayout.setVisibility(View.GONE);
                    saveSearchLayout.setVisibility(View.GONE);
                } else {
                    applyBottomLayout.setVisibility(View.GONE);
                    refineTitleView.setVisibility(View.GONE);
                    refineLayout.setVisibility(View.GONE);
                }
            } else {
                refineLayout.setVisibility(View.GONE);
            }

            if (filterItems != null && filterItems.size() > 0) {
                filterAdapter = new RefineFilterAdapter(filterItems, getActivity(), this, "Filter");
                filterRecyclerView.setAdapter(filterAdapter);
                filterLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                slidingPaneLayout.setVisibility(View.VISIBLE);
                regularSearchDescView.setVisibility(View.GONE);
                //This condition is used to decide visibility of various elements base upon search type value
                if (searchType.equalsIgnoreCase("filterRefine")) {
                    filterTitleView.setTypeface(filterTitleView.getTypeface(), Typeface.BOLD);
                    filterAdapter.setExpanded(false);
                    moreLayout.setVisibility(View.VISIBLE);
                    filterTitleView.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.VISIBLE);

                } else if (searchType.equalsIgnoreCase("profile_search")) {
                    // This runs 50 ms later, after the visibility changes just below it. Its
                    // settings for the title, keyword rows and edit link are the ones that stay.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            filterAdapter.setExpanded(false);
                            moreLayout.setVisibility(View.VISIBLE);
                            filterTitleView.setVisibility(View.VISIBLE);
                            filterTitleView.setTypeface(filterTitleView.getTypeface(), Typeface.BOLD);
                            filterTitleView.setText(getString(R.string.search_parameter_txt));
                            keywordSearchLayout.setVisibility(View.VISIBLE);
                            goLayout.setVisibility(View.GONE);
                            editKeywordTextView.setVisibility(View.VISIBLE);
                            keywordDividerLayout.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                    applyBottomLayout.setVisibility(View.GONE);
                    saveSearchLayout.setVisibility(View.GONE);
                    filterTitleView.setVisibility(View.VISIBLE);

                } else {
                    // Plain search screens show the whole filter list expanded, with the
                    // search-now, search-by-id and keyword rows and no apply bar. The title gets
                    // the regular-search text in a 14 dp regular font.
                    filterTitleView.setVisibility(View.VISIBLE);
                    regularSearchDescView.setVisibility(View.VISIBLE);
                    filterTitleView.setText(getString(R.string.regular_search_txt));
                    scrollView.scrollTo(0, 0);
                    filterTitleView.setTextColor(context.getResources().getColor(R.color.black));
                    filterTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    filterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.otf");
                    filterTitleView.setTypeface(font);
                    moreLayout.setVisibility(View.GONE);
                    refineTitleView.setVisibility(View.GONE);
                    refineLayout.setVisibility(View.GONE);
                    filterAdapter.setExpanded(true);
                    searchNowLayout.setVisibility(View.VISIBLE);
                    searchByIdLayout.setVisibility(View.VISIBLE);
                    keywordSearchLayout.setVisibility(View.VISIBLE);
                    goLayout.setVisibility(View.VISIBLE);
                    editKeywordTextView.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.GONE);
                    ArrayList switch_open = new ArrayList();
                    switch_open.add("Any");
                    // A list loaded from preferences may already end with the local Show Profiles
                    // row. Checking the last main key keeps the three local rows from being added
                    // a second time. filterItems is known to be non-empty here because of the size
                    // check above.
                    boolean hasLocalRows = filterItems.get(filterItems.size() - 1).mainKey.equalsIgnoreCase("SHOWPROFILES");
                    if (!hasLocalRows)
                        filterItems.add(new SearchItem(getResources().getString(R.string.dont_show_profile_), "0", "DONTSHOWPROFILES", switch_open));
                    // Order By is only added for "search" and "profile_search". Other plain types
                    // get only the Don't Show and Show Profiles rows.
                    if (!hasLocalRows && (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("profile_search"))) {
                        ArrayList orderby = new ArrayList();
                        orderby.add("Relevance");
                        orderby.add("Recently Active");
                        orderby.add("Oldest Profiles First");
                        orderby.add("Newest Profiles First");
                        filterItems.add(new SearchItem("Order By", "0", "ORDERBY", orderby));
                    }

                    ArrayList photo = new ArrayList();
                    if (!hasLocalRows)
                        filterItems.add(new SearchItem("Show Profiles", "0", "SHOWPROFILES", photo));
                    // The notify is posted to the UI thread so the adapter picks up the rows that
                    // were just added.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                filterAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            } else {
                filterLayout.setVisibility(View.GONE);
            }
            // In keyword mode the profile_search view shows only the keyword line. Otherwise the
            // keyword block is hidden. Each branch waits 50 ms, so it overrides the visibility set
            // above.
            if (isKeywordSearch && searchType.equalsIgnoreCase("profile_search")) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        keywordSearchLayout.setVisibility(View.VISIBLE);
                        keywordDividerLayout.setVisibility(View.GONE);
                        filterLayout.setVisibility(View.GONE);
                        refineLayout.setVisibility(View.GONE);
                        searchKeywordView.setVisibility(View.VISIBLE);
                        searchKeywordView.setText(Html.fromHtml("Keywords: <b>" + searchKeyword + "</b> "));
                        updateSaveSearchIcon(searchKeyword);
                    }
                }, 50);
            } else if (!isKeywordSearch && searchType.equalsIgnoreCase("profile_search")) {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        keywordSearchLayout.setVisibility(View.GONE);
                        keywordRecyclerView.setVisibility(View.GONE);
                    }
                }, 50);
            } else {
                // For other types the keyword block shows without its item list, except on the
                // filter screen, where it stays hidden.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!searchType.equalsIgnoreCase("filterRefine")) {
                            keywordSearchLayout.setVisibility(View.VISIBLE);
                            keywordRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }, 50);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows the loading state and asks the server for the filter and refine options, using URL
     * index and request code 15. The reply reaches case 15 of onReceiveResult, which calls
     * applyFilterData. When offline, a toast and the timeout row show instead.
     */
    public final void fetchSearchResults() {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                scrollView.setVisibility(View.GONE);
                slidingPaneLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                refineLoadingLayout.setVisibility(View.VISIBLE);
                ArrayList param = new ArrayList();
                param.add(Constants.MATRIID);
                // The second parameter is the text "true" from String.valueOf.
                param.add(String.valueOf(true));
                fetchStringData(param, 15, 15);
            } else {
                CommonUtilities.getInstance().displayToastMessageCenter(getResources().getString(R.string.network_msg), getActivity());
                showNetworkError();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Requests profile info (request code 5) with the MatriId and the stored country code. Case 5
     * in onReceiveResult then refreshes the saved-search list from it. Called after a save or a
     * delete.
     */
    public final void fetchProfileInfo() {
        try {
            ArrayList arrayList = new ArrayList();
            arrayList.add(Constants.MATRIID);
            arrayList.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Country_Code"));
            Call call = apiServices.getProfileInfo(UrlGenerator.getRetrofitRequestUrlForPost(5), WebServiceUrlParameters.getInstance().getRetroFitParameters(arrayList, 5));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseReceiver, 5);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            // A failure while building the request also closes any progress dialog the caller
            // opened.
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
    }

    /**
     * Turns the parsed response held in the static ResponseParser.mainObjects into new filter,
     * refine, keyword and sort lists. It then builds the adapters and sets each section's
     * visibility by searchType. It must run after parse(15) has filled mainObjects. The old lists
     * are replaced, not edited.
     */
    public final void applyFilterData() {
        try {
            progressBar.setVisibility(View.GONE);
            // Fresh lists drop every earlier item, including local rows added on a previous load.
            filterItems = new ArrayList();
            refineItems = new ArrayList<>();
            keywordItems = new ArrayList();
            sortItems = new ArrayList<>();
            // Each server entry gives a label, an availability flag, a model ("Filter" or
            // "Refine"), a main key and its selected states. The model is read into a local that
            // hides the filterType field.
            for (int i = 0; i < ResponseParser.mainObjects.size(); i++) {
                String label = ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getLable();
                String availability = ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getAvailability();
                String filterType = ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getModel();
                String mainKey = ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getMainKey();
                ArrayList<RefineSearch_StateClass> refineSearch_stateClasses = ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getRefineSearch_StateClasses();
                // Each entry gets a new value list. The sort block and the keyword block below
                // both append to it, each value with a leading space.
                ArrayList values = new ArrayList();
                // The payment promo popup appears only on the plain "search" screen, and only when
                // the server sets ShowPromo to "1".
                if (mainKey.equalsIgnoreCase("SEARCHPROMO") && searchType.equalsIgnoreCase("search") && ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getpaymentSearchPromo().getShowPromo().equalsIgnoreCase("1")) {
                    ArrayList arrayListPOpup = new ArrayList<>();
                    arrayListPOpup.add(ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getpaymentSearchPromo().getIMAGEURL());
                    arrayListPOpup.add(ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getpaymentSearchPromo().getBUTTONNAME());
                    arrayListPOpup.add(ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getpaymentSearchPromo().getPAYMENTREDIRECTION());
                    arrayListPOpup.add(ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getpaymentSearchPromo().getTITLE());
                    arrayListPOpup.add(ResponseParser.mainObjects.get(i).getMainObjects_ModelClass().getpaymentSearchPromo().getShowPromo());

                    CommonUtilities.getInstance().showPaymentPopup(getActivity(), arrayListPOpup, true, homeListener, context.getResources().getString(R.string.Search_ScreenData), "");
                }
                // The sort entry is matched by its object label, not by its main key.
                if (ResponseParser.mainObjects.get(i).getMainObjectsLabel().equalsIgnoreCase("SORTBY")) {
                    // A sort entry is only built when it is marked available. Otherwise sortItems
                    // stays empty and the sort row is hidden.
                    if (availability.equals("1")) {
                        // An available sort entry also sets the photo checkbox default to "1",
                        // which markPhotoCheckbox reads later.
                        Constants.withPhotoCheckBox = "1";
                        if (searchType.equalsIgnoreCase("filterRefine") && !FilterRefineActivity.filterSource.equalsIgnoreCase("filterNearby")) {
                            sortLayout.setVisibility(View.VISIBLE);
                        } else {
                            sortLayout.setVisibility(View.GONE);
                        }
                        // "Not Specified" is shown when the server sends no selected sort value.
                        String value = "Not Specified";
                        if (refineSearch_stateClasses.size() > 0) {
                            value = refineSearch_stateClasses.get(0).value;
                        }
                        sortTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        sortTextView.setText(CommonUtilities.getInstance().setFromHtml(label + " : <b>" + value + "</b>"));
                        String sortKey = "";
                        for (int j = 0; j < refineSearch_stateClasses.size(); j++) {
                            sortKey = sortKey.concat(refineSearch_stateClasses.get(j).getKey() + "~");
                            values.add(" " + refineSearch_stateClasses.get(j).getValue());
                        }
                        // Keys are joined with "~" and the trailing separator is cut off. Keys 2
                        // and 5 give "2~5"; no keys gives "0".
                        if (sortKey.trim().length() > 0)
                            sortKey = sortKey.substring(0, sortKey.length() - 1);
                        else
                            sortKey = "0";

                        // The sort item keeps the joined key. The sort row passes it to its picker
                        // as the current choice, and the apply path sends it as sortbytype.
                        SearchItem sortModel = new SearchItem(label, sortKey, mainKey, values);
                        sortItems.add(sortModel);
                    } else {
                        sortLayout.setVisibility(View.GONE);
                    }
                }
                // Entries whose main key is not in keywordFilterKeys are skipped here, so they
                // give no filter, refine or keyword item.
                if (keywordFilterKeys.contains(mainKey)) {
                    String key = "";
                    for (int j = 0; j < refineSearch_stateClasses.size(); j++) {
                        key = key.concat(refineSearch_stateClasses.get(j).getKey() + "~");
                        values.add(" " + refineSearch_stateClasses.get(j).getValue());
                    }
                    // Same joining rule as the sort key. An entry with no selected keys is sent as
                    // "0".
                    if (key.trim().length() > 0)
                        key = key.substring(0, key.length() - 1);
                    else
                        key = "0";

                    // Holds the to-income label used in the merged text below.
                    String age_40 = "";
                    // The from-income key and label are kept so the later ANNUALINCOMETO entry can
                    // merge with them. This only works when the FROM entry comes earlier in
                    // mainObjects.
                    if (mainKey.equalsIgnoreCase("ANNUALINCOMEFROM")) {
                        annualIncomeFrom = key;
                        annualIncomeFromLabel = values.size() > 0 ? (String) values.get(0) : "";

                    }else if(mainKey.equalsIgnoreCase("ANNUALINCOMETO")){

                        // The to-income item holds both ends. From key 3 and to key 7 give key
                        // "3~7", and its label becomes "<from label> to <to label>".
                        key = annualIncomeFrom + "~" + key;
                        if (values.size() > 0)
                            age_40 = (String) values.get(0);
                        values.clear();
                        values.add(annualIncomeFromLabel+" to "+age_40);
                    }

                    SearchItem matriIdModel = new SearchItem(label, key, mainKey, values);
                    // An entry is kept only when availability is "1". The model then chooses the
                    // filter or the refine list; any other model puts it in neither.
                    if (filterType.equalsIgnoreCase("Filter") && availability.equalsIgnoreCase("1")) {
                        filterItems.add(matriIdModel);
                    } else if (filterType.equalsIgnoreCase("Refine") && availability.equalsIgnoreCase("1")) {
                        refineItems.add(matriIdModel);
                    }

                    // Keyword items are built only for listed keys that are available, in the
                    // order the server sends them.
                    if (refineOnlyKeys.contains(mainKey)) {
                        if (availability.equalsIgnoreCase("1")) {
                            // DONTSHOWPROFILES keyword items always get these four fixed choices
                            // instead of the server's selected values.
                            if (mainKey.equalsIgnoreCase("DONTSHOWPROFILES")) {
                                ArrayList order_by = new ArrayList();
                                order_by.add("Viewed");
                                order_by.add("Contacted");
                                order_by.add("Shortlisted");
                                order_by.add("Ignored");
                                SearchItem keywordModel = new SearchItem(label, key, mainKey, order_by);
                                keywordItems.add(keywordModel);
                            } else {
                                SearchItem keywordModel = new SearchItem(label, key, mainKey, values);
                                keywordItems.add(keywordModel);
                            }
                        }
                    }

                }
            }


            // With refine items present the refine section shows. The local Order By and Show
            // Profiles rows are added before the adapter is made, so the adapter shows them from
            // the start.
            if (refineItems != null && refineItems.size() > 0) {
                scrollView.setVisibility(View.VISIBLE);
                slidingPaneLayout.setVisibility(View.VISIBLE);
                refineLayout.setVisibility(View.VISIBLE);
                // Order By and Show Profiles are added after the server items. Show Profiles is
                // always last, and markPhotoCheckbox depends on that.
                if (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("profile_search")) {
                    ArrayList orderby = new ArrayList();
                    orderby.add("Relevance");
                    orderby.add("Recently Active");
                    orderby.add("Oldest Profiles First");
                    orderby.add("Newest Profiles First");
                    refineItems.add(new SearchItem("Order By", "0", "ORDERBY", orderby));
                }

                ArrayList photo = new ArrayList();
                refineItems.add(new SearchItem("Show Profiles", "0", "SHOWPROFILES", photo));

                refineAdapter = new RefineFilterAdapter(refineItems, getActivity(), this, "Refine");
                refineRecyclerView.setAdapter(refineAdapter);
                refineAdapter.setExpanded(true);
            } else {
                refineLayout.setVisibility(View.GONE);
            }

            // With filter rows present, the layout of the section depends on searchType, much as
            // it does in loadSavedFilters.
            if (filterItems != null && filterItems.size() > 0) {
                filterLayout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                slidingPaneLayout.setVisibility(View.VISIBLE);
                regularSearchDescView.setVisibility(View.GONE);
                filterAdapter = new RefineFilterAdapter(filterItems, getActivity(), this, "Filter");
                filterRecyclerView.setAdapter(filterAdapter);
                // Filter screen: filters collapse behind More, refine rows expand, and the apply
                // bar shows.
                if (searchType.equalsIgnoreCase("filterRefine")) {
                    filterTitleView.setTypeface(filterTitleView.getTypeface(), Typeface.BOLD);
                    filterAdapter.setExpanded(false);
                    refineAdapter.setExpanded(true);
                    refineLayout.setVisibility(View.VISIBLE);
                    refineTitleView.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.VISIBLE);
                    filterTitleView.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.VISIBLE);

                } else if (searchType.equalsIgnoreCase("profile_search")) {


                    // profile_search: filter rows collapse behind More and the title changes to
                    // the search-parameter text. Applying and saving are hidden until the edit
                    // form opens.
                    filterTitleView.setTypeface(filterTitleView.getTypeface(), Typeface.BOLD);
                    filterAdapter.setExpanded(false);
                    refineLayout.setVisibility(View.VISIBLE);
                    refineTitleView.setVisibility(View.GONE);
                    moreLayout.setVisibility(View.VISIBLE);
                    filterTitleView.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.GONE);
                    saveSearchLayout.setVisibility(View.GONE);
                    regularSearchDescView.setVisibility(View.GONE);
                    filterTitleView.setText(getString(R.string.search_parameter_txt));

                } else {
                    // Plain search screens: every filter row is expanded, the search-now,
                    // search-by-id and keyword rows show, and refine rows are hidden.
                    filterTitleView.setText(getString(R.string.regular_search_txt));
                    filterTitleView.setTextColor(context.getResources().getColor(R.color.black));
                    filterTitleView.setVisibility(View.VISIBLE);
                    regularSearchDescView.setVisibility(View.VISIBLE);
                    filterTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    filterTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.otf");
                    filterTitleView.setTypeface(font);
                    moreLayout.setVisibility(View.GONE);
                    refineTitleView.setVisibility(View.GONE);
                    refineLayout.setVisibility(View.GONE);
                    filterAdapter.setExpanded(true);
                    searchNowLayout.setVisibility(View.VISIBLE);
                    searchByIdLayout.setVisibility(View.VISIBLE);
                    keywordSearchLayout.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.GONE);
                    // These three locally built items (Don't Show, Order By, Show Profiles) are
                    // not from the server. The search-now and saved-search paths remove them again
                    // before building the request map.
                    ArrayList switch_open = new ArrayList();
                    switch_open.add("Any");
                    // getResources needs the fragment to be attached. Without isAdded this could
                    // run after detach when the response arrives late.
                    if (isAdded()) {
                        filterItems.add(new SearchItem(getResources().getString(R.string.dont_show_profile_), "0", "DONTSHOWPROFILES", switch_open));
                        if (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("profile_search")) {
                            ArrayList orderby = new ArrayList();
                            orderby.add("Relevance");
                            orderby.add("Recently Active");
                            orderby.add("Oldest Profiles First");
                            orderby.add("Newest Profiles First");
                            filterItems.add(new SearchItem("Order By", "0", "ORDERBY", orderby));
                        }
                        ArrayList photo = new ArrayList();
                        filterItems.add(new SearchItem("Show Profiles", "0", "SHOWPROFILES", photo));
                        // The same Show Profiles row is also added to keywordItems. That makes it
                        // the last keyword item, one of the two that the request-map loops stop
                        // short of.
                        keywordItems.add(new SearchItem("Show Profiles", "0", "SHOWPROFILES", photo));
                        // The summary is rebuilt from the keyword list that was just filled.
                        searchedKeywordView.setText(buildSearchSummary());
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    filterAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }
            } else {

                filterLayout.setVisibility(View.GONE);
            }


            // Reorder the refine items to follow keywordDisabledKeys
            for (int i = 0; i < keywordDisabledKeys.length; i++) {
                if (findRefineItem(keywordDisabledKeys[i]) != null) {
                    SearchItem searchModel = findRefineItem(keywordDisabledKeys[i]);
                    // findRefineItem has just set refineIndex to the item's current place. When
                    // that place is at or after i, inserting the item at i pushes the old copy one
                    // step right, to refineIndex + 1, and that slot is then removed. Example: the
                    // key sits at 5 and i is 0, so it is inserted at 0, the old copy moves to 6,
                    // and remove(6) drops it.
                    refineItems.add(i, searchModel);
                    refineItems.remove(refineIndex + 1);
                }
            }

            // When nothing usable comes back, the error layout is shown in place of an empty
            // screen.
            if (filterItems != null && filterItems.size() == 0 && refineItems != null && refineItems.size() == 0) {
                showNetworkError();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Sets the first value of the Show Profiles row from Constants.withPhotoCheckBox, leaves the
     * row unselected in both cases, and redraws that row on the UI thread. Called after a sort
     * pick, and when the filter screen opens with no filter applied.
     */
    public final void markPhotoCheckbox() {
        // Assumes the last refine item is the Show Profiles entry appended in applyFilterData. Its
        // first value is "Photo" when withPhotoCheckBox is not "0", and empty otherwise.
        ArrayList values = refineItems.get(refineItems.size() - 1).values;
        if (Constants.withPhotoCheckBox.equalsIgnoreCase("0")) {
            // An empty value list has no slot 0 to set, so one is added instead.
            if (values.size() < 1) {
                values.add(0, "");
            } else {
                values.set(0, "");
            }
            refineItems.get(refineItems.size() - 1).selected = false;

        } else {
            if (values.size() < 1) {
                values.add(0, "Photo");
            } else {

                values.set(0, "Photo");
            }
            refineItems.get(refineItems.size() - 1).selected = false;
        }
        refineItems.get(refineItems.size() - 1).values = values;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    refineAdapter.notifyItemChanged(refineItems.size() - 1);
                }
            });
        }
    }

    /**
     * Required by the listener interface. Nothing happens here when a search starts or finishes.
     */
    @Override
    public final void onSearchStarted() {

    }

    @Override
    public final void onSearchFinished() {

    }

    /**
     * Lets the results list's touch view keep its own gestures inside the scrolling parent.
     * Returning false lets the view handle the touch as usual. The static
     * MatchesFragment2.touchView is used only once it has been set.
     */
    @Override
    public final void attachTouchListener() {
        if (MatchesFragment2.touchView != null) {
            MatchesFragment2.touchView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Keep the parent from taking over the gesture
                    if (v.getParent() != null) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Closing the embedded search panel opens this fragment's edit form.
     */
    @Override
    public final void onSearchPanelClosed() {
        showSearchPanel();
    }

    @Override
    public final void onPanelOpened() {
    }

    /**
     * Called when a picker is done. It hides the right container, pops the picker fragment off the
     * activity's back stack, and closes the drawer if it is still open.
     */
    @Override
    public final void onFilterChanged(int flag) {
        try {
            searchItemsPanelHide();

            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            if (drawerLayout.isDrawerOpen(rightFragmentContainer)) {
                drawerLayout.closeDrawer(rightFragmentContainer);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    private void searchItemsPanelHide() {
        rightFragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Receives a picker's choice. flag says which picker sent it, while filterType and filterIndex
     * from onFilterItemClick say which row to change.
     */
    @Override
    public final void onValuePicked(int flag, String selectedKey, String selectedValue) {
        // Set on every pick, so applying on the filter screen clears the stored matches refine
        // state.
        SearchFilterFragment.isFilterChanged = true;
        // Flag 148 is the sort picker opened from the sort row (see inc_sort in onClick). It
        // updates sortItems instead of a filter row.
        if (flag == 148) {
            // The sort item gets a one-element value list and the picked key, and is marked
            // selected, so loadSavedFilters later shows it with the red dot.
            ArrayList<String> values = new ArrayList<>();
            values.add(selectedValue);
            sortItems.get(0).values = values;
            sortItems.get(0).key = selectedKey;
            sortItems.get(0).selected = true;
            Drawable drawableleft;
            drawableleft = context.getResources().getDrawable(R.drawable.dot_red);
            sortTextView.setCompoundDrawablesWithIntrinsicBounds(drawableleft, null, null, null);
            sortTextView.setText(CommonUtilities.getInstance().setFromHtml(sortItems.get(0).label + " : <b>" + selectedValue + "</b>"));
            refineAdapter.notifyItemChanged(refineItems.size() - 1);
            markPhotoCheckbox();
        } else {

            try {
                // Flag 10 changes the country, so the next two filter rows (state and city) go
                // back to "Any" and their stored choices are removed. This relies on state and
                // city directly following the country row.
                if (flag == 10) {
                    // Country and state picks also keep their key in Constants before the
                    // dependent rows are reset.
                    Constants.serverCountryLiving = selectedKey;
                    updateFilterValue("0", "Any", false, filterIndex + 1);
                    SharedPreferenceData.getInstance().removeSharedPref(context, context.getString(R.string.state));
                    updateFilterValue("0", "Any", false, filterIndex + 2);
                    SharedPreferenceData.getInstance().removeSharedPref(context, context.getString(R.string.residing_city));
                    // reset the income filters when they are present
                    if(hasFilterItem("ANNUALINCOMEFROM")){
                        updateFilterValue("0", "Any", false, refineIndex);
                    }
                    if(hasFilterItem("ANNUALINCOMETO")){
                        updateFilterValue("0", "Any", false, refineIndex);
                    }

                } else if (flag == 11) {
                    Constants.serverState = selectedKey;
                    // A state pick resets only the next row to "Any".
                    updateFilterValue("0", "Any", false, filterIndex + 1);
                }
                // The picked value is written last, after the dependent rows have been reset.
                updateFilterValue(selectedKey, selectedValue, true, filterIndex);

                // Flag 5 resets the stored caste choice to a single selected "Any" entry and
                // clears the row two places after the picked one.
                if (flag == 5) {
                    // A one-element list with position "0" and value "Any", marked selected,
                    // replaces the stored caste choice.
                    ArrayList<RefineSearchCheckBox_ModelClass> refineSearch_checkBox_modelClasses = new ArrayList<>();
                    RefineSearchCheckBox_ModelClass refineSearch_checkBox_modelClass = new RefineSearchCheckBox_ModelClass();
                    refineSearch_checkBox_modelClass.position = "0";
                    refineSearch_checkBox_modelClass.value = "Any";
                    refineSearch_checkBox_modelClass.selected = true;
                    refineSearch_checkBox_modelClasses.add(refineSearch_checkBox_modelClass.addAllValues(refineSearch_checkBox_modelClass));
                    SharedPreferenceData.getInstance().saveRCaste(context, refineSearch_checkBox_modelClasses);
                    updateFilterValue("0", "Any", false, filterIndex + 2);
                }
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    @Override
    public final void onListScrolled(final int position, final String direction) {
        try {
            // The 150 ms delay lets the current touch and layout pass finish before the sliding
            // panel runs.
            new Handler().postDelayed(new SlidingPaneRunnable(this, position, direction), 150);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final void showResultCount(String count) {
        // The result count is passed to the parent only in keyword-search mode; otherwise it is
        // ignored.
        if (isKeywordSearch) {
            // parentListener must be set in keyword mode; the first constructor or onCreate
            // provides it.
            parentListener.showResultCount(count);
        }
    }

    public final void restoreSearchState() {
        // A single & evaluates both sides, so isDrawerOpen is always queried. A pending close is
        // handled first and skips the restore.
        if (isPendingClose & isDrawerOpen()) {
            closeDrawer();
            isPendingClose = false;
        } else {
            // Restoring closes the edit form. The embedded results frame and panel come back, and
            // isKeywordPending is cleared so onResume may reload again.
            childFrameContainer.setVisibility(View.VISIBLE);
            isKeywordPending = false;
            if (searchPanelFragment != null) {
                searchPanelFragment.showPanel();
            }
            if (isKeywordSearch) {
                // In keyword mode the keyword block shrinks back to wrap its content, after
                // showSearchPanel made it fill the parent.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                keywordSearchLayout.setLayoutParams(param);
                goLayout.setVisibility(View.GONE);
                keywordRecyclerView.setVisibility(View.GONE);
                searchKeywordView.setVisibility(View.VISIBLE);
                searchKeywordView.setText(Html.fromHtml("Keywords: <b>" + searchKeyword + "</b> "));
                updateSaveSearchIcon(searchKeyword);
                applyBottomLayout.setVisibility(View.GONE);
                isEditingKeyword = false;
                editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_search,0,0,0);
                editKeywordTextView.setText(getString(R.string.edit_txt));
                searchedKeywordView.setText(buildSearchSummary());
                searchedKeywordView.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            keywordAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                // Outside keyword mode the filters collapse behind More, refine rows hide, and the
                // apply and save areas go away, as on the default profile_search view.
                filterAdapter.setExpanded(false);
                moreLayout.setVisibility(View.VISIBLE);
                filterTitleView.setVisibility(View.VISIBLE);
                refineLayout.setVisibility(View.GONE);
                filterTitleView.setText(getString(R.string.search_parameter_txt));
                isPendingClose = false;
                applyBottomLayout.setVisibility(View.GONE);
                saveSearchLayout.setVisibility(View.GONE);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            filterAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the edit form. For profile_search it hides the embedded results, asks the parent for
     * full height, and shows either the keyword editor or every filter and refine row with a
     * Search Again button. For other types it only expands the filter list. Called from More, from
     * the edit-keyword link and when the search panel closes.
     */
    public final void showSearchPanel() {
        try {
            if (searchPanelFragment != null) {
                searchPanelFragment.hidePanel();
            }
            if (searchType.equalsIgnoreCase("profile_search")) {
                // Posting with no delay runs the panel refresh after the current layout changes,
                // so dragView is brought to the front over the new layout.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if(slidingPaneLayout !=null) {
                            if (slidingPaneLayout.dragView != null) {
                                slidingPaneLayout.dragView.bringToFront();
                            }
                            slidingPaneLayout.updatePanel();
                        }
                    }
                }, 0);
                if (isKeywordSearch) {
                    // While editing keywords the keyword block fills the screen, and keywordItems
                    // is reloaded from preferences so the edit starts from the saved values.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    keywordSearchLayout.setLayoutParams(param);
                    keywordSearchLayout.setPadding(0, 0, 0, 20);
                    keywordSearchLayout.setVisibility(View.VISIBLE);
                    searchKeywordView.setVisibility(View.GONE);
                    // The parent is asked for full height before the keyword block is set to fill
                    // it.
                    parentListener.setFullScreenHeight();
                    goLayout.setVisibility(View.VISIBLE);
                    keywordEditText.setText(searchKeyword);
                    if (keywordItems != null && keywordItems.size() > 0) {
                        keywordItems.clear();
                    }
                    // keywordItems becomes the saved list and gets a new adapter, so unsaved picks
                    // from an earlier edit are dropped.
                    keywordItems = SharedPreferenceData.getInstance().getKeyWordData();
                    keywordAdapter = new RefineFilterAdapter(keywordItems, getActivity(), this, "keywordSearch");
                    keywordRecyclerView.setAdapter(keywordAdapter);
                    keywordAdapter.setExpanded(true);
                    keywordRecyclerView.setVisibility(View.VISIBLE);
                    childFrameContainer.setVisibility(View.GONE);
                    applyBottomLayout.setVisibility(View.VISIBLE);
                    // The button now reads Search Again; its tap goes through the keyword branch
                    // of btn_apply.
                    applyButton.setText(getString(R.string.search_again_txt));
                    childFrameContainer.setVisibility(View.GONE);
                    isShowingDefault = false;
                    isEditingKeyword = true;
                    keywordRecyclerView.setVisibility(View.VISIBLE);
                    editKeywordTextView.setText(getString(R.string.cancel));
                    editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_close,0,0,0);

                } else {
                    // Edit form outside keyword mode: every filter and refine row is expanded, the
                    // keyword block is hidden, and the apply bar shows.
                    parentListener.setFullScreenHeight();

                    refineLayout.setVisibility(View.VISIBLE);
                    applyBottomLayout.setVisibility(View.VISIBLE);
                    moreLayout.setVisibility(View.GONE);
                    filterAdapter.setExpanded(true);
                    refineAdapter.setExpanded(true);
                    applyButton.setText(getString(R.string.search_again_txt));
                    childFrameContainer.setVisibility(View.GONE);
                    isShowingDefault = false;
                    keywordSearchLayout.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                filterAdapter.notifyDataSetChanged();
                                isKeywordPending = true;
                            }
                        });
                    }
                }
                // isKeywordPending makes onResume skip loadSavedFilters, so the open edit panel is
                // not overwritten.
                isKeywordPending = true;

            } else {
                // For screens other than profile_search this only expands the filter list and
                // hides the More row.
                Constants.flagForRefineLayoutClick = 0;
                filterAdapter.setExpanded(true);
                filterAdapter.notifyDataSetChanged();
                moreLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Clears the keyword search and reloads the server's default options through
     * fetchSearchResults. The response replaces the lists, and the flag set here makes it mark
     * them as applied. When offline, only an error dialog shows.
     */
    public final void resetFilters() {
        try {
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                // isSearchStarted tells the next response 15 to mark filters as applied and
                // unchanged.
                isSearchStarted = true;
                moreLayout.setVisibility(View.VISIBLE);
                // Keyword state is cleared before the fetch, so the new lists show as a normal
                // search.
                isKeywordSearch = false;
                isEditingKeyword = false;
                isKeywordPending = false;
                searchKeyword = "";
                keywordEditText.getText().clear();
                keywordRecyclerView.setVisibility(View.GONE);
                // The filter screen has no keyword summary, so it is left as it is there.
                if (!searchType.equalsIgnoreCase("filterRefine")) {
                    editKeywordTextView.setText(getString(R.string.edit_txt));
                    searchedKeywordView.setText(buildSearchSummary());
                    searchedKeywordView.setVisibility(View.VISIBLE);
                }
                fetchSearchResults();
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Called on each change to the keyword text and whenever keyword mode is shown on
     * profile_search.
     */
    public final void updateSaveSearchIcon(String searchString) {
        // The save-search icon is disabled while the keyword has more than two characters, and
        // enabled again for shorter text.
        if (searchString.length() > 2) {
            saveSearchTextView.setFocusable(false);
            saveSearchTextView.setClickable(false);
            saveSearchTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.save_search_disable, 0, 0);
        } else {
            saveSearchTextView.setFocusable(true);
            saveSearchTextView.setClickable(true);
            saveSearchTextView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231499, 0, 0);
        }

    }

    /**
     * Writes a picked key and value into row pos of the list the current picker edits. It marks
     * the row selected when doOperation is true, redraws the row, saves the whole list to
     * preferences, clears the shared refine key and value, and closes the drawer. Resets pass "0",
     * "Any" and false.
     */
    public final void updateFilterValue(String key, String value, boolean doOperation, int pos) {
        try {
            ArrayList<String> data = new ArrayList<>();
            // Values are stored as a one-element list. Blank text becomes "", and a leading comma
            // is dropped, so ",Doctor" becomes "Doctor".
            if (value.trim().length() == 0) {
                data.add("");
            } else if (value.contains(",") && value.startsWith(",")) {
                data.add("" + value.substring(1));
            } else {
                data.add("" + value);
            }

            // The list that gets updated depends on the filterType field and the keyword flags,
            // not on pos. pos must be a valid index in the chosen list.
            if (!isKeywordSearch && filterType.equalsIgnoreCase("Filter")) {
                filterItems.get(pos).values = data;
                filterItems.get(pos).key = key;
                filterItems.get(pos).selected = doOperation;

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new ItemChangedRunnable(this, pos));
                }
                // The whole filter list is saved after each pick, so a later loadSavedFilters sees
                // the change.
                SharedPreferenceData.getInstance().saveFilterArray(getActivity(), filterItems);
            } else if (!isKeywordSearch && filterType.equalsIgnoreCase("Refine")) {
                refineItems.get(pos).values = data;
                refineItems.get(pos).key = key;
                refineItems.get(pos).selected = doOperation;

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new ItemChangeNotifier(this, pos));
                }
                SharedPreferenceData.getInstance().saveRefineArray(getActivity(), refineItems);
            }
            // Keyword items change only while the keyword editor is open. This check is separate
            // from the two above, so it can run as well as one of them.
            if (isEditingKeyword && filterType.equalsIgnoreCase("keywordSearch")) {
                keywordItems.get(pos).values = data;
                keywordItems.get(pos).key = key;
                keywordItems.get(pos).selected = doOperation;
                getActivity().runOnUiThread(new SecondItemChangedRunnable(this, pos));
                // The keyword list is saved after each keyword pick in the same way.
                SharedPreferenceData.getInstance().saveKeywordArray(getActivity(), keywordItems);
            }
            // The shared refine key and value are cleared after every update, so they do not carry
            // over to the next picker.
            Constants.commonRefineKey = "";
            Constants.commonRefineValue = "";

            // Each pick closes the right drawer and pops its fragment.
            closeDrawer();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows the saved searches in a dialog when online. The names are reloaded from the profile
     * info first, so the count check sees the current list.
     */
    public final void showSavedSearchDialog() {
        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            try {
                androidx.appcompat.app.AlertDialog.Builder obj_builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                ViewGroup viewGroup = null;
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.saved_search_dialog, viewGroup);

                obj_builder.setView(view);
                loadSavedSearchNames();
                // Each row draws itself and sets its own click listeners in SavedSearchAdapter.
                // The dialog's item listener is a NoOpDialogClickListener.
                SavedSearchAdapter savedSearchAdapter = new SavedSearchAdapter();
                NoOpDialogClickListener clickListener = new NoOpDialogClickListener();
                obj_builder.setAdapter(savedSearchAdapter, clickListener);
                // With no saved searches, a "no item" text is shown and the list adapter and click
                // listener are removed from the dialog.
                if (savedSearchAdapter.getCount() <= 0) {
                    ((TextView) view.findViewById(R.id.noItem)).setVisibility(View.VISIBLE);
                    obj_builder.setAdapter(null, null);
                }

                // The dialog is kept in a field so a tapped row and response 5 can dismiss it.
                savedSearchDialog = obj_builder.create();
                savedSearchDialog.show();
                ImageView close_btn = (ImageView) view.findViewById(R.id.close);
                close_btn.setOnClickListener(new DialogCloseListener(this));
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        } else {
            CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
        }
    }

    /**
     * Replaces the content with the timeout row. Used for offline, failed and empty responses.
     */
    public final void showNetworkError() {
        try {
            progressBar.setVisibility(View.GONE);
            connectionTimeoutLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            slidingPaneLayout.setVisibility(View.GONE);
            refineLoadingLayout.setVisibility(View.GONE);

            // The timeout row can be tapped to retry only when the device is offline. A server
            // error shows a generic message and stays untappable.
            if (!CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                connectionTimeoutLayout.setClickable(true);
                connectionTimeoutView.setText(getResources().getString(R.string.network_msg) + " - tap to retry");
            } else {
                connectionTimeoutLayout.setClickable(false);
                connectionTimeoutView.setText(getResources().getString(R.string.common_error_msg));

            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Sends a POST that expects a string body. urlIndex picks the URL; requestCode picks both the
     * parameter layout and the case in onReceiveResult that handles the reply. If the call cannot
     * be built, the error is logged and nothing is sent.
     */
    public final void fetchStringData(ArrayList<String> params, int urlIndex, int requestCode) {
        try {
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(urlIndex), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, requestCode));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseReceiver, requestCode);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Passes results straight on to the base class.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The context is kept for resources, dialogs and inflating, and much of the UI code uses it
     * instead of getActivity.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getActivity() instanceof HomeScreenActivity) {
            homeListener = (RefreshListener) getActivity();
        }
    }

    /**
     * Routes clicks by view id from the views wired in bindViews. Ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Asks first. Yes runs MatriIdPrefillClickListener with this fragment, and No runs
            // CancelDialogListener. The dialog cannot be cancelled without pressing a button.
            case R.id.txtReset:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getResources().getString(R.string.resetparterpreference));
                builder.setCancelable(false).setPositiveButton(
                        getResources().getString(R.string.yes),
                        new MatriIdPrefillClickListener(this)
                ).setNegativeButton(
                        getResources().getString(R.string.no),
                        new CancelDialogListener()
                );
                AlertDialog alertdialog = builder.create();
                alertdialog.show();
                break;

            // Resets without asking: clears the keyword and fetches the default options again.
            case R.id.tv_Reset:
                resetFilters();
                break;

            // More opens the full edit form and logs the tap for analytics.
            case R.id.ll_more:
                showSearchPanel();
                CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_searchresults, R.string.action_searchparammore, R.string.screen_searchresults);
                break;

            // Apply, or Search Again. In keyword mode the keyword and the keyword items build the
            // request; otherwise the filter, refine and sort items do. profile_search then starts
            // the results screen, and other screens return RESULT_OK and finish.
            case R.id.btn_apply:
                try {
                    if (searchPanelFragment != null) {
                        searchPanelFragment.hidePanel();
                    }
                    if (isKeywordSearch) {
                        // Resets the sliding panel's state and lets it be dragged again before the
                        // new search.
                        slidingPaneLayout.slideState = 0;
                        slidingPaneLayout.dragEnabled = true;
                        // The trimmed keyword becomes the static searchKeyword even when the
                        // length check below fails.
                        searchKeyword = keywordEditText.getText().toString().trim();
                        keywordEditText.setSelection(searchKeyword.length());
                        // A keyword must be 3 to 160 characters after trimming. Other lengths only
                        // show a toast.
                        if (searchKeyword.trim().length() > 2 && searchKeyword.length() <= 160) {
                            // The keyword adapter's photo and status flags go back to 0 for the
                            // new search.
                            keywordAdapter.keywordPhotoFlag = 0;
                            keywordAdapter.keywordStatusFlag = 0;
                            isEditingKeyword = false;
                            isFilterChanged = true;
                            editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_search,0,0,0);
                            editKeywordTextView.setText(getString(R.string.edit_txt));
                            searchedKeywordView.setText(buildSearchSummary());
                            searchedKeywordView.setVisibility(View.VISIBLE);
                            SharedPreferenceData.getInstance().saveApplyFilterStatus(getActivity(), true);

                            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                // A local map, separate from the filterRefineMap field, published
                                // through Constants.filterRefineMap.
                                HashMap<String, String> filterRefineMap = new HashMap<>();
                                // The last two keyword items are left out of the request map, and
                                // the loop stops at once if keyword mode is turned off.
                                for (int i = 0; i < keywordItems.size() - 2 && isKeywordSearch; i++) {
                                    filterRefineMap.put(keywordItems.get(i).mainKey, keywordItems.get(i).key);
                                }
                                SharedPreferenceData.getInstance().saveKeywordArray(getActivity(), keywordItems);
                                Constants.filterRefineMap = filterRefineMap;
                                CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearchagain, R.string.screen_keysearchresults);
                                Constants.lastVisiItmPosListOrGrid = 0;
                                SearchFilterFragment.isSearchAgain = true;
                                Intent refineIntent = new Intent(getActivity(), CommonListingActivity.class);
                                // CLEAR_TOP reuses a results screen already in the task, closing
                                // the screens above it, instead of stacking a second one.
                                refineIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                refineIntent.putExtra("from", context.getResources().getString(R.string.searchedProfiles));
                                refineIntent.putExtra("type", "searchagain");
                                // An empty saved-search id marks this as a fresh search.
                                MatchesFragment2.savedSearchId = "";
                                isShowingDefault = true;
                                isKeywordPending = false;
                                if (getActivity() != null) {
                                    getActivity().startActivity(refineIntent);
                                }
                            } else {
                                CommonUtilities.getInstance().displayToastMessageCenter(getResources().getString(R.string.network_msg), getActivity());
                                showNetworkError();
                            }
                        } else if (searchKeyword != null && searchKeyword.length() > 160) {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.keyword_max_alert), getActivity());
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.keyword_min_length_msg), getActivity());
                        }
                    } else {
                        if (searchPanelFragment != null) {
                            searchPanelFragment.hidePanel();
                        }
                        // The refine adapter's status and photo flags are reset before the search.
                        refineAdapter.statusFlag = 0;
                        refineAdapter.photoFlag = 0;
                        SharedPreferenceData.getInstance().saveApplyFilterStatus(getActivity(), true);
                        isKeywordPending = false;
                        if (getActivity() != null && CommonUtilities.getInstance().isNetAvailable(
                                getActivity())) {
                            HashMap<String, String> filterRefineMap = new HashMap<>();
                            for (int i = 0; i < filterItems.size(); i++) {
                                // Each key goes through getAnyKey before it is sent. Refine items
                                // are added after filter items, so a main key in both lists takes
                                // the refine value.
                                filterRefineMap.put(filterItems.get(i).mainKey, CommonUtilities.getInstance()
                                        .getAnyKey(filterItems.get(i).key));
                            }
                            for (int i = 0; i < refineItems.size(); i++) {
                                filterRefineMap.put(refineItems.get(i).mainKey, CommonUtilities.getInstance()
                                        .getAnyKey(refineItems.get(i).key));
                            }
                            if (sortItems != null && sortItems.size() > 0) {
                                // sortbytype is always in the map; it is an empty string when no
                                // sort item exists.
                                filterRefineMap.put("sortbytype", sortItems.get(0).key);
                            } else {
                                filterRefineMap.put("sortbytype", "");
                            }

                            // All three lists are saved, so the next loadSavedFilters shows the
                            // choices that were applied.
                            SharedPreferenceData.getInstance().saveFilterArray(getActivity(), filterItems);
                            SharedPreferenceData.getInstance().saveRefineArray(getActivity(), refineItems);
                            SharedPreferenceData.getInstance().saveSortArray(getActivity(), sortItems);

                            Constants.filterRefineMap = filterRefineMap;
                            // profile_search starts the results screen again for another search,
                            // while the filter screen hands control back to its caller.
                            if (searchType.equalsIgnoreCase("profile_search")) {
                                Constants.lastVisiItmPosListOrGrid = 0;
                                Intent refineIntent = new Intent(getActivity(), CommonListingActivity.class);
                                refineIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                refineIntent.putExtra("from", context.getResources().getString(R.string.searchedProfiles));
                                refineIntent.putExtra("type", "searchagain");
                                MatchesFragment2.savedSearchId = "";
                                isShowingDefault = true;
                                SearchFilterFragment.isSearchAgain = true;
                                getActivity().startActivity(refineIntent);
                                CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_searchagain, R.string.screen_searchresults);
                            } else {
                                // A changed filter clears the saved refine state for both matches
                                // lists before this screen returns RESULT_OK.
                                if (SearchFilterFragment.isFilterChanged) {
                                    Constants.isMatchesRefineApplied = false;
                                    Constants.isLatestMatchesRefineApplied = false;
                                    SharedPreferenceData.getInstance().removeSharedPref(getActivity(), "saveRefineMatch");
                                    SharedPreferenceData.getInstance().removeSharedPref(getActivity(), "saveRefineLatestMatch");
                                }
                                // The matches list loads again with these filters when its listing
                                // screen is back without a list (CommonListingActivity.onResume).
                                Constants.alllistdata = new ArrayList();
                                // The calling screen receives RESULT_OK with an empty intent, and
                                // this activity then finishes with transition style 3.
                                getActivity().setResult(Activity.RESULT_OK, new Intent());
                                getActivity().finish();
                                CommonUtilities.getInstance().setTransition(getActivity(), 3);
                            }
                        } else {
                            CommonUtilities.getInstance().displayToastMessageCenter(getResources().getString(R.string.network_msg), getActivity());
                            showNetworkError();
                        }
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;

            case R.id.inc_sort:
                // Opens the sort picker (flag 148) with the current sort key. This needs at least
                // one sort item, which exists only when the server marked sorting as available.
                openRefineSheet(148, sortItems.get(0).key);
                break;

            case R.id.imgSaveSearch:

                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    // The save dialog gets this fragment as its callback, along with the search
                    // type. A saved search is confirmed by response 2032 in onReceiveResult.
                    SaveSearchDialogFragment f = new SaveSearchDialogFragment(selfFragment, searchType);
                    if (getActivity() != null) {
                        f.show(getActivity().getSupportFragmentManager(), "");
                    }
                    CommonServiceCodes.getInstance().sendFATrack(getActivity(),R.string.screen_search,R.string.action_savesearch,R.string.action_savesearch);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }

                break;

            case R.id.imgSavedSearch:

                showSavedSearchDialog();
                CommonServiceCodes.getInstance().sendFATrack(getActivity(),R.string.screen_search,R.string.action_savedsearch,R.string.action_savedsearch);

                break;

            // Search Now starts a results search from the form. A keyword of 3 to 160 characters
            // makes it a keyword search, no keyword makes it a plain filter search, and other
            // lengths only show a toast.
            case R.id.search_now_imageView:
                isEditingKeyword = false;
                SearchFilterFragment.isSearchAgain = true;
                isKeywordPending = false;
                editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_search,0,0,0);
                editKeywordTextView.setText(getString(R.string.edit_txt));
                searchedKeywordView.setText(buildSearchSummary());
                searchedKeywordView.setVisibility(View.VISIBLE);

                if (keywordEditText != null && keywordEditText.getText().length() > 0) {
                    keywordEditText.setSelection(keywordEditText.getText().toString().length());
                    // This length is of the untrimmed text, unlike in submitKeywordSearch.
                    if (keywordEditText.getText() != null && keywordEditText.getText().toString().length() > 2 && keywordEditText.getText().toString().length() <= 160) {
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearchnow, R.string.screen_search);
                            isFilterChanged = true;
                            isKeywordSearch = true;
                            searchKeyword = keywordEditText.getText().toString();
                            // The cached result list is emptied before the results screen opens.
                            Constants.alllistdata = new ArrayList();
                            // Removes the three trailing local items (Don't Show, Order By, Show
                            // Profiles). The check only looks at whether the last item is
                            // SHOWPROFILES.
                            if (filterItems != null && filterItems.get(filterItems.size() - 1).mainKey.equalsIgnoreCase("SHOWPROFILES")) {
                                filterItems.remove(filterItems.size() - 1);
                                filterItems.remove(filterItems.size() - 1);
                                filterItems.remove(filterItems.size() - 1);
                            }
                            startResultsActivity("", false);
                        } else {
                            CommonUtilities.getInstance().displayToastMessageCenter(getResources().getString(R.string.network_msg), getActivity());
                            showNetworkError();
                        }
                    } else if (keywordEditText.getText() != null && keywordEditText.getText().toString().length() > 160) {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.keyword_max_alert), getActivity());
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.keyword_min_length_msg), getActivity());
                    }
                } else {
                    // No keyword: the filter items, without the local rows, go into the map.
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        isKeywordSearch = false;
                        searchKeyword = keywordEditText.getText().toString();
                        Constants.alllistdata = new ArrayList();
                        // Without a keyword, two items are always removed, and Order By is removed
                        // as well only on the screens that added it.
                        filterItems.remove(filterItems.size() - 1);
                        filterItems.remove(filterItems.size() - 1);
                        if (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("profile_search")) {
                            filterItems.remove(filterItems.size() - 1);
                        }
                        startResultsActivity("", false);
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                    }
                }
                break;

            case R.id.ll_connection_timeout:
                // A tap on the timeout row retries loading once the device is back online.
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    // Retry runs only when the visible text is the offline message built in
                    // showNetworkError.
                    if (connectionTimeoutView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.network_msg) + " - tap to retry")) {
                        refineLoadingLayout.setVisibility(View.VISIBLE);
                        fetchSearchResults();
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), getActivity());
                    showNetworkError();
                }
                break;

            case R.id.txtEditKeySearch:
                try {
                    // The edit/cancel link. In keyword mode it switches between the editor
                    // (showSearchPanel) and the summary (restoreSearchState). Otherwise it shows
                    // or hides the keyword list inline.
                    if (isKeywordSearch) {
                        if (isEditingKeyword) {
                            CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearchcancel, R.string.screen_search);
                            isKeywordPending = false;
                            restoreSearchState();
                        } else {
                            CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearchedit, R.string.screen_search);
                            // The flag is set false here, but showSearchPanel sets it to true
                            // again in keyword mode.
                            isEditingKeyword = false;
                            keywordRecyclerView.setVisibility(View.GONE);
                            searchedKeywordView.setVisibility(View.GONE);
                            editKeywordTextView.setText(getString(R.string.cancel));
                            editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_close,0,0,0);
                            showSearchPanel();
                        }
                    } else {
                        // Without keyword items there is nothing to edit, so the tap does nothing.
                        if (keywordItems == null || !(keywordItems.size() > 0)) {
                        } else {
                            // Each tap attaches a new adapter over the current keywordItems before
                            // deciding whether to open or close the list.
                            keywordAdapter = new RefineFilterAdapter(keywordItems, getActivity(), this, "keywordSearch");
                            keywordRecyclerView.setAdapter(keywordAdapter);
                            keywordRecyclerView.setVisibility(View.VISIBLE);
                            keywordAdapter.setExpanded(true);

                            if (isEditingKeyword) {
                                CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearchcancel, R.string.screen_search);

                                isEditingKeyword = false;
                                isKeywordPending = false;
                                editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_search,0,0,0);
                                editKeywordTextView.setText(getString(R.string.edit_txt));
                                keywordRecyclerView.setVisibility(View.GONE);
                                searchedKeywordView.setText(buildSearchSummary());
                                searchedKeywordView.setVisibility(View.VISIBLE);
                                searchedKeywordView.setText(buildSearchSummary());
                            } else {
                                if (searchPanelFragment != null) {
                                    searchPanelFragment.hidePanel();
                                }
                                CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearchedit, R.string.screen_search);
                                isEditingKeyword = true;
                                keywordRecyclerView.setVisibility(View.VISIBLE);
                                searchedKeywordView.setVisibility(View.GONE);
                                editKeywordTextView.setText(getString(R.string.cancel));
                                editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_close,0,0,0);
                                // While the inline editor is open, onResume skips reloading saved
                                // filters.
                                isKeywordPending = true;
                                if (searchPanelFragment != null) {
                                    searchPanelFragment.hidePanel();
                                }
                            }
                            // The embedded results frame is hidden after either toggle.
                            childFrameContainer.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
                break;

            case R.id.txtGO:
                // Focus and the soft keyboard are posted so they run after this click is handled.
                // submitKeywordSearch still runs at once.
                keywordEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        keywordEditText.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        if(inputMethodManager != null) {
                            inputMethodManager.showSoftInput(keywordEditText, 1);
                        }

                    }
                });
                // submitKeywordSearch applies the same length rule and starts the search.
                submitKeywordSearch();
                CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_search, R.string.action_keysearch, R.string.screen_keysearchresults);
                break;

            default:
                break;
        }
    }

    /**
     * key becomes MatriesFragment2.savedSearchId; an empty key means a new search. fromSaveSearch
     * is passed on as checkSavedSearch.
     */
    public final void startResultsActivity(String key, boolean fromSaveSearch) {
        // Builds the request map from the lists, saves the lists, publishes the map, and starts
        // the results screen with type "search". Which group goes into the map depends on
        // isKeywordSearch. Callers remove the local filter rows first.
        try {
            // Results start again from the first page.
            MatchesFragment2.pageNumber = 0;
            filterRefineMap = new HashMap<>();
            // Only one group goes into the map: filter and refine items for a normal search, and
            // keyword items without the last two for a keyword search.
            for (int i = 0; i < filterItems.size(); i++) {
                if (!isKeywordSearch)
                    filterRefineMap.put(filterItems.get(i).mainKey, filterItems.get(i).key);
            }
            for (int i = 0; i < refineItems.size(); i++) {
                if (!isKeywordSearch)
                    filterRefineMap.put(refineItems.get(i).mainKey, refineItems.get(i).key);
            }
            for (int i = 0; i < keywordItems.size() - 2; i++) {
                if (isKeywordSearch)
                    filterRefineMap.put(keywordItems.get(i).mainKey, keywordItems.get(i).key);
            }
            SharedPreferenceData.getInstance().saveApplyFilterStatus(getActivity(), true);
            // refineLayout is checked as a sign that the views have been bound.
            if (filterItems != null && refineLayout != null) {
                SharedPreferenceData.getInstance().saveRefineArray(getActivity(), refineItems);
                SharedPreferenceData.getInstance().saveFilterArray(getActivity(), filterItems);
            }
            if (searchPanelFragment != null) {
                searchPanelFragment.hidePanel();
            }
            // Keyword items are saved every time, including for a normal search.
            SharedPreferenceData.getInstance().saveKeywordArray(getActivity(), keywordItems);
            Constants.filterRefineMap = filterRefineMap;
            Constants.lastVisiItmPosListOrGrid = 0;
            Intent refineIntent = new Intent(getActivity(), CommonListingActivity.class);
            refineIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            refineIntent.putExtra("from", context.getResources().getString(R.string.searchedProfiles));
            refineIntent.putExtra("checkSavedSearch", fromSaveSearch);
            refineIntent.putExtra("type", "search");
            MatchesFragment2.savedSearchId = key;
            if (getActivity() != null) {
                getActivity().startActivity(refineIntent);
            }
            CommonUtilities.getInstance().setTransition(getActivity(), 0);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void submitKeywordSearch() {
        // Starts a keyword search from the typed text when it is 3 to 160 characters after
        // trimming: keyword mode on, editing off, summary rebuilt, local filter rows removed, then
        // startResultsActivity. Other lengths only show a toast. The GO link and the keyboard's GO
        // action both use it.
        try {
            // Puts the cursor at the length of the trimmed text, or at 0 when there is no text.
            keywordEditText.setSelection(keywordEditText.getText() != null ? keywordEditText.getText().toString().trim().length() : 0);
            // Same 3 to 160 character rule as the apply button, but measured on trimmed text.
            if (keywordEditText.getText() != null && keywordEditText.getText().toString().trim().length() > 2 && keywordEditText.getText().toString().trim().length() <= 160) {
                isKeywordSearch = true;
                isEditingKeyword = false;
                SearchFilterFragment.isSearchAgain = true;
                isKeywordPending = false;
                isFilterChanged = true;
                editKeywordTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_search,0,0,0);
                editKeywordTextView.setText(getString(R.string.edit_txt));
                searchedKeywordView.setText(buildSearchSummary());
                searchedKeywordView.setVisibility(View.VISIBLE);
                // The untrimmed text is stored, although the length check used the trimmed text.
                searchKeyword = keywordEditText.getText().toString();
                Constants.alllistdata = new ArrayList();
                // The same three-row removal as in the search-now path.
                if (filterItems != null && filterItems.get(filterItems.size() - 1).mainKey.equalsIgnoreCase("SHOWPROFILES")) {
                    filterItems.remove(filterItems.size() - 1);
                    filterItems.remove(filterItems.size() - 1);
                    filterItems.remove(filterItems.size() - 1);
                }
                startResultsActivity("", false);
            } else if (keywordEditText.getText() != null && keywordEditText.getText().toString().trim().length() > 160) {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.keyword_max_alert), getActivity());
            } else {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.keyword_min_length_msg), getActivity());
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Starts a new visit with a fresh tracking id. After recreation it restores the search type,
     * source and parent listener that the constructors normally set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new 10-character tracking id is made from a random UUID without dashes each time the
        // fragment is created.
        Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        selfFragment = this;
        selfRef = this;
        if (savedInstanceState != null) {
            searchType = savedInstanceState.getString("searchType");
            searchSource = savedInstanceState.getString("searchSource");
            // The parent listener can only be recovered from the host activity, and only when that
            // activity is a ListingView.
            if (getActivity() instanceof ListingView) {
                parentListener = (ListingView) getActivity();
            }
        }
    }

    /**
     * Saves the two strings that onCreate reads back after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("searchType", searchType);
        outState.putString("searchSource", searchSource);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The inflated view is kept and reused when the view is recreated, and bindViews runs
            // again on it every time.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_filter_refine, container, false);
            }
            bindViews(rootView);
            // The MatriId field is filled with the prefix and wired up each time the view is
            // created.
            setupMatriIdField();
            if (searchType.equalsIgnoreCase("search")) {
                // A screen-view analytics event is sent only for the plain search screen.
                FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(getActivity(), getResources().getString(R.string.screen_search));
            }

            // The keyword hint depends on the app type; unknown types keep the layout's hint.
            switch (Constants.APP_TYPE) {
                case "101":
                    keywordEditText.setHint("Eg: Urdu, Doctor, Karachi");
                    break;
                case "102":
                    keywordEditText.setHint("Eg: Sinhala, Doctor, Colombo");
                    break;
                case "103":
                    keywordEditText.setHint("Eg: Bengali, Doctor, Dhaka");
                    break;
                case "2054":
                    keywordEditText.setHint("Eg: Nepali, Doctor, Kathmandu");
                    break;
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return rootView;
    }

    /**
     * Hides the soft keyboard before the fragment goes away.
     */
    @Override
    public final void onDestroy() {
        try {
            if (getActivity() != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                View view = getActivity().getCurrentFocus();
                // With nothing in focus, a new View supplies the window token for the call below.
                if (view == null) {
                    view = new View(getActivity());
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        super.onDestroy();
    }

    /**
     * Any failed request hides the content, shows the error toast and shows the timeout row. The
     * isAdded check keeps getResources from running after the fragment is detached.
     */
    @Override
    public final void onReceiveError(int requestCode, String error) {
        try {
            if (isAdded()) {
                scrollView.setVisibility(View.GONE);
                slidingPaneLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());
                showNetworkError();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Dispatches replies by request code. 15 loads filter options, 551 reports a delete, 2032
     * reports a save, 2028 and 2029 only show errors, and 5 refreshes profile info and saved
     * searches. Any other code is ignored.
     */
    @Override
    public final void onReceiveResult(int requestCode, Response response) {
        try {
            switch (requestCode) {
                case 15:

                    try {
                        // On search screens the saved-search strip is refreshed even before the
                        // body is checked.
                        if (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("profile_search")) {
                            refreshSavedSearchList();
                        }
                        String responseString = (String) response.body();
                        // A null or empty body shows a timeout toast.
                        if (responseString != null && !responseString.isEmpty()) {
                            if (responseString.contains("ExceptionBlock")) {
                                // An error reply has the form "...ExceptionBlock...~message". The
                                // text after the first "~" is shown.
                                String exceptionMsg = responseString.split("~")[1];
                                if (!exceptionMsg.isEmpty()) {
                                    CommonUtilities.getInstance().serviceException(getActivity(), exceptionMsg);
                                }
                            } else {
                                JSONObject jsonObject = null;
                                // The body is converted to JSON, and its RESPONSECODE and
                                // ERRORDESC decide whether it is valid before parsing.
                                jsonObject = CommonUtilities.getInstance().convertToJsonObject(responseString);
                                ResponseParser responseParser = new ResponseParser(getActivity());
                                if (jsonObject != null) {
                                    if (CommonUtilities.getInstance().isServiceResponseValidOrNot(
                                            jsonObject.getString("RESPONSECODE"), jsonObject.getString("ERRORDESC"))) {

                                        // parse(15) fills the static ResponseParser.mainObjects
                                        // that applyFilterData reads.
                                        boolean parsed = (boolean) responseParser.parse(15, jsonObject);
                                        // The checkbox defaults are set to "1" only when the parse
                                        // gave at least one entry.
                                        if (ResponseParser.mainObjects.size() > 0) {
                                            Constants.alreadiViewedCheckBox = "1";
                                            Constants.alreadyContactedCheckBox = "1";
                                            Constants.shortListedCheckBox = "1";
                                            Constants.ignoredCheckBox = "1";
                                            applyFilterData();
                                        } else {
                                            showNetworkError();
                                        }
                                        if (isSearchStarted) {
                                            isFilterApplied = true;
                                            isFilterChanged = false;
                                        }
                                        // resetFilterRefineData is called after each valid load.
                                        CommonServiceCodes.getInstance().resetFilterRefineData(getActivity());
                                        // On the first open of the filter screen with no filter
                                        // applied yet, the photo option is ticked by default.
                                        if (searchType.equalsIgnoreCase("filterRefine") && !FilterRefineActivity.filterSource.equalsIgnoreCase("filterNearby") && !SharedPreferenceData.getInstance().getApplyFilterStatus(getActivity())) {
                                            Constants.withPhotoCheckBox = "1";
                                            refineAdapter.photoFlag = 1;
                                            markPhotoCheckbox();
                                        }

                                    } else {
                                        showNetworkError();
                                    }
                                } else {
                                    showNetworkError();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Sorry time out", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
                    }

                    break;

                // After a delete, the finally block always sets the pending flag and reloads
                // profile info. Case 5 then reopens the saved-search dialog with the new list.
                case 551:// Delete Saved Search

                    try {

                        // A null response shows the generic error message.
                        if (response == null) {
                            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());

                        } else {
                            // The reply is converted into a CommonParser so its response code and
                            // error text can be read.
                            CommonParser serviceInvoker = (CommonParser) RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                            if (CommonUtilities.getInstance().isServiceResponseValidOrNot(serviceInvoker.RESPONSECODE, serviceInvoker.ERRORDESC)) {
                                CommonUtilities.getInstance().displayToastMessage("Saved search deleted successfully.", getActivity());
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.common_error_msg), getActivity());
                            }
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
                    } finally {
                        isSaveSearchPending = true;
                        fetchProfileInfo();
                    }
                    break;

                // Reply to saving a search. On success the body is also parsed with code 513, a
                // toast confirms the save, and profile info is fetched again. On failure the
                // stored error message shows in a dialog.
                case 2032:
                    try {
                        String response_string = (String) response.body();
                        JSONObject jsonObject1 = new JSONObject(response_string);
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonObject1.getString("RESPONSECODE"), jsonObject1.getString("ERRORDESC"))) {
                            new ResponseParser(getActivity()).parse(513,
                                    CommonUtilities.getInstance().convertToJsonObject(response_string));
                            CommonUtilities.getInstance().displayToastMessage("Search saved successfully.", getActivity());
                            // After a save the dialog is not reopened; only the profile info is
                            // refreshed.
                            isSaveSearchPending = false;
                            fetchProfileInfo();
                        } else {
                            CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", Constants.errorMessage);
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e,requestCode + "",response);
                    } finally {
                        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
                    }


                    break;

                // Only failures show a dialog; success shows nothing. The progress dialog closes
                // either way.
                case 2028:
                case 2029:
                    try {
                        String response_string = (String) response.body();
                        JSONObject jsonObject1 = new JSONObject(response_string);
                        if (!CommonUtilities.getInstance().isServiceResponseValidOrNot(jsonObject1.getString("RESPONSECODE"), jsonObject1.getString("ERRORDESC"))) {
                            CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", Constants.errorMessage);
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                    } finally {
                        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
                    }
                    break;

                case 5:
                    try {
                        // The parsed profile info replaces the static
                        // HomeScreenActivity.profileInfo, which loadSavedSearchNames reads.
                        HomeScreenActivity.profileInfo = (ProfileInfoModel) RetrofitConnect.getInstance().dataConvertor(response, ProfileInfoModel.class);
                        ProfileInfoModel.COOKIEINFO coolie_info = HomeScreenActivity.profileInfo.COOKIEINFO;
                        // Missing mask fields are set to "0", so later readers never see null.
                        if(coolie_info.ISDVM ==null){
                            coolie_info.ISDVM ="0";
                        }
                        if(coolie_info.WVMP_MASK ==null){
                            coolie_info.WVMP_MASK ="0";
                        }

                        if(coolie_info.WSMP_MASK ==null){
                            coolie_info.WSMP_MASK ="0";
                        }
                        // An open saved-search dialog is dismissed, so the finally block can
                        // reopen it with the new list.
                        if (savedSearchDialog != null && savedSearchDialog.isShowing()) {
                            savedSearchDialog.dismiss();
                        }
                    } catch (Exception e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
                    } finally {
                        // Runs whether or not parsing failed, so the dialog and the strip always
                        // show the latest known list.
                        if (isSaveSearchPending) {
                            showSavedSearchDialog();
                        }
                        refreshSavedSearchList();
                        CommonUtilities.getInstance().cancelProgressDialog(getActivity());

                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            showNetworkError();
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
        } finally {
            // The progress bar is hidden after every result, including failed ones.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {

            if (getActivity() != null) {
                // The check and reload are posted to the UI thread. Whether they run depends on
                // the applied-filter status stored in preferences.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Saved filters are reloaded on resume only for search screens with
                        // filters already applied, and not while a keyword edit is pending.
                        if (SharedPreferenceData.getInstance().getApplyFilterStatus(getActivity())) {
                            if (searchType.equalsIgnoreCase("search") || searchType.equalsIgnoreCase("profile_search")) {
                                if(!isKeywordPending) {
                                    loadSavedFilters();
                                    refreshSavedSearchList();
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Opens a picker in the right drawer. flag chooses the picker, and selectedKey carries the
     * row's current keys, so the picker can start from them.
     */
    public final void openRefineSheet(int flag, String selectedKey) {
        try {

            Bundle flagBundle = new Bundle();// Create a bundle object
            flagBundle.putInt(getString(R.string.flag), flag);
            flagBundle.putString("selectedKey", selectedKey);
            // The activity's fragment manager is looked up the first time and then kept.
            if(fragmentManager ==null) {
                if(getActivity()!=null) {
                    fragmentManager = getActivity().getSupportFragmentManager();
                }
            }
            // The picker fragment replaces whatever is in the right container, and the drawer is
            // opened on the right for it.
            fragmentTransaction = fragmentManager.beginTransaction();
            RefineSearchFragment refineSearchParamFragment = new RefineSearchFragment();
            refineSearchParamFragment.setArguments(flagBundle);
            if (selfRef != null) {
                // The picker reports its choice back to this fragment through its listener field.
                refineSearchParamFragment.listener = selfRef;
            }
            fragmentTransaction.replace(R.id.rightFragContainer, refineSearchParamFragment,null);
            fragmentTransaction.commit();
            // The container is raised above its siblings before the drawer opens.
            rightFragmentContainer.bringToFront();
            drawerLayout.openDrawer(Gravity.RIGHT);
            drawerLayout.openDrawer(rightFragmentContainer);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Returns the first item whose main key matches exactly, and stores its index in refineIndex.
     * Returns null when none match, and refineIndex is left as it was.
     */
    public final SearchItem findRefineItem(String key) {
        for (SearchItem refineItem : refineItems) {
            if (refineItem.mainKey.equals(key)) {
                refineIndex = refineItems.indexOf(refineItem);
                return refineItem;
            }
        }
        return null;
    }

    /**
     * Also writes the found index into refineIndex; onValuePicked uses this to reset income rows
     * in filterItems.
     */
    public final boolean hasFilterItem(String key) {
        try {
            for (SearchItem refineItem : filterItems) {
                if (refineItem.mainKey.equals(key)) {
                    refineIndex = filterItems.indexOf(refineItem);
                    return true;
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return false;
    }

    /**
     * This method is use to initialised view and setup listener
     */
    public final void bindViews(View view) {
        // Finds every view, wires the click, text and drawer listeners, and sets up the toolbar.
        // It then starts loading by searchType and sets up the sliding panel. It runs on each
        // onCreateView, so the listeners are set again each time.
        try {
            //Define the all fragment view
            toolbar = (Toolbar) view.findViewById(R.id.toolbar);
            ActionBar actionBar = null;

            // The fragment's toolbar becomes the host activity's action bar, with a home button
            // and the filter title.
            if (getActivity() != null) {
                ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
                actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            }
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(getResources().getString(R.string.title_filterRefine));
                actionBar.setHomeAsUpIndicator(2131231119);
            }
            // The child frame starts hidden; only the default profile_search view shows it.
            childFrameContainer = view.findViewById(R.id.frameContainer);
            childFrameContainer.setVisibility(View.GONE);
            // searchContentLayout and sortLayout both refer to the inc_sort view, so showing or
            // hiding either one moves the same row.
            searchContentLayout = (RelativeLayout) view.findViewById(R.id.inc_sort);
            refineLoadingLayout = (RelativeLayout) view.findViewById(R.id.rlRefineContent);
            mainContentLayout = (CoordinatorLayout) view.findViewById(R.id.main_content);
            connectionTimeoutLayout = (LinearLayout) view.findViewById(R.id.ll_connection_timeout);
            filterLayout = (RelativeLayout) view.findViewById(R.id.inc_filter);
            searchContentLayout.setVisibility(View.GONE);
            refineLayout = (LinearLayout) view.findViewById(R.id.ll_refine);
            progressBar = (ProgressBar) view.findViewById(R.id.progressRefineSearch);
            drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
            rightFragmentContainer = (FrameLayout) view.findViewById(R.id.rightFragContainer);
            applyBottomLayout = (RelativeLayout) view.findViewById(R.id.rl_apply_bottom);
            applyButton = (Button) view.findViewById(R.id.btn_apply);
            filterTitleView = (TextView) view.findViewById(R.id.txt_filter);
            refineTitleView = (TextView) view.findViewById(R.id.txt_refine);
            connectionTimeoutView = (TextView) view.findViewById(R.id.connection_timeout);
            slidingPaneLayout = (SlidingUpPaneLayout) view.findViewById(R.id.scrollSearch);
            scrollView = (NestedScrollView) view.findViewById(R.id.scroll_search_refine);
            regularSearchDescView = (TextView) view.findViewById(R.id.txt_desc_regular_search);
            moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
            resetButtonText = (TextView) view.findViewById(R.id.tv_Reset);
            resetButtonText.setVisibility(View.VISIBLE);
            filterRecyclerView = (RecyclerView) view.findViewById(R.id.recy_filter);
            searchNowLayout = view.findViewById(R.id.laySearchNow);
            searchByIdLayout = view.findViewById(R.id.laySearchbyId);
            saveSearchLayout = view.findViewById(R.id.laySaveSearch);
            matriIdEditText = (EditText) view.findViewById(R.id.editSearchById);
            resetTextView = (AppCompatTextView) view.findViewById(R.id.txtReset);
            saveSearchTextView = (AppCompatTextView) view.findViewById(R.id.imgSaveSearch);
            savedSearchTextView = (AppCompatTextView) view.findViewById(R.id.imgSavedSearch);
            searchNowTextView = (AppCompatTextView) view.findViewById(R.id.search_now_imageView);
            savedSearchRecycler = (RecyclerView) view.findViewById(R.id.recyclerview);
            searchedKeywordView = (TextView) view.findViewById(R.id.txtSearchedKeyWord);
            searchKeywordView = (TextView) view.findViewById(R.id.txtSearchKeyWord);
            keywordDividerLayout = (RelativeLayout) view.findViewById(R.id.rlkeywordDivider);
            keywordSearchLayout = (LinearLayout) view.findViewById(R.id.layKeywordSearch);
            editKeywordTextView = (AppCompatTextView) view.findViewById(R.id.txtEditKeySearch);
            keywordRecyclerView = (RecyclerView) view.findViewById(R.id.recyKeyWordSearch);
            sortLayout = view.findViewById(R.id.inc_sort);
            sortTextView = (TextView) view.findViewById(R.id.filterSortText);
            sortLayout.setVisibility(View.GONE);
            sortLayout.setOnClickListener(this);
            goLayout = (RelativeLayout) view.findViewById(R.id.rlGo);
            keywordEditText = (EditText) view.findViewById(R.id.edtGo);
            goTextView = (TextView) view.findViewById(R.id.txtGO);
            TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
            // The toolbar's own title view is hidden, and the action bar title is used instead.
            toolbarTitle.setVisibility(View.GONE);
            //Set listener on Fragment Views
            editKeywordTextView.setOnClickListener(this);
            goTextView.setOnClickListener(this);
            resetTextView.setOnClickListener(this);
            saveSearchTextView.setOnClickListener(this);
            savedSearchTextView.setOnClickListener(this);
            searchNowTextView.setOnClickListener(this);

            View tvOr = view.findViewById(R.id.tvOR);
            tvOr.setBackground(getActivity().getDrawable(2131231371));
            // The left drawable of the search-now link is tinted white.
            searchNowTextView.getCompoundDrawables()[0].setColorFilter(getActivity().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            LinearLayoutManager filterManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            filterRecyclerView.setLayoutManager(filterManager);

            refineRecyclerView = (RecyclerView) view.findViewById(R.id.recy_refine);
            LinearLayoutManager refineManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            refineRecyclerView.setLayoutManager(refineManager);
            // Only the refine list animates item changes.
            refineRecyclerView.setItemAnimator(new DefaultItemAnimator());


            LinearLayoutManager keywordManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            keywordRecyclerView.setLayoutManager(keywordManager);

            //Set text attribute
            refineTitleView.setTypeface(refineTitleView.getTypeface(), Typeface.BOLD);
            filterTitleView.setTypeface(filterTitleView.getTypeface(), Typeface.BOLD);
            Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Montserrat-Regular.otf");
            filterTitleView.setTypeface(font);
            resetButtonText.setOnClickListener(this);
            moreLayout.setOnClickListener(this);
            applyButton.setOnClickListener(this);
            connectionTimeoutLayout.setOnClickListener(this);
            // While it is locked closed, the right drawer cannot be swiped open; only
            // openRefineSheet opens it.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFragmentContainer);
            drawerLayout.setFocusableInTouchMode(false);
            // Toggle
            drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.open_menu, R.string.close_menu) {

                @Override
                public void onDrawerClosed(View drawerView) {
                    if (getActivity() != null) {
                        // Pop the fragment shown in the drawer, if any
                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {

                            SearchFilterFragment.this.onBackPressed();
                        }
                    }
                    // The scroll position is recomputed after the drawer closes.
                    scrollView.computeScroll();
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }
            };

            drawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
            drawerToggle.setDrawerIndicatorEnabled(false);
            // A second listener hides the soft keyboard whenever the drawer closes.
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
                }
            });

            // The filter screen loads from preferences once filters have been applied, and asks
            // the server otherwise.
            if (searchType.equalsIgnoreCase("filterRefine")) {
                mainContentLayout.setVisibility(View.VISIBLE);
                saveSearchLayout.setVisibility(View.GONE);
                keywordSearchLayout.setVisibility(View.GONE);
                if(SharedPreferenceData.getInstance().getApplyFilterStatus(getActivity())){
                    loadSavedFilters();
                }else{
                    fetchSearchResults();
                }

            } else if (searchType.equalsIgnoreCase("profile_search")) {
                // The default profile-search view embeds the results list in a 500 px child frame
                // instead of the filter form.
                if (isShowingDefault) {
                    if(SharedPreferenceData.getInstance().getApplyFilterStatus(getActivity())){
                        loadSavedFilters();
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainContentLayout.setVisibility(View.GONE);
                                saveSearchLayout.setVisibility(View.GONE);
                                childFrameContainer.setVisibility(View.VISIBLE);
                                searchContentLayout.setVisibility(View.GONE);
                                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 500);
                                childFrameContainer.setLayoutParams(param);
                                // The embedded list is told whether this is a repeated search
                                // ("searchagain") or a new one.
                                if (searchSource != null && searchSource.equalsIgnoreCase("searchagain")) {
                                    searchPanelFragment = new MatchesFragment2("searchagain", SearchFilterFragment.this);
                                } else {
                                    searchPanelFragment = new MatchesFragment2("search", SearchFilterFragment.this);
                                }
                                // The embedded list lives in this fragment's child fragment
                                // manager, inside frameContainer.
                                final FragmentTransaction trans = getChildFragmentManager()
                                        .beginTransaction();
                                trans.replace(R.id.frameContainer, searchPanelFragment, null);

                                trans.commit();
                            }
                        });
                    }

                } else {
                    // profile_search without the default view loads options from the server and
                    // hides the main content.
                    fetchSearchResults();
                    saveSearchLayout.setVisibility(View.GONE);
                    mainContentLayout.setVisibility(View.GONE);
                    searchContentLayout.setVisibility(View.GONE);
                }
            } else {
                // Every other type, "search" among them, always loads its options from the server.
                fetchSearchResults();
                saveSearchLayout.setVisibility(View.GONE);
                mainContentLayout.setVisibility(View.GONE);
                searchContentLayout.setVisibility(View.GONE);
            }

            // The panel reports opening and closing to this fragment.
            slidingPaneLayout.panelListener = this;
            if (!searchType.equalsIgnoreCase("filterRefine")) {
                // Search screens use the panel's "search" mode, and the filter screen uses
                // "filter".
                slidingPaneLayout.setup(getActivity(), "search");
                // Parallax distance is 200 dp turned into pixels, for example 400 px at density 2.
                slidingPaneLayout.setParallaxDistance(((int) (200 * getResources().getDisplayMetrics().density)));
            } else {
                slidingPaneLayout.setup(getActivity(), "filter");
            }
            slidingPaneLayout.updatePanel();


            keywordEditText.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Text that starts with a space is cleared entirely, so a keyword can never
                    // begin with a space.
                    if (s.toString().startsWith(" ")) {
                        keywordEditText.getText().clear();
                    } else {
                        // Any other change updates the save-search icon from the length of the
                        // text.
                        updateSaveSearchIcon(s.toString());
                    }
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

            keywordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the GO action submits and consumes the event; other actions go on to
                    // the default handling.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        submitKeywordSearch();
                        handled = true;
                    }
                    return handled;
                }
            });

            // The example hint disappears while the field has focus, and the hint for the app type
            // comes back when focus leaves.
            keywordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        keywordEditText.setHint("");
                    } else {
                        switch (Constants.APP_TYPE) {
                            case "101":
                                keywordEditText.setHint("Eg: Urdu, Doctor, Karachi");
                                break;
                            case "102":
                                keywordEditText.setHint("Eg: Sinhala, Doctor, Colombo");
                                break;
                            case "103":
                                keywordEditText.setHint("Eg: Bengali, Doctor, Dhaka");
                                break;
                            case "2054":
                                keywordEditText.setHint("Eg: Nepali, Doctor, Kathmandu");
                                break;
                        }
                    }
                }
            });

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method building search summry from  search item
     *
     * @return summery of search item in string formate,
     */

    public final String buildSearchSummary() {
        // Builds a comma-separated summary from keywordItems. Age, height, marital status,
        // manglik, don't-show, order-by and show-profiles entries are added; other keys are
        // skipped.
        String searchSummery = "";
        // Each flag lets its heading appear only once, however many values its item has.
        boolean mergedmaritalstatus = false, mergedmanglik = false, mergedDontShow = false, mergedPhotos = false, mergedOrderBy = false;
        try {
            // Every value of every keyword item is visited, and each value is trimmed before use.
            for (int i = 0; i < keywordItems.size(); i++) {
                ArrayList values = keywordItems.get(i).values;
                for (int j = 0; j < values.size(); j++) {
                    if (keywordItems.get(i).mainKey.equalsIgnoreCase("AGEFROM")) {
                        // The age ends are also stored in Constants.keySearchFromAge and
                        // keySearchToAge. Ages 25 and 30 give "25 yrs to 30 yrs, ".
                        Constants.keySearchFromAge = ((String) values.get(j)).trim();
                        searchSummery = searchSummery.concat(((String) values.get(j)).trim() + " yrs to ");
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("AGETO")) {
                        Constants.keySearchToAge = ((String) values.get(j)).trim();
                        searchSummery = searchSummery.concat(((String) values.get(j)).trim() + " yrs, ");
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("HEIGHTFROM")) {
                        // HEIGHTFROM adds nothing on its own; its value is shown together with
                        // HEIGHTTO.
                        searchSummery = searchSummery.concat("");
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("HEIGHTTO")) {
                        // A to-value that already contains "to" is treated as a whole range and
                        // added as it is.
                        if (((String) values.get(j)).contains("to")) {
                            searchSummery = searchSummery.concat(((String) values.get(j)).trim() + ", ");
                        } else {
                            // Assumes HEIGHTFROM is the item just before HEIGHTTO. Heights "5 ft"
                            // and "6 ft" give "5 ft to 6 ft, ".
                            searchSummery = searchSummery.concat(keywordItems.get(i - 1).values.get(0).trim() + " to ").concat(((String) values.get(j)).trim() + ", ");
                            // The height keys of both rows are also stored in Constants.
                            Constants.serverFromHeightKeyword = keywordItems.get(i - 1).key;
                            Constants.serverToHeightKeyword = keywordItems.get(i).key;
                        }
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("MARITALSTATUS")) {
                        // "Marital Status " is written once, before the first value.
                        if (values.size() > 0 && !mergedmaritalstatus) {
                            searchSummery = searchSummery.concat("Marital Status ");
                            mergedmaritalstatus = true;
                        }
                        if (!((String) values.get(j)).trim().equalsIgnoreCase("")) {
                            // Any value containing "Any" is spelled out as the full list of
                            // marital statuses.
                            if (((String) values.get(j)).trim().contains("Any")) {
                                searchSummery = searchSummery.concat("Divorced, Awaiting Divorce, Widow/Widower, Annulled, Never Married, ");
                            } else {
                                searchSummery = searchSummery.concat(((String) values.get(j)).trim() + ", ");
                            }
                        }
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("MANGLIK")) {
                        if (values.size() > 0 && !mergedmanglik) {
                            // The manglik values are headed once by the item's own label.
                            searchSummery = searchSummery.concat(keywordItems.get(i).label + " ");
                            mergedmanglik = true;
                        }
                        if (!((String) values.get(j)).trim().equalsIgnoreCase("")) {
                            searchSummery = searchSummery.concat(((String) values.get(j)).trim() + ", ");
                        }
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("DONTSHOWPROFILES")) {

                        if (values.size() > 0) {
                            // The text form of the whole list is searched, so any of these four
                            // words in any value adds the heading.
                            if (values.toString().contains("Viewed") || values.toString().contains("Shortlisted") || values.toString().contains("Contacted") || values.toString().contains("Ignored")) {
                                if (!mergedDontShow) {
                                    searchSummery = searchSummery.concat("Don't show already ");
                                    mergedDontShow = true;
                                }

                            }
                        }
                        if (!((String) values.get(j)).trim().equalsIgnoreCase(""))
                            searchSummery = searchSummery.concat(((String) values.get(j)).trim() + ", ");
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("ORDERBY")) {

                        if (values.size() > 0) {
                            if (values.toString().contains("Relevance") || values.toString().contains("Recently Active") || values.toString().contains("Oldest Profiles First") || values.toString().contains("Newest Profiles First")) {
                                if (!mergedOrderBy) {
                                    searchSummery = searchSummery.concat("orderby");
                                    mergedOrderBy = true;
                                }

                            }
                        }
                        if (!((String) values.get(j)).trim().equalsIgnoreCase(""))
                            searchSummery = searchSummery.concat(((String) values.get(j)).trim() + ", ");
                    } else if (keywordItems.get(i).mainKey.equalsIgnoreCase("SHOWPROFILES")) {
                        if (values.size() > 0) {
                            // "Profiles with " is added once when any value mentions Photo or
                            // Horoscope.
                            if (values.toString().contains("Photo") || values.toString().contains("Horoscope")) {
                                if (!mergedPhotos) {
                                    searchSummery = searchSummery.concat("Profiles with ");
                                    mergedPhotos = true;
                                }

                            }
                        }
                        if (!((String) values.get(j)).trim().equalsIgnoreCase(""))
                            searchSummery = searchSummery.concat(((String) values.get(j)).trim() + ", ");
                    }
                }
            }
            // The final character, the trailing comma, is dropped: "25 yrs to 30 yrs," becomes "25
            // yrs to 30 yrs". An empty summary throws here, and the catch returns "".
            searchSummery = searchSummery.trim().substring(0, searchSummery.trim().length() - 1);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            searchSummery = "";
        }
        return searchSummery;
    }

    /**
     * This method use  to refresh saved search list item.
     */
    public final void refreshSavedSearchList() {
        // Fills the horizontal saved-search strip from the profile info, and shows the strip only
        // when there is at least one entry.
        try {
            savedSearchRecycler.setHasFixedSize(true);
            // A new horizontal layout manager and a new adapter are attached on every call.
            LinearLayoutManager savedSearchManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            savedSearchRecycler.setLayoutManager(savedSearchManager);
            loadSavedSearchNames();
            // This local context hides the field and is given to the adapter for inflating rows.
            Context context = getContext();
            SavedSearchRecyclerAdapter savedSearchAdapter = new SavedSearchRecyclerAdapter(context);
            savedSearchRecycler.setAdapter(savedSearchAdapter);
            if (savedSearchAdapter.getItemCount() <= 0) {
                saveSearchLayout.setVisibility(View.GONE);
            } else {
                saveSearchLayout.setVisibility(View.VISIBLE);
            }

            // The saved-search strip is always hidden on the profile-search and filter screens,
            // whatever the count.
            if (searchType.equalsIgnoreCase("profile_search") || searchType.equalsIgnoreCase("filterRefine")) {
                saveSearchLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * True while the picker drawer is open.
     */
    public final boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(rightFragmentContainer);
    }

    /**
     * Closes the picker drawer and pops its fragment. Does nothing when the drawer is already
     * closed.
     */
    public final void closeDrawer() {
        if (drawerLayout.isDrawerOpen(rightFragmentContainer)) {
            drawerLayout.closeDrawer(rightFragmentContainer);
            drawerLayout.closeDrawer(rightFragmentContainer);
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Acts only when a fragment sits in the right container. An open drawer is closed; otherwise
     * the fragment is popped at once.
     */
    private void onBackPressed() {
        try {
            if (getActivity() != null && getActivity().getSupportFragmentManager().findFragmentById(R.id.rightFragContainer) != null) {
                if (drawerLayout.isDrawerOpen(rightFragmentContainer)) {
                    drawerLayout.closeDrawer(rightFragmentContainer);
                } else {
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Asks before deleting the entry at position, naming it by its third "|" field. Yes passes the
     * position to DeleteSavedSearchListener.
     */
    private void deleteSavedSearch(int position, String keyword) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(context.getResources().getString(R.string.deletesavedsearch))
                    .setMessage("Are you sure you want to delete "
                            + (savedSearchNames.get(position).split("\\|").length > 2 ? savedSearchNames.get(position).split("\\|")[2] : ""))
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DeleteSavedSearchListener(this, position))
                    .setNegativeButton("No", new CancelDialogListener());
            builder.create().show();
        } catch (Resources.NotFoundException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method is use to save search names into array list.
     * */

    public final void loadSavedSearchNames() {
        // Rebuilds savedSearchNames from the profile cookie and keeps the same list object. If the
        // profile info is missing, the exception is logged and the list stays empty.
        try {
            if (savedSearchNames == null) {
                savedSearchNames = new ArrayList<>();
            } else {
                savedSearchNames.clear();
            }
            // SAVEDSEARCHINFO holds entries separated by "~". A null or empty value gives an empty
            // list.
            for (int i = 0; HomeScreenActivity.profileInfo.COOKIEINFO.SAVEDSEARCHINFO != null && (HomeScreenActivity.profileInfo.COOKIEINFO.SAVEDSEARCHINFO.length() != 0 && (i < (HomeScreenActivity.profileInfo.COOKIEINFO.SAVEDSEARCHINFO.split("~")).length)); i++) {
                savedSearchNames.add(HomeScreenActivity.profileInfo.COOKIEINFO.SAVEDSEARCHINFO.split("~")[i]);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Fills the MatriId field with the user's three-character prefix, asks for a number keypad,
     * and keeps the prefix from being removed. Any editor action runs searchByMatriId.
     */
    public final void setupMatriIdField() {
        try {
            if (matriIdEditText != null && Constants.MATRIID != null) {
                matriIdEditText.setText(Constants.MATRIID.substring(0, 3));
                matriIdEditText.setSelection(Constants.MATRIID.substring(0, 3).length());
                // setRawInputType asks for a number keypad without changing how the text is shown.
                matriIdEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (matriIdEditText != null) {
                matriIdEditText.setOnTouchListener(new TouchListeners.EditTextTouchListener(matriIdEditText) {

                });

                matriIdEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Any editor action starts the search, and returning false lets the
                        // default action run as well.
                        searchByMatriId(SearchFilterFragment.this, matriIdEditText);
                        return false;
                    }
                });

                matriIdEditText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The field must always start with the first three characters of the
                        // user's own MatriId. Removing them puts the prefix back with the cursor
                        // at the end.
                        if (!s.toString().startsWith(Constants.MATRIID.substring(0, 3))) {
                            // setText inside afterTextChanged fires this watcher again. The new
                            // text starts with the prefix, so that second call changes nothing.
                            matriIdEditText.setText(Constants.MATRIID.substring(0, 3));
                            Selection.setSelection(matriIdEditText.getText(), matriIdEditText.getText().length());

                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public final void notifyItemAt(final int position, String s) {
        try {
            // Keyword-search notifications go to the keyword list. The plain search screen uses
            // the filter list, and every other screen uses the refine list.
            if (s != null && s.equalsIgnoreCase("keywordSearch")) {
                // Posting waits until the list is not in a layout pass before redrawing the item.
                keywordRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        keywordAdapter.notifyItemChanged(position);
                    }
                });
            } else if (searchType.equalsIgnoreCase("search")) {
                filterRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        filterAdapter.notifyItemChanged(position);
                    }
                });
            } else {
                refineRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        refineAdapter.notifyItemChanged(position);
                    }
                });
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * A tap on a filter, refine or keyword row (searchType "Filter", "Refine" or "keywordSearch")
     * opens the row's picker in the right drawer with the row's current keys. filterType and
     * filterIndex tell onValuePicked and updateFilterValue which row the picked value is for.
     */
    @Override
    public final void onFilterItemClick(int position, String searchType) {
        try {
            filterType = searchType;
            filterIndex = position;
            // The row's list is chosen by the source string; any value other than "Filter" or
            // "Refine" means keywordItems.
            ArrayList<SearchItem> items = searchType.equalsIgnoreCase("Filter") ? filterItems
                    : searchType.equalsIgnoreCase("Refine") ? refineItems : keywordItems;
            SearchItem item = items.get(position);
            // The picker is chosen from the row's main key.
            int flag = pickerFlag(item.mainKey);
            // The keyword search keeps its own age, height and marital status (1001-1003).
            if (searchType.equalsIgnoreCase("keywordSearch") && flag > 0 && flag <= 3) {
                flag += 1000;
            }
            // Rows whose flag is 0, such as DONTSHOWPROFILES or SHOWPROFILES, open no picker.
            if (flag > 0) {
                openRefineSheet(flag, item.key);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /** The RefineSearchFragment picker of a search field (its main key), 0 for none. */
    public static int pickerFlag(String mainKey) {
        // Matching from and to keys share one picker; for example AGEFROM and AGETO both give 1.
        switch (mainKey) {
            case "AGEFROM":
            case "AGETO":
                return 1;
            case "HEIGHTFROM":
            case "HEIGHTTO":
                return 2;
            case "MARITALSTATUS":
                return 3;
            case "CASTE":
                return 4;
            // Religion's flag 5 is the flag onValuePicked handles by resetting the caste choice.
            case "RELIGION":
                return 5;
            case "SUBCASTE":
                return 6;
            case "DENOMINATION":
                return 7;
            case "GOTHRAM":
                return 8;
            case "MOTHERTONGUE":
                return 9;
            // After flags 10 and 11, onValuePicked resets the rows that follow country and state.
            case "COUNTRY":
                return 10;
            case "RESIDINGSTATE":
                return 11;
            case "RESIDINGCITY":
                return 12;
            case "EDUCATION":
                return 13;
            case "STAR":
                return 14;
            case "EATING":
                return 101;
            case "EDUCATIONCATEGORY":
                return 118;
            // Both income ends open picker 131. applyFilterData merges them into the
            // ANNUALINCOMETO row.
            case "ANNUALINCOMEFROM":
            case "ANNUALINCOMETO":
                return 131;
            case "SMOKINGHABITS":
                return 135;
            case "DRINKINGHABITS":
                return 136;
            case "EMPLOYEDIN":
                return 137;
            case "COMPLEXION":
                return 139;
            case "BODYTYPE":
                return 140;
            case "FAMILYTYPE":
                return 141;
            case "FAMILYVALUE":
                return 142;
            case "FAMILYSTATUS":
                return 143;
            case "PROFILECREATEDBY":
                return 144;
            case "PHYSICALSTATUS":
                return 145;
            case "OCCUPATION":
                return 146;
            case "CITIZENSHIP":
                return 147;
            // An ORDERBY row opens flag 148, which onValuePicked treats as the sort picker and
            // writes into sortItems.
            case "ORDERBY":
                return 148;
            case "MANGLIK":
                return 150;
            default:
                return 0;
        }
    }

    /**
     * onAttach casts a HomeScreenActivity host to this type, and the listener is passed to the
     * payment popup.
     */
    public interface RefreshListener {
        void onRefreshRequested();
    }

    /**
     * Draws the rows of the saved-search dialog from savedSearchNames. Tapping a name runs that
     * search, and tapping the delete icon asks whether to delete it.
     */
    public final class SavedSearchAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            // Zero for a null or empty list.
            return (savedSearchNames != null && savedSearchNames.size() > 0) ? savedSearchNames.size() : 0 ;
        }

        @Override
        public final Object getItem(int position) {
            // The position itself is returned as both the item and its id.
            return position;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            try {
                // Rows are inflated with the application context's inflater and no parent.
                LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (convertView == null && inflater != null) {
                    convertView = inflater.inflate(R.layout.left_drawer_inner_list_item, null);

                    savedSearchHolder = new ViewHolder();
                    savedSearchHolder.deleteView = (ImageView) convertView.findViewById(R.id.delete_imageView);
                    savedSearchHolder.nameView = (TextView) convertView.findViewById(R.id.saved_my_search_TextView);
                    convertView.setTag(savedSearchHolder);
                } else {
                    // A recycled row reuses the holder stored in its tag.
                    savedSearchHolder = (ViewHolder) convertView.getTag();
                }

                // Positions are stored as tags, and the delete tap reads its position back from
                // the tag.
                savedSearchHolder.deleteView.setTag(position);
                savedSearchHolder.nameView.setTag(position);

                // Each entry is split on "|". Field 2 is the name shown, and an entry with fewer
                // than three fields shows "".
                savedSearchHolder.nameView.setText(savedSearchNames.get(position).split("\\|").length > 2 ? savedSearchNames.get(position).split("\\|")[2] : "");

                savedSearchHolder.nameView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            try {
                                Constants.alllistdata = new ArrayList();
                                // The three trailing local filter rows are removed first, as in
                                // the search-now path.
                                filterItems.remove(filterItems.size() - 1);
                                filterItems.remove(filterItems.size() - 1);
                                filterItems.remove(filterItems.size() - 1);
                                // Field 0 of the entry is passed on as the saved-search key.
                                startResultsActivity(savedSearchNames.get(position).split("\\|")[0], true);
                                if (savedSearchDialog != null) {
                                    savedSearchDialog.dismiss();
                                }
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        } else {
                            CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                        }
                    }
                });

                savedSearchHolder.deleteView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // When offline, only a toast shows.
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            deleteSavedSearch(Integer.parseInt(String.valueOf(v.getTag())), searchKeyword);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(context.getResources().getString(R.string.network_msg),
                                    getActivity());
                        }
                    }
                });
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            return convertView;
        }

        public final class ViewHolder {

            public TextView nameView;
            public ImageView deleteView;
        }
    }

    /**
     * Feeds the horizontal saved-search strip from savedSearchNames. Each row shows the third "|"
     * field of its entry.
     */
    public final class SavedSearchRecyclerAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Kept so the click listeners can reach the fragment.
         */
        public SearchFilterFragment fragment = SearchFilterFragment.this;

        public SavedSearchRecyclerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            return (savedSearchNames != null && savedSearchNames.size() > 0) ? savedSearchNames.size() : 0;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.text.setTag(position);

            try {
                // If reading the entry fails, the error is logged and the row's text is left as it
                // was.
                itemHolder.text.setText(savedSearchNames.get(position).split("\\|").length > 2 ? savedSearchNames.get(position).split("\\|")[2] : "");
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }

            // SearchHistoryClickListener gets this adapter and the position of the tapped entry.
            itemHolder.text.setOnClickListener(new SearchHistoryClickListener(this, position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Rows are inflated with no parent.
            View childView = inflater.inflate(R.layout.saved_item, null);
            return new ItemHolder(childView);
        }

        /**
         * Holds the single CustomTextView of a strip row.
         */
        public final class ItemHolder extends RecyclerView.ViewHolder {

            public CustomTextView text;

            public ItemHolder(View itemView) {
                super(itemView);
                text = (CustomTextView) itemView.findViewById(R.id.tvsaveditem);
            }
        }

    }

}
