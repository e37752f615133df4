/*
 * Shows the daily matches as a stack of profile cards that the user swipes right or left. Each
 * swipe is reported to a daily-matches request, and the response decides what the screen shows:
 * the card stack, a promotional card, a countdown fragment or a no-matches fragment. getDaily7
 * sends the request. onReceiveResult converts the response body into dailyResponse and passes it
 * to handleDailyResponse, which builds profileList and remainingList only for request id 16.
 * sendSwipeAction stores the action in shared fields, enqueues a request with id 20067 and drops
 * the top card locally. The static flags needsRefresh and pendingRefreshLoad let other screens
 * make onResume fling the top card.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.DatabaseConnectionHelper;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.Daily7Model;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomTextView;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.lorentzos.flingswipe.FlingCardListener;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.network.ErrorReporter;
import app.network.SwipeConfirmListener;
import app.network.SwipeCancelListener;

import app.payment.DailyMatchAdapter;

import app.viewprofile.DailyMatchTimerFragment;
import app.viewprofile.InterestActionDialog;
import app.viewprofile.NoDailyMatchesFragment;
import app.viewprofile.PaymentPromotionFragment;

import app.listeners.DailyMatchListener;
import app.network.ResponseListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p> DailymatchesMainActivity !.</p>
 * This class is used for process daily match profiles.
 */
@SuppressLint("ClickableViewAccessibility")
public class DailymatchesMainActivity extends BaseScreenActivity implements View.OnClickListener, ResponseListener, InterestActionDialog.ResultListener, DailyMatchListener {

    /**
     * connectionTimeoutLayout is shown when any request fails, and tapping it retries.
     * dailyMatchLayout holds the card stack and the countdown views.
     */
    public RelativeLayout connectionTimeoutLayout, dailyMatchLayout;

    /**
     * Holds the last parsed response, taken either from the "DailyResponse" intent extra or from
     * the network; handleDailyResponse reads only this field.
     */
    public Daily7Model dailyResponse;

    /**
     * showPromoOnly is set when promo variation "2" replaces the cards, and it sends back
     * navigation to the home screen. showPromoOnce limits the variation "1" popup to one display
     * for the life of this activity.
     */
    public boolean showPromoOnly = false, showPromoOnce = true;

    /**
     * Milliseconds parsed from the server timer value in startCountdown.
     */
    public long timeRemaining = 0;
    /**
     * Replaced on each startCountdown call and cancelled in onDestroy.
     */
    private ProgressCountDownTimer countdownTimer;
    /**
     * While this dialog is showing, card exits reset the stack rotation instead of sending a swipe
     * action.
     */
    public AlertDialog swipeAlertDialog = null;

    public FrameLayout fragmentContainer;
    public SwipeFlingAdapterView cardStack;
    public DailyMatchAdapter cardAdapter;
    public CustomTextView dailyProgressText, expiryDaysText;
    public ProgressBar progressBar;

    public CardView promoCard;
    public ImageView promoImage;
    public CustomButton activateButton;

    public DatabaseConnectionHelper dbHelper;

    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public DailymatchesMainActivity selfActivity = this;
    /**
     * Every daily-matches Call is appended here.
     */
    public ArrayList callsList = new ArrayList<>();

    /**
     * isInterestDaily comes from the "LoginIntermediate" extra and chooses the analytics labels.
     * blockTouch is set while a swipe request is in flight.
     */
    public boolean isInterestDaily = false, blockTouch = false;

    /**
     * Static so that another screen can set them before this activity resumes. They are reset in
     * onCreate and consumed in onResume.
     */
    public static boolean needsRefresh, pendingRefreshLoad;

    /**
     * currentPosition is the 1-based index shown in the title. When skipAutoMail is 0, a paid
     * user's right swipe opens mail autofill first. For paid users, pendingErrorCode and
     * pendingErrorDesc travel with the next request.
     */
    public int currentPosition = 0, totalCount = 0, skipAutoMail = 0, pendingErrorCode = 0;

    /**
     * profileMatriId and Status carry the swiped profile and its action code into the next
     * request; both are empty for the first load.
     */
    public String profileMatriId = "", Status = "", myMatriId = "", from = "", todayDate = "", actionLabel = "", actionName = "", tabName = "", pendingErrorDesc = "";
    /**
     * profileList backs the adapter, and its item 0 is always the top card. remainingList keeps
     * the cards not yet confirmed by a successful response and is used to restore profileList
     * after a failure.
     */
    public ArrayList<Daily7Model.D7ALLPROFILEDETAILS> profileList = null, remainingList = null;

    /**
     * Selects the first-swipe analytics labels, and is cleared after every swipe that sends a
     * request.
     */
    public static boolean isFirstSwipe;

    public ActionBar actionBar;

