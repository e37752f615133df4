/*
 * Writes a flag to shared preferences, using the activity as the Context, and then closes the
 * dialog.
 */
package app.network;

import android.content.DialogInterface;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.DailymatchesMainActivity;

/**
 * "OK" of the daily matches' first right-swipe notice: the member has read that a right swipe
 * sends an interest, so the notice ("DailySwipeAlert") is not shown again.
 */
public final class SwipeConfirmListener implements DialogInterface.OnClickListener {
    public final DailymatchesMainActivity activity;

    public SwipeConfirmListener(DailymatchesMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value stored is the string "1", not a boolean, under the key "DailySwipeAlert".
        SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "DailySwipeAlert", "1");
        dialog.dismiss();
    }
}
