/*
 * Card data set once through the one constructor: count is text, and the other four ints hold
 * resource ids and the landing target. Only count, desceription and landing have getters; quickTxt
 * and icon are read through the public fields.
 */
package com.brinora.data.model;

/**
 * A "quick access" card of the dashboard: a count with its description, text and icon resources
 * and the screen it leads to.
 */
public class QuickModel {
    public String count;
    public int desceription;
    public int quickTxt;
    public int icon;
    public int landing;

    public QuickModel(String count, int desceription, int quickTxt, int icon, int landing) {
        this.count = count;
        this.desceription = desceription;
        this.quickTxt = quickTxt;
        this.icon = icon;
        this.landing = landing;
    }

    public String getCount() {
        return count;
    }

    public int getDesceription() {
        return desceription;
    }

    public int getLanding() {
        return landing;
    }
}
