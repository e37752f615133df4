/*
 * Lets the user pick a bank for net-banking payment and then opens a payment gateway activity with
 * the order parameters. onCreateView reads the bundle's payment option map, bank map and pay
 * option. In the upselling case it also posts service 2018, whose reply in onReceiveResult fills
 * orderDetails and gatewayMode. A quick-pick bank view or the pay button leads to startPayment,
 * which maps the shown bank name back to its code through netBankMap. It then builds the service
 * 2022 parameter list and starts the gateway. The host activity is expected to implement
 * BankSelectionListener, which the select-bank field calls.
 */
package app.viewprofile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.RegistrationPayment;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ResponseListener;
import app.network.CallFactory;
import app.network.ErrorReporter;
import app.util.ParameterMap;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class NetBankingFragment extends Fragment implements View.OnClickListener,  ResponseListener {

    public TextInputLayout bankSelectLayout;
    public Activity activity;
    public Bundle arguments;
    /**
     * Filled from the "payment_option_map" argument; it supplies the order id, amounts, product id
     * and add-on packs for the non-upselling payment, plus TOTAL_AMOUNT for the plan text.
     */
    public HashMap<String, String> paymentOptionMap;
    public String userMatriId;
    /**
     * Static, so all instances share one reference; each onCreateView points it at the field of
     * the newly inflated view.
     */
    public static EditText bankSelectEditText;
    /**
     * Read from the "flagFromRightMenu" argument and handed unchanged to onBankSelected when the
     * select-bank field is tapped.
     */
    public int rightMenuFlag;
    public String payOption;
    public Button payButton;
    /**
     * Maps bank code to display name; startPayment searches its values to find the code. Being
     * static and set to null in onDestroy, a later startPayment that finds it null shows the
     * generic error toast instead of paying.
     */
    public static HashMap<String, String> netBankMap;
    public BankSelectionListener bankSelectionListener;
    /**
     * Set only when a netBankMap value matches the field text; if nothing matches it keeps its
     * earlier value, which is null before the first match.
     */
    public String selectedBankCode;
    public TextView sbiView,iciciView,hdfcView,axisView;
    public TextView mailUsView, planDetailsView;
    /**
     * Sent as the fourth element of the service 2018 request.
     */
    public String sendFlag = "true";
    /**
     * Starts as "1" and is overwritten by ENABLEJUSTPAYBROWSER from a successful 2018 reply; only
     * the upselling payment reads it, the other path reads Constants.GatewayMode.
     */
    public String gatewayMode = "1";
    public String higherPackEnabled = "";


    /**
     * Stays null until a 2018 reply is parsed; the upselling branch of startPayment reads its
     * ORDERID, ACTUALAMOUNT, PRODUCT_ID, package_CURRENCY and TOTAL_AMOUNT.
     */
    public HashMap<String, String> orderDetails;
    /**
     * Built when the fragment object is constructed, before any lifecycle call.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    /**
     * Passed as the ResponseListener for enqueued calls, so replies come back to onReceiveResult
     * of this instance.
     */
    public NetBankingFragment callback = this;
    /**
     * Each 2018 call built in onCreateView is added here.
     */
    public ArrayList pendingCalls = new ArrayList();

    /**
     * The framework recreates fragments through a public no-argument constructor, so setup happens
     * in the lifecycle methods instead.
     */
    public NetBankingFragment() {
        //empty constructer
    }

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
    }

    /**
     * The ClassCastException for a host that does not implement BankSelectionListener is caught by
     * the surrounding try and logged, so attachment still completes with bankSelectionListener
     * left null.
     */
    @Override
    public void onAttach(Activity activity){
        try {
            super.onAttach(activity);
            this.activity = activity;
            if (activity instanceof BankSelectionListener) {
                bankSelectionListener = (BankSelectionListener) activity;
            } else {
                throw new ClassCastException(activity.toString()
                        + " must implemenet FirstPage_Registration_Fragment");
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance){
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = layoutInflater.inflate(R.layout.netbanking_main_fragment, viewGroup, false);
        TextView textView = (TextView)view.findViewById(R.id.secureText);
        textView.setVisibility(View.GONE);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        LinearLayout chatPhoneDetails = view.findViewById(R.id.chat_phone_lyout);
        chatPhoneDetails.setVisibility(View.GONE);
        // The user id read here is the first element of both the 2018 and 2022 request lists.
        userMatriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "UserMatriId");
        arguments = getArguments();
        if (null != arguments) {
            payOption = arguments.getString("pay_option");
            paymentOptionMap = (HashMap<String, String>) arguments.getSerializable("payment_option_map");
            netBankMap = (HashMap<String, String>) arguments.getSerializable("net_bank_map");
            arguments.getString("countrycode");
            higherPackEnabled = arguments.getString("HIGHERPACKENABLE");
        }
        // Only the "upselling" entry point asks the server for an order before payment. The
        // 19-element list is positional, so its order must match what the 2018 service expects.
        if (null != arguments) {
            if (arguments.getString("from_upselling") != null) {
                if (arguments.getString("from_upselling").equalsIgnoreCase("upselling")) {
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        ArrayList<String> apiRequestValue = new ArrayList<>();
                        apiRequestValue.add(userMatriId);
                        apiRequestValue.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                        apiRequestValue.add(arguments.getString("upselling_product_id"));
                        apiRequestValue.add(sendFlag);
                        apiRequestValue.add(arguments.getString("upselling_option_selected"));
                        apiRequestValue.add("501");
                        apiRequestValue.add("app");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        // The referrer is set as a shared static before the request is built, so
                        // it is in place for this call.
                        Constants.trkReferrer = activity.getResources().getString(R.string.Gateway);
                        apiRequestValue.add(activity.getResources().getString(R.string.PaymentUpselling));
                        apiRequestValue.add(activity.getResources().getString(R.string.Gateway));
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        apiRequestValue.add("");
                        Call call = CallFactory.buildPostCall(apiRequestValue, 2018, apiServices, UrlGenerator.getRetrofitRequestUrlForPost(2018));
                        pendingCalls.add(call);
                        // The reply arrives asynchronously in onReceiveResult with service code
                        // 2018; until then orderDetails is null.
                        RetrofitConnect.getInstance().AddToEnqueue(call, callback, 2018);
                    } else {
                        // Offline, no request is sent and orderDetails stays null.
                        CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                    }
                }
            }
        }

        bankSelectEditText = (EditText)view.findViewById(R.id.select_bank_button);
        bankSelectLayout = (TextInputLayout)view.findViewById(R.id.select_bank_layout);
        payButton = (Button)view.findViewById(R.id.pay);
        sbiView = (TextView)view.findViewById(R.id.bank_sbi);
        iciciView = (TextView)view.findViewById(R.id.bank_icici);
        hdfcView = (TextView)view.findViewById(R.id.bank_hdfc);
        axisView = (TextView)view.findViewById(R.id.bank_axis);
        mailUsView = view.findViewById(R.id.phone_no);
        mailUsView.setText("MAIL US");

        planDetailsView = (TextView) view.findViewById(R.id.plan_details);
        // The upselling screen hides the amount line. Otherwise it shows TOTAL_AMOUNT, e.g.
        // "1,200" gives "Amount Due 1,200".
        if (null != arguments && arguments.getString("from_upselling") != null
                && arguments.getString("from_upselling").equalsIgnoreCase("upselling")) {
            planDetailsView.setVisibility(View.GONE);
        } else {
            planDetailsView.setText("Amount Due " + paymentOptionMap.get("TOTAL_AMOUNT"));
        }

        // Every tappable view shares this fragment as its listener, and onClick dispatches on the
        // view id.
        mailUsView.setOnClickListener(this);
        TextView chatUsText = (TextView) view.findViewById(R.id.chat);
        chatUsText.setOnClickListener(this);
        axisView.setOnClickListener(this);
        iciciView.setOnClickListener(this);
        hdfcView.setOnClickListener(this);
        sbiView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Arguments are read again here; this pass is the one that sets rightMenuFlag.
        arguments = getArguments();
        if (null != arguments) {
            rightMenuFlag = arguments.getInt("flagFromRightMenu");
            HashMap<String, String> bankMap = (HashMap<String, String>) arguments.getSerializable("net_bank_map");
            payOption = arguments.getString("pay_option");
        }
        bankSelectEditText.setOnClickListener(this);
        // A bank name stored in Constants.selectbank is shown in the field; an empty value leaves
        // the field blank.
        if (Constants.selectbank.length() > 0){
            String bankselect = Constants.selectbank;
            bankSelectEditText.setText(bankselect);
        } else {
            bankSelectEditText.setText("");
        }
        // Once the field holds non-blank text, the error set by startPayment is removed, so
        // picking a bank clears the "Select Bank" warning.
        bankSelectEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (bankSelectEditText.getText().toString().trim().length() > 0) {
                    CommonUtilities.getInstance().removeError(bankSelectLayout, bankSelectEditText, getActivity());
                }
            }
        });
        // The registration and payment entry points hide the amount line and footer and drop the
        // card margins. The registration entry also sets the static
        // RegistrationPayment.fromRegistration, which startPayment reads to pick its analytics
        // screen.
        if (null != arguments.getString("CallFrom") && (arguments.getString("CallFrom").equalsIgnoreCase("FromRegistration")
                || arguments.getString("CallFrom").equalsIgnoreCase("FromPayment"))) {
            planDetailsView.setVisibility(View.GONE);
            LinearLayout layPaymentFooter = (LinearLayout) view.findViewById(R.id.layPaymentFooter);
            layPaymentFooter.setVisibility(View.GONE);
            if (arguments.getString("CallFrom").equalsIgnoreCase("FromRegistration")) {
                RegistrationPayment.fromRegistration = true;
                // The relabelled button text also matters beyond display, because startPayment
                // sends the pay button text as a request parameter.
                payButton.setText(activity.getResources().getString(R.string.upgrade_now));
            }
            CardView layCardDetails = (CardView) view.findViewById(R.id.layCardDetails);
            // Replacing the layout params with zero margins lets the card fill the width once the
            // footer is hidden.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            layCardDetails.setLayoutParams(params);
        }
        return view;
    }

    /**
     * Clearing the static bank map here means any instance that pays afterwards sees null and gets
     * the error toast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        netBankMap = null;
    }

    /**
     * Each quick-pick case shows the other three bank views and writes its display name into the
     * field. It swaps its own top drawable, then clicks pay so payment starts at once. That
     * display name must equal a netBankMap value, ignoring case, or no bank code is found.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.bank_axis:
                    hdfcView.setVisibility(View.VISIBLE);
                    sbiView.setVisibility(View.VISIBLE);
                    iciciView.setVisibility(View.VISIBLE);
                    bankSelectEditText.setText("AXIS Bank");
                    axisView.setCompoundDrawablesWithIntrinsicBounds(0, 2131230857, 0, 0);
                    payButton.performClick();
                    break;
                case R.id.bank_hdfc:
                    axisView.setVisibility(View.VISIBLE);
                    sbiView.setVisibility(View.VISIBLE);
                    iciciView.setVisibility(View.VISIBLE);
                    bankSelectEditText.setText("HDFC Bank");
                    hdfcView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231087, 0, 0);
                    payButton.performClick();
                    break;
                case R.id.bank_icici:
                    axisView.setVisibility(View.VISIBLE);
                    sbiView.setVisibility(View.VISIBLE);
                    hdfcView.setVisibility(View.VISIBLE);
                    bankSelectEditText.setText("ICICI Bank");
                    iciciView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231227, 0, 0);
                    payButton.performClick();
                    break;
                case R.id.bank_sbi:
                    axisView.setVisibility(View.VISIBLE);
                    iciciView.setVisibility(View.VISIBLE);
                    hdfcView.setVisibility(View.VISIBLE);
                    bankSelectEditText.setText("State Bank of India");
                    sbiView.setCompoundDrawablesWithIntrinsicBounds(0, 2131231501, 0, 0);
                    payButton.performClick();
                    break;
                // Bank choice from the full list is handed to the host activity with
                // rightMenuFlag, and all four quick-pick views are made visible again.
                case R.id.select_bank_button:
                    bankSelectionListener.onBankSelected(rightMenuFlag);
                    axisView.setVisibility(View.VISIBLE);
                    hdfcView.setVisibility(View.VISIBLE);
                    sbiView.setVisibility(View.VISIBLE);
                    iciciView.setVisibility(View.VISIBLE);
                    break;
                case R.id.pay:
                    startPayment();
                    break;
                // Sends an analytics event and then opens live chat with the user id, domain,
                // payment count and tag from preferences.
                case R.id.chat:
                    CommonServiceCodes.getInstance().GamoogaApiCall(activity, "Payment_CN");
                    com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID, 1, Constants.LOGIN_DOMAIN_NAME,
                            SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.NUMBEROFPAYMENTS),
                            SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.GAMOOGATAG));
                    break;
                // ACTION_SENDTO with a mailto: URI limits the chooser to email apps, addressed to
                // the payment assistance contact.
                case R.id.phone_no:
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto: " + Constants.payment_assistance_no));
                    startActivity(Intent.createChooser(intent,"Payment Assistance"));
                    break;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * The host activity implements this to open the full bank list; the flag says where the screen
     * was opened from.
     */
    public interface BankSelectionListener {
        public void onBankSelected(int rightmenuflag);

    }

    /**
     * Checks run in this order: an empty or "Select Bank" field shows a field error, a null
     * payment or bank map shows a toast, and no network shows a dialog. Only when all pass is a
     * gateway activity started.
     */
    public void startPayment() {
        try {
            if ((bankSelectEditText.getText().toString().equalsIgnoreCase("Select Bank")) || (bankSelectEditText.getText().toString().trim().isEmpty())) {
                CommonUtilities.getInstance().setError(bankSelectLayout, bankSelectEditText, "Select Bank", getActivity());
            } else {
                if (paymentOptionMap == null || netBankMap == null) {
                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), getActivity());
                } else {
                    if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                        try {
                            // Linear search for the first key whose value equals the field text
                            // ignoring case. For example, {"B01": "Sample Bank"} with text "sample
                            // bank" sets selectedBankCode to "B01".
                            for (String key : netBankMap.keySet()) {
                                if (netBankMap.get(key).equalsIgnoreCase(bankSelectEditText.getText().toString())) {
                                    System.out.println(key);
                                    selectedBankCode = key;
                                    break;
                                }
                            }
                            // The upselling path takes order data from orderDetails and
                            // gatewayMode, both from the 2018 reply. The other path takes them
                            // from paymentOptionMap and Constants.GatewayMode.
                            if (arguments.getString("from_upselling") != null) {
                                if (arguments.getString("from_upselling").equalsIgnoreCase("upselling")) {
                                    // A payment lead is recorded for the product before the
                                    // gateway opens.
                                    CommonServiceCodes.getInstance().callPaymentLeadAPI("4", orderDetails.get("PRODUCT_ID"), payOption, "0");
                                    // Service 2022 expects 19 positional values, and both branches
                                    // fill the same slots in the same order. Only the sources of
                                    // the option, add-on packs and screen name differ.
                                    ArrayList<String> apiRequestValue = new ArrayList<>();
                                    apiRequestValue.add(userMatriId);
                                    apiRequestValue.add(orderDetails.get("ORDERID"));
                                    apiRequestValue.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                                    apiRequestValue.add(arguments.getString("upselling_option_selected"));
                                    apiRequestValue.add(orderDetails.get("ACTUALAMOUNT"));
                                    apiRequestValue.add(selectedBankCode);
                                    apiRequestValue.add(orderDetails.get("PRODUCT_ID"));
                                    new UpsellingPayment();
                                    apiRequestValue.add(UpsellingPayment.getAddonPacks());
                                    apiRequestValue.add(higherPackEnabled);
                                    Constants.trkReferrer = activity.getResources().getString(R.string.PaymentSuccess);
                                    apiRequestValue.add(activity.getResources().getString(R.string.PaymentUpselling));
                                    apiRequestValue.add(activity.getResources().getString(R.string.Gateway));
                                    apiRequestValue.add(payButton.getText().toString());
                                    apiRequestValue.add("");
                                    apiRequestValue.add("");
                                    apiRequestValue.add("");
                                    apiRequestValue.add(orderDetails.get("package_CURRENCY"));
                                    apiRequestValue.add(orderDetails.get("TOTAL_AMOUNT"));
                                    apiRequestValue.add("");
                                    apiRequestValue.add("");
                                    // The parameter list for service 2022 is converted to a map
                                    // here, then flattened to a single string so it can travel as
                                    // the "params" extra.
                                    ParameterMap<String, String> validateCartMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(apiRequestValue, 2022);
                                    Intent gateway;
                                    // Mode "1" picks the first gateway activity and any other
                                    // value picks Gateway; when no 2018 reply has changed it, the
                                    // default "1" applies.
                                    if (gatewayMode.equalsIgnoreCase("1")) {
                                        gateway = new Intent(getActivity(), JuspayGateway.class);
                                    } else {
                                        gateway = new Intent(getActivity(), Gateway.class);
                                    }
                                    gateway.putExtra("params", Constants.convertMaptoString(validateCartMap));
                                    gateway.putExtra("product_id", orderDetails.get("PRODUCT_ID"));
                                    gateway.putExtra("option_selected", arguments.getString("upselling_option_selected"));
                                    // The gateway activity does the actual payment with the
                                    // extras; this fragment does not wait for its result.
                                    startActivity(gateway);
                                }
                            } else {
                                // For the regular payment, every order field comes from the
                                // bundle's payment option map.
                                CommonServiceCodes.getInstance().callPaymentLeadAPI("4", paymentOptionMap.get("PRODUCT_ID"), payOption, "0");
                                ArrayList<String> apiRequestValue = new ArrayList<>();
                                apiRequestValue.add(userMatriId);
                                apiRequestValue.add(paymentOptionMap.get("ORDERID"));
                                apiRequestValue.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                                apiRequestValue.add(payOption);
                                apiRequestValue.add(paymentOptionMap.get("ACTUALAMOUNT"));
                                apiRequestValue.add(selectedBankCode);
                                apiRequestValue.add(paymentOptionMap.get("PRODUCT_ID"));
                                apiRequestValue.add(paymentOptionMap.get("AddonPacks"));
                                apiRequestValue.add(higherPackEnabled);
                                // The referrer differs from the upselling path, so tracking tells
                                // the two entry points apart.
                                Constants.trkReferrer = activity.getResources().getString(R.string.PaymentOptions);
                                apiRequestValue.add(activity.getResources().getString(R.string.Netbanking));
                                apiRequestValue.add(activity.getResources().getString(R.string.Gateway));
                                apiRequestValue.add(payButton.getText().toString());
                                apiRequestValue.add("");
                                apiRequestValue.add("");
                                apiRequestValue.add("");
                                apiRequestValue.add(paymentOptionMap.get("package_CURRENCY"));
                                apiRequestValue.add(paymentOptionMap.get("TOTAL_AMOUNT"));
                                apiRequestValue.add("");
                                apiRequestValue.add("");
                                ParameterMap<String, String> validateCartMap = WebServiceUrlParameters.getInstance().getRetroFitParameters(apiRequestValue, 2022);
                                Intent gateway;
                                // This path reads the shared Constants.GatewayMode instead of the
                                // per-instance gatewayMode.
                                if (Constants.GatewayMode.equalsIgnoreCase("1")) {
                                    gateway = new Intent(getActivity(), JuspayGateway.class);
                                } else {
                                    gateway = new Intent(getActivity(), Gateway.class);
                                }
                                gateway.putExtra("params", Constants.convertMaptoString(validateCartMap));
                                gateway.putExtra("product_id", paymentOptionMap.get("PRODUCT_ID"));
                                gateway.putExtra("option_selected", payOption);
                                startActivity(gateway);
                                // Analytics is sent only after the gateway activity has been
                                // started; the fromRegistration flag picks the registration screen name or the
                                // payment-option screen name.
                                if (RegistrationPayment.fromRegistration){
                                    CommonServiceCodes.getInstance().sendFATrack(activity,R.string.screen_regpay, R.string.action_netbanking,R.string.screen_regpay);
                                } else {
                                    CommonServiceCodes.getInstance().sendFATrack(activity, R.string.action_paymentoption, R.string.action_netbanking, R.string.action_paymentoption);
                                }
                            }
                        } catch (Exception e) {
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());

                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }


    /**
     * The body is cast to String; only service code 2018 is handled and others are ignored.
     */
    @Override
    public void onReceiveResult(int serviceCode, Response response) {
        String data = (String)response.body();
        switch (serviceCode) {
            case 2018:
                // A body marked ExceptionBlock is not parsed as JSON. If it has no "~", as in
                // "ExceptionBlock" alone, split gives one element, index 1 throws, and the error
                // is reported.
                if (data.contains("ExceptionBlock")) {
                    try {
                        String datas;
                        datas = data.split("~")[1];
                    } catch (Exception e) {
                        ErrorReporter.report("", serviceCode, ExceptionTrack.getInstance(), e, response);
                    }
                } else if (data.isEmpty()) {
                    CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), activity);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // The new empty map replaces any earlier one before the codes are checked.
                        // A reply that is not 200 or not "Success" therefore leaves orderDetails
                        // empty, not null, and later lookups return null.
                        orderDetails = new HashMap<>();
                        if (jsonObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                            if (jsonObject.getString("ERRORDESC").equalsIgnoreCase("Success")) {
                                // Order data sits under PAYMENTREDIRECT: order id and amounts in
                                // PACKAGERATEDESC, and package details in
                                // SELECTEDPACKAGE.SELECTEDPACKAGEDESC.
                                JSONObject respondObj = jsonObject.getJSONObject("PAYMENTREDIRECT");
                                JSONObject packageDetails = respondObj.getJSONObject("PACKAGERATEDESC");
                                orderDetails.put("ORDERID", packageDetails.getString("ORDERID"));
                                // The order id is also saved to shared preferences.
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "", packageDetails.getString("ORDERID"));
                                orderDetails.put("package_CURRENCY", packageDetails.getString("CURRENCY"));
                                orderDetails.put("ACTUALAMOUNT", packageDetails.getString("ACTUALAMOUNT"));
                                orderDetails.put("DISPLAYTOTAMOUNTPAID", packageDetails.getString("DISPLAYTOTAMOUNTPAID"));
                                String packageRate = orderDetails.get("DISPLAYTOTAMOUNTPAID");
                                JSONObject selectedDetails = respondObj.getJSONObject("SELECTEDPACKAGE");
                                JSONObject selectedPackageDetails = selectedDetails.getJSONObject("SELECTEDPACKAGEDESC");
                                orderDetails.put("NAME", selectedPackageDetails.getString("NAME"));
                                orderDetails.put("VALIDMONTHS", selectedPackageDetails.getString("VALIDMONTHS"));
                                orderDetails.put("VALIDDAYS", selectedPackageDetails.getString("VALIDDAYS"));
                                orderDetails.put("PHONECOUNT", selectedPackageDetails.getString("PHONECOUNT"));
                                orderDetails.put("SMSCOUNT", selectedPackageDetails.getString("SMSCOUNT"));
                                orderDetails.put("PROFILEHIGHLIGHTERDAYS", selectedPackageDetails.getString("PROFILEHIGHLIGHTERDAYS"));
                                orderDetails.put("RATE", selectedPackageDetails.getString("RATE"));
                                orderDetails.put("PRODUCT_ID", selectedPackageDetails.getString("PRODUCT_ID"));
                                orderDetails.put("selected_CURRENCY", selectedPackageDetails.getString("CURRENCY"));
                                // Only a successful reply changes the gateway mode used by the
                                // upselling payment.
                                gatewayMode = jsonObject.getString("ENABLEJUSTPAYBROWSER");

                            }
                        }
                    } catch (Exception e) {
                        // A missing key throws partway through, so orderDetails keeps the entries
                        // put before it and the error is reported.
                        ErrorReporter.report("", serviceCode, ExceptionTrack.getInstance(), e, response);
                    }

                }
                break;
        }

    }

    /**
     * Call failures are ignored here, so orderDetails and gatewayMode keep their earlier values.
     */
    @Override
    public void onReceiveError(int serviceCode, String errorMessage) {
    }

    /**
     * The bank field is cleared on every resume, including the first one after onCreateView and
     * each return from the gateway activity. Each payment therefore needs a fresh bank choice.
     */
    @Override
    public void onResume() {
        super.onResume();
        bankSelectEditText.setText("");
    }
}
