/*
 * Opens the SWIFT code link of one branch row in a viewer through an ACTION_VIEW intent started
 * from the branch list's fragment. It then sends a click event to analytics using the payment
 * money-transfer category, click action and SWIFT-code label strings.
 */
package app.viewprofile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.utils.GAAnalyticsOperations;

/**
 * Click handler for the SWIFT code link of one row in the branch list; pos indexes
 * holder.branches.
 */
public final class SwiftCodeClickListener implements View.OnClickListener {
    public final PaymentBranchFragment.BranchAdapter holder;
    public final int pos;
    public SwiftCodeClickListener(PaymentBranchFragment.BranchAdapter branchAdapter, int i) {
        this.holder = branchAdapter;
        this.pos = i;
    }

    @Override
    public void onClick(View view) {
        holder.getFragment().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder.branches.get(pos).getSWIFTCODELINK())));
        // The event is sent only after startActivity returns, so an exception from starting the
        // intent skips it; 1L is the event value.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(holder.getFragment().getActivity(),
                holder.getFragment().getActivity().getResources().getString(R.string.category_payment_moneytranfer),
                holder.getFragment().getActivity().getResources().getString(R.string.action_click),
                holder.getFragment().getActivity().getResources().getString(R.string.label_swift_code), 1L);
    }
}
