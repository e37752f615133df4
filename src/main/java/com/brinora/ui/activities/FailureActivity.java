package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;

import java.util.Timer;

import app.network.FailureTrackTask;

/**
 * The page after a payment that did not go through. Extras: message (why), product_id and
 * option_selected. It reports the failure once (FailureTrackTask) and offers to pick a plan again.
 */
public class FailureActivity extends BaseScreenActivity {

    public Timer trackTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_failure);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setToolbarTitle(getString(R.string.payment_failed_title));
        String message = getIntent().getStringExtra("message");
        ((TextView) findViewById(R.id.failure_message)).setText(message != null && !message.isEmpty() ? message : getString(R.string.payment_failed_message));
        Button retry = findViewById(R.id.failure_retry);
        retry.setOnClickListener(v -> {
            startActivity(new Intent(this, PaymentOffersActivityNew.class)
                    .putExtra("paymentPack", 1)
                    .putExtra("activity", "PaymentFailure")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
        trackTimer = new Timer();
        trackTimer.schedule(new FailureTrackTask(this), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackTimer.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CommonUtilities.getInstance().setTransition(this, 1);
    }
}
