/*
 * Carries one membership plan as thirty-four public string fields, with all numbers and flags kept
 * as text, and moves it between screens as a Parcelable. The field-by-field constructor, the
 * Parcel constructor and writeToParcel each list the fields in one fixed order. writeToParcel's
 * order must equal the Parcel constructor's read order, because Parcel values carry no names and a
 * mismatch shifts every later value into the wrong field. Only some fields have getters; the rest
 * are read directly.
 */
package com.brinora.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One membership plan of the payment plans slider: its price, discount, validity, counts of
 * contacts / messages it includes, and its benefit texts.
 */
public class MemberShipDetails implements Parcelable {
    /**
     * Every field is public and non-final, so code holding the object may change it after
     * construction; the parcel carries whatever the fields hold when writeToParcel runs.
     */
    public String DESCRIPTION;
    public String DISCOUNTPERCENT;
    public String DISCOUNTRATE;
    public String FREEASTROCOUNT;
    public String ISPRIMEPLUS;
    public String CURRENCY;
    public String COUNTRYCODE;
    public String LIMITEDBENEFITS;
    public String LIMITEDPACKAGEBENEFITS;
    public String LIMITEDPACKAGEBENEFITSICON;
    public String MESSAGECOUNT;
    public String NAME;
    public String NEWNAME;
    public String NOTE;
    public String OFFERAVAILABLE;
    public String OFFERRATE;
    public String PACKAGEBENEFITS;
    public String PACKAGEBENEFITSICON;
    public String PHONECOUNT;
    public String PRODUCT_ID;
    public String PROFILEHIGHLIGHTERDAYS;
    /**
     * Prices such as RATE, OFFERRATE and YOUPAYRATE are text, so a caller that does arithmetic
     * must parse them and handle an empty or non-numeric value itself.
     */
    public String RATE;
    public String RATEPERDAY;
    public String RATEPERMONTH;
    public String RECOMMENDTAG;
    /**
     * Flags such as SHOWDISCOUNT, OFFERAVAILABLE and ISPRIMEPLUS are strings too, so any test on
     * them compares text.
     */
    public String SHOWDISCOUNT;
    public String SMSCOUNT;
    public String TABINDEX;
    public String TEMPLATE;
    public String TOTALRATE;
    public String VALIDDAYS;
    public String VALIDMONTHS;
    public String VALIDPRDTIME;
    public String YOUPAYRATE;

