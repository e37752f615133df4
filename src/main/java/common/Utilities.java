/*
 * Holds only static helpers; the private constructor blocks instances.
 */
package common;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

/**
 * Builds the display text and the key list of a multiple choice, one chosen option at a time.
 */
public final class Utilities {

    private Utilities() {
    }

    /**
     * Adds valueSeparator and the option's label to values, and keySeparator to keys; the option's
     * key is added to keys next (RefineSelectionHelper). Choosing "A" and "B" gives ", A, B".
     */
    public static void appendSelection(RefineSearchCheckBox_ModelClass option, StringBuffer values, String valueSeparator,
                                       StringBuffer keys, String keySeparator) {
        // Each option adds one separator to each buffer, so the labels in values and the keys in
        // keys stay in the same order, one per chosen option.
        values.append(valueSeparator).append(option.getValue());
        keys.append(keySeparator);
    }
}
