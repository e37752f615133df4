/*
 * Holds a card's title and icon resource ids, a count text and a landing id, all set in the
 * constructor. The getters cover title, count and landing; icon is read from its public field.
 */
package com.brinora.data.model;

/**
 * A "discover matches" card of the dashboard: title resource, count, icon and the list it opens.
 */
public class DiscoverModel {
    public int title;
    public String count;
    public int icon;
    public int landing;

    public DiscoverModel(int title, String count, int icon, int landing) {
        this.title = title;
        this.count = count;
        this.icon = icon;
        this.landing = landing;
    }

    public int getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public int getLanding() {
        return landing;
    }
}
