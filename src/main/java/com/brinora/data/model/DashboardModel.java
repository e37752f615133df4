/*
 * Holds one dashboard section. The list is typed Object, so each item has to be cast to the class
 * its view type implies.
 */
package com.brinora.data.model;

import java.util.ArrayList;

/**
 * One section of the dashboard: its view type (also its 1-based place), its items (profiles,
 * cards, stories…), whether they scroll horizontally, its title (string resource) and the count
 * shown in the title.
 */
public class DashboardModel {
    public int viewType;
    public ArrayList<Object> list;
    public boolean orientation;
    public int title;
    /**
     * profileCount starts non-null, so a title can append it before any count is set.
     */
    public String profileCount = "";

    public DashboardModel(int viewType, ArrayList<Object> list, boolean orientation, int title) {
        this.viewType = viewType;
        this.list = list;
        this.orientation = orientation;
        this.title = title;
    }
}
