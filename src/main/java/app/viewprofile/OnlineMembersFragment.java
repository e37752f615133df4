/*
 * Shows a searchable, grouped list of online members and keeps it fresh by polling a server once a
 * minute while the fragment is resumed. onResume and the retry tap call startRefreshTimer, whose
 * TimerTask posts fetchOnlineMembers to the handler; that enqueues a Retrofit call with request
 * code 2034 and this fragment as the listener. onReceiveResult clears the shared group state and
 * rebuilds it through addProfileFromJson and addMember, or swaps the list for a payment card when
 * the response asks for that promo. onPause cancels the timer, and the promoShown flag decides
 * whether a poll shows the spinner, expands groups or shows the promo again.
 */
package app.viewprofile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.ChildDetailInfo;
import com.brinora.data.model.HeaderInfo;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import app.payment.ChatMembersAdapter;
import app.network.ResponseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public final class OnlineMembersFragment extends Fragment implements SearchView.OnQueryTextListener,
        SearchView.OnCloseListener, ResponseListener {
    /**
     * Reset to false when the view is created and after a failed response. Set true after the
     * first successful render or after the banner promo. While false, each fetch shows the spinner
     * and the next successful response expands the groups.
     */
    public boolean promoShown=false;
    /**
     * Replaced by each startRefreshTimer call and cancelled in onPause. The field keeps the
     * cancelled object until the next start.
     */
    public Timer refreshTimer = null;
    /**
     * Stored in onAttach, which runs before onCreateView, so the adapter, Glide and the payment
     * popup all get the attached activity.
     */
    public Activity activity=null;
    /**
     * Bound to the looper of the thread that constructs the fragment. Timer tasks post through it
     * so that fetching and view updates leave the Timer's background thread.
     */
    public final Handler handler = new Handler();
    public TimerTask refreshTask = null;
    /**
     * Scratch state shared by addMember and the child click listener. It is set to null at the
     * start of each successful rebuild.
     */
    public HeaderInfo currentHeader = null;
    public ChildDetailInfo currentChild = null;
    public CardView paymentCard;
    public CustomTextView expiryDaysText;
    public ImageView promoImage;
    public CustomButton activateButton;
    public LinearLayout llProgressLayout;

    public ChatMembersAdapter adapter = null;

    public ExpandableListView expListView = null;

    public ProgressBar progressBar = null;

    public LinearLayout layOnlineMembers = null;

    public RelativeLayout timeoutLayout = null;

    public CustomTextView timeoutView;

    /**
     * Built once, on the first fetch, from MATRIID and COMMUNITYID, then reused by every later
     * poll unchanged.
     */
    public ArrayList<String> params = null;

    /**
     * Points at the member list of the group that addMember touched last. It is cleared with the
     * rest of the state on each successful response.
     */
    public ArrayList<ChildDetailInfo> childList = null;

    /**
     * The same instance is handed to the adapter, so clearing it, refilling it and calling
     * notifyDataSetChanged is how the list is redrawn.
     */
    public final ArrayList<HeaderInfo> headerList = new ArrayList<>();

    /**
     * Keyed by group name with any "(0)" removed, so addMember can find a group that already
     * exists and append to it instead of creating a duplicate.
     */
    public final LinkedHashMap<String, HeaderInfo> my_headerList = new LinkedHashMap<>();

    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));

    public OnlineMembersFragment resultListener = this;

    public Call<String> serviceCall;

    /**
     * Each call enqueued by fetchOnlineMembers is appended here.
     */
    public ArrayList calls_list = new ArrayList();





    public OnlineMembersFragment() {
        // Required empty public constructor
    }

    /**
     * Every step runs inside one try, so an exception ends setup where it happened. The view is
     * returned as far as it got, possibly null.
     */
    @TargetApi(18)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = null;
        try {
            v = inflater.inflate(R.layout.chat_online_members, container, false);
            // Resetting the flag means the first response after the view is recreated shows the
            // spinner and expands the groups again.
            promoShown=false;
            SearchView etMatriSearch = v.findViewById(R.id.etMatriSearch);

            timeoutLayout = v.findViewById(R.id.connection_timeout_id);
            timeoutView = v.findViewById(R.id.connection_timeout);
            expListView = v.findViewById(R.id.myList);

            progressBar = v.findViewById(R.id.pbOnlineMembers);
            layOnlineMembers = v.findViewById(R.id.layOnlineMembers);
            paymentCard=v.findViewById(R.id.payment_pomo);
            expiryDaysText = v.findViewById(R.id.tvExpiryDays);
            promoImage = v.findViewById(R.id.ivPromoImage);
            activateButton = v.findViewById(R.id.btnActivate);
            llProgressLayout = v.findViewById(R.id.llProgressLayout);
            adapter = new ChatMembersAdapter(activity, headerList); // set adapter
            expListView.setAdapter(adapter);

            // The retry panel starts hidden and only appears after a failed or offline load.
            timeoutLayout.setVisibility(View.GONE);


            // Associate searchable configuration with the SearchView
            final SearchManager searchManager = (SearchManager) getActivity()
                    .getSystemService(Context.SEARCH_SERVICE);
            SearchableInfo info = searchManager
                    .getSearchableInfo(getActivity().getComponentName());
            etMatriSearch.setSearchableInfo(info);
            // Keeps the search field expanded instead of collapsing it to an icon.
            etMatriSearch.setIconifiedByDefault(false);
            etMatriSearch.setOnQueryTextListener(this);
            etMatriSearch.setOnCloseListener(this);

            // The list stays invisible until a successful response sets it visible in
            // onReceiveResult.
            layOnlineMembers.setVisibility(View.INVISIBLE);

            // listening to child selection event
            expListView.setOnChildClickListener(childClickListener);

            // setting group indicator icon offset
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            // Places the group indicator between 50dp and 10dp from the right edge, rounded to the
            // nearest pixel. With a width of 1080 and a density of 3, that gives 1080-150=930 and
            // 1080-30=1050.
            expListView.setIndicatorBoundsRelative(width
                    - (int) (50 * getResources().getDisplayMetrics().density + 0.5f), width
                    - (int) (10 * getResources().getDisplayMetrics().density + 0.5f));

            // For button click on timeout view to reconnect the url call
            timeoutLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    timeoutLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);


                    // Restarting the timer fetches at once, because the first run has zero delay.
                    // When offline, the retry panel is shown again.
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        startRefreshTimer();
                    } else {
                        timeoutLayout.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                        CommonUtilities.getInstance().displayToastMessage(
                                getActivity().getResources().getString(R.string.network_msg), getActivity());
                    }

                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

        return v;
    }
    /**
     * Stops polling while the fragment is not in the foreground. purge drops the cancelled tasks
     * from the timer's queue.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null!=refreshTimer) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        if (refreshTask!=null)
            refreshTask.cancel();
    }

    /**
     * Only Resources.NotFoundException is caught here. Any other exception leaves this method.
     */
    public void onResume() {
        try {
            super.onResume();
            // Unique tracking id
            Constants.trkUniqId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);

            // The referrer is recorded only on the move into the chat module, so a repeated resume
            // inside chat does not overwrite it with chat itself.
            if (!Constants.trkModule.equalsIgnoreCase(getResources().getString(R.string.trkchat))) {
                Constants.trkReferrer = Constants.trkModule;
                Constants.trkModule = getResources().getString(R.string.trkchat);
            }
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                startRefreshTimer();
            } else {
                timeoutLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                CommonUtilities.getInstance().displayToastMessage(
                        getActivity().getResources().getString(R.string.network_msg), getActivity());
            }
        } catch (Resources.NotFoundException e) {
            e.getMessage();
        }
    }
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        this.activity=activity;
    }



    /**
     * Returning false lets the SearchView carry out its own close behaviour.
     */
    @Override
    public boolean onClose() {
        return false;
    }

    /**
     * Returning false leaves the submit to the SearchView's default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on every keystroke. Returning false lets the SearchView still show suggestions.
        adapter.Filter(newText); // Calling adapter to search the matriid
        return false;
    }



    /* ExpandableListView on child click listener */
    public final ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            currentHeader = headerList.get(groupPosition);
            currentChild = currentHeader.getMemberList().get(childPosition);
            return false;
        }

    };

    /* To get Online Members data */
    public static void fetchOnlineMembers(OnlineMembersFragment onlineMembersFragment) {
        try {
            Constants.MATRIID = Constants.MATRIID == null ? SharedPreferenceData.getInstance().getDataInSharedPreferences(onlineMembersFragment.getActivity(), "UserMatriId") : Constants.MATRIID;
            Constants.COMMUNITYID = SharedPreferenceData.getInstance().getDataInSharedPreferences(onlineMembersFragment.getActivity(), "Community_Id");

            if (onlineMembersFragment.params == null) {
                onlineMembersFragment.params = new ArrayList<>();
                onlineMembersFragment.params.add(Constants.MATRIID);
                onlineMembersFragment.params.add(Constants.COMMUNITYID);
            }
            // Once a list or promo has been shown, background refreshes do not flash the spinner.
            if (!onlineMembersFragment.promoShown)
                onlineMembersFragment.progressBar.setVisibility(View.VISIBLE);
            onlineMembersFragment.serviceCall = onlineMembersFragment.apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2034), WebServiceUrlParameters.getInstance().getRetroFitParameters(onlineMembersFragment.params, 2034));
            onlineMembersFragment.calls_list.add(onlineMembersFragment.serviceCall);
            // Request code 2034 is what onReceiveResult checks to recognise this reply. Any
            // failure while building the call is logged, and nothing is sent.
            RetrofitConnect.getInstance().AddToEnqueue(onlineMembersFragment.serviceCall, onlineMembersFragment.resultListener, 2034);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Synchronized so that two callers cannot both start timers. Cancelling the old timer first
     * means a retry tap during polling replaces the schedule rather than adding a second one.
     */
    public synchronized void startRefreshTimer() {
        // stop a timer that is still running so it does not keep polling unseen
        if (refreshTimer != null)
            refreshTimer.cancel();
        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, and posting moves the fetch and the
                // views it touches onto the handler's thread.
                handler.post(
                        new Runnable() {
                            public void run() {
                                try {
                                    fetchOnlineMembers(OnlineMembersFragment.this);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        });
            }
        };
        // First run immediately, then every 60000 ms (one minute) at a fixed rate, until onPause
        // or the next start cancels it.
        refreshTimer.scheduleAtFixedRate(refreshTask, 0, 60000);
    }


    /**
     * Replies with any code other than 2034 are ignored. A body that does not convert to JSON
     * returns silently, leaving the views as they are.
     */
    @Override
    public void onReceiveResult(int i, Response response) {
        try {
//receiving the response from server in result interface
            if (i == 2034) {
                JSONObject inputjsonObject1 = null;
                String responseBody = (String) response.body();
                inputjsonObject1 = CommonUtilities.getInstance().convertToJsonObject(responseBody);
                if (inputjsonObject1 == null)
                    return;

                String responseCode = inputjsonObject1.getString("RESPONSECODE");

                if (responseCode.equalsIgnoreCase("200")) {
                    // Everything is cleared before the rebuild, because addMember appends to
                    // groups found by name. Without this, each poll would add the same members
                    // again. childList here is the last group's list from the previous run.
                    if (currentHeader != null)
                        currentHeader = null;
                    if (currentChild != null)
                        currentChild = null;
                    if (headerList != null)
                        headerList.clear();

                    if (childList != null)
                        childList.clear();

                    if (my_headerList != null)
                        my_headerList.clear();

                    // A missing ONLINEUSERSINFO or ONLINEUSERS object throws JSONException, which
                    // shows the retry panel below.
                    JSONObject reponse = inputjsonObject1.getJSONObject("ONLINEUSERSINFO");
                    JSONObject onlineusers = reponse.getJSONObject("ONLINEUSERS");

                // Promo only when SHOWPROMO is "1". VARIATION "1" shows a popup with five details
                // and then still builds the list. Any other variation except "2" also falls
                // through to the list.
                if (inputjsonObject1.has("BUDDYLISTPROMO")) {
                    JSONObject jsonPromo = inputjsonObject1.getJSONObject("BUDDYLISTPROMO");
                    if (jsonPromo.getString("SHOWPROMO").equals("1"))
                        if(jsonPromo.getString("VARIATION").equals("1")){
                            if(!promoShown){
                                ArrayList<String> promoDetails=new ArrayList<>();
                                promoDetails.add(jsonPromo.getString("IMAGEURL"));
                                promoDetails.add(jsonPromo.getString("BUTTONNAME"));
                                promoDetails.add(jsonPromo.getString("PAYMENTREDIRECTION"));
                                promoDetails.add(jsonPromo.getString("TITLE"));
                                promoDetails.add(jsonPromo.getString("SHOWPROMO"));
                                CommonUtilities.getInstance().showPaymentPopup(activity,promoDetails,false,null,activity.getResources().getString(R.string.action_chat_online_member),"");
                                }
                        }
                        else {
                            // VARIATION "2" shows the payment card in place of the list and
                            // returns without rebuilding it. The banner is built only once,
                            // because promoShown becomes true. A later response with no promo then
                            // shows the list without the first-time group expansion.
                            if(jsonPromo.getString("VARIATION").equals("2")) {
                            progressBar.setVisibility(View.GONE);
                            layOnlineMembers.setVisibility(View.GONE);
                            paymentCard.setVisibility(View.VISIBLE);
                            if(!promoShown)
                                showPromoBanner(jsonPromo);
                            promoShown=true;
                            return;
                        }}
                }
                // Members are stored as an object keyed "0" to "count-1" under PREFERREDMATCHES.
                // So a count of 3 reads keys "0", "1" and "2".
                String strPrefred = reponse.getString("PREFERREDMATCHESCOUNT");
                int xPrefred = Integer.parseInt(strPrefred);
                if (xPrefred != 0) {
                    for (int j = 0; j < xPrefred; j++) {
                        JSONObject jsonPreferList = onlineusers.getJSONObject(
                                "PREFERREDMATCHES").getJSONObject(
                                "" + j);
                        addProfileFromJson("Prefered Matching Profiles", jsonPreferList);
                    }
                } else
                    addMember("Prefered Matching Profiles (" +
                            xPrefred + ")", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "");

                String strShortList = reponse.getString("SHORTLISTEDMEMBERSCOUNT");
                int xshortlist = Integer.parseInt(strShortList);
                if (xshortlist != 0) {
                    for (int k = 0; k < xshortlist; k++) {
                        JSONObject jsonPreferList = onlineusers.getJSONObject(
                                "SHORTLISTEDMEMBERS").getJSONObject(
                                "" + k);
                        addProfileFromJson("Shortlisted Profiles", jsonPreferList);
                    }
                } else
                    addMember("Shortlisted Profiles (" +
                            xshortlist + ")", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "");

                // The contacted group is built only when ISDVM is empty or "0". Otherwise the list
                // has two groups instead of three.
                if (HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("") || HomeScreenActivity.profileInfo.COOKIEINFO.ISDVM.equals("0")) {
                    String strContacted = reponse.getString("CONTACTEDMEMBERSCOUNT");
                    int xContacted = Integer.parseInt(strContacted);
                    if (xContacted != 0) {
                        for (int k = 0; k < xContacted; k++) {
                            JSONObject jsonContactList = onlineusers.getJSONObject(
                                    "CONTACTEDMEMBERS").getJSONObject(
                                    "" + k);
                            addProfileFromJson("Already Contacted Members", jsonContactList);
                        }
                    } else
                        addMember("Already Contacted Members (" +
                                xContacted + ")", "", "", "", "", "", "", "", "", "", "", "", "",
                                "", "", "", "", "", "", "", "", "");
                }
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                layOnlineMembers.setVisibility(View.VISIBLE);
                paymentCard.setVisibility(View.GONE);
                    // On the first render every group is expanded, then groups 1 and 2 are
                    // collapsed, so only the first group, preferred matches, stays open.
                    if(!promoShown) {
                        int count = adapter.getGroupCount();
                        for (int position = 0; position < count; position++)
                            expListView.expandGroup(position);
                        expListView.collapseGroup(1);
                        expListView.collapseGroup(2);
                        promoShown=true;
                    }
                    // keep a copy of the full list for search filtering
                    adapter.saveOriginalList(headerList);
                } else {
                    // Resetting the flag makes the next poll show the spinner and expand the
                    // groups again once it succeeds.
                    promoShown=false;
                    timeoutLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                    paymentCard.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // A malformed reply is treated like a failed one: the retry panel shows and the flag
            // is reset.
            ExceptionTrack.getInstance().TrackResponseCatch(e, i + "", response);
            promoShown=false;
            timeoutLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        //Response code 200 indicates service success otherwise there is a error from service
    }

    /**
     * Copies twenty fields by position into addMember and always passes "0" as the last argument.
     * Note that M goes into Sex and RESIDINGSTATE into ResidingCity. If any key is missing, the
     * exception skips only this member, and the loop in onReceiveResult goes on.
     */
    public void addProfileFromJson(String header, JSONObject json) {
        try {
            addMember(header,
                    json.getString("MATRIID"), json.getString("AGE"),
                    json.getString("NAME"), json.getString("ONLINESTATUS"),
                    json.getString("M"), json.getString("PHOTOTHUMBSMALL"),
                    json.getString("PHOTOTHUMBNORMAL"),
                    json.getString("HEIGHTINFTCM"),
                    json.getString("HEIGHTINFT"),
                    json.getString("HEIGHTINCM"),
                    json.getString("RELIGION"),
                    json.getString("DENOMINATION"),
                    json.getString("CASTE"),
                    json.getString("MOTHERTONGUE"),
                    json.getString("COUNTRY"),
                    json.getString("RESIDINGSTATE"),
                    json.getString("EDUCATIONCATEGORY"),
                    json.getString("OCCUPATION"),
                    json.getString("PAIDSTATUS"),
                    json.getString("GROUPID"), "0");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /* Called when the service call fails */
    @Override
    public void onReceiveError(int requestCode, String errorMsg) {

        if (errorMsg.equalsIgnoreCase("1") && isAdded()) {

            if (progressBar != null) {

                if (progressBar.isShown())
                    progressBar.setVisibility(View.GONE);
            }

            timeoutLayout.setVisibility(View.VISIBLE);
            CommonUtilities.getInstance().cancelProgressDialog(activity);
            String message = getResources().getString(
                    R.string.network_msg)
                    + " - tap to retry";
            timeoutView.setText(message);
        }
    }

    /**
     * Fills the payment card from the promo JSON. If any key is missing, the exception stops setup
     * at that point.
     */
    public void showPromoBanner(JSONObject json) {
        try{
        if (json.getString("BUTTONNAME").trim().length() != 0)
            activateButton.setText(CommonUtilities.getInstance().setFromHtml(json.getString("BUTTONNAME")));
        // When redirection is "1", the button gets a left drawable given by a raw resource id.
        if (json.getString("PAYMENTREDIRECTION").trim().length() != 0) {
            if (json.getString("PAYMENTREDIRECTION").trim().equalsIgnoreCase("1"))
                activateButton.setCompoundDrawablesWithIntrinsicBounds(2131231552, 0, 0, 0);
        }
        // The loading layout shows until Glide reports either outcome. Both callbacks then show
        // the image view, and returning false lets Glide set the loaded image or the no_image
        // error drawable itself.
        llProgressLayout.setVisibility(View.VISIBLE);
        RequestBuilder<Drawable> imageRequest = Glide.with(activity).load(json.getString("IMAGEURL"));
        imageRequest.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                llProgressLayout.setVisibility(View.GONE);
                promoImage.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                llProgressLayout.setVisibility(View.GONE);
                promoImage.setVisibility(View.VISIBLE);
                return false;
            }
        });
        imageRequest.apply(new RequestOptions().centerCrop().error(R.drawable.no_image)).into(promoImage);
        activateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_Dvm_promotion), activity.getResources().getString(R.string.action_chat_online_member), activity.getResources().getString(R.string.label_after_expiry), 1);
                    // Redirection "1" opens the offers screen with paymentPack 5 and the
                    // isFromMenu flag. Any other value opens it with paymentPack 1.
                    if (json.getString("PAYMENTREDIRECTION").trim().equalsIgnoreCase("1"))
                        startActivity(new Intent(activity, PaymentOffersActivityNew.class).putExtra("paymentPack", 5).putExtra("isFromMenu", true));
                    else startActivity(new Intent(activity, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                } catch (JSONException e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
        });
        // A blank title hides the expiry text. Otherwise the title is rendered as HTML.
        if (json.getString("TITLE").trim().length() == 0)
            expiryDaysText.setVisibility(View.GONE);
        else
        {
            expiryDaysText.setVisibility(View.VISIBLE);
            expiryDaysText.setText(CommonUtilities.getInstance().setFromHtml(json.getString("TITLE")));
        }
        }catch (Exception e){
            e.getMessage();
        }
    }
    /**
     * Group lookup uses the exact header, but groups are stored under the header with "(0)"
     * removed. So "Shortlisted Profiles (0)" creates a group named "Shortlisted Profiles "
     * (trailing space) with child count "0". A plain header finds its group on the second and
     * later calls.
     */
    public void addMember(String header, String MatriID, String Age,
                          String Name, String onlineStatus, String Sex,
                          String photothumbsmall, String photothumbnormal,
                          String heightFeetWithCm, String heightFeetWithFeet,
                          String heightCentimeters,String Religion,
                          String Denomination,String Caste,
                          String mothertongue,String Country, String ResidingCity,
                          String Education, String Occupation,String paidstatus, String groupid, String boolNumeric
                           ) {
        currentHeader = my_headerList.get(header);
        if (currentHeader == null) {

            currentHeader = new HeaderInfo(header.replace("(0)", ""));
            currentHeader.setName(header.replace("(0)", ""));
            my_headerList.put(header.replace("(0)", ""), currentHeader);
            headerList.add(currentHeader);
            // The child count is set only when the group is first created: "0" for a placeholder
            // header and "1" otherwise.
            if (header.contains("(0)"))
                currentHeader.setchildCount("0");
            else
                currentHeader.setchildCount("1");
        }
        childList = currentHeader.getMemberList();
        // This new HeaderInfo is kept only in currentHeader. The group registered in headerList
        // and my_headerList is still the one created above.
        if (header.contains("(0)"))
            currentHeader = new HeaderInfo(header, "0", childList);
        else
            currentHeader = new HeaderInfo(header, "1", childList);

        currentChild = new ChildDetailInfo(MatriID, Age, Name,
                onlineStatus, Sex, photothumbsmall, photothumbnormal,
                heightFeetWithCm, heightFeetWithFeet, heightCentimeters,
                Religion, Denomination,
                Caste, mothertongue,
                Country, ResidingCity,
                Education, Occupation,paidstatus,groupid, boolNumeric);

        // Appended to the list that getMemberList returned for the found or new group. For a "(0)"
        // header, this is the single empty placeholder member.
        childList.add(currentChild);

        currentHeader.setMemberList(childList);

    }



}
