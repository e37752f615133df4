/*
 * Runs as a TimerTask on its timer's thread to report a failure event: it calls GamoogaApiCall
 * with the tag "Failure", then passes Constants.MATRIID, the value 2, the login domain and the
 * stored payment count and tag to i.c.
 */
package app.network;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;

import java.util.TimerTask;

public final class FailureTrackTask extends TimerTask {
    public final FailureActivity activity;

    public FailureTrackTask(FailureActivity failureActivity) {
        this.activity = failureActivity;
    }

    @Override
    public final void run() {
        CommonServiceCodes.getInstance().GamoogaApiCall(activity, "Failure");
        com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID,
                2, Constants.LOGIN_DOMAIN_NAME,
                SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.NUMBEROFPAYMENTS),
                SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.GAMOOGATAG));
    }
}
