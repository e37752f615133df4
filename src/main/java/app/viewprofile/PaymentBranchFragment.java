/*
 * Shows payment account details for option 6 (bank transfer), option 7 (bank branch) or option 12
 * (international transfer). onCreateView reads the option and a JSON string from the arguments,
 * sets the header, builds the help line and starts PaymentDetailsTask. That task later fills
 * branchList and refreshes BranchAdapter. BranchAdapter hides and fills the row fields that fit
 * the option. Its link and SWIFT views get click listeners that reach back to this fragment
 * through getFragment().
 */
package app.viewprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.PaymentBranchModel;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PaymentBranchFragment extends Fragment implements View.OnClickListener{
   public androidx.recyclerview.widget.RecyclerView recyclerView=null;
    public PaymentBranchFragment.BranchAdapter branchAdapter;
    /**
     * headerText and footerText are also written by PaymentDetailsTask, and footerText is made
     * visible only for option 12.
     */
    public TextView headerText;
    public TextView footerText;
    public TextView helpText;

    /**
     * Shared list: BranchAdapter keeps this same reference and PaymentDetailsTask appends to it,
     * so rows appear only once the task calls notifyDataSetChanged.
     */
    public ArrayList<PaymentBranchModel> branchList = new ArrayList<>();

    /**
     * Builds the tappable help line in helpText, made of a mail link and a coloured live-chat
     * link; the after argument becomes the address in the mail link's mailto URI.
     */
    public final void setHelpText(String before, String after) {
        // The text is lowercased and then its first letter uppercased, giving "Need help ?", and
        // the two link labels are appended. The full string is "Need help ? Mail us | Live Chat",
        // which is 31 characters.
        String text = "Need help ?".toLowerCase();
        String text1 = text.substring(0, 1).toUpperCase() + text.substring(1) + " Mail us"
                + " | "
                + "Live Chat";
        SpannableString spannableString = new SpannableString(text1.toString());
        String[] tempStringArray1 = spannableString.toString().split("\\|");
        // 12 is where "Mail us" starts; the span ends at the "|" split (20), so it covers "Mail us
        // " with its trailing space.
        int firstSpaceIndex = 12;
        int firstSplitIndex = tempStringArray1[0].length();
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            public void onClick(@NonNull View view) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                // SENDTO with a mailto URI limits the chooser to apps that handle mail addresses;
                // the chooser is titled "Payment Assistance".
                intent.setData(Uri.parse("mailto: "+ after));
                PaymentBranchFragment.this.startActivity (Intent.createChooser(intent,"Payment Assistance"));
            }

            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link colour and underline, and the underline is then
                // switched off.
                ds.setUnderlineText(false);
            }
        };
        // 17 equals Spanned.SPAN_INCLUSIVE_EXCLUSIVE, the mode used for all three spans here.
        spannableString.setSpan(clickableSpan1, firstSpaceIndex, firstSplitIndex, 17);
        // Start of the trailing "Live Chat" text
        int last = spannableString.length() - 9;
        // Needs the fragment to be attached, since the accent colour is read through
        // getActivity().
        int res = getActivity().getColor(R.color.colorAccentNew);
        // With length 31, last is 22, so characters 22 to 30 ("Live Chat") get the accent colour
        // and then the chat click span.
        spannableString.setSpan(new ForegroundColorSpan(res), last, spannableString.length(), 17);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            public void onClick(@NonNull View view) {

                // Sets the static flag on PaymentOffersActivityNew first, then sends the
                // "Payment_CN" event and starts the live-chat client with Constants.MATRIID, the
                // login domain and two values read from shared preferences.
                PaymentOffersActivityNew.liveChatOpened = true;
                CommonServiceCodes.getInstance().GamoogaApiCall(getActivity(),"Payment_CN");
                com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID,1,Constants.LOGIN_DOMAIN_NAME, SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(),Constants.NUMBEROFPAYMENTS),SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(),Constants.GAMOOGATAG));

            }

            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan2, last, spannableString.length(), 17);
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // keeps a tapped span from being shaded.
        this.helpText.setMovementMethod(LinkMovementMethod.getInstance());
        this.helpText.setHighlightColor(Color.TRANSPARENT);
        this.helpText.setText(spannableString);
    }
    public static final int DEFAULT_INDEX = 0;

    /**
     * Handles clicks on the chat and phone views when this fragment is their listener. Chat sends
     * the same event and opens the same live chat as the help line, and phone dials
     * Constants.payment_assistance_no. Any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat:
                CommonServiceCodes.getInstance().GamoogaApiCall(getActivity(),"Payment_CN");
                com.gamooga.livechat.client.a_2.i.c(Constants.MATRIID,1,Constants.LOGIN_DOMAIN_NAME, SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(),Constants.NUMBEROFPAYMENTS),SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(),Constants.GAMOOGATAG));
                break;

            case R.id.phone_no:
                CommonUtilities.getInstance().callPhoneIntent(getActivity(), Constants.payment_assistance_no);
                break;
        }
    }

    /**
     * Every step sits in one try block, so a failure after inflation still returns the partly
     * set-up view, and a failed inflate returns null.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=null;
        try {
            rootView = inflater.inflate(R.layout.payment_branch_neft, container, false);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
            headerText = rootView.findViewById(R.id.tvPayModeHeader);
            footerText = rootView.findViewById(R.id.tvFooter);
            helpText = (TextView) rootView.findViewById(R.id.txtHelp);
            ((Button) rootView.findViewById(R.id.btnActivate)).setVisibility(View.GONE);
            Bundle bundle = PaymentBranchFragment.this.getArguments();
            String trackingName = "";
            // Expects arguments holding "pay_option" and a "PaymentDetails" JSON string; missing
            // arguments or bad JSON end the setup in the outer catch.
            String payOption = bundle.getString("pay_option");
            String paymentdetails = bundle.getString("PaymentDetails");
            JSONObject jsonObject = new JSONObject(paymentdetails);

            // The adapter is attached while branchList is still empty; its rows arrive later from
            // PaymentDetailsTask.
            branchAdapter=new BranchAdapter(branchList,payOption,getActivity());
            androidx.recyclerview.widget.LinearLayoutManager mLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this.getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(branchAdapter);
            // Option 6 gets a fixed header and option 7 an empty one. Any other option keeps the
            // layout's header until PaymentDetailsTask sets it for option 12, and its trackingName
            // stays empty.
            if (payOption.equalsIgnoreCase("6")) {
                trackingName = "RTGS/NEFT";
                this.headerText.setText("Transfer funds electronically using RTGS / NEFT.");
            } else if (payOption.equalsIgnoreCase("7")) {
                this.headerText.setText( "");
                trackingName = "BankBranches";
            }
            setHelpText("Need help ?", Constants.payment_assistance_no);
            try {
                // The tracking call below runs without waiting for the rows. If the task fails to
                // start, the error is logged and the progress dialog is cancelled.
                new PaymentDetailsTask(this, jsonObject, payOption).execute(new Void[0]);
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
                CommonUtilities.getInstance().cancelProgressDialog(getActivity());
            }
            // Reports which payment option page was opened, using trkReferrer and the trackingName
            // chosen above.
            CommonServiceCodes.getInstance().callPaymentTrackAPI(Constants.trkReferrer, "PaymentOptions", trackingName, trackingName, "", "", "", "");
        }catch (Exception e){
            ExceptionTrack.getInstance().TrackLog(e);
        }
       return rootView;
    }
    /**
     * Inner, non-static adapter, so rows can reach the enclosing fragment. The option string picks
     * the visible fields and the data of every row, and it must be numeric because it goes through
     * Integer.parseInt.
     */
    public final class BranchAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
        public ArrayList<PaymentBranchModel> branches;
        public String paymentOption;
        public Context context;

        public final class BranchViewHolder extends RecyclerView.ViewHolder {
            public ImageView logoView;
            public TextView messageView;
            public TextView accountNumberView;
            public TextView accountNameView;
            public TextView ifscView;
            public TextView linkView;
            public TextView ibanView;
            public TextView swiftView;
            public TextView branchView;
            public LinearLayout linkLayout;
            public LinearLayout ifscLayout;
            public LinearLayout ibanLayout;
            public LinearLayout swiftLayout;
            public LinearLayout branchLayout;
            public LinearLayout accountNameLayout;

            /**
             * Finds each row view once, then hides what the option does not use. Option 6 hides
             * link, IBAN, SWIFT and branch and shows IFSC. Option 7 hides IFSC, IBAN, SWIFT and
             * branch and leaves the link as inflated. Option 12 hides link, IFSC, message and
             * account name. Any other value keeps the layout's own visibility.
             */
            public BranchViewHolder(View itemview) {
                super(itemview);
                // logoView and accountNameLayout are found through the ViewHolder's itemView
                // field, which super set to the same view as the itemview argument.
                this.logoView = itemView.findViewById(R.id.ivBankLogo);
                this.messageView = itemview.findViewById(R.id.tvBranchMessage);
                this.accountNumberView = itemview.findViewById(R.id.tvAccNo);
                this.accountNameView = itemview.findViewById(R.id.tvAccName);
                this.ifscView = itemview.findViewById(R.id.tvIfscCode);
                this.linkView = itemview.findViewById(R.id.tvBranchLink);
                this.ibanView = itemview.findViewById(R.id.tvIban);
                this.swiftView = itemview.findViewById(R.id.tvSwiftCode);
                this.branchView = itemview.findViewById(R.id.tvMTBranch);
                this.linkLayout = itemview.findViewById(R.id.layLink);
                this.ifscLayout = itemview.findViewById(R.id.layIfscCode);
                this.ibanLayout = itemview.findViewById(R.id.layIban);
                this.swiftLayout = itemview.findViewById(R.id.laySwiftCode);
                this.branchLayout = itemview.findViewById(R.id.layMTBranch);
                this.accountNameLayout=itemView.findViewById(R.id.layAccName);
                //Bank transfer
                if (Integer.parseInt(paymentOption) == 6)
                {
                    linkLayout.setVisibility(View.GONE);
                    ifscLayout.setVisibility(View.VISIBLE);
                    ibanLayout.setVisibility(View.GONE);
                    swiftLayout.setVisibility(View.GONE);
                    branchLayout.setVisibility(View.GONE);
                }
                //Bank Branch
                else if (Integer.parseInt(paymentOption) == 7)
                {
                    ifscLayout.setVisibility(View.GONE);
                    ibanLayout.setVisibility(View.GONE);
                    swiftLayout.setVisibility(View.GONE);
                    branchLayout.setVisibility(View.GONE);
                }
                //International transfer
                else if (Integer.parseInt(paymentOption) == 12)
                {
                    linkLayout.setVisibility(View.GONE);
                    ifscLayout.setVisibility(View.GONE);
                    messageView.setVisibility(View.GONE);
                    accountNameLayout.setVisibility(View.GONE);
                }
            }
        }

        public BranchAdapter(ArrayList<PaymentBranchModel> branchList, String paymentOption, FragmentActivity activity) {
            this.branches=branchList;
            this.paymentOption=paymentOption;
            this.context=activity;
        }

        // Fragment that owns this adapter, used by the item click listeners
        public PaymentBranchFragment getFragment() {
            return PaymentBranchFragment.this;
        }

        public final int getItemCount() {
            return this.branches.size();
        }

        /**
         * Fills only the fields the option uses, then the logo (loaded by Glide), account number
         * and account name that every option shows. A new link and SWIFT click listener holding
         * the current index is set on each bind. Any exception is logged, so one bad row does not
         * stop binding.
         */
        public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int i) {
            PaymentBranchFragment.BranchAdapter.BranchViewHolder viewHolder = (PaymentBranchFragment.BranchAdapter.BranchViewHolder) holder;
            try {
                //Bank transfer
                if (Integer.parseInt(paymentOption) == 6)
                {
                    viewHolder.ifscView.setText(branches.get(i).getIFSCCODE());
                    viewHolder.messageView.setText(branches.get(i).getMESSAGE());
                }
                //Bank Branch
                else if (Integer.parseInt(paymentOption) == 7)
                {
                    viewHolder.messageView.setText(branches.get(i).getMESSAGE());
                }
                //International transfer
                else if (Integer.parseInt(paymentOption) == 12)
                {
                    viewHolder.ibanView.setText(branches.get(i).getIBAN());
                    viewHolder.swiftView.setText(branches.get(i).getSWIFTCODE());
                    viewHolder.branchView.setText(branches.get(i).getBRANCH());
                }
                Glide.with(this.context).load(this.branches.get(i).getLOGO()).into(viewHolder.logoView);
                viewHolder.accountNumberView.setText(this.branches.get(i).getACCOUNTNUMBER());
                viewHolder.accountNameView.setText(this.branches.get(i).getACCOUNTNAME());
                viewHolder.linkView.setOnClickListener(new BankBranchLinkListener(this, i));
                viewHolder.swiftView.setOnClickListener(new SwiftCodeClickListener(this, i));
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);
            }
        }

        /**
         * Each row inflates payment_branch_neft_list, and the holder constructor applies the
         * option's visibility rules once per created holder.
         */
        public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_branch_neft_list, parent, false);
            return new PaymentBranchFragment.BranchAdapter.BranchViewHolder(v);
        }


    }

}
