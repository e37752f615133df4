package app.payment;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.Comparator;

/**
 * Treats two entries as equal when their positions match, ignoring case, and as different
 * otherwise. It never returns a negative value, so it is only fit for weeding out duplicates and
 * not for a true sort order.
 */
public final class PositionComparator implements Comparator<RefineSearchCheckBox_ModelClass> {

    @Override
    public int compare(RefineSearchCheckBox_ModelClass areaClass1, RefineSearchCheckBox_ModelClass areaClass2) {
        if (areaClass1.getPosition().equalsIgnoreCase(areaClass2.getPosition())) {
            return 0;
        } else
            return 1;
    }
}