    /**
     * There are thirty-four positional String parameters, and the compiler cannot catch two
     * swapped arguments such as RATE and OFFERRATE, so every call must follow this order exactly.
     */
    public MemberShipDetails(String DESCRIPTION, String DISCOUNTPERCENT, String DISCOUNTRATE, String FREEASTROCOUNT,
                             String ISPRIMEPLUS, String CURRENCY, String COUNTRYCODE, String LIMITEDBENEFITS,
                             String LIMITEDPACKAGEBENEFITS, String LIMITEDPACKAGEBENEFITSICON, String MESSAGECOUNT, String NAME,
                             String NEWNAME, String NOTE, String OFFERAVAILABLE, String OFFERRATE,
                             String PACKAGEBENEFITS, String PACKAGEBENEFITSICON, String PHONECOUNT, String PRODUCT_ID,
                             String PROFILEHIGHLIGHTERDAYS, String RATE, String RATEPERDAY, String RATEPERMONTH,
                             String RECOMMENDTAG, String SHOWDISCOUNT, String SMSCOUNT, String TABINDEX,
                             String TEMPLATE, String TOTALRATE, String VALIDDAYS, String VALIDMONTHS,
                             String VALIDPRDTIME, String YOUPAYRATE) {
        // Stores each argument unchanged with no checks, so null or empty strings pass straight
        // into the plan.
        this.DESCRIPTION = DESCRIPTION;
        this.DISCOUNTPERCENT = DISCOUNTPERCENT;
        this.DISCOUNTRATE = DISCOUNTRATE;
        this.FREEASTROCOUNT = FREEASTROCOUNT;
        this.ISPRIMEPLUS = ISPRIMEPLUS;
        this.CURRENCY = CURRENCY;
        this.COUNTRYCODE = COUNTRYCODE;
        this.LIMITEDBENEFITS = LIMITEDBENEFITS;
        this.LIMITEDPACKAGEBENEFITS = LIMITEDPACKAGEBENEFITS;
        this.LIMITEDPACKAGEBENEFITSICON = LIMITEDPACKAGEBENEFITSICON;
        this.MESSAGECOUNT = MESSAGECOUNT;
        this.NAME = NAME;
        this.NEWNAME = NEWNAME;
        this.NOTE = NOTE;
        this.OFFERAVAILABLE = OFFERAVAILABLE;
        this.OFFERRATE = OFFERRATE;
        this.PACKAGEBENEFITS = PACKAGEBENEFITS;
        this.PACKAGEBENEFITSICON = PACKAGEBENEFITSICON;
        this.PHONECOUNT = PHONECOUNT;
        this.PRODUCT_ID = PRODUCT_ID;
        this.PROFILEHIGHLIGHTERDAYS = PROFILEHIGHLIGHTERDAYS;
        this.RATE = RATE;
        this.RATEPERDAY = RATEPERDAY;
        this.RATEPERMONTH = RATEPERMONTH;
        this.RECOMMENDTAG = RECOMMENDTAG;
        this.SHOWDISCOUNT = SHOWDISCOUNT;
        this.SMSCOUNT = SMSCOUNT;
        this.TABINDEX = TABINDEX;
        this.TEMPLATE = TEMPLATE;
        this.TOTALRATE = TOTALRATE;
        this.VALIDDAYS = VALIDDAYS;
        this.VALIDMONTHS = VALIDMONTHS;
        this.VALIDPRDTIME = VALIDPRDTIME;
        this.YOUPAYRATE = YOUPAYRATE;
    }

    /**
     * Reads one string per field in the order writeToParcel writes them, DESCRIPTION first and
     * YOUPAYRATE last. A new field must go in at the same position here and in writeToParcel, or
     * every field after it receives its neighbour's value.
     */
    protected MemberShipDetails(Parcel in) {
        // readString returns null wherever null was written, so unset fields come back as null
        // after the round trip.
        DESCRIPTION = in.readString();
        DISCOUNTPERCENT = in.readString();
        DISCOUNTRATE = in.readString();
        FREEASTROCOUNT = in.readString();
        ISPRIMEPLUS = in.readString();
        // CURRENCY and COUNTRYCODE come right after ISPRIMEPLUS here, as in the constructor and
        // writeToParcel, not in alphabetical order; keep that position when editing.
        CURRENCY = in.readString();
        COUNTRYCODE = in.readString();
        LIMITEDBENEFITS = in.readString();
        LIMITEDPACKAGEBENEFITS = in.readString();
        LIMITEDPACKAGEBENEFITSICON = in.readString();
        MESSAGECOUNT = in.readString();
        NAME = in.readString();
        NEWNAME = in.readString();
        NOTE = in.readString();
        OFFERAVAILABLE = in.readString();
        OFFERRATE = in.readString();
        PACKAGEBENEFITS = in.readString();
        PACKAGEBENEFITSICON = in.readString();
        PHONECOUNT = in.readString();
        PRODUCT_ID = in.readString();
        PROFILEHIGHLIGHTERDAYS = in.readString();
        RATE = in.readString();
        RATEPERDAY = in.readString();
        RATEPERMONTH = in.readString();
        RECOMMENDTAG = in.readString();
        SHOWDISCOUNT = in.readString();
        SMSCOUNT = in.readString();
        TABINDEX = in.readString();
        TEMPLATE = in.readString();
        TOTALRATE = in.readString();
        VALIDDAYS = in.readString();
        VALIDMONTHS = in.readString();
        VALIDPRDTIME = in.readString();
        YOUPAYRATE = in.readString();
    }

