/*
 * Sends a reply to one message of a conversation. onCreate reads the ids and the message being
 * replied to from the intent extras. onClick checks the typed text and the network, then posts the
 * reply, and the ResponseListener callbacks end the request. The send button is disabled while a
 * request is in flight and enabled again by either callback. On a 200 answer the activity returns
 * RESULT_OK and closes; any other answer keeps the screen open for another try.
 */
package com.brinora.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.utils.BaseActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import org.json.JSONObject;

import java.util.ArrayList;

import app.network.ResponseListener;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to one message of the conversation with a member (opened from the communication history
 * for result 109): shows the message replied to and sends the typed reply (service 20105).
 * Extras: oppMatriID, maskedMatriId, oppName, oppCommTitle, oppCommMessage, oppCommDate,
 * oppCommMsgId, callFrom.
 */
public class CommunicationHistoryReplyMessage extends BaseActivity implements ResponseListener, View.OnClickListener {

    public EditText replyEdit;
    public Button sendButton;
    /**
     * These three are captured once in onCreate from the extras and sent as they are; no default
     * is applied, so each is null when its extra is absent.
     */
    public String oppMatriId;
    public String msgId;
    public String callFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reply_message);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        String name = getIntent().getStringExtra("oppName");
        // Falls back to the generic send-message title when no oppName extra was passed.
        setToolbarTitle(name != null ? name : getString(R.string.send_message));
        oppMatriId = getIntent().getStringExtra("oppMatriID");
        msgId = getIntent().getStringExtra("oppCommMsgId");
        callFrom = getIntent().getStringExtra("callFrom");
        ((TextView) findViewById(R.id.reply_title)).setText(getIntent().getStringExtra("oppCommTitle"));
        ((TextView) findViewById(R.id.reply_original)).setText(getIntent().getStringExtra("oppCommMessage"));
        ((TextView) findViewById(R.id.reply_date)).setText(getIntent().getStringExtra("oppCommDate"));
        replyEdit = findViewById(R.id.reply_edit);
        sendButton = findViewById(R.id.reply_send);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Trimming means a reply of only spaces counts as empty and gets the field error instead
        // of being sent.
        String message = replyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            replyEdit.setError(getString(R.string.reply_empty));
            return;
        }
        // The network check comes after validation, so an empty reply gets its field error even
        // when offline.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this);
            return;
        }
        // The values go in a fixed order: own id, other member's id, message id, reply text,
        // callFrom. The same list is passed with request 20105, so keep this order when changing
        // it.
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(oppMatriId);
        params.add(msgId);
        params.add(message);
        params.add(callFrom);
        Call<String> call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
                .getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20105), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20105));
        // Disabled before enqueuing so a second tap cannot post the same reply while the first is
        // pending; both callbacks enable it again.
        sendButton.setEnabled(false);
        CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.loading_msg));
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20105);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        sendButton.setEnabled(true);
        try {
            // A null body becomes the text "null", which does not parse as an object and lands in
            // the catch below.
            JSONObject json = new JSONObject(String.valueOf(response.body()));
            // Only the exact string 200 counts as success; optString gives an empty string when
            // RESPONSECODE is missing, which falls to the error branch.
            if ("200".equals(json.optString("RESPONSECODE"))) {
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.message_sent), this);
                // Returns the intent the screen was started with, so the caller gets its own
                // extras back along with RESULT_OK.
                setResult(RESULT_OK, getIntent());
                finish();
            } else {
                // Shows the server's ERRORDESC, or the common error text when that key is absent.
                CommonUtilities.getInstance().displayToastMessage(json.optString("ERRORDESC", getString(R.string.common_error_msg)), this);
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        // Transport failure: the dialog is closed and the button restored so the member can tap
        // send again with the same text.
        CommonUtilities.getInstance().cancelProgressDialog(this);
        sendButton.setEnabled(true);
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this);
    }
}
