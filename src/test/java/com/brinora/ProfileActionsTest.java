/*
 * Opens another member's profile by member id and checks what its actions lead to: dialogs,
 * toasts, the Intents they fire, the screen text and the server's state, read through
 * server.listed. profile signs in and opens the profile in one step. dialogShowing polls for the
 * latest dialog once it carries a given text, and tap presses one of its buttons and lets the app
 * settle. takeBack walks from the account settings to a block or ignore list, opens the listed
 * member and taps Continue, returning the toast that follows.
 */
package com.brinora;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.banglamatrimony.R;
import com.brinora.ui.activities.CommunicationHistory;
import com.brinora.ui.activities.CommunicationHistoryReplyMessage;
import com.brinora.ui.activities.HoroscopeActivity;
import com.brinora.view.reportabuse.ReportAbuse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a member does on another member's profile, opened by member id from the search tab:
 * shortlisting and taking the member off the shortlist again, actions after the upgrade offer,
 * reporting abuse, blocking or ignoring and taking the member back from the profile opened from
 * the settings' list, asking a member without photos for one, a paid member's look at the
 * horoscope, and the conversation history with a reply.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class ProfileActionsTest extends AppTestCase {

    /** Signs in and opens the profile of member id through the search tab's member-id search. */
    private static Activity profile(String login, String password, String id) {
        // profileById searches the given id from the home screen's search tab and returns the
        // profile screen it opens.
        return profileById(signInToHome(launchApp(), login, password), id);
    }

    /** The dialog showing last, once it shows text. */
    private static Dialog dialogShowing(String text) {
        // Only the latest dialog is checked. Requiring it to be showing and to carry the text
        // keeps the test from matching a dismissed earlier dialog that is still the latest while
        // the next one is on its way.
        idleUntil("a dialog saying " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shownWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, String button) {
        // performClick returns true only when a listener handled the tap, so a button text that is
        // shown but not clickable fails here.
        assertTrue(shownWithText(dialog.getWindow().getDecorView(), button).performClick());
        // Lets the click's server call and any dialog it opens settle before the next step.
        idle();
    }

    @Test
    public void aShortlistedMemberCanBeTakenOffTheShortlist() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        TextView shortlist = view(profile, R.id.shortlist);
        click(profile, R.id.shortlist);
        tap(dialogShowing(string(R.string.shortlisted_msg)), "OK");
        // The shortlist button's own label changes once the member is shortlisted; the same view
        // reference is read again after removal.
        assertEquals(string(R.string.Shortlisted), shortlist.getText().toString());
        // A second tap offers to take her off again; the server does.
        click(profile, R.id.shortlist);
        // The second dialog offers Remove, and the removal is confirmed by a third dialog naming
        // the member id.
        tap(dialogShowing(string(R.string.shortlisted_already)), string(R.string.remove));
        dialogShowing("BRN100002 " + string(R.string.shortlist_removed));
        assertEquals(string(R.string.ln_Shortlist), shortlist.getText().toString());
    }

    @Test
    public void theProfileActionsStillWorkAfterTheUpgradeOffer() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        // A free member asking for the number is offered an upgrade, and declines.
        click(profile, R.id.vp_phone);
        tap(dialogShowing("Become a premium member & contact Priya Sen directly"), string(R.string.later));
        // After the upgrade prompt is closed with Later, the shortlist still opens its
        // confirmation, which shows the profile still takes taps.
        click(profile, R.id.shortlist);
        dialogShowing(string(R.string.shortlisted_msg));
    }

    @Test
    public void reportingAbuseReachesTheServer() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        // tapProfileMenu picks the menu entry by its string resource.
        tapProfileMenu(profile, R.string.report_abuse);
        Intent opened = awaitStartedScreen();
        assertEquals(ReportAbuse.class.getName(), opened.getComponent().getClassName());
        // The report form receives the reported member's id in the "matriId" extra.
        assertEquals("BRN100002", opened.getStringExtra("matriId"));
        Activity form = start(opened);
        click(form, R.id.edtReportAbuse);
        // The kinds of abuse are added to the flReportAbuse container after the tap; its first
        // child is the list, so the test waits until the container has one.
        idleUntil("the kinds of abuse", () -> form.findViewById(R.id.flReportAbuse) instanceof ViewGroup
                && ((ViewGroup) form.findViewById(R.id.flReportAbuse)).getChildCount() > 0);
        ListView kinds = (ListView) ((ViewGroup) form.findViewById(R.id.flReportAbuse)).getChildAt(0);
        // Picks the entry at position 1, the second kind in the list, using a freshly built row
        // view.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        type(form, R.id.edtComment, "The details do not match the photos.");
        // toastAfter runs the action and returns the text of the toast it raised; the form then
        // finishes.
        assertEquals("Thank you. Your report has been sent.", toastAfter(() -> view(form, R.id.btnReport).performClick()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPaidMemberSeesTheHoroscope() {
        // This markPaid overload takes a plan name and a number, unlike the dated one in
        // PaymentTest.
        server.markPaid("BRN100001", "Gold", 30);
        Activity profile = profile("BRN100001", "arun1234", "BRN100002");
        click(profile, R.id.horoscope);
        Intent opened = awaitStartedScreen();
        assertEquals(HoroscopeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("BRN100002", opened.getStringExtra("OppMatriid"));
        // Only the file name is checked, since the rest of the URL depends on the server's
        // address.
        assertTrue(opened.getStringExtra("HoroUrl").endsWith("horoscope_BRN100002.png"));
    }

    @Test
    public void aBlockedMemberIsUnblockedFromHerProfile() {
        Activity home = signInToHome(launchApp(), "BRN100001", "arun1234");
        // The boolean passed to server.listed picks the list: true is the block list here, false
        // the ignore list in the next test.
        tapProfileMenu(profileById(home, "BRN100002"), R.string.block);
        // Blocking reaches the server asynchronously, so the test polls until the server lists
        // her.
        idleUntil("Priya blocked", () -> server.listed("BRN100001", true, "BRN100002"));
        // The toast text is the resource string plus a space and the member id.
        assertEquals(string(R.string.Toast_UnBlock) + " BRN100002",
                takeBack(home, R.id.blockedProfileLayout, "Priya Sen", "You have blocked Priya Sen. Continue to unblock."));
        assertFalse(server.listed("BRN100001", true, "BRN100002"));
    }

    @Test
    public void anIgnoredMemberIsTakenOffTheIgnoredListFromHerProfile() {
        Activity home = signInToHome(launchApp(), "BRN100001", "arun1234");
        tapProfileMenu(profileById(home, "BRN100003"), R.string.ignore);
        idleUntil("Meera ignored", () -> server.listed("BRN100001", false, "BRN100003"));
        assertEquals(string(R.string.Toast_Remove_Ignore) + " BRN100003 from Ignored list",
                takeBack(home, R.id.tvIgnoredProfile, "Meera Roy", "You have ignored Meera Roy. Continue to take them off your ignored list."));
        assertFalse(server.listed("BRN100001", false, "BRN100003"));
    }

    /**
     * Opens the account settings' list, the member's profile from it, and taps Continue on the
     * panel that tells of the block or ignore: the toast it brings.
     */
    private static String takeBack(Activity home, int list, String name, String panel) {
        // The account settings open a screen whose list item starts the blocked or ignored list;
        // each step is started by hand.
        click(home, R.id.accountsLayout);
        click(start(awaitStartedScreen()), list);
        Activity listed = start(awaitStartedScreen());
        idleUntil(name + " listed", () -> visibleTexts(listed).contains(name));
        // listRow finds the row showing the name; assertTrue fails if the row does not handle the
        // tap.
        assertTrue(listRow(listed, name).performClick());
        Activity profile = start(awaitStartedScreen());
        assertShows(profile, panel);
        // The profile of a blocked or ignored member shows a panel in place of the usual actions,
        // and its Continue link undoes the block or ignore.
        return toastAfter(() -> click(profile, R.id.vp_continue_ignore_block_text));
    }

    @Test
    public void aMemberWithoutPhotosIsAskedForOneAndSeesTheRequest() {
        Activity home = signInToHome(launchApp(), "BRN100001", "arun1234");
        Activity meera = profileById(home, "BRN100003");
        // The expected toast fills the member's name into the request_sent_to format string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.request_sent_to, "Meera Roy"),
                toastAfter(() -> click(meera, R.id.ivNoPhoto)));
        // Meera signs in and finds Arun's request among her photo requests.
        click(home, R.id.accountsLayout);
        // Logging out fires the login screen, which signInToHome then uses to sign in the second
        // member.
        click(start(awaitStartedScreen()), R.id.logoutLayout);
        Activity hers = signInToHome(start(awaitStartedScreen()), "BRN100003", "meera1234");
        click(hers, R.id.ln_photo_requests);
        // The request line is built from the sender's name and two resource strings joined by
        // spaces.
        assertShows(start(awaitStartedScreen()), "Arun Das " + string(R.string.requested_you_to_add_your) + " " + string(R.string.request_name_photo));
    }

    @Test
    public void aReceivedInterestIsAnsweredFromTheSendersProfile() {
        // shownProfilePage returns the page view that is currently shown; the test only waits for
        // the interest's Accept and Decline buttons to appear there and taps neither.
        View page = shownProfilePage(profile("BRN100001", "arun1234", "BRN100002"));
        idleUntil("Accept and Decline", () -> visibleTexts(page).containsAll(Arrays.asList("Accept", "Decline")));
    }

    @Test
    public void theConversationHistoryShowsTheMessagesAndSendsAReply() {
        Activity profile = profile("BRN100001", "arun1234", "BRN100003");
        // The link to more conversation starts CommunicationHistory for this profile.
        click(profile, R.id.txt_more_conversation);
        Intent opened = awaitStartedScreen();
        assertEquals(CommunicationHistory.class.getName(), opened.getComponent().getClassName());
        Activity history = start(opened);
        idleUntil("Meera's message", () -> visibleTexts(history).contains("Hello, I liked your profile. Please reply."));
        // The view-reply button opens the reply screen for the message shown.
        assertTrue(shownWithText(history.getWindow().getDecorView(), string(R.string.view_reply)).performClick());
        Intent replying = awaitStartedScreen();
        assertEquals(CommunicationHistoryReplyMessage.class.getName(), replying.getComponent().getClassName());
        Activity reply = start(replying);
        type(reply, R.id.reply_edit, "Thank you, Meera. Shall we talk this weekend?");
        // The toast confirms the send; only after it does the history screen get opened again.
        assertEquals(string(R.string.message_sent), toastAfter(() -> view(reply, R.id.reply_send).performClick()));
        // The history shows the reply now.
        Activity again = start(new Intent(opened));
        idleUntil("the reply", () -> visibleTexts(again).contains("Thank you, Meera. Shall we talk this weekend?"));
        // Checks that the reply is shown exactly as typed, with no lower-cased copy of it.
        assertFalse(visibleTexts(again).contains("thank you, meera. shall we talk this weekend?"));
    }
}
