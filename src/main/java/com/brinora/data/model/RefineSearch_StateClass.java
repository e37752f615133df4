/*
 * Key and label pair set in the constructor; the fields stay public, so callers can still change
 * them after creation.
 */
package com.brinora.data.model;

/**
 * One value of a search / registration field: its key and label.
 */
public class RefineSearch_StateClass {
    public String key;
    public String value;

    public RefineSearch_StateClass(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
