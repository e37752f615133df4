/*
 * Receives the date picker's callbacks for the registration form's date of birth. While the user
 * scrolls, onDateChanged keeps the picked day, month and year in the fragment's static fields. On
 * confirm it builds a hyphenated date string and an age in years in Constants, and writes both
 * into the date field. It then moves focus to the first empty field of the form and clears the
 * form's validation errors.
 */
package app.viewprofile;

import com.brinora.ui.fragments.RegistrationFirstPageFragment;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.Date;

import app.network.DatePickerPopup;

public final class DatePickerHandler implements DatePickerPopup.DateSelectListener {
    public final RegistrationFirstPageFragment fragment;

    @Override
    public final void onDateChanged(int year, int month, int day) {
        // Only records the scrolled-to values and sets isDobPicked; nothing in Constants changes
        // until the date is confirmed.
        RegistrationFirstPageFragment.dobPickerDay = day;
        RegistrationFirstPageFragment.dobPickerMonth = month;
        RegistrationFirstPageFragment.dobPickerYear = year;
        RegistrationFirstPageFragment.isDobPicked = true;
    }

    @Override
    public final void onDateConfirmed(int year, int month, int day) {
        Constants.year = year;
        Constants.month = month;
        Constants.day = day;
        // Year, month and day are joined with hyphens, with month and day passed through
        // twoDigits. The fragment's simpleDateFormat must be able to parse this string for the age
        // step below to work.
        Constants.dateOfBirth = Constants.year + "-" + RegistrationFirstPageFragment.twoDigits(Constants.month) + "-" + RegistrationFirstPageFragment.twoDigits(Constants.day);

        try {
            Date currentDate = fragment.simpleDateFormat.parse(fragment.currentDate);
            Date selectedDate = fragment.simpleDateFormat.parse(Constants.dateOfBirth);

            // If either parse throws, the exception is only logged and differentialYears keeps
            // whatever value it held before. The field text below is still written with that older
            // value.
            Constants.differentialYears = CommonUtilities.getInstance().compareTwoDates(currentDate, selectedDate, fragment.pickerCalendar);


        } catch (Exception exp) {
            ExceptionTrack.getInstance().TrackLog(exp);
        }
        fragment.dobEditText.setText(Constants.differentialYears + " yrs/ " + CommonUtilities.getInstance().convertDateTimeFormat(Constants.dateOfBirth, 0));

        // Focus goes to the first empty field in the order email, password, mobile. For mobile,
        // requestMobileHint is called instead of opening the keyboard. If all three are filled, no
        // field gets focus.
        if (fragment.emailEditText.getText().toString().length() == 0) {
            CommonUtilities.getInstance().showSoftKeyboard(fragment.getActivity(), fragment.emailEditText);
        } else if (fragment.passwordEditText.getText().toString().length() == 0) {
            CommonUtilities.getInstance().showSoftKeyboard(fragment.getActivity(), fragment.passwordEditText);
        } else if (fragment.mobileEditText.getText().toString().length() == 0) {
            fragment.requestMobileHint();
        }
        CommonServiceCodes.getInstance().trackNavigationDrawer(fragment.context, 1, 203);
        fragment.clearValidationErrors();
    }

    public DatePickerHandler(RegistrationFirstPageFragment fragment1) {
        super();
        fragment = fragment1;
    }
}
