/*
 * Shows the communication history between the logged-in member and another member whose ids, name,
 * image and flags arrive as intent extras. onCreate builds a custom toolbar header and a
 * RecyclerView whose adapter shares historyList, then fetchCommunicationHistory enqueues a
 * Retrofit call with request code 20088. onReceiveResult handles that same code, refilling
 * historyList and notifying the adapter, or shows a timeout view that can be tapped to retry.
 * Results from started screens either trigger a refetch or mark the adapter's dataChanged flag. On
 * back, that flag decides whether the caller receives RESULT_OK.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommunicationHistoryModel;
import com.brinora.helpers.CustomTextView;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import app.listener.SpacingItemDecoration;

import app.payment.CommunicationHistoryAdapter;

import app.network.ErrorReporter;

import app.network.ResponseListener;

import retrofit2.Call;
import retrofit2.Response;

public class CommunicationHistory extends BaseScreenActivity implements ResponseListener ,View.OnClickListener{
    /**
     * Filled from intent extras in onCreate; the masked id is what the header shows, while the
     * plain id goes into the request and the profile intent.
     */
    public String oppMatriId,maskedOppMatriId,oppName,oppImage,oppPublish,oppPhoneProtected;
    public CustomTextView usernameText,matriIdText;
    public ImageView profileImage;
    /**
     * Shared with the adapter and refilled in place on each successful response, so the adapter
     * keeps showing this same list.
     */
    public ArrayList<CommunicationHistoryModel.DATAS> historyList = new ArrayList<>();
    public CommunicationHistoryAdapter historyAdapter;
    public RecyclerView recyclerView;
    public CustomTextView connectionTimeoutText;
    public RelativeLayout connectionTimeoutLayout = null;
    public ProgressBar progressBar = null;
    /**
     * Passed to AddToEnqueue so that the network response comes back to onReceiveResult.
     */
    public CommunicationHistory responseCallback = this;
    /**
     * Each call enqueued by fetchCommunicationHistory is appended here.
     */
    public ArrayList pendingCalls = new ArrayList();
    /**
     * Created once per activity instance, when the fields are initialized.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
    public CommunicationHistoryModel responseModel;
    public ArrayList<String> matriIdList;
    public LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_communication_history);
            // The header is inflated without a parent and installed as the toolbar's custom view;
            // its own views are looked up from it, not from the activity layout.
            ViewGroup actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.communication_history_custom_actionbar, null);
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeButtonEnabled(true);
                ab.setDisplayShowTitleEnabled(false);
                ab.setDisplayShowCustomEnabled(true);
                ab.setCustomView(actionBarLayout);
            }
            profileImage = actionBarLayout.findViewById(R.id.ivProfileImg);
            usernameText = actionBarLayout.findViewById(R.id.tvProfileUsername);
            matriIdText = actionBarLayout.findViewById(R.id.tvMatriid);
            recyclerView = findViewById(R.id.recyclerview);
            progressBar = findViewById(R.id.loading);
            connectionTimeoutLayout = findViewById(R.id.connection_timeout_id);
            connectionTimeoutText = findViewById(R.id.connection_timeout);
            oppMatriId = getIntent().getStringExtra("oppMatriID");
            maskedOppMatriId = getIntent().getStringExtra("maskedOppMatriID");
            oppName = getIntent().getStringExtra("oppName");
            oppImage = getIntent().getStringExtra("oppImage");
            oppPublish = getIntent().getStringExtra("oppPublish");
            oppPhoneProtected = getIntent().getStringExtra("oppPhoneProtected");

            // The placeholder image depends on the logged-in user's gender, "1" or "2"; any other
            // value skips the image load.
            if (Constants.USER_GENDER.equalsIgnoreCase("1"))
                CommonUtilities.getInstance().loadGlideImage(getApplicationContext(), oppImage, profileImage, 2131230830, 2131230830, 1, true, true);
            else if (Constants.USER_GENDER.equalsIgnoreCase("2"))
                CommonUtilities.getInstance().loadGlideImage(getApplicationContext(), oppImage, profileImage, 2131230831, 2131230831, 1, true, true);

            usernameText.setText(oppName);
            matriIdText.setText(maskedOppMatriId);

            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Adds 30 of spacing between history items.
            recyclerView.addItemDecoration(new SpacingItemDecoration(30));
            recyclerView.setLayoutManager(layoutManager);
            // The adapter receives the other member's details and the fragment manager, so its
            // rows can act on that member and show dialogs.
            historyAdapter = new CommunicationHistoryAdapter(this, oppMatriId, maskedOppMatriId, oppName, oppImage, oppPublish, oppPhoneProtected, historyList, getSupportFragmentManager());
            recyclerView.setAdapter(historyAdapter);

            // The first fetch starts once the adapter is attached, so the response has a list to
            // fill.
            fetchCommunicationHistory();
            connectionTimeoutLayout.setOnClickListener(this);
            // Tapping the header opens that member's profile, with "from" set to "searchbyid".
            actionBarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent gotoViewProfile = new Intent(getApplicationContext(), ViewProfileActivity.class);
                    gotoViewProfile.putExtra("matriId", oppMatriId);
                    gotoViewProfile.putExtra("maskedMatriId", maskedOppMatriId);
                    gotoViewProfile.putExtra("from", "searchbyid");
                    startActivity(gotoViewProfile);
                }
            });
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from requests 110, 113 or 114 refreshes the
        // history; request 109 only marks the data as changed so the caller is told on back.
        if (requestCode == 110 || requestCode == 113 || requestCode == 114) {
            // Any other result code from these requests leaves the list as it is.
            if (resultCode == RESULT_OK) {
                fetchCommunicationHistory();
            }
        } else if (requestCode == 109) {
            // Request 109 does not refetch; the flag only changes what onBackPressed returns.
            historyAdapter.dataChanged = true;
        }
    }

    @Override
    public void onBackPressed() {
        // dataChanged is set by the adapter or by request 109; in that case the original intent is
        // returned with RESULT_OK so the caller can refresh, otherwise the activity finishes
        // without setting a result.
        if(historyAdapter.dataChanged){
            setResult(RESULT_OK, getIntent());
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.connection_timeout_id) {
            // The timeout view is hidden before the retry and shown again along with a toast when
            // there is still no network.
            connectionTimeoutLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(CommunicationHistory.this)) {
                fetchCommunicationHistory();
            } else {
                connectionTimeoutLayout.setVisibility(View.VISIBLE);
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg), CommunicationHistory.this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared list is emptied as the activity is destroyed.
        historyList.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed so the result is set the same way as
        // for the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveResult(int requestCode, Response result) {
        // Only 20088, the code used by fetchCommunicationHistory, is handled.
        if (requestCode == 20088) {
            try {
                // The spinner is hidden before the result is checked, so it disappears on success,
                // on a server error and on a null response.
                progressBar.setVisibility(View.GONE);
                if (result != null) {
                    responseModel = RetrofitConnect.getInstance().dataConvertor(result, CommunicationHistoryModel.class);
                    // Only RESPONSECODE "200" replaces the list; any other code shows a generic
                    // error toast and keeps the old rows.
                    if (responseModel.RESPONSECODE.equalsIgnoreCase("200")) {
                        if (historyList != null)
                            historyList.clear();
                        else
                            historyList = new ArrayList<>();
                        historyList.addAll(responseModel.DATAS);
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), getApplicationContext());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry time out", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // When parsing throws and Constants.alllistdata is empty, the tappable timeout
                // view appears with a no-network message plus " - tap to retry" if offline, or a
                // no-data message if online; the error is then reported with the request code and
                // response.
                if (null != Constants.alllistdata && Constants.alllistdata.size() <= 0) {
                    connectionTimeoutLayout.setVisibility(View.VISIBLE);
                    if (!CommonUtilities.getInstance().isNetAvailable(CommunicationHistory.this)) {
                        connectionTimeoutText.setText(getResources().getString(R.string.network_msg) + " - tap to retry");
                    } else {
                        connectionTimeoutText.setText(getResources().getString(R.string.nodatafound_search));
                    }
                }
                ErrorReporter.trackResponseError("", requestCode, ExceptionTrack.getInstance(), e,result);
            }
        }
    }

    @Override
    public void onReceiveError(int requestCode, String result) {

    }

    /*getting the communication history between logged in user and oppsite member*/
    public void fetchCommunicationHistory(){
        try{
            // Without a network only a toast appears: no spinner and no request.
            if(CommonUtilities.getInstance().isNetAvailable(CommunicationHistory.this)) {
                progressBar.setVisibility(View.VISIBLE);
                // A new id list is built for each call, with the logged-in member first and the
                // other member second, and it is turned into the parameters for request 20088.
                matriIdList = new ArrayList<>();
                matriIdList.add(Constants.MATRIID);
                matriIdList.add(oppMatriId);
                // The same code 20088 builds the URL, the parameters and the enqueue key, so the
                // response is routed back to the matching branch in onReceiveResult.
                Call<CommunicationHistoryModel> responseCall = apiServices.getCommunicationHistory(UrlGenerator.getRetrofitRequestUrlForPost(20088), WebServiceUrlParameters.getInstance().getRetroFitParameters(matriIdList, 20088));
                pendingCalls.add(responseCall);
                RetrofitConnect.getInstance().AddToEnqueue(responseCall, responseCallback, 20088);
            }else{
                CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.network_msg),this);
            }
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

}
