/*
 * A plain serializable holder with public, mutable fields. A header row and a preference row share
 * this one class and are told apart only by isCategory.
 */
package app.listener;

import java.io.Serializable;

/**
 * One row of the strict-filter list built from the own profile's STRICTFLAG: a section header
 * (isCategory, with its category title) or a preference with its columns "1".."5" — title, value,
 * whether it can be made strict ("1"), whether it is strict now ("1") and its key.
 */
public class PreferenceItem implements Serializable {
    public String category;
    public String title;
    public String value;
    public String strictStatus;
    public String selectedValue;
    public String key;
    /** The full value text, folded to three lines in the list. */
    public String description;
    public boolean isCategory;

    public PreferenceItem(String category, String title, String value, String strictStatus, String selectedValue, String key, boolean isCategory) {
        this.category = category;
        this.title = title;
        this.value = value;
        this.strictStatus = strictStatus;
        this.selectedValue = selectedValue;
        this.key = key;
        this.isCategory = isCategory;
        // description gets the same String as value. Assigning a new value later leaves
        // description as it was, and the reverse holds too.
        this.description = value;
    }
}