    /**
     * Photo path of the last right-swiped profile. It is written to the database with todayDate
     * only when the next successful response arrives and photoPending is 1.
     */
    public String profileImgPath = "";
    public int photoPending = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without dispatching it, so no view gets touches while
        // a swipe request is pending.
        return blockTouch || super.dispatchTouchEvent(ev);
    }

    /**
     * Hides the card and error layouts, then replaces the contents of the loginfragment container
     * and adds the change to the back stack. Any exception is only logged.
     */
    public void showFragment(Fragment fragment) {
        try {
            dailyMatchLayout.setVisibility(View.GONE);
            connectionTimeoutLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.loginfragment, fragment)
                    .commit();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * This method is used to GET DAILY7 api call
     */
    public void getDaily7(boolean showProgress, boolean enqueueCall) {
        // Without a network the request is not sent and only the network error dialog is shown.
        if (CommonUtilities.getInstance().isNetAvailable(getApplicationContext())) {

            if (showProgress)
                CommonUtilities.getInstance().showProgressDialog(this, getResources().getString(R.string.progressmsg));
            // The parameters are positional: own id, swiped profile id, status, the constant "2",
            // app type, then the pending error code and description for paid users only.
            // getRetroFitParameters pairs them with key 16 in this order.
            ArrayList<String> inputs = new ArrayList<>();
            inputs.add(myMatriId);
            inputs.add(profileMatriId);
            inputs.add(Status);
            inputs.add("2");
            inputs.add(Constants.APP_TYPE);
            if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                inputs.add(String.valueOf(pendingErrorCode));
                inputs.add(pendingErrorDesc);
            }
            Call<Daily7Model> daily7 = apiService.getDailyMatches(
                       UrlGenerator.getRetrofitRequestUrlForPost(16),
                       WebServiceUrlParameters.getInstance().getRetroFitParameters(inputs, 16));
                callsList.add(daily7);
            // The request id decides how handleDailyResponse treats the reply: 16 rebuilds the
            // card lists and timer, while 20067 only updates counters and the title for a swipe.
            if(enqueueCall)
                RetrofitConnect.getInstance().AddToEnqueue(daily7, selfActivity, 20067);
            else
            RetrofitConnect.getInstance().AddToEnqueue(daily7, selfActivity, 16);

        } else {
            CommonUtilities.getInstance().showNetworkErrorDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A promo-only screen or an entry from a push notification clears the task and opens the
        // home screen. An in-app entry or a null "from" just finishes.
        if(showPromoOnly) {
            startActivity(new Intent(DailymatchesMainActivity.this, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            CommonUtilities.getInstance().setTransition(DailymatchesMainActivity.this, 1);
        }else {
            if (from == null) {
                finish();
                CommonUtilities.getInstance().setTransition(DailymatchesMainActivity.this, 1);

            } else if (from.equalsIgnoreCase("frompush")) {
                startActivity(new Intent(DailymatchesMainActivity.this, HomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                CommonUtilities.getInstance().setTransition(DailymatchesMainActivity.this, 1);

            } else if (from.equalsIgnoreCase("frominapp")) {
                finish();
                CommonUtilities.getInstance().setTransition(DailymatchesMainActivity.this, 1);
            }
        }
        // Records the overlay as seen so that handleDailyResponse does not show it again.
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "OverlayDailyMatch", "1");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Retry tap: hides the error layout and reloads as a fresh request 16 with a progress
            // dialog.
            case R.id.connection_timeout_id:
                connectionTimeoutLayout.setVisibility(View.GONE);
                getDaily7(true, false);
                break;

        }
    }

    /**
     * Initializes the screen and the views it contains
     * Calls the method to process the logic
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if(getIntent().getStringExtra("oppMatriId") != null) {
                profileMatriId = getIntent().getStringExtra("matriid");
                Status = getIntent().getStringExtra("status");
            }

            // Clears flags that a previous instance may have left set, so onResume does not fling
            // a card on first entry.
            needsRefresh = false;
            pendingRefreshLoad = false;
            from = getIntent().getStringExtra("from");
            isInterestDaily = getIntent().getBooleanExtra("LoginIntermediate", false);
            setContentView(R.layout.dailymatches);
            CommonUtilities.getInstance().setTransition(DailymatchesMainActivity.this, 0);
            Toolbar myToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(myToolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                actionBar.setTitle(getString(R.string.daily7));
            }

            connectionTimeoutLayout = findViewById(R.id.connection_timeout_id);
            dailyMatchLayout = findViewById(R.id.layDailyMatch);
            fragmentContainer = findViewById(R.id.loginfragment);
            cardStack = findViewById(R.id.cardStack);
            dailyProgressText = findViewById(R.id.tvDailyProgress);
            progressBar = findViewById(R.id.circularProgressBar);

            promoCard = findViewById(R.id.payment_promo);
            expiryDaysText =findViewById(R.id.tvExpiryDays);
            promoImage = findViewById(R.id.ivPromoImage);
            activateButton = findViewById(R.id.btnActivate);

            connectionTimeoutLayout.setVisibility(View.GONE);
            connectionTimeoutLayout.setOnClickListener(this);

            // Clears these values so the first request carries no prior swipe action.
            profileMatriId = "";
            Status = "";
            currentPosition = 0;
            // Publishes this instance through Constants.DailyMatches so that other code can reach
            // it.
            Constants.DailyMatches = DailymatchesMainActivity.this;
            dbHelper = new DatabaseConnectionHelper(this);
            Calendar c = Calendar.getInstance();
            // todayDate uses day, short month name and four-digit year, and it is the key under
            // which right-swiped photo paths are stored.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
            todayDate = sdf.format(c.getTime());
            CommonUtilities.getInstance().getSignalStrengthAndCarrier(this);
            // Shared preferences are loaded into Constants before MATRIID is read on the next
            // line.
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(DailymatchesMainActivity.this);
            myMatriId = Constants.MATRIID;

            cardStack.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
                @Override
                public void onScroll(float progress) {
                    View view0 = cardStack.getSelectedView();
                    if (view0 != null) {
                        // progress is negative while dragging left and positive while dragging
                        // right. For example, -0.3 sets the left indicator alpha to 0.3 and the
                        // right one to 0.
                        view0.findViewById(R.id.item_swipe_left_indicator).setAlpha(progress < 0 ? -progress : 0);
                        view0.findViewById(R.id.item_swipe_right_indicator).setAlpha(progress > 0 ? progress : 0);

                        // Past the halfway point on a right drag, the confirmation dialog opens
                        // unless the "DailySwipeAlert" preference is "1". showSwipeConfirmAlert
                        // then shows it only for unpaid users.
                        if (progress > 0.5) {
                            if (swipeAlertDialog == null || !swipeAlertDialog.isShowing()) {
                                String SwipeAlertShow = SharedPreferenceData.getInstance().getDataInSharedPreferences(DailymatchesMainActivity.this, "DailySwipeAlert");
                                if (SwipeAlertShow == null || SwipeAlertShow.trim().length() == 0 || !SwipeAlertShow.equalsIgnoreCase("1"))
                                    showSwipeConfirmAlert();
                            }
                        }
                    }
                }

                @Override
                public void removeFirstObjectInAdapter() {

                }

                @Override
                public void onRightCardExit(Object dataObject) {
                    // A right exit sends "11" for paid users and "1" otherwise, unless the
                    // confirmation dialog is open.
                    if(swipeAlertDialog != null && swipeAlertDialog.isShowing())
                        cardStack.setRotation(0);
                    else
                        sendSwipeAction(Constants.SESSPAIDSTATUS.equalsIgnoreCase("1") ? "11" : "1");
                }

                @Override
                public void onLeftCardExit(Object dataObject) {
                    // A left exit sends the skip action "3".
                    if(swipeAlertDialog != null && swipeAlertDialog.isShowing())
                        cardStack.setRotation(0);
                    else
                        sendSwipeAction("3");
                }

                @Override
                public void onAdapterAboutToEmpty(int itemsInAdapter) {

                }
            });

            cardStack.setOnItemClickListener(new SwipeFlingAdapterView.OnItemClickListener() {
                @Override
                public void onItemClicked(int itemPosition, Object dataObject) {
                    // The click opens item 0 of profileList rather than itemPosition, because the
                    // top card is always the front of that list.
                    if (CommonUtilities.getInstance().isNetAvailable(DailymatchesMainActivity.this)) {
                        if (isInterestDaily) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(DailymatchesMainActivity.this, getResources().getString(R.string.action_IntermediateDaily), getResources().getString(R.string.category_View_Profile), getResources().getString(R.string.action_click), 1);
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(DailymatchesMainActivity.this, getResources().getString(R.string.ln_DailyRecommend), getResources().getString(R.string.category_View_Profile), getResources().getString(R.string.action_click), 1);
                        }
                        Intent viewProfile = new Intent(getApplicationContext(), ViewProfileActivity.class);
                        viewProfile.putExtra("matriId", profileList.get(0).MATRIID);
                        viewProfile.putExtra("from", "DailyMatches");
                        viewProfile.putExtra("frompage", "DM");
                        startActivity(viewProfile);
                        // Resetting skipAutoMail makes the next paid right swipe open mail
                        // autofill again.
                        skipAutoMail = 0;
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), DailymatchesMainActivity.this);
                    }
                }
            });

            // A response passed in the intent skips the network call and is handled as request 16,
            // so the lists and timer are still built.
            dailyResponse = getIntent().getParcelableExtra("DailyResponse");

            if(dailyResponse != null) {
                handleDailyResponse(16);
            }else {
                getDaily7(true, false);
            }

            if (isInterestDaily) {
                FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_interdaily));

            } else {
                FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(R.string.screen_daily));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later ticks from writing to views of a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the Up arrow is handled here, and it routes to the same logic as the back button.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onReceiveError(int requestid, String message) {
        // Any failed request, whatever its id, unblocks touch, shows the retry layout and
        // dismisses the progress dialog.
        try {
            blockTouch = false;
            dailyMatchLayout.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.GONE);
            connectionTimeoutLayout.setVisibility(View.VISIBLE);
            CommonUtilities.getInstance().cancelProgressDialog(DailymatchesMainActivity.this);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestID, Response result) {
        // Responses with other request ids are ignored.
        if (requestID == 16 || requestID == 20067) {
            try {
                blockTouch = false;
                if (result != null) {
                    try {
                        dailyResponse = RetrofitConnect.getInstance().dataConvertor(result, Daily7Model.class);
                        handleDailyResponse(requestID);
                    }  catch (Exception e) {
                        ExceptionTrack.getInstance().TrackLog(e);
                        CommonUtilities.getInstance().cancelProgressDialog(DailymatchesMainActivity.this);
                    } finally {
                        // The finally block dismisses the progress dialog after success as well as
                        // failure.
                        CommonUtilities.getInstance().cancelProgressDialog(getApplicationContext());
                    }
                } else {
                    CommonUtilities.getInstance().cancelProgressDialog(getApplicationContext());
                }
            } catch (Exception e) {
                // Conversion errors are caught above, so this outer catch reports only failures
                // outside that block, together with the request id.
                ErrorReporter.trackResponseException("", requestID, ExceptionTrack.getInstance(), e, result);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public class ProgressCountDownTimer extends CountDownTimer {
        public ProgressCountDownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {

            try {
                // For example, 3,599,400 ms becomes 3599.4 seconds and rounds to 3599.
                progressBar.setProgress((int) Math.round(millisUntilFinished / 1000.0));
                // Minutes and seconds are the remainders after whole hours and whole minutes. For
                // example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5
                // seconds, shown as "01:02:05".
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

                dailyProgressText.setText(hms);

            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The previous module becomes the referrer, and a new 10-character tracking id is cut from
        // a UUID with its dashes removed.
        Constants.trkReferrer = Constants.trkModule;
        Constants.trkModule = getResources().getString(R.string.trkdaily7);
        String unique = UUID.randomUUID().toString().replace("-", "");
        Constants.trkUniqId = unique.substring(0,10);
        // Reloaded on every resume, so a change to the stored user is picked up before the next
        // request.
        CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(DailymatchesMainActivity.this);
        myMatriId = Constants.MATRIID;

        if(needsRefresh) {
            needsRefresh = false;
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                if (Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                    // For a paid user this makes the programmatic right swipe send its request
                    // directly instead of opening mail autofill.
                    skipAutoMail = 1;
                }

                final FlingCardListener topCardListener = cardStack.getTopCardListener();
                // The listener starts the fling only when it is not already busy; the card goes
                // right after needsRefresh and left after pendingRefreshLoad.
                topCardListener.selectRight();
            }
        }else if(pendingRefreshLoad) {
            pendingRefreshLoad = false;
            if (CommonUtilities.getInstance().isNetAvailable(this)) {
                final FlingCardListener topCardListener = cardStack.getTopCardListener();
                topCardListener.selectLeft();
            }
        }
    }

    /**
     * Branches on RESPONSECODE: "200" is success, "637" means the interest was already sent, "613"
     * means no matches, "626" triggers a re-login and restart, and any other code restores the
     * swiped card and shows the error, with an extra promo path for "708". Any exception,
     * including a null field or a bad index, is only logged.
     */
    public void handleDailyResponse(int requestID) {
        try {
            if (dailyResponse.RESPONSECODE.equalsIgnoreCase("200")) {
                // Counts successful responses; once it passes 7, the rating dialog is shown at the
                // end of this branch.
                Constants.RATE_US_DAILY_COUNT++;
                dailyMatchLayout.setVisibility(View.VISIBLE);
                // Joined as hours, minutes and seconds separated by colons, because startCountdown
                // parses it with the "HH:mm:ss" pattern.
                String timerValue = dailyResponse.TIMERVALUE.HRS + ":" + dailyResponse.TIMERVALUE.MINS + ":" + dailyResponse.TIMERVALUE.SECS;
                // The total comes from the number of ids in D7DATAVALUE, not from the number of
                // detail records.
                totalCount = dailyResponse.D7DATAVALUE.MATRIID.size();

                Daily7Model.D7PAYMENTPROMOMODEL paymentPromo = dailyResponse.D7PAYMENTPROMO;
                // Variation "2" replaces the whole screen with the promo card and returns early,
                // so no cards, timer or title counter are set up. Variation "1" shows a popup and
                // leaves the cards in place.
                if(paymentPromo != null && paymentPromo.SHOWPROMO.equalsIgnoreCase("1")) {
                    if(dailyResponse.D7PAYMENTPROMO.VARIATION.equalsIgnoreCase("2")) {
                        dailyMatchLayout.setVisibility(View.GONE);
                        promoCard.setVisibility(View.VISIBLE);
                        showPromoOnly = true;
                        showPaymentPromo(dailyResponse.D7PAYMENTPROMO);
                        return;
                    }
                    if(dailyResponse.D7PAYMENTPROMO.VARIATION.equalsIgnoreCase("1") && showPromoOnce) {
                        ArrayList<String> argsInfo = new ArrayList<>();
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.VARIATION);
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.IMAGEURL);
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.BUTTONNAME);
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.PAYMENTREDIRECTION);
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.TITLE);
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.FREEDAYSLEFT);
                        argsInfo.add(dailyResponse.D7PAYMENTPROMO.SHOWPROMO);

                        CommonUtilities.getInstance().showPaymentPopup(DailymatchesMainActivity.this, argsInfo, false, null, getResources().getString(R.string.action_dailyrecommediation), "");
                        showPromoOnce = false;
                    }
                }

                // Each successful response confirms one swipe on the front card, so the matching
                // front entry of remainingList is dropped.
                if (remainingList != null && remainingList.size() > 0) {
                    remainingList.remove(0);
                }

                if(dailyResponse.EIPROMO !=null && dailyResponse.EIPROMO.SHOWPROMO.equalsIgnoreCase("1")) {

                    ArrayList<String> argsInfo = new ArrayList<>();
                    argsInfo.add(dailyResponse.EIPROMO.IMAGEURL);
                    argsInfo.add(dailyResponse.EIPROMO.BUTTONNAME);
                    argsInfo.add(dailyResponse.EIPROMO.PAYMENTREDIRECTION);
                    argsInfo.add(dailyResponse.EIPROMO.TITLE);
                    argsInfo.add(dailyResponse.EIPROMO.SHOWPROMO);
                    CommonUtilities.getInstance().showPaymentPopup(DailymatchesMainActivity.this, argsInfo, false, null, getResources().getString(R.string.action_dailyrecommediation), dailyResponse.EIPROMO.GALABEL);

                }

                // "End" means the day's profiles are used up. An unpaid user with stored photo
                // paths sees the payment promotion fragment, after any pending photo path is
                // saved; everyone else sees the countdown fragment with timerValue.
                if (dailyResponse.D7DATAVALUE.CURRENT_PROFILE.equalsIgnoreCase("End")) {
                    if (dbHelper.getPhotoPaths().size() > 0 && Constants.SESSPAIDSTATUS.equalsIgnoreCase("0")) {
                        if (photoPending == 1) {
                            photoPending = 0;
                            dbHelper.insertPhotoPath(todayDate, profileImgPath);
                        }
                        showFragment(new PaymentPromotionFragment());
                        actionBar.setTitle(getString(R.string.daily7));
                    } else {
                        DailyMatchTimerFragment timerFragment = new DailyMatchTimerFragment();
                        Bundle args = new Bundle();
                        args.putString("timervalue", timerValue);
                        timerFragment.setArguments(args);
                        showFragment(timerFragment);
                        actionBar.setTitle(getString(R.string.daily7));
                    }
                } else {
                    // Either zero ids or zero detail records leads to the no-matches fragment.
                    if (totalCount < 1 || dailyResponse.D7ALLPROFILEDETAILS.size() == 0) {
                        showNoMatchesFragment();
                    } else {
                        String DailyOverlay = SharedPreferenceData.getInstance().getDataInSharedPreferences(DailymatchesMainActivity.this, "OverlayDailyMatch");
                        if(DailyOverlay == null || DailyOverlay.trim().length() == 0 || !DailyOverlay.equalsIgnoreCase("1"))
                            CommonUtilities.getInstance().showOverLay(DailymatchesMainActivity.this, R.layout.overlay_dailymatch, R.id.layOverlay, "OverlayDailyMatch");
                        // Only request 16 rebuilds the lists, adapter and timer. For 20067,
                        // sendSwipeAction has already removed the front card locally, so the
                        // existing adapter is kept.
                        if(requestID == 16) {
                            profileList = new ArrayList<>();
                            remainingList = new ArrayList<>();
                            startCountdown(timerValue);
                            profileList.addAll(dailyResponse.D7ALLPROFILEDETAILS);
                            remainingList.addAll(dailyResponse.D7ALLPROFILEDETAILS);
                            cardAdapter = new DailyMatchAdapter(this, profileList, cardStack);
                            cardStack.setAdapter(cardAdapter);
                        }
                        // The photo path is stored once per right swipe, and only after the server
                        // accepts it.
                        if (photoPending == 1) {
                            photoPending = 0;
                            dbHelper.insertPhotoPath(todayDate, profileImgPath);
                        }
                        // The server index is 0-based. For example, index "2" with 7 ids gives the
                        // title suffix "(3/7)". A non-numeric index throws and is caught below.
                        currentPosition = Integer.parseInt(dailyResponse.D7ACTIONS.CURRENT_PROFILE_INDEX) + 1;
                        actionBar.setTitle(getString(R.string.daily7) + " (" + currentPosition + "/" + totalCount + ")");
                    }
                }
                if (Constants.RATE_US_DAILY_COUNT > 7)
                    CommonUtilities.getInstance().showFeedBackRate(DailymatchesMainActivity.this, 11);
            } else if (dailyResponse.RESPONSECODE.equalsIgnoreCase("637")) {
                // The counter and title are still updated, and remainingList is trimmed because
                // the server treats this profile as done.
                totalCount = dailyResponse.D7DATAVALUE.MATRIID.size();
                currentPosition = Integer.parseInt(dailyResponse.D7ACTIONS.CURRENT_PROFILE_INDEX) + 1;
                actionBar.setTitle(getString(R.string.daily7) + " (" + currentPosition + "/" + totalCount + ")");
                CommonUtilities.getInstance().displayToastMessage("Already Send Interest", DailymatchesMainActivity.this);
                if (remainingList != null && remainingList.size() > 0) {
                    remainingList.remove(0);
                }
                if (profileList.size() == 0)
                    showNoMatchesFragment();
            } else if (dailyResponse.RESPONSECODE.equalsIgnoreCase("613")) {
                showNoMatchesFragment();
            } else if (dailyResponse.RESPONSECODE.equalsIgnoreCase("626")) {
                // Only when the network is up and the stored login is valid does this screen
                // finish and start a fresh instance of itself; otherwise nothing visible happens.
                if (CommonUtilities.getInstance().isNetAvailable(DailymatchesMainActivity.this)) {
                    String EMAIL_MOBILE_PASSWORD = CommonUtilities.getInstance().loginIntoApp(DailymatchesMainActivity.this);
                    if (EMAIL_MOBILE_PASSWORD != null && CommonUtilities.getInstance().checkLoginIsValidOrNot(EMAIL_MOBILE_PASSWORD, DailymatchesMainActivity.this)) {
                        Intent dailyMatches = new Intent(DailymatchesMainActivity.this, DailymatchesMainActivity.class);
                        finish();
                        startActivity(dailyMatches);

                    }
                }
            } else {
                if (dailyResponse.RESPONSECODE.equalsIgnoreCase("708")) {

                    // With a "708" promo flagged, the popup replaces the error toast. The cards
                    // are restored before the early return.
                    Daily7Model.EIPROMO eiPromo = dailyResponse.EIPROMO;
                    if(eiPromo !=null && eiPromo.SHOWPROMO.equalsIgnoreCase("1")) {
                        ArrayList<String> argsInfo = new ArrayList<>();
                        argsInfo.add(dailyResponse.EIPROMO.IMAGEURL);
                        argsInfo.add(dailyResponse.EIPROMO.BUTTONNAME);
                        argsInfo.add(dailyResponse.EIPROMO.PAYMENTREDIRECTION);
                        argsInfo.add(dailyResponse.EIPROMO.TITLE);
                        argsInfo.add(dailyResponse.EIPROMO.SHOWPROMO);
                        CommonUtilities.getInstance().showPaymentPopup(DailymatchesMainActivity.this, argsInfo, false, null, getResources().getString(R.string.action_dailyrecommediation), dailyResponse.EIPROMO.GALABEL);
                        if(cardStack.getAdapter() != null) {
                            if (remainingList != null && remainingList.size() > 0) {
                                profileList.clear();
                                profileList.addAll(remainingList);
                                cardStack.removeAllViewsInLayout();
                                ((DailyMatchAdapter) cardStack.getAdapter()).notifyDataSetChanged();
                            }
                        }
                        return;
                    }
                }
                // sendSwipeAction removed the front card before this reply, so the list is rebuilt
                // from remainingList and the swiped card comes back. For example, after swiping A,
                // profileList is [B, C] and remainingList is [A, B, C]; the rebuild gives [A, B,
                // C].
                if(cardStack.getAdapter() != null) {
                    if (remainingList != null && remainingList.size() > 0) {
                        profileList.clear();
                        profileList.addAll(remainingList);
                        cardStack.removeAllViewsInLayout();
                        ((DailyMatchAdapter) cardStack.getAdapter()).notifyDataSetChanged();
                    }
                }
                CommonUtilities.getInstance().displayToastMessage(dailyResponse.ERRORDESC, DailymatchesMainActivity.this);
            }
        }  catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The fragment gets an empty "matriid" argument, and the title loses its counter.
     */
    public void showNoMatchesFragment() {
        try {
            Fragment noMatchesFragment = new NoDailyMatchesFragment();
            Bundle args = new Bundle();
            args.putString("matriid", "");
            noMatchesFragment.setArguments(args);
            showFragment(noMatchesFragment);
            actionBar.setTitle(getString(R.string.daily7));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


     /**
      * A paid right swipe ("11") with skipAutoMail at 0 only opens mail autofill and registers
      * this activity as the listener. No request is sent and no card is removed on that path.
      */
     public void sendSwipeAction(String swipeAction) {
         try {
             if(skipAutoMail == 0 && swipeAction.equalsIgnoreCase("11") && Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                 CommonServiceCodes.getInstance().sendMailAutoFill(this, this, profileList.get(0).MATRIID, "d7message", "sendmail", "d7message", "", profileList.get(0).DISPLAYNAME, "");
                 CommonServiceCodes.getInstance().setDailyMessageListner(this);
             }else {
                 // Touch stays blocked until a daily-matches result or any error arrives.
                 blockTouch = true;
                 Status = swipeAction;
                 profileMatriId = profileList.get(0).MATRIID;
                 // PHOTOBIG is a comma-separated list, and only its first entry is joined to
                 // PHOTOPATH. For example, "p" and "a.jpg,b.jpg" give "p/a.jpg".
                 profileImgPath = profileList.get(0).PHOTOPATH + '/' + profileList.get(0).PHOTOBIG.split(",")[0];
                 if (isInterestDaily) {
                     tabName = swipeAction.equalsIgnoreCase("1") ? getResources().getString(R.string.category_EI) : getResources().getString(R.string.category_Extended_PM);
                     actionName = getResources().getString(R.string.action_IntermediateDaily);
                 } else {
                     tabName = swipeAction.equalsIgnoreCase("1") ? getResources().getString(R.string.category_EI) : getResources().getString(R.string.category_Extended_PM);
                     actionName = getResources().getString(R.string.ln_DailyRecommend);
                 }

                 // The skip action "3" clears photoPending. The send actions "1" and "11" set it,
                 // so the photo path is stored once the response succeeds.
                 if (!swipeAction.equalsIgnoreCase("1") && !swipeAction.equalsIgnoreCase("11")) {
                     photoPending = 0;
                     if (isFirstSwipe) {
                         actionLabel = getResources().getString(R.string.skip);
                     }else {
                         actionLabel =getResources().getString(R.string.label_Daily_EiSkip);
                     }
                     isFirstSwipe = false;
                     GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, tabName, actionName, actionLabel, 1);

                 } else {
                     photoPending = 1;
                     if (isFirstSwipe) {
                         actionLabel = swipeAction.equalsIgnoreCase("1") ? getResources().getString(R.string.category_EI) : getResources().getString(R.string.sendmail_text);
                     }else {
                         actionLabel = swipeAction.equalsIgnoreCase("1") ? getResources().getString(R.string.label_Daily_EiSend) : getResources().getString(R.string.label_Daily_PmSend);
                     }
                     isFirstSwipe = false;
                     GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, tabName, actionName, actionLabel, 1);

                 }
                 // The size is checked before the front card is removed below, so the progress
                 // dialog appears only if the list was already empty.
                 if(profileList.size() < 1)
                     getDaily7(true, true);
                     else
                     getDaily7(false, true);

                 // Clearing the laid-out views before notifying makes the stack redraw with the
                 // new front item as its top card.
                 if (cardAdapter != null && profileList != null && profileList.size() > 0) {
                     profileList.remove(0);
                     cardStack.removeAllViewsInLayout();
                     ((DailyMatchAdapter) cardStack.getAdapter()).notifyDataSetChanged();
                 }
                 CommonServiceCodes.getInstance().commonFATrack(this, actionLabel, actionName, actionName);
             }
             SharedPreferenceData.getInstance().updateDataInSharedPreferences(this, "OverlayDailyMatch", "1");
         } catch (Exception e) {
             ExceptionTrack.getInstance().TrackLog(e);
         }
    }

    /**
     * Shown only to unpaid users. The dialog cannot be dismissed by tapping outside it, and its
     * buttons are handled by the two listener classes.
     */
    void showSwipeConfirmAlert(){
        try {
            if (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")) {
                AlertDialog.Builder swipeDialogBuilder = new AlertDialog.Builder(this);
                swipeDialogBuilder.setTitle("Confirm").setCancelable(false).setMessage("Swiping right will send an interest to this member.\n\nNote: Henceforth, profiles on which you swipe right will result in an interest being sent.")
                        .setPositiveButton("OK", new SwipeConfirmListener(DailymatchesMainActivity.this))
                        .setNegativeButton("Cancel", new SwipeCancelListener());
                swipeAlertDialog = swipeDialogBuilder.create();
                swipeAlertDialog.show();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Code 401 only redraws the stack; profileList was not trimmed on the mail-autofill path, so
     * the same front profile shows again. Any other code is saved for the next request, and
     * skipAutoMail is set to 1 so that the repeated right swipe goes straight to the request path.
     */
    public void handleSwipeError(int resCode, String resDesc){

        if(resCode == 401){

            if (cardAdapter != null && profileList != null && profileList.size() > 0) {
                ((DailyMatchAdapter) cardStack.getAdapter()).notifyDataSetChanged();
            }
        }else {
            pendingErrorCode = resCode;
            pendingErrorDesc = resDesc;
            skipAutoMail = 1;
            sendSwipeAction(Constants.SESSPAIDSTATUS.equalsIgnoreCase("1")?"11":"1");
        }
    }


    /**
     * Parses the timer string and the zero time with the same formatter, so their difference is
     * the remaining duration in milliseconds. For example, "05:30:15" gives 19,815,000 ms. Any
     * running timer is cancelled before the new one starts.
     */
    public void startCountdown(String time){
        try {
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss");

            Date d1 = sdf.parse(time);
            Date d2 = sdf.parse("00:00:00");
            long difference = (d1.getTime() - d2.getTime());
            timeRemaining = difference;
            final ProgressCountDownTimer timer;
            // 86400 is the number of seconds in 24 hours, which matches the seconds-based progress
            // set in onTick.
            progressBar.setMax(86400);
            if (countdownTimer != null)
                countdownTimer.cancel();
            timer = new ProgressCountDownTimer(difference);
            countdownTimer = timer;
            long difference_In_Seconds = difference / 1000;
            long difference_In_Hours = difference_In_Seconds / 3600;
            long difference_In_Minutes = (difference_In_Seconds - difference_In_Hours * 3600) / 60;
            timer.start();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void returnData(int interestCode, int adapterPos) {

    }

    @Override
    public void slideUpAnimation(boolean showPromo, boolean clearList) {

    }

    /**
     * Fills the promo card from the response. An empty button name keeps the existing button text,
     * and an empty title falls back to a fixed expiry message.
     */
    public void showPaymentPromo(Daily7Model.D7PAYMENTPROMOMODEL paymentPromo){
        try {

            if (paymentPromo.BUTTONNAME.trim().length() != 0)
                activateButton.setText(CommonUtilities.getInstance().setFromHtml(paymentPromo.BUTTONNAME));
            if (paymentPromo.PAYMENTREDIRECTION.trim().length() != 0) {
                // The redirection value "1" adds a left icon to the button.
                if (paymentPromo.PAYMENTREDIRECTION.trim().equalsIgnoreCase("1"))
                    activateButton.setCompoundDrawablesWithIntrinsicBounds(2131231552, 0, 0, 0);
            }
            CommonUtilities.getInstance().loadGlideImage(getApplicationContext(), paymentPromo.IMAGEURL, promoImage, -1, R.drawable.no_image, 1, false, true);

            activateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(getApplicationContext(),
                            getApplicationContext().getResources().getString(R.string.category_Dvm_promotion),
                            getApplicationContext().getResources().getString(R.string.action_dailyrecommediation),
                            getApplicationContext().getResources().getString(R.string.label_after_expiry), 1);
                    // Redirection "1" opens the payment offers with pack 5 and the menu flag set;
                    // any other value opens pack 1.
                    if (paymentPromo.PAYMENTREDIRECTION.equalsIgnoreCase("1")) {
                        startActivity(new Intent(getApplicationContext(), PaymentOffersActivityNew.class).putExtra("paymentPack", 5).putExtra("isFromMenu", true));
                    } else {
                        startActivity(new Intent(getApplicationContext(), PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                    }
                }
            });
            if (paymentPromo.TITLE.trim().length() == 0) {
                expiryDaysText.setText(CommonUtilities.getInstance().setFromHtml("Your FREE TRIAL has <font color='#FCB736'>expired!</font>"));
            } else {
                expiryDaysText.setText(CommonUtilities.getInstance().setFromHtml(paymentPromo.TITLE));
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
