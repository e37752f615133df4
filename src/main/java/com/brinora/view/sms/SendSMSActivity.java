/*
 * Screen for sending an SMS to another member's profile: onCreate reads that member's id, name,
 * image, availability text and a default message from the launching intent, and puts them into the
 * toolbar and the bound view model. A send action arrives through onSendSms, is checked in
 * sentMsg, and is posted by sendSms as request 20096 through Retrofit. The reply comes back in
 * onReceiveResult, which sets sentStatus on success. Leaving the screen by back or by the toolbar
 * home button returns sentStatus and selectedPos to the caller.
 */
package com.brinora.view.sms;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.helpers.CustomTextView;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import app.databinding.AppBarFormBinding;

import java.util.ArrayList;

import app.network.ResponseListener;
import callback.SmsActionListener;

import app.viewmodel.AppBarViewModel;

import retrofit2.Call;
import retrofit2.Response;

public class SendSMSActivity extends AppCompatActivity implements ResponseListener, SmsActionListener {

    public AppBarFormBinding binding;
    public String defaultMsg;

    public AppBarViewModel smsState;
    /**
     * The Retrofit service is built when the activity object is created, using base URL index 0,
     * and is shared by every request from this screen.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    public SendSMSActivity responseListener = this;
    /**
     * Each enqueued call is added here as sendSms runs.
     */
    public ArrayList pendingCalls = new ArrayList();
    public String oppMatriId = "";
    public String maskedOppMatriId = "";
    public String oppName = "";
    public String oppImage = "";

    public ImageView profileImage;
    public CustomTextView profileUsername;
    public CustomTextView profileMatriId;
    public String selectedPos = "";
    /**
     * Stays false until a 20096 reply passes validation, and is then returned to the caller by
     * onBackPressed.
     */
    public boolean sentStatus = false;

