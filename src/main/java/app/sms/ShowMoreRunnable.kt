/*
 * Collapses a long SMS row to its first three lines. It records the end of line three as
 * truncateIndex and re-renders the text with the "more" label, which is also stored as the tag.
 */
package app.sms

import androidx.recyclerview.widget.RecyclerView

import com.banglamatrimony.R
import com.brinora.utils.CommonUtilities

/**
 * Runnable to display "More" link for truncated SMS messages.
 */
internal class ShowMoreRunnable(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: SmsListAdapter
) : Runnable {

    override fun run() {
        val viewHolder = holder as SmsListAdapter.SmsViewHolder
        // A text of three lines or fewer is left as it is.
        if (viewHolder.binding.detailText.lineCount > 3) {
            // Line indices start at zero, so index 2 is the third line: for a five-line text the
            // cut falls at the last visible character of line three.
            val visibleEnd = viewHolder.binding.detailText.layout.getLineVisibleEnd(2)
            adapter.truncateIndex = visibleEnd
            CommonUtilities.getInstance().setMoreLessView(
                adapter.context, viewHolder.binding.detailText,
                adapter.context.getString(R.string.more),
                adapter.truncateIndex
            )
            viewHolder.binding.detailText.tag = adapter.context.getString(R.string.more)
        }
    }
}
