/*
 * Holds the full profile reply as nested public fields. Most information blocks are SECTIONs,
 * ordered maps from field key to a ParameterMap entry, so fields keep the reply's order when
 * shown. fetchValue is the only logic: it reads a field that may be either an entry map or a bare
 * value, and it is how the member id in OPPOSITEMATRIID is read. The status, photo, conversation
 * and SMS blocks stay flat String fields, with their flags kept as text.
 */
package com.brinora.data.model;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.ParameterMap;

/**
 * A member's full profile as the profile page shows it (service 6). The information sections are
 * SECTIONs: each maps a field key to its entry {"1": label, "2": value, "3": badge, "4": id of
 * the request that asks for a hidden value}.
 */
public class ViewProfileModelNew {
    public String RESPONSECODE;
    public String ERRORDESC;
    /** "1" when hidden details can be requested from this member. */
    public String REQUESTFLAG;
    public MEMBERINFO MEMBERINFO;
    public MEMBERPARTNERINFO MEMBERPARTNERINFO;
    /**
     * The lifestyle section sits directly at the top level, not inside MEMBERINFO.
     */
    public SECTION MEMBERLIFESTYLEINFO;
    public MEMBERPHOTOINFO MEMBERPHOTOINFO;
    public LASTCONVERSATION LASTCONVERSATION;
    public SMSFLAG SMSFLAG;
    /** Own profile: preference section → preference → {"1".."5"} columns of the strict-filter list. */
    public LinkedHashMap<String, LinkedHashMap<String, ParameterMap<String, String>>> STRICTFLAG;

    /**
     * The value of a field: of a field entry its value ("2"), of a plain value the value itself;
     * "" when there is none.
     */
    public static String fetchValue(Object field) {
        // Any Map counts as an entry, not only a ParameterMap, and a bare value is used as it is.
        // For example, {"1": "Age", "2": "28"} gives "28", and a plain "28" also gives "28".
        Object value = field instanceof Map ? ((Map<?, ?>) field).get("2") : field;
        // A null field, or an entry without key "2", yields "" rather than null, so callers can
        // show or compare the result directly.
        return value == null ? "" : value.toString();
    }

    /** Field key → entry {"1": label, "2": value, "3": badge, "4": request id}. */
    public static class SECTION extends LinkedHashMap<String, ParameterMap<String, String>> {
    }

    /**
     * CONTACTDETAILS and PARTNERBASICINFOMATION add nothing to SECTION; they are named subclasses
     * only and behave as the same ordered map.
     */
    public static class CONTACTDETAILS extends SECTION {
    }

    public static class PARTNERBASICINFOMATION extends SECTION {
    }

    /**
     * Holds a single entry map for ABOUT_MYSELF rather than a whole SECTION.
     */
    public static class BASICINFORMATION {
        public ParameterMap<String, String> ABOUT_MYSELF;
    }

    /**
     * Groups the member's own information: the id block, the status block and six section maps,
     * with CONTACTDETAILS among them as its named subtype.
     */
    public static class MEMBERINFO {
        public OPPOSITEMATRIID OPPOSITEMATRIID;
        public STATUS STATUS;
        public SECTION BASICDETAILS;
        public SECTION RELIGIOUSINFO;
        public SECTION RESIDENCE;
        public SECTION PROFESSIONALDETAIL;
        public SECTION PROFESSIONALINFO;
        public CONTACTDETAILS CONTACTDETAILS;
    }

    public static class OPPOSITEMATRIID {
        /** {"1": label, "2": the member id}: read through fetchValue. */
        public Object MATRIID;
        public String MASKEDMATRIID;
        public String ISMASK;
    }

    /** The member's status towards the viewer and what the viewer may see or do. */
    public static class STATUS {
        public String PUBLISH;
        public String PAID_STATUS;
        public String SPECIAL_PRIV;
        public String ONLINEFLAG;
        public String BLOCKIGNORE;
        public String SHORTLISTED_STATUS;
        public String INTERESTFLAGS;
        public String PHONE_VERIFIED;
        public String PHONE_PROTECTED;
        public String PRIVACY_PHONE_STATUS;
        public String PHONEGRANTREQSENT;
        public String HOROSCOPE_AVAILABLE;
        public String HOROSCOPE_PROTECTED;
        public String PRIVACY_HOROSCOPE_STATUS;
        public String HOROSCOPEGRANTREQSENT;
        public String RMNAME;
        public String RMDIDNUMBER;
        public String RMCODECOUNTRY;
    }

    /**
     * The partner preference blocks use the same entry-map shape as the member's own sections;
     * BASICDETAILS uses its named subtype.
     */
    public static class MEMBERPARTNERINFO {
        public PARTNERBASICINFOMATION BASICDETAILS;
        public SECTION RELIGIOUSINFO;
        public SECTION PROFESSIONALINFO;
        public SECTION RESIDENCE;
        public SECTION HABITS;
    }

    public static class MEMBERPHOTOINFO {
        public String PHOTOPATH;
        /** The photo files in PHOTOPATH, comma-separated; the first is the main photo. */
        public String PHOTONAMES;
        public String PHOTOREQUEST;
        public String TOTALCOUNT;
    }

    /**
     * Wraps the last exchange with its own response code and the communication count, separate
     * from the top-level RESPONSECODE.
     */
    public static class LASTCONVERSATION {
        public String RESPONSECODE;
        public String COMMUNICATIONCOUNT;
        public LASTCOMMUNICATION LASTCOMMUNICATION;
    }

    /** The last interest / message between the viewer and the member. */
    public static class LASTCOMMUNICATION {
        public String MSGID;
        public String MSG_TYPE;
        public String MSG_DET;
        public String STATUS;
        public String MSGSENTREC;
        public String REQSENTREC;
        public String INT_READ_STATUS;
        public String NOCOMMNHISTORY;
        public String MAIL_MESSAGE;
        public String REPLIED_MESSAGE;
        public String DATE_RECEIVED;
        public String DATE_REPLIED;
        public String DATE_DECLINED;
    }

    public static class SMSFLAG {
        public String STATUS;
        public String SMSLEFT;
    }
}
