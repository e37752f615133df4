/*
 * Stores the willing-to-marry switch state in Constants.regWillingToMarriKey: 2 when checked, 1
 * when unchecked.
 */
package com.brinora.ui.fragments;

import android.widget.CompoundButton;

import com.brinora.utils.Constants;

public final class WillingToMarryCheckListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            Constants.regWillingToMarriKey = "2";
        } else {
            Constants.regWillingToMarriKey = "1";
        }
    }
}