    /**
     * Getters cover only some of the fields; the others, such as MESSAGECOUNT or VALIDMONTHS, can
     * be read only through the public fields.
     */
    public String getCOUNTRYCODE() {
        return COUNTRYCODE;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getDISCOUNTPERCENT() {
        return DISCOUNTPERCENT;
    }

    public String getDISCOUNTRATE() {
        return DISCOUNTRATE;
    }

    public String getLIMITEDBENEFITS() {
        return LIMITEDBENEFITS;
    }

    public String getLIMITEDPACKAGEBENEFITS() {
        return LIMITEDPACKAGEBENEFITS;
    }

    public String getLIMITEDPACKAGEBENEFITSICON() {
        return LIMITEDPACKAGEBENEFITSICON;
    }

    public String getNAME() {
        return NAME;
    }

    public String getPACKAGEBENEFITS() {
        return PACKAGEBENEFITS;
    }

    public String getPACKAGEBENEFITSICON() {
        return PACKAGEBENEFITSICON;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public String getRATE() {
        return RATE;
    }

    public String getRECOMMENDTAG() {
        return RECOMMENDTAG;
    }

    public String getSHOWDISCOUNT() {
        return SHOWDISCOUNT;
    }

    public String getYOUPAYRATE() {
        return YOUPAYRATE;
    }

    /**
     * When unparcelling, the platform calls createFromParcel, which passes the Parcel to the
     * protected constructor; newArray lets it build typed arrays.
     */
    public static final Creator<MemberShipDetails> CREATOR = new Creator<MemberShipDetails>() {
        @Override
        public MemberShipDetails createFromParcel(Parcel in) {
            return new MemberShipDetails(in);
        }

        @Override
        public MemberShipDetails[] newArray(int size) {
            return new MemberShipDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is part of the format: it matches the Parcel constructor's read order
        // one for one, thirty-four strings in total.
        dest.writeString(DESCRIPTION);
        dest.writeString(DISCOUNTPERCENT);
        dest.writeString(DISCOUNTRATE);
        dest.writeString(FREEASTROCOUNT);
        dest.writeString(ISPRIMEPLUS);
        dest.writeString(CURRENCY);
        dest.writeString(COUNTRYCODE);
        dest.writeString(LIMITEDBENEFITS);
        dest.writeString(LIMITEDPACKAGEBENEFITS);
        dest.writeString(LIMITEDPACKAGEBENEFITSICON);
        dest.writeString(MESSAGECOUNT);
        dest.writeString(NAME);
        dest.writeString(NEWNAME);
        dest.writeString(NOTE);
        dest.writeString(OFFERAVAILABLE);
        dest.writeString(OFFERRATE);
        dest.writeString(PACKAGEBENEFITS);
        dest.writeString(PACKAGEBENEFITSICON);
        dest.writeString(PHONECOUNT);
        dest.writeString(PRODUCT_ID);
        dest.writeString(PROFILEHIGHLIGHTERDAYS);
        dest.writeString(RATE);
        dest.writeString(RATEPERDAY);
        dest.writeString(RATEPERMONTH);
        dest.writeString(RECOMMENDTAG);
        dest.writeString(SHOWDISCOUNT);
        dest.writeString(SMSCOUNT);
        dest.writeString(TABINDEX);
        dest.writeString(TEMPLATE);
        dest.writeString(TOTALRATE);
        dest.writeString(VALIDDAYS);
        dest.writeString(VALIDMONTHS);
        dest.writeString(VALIDPRDTIME);
        // YOUPAYRATE is written last, matching the last read; anything written after it must also
        // be read after it.
        dest.writeString(YOUPAYRATE);
    }
}
