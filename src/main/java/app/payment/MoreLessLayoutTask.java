/*
 * Runs after a value text has been laid out, because line counts need a layout. If the text spans
 * more than three lines, it stores where the third line ends, collapses the text behind a "more"
 * link and tags the view with that label.
 */
package app.payment;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

public final class MoreLessLayoutTask implements Runnable {

    public final StrictAdapter owner;
    public final StrictAdapter.StrictViewHolder holder;

    public MoreLessLayoutTask(StrictAdapter owner, StrictAdapter.StrictViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (holder.value.getLineCount() > 3) {
            owner.visibleEnd = holder.value.getLayout().getLineVisibleEnd(2);
            CommonUtilities.getInstance().setMoreLessView(owner.context, holder.value, owner.context.getString(R.string.more), owner.visibleEnd);
            holder.value.setTag(owner.context.getString(R.string.more));
        }
    }
}
