/*
 * Shows the membership plans of one validity period as a horizontal slider that moves one card at
 * a time. The fragment arguments supply a position string and a parcelable plan list.
 * onViewCreated turns the position into a day count, and filterPlansByValidDays copies the
 * matching plans, works out whether any of them shows a discount, sets up the RecyclerView and
 * hands the list to PaymentAdapter. When a membership value is stored in shared preferences, the
 * slider then scrolls to a fixed index chosen by the name of the recommended plan.
 */
package app.viewprofile

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.MemberShipDetails
import app.payment.PaymentAdapter

class PaymentSliderFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var rvPaymentSlider: RecyclerView
    lateinit var position: String

    /**
     * Full plan list taken from the arguments; filterPlansByValidDays dereferences it with !!, so
     * it must not be null by the time that method runs.
     */
    var memberShipPlans: ArrayList<MemberShipDetails>? = arrayListOf()
    /**
     * Cleared and rebuilt on every filter call, and passed to the adapter by reference rather than
     * copied.
     */
    var filteredPlans: ArrayList<MemberShipDetails> = arrayListOf()
    /**
     * Set to 1 when at least one plan in the current period has SHOWDISCOUNT "1", otherwise 0; the
     * adapter receives this value.
     */
    var hasDiscount: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // position and memberShipPlans are read only when both argument keys are present; the same
        // layout is inflated in either case.
        return if (arguments?.get("position") != null && arguments?.get("Member_Ship") != null) {
            position = arguments?.getString("position")!!
            memberShipPlans = arguments?.getParcelableArrayList("Member_Ship")

            //retuen inflated view
            inflater.inflate(R.layout.activity_payment_slider, container, false)

        } else inflater.inflate(R.layout.activity_payment_slider, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvPaymentSlider = view.findViewById(R.id.rv_payment_silder)
        val displayMetrics = DisplayMetrics()
        if (activity != null && activity!!.windowManager != null) {
            activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        }

        // Positions "0", "1" and "2" select 90, 180 and 365 valid days; any other value skips
        // filtering, so the slider gets no layout manager or adapter.
        when (position) {
            "0" -> {
                filterPlansByValidDays("90")
            }
            "1" -> {
                filterPlansByValidDays("180")
            }
            "2" -> {
                filterPlansByValidDays("365")
            }
        }
    }

    fun filterPlansByValidDays(validDays: String) {
        filteredPlans.clear()
        hasDiscount = 0
        memberShipPlans!!.forEach {
            // Exact, case-sensitive text match, so "90" matches only "90" and not "090".
            if (it.VALIDDAYS.equals(validDays, false)) {
                filteredPlans.add(
                    MemberShipDetails(
                        it.DESCRIPTION,
                        it.DISCOUNTPERCENT,
                        it.DISCOUNTRATE,
                        it.FREEASTROCOUNT,
                        it.ISPRIMEPLUS,
                        it.CURRENCY,
                        it.COUNTRYCODE,
                        it.LIMITEDBENEFITS,
                        it.LIMITEDPACKAGEBENEFITS,
                        it.LIMITEDPACKAGEBENEFITSICON,
                        it.MESSAGECOUNT,
                        it.NAME,
                        it.NEWNAME,
                        it.NOTE,
                        it.OFFERAVAILABLE,
                        it.OFFERRATE,
                        it.PACKAGEBENEFITS,
                        it.PACKAGEBENEFITSICON,
                        it.PHONECOUNT,
                        it.PRODUCT_ID,
                        it.PROFILEHIGHLIGHTERDAYS,
                        it.RATE,
                        it.RATEPERDAY,
                        it.RATEPERMONTH,
                        it.RECOMMENDTAG,
                        it.SHOWDISCOUNT,
                        it.SMSCOUNT,
                        it.TABINDEX,
                        it.TEMPLATE,
                        it.TOTALRATE,
                        it.VALIDDAYS,
                        it.VALIDMONTHS,
                        it.VALIDPRDTIME,
                        it.YOUPAYRATE
                    )
                )
                if (it.SHOWDISCOUNT == "1") hasDiscount = 1
            }
        }

        val plans = filteredPlans
        rvPaymentSlider.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        // PagerSnapHelper makes a fling settle on a single card.
        snapHelper.attachToRecyclerView(rvPaymentSlider)
        rvPaymentSlider.setHasFixedSize(true)
        // The adapter is built in a posted runnable, which runs after this method returns and so
        // after the scroll calls below. It also receives the RecyclerView itself.
        rvPaymentSlider.post {
            val paymentSliderListAdapter = PaymentAdapter(requireActivity(), plans, rvPaymentSlider, hasDiscount)
            rvPaymentSlider.adapter = paymentSliderListAdapter
        }
        // Scroll to the recommended plan when a membership is stored
        plans.forEach { value ->
            if (SharedPreferenceData.getInstance()
                    .getDataInSharedPreferences(activity!!, "memeber_ship") != null
            ) {
                // Indexes 0, 1 and 2 are tied to the plan names, not to each plan's place in the
                // list. When several plans carry a recommend tag, the last one checked wins: Gold
                // with tag 1 followed by Platinum with tag 1 scrolls to 2.
                if (value.NAME.equals("Gold", false) && !value.RECOMMENDTAG.equals("0", false)) {
                    rvPaymentSlider.scrollToPosition(0)
                } else if (value.NAME.equals("Diamond", false) && !value.RECOMMENDTAG.equals("0", false)) {
                    rvPaymentSlider.scrollToPosition(1)
                } else if (value.NAME.equals("Platinum", false) && !value.RECOMMENDTAG.equals("0", false)) {
                    rvPaymentSlider.scrollToPosition(2)
                }
            }
        }
    }
}
