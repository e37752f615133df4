/*
 * Builds the rows of a payment pack list from a list of string maps and starts the card payment
 * screen for the pack the user picks. getView reads each map's TEMPLATE through getItemViewType
 * and binds one of three layouts: an expandable offer pack, a personalized row with a 3-month and
 * a 6-month choice, or a twin/combo row that generates its own radio buttons for every pack and,
 * when a combo domain exists, for each domain. showBenefits, onComboDomainChecked and the click
 * handlers work through the holder fields that binding leaves behind. Every pay path fills a
 * params map and a bundle, sets the static Constants.PAY_PRODUCT_ID and flagPaymentFragment, and
 * launches PaymentCardsActivity.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.model.PaymentPackagesType;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomRadioButton;
import com.brinora.helpers.RecursiveRadioGroup;
import com.brinora.ui.activities.PaymentCardsActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * One adapter serves three row templates chosen by the TEMPLATE value of each pack map. The holder
 * fields point at the holder of the row bound most recently, or of the personalized row whose
 * option last changed, so click handlers that read them see that row's views, not necessarily the
 * row that was tapped.
 */
@SuppressLint({"ViewHolder", "ResourceAsColor"})
public final class PaymentPacksAdapter extends BaseAdapter {

    public static final int DEFAULT_POSITION = 0;
    // Row count reported to the list, taken from the constructor and not from packList.
    // getItemViewType indexes packList with every position below it, so this value must not exceed
    // packList.size().
    public int packCount;
    // Holder of the offer row bound last. getView binds into it and then wires that row's click
    // handlers.
    public OffersPackHolder offersHolder;
    // Pack details handed to PaymentCardsActivity. A new map is built on every pay tap, so it
    // holds only the latest choice.
    public HashMap<String, String> payParams;
    // One map per pack with string values under keys such as NAME, RATE and TEMPLATE. It is held
    // by reference, so the ISENABLED writes from header taps also change the caller's maps.
    public ArrayList<HashMap<String, String>> packList;
    // Bundle sent under the payBundle extra. It carries payParams under HashMap and the currency
    // under currency, and is rebuilt together with payParams.
    public Bundle payBundle;
    // Used for inflation, colors, strings, timing and starting the payment activity.
    public Activity activity;
    // Holder of the last twin/combo row. showBenefits writes into its benefits text, and the
    // shared pay button reads its pack group.
    public TwinComboHolder twinComboHolder;
    // Holder of the last personalized row bound or whose option last changed.
    // trackPersonalizedPackLead reads its radio group.
    public PersonalizedPackHolder personalizedHolder;
    // Supplies the currency prefix for every price, and the twin and combo domain values that
    // decide the twin/combo row's title, chooser and benefit text.
    public PaymentPackagesType packageType;
    public LayoutInflater inflater;
    // Scratch array of '~' pieces shared by showBenefits and every template in getView. Each use
    // overwrites it, so nothing may rely on its contents after a call returns.
    public String[] benefitLines;
    // Collects the HTML benefit list in showBenefits. It is replaced with a new builder on each
    // call.
    public StringBuilder benefitsBuilder;
    // Display name of the chosen combo domain. It replaces the combodomain placeholder in benefit
    // text and fills the twin title.
    public String comboDomainText = "";
    // Key of the chosen combo domain, sent as CbsComboShadowId. The twin/combo pay button clears
    // it when packageType has no combo domain.
    public String selectedComboId = "";
    // Last benefit text shown. It keeps its old value when packageType has neither a twin nor a
    // combo domain.
    public String benefitsHtml = "";
    // Running counter used both as the loop index and as the view id of generated radio buttons,
    // so each button's id equals its index within its group. It is reset to 0 before each loop.
    public int radioIdCounter = 0;
    // Button outside the list rows. Only twin/combo binding sets its listener, and each such bind
    // replaces the previous one.
    public Button payNowButton;

    // Keeps the list, count, button and package data as given. The raw list must hold
    // HashMap<String, String> entries, because every read goes through the typed packList field.
    public PaymentPacksAdapter(FragmentActivity activity, ArrayList arrayList, PaymentPackagesType packages, Button button, int adapterSize) {
        this.activity = activity;
        packList = arrayList;
        this.packCount = adapterSize;
        payNowButton = button;
        this.packageType = packages;
        inflater = LayoutInflater.from(activity);
    }

