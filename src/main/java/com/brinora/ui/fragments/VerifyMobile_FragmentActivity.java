/*
 * Registration's mobile-verification step. onCreate shows the number from Constants and, on a
 * fresh start, asks the server to send a code. Every request goes through enqueue, which keeps the
 * Call and hands it to RetrofitConnect with a request id; answers come back to onReceiveResult or
 * onReceiveError under that id. The chain is 20121 on start or Resend, 20122 on Verify, then
 * service 1 to sign in on success, then NoPhotoActivity. The progress dialog opened for 20122
 * stays up until the sign-in answer or an error arrives. Back only shows a toast, so Back cannot
 * leave this screen.
 */
package com.brinora.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.LoginModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.nophoto.NoPhotoActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ResponseListener;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Registration, mobile verification: a code is sent to the mobile number given on page 1
 * (service 20121) and the member types it (service 20122). A verified member is signed in with the
 * e-mail and password of the registration (service 1) and goes on to add a photo (NoPhotoActivity,
 * CallFrom 1).
 */
public class VerifyMobile_FragmentActivity extends AppCompatActivity implements View.OnClickListener, ResponseListener {

    public EditText codeEdit;
    public TextView messageView;
    public ApiServices apiServices;
    /**
     * Every call sent through enqueue is added here, in the order sent.
     */
    public ArrayList pendingCalls = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_mobile_activity);
        codeEdit = findViewById(R.id.verify_mobile_code);
        messageView = findViewById(R.id.verify_mobile_message);
        // The message resource receives the country code and the number joined by one space.
        messageView.setText(getString(R.string.verify_mobile_message, Constants.regCountryCode + " " + Constants.regMobileNumber));
        findViewById(R.id.verify_mobile_button).setOnClickListener(this);
        findViewById(R.id.verify_mobile_resend).setOnClickListener(this);
        // Base URL 0 serves both verification services; signIn builds its own service for base URL
        // 1.
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        // Only on a fresh start, so rotating the screen does not request a second code.
        if (savedInstanceState == null) {
            sendCode();
        }
    }

    /**
     * No progress dialog and no network check here. A good answer only replaces the message text.
     */
    public void sendCode() {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.memberID);
        enqueue(apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20121), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20121)), 20121);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.verify_mobile_resend) {
            sendCode();
        } else if (view.getId() == R.id.verify_mobile_button) {
            String code = codeEdit.getText().toString().trim();
            // The code is trimmed first, so a code of only spaces counts as empty.
            if (code.isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.verify_mobile_code_enter), this);
                return;
            }
            // Checked before the dialog opens, so an offline tap leaves no dialog to cancel.
            if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                CommonUtilities.getInstance().showNetworkErrorDialog(this);
                return;
            }
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg));
            ArrayList<String> params = new ArrayList<>();
            params.add(Constants.memberID);
            params.add(code);
            enqueue(apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20122), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20122)), 20122);
        }
    }

    /**
     * Takes a raw Call so both the verification calls and the LoginModel call pass through the
     * same path.
     */
    public void enqueue(Call call, int requestId) {
        pendingCalls.add(call);
        RetrofitConnect.getInstance().AddToEnqueue(call, this, requestId);
    }

    /** Signs the new member in with the e-mail and password given at registration. */
    public void signIn() {
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.regEmail);
        params.add(Constants.regPasscode);
        // Apart from e-mail and password, the fields are fixed: three resource strings, "EMAIL",
        // three blanks and "1", in this order.
        params.add(getString(R.string.Direct));
        params.add(getString(R.string.APPRegistrationPage4));
        params.add(getString(R.string.Home));
        params.add("EMAIL");
        params.add("");
        params.add("");
        params.add("");
        params.add("1");
        // Uses a separate Retrofit service for base URL 1, unlike apiServices.
        Call<LoginModel> call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1))
                .getLogin(UrlGenerator.getRetrofitRequestUrlForPost(1), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 1));
        enqueue(call, 1);
    }

    @Override
    public void onReceiveResult(int requestId, Response response) {
        try {
            // Sign-in answer: the dialog opened by the Verify tap closes here, whether sign-in
            // worked or not.
            if (requestId == 1) {
                CommonUtilities.getInstance().cancelProgressDialog(this);
                LoginModel login = RetrofitConnect.getInstance().dataConvertor(response, LoginModel.class);
                // The model is turned back into JSON because checkLoginIsValidOrNot takes text.
                if (login != null && CommonUtilities.getInstance().checkLoginIsValidOrNot(new Gson().toJson(login), this)) {
                    startActivity(new Intent(this, NoPhotoActivity.class).putExtra("CallFrom", 1));
                    // finish removes this screen, so Back from the photo page does not return to
                    // verification.
                    finish();
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
                }
                return;
            }
            CommonParser result = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
            if (requestId == 20121) {
                // Only a 200 that carries a message replaces the text. Any other answer leaves the
                // earlier text as it was.
                if (result != null && "200".equals(result.RESPONSECODE) && result.MESSAGE != null) {
                    messageView.setText(result.MESSAGE);
                }
            } else if (requestId == 20122) {
                if (result != null && "200".equals(result.RESPONSECODE)) {
                    // The dialog stays up through signIn; the sign-in answer closes it.
                    signIn();
                } else {
                    CommonUtilities.getInstance().cancelProgressDialog(this);
                    // A non-200 answer shows the server's ERRORDESC; an answer that could not be
                    // parsed shows the common error.
                    CommonUtilities.getInstance().displayToastMessage(result != null ? result.ERRORDESC : getString(R.string.common_error_msg), this);
                }
            }
        } catch (Exception e) {
            // A parse or handling failure closes the dialog and logs the response together with
            // its request id.
            CommonUtilities.getInstance().cancelProgressDialog(this);
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", response);
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        // A failure of any of the three services ends the same way, including the silent 20121
        // request.
        CommonUtilities.getInstance().cancelProgressDialog(this);
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
    }

    @Override
    public void onBackPressed() {
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.reg_goback), this);
    }
}
