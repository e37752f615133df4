/*
 * Handles a tap on one preference chip: while MatchesFragment2 is not loading chips, it paints the
 * tapped chip as checked at once. If the chip differs from the fragment's selected position, it
 * also passes the chip's position and VALUE to the adapter's callback.
 */
package app.payment;

import android.view.View;

import app.viewprofile.MatchesFragment2;

import com.banglamatrimony.R;

public final class PreferenceChipClickListener implements View.OnClickListener {
    public final PreferenceAdapter adapter;
    public final PreferenceAdapter.PreferenceViewHolder holder;
    public final int position;

    public PreferenceChipClickListener(PreferenceAdapter adapter, PreferenceAdapter.PreferenceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Handle chip selection logic
        if (!MatchesFragment2.isChipLoading) {
            holder.label.setBackgroundResource(R.drawable.radiobutton_checked);
            // Compares against the fragment's static selectedChipPosition rather than
            // adapter.selectedIndex; tapping the already selected chip only repaints it and makes
            // no callback.
            if (position != MatchesFragment2.selectedChipPosition) {
                adapter.callback.onPreferenceSelected(position, adapter.items.get(position).VALUE);

            }
        }
    }
}
