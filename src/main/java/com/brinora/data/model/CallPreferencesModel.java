/*
 * The fields are plain public values with no checks, so any of them may be null.
 */
package com.brinora.data.model;

import java.util.LinkedHashMap;

/**
 * The member's call preference: the title, the options (option id → label), the chosen option id
 * and the texts of the "never call me" confirmation (empty: the app's own).
 */
public class CallPreferencesModel {
    public String RESPONSECODE;
    public String title;
    /**
     * A LinkedHashMap keeps the options in the order they were put in, so a list built by walking
     * it shows them in that order.
     */
    public LinkedHashMap<Integer, String> dontcall;
    public Integer optionselected;
    public String CONFIRMTITLE;
    public String CONFIRMCONTENT;
}
