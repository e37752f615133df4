package app.payment;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.Comparator;

/**
 * Treats two entries as equal when their positions match, ignoring case, and as different
 * otherwise. Different positions are ordered case-insensitively, so it suits both weeding out
 * duplicates and sorting.
 */
public final class PositionComparator implements Comparator<RefineSearchCheckBox_ModelClass> {

    @Override
    public int compare(RefineSearchCheckBox_ModelClass areaClass1, RefineSearchCheckBox_ModelClass areaClass2) {
        if (areaClass1.getPosition().equalsIgnoreCase(areaClass2.getPosition())) {
            return 0;
        } else
            return areaClass1.getPosition().compareToIgnoreCase(areaClass2.getPosition());
    }
}
