/*
 * Shows a contextual payment promotion when the send-interest button on a dashboard profile card
 * is clicked. It copies the adapter's current list into the shared Constants.alllistdata and reads
 * the clicked row from that copy. The button's exact label picks the message: "View Number" gives
 * a prompt naming the profile, and any other label gives an "interest already sent" prompt. If the
 * adapter has no list, the click does nothing.
 */
package app.clicks

import android.view.View

import com.banglamatrimony.R
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.Constants

class PromoClickListener(
    private val adapter: DashboardProfileAdapter,
    private val holder: ProfileCardViewHolder,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (adapter.listItem != null) {
            adapter.updateTitle()
            if (Constants.alllistdata != null && Constants.alllistdata!!.size > 0) Constants.alllistdata!!.clear()
            Constants.alllistdata = ArrayList(adapter.listItem)


            // This is an exact string match, so a label with different wording or case falls
            // through to the already-sent branch.
            if((holder.sendInterestButton!!.text == "View Number")==true){

                var promoText = ""

               promoText = "Become a premium member & contact " + Constants.alllistdata!![position].NAME+ " directly"

                CommonServiceCodes.getInstance().showContexualPaymentPromo(
                    adapter.context!!,
                    promoText,
                    Constants.alllistdata!![position].THUMBNAME, null,
                    adapter.context!!.resources.getString(R.string.interests), adapter.dashboardTitle,
                    adapter.context!!.resources.getString(R.string.label_contexual_promo) + " - " + adapter.context!!.resources.getString(R.string.label_Send_Mail)
                )
            }

            else {

                var promoText = ""

                // A USER_GENDER of "1" gives "her"; any other value gives "him".
                if(Constants.USER_GENDER.equals("1")){
                    promoText = "Interest already sent. Become a premium member & contact her directly"

                }
                else{
                    promoText = "Interest already sent. Become a premium member & contact him directly"

                }

            // Same promo call as above, but with the already-sent title, and a tracking label that
            // ends in the express-interest string instead of the mail string.
            CommonServiceCodes.getInstance().showContexualPaymentPromo(
                adapter.context!!,
                promoText,
                Constants.alllistdata!![position].THUMBNAME, null,
                adapter.context!!.resources.getString(R.string.interest_send_already), adapter.dashboardTitle,
                adapter.context!!.resources.getString(R.string.label_contexual_promo) + " - " + adapter.context!!.resources.getString(R.string.label_Send_Express_Interest)
            )
            }
        }


    }
}
