/*
 * Shows a package's payment options by placing PaymentPlanFragment in payment_container, with the
 * package bundle the offers page passed as its arguments. Going back resets the shared
 * payment-fragment flag before leaving with the app's transition.
 */
package com.brinora.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import app.viewprofile.PaymentPlanFragment;

/**
 * The payment options of one package: hosts PaymentPlanFragment with the package the offers page
 * passed under "payBundle" (HashMap, currency, payment_source).
 */
public class PaymentCardsActivity extends BaseScreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_cards);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle(getString(R.string.PaymentOptions));
        // Add the fragment only on a fresh start. After recreation the fragment manager restores
        // the one added under the tag payment_plan, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            PaymentPlanFragment fragment = new PaymentPlanFragment();
            fragment.setArguments(getIntent().getBundleExtra("payBundle"));
            getSupportFragmentManager().beginTransaction().add(R.id.payment_container, fragment, "payment_plan").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Reset to 0 before leaving, the same value the offers page sets when it opens.
        Constants.flagPaymentFragment = 0;
        super.onBackPressed();
        // Runs after super.onBackPressed has started finishing, so transition kind 1 applies to
        // this screen's exit, as on the offers page.
        CommonUtilities.getInstance().setTransition(this, 1);
    }
}
