/*
 * Key and label are final, and only the selected flag can change, through setSelected. A list of
 * these can therefore be shown and toggled in place without rebuilding the options.
 */
package com.brinora.data.model;

/**
 * One option of a multi-choice partner preference (key, label) and whether it is chosen.
 */
public class StatusModel {
    private final String key;
    private final String val;
    private boolean selected;

    public StatusModel(String key, String val, boolean selected) {
        this.key = key;
        this.val = val;
        this.selected = selected;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
