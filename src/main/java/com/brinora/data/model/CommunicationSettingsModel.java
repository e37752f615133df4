/*
 * Holds the settings reply as a response code, an error text and a RESULTS object with four
 * groups. Each group is a list of ActivityList entries, and the getters return the public fields
 * unchanged.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The member's mail / alert settings (services 20113, 20114), grouped as activity alerts, match
 * recommendations, more alerts and other settings.
 */
public class CommunicationSettingsModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public RESULTS RESULTS;

    /**
     * The getters add nothing to the public fields. A group the reply leaves out comes back null,
     * not as an empty list.
     */
    public String getRESPONSECODE() {
        return RESPONSECODE;
    }

    public RESULTS getRESULTS() {
        return RESULTS;
    }

    public static class RESULTS {
        public ArrayList<ActivityList> ACTIVITY;
        public ArrayList<ActivityList> MATCH_RECOMMENDATIONS;
        public ArrayList<ActivityList> MORE_ALERT;
        public ArrayList<ActivityList> OTHER_SETTINGS;

        public ArrayList<ActivityList> getACTIVITY() {
            return ACTIVITY;
        }

        public ArrayList<ActivityList> getMATCH_RECOMMENDATIONS() {
            return MATCH_RECOMMENDATIONS;
        }

        public ArrayList<ActivityList> getMORE_ALERT() {
            return MORE_ALERT;
        }

        public ArrayList<ActivityList> getOTHER_SETTINGS() {
            return OTHER_SETTINGS;
        }
    }

    /** One setting: its label(s), description and FLAG ("1" on, "0" off). */
    public static class ActivityList {
        /**
         * LABEL1 and LABEL2 sit beside LABEL; which of them a setting fills is decided by the
         * reply.
         */
        public String LABEL;
        public String LABEL1;
        public String LABEL2;
        public String TXT;
        /**
         * FLAG is text, so compare it with "1".equals(FLAG). That form gives false for a null
         * FLAG, while FLAG.equals("1") throws NullPointerException.
         */
        public String FLAG;

        public String getLABEL() {
            return LABEL;
        }

        public String getLABEL1() {
            return LABEL1;
        }

        public String getLABEL2() {
            return LABEL2;
        }

        public String getTXT() {
            return TXT;
        }

        public String getFLAG() {
            return FLAG;
        }
    }
}
