/*
 * The adapter and its filter work on the same two lists: getView draws shownItems, setChecked
 * edits the selected flags of the objects in items, which the caller also holds, and the filter
 * swaps shownItems for a subset or back to items itself. Filter runs performFiltering on a worker
 * thread and publishResults on the main thread, where the list is replaced and redrawn. Ticks
 * survive filtering because filtered rows are the same option objects.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Checkbox list of the options of one filter (filterType) that can be narrowed by typed text.
 * items is the caller's list with every option and its check state; shownItems is what the list
 * shows (items, or the options whose label starts with the typed text). Ticking "Any" unticks the
 * other options, and ticking another option unticks "Any".
 */
public final class OptionFilterAdapter extends BaseAdapter implements Filterable {
    public int filterType;
    public FragmentActivity activity;
    public LayoutInflater inflater;
    public ArrayList<RefineSearchCheckBox_ModelClass> items;
    public ArrayList<RefineSearchCheckBox_ModelClass> shownItems;
    /** 1 when the option last ticked or unticked was ticked, 0 when it was unticked. */
    public int checkBoxState;
    public OptionFilter filter;

    public OptionFilterAdapter(int filterType, FragmentActivity activity, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        this.filterType = filterType;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        // shownItems starts as the same list object as items, not a copy.
        this.shownItems = items;
    }

    @Override
    public int getCount() {
        return shownItems.size();
    }

    @Override
    public Object getItem(int position) {
        return shownItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_refinesearch_adapter, parent, false);
        }
        convertView.setTag("child");
        CheckBox checkBox = convertView.findViewById(R.id.refine_adapter_checkBox);
        TextView textView = convertView.findViewById(R.id.refine_adapter_textView);
        // The extra text view is hidden; the checkbox itself carries the label.
        textView.setVisibility(View.GONE);
        final RefineSearchCheckBox_ModelClass option = shownItems.get(position);
        checkBox.setText(option.getValue());
        checkBox.setChecked(option.isSelected());
        // A click listener, not a checked-change listener, so the setChecked call above on a
        // recycled view does not fire it; it is replaced on each bind, so a recycled row always
        // acts on its current option.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChecked(option, ((CheckBox) view).isChecked());
            }
        });
        return convertView;
    }

    /** Ticks or unticks option, keeping "Any" and the other options apart. */
    public void setChecked(RefineSearchCheckBox_ModelClass option, boolean checked) {
        option.selected = checked;
        checkBoxState = checked ? 1 : 0;
        // Unticking changes only this option. Ticking runs over all of items, hidden options too:
        // with A and B ticked, ticking "Any" unticks A and B; ticking A while "Any" is ticked
        // unticks "Any" and leaves B.
        if (checked) {
            boolean any = isAny(option);
            for (RefineSearchCheckBox_ModelClass other : items) {
                if (other != option && (any || isAny(other))) {
                    other.selected = false;
                }
            }
        }
        // Redraws so the rows just unticked show their new state.
        notifyDataSetChanged();
    }

    private static boolean isAny(RefineSearchCheckBox_ModelClass option) {
        // Trimmed and case-blind, so " any " counts; an option with a null label is never "Any".
        return option.getValue() != null && option.getValue().trim().equalsIgnoreCase("Any");
    }

    @Override
    public Filter getFilter() {
        // Made on first request and reused afterwards.
        if (filter == null) {
            filter = new OptionFilter();
        }
        return filter;
    }

    /** Keeps the options whose label starts with the typed text, ignoring case. */
    public final class OptionFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            ArrayList<RefineSearchCheckBox_ModelClass> matches = new ArrayList<>();
            // Both sides are lowercased with the default locale; a null constraint counts as
            // empty.
            String prefix = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            for (RefineSearchCheckBox_ModelClass option : items) {
                if (prefix.isEmpty() || option.getValue().toLowerCase(Locale.getDefault()).startsWith(prefix)) {
                    matches.add(option);
                }
            }
            // An empty prefix returns items itself, so shownItems goes back to the caller's list;
            // with prefix "ba", "Baker" and "ball" stay and "Abba" goes. count equals the size of
            // the list returned, since an empty prefix matches every option.
            results.values = prefix.isEmpty() ? items : matches;
            results.count = matches.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            shownItems = (ArrayList<RefineSearchCheckBox_ModelClass>) results.values;
            // The no-result view is looked up in the activity; if the layout has none, only the
            // list changes.
            View noResult = activity.findViewById(R.id.no_result_found_textView);
            if (noResult != null) {
                noResult.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
            }
            notifyDataSetChanged();
        }
    }
}
