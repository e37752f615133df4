/*
 * Fragment that hands a RuPay payment off to a gateway screen. On creation it reads the payment
 * arguments, plus the user's id and name from shared preferences. For a plain payment it builds
 * the gateway parameter list from the caller's payment option map and starts JuspayGateway or
 * Gateway straight away. For an upselling payment it first posts a request through Retrofit.
 * onReceiveResult then parses the returned package details into a new parameter list and starts
 * the gateway from there. The progress dialog shown before that request is closed on each reply
 * branch and on error.
 */
package app.viewprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.RegistrationPayment;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ParameterMap;
import app.network.ResponseListener;
import retrofit2.Call;
import retrofit2.Response;

public final class RupayPaymentFragment extends Fragment  implements ResponseListener{

    /**
     * Host activity captured in onAttach. onCreate and every later call use it as the context,
     * which relies on onAttach having run first.
     */
    public Activity mActivity ;
    /**
     * Gateway intent, rebuilt each time a payment is launched.
     */
    public Intent i=null;
    public String payOption = "";
    public String matriId = "";
    public String userName = "";
    /**
     * Gateway choice taken from the upselling reply: "1" selects JuspayGateway and anything else
     * selects Gateway. The reply overwrites the initial "1" before it is read.
     */
    public String justPayBrowser = "1";
    public Bundle args;
    /**
     * Order details passed in by the caller under payment_option_map. They are read only on the
     * non-upselling path.
     */
    public HashMap<String, String> paymentOptionMap = null;
    /**
     * Package details parsed from the upselling reply; a new map is created for each reply.
     */
    public HashMap<String, String> params = null;
    public ApiServices apiServices;
    /**
     * Holds each Retrofit call this fragment enqueues.
     */
    public ArrayList pendingCalls;
    /**
     * Self-reference handed to RetrofitConnect, so replies come back to onReceiveResult and
     * onReceiveError.
     */
    public RupayPaymentFragment callback;


