/*
 * Runs as a TimerTask on its timer's thread to report a payment event: it calls GamoogaApiCall
 * with the tag "Payment", then passes Constants.MATRIID, the value 1, the login domain and the
 * stored payment count and tag to i.c.
 */
package app.network;

import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.Constants;

import java.util.TimerTask;

public final class PaymentTrackTask extends TimerTask {
    public final UpsellingPayment payment;

    public PaymentTrackTask(UpsellingPayment payment) {
        this.payment = payment;
    }

    @Override
    public final void run() {
        CommonServiceCodes.getInstance().GamoogaApiCall(payment, "Payment");
        com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID,
                1, Constants.LOGIN_DOMAIN_NAME,
                SharedPreferenceData.getInstance().getDataInSharedPreferences(payment, Constants.NUMBEROFPAYMENTS),
                SharedPreferenceData.getInstance().getDataInSharedPreferences(payment, Constants.GAMOOGATAG));
    }
}
