package com.brinora.data.model;

import java.util.LinkedHashMap;

/**
 * The member's call preference: the title, the options (option id → label) and the chosen option id.
 */
public class CallPreferencesModel {
    public String RESPONSECODE;
    public String title;
    public LinkedHashMap<Integer, String> dontcall;
    public Integer optionselected;
}
