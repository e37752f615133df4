/*
 * Holds only the reply's response code and error text; either stays null when not set.
 */
package com.brinora.data.model;

/**
 * Reply of a report-abuse request.
 */
public class ReportAbuseModel {
    public String RESPONSECODE;
    public String ERRORDESC;
}
