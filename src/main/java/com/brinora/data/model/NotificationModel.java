/*
 * Holds one stored notification as fourteen private values that only the constructor sets and only
 * getters read, so an instance never changes. Marking one as read means building a new object with
 * a different READ_STATUS. Strings carry ids, texts and actions, while TYPE, CLUBBED_STATUS and
 * READ_STATUS are ints.
 */
package com.brinora.data.model;

/**
 * One notification kept on the device (from a push message): who sent it about what, its text
 * ("title~details"), the actions it offers, how it is grouped and whether it was read (READ_STATUS 1).
 */
public class NotificationModel {
    private String NGRPPID;
    private String MESSAGE_ID;
    private String MESSAGE_TYPE;
    private String NOTIFICATION_TYPE;
    /**
     * TYPE is an int, while MESSAGE_TYPE and NOTIFICATION_TYPE are strings. The three are stored
     * independently, and nothing keeps them consistent.
     */
    private int TYPE;
    private String TITLE;
    private String NOTIFICATION_DETAILS;
    private String SENDER_ID;
    private String SENDER_NAME;
    private String RECEIVERID;
    /**
     * Nothing here checks the two action strings, so null or empty values are stored and returned
     * as they are.
     */
    private String CTA1_ACTION;
    private String CTA2_ACTION;
    /**
     * CLUBBED_STATUS and READ_STATUS are plain ints with no range check, so any value passed in is
     * stored.
     */
    private int CLUBBED_STATUS;
    private int READ_STATUS;

    /**
     * Takes fourteen positional arguments, mostly strings. Swapping two strings such as SENDER_ID
     * and RECEIVERID, or two ints such as CLUBBED_STATUS and READ_STATUS, still compiles but
     * stores wrong values.
     */
    public NotificationModel(String NGRPPID, String MESSAGE_ID, String MESSAGE_TYPE, String NOTIFICATION_TYPE,
                             int TYPE, String TITLE, String NOTIFICATION_DETAILS, String SENDER_ID,
                             String SENDER_NAME, String RECEIVERID, String CTA1_ACTION, String CTA2_ACTION,
                             int CLUBBED_STATUS, int READ_STATUS) {
        this.NGRPPID = NGRPPID;
        this.MESSAGE_ID = MESSAGE_ID;
        this.MESSAGE_TYPE = MESSAGE_TYPE;
        this.NOTIFICATION_TYPE = NOTIFICATION_TYPE;
        this.TYPE = TYPE;
        this.TITLE = TITLE;
        this.NOTIFICATION_DETAILS = NOTIFICATION_DETAILS;
        this.SENDER_ID = SENDER_ID;
        this.SENDER_NAME = SENDER_NAME;
        this.RECEIVERID = RECEIVERID;
        this.CTA1_ACTION = CTA1_ACTION;
        this.CTA2_ACTION = CTA2_ACTION;
        this.CLUBBED_STATUS = CLUBBED_STATUS;
        this.READ_STATUS = READ_STATUS;
    }

    public String getNGRPPID() {
        return NGRPPID;
    }

    public String getMESSAGE_ID() {
        return MESSAGE_ID;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public String getNOTIFICATION_TYPE() {
        return NOTIFICATION_TYPE;
    }

    public int getTYPE() {
        return TYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getNOTIFICATION_DETAILS() {
        return NOTIFICATION_DETAILS;
    }

    public String getSENDER_ID() {
        return SENDER_ID;
    }

    public String getSENDER_NAME() {
        return SENDER_NAME;
    }

    public String getRECEIVERID() {
        return RECEIVERID;
    }

    public String getCTA1_ACTION() {
        return CTA1_ACTION;
    }

    public String getCTA2_ACTION() {
        return CTA2_ACTION;
    }

    public int getCLUBBED_STATUS() {
        return CLUBBED_STATUS;
    }

    public int getREAD_STATUS() {
        return READ_STATUS;
    }
}
