/*
 * Stores the month wheel's position, resizes the day list to that month's length, then updates the
 * date label.
 */
package app.network;

import loopview.ValueChangeListener;

public final class MonthSelectListener implements ValueChangeListener {
    public final DatePickerPopup datePicker;

    public MonthSelectListener(DatePickerPopup datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public final void onItemSelected(int month) {
        datePicker.monthIndex = month;
        // Index 1 is February. Day 31 outside February, or day 29 to 31 in February, goes through
        // refreshDays, which also resets the day wheel; otherwise the list is refilled in place.
        if (datePicker.dayIndex > 29 && month != 1) {
            datePicker.refreshDays();
        } else if (datePicker.dayIndex > 27 && month == 1) {
            datePicker.refreshDays();
        } else {
            DatePickerPopup.refreshDayPicker(datePicker);
        }

        datePicker.updateDateText();
    }
}
