package com.brinora.data.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A page of the member's communication lists (interests and messages received / sent, requests,
 * matches on the dashboard): the profiles with the last communication with each.
 */
public class CommunicationModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    /**
     * TOTALRESULTS and MUTUALEI are texts. Using one as a count needs parsing, and
     * Integer.parseInt throws NumberFormatException for null or non-numeric text.
     */
    public String TOTALRESULTS;
    public String MUTUALEI;
    public ArrayList<PROFILEDETAIL> PROFILEDETAILS;

    /**
     * Each profile holds the reply's fields and, alongside them, fields the app sets for rows that
     * are not profiles and for an image it loaded.
     */
    public static class PROFILEDETAIL {
        public String MATRIID;
        public String MASKEDMATRIID;
        public String NAME;
        public String AGE;
        public String HEIGHT;
        public String CASTE;
        public String EDUCATION;
        public String OCCUPATION;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String MARITALSTATUS;
        public String NOOFCHILDREN;
        public String CHILDRENLIVINGSSTATUS;
        public String THUMBNAME;
        public String THUMBMEDIUM;
        public String PHOTOAVAILABLE;
        public String PHOTOPROTECTED;
        public String PHOTOREQUEST;
        public String ISMASK;
        public String ONLINESTATUS;
        public String PAIDSTATUS;
        public String PUBLISH;
        public String PROFILESTATUS;
        public String PROFILESHORTLISTED;
        /**
         * PPMATCHES is a list of texts, and it is null when the reply leaves it out.
         */
        public ArrayList<String> PPMATCHES;
        /**
         * COMMUNICATION is a nested object and may be null for a row that carries no
         * communication, such as a load-more row.
         */
        public COMMUNICATION COMMUNICATION;

        /** Set on the app side: the extra rows of the dashboard list (load more, profile completion card). */
        public boolean isLoadMore;
        /**
         * isAnimated and isLoadMore are Java booleans, so they start false unless something sets
         * them.
         */
        public boolean isAnimated;
        public String profileCompleteDesc;
        public String profileCompleteAction;
        /**
         * transient keeps the bitmap out of Java serialization and out of Gson, which skips
         * transient fields by default. It is therefore never written into saved JSON and is null
         * after any read.
         */
        public transient Bitmap imgBmp;
    }

    public static class COMMUNICATION {
        public String MSGID;
        public String MSG_TYPE;
        public String MSG_DET;
        public String INT_DET;
        public String STATUS;
        public String INT_READ_STATUS;
        public String DATE;
        public String DATE_SENT;
        public String DATE_REC;
        public String DATE_READ;
        public String DATE_DEC;
        public String REP_DATE;
        public String REP_MSG;
        public String REC_PENDING;
        public String OPPOSITE_MATRIID;
        public String SMS_CONTENT;
    }
}
