/*
 * Robolectric tests that sign a member in and then drive the mailbox, SMS and notification
 * screens, checking each against what the server fixture holds and records. Each test first calls
 * signInToHome, which stores the home screen in a static field. openMailbox and later steps read
 * that field, so sign-in must come before any of them. Robolectric does not launch started
 * activities by itself. Each started screen is therefore caught as an intent, checked for its
 * target class and started by hand. Tests then poll with idleUntil until the expected text
 * appears, because list content arrives asynchronously.
 */
package com.brinora;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;


import com.banglamatrimony.R;
import com.brinora.ui.activities.CommunicationHistoryReplyMessage;
import com.brinora.ui.activities.MailBox;
import com.brinora.ui.activities.ViewProfileActivity;
import com.brinora.utils.PushMessagingService;
import com.brinora.view.sms.SendSMSActivity;
import com.brinora.view.smsHistory.MvvmSMSHistoryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mailbox after sign-in: each tab lists what the server holds once an interest is accepted
 * or a photo request granted, a message's reply dialog shows its text and sends a reply, a new
 * mailbox opens on the inbox; an SMS sent from a profile shows in the SMS history; a push message
 * is kept and shown in the notification list, where its action answers the interest.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class MailboxTest extends AppTestCase {

    /**
     * Shared home screen, reassigned by every test's sign-in. It is static so the static helpers
     * can reach it, and it keeps the previous test's activity until the next sign-in overwrites
     * it.
     */
    private static Activity home;

    private static Activity signInToHome() {
        // Always signs in as BRN100001; the server checks later in this class use that same ID.
        home = signInToHome(launchApp(), "BRN100001", "arun1234");
        return home;
    }

    /** Opens the mailbox from the side menu and waits for the given text. */
    private static Activity openMailbox(String shown) {
        click(home, R.id.ln_inbox);
        // The side-menu tap only records the start request; the mailbox exists once the intent is
        // started below.
        Intent started = awaitStartedScreen();
        assertEquals(MailBox.class.getName(), started.getComponent().getClassName());
        Activity mailbox = start(started);
        // The expected text is both the wait's label and its condition, so the mailbox is returned
        // only after that row has loaded.
        idleUntil(shown, () -> visibleTexts(mailbox).contains(shown));
        return mailbox;
    }

    /** True when no view with the given id (a page's loading spinner) is shown. */
    private static boolean noneShown(View view, int id) {
        // isShown also requires every ancestor to be visible, so a spinner inside a hidden page
        // counts as not shown.
        if (view.getId() == id && view.isShown()) {
            return false;
        }
        // The search is depth-first and stops at the first shown match; leaf views that do not
        // match fall through to true.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!noneShown(group.getChildAt(i), id)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void tapInRow(Activity screen, String rowText, int id) {
        View button = listRow(screen, rowText).findViewById(id);
        // Checked first because performClick would still fire the listener on a hidden button and
        // hide a layout fault.
        assertTrue(button.isShown());
        // performClick returns false when the button has no click listener, so an unwired answer
        // button fails here.
        assertTrue(button.performClick());
        idle();
    }

    private static void selectTab(Activity mailbox, int tab) {
        TabLayout tabs = view(mailbox, R.id.mailbox_tabs);
        // Tab positions the tests rely on: 1 lists accepted items and 3 lists replied ones. An
        // index with no tab makes getTabAt return null.
        tabs.getTabAt(tab).select();
        idle();
    }

    private static AlertDialog dialog() {
        // Returns the most recently created dialog, which may be stale; the isShowing check
        // rejects one that has already been dismissed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void anAcceptedInterestIsListedUnderAccepted() {
        signInToHome();
        Activity mailbox = openMailbox("Priya Sen");
        tapInRow(mailbox, "Priya Sen", R.id.tv_int_acceptLayout);
        // The toast is only raised after the confirmation dialog's positive button is clicked.
        assertEquals("Interest accepted", toastAfter(() -> dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        // Waits for the row to leave the pending tab before switching, so the Accepted list is
        // loaded after the server has changed.
        idleUntil("Priya to leave the pending tab", () -> !visibleTexts(mailbox).contains("Priya Sen"));
        selectTab(mailbox, 1);
        idleUntil("Priya under Accepted", () -> visibleTexts(mailbox).contains("Priya Sen"));
        assertTrue(visibleTexts(mailbox).contains(string(R.string.ei_accepted)));
    }

    @Test
    public void aGrantedPhotoRequestIsListedUnderReplied() {
        signInToHome();
        Activity mailbox = openMailbox("Rina Mitra");
        tapInRow(mailbox, "Rina Mitra", R.id.grant_buttonLayout);
        // Granting changes the row's text in place instead of removing it, so the same mailbox
        // shows the shared-photo line.
        idleUntil("the grant", () -> visibleTexts(mailbox).contains("You have shared your Photo."));
        selectTab(mailbox, 3);
        idleUntil("Rina under Replied", () -> visibleTexts(mailbox).contains("Rina Mitra"));
        assertTrue(visibleTexts(mailbox).contains("You have shared your Photo."));
    }

    @Test
    public void viewReplyOfAMessageSendsTheReply() {
        signInToHome();
        Activity mailbox = openMailbox("Meera Roy");
        tapInRow(mailbox, "Meera Roy", R.id.tv_view_replyLayout);
        // The dialog text joins the sender's name with the message body from the server.
        assertEquals("Meera Roy has sent you a message: Hello, I liked your profile. Please reply.",
                shadowOf(dialog()).getMessage().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent compose = awaitStartedScreen();
        assertEquals(CommunicationHistoryReplyMessage.class.getName(), compose.getComponent().getClassName());
        Activity reply = start(compose);
        type(reply, R.id.reply_edit, "Thank you, Meera. Shall our families meet?");
        // Sending is checked twice: by the toast here and by the reply the server stored for the
        // two member IDs.
        assertEquals(string(R.string.message_sent), toastAfter(() -> click(reply, R.id.reply_send)));
        assertEquals("Thank you, Meera. Shall our families meet?", server.lastCommunication("BRN100003", "BRN100001").get("REPLY").getAsString());
        // The message is listed under Replied (answering it did not take it out of the mailbox).
        selectTab(mailbox, 3);
        idleUntil("Meera under Replied", () -> visibleTexts(mailbox).contains("Meera Roy"));
    }

    @Test
    public void aMailboxOpensOnTheInboxAfterTheSentBox() {
        signInToHome();
        Activity first = openMailbox("Priya Sen");
        Spinner box = view(first, R.id.mailbox_spinner);
        // Position 1 of the box spinner switches the mailbox to the sent box.
        box.setSelection(1);
        idleUntil("the sent box", () -> visibleTexts(first).contains("Nisha Paul"));
        // Finishing the first mailbox makes the reopened one a new instance, so the check is about
        // its starting box and not a kept selection.
        first.finish();
        Activity again = openMailbox("Priya Sen");
        // Received rows offer their answers (a sent row would not).
        List<String> shown = visibleTexts(again);
        assertTrue(shown.toString(), shown.contains(string(R.string.accept)) && shown.contains(string(R.string.view_reply)));
    }

    @Test
    public void anSmsSentFromAProfileShowsInTheSmsHistory() {
        // Marked before sign-in so the session opens as a paid member. The SMS count checked later
        // depends on this fixture state.
        server.markPaid("BRN100001", "GOLD", 90);
        signInToHome();
        Activity mailbox = openMailbox("Priya Sen");
        listRow(mailbox, "Priya Sen").performClick();
        Intent opened = awaitStartedScreen();
        assertEquals(ViewProfileActivity.class.getName(), opened.getComponent().getClassName());
        Activity profile = start(opened);
        idleUntil("the profile", () -> visibleTexts(profile).contains("BRN100002"));
        tapProfileMenu(profile, R.string.send_sms);
        Intent compose = awaitStartedScreen();
        assertEquals(SendSMSActivity.class.getName(), compose.getComponent().getClassName());
        Activity smsScreen = start(compose);
        // The remaining-SMS count is read from the compose screen as soon as it starts.
        assertTrue(visibleTexts(smsScreen).contains("SMS left: 20"));
        type(smsScreen, R.id.et_sms_message, "Please call me this evening.");
        click(smsScreen, R.id.btn_send_sms);
        // Polls because sending is asynchronous; the null check comes first since no dialog may
        // exist yet.
        idleUntil("the confirmation", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Your SMS has been sent to Priya Sen.".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the sent dialog finishes the compose screen.
        assertTrue(smsScreen.isFinishing());

        // The home screen held in the static field is still live, so its menu entry opens the SMS
        // history.
        click(home, R.id.tvsmslist);
        Intent history = awaitStartedScreen();
        assertEquals(MvvmSMSHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity sent = start(history);
        // Both pages load (the received SMS first) before the sent tab is chosen.
        idleUntil("the SMS pages", () -> noneShown(sent.getWindow().getDecorView(), R.id.loading));
        TabLayout tabs = view(sent, R.id.tabLayout);
        // Tab 1 holds the sent messages.
        tabs.getTabAt(1).select();
        idleUntil("the SMS sent", () -> visibleTexts(sent).contains("Message : Please call me this evening."));
    }

    @Test
    public void aPushedInterestIsListedAndAcceptedFromTheNotifications() {
        signInToHome();
        // Priya's interest (message 1 of the seed) arrives as a push message.
        RemoteMessage push = new RemoteMessage.Builder("server@push")
                .addData("NGRPPID", "n1").addData("MESSAGE_ID", "1").addData("MESSAGE_TYPE", "1")
                .addData("NOTIFICATION_TYPE", "1").addData("TYPE", "0").addData("TITLE", "Interests")
                .addData("NOTIFICATION_DETAILS", "~Priya Sen has sent you an interest.")
                .addData("SENDER_ID", "BRN100002").addData("SENDER_NAME", "Priya Sen").addData("RECEIVERID", "BRN100001")
                .addData("CTA1_ACTION", "accept").addData("CTA2_ACTION", "decline").build();
        // The push service is created by Robolectric and the message is handed straight to
        // onMessageReceived, so nothing goes over the network.
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(push);

        TabLayout tabs = view(home, R.id.home_tabs);
        // Tab 4 of the home tabs is the notification list.
        tabs.getTabAt(4).select();
        idleUntil("the notification", () -> visibleTexts(home).contains("Priya Sen has sent you an interest."));
        // Compares the drawable's source resource id, which proves the accept action icon is the
        // one shown.
        assertEquals(R.drawable.ic_action_done_noti, shadowOf(((ImageView) view(home, R.id.notif_right_action_img)).getDrawable()).getCreatedFromResId());
        click(home, R.id.notif_right_action_img);
        idleUntil("the interest to be accepted", () -> visibleTexts(home).contains(
                "You have accepted her interest. Would you like to know more about her?"));
        // Once the interest is answered the action icon is hidden, so it cannot be tapped twice.
        assertFalse(view(home, R.id.notif_right_action_img).isShown());
    }
}
