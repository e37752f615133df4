/*
 * Option row for pick lists, with two copy helpers that each build a fresh option from another.
 * addAllValues keeps the choice, while addValues resets it to unchosen. Both ignore the object
 * they are called on and read only the argument, so any instance can serve as the factory.
 */
package com.brinora.data.model;

/**
 * An option of a pick list: its key (position), label (value) and whether it is chosen.
 */
public class RefineSearchCheckBox_ModelClass {
    public String position;
    public String value;
    public boolean selected;

    /**
     * Leaves position and value null and selected false.
     */
    public RefineSearchCheckBox_ModelClass() {
    }

    public RefineSearchCheckBox_ModelClass(String position, String value, boolean selected) {
        this.position = position;
        this.value = value;
        this.selected = selected;
    }

    public String getPosition() {
        return position;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    /** A new option with the key, label and choice of item. */
    public RefineSearchCheckBox_ModelClass addAllValues(RefineSearchCheckBox_ModelClass item) {
        return new RefineSearchCheckBox_ModelClass(item.position, item.value, item.selected);
    }

    /** A new option with the key and label of item, not chosen. */
    public RefineSearchCheckBox_ModelClass addValues(RefineSearchCheckBox_ModelClass item) {
        return new RefineSearchCheckBox_ModelClass(item.position, item.value, false);
    }
}
