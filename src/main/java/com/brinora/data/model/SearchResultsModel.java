/*
 * Holds one page of list results as plain public fields: the response code, the total as text, the
 * profile list and the per-preference counts. Each PROFILE carries both the listed member's
 * details and the signed-in member's last exchange with it, so one row has its photo, online and
 * interest status together. Every value is a String, and lists left out stay null.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * A page of profile search / match results (matches, search, viewed, shortlisted…): the profiles,
 * the total, and the counts per preference.
 */
public class SearchResultsModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    /**
     * The total across all pages, as text; PROFILES holds only this page.
     */
    public String TOTALRESULTS;
    public ArrayList<PROFILE> PROFILES;
    public ArrayList<PREFEREDCOUNT> PREFEREDCOUNT;

    /** One listed profile with the signed-in member's last communication with it. */
    public static class PROFILE {
        public String MATRIID;
        public String MASKEDMATRIID;
        public String OPPOSITEMATRIID;
        public String NAME;
        public String AGE;
        public String HEIGHT;
        public String CASTE;
        public String EDUCATION;
        public String OCCUPATION;
        public String CITY;
        public String STATE;
        public String COUNTRY;
        public String THUMBNAME;
        public String PHOTOSTATUS;
        public String PHOTOPROTECTED;
        public String ISMASK;
        public String PAIDSTATUS;
        public String PRIVILAGE;
        public String PROFILEHIGHLIGHTER;
        public String PROFILESTATUS;
        public String PROFILESHORTLISTED;
        public String ONLINEFLAG;
        public String ONLINESTATUS;
        public String MARKASVIEWED;
        /** "1" once an interest / message went to this profile. */
        public String MSGINT;
        public String MSGID;
        public String MSG_TYPE;
        public String MSGSENTREC;
        public String STATUS;
        public String INT_READ_STATUS;
    }

    /** How many results match one preference (label) and the preference's value to search with. */
    public static class PREFEREDCOUNT {
        public String LABEL;
        public String VALUE;
    }
}
