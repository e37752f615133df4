/*
 * Drives the app under Robolectric from sign-in to the payment screens and checks which screen
 * each payment step starts and what it shows. The helpers chain into one path. home signs in.
 * paymentOptions walks the side menu to the packs and then to the Gold 3-month pack's options.
 * choose taps an option row by its label. next checks the class of the screen just fired before
 * starting it. Whether a gateway ends on the failure page or the payment-received page is decided
 * by the state the test sets on the shared server (markOrderPaid, markPaid), which latestOrder
 * then reads back.
 */
package com.brinora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.ui.activities.ContactActivity;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.JuspayGateway;
import com.brinora.ui.activities.PaymentWebActivity;
import com.brinora.ui.activities.PaypalActivity;
import com.brinora.ui.activities.UpsellingPayment;
import com.brinora.utils.Constants;
import com.brinora.view.payment.MemberShipInfo;
import com.brinora.view.payment.Payment_Cards_new;
import com.brinora.view.payment.UpgradePayment;
import com.google.android.material.textfield.TextInputLayout;

import app.viewprofile.CardPaymentFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Payments from the app's start: every option of a pack's payment options opens its page and ends
 * unpaid with that page's own message (the stand-in takes no payment), net banking asks for a
 * bank, an order the test itself marks paid reaches the payment-received page, whose add-on is
 * ordered on the same card and ends unpaid, and a new sign-in has the plan; a paid member's plan,
 * dates and phone numbers with the add-on offered through PayPal, the contextual promo's upgrade page with
 * its web payment, and the contact screen a horoscope the server cannot work out offers.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class PaymentTest extends AppTestCase {

    /**
     * FailureActivity's text whenever a gateway returns unpaid; the RuPay, net banking and card
     * paths all compare against this one value.
     */
    private static final String GATEWAY_FAILED = "Payment could not be completed. Your membership is unchanged.";

    /** Signs Arun in and returns the home screen once its side menu is there. */
    private static Activity home() {
        // Every test here acts as member BRN100001, the id whose server state markPaid,
        // markOrderPaid and latestOrder are called with.
        return signInToHome(launchApp(), "BRN100001", "arun1234");
    }

    /** The side menu's upgrade, the Gold pack for 3 months: its payment options. */
    private static Activity paymentOptions() {
        click(home(), R.id.layUpgradeNow);
        // Nothing opens by itself: awaitStartedScreen hands back the Intent the previous screen
        // fired, and start launches it, so each step of the path is started explicitly.
        Activity packs = start(awaitStartedScreen());
        // The packs come from the server, so the test polls until the pack heading is drawn before
        // tapping a pack.
        idleUntil("the packs", () -> visibleTexts(packs).contains("GOLD PACK"));
        click(packs, R.id.payGold3mnth);
        Activity options = start(awaitStartedScreen());
        idleUntil("the payment options", () -> visibleTexts(options).contains("Credit Card"));
        return options;
    }

    /**
     * Reads the labels through the adapter's getView rather than the list's laid-out children, so
     * rows below the visible part are counted too; the label at index i belongs to adapter row i +
     * 1.
     */
    private static List<String> optionLabels(Activity options) {
        ListView list = view(options, R.id.list_view);
        List<String> labels = new ArrayList<>();
        // Row 0 is the plan summary; the options follow it.
        for (int row = 1; row < list.getAdapter().getCount(); row++) {
            labels.add(((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.payment_creditcard)).getText().toString());
        }
        return labels;
    }

    /** Taps the option and returns the screen it starts. */
    private static Activity choose(Activity options, String label) {
        // Maps the label back to its adapter row: "Debit Card" is at index 1 of the labels, so it
        // is row 2. An unknown label gives -1 + 1 = 0, the plan summary row, so it taps the
        // summary instead of throwing.
        int row = optionLabels(options).indexOf(label) + 1;
        ListView list = view(options, R.id.list_view);
        // A freshly built row view is passed, and the row number serves as both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // The options screen stays started, so later calls to choose can tap again on the same
        // options activity.
        return start(awaitStartedScreen());
    }

    /** Waits for the screen to start the next one, checks which and starts it. */
    private static Activity next(Class<? extends Activity> screen) {
        Intent started = awaitStartedScreen();
        // Compares the explicit component of the started Intent; an Intent without a component
        // would make getComponent return null and throw here before the assertion.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return start(started);
    }

    @Test
    public void everyPaymentOptionOpensItsPageAndEndsUnpaid() {
        Activity options = paymentOptions();
        // An exact list, so a renamed, added, missing or reordered option fails the test.
        assertEquals(Arrays.asList("Credit Card", "Debit Card", "RuPay Card", "Net Banking", "Free Doorstep Collection",
                "Bank Transfer (RTGS / NEFT)", "Pay at a Bank Branch", "PayPal", "Google In app Purchase"), optionLabels(options));
        // The card forms (a card is paid through the gateway in MenuScreensTest and below).
        for (String card : new String[]{"Credit Card", "Debit Card"}) {
            // Both card options open the same kind of form, which shows the pack price and the
            // option's own name.
            Activity form = choose(options, card);
            assertShows(form, "Amount due Rs. 3050");
            assertTrue(visibleTexts(form).contains(card));
        }
        // RuPay cards go straight to the browser gateway.
        choose(options, "RuPay Card");
        // The screen returned by choose is not needed; the RuPay path continues through the next
        // screen it fires.
        next(JuspayGateway.class);
        assertShows(next(FailureActivity.class), GATEWAY_FAILED);
        Activity doorstep = choose(options, "Free Doorstep Collection");
        // The doorstep request is answered on the same screen, with no new screen started.
        click(doorstep, R.id.pay);
        assertShows(doorstep, "Your request is noted. Our representative will call you at 9830000001 to arrange the collection.");
        assertShows(choose(options, "Bank Transfer (RTGS / NEFT)"), "Mention your member id in the transfer remarks.");
        assertShows(choose(options, "Pay at a Bank Branch"), "Pay at any First Example Bank branch and mention your member id.");
        choose(options, "PayPal");
        // The shadow records the URL handed to the WebView without loading it; only the prefix is
        // checked because the product id follows.
        String loaded = shadowOf((WebView) view(next(PaypalActivity.class), R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "pay/paypal?MatriId=BRN100001&ProductId="));
        choose(options, "Google In app Purchase");
        // The in-app purchase option opens the failure page with the app's unavailable text, not
        // the gateway message.
        assertShows(next(FailureActivity.class), string(R.string.payment_option_unavailable));
    }

    @Test
    public void netBankingAsksForABankAndItsGatewayLeavesTheMemberUnpaid() {
        Activity page = choose(paymentOptions(), "Net Banking");
        assertShows(page, "Amount due Rs. 3050");
        // Paying before a bank is chosen only sets the error on the bank field. String.valueOf
        // turns a missing error into "null", so the assertion fails with a readable message.
        click(page, R.id.pay);
        assertEquals("Select Bank", String.valueOf(((TextInputLayout) view(page, R.id.select_bank_layout)).getError()));
        // A bank tile picks the bank and pays at once.
        click(page, R.id.bank_sbi);
        Intent gateway = awaitStartedScreen();
        assertEquals(Gateway.class.getName(), gateway.getComponent().getClassName());
        // Gateway.parse splits the params extra into named values, which shows the tapped tile put
        // its bank code into the request.
        assertEquals("SBI", Gateway.parse(gateway.getStringExtra("params")).get("BANKCODE"));
        start(gateway);
        assertShows(next(FailureActivity.class), GATEWAY_FAILED);
    }

    @Test
    public void anOrderTheTestMarksPaidOffersItsAddonOnTheSameCardAndANewSignInShowsThePlan() {
        Activity card = choose(paymentOptions(), "Credit Card");
        assertShows(card, "Amount due Rs. 3050");
        // The card form shows once the server has taken the pack's order.
        type(card, R.id.card_no, "4111111111111111");
        type(card, R.id.tv_month_year, "12/30");
        type(card, R.id.cvv, "123");
        // Marked paid before Pay is tapped, so the order is already paid when the gateway reports
        // back; that is why the next screen is UpsellingPayment rather than FailureActivity.
        server.markOrderPaid("BRN100001");
        click(card, R.id.pay);
        next(Gateway.class);
        Activity paid = next(UpsellingPayment.class);
        assertShows(paid, string(R.string.payment_success_message));
        // The add-on offered next (the profile highlighter), on the card just used: the server
        // takes its order, unpaid.
        CardPaymentFragment addon = (CardPaymentFragment) ((AppCompatActivity) paid).getSupportFragmentManager().findFragmentByTag("upsell");
        idleUntil("the add-on's order", () -> addon.orderDetails != null);
        // latestOrder now returns the add-on's order, product 48, the same product the PayPal URL
        // carries in the paid-member test.
        assertEquals("48", server.latestOrder("BRN100001").get("PRODUCTID").getAsString());
        // The card field shows the number grouped with spaces, so they are stripped before
        // comparing with the number typed on the first form.
        assertEquals("4111111111111111", ((TextView) view(paid, R.id.card_no)).getText().toString().replace(" ", ""));
        type(paid, R.id.tv_month_year, "12/30");
        type(paid, R.id.cvv, "123");
        click(paid, R.id.pay);
        next(Gateway.class);
        assertShows(next(FailureActivity.class), GATEWAY_FAILED);
        // This second order was never marked paid, so the server keeps it as FAILED.
        assertEquals("FAILED", server.latestOrder("BRN100001").get("STATUS").getAsString());

        // Signed in anew, the member has the plan paid for.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        // Clearing the stored preferences drops the saved session, so home() signs in again and
        // the plan shown comes from the server's record of the paid order.
        click(home(), R.id.tvMembershipDetail);
        assertShows(next(MemberShipInfo.class), "Gold");
    }

    @Test
    public void aPaidMemberSeesPlanAndDatesAndTheAddonOpensPaypal() {
        // The plan started ten days ago and runs 90 days, so 90 - 10 = 80 days are left, the "80
        // days" checked below.
        LocalDate from = LocalDate.now().minusDays(10);
        server.markPaid("BRN100001", "Diamond", from, from.plusDays(90));
        Activity home = home();
        click(home, R.id.tvMembershipDetail);
        Activity info = next(MemberShipInfo.class);
        assertShows(info, "Diamond");
        // Day without a leading zero, short English month name and full year: the form the
        // membership screen is expected to use for both dates.
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
        // containsAll only checks that each value is shown somewhere; passing texts.toString() as
        // the message prints everything on screen when it fails.
        List<String> texts = visibleTexts(info);
        // The phone numbers are the 3-month Diamond plan's.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(string(R.string.membership_paid_desc),
                from.format(shown), from.plusDays(90).format(shown), "80 days", "40", "40 left")));
        // The profile highlighter on offer: its dialog's Buy now pays for it alone.
        click(info, R.id.profilehighlighterLayout);
        // Cast to the androidx AlertDialog that this screen builds; the horoscope prompt further
        // down is cast to android.app.AlertDialog instead, and a cast to the wrong class throws.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(offer.getWindow().getDecorView(), "Activate Profile Highlighter for Rs. 400"));
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity payment = next(Payment_Cards_new.class);
        assertShows(payment, "PayPal");
        View paypal = withText(payment.getWindow().getDecorView(), "PayPal");
        // The "PayPal" label itself has no click listener, so the walk goes up the parents to the
        // first view that has one, the row that handles the tap.
        while (!paypal.hasOnClickListeners()) {
            paypal = (View) paypal.getParent();
        }
        paypal.performClick();
        Activity page = next(PaypalActivity.class);
        String loaded = shadowOf((WebView) view(page, R.id.webView)).getLastLoadedUrl();
        // Product 48 is the profile highlighter, the same id the add-on order used in the earlier
        // test.
        assertTrue(loaded, loaded.startsWith(server.url() + "pay/paypal?MatriId=BRN100001&ProductId=48"));
    }

    @Test
    public void theHoroscopePromoOpensTheUpgradePageWhosePayNowOpensTheWebPayment() {
        Activity home = home();
        // Matching members load from the server, so the test polls until the card with that name
        // is drawn.
        idleUntil("Priya's card", () -> withText(home.getWindow().getDecorView(), "Priya Sen") != null);
        View card = withText(home.getWindow().getDecorView(), "Priya Sen");
        // As with the PayPal row, the click handler sits on an ancestor of the name label.
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        Activity profile = start(awaitStartedScreen());
        // The occupation text shows that the profile's details have arrived from the server.
        idleUntil("Priya's profile", () -> visibleTexts(profile).contains("Teacher"));
        // Arun has not paid: her horoscope is offered with the upgrade.
        click(profile, R.id.horoscope);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button of the horoscope prompt leads to the upgrade page, and next checks
        // that it is UpgradePayment.
        Activity upgrade = next(UpgradePayment.class);
        assertShows(upgrade, string(R.string.vp_premium_her_horo));
        // The Pay now button appears only after the plans load, so it is looked up again after the
        // wait rather than held from before.
        idleUntil("the plans", () -> withText(upgrade.getWindow().getDecorView(), "Pay now") != null);
        withText(upgrade.getWindow().getDecorView(), "Pay now").performClick();
        Activity web = next(PaymentWebActivity.class);
        // The URL is read from the activity's own webView field.
        String loaded = shadowOf(((PaymentWebActivity) web).webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "pay/secure?ProductId="));
    }

    @Test
    public void aPlaceOfBirthTheServerCannotFindOffersTheContactScreen() {
        click(home(), R.id.ln_editProfile);
        Activity profile = start(awaitStartedScreen());
        // Checks for null before isShown, because the view can be missing until the profile has
        // loaded.
        idleUntil("the own profile", () -> profile.findViewById(R.id.tvAddHoroscope) != null && profile.findViewById(R.id.tvAddHoroscope).isShown());
        click(profile, R.id.tvAddHoroscope);
        Activity horoscope = start(awaitStartedScreen());
        // Each place field opens its own text box; enterPlace fills it and confirms it before the
        // next field is tapped.
        enterPlace(horoscope, R.id.horoscope_country_value, "Atlantis");
        enterPlace(horoscope, R.id.horoscope_city_value, "Poseidonis");
        click(horoscope, R.id.horoscope_save);
        // The save goes to the server, so the test polls. The instanceof check skips any other
        // kind of dialog that is showing last, and the contact-us text tells the server's answer
        // apart from other alert dialogs.
        idleUntil("the server's answer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.contact_us)) != null);
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(withText(answer.getWindow().getDecorView(), "The place of birth Atlantis could not be found. Please check it or contact us."));
        // The neutral button carries the contact-us action and starts ContactActivity.
        answer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Activity contact = next(ContactActivity.class);
        assertTrue(view(contact, R.id.contact_call).isShown());
    }

    /** Taps a place field of the horoscope form and types the place into the box it opens. */
    private static void enterPlace(Activity horoscope, int field, String place) {
        click(horoscope, field);
        // The box is the dialog the tap just opened, which is why it is the latest one.
        AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(box.getWindow().getDecorView(), EditText.class)).setText(place);
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirmation's work finish before the next field or the save is tapped.
        idle();
    }

    /**
     * Searches depth-first, pre-order, and counts the starting view itself: it returns the first
     * view of the type and returns null when no descendant matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
