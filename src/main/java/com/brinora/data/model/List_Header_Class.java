/*
 * Section header entry of a RefineItem list, made of a fixed name and a tick flag. isSection() is
 * always true, which makes the list adapter draw it as a header row.
 */
package com.brinora.data.model;

import app.listener.RefineItem;

/**
 * A section header of a sectioned option list; ticking it ticks the options of its section.
 */
public class List_Header_Class implements RefineItem {
    private final String header_name;
    private boolean checked;

    public List_Header_Class(String header_name) {
        this.header_name = header_name;
    }

    public String getHeader_name() {
        return header_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean isSection() {
        return true;
    }
}
