/*
 * Plain holder where VALUE has no getter and is read through the public field, while TITLE and
 * both labels have getters.
 */
package com.brinora.data.model;

/**
 * The "who can see me" status: the current choice (VALUE) with its title and the two option labels.
 */
public class WCSMSTATUS {
    public String VALUE;
    public String TITLE;
    public String LABEL1;
    public String LABEL2;

    public String getTITLE() {
        return TITLE;
    }

    public String getLABEL1() {
        return LABEL1;
    }

    public String getLABEL2() {
        return LABEL2;
    }
}
