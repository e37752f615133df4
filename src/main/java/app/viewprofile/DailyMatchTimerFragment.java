/*
 * Shows a countdown to the next daily matches, as HH:mm:ss text and a circular progress bar, and
 * sends the user to the home screen when either button is tapped. The start value is an "HH:mm:ss"
 * string taken from saved state on re-creation, or from the fragment arguments otherwise.
 * onCreateView turns that string into milliseconds and starts a one-second CountdownTimer, whose
 * ticks update the bar and the text. onDestroyView cancels the timer before the views go away.
 * When the fragment is destroyed outside a configuration change, the host activity is finished as
 * well.
 */
package app.viewprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DailyMatchTimerFragment extends Fragment implements View.OnClickListener {

    /**
     * Starting "HH:mm:ss" value; ticks never change it, so it is the value saved and restored
     * across re-creation.
     */
    public String timerValue;

    public long timeLeftMillis;

    public ProgressBar progressBar;

    public TextView progressText, searchValue;

    public CustomButton matchinProfileButton;

    private CountdownTimer timer;

    /**
     * Both buttons store NoPhoto=1. Only the search button sets the noDailyMatch extra to true.
     * Any other id still launches the home screen, with the extra false.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        boolean isClickFromNoDailyMatchSearch = false;
        switch (view.getId()) {
            case R.id.matchingprofilebutton:
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(getActivity(), "NoPhoto", "1");
                break;

            case R.id.search:
                isClickFromNoDailyMatchSearch = true;
                SharedPreferenceData.getInstance().updateDataInSharedPreferences(getActivity(), "NoPhoto", "1");
                break;

            default:
                break;

        }
        // The three flags clear the existing task so the home screen starts fresh; this activity
        // is then finished as well.
        intent = new Intent(getActivity(), HomeScreenActivity.class).putExtra("noDailyMatch", isClickFromNoDailyMatchSearch).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Constants.selectedTabName = getResources().getString(R.string.allMatches);
        getActivity().finish();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = null;
        try {
            mView = inflater.inflate(R.layout.dailymatcheslast, container, false);
            progressText = (TextView) mView.findViewById(R.id.progress);
            progressBar = (ProgressBar) mView.findViewById(R.id.circularProgressBar);
            searchValue = mView.findViewById(R.id.search);
            matchinProfileButton = (CustomButton) mView.findViewById(R.id.matchingprofilebutton);
            // Saved state takes priority over the arguments, so a re-created fragment uses the
            // value it saved.
            if (savedInstanceState != null) {
                timerValue = savedInstanceState.getString("timervalue");
            } else {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    timerValue = bundle.getString("timervalue");
                }
            }

            // Both the value and "00:00:00" are parsed with the same formatter, and subtracting
            // them cancels the time-zone offset; for example "05:30:15" gives 19815000 ms. A null
            // or malformed value throws, is logged, and leaves timeLeftMillis as it was.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            try {
                Date timerDate = sdf.parse(timerValue);
                Date zeroDate = sdf.parse("00:00:00");
                timeLeftMillis = timerDate.getTime() - zeroDate.getTime();
                // The max is in seconds, which matches the seconds passed to setProgress in
                // onTick.
                progressBar.setMax((int) (86400)); //86400 is total seconds in 24 hours
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
            timer = new CountdownTimer(timeLeftMillis);
            long hours = timeLeftMillis / 1000 / 3600;
            long mins = (timeLeftMillis / 1000 - hours * 3600) / 60;
            timer.start();
            matchinProfileButton.setOnClickListener(this);
            searchValue.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return mView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        // Stops ticks from writing into views that are being torn down; nulling the field lets a
        // repeated call skip this step.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host is finished when this fragment is destroyed, except on configuration
        // changes.
        if (!getActivity().isChangingConfigurations()) {
            getActivity().finish();
        }
        CommonUtilities.getInstance().releaseBgMemory(getActivity());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("timervalue", timerValue);
    }

    /**
     * Ticks once per second over the given duration; each tick turns the remaining milliseconds
     * into whole seconds for the bar and into HH:mm:ss text.
     */
    public final class CountdownTimer extends CountDownTimer {

        public CountdownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millis) {
            try {
                // Rounds to the nearest second, so 19814600 ms shows as 19815.
                progressBar.setProgress((int) Math.round(millis / 1000.0));
                // Minutes and seconds are totals minus what the larger unit already covers:
                // 3725000 ms is 1 h, 62-60=2 min, 3725-3720=5 s, which prints as 01:02:05.
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                        TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                        TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                progressText.setText(hms);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }

        @Override
        public void onFinish() {}
    }
}
