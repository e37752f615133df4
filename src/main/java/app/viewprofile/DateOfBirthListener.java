/*
 * Receives date-picker callbacks for the edit-profile screen. onDateChanged stores the dialog's
 * offsets and gravity in EditProfileFragment's static fields and enables date setting.
 * onDateConfirmed saves the chosen year, month and day into Constants, builds dateOfBirth as
 * year-month-day joined with dashes through padTwoDigits, computes the years between the host's
 * current date and that date, and shows the result in the host's age field.
 */
package app.viewprofile;

import app.network.DatePickerPopup;

import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

public final class DateOfBirthListener implements DatePickerPopup.DateSelectListener {

    public final EditProfileFragment host;

    public DateOfBirthListener(EditProfileFragment host) {
        this.host = host;
    }


    @Override
    public void onDateChanged(int dialogXOffset, int dialogYOffset, int dialogGravity) {
        EditProfileFragment.dialogGravity = dialogGravity;
        EditProfileFragment.dialogYOffset = dialogYOffset;
        EditProfileFragment.dialogXOffset = dialogXOffset;
        EditProfileFragment.dateSetEnabled = true;
    }


    @Override
    public void onDateConfirmed(int year, int month, int day) {
        Constants.year = year;
        Constants.month = month;
        Constants.day = day;
        // dateOfBirth must match host.dateFormat, because it is parsed back with that format on
        // the next line.
        Constants.dateOfBirth = Constants.year + "-" + EditProfileFragment.padTwoDigits(Constants.month) + "-" + EditProfileFragment.padTwoDigits(Constants.day);
        try {
            // If parsing or the comparison fails, the error is logged and the age field shows the
            // earlier differentialYears value.
            Constants.differentialYears = CommonUtilities.getInstance().compareTwoDates(host.dateFormat.parse(host.currentDate), host.dateFormat.parse(Constants.dateOfBirth), host.calendarTo);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        host.ageText.setText(String.valueOf(Constants.differentialYears));
    }
}
