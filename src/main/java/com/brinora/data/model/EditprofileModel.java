/*
 * Holds the edit-profile reply as plain public fields: the section objects, the flags for values
 * that only support can change, and two maps from form field name to FIELD.
 */
package com.brinora.data.model;

import java.util.LinkedHashMap;

/**
 * The member's own profile values for the edit forms (service 2052): each editable field with its
 * key, value and how it is shown, the values that need support to change (CRITICAL_PI), the
 * member's paid status, and the member's current values of the fields the forms edit (by the field
 * names the forms save under: PROFILEVALUES, and PARTNERVALUES for the partner preferences).
 */
public class EditprofileModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String PAID_STATUS;
    public MEMBERINFO MEMBERINFO;
    public MEMBERFAMILYINFO MEMBERFAMILYINFO;
    public ADDITIONALINFO ADDITIONALINFO;
    /**
     * A LinkedHashMap keeps the fields in the order they were put in, so a form built by walking
     * the map lists them in that order. Looking up a name that is not there gives null.
     */
    public LinkedHashMap<String, FIELD> PROFILEVALUES;
    public LinkedHashMap<String, FIELD> PARTNERVALUES;

    /** An editable field: the chosen key and its label, how it is shown and whether it is required. */
    public static class FIELD {
        /**
         * KEY, VALUE, DISPTYPE and MANDATORY are all texts; nothing in this class parses or checks
         * them.
         */
        public String KEY;
        public String VALUE;
        public String DISPTYPE;
        public String MANDATORY;
    }

    /**
     * GOTHRA and GOTHRAM add nothing to FIELD and differ only as types. Either one can be passed
     * wherever a FIELD is expected.
     */
    public static class GOTHRA extends FIELD {
    }

    public static class GOTHRAM extends FIELD {
    }

    public static class MEMBERINFO {
        public FIELD RELIGION;
        public FIELD CASTE;
        public FIELD DIVISION;
        public FIELD SUBCASTE;
        public FIELD DENOMINATION;
        public FIELD SECT;
        public GOTHRA GOTHRA;
        public GOTHRAM GOTHRAM;
    }

    public static class MEMBERFAMILYINFO {
        public FIELD NET_WORTH;
    }

    public static class ADDITIONALINFO {
        public CRITICAL_PI CRITICAL_PI;
    }

    /** Whether each basic value may still be changed by the member ("1") or only through support. */
    public static class CRITICAL_PI {
        /**
         * Each entry is text and may be null when the reply leaves it out. A null entry is not
         * "1".
         */
        public String AGE;
        public String MARITALSTATUS;
        public String MOTHERTONGUE;
        public String RELIGION;
        public String CASTE;
        public String SUBCASTE;
        public String DENOMINATION;
    }
}
