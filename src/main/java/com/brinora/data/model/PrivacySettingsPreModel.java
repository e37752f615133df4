/*
 * Plain holder with no logic: every value, flags included, is a public String, so readers compare
 * text rather than booleans, and any value never set stays null.
 */
package com.brinora.data.model;

/**
 * The member's current privacy values (service 20069): what each privacy setting is set to and
 * whether the item it guards (photo, horoscope, phone) exists.
 */
public class PrivacySettingsPreModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String PHOTOSTATUS;
    public String PHOTOPRIVACY;
    public String HOROSCOPESTATUS;
    public String HOROSCOPE_AVAILABILITY;
    public String HOROPRIVACY;
    public String PHONEVERIFIED;
    public String PHONEPRIVACY;
    public String PUBLISH;
    public String PROFILEVIEWED;
    public String PROFILESHORTLISTED;
}
