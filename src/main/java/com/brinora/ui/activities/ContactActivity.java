/*
 * Offers two support actions. The call button opens the dialer with the support number filled in,
 * without placing the call. The mail button lets the member choose a mail app already addressed to
 * the support address.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.utils.BaseActivity;
import com.brinora.utils.ExceptionTrack;

/**
 * How to reach the service's support (opened from the horoscope screen): a call and a mail
 * button.
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolbarTitle(getString(R.string.contact_us));
        findViewById(R.id.contact_call).setOnClickListener(this);
        findViewById(R.id.contact_mail).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.contact_call) {
                // ACTION_DIAL only prefills the number and leaves placing the call to the member.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone))));
            } else if (v.getId() == R.id.contact_mail) {
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + getString(R.string.support_mail))), getString(R.string.contact_us)));
            }
        } catch (Exception e) {
            // Reached when no app can take the intent; it is only logged, so the tap then shows
            // nothing.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
