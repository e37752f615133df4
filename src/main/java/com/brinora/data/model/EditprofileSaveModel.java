/*
 * Holds the save reply as two independent parts, each with its own response code, so one part can
 * succeed while the other fails. Either part may be null when the reply leaves it out.
 */
package com.brinora.data.model;

/**
 * Reply of saving a section of the member's own profile: the outcome of the member info part
 * (with the trust badge message) and of the partner preference part.
 */
public class EditprofileSaveModel {
    public MEMBERINFO MEMBERINFO;
    public MEMBERPARTNERINFO MEMBERPARTNERINFO;

    public static class MEMBERINFO {
        public String RESPONSECODE;
        public String ERRORDESC;
        public String TRUSTBADGES;
        public String MESSAGE_CONTENT;
        public String MESSAGE_BUTTON_CONTENT;
    }

    public static class MEMBERPARTNERINFO {
        public String RESPONSECODE;
        public String ERRORDESC;
    }
}