    /**
     * The API service and pending list are built in the constructor, so startUpsellingPayment can
     * run from onCreate without further setup.
     */
    public RupayPaymentFragment() {
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
        callback = this;
        pendingCalls = new ArrayList();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            args = getArguments();
            // pay_option and payment_option_map are read only when arguments exist; otherwise both
            // keep their defaults.
            if (args != null) {
                payOption = args.getString("pay_option");
                paymentOptionMap = (HashMap<String, String>) args.getSerializable("payment_option_map");
            }
            // The user's id and name are read through mActivity, which onAttach has set by this
            // point.
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "UserMatriId");
            userName = SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "User_Name");
            // A from_upselling value selects the server round trip. Only the value "upselling", in
            // any case, starts it; other non-null values do nothing. A missing value takes the
            // direct gateway path below.
            if (args.getString("from_upselling") != null) {
                if (args.getString("from_upselling").equalsIgnoreCase("upselling")) {
                    startUpsellingPayment();
                }
            }
            else
            {
                // The order of these entries must be kept for parameter set 2020. Empty strings
                // fill the unused slots between the entries that are set.
                ArrayList<String> param = new ArrayList<>();
                param.add(matriId);
                param.add(paymentOptionMap.get("ORDERID"));
                param.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "Country_Code"));
                param.add(payOption);
                param.add(paymentOptionMap.get("ACTUALAMOUNT"));
                param.add("");
                param.add(paymentOptionMap.get("PRODUCT_ID"));
                param.add(userName);
                param.add("");
                param.add("");
                param.add("");
                param.add(paymentOptionMap.get("AddonPacks"));
                param.add("");
                // Sets the global trkReferrer to the payment options label before the parameters
                // are built at the call below.
                Constants.trkReferrer = mActivity.getResources().getString(R.string.PaymentOptions);
                param.add(mActivity.getResources().getString(R.string.Rupay));
                param.add(mActivity.getResources().getString(R.string.Gateway));
                param.add("");
                param.add("");
                param.add("");
                param.add("");
                param.add("");
                param.add("");
                param.add("");
                param.add("");
                param.add("");
                ParameterMap<String, String> parameterMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(param, 2020);
                // A Constants.GatewayMode of "1", in any case, picks JuspayGateway; any other
                // value picks Gateway.
                if (Constants.GatewayMode.equalsIgnoreCase("1")) {
                    i = new Intent(mActivity, JuspayGateway.class);
                } else {
                    i = new Intent(mActivity, Gateway.class);
                }
                // The parameter map travels as a single string extra, together with the product id
                // and the chosen option.
                i.putExtra("params", Constants.convertMaptoString(parameterMap));
                i.putExtra("product_id", paymentOptionMap.get("PRODUCT_ID"));
                i.putExtra("option_selected", payOption);
                startActivity(i);
                // The registration-payment analytics event fires only when the static
                // fromRegistration flag is set, and only after the gateway has been started.
                if(RegistrationPayment.fromRegistration) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(mActivity, mActivity.getResources().getString(R.string.category_Reg_payment),
                            mActivity.getResources().getString(R.string.action_click),
                            mActivity.getResources().getString(R.string.label_Upgrade_Now), 1L);
                }

            }
        } catch (Exception e) {
            // Any exception is logged. If it happens before startActivity, no gateway screen is
            // opened.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
    // Start upselling payment
    public final void startUpsellingPayment() {
        try {
            // The progress dialog opened here stays up until onReceiveResult or onReceiveError
            // closes it.
            CommonUtilities.getInstance().showProgressDialog(mActivity, "Processing");
            // Parameters for request 2018 come from the upselling_product_id and
            // upselling_option_selected arguments. Entry order must be kept, with empty strings
            // filling the unused slots.
            ArrayList<String> param = new ArrayList<>();
            param.add(matriId);
            param.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "Country_Code"));
            param.add(args.getString("upselling_product_id"));
            param.add("true");
            param.add(args.getString("upselling_option_selected"));
            param.add("501");
            param.add("app");
            param.add("");
            param.add("");
            // trkReferrer is set to the payment success label for this request. The reply handler
            // later sets it to the payment options label before starting the gateway.
            Constants.trkReferrer=mActivity.getResources().getString(R.string.PaymentSuccess);
            param.add( mActivity.getResources().getString(R.string.PaymentUpselling));
            param.add( mActivity.getResources().getString(R.string.Gateway));
            param.add("");
            param.add("");
            param.add("");
            param.add("");
            param.add("");
            param.add("");
            param.add("");
            param.add("");
            // The same code 2018 selects both the post URL and the parameter set, and it is passed
            // again when the call is enqueued.
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018),
                    WebServiceUrlParameters.getInstance().getRetroFitParameters(param, 2018));
            // The call is stored in pendingCalls and then enqueued with this fragment as the
            // listener.
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callback, 2018);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is a fixed layout; all payment work happens in onCreate and in the reply
        // handler.
        return inflater.inflate(R.layout.payment_rupay, container, false);
    }

    @Override
    public void onReceiveResult(int resultCode, Response result) {
        // The body is cast to String, matching the Call<String> built in startUpsellingPayment.
        String response = (String) result.body();
        // Exception replies and empty replies skip the finally block below, so they close the
        // progress dialog themselves.
        if (response.contains("ExceptionBlock")) {
            // Exception replies carry their message after a tilde. For "ExceptionBlock~Try later"
            // the split gives two parts and "Try later" is shown. With no tilde, only the dialog
            // is closed.
            String[] exceptionArray = response.split("~");
            CommonUtilities.getInstance().cancelProgressDialog(mActivity);
            if (exceptionArray.length > 1)
                CommonUtilities.getInstance().displayToastMessage(exceptionArray[1], mActivity);
        } else if (response.isEmpty()) {
            CommonUtilities.getInstance().cancelProgressDialog(mActivity);
            CommonUtilities.getInstance().displayToastMessage(mActivity.getResources().getString(R.string.vp_commom_error_600), mActivity);
        }
        else
        {
            try {
                JSONObject jsonObject = new JSONObject(response);
                params = new HashMap<String, String>();
                // Only a RESPONSECODE of "200", in any case, leads to the gateway. Any other code
                // falls through to the finally block, which closes the dialog without a message.
                if (jsonObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                    // The package rate details and the selected package description are both
                    // nested under PAYMENTREDIRECT. A missing key throws JSONException.
                    JSONObject paymentRedirect = jsonObject.getJSONObject("PAYMENTREDIRECT");
                    JSONObject packageRateDesc = paymentRedirect.getJSONObject("PACKAGERATEDESC");
                    params.put("ORDERID", packageRateDesc.getString("ORDERID"));
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(mActivity, "", packageRateDesc.getString("ORDERID"));
                    params.put("package_CURRENCY", packageRateDesc.getString("CURRENCY"));
                    params.put("ACTUALAMOUNT", packageRateDesc.getString("ACTUALAMOUNT"));
                    params.put("DISPLAYTOTAMOUNTPAID", packageRateDesc.getString("DISPLAYTOTAMOUNTPAID"));
                    JSONObject selectedPackage = paymentRedirect.getJSONObject("SELECTEDPACKAGE").getJSONObject("SELECTEDPACKAGEDESC");
                    params.put("NAME", selectedPackage.getString("NAME"));
                    params.put("VALIDMONTHS", selectedPackage.getString("VALIDMONTHS"));
                    params.put("VALIDDAYS", selectedPackage.getString("VALIDDAYS"));
                    params.put("PHONECOUNT", selectedPackage.getString("PHONECOUNT"));
                    params.put("SMSCOUNT", selectedPackage.getString("SMSCOUNT"));
                    params.put("PROFILEHIGHLIGHTERDAYS", selectedPackage.getString("PROFILEHIGHLIGHTERDAYS"));
                    params.put("RATE", selectedPackage.getString("RATE"));
                    params.put("PRODUCT_ID", selectedPackage.getString("PRODUCT_ID"));
                    params.put("selected_CURRENCY", selectedPackage.getString("CURRENCY"));
                    // ENABLEJUSTPAYBROWSER decides the gateway screen below, in place of the
                    // GatewayMode check used on the direct path.
                    justPayBrowser = jsonObject.getString("ENABLEJUSTPAYBROWSER");
                    // Same entry order as the direct path's list, but filled from the reply. The
                    // order id, amount and product id come from params, and the option comes from
                    // upselling_option_selected.
                    ArrayList<String> param = new ArrayList<>();
                    param.add(matriId);
                    param.add(params.get("ORDERID"));
                    param.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(mActivity, "Country_Code"));
                    param.add(args.getString("upselling_option_selected"));
                    param.add(params.get("ACTUALAMOUNT"));
                    param.add("");
                    param.add(params.get("PRODUCT_ID"));
                    param.add(userName);
                    param.add("");
                    param.add("");
                    param.add("");
                    new UpsellingPayment();
                    // Add-on packs come from UpsellingPayment's static getAddonPacks. The direct
                    // path reads AddonPacks from the caller's map instead.
                    param.add(UpsellingPayment.getAddonPacks());
                    param.add("");
                    Constants.trkReferrer=mActivity.getResources().getString(R.string.PaymentOptions);
                    param.add(mActivity.getResources().getString(R.string.Rupay));
                    param.add(mActivity.getResources().getString(R.string.Gateway));
                    param.add("");
                    param.add("");
                    param.add("");
                    param.add("");
                    // Unlike the direct path, the selected package's currency and rate fill slots
                    // near the end of the list.
                    param.add(selectedPackage.getString("CURRENCY"));
                    param.add(selectedPackage.getString("RATE"));
                    param.add("");
                    param.add("");
                    param.add("");
                    ParameterMap<String, String> parameterMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(param, 2020);
                    if (justPayBrowser.equalsIgnoreCase("1")) {
                        i = new Intent(mActivity, JuspayGateway.class);
                    } else {
                        i = new Intent(mActivity, Gateway.class);
                    }
                    i.putExtra("params", Constants.convertMaptoString(parameterMap));
                    i.putExtra("product_id", params.get("PRODUCT_ID"));
                    i.putExtra("option_selected", args.getString("upselling_option_selected"));
                    startActivity(i);

                }

            } catch (JSONException e) {
                // Only JSON parsing failures are caught here; they are logged with the result code
                // and the response. The finally block still closes the dialog.
                ExceptionTrack.getInstance().TrackResponseCatch(e, resultCode + "", result);
            }
            finally {
                CommonUtilities.getInstance().cancelProgressDialog(mActivity);
            }
        }

    }

    @Override
    public void onReceiveError(int errorcode, String errorMessage) {
        // On a failed request only the dialog is closed: no message is shown and no gateway
        // starts.
        CommonUtilities.getInstance().cancelProgressDialog(mActivity);
    }
}
