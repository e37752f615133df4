/*
 * Handles the upgrade tap on the membership screen. With a network connection it opens the payment
 * offers screen with paymentPack set to 1 and logs an analytics event. Without one it shows the
 * network toast.
 */
package app.viewprofile;

import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.GAAnalyticsOperations;

public final class PaymentPromoClickListener implements View.OnClickListener {

    public final MembershipFragment host;

    public PaymentPromoClickListener(MembershipFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (CommonUtilities.getInstance().isNetAvailable(host.activity)) {
            host.activity.startActivity(new Intent(host.activity, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
            // The event action is "MWVMP" when the host's source equals "whoviewed" in any case,
            // and "MWSM" otherwise. A null source throws here after the activity has already been
            // started.
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(host.activity, host.activity.getString(R.string.dvm_payment_promo), host.source.equalsIgnoreCase("whoviewed") ? "MWVMP" :
                    "MWSM", host.activity.getString(R.string.upgrade_now), 1L);
        } else {
            CommonUtilities.getInstance().displayToastMessage(host.activity.getResources().getString(R.string.network_msg), host.activity);
        }
    }

}
