/*
 * Holds one plan of the plans pages as nineteen public string fields with getters but no
 * constructor or setters. Values are written straight into the fields and stay null when not
 * provided. Counts, prices and validity are all text.
 */
package com.brinora.data.model;

/**
 * One membership plan of the payment plans pages: name, validity, included contacts / messages,
 * price and offer, renewal texts and the tab it belongs to.
 */
public class PaymentMembershipPlans {
    public String NAME;
    public String VALIDMONTHS;
    public String VALIDDAYS;
    public String PHONECOUNT;
    public String SMSCOUNT;
    public String OFFERAVAILABLE;
    /**
     * RATE, OFFERRATE and OFFERAVAILABLE are stored side by side, and nothing here picks the price
     * to show; a caller must read OFFERAVAILABLE and parse the chosen rate itself.
     */
    public String RATE;
    public String OFFERRATE;
    public String PRODUCT_ID;
    public String NEWTAG;
    public String RECOMMENDTAG;
    /**
     * The three renewal values are independent strings; RENEWALAMOUNT is not derived from RATE.
     */
    public String RENEWALAMOUNT;
    public String RENEWALCONTENT;
    public String RENEWALTILLUCONTENT;
    public String RATEPERMONTH;
    public String PACKAGEBENEFITS;
    /**
     * TABINDEX is text, so grouping plans by tab means comparing or parsing strings.
     */
    public String TABINDEX;
    public String TEMPLATE;
    public String NOTE;

    public String getNAME() {
        return NAME;
    }

    public String getVALIDMONTHS() {
        return VALIDMONTHS;
    }

    public String getVALIDDAYS() {
        return VALIDDAYS;
    }

    public String getPHONECOUNT() {
        return PHONECOUNT;
    }

    public String getSMSCOUNT() {
        return SMSCOUNT;
    }

    public String getOFFERAVAILABLE() {
        return OFFERAVAILABLE;
    }

    public String getRATE() {
        return RATE;
    }

    public String getOFFERRATE() {
        return OFFERRATE;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getNEWTAG() {
        return NEWTAG;
    }

    public String getRECOMMENDTAG() {
        return RECOMMENDTAG;
    }

    public String getRENEWALAMOUNT() {
        return RENEWALAMOUNT;
    }

    public String getRENEWALCONTENT() {
        return RENEWALCONTENT;
    }

    public String getRENEWALTILLUCONTENT() {
        return RENEWALTILLUCONTENT;
    }

    public String getRATEPERMONTH() {
        return RATEPERMONTH;
    }

    public String getPACKAGEBENEFITS() {
        return PACKAGEBENEFITS;
    }

    public String getTABINDEX() {
        return TABINDEX;
    }

    public String getTEMPLATE() {
        return TEMPLATE;
    }

    public String getNOTE() {
        return NOTE;
    }
}