    /**
     * The text to send is chosen from the view model rather than msg when the bound message still
     * equals the default. For example, an untouched default goes out with flag "1", while an
     * edited "Hello" goes out as msg with flag "0". A null, empty or whitespace-only msg only
     * shows the enter-content toast.
     */
    private void sentMsg(String msg) {
        if (msg != null && msg.length() > 0) {
            // An unchanged default message is sent with the default flag "1"
            if (smsState.message.equalsIgnoreCase(smsState.defaultMessage)) {
                sendSms(smsState.message, "1");
            } else if (msg.trim().equalsIgnoreCase("") || smsState.message.equalsIgnoreCase(smsState.defaultMessage)) {
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.enter_sms_contnet), SendSMSActivity.this);
            } else
                sendSms(msg, "0");
        } else {
            CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.enter_sms_contnet), SendSMSActivity.this);
        }
    }

    /**
     * The server reads the parameters by position as recipient id, default flag and message text.
     * The progress dialog opened here is closed in onReceiveResult or onReceiveError.
     */
    public final void sendSms(String sendMessage, String defaultMessage) {
        CommonUtilities.getInstance().showProgressDialog(SendSMSActivity.this, "Sending SMS...");
        ArrayList<String> parameters = new ArrayList<>();
        parameters.add(oppMatriId);
        parameters.add(defaultMessage);
        parameters.add(sendMessage);
        Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20096), WebServiceUrlParameters.getInstance().getRetroFitParameters(parameters, 20096));
        pendingCalls.add(call);
        // Passing this activity as the listener sends both success and failure back through the
        // ResponseListener methods below.
        RetrofitConnect.getInstance().AddToEnqueue(call, responseListener, 20096);
    }

    @Override
    public final void onBackPressed() {
        // The caller gets sentStatus and selectedPos in a RESULT_OK intent whether or not a
        // message was sent.
        Intent intent = new Intent();
        intent.putExtra("sentStatus", sentStatus);
        intent.putExtra("selectedPos", selectedPos);
        setResult(RESULT_OK, intent);
        finish();
        CommonUtilities.getInstance().setTransition(SendSMSActivity.this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sendsms);
        binding.executePendingBindings();
        // The header view is inflated without a parent because the action bar attaches it as its
        // custom view.
        final ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.communication_history_custom_actionbar, null);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(view);
        }

        profileImage = (ImageView) view.findViewById(R.id.ivProfileImg);
        profileUsername = (CustomTextView) view.findViewById(R.id.tvProfileUsername);
        profileMatriId = (CustomTextView) view.findViewById(R.id.tvMatriid);
        CommonUtilities.getInstance().setTransition(SendSMSActivity.this, 0);
        // The view model is bound before the intent fields are copied into it, so the change
        // notifications below reach the layout.
        smsState = new AppBarViewModel(this);
        binding.setViewModel(smsState);
        oppMatriId = getIntent().getStringExtra("oppMatriId");
        maskedOppMatriId = getIntent().getStringExtra("maskedOppMatriID");
        oppName = getIntent().getStringExtra("oppName");
        oppImage = getIntent().getStringExtra("oppImage");
        defaultMsg = getIntent().getStringExtra("defaultMSG");
        // When the intent has no selectedPos, it falls back to "0" so onBackPressed never returns
        // null.
        selectedPos = (getIntent().getStringExtra("selectedPos") != null ? getIntent().getStringExtra("selectedPos") : "0");

        profileUsername.setText(oppName);
        // The message and its default start out equal, which is what lets sentMsg tell an unedited
        // message from an edited one.
        smsState.defaultMessage = smsState.message = defaultMsg;
        smsState.notifyPropertyChanged(9);
        String available = getResources().getString(R.string.mob_aval) + getIntent().getStringExtra("available");
        smsState.availability = available;
        smsState.notifyPropertyChanged(1);
        profileMatriId.setText(maskedOppMatriId);

        Constants.trkModule = getResources().getString(R.string.trksendSMS);
        // The placeholder image depends on the user's gender code. For any value other than "1" or
        // "2", no image is loaded.
        if (Constants.USER_GENDER.equalsIgnoreCase("1")) {
            CommonUtilities.getInstance().loadGlideImage(getApplicationContext(), oppImage, profileImage,
                    R.drawable.bal_m, R.drawable.bal_m, 1, true, true);
        } else if (Constants.USER_GENDER.equalsIgnoreCase("2")) {
            CommonUtilities.getInstance().loadGlideImage(getApplicationContext(), oppImage, profileImage,
                    R.drawable.bal_f, R.drawable.bal_f, 1, true, true);
        }
    }

    @Override
    public final void onReceiveResult(int serviceCode, Response response) {
        // The dialog is dismissed before parsing and again in finally, so it closes even when
        // parsing throws.
        CommonUtilities.getInstance().cancelProgressDialog(SendSMSActivity.this);
        switch (serviceCode) {
            case 20096:
                try {
                    CommonParser commonParser = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
                    if (commonParser != null) {
                        // A valid response marks the SMS as sent, logs an analytics event and
                        // shows the server's success message. Response code "912" offers to send
                        // mail instead, and any other code shows ERRORDESC as a toast.
                        if (CommonUtilities.getInstance().isServiceResponseValidOrNot(commonParser.RESPONSECODE, commonParser.ERRORDESC)) {
                            sentStatus = true;
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(this, getResources().getString(R.string.sms_category),
                                    getResources().getString(R.string.sms_action), getResources().getString(R.string.sms_label), 1L);
                            CommonServiceCodes.getInstance().smsSuccessPopup(this, commonParser.SUCCESSMSG);
                        } else if (commonParser.RESPONSECODE.equalsIgnoreCase("912")) {
                            CommonServiceCodes.getInstance().showSendMailSuggestPopup(SendSMSActivity.this, oppImage, oppMatriId, oppName);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(commonParser.ERRORDESC, SendSMSActivity.this);
                        }
                    } else {
                        Toast.makeText(SendSMSActivity.this, getResources().getString(R.string.common_error_msg), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Parsing errors are only passed to the tracker, and sentStatus stays
                    // unchanged.
                    ExceptionTrack.getInstance().TrackResponseCatch(e, serviceCode + "", response);
                } finally {
                    CommonUtilities.getInstance().cancelProgressDialog(SendSMSActivity.this);
                }
                break;
        }
    }

    @Override
    public final void onReceiveError(int serviceCode, String message) {
        // Network failure only hides the progress dialog. No message is shown and sentStatus keeps
        // its value.
        CommonUtilities.getInstance().cancelProgressDialog(SendSMSActivity.this);
    }

    @Override
    public final void onSendSms(String content) {
        // Input from the view is routed through the same checks as any other send.
        sentMsg(content);
    }

    @Override
    public final void onSendStatus(int success) {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button goes through onBackPressed so the result intent is set before the
            // activity finishes.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
