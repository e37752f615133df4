/*
 * Robolectric tests that sign a member in, open a screen from the side menu or a home tab, and
 * check what it shows and what reaches the test server. Each screen the app starts is followed by
 * waiting for its intent with awaitStartedScreen, asserting the target class, then starting it
 * with start or an ActivityController. Results sent out are read back through the inherited server
 * field (lastFeedback, lastTextTo, memberValue). Small helpers find the pager's shown service page
 * and the photo row of the privacy settings by walking the fragment manager or the view tree.
 */
package com.brinora;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.banglamatrimony.R;
import com.brinora.ui.activities.ChatActivity;
import com.brinora.ui.activities.CommonListingActivity;
import com.brinora.ui.activities.DailymatchesMainActivity;
import com.brinora.ui.activities.EditMobileno;
import com.brinora.ui.activities.EditVerifyMobileActivity;
import com.brinora.ui.activities.FailureActivity;
import com.brinora.ui.activities.Gateway;
import com.brinora.ui.activities.MailBox;
import com.brinora.ui.activities.ManagePhotosActivity;
import com.brinora.ui.activities.PaymentActivity;
import com.brinora.ui.activities.PaymentCardsActivity;
import com.brinora.ui.activities.PaymentOffersActivityNew;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.view.chat.MvvmChatScreen;
import com.brinora.view.personalizedmatch.ServiceActivity;
import com.brinora.view.quickResponse.QuickResActivity;
import com.brinora.view.settings.PrivacySettings;
import com.google.android.material.tabs.TabLayout;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the side menu opens after sign-in, each showing what the server holds for the
 * member: the mailbox, the own profile to edit and its mobile number changed and verified, daily
 * matches with a match's photo (and the countdown to the next ones once they are answered, whose
 * "View matching profiles" opens all matches), the Matches tab's latest matches refined, quick
 * response (answering an interest), chat (closed to a free member), a pack paid by card (the
 * stand-in takes no payment), the photo privacy setting, the photos and the services (each one's
 * "Get in touch", and its "Know more" page).
 */
@Config(qualifiers = "w400dp-h4000dp")
public class MenuScreensTest extends AppTestCase {

    /** Signs Arun in, taps the menu entry and returns the screen it opens once it shows text. */
    private static Activity openFromMenu(int entry, Class<? extends Activity> screen, String shown) {
        // Every call signs in again from launchApp, so each test starts from a fresh login as Arun
        // and no screen state carries over between tests.
        Activity home = signInToHome(launchApp(), "BRN100001", "arun1234");
        click(home, entry);
        // Checking the started class before starting it makes a wrong menu entry fail at once with
        // a clear message, instead of timing out while waiting for text that never appears.
        Intent started = awaitStartedScreen();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity opened = start(started);
        // The given text is the sign that the screen is ready, so callers pass one that appears
        // only once the server's answer is shown; idleUntil keeps running the loopers until it is
        // visible or times out.
        idleUntil(shown, () -> visibleTexts(opened).contains(shown));
        return opened;
    }

    /**
     * The mailbox waits for the photo request because it arrives last, so by then all three rows
     * can be checked in one assertShows.
     */
    @Test
    public void mailboxListsWhatWaitsForTheMembersReply() {
        // Requests come in a second answer, after the interests and messages.
        Activity mailbox = openFromMenu(R.id.ln_inbox, MailBox.class, "Rina Mitra has asked you to share your Photo.");
        // Meera's message, Priya's interest and Rina's photo request, each with its own answers.
        assertShows(mailbox, "BRN100003", "You have received a message.", string(R.string.view_reply),
                "Priya Sen", "She has sent you an interest.", string(R.string.accept),
                "Rina Mitra has asked you to share your Photo.", string(R.string.grant));
    }

    @Test
    public void editProfileShowsTheMembersOwnProfile() {
        Activity profile = openFromMenu(R.id.ln_editProfile, ViewProfileActivity.class, "About myself");
        assertShows(profile, "Arun Das", "BRN100001", "I work as an engineer in Kolkata and enjoy music and travel.", "Never Married");
    }

    @Test
    public void dailyMatchesShowTheDaysMatches() {
        Activity daily = openFromMenu(R.id.ln_daily7, DailymatchesMainActivity.class, "Rina Mitra");
        assertShows(daily, "BRN100009");
    }

