/*
 * Static-only helpers. The two overloads do the same two steps for two different
 * RefineSearchFragment types, and differ only in which fragment method receives the row.
 */
package helpers;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

/**
 * One chosen option of a refine picker: its key goes to the key list and the picker's scratch
 * option is filled from the row, to be copied into the list of chosen options.
 */
public final class RefineSelectionHelper {

    /**
     * Private, so the class is used only through its static methods.
     */
    private RefineSelectionHelper() {
    }

    public static void appendPositionAndPrepare(RefineSearchCheckBox_ModelClass option, StringBuffer keys,
                                                com.brinora.ui.fragments.RefineSearchFragment fragment, RefineSearchCheckBox_ModelClass row) {
        // The position is appended with no separator, so the caller must add any separator between
        // keys.
        keys.append(option.getPosition());
        fragment.prepareSelectedItem(row);
    }

    public static void appendPositionAndPrepare(RefineSearchCheckBox_ModelClass option, StringBuffer keys,
                                                app.viewprofile.RefineSearchFragment fragment, RefineSearchCheckBox_ModelClass row) {
        keys.append(option.getPosition());
        // This fragment type takes the row through setTempItem, where the other type uses
        // prepareSelectedItem.
        fragment.setTempItem(row);
    }
}
