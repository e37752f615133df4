/*
 * Lets the signed-in member change their primary mobile number and add a parent contact number.
 * loadPhoneNumber sends request 300, and its response fills the country-code and number fields and
 * stores the current number in phoneParts. Both submit buttons compare what was typed against
 * phoneParts, so they depend on that response. Tapping either country-code field opens
 * SearchFilterFragment in a side drawer, and isCountryCodeTarget decides which field
 * onFilterSelected fills. Every call goes through RetrofitConnect with this activity as the
 * listener, and onReceiveResult dispatches on the request id (300 load, 2047 primary save, 2068
 * parent save), closing the progress dialog each request opened.
 */
package com.brinora.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBar;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.ui.fragments.SearchFilterFragment;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.Phonenumbervalidation;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import app.network.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

@SuppressLint("SetJavaScriptEnabled")
public class EditMobileno extends BaseScreenActivity implements View.OnClickListener, SearchFilterFragment.FilterSelectionListener, ResponseListener {

    /**
     * Set to this in onCreate and passed wherever a Context or Activity is needed for dialogs,
     * toasts and network checks.
     */
    public EditMobileno activity;
    public FrameLayout slidingFrameLayout;
    public DrawerLayout drawerLayout = null;
    public EditText mobileEditText, countryCodeEditText, parentCountryCodeEditText, parentContactEditText;
    public ImageView submitMobileView;
    public ArrayList<String> phoneRequestParams = null;
    /**
     * Holds the loaded number as [country code without '+', local number], split from CONTACTNUM
     * on '-'. For example "91-9876543210" becomes ["91", "9876543210"]. Both submit paths compare
     * against it.
     */
    public String phoneParts[];
    public boolean isCountryCodeTarget = true;
    /**
     * Built once per instance from the Retrofit base URL at index 0. Every request in this screen
     * uses it.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * Points to this activity and is handed to RetrofitConnect.AddToEnqueue, so each response
     * arrives in onReceiveResult or onReceiveError.
     */
    public EditMobileno responseCallback = this;
    /**
     * Raw list that receives every Call this screen enqueues. The shown code only adds to it.
     */
    public ArrayList pendingCalls = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wraps the whole setup. Any exception is logged through ExceptionTrack, and the screen
        // keeps whatever views were wired before the failure.
        try {
            super.onCreate(savedInstanceState);
            activity = this;
            setContentView(R.layout.edit_phone_number);
            CommonUtilities.getInstance().setTransition(activity, 0);
            //Navigation Tool bar
            Toolbar mToolbar = findViewById(R.id.toolbar);
            // The toolbar must be the support action bar before getSupportActionBar can return it
            // for enabling the Up arrow.
            setSupportActionBar(mToolbar);
            //Setting Common preference to constants
            CommonUtilities.getInstance().loadSharedPreferencesIntoConstants(EditMobileno.this);
            // Get a support ActionBar corresponding to this toolbar
            ActionBar ab = getSupportActionBar();
            // Enable the Up button
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeButtonEnabled(true);
            }
            // Creating The Views
            countryCodeEditText = findViewById(R.id.edt_countrycode_editText);
            mobileEditText = findViewById(R.id.edit_mobile_editText);
            parentCountryCodeEditText = findViewById(R.id.edt_parent_countrycode);
            parentContactEditText = findViewById(R.id.edit_parent_contactnumber);
            // Runs after the four EditTexts are looked up, because the response to request 300
            // writes into countryCodeEditText and mobileEditText.
            loadPhoneNumber();
            String callFrom = getIntent().getStringExtra("CallFrom");
            // A "CallFrom" value of "2", compared case-insensitively, moves focus to the parent
            // contact field. Any other value leaves focus where the layout puts it.
            if (callFrom.equalsIgnoreCase("2")) {
                parentContactEditText.requestFocus();
            }
            // Until request 300 succeeds, both entries are null. equalsIgnoreCase(null) returns
            // false, so the "unchanged" and "duplicate" checks cannot match.
            phoneParts = new String[2];
            submitMobileView = findViewById(R.id.iv_submit_mobileno);
            ImageView submitParentContactView = findViewById(R.id.iv_submit_parentcontact);

