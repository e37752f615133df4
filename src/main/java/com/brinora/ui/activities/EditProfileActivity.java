package com.brinora.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.model.EditprofileModel;
import com.brinora.ui.fragments.RefineSearchFragment;
import com.brinora.ui.fragments.SearchFilterFragment;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import app.network.ResponseListener;
import app.viewprofile.EditProfileFragment;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Edits one section of the member's own profile (extras requestFor 2053-2067, title, logo,
 * fabAction). It hosts EditProfileFragment and opens the option lists the form asks for
 * (onResult with a list flag) in a right-hand drawer: single-pick lists for flags below 101,
 * multi-pick partner lists from 101 on. A pick rebuilds the form, which shows the values kept in
 * Constants. The statics carry the edit state between the form, the lists and the rebuilt form.
 */
public class EditProfileActivity extends AppCompatActivity implements EditProfileFragment.EditFormListener,
        SearchFilterFragment.FilterSelectionListener, RefineSearchFragment.RefineSearchListener, ResponseListener {

    // Which critical fields were edited in this session (sent with the save).
    public static boolean isDobEdited, isMaritalStatusEdited, isMotherTongueEdited, isReligionEdited,
            isCasteEdited, isSubcasteEdited, isDivisionEdited, isDenominationEdited;
    // Which religious list chain is in progress (read by the option lists).
    public static boolean isReligionChange, isDenominationChange, isCasteChange, isSubCasteChange, isDivisionChange;
    // Typed texts kept while the form is rebuilt.
    public static String aboutMeText = "", casteText = "", subcasteText = "", denominationText = "";
    public static String enteredTextFirst = "", enteredTextSecond = "", enteredTextThird = "";
    public static String specifiedDoshamKey = "";
    // Caste, division and sub-caste mappings of the chosen religion (filled by the option lists).
    public static String casteMappingLabel = "", casteMappingMandatory = "", casteMappingFeature = "", casteMappingDisplayType = "";
    public static String divisionMappingLabel = "", divisionMappingMandatory = "", divisionMappingFeature = "", divisionMappingDisplayType = "";
    public static String subCasteMappingLabel = "", subCasteMappingMandatory = "", subCasteMappingDisplayType = "";
    // Further state of the religious fields set by the form.
    public static Boolean A0 = Boolean.FALSE;
    public static boolean J0;
    public static String n0 = "", o0 = "0", p0 = "0", q0 = "0", s0 = "0", t0 = "0", v0 = "0", w0 = "0", x0 = "0", y0 = "0";

    public DrawerLayout drawerLayout;
    public FrameLayout listFrame;
    public ApiServices apiService;
    public ArrayList pendingCalls = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        listFrame = findViewById(R.id.edit_profile_right_frame);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, listFrame);
        Constants.EDITPROFILE_SECTION_REQUESTFOR = getIntent().getIntExtra("requestFor", 0);
        Constants.EDITPROFILE_SECTION_LOGO = getIntent().getIntExtra("logo", 0);
        Constants.EDITPROFILE_SECTION_TITLE = getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "";
        ((TextView) findViewById(R.id.toolbar_title)).setText(Constants.EDITPROFILE_SECTION_TITLE);
        if (savedInstanceState == null) {
            isDobEdited = isMaritalStatusEdited = isMotherTongueEdited = isReligionEdited = false;
            isCasteEdited = isSubcasteEdited = isDivisionEdited = isDenominationEdited = false;
            clearListChain();
            aboutMeText = casteText = subcasteText = denominationText = "";
            enteredTextFirst = enteredTextSecond = enteredTextThird = "";
            if (Constants.epModel == null) {
                loadProfileSection();
            } else {
                showForm(false);
            }
        }
    }

    /** Reads the member's values of the section (service 2052) before the form is shown. */
    public void loadProfileSection() {
        try {
            CommonUtilities.getInstance().showProgressDialog(this, getString(R.string.progressmsg));
            apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
            ArrayList<String> params = new ArrayList<>();
            params.add("");
            Call<EditprofileModel> call = apiService.getEditProfileData(UrlGenerator.getRetrofitRequestUrlForPost(2052),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(params, Constants.EDITPROFILE_SECTION_REQUESTFOR));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, this, 2052);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        try {
            EditprofileModel model = RetrofitConnect.getInstance().dataConvertor(response, EditprofileModel.class);
            if (model != null && "200".equals(model.RESPONSECODE)) {
                Constants.epModel = model;
                showForm(false);
            } else {
                CommonUtilities.getInstance().displayToastMessage(model != null && model.ERRORDESC != null ? model.ERRORDESC : getString(R.string.common_error_msg), this);
                finish();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, requestCode + "", response);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        CommonUtilities.getInstance().cancelProgressDialog(this);
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.common_error_msg), this);
        finish();
    }

    /** Puts a new form in place; reload marks a form rebuilt after a list pick. */
    public void showForm(boolean reload) {
        EditProfileFragment form = new EditProfileFragment();
        Bundle args = new Bundle();
        args.putBoolean("reload", reload);
        form.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_profile_container, form).commitAllowingStateLoss();
    }

    /** The form asks for the option list of one field. */
    @Override
    public void onResult(int flag) {
        switch (flag) {
            case 68:
                isReligionChange = true;
                break;
            case 69:
                isDenominationChange = true;
                break;
            case 70:
                isCasteChange = true;
                break;
            case 71:
                isDivisionChange = true;
                break;
            case 72:
                isSubCasteChange = true;
                break;
            default:
                break;
        }
        Bundle args = new Bundle();
        args.putInt(getString(R.string.flag), flag);
        args.putString("from", "editprofile");
        Fragment list = flag < 101 ? new SearchFilterFragment() : new RefineSearchFragment();
        list.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.edit_profile_right_frame, list).commitAllowingStateLoss();
        drawerLayout.openDrawer(listFrame);
    }

    @Override
    public void onFilterSelected(int filterId, String key, String value) {
        closeList();
        if (!"close".equals(key)) {
            showForm(true);
        }
    }

    @Override
    public void onFilterChanged(int flag) {
        closeList();
        showForm(true);
    }

    @Override
    public void onValuePicked(int flag, String key, String value) {
        closeList();
        showForm(true);
    }

    public void closeList() {
        clearListChain();
        if (drawerLayout.isDrawerOpen(listFrame)) {
            drawerLayout.closeDrawer(listFrame);
        }
        CommonUtilities.getInstance().hideSoftKeyboard(this);
    }

    public static void clearListChain() {
        isReligionChange = isDenominationChange = isCasteChange = isSubCasteChange = isDivisionChange = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeList();
        } else {
            super.onBackPressed();
        }
    }
}
