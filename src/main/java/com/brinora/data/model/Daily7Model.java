/*
 * Holds the daily recommendations reply as plain public fields. These are a countdown split into
 * texts, the day's profile ids with the current one, the current index, the profile details and
 * two promotion blocks.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The member's daily recommendations: the profiles of the day, where the member is in them, the
 * time left till the next set, and the payment / interest promotions to show.
 */
public class Daily7Model {
    public String RESPONSECODE;
    public String ERRORDESC;
    public TIMERVALUE TIMERVALUE;
    public D7DATAVALUE D7DATAVALUE;
    public D7ACTIONS D7ACTIONS;
    public ArrayList<D7ALLPROFILEDETAILS> D7ALLPROFILEDETAILS;
    public D7PAYMENTPROMOMODEL D7PAYMENTPROMO;
    public EIPROMO EIPROMO;

    /**
     * The hours, minutes and seconds are separate texts. The countdown in seconds is hours*3600 +
     * minutes*60 + seconds; for example "01", "30" and "05" give 3600 + 1800 + 5 = 5405.
     */
    public static class TIMERVALUE {
        public String HRS;
        public String MINS;
        public String SECS;
    }

    public static class D7DATAVALUE {
        /** The ids of the day's profiles. */
        public ArrayList<String> MATRIID;
        /** The id of the profile being shown, or "End" once all were seen. */
        public String CURRENT_PROFILE;
    }

    public static class D7ACTIONS {
        /**
         * The index is text, so using it as a position means checking it for null and parsing it
         * first.
         */
        public String CURRENT_PROFILE_INDEX;
    }

    public static class D7ALLPROFILEDETAILS {
        /**
         * A detail's MATRIID is the only thing in this class that links it to an id in
         * D7DATAVALUE.MATRIID.
         */
        public String MATRIID;
        public String MASKEDMATRIID;
        public String DISPLAYNAME;
        public String AGE;
        public String HEIGHT;
        public String RESIDINGCITY;
        public String RESIDINGSTATE;
        public String COUNTRYNAME;
        public String EDUCATIONLONG;
        public String OCCUPATION;
        public String PHOTOCOUNT;
        public String PHOTOPATH;
        public String PHOTOBIG;
    }

    public static class D7PAYMENTPROMOMODEL {
        public String SHOWPROMO;
        public String VARIATION;
        public String TITLE;
        public String IMAGEURL;
        public String BUTTONNAME;
        public String PAYMENTREDIRECTION;
        public String FREEDAYSLEFT;
    }

    /**
     * This EIPROMO is Daily7Model.EIPROMO, a different class from EI_PM_OperationModel.EIPROMO
     * even though the fields match. An object of one cannot be assigned to the other.
     */
    public static class EIPROMO {
        public String SHOWPROMO;
        public String TITLE;
        public String IMAGEURL;
        public String BUTTONNAME;
        public String PAYMENTREDIRECTION;
        public String GALABEL;
    }
}
