/*
 * Lets the member mark partner preferences as strict and saves the choice. The preference list
 * arrives as a Serializable extra and StrictAdapter shows it; the switches set isFilterChanged.
 * save turns every non-category item into its key with 1 or 0 and posts these with the member id
 * to service 20142. A 200 answer returns RESULT_OK and closes; any other answer, or a network
 * error, keeps the screen open with a message.
 */
package com.brinora.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.CommonParser;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.callbacks.StrictListener;
import app.listener.PreferenceItem;
import app.network.ResponseListener;
import app.payment.StrictAdapter;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The strict filters of one's own partner preferences (opened from the profile page with
 * "strictArrayList", the preferences by section): a switch per preference makes it strict, so only
 * members who meet it can contact the member. Saving sends them (service 20142) and answers
 * RESULT_OK, which makes the profile page reload.
 */
public class StrictFilterActivity extends AppCompatActivity implements StrictListener, ResponseListener {

    /** Set by the list's switches once a filter was changed. */
    public boolean isFilterChanged = false;
    /**
     * Stays empty when the extra is missing or is not an ArrayList.
     */
    public ArrayList<PreferenceItem> preferences = new ArrayList<>();
    public StrictAdapter adapter;
    public ProgressBar progressBar;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.strict_filter_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.vp_manage_strict);
        }
        Object list = getIntent().getSerializableExtra("strictArrayList");
        // Only the ArrayList type is checked, not that its elements are PreferenceItem.
        if (list instanceof ArrayList) {
            preferences = (ArrayList<PreferenceItem>) list;
        }
        progressBar = findViewById(R.id.strictProgress);
        RecyclerView recyclerView = findViewById(R.id.strictRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object that save reads.
        adapter = new StrictAdapter(this, preferences, this);
        recyclerView.setAdapter(adapter);
        Button save = findViewById(R.id.btnStrictSave);
        save.setOnClickListener(v -> save());
    }

    public void save() {
        // Nothing changed, so it closes without a request and without setting a result, and the
        // caller sees RESULT_CANCELED.
        if (!isFilterChanged) {
            finish();
            return;
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this);
            return;
        }
        try {
            JsonObject flags = new JsonObject();
            for (PreferenceItem item : preferences) {
                // Section headers and items without a key are skipped. Only a selectedValue of
                // exactly "1" sends "1", so null, "0" or anything else sends "0". For example, A=1
                // and B=null give {"A":"1","B":"0"}.
                if (!item.isCategory && item.key != null) {
                    flags.addProperty(item.key, "1".equals(item.selectedValue) ? "1" : "0");
                }
            }
            ArrayList<String> params = new ArrayList<>();
            params.add(Constants.MATRIID);
            params.add(flags.toString());
            // The service is built on each save, for base URL 1000.
            ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000));
            Call<CommonParser> call = apiServices.getCommonAPI(UrlGenerator.getRetrofitRequestUrlForPost(20142),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20142));
            // Shown only once the request is about to be enqueued, so an exception earlier in the
            // try leaves no spinner.
            progressBar.setVisibility(View.VISIBLE);
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 20142);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        progressBar.setVisibility(View.GONE);
        // An answer that comes back null is treated as a failure and reported with service_fail.
        CommonParser answer = RetrofitConnect.getInstance().dataConvertor(response, CommonParser.class);
        if (answer != null && "200".equals(answer.RESPONSECODE)) {
            // On success the server's ERRORDESC is shown as the message, and RESULT_OK tells the
            // profile page to reload.
            CommonUtilities.getInstance().displayToastMessage(answer.ERRORDESC, this);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // The screen stays open so the member can try saving again.
            CommonUtilities.getInstance().displayToastMessage(answer == null ? getString(R.string.service_fail) : answer.ERRORDESC, this);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        progressBar.setVisibility(View.GONE);
        // Every transport error shows the network message, whatever its cause.
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like back, which closes without saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
