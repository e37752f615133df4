/*
 * Binds the shared Constants.communicationList to a RecyclerView of SMS profile cards, followed by
 * one load-more row. For an unpublished profile, a message row shows only a notice. Otherwise it
 * shows a full card with a Glide-loaded photo, a date line, comma-joined profile details and the
 * message text. After the text is bound, a posted ShowMoreRunnable trims long messages to three
 * lines; AdapterClickListener handles taps on the text and smsListener handles taps on the card.
 * truncateIndex is a single field shared by every row, and ShowMoreRunnable and ShowLessRunnable
 * both overwrite it.
 */
package app.sms

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.CardProfileBindingBase
import app.databinding.ConstraintBinding
import app.listener.SmsItemListener
import app.ui.adapters.AdapterClickListener

import com.banglamatrimony.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants

/**
 * RecyclerView adapter for SMS list.
 */
internal class SmsListAdapter(
    val context: Context,
    val smsListener: SmsItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created from the first parent seen in onCreateViewHolder and reused for every later row.
     */
    lateinit var layoutInflater: LayoutInflater
    /**
     * Read only when the load-more row is bound, so a change shows up the next time that row is
     * bound.
     */
    var showLoadMore: Boolean = false

    /** Tracks the character index where the SMS text was truncated for "more/less". */
    var truncateIndex: Int = 0

    @JvmField
    var messageType: Int = 0

    /**
     * The last position is the load-more row (type 2); with an empty list that is position 0.
     */
    override fun getItemViewType(position: Int): Int {
        // itemCount is the list size plus one, so with 3 messages positions 0 to 2 get type 0 and
        // position 3 gets type 2.
        return if (position != itemCount - 1) 0 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The load-more row has no list entry, so it must return before position is used to index
        // communicationList; 0 is View.VISIBLE and 8 is View.GONE.
        if (holder.itemViewType == 2) {
            (holder as LoadMoreViewHolder).binding.constraintRoot.setVisibility(if (showLoadMore) 0 else 8)
            return
        }

        val viewHolder = holder as SmsViewHolder
        val placeholderId = 2131230831

        if (!Constants.communicationList[position].PUBLISH.equals("1", ignoreCase = true)) {
            viewHolder.binding.ageText.setVisibility(View.GONE)
            viewHolder.binding.locationText.setVisibility(View.GONE)
            viewHolder.binding.statusText.setVisibility(View.GONE)
            viewHolder.binding.detailText.setVisibility(View.GONE)
            // Gravity and colour are overwritten here, which is why SmsViewHolder keeps the
            // originals so the published branch can restore them on a recycled row.
            viewHolder.binding.nameText.setGravity(Gravity.CENTER_VERTICAL)
            viewHolder.binding.nameText.setTextColor(Color.BLACK)
            // USER_GENDER "1" and "2" each select a fixed image; any other value sets no image in
            // this branch.
            if (Constants.USER_GENDER.equals("1", ignoreCase = true)) {
                viewHolder.binding.photoView.setImageResource(2131230830)
            } else if (Constants.USER_GENDER.equals("2", ignoreCase = true)) {
                viewHolder.binding.photoView.setImageResource(2131230831)
            }
            val profileStatus = Constants.communicationList[position].PROFILESTATUS
            // "2" and "MNV" each get their own notice, and every other status gets the deleted
            // notice; all three are formatted with MASKEDMATRIID.
            if (profileStatus.equals("2", ignoreCase = true)) {
                viewHolder.binding.nameText.text = String.format(
                    context.getString(R.string.profile_hidden),
                    Constants.communicationList[position].MASKEDMATRIID
                )
            } else if (profileStatus.equals("MNV", ignoreCase = true)) {
                viewHolder.binding.nameText.text = String.format(
                    context.getString(R.string.profile_verification_dash),
                    Constants.communicationList[position].MASKEDMATRIID
                )
            } else {
                viewHolder.binding.nameText.text = String.format(
                    context.getString(R.string.profile_deleted_dash),
                    Constants.communicationList[position].MASKEDMATRIID
                )
            }
        } else {
            // Every view that the unpublished branch hides or restyles is restored here, because a
            // recycled holder may last have been bound by that branch.
            viewHolder.binding.ageText.setVisibility(View.VISIBLE)
            viewHolder.binding.locationText.setVisibility(View.VISIBLE)
            viewHolder.binding.statusText.setVisibility(View.VISIBLE)
            viewHolder.binding.detailText.setVisibility(View.VISIBLE)
            viewHolder.binding.nameText.setGravity(viewHolder.defaultGravity)
            viewHolder.binding.nameText.setTextColor(viewHolder.defaultTextColors)
            // The request center-crops at high priority, shows a placeholder while loading and
            // cross-fades the result in over 300 ms. USER_GENDER "1" selects one placeholder, and
            // any other value uses placeholderId.
            val request = Glide.with(context).load(Constants.communicationList[position].THUMBNAME)
            request.listener(ImageLoadListener())
            val transition = DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).build())
            request.transition(transition)
            request.apply(
                (RequestOptions().centerCrop().priority(Priority.HIGH) as RequestOptions)
                    .placeholder(if (Constants.USER_GENDER.equals("1", ignoreCase = true)) 2131230830 else placeholderId)
            ).into(viewHolder.binding.photoView)

            viewHolder.binding.statusText.text =
                if (messageType == 0) "Received On :" + Constants.communicationList[position].COMMUNICATION.DATE
                else "Sent On : " + Constants.communicationList[position].COMMUNICATION.DATE

            viewHolder.binding.ageText.text = Constants.communicationList[position].MATRIID
            viewHolder.binding.locationText.text = Constants.communicationList[position].NAME

            // Fields are collected in display order, and AGE must stay first because only index 0
            // gets the " yrs" suffix.
            val fields = ArrayList<String>()
            fields.add(Constants.communicationList[position].AGE)
            fields.add(Constants.communicationList[position].HEIGHT)
            fields.add(Constants.communicationList[position].CASTE)
            fields.add(Constants.communicationList[position].MARITALSTATUS)

            // The children entry is added only for a non-null, non-empty count other than "0". The
            // count must parse as an integer, or toInt throws NumberFormatException. For "2" the
            // entry reads "2 Children(" followed by CHILDRENLIVINGSSTATUS and ")".
            if (Constants.communicationList[position].NOOFCHILDREN != null &&
                Constants.communicationList[position].NOOFCHILDREN.isNotEmpty() &&
                !Constants.communicationList[position].NOOFCHILDREN.equals("0", ignoreCase = true)
            ) {
                val childLabel = if (Constants.communicationList[position].NOOFCHILDREN.toInt() == 1) "Child" else "Children"
                fields.add(
                    "${Constants.communicationList[position].NOOFCHILDREN} $childLabel" +
                            "(${Constants.communicationList[position].CHILDRENLIVINGSSTATUS})"
                )
            }

            fields.add(Constants.communicationList[position].EDUCATION)
            fields.add(Constants.communicationList[position].OCCUPATION)
            fields.add(Constants.communicationList[position].CITY)

            // STATE is skipped when it matches CITY ignoring case, so a shared name appears only
            // once.
            if (!Constants.communicationList[position].CITY.equals(Constants.communicationList[position].STATE, ignoreCase = true)) {
                fields.add(Constants.communicationList[position].STATE)
            }
            fields.add(Constants.communicationList[position].COUNTRY)

            // Empty fields are skipped, and each kept field is followed by ", ". For example, AGE
            // "28", HEIGHT "" and CASTE "X" begin the string as "28 yrs, X, ". If AGE is empty, no
            // field gets " yrs".
            val sb = StringBuilder()
            for (i in fields.indices) {
                if (fields[i].isNotEmpty()) {
                    if (i == 0) sb.append(fields[i]).append(" yrs, ")
                    else sb.append(fields[i]).append(", ")
                }
            }
            viewHolder.binding.nameText.text = CommonUtilities.getInstance().removeLastComma(sb.toString())

            viewHolder.binding.detailText.text = "Message : " +
                    Constants.communicationList[position].COMMUNICATION.SMS_CONTENT
            // Posting defers the three-line check until the view's queued work runs, so
            // ShowMoreRunnable can read the line count and layout of the new text.
            viewHolder.binding.detailText.post(ShowMoreRunnable(holder, this))
            // Both listeners capture position at bind time, so a row must be rebound after the
            // list changes for its taps to match the right entry.
            viewHolder.binding.detailText.setOnClickListener(AdapterClickListener(holder, this, position))
            viewHolder.binding.cardView.setOnClickListener { smsListener.openViewProfile(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // Type 2 inflates the load-more layout, and every other type inflates the SMS card layout.
        return if (viewType == 2) {
            val binding = DataBindingUtil.inflate<ConstraintBinding>(layoutInflater, R.layout.loadmore_new, parent, false)
            LoadMoreViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<CardProfileBindingBase>(layoutInflater, R.layout.mvvm_sms_list_item, parent, false)
            SmsViewHolder(binding)
        }
    }

    /**
     * The extra item is the load-more row, so even an empty list yields one item.
     */
    override fun getItemCount(): Int = Constants.communicationList.size + 1

    /** RequestListener for SMS image loading. */
    internal class ImageLoadListener : RequestListener<Drawable> {
        /**
         * Returning false from both callbacks lets Glide continue its normal handling of the
         * target.
         */
        override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            return false
        }
    }

    class SmsViewHolder(val binding: CardProfileBindingBase) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated layout before any bind changes nameText, so the
         * published branch can restore these values.
         */
        val defaultGravity = binding.nameText.gravity
        val defaultTextColors = binding.nameText.textColors
    }
    class LoadMoreViewHolder(val binding: ConstraintBinding) : RecyclerView.ViewHolder(binding.root)
}
