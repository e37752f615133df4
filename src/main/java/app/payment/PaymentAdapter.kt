/*
 * Shows membership packages as cards in a horizontal RecyclerView, each card listing name, prices,
 * benefits with icons, optional limited benefits, discount and recommended tag. Benefit texts and
 * their icon names arrive as parallel "~"-separated strings, split so that the nth icon name
 * belongs to the nth benefit. getBenefitIcon turns each icon name into a drawable. Binding gives
 * the pay button a PaymentClickListener carrying a URL built from package fields and Constants
 * values; a tap starts PaymentWebActivity through this adapter's activity field.
 */
package app.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MembershipPlanBindingBase
import com.banglamatrimony.R
import com.brinora.data.model.MemberShipDetails
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import java.util.ArrayList

/**
 * The screenWidth parameter is the RecyclerView whose width sizes every card. displayMode 1 hides
 * discount views with INVISIBLE so they keep their space; any other value uses GONE.
 */
class PaymentAdapter(activity: FragmentActivity,
                     list: ArrayList<MemberShipDetails>,
                     screenWidth: RecyclerView,
                     val displayMode: Int) : RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder>() {

    val activity: Activity = activity
    private val packages: ArrayList<MemberShipDetails> = list
    val recyclerView: RecyclerView = screenWidth

    /**
     * Set on the first onCreateViewHolder call from the parent's context, then reused for later
     * holders.
     */
    private lateinit var layoutInflater: LayoutInflater
    private var cardWidth = 0

    override fun getItemCount(): Int {
        return packages.size
    }

    /**
     * All binding runs inside the try, so a null benefit string hitting !! or an icon list shorter
     * than its benefit list ends in the catch block instead of escaping.
     */
    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {

        try {
            cardWidth.toString()
            holder.binding.tvPackName.text = packages[position].getNAME()
            // The currency field is passed through setFromHtml before use, so HTML in it becomes
            // text; with currency "$" and rate "50" the label reads "$ 50".
            holder.binding.tvPackRate.text = CommonUtilities.getInstance().setFromHtml(packages[position].getCURRENCY()).toString()+" "+packages[position].getRATE()
            holder.binding.tvPackRateoff.text = CommonUtilities.getInstance().setFromHtml(packages[position].getCURRENCY()).toString()+" "+packages[position].getRATE()
            holder.binding.tvPackRatepay.text = CommonUtilities.getInstance().setFromHtml(packages[position].getCURRENCY()).toString()+" "+packages[position].getYOUPAYRATE()

            val packType = packages[position].getPACKAGEBENEFITS()
            // Splitting on "~" turns "A~B" into ["A", "B"]; an empty string still yields one empty
            // element, so the isNotEmpty check passes and one row with blank text is added.
            val arrPackType: Array<String> = packType!!.split(Regex("~")).toTypedArray()
            val packTypeIconString = packages[position].getPACKAGEBENEFITSICON()
            val packTypeIcon: Array<String> = packTypeIconString!!.split(Regex("~")).toTypedArray()

            // Holders are recycled, so rows left from an earlier package must be removed before
            // adding this package's rows, or they would pile up.
            holder.binding.llPackType.removeAllViews()
            if (arrPackType.isNotEmpty()) {
                var pos = 0
                arrPackType.forEach {
                    // Inflating with a null parent means the layout attributes on the row's root
                    // are not applied as layout params.
                    val gridrowBlock = activity.layoutInflater.inflate(R.layout.payment_benefits, null)
                    val icon = gridrowBlock.findViewById<ImageView>(R.id.ben_icon)

                    val ben_desc = gridrowBlock.findViewById<TextView>(R.id.ben_desc)

                    // pos walks in step with the benefit being added, so the icon list needs at
                    // least as many entries as the benefit list.
                    icon.setImageDrawable(getBenefitIcon(packTypeIcon[pos].trim()))

                    ben_desc.text = it.trim()

                    holder.binding.llPackType.addView(gridrowBlock)
                    pos++

                }
            }

            val packBenefits = packages[position].getLIMITEDPACKAGEBENEFITS()
            val arrPackBenifits: Array<String> = packBenefits!!.split(Regex("~")).toTypedArray()
            val packBenefitsIconString = packages[position].getLIMITEDPACKAGEBENEFITSICON()
            val packBenefitsIcon: Array<String> = packBenefitsIconString!!.split(Regex("~")).toTypedArray()

            // A LIMITEDBENEFITS value of "0" hides the whole block. Otherwise only the first two
            // entries fill the top-contact and top-chat slots, and any further entries are
            // ignored.
            if (packages[position].getLIMITEDBENEFITS() != "0" && arrPackBenifits.isNotEmpty()) {

                holder.binding.packbenefits.visibility = View.VISIBLE

                if (arrPackBenifits[0].isNotEmpty()) {
                    holder.binding.tvTopContact.text = arrPackBenifits[0].trim()
                    holder.binding.topContactBlock.setImageDrawable(getBenefitIcon(packBenefitsIcon[0].trim()))
                }
                if (arrPackBenifits.size > 1 && arrPackBenifits[1].isNotEmpty()) {
                    holder.binding.tvTopchat.text = arrPackBenifits[1].trim()
                    holder.binding.topChatBlock.setImageDrawable(getBenefitIcon(packBenefitsIcon[1].trim()))

                }

            } else {
                holder.binding.packbenefits.visibility = View.GONE
            }


            if (!packages[position].getSHOWDISCOUNT().equals("0")) {
                holder.binding.tvDiscount.visibility = View.VISIBLE
                holder.binding.tvDiscountValue.visibility = View.VISIBLE
                // With DISCOUNTPERCENT "20" the label reads "Discount  (20%)", with two spaces,
                // because "Discount " is followed by " (".
                holder.binding.tvDiscount.text =
                    "Discount " + " (" + packages[position].getDISCOUNTPERCENT() + "%)"
                holder.binding.tvDiscountValue.text =
                    CommonUtilities.getInstance().setFromHtml(packages[position].getCURRENCY()).toString() + " " +
                            packages[position].getDISCOUNTRATE()

            } else {

                // Mode 1 keeps the hidden views' space so cards stay the same height; other modes
                // collapse it.
                if (displayMode == 1) {

                    holder.binding.tvDiscount.visibility = View.INVISIBLE
                    holder.binding.tvDiscountValue.visibility = View.INVISIBLE
                    holder.binding.tvPackRateoff.visibility = View.INVISIBLE
                    holder.binding.offSymbol.visibility = View.INVISIBLE

                } else {

                    holder.binding.tvDiscount.visibility = View.GONE
                    holder.binding.tvDiscountValue.visibility = View.GONE
                    holder.binding.tvPackRateoff.visibility = View.GONE
                    holder.binding.offSymbol.visibility = View.GONE

                }
            }


            // The tag view only switches visibility; its text comes from the layout, not from the
            // package.
            if (!packages[position].getRECOMMENDTAG().equals("0")) {

                val recommendedTag = packages[position].getRECOMMENDTAG()
                holder.binding.tvRecommendedTag.visibility = View.VISIBLE

            } else {
                holder.binding.tvRecommendedTag.visibility = View.GONE
            }


            // The URL is rebuilt on every bind from this package's product and country plus shared
            // Constants values, e.g. ProductId 12 and CountryCode 91 give
            // "...?ProductId=12&EncryptId=...&MatriId=...&CountryCode=91&AppType=...".
            var secPageUrl = Constants.PAYMENT_SEC_PAGE+"?ProductId="+ packages[position].getPRODUCT_ID()+"&EncryptId="+Constants.ENCRYPTEDMATRIID+
                    "&MatriId="+Constants.MATRIID+"&CountryCode="+ packages[position].getCOUNTRYCODE()+"&AppType="+Constants.APP_TYPE

            // Type 0 tells the listener that the second argument is a URL string and that this
            // adapter is a PaymentAdapter.
            holder.binding.btnPay.setOnClickListener(PaymentClickListener(this,secPageUrl,0))

        } catch (exp: Exception) {
            // Any failure while binding is logged instead of crashing the list, and the pay
            // button's listener is cleared so a recycled card cannot pay for an earlier package.
            ExceptionTrack.getInstance().TrackLog(exp)
            holder.binding.btnPay.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val paymentModelayout = DataBindingUtil.inflate<MembershipPlanBindingBase>(
            layoutInflater,
            R.layout.payment_premium_row, parent, false
        )

        // each card takes 80% of the list's width
        val view: View = paymentModelayout.root
        val params = view.getLayoutParams()
        // The list's width is read when the holder is created, so a 1000 px wide list gives 800 px
        // cards.
        params.width = (recyclerView.width * 0.8).toInt()
        view.setLayoutParams(params)


        // card size depends on the benefit counts and whether a discount is shown
        packages.forEach {
            val packType = it.getPACKAGEBENEFITS()
            val arrPackType: Array<String> = packType!!.split(Regex("~")).toTypedArray()


            val packBenefits = it.getLIMITEDPACKAGEBENEFITS()
            val arrPackBenifits: Array<String> = packBenefits!!.split(Regex("~")).toTypedArray()

            if (arrPackBenifits.size != 0 && arrPackType.size > 1 && !it.getSHOWDISCOUNT().equals("0")) {
                cardWidth = 1400

            } else if (arrPackBenifits.isEmpty() && arrPackType.size < 2 && it.getSHOWDISCOUNT().equals("0")) {

                cardWidth = 1300

            } else if (arrPackBenifits.isNotEmpty() && arrPackType.size > 1 && it.getSHOWDISCOUNT().equals("0")) {

                cardWidth = 1200

            } else if (arrPackBenifits.isEmpty() && arrPackType.size < 2 && !it.getSHOWDISCOUNT().equals("0")) {

                cardWidth = 1200

            }
        }

        return PaymentViewHolder(paymentModelayout)

    }

    /**
     * Names are matched ignoring case, so "number" and "NUMBER" both give the phone icon; any
     * unknown name falls back to the same drawable as "TAG". The !! throws if getDrawable returns
     * null.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getBenefitIcon(icon: String): Drawable {

        return when {
            icon.equals("NUMBER", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.payment_phone)!!

            }
            icon.equals("MESSAGE", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.payment_mail)!!
            }
            icon.equals("HORO", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.payment_horoscope)!!
            }
            icon.equals("TAG", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.payment_tag)!!
            }
            icon.equals("EXPECTATION", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.expectation)!!

            }
            icon.equals("HANDPICKS", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.handpicks)!!
            }
            icon.equals("CONTACT", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.contact)!!
            }
            icon.equals("MEETING", ignoreCase = true) -> {

                activity.getDrawable(R.drawable.meeting)!!
            }
            else -> {
                activity.getDrawable(R.drawable.payment_tag)!!
            }
        }
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach every card view directly, without
     * findViewById.
     */
    class PaymentViewHolder(view: MembershipPlanBindingBase) :
        RecyclerView.ViewHolder(view.root) {
        val binding: MembershipPlanBindingBase = view
    }
}
