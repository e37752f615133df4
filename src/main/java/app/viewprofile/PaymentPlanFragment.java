/*
 * Shows one chosen membership or add-on package with its price breakdown and the payment options a
 * server returns, then hands the chosen option to a payment screen. onCreateView reads the package
 * map from the arguments, initViews wires the views and reads the member id, and
 * sendPaymentRequest posts one request whose reply reaches onReceiveResult. That reply fills
 * paymentOptions, completes packageData and, depending on Constants.ADDON_SEPERATE, calls
 * showMembershipPlan or showSeparateAddonPlan, which set payableAmount and call
 * showPaymentOptions. totalAmount, selectedAddonIds and payableAmount are shared with the add-on
 * listeners, and onItemClick reads them when launching payment.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomCheckBox;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.webview.WebViewActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.brinora.view.payment.DoorStepPayment;

import app.payment.PaymentOptionAdapter;
import app.network.ResponseListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the selected package with its add-ons and the list of payment options.
 **/
@SuppressLint("InflateParams") public final class PaymentPlanFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ResponseListener {
    public TextView phoneNoText, chatText, policyText, rateText, validityText, planNameText, offerRateText;
    public Activity activity;
    /**
     * enabledFlag is sent as the third request parameter. currency stays null when the arguments
     * carry none, until onReceiveResult fills it from the reply.
     */
    public String  currency, enabledFlag = "true";
    public String paymentSource;
    /**
     * packageData holds the chosen package as string fields such as PRODUCTID, RATE and OFFERRATE.
     * currentOption is a scratch map that is replaced for each option added to paymentOptions.
     */
    public HashMap<String, String> packageData, currentOption;
    public ListView listView;
    /**
     * Option maps keyed LABEL, DESCRIPTION, PAYMENTOPTION and CARDLOGO. onItemClick indexes this
     * list with the list position minus one.
     */
    public ArrayList<HashMap<String, String>> paymentOptions;
    public View headerView;
    public String exceptionMessage;
    public ImageView cardImage;
    public LinearLayout addonsLayout;
    public JSONObject responseObject;
    public TextView addonTotalText, prevPackText, prevPackRateText ,gstText;
    public String matriId;
    /**
     * Package offer rate plus the checked add-on rates, less any discounts. AddonCheckedListener
     * adjusts it on each toggle.
     */
    public double totalAmount = 0;
    /**
     * Ids of the checked add-ons in insertion order. onItemClick joins them with commas into the
     * AddonPacks extra.
     */
    public ArrayList<String> selectedAddonIds ;

    // API Service
    public ApiServices apiServices;
    /**
     * The same object as this, passed to the network layer as the result listener.
     */
    public PaymentPlanFragment selfRef;
    /**
     * Each payment-options call is added here before it is enqueued.
     */
    public ArrayList pendingCalls;
    /**
     * The formatted amount to pay. It stays empty until a plan is shown, and onItemClick sends it
     * as AMOUNT only when it is non-empty.
     */
    public String payableAmount = "";

