/*
 * One group of the list, built by one of two constructors. The three-argument constructor leaves
 * model null, and the four-argument one chains to it and then sets the status. The fields stay
 * public, so title, type and childList can still change after building.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * One group of the "who can see me" list: title, kind (0 status, 1 section, 2 main fields,
 * 3 more/less toggle), its fields, and for the status group the status.
 */
public class WCSMHeader {
    public String title;
    public int type;
    public ArrayList<WCSMChild> childList;
    public WCSMSTATUS model;

    public WCSMHeader(String title, int type, ArrayList<WCSMChild> childList) {
        this.title = title;
        this.type = type;
        this.childList = childList;
    }

    public WCSMHeader(String title, int type, ArrayList<WCSMChild> childList, WCSMSTATUS model) {
        this(title, type, childList);
        this.model = model;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
