/*
 * Click handler for the filter and refine control on the matches screen. It first checks that the
 * fragment is attached and the network is reachable. It then uses the globally stored selected tab
 * name to choose how the filter screen opens. The latest, all and nearby tabs each open
 * FilterRefineActivity for a result under FILTER_REFINE_CODE, each with its own filterfrom tag.
 * Any other tab closes the search panel, but only when the second bottom navigation item is
 * checked. When offline, it shows a network toast.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.FilterRefineActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

public final class FilterRefineClickListener implements View.OnClickListener {

    public final MatchesFragment2 fragment;

    public FilterRefineClickListener(MatchesFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // getActivity() is checked first because every branch below starts activities from it.
            // A detached fragment falls through to the toast branch.
            if (fragment.getActivity() != null && CommonUtilities.getInstance().isNetAvailable(fragment.mContext)) {
                // Tab names are compared, ignoring case, with localized resource strings.
                // Constants.selectedTabName must therefore hold the same text as those strings.
                if (Constants.selectedTabName.equalsIgnoreCase(fragment.mContext.getResources().getString(R.string.latestMatches))) {
                    fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), FilterRefineActivity.class)
                                    .putExtra("filterfrom", "filterLM"),
                            Constants.FILTER_REFINE_CODE);
                } else if (Constants.selectedTabName.equalsIgnoreCase(fragment.mContext.getResources().getString(R.string.allMatches))) {
                    fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), FilterRefineActivity.class)
                                    .putExtra("filterfrom", "filterALL"),
                            Constants.FILTER_REFINE_CODE);
                } else if (Constants.selectedTabName.equalsIgnoreCase(fragment.mContext.getResources().getString(R.string.nearmatches))) {
                    // Only the nearby branch clears nearbyFlag, and it does so before opening the
                    // filter screen.
                    fragment.nearbyFlag = false;
                    fragment.getActivity().startActivityForResult(new Intent(fragment.getActivity(), FilterRefineActivity.class)
                                    .putExtra("filterfrom", "filterNearby"),
                            Constants.FILTER_REFINE_CODE);
                } else {
                    // Second bottom navigation item selected
                    if (CommonUtilities.getInstance().getNavigationTab() != null && CommonUtilities.getInstance().getNavigationTab().getMenu().getItem(1).isChecked()) {
                        // Reached only when no tab name matched. If the navigation tab is missing
                        // or item 1 is not checked, the click does nothing.
                        fragment.searchPanelListener.onSearchPanelClosed();
                    }
                }
            } else
                CommonUtilities.getInstance().displayToastMessage(fragment.mContext.getResources().getString(R.string.network_msg),
                        fragment.getActivity());
        } catch (Exception e) {
            // Exceptions, for example a null selectedTabName, are logged rather than propagated.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
