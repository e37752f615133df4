/*
 * A timer task for the upgrade payment screen that does the payment follow-up when neither Gateway
 * nor JuspayGateway is running. Each run first sets the shared `liveChatOpened` flag on
 * PaymentOffersActivityNew. It then checks the two activities and, if both are absent, makes the
 * "Payment" service call and the live-chat client call with the member ID, domain and two stored
 * preference values. Unlike the payment-cards task, it checks only two activities.
 */
package app.payment.listeners

import com.brinora.data.database.SharedPreferenceData
import com.brinora.ui.activities.Gateway
import com.brinora.ui.activities.JuspayGateway
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.view.payment.UpgradePayment
import java.util.TimerTask

class UpgradeGatewayCheckTask(private val upgradePayment: UpgradePayment) : TimerTask() {

    override fun run() {

        // Set on every run, before and regardless of the activity checks, and never cleared here.
        PaymentOffersActivityNew.liveChatOpened = true
        if (!CommonUtilities.getInstance()
                .isActivityRunning(upgradePayment.applicationContext, Gateway::class.java)) {
            if (!CommonUtilities.getInstance()
                    .isActivityRunning(upgradePayment.applicationContext, JuspayGateway::class.java)) {

                // This call receives the screen itself as context, while the activity checks above
                // use the application context.
                CommonServiceCodes.getInstance()
                    .GamoogaApiCall(upgradePayment, "Payment")
                com.gamooga.livechat.client.a_2.i.c(
                    Constants.MATRIID, 1,
                    Constants.LOGIN_DOMAIN_NAME, SharedPreferenceData.getInstance()
                        .getDataInSharedPreferences(upgradePayment, Constants.NUMBEROFPAYMENTS),
                    SharedPreferenceData.getInstance()
                        .getDataInSharedPreferences(
                            upgradePayment,
                            Constants.GAMOOGATAG
                        )
                )
            }
        }
    }

}
