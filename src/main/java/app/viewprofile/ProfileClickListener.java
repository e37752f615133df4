/*
 * Handles a tap on a quick-response row according to its position. After checking that the
 * position holds a profile with a non-empty MATRIID, the fifth row of a list longer than five
 * opens the full quick-response screen through the shared service helper. Any other row logs a
 * profile-click event, records its position on the fragment, and starts the profile page for a
 * result.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.GAAnalyticsOperations;

import androidx.fragment.app.FragmentActivity;

public final class ProfileClickListener implements View.OnClickListener {

    public final QuickResponseFragment.QuickResponseAdapter holder;
    public final int position;

    public ProfileClickListener(QuickResponseFragment.QuickResponseAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The bounds check runs before get and the null check before MATRIID is read, so the
        // short-circuit order keeps each later test from throwing.
        if (holder.fragment.profiles != null && position < holder.fragment.profiles.size() && holder.fragment.profiles.get(position) != null && !holder.fragment.profiles.get(position).MATRIID.isEmpty())

            if (position == 4 && holder.fragment.profiles.size()>5) {

                // Example: with 6 rows, position 4 lands here as a view-all entry; with exactly 5
                // rows, position 4 opens that profile instead.
                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(holder.fragment.getActivity(), holder.fragment.getResources().getString(R.string.Post_EI_PCS_GA),
                        "action", holder.fragment.getResources().getString(R.string.View_all_GA), 1L);
                CommonServiceCodes.getInstance().callQuickResponse(holder.fragment.getActivity(), ((FragmentActivity) holder.fragment.getActivity()).getSupportFragmentManager(), false, true, false);

            } else {

                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(holder.fragment.getActivity(), holder.fragment.getResources().getString(R.string.Post_EI_PCS_GA),
                        "action", holder.fragment.getResources().getString(R.string.Profileclick_GA), 1L);

                holder.fragment.selectedPosition = position;

                // Call Profile Page.
                Intent intent = new Intent(holder.fragment.getActivity(), ViewProfileActivity.class);
                // The id is upper-cased before it is handed to the profile page.
                intent.putExtra("matriId", holder.fragment.profiles.get(position).MATRIID.toUpperCase());
                intent.putExtra("from", "searchbyid");
                intent.putExtra("fromquick", true);
                // Request code 133 identifies this launch when the result returns to the
                // fragment's onActivityResult.
                holder.fragment.startActivityForResult(intent, 133);
            }
    }

}
