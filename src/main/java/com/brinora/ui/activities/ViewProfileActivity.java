/*
 * Copies the intent's extras into static fields, builds the list of profile pages and moves the
 * pager to the chosen one; the pages read those statics while they show.
 * Constants.viewProfileActivity holds this screen from onCreate until it is destroyed. finish()
 * returns RESULT_OK when a page set refreshRequired or Constants.isCommunicationHappen is set.
 * Because the state is static, opening another profile screen overwrites it for every profile
 * screen that is open.
 */
package com.brinora.ui.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.data.model.CommunicationModel;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;

import app.payment.ProfilePagerAdapter;

/**
 * The profile screen: one ViewProfileFragment page per member. Opened for one member ("matriId",
 * e.g. from=searchbyid) or on a list, paging through it from "selecteditem":
 * Constants.communicationList when from=communication, Constants.alllistdata otherwise. Where the
 * screen was opened from is kept in the statics below, which the pages read.
 */
public class ViewProfileActivity extends AppCompatActivity {

    /** Push notification that opened the screen ("pushMsgType"), "frompush" once acted on. */
    public static String notificationType = null;
    /**
     * Copied from the "RichAction" extra, or null when the extra is absent.
     */
    public static String notificationFlag = null;
    /** The list the member was found in (nearbymatches, ExtendedMatches, ...). */
    public static String matchSource = null;
    /**
     * sourcePage, listType and matchSource all hold the same "listType" extra.
     */
    public static String sourcePage = null;
    public static String listType = null;
    /** Tracking page of the caller ("frompage"). */
    public static String fromPage = null;
    /** The caller's kind ("from": searchbyid, communication, listorgrid, DailyMatches, ...). */
    public static String fromScreen = "";
    /**
     * fromFragment and navigatedFrom both copy fromScreen, which is "" when "from" is absent.
     */
    public static String fromFragment = "";
    public static String navigatedFrom = "";
    /** "frompush" when opened from a notification, otherwise null. */
    public static String launchSource = null;
    /**
     * Read from the "fromquick" extra, false when it is absent.
     */
    public static boolean isQuickView = false;
    /**
     * onCreate does not write these two, so they keep whatever value they already hold.
     */
    public static String firebaseGaScreen = "View_Profile";
    public static String trackingCategory = "View_Profile";
    /** The page first shown ("selecteditem"). */
    public static int selectedPosition = 0;
    /** Set once something changed on a page that the opening list must show: the caller gets RESULT_OK. */
    public static boolean refreshRequired = false;

    /** The caller's name for itself ("callFrom"). */
    public String profileSource = "";
    public ViewPager viewPager;
    /**
     * Built from the page list and the pager itself: one page per profile entry.
     */
    public ProfilePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_profile_activity);
        // Registered so other screens can reach the open profile screen. onDestroy clears it only
        // while it still points here.
        Constants.viewProfileActivity = this;
        // Reset on every opening, so a flag left by an earlier profile screen cannot make this one
        // return RESULT_OK.
        refreshRequired = false;
        String from = getIntent().getStringExtra("from");
        fromScreen = from == null ? "" : from;
        fromFragment = fromScreen;
        navigatedFrom = fromScreen;
        launchSource = getIntent().getStringExtra("push");
        fromPage = getIntent().getStringExtra("frompage");
        isQuickView = getIntent().getBooleanExtra("fromquick", false);
        notificationType = getIntent().getStringExtra("pushMsgType");
        notificationFlag = getIntent().getStringExtra("RichAction");
        matchSource = getIntent().getStringExtra("listType");
        listType = matchSource;
        sourcePage = matchSource;
        // A missing "callFrom" gives "" rather than null.
        profileSource = getIntent().getStringExtra("callFrom") == null ? "" : getIntent().getStringExtra("callFrom");
        // Defaults to page 0. The position must be below the chosen list's size, otherwise the
        // screen falls back to a single profile on page 0.
        selectedPosition = getIntent().getIntExtra("selecteditem", 0);

        ArrayList<SearchResultsModel.PROFILE> profiles = new ArrayList<>();
        String matriId = getIntent().getStringExtra("matriId");
        // Falls back to "ExcludeMatriId" when "matriId" is absent.
        if (matriId == null) {
            matriId = getIntent().getStringExtra("ExcludeMatriId");
        }
        // The communication list is used only when "from" is "communication" in any letter case,
        // the list exists, and selectedPosition lies inside it. Each row is reduced to id, masked
        // id and name.
        if (fromScreen.equalsIgnoreCase("communication") && Constants.communicationList != null && selectedPosition < Constants.communicationList.size()) {
            for (CommunicationModel.PROFILEDETAIL detail : Constants.communicationList) {
                SearchResultsModel.PROFILE profile = new SearchResultsModel.PROFILE();
                profile.MATRIID = detail.MATRIID;
                profile.MASKEDMATRIID = detail.MASKEDMATRIID;
                profile.NAME = detail.NAME;
                profiles.add(profile);
            }
        } else if (matriId == null && Constants.alllistdata != null && selectedPosition < Constants.alllistdata.size()) {
            profiles.addAll(Constants.alllistdata);
        } else {
            // Single profile: the masked id defaults to the id and the name to "". Page 0 is
            // forced because the list has one entry. For example, matriId "X1" with no masked id
            // shows "X1" as the masked id too.
            SearchResultsModel.PROFILE profile = new SearchResultsModel.PROFILE();
            profile.MATRIID = matriId == null ? "" : matriId;
            profile.MASKEDMATRIID = getIntent().getStringExtra("maskedMatriId") == null ? profile.MATRIID : getIntent().getStringExtra("maskedMatriId");
            profile.NAME = getIntent().getStringExtra("UserName") == null ? "" : getIntent().getStringExtra("UserName");
            profiles.add(profile);
            selectedPosition = 0;
        }
        // Also true when a chosen list happens to have one row.
        Constants.isSingleProfile = profiles.size() == 1;
        // The member's own profile (the menu's edit profile) shows in its edit form.
        Constants.isSelfProfile = Constants.MATRIID.equalsIgnoreCase(matriId);

        viewPager = findViewById(R.id.viewProfilePager);
        pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), this, profiles, viewPager);
        viewPager.setAdapter(pagerAdapter);
        // false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(selectedPosition, false);
    }

    @Override
    public void finish() {
        try {
            // Checked in finish, so every way of leaving reports the change to the caller: Back,
            // or a page calling finish.
            if (refreshRequired || Constants.isCommunicationHappen) {
                setResult(Activity.RESULT_OK);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Another profile screen may have registered since this one, so only this screen's own
        // entry is cleared.
        if (Constants.viewProfileActivity == this) {
            Constants.viewProfileActivity = null;
        }
        super.onDestroy();
    }
}
