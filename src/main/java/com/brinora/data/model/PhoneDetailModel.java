/*
 * Reply holder with public fields. PHONEDETAIL and MEMBERFAMILYINFO are separate nested objects,
 * and either one stays null when not filled.
 */
package com.brinora.data.model;

/**
 * Reply of the phone number services: a member's contact numbers (view / edit), the fraud alert
 * text, and for the family-info save its own outcome.
 */
public class PhoneDetailModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String FRAUDALERT;
    /** Name of the member whose numbers these are. */
    public String OPPMEMERNAME;
    public PHONEDETAIL PHONEDETAIL;
    public MEMBERFAMILYINFO MEMBERFAMILYINFO;

    public static class PHONEDETAIL {
        public String COUNTRYCODE;
        public String CONTACTNUM;
        public String PARENTCONTACTNUM;
        /**
         * PHNUMBERSLEFT and PHNUMBERSVIEWED are counts kept as text.
         */
        public String PHNUMBERSLEFT;
        public String PHNUMBERSVIEWED;
    }

    /**
     * These codes are independent of the outer RESPONSECODE and ERRORDESC, so check both levels.
     */
    public static class MEMBERFAMILYINFO {
        public String RESPONSECODE;
        public String ERRORDESC;
    }
}
