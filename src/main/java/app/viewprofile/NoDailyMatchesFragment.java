/*
 * Shows the empty-state layout for when there are no daily matches, with one search link. Tapping
 * the link logs an analytics click event, stores NoPhoto=1 in shared preferences, and restarts the
 * home screen in a cleared task with noDailyMatch set to true. The current activity is then
 * finished. The activity passed to onAttach is kept for the analytics and preference calls, so
 * onClick needs onAttach to have run first.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

public class NoDailyMatchesFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and null before it runs.
     */
    public Activity activity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = null;
        try {
            // Inflation or lookup failures are logged, so the method may return null, or a view
            // without the click listener.
            mView =inflater.inflate(R.layout.nodailymatches,container, false);
            TextView searchValue = (TextView) mView.findViewById(R.id.search);
            searchValue.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return mView;
    }
    @Override
    public void onClick(View view) {
        // Only the search id is handled; other ids do nothing.
        switch (view.getId())
        {
            case R.id.search:
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.category_Daily_Matches),
                        activity.getResources().getString(R.string.action_click), activity.getResources().getString(R.string.label_No_Daily7_Matching_Search),1L);
                SharedPreferenceData.getInstance().SaveDataInSharedPreferences(activity, new String[]{"NoPhoto"}, new String[]{"1"});
                Intent intent =new Intent(getActivity(), HomeScreenActivity.class);
                // The home screen becomes the only activity in a new task, and this activity is
                // finished right after the launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("noDailyMatch",true);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}
