/*
 * Three public strings set by the one constructor. AVAIL stays text, so availability checks
 * compare strings.
 */
package com.brinora.data.model;

/**
 * One preference field of a "who can see me" section: its id, availability and label.
 */
public class WCSMChild {
    public String UNIQUEID;
    public String AVAIL;
    public String LABEL;

    public WCSMChild(String UNIQUEID, String AVAIL, String LABEL) {
        this.UNIQUEID = UNIQUEID;
        this.AVAIL = AVAIL;
        this.LABEL = LABEL;
    }
}
