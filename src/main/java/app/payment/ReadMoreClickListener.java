/*
 * Toggles a description between a three-line collapsed view and its full text, using the text
 * view's tag string to remember the current state and the shared adapter.visibleEnd to pass the
 * cut point to CommonUtilities.setMoreLessView.
 */
package app.payment;

import android.view.View;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

public final class ReadMoreClickListener implements View.OnClickListener {

    public final StrictAdapter adapter;
    public final StrictAdapter.StrictViewHolder holder;
    public final int position;

    public ReadMoreClickListener(StrictAdapter adapter, StrictAdapter.StrictViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A tag equal to the "less" string means the text is expanded, so this branch collapses
        // it; a null tag or any other value does nothing.
        if (holder.value.getTag() != null && holder.value.getTag().equals(adapter.context.getString(R.string.less))) {
            holder.value.invalidate();
            String moreReason = adapter.items.get(position).description;
            holder.value.setMaxLines(3);
            holder.value.setText(moreReason);
            // Deferred with post because the layout for the new text and line limit is only
            // computed on the next pass.
            holder.value.post(new Runnable() {
                @Override
                public void run() {
                    // getLineVisibleEnd(2) gives the end offset of the third line, e.g. 140 when
                    // the first three lines hold 140 characters, and the "more" label is placed
                    // there.
                    adapter.visibleEnd = holder.value.getLayout().getLineVisibleEnd(2);
                    CommonUtilities.getInstance().setMoreLessView(adapter.context, holder.value, adapter.context.getString(R.string.more), adapter.visibleEnd);
                    holder.value.setTag(adapter.context.getString(R.string.more));
                }
            });
        } else if (holder.value.getTag() != null && holder.value.getTag().equals(adapter.context.getString(R.string.more))) {
            holder.value.invalidate();
            String reason = adapter.items.get(position).description;
            // Expanding lifts the line limit and uses the whole text length as the cut point, so
            // the "less" label goes after all of the text.
            holder.value.setMaxLines(Integer.MAX_VALUE);
            holder.value.setText(reason);
            holder.value.post(new Runnable() {
                @Override
                public void run() {
                    adapter.visibleEnd = holder.value.length();
                    CommonUtilities.getInstance().setMoreLessView(adapter.context, holder.value, adapter.context.getString(R.string.less), adapter.visibleEnd);
                    // The tag changes only in the posted step, so a tap before that step runs
                    // still sees the old state.
                    holder.value.setTag(adapter.context.getString(R.string.less));
                }
            });
        }
    }
}
