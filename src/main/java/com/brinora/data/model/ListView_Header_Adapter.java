/*
 * Turns a flat list of RefineItem entries into ListView rows. Each entry's isSection() picks both
 * its view type and its layout: header_row for headers and common_registration_adapter for
 * options. getView casts on that flag, so headers must be List_Header_Class and options
 * List_Items.
 */
package com.brinora.data.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.banglamatrimony.R;

import java.util.ArrayList;

import app.listener.RefineItem;

/**
 * Shows a sectioned single-pick list (education, occupation…): section headers and option rows.
 */
public class ListView_Header_Adapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * The list is held by reference, so later changes by the caller show after
     * notifyDataSetChanged().
     */
    private final ArrayList<RefineItem> items;

    /** flag is the picker's field number; every field shows the same way. */
    public ListView_Header_Adapter(Activity activity, ArrayList<RefineItem> items, int flag) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the ListView recycle header rows and option rows separately, so a
        // reused convertView always has the layout its type needs.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and 1 is an option; both must stay below getViewTypeCount().
        return items.get(position).isSection() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefineItem item = items.get(position);
        if (item.isSection()) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header_row, parent, false);
            }
            TextView headerText = convertView.findViewById(R.id.header_textView);
            headerText.setText(((List_Header_Class) item).getHeader_name());
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.common_registration_adapter, parent, false);
            }
            TextView valueText = convertView.findViewById(R.id.value_textView);
            valueText.setText(((List_Items) item).getValue());
        }
        return convertView;
    }
}
