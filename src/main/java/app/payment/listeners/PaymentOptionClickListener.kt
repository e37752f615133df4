/*
 * Handles a tap on one payment option row of the payment screen, choosing what to do from the
 * row's tag and the screen's current selection. Tags 19, 20 and 21 open a payment URL at once. A
 * second tap on the open row collapses it, except for tag 18. Otherwise the row becomes the
 * selection and opens one of three ways: the tag 18 handler, a PayPal page carrying the chosen
 * add-ons, or an inline expansion.
 */
package app.payment.listeners

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.brinora.ui.activities.PaypalActivity
import com.brinora.utils.ExceptionTrack
import com.brinora.view.payment.Payment_Cards_new
import org.json.JSONObject

/**
 * `optionFrame.id` is used as a one-based position, and `paymentOptions` decides by its
 * `PAYMENTOPTION` value whether the row opens PayPal.
 */
class PaymentOptionClickListener(
    private val optionView: View,
    private val paymentCards: Payment_Cards_new,
    private val arrowView: ImageView,
    private val paymentOptions: JSONObject,
    private val paymentOptionAll: JSONObject,
    private val selectedPackageDesc: JSONObject,
    private val optionFrame: FrameLayout
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            // Options 19, 20 and 21 go straight to payment instead of expanding
            if (optionView.tag.toString().contentEquals("19") || optionView.tag.toString()
                    .contentEquals("20")
            ) {
                // A non-empty saved URL takes precedence; otherwise tag 19 on base URL "X" opens
                // "X&paymentoption=19".
                if (paymentCards.savedPaymentUrl != "") {
                    paymentCards.openSavedPaymentUrl(paymentCards.savedPaymentUrl)
                } else {
                    paymentCards.openPaymentUrl(paymentCards.paymentUrl + "&paymentoption=" + optionView.tag)
                }
            } else if (optionView.tag.toString().contentEquals("21")) {
                if (paymentCards.savedPaymentUrl != "") {
                    paymentCards.openSavedPaymentUrl(paymentCards.savedPaymentUrl)
                } else {
                    paymentCards.openPaymentUrl(paymentCards.paymentUrl + "&paymentoption=" + optionView.tag)
                }
            } else if (paymentCards.selectedOption == optionView.tag.toString() && !paymentCards.selectedOption.contentEquals(
                    "18"
                )
            ) {
                // Tapping the already open option collapses it
                paymentCards.collapseOption(arrowView)
                // Clearing the selection means the next tap on this row falls through to the
                // select branch and opens it again.
                paymentCards.selectedOption = ""
            } else {
                // The selection is recorded before the branches run, so if a JSON lookup below
                // throws, the new selection remains while the catch only logs.
                paymentCards.selectedOption = optionView.tag.toString()
                if (optionView.tag.toString().contentEquals("18")) {
                    // Tag 18 is excluded from the collapse check above, so every tap on it calls
                    // this handler again.
                    paymentCards.onOption18Selected()
                } else if (paymentOptions.getString("PAYMENTOPTION").toInt() == 10) {
                    // Joins the selected add-on tags with commas and drops the trailing comma:
                    // ["A","B"] gives "A,B,", trimmed to "A,B".
                    var addonStringPaypal = StringBuilder()
                    if (paymentCards.selectedAddons.size >= 1) {
                        for (i in 0 until paymentCards.selectedAddons.size) {
                            addonStringPaypal.append(paymentCards.selectedAddons[i]).append(",")
                        }
                        addonStringPaypal =
                            StringBuilder(
                                addonStringPaypal.substring(
                                    0,
                                    addonStringPaypal.length - 1
                                )
                            )
                    }
                    // One add-on adds `&splchckoutaddon=A`, two or more add
                    // `&specialOfferAddon=A,B`, and none leaves the URL unchanged.
                    var forURLPaypal = paymentOptionAll.getString("PAYPAL_WEBURL")
                    if (paymentCards.selectedAddons.size == 1) {
                        forURLPaypal += "&splchckoutaddon=$addonStringPaypal"
                    } else if (paymentCards.selectedAddons.size > 1) {
                        forURLPaypal += "&specialOfferAddon=$addonStringPaypal"
                    }
                    // PayPal opens as a separate activity with `forPage` set to "HELPCENTER" and
                    // the built URL as `pageURL`.
                    paymentCards.startActivity(
                        Intent(paymentCards.applicationContext, PaypalActivity::class.java)
                            .putExtra(
                                "forPage",
                                "HELPCENTER"
                            ).putExtra("pageURL", forURLPaypal)
                    )
                } else {
                    paymentCards.expandOption(
                        selectedPackageDesc,
                        optionView.tag.toString(),
                        optionFrame.id,
                        arrowView
                    )
                }
                // Converts the one-based frame id to a zero-based position, so frame id 3 stores
                // 2; this also runs for the tag 18 and PayPal paths.
                paymentCards.selectedOptionPosition = optionFrame.id - 1
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }
}
