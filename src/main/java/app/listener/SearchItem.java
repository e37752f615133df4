/*
 * A mutable row model. The constructor fills label, key, mainKey and values, and leaves selected
 * for a caller to set.
 */
package app.listener;

import java.util.ArrayList;

/**
 * One row of the search / filter / refine / sort panels: its label, the key(s) chosen ("~"
 * joined, "0" for any), the search field it sets (mainKey), the chosen values as shown, and
 * whether the row holds a choice.
 */
public class SearchItem {
    public String label;
    public String key;
    public String mainKey;
    public ArrayList<String> values;
    /**
     * The constructor does not set this, so it starts false even when key already holds a choice.
     */
    public boolean selected;

    public SearchItem(String label, String key, String mainKey, ArrayList<String> values) {
        this.label = label;
        this.key = key;
        this.mainKey = mainKey;
        this.values = values;
    }
}
