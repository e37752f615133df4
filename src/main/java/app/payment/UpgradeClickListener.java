/*
 * Reads the context from the NotificationAdapter it holds on each click, so that adapter's context
 * must be set by then. When the network is up, it starts the offers screen with paymentPack 1 and
 * then logs an upgrade event.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.GAAnalyticsOperations;

/**
 * Opens the payment offers screen from a notification list's context when the network is up, and
 * otherwise shows a network message.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final NotificationAdapter host;

    public UpgradeClickListener(NotificationAdapter notificationAdapter) {
        this.host = notificationAdapter;
    }

    public void onClick(View v) {
        if (CommonUtilities.getInstance().isNetAvailable(this.host.context)) {
            this.host.context.startActivity(new Intent(this.host.context,
                    PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this.host.context, this.host.context.getString(R.string.in_app_category), this.host.context.getString(R.string.payment_promo_action), this.host.context.getString(R.string.label_Upgrade), 1);
            // Returning here keeps the network toast from also showing after a successful start.
            return;
        }
        CommonUtilities.getInstance().displayToastMessage(this.host.context.getResources().getString(R.string.network_msg), this.host.context);
    }
}
