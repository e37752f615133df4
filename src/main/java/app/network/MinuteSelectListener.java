/*
 * Shares its TimePickerPopup with the hour and meridian listeners; each minute change rebuilds the
 * label from all three indices.
 */
package app.network;

import loopview.ValueChangeListener;

/**
 * Minute wheel callback; the index is the minute itself, 0-59; stores the index and refreshes the label.
 */
public final class MinuteSelectListener implements ValueChangeListener {
    public final TimePickerPopup timePicker;

    public MinuteSelectListener(TimePickerPopup timePicker) {
        this.timePicker = timePicker;
    }

    @Override
    public final void onItemSelected(int index) {
        // Written before updateTimeText so the label shows the new minute.
        timePicker.selectedMinuteIndex = index;
        timePicker.updateTimeText();
    }
}
