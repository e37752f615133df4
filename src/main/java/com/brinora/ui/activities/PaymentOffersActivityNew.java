/*
 * Loads the membership packages from the server, shows them as one tab per validity window and
 * hands a chosen plan to the payment cards screen. onCreate builds the views and the Retrofit
 * service, then loadPackages posts the request. The answer comes back through onReceiveResult,
 * which fills windowTabs, packagesType and plans before showPackages builds the pager from them.
 * No network, a response code other than "200", a parse failure and a transport error each end in
 * showError's text, with the spinner hidden.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.data.model.PaymentPackagesType;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.common.PlanSelectListener;
import app.network.ResponseListener;
import app.viewprofile.PaymentPlansFragment;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The membership offers: the packages (service 2014) in one tab per validity window, each tab a
 * PaymentPlansFragment whose packs open the payment options. Extras: paymentPack (the pack kind
 * the caller promotes), activity and from (the screen that opened it, sent as the source),
 * isFromMenu, LoginId (the member a notification was for).
 */
public class PaymentOffersActivityNew extends BaseScreenActivity implements PlanSelectListener, ResponseListener {

    /** The offers screen's title bar, retitled by the payment options page on its way back. */
    public static ActionBar actionBar;
    /** Set when the member opens live chat from the payment pages. */
    public static boolean liveChatOpened;

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public TextView errorText;
    public ApiServices apiServices;
    /** Tab index (TABINDEX) to tab title, in the server's order. */
    public LinkedHashMap<Integer, String> windowTabs = new LinkedHashMap<>();
    /**
     * Cleared and refilled on each successful answer, so a reload replaces the plans rather than
     * adding to them.
     */
    public List<PaymentMembershipPlans> plans = new ArrayList<>();
    /**
     * Null until the first successful answer; pages are built only after it is set, because
     * showPackages runs last.
     */
    public PaymentPackagesType packagesType;
    /**
     * Empty until an answer's CURRENCY arrives; it travels with the chosen plan to the payment
     * cards screen.
     */
    public String currency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_offers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        setToolbarTitle(getString(R.string.MembershipPackages));
        tabLayout = findViewById(R.id.payment_tabs);
        viewPager = findViewById(R.id.payment_pager);
        progressBar = findViewById(R.id.payment_progress);
        errorText = findViewById(R.id.payment_error);
        // Shared static flags in Constants, set again each time this screen is created.
        Constants.flagPaymentFragment = 0;
        Constants.PAY_PRODUCT_FLAG = true;
        // The service has to exist before loadPackages runs, which is why it is built just ahead
        // of that call.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
        loadPackages();
    }

    /** Asks the server for the packages; the answer arrives in onReceiveResult (2014). */
    public void loadPackages() {
        // When offline no request is made and the spinner never shows; the screen stays empty
        // until loadPackages runs again.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            showError(getString(R.string.network_msg));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The activity extra wins over from, and with neither set the source is empty. For
        // example, activity absent and from "Home" gives "Home".
        String source = intent.getStringExtra("activity") != null ? intent.getStringExtra("activity")
                : intent.getStringExtra("from") != null ? intent.getStringExtra("from") : "";
        // One list in a fixed order (member id, country code from preferences, pack kind
        // defaulting to 1, source), handed to getRetroFitParameters under the same code 2014 as
        // the URL.
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"));
        params.add(String.valueOf(intent.getIntExtra("paymentPack", 1)));
        params.add(source);
        Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2014),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2014));
        // Asynchronous: this activity receives either onReceiveResult or onReceiveError, tagged
        // 2014.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2014);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        // The spinner is hidden before any parsing, so a failed answer hides it too.
        progressBar.setVisibility(View.GONE);
        try {
            // The body is cast to String; a null or non-JSON body throws, and the catch then shows
            // the generic error.
            JSONObject answer = new JSONObject((String) response.body());
            // Any code other than "200" shows the server's ERRORDESC, or the generic message when
            // it sends none. The earlier tabs and plans are left as they were.
            if (!"200".equals(answer.optString("RESPONSECODE"))) {
                showError(answer.optString("ERRORDESC", getString(R.string.vp_commom_error_600)));
                return;
            }
            currency = answer.optString("CURRENCY");
            Constants.payment_assistance_no = answer.optString("PAYMENTASSISTANCE");
            windowTabs.clear();
            JSONObject tabs = answer.getJSONObject("WINDOWTABS");
            Iterator<String> keys = tabs.keys();
            // Each key is parsed to an Integer, and a non-numeric key throws into the generic
            // error. Tabs are stored in the order the keys iterate, so {"0":"3 Months","1":"6
            // Months"} gives tab 0 and then tab 1.
            while (keys.hasNext()) {
                String key = keys.next();
                windowTabs.put(Integer.parseInt(key), tabs.getString(key));
            }
            JSONObject type = answer.getJSONObject("PACKAGETYPE");
            // optString turns a missing field into an empty string, and optJSONObject turns a
            // missing object into null. A missing PACKAGETYPE itself throws.
            packagesType = new PaymentPackagesType(type.optString("CURRENCY"), type.optString("TWINBMDOMAIN"),
                    type.optString("TWINCBSDOMAIN"), type.optString("COMBOCBSDOMAIN"), type.optJSONObject("COMBOCBSCOPIEDDOMAIN"));
            plans.clear();
            JSONArray list = answer.getJSONArray("MEMBERSHIPPLANS");
            Gson gson = new Gson();
            for (int i = 0; i < list.length(); i++) {
                // Each array element is converted by Gson from its JSON text into a
                // PaymentMembershipPlans.
                plans.add(gson.fromJson(list.getJSONObject(i).toString(), PaymentMembershipPlans.class));
            }
            showPackages();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            showError(getString(R.string.vp_commom_error_600));
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        progressBar.setVisibility(View.GONE);
        showError(getString(R.string.vp_commom_error_600));
    }

    public void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /** One tab per window, in the server's order; the pages list the packages of their window. */
    public void showPackages() {
        // A new adapter is set on each successful answer. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page reaches the resumed state.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each page is made from its position and the screen's current windowTabs, plans
                // and packagesType.
                return new PaymentPlansFragment(position, windowTabs, plans, packagesType);
            }

            @Override
            public int getCount() {
                // With no windows the pager has no pages and the tab row stays empty.
                return windowTabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles go by position in the map's order, not by TABINDEX. With keys 2 then 5,
                // position 1 shows key 5's title.
                return new ArrayList<>(windowTabs.values()).get(position);
            }

            /** Pages the system kept from before the screen was recreated have no plans: they go, and getItem makes them again. */
            @Override
            public void restoreState(Parcelable state, ClassLoader loader) {
                FragmentTransaction stale = getSupportFragmentManager().beginTransaction();
                for (Fragment page : getSupportFragmentManager().getFragments()) {
                    if (page instanceof PaymentPlansFragment) {
                        stale.remove(page);
                    }
                }
                // commitNow finishes the removals before the pager asks for pages. The adapter's
                // saved state is not read back, so getItem builds each page anew.
                stale.commitNow();
            }
        });
        // Tabs are rebuilt from the adapter and take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /** A plan was picked from a plan list: its payment options open, as for a package's pay button. */
    @Override
    public void onPlanSelected(PaymentMembershipPlans plan) {
        // The plan goes on as a string map under these keys, inside the payBundle extra, with the
        // currency beside it.
        HashMap<String, String> planData = new HashMap<>();
        planData.put("NAME", plan.getNAME());
        planData.put("VALIDMONTHS", plan.getVALIDMONTHS());
        planData.put("VALIDDAYS", plan.getVALIDDAYS());
        planData.put("OFFERAVAILABLE", plan.getOFFERAVAILABLE());
        planData.put("PHONECOUNT", plan.getPHONECOUNT());
        planData.put("SMSCOUNT", plan.getSMSCOUNT());
        planData.put("RATE", plan.getRATE());
        planData.put("OFFERRATE", plan.getOFFERRATE());
        planData.put("PRODUCTID", plan.getPRODUCT_ID());
        Bundle payBundle = new Bundle();
        payBundle.putSerializable("HashMap", planData);
        payBundle.putString("currency", currency);
        // The product id is also kept in the static Constants, not only in the bundle.
        Constants.PAY_PRODUCT_ID = plan.getPRODUCT_ID();
        startActivity(new Intent(this, PaymentCardsActivity.class).putExtra("payBundle", payBundle));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition runs after super.onBackPressed has finished the screen.
        CommonUtilities.getInstance().setTransition(this, 1);
    }
}
