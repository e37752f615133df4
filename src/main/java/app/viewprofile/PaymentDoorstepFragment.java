/*
 * Shows a doorstep-payment plan and sends a doorstep-payment request when the pay button is
 * tapped. onCreateView reads the user id from shared preferences and the plan fields from the
 * "payment_option_map" argument, binds the views and registers the fragment as click listener.
 * onClick, when the button shows its request or failure text and the network is up, opens a
 * progress dialog and enqueues service 2021 with the fragment itself as ResponseListener.
 * onReceiveResult then switches the screen to a thanks or sorry state; every 2021 result path and
 * onReceiveError close the progress dialog.
 */
package app.viewprofile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.network.ResponseListener;
import app.core.SearchPreferenceHelper;
import app.network.ErrorReporter;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PaymentDoorstepModel;
import com.brinora.helpers.CustomButton;
import com.brinora.ui.activities.RegistrationPayment;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public final class PaymentDoorstepFragment extends Fragment implements View.OnClickListener, ResponseListener {


    public TextView planDetailsView;
    public CustomButton payButton;

    /**
     * Filled from the argument map in onCreateView; with no map they stay null, and the plan text
     * then reads "null null Months null null".
     */
    public String matriId,name,validMonths,rate,currency;
    public HashMap<String, String> paymentOptionMap;
    public TextView availView,optionsView,avail1View,describeView;
    /**
     * Built when the fragment object is created, before it is attached, from a fixed base-URL
     * code.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    public Activity activity;
    /**
     * Passed to AddToEnqueue, so responses come back to this fragment's onReceiveResult and
     * onReceiveError.
     */
    public PaymentDoorstepFragment self = this;
    /**
     * Each enqueued call is appended here; the list is never read in this class.
     */
    public ArrayList calls = new ArrayList();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onCreateView and the response callbacks read resources through this activity, and
        // onAttach runs before onCreateView in the fragment lifecycle.
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // describeView also uses this listener, but only the pay button's id has a case, so taps
        // on it do nothing here.
        switch (v.getId()) {
            case R.id.pay:
                // The tracking screen depends on a static flag that a successful result sets true,
                // so after a success later taps are tracked under the registration screen.
                if(RegistrationPayment.fromRegistration){
                    CommonServiceCodes.getInstance().sendFATrack(activity, R.string.screen_regpay, R.string.action_doorstep, R.string.screen_regpay);
                }else{
                    CommonServiceCodes.getInstance().sendFATrack(activity, R.string.action_paymentoption, R.string.action_doorstep, R.string.action_paymentoption);
                }
                 String payText = payButton.getText().toString();
                // Only the request label or the failure label lets a request through; after
                // success the label becomes the success text, so further taps send nothing.
                if(SearchPreferenceHelper.equalsResourceText(activity, R.string.button_text,payText)||payButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.button_failure_text))) {
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        CommonUtilities.getInstance().showProgressDialog(getActivity(),activity.getResources().getString(R.string.progressmsg));
                        // The service reads these 14 entries by position, so empty strings keep
                        // the unused slots in place.
                        ArrayList<String> params = new ArrayList<String>();
                        params.add(matriId);
                        params.add(paymentOptionMap.get("PRODUCT_ID"));
                        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Country_Code"));
                        params.add(paymentOptionMap.get("AddonPacks"));
                        // Sets global referrer state as a side effect of each request.
                        Constants.trkReferrer = activity.getResources().getString(R.string.PaymentOptions);
                        params.add(activity.getResources().getString(R.string.Doorstep));
                        params.add(activity.getResources().getString(R.string.Doorstep));
                        // Sends the current label, so a retry carries the failure text rather than
                        // the request text.
                        params.add(payButton.getText().toString());
                        params.add(activity.getResources().getString(R.string.PaymentOptions));
                        params.add("");
                        params.add("");
                        params.add(currency);
                        params.add(rate);
                        params.add("");
                        params.add("");
                        // The same code 2021 selects the request URL, the parameter encoding and
                        // the branch in onReceiveResult.
                        Call<PaymentDoorstepModel> call = apiServices.doDoorStepPayment(UrlGenerator.getRetrofitRequestUrlForPost(2021), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2021));
                        calls.add(call);
                        RetrofitConnect.getInstance().AddToEnqueue(call, self, 2021);
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                    }
                }
                break;


        }
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;

        try {
            // If any step in this block throws, the exception is logged and the view is returned
            // as far as it got, or null if inflation itself failed.
            rootView = inflater.inflate(R.layout.payment_doorstep, container, false);
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "UserMatriId");
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The argument is cast to a String map without a type check.
                paymentOptionMap = (HashMap<String, String>) arguments.getSerializable("payment_option_map");
            }
            if(paymentOptionMap !=null){
                name = paymentOptionMap.get("NAME");
                validMonths = paymentOptionMap.get("VALIDMONTHS");
                rate = paymentOptionMap.get("RATE");
                currency = paymentOptionMap.get("selected_CURRENCY");
            }


            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);

            planDetailsView = rootView.findViewById(R.id.plan_details);
            optionsView = rootView.findViewById(R.id.options);
            avail1View = rootView.findViewById(R.id.avail1);
            describeView = rootView.findViewById(R.id.describe);
            payButton = rootView.findViewById(R.id.pay);
            availView = rootView.findViewById(R.id.avail);


            // Example: NAME "Gold", VALIDMONTHS "3", selected_CURRENCY "INR", RATE "2500" gives
            // "Gold 3 Months INR 2500", though the view is hidden right after.
            planDetailsView.setText(name+" "+validMonths+" Months "+currency+" "+rate);
            planDetailsView.setVisibility(View.GONE);

            payButton.setOnClickListener(this);
            describeView.setOnClickListener(this);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

        return rootView;
    }


    @Override
    public void onReceiveResult(int dataServiceCode, Response result) {
        switch (dataServiceCode) {

            case 2021:
                // A null response gets the generic error toast and leaves the labels as they were,
                // so the button can be tapped again.
                if (result == null) {
                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), getActivity());
                    CommonUtilities.getInstance().cancelProgressDialog(getActivity());
                } else {
                    try {
                        PaymentDoorstepModel paymentDoorstepModel = RetrofitConnect.getInstance().dataConvertor(result, PaymentDoorstepModel.class);
                            // Any code other than "200", compared ignoring case, takes the sorry
                            // branch.
                            if(paymentDoorstepModel.RESPONSECODE.equalsIgnoreCase("200")){
                               availView.setText("Thanks!");
                                optionsView.setText(paymentDoorstepModel.DISPLAYEPRMESSAGE);
                                payButton.setText(activity.getResources().getString(R.string.button_doorstep_success_text));
                                avail1View.setVisibility(View.GONE);
                                describeView.setVisibility(View.GONE);
                                CommonUtilities.getInstance().cancelProgressDialog(getActivity());
                                // Setting the static flag changes which screen later pay taps are
                                // tracked under.
                                RegistrationPayment.fromRegistration = true;
                            }else{
                                availView.setText("Sorry!");
                                optionsView.setText(activity.getResources().getString(R.string.vp_commom_error_600));
                                // The failure label is one the onClick gate accepts, so tapping
                                // again resends the request.
                                payButton.setText(activity.getResources().getString(R.string.button_failure_text));
                                avail1View.setVisibility(View.GONE);
                                describeView.setVisibility(View.VISIBLE);
                                describeView.setText(activity.getResources().getString(R.string.button_success_text));
                                CommonUtilities.getInstance().cancelProgressDialog(getActivity());

                            }

                    } catch (Exception e) {
                        // Parsing or binding errors are reported with the service code and raw
                        // response, then shown with the same toast as a null response.
                        ErrorReporter.reportException("",dataServiceCode, ExceptionTrack.getInstance(), e, result);
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), getActivity());
                        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
                    }
                }
                break;

        }
    }

    @Override
    public void onReceiveError(int dataServiceCode, String errorMessage) {
        // Only the dialog is closed; the labels stay unchanged, so the button remains usable.
        CommonUtilities.getInstance().cancelProgressDialog(getActivity());
    }


}
