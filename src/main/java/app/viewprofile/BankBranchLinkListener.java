/*
 * Opens a payment branch's LINK as a URL when its link view is clicked, then records an analytics
 * event for that click.
 */
package app.viewprofile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.utils.GAAnalyticsOperations;

public final class BankBranchLinkListener implements View.OnClickListener {
    public final int position;
    public final PaymentBranchFragment.BranchAdapter adapter;

    public BankBranchLinkListener(PaymentBranchFragment.BranchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // position was fixed when the row was bound and indexes adapter.branches; ACTION_VIEW
        // leaves the choice of app for the URL to the system.
        this.adapter.getFragment().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.adapter.branches.get(this.position).getLINK())));
        // Category and label are both the bank-branch string, the action is the click string, and
        // the value is 1.
        GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.adapter.getFragment().getActivity(), this.adapter.getFragment().getActivity().getResources().getString(R.string.category_payment_bankbranch), this.adapter.getFragment().getActivity().getResources().getString(R.string.action_click), this.adapter.getFragment().getActivity().getResources().getString(R.string.category_payment_bankbranch), 1L);
    }
}
