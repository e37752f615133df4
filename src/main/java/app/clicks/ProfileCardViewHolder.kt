/*
 * Holds the views of one profile-card row, each looked up once by id when the holder is built, so
 * that binding code can update the fields without searching the view tree on every bind.
 */
package app.clicks

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.brinora.helpers.CircleImageView
import com.brinora.helpers.CustomButton
import com.brinora.helpers.CustomTextView

/**
 * ViewHolder for profile card items
 */
class ProfileCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Every lookup runs in the constructor against the inflated row view. findViewById gives each
     * property a platform type, so an id missing from the layout leaves that property null, and
     * the error only surfaces when code dereferences it.
     */
    val cardView = view.findViewById<CardView>(R.id.card_view)
    val llParent = view.findViewById<LinearLayout>(R.id.llParent)
    val matriIdText = view.findViewById<CustomTextView>(R.id.profileMatriId)
    val usernameText = view.findViewById<CustomTextView>(R.id.profileUsername)
    val descText = view.findViewById<CustomTextView>(R.id.profileDesc)
    val viewedIcon = view.findViewById<ImageView>(R.id.viewed)
    val profileImage = view.findViewById<CircleImageView>(R.id.profileimg)
    val chatButton = view.findViewById<CustomButton>(R.id.chatButton)
    val upgradeText = view.findViewById<CustomTextView>(R.id.tvUpgradeTo)
    val membershipText = view.findViewById<CustomTextView>(R.id.memberShip)
    val membershipTag = view.findViewById<ImageView>(R.id.membershipTag)
    val lockIcon = view.findViewById<ImageView>(R.id.ivlockActivate)
    val popupIcon = view.findViewById<ImageView>(R.id.ivContentPopup)
    /**
     * The shortlist-or-delete, chat and send-interest actions each expose a container layout and a
     * button here. Their matching image views are looked up separately at the end.
     */
    val shortlistOrDeleteLayout = view.findViewById<RelativeLayout>(R.id.shorlist_or_deleteLayout)
    val shortlistOrDeleteButton = view.findViewById<CustomButton>(R.id.shorlist_or_deleteButton)
    val chatLayout = view.findViewById<RelativeLayout>(R.id.chatLayout)
    val sendInterestLayout = view.findViewById<RelativeLayout>(R.id.send_interestLayout)
    val sendInterestButton = view.findViewById<CustomButton>(R.id.send_interestButton)
    /**
     * Despite its id prefix, this is looked up as a FrameLayout, not a text view, so callers can
     * treat it only as a container.
     */
    val featureProfileLayout = view.findViewById<FrameLayout>(R.id.tvFeatureProfile)
    val upgradeNowText = view.findViewById<CustomTextView>(R.id.tvUpgradeNow)
    val listBorderLayout = view.findViewById<LinearLayout>(R.id.laylistBorder)
    val moreLayout = view.findViewById<LinearLayout>(R.id.llMore)
    val commActionLayout = view.findViewById<LinearLayout>(R.id.layCommAction)
    /**
     * Typed as a plain View, so only generic properties such as visibility are reachable through
     * it.
     */
    val divider = view.findViewById<View>(R.id.view_div_list)
    val viewAllText = view.findViewById<CustomTextView>(R.id.viewAll)
    val shortlistOrDeleteImage = view.findViewById<ImageView>(R.id.shorlist_or_deleteImage)
    val chatImage = view.findViewById<ImageView>(R.id.chatImage)
    val sendInterestImage = view.findViewById<ImageView>(R.id.send_interestImage)
}