    // Copies the pack at index i into payParams, adds the current selectedComboId, and starts
    // PaymentCardsActivity with the bundle under payBundle. Keys missing from the map go in as
    // null. An index outside packList throws inside the try, so the error is only logged, nothing
    // starts, and flagPaymentFragment is already set by then.
    public static void openPaymentCards(PaymentPacksAdapter paymentPacksAdapter, int i) {
        try {
            paymentPacksAdapter.payParams = new HashMap<>();
            paymentPacksAdapter.payBundle = new Bundle();
            Constants.flagPaymentFragment = 1;
            paymentPacksAdapter.payParams.put("NAME", paymentPacksAdapter.packList.get(i).get("NAME"));
            paymentPacksAdapter.payParams.put("VALIDMONTHS", paymentPacksAdapter.packList.get(i).get("VALIDMONTHS"));
            paymentPacksAdapter.payParams.put("VALIDDAYS", paymentPacksAdapter.packList.get(i).get("VALIDDAYS"));
            paymentPacksAdapter.payParams.put("OFFERAVAILABLE", paymentPacksAdapter.packList.get(i).get("OFFERAVAILABLE"));
            paymentPacksAdapter.payParams.put("PHONECOUNT", paymentPacksAdapter.packList.get(i).get("PHONECOUNT"));
            paymentPacksAdapter.payParams.put("SMSCOUNT", paymentPacksAdapter.packList.get(i).get("SMSCOUNT"));
            paymentPacksAdapter.payParams.put("RATE", paymentPacksAdapter.packList.get(i).get("RATE"));
            paymentPacksAdapter.payParams.put("OFFERRATE", paymentPacksAdapter.packList.get(i).get("OFFERRATE"));
            paymentPacksAdapter.payParams.put("PRODUCTID", paymentPacksAdapter.packList.get(i).get("PRODUCTID"));
            // The combo key travels with every pack paid through this method. The twin/combo pay
            // button empties it first when there is no combo domain, while offer rows pass
            // whatever the field holds at that moment.
            paymentPacksAdapter.payParams.put("CbsComboShadowId", paymentPacksAdapter.selectedComboId);
            paymentPacksAdapter.payBundle.putSerializable("HashMap", paymentPacksAdapter.payParams);
            paymentPacksAdapter.payBundle.putSerializable("currency", paymentPacksAdapter.packageType.getCURRENCY());
            Constants.PAY_PRODUCT_ID = paymentPacksAdapter.packList.get(i).get("PRODUCTID");
            paymentPacksAdapter.activity.startActivity(new Intent(paymentPacksAdapter.activity, PaymentCardsActivity.class).putExtra("payBundle", paymentPacksAdapter.payBundle));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Records a payment lead for the personalized row at index i. It uses the 3-prefixed product
    // id when rbPack1 is checked and the 6-prefixed one otherwise, and stores that id in
    // PAY_PRODUCT_ID. It reads the adapter's personalizedHolder, so callers must point that field
    // at the row's holder first. With nothing checked the id is not rbPack1, so the 6 product is
    // used.
    public static void trackPersonalizedPackLead(PaymentPacksAdapter paymentPacksAdapter, int i) {
        try {
            if (paymentPacksAdapter.personalizedHolder.packsGroup.getCheckedRadioButtonId() == R.id.rbPack1) {
                Constants.PAY_PRODUCT_ID = paymentPacksAdapter.packList.get(i).get("3PRODUCTID");
                CommonServiceCodes.getInstance().callPaymentLeadAPI("1", paymentPacksAdapter.packList.get(i).get("3PRODUCTID"), "", "0");
                return;
            }
            Constants.PAY_PRODUCT_ID = paymentPacksAdapter.packList.get(i).get("6PRODUCTID");
            CommonServiceCodes.getInstance().callPaymentLeadAPI("1", paymentPacksAdapter.packList.get(i).get("6PRODUCTID"), "", "0");
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Renders the twin/combo benefit text for pack index i into twinComboHolder. i arrives as a
    // radio id, and it matches the index because the pack radios take their index as id. Each '~'
    // piece becomes a bullet entity line followed by two breaks, so 'A~B' gives two bullet lines.
    // A missing PACKAGEBENEFITS or a bad index is only logged, and the old text stays.
    public final void showBenefits(int i) {
        try {
            this.benefitLines = null;
            this.benefitsBuilder = new StringBuilder();
            this.benefitLines = this.packList.get(i).get("PACKAGEBENEFITS").split("\\~");
            for (String str : this.benefitLines) {
                this.benefitsBuilder.append("&#9658;    ").append(str.trim()).append("<br><br>");
            }
            // A twin domain takes precedence. When both domains are set, the combodomain
            // placeholder is left in the text as is.
            if (this.packageType.getTWINCBSDOMAIN() != null) {
                // Concatenating with an empty string turns the converted HTML into a String before
                // it is stored.
                this.benefitsHtml = "" + CommonUtilities.getInstance().setFromHtml(this.benefitsBuilder.toString());
            } else if (this.packageType.getCOMBOCBSDOMAIN() != null) {
                this.benefitsHtml = "" + CommonUtilities.getInstance().setFromHtml(this.benefitsBuilder.toString().replaceAll("combodomain", this.comboDomainText));
            }
            // When neither domain is set, this shows the benefitsHtml from an earlier call, or
            // empty text on the first call.
            this.twinComboHolder.benefitsText.setText(this.benefitsHtml);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Handles a change of combo domain. The checked button's tag is the domain key, its display
    // name comes from the COMBOCBSCOPIEDDOMAIN lookup, and then the title and benefits are
    // refreshed. getView first calls it with 0, the id of the first generated button. If no view
    // in the group has id i, getTag throws and the failure is only logged.
    public final void onComboDomainChecked(RecursiveRadioGroup recursiveRadioGroup, int i) {
        try {
            this.selectedComboId = "" + recursiveRadioGroup.findViewById(i).getTag();
            // The key is stored before the lookup, so a failing lookup leaves the new key paired
            // with the old display name.
            this.comboDomainText = "" + this.packageType.getCOMBOCBSCOPIEDDOMAIN().get(this.selectedComboId);
            // Fills the twinpack_content format with the combo domain and the display name
            // stripped of a fixed word. The twin branch in getView fills the same format with both
            // twin domains.
            this.twinComboHolder.twinTitle.setText(CommonUtilities.getInstance().setFromHtml(String.format(this.activity.getResources().getString(R.string.twinpack_content), this.packageType.getCOMBOCBSDOMAIN(), this.comboDomainText.replaceAll("Matrimony", ""))));
            // Benefits are rebuilt so that the combodomain placeholder shows the new name for the
            // pack that is currently checked.
            showBenefits(this.twinComboHolder.packGroup.getCheckedItemId());
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public final int getCount() {
        return this.packCount;
    }

    @Override
    public final Object getItem(int i) {
        // Returns the boxed position. Rows read their data from packList by position instead.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int getItemViewType(int i) {
        // TEMPLATE decides the layout: getView binds 0, 1 and 2, and any other number gets the
        // unchanged convertView. A missing or non-numeric TEMPLATE throws NumberFormatException.
        // getView catches it, but this method has no catch of its own, so the exception reaches
        // any other caller.
        return Integer.parseInt(this.packList.get(i).get("TEMPLATE"));
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // Starts as the recycled view so that the catch block and unknown templates can return it.
        // It becomes a fresh view only when a new layout is inflated.
        View inflate = view;
        try {
            // Row templates: 0 offer pack, 1 personalized 3/6 month pack, 2 twin/combo pack
            switch (getItemViewType(i)) {
                case 0:
                    // A recycled view is reused only when its tag is this template's holder.
                    // Anything else, including a view from another template, is replaced by a
                    // fresh inflation.
                    if (view != null && (view.getTag() instanceof OffersPackHolder)) {
                        this.offersHolder = (OffersPackHolder) view.getTag();
                    } else {
                        // Inflated without a parent, so the layout params of the row's root in XML
                        // are not applied.
                        inflate = this.inflater.inflate(R.layout.paymentofferspacks, null);
                        this.offersHolder = new OffersPackHolder();
                        OffersPackHolder.setFeatureDescLayout(this.offersHolder, (LinearLayout) inflate.findViewById(R.id.gold3monthFeatureDesc));
                        OffersPackHolder.setFeatureHeaderLayout(this.offersHolder, (LinearLayout) inflate.findViewById(R.id.gold3monthFeatureHeader));
                        OffersPackHolder.setRateLayout(this.offersHolder, (LinearLayout) inflate.findViewById(R.id.layRate));
                        OffersPackHolder.setPackTitle(this.offersHolder, (TextView) inflate.findViewById(R.id.tvGoldPackType));
                        OffersPackHolder.setRateText(this.offersHolder, (TextView) inflate.findViewById(R.id.tvGoldAmtorg));
                        OffersPackHolder.setOfferRateText(this.offersHolder, (TextView) inflate.findViewById(R.id.tvGoldAmtdiscount));
                        OffersPackHolder.setPhoneCount(this.offersHolder, (TextView) inflate.findViewById(R.id.tvGoldDescMobile));
                        OffersPackHolder.setSmsCount(this.offersHolder, (TextView) inflate.findViewById(R.id.tvGoldDescSms));
                        OffersPackHolder.setExtraBenefit(this.offersHolder, (TextView) inflate.findViewById(R.id.tvGoldDescPm));
                        OffersPackHolder.setPayButton(this.offersHolder, (CustomButton) inflate.findViewById(R.id.payGold3mnth));
                        OffersPackHolder.setTagText(this.offersHolder, (TextView) inflate.findViewById(R.id.tvVertGoldspecific));
                        OffersPackHolder.setArrowImage(this.offersHolder, (ImageView) inflate.findViewById(R.id.imgGoldarrow));
                        OffersPackHolder.setRenewalAmount(this.offersHolder, (TextView) inflate.findViewById(R.id.tvRenewelAmt));
                        OffersPackHolder.setRatePerMonth(this.offersHolder, (TextView) inflate.findViewById(R.id.tvRateperMnth));
                        OffersPackHolder.setRenewalTillUs(this.offersHolder, (TextView) inflate.findViewById(R.id.tvTumCallNote));
                        OffersPackHolder.setNoteText(this.offersHolder, (TextView) inflate.findViewById(R.id.tvNote));
                        // The holder rides on the view's tag, so a later recycle can find it.
                        inflate.setTag(this.offersHolder);
                    }
                    // parseInt throws on a missing or non-numeric VALIDMONTHS; the catch logs it,
                    // and the rest of the row stays unbound. The RATEPERMONTH test below sets this
                    // visibility again.
                    if (Integer.parseInt(this.packList.get(i).get("VALIDMONTHS")) == 0) {
                        OffersPackHolder.getRatePerMonth(this.offersHolder).setVisibility(View.GONE);
                    } else {
                        OffersPackHolder.getRatePerMonth(this.offersHolder).setVisibility(View.VISIBLE);
                    }
                    // The title is the upper-cased NAME plus ' PACK', so a NAME of 'gold' reads
                    // 'GOLD PACK'.
                    OffersPackHolder.getPackTitle(this.offersHolder).setText(this.packList.get(i).get("NAME").toUpperCase() + " PACK");
                    OffersPackHolder.getRateText(this.offersHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("RATE"));
                    // An empty or missing RATEPERMONTH hides the per-month line. Otherwise the
                    // value is shown inside parentheses.
                    if (TextUtils.isEmpty(this.packList.get(i).get("RATEPERMONTH"))) {
                        OffersPackHolder.getRatePerMonth(this.offersHolder).setVisibility(View.GONE);
                    } else {
                        OffersPackHolder.getRatePerMonth(this.offersHolder).setVisibility(View.VISIBLE);
                        OffersPackHolder.getRatePerMonth(this.offersHolder).setText("(" + this.packList.get(i).get("RATEPERMONTH") + ")");
                    }
                    // ISENABLED '1' marks the expanded pack, as set by the header handler below. A
                    // missing key throws NullPointerException here, and the catch logs it.
                    if (this.packList.get(i).get("ISENABLED").equalsIgnoreCase("1")) {
                        OffersPackHolder.getFeatureDescLayout(this.offersHolder).setVisibility(View.VISIBLE);
                        // With several packs the arrow is turned to show the expanded state. With
                        // one pack the arrow is hidden, and the rate and per-month colors are set
                        // here instead.
                        if (this.packList.size() > 1) {
                            OffersPackHolder.getArrowImage(this.offersHolder).setRotation(180.0f);
                        } else {
                            OffersPackHolder.getArrowImage(this.offersHolder).setVisibility(View.GONE);
                            OffersPackHolder.getRateText(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_titile_color));
                            OffersPackHolder.getRatePerMonth(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_gray_bottom_color));
                        }
                        OffersPackHolder.getPackTitle(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_orange_button_color));
                        OffersPackHolder.getOfferRateText(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_orange_button_color));
                    } else {
                        OffersPackHolder.getFeatureDescLayout(this.offersHolder).setVisibility(View.GONE);
                        // A collapsed row with siblings sets the arrow to 360 degrees, which draws
                        // it unrotated. This replaces the 180 that an expanded bind may have left
                        // on a recycled view.
                        if (this.packList.size() > 1) {
                            OffersPackHolder.getArrowImage(this.offersHolder).setRotation(360.0f);
                        } else {
                            OffersPackHolder.getArrowImage(this.offersHolder).setVisibility(View.GONE);
                        }
                        OffersPackHolder.getRateText(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_titile_color));
                        OffersPackHolder.getOfferRateText(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_titile_color));
                        OffersPackHolder.getPackTitle(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_titile_color));
                        OffersPackHolder.getRatePerMonth(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_gray_bottom_color));
                    }
                    // With an offer, RATE is struck through in gray next to OFFERRATE. Without
                    // one, the RATE view is hidden and RATE is shown in the offer view, so that
                    // view always carries the price to pay.
                    if (this.packList.get(i).get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                        OffersPackHolder.getRateText(this.offersHolder).setTextColor(ContextCompat.getColor(this.activity, R.color.pay_gray_bottom_color));
                        // The strike flag is OR-ed into the current flags, so any flags the view
                        // already has are kept.
                        OffersPackHolder.getRateText(this.offersHolder).setPaintFlags(OffersPackHolder.getRateText(this.offersHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        OffersPackHolder.getRateText(this.offersHolder).setTypeface(OffersPackHolder.getOfferRateText(this.offersHolder).getTypeface(), Typeface.NORMAL);
                        OffersPackHolder.getOfferRateText(this.offersHolder).setVisibility(View.VISIBLE);
                        OffersPackHolder.getRateText(this.offersHolder).setVisibility(View.VISIBLE);
                        OffersPackHolder.getOfferRateText(this.offersHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("OFFERRATE"));
                    } else {
                        OffersPackHolder.getRateText(this.offersHolder).setVisibility(View.GONE);
                        OffersPackHolder.getOfferRateText(this.offersHolder).setVisibility(View.VISIBLE);
                        OffersPackHolder.getOfferRateText(this.offersHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("RATE"));
                    }
                    // PACKAGEBENEFITS must give at least three '~' pieces: index 0 fills the phone
                    // line, 1 the SMS line and 2 the extra benefit. split drops trailing empty
                    // pieces, so 'a~b~' yields only two pieces. Index 2 then throws, and the catch
                    // logs it with the row half bound.
                    this.benefitLines = this.packList.get(i).get("PACKAGEBENEFITS").split("\\~");
                    // An empty count hides its line; a count shows it again on a recycled view.
                    if (this.packList.get(i).get("PHONECOUNT").isEmpty()) {
                        OffersPackHolder.getPhoneCount(this.offersHolder).setVisibility(View.GONE);
                    } else {
                        OffersPackHolder.getPhoneCount(this.offersHolder).setVisibility(View.VISIBLE);
                        // PHONECOUNT only decides visibility. The text shown is the first benefit
                        // piece, not the count itself.
                        OffersPackHolder.getPhoneCount(this.offersHolder).setText(this.benefitLines[0]);
                    }
                    if (this.packList.get(i).get("SMSCOUNT").isEmpty()) {
                        OffersPackHolder.getSmsCount(this.offersHolder).setVisibility(View.GONE);
                    } else {
                        OffersPackHolder.getSmsCount(this.offersHolder).setVisibility(View.VISIBLE);
                        // Likewise, SMSCOUNT only decides visibility, and the second benefit piece
                        // supplies the text.
                        OffersPackHolder.getSmsCount(this.offersHolder).setText(this.benefitLines[1]);
                    }
                    OffersPackHolder.getExtraBenefit(this.offersHolder).setText(this.benefitLines[2]);
                    // The extra benefit icon depends on whether its text contains 'astro' in any
                    // letter case. The two numbers are drawable resource ids passed in directly.
                    if (this.benefitLines[2].toLowerCase().contains("astro")) {
                        OffersPackHolder.getExtraBenefit(this.offersHolder).setCompoundDrawablesWithIntrinsicBounds(0, 2131230852, 0, 0);
                    } else {
                        OffersPackHolder.getExtraBenefit(this.offersHolder).setCompoundDrawablesWithIntrinsicBounds(0, 2131231259, 0, 0);
                    }
                    // Product id 400 changes the button label, the rate padding and all three
                    // icons. This check runs after the icon choice above, so its icons win.
                    if (this.packList.get(i).get("PRODUCTID").equalsIgnoreCase("400")) {
                        OffersPackHolder.getPayButton(this.offersHolder).setText(this.activity.getResources().getString(R.string.dvm_activate_now));
                        OffersPackHolder.getRateLayout(this.offersHolder).setPadding(0, 10, 0, 0);
                        OffersPackHolder.getPhoneCount(this.offersHolder).setCompoundDrawablesWithIntrinsicBounds(0, 2131230821, 0, 0);
                        OffersPackHolder.getSmsCount(this.offersHolder).setCompoundDrawablesWithIntrinsicBounds(0, 2131230819, 0, 0);
                        OffersPackHolder.getExtraBenefit(this.offersHolder).setCompoundDrawablesWithIntrinsicBounds(0, 2131230820, 0, 0);
                    }
                    // A NOTE's first '~' piece is shown bold and the second, if any, on the next
                    // line.
                    if (this.packList.get(i).get("NOTE") == null || this.packList.get(i).get("NOTE").length() == 0) {
                        OffersPackHolder.getNoteText(this.offersHolder).setVisibility(View.GONE);
                    } else {
                        OffersPackHolder.getNoteText(this.offersHolder).setVisibility(View.VISIBLE);
                        // Overwrites benefitLines, so the benefit pieces from above are gone after
                        // this line. A NOTE of only '~' splits to an empty array, so index 0
                        // throws, and the catch logs it.
                        this.benefitLines = this.packList.get(i).get("NOTE").split("\\~");
                        OffersPackHolder.getNoteText(this.offersHolder).setText(CommonUtilities.getInstance().setFromHtml("<b>" + this.benefitLines[0] + "</b><br>" + (this.benefitLines.length > 1 ? this.benefitLines[1] : "")));
                    }
                    // NEWTAG wins over RECOMMENDTAG when both are '1'. With neither, the tag is
                    // made INVISIBLE rather than GONE, so it still takes up its space.
                    if (this.packList.get(i).get("NEWTAG").equalsIgnoreCase("1") || this.packList.get(i).get("RECOMMENDTAG").equalsIgnoreCase("1")) {
                        OffersPackHolder.getTagText(this.offersHolder).setVisibility(View.VISIBLE);
                        if (this.packList.get(i).get("NEWTAG").equalsIgnoreCase("1")) {
                            OffersPackHolder.getTagText(this.offersHolder).setText("NEW");
                        } else {
                            OffersPackHolder.getTagText(this.offersHolder).setText("RECOMMENDED");
                        }
                    } else {
                        OffersPackHolder.getTagText(this.offersHolder).setVisibility(View.INVISIBLE);
                    }
                    // Any RENEWALAMOUNT other than '0', including an empty one, shows
                    // RENEWALCONTENT; the amount itself is not displayed. A missing key throws,
                    // and the catch logs it.
                    if (!this.packList.get(i).get("RENEWALAMOUNT").equalsIgnoreCase("0")) {
                        OffersPackHolder.getRenewalAmount(this.offersHolder).setVisibility(View.VISIBLE);
                        OffersPackHolder.getRenewalAmount(this.offersHolder).setText(this.packList.get(i).get("RENEWALCONTENT"));
                    } else {
                        OffersPackHolder.getRenewalAmount(this.offersHolder).setVisibility(View.GONE);
                    }
                    // Whitespace-only content counts as empty and hides the line. A missing key
                    // throws on trim.
                    if (this.packList.get(i).get("RENEWALTILLUCONTENT").trim().length() != 0) {
                        OffersPackHolder.getRenewalTillUs(this.offersHolder).setVisibility(View.VISIBLE);
                        OffersPackHolder.getRenewalTillUs(this.offersHolder).setText(this.packList.get(i).get("RENEWALTILLUCONTENT"));
                    } else {
                        OffersPackHolder.getRenewalTillUs(this.offersHolder).setVisibility(View.GONE);
                    }
                    // The listener captures the row's position i. Each rebind replaces it, so a
                    // recycled row pays for its current position.
                    OffersPackHolder.getPayButton(this.offersHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Timing starts before the payment screen is launched. The start
                                // is recorded even if openPaymentCards then fails and only logs.
                                TimeElapseUtils.getInstance(activity).trackStart(activity.getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, activity.getString(R.string.category_Payment), activity.getString(R.string.name_page_load), activity.getString(R.string.label_payment_option)));
                                PaymentPacksAdapter.openPaymentCards(PaymentPacksAdapter.this, i);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    });
                    // Tapping a pack header expands it and collapses all others
                    OffersPackHolder.getFeatureHeaderLayout(this.offersHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Walks packList rather than packCount, so maps beyond the reported
                            // count are also reset to '0'.
                            for (int index = 0; index < packList.size(); index++) {
                                if (index == i) {
                                    packList.get(index).put("ISENABLED", "1");
                                } else {
                                    packList.get(index).put("ISENABLED", "0");
                                }
                            }
                            CommonServiceCodes.getInstance().callPaymentTrackAPI(Constants.trkReferrer, "MembershipPackages", "", packList.get(i).get("NAME"), "", packageType.getCURRENCY(), "", "");
                            // Expanding a pack sets the global product id and records a lead
                            // before any pay tap.
                            Constants.PAY_PRODUCT_ID = packList.get(i).get("PRODUCTID");
                            CommonServiceCodes.getInstance().callPaymentLeadAPI("1", packList.get(i).get("PRODUCTID"), "", "0");
                            // Rebinding is what shows the change. The flags alone touch no view,
                            // and each row reapplies them in the ISENABLED branch above.
                            notifyDataSetChanged();
                        }
                    });
                    return inflate;
                case 1:
                    // A fresh builder for each bind, unlike the shared benefitsBuilder used by the
                    // twin/combo row.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (view != null && (view.getTag() instanceof PersonalizedPackHolder)) {
                        this.personalizedHolder = (PersonalizedPackHolder) view.getTag();
                    } else {
                        // Inflated against the list parent but not attached, so the XML layout
                        // params apply.
                        inflate = this.inflater.inflate(R.layout.payment_personalized_pack, viewGroup, false);
                        this.personalizedHolder = new PersonalizedPackHolder();
                        PersonalizedPackHolder.setPacksGroup(this.personalizedHolder, (RadioGroup) inflate.findViewById(R.id.rgPacks));
                        PersonalizedPackHolder.setPack1Radio(this.personalizedHolder, (RadioButton) inflate.findViewById(R.id.rbPack1));
                        PersonalizedPackHolder.setPack2Radio(this.personalizedHolder, (RadioButton) inflate.findViewById(R.id.rbPack2));
                        PersonalizedPackHolder.setPackName(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tvPackName));
                        PersonalizedPackHolder.setSubtitle(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tvSubtext));
                        PersonalizedPackHolder.setPayNowButton(this.personalizedHolder, (CustomButton) inflate.findViewById(R.id.tvPayNow));
                        PersonalizedPackHolder.setOrgRate3Mon(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tv3monRate));
                        PersonalizedPackHolder.setOfferRate3Mon(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tv3monOfferRate));
                        PersonalizedPackHolder.setValidity3Mon(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tv3monDet));
                        PersonalizedPackHolder.setOrgRate6Mon(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tv6monRate));
                        PersonalizedPackHolder.setOfferRate6Mon(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tv6monOfferRate));
                        PersonalizedPackHolder.setValidity6Mon(this.personalizedHolder, (TextView) inflate.findViewById(R.id.tv6monDet));
                        inflate.setTag(this.personalizedHolder);
                    }
                    PersonalizedPackHolder.getPackName(this.personalizedHolder).setText(this.packList.get(i).get("NAME").toUpperCase());
                    this.benefitLines = this.packList.get(i).get("PACKAGEBENEFITS").split("\\~");
                    // Builds bullet lines the same way as the twin/combo benefits, but with a
                    // different bullet entity.
                    for (String benefit : this.benefitLines) {
                        stringBuilder.append("&#9670;    ");
                        stringBuilder.append(benefit.trim());
                        stringBuilder.append("<br><br>");
                    }
                    // Drop part of the trailing line break
                    StringBuilder subtitleBuilder = stringBuilder.length() > 5
                            ? new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 4)) : stringBuilder;
                    // The trim removes the last four characters, turning the final '<br><br>' into
                    // '<br>'. For PACKAGEBENEFITS 'A', '&#9670;    A<br><br>' becomes '&#9670;
                    // A<br>'. A value of only '~' splits to nothing, so the builder stays empty
                    // and the trim is skipped.
                    PersonalizedPackHolder.getSubtitle(this.personalizedHolder).setText(CommonUtilities.getInstance().setFromHtml(subtitleBuilder.toString()));
                    // Same offer rule as offer rows, applied to each duration. With
                    // 3OFFERAVAILABLE '1' the struck 3RATE sits beside 3OFFERRATE; otherwise 3RATE
                    // alone appears in the offer view.
                    if (this.packList.get(i).get("3OFFERAVAILABLE").equalsIgnoreCase("1")) {
                        PersonalizedPackHolder.getOrgRate3Mon(this.personalizedHolder).setVisibility(View.VISIBLE);
                        PersonalizedPackHolder.getOrgRate3Mon(this.personalizedHolder).setPaintFlags(PersonalizedPackHolder.getOrgRate3Mon(this.personalizedHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        PersonalizedPackHolder.getOrgRate3Mon(this.personalizedHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("3RATE"));
                        PersonalizedPackHolder.getOfferRate3Mon(this.personalizedHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("3OFFERRATE"));
                    } else {
                        PersonalizedPackHolder.getOrgRate3Mon(this.personalizedHolder).setVisibility(View.GONE);
                        PersonalizedPackHolder.getOfferRate3Mon(this.personalizedHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("3RATE"));
                    }
                    // The text is the raw 3VALIDMONTHS with ' months' appended, such as '3
                    // months'. A missing key prints 'null months'.
                    PersonalizedPackHolder.getValidity3Mon(this.personalizedHolder).setText(this.packList.get(i).get("3VALIDMONTHS") + " months");
                    // The 6-month prices follow the same rule, using the 6-prefixed keys.
                    if (this.packList.get(i).get("6OFFERAVAILABLE").equalsIgnoreCase("1")) {
                        PersonalizedPackHolder.getOrgRate6Mon(this.personalizedHolder).setVisibility(View.VISIBLE);
                        PersonalizedPackHolder.getOrgRate6Mon(this.personalizedHolder).setPaintFlags(PersonalizedPackHolder.getOrgRate6Mon(this.personalizedHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        PersonalizedPackHolder.getOrgRate6Mon(this.personalizedHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("6RATE"));
                        PersonalizedPackHolder.getOfferRate6Mon(this.personalizedHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("6OFFERRATE"));
                    } else {
                        PersonalizedPackHolder.getOrgRate6Mon(this.personalizedHolder).setVisibility(View.GONE);
                        PersonalizedPackHolder.getOfferRate6Mon(this.personalizedHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(i).get("6RATE"));
                    }
                    PersonalizedPackHolder.getValidity6Mon(this.personalizedHolder).setText(this.packList.get(i).get("6VALIDMONTHS") + " months");
                    // The handler reads the holder of this row. rbPack1 picks the 3-prefixed
                    // values and any other
                    // selection picks the 6-prefixed ones. NAME, PHONECOUNT and SMSCOUNT come
                    // without a prefix in both cases.
                    final PersonalizedPackHolder rowHolder = this.personalizedHolder;
                    // The listener is replaced on each bind, so a recycled row's button always
                    // pays for its current position.
                    PersonalizedPackHolder.getPayNowButton(this.personalizedHolder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Unlike openPaymentCards, this path puts no CbsComboShadowId
                                // entry in the map and starts no timing.
                                payParams = new HashMap<>();
                                payParams.put("NAME", packList.get(i).get("NAME"));
                                payParams.put("PHONECOUNT", packList.get(i).get("PHONECOUNT"));
                                payParams.put("SMSCOUNT", packList.get(i).get("SMSCOUNT"));
                                if (rowHolder.packsGroup.getCheckedRadioButtonId() == R.id.rbPack1) {
                                    payParams.put("VALIDMONTHS", packList.get(i).get("3VALIDMONTHS"));
                                    payParams.put("VALIDDAYS", packList.get(i).get("3VALIDDAYS"));
                                    payParams.put("OFFERAVAILABLE", packList.get(i).get("3OFFERAVAILABLE"));
                                    payParams.put("RATE", packList.get(i).get("3RATE"));
                                    payParams.put("OFFERRATE", packList.get(i).get("3OFFERRATE"));
                                    payParams.put("PRODUCTID", packList.get(i).get("3PRODUCTID"));
                                    Constants.PAY_PRODUCT_ID = packList.get(i).get("3PRODUCTID");
                                } else {
                                    payParams.put("VALIDMONTHS", packList.get(i).get("6VALIDMONTHS"));
                                    payParams.put("VALIDDAYS", packList.get(i).get("6VALIDDAYS"));
                                    payParams.put("OFFERAVAILABLE", packList.get(i).get("6OFFERAVAILABLE"));
                                    payParams.put("RATE", packList.get(i).get("6RATE"));
                                    payParams.put("OFFERRATE", packList.get(i).get("6OFFERRATE"));
                                    payParams.put("PRODUCTID", packList.get(i).get("6PRODUCTID"));
                                    Constants.PAY_PRODUCT_ID = packList.get(i).get("6PRODUCTID");
                                }
                                // Uses the same extra and bundle keys as openPaymentCards.
                                payBundle = new Bundle();
                                payBundle.putSerializable("HashMap", payParams);
                                payBundle.putSerializable("currency", packageType.getCURRENCY());
                                Constants.flagPaymentFragment = 1;
                                Intent intent = new Intent(activity, PaymentCardsActivity.class);
                                intent.putExtra("payBundle", payBundle);
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    });
                    // Choosing an option points personalizedHolder at this row before the lead
                    // call, because trackPersonalizedPackLead reads that field to find the checked
                    // option.
                    PersonalizedPackHolder.getPacksGroup(this.personalizedHolder).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                            // Ids other than the two pack buttons, such as -1 when the group is
                            // cleared, change nothing.
                            switch (checkedId) {
                                case R.id.rbPack1:
                                    rowHolder.pack1Radio.setChecked(true);
                                    personalizedHolder = rowHolder;
                                    PaymentPacksAdapter.trackPersonalizedPackLead(PaymentPacksAdapter.this, i);
                                    return;
                                case R.id.rbPack2:
                                    rowHolder.pack2Radio.setChecked(true);
                                    personalizedHolder = rowHolder;
                                    PaymentPacksAdapter.trackPersonalizedPackLead(PaymentPacksAdapter.this, i);
                                    return;
                                default:
                                    return;
                            }
                        }
                    });
                    return inflate;
                case 2:
                    if (view != null && (view.getTag() instanceof TwinComboHolder)) {
                        this.twinComboHolder = (TwinComboHolder) view.getTag();
                    } else {
                        inflate = this.inflater.inflate(R.layout.paytwincombo, viewGroup, false);
                        this.twinComboHolder = new TwinComboHolder();
                        // Gives showBenefits a builder even before its first call. showBenefits
                        // replaces it anyway.
                        this.benefitsBuilder = new StringBuilder();
                        TwinComboHolder.setBenefitsText(this.twinComboHolder, (TextView) inflate.findViewById(R.id.tvPackBenefits));
                        TwinComboHolder.setTwinTitle(this.twinComboHolder, (TextView) inflate.findViewById(R.id.tvTwinTitle));
                        TwinComboHolder.setPackGroup(this.twinComboHolder, (RecursiveRadioGroup) inflate.findViewById(R.id.rgPaymentPacks));
                        TwinComboHolder.setComboGroup(this.twinComboHolder, (RecursiveRadioGroup) inflate.findViewById(R.id.rgComboDomain));
                        TwinComboHolder.setComboLayout(this.twinComboHolder, (LinearLayout) inflate.findViewById(R.id.layComboDomain));
                        inflate.setTag(this.twinComboHolder);
                    }
                    // Pack radios use their packList index as id, so the checked id can go
                    // straight to showBenefits as an index. The listener is set before the radios
                    // are rebuilt below.
                    TwinComboHolder.getPackGroup(this.twinComboHolder).setOnCheckedChangeListener(new RecursiveRadioGroup.CheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(RecursiveRadioGroup recursiveRadioGroup, int checkedId) {
                            PaymentPacksAdapter.this.showBenefits(checkedId);
                        }
                    });
                    // The counter restarts at 0 so the first combo button gets id 0, the id that
                    // onComboDomainChecked is first called with.
                    this.radioIdCounter = 0;
                    // A twin domain hides the combo chooser and sets the title. Only without a
                    // twin domain does a combo domain build the chooser. With neither, the combo
                    // layout and title keep whatever the view already had.
                    if (this.packageType.getTWINCBSDOMAIN() == null) {
                        if (this.packageType.getCOMBOCBSDOMAIN() != null) {
                            // Cleared here, then set to each key as its button is made, and
                            // finally set to the first button's key by the onComboDomainChecked
                            // call with 0.
                            this.selectedComboId = "";
                            TableLayout tableLayout = new TableLayout(this.activity);
                            TwinComboHolder.getComboLayout(this.twinComboHolder).setVisibility(View.VISIBLE);
                            // One iterator feeds every row, so keys are laid out in the iterator's
                            // order, two per row.
                            Iterator<String> keys = this.packageType.getCOMBOCBSCOPIEDDOMAIN().keys();
                            // Makes at most as many rows as there are keys, and stops once the
                            // table holds that many rows. Each row takes up to two keys, so three
                            // keys give a first row with two buttons and a second row with one.
                            for (int rowIndex = 0; rowIndex < this.packageType.getCOMBOCBSCOPIEDDOMAIN().length() && this.packageType.getCOMBOCBSCOPIEDDOMAIN().length() > tableLayout.getChildCount(); rowIndex++) {
                                TableRow tableRow = new TableRow(this.activity);
                                int columnIndex = 1;
                                // Two domain choices per table row
                                while (keys.hasNext() && columnIndex <= 2) {
                                    // Each key is both the button's tag, which
                                    // onComboDomainChecked reads back, and part of its label
                                    // 'name<br>(key)'.
                                    this.selectedComboId = keys.next();
                                    CustomRadioButton customRadioButton = new CustomRadioButton(this.activity);
                                    // Ids start at 0 inside this group and can equal pack radio
                                    // ids in the other group. Each lookup searches only its own
                                    // group, so this causes no clash.
                                    customRadioButton.setId(this.radioIdCounter);
                                    customRadioButton.setTag(this.selectedComboId);
                                    customRadioButton.setTextColor(ContextCompat.getColor(this.activity, R.color.image_bg));
                                    customRadioButton.setPadding(0, 0, 20, 20);
                                    customRadioButton.setText(CommonUtilities.getInstance().setFromHtml(this.packageType.getCOMBOCBSCOPIEDDOMAIN().get(this.selectedComboId) + "<br>(" + this.selectedComboId + ")"));
                                    // The two -2 sizes are wrap_content for width and height.
                                    tableRow.addView(customRadioButton, -2, -2);
                                    // Only the first button starts out checked.
                                    if (this.radioIdCounter == 0) {
                                        customRadioButton.setChecked(true);
                                    }
                                    columnIndex++;
                                    this.radioIdCounter++;
                                }
                                tableLayout.addView(tableRow);
                            }
                            // Old buttons are removed first, so a rebind does not stack a second
                            // table.
                            TwinComboHolder.getComboGroup(this.twinComboHolder).removeAllViews();
                            TwinComboHolder.getComboGroup(this.twinComboHolder).addView(tableLayout);
                            // Applies the default choice directly by calling onComboDomainChecked
                            // with id 0. The title, key and benefits then match the pre-checked
                            // first button before this bind attaches its listener.
                            onComboDomainChecked(TwinComboHolder.getComboGroup(this.twinComboHolder), 0);
                            TwinComboHolder.getComboGroup(this.twinComboHolder).setOnCheckedChangeListener(new RecursiveRadioGroup.CheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(RecursiveRadioGroup recursiveRadioGroup, int checkedId) {
                                    PaymentPacksAdapter.this.onComboDomainChecked(recursiveRadioGroup, checkedId);
                                }
                            });
                        }
                    } else {
                        TwinComboHolder.getComboLayout(this.twinComboHolder).setVisibility(View.GONE);
                        // The title fills twinpack_content with the twin domain and TWINBMDOMAIN.
                        TwinComboHolder.getTwinTitle(this.twinComboHolder).setText(CommonUtilities.getInstance().setFromHtml(String.format(this.activity.getResources().getString(R.string.twinpack_content), new Object[]{this.packageType.getTWINCBSDOMAIN(), this.packageType.getTWINBMDOMAIN()})));
                    }
                    // Restarts at 0 so pack radio ids equal their packList indexes.
                    this.radioIdCounter = 0;
                    // Pack radios are rebuilt on every bind, one for each map in packList rather
                    // than for packCount.
                    TwinComboHolder.getPackGroup(this.twinComboHolder).removeAllViews();
                    while (this.packList.size() > this.radioIdCounter) {
                        // Each pass reuses the holder's item fields, so after the loop rootView,
                        // monthsRadio and the price views point at the last item only.
                        TwinComboHolder.setRootView(this.twinComboHolder, this.inflater.inflate(R.layout.paytwincombo_items, TwinComboHolder.getPackGroup(this.twinComboHolder), false));
                        TwinComboHolder.setMonthsRadio(this.twinComboHolder, (RadioButton) TwinComboHolder.getRootView(this.twinComboHolder).findViewById(R.id.rbMonths));
                        TwinComboHolder.setOrgPrice(this.twinComboHolder, (TextView) TwinComboHolder.getRootView(this.twinComboHolder).findViewById(R.id.tvOrgPrice));
                        TwinComboHolder.setOfferPrice(this.twinComboHolder, (TextView) TwinComboHolder.getRootView(this.twinComboHolder).findViewById(R.id.tvOfferPrice));
                        TwinComboHolder.setRatePerMonth(this.twinComboHolder, (TextView) TwinComboHolder.getRootView(this.twinComboHolder).findViewById(R.id.tvGstContent));
                        // Giving each radio its index as id is what lets showBenefits and the pay
                        // button treat the checked id as a packList index.
                        TwinComboHolder.getMonthsRadio(this.twinComboHolder).setId(this.radioIdCounter);
                        // Shows '6 months' for a VALIDMONTHS of 6.
                        TwinComboHolder.getMonthsRadio(this.twinComboHolder).setText(this.packList.get(this.radioIdCounter).get("VALIDMONTHS") + " months");
                        // OFFERRATE is shown whether or not an offer exists. OFFERAVAILABLE only
                        // decides whether the struck RATE also appears.
                        TwinComboHolder.getOfferPrice(this.twinComboHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(this.radioIdCounter).get("OFFERRATE"));
                        TwinComboHolder.getRatePerMonth(this.twinComboHolder).setText("(" + this.packList.get(this.radioIdCounter).get("RATEPERMONTH") + ")");
                        if (this.packList.get(this.radioIdCounter).get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                            TwinComboHolder.getOrgPrice(this.twinComboHolder).setVisibility(View.VISIBLE);
                            TwinComboHolder.getOrgPrice(this.twinComboHolder).setPaintFlags(TwinComboHolder.getOrgPrice(this.twinComboHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            TwinComboHolder.getOrgPrice(this.twinComboHolder).setText(this.packageType.getCURRENCY() + " " + this.packList.get(this.radioIdCounter).get("RATE"));
                        } else {
                            TwinComboHolder.getOrgPrice(this.twinComboHolder).setVisibility(View.GONE);
                        }
                        TwinComboHolder.getPackGroup(this.twinComboHolder).addView(TwinComboHolder.getRootView(this.twinComboHolder));
                        // The first pack starts out checked.
                        if (this.radioIdCounter == 0) {
                            TwinComboHolder.getMonthsRadio(this.twinComboHolder).setChecked(true);
                        }
                        this.radioIdCounter++;
                    }
                    // The shared pay button's listener is replaced on every twin/combo bind, and
                    // it reads whatever holder twinComboHolder holds at tap time.
                    this.payNowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a combo domain the key is emptied, so no combo key from an
                            // earlier choice goes out with the payment.
                            if (PaymentPacksAdapter.this.packageType.getCOMBOCBSDOMAIN() == null) {
                                PaymentPacksAdapter.this.selectedComboId = "";
                            }
                            // The group's checked item id is used as the packList index, which
                            // matches the ids given to the pack radios above.
                            PaymentPacksAdapter.openPaymentCards(PaymentPacksAdapter.this, PaymentPacksAdapter.this.twinComboHolder.packGroup.getCheckedItemId());
                        }
                    });
                    return inflate;
                // Templates other than 0, 1 and 2 get the convertView back unbound, and it may be
                // null.
                default:
                    return inflate;
            }
        } catch (Exception e2) {
            // Any binding failure is logged, and the view built so far is returned, possibly only
            // partly bound.
            ExceptionTrack.getInstance().TrackLog(e2);
            return inflate;
        }
    }

    // Views of the twin/combo row. packGroup and comboGroup hold generated radio buttons. The item
    // fields rootView, monthsRadio, orgPrice, offerPrice and ratePerMonth are rewritten for each
    // pack item during binding, so they end up referring to the last item.
    public static final class TwinComboHolder {
        public RadioButton monthsRadio;
        public TextView orgPrice;
        public TextView offerPrice;
        /**
         * Root of the pack item being built. It is replaced for each item.
         */
        public View rootView;
        public TextView ratePerMonth;
        /**
         * Holds a table of combo-domain radios, each tagged with its domain key.
         */
        public RecursiveRadioGroup comboGroup;
        public TextView twinTitle;
        /**
         * Target of showBenefits.
         */
        public TextView benefitsText;
        /**
         * Holds one radio item per pack, with ids equal to packList indexes. showBenefits and the
         * pay button read its checked id.
         */
        public RecursiveRadioGroup packGroup;
        /**
         * Shown when the combo chooser is built and hidden for twin domains.
         */
        public LinearLayout comboLayout;

        public static void setBenefitsText(TwinComboHolder twinComboHolder, TextView textView) {
            twinComboHolder.benefitsText = textView;
        }

        public static TextView getTwinTitle(TwinComboHolder twinComboHolder) {
            return twinComboHolder.twinTitle;
        }

        public static void setTwinTitle(TwinComboHolder twinComboHolder, TextView textView) {
            twinComboHolder.twinTitle = textView;
        }

        public static RecursiveRadioGroup getPackGroup(TwinComboHolder twinComboHolder) {
            return twinComboHolder.packGroup;
        }

        public static void setPackGroup(TwinComboHolder twinComboHolder, RecursiveRadioGroup recursiveRadioGroup) {
            twinComboHolder.packGroup = recursiveRadioGroup;
        }

        public static RecursiveRadioGroup getComboGroup(TwinComboHolder twinComboHolder) {
            return twinComboHolder.comboGroup;
        }

        public static void setComboGroup(TwinComboHolder twinComboHolder, RecursiveRadioGroup recursiveRadioGroup) {
            twinComboHolder.comboGroup = recursiveRadioGroup;
        }

        public static LinearLayout getComboLayout(TwinComboHolder twinComboHolder) {
            return twinComboHolder.comboLayout;
        }

        public static void setComboLayout(TwinComboHolder twinComboHolder, LinearLayout linearLayout) {
            twinComboHolder.comboLayout = linearLayout;
        }

        public static View getRootView(TwinComboHolder twinComboHolder) {
            return twinComboHolder.rootView;
        }

        public static void setRootView(TwinComboHolder twinComboHolder, View view) {
            twinComboHolder.rootView = view;
        }

        public static RadioButton getMonthsRadio(TwinComboHolder twinComboHolder) {
            return twinComboHolder.monthsRadio;
        }

        public static void setMonthsRadio(TwinComboHolder twinComboHolder, RadioButton radioButton) {
            twinComboHolder.monthsRadio = radioButton;
        }

        public static TextView getOrgPrice(TwinComboHolder twinComboHolder) {
            return twinComboHolder.orgPrice;
        }

        public static void setOrgPrice(TwinComboHolder twinComboHolder, TextView textView) {
            twinComboHolder.orgPrice = textView;
        }

        public static TextView getOfferPrice(TwinComboHolder twinComboHolder) {
            return twinComboHolder.offerPrice;
        }

        public static void setOfferPrice(TwinComboHolder twinComboHolder, TextView textView) {
            twinComboHolder.offerPrice = textView;
        }

        public static TextView getRatePerMonth(TwinComboHolder twinComboHolder) {
            return twinComboHolder.ratePerMonth;
        }

        public static void setRatePerMonth(TwinComboHolder twinComboHolder, TextView textView) {
            twinComboHolder.ratePerMonth = textView;
        }
    }

    // Views of a personalized row: a radio group choosing between the 3-month and 6-month options,
    // the price and validity views of each option, and a pay button. The group's checked id
    // decides which key prefix the pay handler and the lead call use.
    public static final class PersonalizedPackHolder {
        /**
         * Its checked id is compared with rbPack1 to pick the 3-prefixed or 6-prefixed keys.
         */
        public RadioGroup packsGroup;
        /**
         * Checked from the group listener when rbPack1 is chosen.
         */
        public RadioButton pack1Radio;
        public RadioButton pack2Radio;
        public TextView packName;
        public TextView subtitle;
        /**
         * Shows the struck-through 3RATE, and is hidden when there is no 3-month offer.
         */
        public TextView orgRate3Mon;
        public TextView offerRate3Mon;
        public TextView validity3Mon;
        public TextView orgRate6Mon;
        public TextView offerRate6Mon;
        public TextView validity6Mon;
        public CustomButton payNowButton;

        public static RadioGroup getPacksGroup(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.packsGroup;
        }

        public static void setPacksGroup(PersonalizedPackHolder personalizedPackHolder, RadioGroup radioGroup) {
            personalizedPackHolder.packsGroup = radioGroup;
        }

        public static void setPack1Radio(PersonalizedPackHolder personalizedPackHolder, RadioButton radioButton) {
            personalizedPackHolder.pack1Radio = radioButton;
        }

        public static void setPack2Radio(PersonalizedPackHolder personalizedPackHolder, RadioButton radioButton) {
            personalizedPackHolder.pack2Radio = radioButton;
        }

        public static TextView getPackName(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.packName;
        }

        public static void setPackName(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.packName = textView;
        }

        public static TextView getSubtitle(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.subtitle;
        }

        public static void setSubtitle(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.subtitle = textView;
        }

        public static TextView getOrgRate3Mon(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.orgRate3Mon;
        }

        public static void setOrgRate3Mon(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.orgRate3Mon = textView;
        }

        public static TextView getOfferRate3Mon(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.offerRate3Mon;
        }

        public static void setOfferRate3Mon(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.offerRate3Mon = textView;
        }

        public static TextView getValidity3Mon(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.validity3Mon;
        }

        public static void setValidity3Mon(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.validity3Mon = textView;
        }

        public static TextView getOrgRate6Mon(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.orgRate6Mon;
        }

        public static void setOrgRate6Mon(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.orgRate6Mon = textView;
        }

        public static TextView getOfferRate6Mon(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.offerRate6Mon;
        }

        public static void setOfferRate6Mon(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.offerRate6Mon = textView;
        }

        public static TextView getValidity6Mon(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.validity6Mon;
        }

        public static void setValidity6Mon(PersonalizedPackHolder personalizedPackHolder, TextView textView) {
            personalizedPackHolder.validity6Mon = textView;
        }

        public static CustomButton getPayNowButton(PersonalizedPackHolder personalizedPackHolder) {
            return personalizedPackHolder.payNowButton;
        }

        public static void setPayNowButton(PersonalizedPackHolder personalizedPackHolder, CustomButton customButton) {
            personalizedPackHolder.payNowButton = customButton;
        }
    }

    // Views of an offer pack row, bound from one map per row in getView. The header layout is the
    // tap target that expands the row, and the description layout is visible only while the row's
    // ISENABLED is '1'.
    public static final class OffersPackHolder {
        /**
         * Visible only for the expanded pack.
         */
        public LinearLayout featureDescLayout;
        public LinearLayout featureHeaderLayout;
        /**
         * Turned to 180 degrees when expanded and to 360 when collapsed with other packs present;
         * hidden when the list has a single pack.
         */
        public ImageView arrowImage;
        public TextView ratePerMonth;
        public LinearLayout rateLayout;
        public TextView packTitle;
        /**
         * Shows RATE, struck through next to the offer price when an offer exists, and hidden
         * otherwise.
         */
        public TextView rateText;
        /**
         * Shows the price to pay: OFFERRATE with an offer, RATE without one.
         */
        public TextView offerRateText;
        /**
         * Shows the first benefit piece when PHONECOUNT is not empty.
         */
        public TextView phoneCount;
        public TextView smsCount;
        public TextView extraBenefit;
        public CustomButton payButton;
        /**
         * Shows NEW or RECOMMENDED, and stays invisible but keeps its space when neither tag
         * applies.
         */
        public TextView tagText;
        public TextView renewalAmount;
        public TextView renewalTillUs;
        public TextView noteText;

        public static TextView getSmsCount(OffersPackHolder offersPackHolder) {
            return offersPackHolder.smsCount;
        }

        public static void setSmsCount(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.smsCount = textView;
        }

        public static TextView getExtraBenefit(OffersPackHolder offersPackHolder) {
            return offersPackHolder.extraBenefit;
        }

        public static void setExtraBenefit(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.extraBenefit = textView;
        }

        public static CustomButton getPayButton(OffersPackHolder offersPackHolder) {
            return offersPackHolder.payButton;
        }

        public static void setPayButton(OffersPackHolder offersPackHolder, CustomButton customButton) {
            offersPackHolder.payButton = customButton;
        }

        public static LinearLayout getFeatureDescLayout(OffersPackHolder offersPackHolder) {
            return offersPackHolder.featureDescLayout;
        }

        public static void setFeatureDescLayout(OffersPackHolder offersPackHolder, LinearLayout linearLayout) {
            offersPackHolder.featureDescLayout = linearLayout;
        }

        public static LinearLayout getFeatureHeaderLayout(OffersPackHolder offersPackHolder) {
            return offersPackHolder.featureHeaderLayout;
        }

        public static TextView getTagText(OffersPackHolder offersPackHolder) {
            return offersPackHolder.tagText;
        }

        public static void setTagText(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.tagText = textView;
        }

        public static void setFeatureHeaderLayout(OffersPackHolder offersPackHolder, LinearLayout linearLayout) {
            offersPackHolder.featureHeaderLayout = linearLayout;
        }

        public static ImageView getArrowImage(OffersPackHolder offersPackHolder) {
            return offersPackHolder.arrowImage;
        }

        public static void setArrowImage(OffersPackHolder offersPackHolder, ImageView imageView) {
            offersPackHolder.arrowImage = imageView;
        }

        public static TextView getRenewalAmount(OffersPackHolder offersPackHolder) {
            return offersPackHolder.renewalAmount;
        }

        public static void setRenewalAmount(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.renewalAmount = textView;
        }

        public static TextView getRatePerMonth(OffersPackHolder offersPackHolder) {
            return offersPackHolder.ratePerMonth;
        }

        public static void setRatePerMonth(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.ratePerMonth = textView;
        }

        public static TextView getRenewalTillUs(OffersPackHolder offersPackHolder) {
            return offersPackHolder.renewalTillUs;
        }

        public static void setRenewalTillUs(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.renewalTillUs = textView;
        }

        public static TextView getNoteText(OffersPackHolder offersPackHolder) {
            return offersPackHolder.noteText;
        }

        public static void setNoteText(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.noteText = textView;
        }

        public static LinearLayout getRateLayout(OffersPackHolder offersPackHolder) {
            return offersPackHolder.rateLayout;
        }

        public static void setRateLayout(OffersPackHolder offersPackHolder, LinearLayout linearLayout) {
            offersPackHolder.rateLayout = linearLayout;
        }

        public static TextView getPackTitle(OffersPackHolder offersPackHolder) {
            return offersPackHolder.packTitle;
        }

        public static void setPackTitle(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.packTitle = textView;
        }

        public static TextView getRateText(OffersPackHolder offersPackHolder) {
            return offersPackHolder.rateText;
        }

        public static void setRateText(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.rateText = textView;
        }

        public static TextView getOfferRateText(OffersPackHolder offersPackHolder) {
            return offersPackHolder.offerRateText;
        }

        public static void setOfferRateText(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.offerRateText = textView;
        }

        public static TextView getPhoneCount(OffersPackHolder offersPackHolder) {
            return offersPackHolder.phoneCount;
        }

        public static void setPhoneCount(OffersPackHolder offersPackHolder, TextView textView) {
            offersPackHolder.phoneCount = textView;
        }
    }
}
