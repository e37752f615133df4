/*
 * Pays for a package by one option. It reads the option list and the chosen position from the
 * intent and orders the package with service 2018. From the answer it fills paymentOptionMap,
 * netBankMap, paymentDetails and paypalUrl, and only then calls showOptionPage. showOptionPage
 * puts the matching fragment in the container, with these values as arguments. For net banking,
 * the two bank fragments call onBankSelected back to open or close the side drawer.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.network.ResponseListener;
import app.viewprofile.BankDetailsFragment;
import app.viewprofile.BankListFragment;
import app.viewprofile.CardPaymentFragment;
import app.viewprofile.NetBankingFragment;
import app.viewprofile.PaymentBranchFragment;
import app.viewprofile.PaymentDoorstepFragment;
import app.viewprofile.RupayPaymentFragment;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Pays for a package by the option picked on the payment options page: it orders the package
 * (service 2018) and then shows the option's page — cards (1, 2, 8, 9), net banking (3, with the
 * bank list in a side drawer), door-step collection (4), the domestic card network (11), bank transfer or branch (6,
 * 7, 12) or a foreign currency account (14). Options it has no page for end on the failure
 * screen: nothing is paid.
 */
public class PaymentActivity extends BaseScreenActivity implements ResponseListener,
        NetBankingFragment.BankSelectionListener, BankListFragment.BankSelectionListener {

    public DrawerLayout drawerLayout;
    public ProgressBar progressBar;
    public TextView amountText;
    public ApiServices apiServices;
    /**
     * Each entry carries at least PAYMENTOPTION and LABEL, which are read in onCreate.
     */
    public ArrayList<HashMap<String, String>> options;
    /**
     * The option stays "" when the position is out of range. The order is still placed, and the
     * switch then falls to the failure screen.
     */
    public String payOption = "";
    /** The ordered package, as the option pages read it (payment_option_map). */
    public HashMap<String, String> paymentOptionMap = new HashMap<>();
    /** Bank code to bank name, for net banking. */
    public HashMap<String, String> netBankMap = new HashMap<>();
    /**
     * "{}" remains when the answer has no PAYMENTDETAILS.
     */
    public String paymentDetails = "{}";
    /** PayPal's page for this order (option 10). */
    public String paypalUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.payment_drawer);
        // Locked closed, the drawer cannot be opened by a swipe. openDrawer in onBankSelected
        // still opens it, because the lock only blocks the user's gestures.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        progressBar = findViewById(R.id.payment_progress);
        amountText = findViewById(R.id.payment_amount);
        apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049));
        Intent intent = getIntent();
        // This is an unchecked cast, and it is null when the extra is absent. The bounds check
        // below covers both cases.
        options = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("pay_option");
        int position = intent.getIntExtra("position", 0);
        String title = getString(R.string.PaymentOptions);
        // For example, position 3 with two options keeps the default title and an empty option.
        if (options != null && position >= 0 && position < options.size()) {
            payOption = options.get(position).get("PAYMENTOPTION");
            title = options.get(position).get("LABEL");
        }
        setToolbarTitle(title);
        // This first shows the amount passed in the intent; the server's display amount replaces
        // it once the order is answered.
        amountText.setText(getString(R.string.amount_due, intent.getStringExtra("TOTAL_AMOUNT")));
        orderPackage();
    }

    /** Orders the package for the picked option; the answer arrives in onReceiveResult (2018). */
    public void orderPackage() {
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            // Without a network, a dialog is shown and no option page is ever put in the
            // container.
            CommonUtilities.getInstance().showNetworkErrorDialog(this);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        ArrayList<String> params = new ArrayList<>();
        params.add(Constants.MATRIID);
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"));
        params.add(intent.getStringExtra("PRODUCTID"));
        params.add("true");
        params.add(payOption);
        params.add("501");
        params.add("app");
        params.add(intent.getStringExtra("AddonPacks"));
        params.add("");
        params.add(getString(R.string.PaymentOptions));
        params.add(getString(R.string.Gateway));
        Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018),
                WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2018));
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2018);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response) {
        progressBar.setVisibility(View.GONE);
        try {
            // A body that is null or not a String throws. The exception is caught below: a toast
            // is shown, but unlike a non-200 code, the screen stays open without a page.
            JSONObject answer = new JSONObject((String) response.body());
            if (!"200".equals(answer.optString("RESPONSECODE"))) {
                CommonUtilities.getInstance().displayToastMessage(answer.optString("ERRORDESC", getString(R.string.vp_commom_error_600)), this);
                finish();
                return;
            }
            // getJSONObject and getString throw when a field is missing, so any absent package
            // field ends in the catch below.
            JSONObject redirect = answer.getJSONObject("PAYMENTREDIRECT");
            JSONObject rate = redirect.getJSONObject("PACKAGERATEDESC");
            JSONObject selected = redirect.getJSONObject("SELECTEDPACKAGE").getJSONObject("SELECTEDPACKAGEDESC");
            paymentOptionMap.put("ORDERID", rate.getString("ORDERID"));
            paymentOptionMap.put("ACTUALAMOUNT", rate.getString("ACTUALAMOUNT"));
            paymentOptionMap.put("package_CURRENCY", rate.getString("CURRENCY"));
            paymentOptionMap.put("TOTAL_AMOUNT", rate.getString("DISPLAYTOTAMOUNTPAID"));
            paymentOptionMap.put("PRODUCT_ID", selected.getString("PRODUCT_ID"));
            paymentOptionMap.put("NAME", selected.getString("NAME"));
            paymentOptionMap.put("VALIDMONTHS", selected.getString("VALIDMONTHS"));
            // RATE holds the same ACTUALAMOUNT value. The two currencies come from the rate block
            // and from the selected package.
            paymentOptionMap.put("RATE", rate.getString("ACTUALAMOUNT"));
            paymentOptionMap.put("selected_CURRENCY", selected.getString("CURRENCY"));
            paymentOptionMap.put("AddonPacks", getIntent().getStringExtra("AddonPacks"));
            amountText.setText(getString(R.string.amount_due, rate.getString("DISPLAYTOTAMOUNTPAID")));
            // NETBANKS is optional. Its keys are bank codes and its values are bank names.
            JSONObject banks = answer.optJSONObject("NETBANKS");
            if (banks != null) {
                Iterator<String> codes = banks.keys();
                while (codes.hasNext()) {
                    String code = codes.next();
                    netBankMap.put(code, banks.getString(code));
                }
            }
            if (answer.has("PAYMENTDETAILS")) {
                paymentDetails = answer.getJSONObject("PAYMENTDETAILS").toString();
            }
            paypalUrl = answer.optString("PAYPAL_WEBURL");
            // This is a shared static that each order overwrites; it is "" when the answer lacks
            // the field.
            Constants.GatewayMode = answer.optString("ENABLEJUSTPAYBROWSER");
            showOptionPage();
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), this);
        }
    }

    @Override
    public void onReceiveError(int requestCode, String message) {
        progressBar.setVisibility(View.GONE);
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), this);
    }

    /** The page of the picked option, with the order in its arguments. */
    public void showOptionPage() {
        Bundle args = new Bundle();
        args.putString("pay_option", payOption);
        args.putSerializable("payment_option_map", paymentOptionMap);
        args.putString("HIGHERPACKENABLE", getIntent().getStringExtra("HIGHERPACKENABLE"));
        args.putString("countrycode", getIntent().getStringExtra("countrycode"));
        // This static flag is owned by RegistrationPayment and only read here.
        if (RegistrationPayment.fromRegistration) {
            args.putString("CallFrom", "FromRegistration");
        }
        Fragment page;
        switch (payOption) {
            case "1":
            case "2":
            case "8":
            case "9":
                page = new CardPaymentFragment();
                break;
            case "3":
                // Only net banking gets the bank map. Flag 0 matches how onBankSelected treats the
                // net-banking page.
                args.putSerializable("net_bank_map", netBankMap);
                args.putInt("flagFromRightMenu", 0);
                page = new NetBankingFragment();
                break;
            case "4":
                page = new PaymentDoorstepFragment();
                break;
            case "11":
                page = new RupayPaymentFragment();
                break;
            case "6":
            case "7":
            case "12":
                // The server's payment details go to the page as a JSON string, or as "{}" when
                // they were absent.
                args.putString("PaymentDetails", paymentDetails);
                page = new PaymentBranchFragment();
                break;
            case "14":
                args.putString("PaymentDetails", paymentDetails);
                page = new BankDetailsFragment();
                break;
            case "10":
                // PayPal is paid on its own page, as the package's option list opens it.
                startActivity(new Intent(this, PaypalActivity.class).putExtra("forPage", "HELPCENTER").putExtra("pageURL", paypalUrl));
                finish();
                return;
            default:
                // This branch also catches the "" option and any code not listed above.
                startActivity(new Intent(this, FailureActivity.class)
                        .putExtra("message", getString(R.string.payment_option_unavailable))
                        .putExtra("product_id", paymentOptionMap.get("PRODUCT_ID")));
                finish();
                return;
        }
        page.setArguments(args);
        // commitAllowingStateLoss lets the swap happen even when the answer arrives after the
        // state was saved. A plain commit would throw IllegalStateException then.
        getSupportFragmentManager().beginTransaction().replace(R.id.payment_container, page, "payment_option").commitAllowingStateLoss();
    }

    /**
     * From the net-banking page (0) the bank list opens in the side drawer; from the bank list (1),
     * where a bank was just picked, the drawer closes.
     */
    @Override
    public void onBankSelected(int rightMenuFlag) {
        if (rightMenuFlag == 1) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        // The bank list is made once and found again by its tag on later opens. It shows only bank
        // names, in the HashMap's iteration order.
        if (getSupportFragmentManager().findFragmentByTag("bank_list") == null) {
            BankListFragment bankList = new BankListFragment();
            Bundle args = new Bundle();
            args.putStringArrayList("netbank", new ArrayList<>(netBankMap.values()));
            bankList.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.bank_list_frame, bankList, "bank_list").commitAllowingStateLoss();
        }
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, back only closes it and does not leave the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        super.onBackPressed();
        // The exit transition runs after super.onBackPressed has started finishing the screen.
        CommonUtilities.getInstance().setTransition(this, 1);
    }
}
