package viewprofile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.banglamatrimony.R;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.google.android.material.appbar.AppBarLayout;
import listeners.ActionListener;
import app.network.ResponseListener;

/**
 * <h1>ProfileActionFragment</h1>
 * <p>This class represents UI actions on Profile view screen, view member detail
 * information from JSON response and also handle click events of UI elements </p>
 */
public final class ProfileActionFragment extends Fragment implements ResponseListener, View.OnClickListener, SwipeRefreshLayout.f,
        ShortlistDialogFragment.ShortlistDialogListener, ActionListener, AppBarLayout.d_2 {

    public static String lastRequestName = "";
    public TextView labelView;
    public Context context = null;
    public ViewProfileModelNew profileModel;
    public Typeface lightFont, typeface, labelFont;
    public TextView headerText, labelTextView;
    public boolean getPartnerLayout = false;
    public LinearLayout bottomLayout = null;
    public TextView bodyTypeText = null, complexionText = null, drinkingText = null, professionText = null,  headlineView = null, familyInfoText = null, infoText = null;
    public TextView locationText, familyTitle;
    public ImageView familyIcon,  badgeIcon2;
    public TableLayout contactTable = null, contactTable2 = null, detailsTable4 = null;
    public View dividerA = null;
    public View chatView = null, contactSection = null;
    public CustomTextView contactTextView;
    public boolean canReply = true;

    public String conversationId = null,

    contactKey = "",
    horoscopeKey = "";

    /**
     * Builds one row per entry of modelConverter into mainLayout and makes getMainLayout visible
     * once any row is added. Each entry is itself a map: "1" is the label, "2" the value, "3" an
     * optional badge name and "4" the id sent with a request. Any exception inside one entry is
     * logged and only that entry is skipped, and getPartnerLayout is cleared at the end, so the
     * partner styling applies to a single call.
     */
    public final void addInfoRows(h9.k_2 modelConverter, TableLayout mainLayout, LinearLayout getMainLayout) {
        lightFont = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.otf");
        // contactKey and horoscopeKey are reused as the label and value of the current entry; the
        // finally block resets both to "" so nothing leaks into the next entry, even when an entry
        // throws.
        for (Object o : modelConverter.keySet()) {
            try {
                // The keys must be Strings; any other key type throws ClassCastException and that
                // entry is skipped by the catch below.
                String s = (String) o;
                // Each entry holds the label under "1" and the value under "2"
                if (modelConverter.get(s) == null) {
                    contactKey = "";
                } else {
                    contactKey = (String) ((h9.k_2) modelConverter.get(s)).get("1");
                }

                if (modelConverter.get(s) == null) {
                    horoscopeKey = "";
                } else {
                    horoscopeKey = (String) ((h9.k_2) modelConverter.get(s)).get("2");
                }
                // The NETWORTH row is blanked, and so dropped by the empty check further down,
                // unless COMMUNITYID is "74" or "76".
                if (s.equalsIgnoreCase("NETWORTH")) {
                    if (!(Constants.COMMUNITYID.equalsIgnoreCase("74") || Constants.COMMUNITYID.equalsIgnoreCase("76"))) {
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }
                // An ABOUT_FAMILY entry whose label is just "About Family" carries no row of its
                // own and is dropped.
                if (s.equalsIgnoreCase("ABOUT_FAMILY")) {
                    if (contactKey.equalsIgnoreCase("About Family")) {
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }

                // The family info request is not a table row: it shows the fixed familyInfoText
                // view instead, tagged "id,label" so a click can send the request. Clearing both
                // keys afterwards makes the empty check skip the row, so the same request never
                // appears twice. On the member's own profile the keys stay set and a normal row is
                // built.
                if ((profileModel.REQUESTFLAG.equalsIgnoreCase("1")) && (horoscopeKey.equalsIgnoreCase("0") && contactKey.equalsIgnoreCase("Member Family Info"))) {

                    if (!Constants.isSelfProfile) {
                        familyInfoText.setVisibility(View.VISIBLE);
                        familyInfoText.setTag((Object) (((h9.k_2) modelConverter.get(s)).get("4") + "," + contactKey));
                        familyTitle.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                } else if (horoscopeKey.equalsIgnoreCase("1") && contactKey.equalsIgnoreCase("Member Family Info")) {

                    if (!Constants.isSelfProfile) {
                        familyInfoText.setVisibility(View.VISIBLE);
                        familyInfoText.setTag(((h9.k_2) modelConverter.get(s)).get("4"));
                        familyInfoText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));

                        familyInfoText.setTextColor(w.a_2.b(context, R.color.green_1));
                        familyTitle.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }
                // Same handling as the family info block above, for "Professional Info" through
                // complexionText and professionText.
                if ((profileModel.REQUESTFLAG.equalsIgnoreCase("1")) && (horoscopeKey.equalsIgnoreCase("0") && contactKey.equalsIgnoreCase("Professional Info"))) {

                    if (!Constants.isSelfProfile) {
                        // The red line drawable is shown when ISMASK is not blank and is either
                        // not "0" or is "0" with SESSPAIDSTATUS "2". A blank ISMASK never shows
                        // it.
                        if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.trim().length() > 0 && (!profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") || (Constants.SESSPAIDSTATUS.equalsIgnoreCase("2") && profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0")))) {
                            complexionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_line, 0);
                        } else
                            complexionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        complexionText.setVisibility(View.VISIBLE);
                        complexionText.setTag((Object) (((h9.k_2) modelConverter.get(s)).get("4") + "," + contactKey));
                        professionText.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                } else if (horoscopeKey.equalsIgnoreCase("1") && contactKey.equalsIgnoreCase("Professional Info")) {

                    if (!Constants.isSelfProfile) {
                        complexionText.setVisibility(View.VISIBLE);
                        complexionText.setTag(((h9.k_2) modelConverter.get(s)).get("4"));
                        complexionText.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));

                        complexionText.setTextColor(w.a_2.b(context, R.color.green_1));
                        professionText.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f));
                        contactKey = "";
                        horoscopeKey = "";
                    }
                }

                // When REQUESTFLAG is "0", a value of "0" means there is nothing to request, so
                // the row is hidden rather than shown as "Request".
                if (profileModel.REQUESTFLAG.equalsIgnoreCase("0") && (horoscopeKey.equalsIgnoreCase("0"))) {
                    contactKey = "";
                    horoscopeKey = "";
                }

                // A row is built only with a non-empty value and a label that is non-empty and not
                // "0". Everything cleared above ends here.
                if (horoscopeKey == null || horoscopeKey.isEmpty()
                        || !(contactKey != null && !contactKey.isEmpty() && !contactKey.equalsIgnoreCase("0"))) {
                    continue;
                }
                labelTextView = new TextView(context);
                contactTextView = new CustomTextView(context);
                TextView separatorView = new TextView(context);
                LinearLayout newLayout = new LinearLayout(context);
                newLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                newLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Paddings here and below are raw pixels, not density scaled, unlike the sdp
                // dimensions used for the interest rows.
                newLayout.setPadding(3, 3, 3, 3);


                // TableLayout.LayoutParams with weight 1.0 makes the label and the value share the
                // row width equally.
                labelTextView.setLayoutParams(new TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f));
                contactTextView.setLayoutParams(new TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1.0f));
                getMainLayout.setVisibility(View.VISIBLE);
                labelTextView.setText(contactKey);
                labelTextView.setTypeface(labelFont);
                // Set for the stacked interest rows so the 60 character more/less folding below is
                // never applied to them.
                boolean textSizeChanged = false;
                // Interests, Hobbies, Food, Music and Sports are laid out vertically: icon label
                // on top, indented value below, no " : " separator. The negative top padding pulls
                // the value up under the label.
                if (contactKey.equalsIgnoreCase("Interests")) {
                    labelTextView.setTextSize(0, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_outline, 0, 0, 0);
                    labelTextView.setTextColor(w.a_2.b(context, R.color.black));
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._11sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;

                } else if (contactKey.equalsIgnoreCase("Hobbies")) {

                    labelTextView.setTextSize(0, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(w.a_2.b(context, R.color.black));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.user_info, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._8sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else if (contactKey.equalsIgnoreCase("Food")) {
                    labelTextView.setTextSize(0, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(w.a_2.b(context, R.color.black));
                    // Food and Sports replace the server label with a local string; the other
                    // interest rows keep the server text.
                    labelTextView.setText(getString(R.string.vp_fav_cusine));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.restaurant, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._8sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else if (contactKey.equalsIgnoreCase("Music")) {
                    labelTextView.setTextSize(0, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(w.a_2.b(context, R.color.black));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.music, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._11sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else if (contactKey.equalsIgnoreCase("Sports")) {
                    labelTextView.setTextSize(0, getResources().getDimension(R.dimen._13sdp));
                    labelTextView.setTextColor(w.a_2.b(context, R.color.black));
                    labelTextView.setText(getString(R.string.vp_sports_fitness));
                    labelTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.run, 0, 0, 0);
                    newLayout.setOrientation(LinearLayout.VERTICAL);
                    separatorView.setVisibility(View.GONE);
                    labelTextView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen._8sdp));
                    contactTextView.setPadding(getResources().getDimensionPixelSize(R.dimen._26sdp), getResources().getDimensionPixelSize(R.dimen._minus3sdp), 0, 0);
                    newLayout.setPadding(3, getResources().getDimensionPixelSize(R.dimen._15sdp), 3, 3);
                    textSizeChanged = true;
                } else {
                    labelTextView.setTypeface(typeface);
                    separatorView.setText(" : ");
                    contactTextView.setPadding(15, 5, 0, 0);
                    labelTextView.setPadding(5, 0, 0, 0);
                }
                // The descrption_view tag holds the entry key by default. The click handler
                // compares it with CHAT_STATUS, SEND_MAIL and CONTACT_NUMBER, so those entries
                // must be keyed by exactly these names.
                contactTextView.setTag(R.id.descrption_view, s);
                // The value goes through setFromHtml twice, so entities that were escaped twice
                // also end up decoded.
                contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml(
                        horoscopeKey).toString()));

                // Overrides the label colours set in the branches above, so every label ends up
                // black.
                labelTextView.setTextColor(w.a_2.b(context, R.color.black));

                separatorView.setTextColor(
                        w.a_2.b(context, R.color.black));
                contactTextView.setTextColor(
                        w.a_2.b(context, R.color.black));
                // Entries with more than two fields can be requested. Value "0" shows a "Request"
                // link whose tag becomes "id,label" and replaces the key. The click handler splits
                // on the first comma, so the id must not contain one. Own profiles are left
                // unchanged.
                if (horoscopeKey.equalsIgnoreCase("0") && ((h9.k_2) modelConverter.get(s)).size() > 2 && !Constants.isSelfProfile) {
                    contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request").toString()));
                    separatorView.setText(" : ");
                    separatorView.setVisibility(View.VISIBLE);
                    newLayout.setOrientation(LinearLayout.HORIZONTAL);
                    contactTextView.setPadding(15, 5, 0, 0);
                    contactTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    contactTextView.setTag(R.id.descrption_view, ((h9.k_2) modelConverter.get(s)).get("4") + "," + contactKey);
                    contactTextView.setTextColor(w.a_2.b(context, R.color.colorPrimary));
                } else if (horoscopeKey.equalsIgnoreCase("1") && ((h9.k_2) modelConverter.get(s)).size() > 2 && !Constants.isSelfProfile) {
                    contactTextView.setPadding(15, 5, 0, 0);
                    separatorView.setVisibility(View.VISIBLE);
                    newLayout.setOrientation(LinearLayout.HORIZONTAL);
                    contactTextView.setText(CommonUtilities.getInstance().setFromHtml(CommonUtilities.getInstance().setFromHtml("Request Sent").toString()));
                    contactTextView.setTag(R.id.descrption_view, ((h9.k_2) modelConverter.get(s)).get("4"));


                    contactTextView.setTextColor(w.a_2.b(context, R.color.green_1));
                }
                // Only in partner preference layout: a green badge when field "3" equals
                // "green-bg-tick", otherwise violet, including when it is absent.
                if (getPartnerLayout) {
                    contactTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, (modelConverter.get(s) != null && ((h9.k_2) modelConverter.get(s)).get("3") != null && ((String) ((h9.k_2) modelConverter.get(s)).get("3")).equalsIgnoreCase("green-bg-tick")) ? R.drawable.request_green_bg : R.drawable.request_violet_bg, 0);

                }
                contactTextView.setTypeface(lightFont);
                separatorView.setTypeface(lightFont);
                // Setting the size here, after the branches, overrides the larger _13sdp label
                // size of the interest rows; only their layout and icons stay.
                contactTextView.setTextSize(0, getResources().getDimension(R.dimen._12sdp));
                labelTextView.setTextSize(0, getResources().getDimension(R.dimen._12sdp));
                newLayout.addView(labelTextView);
                newLayout.addView(separatorView);
                newLayout.addView(contactTextView);
                // Views are attached before applyContactStyle and the length check below, so those
                // work on the row in its final state.
                mainLayout.addView(newLayout);
                applyContactStyle();


                // Long values in plain rows are folded to 60 characters. The full text is kept in
                // orginal_text, and more_less=true marks the folded state.
                if (contactTextView.getText().length() > 60 && !textSizeChanged) {
                    contactTextView.setTag(R.id.orginal_text, contactTextView.getText());
                    CommonUtilities.getInstance().setMoreLessView(context, contactTextView, true, 60);
                    contactTextView.setTag(R.id.more_less, true);
                }


                contactTextView.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View view) {
                        // Reassigns the shared field to the clicked view. Each row's listener has
                        // to work on its own view, because the field otherwise points to the last
                        // row built.
                        contactTextView = (CustomTextView) view;
                        // A "Request" text always comes with an "id,label" tag, so tag[1] exists.
                        // lastRequestName is static and remembers the label for the analytics
                        // event and later callbacks.
                        if (contactTextView.getText().toString().trim().equalsIgnoreCase("Request")) {
                            String[] tag = (contactTextView.getTag(R.id.descrption_view).toString().split(","));
                            lastRequestName = tag[1];
                            shortlistMember(tag[0], ViewProfileModelNew.fetchValue(profileModel.MEMBERINFO.OPPOSITEMATRIID.MATRIID));
                            CommonServiceCodes.getInstance().sendFATrack(context, context.getResources().getString(R.string.category_vp), "Request_" + lastRequestName.replace(" ", ""), context.getResources().getString(R.string.category_vp));
                        } else if (contactTextView.getTag(R.id.descrption_view).toString().equalsIgnoreCase("CHAT_STATUS")) {
                            // Analytics is tagged by source page; a null sourcePage counts as a
                            // normal view profile.
                            if (ViewProfileActivity.sourcePage != null && ViewProfileActivity.sourcePage.equalsIgnoreCase("nearbymatches"))
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_send_req),
                                        context.getResources().
                                                getString(R.string.nearby_viewprofile),
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_reqpaid_chatstatus),
                                        1);
                            else
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context,
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_send_req),
                                        context.getResources().
                                                getString(R.string.viewprofile),
                                        context.getResources().
                                                getString(R.string.dvm_lebel_vp_reqpaid_chatstatus),
                                        1);
                            // Otherwise the payment offers screen is shown
                            if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") &&
                                    (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("2") || !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0"))) {
                                // These lookups throw their results away; getResources() needs the
                                // fragment to be attached, or it throws.
                                getResources().getString(R.string.category_contact_details);
                                getResources().getString(R.string.action_chatnow);
                                getResources().getString(R.string.action_click);
                                startChat(true);
                            } else
                                context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                        } else if (contactTextView.getTag(R.id.descrption_view).toString().equalsIgnoreCase("SEND_MAIL")) {
                            if (ViewProfileActivity.sourcePage != null && ViewProfileActivity.sourcePage.equalsIgnoreCase("nearbymatches"))
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.nearby_viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_sendmail),
                                                1);
                            else
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_sendmail),
                                                1);
                            // Same condition as the chat branch: mail is sent directly only for an
                            // unmasked profile when the paid status is not "2".
                            if (
                                    profileModel.
                                            MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") &&
                                            (!Constants.SESSPAIDSTATUS.
                                                    equalsIgnoreCase("2") ||
                                                    !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.
                                                            equalsIgnoreCase("0"))) {

                                contactMember(true);
                            } else {
                                context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                            }
                        } else if (contactTextView.getTag(R.id.descrption_view).toString().equalsIgnoreCase("CONTACT_NUMBER")) {
                            if (ViewProfileActivity.sourcePage != null && ViewProfileActivity.sourcePage.equalsIgnoreCase("nearbymatches"))
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.nearby_viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_contactNo),
                                                1);
                            else
                                GAAnalyticsOperations.getInstance()
                                        .sendAnalyticsEvent(context,
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_send_req),
                                                context.getResources().
                                                        getString(R.string.viewprofile),
                                                context.getResources().
                                                        getString(R.string.dvm_lebel_vp_reqpaid_contactNo),
                                                1);
                            // Same condition again, for showing the phone contact.
                            if (profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0") && (!Constants.SESSPAIDSTATUS.equalsIgnoreCase("2") || !profileModel.MEMBERINFO.OPPOSITEMATRIID.ISMASK.equalsIgnoreCase("0"))) {
                                showPhoneContact(view.getId(), true);
                            } else
                                context.startActivity(new Intent(context, PaymentOffersActivityNew.class).putExtra("paymentPack", 1));
                        }
                        // Hiding and showing the text in the layout
                        if (contactTextView.getTag(R.id.more_less) != null && contactTextView.getTag(R.id.more_less).equals(Boolean.FALSE)) {
                            contactTextView.invalidate();
                            contactTextView.setText(contactTextView.getTag(R.id.orginal_text).toString());
                            // The tag is refreshed from the restored full text, so the next toggle
                            // always starts from the unfolded string.
                            contactTextView.setTag(R.id.orginal_text, contactTextView.getText());
                            CommonUtilities.getInstance().setMoreLessView(context, contactTextView, true, 60);
                            contactTextView.setTag(R.id.more_less, true);
                        } else if (contactTextView.getTag(R.id.more_less) != null && contactTextView.getTag(R.id.more_less).equals(Boolean.TRUE)) {
                            contactTextView.invalidate();
                            contactTextView.setText(contactTextView.getTag(R.id.orginal_text).toString());
                            contactTextView.setTag(R.id.orginal_text, contactTextView.getText());
                            CommonUtilities.getInstance().setMoreLessView(context, contactTextView, false, contactTextView.length());
                            contactTextView.setTag(R.id.more_less, false);
                        }
                    }
                });
            } catch (Exception e) {
                ExceptionTrack.getInstance().TrackLog(e);

            } finally {
                contactKey = "";
                horoscopeKey = "";
            }

        }
        // Reset so a later call, such as the member's own details, does not get the partner
        // badges.
        getPartnerLayout = false;
    }

}
