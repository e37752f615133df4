/*
 * Holds one dashboard profile-completion card. icon, desc, hint and buttonContent are ints
 * pointing at Android resources, not text, so they must be resolved through resources before they
 * are shown.
 */
package com.brinora.data.model;

/**
 * A profile-completion card of the dashboard: which detail is missing (viewType), its text
 * resources, icon, the value typed so far and whether it is typed in place.
 */
public class PCSModel {
    public String viewType;
    /**
     * position is stored as given; desc and icon have no getters and are read through the public
     * fields.
     */
    public int position;
    public int icon;
    public int desc;
    public int hint;
    public int buttonContent;
    /**
     * value and editable are public and non-final, so the card can hold typed text that is updated
     * in place.
     */
    public String value;
    public boolean editable;

    public PCSModel(String viewType, int position, int icon, int desc, int hint, int buttonContent, String value, boolean editable) {
        this.viewType = viewType;
        this.position = position;
        this.icon = icon;
        this.desc = desc;
        this.hint = hint;
        this.buttonContent = buttonContent;
        this.value = value;
        this.editable = editable;
    }

    public String getViewType() {
        return viewType;
    }

    public int getPosition() {
        return position;
    }

    public int getHint() {
        return hint;
    }

    public int getButtonContent() {
        return buttonContent;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }
}
