/*
 * Reply holder for the chat list. Each CHATMESSAGE pairs the last message with a MEMBERINFO for
 * the other member. Counts and dates are strings, and MESSAGES stays null when not set.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The member's recent chat conversations: the last message of each with the other member.
 */
public class MyChatModel {
    public String RESPONSECODE;
    public ArrayList<CHATMESSAGE> MESSAGES;

    public static class CHATMESSAGE {
        public String MESSAGE;
        public String DATESENT;
        public String UNREADMSGCOUNT;
        public String ISMASK;
        public MEMBERINFO MEMBERINFO;
    }

    public static class MEMBERINFO {
        public String MATRIID;
        public String MASKEDMATRIID;
        public String NAME;
        public String GENDER;
        public String PAID_STATUS;
        public String THUMBIMGS;
    }
}
