/*
 * Acts on a click by its integer tag, which also decides how the Any-typed context and link are
 * cast. Tags 0, 1 and 2 open a badge dialog on a TrustBadgeActivity, with a title, the text of one
 * badge view and the identity category from a TrustDataModel. Any other tag treats context as a
 * PhotoAdapter and link as a Dialog. With a network it requests deletion of the adapter's selected
 * photo; without one it shows a toast. The dialog is dismissed in both cases.
 */
package camera

import android.app.Dialog
import android.view.View
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.TrustDataModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.view.trustbagde.TrustBadgeActivity
import app.photos.PhotoAdapter

class DeletePhotoClickListener(private val tag:Int, private val context:Any, private val link:Any):View.OnClickListener {

    override fun onClick(v: View?) {
        when(tag){
            0->{
                (context as TrustBadgeActivity).openBadgeDialog(context.getString(R.string.tittle_trust_profile_badge),context.binding.profileBadgeLayout.tvSecondBadge.getText(),(link as TrustDataModel).BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            1->{
                (context as TrustBadgeActivity).openBadgeDialog(context.getString(R.string.tittle_trust_identity),context.binding.identityLayout.tvThirdBadge.getText(),(link as TrustDataModel).BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            2->{
                (context as TrustBadgeActivity).openBadgeDialog(context.getString(R.string.tittle_trust_profBadge),context.binding.profBadgeLayout.tvThirdBadge.getText(),(link as TrustDataModel).BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            else->{
                // The network check and all messages use the adapter's activity.
                if (CommonUtilities.getInstance().isNetAvailable((context as PhotoAdapter).activity)) {
                    CommonUtilities.getInstance().showProgressDialog(context.activity, context.activity.getResources().getString(R.string.deleting_photo))
                    // Parameters go in this order: member id, the 1-based photo position, then
                    // "2". For example, selectedPosition 0 sends "1".
                    val parameters = ArrayList<String>()
                    parameters.add(Constants.MATRIID)
                    parameters.add(""+(context.selectedPosition + 1))
                    parameters.add("2")
                    // Request type 26 selects both the URL and the parameter mapping and is passed
                    // again to AddToEnqueue together with the adapter.
                    val commonAPI = context.apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(26),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, 26))
                    // The call is added to the adapter's pendingCalls before it is enqueued.
                    context.pendingCalls.add(commonAPI)
                    RetrofitConnect.getInstance().AddToEnqueue(commonAPI, context, 26)
                } else {
                    CommonUtilities.getInstance().displayToastMessage(context.activity.getResources().getString(R.string.network_msg), context.activity)
                }
                (link as Dialog).dismiss()
            }
        }
    }
}
