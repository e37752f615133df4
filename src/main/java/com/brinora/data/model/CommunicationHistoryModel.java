/*
 * Holds the reply as a response code, an error text and a list of entries. Each entry describes
 * one message or request entirely in text fields, dates and statuses included.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The conversation history with one member: every interest, message and request between the two.
 */
public class CommunicationHistoryModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public ArrayList<DATAS> DATAS;

    public static class DATAS {
        public String MSGID;
        public String MSG_TYPE;
        public String MESSAGEPRIORITY;
        public String STATUS;
        public String REQUESTFOR;
        public String REQUESTMET;
        public String MAIL_MESSAGE;
        public String REPLIED_MESSAGE;
        public String MESSAGEDATE;
        public String DECLINED_OPTION;
    }
}
