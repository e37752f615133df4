/*
 * Stores the year wheel's position, resizes the day list for that year, then updates the date
 * label.
 */
package app.network;

import loopview.ValueChangeListener;

public final class YearSelectListener implements ValueChangeListener {
    public final DatePickerPopup datePicker;

    public YearSelectListener(DatePickerPopup datePicker) {
        this.datePicker = datePicker;
    }

    @Override
    public final void onItemSelected(int year) {
        datePicker.yearOffset = year;

        // Of all months only February's length depends on the year. Day 31 outside February, or
        // day 29 to 31 in February, goes through refreshDays, which also resets the day wheel;
        // otherwise the list is refilled in place.
        if (datePicker.dayIndex > 29 && datePicker.monthIndex != 1) {
            datePicker.refreshDays();
        } else if (datePicker.dayIndex > 27 && datePicker.monthIndex == 1) {
            datePicker.refreshDays();
        } else {
            DatePickerPopup.refreshDayPicker(datePicker);
        }

        datePicker.updateDateText();
    }
}
