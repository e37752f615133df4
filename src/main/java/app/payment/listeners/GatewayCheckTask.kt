/*
 * Runs on a timer thread and does the payment follow-up only when none of the four payment
 * activities is running: Gateway, JuspayGateway, WebViewActivity or PaypalActivity. In that case
 * it makes the common service call tagged "Payment" and passes the member ID, the value 1, the
 * login domain and two stored preference values to the live-chat client call. If any of those
 * activities is still open, the run does nothing. The outcome of both calls is not checked.
 */
package app.payment.listeners

import com.brinora.data.database.SharedPreferenceData
import com.brinora.ui.activities.Gateway
import com.brinora.ui.activities.JuspayGateway
import com.brinora.ui.activities.PaypalActivity
import com.brinora.ui.webview.WebViewActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.view.payment.Payment_Cards_new
import java.util.TimerTask

/**
 * Holds the payment screen, whose context is used for the activity checks and the preference
 * reads.
 */
class GatewayCheckTask(private val paymentCards: Payment_Cards_new) : TimerTask() {


    override fun run() {
        // Only report when no payment screen is still open
        if (!CommonUtilities.getInstance()
                .isActivityRunning(paymentCards.applicationContext, Gateway::class.java)
        ) {
            // The first two checks pass the application context, while the last two pass the
            // screen itself as the context.
            if (!CommonUtilities.getInstance().isActivityRunning(
                    paymentCards.applicationContext,
                    JuspayGateway::class.java
                )
            ) {
                if (!CommonUtilities.getInstance()
                        .isActivityRunning(paymentCards, WebViewActivity::class.java)
                ) {
                    if (!CommonUtilities.getInstance()
                            .isActivityRunning(paymentCards, PaypalActivity::class.java)
                    ) {
                        // Reached only when all four nested checks find no running activity.
                        CommonServiceCodes.getInstance()
                            .GamoogaApiCall(paymentCards.applicationContext, "Payment")
                        // The stored payment count and tag are read from shared preferences at run
                        // time, so they reflect the values saved when the timer fires.
                        com.gamooga.livechat.client.a_2.i.c(
                            Constants.MATRIID,
                            1,
                            Constants.LOGIN_DOMAIN_NAME,
                            SharedPreferenceData.getInstance().getDataInSharedPreferences(
                                paymentCards,
                                Constants.NUMBEROFPAYMENTS
                            ),
                            SharedPreferenceData.getInstance().getDataInSharedPreferences(
                                paymentCards,
                                Constants.GAMOOGATAG
                            )
                        )
                    }
                }
            }
        }
    }


}
