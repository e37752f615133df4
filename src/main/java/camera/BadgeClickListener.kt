/*
 * Routes a click by its integer tag. Tags 0, 1 and 2 open a badge dialog on the TrustBadgeActivity
 * passed as context, with a title, the text of one badge view from its binding, and the identity
 * category from the TrustDataModel passed as link. Any other tag dismisses context as a Dialog.
 * Because context and link are typed Any, each branch casts them, so a tag that doesn't match the
 * objects passed in throws ClassCastException.
 */
package camera

import android.app.Dialog
import android.view.View
import com.banglamatrimony.R
import com.brinora.data.model.TrustDataModel
import com.brinora.utils.Constants
import com.brinora.view.settings.PrivacyListing
import com.brinora.view.trustbagde.TrustBadgeActivity

class BadgeClickListener(private val tag:Int, private val context:Any, private val link:Any): View.OnClickListener {

    override fun onClick(v: View?) {
        when(tag){
            2->{
                (context as TrustBadgeActivity).openBadgeDialog(context.getString(R.string.tittle_trust_profBadge),context.binding.profBadgeLayout.tvFourthBadge.getText(),(link as TrustDataModel).BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            1->{
                (context as TrustBadgeActivity).openBadgeDialog(context.getString(R.string.tittle_trust_identity),context.binding.identityLayout.tvFourthBadge.getText(),(link as TrustDataModel).BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            0-> {
                (context as TrustBadgeActivity).openBadgeDialog(context.getString(R.string.tittle_trust_identity),context.binding.identityLayout.tvSecondBadge.getText(),(link as TrustDataModel).BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            else->{
                (context as Dialog).dismiss()
                // The PrivacyListing is finished only when the communication list exists and is
                // empty; a null list leaves it open.
                if(Constants.communicationList!=null&&Constants.communicationList!!.size==0){
                    (link as PrivacyListing).finish()}
            }
        }

    }
}
