/*
 * Holds the signed-in member's dashboard reply as nested public fields with no logic. The top
 * level carries the response code, counts and banners, and the static inner classes group the
 * session cookie, the completeness flags and the payment banner. Almost every value is a String,
 * even counts and flags, so readers parse or compare text. PCSVALUE is the one int, so a missing
 * value reads as 0 rather than null. Nested objects and lists left unset stay null, so callers
 * check them before reaching inside.
 */
package com.brinora.data.model;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The signed-in member's session and dashboard information (service 5): the session cookie
 * (COOKIEINFO), counts, banners and profile completeness.
 */
public class ProfileInfoModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public COOKIEINFO COOKIEINFO;
    public String DASHBOARDMACTHESCOUNT;
    public String HOTLINE;
    public String ASSISTEDBANNER;
    public String ANDROIDBUILDVERSION;
    /** The largest photo (bytes) the member may send, kept as the preference PROFILE_PHOTO_MAX. */
    public String PROFILE_PHOTO_MAX;
    /** Profile completeness in percent. */
    public int PCSVALUE;
    public PROFILECOMPLETENESS PROFILECOMPLETENESS;
    public PAYMENTBANNERRESULT PAYMENTBANNERRESULT;
    /** With the dashboard (service 204): the number of members in each dashboard section, by section name. */
    public HashMap<String, String> SECTIONCOUNTS;
    /** With the dashboard: the success stories and the wedding services it shows. */
    public ArrayList<LoginModel.SUCCESSSTORYCONTENT> SUCCESSSTORYCONTENT;
    /**
     * Reuses WeddingServiceModel.Services, so a dashboard service and an entry of the wedding
     * service list share one shape: name, page URL and banner image.
     */
    public ArrayList<WeddingServiceModel.Services> SERVICES;

    /** The member's session: who is signed in, membership, counters, masks and settings. */
    public static class COOKIEINFO {
        public String MATRIID;
        public String NAME;
        public String GENDER;
        public String COUNTRYCODE;
        public String RELIGION;
        public String MOTHERTONGUE;
        public String RESIDING_STATE;
        public String FEATURESTAR;
        public String PAIDSTATUS;
        public String PUBLISH;
        public String ISDVM;
        public String MEMBERSHIPNAME;
        public String VALIDDAYSLEFT;
        public String FREEDAYSLEFT;
        public String PAYMENTREDIRECTION;
        public String TOTALPHONENOS;
        public String NUMBERSLEFT;
        public String PHOTOCOUNT;
        public String PHOTOSTATUS;
        public String PHOTOPENDINGVAL;
        public String PHOTOTHUMBURL;
        public String PPSTATUS;
        public String TRUSTBADGELEVEL;
        public String PROFILEBADGESTATUS;
        public String SAVEDSEARCHINFO;
        /**
         * Message and filter counters are strings; convert them before comparing as numbers, since
         * as text "10" sorts before "9".
         */
        public String MESSAGEREADREC;
        public String MESSAGEUNREADREC;
        public String EICONTFILTERREC;
        public String PMCONTFILTERREC;
        public String WSMP_MASK;
        public String WVMP_MASK;
        /**
         * Each notification kind has its own string switch, with NOTIFICATIONALL kept as a
         * separate value beside them.
         */
        public String NOTIFICATIONALL;
        public String DAILY7NOTIFICATION;
        public String NEWMATCHESNOTIFICATION;
        public String SHORTLISTEDNOTIFICATION;
        public String VIEWEDNOTIFICATION;
        /** "1" when the member has the who-can-contact-me filter (Constants.WCSMVALUE). */
        public String WCSM;
    }

    /** Profile-completion items: "1" filled, "0" still to fill. */
    public static class PROFILECOMPLETENESS {
        public String ABOUTFAMILY;
        public String ABOUTPARTNER;
        public String PHOTO;
        public String EDUCATIONDETAIL;
        public String OCCUPATIONDETAIL;
        public String FATHEROCCUPATION;
        public String MOTHEROCCUPATION;
        public String HOROSCOPE;
        public String STAR;
        public String TRUSTBADGE;
    }

    /**
     * Holds whether to offer an upgrade (SHOWUPGRADENOW, as text), its content, and a nested
     * banner that carries only the offer description.
     */
    public static class PAYMENTBANNERRESULT {
        public String SHOWUPGRADENOW;
        public String UPGRADECONTENT;
        public PAYMENTBANNER PAYMENTBANNER;
    }

    public static class PAYMENTBANNER {
        public String OFFERDESCRIPTION;
    }
}
