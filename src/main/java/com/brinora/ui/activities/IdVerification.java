package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.ui.fragments.VerifyMobile_FragmentActivity;
import com.brinora.utils.ExceptionTrack;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Registration, identity proof (when the community asks for one: extras proofEnable "1" and
 * proofList, the accepted proofs as a JSON object of key to name). It lists the accepted proofs;
 * continue goes on to the mobile verification.
 */
public class IdVerification extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id_verification_activity);
        StringBuilder names = new StringBuilder();
        try {
            String list = getIntent().getStringExtra("proofList");
            JSONObject proofs = new JSONObject(list != null ? list : "{}");
            for (Iterator<String> keys = proofs.keys(); keys.hasNext(); ) {
                names.append("\u2022 ").append(proofs.getString(keys.next())).append('\n');
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        ((TextView) findViewById(R.id.id_proof_list)).setText(names.toString().trim());
        findViewById(R.id.id_proof_continue).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, VerifyMobile_FragmentActivity.class));
        finish();
    }
}
