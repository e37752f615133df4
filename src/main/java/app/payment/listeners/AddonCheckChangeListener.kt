/*
 * Keeps the payment screen's add-on selection and running total in step with one add-on check box.
 * Each check or uncheck adds or removes the box's tag in `selectedAddons` and adds or subtracts
 * that add-on's `OFFERRATE` from `totalRate`. It then redraws the total label with the currency
 * and stores a plain-number copy in `addonTotalAmount`.
 */
package app.payment.listeners

import android.widget.CompoundButton
import android.widget.TextView
import com.banglamatrimony.R
import com.brinora.helpers.CustomCheckBox
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ExceptionTrack
import com.brinora.view.payment.Payment_Cards_new
import org.json.JSONObject
import java.text.DecimalFormat

/**
 * `addonDetails` must hold an object under each check box's tag with an `OFFERRATE` string, and
 * `searchResult` must hold `CURRENCY`.
 */
class AddonCheckChangeListener(
    private val paymentCards: Payment_Cards_new,
    private val addonCheckBox: CustomCheckBox,
    private val addonDetails: JSONObject,
    private val searchResult: JSONObject
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Adding on check and subtracting the same rate on uncheck brings `totalRate` back to its
     * starting value only if check and uncheck events for a box alternate.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        try {
            if (isChecked) {
                // The list is updated before the rate is parsed, so a non-numeric `OFFERRATE`
                // leaves the tag recorded while `totalRate` is unchanged; the exception is only
                // logged.
                paymentCards.selectedAddons.add(addonCheckBox.tag.toString())
                paymentCards.totalRate += addonDetails.getJSONObject(addonCheckBox.tag.toString())
                    .getString("OFFERRATE").toString().toDouble()
            } else {
                // Undoes the check branch: the tag is dropped and the same parsed rate is
                // subtracted.
                paymentCards.selectedAddons.remove(addonCheckBox.tag.toString())
                paymentCards.totalRate -= addonDetails.getJSONObject(addonCheckBox.tag.toString())
                    .getString("OFFERRATE").toString().toDouble()
            }
            (paymentCards.findCachedViewById(R.id.tvAddonTotalRate) as TextView).text =
                CommonUtilities.getInstance().setFromHtml(
                    searchResult.getString("CURRENCY") + " " + DecimalFormat("#,###,##0.#").format(
                        (paymentCards.totalRate)
                    )
                )
            // The label uses grouping and one decimal, for example 12345.67 shows as "12,345.7",
            // while this copy has no grouping and stores "12345.7".
            paymentCards.addonTotalAmount =
                (DecimalFormat("0.#").format(paymentCards.totalRate))
        } catch (e: Exception) {
            // Any JSON lookup or parse failure ends the update here and is only logged, so the
            // label may keep its previous text.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }


}