    @Test
    public void dailyMatchesShowHerPhotoFromTheServer() {
        Activity daily = openFromMenu(R.id.ln_daily7, DailymatchesMainActivity.class, "Priya Sen");
        assertShows(daily, "BRN100002");
        // The image is taken from the top card of the swipe stack, the card whose name was
        // awaited.
        ImageView photo = ((SwipeFlingAdapterView) view(daily, R.id.cardStack)).getSelectedView().findViewById(R.id.ivDailyImg);
        // The check below compares Bitmap objects, not pixels: it passes once the view holds any
        // bitmap other than this placeholder one.
        Bitmap placeholder = ((BitmapDrawable) daily.getDrawable(R.drawable.avatar_female_placeholder)).getBitmap();
        // Her photo as the server serves it, in place of the placeholder shown while it loads.
        idleUntil("her photo", () -> photo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) photo.getDrawable()).getBitmap() != placeholder);
    }

    @Test
    public void theCountdownToTheNextDailyMatchesShowsAfterTheLastOne() {
        Activity daily = openFromMenu(R.id.ln_daily7, DailymatchesMainActivity.class, "Rina Mitra");
        SwipeFlingAdapterView cards = view(daily, R.id.cardStack);
        // Arun skips each of his three matches of the day.
        for (int i = 0; i < 3; i++) {
            View top = cards.getSelectedView();
            top.findViewById(R.id.btnSkip).performClick();
            // After the last skip there is no next card, so the wait also ends when the countdown
            // view appears.
            idleUntil("the next card", () -> daily.findViewById(R.id.progress) != null || cards.getSelectedView() != top);
        }
        // The countdown must read as two digits each of hours, minutes and seconds, such as
        // 05:12:09.
        idleUntil("the countdown", () -> daily.findViewById(R.id.progress) != null
                && ((TextView) daily.findViewById(R.id.progress)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // "View matching profiles" starts the home screen anew, which opens all his matches.
        click(daily, R.id.matchingprofilebutton);
        // The button starts the home screen; starting it makes that screen start the listing,
        // hence the second awaitStartedScreen.
        start(awaitStartedScreen());
        Intent listing = awaitStartedScreen();
        // The listing is told apart by its "from" extra, which must equal the all-matches string.
        assertEquals(string(R.string.allMatches), listing.getStringExtra("from"));
        assertShows(start(listing), "Priya Sen", "Meera Roy", "Rina Mitra");
    }

    @Test
    public void matchesListsFromTheMatchesTabAreRefinedByFilterAndRefine() {
        // The Matches tab is reached through the tabs, not the side menu, so openFromMenu is not
        // used here.
        Activity home = signInToHome(launchApp(), "BRN100001", "arun1234");
        ((TabLayout) view(home, R.id.home_tabs)).getTabAt(1).select();
        // Selecting the tab shows a popup of lists; the loop finds the Latest Matches entry by
        // title and calls its listener directly, since the popup is recorded, not drawn. If no
        // title matches, nothing starts and the wait below fails.
        idle();
        PopupMenu lists = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < lists.getMenu().size(); i++) {
            if (string(R.string.latestMatches).contentEquals(lists.getMenu().getItem(i).getTitle())) {
                shadowOf(lists).getOnMenuItemClickListener().onMenuItemClick(lists.getMenu().getItem(i));
            }
        }
        Intent listing = awaitStartedScreen();
        assertEquals(CommonListingActivity.class.getName(), listing.getComponent().getClassName());
        // An ActivityController, not start, keeps the list in the test's hands so it can be paused
        // and resumed around the refine screen, as when one screen covers another on a device.
        ActivityController<CommonListingActivity> latest = Robolectric.buildActivity(CommonListingActivity.class, listing).setup();
        assertShows(latest.get(), "Priya Sen", "Meera Roy", "Rina Mitra");
        // Filter and Refine covers the list (which pauses) and keeps those of 160 to 165 cm.
        click(latest.get(), R.id.filter_refine_button);
        Intent refine = awaitStartedScreen();
        latest.pause();
        Activity filters = start(refine);
        // The height row opens two spinners; 160 and 165 set an inclusive range, search_ok
        // confirms the row and btn_apply applies the filters and closes the screen.
        tapSearchRow(filters, "Height");
        pick(filters, R.id.from_spinner, "160 Cms");
        pick(filters, R.id.to_spinner, "165 Cms");
        click(filters, R.id.search_ok_imageView);
        click(filters, R.id.btn_apply);
        assertTrue(filters.isFinishing());
        // Resuming brings the list back to the foreground, as returning from the refine screen
        // would.
        latest.resume();
        // Priya is 160 cm tall; Meera (158) and Rina (157) are shorter.
        idleUntil("the refined list", () -> visibleTexts(latest.get()).contains("Priya Sen") && !visibleTexts(latest.get()).contains("Rina Mitra"));
        assertFalse(visibleTexts(latest.get()).contains("Meera Roy"));
    }

    @Test
    public void quickResponseAcceptsAnInterestAndMovesToTheNext() {
        // Rows read "name (ID)"; Meera's is awaited because she is the one answered first.
        Activity quick = openFromMenu(R.id.ln_QuickResponse, QuickResActivity.class, "Meera Roy (BRN100003)");
        assertShows(quick, "Priya Sen (BRN100002)");
        // The toast text is a literal, not a resource, so a change of wording breaks this check.
        assertEquals("Interest accepted", toastAfter(() -> view(quick, R.id.quick_res_accept).performClick()));
        idleUntil("Meera to leave the list", () -> !visibleTexts(quick).contains("Meera Roy (BRN100003)"));
        assertShows(quick, "Priya Sen (BRN100002)");
    }

    @Test
    public void aNewMobileNumberIsVerifiedWithTheTextedCode() {
        Activity profile = openFromMenu(R.id.ln_editProfile, ViewProfileActivity.class, "About myself");
        click(profile, R.id.tvEditNumber);
        Intent edit = awaitStartedScreen();
        assertEquals(EditMobileno.class.getName(), edit.getComponent().getClassName());
        Activity mobile = start(edit);
        // The current number shows once the server's profile loads; the country code prefix is
        // shown beside it.
        idleUntil("the current number", () -> visibleTexts(mobile).contains("9830000001"));
        assertShows(mobile, "+91");
        type(mobile, R.id.edit_mobile_editText, "9831234567");
        click(mobile, R.id.iv_submit_mobileno);
        Intent verify = awaitStartedScreen();
        assertEquals(EditVerifyMobileActivity.class.getName(), verify.getComponent().getClassName());
        Activity screen = start(verify);
        // lastTextTo returns the text the server sent to that number, or null before it is sent;
        // stripping every non-digit leaves the code, so a text reading "Code: 1234" types 1234.
        idleUntil("the code texted to the new number", () -> server.lastTextTo("9831234567") != null);
        type(screen, R.id.verify_mobile_code, server.lastTextTo("9831234567").replaceAll("\\D", ""));
        click(screen, R.id.verify_mobile_button);
        // The click-here view is shown only once the code is accepted, so its visibility marks
        // success.
        idleUntil("the number verified", () -> view(screen, R.id.verify_mobile_click_here).isShown());
    }

    @Test
    public void getInTouchSendsEachServicesCode() {
        // Page 0 of the pager is Elite with code 61; page 1 sends 171. lastFeedback reads the
        // BRANDSERVICEID field of the last feedback the server got.
        Activity services = openFromMenu(R.id.ln_Services, ServiceActivity.class, "Elite");
        assertEquals(string(R.string.brand_interest_sent), toastAfter(() -> shownPageButton(services).performClick()));
        assertEquals("61", server.lastFeedback("BRANDSERVICEID"));
        ((ViewPager) view(services, R.id.viewPager)).setCurrentItem(1, false);
        idle();
        assertEquals(string(R.string.brand_interest_sent), toastAfter(() -> shownPageButton(services).performClick()));
        assertEquals("171", server.lastFeedback("BRANDSERVICEID"));
    }

    /** The "Get in touch" button of the service page the pager shows. */
    private static View shownPageButton(Activity services) {
        return shownServicePage(services).findViewById(R.id.btnGetTouch);
    }

    /** The service page the pager shows. */
    private static View shownServicePage(Activity services) {
        // The fragment manager can hold pages next to the shown one, so the page whose menu is
        // visible and whose view exists is taken as shown; none such fails the test.
        for (Fragment page : ((FragmentActivity) services).getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible() && page.getView() != null) {
                return page.getView();
            }
        }
        throw new AssertionError("no service page shown");
    }

    @Test
    public void eachServicesKnowMorePageShowsItsContentAndReturnsToItsTab() {
        Activity services = openFromMenu(R.id.ln_Services, ServiceActivity.class, "Elite");
        ViewPager pager = view(services, R.id.viewPager);
        knowMore(services, string(R.string.elite_head), "61");
        // After each Know more page closes, the pager must still be on the tab it was opened from.
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        idle();
        knowMore(services, string(R.string.tvHead1), "171");
        assertEquals(1, pager.getCurrentItem());
    }

    /** Opens the shown service's "Know more" page and taps its button: the page's code reaches the server. */
    private static void knowMore(Activity services, String heading, String code) {
        assertTrue(shownServicePage(services).findViewById(R.id.tvKnowMore).performClick());
        // The Know more page is a separate screen started from the tapped service page.
        Activity page = start(awaitStartedScreen());
        assertShows(page, heading);
        assertEquals(string(R.string.brand_interest_sent), toastAfter(() -> click(page, R.id.btnGetTouch)));
        assertEquals(code, server.lastFeedback("BRANDSERVICEID"));
        // The page closes itself after sending, which returns the member to the services screen.
        assertTrue(page.isFinishing());
    }

    @Test
    public void chatWithAMatchAsksAFreeMemberToUpgrade() {
        Activity chat = openFromMenu(R.id.ln_chat, ChatActivity.class, "Priya Sen (BRN100002)");
        // Chat Now on the first row opens the conversation with Priya, as the OppMatriid extra
        // shows.
        click(chat, R.id.layChatNow);
        Intent started = awaitStartedScreen();
        assertEquals(MvvmChatScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("BRN100002", started.getStringExtra("OppMatriid"));
        Activity conversation = start(started);
        // Arun has not paid: the conversation offers the upgrade instead of a message field.
        assertTrue(view(conversation, R.id.btnPromoPay).isShown());
        // The message field being hidden is the other half of the free-member rule shown by the
        // upgrade button.
        assertFalse(view(conversation, R.id.etMsg).isShown());
    }

    @Test
    public void thePacksShowAgainWhenTheirScreenIsRecreated() {
        Activity packs = openFromMenu(R.id.layUpgradeNow, PaymentOffersActivityNew.class, "GOLD PACK");
        // Recreating rebuilds the screen from scratch, so all three packs must be shown again from
        // a new load.
        assertShows(recreate(packs), "GOLD PACK", "DIAMOND PACK", "PLATINUM PACK");
    }

    @Test
    public void payingForAPackByCardLeavesTheMemberUnpaid() {
        Activity packs = openFromMenu(R.id.layUpgradeNow, PaymentOffersActivityNew.class, "GOLD PACK");
        assertShows(packs, "DIAMOND PACK", "PLATINUM PACK");
        // payGold3mnth picks the three-month gold pack, whose amount due, Rs. 3050, the card form
        // must show.
        click(packs, R.id.payGold3mnth);
        Intent options = awaitStartedScreen();
        assertEquals(PaymentCardsActivity.class.getName(), options.getComponent().getClassName());
        Activity cards = start(options);
        idleUntil("the payment options", () -> visibleTexts(cards).contains("Credit Card"));
        ListView list = view(cards, R.id.list_view);
        // Row 0 is the plan summary; the options follow it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent payment = awaitStartedScreen();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        Activity card = start(payment);
        idleUntil("the card form", () -> visibleTexts(card).contains("Amount due Rs. 3050"));
        // The card number, expiry and CVV are typed as the form expects; the gateway result comes
        // from the server, not from these values.
        type(card, R.id.card_no, "4111111111111111");
        type(card, R.id.tv_month_year, "12/30");
        type(card, R.id.cvv, "123");
        click(card, R.id.pay);
        Intent gateway = awaitStartedScreen();
        assertEquals(Gateway.class.getName(), gateway.getComponent().getClassName());
        // Starting the gateway makes it start the outcome screen, which must be the failure
        // screen.
        start(gateway);
        Intent outcome = awaitStartedScreen();
        assertEquals(FailureActivity.class.getName(), outcome.getComponent().getClassName());
        Activity failure = start(outcome);
        assertShows(failure, "Payment could not be completed. Your membership is unchanged.");
    }

    @Test
    public void photoPrivacyChosenIsKeptByTheServer() {
        Activity privacy = openFromMenu(R.id.txtPrivacySettings, PrivacySettings.class, "Visible to all members");
        RadioButton visibleToAll = photoRow(privacy).findViewById(R.id.switchPrivacyAll);
        RadioButton onlyAllowed = photoRow(privacy).findViewById(R.id.switchPrivacyOnly);
        assertEquals("Visible to all members", visibleToAll.getText().toString());
        assertTrue(visibleToAll.isChecked());
        // Clicking the radio button is what saves the choice; idle lets that be handled before the
        // screen is closed.
        onlyAllowed.performClick();
        idle();
        // Opened again, the screen shows what the server now holds.
        privacy.finish();
        // A new instance reads the setting from the server again; the null check covers the rows
        // not being built yet.
        Activity again = start(new Intent(privacy, PrivacySettings.class));
        idleUntil("the saved choice", () -> photoRow(again) != null
                && ((RadioButton) photoRow(again).findViewById(R.id.switchPrivacyOnly)).isChecked());
        assertFalse(((RadioButton) photoRow(again).findViewById(R.id.switchPrivacyAll)).isChecked());
    }

    /** The photo's row of the privacy settings, below who-can-contact-me (which has no choices). */
    private static View photoRow(Activity privacy) {
        // The first child of privacy_content holds the rows in order: index 0 is
        // who-can-contact-me, index 1 the photo setting.
        return ((ViewGroup) ((ViewGroup) privacy.findViewById(R.id.privacy_content)).getChildAt(0)).getChildAt(1);
    }

    @Test
    public void thePhotoOpensManagePhotos() {
        // Only the title is checked here; openFromMenu's class assertion confirms the right screen
        // opened.
        openFromMenu(R.id.selfImageView, ManagePhotosActivity.class, "Manage photos");
    }
}
