/*
 * Describes one search field as plain public data with getters and no logic. The state list starts
 * empty rather than null, so callers can add values without creating it. Every other field, the
 * promotion included, stays null until set. availability and the promo's SHOWPROMO are strings, so
 * the offered check is a text comparison with "1".
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * One field of the search form (service 15) or of the refine state: its label, whether it is
 * offered (availability "1"), which panel it belongs to (model: "Filter" / "Refine" / …), the
 * search field it sets (mainKey), its current values, and for the search promotion the promo.
 */
public class RefineSearch_ModelClass {
    public String lable;
    public String availability;
    public String model;
    public String mainKey;
    /**
     * Created eagerly, so getRefineSearch_StateClasses returns a list and not null unless the
     * field is reassigned. It hands back this live list, so changes made through it change this
     * field.
     */
    public ArrayList<RefineSearch_StateClass> refineSearch_StateClasses = new ArrayList<>();
    public PaymentSearchPromo paymentSearchPromo;

    public String getLable() {
        return lable;
    }

    public String getAvailability() {
        return availability;
    }

    public String getModel() {
        return model;
    }

    public String getMainKey() {
        return mainKey;
    }

    public ArrayList<RefineSearch_StateClass> getRefineSearch_StateClasses() {
        return refineSearch_StateClasses;
    }

    public PaymentSearchPromo getpaymentSearchPromo() {
        return paymentSearchPromo;
    }

    /** The payment promotion shown over the search results. */
    public static class PaymentSearchPromo {
        public String SHOWPROMO;
        public String TITLE;
        public String IMAGEURL;
        public String BUTTONNAME;
        public String PAYMENTREDIRECTION;

        public String getShowPromo() {
            return SHOWPROMO;
        }

        public String getTITLE() {
            return TITLE;
        }

        public String getIMAGEURL() {
            return IMAGEURL;
        }

        public String getBUTTONNAME() {
            return BUTTONNAME;
        }

        public String getPAYMENTREDIRECTION() {
            return PAYMENTREDIRECTION;
        }
    }
}
