/*
 * Plain reply holder; both fields stay null until filled.
 */
package com.brinora.data.model;

/**
 * Reply of a door-step payment request.
 */
public class PaymentDoorstepModel {
    public String RESPONSECODE;
    public String DISPLAYEPRMESSAGE;
}
