/*
 * Holds only the response code and error text; a field left unset stays null.
 */
package com.brinora.data.model;

/**
 * Reply of a shortlist / profile action request.
 */
public class ProfileActionModel {
    public String RESPONSECODE;
    public String ERRORDESC;
}
