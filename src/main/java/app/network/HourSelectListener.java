/*
 * One of three wheel listeners sharing a TimePickerPopup; each writes only its own index field,
 * and the label is rebuilt from all three.
 */
package app.network;

import loopview.ValueChangeListener;

/**
 * Hour wheel callback; the hour index is zero-based, so 0 is 01; stores the index and refreshes the label.
 */
public final class HourSelectListener implements ValueChangeListener {
    public final TimePickerPopup timePicker;

    public HourSelectListener(TimePickerPopup timePicker) {
        this.timePicker = timePicker;
    }

    @Override
    public final void onItemSelected(int index) {
        // Stored first, so updateTimeText reads the new hour.
        timePicker.selectedHourIndex = index;
        timePicker.updateTimeText();
    }
}
