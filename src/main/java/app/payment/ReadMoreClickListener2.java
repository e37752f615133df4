/*
 * Toggles the more/less link of a preference row. When the link reads "View More" in any case, it
 * switches to the less label; otherwise it caps the value at three lines and restores the more
 * label.
 */
package app.payment;

import android.view.View;

import com.banglamatrimony.R;

public final class ReadMoreClickListener2 implements View.OnClickListener {

    public final StrictAdapter owner;
    public final StrictAdapter.StrictViewHolder holder;

    public ReadMoreClickListener2(StrictAdapter owner, StrictAdapter.StrictViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.moreLessToggle.getText().toString().equalsIgnoreCase("View More")) {
            holder.moreLessToggle.setText(owner.context.getString(R.string.view_less));
        } else {
            holder.value.setMaxLines(3);
            holder.moreLessToggle.setText(owner.context.getString(R.string.view_more));
        }
    }
}
