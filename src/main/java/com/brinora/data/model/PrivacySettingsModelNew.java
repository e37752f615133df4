/*
 * Holds the privacy screen's rows in a list that starts empty and is returned by reference, so
 * rows can be added through getPRIVACYDETAILS() or the public field. Each PrivacyDetails keeps
 * Android resource ids as ints for its texts and icon, the current choice as a string, and a
 * visibility flag.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * The privacy settings screen's rows: one PrivacyDetails per setting (photo, horoscope, phone,
 * profile…), built from the member's current privacy values.
 */
public class PrivacySettingsModelNew {
    public ArrayList<PrivacyDetails> PRIVACYDETAILS = new ArrayList<>();

    public ArrayList<PrivacyDetails> getPRIVACYDETAILS() {
        return PRIVACYDETAILS;
    }

    /** One setting: its text resources, icon, current choice and whether the choice is shown. */
    public static class PrivacyDetails {
        public int TITLE;
        public int RECOMMENDTEXT;
        public int ACCESSTEXT;
        public int LISTTEXT;
        public int image;
        public String checkPrivacy;
        /**
         * Until set, showVisibility is false and checkPrivacy and tags are null.
         */
        public boolean showVisibility;
        public String tags;

        public int getTITLE() {
            return TITLE;
        }

        public int getRECOMMENDTEXT() {
            return RECOMMENDTEXT;
        }

        public int getACCESSTEXT() {
            return ACCESSTEXT;
        }

        public int getLISTTEXT() {
            return LISTTEXT;
        }

        public int getImage() {
            return image;
        }

        public String getCheckPrivacy() {
            return checkPrivacy;
        }

        public boolean getShowVisibility() {
            return showVisibility;
        }

        public String getTags() {
            return tags;
        }
    }
}
