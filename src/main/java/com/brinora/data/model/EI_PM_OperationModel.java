/*
 * Holds the action reply as plain public fields. All the message ids arrive together in the single
 * MSGIDS text.
 */
package com.brinora.data.model;

/**
 * Reply of an interest / personalised-message action (send, accept, decline, remind): the outcome,
 * the ids of the messages it made, and an optional payment promotion to show afterwards.
 */
public class EI_PM_OperationModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public INTERESTSTATS INTERESTSTATS;
    public EIPROMO EIPROMO;

    public static class INTERESTSTATS {
        public String MSGIDS;
    }

    /**
     * A class of its own, separate from Daily7Model.EIPROMO even though the fields are the same.
     * Moving values between the two means copying them field by field.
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
