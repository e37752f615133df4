/*
 * Backs a searchable list of refine-search choices. The constructor keeps the caller's list as the
 * visible list and copies its elements as the full set. filter refills the visible list from that
 * copy, keeping values that contain the lower-cased query. It puts values that start with the
 * query first, shows a no-result row when nothing matches, and then keeps only the first entry for
 * each position before redrawing. getView shows each visible entry's value in a recycled row.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.TreeSet;

public final class RefineSearchAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<RefineSearchCheckBox_ModelClass> filteredItems;
    public ArrayList<RefineSearchCheckBox_ModelClass> arraylist;

    public RefineSearchAdapter(Activity activity_from, ArrayList<RefineSearchCheckBox_ModelClass> modelClasses) {
        this.context = activity_from;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The visible list is the caller's own list object, so filtering changes it in place.
        // arraylist keeps every element for later searches.
        this.filteredItems = modelClasses;
        arraylist = new ArrayList<RefineSearchCheckBox_ModelClass>();
        arraylist.addAll(modelClasses);

    }



    public void filter(String charText) {
        try {
            // Lower-casing the query with the default locale matches how each value is lower-cased
            // below, so the contains test ignores case.
            charText = charText.toLowerCase(Locale.getDefault());
            filteredItems.clear();
            // An empty query restores every entry in the copy's order, with no sorting and no
            // no-result row.
            if (charText.length() == 0) {
                filteredItems.addAll(arraylist);
            } else {
                for (RefineSearchCheckBox_ModelClass ModelClass : arraylist) {
                    if (ModelClass.getValue().toLowerCase(Locale.getDefault()).contains(charText))
                        filteredItems.add(ModelClass);
                }
                // Matches are ordered with prefix matches first. For example, with the query "ban"
                // and the matches "Urban", "Bangalore" and "Bandra", the order becomes Bandra,
                // Bangalore, Urban.
                Collections.sort(filteredItems, new PrefixFirstComparator(charText));
                // When nothing matched, one new entry whose value is the no-result string becomes
                // the only row, so the list shows a message instead of going blank.
                if (filteredItems.size() == 0) {
                    RefineSearchCheckBox_ModelClass ModelClass = new RefineSearchCheckBox_ModelClass();
                    ModelClass.value = context.getResources().getString(R.string.noresultfound);
                    filteredItems.add(0, ModelClass);
                }
            }
            // Drop entries that share a position
            TreeSet<RefineSearchCheckBox_ModelClass> hs = new TreeSet<>(new PositionComparator());
            ArrayList<RefineSearchCheckBox_ModelClass> kept = new ArrayList<>();
            for (RefineSearchCheckBox_ModelClass item : filteredItems) {
                // The TreeSet uses PositionComparator, so add returns false for an entry whose
                // position equals one already added, ignoring case. Only the first entry per
                // position, in the sorted order, is kept.
                if (hs.add(item))
                    kept.add(item);
            }
            if (filteredItems != null && filteredItems.size() > 0) {
                filteredItems.clear();
                filteredItems.addAll(kept);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }


    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    private class PrefixFirstComparator implements Comparator<RefineSearchCheckBox_ModelClass> {

        private final String prefix;

        private PrefixFirstComparator(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public int compare(RefineSearchCheckBox_ModelClass areaClass1, RefineSearchCheckBox_ModelClass areaClass2) {

            // Both values are lower-cased before the comparison. An entry that starts with the
            // query sorts before one that does not. Two prefix matches, or two non-prefix matches,
            // fall back to plain alphabetical order of the lower-cased values.
            boolean inst1 = areaClass1.getValue().toLowerCase().startsWith(prefix);
            boolean inst2 = areaClass2.getValue().toLowerCase().startsWith(prefix);
            String areaClass1Name = areaClass1.getValue().toLowerCase();
            String areaClass2Name = areaClass2.getValue().toLowerCase();
            if (inst1 || inst2) {
                if ((!inst1 && inst2)) {
                    return 1;
                } else if ((inst1 && !inst2)) {
                    return -1;
                } else if ((inst1 && inst2)) {
                    return areaClass1Name.compareTo(areaClass2Name);
                } else {
                    return 0;
                }
            }
            return areaClass1Name.compareTo(areaClass2Name);
        }
    }

    public final class RefineViewHolder {
        public TextView valueView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RefineViewHolder holder;
        if (convertView == null) {
            holder = new RefineViewHolder();
            convertView = inflater.inflate(
                    R.layout.common_registration_adapter, null);
            holder.valueView = (TextView) convertView
                    .findViewById(R.id.value_textView);
            convertView.setTag(holder);
        } else {
            holder = (RefineViewHolder) convertView.getTag();
        }
        // filteredItems is never shorter than a valid position here, since getCount reports its
        // size. The empty-text branch only applies when the view asks for a row with no items.
        if (filteredItems.size() != 0) {
            holder.valueView.setText(filteredItems.get(position).getValue());
        } else {
            holder.valueView.setText("");
        }

        return convertView;

    }

}
