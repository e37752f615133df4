/*
 * Drives a two-step check of a new mobile number. A fresh start requests a code, the verify button
 * posts the typed code, and a 200 answer marks the number verified and shows the link line. The
 * verified state is saved in onSaveInstanceState and read back in onCreate, so after recreation
 * the link shows again and no new code is sent. Both requests report to the same callbacks, which
 * tell them apart by request id.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import app.network.MobileVerifySpan;
import app.network.ResponseListener;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Verifies a changed mobile number (extra changedmobileno, from EditMobileno): a code is sent to
 * the new number (service 20121) and the member types it (service 20122). Until then
 * Constants.missedCall is 1; once verified it is 0 and the "click here" line (MobileVerifySpan)
 * restarts the app with the verified number.
 */
public class EditVerifyMobileActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public EditText codeEdit;
    public TextView messageView;
    /**
     * Made visible only by showVerifiedLine.
     */
    public TextView clickHereView;
    public ApiServices apiServices;
    public ArrayList pendingCalls = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_mobile_activity);
        codeEdit = findViewById(R.id.verify_mobile_code);
        messageView = findViewById(R.id.verify_mobile_message);
        clickHereView = findViewById(R.id.verify_mobile_click_here);
        String number = getIntent().getStringExtra("changedmobileno");
        // A missing extra shows an empty number rather than the text null.
        messageView.setText(getString(R.string.verify_mobile_message, number != null ? number : ""));
        findViewById(R.id.verify_mobile_button).setOnClickListener(this);
        findViewById(R.id.verify_mobile_resend).setOnClickListener(this);
        // Built before sendCode below because both requests use it.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        // A fresh start is always unverified; only a saved state with verified true counts.
        boolean verified = savedInstanceState != null && savedInstanceState.getBoolean("verified");
        // Written on every create, so any earlier value is replaced: 1 on a fresh or unverified
        // restore, 0 on a verified restore.
        Constants.missedCall = verified ? 0 : 1;
        if (verified) {
            showVerifiedLine();
        }
        // The code is requested only on a fresh start; after recreation the code already sent
        // stays valid for entry, and resend is still available.
        if (savedInstanceState == null) {
            sendCode();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves missedCall == 0 as the flag onCreate reads back.
        outState.putBoolean("verified", Constants.missedCall == 0);
    }

    private void showVerifiedLine() {
        String text = getString(R.string.verify_mobile_done);
        String link = getString(R.string.verify_mobile_click_here);
        // For example, if the text is 10 characters long, the span runs from index 11 (after the
        // joining space) to the end, so only the link words respond to a tap.
        SpannableString line = new SpannableString(text + " " + link);
        line.setSpan(new MobileVerifySpan(this), text.length() + 1, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickHereView.setText(line);
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod.
        clickHereView.setMovementMethod(LinkMovementMethod.getInstance());
        clickHereView.setVisibility(View.VISIBLE);
    }

    /**
     * Sends only Constants.MATRIID and shows no progress dialog; on success the answer's MESSAGE
     * replaces the message text.
     */
    public void sendCode() {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20121), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20121));
        pendingCalls.add(call);
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20121);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.verify_mobile_resend) {
            sendCode();
        } else if (view.getId() == R.id.verify_mobile_button) {
            String code = codeEdit.getText().toString().trim();
            // Only emptiness is checked here; whether the code matches is decided by the server.
            if (code.isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.verify_mobile_code_enter), this);
                return;
            }
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg));
            ArrayList<String> params = new ArrayList<>();
            params.add(Constants.MATRIID);
            params.add(code);
            Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20122), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20122));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20122);
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response response) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        try {
            CommonParser result = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
            // A 20121 answer only replaces the message text on success; a failed send changes
            // nothing on screen.
            if (requestId == 20121) {
                if (result != null && "200".equals(result.RESPONSECODE) && result.MESSAGE != null) {
                    messageView.setText(result.MESSAGE);
                }
            } else if (requestId == 20122) {
                if (result != null && "200".equals(result.RESPONSECODE)) {
                    // Set before the line is shown, so a state save right after records the number
                    // as verified.
                    Constants.missedCall = 0;
                    showVerifiedLine();
                } else {
                    // A rejected code leaves missedCall at 1, so the member can type the code
                    // again or tap resend.
                    CommonUtilities.getInstance().displayToastMessage(result != null ? result.ERRORDESC : getString(R.string.common_error_msg), this);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        // Either request can end here; the same toast is shown and the verified state is left as
        // it was.
        CommonUtilities.getInstance().cancelProgressDialog(this);
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
    }
}
