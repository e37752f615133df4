/*
 * Expands one SMS row to its full message by setting the adapter-wide truncateIndex to the text
 * length, then re-rendering it with the "less" label, which is also stored as the text view's tag.
 */
package app.sms

import androidx.recyclerview.widget.RecyclerView

import com.banglamatrimony.R
import com.brinora.utils.CommonUtilities

internal class ShowLessRunnable(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: SmsListAdapter
) : Runnable {

    override fun run() {
        // Show the whole message: truncate index is the full text length
        adapter.truncateIndex = (holder as SmsListAdapter.SmsViewHolder).binding.detailText.length()
        // For a 120-character text, truncateIndex becomes 120, which is the end of the text.
        CommonUtilities.getInstance().setMoreLessView(
            adapter.context, holder.binding.detailText,
            adapter.context.getString(R.string.less), adapter.truncateIndex
        )
        holder.binding.detailText.tag = adapter.context.getString(R.string.less)
    }
}
