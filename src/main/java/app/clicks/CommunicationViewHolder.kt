/*
 * Holds the views of one communication list row, looked up by id once when the holder is created
 * so binding code can reach them without searching again. Fields with an initializer are resolved
 * in declaration order as the object is built. The rest are declared bare and must be assigned in
 * the init block, as Kotlin requires before construction ends. @JvmField exposes each one as a
 * plain public field to Java callers.
 */
package app.clicks

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.brinora.helpers.CircleImageView
import com.brinora.helpers.CustomButton
import com.brinora.helpers.CustomTextView

class CommunicationViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val viewLine: android.view.View
    @JvmField
    val chatButton: CustomButton = view.findViewById(R.id.chatButton)
    @JvmField
    val chatImage: ImageView = view.findViewById(R.id.chatImage)
    @JvmField
    val chatLayout: RelativeLayout = view.findViewById(R.id.chatLayout)
    @JvmField
    val communicationLayout: LinearLayout = view.findViewById(R.id.mCommunicationLay)
    @JvmField
    val cardView: CardView = view.findViewById(R.id.cardView)
    @JvmField
    val declineLayout: RelativeLayout
    @JvmField
    val descriptionText: CustomTextView
    @JvmField
    val acceptLayout: RelativeLayout
    @JvmField
    val profileImage: CircleImageView = view.findViewById(R.id.profileimg)
    @JvmField
    val matriIdText: CustomTextView = view.findViewById(R.id.profileMatriId)
    @JvmField
    val messageLayout: LinearLayout
    @JvmField
    val sendMailLayout: RelativeLayout
    @JvmField
    val moreLayout: LinearLayout
    @JvmField
    val messageText: CustomTextView
    @JvmField
    val usernameText: CustomTextView
    @JvmField
    val viewReplyLayout: RelativeLayout
    @JvmField
    val moreText: CustomTextView
    @JvmField
    val moreCommText: CustomTextView = view.findViewById(R.id.txtMoreComm)
    @JvmField
    val commActionLayout: LinearLayout = view.findViewById(R.id.layCommAction)
    @JvmField
    val sendMailButton: CustomButton
    @JvmField
    val shortlistLayout: RelativeLayout
    @JvmField
    val shortlistOrDeleteButton: CustomButton = view.findViewById(R.id.shorlist_or_deleteButton)
    @JvmField
    val shortlistOrDeleteImage: ImageView = view.findViewById(R.id.shorlist_or_deleteImage)
    @JvmField
    val shortlistOrDeleteLayout: RelativeLayout = view.findViewById(R.id.shorlist_or_deleteLayout)
    @JvmField
    val sendInterestLayout: RelativeLayout
    @JvmField
    val viewDivider: TextView

    /**
     * This block runs after every property initializer above it and assigns the bare vals.
     * linearLayout, mainLayout and pending are looked up as locals and are not stored on the
     * holder.
     */
    init {
        val linearLayout: LinearLayout = view.findViewById(R.id.common)
        // viewLine is typed as a plain View, so any view class with this id fits.
        viewLine = view.findViewById(R.id.viewLine)
        val mainLayout: RelativeLayout = view.findViewById(R.id.first)
        declineLayout = view.findViewById(R.id.tv_int_declineLayout)
        shortlistLayout = view.findViewById(R.id.tv_shortlistLayout)
        acceptLayout = view.findViewById(R.id.tv_int_acceptLayout)
        sendMailLayout = view.findViewById(R.id.tv_sendmailLayout)
        sendMailButton = view.findViewById(R.id.tv_sendmail)
        viewReplyLayout = view.findViewById(R.id.tv_view_replyLayout)
        messageLayout = view.findViewById(R.id.messageview)
        val pending: CustomTextView = view.findViewById(R.id.inbox_pending)
        sendInterestLayout = view.findViewById(R.id.send_interestLayout)
        usernameText = view.findViewById(R.id.profileUsername)
        descriptionText = view.findViewById(R.id.profileDesc)
        moreLayout = view.findViewById(R.id.llMore)
        moreText = view.findViewById(R.id.txtMore)
        messageText = view.findViewById(R.id.message)
        viewDivider = view.findViewById(R.id.view_div)
    }
}
