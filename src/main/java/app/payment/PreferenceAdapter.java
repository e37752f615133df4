/*
 * Shows preference labels as a row of radio-style chips in a RecyclerView and marks the chip at
 * selectedIndex as checked. Each bind attaches a PreferenceChipClickListener that holds this
 * adapter, the holder and the bound position. That listener reports the user's pick through the
 * callback.
 */
package app.payment;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.model.SearchResultsModel;

import java.util.ArrayList;

import app.interfaces.PreferenceCallback;
import app.viewprofile.MatchesFragment2;

public final class PreferenceAdapter extends RecyclerView.Adapter<PreferenceAdapter.PreferenceViewHolder> {
    public LayoutInflater inflater;
    public ArrayList<SearchResultsModel.PREFEREDCOUNT> items;
    public PreferenceCallback callback;
    /**
     * Defaults to 0, so the first chip shows as checked until this public field is assigned.
     */
    public int selectedIndex;

    /**
     * The fragment is stored as the PreferenceCallback, so MatchesFragment2 must implement that
     * interface.
     */
    public PreferenceAdapter(Activity activity, ArrayList<SearchResultsModel.PREFEREDCOUNT> items, MatchesFragment2 callback) {
        inflater = LayoutInflater.from(activity);
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        holder.label.setText(items.get(position).LABEL);
        // Both branches set the background and text color, so a recycled holder does not keep
        // another chip's look.
        if (position == selectedIndex) {
            holder.label.setBackgroundResource(R.drawable.radiobutton_checked);
            holder.label.setTextColor(Color.WHITE);
        } else {
            holder.label.setBackgroundResource(R.drawable.radiobutton_unchecked);
            holder.label.setTextColor(Color.BLACK);
        }
        // A new listener is created on each bind and captures this position.
        holder.label.setOnClickListener(new PreferenceChipClickListener(this, holder, position));
    }

    @Override
    public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.activity_textitem_prefprof, parent, false);
        return new PreferenceViewHolder(view);
    }

    public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public PreferenceViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv);
        }
    }
}
