/*
 * Shares its TimePickerPopup with the hour and minute listeners; a meridian change rebuilds the
 * whole label, not just its suffix.
 */
package app.network;

import loopview.ValueChangeListener;

/**
 * AM/PM wheel callback; 0 is AM and 1 is PM; stores the index and refreshes the label.
 */
public final class MeridianSelectListener implements ValueChangeListener {
    public final TimePickerPopup timePicker;

    public MeridianSelectListener(TimePickerPopup timePicker) {
        this.timePicker = timePicker;
    }

    @Override
    public final void onItemSelected(int index) {
        // Set before the refresh so the label picks up the new meridian.
        timePicker.selectedMeridianIndex = index;
        timePicker.updateTimeText();
    }
}
