/*
 * Shows bank-transfer payment details that arrive as a JSON string under the "PaymentDetails"
 * argument. onCreateView picks one of two layouts by the global-matrimony flag, parses the
 * argument into paymentDetails, looks up the text views through bindViews, shows a progress dialog
 * and then fills the views in showAccountDetails. The fields are shared between these steps, so
 * the order matters: bindViews needs the inflated panelView, and showAccountDetails needs both the
 * bound views and the parsed JSON. The progress dialog opened here is closed by showAccountDetails
 * on its success path and in its catch.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.banglamatrimony.R;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;

import org.json.JSONObject;

public class BankDetailsFragment extends Fragment {

    public View panelView = null;

    public TextView beneficiaryName = null;

    public TextView beneficiaryAccNo = null;

    public TextView accountType = null;

    public TextView currency = null;

    public TextView bankName = null;

    public TextView branchName = null;

    public TextView IFSCCode = null;

    public TextView SWIFTCode = null;

    public TextView CorrespondentBakName = null;

    public TextView CorrespondentBankAccNo = null;

    public TextView AddAccDetails = null;

    public TextView CorrespondentBankswiftCode = null;

    public JSONObject paymentDetails = null;

    public BankDetailsFragment() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            // The same flag is checked again in showAccountDetails. Both checks must agree,
            // because the global branch there writes only the correspondent bank field of the
            // global layout.
            if (CommonUtilities.isGlobalMatrimony()) {
                panelView = inflater.inflate(R.layout.eefc_list_global, container,
                        false);
            } else {
                panelView = inflater.inflate(R.layout.eefc_list, container,
                        false);
            }
            // A missing arguments bundle or malformed JSON throws here. The catch logs it and
            // returns the inflated view with no bound fields and no progress dialog, because those
            // steps come after this line.
            paymentDetails = new JSONObject(getArguments().getString("PaymentDetails"));
            bindViews();
            // The dialog is shown only after parsing and binding succeed. showAccountDetails then
            // closes it on every path.
            CommonUtilities.getInstance().showProgressDialog(getActivity(), getActivity().getResources().getString(R.string.progressmsg));
            showAccountDetails();

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

        return panelView;
    }

    /**
     * Caches the twelve text views from panelView, so it must run after inflation. Each lookup
     * goes through panelView, and showAccountDetails reads these fields.
     */
    @SuppressLint("CutPasteId")
    public void bindViews() {
        beneficiaryName = panelView.findViewById(R.id.tvAccName);
        beneficiaryAccNo = panelView.findViewById(R.id.tvAccNo);
        accountType = panelView.findViewById(R.id.tvtype);
        currency = panelView.findViewById(R.id.tvcurrency);
        bankName = panelView.findViewById(R.id.tvbankname);
        branchName = panelView.findViewById(R.id.tvbranchname);
        IFSCCode = panelView.findViewById(R.id.tvifsccode);
        SWIFTCode = panelView.findViewById(R.id.tvSwiftCode);
        CorrespondentBakName = panelView.findViewById(R.id.tvcorrespondentname);
        CorrespondentBankAccNo = panelView
                .findViewById(R.id.tvcorrespondentaccno);
        AddAccDetails = panelView.findViewById(R.id.tvaccdetails);
        CorrespondentBankswiftCode = panelView
                .findViewById(R.id.tvcorrespondentbankswiftcode);
    }

    /**
     * JSONObject.getString throws when a key is absent, so one missing key stops the remaining
     * views from being filled. The catch still closes the progress dialog and logs the error.
     */
    @SuppressLint("SetTextI18n")
    public void showAccountDetails() {

        try {
            // The global variant fills only CORRESPONDENTBANK, so the other keys need not be
            // present in that case.
            if (CommonUtilities.isGlobalMatrimony()) {
                CorrespondentBakName.setText(paymentDetails.getString("CORRESPONDENTBANK"));
                CommonUtilities.getInstance().cancelProgressDialog(getActivity());
            } else {
                // Each key maps to one text view, in layout order. A missing key leaves every
                // later view in this block unfilled.
                beneficiaryName.setText(paymentDetails.getString("ACCOUNTNAME"));
                beneficiaryAccNo.setText(paymentDetails.getString("ACCOUNTNUMBER"));
                accountType.setText(paymentDetails.getString("TYPE"));
                currency.setText(paymentDetails.getString("CURRENCY"));
                bankName.setText(paymentDetails.getString("BANKNAME"));
                branchName.setText(paymentDetails.getString("BRANCHNAME"));
                IFSCCode.setText(paymentDetails.getString("IFSCCODE"));
                SWIFTCode.setText(paymentDetails.getString("SWIFTCODE"));
                CorrespondentBakName.setText(paymentDetails.getString("CORRESPONDENTBANK"));
                CorrespondentBankAccNo.setText(paymentDetails.getString("CORRESPONDENTACCOUNTNUMBER"));
                AddAccDetails.setText(paymentDetails.getString("ADDITIONALACCOUNTDETAILS"));
                CorrespondentBankswiftCode.setText(paymentDetails.getString("CORRESPONDENTBANKSSWIFTCODE"));
                CommonUtilities.getInstance().cancelProgressDialog(getActivity());
            }


        } catch (Exception e) {
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }


}
