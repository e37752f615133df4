/*
 * Opens a badge dialog on the given TrustBadgeActivity, choosing the title and the badge view
 * whose text is shown by tag. Tag 0 uses the profile badge layout's fourth badge, 1 uses the
 * identity layout's first badge, and any other tag uses the profBadge layout's first badge. Every
 * case passes the identity category from the TrustDataModel.
 */
package camera

import android.view.View
import com.banglamatrimony.R
import com.brinora.data.model.TrustDataModel
import com.brinora.view.trustbagde.TrustBadgeActivity

class TrustBadgeClickListener(private val activity:TrustBadgeActivity, private val badges:TrustDataModel, private val tag:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(tag){
            0->{
                activity.openBadgeDialog(activity.getString(R.string.tittle_trust_profile_badge),activity.binding.profileBadgeLayout.tvFourthBadge.getText(),badges.BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            1->{
                activity.openBadgeDialog(activity.getString(R.string.tittle_trust_identity),activity.binding.identityLayout.tvFirstBadge.getText(),badges.BADGES.IDENTITY.IDENTITYCATEGORY)
            }
            else->{
                activity.openBadgeDialog(activity.getString(R.string.tittle_trust_profBadge),activity.binding.profBadgeLayout.tvFirstBadge.getText(),badges.BADGES.IDENTITY.IDENTITYCATEGORY)
            }
        }
    }
}
