/*
 * Reuses the offers page as the registration payment step, raising the static fromRegistration
 * flag for the payment pages while it is open.
 */
package com.brinora.ui.activities;

import android.os.Bundle;

/**
 * The membership offers shown at the end of registration: the offers page, with the payment
 * pages it opens marked as coming from registration (fromRegistration), so they say "Upgrade now"
 * and report the registration payment screen.
 */
public class RegistrationPayment extends PaymentOffersActivityNew {

    /** Set while the payment pages are reached from registration. */
    public static boolean fromRegistration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already raised when the offers page starts
        // loading.
        fromRegistration = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the screen is really closing, not when it is recreated after a
        // configuration change.
        if (isFinishing()) {
            fromRegistration = false;
        }
    }
}