            slidingFrameLayout = findViewById(R.id.editmobile_right_sliding_frameLayout);
            drawerLayout = findViewById(R.id.drawer_layout);
            // Locked closed, the drawer cannot be swiped open. It opens only through openDrawer
            // when a country-code field is tapped.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, slidingFrameLayout);
            drawerLayout.setFocusableInTouchMode(false);
            countryCodeEditText.setOnClickListener(this);
            parentCountryCodeEditText.setOnClickListener(this);
            submitMobileView.setOnClickListener(this);
            submitParentContactView.setOnClickListener(this);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }


    /**
     * The Up arrow goes through onBackPressed, so it gets the same finish and exit transition as
     * the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then finish() ends the activity, then transition 1 is
        // applied.
        super.onBackPressed();
        finish();
        CommonUtilities.getInstance().setTransition(this, 1);
    }

    @Override
    public void onClick(View v) {
        // The two editcons locals are copies of the Constants fields, taken just before the
        // request body is built.
        String reqUrl, editconsCountrycode, editconsPhoneNumber;
        switch (v.getId()) {
            // Each country-code tap builds a new SearchFilterFragment with flag 5 and replaces
            // whatever is in the sliding frame. The transaction is added to the back stack.
            case R.id.edt_countrycode_editText:
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // Makes onFilterSelected write the picked code into the primary country-code
                    // field.
                    isCountryCodeTarget = true;
                    Bundle bundle = new Bundle();
                    bundle.putInt(getString(R.string.flag), 5);
                    drawerLayout.openDrawer(slidingFrameLayout);
                    androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    SearchFilterFragment filterFragment = new SearchFilterFragment();
                    filterFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.editmobile_right_sliding_frameLayout, filterFragment, null);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                }

                break;
            case R.id.edt_parent_countrycode:
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // This flag marks the picker as serving the parent number; the primary
                    // country-code field sets it back to true.
                    isCountryCodeTarget = false;
                    // The parent number is emptied as soon as its code picker opens, so the number
                    // must be typed again after a new code is chosen.
                    parentContactEditText.setText("");
                    Bundle bundle = new Bundle();
                    bundle.putInt(getString(R.string.flag), 5);
                    drawerLayout.openDrawer(slidingFrameLayout);
                    androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    SearchFilterFragment filterFragment = new SearchFilterFragment();
                    filterFragment.setArguments(bundle);
                    fragmentTransaction.replace(R.id.editmobile_right_sliding_frameLayout, filterFragment, null);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                }
                break;
            case R.id.iv_submit_mobileno:
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // Both values go into the global Constants, so the last attempted number stays
                    // readable outside this screen.
                    Constants.editconsPhoneNumber = mobileEditText.getText().toString();
                    Constants.editconsCountrycode = countryCodeEditText.getText().toString();
                    if (!Constants.editconsPhoneNumber.isEmpty() && !Constants.editconsCountrycode.isEmpty()) {

                        // The field holds the code with '+', so it is compared to "+" +
                        // phoneParts[0]. With "+91" and "9876543210" against a loaded ["91",
                        // "9876543210"], the toast shows and nothing is sent. Otherwise
                        // Phonenumbervalidation receives the code without '+', the number, and an
                        // empty third argument.
                        if (Constants.editconsCountrycode.equalsIgnoreCase("+" + phoneParts[0]) && Constants.editconsPhoneNumber.equalsIgnoreCase(phoneParts[1])) {
                            Toast.makeText(EditMobileno.this, "Edit Mobile number and save", Toast.LENGTH_SHORT).show();
                        } else if (!Phonenumbervalidation.Companion.getInstance().checkPhonenumber(Constants.editconsCountrycode.replace("+",""), Constants.editconsPhoneNumber, "")) {
                            Toast.makeText(EditMobileno.this, R.string.phone_number_valid, Toast.LENGTH_SHORT).show();
                        } else {
                            // Reached only when both fields are non-empty, the number differs from
                            // the loaded one, and validation passed.
                            editconsCountrycode = Constants.editconsCountrycode;
                            editconsPhoneNumber = Constants.editconsPhoneNumber;
                            CommonUtilities.getInstance().showProgressDialog(activity, "Loading...");
                            JSONObject postobj = new JSONObject();
                            try {
                                postobj.put("PriMobileCountryCode", editconsCountrycode);
                                postobj.put("MatriId", Constants.MATRIID);
                                // Removes exactly one leading zero: "09876543210" is sent as
                                // "9876543210", and "009876" as "09876". substring(0, 1) is safe
                                // because the number was checked as non-empty.
                                if (editconsPhoneNumber.substring(0, 1).equals("0")) {
                                    postobj.put("PriMobileNo", editconsPhoneNumber.trim().substring(1));
                                } else {
                                    postobj.put("PriMobileNo", editconsPhoneNumber);
                                }
                            } catch (JSONException e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }

                            // A positional list for parameter set 2047: MatriId, the trimmed
                            // "Gender" preference, community id, then the JSON body.
                            ArrayList<String> retroarray = new ArrayList<>();
                            retroarray.add(Constants.MATRIID);
                            retroarray.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").trim());
                            retroarray.add(Constants.COMMUNITYID);
                            retroarray.add(postobj.toString());
                            // The id 2047 selects the URL and the parameter layout, and it is the
                            // callback id that routes the response to case 2047 in
                            // onReceiveResult.
                            reqUrl = UrlGenerator.getRetrofitRequestUrlForPost(2047);
                            Call<PhoneDetailModel> saveMobile = apiServices.getOtpResendSavePhoneNo(reqUrl, WebServiceUrlParameters.getInstance().getRetroFitParameters(retroarray, 2047));
                            pendingCalls.add(saveMobile);
                            RetrofitConnect.getInstance().AddToEnqueue(saveMobile, responseCallback, 2047);

                        }
                    } else if (Constants.editconsCountrycode.isEmpty()) {
                        // Reached when at least one field is empty. The country code is tested
                        // first, so when both are empty only the country-code message shows.
                        Toast.makeText(activity, R.string.edit_country_code, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, R.string.edit_mobile_number, Toast.LENGTH_LONG).show();
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                }
                break;
            case R.id.iv_submit_parentcontact:

                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    // The trimmed text is used for the zero, duplicate and validation checks. The
                    // length check and the request body read the raw field text.
                    String parentmobno = parentContactEditText.getText().toString().trim();
                    if (parentmobno.equalsIgnoreCase(null)) {
                        Toast.makeText(EditMobileno.this, "Edit Mobile number and save", Toast.LENGTH_SHORT).show();
                    } else {
                        // Rejects a non-empty entry shorter than six characters, such as "12345",
                        // or one made only of zeros, such as "0000000". An empty field skips this
                        // check and goes on to the duplicate and validation steps.
                        if (!parentContactEditText.getText().toString().isEmpty() && (parentContactEditText.getText().toString().length() < 6 || parentmobno.matches("^[0]+$"))) {
                            Toast.makeText(activity, R.string.mobile_number_valid, Toast.LENGTH_LONG).show();
                        } else {
                            // The parent number may not match the primary number from request 300.
                            // Only the local part is compared, so the same digits under a
                            // different country code are also refused.
                            if (parentmobno.equalsIgnoreCase(phoneParts[1])) {
                                Toast.makeText(EditMobileno.this, "Duplicate Mobile numbers should not be allowed", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!Phonenumbervalidation.Companion.getInstance().checkPhonenumber(parentCountryCodeEditText.getText().toString().replace("+",""), parentmobno, "")) {
                                    Toast.makeText(EditMobileno.this, R.string.phone_number_valid, Toast.LENGTH_SHORT).show();
                                } else {

                                    try {
                                        CommonUtilities.getInstance().showProgressDialog(activity, "Loading...");
                                        JSONObject object = new JSONObject();
                                        try {
                                            // The raw field text is sent as
                                            // SecondaryEncryptMobileNo, and the country code is
                                            // sent with '+' removed.
                                            object.put("SecondaryEncryptMobileNo", parentContactEditText.getText().toString());
                                            object.put("SecondaryMobileCountryCode", parentCountryCodeEditText.getText().toString().replace("+",""));
                                        } catch (JSONException e) {
                                            ExceptionTrack.getInstance().TrackLog(e);
                                        }
                                        // The JSON body comes first, and three empty strings bring
                                        // the list to four entries.
                                        ArrayList<String> retroarray = new ArrayList<>();
                                        retroarray.add(object.toString());
                                        retroarray.add("");
                                        retroarray.add("");
                                        retroarray.add("");
                                        reqUrl = UrlGenerator.getRetrofitRequestUrlForPost(2068);
                                        // The URL is built with 2068, the parameters with 20005,
                                        // and the callback uses 2068, so the reply is handled by
                                        // case 2068.
                                        Call<PhoneDetailModel> addFamilyData = apiServices.getOtpResendSavePhoneNo(reqUrl, WebServiceUrlParameters.getInstance().getRetroFitParameters(retroarray, 20005));
                                        pendingCalls.add(addFamilyData);
                                        RetrofitConnect.getInstance().AddToEnqueue(addFamilyData, responseCallback, 2068);
                                    } catch (Exception e) {
                                        ExceptionTrack.getInstance().TrackLog(e);
                                    }
                                }
                            }
                        }


                    }

                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                }

                break;
        }

    }

    /**
     * Shows the progress dialog and enqueues request 300 with MATRIID twice, USER_GENDER and
     * PUBLISHSTATUS from Constants. The dialog is closed in case 300's finally block or in
     * onReceiveError.
     */
    public void loadPhoneNumber() {
        String reqUrl;
        try {
            CommonUtilities.getInstance().showProgressDialog(activity, "Loading...");
            phoneRequestParams = new ArrayList<String>();
            phoneRequestParams.add(Constants.MATRIID);
            phoneRequestParams.add(Constants.MATRIID);
            phoneRequestParams.add(Constants.USER_GENDER);
            phoneRequestParams.add(Constants.PUBLISHSTATUS);
            reqUrl = UrlGenerator.getRetrofitRequestUrlForPost(300);
            Call<PhoneDetailModel> getPhoneno = apiServices.getPhoneno(reqUrl, WebServiceUrlParameters.getInstance().getRetroFitParameters(phoneRequestParams, 300));
            pendingCalls.add(getPhoneno);
            RetrofitConnect.getInstance().AddToEnqueue(getPhoneno, responseCallback, 300);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public void onReceiveResult(int requestId, Response result) {
        switch (requestId) {
            case 300:
                try {
                    // For request 300, response codes 200 and 658 are handled the same way, and
                    // any other code empties both fields and leaves phoneParts unchanged.
                    PhoneDetailModel myphotoBEObj = RetrofitConnect.getInstance().dataConvertor(result, PhoneDetailModel.class);
                    //Check the Response Code
                    if (myphotoBEObj.RESPONSECODE.equalsIgnoreCase("200")) {
                        // Splits CONTACTNUM on '-' into [code, number]. The separate COUNTRYCODE
                        // value is stored in Constants.phoneValidationCountryKey.
                        phoneParts = CommonUtilities.getInstance().splitdata(myphotoBEObj.PHONEDETAIL.CONTACTNUM, "-");
                        Constants.phoneValidationCountryKey = myphotoBEObj.PHONEDETAIL.COUNTRYCODE;
                        countryCodeEditText.setText("+" + phoneParts[0]);
                        mobileEditText.setText(phoneParts[1]);
                    } else if (myphotoBEObj.RESPONSECODE.equalsIgnoreCase("658")) {
                        phoneParts = CommonUtilities.getInstance().splitdata(myphotoBEObj.PHONEDETAIL.CONTACTNUM, "-");
                        Constants.phoneValidationCountryKey = myphotoBEObj.PHONEDETAIL.COUNTRYCODE;
                        countryCodeEditText.setText("+" + phoneParts[0]);
                        mobileEditText.setText(phoneParts[1]);
                    } else {
                        // A code other than 200 or 658 empties both fields and leaves phoneParts
                        // as it was.
                        countryCodeEditText.setText("");
                        mobileEditText.setText("");
                    }

                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", result);
                } finally {
                    // Runs on success, on an unknown code and on a parse exception, so the dialog
                    // opened by loadPhoneNumber is always closed.
                    CommonUtilities.getInstance().cancelProgressDialog(activity);}
                break;


            case 2047:
                try {
                    PhoneDetailModel PhoneNoDetailModelBEobj = RetrofitConnect.getInstance().dataConvertor(result, PhoneDetailModel.class);
                    // On 200 the verify screen receives the number as typed, before any leading
                    // zero was removed for the request.
                    if (PhoneNoDetailModelBEobj.RESPONSECODE.equalsIgnoreCase("200")) {
                        startActivity(new Intent(EditMobileno.this, EditVerifyMobileActivity.class).putExtra("changedmobileno", mobileEditText.getText().toString()));
                    } else if (PhoneNoDetailModelBEobj.RESPONSECODE.equalsIgnoreCase("714")) {
                        // Code 714 shows the fake-number message. Any other failure shows
                        // FRAUDALERT as a fraud alert when it is non-empty, and otherwise shows
                        // ERRORDESC as a toast.
                        Toast.makeText(activity, getResources().getString(R.string.edit_fake_mobileno), Toast.LENGTH_SHORT).show();

                    } else {
                        if (PhoneNoDetailModelBEobj.FRAUDALERT != null && PhoneNoDetailModelBEobj.FRAUDALERT.length() > 0) {
                            CommonUtilities.getInstance().fraudAlert(this, PhoneNoDetailModelBEobj.FRAUDALERT);
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(PhoneNoDetailModelBEobj.ERRORDESC, this);
                        }
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", result);
                } finally {
                    CommonUtilities.getInstance().cancelProgressDialog(activity);}
                break;

            case 2068:
                try {
                    PhoneDetailModel simpleResModel = RetrofitConnect.getInstance().dataConvertor(result, PhoneDetailModel.class);
                    // For request 2068 the status is read from MEMBERFAMILYINFO. On 200 the
                    // "ParentContactNumber" preference is set to "1". A null MEMBERFAMILYINFO or a
                    // code other than 200 or 714 shows nothing.
                    if (simpleResModel.MEMBERFAMILYINFO != null) {
                        if (simpleResModel.MEMBERFAMILYINFO.RESPONSECODE.equalsIgnoreCase("200")) {
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "ParentContactNumber", "1");
                            Toast.makeText(activity, getResources().getString(R.string.edit_parent_Contact_sucess), Toast.LENGTH_SHORT).show();
                        } else if (simpleResModel.MEMBERFAMILYINFO.RESPONSECODE.equalsIgnoreCase("714")) {
                            Toast.makeText(activity, getResources().getString(R.string.edit_fake_mobileno), Toast.LENGTH_SHORT).show();

                        }
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, requestId + "", result);
                } finally {
                    CommonUtilities.getInstance().cancelProgressDialog(activity);}
                break;

            // Any other request id only closes the progress dialog.
            default:
                CommonUtilities.getInstance().cancelProgressDialog(activity);
                break;
        }
    }

    /**
     * A failed request only closes the progress dialog and shows no message.
     */
    @Override
    public void onReceiveError(int requestId, String errorMessage) {
        CommonUtilities.getInstance().cancelProgressDialog(activity);
    }

    @Override
    public void onFilterSelected(int filter, String filterName, String valueToDisplay) {
        // The filter, filterName and valueToDisplay arguments are ignored. The chosen code is read
        // from Constants.regCountryCode, and nothing happens unless the drawer is open.
        if (drawerLayout.isDrawerOpen(slidingFrameLayout)) {
            drawerLayout.closeDrawer(slidingFrameLayout);
            // The primary field is set only when it is the target and the code is non-empty.
            // Otherwise the else branch writes regCountryCode to the parent field. For example,
            // with the target true and regCountryCode "", the parent field is set to "".
            if (isCountryCodeTarget && !Constants.regCountryCode.equals("")) {
                countryCodeEditText.setText(Constants.regCountryCode);
            } else
                parentCountryCodeEditText.setText(Constants.regCountryCode);
        }
    }
}
