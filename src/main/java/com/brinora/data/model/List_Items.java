/*
 * Option entry of a RefineItem list with public key, value and tick fields. isSection() is always
 * false, and the two copy methods build independent rows from another row.
 */
package com.brinora.data.model;

import app.listener.RefineItem;

/**
 * An option row of a sectioned option list (education, occupation…): its key, label and whether
 * it is ticked.
 */
public class List_Items implements RefineItem {
    public String key;
    public String value;
    public boolean isChecked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /** A new row with the key, label and tick of item. */
    public List_Items addAllItemsForEducation(List_Items item) {
        List_Items copy = new List_Items();
        copy.key = item.key;
        copy.value = item.value;
        copy.isChecked = item.isChecked;
        return copy;
    }

    /** A new row with the key, label and tick of item. */
    public List_Items addAllItems(List_Items item) {
        return addAllItemsForEducation(item);
    }

    @Override
    public boolean isSection() {
        return false;
    }
}
