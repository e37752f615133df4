/*
 * Turns the payment-details JSON into rows for PaymentBranchFragment while a progress dialog is
 * shown. The background step only returns the JSON as text, which onPostExecute ignores. All
 * parsing runs in onPostExecute on the main thread, which appends PaymentBranchModel items to the
 * fragment's branchList and refreshes branchAdapter. Every path through onPostExecute cancels the
 * progress dialog.
 */
package app.viewprofile;

import android.os.AsyncTask;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.data.model.PaymentBranchModel;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.ExceptionTrack;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDetailsTask extends AsyncTask<Void, Void, String> {
    public final PaymentBranchFragment fragment;
    public final JSONObject details;
    public final String paymentOption;

    public PaymentDetailsTask(PaymentBranchFragment fragment, JSONObject details, String paymentOption) {
        this.fragment = fragment;
        this.details = details;
        this.paymentOption = paymentOption;
    }

    @Override
    public final void onPreExecute() {
        // Needs the fragment to be attached, since both the dialog and its text come from
        // getActivity().
        CommonUtilities.getInstance().showProgressDialog(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.access_profile));
    }

    @Override
    public final String doInBackground(Void... params) {
        return this.details.toString();
    }

    @Override
    public final void onPostExecute(String s) {
        try {
            try {
                // Option 12 takes HEADER and FOOTER for the page text; if either is missing,
                // getString throws and no rows are built.
                if (Integer.parseInt(this.paymentOption) == 12) {
                    this.fragment.footerText.setVisibility(View.VISIBLE);
                    this.fragment.headerText.setText(this.details.getString("HEADER"));
                    this.fragment.footerText.setText(this.details.getString("FOOTER"));
                }
                // Both keys are removed so that every key left names one branch object; this
                // changes the JSONObject the fragment passed in.
                if (this.details.has("HEADER")) {
                    this.details.remove("HEADER");
                }
                if (this.details.has("FOOTER")) {
                    this.details.remove("FOOTER");
                }
                // Rows are added in the order keys() returns them.
                Iterator<String> keys = this.details.keys();
                while (keys.hasNext()) {
                    PaymentBranchModel model = new PaymentBranchModel();
                    String key = (String) keys.next();
                    model.setLOGO(this.details.getJSONObject(key).getString("LOGO"));
                    model.setACCOUNTNUMBER(this.details.getJSONObject(key).getString("ACCOUNTNUMBER"));
                    model.setACCOUNTNAME(this.details.getJSONObject(key).getString("ACCOUNTNAME"));
                    if (Integer.parseInt(this.paymentOption) == 6) {
                        model.setIFSCCODE(this.details.getJSONObject(key).getString("IFSCCODE"));
                        // For option 6 MESSAGE is optional and becomes an empty string, while
                        // option 7 requires it.
                        model.setMESSAGE(this.details.getJSONObject(key).has("MESSAGE") ? this.details.getJSONObject(key).getString("MESSAGE") : "");
                    } else if (Integer.parseInt(this.paymentOption) == 7) {
                        model.setMESSAGE(this.details.getJSONObject(key).getString("MESSAGE"));
                        model.setLINK(this.details.getJSONObject(key).getString("LINK"));
                    } else if (Integer.parseInt(this.paymentOption) == 12) {
                        model.setIBAN(this.details.getJSONObject(key).getString("IBAN"));
                        model.setSWIFTCODE(this.details.getJSONObject(key).getString("SWIFTCODE"));
                        model.setSWIFTCODELINK(this.details.getJSONObject(key).getString("SWIFTCODELINK"));
                        model.setBRANCH(this.details.getJSONObject(key).getString("BRANCH"));
                    }
                    // Appends to the same list object the adapter holds, so the
                    // notifyDataSetChanged call below is enough to show the new rows.
                    this.fragment.branchList.add(model);
                }
                this.fragment.branchAdapter.notifyDataSetChanged();
                CommonUtilities.getInstance().cancelProgressDialog(this.fragment.getActivity());
            } catch (JSONException e) {
                ExceptionTrack.getInstance().TrackLog(e);
                this.fragment.branchAdapter.notifyDataSetChanged();
                CommonUtilities.getInstance().cancelProgressDialog(this.fragment.getActivity());
            }
        } catch (Exception e2) {
            // Any other exception, such as a non-numeric paymentOption, is logged and the dialog
            // cancelled without refreshing the adapter.
            ExceptionTrack.getInstance().TrackLog(e2);
            CommonUtilities.getInstance().cancelProgressDialog(this.fragment.getActivity());
        }
    }
}
