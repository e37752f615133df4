/*
 * showpopup is a Gson JsonObject, so its shape is read at run time rather than fixed by this
 * class.
 */
package com.brinora.data.model;

import com.google.gson.JsonObject;

/**
 * Reply of saving the "who can see me" preferences; showpopup holds the popup content to show.
 */
public class WCSM_SUBMIT_MODEL {
    public String RESPONSECODE;
    public String ERRORDESC;
    public JsonObject showpopup;
}
