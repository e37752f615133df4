/*
 * Shows a full-screen popup with hour, minute and AM/PM wheels for picking a 12-hour time, and
 * reports the choice through TimeSelectListener. The constructor copies the Builder's settings,
 * starts the three zero-based selection indexes at the current time, fills the lists and wheels,
 * and wires the buttons. Each wheel gets a listener built with this popup, and updateTimeText
 * turns the current indexes into the label. Confirm passes both the formatted time and the raw
 * indexes to the listener; cancel and confirm both slide the picker down and dismiss it when the
 * slide ends.
 */
package app.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.ui.activities.LoopView;
import com.brinora.utils.CommonUtilities;

import java.util.ArrayList;
import java.util.Calendar;

public final class TimePickerPopup extends PopupWindow implements View.OnClickListener {

    public ArrayList hourList = new ArrayList();
    public ArrayList minuteList = new ArrayList();
    public ArrayList meridianList = new ArrayList();
    public TextView timeOfBirthText;
    public LoopView hourPicker;
    public LoopView minutePicker;
    public LoopView meridianPicker;
    public View pickerContainer;
    public Button cancelButton;
    public Button confirmButton;
    public View contentView;
    public int cancelTextColor;
    public int confirmTextColor;
    public String cancelText;
    public String confirmText;
    public int buttonTextSize;
    public Context context;
    public TimeSelectListener listener;
    /**
     * Zero-based positions into hourList, minuteList and meridianList; hour index 0 is "01", so
     * the hour index is the hour minus one.
     */
    public int selectedHourIndex = 0;
    public int selectedMinuteIndex = 0;
    public int selectedMeridianIndex = 0;
    /**
     * Nothing sets this before the constructor checks it, so the wheels always open at the current
     * time.
     */
    public boolean initialized = false;

    public TimePickerPopup(Builder builder) {
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.listener = builder.listener;
        this.cancelTextColor = builder.cancelTextColor;
        this.confirmTextColor = builder.confirmTextColor;
        this.buttonTextSize = builder.buttonTextSize;

        LayoutInflater inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.activity_time_picker_pop_win, null);
        CommonUtilities.getInstance().overrideFonts(context, contentView);
        this.cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setTextColor(cancelTextColor);
        cancelButton.setTextSize(buttonTextSize);

        this.confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
        confirmButton.setTextColor(confirmTextColor);
        confirmButton.setTextSize(buttonTextSize);

        this.hourPicker = (LoopView) contentView.findViewById(R.id.picker_hour);
        this.minutePicker = (LoopView) contentView.findViewById(R.id.picker_minute);
        this.meridianPicker = (LoopView) contentView.findViewById(R.id.picker_meridian);
        this.pickerContainer = contentView.findViewById(R.id.container_picker);
        this.timeOfBirthText = (TextView) contentView.findViewById(R.id.txtTOB);

        hourPicker.setLoopListener(new HourSelectListener(this));

        minutePicker.setLoopListener(new MinuteSelectListener(this));

        meridianPicker.setLoopListener(new MeridianSelectListener(this));

        if (!initialized) {
            // Calendar.HOUR runs 0 to 11, with 0 standing for twelve o'clock, so mapping 0 to 12
            // and subtracting one gives an index into "01" to "12". At 3 PM, HOUR 3 gives index 2
            // ("03"); at noon, HOUR 0 gives index 11 ("12").
            selectedHourIndex = Calendar.getInstance().get(Calendar.HOUR) == 0 ? 12 : Calendar.getInstance().get(Calendar.HOUR);
            selectedHourIndex -= 1;
            selectedMinuteIndex = Calendar.getInstance().get(Calendar.MINUTE);
            // AM_PM is 0 for AM and 1 for PM, which matches the order meridianList is filled in
            // below.
            selectedMeridianIndex = Calendar.getInstance().get(Calendar.AM_PM);
        }

        // Hours 1 to 12 and minutes 0 to 59 become two-digit strings, so a minute's position
        // equals the minute and an hour's position is the hour minus one.
        for (int i = 1; i <= 12; i++)
            hourList.add(i < 10 ? "0" + i : String.valueOf(i));

        for (int i = 0; i < 60; i++)
            minuteList.add(i < 10 ? "0" + i : String.valueOf(i));

        meridianList.add("AM");
        meridianList.add("PM");

        hourPicker.setDataList(hourList);
        hourPicker.setInitPosition(selectedHourIndex);

        minutePicker.setDataList(minuteList);
        minutePicker.setInitPosition(selectedMinuteIndex);

        meridianPicker.setDataList(meridianList);
        meridianPicker.setInitPosition(selectedMeridianIndex);

        // Sets the label before any wheel moves, so the popup opens showing the current time.
        updateTimeText();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Background clicks reach onClick but match no branch, so they do nothing.
        contentView.setOnClickListener(this);

        if (!TextUtils.isEmpty(confirmText))
            confirmButton.setText(confirmText);
        if (!TextUtils.isEmpty(cancelText))
            cancelButton.setText(cancelText);

        // A transparent 1x1 bitmap is the background, and the popup fills the window in both
        // directions, as set below.
        setBackgroundDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        setAnimationStyle(R.style.FadeInPopWin);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void updateTimeText() {
        // Builds "hh:mm AM/PM" from the three indexes; for example, indexes 2, 7 and 1 give "03:07
        // PM".
        String timeText = hourList.get(selectedHourIndex) + ":" + minuteList.get(selectedMinuteIndex) + " " + meridianList.get(selectedMeridianIndex);
        timeOfBirthText.setText(timeText);
    }


    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            slideOutAndDismiss();
        } else if (view == confirmButton) {
            // onTimeSelected gets the same string the label shows, and onTimeChanged gets the raw
            // indexes, so hour index 2 stands for 3 o'clock.
            if (listener != null) {
                String meridian = (String) meridianList.get(selectedMeridianIndex);
                listener.onTimeSelected(hourList.get(selectedHourIndex) + ":" + minuteList.get(selectedMinuteIndex) + " " + meridian);
                listener.onTimeChanged(selectedHourIndex, selectedMinuteIndex, selectedMeridianIndex);
            }
            // Runs whether or not a listener is set.
            slideOutAndDismiss();
        }
    }


    /**
     * Slides the container down by its own height over 400 ms with acceleration, and dismisses the
     * popup only once the slide ends.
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
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        pickerContainer.startAnimation(slideDown);
    }


    /**
     * The constructor copies these settings once; unlike the date picker's Builder, it takes no
     * initial value, because the start time always comes from the clock.
     */
    public static final class Builder {
        public Context context;
        public TimeSelectListener listener;
        public String cancelText = "Cancel";
        public String confirmText = "Confirm";
        public int cancelTextColor = Color.parseColor("#999999");
        public int confirmTextColor = Color.parseColor("#303F9F");
        /**
         * Passed to Button.setTextSize, which reads it as scaled pixels.
         */
        public int buttonTextSize = 16;

        public Builder(Context context, TimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

    }

    /**
     * onTimeChanged receives positions, not clock values: hours is the hour minus one, and
     * meridian is 0 for AM and 1 for PM.
     */
    public interface TimeSelectListener {
        void onTimeSelected(String time);

        void onTimeChanged(int hours, int minutes, int meridian);
    }
}
