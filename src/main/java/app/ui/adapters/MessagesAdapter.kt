/*
 * Feeds a RecyclerView with chat messages from a fixed list, optionally preceded by one interest
 * row. Row types come from position alone: type 1 at position 0 while showInterest is set, and
 * type 0 otherwise. Each message row maps back into messages by subtracting that extra row. The
 * accept button reports straight to OnChatItemClick, while the decline button is handed to
 * AdapterClickListener.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatMessageBinding
import com.banglamatrimony.R
import com.brinora.helpers.CustomButton
import com.brinora.viewmodel.chat.ChatViewModel
import android.view.Gravity

/**
 * The lines of a one-to-one chat. When the other member's interest is still pending, the first
 * row holds its accept/decline buttons; a tap there goes to [onChatItemClick].
 */
class MessagesAdapter(
    val context: Context,
    val messages: List<ChatViewModel.ChatMessage>,
    val onChatItemClick: OnChatItemClick
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The screen's answer to the interest buttons: type 2 accept, 3 decline. */
    interface OnChatItemClick {
        fun onInterestAction(type: Int, position: Int, view: View)
    }

    /** True while the pending-interest row is shown above the messages. */
    var showInterest = false

    /** The interest row's views. */
    class InterestButtons(root: View) {
        val llInterestButtons: LinearLayout = root.findViewById(R.id.llInterestButtons)
        val btnChatAccept: CustomButton = root.findViewById(R.id.btnChatAccept)
        val btnChatDecline: CustomButton = root.findViewById(R.id.btnChatDecline)
    }

    class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val view = InterestButtons(itemView)
    }

    class MessageViewHolder(val binding: ChatMessageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = if (showInterest && position == 0) 1 else 0

    /**
     * Example: 3 messages with showInterest set give 4 rows; without it they give 3.
     */
    override fun getItemCount(): Int = messages.size + if (showInterest) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            InterestViewHolder(inflater.inflate(R.layout.chat_interest, parent, false))
        } else {
            MessageViewHolder(DataBindingUtil.inflate(inflater, R.layout.chat_list_item_message, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InterestViewHolder) {
            // Passes the position captured at bind time and the llInterestButtons container view.
            holder.view.btnChatAccept.setOnClickListener { onChatItemClick.onInterestAction(2, position, holder.view.llInterestButtons) }
            holder.view.btnChatDecline.setOnClickListener(AdapterClickListener(position, 0, this, holder))
            // Returning here keeps the interest row away from the message binding below, where the
            // MessageViewHolder cast would fail.
            return
        }
        // Example: with showInterest set, position 2 binds messages[1]; without it, position 2
        // binds messages[2].
        val message = messages[position - if (showInterest) 1 else 0]
        val binding = (holder as MessageViewHolder).binding
        binding.secondaryText.text = message.text
        binding.primaryText.text = message.date
        // The member's own messages align to the end of the row, and the other member's to the
        // start.
        binding.container.gravity = if (message.mine) Gravity.END else Gravity.START
    }
}
