/*
 * Loads stored notifications off the main thread and fills the fragment's list. A progress bar
 * shows while loading; an empty result shows a no-notifications message instead. The task reads
 * and writes the fragment's views directly, so it expects them to exist when it runs.
 */
package app.viewprofile;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.payment.NotificationAdapter;

import com.banglamatrimony.R;

import java.util.ArrayList;

public final class NotificationLoadTask extends AsyncTask<String, Void, ArrayList> {
    public final NotificationsFragment fragment;

    public NotificationLoadTask(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on a background thread, so the database read does not block the UI; the params are not
     * used.
     */
    @Override
    public ArrayList doInBackground(String[] params) {
        return fragment.dbHelper.getNotifications(fragment.getContext());
    }

    /**
     * Runs on the main thread before the background work, so the progress bar appears at once.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread with the loaded list; the bar is hidden in both outcomes.
     */
    @Override
    public void onPostExecute(ArrayList notificationList) {
        super.onPostExecute(notificationList);
        this.fragment.progressBar.setVisibility(View.GONE);
        if (notificationList.size() > 0) {
            fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            // Gender "1" passes "her" twice to the adapter; any other value passes "him" and
            // "his".
            if (fragment.gender.equalsIgnoreCase("1")) {
                fragment.recyclerView.setAdapter(new NotificationAdapter(fragment.getContext(), fragment.dbHelper, notificationList, fragment.getFragmentManager(), "her", "her"));
            } else {
                fragment.recyclerView.setAdapter(new NotificationAdapter(fragment.getContext(), fragment.dbHelper, notificationList, fragment.getFragmentManager(), "him", "his"));
            }
        } else {
            fragment.noDataText.setText(fragment.getString(R.string.no_notification));
            fragment.noDataView.setVisibility(View.VISIBLE);
        }
    }

}
