/*
 * Collects a new member's partner preferences during registration and saves them. buildRows turns
 * the partner values kept in Constants into one RegisterPPmodel (the age and height ranges plus
 * seven section rows) that PartnerPrefAdapter shows. The adapter and drawer callbacks lead to
 * refreshRows, which rebuilds the rows from Constants. Save sends two requests to service 2068 and
 * counts them in pendingSaves; the screen moves on only when both succeed. Skip and back also move
 * on, without saving.
 */
package com.brinora.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.data.model.MemberPartnerInfoModel;
import com.brinora.data.model.RegisterPPmodel;
import com.brinora.ui.fragments.RefineSearchFragment;
import com.brinora.ui.fragments.SearchFilterFragment;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.ResponseListener;
import app.payment.PartnerPrefAdapter;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Registration, partner preference (after the photo step): one row per preference
 * (PartnerPrefAdapter); a row opens its option list in the right-hand drawer (the flag in
 * dbFieldFlags), and a pick refreshes the rows from Constants. Save sends the partner preference
 * (service 2068, layout 20011) and the partner description (layout 20007), then goes on to the
 * payment offer when it is open to the member, or home.
 */
public class RegisterPPActivity extends AppCompatActivity implements PartnerPrefAdapter.PartnerPrefListener, ResponseListener,
        SearchFilterFragment.FilterSelectionListener, RefineSearchFragment.RefineSearchListener, View.OnClickListener {

    /**
     * Static. buildRows shows it in the description row, and the save sends it under ABOUTPARTNER.
     */
    public static String partnerDescription = "";

    public Context context;
    public DrawerLayout drawerLayout;
    public FrameLayout drawerFrame;
    public FragmentManager fragmentManager;
    public ApiServices apiService;
    /**
     * The listener handed to AddToEnqueue; it is this activity itself.
     */
    public RegisterPPActivity retrofitListener = this;
    public ArrayList pendingCalls = new ArrayList();
    public ProgressDialog progressDialog;
    public ArrayList<RegisterPPmodel> registerPPModels = new ArrayList<>();
    /**
     * Maps a row's field name to the option-list flag it opens in the drawer. The keys match the
     * field names given to the rows in buildRows, and Partner_Description maps to its own name.
     */
    public HashMap<String, String> dbFieldFlags = new HashMap<>();
    public int selectedIndex;
    public int selectedPosition;
    public PartnerPrefAdapter adapter;
    /**
     * Save requests still awaiting an answer; onReceiveResult moves on when this drops back to 0.
     */
    public int pendingSaves;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_pp_activity);
        context = this;
        // Both save requests use the service built for base URL 0.
        apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerFrame = findViewById(R.id.reg_right_sliding_frameLayout);
        // Locked closed so that the edge swipe cannot open the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerFrame);
        dbFieldFlags.put("Looking_Status", "110");
        dbFieldFlags.put("Mother_Tongue", "113");
        dbFieldFlags.put("Religion", "120");
        dbFieldFlags.put("Education", "118");
        dbFieldFlags.put("Occupation", "119");
        dbFieldFlags.put("Country", "112");
        dbFieldFlags.put("Partner_Description", "Partner_Description");
        buildRows();
        RecyclerView list = findViewById(R.id.register_pp_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PartnerPrefAdapter(this);
        adapter.models = registerPPModels;
        list.setAdapter(adapter);
        findViewById(R.id.register_pp_save).setOnClickListener(this);
        findViewById(R.id.register_pp_skip).setOnClickListener(this);
    }

    /** The preference rows, from the partner values held in Constants. */
    public void buildRows() {
        ArrayList<MemberPartnerInfoModel> rows = new ArrayList<>();
        // Each row takes its server-side keys and display values straight from Constants, and the
        // Occupation row has an empty section name. The rows are rebuilt from scratch every time,
        // so the list always shows whatever Constants holds.
        rows.add(new MemberPartnerInfoModel("BASIC", "1", "Looking_Status", getString(R.string.pp_looking_status), Constants.partnerServerLookingStatus, Constants.partnerLookingStatus, "1", new ArrayList<>()));
        rows.add(new MemberPartnerInfoModel("BASIC", "1", "Mother_Tongue", getString(R.string.pp_mother_tongue), Constants.partnerMotherTongueKey, Constants.partnerMotherTongueVal, "1", new ArrayList<>()));
        rows.add(new MemberPartnerInfoModel("RELIGION", "1", "Religion", getString(R.string.pp_religion), Constants.partnerServerReligionVal, Constants.partnerReligionVal, "1", new ArrayList<>()));
        rows.add(new MemberPartnerInfoModel("PROFESSIONAL", "1", "Education", getString(R.string.pp_education), Constants.serverEducation, Constants.education, "1", new ArrayList<>()));
        rows.add(new MemberPartnerInfoModel("", "1", "Occupation", getString(R.string.occupation), Constants.partnerOccupationKey, Constants.partnerOccupationVal, "1", new ArrayList<>()));
        rows.add(new MemberPartnerInfoModel("LOCATION", "1", "Country", getString(R.string.pp_country), Constants.partnerCountryKey, Constants.partnerCountryVal, "1", new ArrayList<>()));
        rows.add(new MemberPartnerInfoModel("ABOUT", "1", "Partner_Description", getString(R.string.pp_description), "", partnerDescription, "1", new ArrayList<>()));
        // Cleared and refilled in place. The adapter holds this same list object, so replacing the
        // list would leave the adapter showing the old rows.
        registerPPModels.clear();
        // A single model holds the ranges as text plus all the section rows; for example, ages 21
        // and 28 give "21 - 28".
        registerPPModels.add(new RegisterPPmodel(Constants.partnerAgeFromVal + " - " + Constants.partnerAgeToVal, Constants.partnerHeightFromVal + " - " + Constants.partnerHeightToVal, rows));
    }

    public void refreshRows() {
        // Every pick closes the drawer and hides the keyboard before the list is rebuilt and
        // redrawn.
        if (drawerLayout.isDrawerOpen(drawerFrame)) {
            drawerLayout.closeDrawer(drawerFrame);
        }
        CommonUtilities.getInstance().hideSoftKeyboard(this);
        buildRows();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // Skip moves on without saving anything.
        if (view.getId() == R.id.register_pp_skip) {
            goOn();
            return;
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().showNetworkErrorDialog(this);
            return;
        }
        try {
            JSONObject basic = new JSONObject();
            // These four are sent only when set, each passed through getAnyKey. Education and
            // Occupation are always sent, even when empty.
            if (!Constants.partnerServerLookingStatus.isEmpty()) {
                basic.put("Looking_Status", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerLookingStatus));
            }
            if (!Constants.partnerMotherTongueKey.isEmpty()) {
                basic.put("Mother_Tongue", CommonUtilities.getInstance().getAnyKey(Constants.partnerMotherTongueKey));
            }
            if (!Constants.partnerServerReligionVal.isEmpty()) {
                basic.put("Religion", CommonUtilities.getInstance().getAnyKey(Constants.partnerServerReligionVal));
            }
            if (!Constants.partnerCountryKey.isEmpty()) {
                basic.put("Country", CommonUtilities.getInstance().getAnyKey(Constants.partnerCountryKey));
            }
            basic.put("Education", Constants.serverEducation);
            basic.put("Occupation", Constants.partnerOccupationKey);
            // Not cancelable, so the member cannot act while the saves are pending; the response
            // callbacks dismiss it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.progressmsg));
            progressDialog.show();
            ArrayList<String> preference = new ArrayList<>();
            preference.add(basic.toString());
            // Both saves go to the same 2068 URL and differ by layout id: 20011 carries the
            // preference JSON and 20007 the description. Each layout id is also the request id its
            // answer comes back with.
            save(WebServiceUrlParameters.getInstance().getRetroFitParameters(preference, 20011), 20011);
            ArrayList<String> description = new ArrayList<>();
            description.add("ABOUTPARTNER");
            description.add(partnerDescription);
            save(WebServiceUrlParameters.getInstance().getRetroFitParameters(description, 20007), 20007);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    public void save(java.util.Map<String, String> params, int layout) {
        // Incremented once per request. onReceiveResult counts down and moves on at 0.
        pendingSaves++;
        Call<EditprofileSaveModel> call = apiService.doSaveEditProfile(UrlGenerator.getRetrofitRequestUrlForPost(2068), params);
        pendingCalls.add(call);
        RetrofitConnect.getInstance().AddToEnqueue(call, retrofitListener, layout);
    }

    /** Leaves the partner preference step: the payment offer when it is open, otherwise home. */
    public void goOn() {
        // isPaymentPageEnable decides between the registration offers and home. finish then
        // removes this step from the back stack.
        Intent next = CommonUtilities.getInstance().isPaymentPageEnable()
                ? new Intent(this, RegistrationPayment.class) : new Intent(this, HomeScreenActivity.class);
        startActivity(next);
        finish();
    }

    @Override
    public void onReceiveResult(int requestId, Response response) {
        // Only the two save ids count down. For example, the answers take the count from 2 to 1 to
        // 0, and only the second answer dismisses the dialog, shows the confirmation and moves on.
        if (requestId == 20011 || requestId == 20007) {
            pendingSaves--;
            if (pendingSaves == 0) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                CommonUtilities.getInstance().displayToastMessage(getString(R.string.pp_submit), this);
                goOn();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A failure resets the count and keeps the screen open, so the member can save again or
        // skip.
        pendingSaves = 0;
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
    }

    @Override
    public void onLookingStatusChanged(int position, String lookingStatusValue, String lookingStatus, ArrayList statusModelArrayList) {
        // Stored straight into Constants, where the next buildRows and the save read it.
        Constants.partnerLookingStatus = lookingStatusValue;
        Constants.partnerServerLookingStatus = lookingStatus;
    }

    @Override
    public void onIncomeToChanged(int position, String partnerAnnualIncomeToKey, String partnerAnnualIncomeToVal) {
        Constants.partnerAnnualIncomeToKey = partnerAnnualIncomeToKey;
        Constants.partnerAnnualIncomeToVal = partnerAnnualIncomeToVal;
    }

    @Override
    public void onDescriptionChanged() {
        // Rebuilds the rows so the description row picks up partnerDescription.
        buildRows();
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        // The picked values are not used here; the rows are rebuilt from Constants.
        refreshRows();
    }

    @Override
    public void onFilterChanged(int flag) {
        refreshRows();
    }

    @Override
    public void onValuePicked(int flag, String key, String value) {
        refreshRows();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise it moves on like skip, without saving.
        if (drawerLayout.isDrawerOpen(drawerFrame)) {
            drawerLayout.closeDrawer(drawerFrame);
        } else {
            goOn();
        }
    }
}
