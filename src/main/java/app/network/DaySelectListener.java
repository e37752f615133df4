/*
 * Stores the day wheel's selected position as the popup's dayIndex and updates its label without
 * rebuilding the day list.
 */
package app.network;

import loopview.ValueChangeListener;

public final class DaySelectListener implements ValueChangeListener {
    public final DatePickerPopup datePicker;

    public DaySelectListener(DatePickerPopup datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public final void onItemSelected(int day) {
        datePicker.dayIndex = day;
        datePicker.updateDateText();
    }
}
