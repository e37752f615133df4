/*
 * Shows the payment-success page, reports the payment once, and can add a second payment page for
 * an add-on. onCreate reads the intent a single time. The add-on packs go to the static
 * addonPacks. When both an add-on product and the payment option arrive, a payment fragment is
 * added to upsell_container, carrying the card details and a one-entry payment map. One second
 * later, PaymentTrackTask runs with this activity on the timer's own thread. onDestroy cancels the
 * timer, and Back plays the app's exit transition.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

import java.util.HashMap;
import java.util.Timer;

import app.network.PaymentTrackTask;
import app.viewprofile.CardPaymentFragment;
import app.viewprofile.RupayPaymentFragment;

/**
 * The page after a payment went through: it reports the payment once (PaymentTrackTask) and,
 * when an add-on is offered (extra upselling_product_id), lets the member buy it with the option
 * just used — the domestic card page for option 11, the card page otherwise — in upselling mode;
 * the page's payment map names the add-on (the order itself comes from the server). Extras:
 * product_id, option_selected, AddonPacks, and for a card upselling_card_num,
 * upselling_spinner_month_value, upselling_spinner_year_value.
 */
public class UpsellingPayment extends BaseScreenActivity {

    /** The add-on packs of the upselling order (comma-separated ids). */
    public static String addonPacks = "";

    /**
     * Created in onCreate and cancelled in onDestroy. A report that has not run yet when the
     * screen is destroyed never runs.
     */
    public Timer trackTimer;

    /**
     * Static, so it returns the packs of the last UpsellingPayment created, or "" when that intent
     * had none. Nothing here clears it when the screen goes away.
     */
    public static String getAddonPacks() {
        return addonPacks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upselling_payment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle(getString(R.string.payment_success_title));
        // A missing extra becomes "", so readers of addonPacks never get null.
        addonPacks = getIntent().getStringExtra("AddonPacks") != null ? getIntent().getStringExtra("AddonPacks") : "";
        ((TextView) findViewById(R.id.upsell_message)).setText(R.string.payment_success_message);
        String upsellProduct = getIntent().getStringExtra("upselling_product_id");
        String option = getIntent().getStringExtra("option_selected");
        // The null savedInstanceState check stops the fragment being added twice, because after a
        // recreation the fragment manager restores the one already added. Without an add-on or an
        // option, only the payment report runs.
        if (upsellProduct != null && option != null && savedInstanceState == null) {
            // Option "11" picks the domestic card page. Every other option, for example "3", picks
            // the general card page.
            Fragment page = "11".equals(option) ? new RupayPaymentFragment() : new CardPaymentFragment();
            Bundle args = new Bundle();
            args.putString("from_upselling", "upselling");
            args.putString("pay_option", option);
            args.putString("upselling_product_id", upsellProduct);
            args.putString("upselling_option_selected", option);
            // The card extras are copied as they are, so a missing one goes into the arguments as
            // null.
            args.putString("upselling_card_num", getIntent().getStringExtra("upselling_card_num"));
            args.putString("upselling_spinner_month_value", getIntent().getStringExtra("upselling_spinner_month_value"));
            args.putString("upselling_spinner_year_value", getIntent().getStringExtra("upselling_spinner_year_value"));
            // The map holds only PRODUCT_ID, set to the add-on's product id.
            HashMap<String, String> addon = new HashMap<>();
            addon.put("PRODUCT_ID", upsellProduct);
            args.putSerializable("payment_option_map", addon);
            page.setArguments(args);
            findViewById(R.id.upsell_container).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().add(R.id.upsell_container, page, "upsell").commit();
        }
        trackTimer = new Timer();
        // Runs once, 1000 ms after onCreate, with this activity passed to the task.
        trackTimer.schedule(new PaymentTrackTask(this), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super, which finishes the screen, so the transition applies to leaving it.
        CommonUtilities.getInstance().setTransition(this, 1);
    }
}
