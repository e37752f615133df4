/*
 * Runs a card payment form: it reads a card number, an MM/YY expiry and a CVV, checks them, builds
 * an ordered parameter list and opens a gateway activity to finish the payment. The regular flow
 * takes its order data from the "payment_option_map" argument. The upselling flow fills
 * orderDetails from the service 2018 response, which onCreateView requests. A watcher on the card
 * number works out the card type, sets the logo and length filters, and sends service 20087; that
 * reply decides whether the auto-renew checkbox is shown. onAttach must run before onCreateView,
 * because both use the stored activity, and submitPayment runs only when the pay button is tapped.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomCheckBox;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.RegistrationPayment;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.ui.webview.WebViewActivity;
import com.brinora.utils.Cardvalidation;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.gamooga.livechat.client.LiveChatActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.network.ErrorReporter;
import app.util.ParameterMap;
import app.network.ResponseListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class CardPaymentFragment extends Fragment implements View.OnClickListener, ResponseListener {
    /**
     * Host activity saved in onAttach. Resource lookups, the network check and preference reads
     * all go through it.
     */
    public Activity activity;
    public TextView phoneNoText, planDetailsText, chatText, upsellingChangeText, termsText;
    public EditText cardNoEdit,cvvEdit,monthYearEdit;
    public CustomButton payButton;
    public ImageView cardLogo;
    public Spinner monthSpinner,yearSpinner;
    /**
     * Labels for the year spinner: a prompt at position 0 followed by 21 consecutive years, filled
     * in onCreateView.
     */
    public ArrayList<String> yearList;
    public Bundle bundle;
    public String payOption;
    /**
     * Built while the field initialises, with base URL code 20049. The 2018 and 20087 requests
     * both go through this instance.
     */
    public ApiServices apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
    /**
     * Order data for the regular flow, cast from the serializable argument. submitPayment rejects
     * the payment when this is null.
     */
    public HashMap<String,String> paymentOptionMap;
    /**
     * Read once in onCreateView. Expiry checks in submitPayment and in the expiry watcher compare
     * against these values.
     */
    public int currentYear,currentMonth;
    /**
     * Icon that matches the last card type seen. clearValidation receives it so the card field
     * keeps showing the right logo when its error is cleared.
     */
    public Drawable drawable;
    /**
     * Set by the card number watcher: 0 while 10 or fewer digits are entered, otherwise the code
     * from Cardvalidation.checkCreditCardRINRI. submitPayment rejects the value -1.
     */
    public int cardType;
    /**
     * One-slot array shared by every card-length change. Each card type replaces slot 0 and sets
     * the array on cardNoEdit again.
     */
    public InputFilter[] inputFilters;
    public TextInputLayout cardNoLayout,monthYearLayout,cvvLayout;
    /**
     * Maximum CVV length, set to 4 only for card type 1.
     */
    public int cvvMaxLength;
    public String matriId,userName;
    /**
     * Position 0 holds a prompt, so position i holds month i as two digits, for example position 3
     * holds "03". Upselling setup depends on this to turn a month number into a spinner position.
     */
    public String[] months = {"Expiry Month","01", "02", "03", "04",
            "05", "06", "07", "08", "09", "10", "11",
            "12" };
    public CustomCheckBox autoRenewCheckBox;
    /**
     * Sent as the fourth entry of the service 2018 request.
     */
    public String defaultFlag="true";
    /**
     * Chooses the gateway activity for the upselling flow. It starts as "1" and is replaced only
     * by a successful 2018 response.
     */
    public String justPayBrowser = "1";
    /**
     * Stays null until a 2018 response arrives. After that it holds the order and package values
     * used by the upselling branch of submitPayment.
     */
    public HashMap<String, String> orderDetails;
    /**
     * Taken from the "HIGHERPACKENABLE" argument and passed to the gateway in both flows.
     */
    public String higherPackEnabled ="";
    /**
     * Given to RetrofitConnect as the listener, so both service replies come back to
     * onReceiveResult.
     */
    public CardPaymentFragment selfCallback = this;
    /**
     * Every enqueued request is appended here.
     */
    public ArrayList<Call<String>> pendingCalls = new ArrayList<>();
    /**
     * Uses the window token of the fragment's root view, so it can only run after onCreateView has
     * produced a view and while the fragment is attached.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) (getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
    /**
     * Checks the form in a fixed order and stops at the first failure, showing an error under the
     * field that failed. Only when every check passes does it log analytics, build the gateway
     * parameters and start the gateway activity. Any exception is logged and ignored, so the user
     * sees no message.
     */
    public final void submitPayment() {
        try {
        // Removes spaces, so "4111 1111 1111 1111" becomes a 16-digit string. The later length
        // check uses the raw field instead.
        String cardNumber= cardNoEdit.getText().toString().replaceAll(" ","");
            String expiryMonth="";
            String expiryYear="";
            int spaceCount;
            // The text splits into exactly two parts only when it contains one slash with text on
            // both sides. For "08/27" the month is "08" and the year "2027". Any other text leaves
            // both empty, and the checks below reject it.
            if (monthYearEdit.getText().toString().split("/").length==2){
                spaceCount = monthYearEdit.getText().toString().split("/").length;
                expiryMonth= monthYearEdit.getText().toString().split("/")[0];
                // Adding "20" turns the two-digit year into the four-digit form that is compared
                // with currentYear.
                expiryYear= ""+"20"+monthYearEdit.getText().toString().split("/")[1];
            }
            // The keyboard is hidden before any error appears, so the message under the field is
            // not covered.
            hideKeyboard();
            if (cardNumber.length() == 0) {
                CommonUtilities.getInstance().setError(cardNoLayout,cardNoEdit,"Enter a valid card number", getActivity());
            }else if (cardType ==-1) {
                CommonUtilities.getInstance().setError(cardNoLayout, cardNoEdit,"Invalid card",getActivity());
            }else if (cardNoEdit.length() <= 11) {
                CommonUtilities.getInstance().setError(cardNoLayout, cardNoEdit,"Enter a valid card number",getActivity());
            }else if(monthYearEdit.getText().toString().length() != 5){
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit," ", drawable);
                CommonUtilities.getInstance().setError(monthYearLayout, monthYearEdit,"Enter a valid date", getActivity());
            }else if (expiryMonth.length() != 2 || expiryMonth.equalsIgnoreCase("") || Integer.parseInt(expiryMonth) == 0 || Integer.parseInt(expiryMonth) > 12) {
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
                CommonUtilities.getInstance().setError(monthYearLayout, monthYearEdit,"Please enter the correct month", getActivity());
            }else if (expiryYear.length() != 4 || expiryYear.equalsIgnoreCase("") || Integer.parseInt(expiryYear) < currentYear) {
                CommonUtilities.getInstance().setError(monthYearLayout, monthYearEdit,"Please enter the correct year",getActivity());
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
            }else if (Integer.parseInt(expiryYear) == currentYear && Integer.parseInt(expiryMonth) <= currentMonth) {
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
                CommonUtilities.getInstance().setError(monthYearLayout, monthYearEdit,"Enter a valid date", getActivity());
            }else if (cvvEdit.getVisibility() != View.GONE && cvvEdit.getText().length() == 0) {
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
                CommonUtilities.getInstance().removeError(monthYearLayout,monthYearEdit,getActivity());
                CommonUtilities.getInstance().setError(cvvLayout, cvvEdit,"Enter valid CVV",getActivity());
            }else if (cvvEdit.getVisibility() != View.GONE && cvvEdit.getText().length() != 3 && cvvEdit.getText().length() != 4) {
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
                CommonUtilities.getInstance().removeError(monthYearLayout,monthYearEdit,getActivity());
                CommonUtilities.getInstance().setError(cvvLayout, cvvEdit,"Enter valid CVV",getActivity());
            }else if(paymentOptionMap==null || ("upselling".equalsIgnoreCase(bundle.getString("from_upselling")) && (orderDetails == null || orderDetails.get("ORDERID") == null))) {
                CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), getActivity());
            }else {
                CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
                CommonUtilities.getInstance().removeError(monthYearLayout,monthYearEdit,getActivity());
                CommonUtilities.getInstance().removeError(cvvLayout, cvvEdit,getActivity());
                // No request or gateway launch happens offline; the network error dialog is shown
                // instead.
                if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                    String label ="";
                    String isAutorenew ="";
                    // isAutorenew is "1" only when the checkbox is visible and checked, and the
                    // 20087 reply controls that visibility. If the checkbox were INVISIBLE,
                    // neither branch would match and both values would stay empty.
                    if(autoRenewCheckBox.getVisibility() == View.GONE) {
                        isAutorenew = "0";
                        label = activity.getResources().getString(R.string.label_paynow);

                    }else if (autoRenewCheckBox.getVisibility() == View.VISIBLE && !autoRenewCheckBox.isChecked()){
                        isAutorenew = "0";
                        label = activity.getResources().getString(R.string.label_paynow_uncheck);

                    }else if (autoRenewCheckBox.getVisibility() == View.VISIBLE && autoRenewCheckBox.isChecked()){
                        isAutorenew = "1";
                        label = activity.getResources().getString(R.string.label_paynow_check);

                    }
                    // The analytics label records which of the three auto-renew states applied
                    // when the payment was submitted.
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(activity, activity.getResources().getString(R.string.catergory_paymentoption), activity.getResources().getString(R.string.action_paymode_card), label, 1L);

                    // When "from_upselling" holds any value other than "upselling", neither branch
                    // runs and no gateway is opened.
                    if (bundle.getString("from_upselling") != null) {
                        if (bundle.getString("from_upselling").equalsIgnoreCase("upselling")) {

                            // The lead call is sent only when a product id and a selected option
                            // are both present.
                            if (orderDetails.get("PRODUCT_ID") != null && bundle.getString("upselling_option_selected") != null) {
                                CommonServiceCodes.getInstance().callPaymentLeadAPI("4", orderDetails.get("PRODUCT_ID"), bundle.getString("upselling_option_selected"), "0");
                            }
                            // Both branches fill the same 24 entries in the same order. They
                            // differ only in the source map, the option, the add-on pack entry and
                            // the tracking label.
                            ArrayList<String> params = new ArrayList<>();
                            params.add(matriId);
                            params.add(orderDetails.get("ORDERID"));
                            params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                            params.add(bundle.getString("upselling_option_selected"));
                            params.add(orderDetails.get("ACTUALAMOUNT"));
                            params.add(cardNumber);
                            params.add(orderDetails.get("PRODUCT_ID"));
                            params.add(userName);
                            params.add(expiryMonth);
                            params.add(expiryYear);
                            params.add(cvvEdit.getText().toString());
                            // The pack id comes from getAddonPacks on a newly constructed
                            // UpsellingPayment, not from orderDetails.
                            String packId = new UpsellingPayment().getAddonPacks();
                            params.add(packId);
                            params.add(higherPackEnabled);
                            // Sets the shared static trkReferrer before the gateway opens, so code
                            // reading it later sees this value.
                            Constants.trkReferrer=activity.getResources().getString(R.string.PaymentSuccess);
                            params.add(activity.getResources().getString(R.string.PaymentUpselling));
                            params.add(activity.getResources().getString(R.string.Gateway));
                            params.add(payButton.getText().toString());
                            params.add("");
                            params.add("");
                            params.add("");
                            params.add(orderDetails.get("package_CURRENCY"));
                            params.add(orderDetails.get("TOTAL_AMOUNT"));
                            params.add("");
                            params.add("");
                            params.add(isAutorenew);
                            // Converted with request code 2020, then turned into a single string
                            // extra for the gateway.
                            ParameterMap<String, String> queryParams = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2020);

                            Intent gateWayIntent;
                            // The upselling flow chooses the gateway from justPayBrowser, which
                            // defaults to "1" and comes from the 2018 reply.
                            if (justPayBrowser.equalsIgnoreCase("1")) {
                                gateWayIntent = new Intent(getActivity(), JuspayGateway.class);
                            } else {
                                gateWayIntent = new Intent(getActivity(), Gateway.class);
                            }
                            gateWayIntent.putExtra("params", Constants.convertMaptoString(queryParams));
                            gateWayIntent.putExtra("product_id", orderDetails.get("PRODUCT_ID"));
                            gateWayIntent.putExtra("option_selected", bundle.getString("upselling_option_selected"));
                            startActivity(gateWayIntent);
                        }
                    } else {
                           // Regular flow: the same parameter layout, with values taken from
                           // paymentOptionMap and payOption.
                           if (paymentOptionMap.get("PRODUCT_ID") != null) {
                               CommonServiceCodes.getInstance().callPaymentLeadAPI("4", paymentOptionMap.get("PRODUCT_ID"), payOption, "0");
                           }
                           ArrayList<String> params = new ArrayList<>();
                           params.add(matriId);
                           params.add(paymentOptionMap.get("ORDERID"));
                           params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                           params.add(payOption);
                           params.add(paymentOptionMap.get("ACTUALAMOUNT"));
                           params.add(cardNumber);
                           params.add(paymentOptionMap.get("PRODUCT_ID"));
                           params.add(userName);
                           params.add(expiryMonth);
                           params.add(expiryYear);
                           params.add(cvvEdit.getText().toString());
                           params.add(paymentOptionMap.get("AddonPacks"));
                           params.add(higherPackEnabled);
                           Constants.trkReferrer=activity.getResources().getString(R.string.PaymentOptions);
                           params.add(activity.getResources().getString(R.string.CreditDebit));
                           params.add(activity.getResources().getString(R.string.Gateway));
                           params.add(payButton.getText().toString());
                           params.add("");
                           params.add("");
                           params.add("");
                           params.add(paymentOptionMap.get("package_CURRENCY"));
                           params.add(paymentOptionMap.get("TOTAL_AMOUNT"));
                           params.add("");
                           params.add("");
                           params.add(isAutorenew);

                           ParameterMap<String, String> queryParams = WebServiceUrlParameters.getInstance().getRetroFitParameters(params,2020);

                           Intent gateWayIntent;
                            // The regular flow chooses the gateway from the global
                            // Constants.GatewayMode instead of justPayBrowser.
                            if (Constants.GatewayMode.equalsIgnoreCase("1")) {
                                gateWayIntent = new Intent(getActivity(), JuspayGateway.class);
                            } else {
                                gateWayIntent = new Intent(getActivity(), Gateway.class);
                            }
                           gateWayIntent.putExtra("params",Constants.convertMaptoString(queryParams));
                           gateWayIntent.putExtra("product_id", paymentOptionMap.get("PRODUCT_ID"));
                           gateWayIntent.putExtra("option_selected", payOption);
                            startActivity(gateWayIntent);
                            // The static flag is set in onCreateView when CallFrom is
                            // "FromRegistration", so the tracking screen here follows how this
                            // fragment was opened.
                            if (RegistrationPayment.fromRegistration) {
                            CommonServiceCodes.getInstance().sendFATrack(activity, R.string.screen_regpay, R.string.action_cards, R.string.screen_regpay);
                        } else {
                            CommonServiceCodes.getInstance().sendFATrack(activity, R.string.action_paymentoption, R.string.action_cards, R.string.action_paymentoption);
                        }
                    }
                } else {
                    // No connection: only the dialog is shown, and the form keeps its contents.
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
            }
        } catch (Exception e) {
            // Parse failures and missing-view errors from any step above end up here.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
   /**
    * The keyboard is requested only when the static LiveChatActivity.w is non-null. If its b flag
    * is set, that activity is finished first. When w is null, nothing happens.
    */
   public final void showKeyboard(EditText enterMsgText) {
        try {
            if (LiveChatActivity.w != null) {
                if (LiveChatActivity.w.b)
                    LiveChatActivity.w.finish();

                InputMethodManager imm = (InputMethodManager) (getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(enterMsgText, 0);
            }
        } catch (Exception ex) {
            ExceptionTrack.getInstance().TrackLog(ex);
        }
    }
    /**
     * Keeps the activity for later calls that run before or without getActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
    /**
     * Dispatches taps from the views registered in onCreateView by their ids. Only
     * NumberFormatException and Resources.NotFoundException are caught; any other exception leaves
     * this method.
     */
    @Override
    public void onClick(View v) {
        try {
                switch (v.getId()) {
                     // Tapping a text field asks for the keyboard for that field through
                     // showKeyboard.
                     case R.id.card_no: {
                         showKeyboard(cardNoEdit);
                        break;
                    }
                     case R.id.cvv: {
                         showKeyboard(cvvEdit);
                        break;
                    }
                    // The pay button runs the full check-and-launch sequence.
                    case R.id.pay: {
                        submitPayment();
                        break;
                    }
                    // First records the tap under the "Payment_CN" tag. It then calls the chat
                    // client with the member id, the literal 1, the login domain and two values
                    // read from shared preferences.
                    case R.id.chat: {
                        CommonServiceCodes.getInstance().GamoogaApiCall(activity,"Payment_CN");
                        com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID, 1, Constants.LOGIN_DOMAIN_NAME,
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.NUMBEROFPAYMENTS),
                                SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.GAMOOGATAG));
                        break;
                    }
                        // Undoes the upselling lock: clears the card number, makes it editable
                        // again and resets both spinners to their prompts. The expiry text and the
                        // CVV are left as they are.
                        case R.id.upselling_change: {
                            cardNoEdit.setText("");
                            cardNoEdit.setFocusable(true);
                            cardNoEdit.setFocusableInTouchMode(true);
                            cardNoEdit.setClickable(true);
                            monthSpinner.setSelection(0);
                            monthSpinner.setEnabled(true);
                            yearSpinner.setSelection(0);
                            yearSpinner.setEnabled(true);
                        break;
                    }

                    // ACTION_SENDTO with a mailto URI built from payment_assistance_no (a space
                    // follows the colon), offered through a chooser titled "Payment Assistance".
                    case R.id.phone_no: {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto: "+Constants.payment_assistance_no));
                        startActivity (Intent.createChooser(intent,"Payment Assistance"));
                        break;
                    }
                    // Opens the policy web view with policyId 1 when online. Offline, it shows a
                    // progress dialog with the network message instead.
                    case R.id.tvTermsConditions: {
                        if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("policyId", 1);
                            startActivity(intent);
                        }else{
                            CommonUtilities.getInstance().showProgressDialog(getActivity(), activity.getResources().getString(R.string.network_msg));
                        }
                        break;
                    }
                default:
                    break;
            }
        } catch (NumberFormatException nfe) {
            ExceptionTrack.getInstance().TrackLog(nfe);
        } catch (Resources.NotFoundException nfe) {
            ExceptionTrack.getInstance().TrackLog(nfe);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, reads the arguments and preferences, builds the spinner data and wires
     * every listener and watcher. It then adjusts the screen for the registration, payment or
     * upselling entry. Any exception is logged and the view is returned as far as setup got.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        try {
            rootView = inflater.inflate(R.layout.payment_card_fragment, container, false);

            yearList=new ArrayList<>();
            inputFilters = new InputFilter[1];
            // The member id and user name are read once here and reused in every request and
            // gateway parameter list.
            matriId= SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(),"UserMatriId");
            userName= SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(),"User_Name");

            // The arguments are read only when present. Later steps use bundle and
            // paymentOptionMap without a null check, so an exception there ends setup through the
            // final catch.
            bundle = getArguments();
            if (bundle != null) {
                boolean isnriflag = bundle.getBoolean("isnriflag");
                payOption = bundle.getString("pay_option");
                // Unchecked cast of the serialized map. The regular flow later reads ORDERID,
                // PRODUCT_ID, ACTUALAMOUNT, AddonPacks, package_CURRENCY and TOTAL_AMOUNT from it.
                paymentOptionMap =(HashMap)bundle.getSerializable("payment_option_map");
                higherPackEnabled = bundle.getString("HIGHERPACKENABLE");
            }
            // Year and month come from two separate Calendar instances, and both values are kept
            // for the expiry checks.
            currentYear= Calendar.getInstance().get(Calendar.YEAR);
            currentMonth= Calendar.getInstance().get(Calendar.MONTH);
            yearList.add("Expiry Year");
            // If the current year is Y, positions 1 to 21 hold Y through Y+20, after the prompt at
            // position 0.
            for (int getMul = currentYear; getMul < currentYear + 21; getMul++) {
                yearList.add(Integer.toString(getMul));
            }

            //Associate textview from layout to object and reference to listener
            cardNoEdit= rootView.findViewById(R.id.card_no);
            cvvEdit= rootView.findViewById(R.id.cvv);
            cardLogo= rootView.findViewById(R.id.ivcardLogo);
            payButton= rootView.findViewById(R.id.pay);
            phoneNoText= rootView.findViewById(R.id.phone_no);
            planDetailsText= rootView.findViewById(R.id.plan_details);
            chatText= rootView.findViewById(R.id.chat);
            monthSpinner= rootView.findViewById(R.id.month_spinner);
            yearSpinner= rootView.findViewById(R.id.year_spinner);
            upsellingChangeText= rootView.findViewById(R.id.upselling_change);
            termsText= rootView.findViewById(R.id.tvTermsConditions);
            autoRenewCheckBox= rootView.findViewById(R.id.cbAutoRenew);

            monthYearEdit=rootView.findViewById(R.id.tv_month_year);

            cardNoLayout=rootView.findViewById(R.id.card_no_layout);
            monthYearLayout=rootView.findViewById(R.id.month_year_layout);
            cvvLayout=rootView.findViewById(R.id.cvv_layout);
            // The CVV layout and field both use the light font loaded from the app assets.
            cvvLayout.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"fonts/Montserrat-Light.otf"));
            cvvEdit.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"fonts/Montserrat-Light.otf"));

            // APP_TYPE "103" selects a different terms string; every other value uses the default
            // one.
            if(Constants.APP_TYPE.equals("103")){
                termsText.setText(getResources().getString(R.string.termsconditionsBGD));
            }else {
                termsText.setText(getResources().getString(R.string.termsconditions));
            }

            // This fragment handles taps for all seven views through one onClick switch.
            phoneNoText.setOnClickListener(this);
            cardNoEdit.setOnClickListener(this);
            cvvEdit.setOnClickListener(this);
            chatText.setOnClickListener(this);
            payButton.setOnClickListener(this);
            upsellingChangeText.setOnClickListener(this);
            termsText.setOnClickListener(this);

            // This text is replaced two lines below, so the label finally reads "MAIL US".
            phoneNoText.setText(Constants.payment_assistance_no);

            // Needs paymentOptionMap to be non-null. Without it this line throws, and the rest of
            // the setup is skipped.
            planDetailsText.setText("Amount Due "+paymentOptionMap.get("TOTAL_AMOUNT"));

            phoneNoText.setText("MAIL US");
            // Touching either spinner hides the keyboard for the card and CVV fields. Returning
            // false lets the spinner still handle the touch and open.
            monthSpinner.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cardNoEdit.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(cvvEdit.getWindowToken(), 0);
                    return false;
                }
            });
            yearSpinner.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(cardNoEdit.getWindowToken(), 0);
                    imm.hideSoftInputFromWindow(cvvEdit.getWindowToken(), 0);
                    return false;
                }
            });

            ArrayAdapter monthArrayAdapter = new ArrayAdapter(getActivity(), R.layout.payment_card_spinner_itme, months);
            monthSpinner.setAdapter(monthArrayAdapter);
            // Choosing a real month (position above 0) opens the year spinner automatically, but
            // only outside the upselling flow. That keeps the programmatic selection during
            // upselling setup from popping it open.
            monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    int p = monthSpinner.getSelectedItemPosition();
                    String selectedItem = parent.getItemAtPosition(position).toString();
                    if(p!=0){
                        if(bundle.getString("from_upselling") == null){
                            yearSpinner.performClick();
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

            ArrayAdapter yearArrayAdapter = new ArrayAdapter(getActivity(), R.layout.payment_card_spinner_itme, yearList);
            yearSpinner.setAdapter(yearArrayAdapter);
            // The chosen year is read but changes nothing. submitPayment takes its expiry from
            // monthYearEdit.
            yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           final int position, long id) {
                    String selectedItem = parent.getItemAtPosition(position).toString();

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }

            });

            // The CVV error is cleared once three characters are typed. A four-digit CVV passes
            // through three characters on the way, which clears it too.
            cvvEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (cvvEdit.getText().toString().trim().length() == 3) {
                        CommonUtilities.getInstance().removeError(cvvLayout, cvvEdit, getActivity());
                    }
                }
            });


            // A key press with the caret anywhere but the end moves the caret to the end and
            // consumes the key. Editing therefore only happens at the end, which the length-based
            // formatting below depends on.
            monthYearEdit.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    int pos= monthYearEdit.getSelectionStart();
                    if (pos != monthYearEdit.getText().toString().length()) {
                        monthYearEdit.setSelection(monthYearEdit.getText().toString().length());
                        return true;
                    }
                    return false;
                }
            });

            // Formats the expiry as MM/YY while the user types. Each setText inside
            // afterTextChanged calls this watcher again with the new text.
            monthYearEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the caret at the end after every change, including the changes this
                    // watcher makes itself.
                    monthYearEdit.setSelection(monthYearEdit.getText().toString().length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A single digit from 2 to 9 cannot start a valid month, so it gets a leading
                    // zero: "3" becomes "03". The re-entered call then sees "03", which passes the
                    // two-character check.
                    if(s.toString().trim().length() == 1){
                        if (Integer.parseInt(s.toString().trim()) > 1){
                            String str = s.toString().trim();
                            monthYearEdit.setText("0"+s.toString().trim());
                            monthYearEdit.setSelection(monthYearEdit.getText().toString().length());
                        }
                    }
                    // Two characters above 12 are cut back to the first one: "15" becomes "1", so
                    // the user can type the second digit again.
                    if (s.toString().trim().length() == 2) {
                        if(Integer.parseInt(s.toString().trim()) <= 12) {
                        }else {
                            monthYearEdit.setText(""+s.toString().charAt(0));
                        }
                    }else if (s.length() == 3) {
                        if (!s.toString().contains("/")) {
                            monthYearEdit.setText( s.subSequence(0, 2) + "/" +s.toString().charAt(2));
                            monthYearEdit.setSelection(monthYearEdit.getText().toString().length());
                        } else {
                            String test=s.toString().replace("/","");
                            monthYearEdit.setText(test);
                            monthYearEdit.setSelection(monthYearEdit.getText().toString().length());
                        }
                    }else if (s.length() == 4) {
                    }else if (s.length() == 5) {
                        int spaceCount;
                        if (monthYearEdit.getText().toString().split("/").length==2){
                            spaceCount = monthYearEdit.getText().toString().split("/").length;
                            String expiryMonth= monthYearEdit.getText().toString().split("/")[0];
                            String expiryYear= "20"+monthYearEdit.getText().toString().split("/")[1];
                            if (monthYearLayout.getError() != null && monthYearLayout.getError().toString().trim().length() > 0) {
                                if (expiryYear.length() != 4 || expiryYear.equalsIgnoreCase("") || Integer.parseInt(expiryYear) < currentYear) {
                                    CommonUtilities.getInstance().setError(monthYearLayout, monthYearEdit, "Please enter the correct year", getActivity());
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit, "", drawable);
                                } else if (Integer.parseInt(expiryYear) == currentYear && Integer.parseInt(expiryMonth) <= currentMonth) {
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit,"", drawable);
                                    CommonUtilities.getInstance().setError(monthYearLayout, monthYearEdit,"Enter a valid date", getActivity());
                                } else
                                    CommonUtilities.getInstance().removeError(monthYearLayout, monthYearEdit, getActivity());
                            }
                        }
                        cvvEdit.requestFocus();
                    }
                }
            });
            // The card field gets focus and the keyboard is forced open, so typing can start at
            // once.
            cardNoEdit.requestFocus();

            InputMethodManager imm = (InputMethodManager) (getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            // The gray icon is the starting value for drawable, used until a card type is
            // recognised.
            drawable = getResources().getDrawable(R.drawable.ic_card_gray);

            // Classifies the card on every change. Up to 10 digits it resets the type and hides
            // auto-renew. From 11 digits on it asks Cardvalidation for the type, sets the logo,
            // length filters and drawable, and for any accepted type sends a 20087 request.
            cardNoEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String cardNo = s.toString().replaceAll(" ", "");
                    if(cardNo.toString().length()<=10) {
                        // This inner check always holds inside the outer one, so every input of 10
                        // or fewer digits resets the type to 0.
                        if(cardNo.length() <= 11){
                            cardType = 0;
                            autoRenewCheckBox.setChecked(false);
                            autoRenewCheckBox.setVisibility(View.GONE);
                        }
                    }else{
                        // Runs again on every keystroke from the 11th digit on, so the logo and
                        // filters follow the card number as it grows.
                        cardType = Cardvalidation.checkCreditCardRINRI(cardNo);
                        // A rejected number gets the gray icon and hides and unchecks auto-renew,
                        // so a stale auto-renew choice is not submitted.
                        if (cardType ==-1){
                            cardLogo.setImageResource(R.drawable.ic_card_gray);
                            cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_gray, 0);
                            drawable = getResources().getDrawable(R.drawable.ic_card_gray);
                            autoRenewCheckBox.setChecked(false);
                            autoRenewCheckBox.setVisibility(View.GONE);
                        }else{
                            // Card type codes returned by Cardvalidation.checkCreditCardRINRI
                            switch (cardType) {
                                case 1:
                                    // Only this type raises the CVV limit to 4 characters; for
                                    // other types the CVV filter is not changed here.
                                    cvvMaxLength=4;
                                    InputFilter[] filters = new InputFilter[1];
                                    filters[0] = new InputFilter.LengthFilter(cvvMaxLength);
                                    cvvEdit.setFilters(filters);
                                    cardLogo.setImageResource(2131230840);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131230840, 0);
                                    drawable = getResources().getDrawable(2131230840);
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit," ", drawable);
                                    break;
                                case 4:
                                    // The 16-character limit applies to the raw field text, so any
                                    // spaces in the field count toward it.
                                    inputFilters[0] = new InputFilter.LengthFilter(16);
                                    cardNoEdit.setFilters(inputFilters);
                                    cardLogo.setImageResource(R.drawable.discover);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.discover, 0);
                                    drawable = getResources().getDrawable(R.drawable.discover);
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit, " ", drawable);
                                    break;
                                case 11:
                                    inputFilters[0] = new InputFilter.LengthFilter(16);
                                    cardNoEdit.setFilters(inputFilters);
                                    cardLogo.setImageResource(2131231562);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231562, 0);
                                    drawable = getResources().getDrawable(2131231562);
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit, " ", drawable);
                                    break;
                                case 15:
                                    inputFilters[0] = new InputFilter.LengthFilter(16);
                                    cardNoEdit.setFilters(inputFilters);
                                    cardLogo.setImageResource(2131231494);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231494, 0);
                                    drawable = getResources().getDrawable(2131231494);
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit, " ", drawable);
                                    break;
                                case 7:
                                    // At 19 digits this type hides both spinners and the CVV
                                    // field, and submitPayment then skips its CVV checks. Nothing
                                    // in this fragment makes those views visible again.
                                    if (cardNo.length() == 19) {
                                        monthSpinner.setVisibility(View.GONE);
                                        yearSpinner.setVisibility(View.GONE);
                                        cvvEdit.setVisibility(View.GONE);
                                    }
                                    cardLogo.setImageResource(2131231335);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231335, 0);
                                    drawable = getResources().getDrawable(2131231335);
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit," ", drawable);
                                    break;
                                case 8:
                                    inputFilters[0] = new InputFilter.LengthFilter(16);
                                    cardNoEdit.setFilters(inputFilters);
                                    cardLogo.setImageResource(2131231340);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231340, 0);
                                    drawable = getResources().getDrawable(2131231340);
                                    CommonUtilities.getInstance().clearValidation(cardNoLayout, cardNoEdit," ", drawable);
                                    break;
                                // Types with no case get the gray icon, and the card field's error
                                // is left as it is.
                                default:
                                    cardLogo.setImageResource(R.drawable.ic_card_gray);
                                    cardNoEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_card_gray, 0);
                                    drawable = getResources().getDrawable(R.drawable.ic_card_gray);
                                    break;
                            }
                            // Every change that produces an accepted type enqueues another 20087
                            // request. Typing several digits past the 11th therefore sends several
                            // requests, and the last reply to arrive decides the auto-renew
                            // checkbox.
                            try {
                                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                                    ArrayList<String> params = new ArrayList<>();
                                    params.add(matriId);
                                    params.add("" + cardNoEdit.getText().toString().replaceAll(" ", ""));
                                    params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                                    // The upselling flow uses its product id once the 2018 reply
                                    // has filled orderDetails. Until then, and in the regular
                                    // flow, the id comes from paymentOptionMap.
                                    if (bundle.getString("from_upselling") != null && orderDetails != null && orderDetails.get("PRODUCT_ID") != null) {
                                        params.add(orderDetails.get("PRODUCT_ID"));
                                    } else {
                                        params.add(paymentOptionMap.get("PRODUCT_ID"));
                                    }
                                    Call<String> results = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20087), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20087));
                                    pendingCalls.add(results);
                                    RetrofitConnect.getInstance().AddToEnqueue(results, selfCallback, 20087);
                                }
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field brings back the 19-character limit, undoing the
                    // 16-character limit that some card types set.
                    if (s.length() == 0) {
                        inputFilters[0] = new InputFilter.LengthFilter(19);
                        cardNoEdit.setFilters(inputFilters);
                    }
                }
            });

                // When opened from registration or payment, the plan text and footer are hidden
                // and the card view's margins are set to zero. The registration entry also sets
                // the static flag that submitPayment reads and changes the button text.
                if(bundle.getString("CallFrom") != null && (bundle.getString("CallFrom").equalsIgnoreCase("FromRegistration") || bundle.getString("CallFrom").equalsIgnoreCase("FromPayment"))) {
                planDetailsText.setVisibility(View.GONE);
                (rootView.findViewById(R.id.layPaymentFooter)).setVisibility(View.GONE);
                if(bundle.getString("CallFrom").equalsIgnoreCase("FromRegistration")) {
                    RegistrationPayment.fromRegistration =true;
                    payButton.setText(activity.getResources().getString(R.string.upgrade_now));
                }
                CardView cv = (CardView) rootView.findViewById(R.id.layCardDetails);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0,0,0,0);
                cv.setLayoutParams(lp);
            }

            // Upselling entry: the help views are hidden, the card number comes pre-filled and
            // locked, and both spinners are set and disabled before the 2018 order request is
            // sent. The pre-fill runs the card watcher, which can also send a 20087 request.
            if (bundle.getString("from_upselling") != null ) {
               if (bundle.getString("from_upselling").equalsIgnoreCase("upselling")) {
                    upsellingChangeText.setVisibility(View.VISIBLE);
                    planDetailsText.setVisibility(View.GONE);
                    ((TextView) rootView.findViewById(R.id.secureText)).setVisibility(View.GONE);
                    rootView.findViewById(R.id.line).setVisibility(View.GONE);
                    ((LinearLayout) rootView.findViewById(R.id.chat_phone_lyout)).setVisibility(View.GONE);
                    cardNoEdit.setText(bundle.getString("upselling_card_num"));
                    cardNoEdit.setFocusable(false);
                    cardNoEdit.setFocusableInTouchMode(false);
                    cardNoEdit.setClickable(false);

                    String month = months[Integer.parseInt(bundle.getString("upselling_spinner_month_value"))];
                    String year = bundle.getString("upselling_spinner_year_value");

                    // Month value "3" gives months[3] = "03", which parses to position 3. A value
                    // of "0" reaches the prompt text, whose parse throws, and the final catch then
                    // skips the rest of this setup.
                    monthSpinner.setSelection(Integer.parseInt(months[Integer.parseInt(bundle.getString("upselling_spinner_month_value"))]));
                    monthSpinner.setEnabled(false);
                    // The year spinner is positioned by looking the argument's year up in
                    // yearList.
                    yearSpinner.setSelection(yearList.indexOf(bundle.getString("upselling_spinner_year_value")));
                    yearSpinner.setEnabled(false);

                    // The 2018 request sends the member id, country code, product id, default flag
                    // and selected option, followed by fixed values and tracking labels. Offline,
                    // the network dialog is shown and orderDetails stays null.
                    if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                        ArrayList<String> params = new ArrayList<>();
                        params.add(matriId);
                        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                        params.add(bundle.getString("upselling_product_id"));
                        params.add(defaultFlag);
                        params.add(bundle.getString("upselling_option_selected"));
                        params.add("501");
                        params.add("app");
                        params.add("");
                        params.add("");

                        Constants.trkReferrer=activity.getResources().getString(R.string.PaymentSuccess);
                        params.add(activity.getResources().getString(R.string.PaymentUpselling));
                        params.add(activity.getResources().getString(R.string.Gateway));
                        params.add("");
                        params.add("");
                        params.add("");
                        params.add("");
                        params.add("");
                        params.add("");
                        params.add("");
                        params.add("");
                        Call<String> results = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018), WebServiceUrlParameters.getInstance().getRetroFitParameters(params,2018));
                        pendingCalls.add(results);
                        RetrofitConnect.getInstance().AddToEnqueue(results, selfCallback, 2018);
                    } else {
                        CommonUtilities.getInstance().showNetworkErrorDialog(activity);
                    }
                }
            }

            //Sending fragment view loading time
            if (isAdded())
                TimeElapseUtils.getInstance(getActivity()).trackStop(getString(R.string.name_page_load));

        }catch(Exception e){ExceptionTrack.getInstance().TrackLog(e);}

        // Null if inflation itself threw, otherwise the view as far as setup got.
        return rootView;
    }

    /**
     * Handles both request codes this fragment enqueues: 2018 loads the upselling order and 20087
     * sets the auto-renew checkbox. Other codes are ignored.
     */
    @Override
    public void onReceiveResult(int serviceCode, Response result) {
        String iResponse = (String) result.body();
        switch (serviceCode) {
            case 2018:
                // A reply containing "ExceptionBlock" carries its message after the first "~". For
                // "ExceptionBlock~Card declined" the toast shows "Card declined". Without a "~",
                // the index access throws and the error is reported instead.
                if(iResponse.contains("ExceptionBlock"))  {
                    try {
                        String[] exceptionMsg = iResponse.split("~");
                        String msg=exceptionMsg[1];
                        CommonUtilities.getInstance().displayToastMessage(msg, activity);
                    } catch (Exception exception) {
                        ErrorReporter.trackResponseError("", serviceCode, ExceptionTrack.getInstance(), exception, result);
                    }
                }else {
                    if(iResponse.isEmpty()) {
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), activity);
                    }else {
                        try {
                            JSONObject responseObj = new JSONObject(iResponse);
                            // The map is replaced before the status check. A reply whose status is
                            // not success therefore leaves an empty orderDetails, and
                            // submitPayment then shows the generic error because ORDERID is
                            // missing.
                            orderDetails = new HashMap<>();
                            String STATUS = responseObj.getString("RESPONSECODE");
                            String DESC = responseObj.getString("ERRORDESC");
                            // Order values are read only when RESPONSECODE is "200" and ERRORDESC
                            // is "Success", compared without regard to case.
                            if (STATUS.equalsIgnoreCase("200") && DESC.equalsIgnoreCase("Success")) {
                                JSONObject paymentRedirect = responseObj.getJSONObject("PAYMENTREDIRECT");
                                JSONObject packageRateDesc = paymentRedirect.getJSONObject("PACKAGERATEDESC");
                                // Any missing JSON key throws partway through, so orderDetails
                                // keeps only the entries put before that key, and the error is
                                // reported.
                                orderDetails.put("ORDERID", packageRateDesc.getString("ORDERID"));
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "", packageRateDesc.getString("ORDERID"));
                                orderDetails.put("package_CURRENCY", packageRateDesc.getString("CURRENCY"));
                                orderDetails.put("ACTUALAMOUNT", packageRateDesc.getString("ACTUALAMOUNT"));
                                orderDetails.put("DISPLAYTOTAMOUNTPAID", packageRateDesc.getString("DISPLAYTOTAMOUNTPAID"));
                                String totalAmount = orderDetails.get("DISPLAYTOTAMOUNTPAID");
                                JSONObject selectedPackage = paymentRedirect.getJSONObject("SELECTEDPACKAGE");
                                JSONObject selectedPackageDesc = selectedPackage.getJSONObject("SELECTEDPACKAGEDESC");
                                orderDetails.put("NAME", selectedPackageDesc.getString("NAME"));
                                orderDetails.put("VALIDMONTHS", selectedPackageDesc.getString("VALIDMONTHS"));
                                orderDetails.put("VALIDDAYS", selectedPackageDesc.getString("VALIDDAYS"));
                                orderDetails.put("PHONECOUNT", selectedPackageDesc.getString("PHONECOUNT"));
                                orderDetails.put("SMSCOUNT", selectedPackageDesc.getString("SMSCOUNT"));
                                orderDetails.put("PROFILEHIGHLIGHTERDAYS", selectedPackageDesc.getString("PROFILEHIGHLIGHTERDAYS"));
                                orderDetails.put("RATE", selectedPackageDesc.getString("RATE"));
                                orderDetails.put("PRODUCT_ID", selectedPackageDesc.getString("PRODUCT_ID"));
                                orderDetails.put("selected_CURRENCY", selectedPackageDesc.getString("CURRENCY"));
                                // The gateway choice is updated only after a successful order
                                // reply.
                                justPayBrowser = responseObj.getString("ENABLEJUSTPAYBROWSER");
                            }
                        } catch (Exception e) {
                            ErrorReporter.trackResponseError("", serviceCode, ExceptionTrack.getInstance(), e, result);
                        }
                    }
                }
                break;
            // A null, empty or "ExceptionBlock" reply changes nothing, so the checkbox keeps its
            // previous state.
            case 20087:
                if (iResponse != null && iResponse.length() != 0 && !iResponse.contains("ExceptionBlock")) {
                    JSONObject cardObject = null;
                    try {
                        cardObject = new JSONObject(iResponse);
                        String recurringCardType = cardObject.getString("RIRECURRINGCARDTYPE");
                        // A value of "1" shows the auto-renew box already checked. Any other value
                        // hides and unchecks it, which makes submitPayment send "0".
                        if (recurringCardType.equalsIgnoreCase("1")) {
                            autoRenewCheckBox.setChecked(true);
                            autoRenewCheckBox.setVisibility(View.VISIBLE);
                        } else {
                            autoRenewCheckBox.setChecked(false);
                            autoRenewCheckBox.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        ExceptionTrack.getInstance().TrackResponseCatch(e, serviceCode+"", result);
                    }
                }
                break;
            default:

        }
    }

    /**
     * Request errors are not handled here, so the form stays as it was with no message.
     */
    @Override
    public void onReceiveError(int errorCode, String errorMessage) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