    /**
     * Builds the API service from the base URL that UrlGenerator returns for code 20049.
     */
    public PaymentPlanFragment() {
        selectedAddonIds = new ArrayList<>();
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
        selfRef = this;
        pendingCalls = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null if inflation throws, because the catch only logs.
        View view = null;
        try {

            view = inflater.inflate(R.layout.payment_plan_mode, container, false);
            Toolbar toolBar = view.findViewById(R.id.toolbar);
            toolBar.setVisibility(View.GONE);
            packageData = new HashMap<>();
            Bundle bundle = getArguments();
            // Arguments are read only when the HashMap entry exists. Otherwise packageData stays
            // empty and currency and paymentSource stay null; onReceiveResult later fills the
            // package fields from the reply.
            if (bundle != null && bundle.getSerializable("HashMap") != null) {
                packageData = (HashMap<String, String>) bundle.getSerializable("HashMap");
                currency = (bundle.getString("currency") == null ? "" : bundle.getString("currency"));
                paymentSource = (bundle.getString("payment_source") != null ? bundle.getString("payment_source") : "");
            }
            // initViews must run first because it creates paymentOptions and sets matriId, which
            // sendPaymentRequest sends as the first parameter.
            initViews(view);
            sendPaymentRequest();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        return view;
    }

    // Requests the payment options for the selected package
    public void sendPaymentRequest() {
        try {
            // Without a network the request is skipped and only an error dialog is shown. The
            // progress dialog opened below is closed by onReceiveResult or onReceiveError.
            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                CommonUtilities.getInstance().showProgressDialog(activity, activity.getResources().getString(R.string.progressmsg));
                // Parameters are positional, so their order must match what getRetroFitParameters
                // expects for service code 2015. The empty strings keep later values in their
                // slots.
                ArrayList<String> params = new ArrayList<>();
                params.add(matriId);
                params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                params.add(enabledFlag);
                params.add(packageData.get("PRODUCTID"));
                params.add(paymentSource);
                params.add("4");
                params.add("0");
                // The upsell flag and its add-on packs are sent only when FromBMCBSUpsell is "1".
                // Otherwise "0" and an empty pack list fill both slots.
                if(packageData.get("FromBMCBSUpsell")!=null && packageData.get("FromBMCBSUpsell").equalsIgnoreCase("1")){
                    params.add(packageData.get("FromBMCBSUpsell"));
                    params.add(packageData.get("AddonPacks"));
                }else{
                    params.add("0");
                    params.add("");
                }
                // Constants.trkReferrer is a global, so this overwrites any referrer set
                // elsewhere.
                Constants.trkReferrer = activity.getResources().getString(R.string.MembershipPackages);
                params.add(activity.getResources().getString(R.string.MembershipPackages));
                params.add(activity.getResources().getString(R.string.PaymentOptions));
                params.add(packageData.get("NAME") + "-UpgradeNow");
                params.add("");
                // Offer Code
                if (packageData.get("OFFERAVAILABLE") != null && packageData.get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                    // The offer code is the product id, a tilde, then the discount. Example:
                    // PRODUCTID "48", RATE "2000" and OFFERRATE "1500" give "48~500".
                    // Integer.parseInt rejects decimal rates, so a value like "1500.50" throws and
                    // the catch below logs it before any call is made.
                    params.add(packageData.get("PRODUCTID") + "~" + (Integer.parseInt(packageData.get("RATE")) - Integer.parseInt(packageData.get("OFFERRATE"))));
                } else {
                    params.add("");
                }
                params.add("");
                params.add(currency);
                if(packageData.get("OFFERRATE")!=null) {
                    params.add(packageData.get("OFFERRATE"));
                }else {
                    params.add("");
                }

                params.add("");
                params.add("");

                // CBS combo shadow id
                params.add(packageData.get("CbsComboShadowId") != null ? packageData.get("CbsComboShadowId") : "");

                // The call is enqueued with this fragment as listener, so the reply comes back to
                // onReceiveResult or onReceiveError with service code 2015. A payment lead with
                // stage "2" is logged first; onItemClick later logs stage "3".
                Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2016), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2015));
                pendingCalls.add(call);
                CommonServiceCodes.getInstance().callPaymentLeadAPI("2", packageData.get("PRODUCTID"), "", "0");
                RetrofitConnect.getInstance().AddToEnqueue(call, selfRef, 2015);
            } else {
                CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Handles the three contact and policy links registered in initViews.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_no:
                // Opens an email chooser addressed to Constants.payment_assistance_no, which
                // onReceiveResult sets from PAYMENTASSISTANCE.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: " + Constants.payment_assistance_no));
                startActivity(Intent.createChooser(emailIntent, "Payment Assistance"));
                break;
            case R.id.chat:
                // Sends the Payment_CN event through CommonServiceCodes, then passes the member
                // id, login domain and two stored preference values to the call below.
                CommonServiceCodes.getInstance().GamoogaApiCall(activity, "Payment_CN");
                com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID, 1, Constants.LOGIN_DOMAIN_NAME, SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.NUMBEROFPAYMENTS), SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, Constants.GAMOOGATAG));
                break;
            case R.id.paytmpolicy:
                // Opens WebViewActivity with policyId 3. This link becomes visible only when
                // onReceiveResult finds option 13 with a description.
                Intent paytmPolicyIntent = new Intent(getActivity(), WebViewActivity.class);
                paytmPolicyIntent.putExtra("policyId", 3);
                startActivity(paytmPolicyIntent);
                break;
        }
    }

    /**
     * Fills the header for a full membership package, builds one checkbox row per add-on, computes
     * the payable total and then shows the option list. Any exception, such as a non-numeric
     * VALIDMONTHS, skips every later step, including showPaymentOptions, and is only logged.
     */
    public void showMembershipPlan(JSONObject jsonSelectedPackage, JSONObject jsonSelectedPackageDesc) {
        try {
            // packageData is preferred. The else branch reads the package description instead when
            // packageData's NAME is null or empty.
            if (packageData.get("NAME") != null && !packageData.get("NAME").isEmpty()) {
                // Names containing "Assisted" are shown as they are. Other names get " Membership"
                // appended, so "Gold" shows "Gold Membership".
                if (packageData.get("NAME").contains("Assisted")) {
                    planNameText.setText(packageData.get("NAME"));
                } else {
                    planNameText.setText(packageData.get("NAME") + " Membership");
                }
                validityText.setText(packageData.get("VALIDMONTHS") + " months");
                rateText.setText(currency + " " + packageData.get("RATE"));
                // With an offer, the offer rate is shown and the list rate is struck through.
                // Without one, the list rate is the only price and is enlarged to 17sp.
                if (packageData.get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                    offerRateText.setVisibility(View.VISIBLE);
                    offerRateText.setText(currency + " " + packageData.get("OFFERRATE"));
                    rateText.setText(currency + " " + packageData.get("RATE"));
                    rateText.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }

                // A validity of 0 months hides the validity line. The text was already set above,
                // so it is only hidden, not changed.
                if (Integer.parseInt(packageData.get("VALIDMONTHS")) == 0) {
                    validityText.setVisibility(View.GONE);
                }
            } else {
                // Same rules as the branch above, but currency and prices come from the
                // description instead of the arguments.
                if (jsonSelectedPackageDesc.getString("NAME").contains("Assisted")) {
                    planNameText.setText(jsonSelectedPackageDesc.getString("NAME"));
                } else {
                    planNameText.setText(jsonSelectedPackageDesc.getString("NAME") + " Membership");
                }
                validityText.setText(jsonSelectedPackageDesc.getString("VALIDMONTHS") + " months");
                rateText.setText(jsonSelectedPackageDesc.getString("CURRENCY") + " " + jsonSelectedPackageDesc.getString("RATE"));
                if (jsonSelectedPackageDesc.getString("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                    offerRateText.setVisibility(View.VISIBLE);
                    offerRateText.setText(jsonSelectedPackageDesc.getString("CURRENCY") + " " + jsonSelectedPackageDesc.getString("OFFERRATE"));
                    rateText.setText(jsonSelectedPackageDesc.getString("CURRENCY") + " " + jsonSelectedPackageDesc.getString("RATE"));
                    rateText.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }

                if (Integer.parseInt(jsonSelectedPackageDesc.getString("VALIDMONTHS")) == 0) {
                    validityText.setVisibility(View.GONE);
                }
            }
            // Totals, discounts and the option list are set only when the reply has ADDONSTATUS.
            // Without it the header is filled, but no payment options appear.
            double addonTotalAmount = 0.00;
            if (responseObject.has("ADDONSTATUS")) {
                // ADDONSTATUS "0" hides the add-on area but still computes the total from the
                // package offer rate alone.
                if (responseObject.getString("ADDONSTATUS").equalsIgnoreCase("0")) {
                    addonsLayout.setVisibility(View.GONE);
                } else {
                    addonsLayout.setVisibility(View.VISIBLE);
                    JSONObject addonPackage = jsonSelectedPackage.getJSONObject("ADDONSELECTPACKAGE");
                    Iterator addonIterator = addonPackage.keys();
                    LinearLayout.LayoutParams params = null;
                    // One row per key of ADDONSELECTPACKAGE: checkbox, list rate, offer rate and
                    // info icon. The two rate texts and the icon share one margins object.
                    while (addonIterator.hasNext()) {
                        String addonId = addonIterator.next().toString();
                        JSONObject addonObject = addonPackage.getJSONObject(addonId);
                        CustomCheckBox addonCheckBox = new CustomCheckBox(activity);
                        TextView addonRateText = new TextView(activity);
                        TextView addonOfferRateText = new TextView(activity);
                        ImageView infoImage = new ImageView(activity);
                        LinearLayout horizontalLayout = new LinearLayout(activity);
                        horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
                        horizontalLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(10, 0, 5, 0);
                        addonRateText.setLayoutParams(params);
                        addonOfferRateText.setLayoutParams(params);
                        infoImage.setLayoutParams(params);
                        infoImage.setMinimumHeight(40);
                        infoImage.setMinimumWidth(40);
                        infoImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_info_icon));
                        horizontalLayout.addView(addonCheckBox);
                        horizontalLayout.addView(addonRateText);
                        horizontalLayout.addView(addonOfferRateText);
                        horizontalLayout.addView(infoImage);
                        addonsLayout.addView(horizontalLayout);
                        addonRateText.setTextSize(12);
                        addonRateText.setTextColor(activity.getColor(R.color.black));
                        addonOfferRateText.setTextSize(12);
                        addonCheckBox.setTextSize(12);
                        // The box is checked before its listener is attached, so this initial
                        // check does not reach AddonCheckedListener; the loop adds the rate and id
                        // below instead. Attaching the listener first would also add each id to
                        // selectedAddonIds a second time.
                        addonCheckBox.setChecked(true);
                        // The tag is the add-on id. Both listeners use it to look up this add-on
                        // in the shared addonPackage object.
                        addonCheckBox.setTag(addonId);
                        addonRateText.setTypeface(null, Typeface.BOLD);
                        addonOfferRateText.setTypeface(null, Typeface.BOLD);
                        addonCheckBox.setText(CommonUtilities.getInstance().setFromHtml("Activate " + addonObject.getString("NAME") + " worth"));
                        addonRateText.setText(CommonUtilities.getInstance().setFromHtml(" " + addonObject.getString("CURRENCY") + " " + addonObject.getString("RATE")));
                        // The offer price is shown only when OFFERAVAILABLE is "1" and OFFERRATE
                        // is not blank. Otherwise the offer text is hidden.
                        if (addonObject.getString("OFFERAVAILABLE").equalsIgnoreCase("1") && addonObject.getString("OFFERRATE").trim().length() != 0) {
                            addonOfferRateText.setText(CommonUtilities.getInstance().setFromHtml(addonObject.getString("CURRENCY") + " " + addonObject.getString("OFFERRATE")));
                            addonRateText.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            addonOfferRateText.setVisibility(View.VISIBLE);
                        } else {
                            addonOfferRateText.setVisibility(View.GONE);
                        }
                        addonCheckBox.setOnCheckedChangeListener(new app.viewprofile.AddonCheckedListener(addonCheckBox, this, addonPackage));
                        infoImage.setOnClickListener(new app.viewprofile.AddonInfoClickListener(addonCheckBox, this, addonPackage));
                        // Each pre-checked add-on adds its OFFERRATE, the same field
                        // AddonCheckedListener adds or subtracts, so later toggles stay consistent
                        // with this sum.
                        addonTotalAmount += Double.parseDouble(addonObject.getString("OFFERRATE"));
                        selectedAddonIds.add(addonCheckBox.getTag().toString());
                    }
                }
                // Example: a package OFFERRATE of "1500" with add-ons of "100" and "200" gives
                // 1800. The two discounts below subtract from that.
                totalAmount = Double.parseDouble(packageData.get("OFFERRATE")) + addonTotalAmount;

                // For a higher-pack upgrade, the earlier purchase amount is shown as a deduction.
                // With OLDPRDPURCHASEAMOUNT "500", the 1800 above becomes 1300.
                if(packageData.containsKey("HIGHERPACKENABLE") && packageData.get("HIGHERPACKENABLE").equalsIgnoreCase("1")){
                    prevPackText.setVisibility(View.VISIBLE);
                    prevPackRateText.setVisibility(View.VISIBLE);
                    prevPackRateText.setText("- " +jsonSelectedPackageDesc.getString("CURRENCY") + " "+packageData.get("OLDPRDPURCHASEAMOUNT"));
                    totalAmount = totalAmount - Double.parseDouble(packageData.get("OLDPRDPURCHASEAMOUNT"));
                }

                // An activation discount reuses the same two views with its own label and colour.
                // ACTIVATIONPACKAMOUNT "300" takes 1300 to 1000, and both discounts can apply
                // together.
                if (responseObject != null && responseObject.has("ACTIVATIONDISCOUNTENABLE")){
                    if(responseObject.getString("ACTIVATIONDISCOUNTENABLE").equalsIgnoreCase("1")){
                        prevPackText.setVisibility(View.VISIBLE);
                        prevPackRateText.setVisibility(View.VISIBLE);
                        prevPackText.setTextColor(activity.getColor(R.color.text_color));
                        prevPackRateText.setTextColor(activity.getColor(R.color.text_color));
                        prevPackText.setText("Activation Pack Discount");
                        prevPackRateText.setText("- " +responseObject.getString("CURRENCY") + " "+responseObject.getString("ACTIVATIONPACKAMOUNT"));
                        totalAmount = totalAmount - Double.parseDouble(responseObject.getString("ACTIVATIONPACKAMOUNT"));
                    }
                }

                // The "0.#" format drops a trailing .0, so 1700.0 becomes "1700" and 1700.5 stays
                // "1700.5". showPaymentOptions parses payableAmount as a number.
                addonTotalText.setText(jsonSelectedPackageDesc.getString("CURRENCY") + " " + new DecimalFormat("0.#").format(totalAmount));
                payableAmount = new DecimalFormat("0.#").format(totalAmount);
                // The option list is built only now, after payableAmount is set, because
                // showPaymentOptions filters by that amount.
                showPaymentOptions();
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Shows a stand-alone add-on as the plan. The product id in SELECTEDPACKAGEDESC selects its
     * entry in ADDONSELECTPACKAGE, and the add-on rows stay hidden. The id is recorded in
     * selectedAddonIds so that onItemClick sends it in AddonPacks.
     */
    public void showSeparateAddonPlan(JSONObject jsonObject) {
        try {
            JSONObject addonObject = jsonObject.getJSONObject("ADDONSELECTPACKAGE");
            String selectedPackage = jsonObject.getJSONObject("SELECTEDPACKAGEDESC").getString("PRODUCT_ID");
            addonsLayout.setVisibility(View.GONE);
            planNameText.setText(addonObject.getJSONObject(selectedPackage).getString("NAME"));
            // ADDONREFID "2" shows a count, so COUNT "10" gives "10 counts". Every other value
            // shows months.
            if(addonObject.getJSONObject(selectedPackage).getString("ADDONREFID").equalsIgnoreCase("2")){
                validityText.setText(addonObject.getJSONObject(selectedPackage).getString("COUNT") + " counts");
            }else{
                validityText.setText(addonObject.getJSONObject(selectedPackage).getString("VALIDMONTHS") + " months");
            }
            rateText.setText(addonObject.getJSONObject(selectedPackage).getString("CURRENCY") + " " + addonObject.getJSONObject(selectedPackage).getString("RATE"));
            // The offer display follows the membership header: the offer rate is shown and the
            // list rate struck through, or the list rate is enlarged to 17sp.
            if (addonObject.getJSONObject(selectedPackage).getString("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                offerRateText.setVisibility(View.VISIBLE);
                offerRateText.setText(addonObject.getJSONObject(selectedPackage).getString("CURRENCY") + " " + addonObject.getJSONObject(selectedPackage).getString("OFFERRATE"));
                rateText.setText(addonObject.getJSONObject(selectedPackage).getString("CURRENCY") + " " + addonObject.getJSONObject(selectedPackage).getString("RATE"));
                rateText.setPaintFlags(rateText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                rateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
            selectedAddonIds.add(selectedPackage);
            addonTotalText.setText(addonObject.getJSONObject(selectedPackage).getString("CURRENCY") + " " + addonObject.getJSONObject(selectedPackage).getString("OFFERRATE"));
            // The raw OFFERRATE string becomes payableAmount without reformatting, so
            // showPaymentOptions must be able to parse it as a number.
            payableAmount = addonObject.getJSONObject(selectedPackage).getString("OFFERRATE");
            showPaymentOptions();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Appends the in-app purchase option, code 15, then binds the list adapter. Options with code
     * 13 are left out when the amount is above the limit held in Constants. An empty payableAmount
     * makes parseDouble throw, so the catch logs it and the list gets no adapter.
     */
    public void showPaymentOptions() {
        try {
            // paymentOptions is null only if initViews failed before creating it. In that case no
            // adapter is set.
            if (paymentOptions != null) {
                currentOption = new HashMap<>();
                currentOption.put("LABEL", "Google In app Purchase");
                currentOption.put("DESCRIPTION", "");
                currentOption.put("PAYMENTOPTION", "15");
                currentOption.put("CARDLOGO", "in_app");
                // It is added after the server options, so it is the last entry in both lists
                // built below.
                paymentOptions.add(currentOption);

                // payableAmount may have a fractional part, such as "1700.5".
                if (Double.parseDouble(payableAmount) > Constants.Paytm_limit) {
                    // Entries are copied in their original order, except those whose PAYMENTOPTION
                    // is "13".
                    ArrayList<HashMap<String, String>> tempOptionList = new ArrayList<>();
                    // The filtered list replaces paymentOptions, so onItemClick indexes the same
                    // entries the adapter shows.
                    for (int i = 0; i < paymentOptions.size(); i++) {
                        if (!paymentOptions.get(i).get("PAYMENTOPTION").equalsIgnoreCase("13")) {
                            tempOptionList.add(paymentOptions.get(i));
                        }
                    }
                    paymentOptions = tempOptionList;
                    PaymentOptionAdapter paymentAdapter = new PaymentOptionAdapter(getActivity(), tempOptionList);
                    listView.setAdapter(paymentAdapter);
                } else {
                    PaymentOptionAdapter paymentAdapter = new PaymentOptionAdapter(getActivity(), paymentOptions);
                    listView.setAdapter(paymentAdapter);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Looks up the views, registers click handlers and reads the member id. Most price views live
     * in a separately inflated header, added to the list as a non-selectable first row. That is
     * why onItemClick subtracts one from the position.
     */
    public void initViews(View view) {
        try {
            headerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.payment_option_header, null, false);
            paymentOptions = new ArrayList<>();
            phoneNoText = view.findViewById(R.id.phone_no);
            chatText = view.findViewById(R.id.chat);
            policyText = view.findViewById(R.id.paytmpolicy);
            phoneNoText.setOnClickListener(this);
            chatText.setOnClickListener(this);
            policyText.setOnClickListener(this);
            listView = view.findViewById(R.id.list_view);
            planNameText = headerView.findViewById(R.id.plan_name);
            validityText = headerView.findViewById(R.id.plan_validity);
            rateText = headerView.findViewById(R.id.plan_rate);
            offerRateText = headerView.findViewById(R.id.plan_offer_rate);
            cardImage = view.findViewById(R.id.cardImage);
            addonsLayout = headerView.findViewById(R.id.layAddons);
            addonTotalText = headerView.findViewById(R.id.tvAddonTotalRate);
            prevPackText = headerView.findViewById(R.id.tvPrevPackText);
            prevPackRateText = headerView.findViewById(R.id.tvPrevPackRate);
            gstText = headerView.findViewById(R.id.tvGstContent);
            // The add-on area starts hidden. showMembershipPlan shows it when ADDONSTATUS is not
            // "0".
            addonsLayout.setVisibility(View.GONE);
            cardImage.setVisibility(View.VISIBLE);
            listView.setOnItemClickListener(this);
            listView.addHeaderView(headerView, null, false);
            // The root view takes focus so the key listener below receives the Back key. Back is
            // forwarded to the activity's onBackPressed and consumed; other keys fall through.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().onBackPressed();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // Read from shared preferences under "UserMatriId".
            matriId = SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "UserMatriId");

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Stores the host activity used throughout for resources, dialogs and preferences. It is set
     * before onCreateView runs, so sendPaymentRequest can use it.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    // The list has a header view, so the option index is position - 1
    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Options with code 1 or 8 start a page-load timer under the credit category string,
            // and codes 2 or 9 under the debit one. Other codes start no timer.
            if (paymentOptions.get(position - 1).get("PAYMENTOPTION") != null && paymentOptions.get(position - 1).get("PAYMENTOPTION").trim().length() != 0) {
                switch (Integer.parseInt(paymentOptions.get(position - 1).get("PAYMENTOPTION"))) {
                    case 1:
                    case 8:
                        TimeElapseUtils.getInstance(activity).trackStart(activity.getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, activity.getString(R.string.category_Payment), activity.getString(R.string.name_page_load), activity.getString(R.string.category_payment_credit)));
                        break;
                    case 2:
                    case 9:
                        TimeElapseUtils.getInstance(activity).trackStart(activity.getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, activity.getString(R.string.category_Payment), activity.getString(R.string.name_page_load), activity.getString(R.string.category_payment_debit)));
                        break;
                }
            }
            // Joins the selected add-on ids with commas, then cuts the trailing comma. ["11","12"]
            // gives "11,12", and an empty list gives "".
            StringBuilder ids = new StringBuilder();
            if(selectedAddonIds.size() >= 1) {
                for (int i = 0; i < selectedAddonIds.size(); i++) {
                    ids.append(selectedAddonIds.get(i)).append(",");
                }
                ids = new StringBuilder(ids.substring(0, ids.length() - 1));
            }
            CommonServiceCodes.getInstance().callPaymentLeadAPI("3", packageData.get("PRODUCTID"), paymentOptions.get(position - 1).get("PAYMENTOPTION"), "0");
            Intent paymentIntent = null;
            // Option "4" goes to DoorStepPayment with the package details. Every other option goes
            // to PaymentActivity.
            if (paymentOptions.get(position - 1).get("PAYMENTOPTION").equalsIgnoreCase("4")) {
                try {
                    paymentIntent = new Intent(getActivity(), DoorStepPayment.class);
                    paymentIntent.putExtra("name", packageData.get("NAME"));
                    paymentIntent.putExtra("months", packageData.get("VALIDMONTHS"));
                    paymentIntent.putExtra("rate", packageData.get("OFFERRATE"));
                    paymentIntent.putExtra("symbol_currency", currency);
                    paymentIntent.putExtra("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                    paymentIntent.putExtra("product_id", packageData.get("PRODUCTID"));
                    paymentIntent.putExtra("pay_option", paymentOptions.get(position - 1).get("PAYMENTOPTION"));
                    paymentIntent.putExtra("AddonPacks", ids.toString());
                    // TOTAL_AMOUNT is the displayed total text, with the currency included, not a
                    // bare number.
                    paymentIntent.putExtra("TOTAL_AMOUNT", addonTotalText.getText().toString());
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            } else {
                try {
                    paymentIntent = new Intent(getActivity(), PaymentActivity.class);
                    // PaymentActivity gets the whole option list, the chosen index and the labels
                    // of the first two entries. The list's last entry is the in-app option added
                    // by showPaymentOptions.
                    paymentIntent.putExtra("position", position - 1);
                    paymentIntent.putExtra("countrycode", SharedPreferenceData.getInstance().getDataInSharedPreferences(activity, "Country_Code"));
                    paymentIntent.putExtra("label1", paymentOptions.get(0).get("LABEL"));
                    paymentIntent.putExtra("label2", paymentOptions.get(1).get("LABEL"));
                    paymentIntent.putExtra("pay_option", paymentOptions);
                    paymentIntent.putExtra("PRODUCTID", packageData.get("PRODUCTID"));
                    paymentIntent.putExtra("AddonPacks", ids.toString());
                    paymentIntent.putExtra("rate", packageData.get("OFFERRATE"));
                    paymentIntent.putExtra("symbol_currency", currency);
                    paymentIntent.putExtra("TOTAL_AMOUNT", addonTotalText.getText().toString());
                    paymentIntent.putExtra("PACKAGE_RATE", packageData.get("RATE"));
                    // AMOUNT is left out while payableAmount is empty, that is, before a plan has
                    // been shown.
                    if(!payableAmount.isEmpty()) {
                        paymentIntent.putExtra("AMOUNT", payableAmount);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }
            }
            // The higher-pack flag is added to whichever intent was built, as "1" or "0".
            if(packageData.containsKey("HIGHERPACKENABLE") && packageData.get("HIGHERPACKENABLE").equalsIgnoreCase("1")){
                paymentIntent.putExtra("HIGHERPACKENABLE", "1");
            }else{
                paymentIntent.putExtra("HIGHERPACKENABLE", "0");
            }
            startActivity(paymentIntent);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Handles the payment-options reply. An ExceptionBlock marker or an empty body shows an error.
     * Otherwise the JSON must have RESPONSECODE "200" and ERRORDESC "Success" before the options
     * and the plan header are built.
     */
    @Override public void onReceiveResult(int mServiceCode, Response objResponse) {
        String mWsResponseObject = (String) objResponse.body();
        try {
            if (mWsResponseObject.contains("ExceptionBlock")) {
                try {
                    // The message is the text after the first tilde. With no tilde the index
                    // throws, the inner catch logs it, and the progress dialog is still closed
                    // below.
                    exceptionMessage = mWsResponseObject.split("~")[1];
                    if (!exceptionMessage.isEmpty()) {
                        CommonUtilities.getInstance().serviceException(activity, exceptionMessage);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, mServiceCode + "", objResponse);
                }
                CommonUtilities.getInstance().cancelProgressDialog(activity);
            } else if (mWsResponseObject.isEmpty()) {
                CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), getActivity());
                CommonUtilities.getInstance().cancelProgressDialog(activity);
            } else {
                try {
                    // responseObject is kept in a field because showMembershipPlan and
                    // AddonCheckedListener read ADDONSTATUS, the discounts and CURRENCY from it.
                    responseObject = new JSONObject(mWsResponseObject);
                    if (responseObject.getString("RESPONSECODE").equalsIgnoreCase("200")) {
                        if (responseObject.getString("ERRORDESC").equalsIgnoreCase("Success")) {
                            // An optional tag is stored in preferences under the key the chat
                            // click later reads.
                            if(responseObject.has("GAMOOGATAG")){
                                SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, Constants.GAMOOGATAG, responseObject.getString("GAMOOGATAG"));
                            }
                            // Stored in a global so that onClick can address the email and
                            // phoneNoText can show it.
                            Constants.payment_assistance_no = responseObject.getString("PAYMENTASSISTANCE");
                            JSONObject jsonObjectOptions = responseObject.getJSONObject("PAYMENTOPTIONS");
                            JSONObject jsonOptions = jsonObjectOptions.getJSONObject("PAYMENTOPTIONS");
                            // Keys are copied first and then read in the order keys() returned
                            // them, which is the order in which the options are listed.
                            ArrayList<String> arrayKeys = new ArrayList<>();
                            Iterator keys = jsonOptions.keys();
                            while (keys.hasNext()) {
                                arrayKeys.add(keys.next().toString());
                            }
                            for (int i = 0; i < arrayKeys.size(); i++) {
                                JSONObject jsonObject1 = jsonOptions.getJSONObject(arrayKeys.get(i));
                                currentOption = new HashMap<>();
                                currentOption.put("LABEL", jsonObject1.getString("LABEL"));
                                currentOption.put("DESCRIPTION", jsonObject1.getString("DESCRIPTION"));
                                currentOption.put("PAYMENTOPTION", jsonObject1.getString("PAYMENTOPTION"));
                                currentOption.put("CARDLOGO", jsonObject1.getString("CARDLOGO"));
                                paymentOptions.add(currentOption);
                                // The policy link appears when an option with code 13 carries a
                                // non-empty description.
                                if (jsonObject1.getString("PAYMENTOPTION").equalsIgnoreCase("13") && !jsonObject1.getString("DESCRIPTION").isEmpty()) {
                                    policyText.setVisibility(View.VISIBLE);
                                }
                            }
                            // Currency from the arguments wins. The reply's CURRENCY is used only
                            // when none was passed.
                            if (currency == null || currency.trim().length() == 0) {
                                currency = responseObject.getString("CURRENCY");
                            }
                            phoneNoText.setText(Constants.payment_assistance_no);
                            if(responseObject.has("GSTCONTENT")&&responseObject.getString("GSTCONTENT").trim().length()!=0){
                                gstText.setVisibility(View.VISIBLE);
                                gstText.setText(responseObject.getString("GSTCONTENT"));
                            }
                            JSONObject jsonSelectedPackage = jsonObjectOptions.getJSONObject("SELECTEDPACKAGE");
                            JSONObject jsonSelectedPackageDesc = jsonSelectedPackage.getJSONObject("SELECTEDPACKAGEDESC");
                            // Fields missing from packageData are copied from the package
                            // description so that showMembershipPlan and onItemClick can read
                            // them. Keys already present are kept, even when their value is null.
                            if (!packageData.containsKey("NAME") && jsonSelectedPackageDesc.has("NAME")) {
                                packageData.put("NAME", jsonSelectedPackageDesc.getString("NAME"));
                            }
                            if (!packageData.containsKey("VALIDMONTHS") && jsonSelectedPackageDesc.has("VALIDMONTHS")) {
                                packageData.put("VALIDMONTHS", jsonSelectedPackageDesc.getString("VALIDMONTHS"));
                            }
                            if (!packageData.containsKey("RATE") && jsonSelectedPackageDesc.has("RATE")) {
                                packageData.put("RATE", jsonSelectedPackageDesc.getString("RATE"));
                            }
                            if (!packageData.containsKey("OFFERRATE") && jsonSelectedPackageDesc.has("OFFERRATE")) {
                                packageData.put("OFFERRATE", jsonSelectedPackageDesc.getString("OFFERRATE"));
                            }
                            if (!packageData.containsKey("OFFERAVAILABLE") && jsonSelectedPackageDesc.has("OFFERAVAILABLE")) {
                                packageData.put("OFFERAVAILABLE", jsonSelectedPackageDesc.getString("OFFERAVAILABLE"));
                            }
                            // A global flag chooses which of the two header builders runs.
                            if (Constants.ADDON_SEPERATE) {
                                showSeparateAddonPlan(jsonSelectedPackage);
                            } else {
                                showMembershipPlan(jsonSelectedPackage, jsonSelectedPackageDesc);
                            }
                            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), activity);
                            CommonUtilities.getInstance().cancelProgressDialog(activity);
                        }
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(activity.getResources().getString(R.string.vp_commom_error_600), activity);
                        CommonUtilities.getInstance().cancelProgressDialog(activity);
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackResponseCatch(e, mServiceCode + "", objResponse);
                    CommonUtilities.getInstance().cancelProgressDialog(activity);
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackResponseCatch(e, mServiceCode + "", objResponse);
        } finally {
            // getString needs an attached fragment, so the page-load timer is stopped only while
            // the fragment is still added.
            if (isAdded()) {
                TimeElapseUtils.getInstance(getActivity()).trackStop(getString(R.string.name_page_load));
            }
        }
    }

    /**
     * A failed request only closes the progress dialog. No options or plan are shown.
     */
    @Override public void onReceiveError(int mServiceCode, String mWsResponseObject) {
        CommonUtilities.getInstance().cancelProgressDialog(activity);
    }

    /**
     * Home pops this fragment at once, resets the host screen's title through its static action
     * bar, and sets the global payment fragment flag back to 0.
     */
    @Override public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                PaymentOffersActivityNew.actionBar.setTitle("Membership Packages");
                Constants.flagPaymentFragment = 0;
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
