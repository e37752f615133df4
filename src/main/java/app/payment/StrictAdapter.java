/*
 * Binds preference items to a RecyclerView in which each row is either a category heading or a
 * titled value with an on/off switch. Helper listeners and a post-layout task share this adapter's
 * context and visibleEnd field to collapse long values behind a more link. Static helpers let
 * callers find an item by title and set an item's selected value, and the row refresh is posted
 * through a Handler rather than run at once.
 */
package app.payment;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.utils.ExceptionTrack;

import java.util.List;

import app.callbacks.StrictListener;
import app.listener.PreferenceItem;

public final class StrictAdapter extends RecyclerView.Adapter<StrictAdapter.StrictViewHolder> {

    public List<PreferenceItem> items;
    /**
     * Set only by selectItemByKey in this file.
     */
    public int selectedPosition = 0;
    /**
     * Character offset at which the third line of a long value ends, written by the layout task
     * for the row it last measured.
     */
    public int visibleEnd = 0;

    public Context context;
    public StrictListener listener;

    /**
     * Matches on the exact title and stops at the first match, storing its index, e.g. titles [A,
     * B, B] with key "B" select 1. Returns false when nothing matches or the scan throws.
     */
    public static boolean selectItemByKey(StrictAdapter adapter, String key) {
        try {
            for (PreferenceItem item : adapter.items) {
                if (item.title.equals(key)) {
                    adapter.selectedPosition = adapter.items.indexOf(item);
                    return true;
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            return false;
        }
        return false;
    }

    /**
     * The value is written at once, but the row refresh runs on a later pass of the calling
     * thread's message loop, so that thread needs a Looper.
     */
    public static void setItemValue(StrictAdapter adapter, int position, String value) {
        adapter.items.get(position).selectedValue = value;
        new Handler().post(new NotifyItemRunnable(adapter, position));
    }

    public StrictAdapter(Context c, List<PreferenceItem> items, StrictListener l) {
        this.context = c;
        this.items = items;
        this.listener = l;
    }

    @Override
    public final StrictAdapter.StrictViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.strict_item, viewGroup, false);
        return new StrictViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(StrictViewHolder viewHolder, final int position) {
        try {
            String category = items.get(position).category;
            String title = items.get(position).title;
            String value = items.get(position).value;
            String selectedValue = items.get(position).selectedValue;

            if (items.get(position).isCategory) {
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.category.setVisibility(View.VISIBLE);
                viewHolder.category.setText(category);
            } else {
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.category.setVisibility(View.GONE);
                viewHolder.title.setText(title);
                viewHolder.value.setText(value);
                // The old listener is removed before setChecked, so restoring the stored state
                // does not fire a change for this row.
                viewHolder.statusSwitch.setOnCheckedChangeListener(null);
                if (selectedValue.equalsIgnoreCase("1")) {
                    viewHolder.statusSwitch.setChecked(true);
                } else {
                    viewHolder.statusSwitch.setChecked(false);
                }
            }

            // Reattached on every bind, category rows included.
            viewHolder.statusSwitch.setOnCheckedChangeListener(new StrictFilterCheckListener(this, position));

            viewHolder.value.setOnClickListener(new ReadMoreClickListener(this, viewHolder, position));
            // Posted so that the line count is read only after the text has been laid out.
            viewHolder.value.post(new MoreLessLayoutTask(this, viewHolder));

            viewHolder.moreLessToggle.setOnClickListener(new ReadMoreClickListener2(this, viewHolder));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public static final class StrictViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView category;
        public TextView title;
        public TextView value;
        public TextView moreLessToggle;
        public SwitchCompat statusSwitch;

        public StrictViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llStrictItem);
            category = itemView.findViewById(R.id.txtStrictCategory);
            title = itemView.findViewById(R.id.txtTitle);
            value = itemView.findViewById(R.id.txtValue);
            moreLessToggle = itemView.findViewById(R.id.txtMoreLess);
            statusSwitch = itemView.findViewById(R.id.switchOnOFF);
        }
    }
}
