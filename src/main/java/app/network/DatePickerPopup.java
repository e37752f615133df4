/*
 * Shows a full-screen popup with year, month and day wheels for picking a date, and reports the
 * choice through DateSelectListener. The Builder carries the settings. The constructor parses the
 * builder's initial date into three zero-based wheel positions (yearOffset, monthIndex, dayIndex),
 * fills the lists and wheels, and wires the buttons. The year, month and day listeners write those
 * positions back as the wheels move, and they rebuild the day list so it matches the chosen
 * month's length. showFromBottom slides the picker up, and cancel or confirm slide it down and
 * dismiss it once that animation ends.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.LoopView;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerPopup extends PopupWindow implements View.OnClickListener {
    public static final int BASE_VALUE =0;

    public View contentView;
    public TextView dateText;
    public LoopView yearPicker;
    public LoopView monthPicker;
    public LoopView dayPicker;
    public View pickerContainer;
    public Button cancelButton;
    public Button confirmButton;
    public int cancelTextColor;
    public int confirmTextColor;
    public Context context;
    public DateSelectListener listener;
    public int buttonTextSize;
    public int minYear;
    public int maxYear;
    public String confirmText;
    public String cancelText;
    /**
     * These hold wheel positions, not calendar values: yearOffset counts years from minYear,
     * monthIndex runs 0 to 11 as in Calendar.MONTH, and dayIndex is the day of the month minus
     * one.
     */
    public int yearOffset = 0;
    public int monthIndex = 0;
    public int dayIndex = 0;
    /**
     * yearList and monthList are built once in the constructor, while dayList is replaced or
     * refilled whenever the year or month changes, because the three positions index straight into
     * these lists.
     */
    public ArrayList yearList = new ArrayList();
    public ArrayList monthList = new ArrayList();
    public ArrayList dayList = new ArrayList();

    public DatePickerPopup(Builder builder) {
        this.minYear = builder.minYear;
        this.maxYear = builder.maxYear;
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.listener = builder.listener;
        this.cancelTextColor = builder.cancelTextColor;
        this.confirmTextColor = builder.confirmTextColor;
        this.buttonTextSize = builder.buttonTextSize;

        String initialDateText = builder.initialDate;

        if (!TextUtils.isEmpty(initialDateText)) {
            // The pattern matches the Builder's default initialDate, so the default parses back
            // cleanly; a string in any other shape fails to parse, and the failure is only logged.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MMM-dd", Locale.getDefault());
            Date initialDate = null;
            try {
                initialDate = formatter.parse(initialDateText);
            } catch (ParseException exe) { ExceptionTrack.getInstance().TrackLog(exe);}
            long initialTime;
            if (null != initialDate) {
                initialTime = initialDate.getTime();
            } else {
                // -1 marks a missing parse result, which leaves all three positions at 0, that is
                // January 1 of minYear.
                initialTime = -1L;
            }
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            if (initialTime != -1L) {
                calendar.setTimeInMillis(initialTime);
                // For year 1990, month March, day 15 with minYear 1900, this gives yearOffset 90,
                // monthIndex 2 and dayIndex 14.
                yearOffset = calendar.get(Calendar.YEAR) - minYear;
                monthIndex = calendar.get(Calendar.MONTH);
                dayIndex = calendar.get(Calendar.DAY_OF_MONTH) - 1;
            }
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.layout_date_picker, null);
        CommonUtilities.getInstance().overrideFonts(context,contentView);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setTextColor(cancelTextColor);
        cancelButton.setTextSize(buttonTextSize);
        confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmButton.setTextColor(confirmTextColor);
        confirmButton.setTextSize(buttonTextSize);
        yearPicker = (LoopView) contentView.findViewById(R.id.picker_year);
        monthPicker = (LoopView) contentView.findViewById(R.id.picker_month);
        dayPicker = (LoopView) contentView.findViewById(R.id.picker_day);
        pickerContainer = contentView.findViewById(R.id.container_picker);
        dateText = (TextView) contentView.findViewById(R.id.txtDOB);

        yearPicker.setLoopListener(new YearSelectListener(this));

        monthPicker.setLoopListener(new MonthSelectListener(this));

        dayPicker.setLoopListener(new DaySelectListener(this));

        // The range is inclusive, so minYear 1900 and maxYear 2025 give 126 entries;
        // formatTwoDigits leaves four-digit years unchanged.
        int yearCount = this.maxYear - this.minYear;
        for (int i = 0; i <= yearCount; i++)
            yearList.add(formatTwoDigits(minYear + i));

        // Month labels come from getMonthForInt for indexes 0 to 11, the same numbering that
        // monthIndex uses.
        for (int i = 0; i < 12; i++)
            monthList.add(CommonUtilities.getInstance().getMonthForInt(i));

        yearPicker.setDataList(yearList);
        yearPicker.setInitPosition(yearOffset);

        monthPicker.setDataList(monthList);
        monthPicker.setInitPosition(monthIndex);

        // This must run after yearOffset and monthIndex are settled, since the day count depends
        // on both; it also places the day wheel at dayIndex.
        refreshDays();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Background clicks reach onClick but match neither button, so they have no effect.
        contentView.setOnClickListener(this);

        if (!TextUtils.isEmpty(confirmText))
            confirmButton.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText))
            cancelButton.setText(cancelText);
        // A 1x1 bitmap, whose pixels start fully transparent, serves as the background, so the
        // full-screen popup adds no color of its own.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The listener returns true for back key-down events, so the container swallows them while
        // it has key focus.
        pickerContainer.setOnKeyListener(new BackKeyListener());
        String initialDate = builder.initialDate;
        // The label is set from the builder's string, not from the wheel positions; it is rebuilt
        // from the wheels only when a listener or setSelection calls updateDateText.
        String convertDate = CommonUtilities.getInstance().convertDateTimeFormat(initialDate, 1);
        dateText.setText(convertDate);
    }

    // Rebuilds the day list in place for the selected year and month, keeping the current day position
    public static void refreshDayPicker(DatePickerPopup picker) {
        // getInstance starts at today's day of month; it is moved to the 1st so that setting the
        // year and month cannot roll over into the next month on days 29-31.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        picker.dayList.clear();
        c.set(Calendar.YEAR, picker.minYear + picker.yearOffset);
        c.set(Calendar.MONTH, picker.monthIndex);
        // getActualMaximum gives the length of the chosen month, for example 29 for February 2024
        // or 30 for April, and the loop adds that many two-digit days.
        int count = c.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < count; i++)
            picker.dayList.add(formatTwoDigits(i + 1));
        // The same list object is refilled and the wheel position is not reset; updateDateText
        // then clamps dayIndex if the new month is shorter.
        picker.dayPicker.setDataList(picker.dayList);
        picker.updateDateText();
    }

    /**
     * Single digits get a leading zero: 7 gives "07", while 12 and 1990 stay as they are.
     */
    public static String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            slideOutAndDismiss();
        } else if (view == confirmButton) {
            // With no listener set, confirm only dismisses the popup.
            if (listener != null) {
                // Wheel positions become calendar values here: minYear 1900, yearOffset 95,
                // monthIndex 0 and dayIndex 4 lead to onDateConfirmed(1995, 1, 5), then
                // onDateChanged(95, 0, 4).
                int year = minYear + yearOffset;
                int month = monthIndex + 1;
                int day = dayIndex + 1;
                StringBuffer backInfo = new StringBuffer();
                backInfo.append(String.valueOf(year)).append("-")
                        .append(formatTwoDigits(month)).append("-")
                        .append(formatTwoDigits(day));
                    listener.onDateConfirmed(year, month, day);
                listener.onDateChanged(yearOffset, monthIndex, dayIndex);
            }
            slideOutAndDismiss();
        }
    }


    /**
     * Slides the picker container down by its own height over 400 ms on an accelerating curve;
     * dismiss runs only when the animation ends, so the popup stays on screen during the slide.
     */
    public final void slideOutAndDismiss() {
        Animation slideDown = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1
        );
        slideDown.setDuration(400);
        slideDown.setInterpolator(new AccelerateInterpolator());
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        pickerContainer.startAnimation(slideDown);
    }


    /**
     * The constructor reads these settings once; callers set the public fields directly after
     * construction, and later changes do not reach a popup that is already built.
     */
    public static final class Builder {
        public Context context;
        public DateSelectListener listener;
        public int minYear = 1900;
        /**
         * Defaults to the year after the current one; the year wheel spans minYear through maxYear
         * inclusive.
         */
        public int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        public String cancelText = "Cancel";
        public String confirmText = "Confirm";
        /**
         * Defaults to today in the same pattern the constructor parses, so the wheels open on the
         * current date.
         */
        public String initialDate = new SimpleDateFormat("yyyy-MMM-dd", Locale.getDefault()).format(new Date());
        public int cancelTextColor = Color.parseColor("#999999");
        public int confirmTextColor = Color.parseColor("#303F9F");
        /**
         * Passed to Button.setTextSize, which reads it as scaled pixels.
         */
        public int buttonTextSize = 16;

        public Builder(Context context, DateSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

    }

    // Replaces the day list for the selected year and month and restores the day position
    public final void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Unlike refreshDayPicker, this assigns a new list and moves the day wheel to dayIndex; it
        // does not update the label, so callers call updateDateText next.
        dayList = new ArrayList();
        c.set(Calendar.YEAR, minYear + yearOffset);
        c.set(Calendar.MONTH, monthIndex);
        int count = c.getActualMaximum(Calendar.DATE);
        for (int i = 0; i < count; i++)
            dayList.add(formatTwoDigits(i + 1));
        dayPicker.setDataList(dayList);
        dayPicker.setInitPosition(dayIndex);
    }


    /**
     * A null activity does nothing. Otherwise the popup is shown at the bottom of the activity's
     * decor view, and the container slides up over 400 ms from one container height below its
     * place.
     */
    public final void showFromBottom(Activity activity) {
        if(activity!=null){
            Animation slideUp = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1,
                    Animation.RELATIVE_TO_SELF, 0
            );
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            slideUp.setDuration(400);
            slideUp.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainer.startAnimation(slideUp);
        }

    }

    public final void updateDateText() {
        // Any failure is logged and leaves the label unchanged; for example, an empty day list
        // makes the clamp below read index -1.
        try {
            String date;
            // The label reads day, month label and year separated by spaces. When the stored day
            // is past the end of the new month, such as dayIndex 30 after moving to a 30-day
            // month, dayIndex is clamped to 29 and the label shows day 30.
            if (dayList.size() > dayIndex) {
                date = dayList.get(dayIndex) + " " + monthList.get(monthIndex) + " " + yearList.get(yearOffset);
            } else {
                dayIndex = dayList.size() - 1;
                date = dayList.get(dayList.size() - 1) + " " + monthList.get(monthIndex) + " " + yearList.get(yearOffset);

            }
            dateText.setText(date);
        } catch (Exception exe) { ExceptionTrack.getInstance().TrackLog(exe); }
    }

    /**
     * Applies saved positions, in day, month, year order, only when isScroll is true; it moves the
     * wheels and updates the label but does not rebuild the day list for the new month.
     */
    public final void setSelection(int dayWheelIndex, int monthWheelIndex, int yearWheelIndex, boolean isScroll) {
        if (isScroll) {
            dayIndex = dayWheelIndex;
            monthIndex = monthWheelIndex;
            yearOffset = yearWheelIndex;
            dayPicker.setInitPosition(dayIndex);
            monthPicker.setInitPosition(monthIndex);
            yearPicker.setInitPosition(yearOffset);
            updateDateText();
        }
    }

    /**
     * onDateConfirmed gets calendar values with month and day starting at 1, while onDateChanged
     * gets the zero-based positions in year, month, day order, the reverse of setSelection's
     * order.
     */
    public interface DateSelectListener {
        void onDateConfirmed(int year, int month, int day);

        void onDateChanged(int yearWheelIndex, int monthWheelIndex, int dayWheelIndex);
    }
}
