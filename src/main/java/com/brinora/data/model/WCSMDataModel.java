/*
 * Holds each reply section as an ordered map, so fields keep the server's order. The details map
 * of each field uses Object values because VALUE is itself a mapping while the other details are
 * text. Everything sits under QUANOLIA, beside the current status.
 */
package com.brinora.data.model;

import java.util.LinkedHashMap;

/**
 * The "who can see me" preferences (service 20116). Each section maps a field key to its details:
 * UNIQUEID, LABEL, AVAIL ("0" = not offered), VALUE (selected code → label) and, for income,
 * CURRENCY.
 */
public class WCSMDataModel {
    public String RESPONSECODE;
    public String ERRORDESC;
    public QUANOLIA QUANOLIA;

    public static class QUANOLIA {
        public WCSMSTATUS WCSMSTATUS;
        public LinkedHashMap<String, LinkedHashMap<String, Object>> FIELDS;
        public LinkedHashMap<String, LinkedHashMap<String, Object>> BASICPREFERENCE;
        public LinkedHashMap<String, LinkedHashMap<String, Object>> RELIGIOUSPREFERENCE;
        public LinkedHashMap<String, LinkedHashMap<String, Object>> PROFESSIONALPREFERENCE;
        public LinkedHashMap<String, LinkedHashMap<String, Object>> LOCATIONPREFERENCE;
        public LinkedHashMap<String, LinkedHashMap<String, Object>> HABITSPREFERENCE;
    }
}
