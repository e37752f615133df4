/*
 * Feeds bank names to an AdapterView and narrows them by a search string. The constructor keeps
 * the caller's list as the visible list and a second list with the same elements as the full set.
 * getView shows each visible bank's name in a recycled row, and filter rebuilds the visible list
 * from the full set, then asks the view to redraw.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.model.Banklist;

import java.util.ArrayList;
import java.util.Locale;

public final class BankListAdapter extends BaseAdapter {


    public LayoutInflater inflater;
    public ArrayList<Banklist> filteredItems;
    public ArrayList<Banklist> arraylist;

    public BankListAdapter(FragmentActivity activity_from, ArrayList<Banklist> peopleNames) {

        inflater = (LayoutInflater) activity_from
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // filteredItems is the very list object the caller passed, so filter's clear and add also
        // change the caller's list. arraylist is a separate list holding the same elements, which
        // is what keeps the full set available after a narrow search has emptied filteredItems.
        this.filteredItems = peopleNames;
        arraylist = new ArrayList<Banklist>();
        arraylist.addAll(peopleNames);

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
        // The id is the row's index in the current filtered list, so the same bank gets a
        // different id after filter runs.
        return position;
    }

    public final class BankViewHolder {
        public TextView nameView;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BankViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated, its TextView is
        // looked up once and the holder is stored in the tag. Reused rows take that holder back
        // instead of searching the layout again.
        if (convertView == null) {
            holder = new BankViewHolder();
            convertView = inflater.inflate(
                    R.layout.common_registration_adapter, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.value_textView);
            convertView.setTag(holder);
        } else {
            holder = (BankViewHolder) convertView.getTag();
        }
        if (filteredItems.size() == 0) {
            holder.nameView.setText(filteredItems.get(position).getbank());
        } else {
            holder.nameView.setText(filteredItems.get(position).getbank());
        }
        return convertView;

    }

    /**
     * Keeps in filteredItems only the banks whose name contains text (lower case; empty keeps
     * all), taken from the full copy, and redraws the list.
     */
    public void filter(String text) {
        // The visible list is cleared and refilled from the full copy each time. Filtering "ax"
        // after "a" therefore still starts from every bank. For example, with "Axis" and "HDFC",
        // "ax" keeps only Axis, since "axis" contains it.
        filteredItems.clear();
        for (Banklist bank : arraylist) {
            if (text.isEmpty() || bank.getbank().toLowerCase(Locale.getDefault()).contains(text)) {
                filteredItems.add(bank);
            }
        }
        notifyDataSetChanged();
    }

}
